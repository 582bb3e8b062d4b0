/*
 * Adds a saved copy of the pixels in image_buffer so that edits to image_background can be undone:
 * buffer_reset copies the saved pixels back, wholly or over a rectangle, and global_refresh saves
 * the current pixels as the new state to return to. Each constructor copies whatever
 * image_background holds once the superclass constructor returns.
 */
import java.applet.Applet;
import java.awt.Image;
import java.awt.Point;

// 透過その２機能をもたせクラス
// image_backgroundの複製をimage_bufferに保持し、元の状態に戻せるようにする
class image_backplus extends image_back {
	int [] image_buffer;
	
	// image : [取得]
	image_backplus( String gif , Point posit , Applet hp ) {
		super(gif, posit, hp);

		image_buffer = new int[size.x * size.y];

		// 初期値セット 
		System.arraycopy(image_background, 0 , image_buffer , 0 , image_buffer.length);
	}
	
	// image : [generated]
	image_backplus( Image generated , Point posit , Applet hp ) {
		super(generated, posit, hp);
		image_buffer = new int[size.x * size.y];

		// 初期値セット 
		System.arraycopy(image_background, 0 , image_buffer , 0 , image_buffer.length);
	}
	
	// 部分ビットマップ
	// コンストラクタ：部分切り出し生成番号
	image_backplus( image_base _parent , Point position , Point position2 , Point size , Applet ptr) {
		super( _parent , position , position2 , size , ptr);
		image_buffer = new int[this.size.x * this.size.y];

		// 初期値セット 
		System.arraycopy(image_background, 0 , image_buffer , 0 , image_buffer.length);
	}
	

	//============================ﾋﾟｸｾﾙﾃﾞｰﾀ直接操作系ﾌｨﾙﾀ===================================

	public void buffer_reset() {
		System.arraycopy( image_buffer , 0 , image_background , 0 , image_background.length); 
	}

	public void global_refresh() {
		System.arraycopy( image_background , 0 , image_buffer , 0 , image_buffer.length); 
	}
	
	//========特定範囲のみbackに戻す===========

	// 一定の面積範囲内で戻す場合 
	public void buffer_reset( Point start , Point size) {
		int base;
		int line = 0;

		// 基底位置 
		base = start.x + start.y * this.size.x;
 
		// Rows are one image width apart: width 100, start (10,2) and size (5,3) copy 5 pixels at
		// 210, 310 and 410; a rectangle past the right edge runs into the following row.
		for ( line = 0 ; line < size.y ; line++) { 
			System.arraycopy( image_buffer , base , image_background , base , size.x);
			base += this.size.x;
		}
		
	}

	// 指定画像の位置と大きさの範囲を元の状態に戻す
	public void buffer_reset( image_base parent ) {
		int base;
		int line = 0;

		base = parent.xy.x + parent.xy.y * size.x;	// 自身の配列を操作するので自身の幅を使う

		// Uses the parent's position and size as the rectangle, so it restores the area that image
		// covers.
		for ( line = 0 ; line < parent.size.y ; line++) { 
			System.arraycopy( image_buffer , base , image_background , base , parent.size.x);
			base += size.x;
		}
	}
}
//======================================ピンクス透過その２クラスお館========================
