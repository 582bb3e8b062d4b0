/*
 * Applet that plays nya.au on start and on every key press, and shows a Send button and two text
 * fields at fixed pixel positions. Pressing Send, or Enter in the name field, while the body text
 * is non-empty builds a phrase and prints it. The phrase is a random first_name entry, "の", and
 * then either the name field's text or a random last_name entry.
 */
import java.applet.Applet;
import java.applet.AudioClip;
import java.awt.Button;
import java.awt.Point;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.net.URL;

public class nya extends Applet implements ActionListener
{
  URL url;
  Button btn;
  TextField body,name;
  
  AudioClip nya [];
  int channel = 3;
  int first_name = 3, last_name = 3;
  String last_names = "";

  String con;
  String first_str[];
  String last_str[];

  Point btn_pos,btn_size;
  Point body_pos,body_size;
  Point name_pos,name_size;

  AudioClip aud;

  public void init()
  {
    aud = getAudioClip(getCodeBase(),"nya.au");
    aud.play();

    first_str = new String[first_name];
    last_str = new String[last_name];
    // Filled from the comma-separated parameters; a missing one leaves empty strings.
    manyargments first_ = new manyargments("first_name",first_name,this);
    manyargments last_ = new manyargments("last_name",last_name,this);
    for(int x = 0;x < first_name;x++) first_str[x] = first_.getStr(x,"");
    for(int x = 0;x < last_name;x++) last_str[x] = last_.getStr(x,"");

    btn_pos = new Point(100,150);
    btn_size = new Point(100,30);
    body_pos = new Point(40,100);
    body_size = new Point(200,30);
    name_pos = new Point(280,100);
    name_size = new Point(100,30);

    for(int x = 0;x < channel;x++)
    {
      
    }

    // With a null layout, components keep exactly the setLocation and setSize values.
    setLayout(null);
    btn = new Button("Send");
    btn.setLocation(btn_pos.x,btn_pos.y);
    btn.setSize(btn_size.x,btn_size.y);
    btn.addActionListener(this);
    btn.setActionCommand("send");
    add(btn);

    body = new TextField("",30);
    body.setLocation(body_pos.x,body_pos.y);
    body.setSize(body_size.x,body_size.y);
    add(body);

    name = new TextField(last_names,8);
    name.setLocation(name_pos.x,name_pos.y);
    name.setSize(name_size.x,name_size.y);
    name.addActionListener(this);
    add(name);

    addKeyListener(
      new KeyAdapter(){
	public void keyPressed(KeyEvent e)
	{
	  aud.play();
	}
      }
    );
    // Gives the applet keyboard focus so that the key listener receives presses.
    requestFocus();
  }

  public void actionPerformed(ActionEvent e)
  {
    if( body.getText().length() != 0)
    {
      configbody();
    }
  }

  public String configbody()
  {
    String real_name;
    String config_body = "";
    double rnd;

    real_name = name.getText( );
    if(real_name.length() == 0){
      // Math.random() lies in [0,1), so multiplying by 3 and casting yields index 0, 1 or 2,
      // always inside the arrays.
      rnd = Math.random() * last_name;
      real_name = last_str[(int)rnd];
    }

    rnd = Math.random() * first_name;
    // Entries are empty strings when the parameter was missing, leaving only "の" plus the name.
    config_body = config_body + first_str[(int)rnd] + "の" + real_name;

    // Only printed; actionPerformed discards the returned string.
    System.out.println("check\n" + config_body + "\n");
    return config_body;
  }
}
