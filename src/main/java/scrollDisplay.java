/*
 * Abstract display thread that owns an offscreen image of the given size, created by the applet,
 * and a screen position. Its loop sleeps sleeptime milliseconds, then calls the subclass's
 * setImage, then asks the applet to repaint. Drawing of the image is gated by enableImage:
 * imageWrite draws and clears it, while absoluteimageWrite always draws.
 */
import java.applet.Applet;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Point;

abstract class scrollDisplay extends Thread{
    private Thread thread;
    protected Image image;
    private Point size = new Point(1,1);
    private Applet hprev;
    private Point pos = new Point(0,0);
    private int sleeptime = 1000;
    private boolean breaker;
    private Graphics pen;
    private boolean enableImage;
    private Thread acn;

    /**
     * Every constructor ends in threadMake, so the loop is already running when the constructor
     * returns, possibly before a subclass constructor has finished.
     */
    scrollDisplay(Applet h){
        hprev = h;
        size.x = 1;
        size.y = 1;
        pos.x = 0;
        pos.y = 0;
        setSize(size.x,size.y);
        setImageFlag(false);
        threadMake();
    }

    scrollDisplay(int x,int y,int width,int height,Applet h){
        hprev = h;
        size.x = width;
        size.y = height;
        pos.x = x;
        pos.y = y;
        setSize(size.x,size.y);
        setImageFlag(false);
        threadMake();
    }

    scrollDisplay(Point p,Point size,Applet h){
        hprev = h;
        this.size.x = size.x;
        this.size.y = size.y;
        pos.x = p.x;
        pos.y = p.y;
        setSize(this.size.x,this.size.y);
        setImageFlag(false);
        threadMake();
    }

    public void setSize(Point size){
        setSize(size.x,size.y);
    }

    /**
     * Each size change builds a new image, so anything already drawn on the old one is gone.
     */
    public void setSize(int x,int y){
        size.x = x;
        size.y = y;
        imageMake();
    }

    public void setLocation(Point p){
        setLocation(p.x,p.y);
    }

    public void setLocation(int x,int y){
        pos.x = x;
        pos.y = y;
    }

    public void setWaitTime(int time){
        sleeptime = time;
    }

    public void setImageFlag(boolean flag){
        enableImage = flag;
    }

    public void imageMake(){
        image  = hprev.createImage(size.x,size.y);
    }

    /**
     * The flag is cleared before drawing, so each setImageFlag(true) yields at most one draw;
     * later calls draw nothing until it is set again.
     */
    public void imageWrite(Graphics g){
        if(enableImage){
            enableImage = false;
            g.drawImage(image,pos.x,pos.y,hprev);
        }
    }

    public void absoluteimageWrite(Graphics g){
        g.drawImage(image,pos.x,pos.y,hprev);
    }

    /**
     * start() runs this object's own run loop.
     */
    public void threadMake(){
        thread = new Thread();
        start();
    }

    public void run(){
        // breaker is cleared by an interrupt, which ends the loop after that step.
        breaker = true;
        while(breaker){
            try{
                sleep(sleeptime);
            }catch(InterruptedException ie){ breaker = false; }
            
            setImage();
            hprev.repaint();
        }
    }

    abstract void setImage();
}
