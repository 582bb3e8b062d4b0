/*
 * Key listener that calls send on its oto applet each time the Enter key is released.
 */
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class SendOnEnterListener extends KeyAdapter{
	private final oto owner;

	SendOnEnterListener(oto owner){
		this.owner = owner;
	}

	public void keyReleased(KeyEvent ke){
		if (ke.getKeyCode() == KeyEvent.VK_ENTER){
			owner.send();
		}
	}
}
