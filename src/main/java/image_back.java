/*
 * Keeps an image together with its pixels as an int array in image_background, row-major, with
 * pixel (x, y) at x + y * size.x. image_extrainit grabs the pixels from image, and image_rebuild
 * turns the array back into an image, so edits to the array show only after a rebuild.
 */
import java.applet.Applet;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Point;
import java.awt.image.MemoryImageSource;
import java.awt.image.PixelGrabber;

//=======================ﾋﾟｸｾﾙﾃﾞｰﾀを扱う画像ｸﾗｽ===========
// ﾋﾟｸｾﾙﾃﾞｰﾀ抽出による画像
class image_back extends image_base {

	//! コンストラクタ：アプレット読み込み
	image_back( String image_name , Point position , Applet ptr) { 
		super( image_name , position , ptr);
	}
	
	//! コンストラクタ：イメージ生成
	image_back( Image image , Point position , Applet ptr) {
		super( image , position , ptr);

		// イメージの再生成
		image_rebuild();	
	}

	//! コンストラクタ：部分切り出し生成番号
	image_back( image_base _parent , Point position , Point position2 , Point size , Applet ptr) {
		super( _parent , position , position2 , size , ptr);
	}


	// 全体切り出し
	image_back( image_base _parent , Point position , Applet ptr) {
		// Copies the whole parent by cutting from its origin at the parent's own size.
		super( _parent , position , new Point(0,0) , _parent.size, ptr);
	}

	//! 追加で呼ぶイメージ準備 
	public void image_extrainit() {
			
		// ﾋﾟｸｾﾙﾃﾞｰﾀ用の領域
		image_background = new int[size.x * size.y];

		// ﾋﾟｸｾﾙﾃﾞｰﾀの内部取り出し
		PixelGrabber pg = new PixelGrabber(image ,0 ,0 , size.x , size.y ,  image_background , 0 ,  size.x);
		// If grabbing is interrupted the exception is ignored and the array may be only partly
		// filled.
		try{
			// 取得開始
			pg.grabPixels();
		}
		catch( InterruptedException e) {
		}
	}

	// 各クラス用のカスタマイズ
	public void image_setup() {
	}

	//==============ﾋﾟﾝｸｽ･ｸﾞﾗﾌ機能群===========================================
	// image_backgroundからimageを再生成し、読み込み完了まで待つ
	public void image_rebuild() {
		image = hprev.createImage(new MemoryImageSource(size.x,size.y, image_background , 0 , size.x));
		
		// 再生まち
		MediaTracker track_par = new MediaTracker(hprev);
		track_par.addImage( image , 0 );

		try {
			// Waits with no time limit until the new image is fully produced; the image is then
			// removed from the tracker.
			track_par.waitForAll(0L);
		}
		catch (InterruptedException e) {
			;
		}
		track_par.removeImage(image , 0);
	}

	// 指定したﾋﾟｸｾﾙﾃﾞｰﾀからimageを再生成する
	public void image_rebuild(int[] data) {
		// This variant does not wait for loading, and data needs at least size.x * size.y entries.
		image = hprev.createImage(new MemoryImageSource(size.x,size.y, data , 0 , size.x));
	}
}
