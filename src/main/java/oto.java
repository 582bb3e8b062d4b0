/*
 * A bulletin-board applet that lays out a message field, a name field, a send button and a reload
 * button at configured positions, and shows the shared log in ek. On send, the current log is read
 * from the server and trimmed to the newest entries. A new entry is then put in front and written
 * back by sendMessage. sendMessage re-reads the log until the posted text shows up, for at most
 * three tries. resumeString reloads and decodes the log into ek, and keystrokes play alternating
 * sound clips. The "?" character ends each log entry, so encode and decode escape it as "??".
 */
import java.applet.Applet;
import java.applet.AudioClip;
import java.awt.AWTEvent;
import java.awt.Button;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class oto extends Applet implements ActionListener{
    /**
     * body holds the message text and name holds the poster name; send does nothing unless both
     * are non-empty.
     */
    TextField body,name;
    /**
     * One row per sound file, row 0 for soundeffect and row 1 for soundeffect2, each with two clip
     * objects indexed by channel.
     */
    AudioClip[][] aud;
    Applet hprev;
    /**
     * Prefixes that rndname picks at random and puts in front of the poster name.
     */
    String[] first_name;
    Button btn,resume;

    class soundTextField extends TextField{
        soundTextField(){
            super();
        }

        soundTextField(String text,int size){
            super(text,size);
        }
        
        public void processActionEvent(AWTEvent e){
            System.out.println("nya!");
            super.processEvent(e);
        }
    }
    
    /**
     * These starting values are replaced in init.
     */
    String filename  = "nyanya.log";
    String Graphicfile = "";
    Dimension ekisyosize,bodysize,namesize,btnsize,resumesize;
    Point ekpoint,bodypoint,namepoint,btnpoint,resumepoint,ekdrawoffset,ekshadeoffset;
    String folder = "http://bbs.example/applet/";
    String server = "bbs.example";
    String header = "";
    String futter = "　にゃーにゃー　掲示板";
    String soundeffect = "nya.au",soundeffect2;
    String imagefile = "nya.jpg";
    int charactersize = 15,maxlog = 5;
    int wait = 100;
    /**
     * Flips between 0 and 1 after every sounding keystroke, so consecutive keys use different clip
     * objects of the chosen sound.
     */
    int channel = 0;
    /**
     * Set in init from the datetime setting; getLocalTime adds the month and day only when
     * dateflag is true, and the hour and minute only when timeflag is true.
     */
    boolean dateflag;
    boolean timeflag;
    image_back backimage;
    Thread thread;
    argment_array arg;
    
    ekisyo ek;
    RemoteAcsess remote;

    
    public void init(){
        hprev = this;
        channel = 0;
        // Each object is built from a key and a slot count: 2 for sizes and points, 1 for single
        // values and 3 for colors. The lines below read each slot by index together with a value
        // written in code for it.
        manyargments ekisyosize_ = new manyargments("ekisyosize",2,this);
        manyargments bodysize_ = new manyargments("bodysize",2,this);
        manyargments namesize_ = new manyargments("namesize",2,this);
        manyargments btnsize_ = new manyargments("btnsize",2,this);
        manyargments resumesize_ = new manyargments("resumesize",2,this);
        manyargments ekpoint_ = new manyargments("ekpoint",2,this);
        manyargments bodypoint_ = new manyargments("bodypoint",2,this);
        manyargments namepoint_ = new manyargments("namepoint",2,this);
        manyargments btnpoint_ = new manyargments("btnpoint",2,this);
        manyargments resumepoint_ = new manyargments("resumepoint",2,this);
        manyargments ekdrawoffset_ = new manyargments("ekdrawoffset",2,this);
        manyargments ekshadeoffset_ = new manyargments("ekshadeoffset",2,this);
        manyargments header_ = new manyargments("header",1,this);
        manyargments futter_ = new manyargments("futter",1,this);
        manyargments characterwidth = new manyargments("chrsize",1,this);
        manyargments maxlog_ = new manyargments("maxlog",1,this);
        manyargments soundeffect_ = new manyargments("soundeffect",1,this);
        manyargments soundeffect2_ = new manyargments("soundeffect2",1,this);
        manyargments filename_ = new manyargments("filename",1,this);
        manyargments folder_ = new manyargments("folder",1,this);
        manyargments server_ = new manyargments("server",1,this);
        manyargments imagefile_ = new manyargments("backpic",1,this);
        manyargments wait_ = new manyargments("wait",1,this);
        manyargments credit = new manyargments("copyright",1,this);
        manyargments showit = new manyargments("datetime",1,this);
        manyargments color = new manyargments("color",3,this);
      
        ekisyosize = new Dimension(ekisyosize_.getDec(0,200),ekisyosize_.getDec(1,22));
        bodysize = new Dimension(bodysize_.getDec(0,100),bodysize_.getDec(1,20));
        namesize = new Dimension(namesize_.getDec(0,50),namesize_.getDec(1,20));
        btnsize = new Dimension(btnsize_.getDec(0,50),btnsize_.getDec(1,20));
        resumesize = new Dimension(resumesize_.getDec(0,50),resumesize_.getDec(1,20));
        
        ekpoint = new Point(ekpoint_.getDec(0,0),ekpoint_.getDec(1,0));
        bodypoint = new Point(bodypoint_.getDec(0,10),bodypoint_.getDec(1,40));
        namepoint = new Point(namepoint_.getDec(0,130),namepoint_.getDec(1,40));
        btnpoint = new Point(btnpoint_.getDec(0,10),btnpoint_.getDec(1,70));
        resumepoint = new Point(resumepoint_.getDec(0,90),resumepoint_.getDec(1,70));
        ekdrawoffset = new Point(ekdrawoffset_.getDec(0,5),ekdrawoffset_.getDec(1,5));
        ekshadeoffset = new Point(ekshadeoffset_.getDec(0,1),ekshadeoffset_.getDec(1,1));
        header = header_.getStr(0,"　");
        futter = futter_.getStr(0,"　");
		charactersize = characterwidth.getDec(0,15);
		maxlog = maxlog_.getDec(0,10);
		soundeffect = soundeffect_.getStr(0,"nya.au");
		soundeffect2 = soundeffect2_.getStr(0,"nya.au");
		filename = filename_.getStr(0,"nyanya.log");
		imagefile = imagefile_.getStr(0,"nya.jpg");
		wait = wait_.getDec(0,160);
		// server and folder are read with no value from the code; folder also forms the log path
		// folder + filename that send and resumeString read.
		server = server_.getStr(0);
		folder = folder_.getStr(0);
		
        if(!credit.getStr(0,"none").equals("copyright author. homepage http://home.example/main mailto:author@mail.example 2000/02/11")){
        	header += "Ｃｏｐｙｒｉｇｈｔ　ａｕｔｈｏｒ．　２０００／０２／１１　http://home.example/main mailto:author@mail.example 2000/02/11";
        }
        
        dateflag = false;
        timeflag = false;
		// Both tests are substring searches, so "datetime" sets both flags, and the "none" used in
		// the getStr calls matches neither.
		if(showit.getStr(0,"none").indexOf("date",0) != -1)
			dateflag = true;
		if(showit.getStr(0,"none").indexOf("time",0) != -1)
			timeflag = true;
        
        // ek and remote must be built before resumeString runs, because resumeString reads through
        // remote and writes into ek.
        backimage = new image_back(imagefile,new Point(0,0),this);
        ek = new ekisyo("データが入力されていません",charactersize,true,ekpoint.x,ekpoint.y,ekisyosize.width,ekisyosize.height,this);
        ek.setColors(color.getHex(0,0x111111),color.getHex(1,0x9ea896),color.getHex(2,0x707070));
        remote = new RemoteAcsess(folder,server);
        ek.setHeader(header);
        ek.setFutter(futter);
        ek.setDrawOffset(ekdrawoffset.x,ekdrawoffset.y);
        ek.setShadeOffset(ekshadeoffset.x,ekshadeoffset.y);
		ek.setWaitTime(wait);
		resumeString();
        // Every handlename value gets "の" appended; when arg reports an error, a single empty
        // prefix is used and names appear unchanged.
        arg = new argment_array("handlename",this);
        if(!arg.error){
            first_name = new String[arg.length()];
            for(int i=0;i<arg.length();i++)
                first_name[i] = arg.string(i) + "の";
        } else{
            first_name = new String[1];
            first_name[0] = "";
        }

        // With no layout manager, the setLocation and setSize calls below decide each component's
        // position and size.
        setLayout(null);
        
        body = new TextField("",50);
        body.setLocation(bodypoint.x,bodypoint.y);
        body.setSize(bodysize.width,bodysize.height);
        // Each key release plays one of the two sounds with even odds; a typed carriage return or
        // newline posts the message.
        body.addKeyListener(
            new KeyAdapter(){
                public void keyReleased(KeyEvent ke){
                    if(Math.random()*2 < 1)
                        aud[0][channel].play();
                    else
                        aud[1][channel].play();
                    channel = (channel==0) ? 1 : 0;
                }
            	public void keyTyped(KeyEvent ke){
            		char c = ke.getKeyChar();
            		if (c == '\r' || c == '\n'){
                        send();
            		}
		    	}
            }
        );
        add(body);
        
        name = new TextField("",10);
        name.setLocation(namepoint.x,namepoint.y);
        name.setSize(namesize.width,namesize.height);
        // Unlike body, this field plays its sound on key press rather than on release.
        name.addKeyListener(
            new KeyAdapter(){
                public void keyPressed(KeyEvent ke){
                    if(Math.random()*2 < 1)
                        aud[0][channel].play();
                    else
                        aud[1][channel].play();
                    channel = (channel==0) ? 1 : 0;
                } 
                public void keyTyped(KeyEvent ke){
                    char c = ke.getKeyChar();
                    if (c == '\r' || c == '\n'){
                        send();
                    }
                }
            }
        );
        add(name);
        
        btn = new Button("送信");
        btn.setLocation(btnpoint.x,btnpoint.y);
        btn.setSize(btnsize.width,btnsize.height);
        btn.addActionListener(this);
        add(btn);
        resume = new Button("更新");
        resume.setLocation(resumepoint.x,resumepoint.y);
        resume.setSize(resumesize.width,resumesize.height);
        resume.addActionListener(this);
        add(resume);
        
        // aud is filled only here, after the listeners above are attached; each file gets two
        // separate clip objects so that channel can alternate between them.
        aud = new AudioClip[2][2];
        aud[0][0] = getAudioClip(getCodeBase(),soundeffect);
        aud[0][1] = getAudioClip(getCodeBase(),soundeffect);
        aud[1][0] = getAudioClip(getCodeBase(),soundeffect2);
        aud[1][1] = getAudioClip(getCodeBase(),soundeffect2);
        aud[0][0].play();
    }

    public void destroy(){
        ek.interrupt();
    }

    /**
     * Both buttons share this listener, and the source decides whether to post or to reload.
     */
    public void actionPerformed(ActionEvent ae){
        if(ae.getSource() == btn)
            send();
        else if(ae.getSource() == resume){
            resumeString();
        }
    }


    public void send(){
        if(!body.getText().equals("")&&!name.getText().equals("")){        
            String log = "";
            // The log is read fresh before every post, so entries written by others since the last
            // reload are kept.
            String data = remote.simpleRead(folder + filename);
            int offset = 0, count = 0;
            // keep at most maxlog-1 existing entries; each ends in "?", and "??" is an escaped "?", not an entry end
            while(true){
                if(count >= maxlog-1) break;
                if((offset = data.indexOf("?",offset)) == -1) break;
                if(data.indexOf("??",offset) == offset){
                    offset++;
                    offset++;
                    continue;
                }
                offset++;
                count++;
            }
            // offset is -1 when fewer older entries were found, and then the whole log is kept.
            // Otherwise the log is cut just after the last kept "?". With maxlog 10, 9 old entries
            // stay under the new one. With maxlog 1 or less, the loop stops at offset 0, so only
            // the new entry remains.
            if(offset != -1) data = data.substring(0,offset);
            String send_name = name.getText();
            String display_name = rndname(first_name) + send_name;
            log += encode(body.getText()) + "　" + display_name + getLocalTime() + "　　?";
            data = log + data;
            // The raw body text goes along as disp so sendMessage can look for it in the decoded
            // read-back.
            sendMessage(data,filename,body.getText());
        }
    }


	public String getLocalTime(){
		String nakami = "";
		Calendar now = Calendar.getInstance(TimeZone.getTimeZone("JST"));
		now.setTime(new Date());
		if(dateflag){
			nakami += "　" + (now.get(Calendar.MONTH)+1) + "月";
			nakami += now.get(Calendar.DATE) + "日";
		}
		if(timeflag){
			nakami += "　" + now.get(Calendar.HOUR_OF_DAY) + "時";
			nakami += now.get(Calendar.MINUTE) + "分";
		}
		return Henkan(nakami);
	}

    /**
     * Replaces each ASCII digit with its full-width form, one digit at a time, so "14" becomes
     * "１４"; other characters are left as they are.
     */
    public String Henkan(String data){
        String nm = "0123456789";
        String nms = "０１２３４５６７８９";
        for(int i = 0;i < nm.length();i++){
            data = data.replace(nm.charAt(i),nms.charAt(i));
        }
        return data;
    }


    // writes the log and re-reads it, retrying until the posted text shows up
    public void sendMessage(String data,String filename,String disp){
        // Each try writes the same data again. The check runs on ek's string, which resumeString
        // has just filled with the decoded log, so disp is compared against unescaped text.
        int i=0,limit=3;
        do{
            ek.setString("書き込み中です　しばらくお待ち下さい");
            ek.reset();
            remote.write(filename,data);
            resumeString();
            i++;
        }while(ek.getString().indexOf(disp,0) == -1&&i < limit);
        // The message box is cleared only if the posted text was read back. Otherwise the text
        // stays for another attempt.
        if(ek.getString().indexOf(disp,0) != -1){
            body.setText("");
        }
    }

    // drops each "?" and keeps the character after it, so "??" becomes "?"
    public String decode(String data){
        // For "a??b?c", the first "?" at index 1 keeps "a" and skips past the "?" that follows.
        // The next "?" at 4 adds "?b" and drops itself. The tail "c" is then added, giving "a?bc".
        // An empty string gives "".
        String nakami = "";
        int start=0,offset=0;
        do{
            if((offset = data.indexOf("?",offset)) != -1){
                nakami += data.substring(start,offset);
                start = ++offset;
                offset++;
            }
        }while(offset != -1&&offset < data.length());
        nakami += data.substring(start,data.length());
        return nakami;
    }

    /**
     * Every "?" is doubled and the rest is copied unchanged, so "a?b" becomes "a??b" and text
     * without "?" comes back unchanged.
     */
    public String encode(String data){
        String nakami = "";
        int start=0,offset=0;
        while((offset = data.indexOf("?",offset)) != -1){
            nakami += data.substring(start,offset) + "??";
            start = ++offset;
        }
        nakami += data.substring(start,data.length());
        return nakami;
    }


    /**
     * The loading notice is shown first and then replaced by the decoded log; reset follows each
     * setString.
     */
    public void resumeString(){
        ek.setString("掲示板データの読み込み中　しばらくお待ち下さい");
        ek.reset();
        ek.setString(decode(remote.simpleRead(folder + filename)));
        ek.reset();
    }
    

    /**
     * Math.random() is below 1, so the index is always from 0 to name.length-1; with the single
     * empty prefix this returns "".
     */
    public String rndname(String name[]){
        return name[(int)(Math.random()*name.length)];
    }

    /**
     * Overriding update means repaint only draws ek's image, without clearing the applet, so the
     * background drawn by paint stays underneath.
     */
    public void update(Graphics g){
        ek.imageWrite(g);
    }    


    /**
     * Refreshes the background image and draws it at full size whenever AWT asks for a full paint.
     */
    public void paint(Graphics g){
        backimage.image_update();
        backimage.image_write(g);
    }
}
