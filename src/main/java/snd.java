/*
 * Test applet that loads nya.au and test.au, plays each once at startup, and replays one of them
 * from two buttons.
 */
import java.applet.Applet;
import java.applet.AudioClip;
import java.awt.Button;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class snd extends Applet implements ActionListener{
	Button btn,btn2;
	AudioClip audio,audio2;

	public void init(){
		audio = getAudioClip(getCodeBase(),"nya.au");
		audio.play();
		audio2 = getAudioClip(getCodeBase(), "test.au");
		audio2.play();
		btn = new Button("sound");
		btn.addActionListener(this);
		add(btn);

		btn2 = new Button("sound2");
		btn2.addActionListener(this);
		add(btn2);
	}

	/**
	 * The event source picks which clip replays.
	 */
	public void actionPerformed(ActionEvent e){
		if(e.getSource() == btn) audio.play();
		if(e.getSource() == btn2) audio2.play();
	}
}
