/*
 * Test applet whose background thread calls repaint every 120 milliseconds until destroy
 * interrupts it and run returns.
 */
import java.applet.Applet;
import java.awt.Graphics;
import java.awt.TextField;

public class thread extends Applet{
    int x = 20;
    anotherThread another;
    TextField text;
    
    class anotherThread extends Thread{
        private Applet hprev;
        private Thread thread;
        
        anotherThread(Applet o){
            hprev = o;
            thread = new Thread();
            start();
        }
        
        public void run(){
            while(true){
                try{
                    sleep(120);
                    hprev.repaint();
                }catch(InterruptedException ie){ return; }
            }
        }
    }

    /**
     * Each repaint draws the same text and advances x by one, wrapping it back to 0 on reaching
     * 250.
     */
    public void update(Graphics g){
        g.drawString("thread!!",30,20);
        x++;
        x = (x < 250) ? x : 0;
    }


    public void init(){
        another = new anotherThread(this);
        text = new TextField(20);
        add(text);
    }

    public void destroy(){
        another.interrupt();
    }
}
