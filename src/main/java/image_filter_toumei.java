/*
 * Builds its pixels from image_buffer, replacing each pixel equal to mask with the pixel beneath
 * it in obj's image_background, then calls image_rebuild. It only reads obj's pixels.
 */
import java.applet.Applet;
import java.awt.Image;
import java.awt.Point;

class image_filter_toumei extends image_backplus
{
    int buffer_adr[];
    int sorce_adr[];
    /**
     * Never assigned, so it stays 0 and is compared as a full ARGB value.
     */
    int mask;

    image_base obj;

    /*	コンストラクタ*/
    image_filter_toumei(String name_,Point xy_,image_base obj_,Applet m)
    {
	super (name_,xy_,m);
	buffer_adr = obj_.image_background;
	obj = obj_;
    }

    /*	コンストラクタ*/
    image_filter_toumei(Image image_,Point xy_,image_base obj_,Applet m)
    {
	super (image_,xy_,m);
	buffer_adr = obj_.image_background;
	obj = obj_;
    }

    /*	mask色の画素は下の画像の画素で置き換える*/
    public void image_setup()
    {
	// Start of the current row in obj's array, advanced by obj's width after each row.
	int xy_point = xy.x + xy.y * obj.size.x;
	int loop = 0;

	for(int y = 0;y < size.y;y++)
	{
	    for(int x = 0;x < size.x;x++)
	    {
		if(image_buffer[loop] != mask)
		{
		    image_background[loop] = image_buffer[loop];
		}else{
		    image_background[loop] = buffer_adr[xy_point + x];
		}
		loop++;
	    }
	    xy_point += obj.size.x;
	}
	image_rebuild();
    }
}
