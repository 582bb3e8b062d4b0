/*
 * Holds one picture with a position and size for an applet, and draws it only when it is flagged
 * for redraw. The picture comes from a file under the applet's code base, from an existing Image,
 * or from a rectangle cut out of another instance's image_background pixel array. Each constructor
 * except the no-argument one ends by calling the subclass hook image_extrainit. image_update calls
 * image_setup and then sets re_write, so the next image_write draws once and clears the flag.
 */
import java.applet.Applet;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Point;
import java.awt.image.MemoryImageSource;

abstract class image_base
{
    abstract void image_setup();
    abstract void image_extrainit();
    
    Image image;
    Point xy,size;
    /**
     * Set true by loading and by image_update. Each image_write draws only while it is true and
     * then clears it, so repeated writes without an update draw nothing.
     */
    boolean re_write;
    Applet hprev;
    /**
     * Pixel array read by the sub-image constructor of other instances. This class never fills it,
     * so it must be set before another instance cuts a region from it.
     */
    int image_background[];

    /*    コンストラクタ*/
    image_base()
    {
	xy = new Point(0,0);
	size = new Point(1,1);
    }

    /*    コンストラクタ*/
    image_base(String name,Point xy_,Applet m)
    {
	image_baseinitialize(name, xy_, m);
    }

    /*	コンストラクタ*/
    image_base(String name,Applet m)
    {
	image_baseinitialize(name, new Point(0,0),m);
    }    

    /*	コンストラクタ*/
    image_base(Image image_,Point xy_,Applet m)
    {
	re_write = true;
	xy = new Point( xy_.x,xy_.y);
	size = new Point(1,1);
	/*	定義をコピーする*/
	hprev = m;

	/*初期化1 サイズセット*/
	size.x = image_.getWidth(hprev);
	size.y = image_.getHeight(hprev);

	image = image_;

	/*初期化2*/
	image_extrainit();
    }

    /*コンストラクタ*/
    image_base(image_base parent ,Point xy_ ,Point start,Point size_ ,Applet hp_)
    {
	Image image_swap_;
	// One int per pixel, row-major with width size_.x; for example, a 4x3 region needs 12 entries.
	int image_buffer_[] = new int [size_.x * size_.y];
	hprev = hp_;

	xy = new Point(xy_.x,xy_.y);
	size = new Point(size_.x,size_.y);

	/*	バッファ領域を設定する*/
	int sorce = start.x + start.y * parent.size.x;
	int offset_ = 0;
	for(int y = 0;y < size.y;y++)
	{
	    for(int x = 0;x < size.x;x++)
	    {
		// Copies size.x pixels of row y. The region must lie inside parent.image_background, or
		// arraycopy throws.
		System.arraycopy(
				 parent.image_background,sorce + parent.size.x * y,
				 image_buffer_,offset_,size.x);
	    }
	    offset_ += size.x;
	}

	/*	システムインターフェースを動作させる*/
	image_swap_ = hprev.createImage(
			 new MemoryImageSource(size.x,size.y,image_buffer_,0,size.x));
	// Blocks until the memory image is produced, so the image is complete before image_extrainit
	// runs; an interrupt just ends the wait.
	MediaTracker mt = new MediaTracker(hprev);
	mt.addImage (image_swap_, 0);
	try {
	    mt.waitForAll(0);
	} catch (InterruptedException e) {}
	mt.removeImage(image_swap_, 0);

	/*	イメージをセットする*/
	image = image_swap_;

	/*	イメージの初期化を行う*/
	image_extrainit();
    }

    /*	イメージを作成する*/
    public void image_baseinitialize(String name,Point xy_,Applet m)
    {
	re_write = true;
	xy = new Point( xy_.x,xy_.y);
	size = new Point(1,1);
	/*	定義をコピーする*/
	hprev = m;

	image = hprev.getImage(hprev.getCodeBase(),name);

	// Waits for the file to finish loading, since getWidth and getHeight return -1 while the size
	// is not yet known.
	MediaTracker mt = new MediaTracker(hprev);
	mt.addImage (image, 0);
	try {
	    mt.waitForAll(0);
	} catch (InterruptedException e) {}
	mt.removeImage(image, 0);

	/*	サイズセット*/
	size.x = image.getWidth(hprev);
	size.y = image.getHeight(hprev);

	/*	イメージの初期化を行う*/
	image_extrainit();
    }

    /*	イメージを更新する*/
    public void image_update()
    {
	image_setup();
	re_write = true;
    }

    /*	イメージを書き換える*/
    public void image_write(Graphics g)
    {
	if(re_write == true){
	    g.drawImage(image, xy.x, xy.y, hprev);
	}
	re_write = false;
    }
    
    /*	イメージを拡大して書き換える～座標指定*/
    public void image_write(Graphics g,Point xy_)
    {
	// Scales the image into a box xy_.x wide and xy_.y high, drawn at xy rather than at xy_.
	if(re_write == true){
	    g.drawImage(image, xy.x, xy.y, xy_.x,xy_.y,hprev);
	}
	re_write = false;
    }

    /*	イメージを拡大して書き換える～サイズの加算*/
    public void image_write(Graphics g,int x_,int y_)
    {
	if(re_write == true){
	    g.drawImage(image, xy.x, xy.y, x_,y_,hprev);
	}
	re_write = false;
    }

    int debug;
    

}
