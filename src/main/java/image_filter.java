/*
 * Blends its own pixels onto the image_background of another image_base, obj, and treats pixels of
 * one key colour as see-through. image_setup copies image_buffer into image_background. For each
 * pixel that lands inside obj's bounds, it then mixes that pixel with the one underneath and
 * writes the result into both arrays, so obj's pixels change in place. set_touka sets the
 * per-channel mixing divisor and set_toumei sets the key colour.
 */
import java.applet.Applet;
import java.awt.Image;
import java.awt.Point;

class image_filter extends image_backplus
{
    int toumei;
    double touka_r,touka_g,touka_b;
    image_base obj;

    /**
     * The same array as obj.image_background, taken once in the constructor.
     */
    int bufpt [];

    /*	コンストラクタ*/
    image_filter(image_base obj_,String name_,Point xy_,Applet m)
    {
	super (name_,xy_,m);
	obj = obj_;
	bufpt = obj.image_background;

	// A divisor of 8 moves each channel one eighth of the way from the underlying colour toward
	// this image's colour.
	touka_r = 8;
	touka_g = 8;
	touka_b = 8;

	toumei = 0x000000;
    }

    /*	コンストラクタ*/
    image_filter(image_base obj_,Image image_,Point xy_,Applet m)
    {
	super (image_,xy_,m);
	obj = obj_;
	bufpt = obj.image_background;

	touka_r = 8;
	touka_g = 8;
	touka_b = 8;

	toumei = 0x000000;
    }

    /*	コンストラクタ*/
    image_filter(image_base obj_,image_base parent ,Point xy_ ,Point start,Point size_ ,Applet hp_)
    {
	super (parent,xy_,start,size_,hp_);
	obj = obj_;
	bufpt = obj.image_background;

	touka_r = 8;
	touka_g = 8;
	touka_b = 8;

	toumei = 0x000000;
    }

    /*	透過の割合をRGB共通で設定する*/
    public void set_touka(double a)
    {
	touka_r = a;
	touka_g = a;
	touka_b = a;
    }

    /*	透過の割合をRGB別に設定する*/
    public void set_touka(double tr,double tg,double tb)
    {
	touka_r = tr;
	touka_g = tg;
	touka_b = tb;	
    }

    /*	透明色を設定する*/
    public void set_toumei(int color)
    {
	toumei = color;
    }


    /*	下の画像に重ねて合成し、結果を両方のバッファに書き戻す*/
    public void image_setup()
    {
	System.arraycopy(image_buffer,0,image_background,0,image_buffer.length);

	Point objxy = new Point(obj.size.x,obj.size.y);
	// Index in obj's array of this image's top-left pixel. With obj 320 wide and xy (10,5) it is
	// 1610, so pixel (2,1) maps to 1610+2+320=1932, which is (12,6).
	int point = xy.x + xy.y * objxy.x;
	for(int y = 0;y < size.y;y++)
	{
	    for(int x = 0;x < size.x;x++)
	    {
		int px,py;
		px = x + xy.x;
		py = y + xy.y;
		// Pixels that fall outside obj are skipped and keep their copied value.
		if(px >= 0 && px < objxy.x && py >= 0 && py < objxy.y)
		{
		    int point_ = point + x + y * objxy.x;

		    int put;

		    // Alpha is masked off, so only RGB counts when matching the key colour. With the
		    // default 0, pure black pixels take the underlying pixel unchanged.
		    if((image_background[x + y * size.x] & 0x00ffffff) != toumei)
		    {
			put = touka(bufpt[point_],image_background[x + y * size.x]);
		    }else{
			put = bufpt[point_];
		    }
		    image_background[x + y * size.x] = put;
		    bufpt[point_] = put;
		    
		}
	    }
	}
    }

    /*	xf:下の画素  xb:重ねる画素  各色で差分を割合で割って下の画素に加える*/
    private int touka(int xf,int xb)
    {
	int view = 0;

	int afx = xf & 0x00ffffff;
	int afb = xb & 0x00ffffff;

	int r,g,b;
	int fr,fg,fb;
	int br,bg,bb;

	fr = (afx >> 16) & 0xff;
	fg = (afx >> 8) & 0xff;
	fb = afx & 0xff;

	br = (afb >> 16) & 0xff;
	bg = (afb >> 8) & 0xff;
	bb = afb & 0xff;

	// With divisor 8, fr 40 and br 200 give 160/8+40 = 60; a negative difference truncates toward
	// zero, so -15/8 becomes -1.
	r = (int)((br - fr) / touka_r) + fr;
	g = (int)((bg - fg) / touka_g) + fg;
	b = (int)((bb - fb) / touka_b) + fb;

	view = view | (0x000000ff & r);
	view = (view << 8) | (0x000000ff & g);
	view = (view << 8) | (0x000000ff & b);
	// The result always has full alpha.
	view = view | (0xff000000);

	return view;
    }
}
