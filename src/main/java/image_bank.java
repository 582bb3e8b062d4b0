/*
 * Holds an image, whole or cut from another image_base; its own image_setup and image_extrainit do
 * nothing, where image_back's image_extrainit grabs a pixel array.
 */
import java.applet.Applet;
import java.awt.Point;

//===========画像を保持するだけのｸﾗｽ===========
class image_bank extends image_base {
	
	// image : [取得]
	image_bank( String gif , Point pos , Applet app) {
		super(gif, pos, app);
	}

	// 別の画像から部分を切り出す 
	image_bank( image_base src ,Point pos ,  Point xy, Point size, Applet app ) {
		super( src, pos, xy, size, app);
	}

	//=======以下初期化部分のみオーバーライド===========
	public void image_setup() {
	}

	
	public void image_extrainit() { 
	}
}
