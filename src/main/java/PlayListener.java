/*
 * Button listener that plays the snd applet's first audio clip on every action event.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PlayListener implements ActionListener{
	private final snd owner;

	PlayListener(snd owner){
		this.owner = owner;
	}

	public void actionPerformed(ActionEvent ae){
		owner.audio.play();
	}
}
