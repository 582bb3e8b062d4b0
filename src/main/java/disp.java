/*
 * Applet that shows a scrolling ekisyo text plate: init configures it, update paints through
 * ek.imageWrite without first clearing the background, and destroy calls ek.interrupt.
 */
import java.applet.Applet;
import java.awt.Graphics;

// display use ekisyo class
public class disp extends Applet
{
	ekisyo ek;
	
	// Applet入口
	public void init()
	{
		ek = new ekisyo("test-strings" , 10 , true , 0,0,120,30, this);
		ek.setHeader("ＳＥＴ　ＨＥＡＤＥＲ");
		ek.setFutter("ＦＵＴＴＥＲ　．");
		ek.setDrawOffset(5,5);
		ek.setShadeOffset(1,1);
		ek.setWaitTime(100);
	}
	public void destroy()
	{
		ek.interrupt();
	}
	public void update(Graphics g)
	{
		ek.imageWrite(g);
			
	}
}
