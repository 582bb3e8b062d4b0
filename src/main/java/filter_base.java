/*
 * Base for pixel filters on an image_backplus; it also keeps the parent image and bufpt, which
 * refers to the parent's image_background array itself rather than a copy.
 */
import java.applet.Applet;
import java.awt.Image;
import java.awt.Point;

//=======================余分なﾒﾓﾘ量の不可を防ぐためのﾌｨﾙﾀｸﾗｽ之大本==============
// image_backplusを継承したﾌｨﾙﾀの基底ｸﾗｽ

class filter_base extends image_backplus {
	image_base obj;

	int [] bufpt;	// objのimage_backgroundをﾎﾟｲﾝﾀで参照

	filter_base( image_base parent , String s , Point position , Applet hp) {
		super( s, position , hp);

		// ﾒﾓﾘのﾎﾟｲﾝﾀをもらう
		obj = parent;

		// 受け取り
		bufpt = obj.image_background;
	}

	filter_base( image_base parent , Image image , Point position , Applet hp) {
		super( image, position , hp);

		// ﾒﾓﾘのﾎﾟｲﾝﾀをもらう
		obj = parent;

		// 受け取り
		bufpt = obj.image_background;
	}

	filter_base( image_base parent , image_base backplus , Point position , Point imagepoint , Point imagesize , Applet hp) {
		super( backplus, position , imagepoint , imagesize , hp);

		// ﾒﾓﾘのﾎﾟｲﾝﾀをもらう
		obj = parent;

		// 受け取り
		bufpt = obj.image_background;
	}

	// 透過ﾌｨﾙﾀ
	public void hitouka_filter(int alpha) {
		int alpha_bits , count;

		// image_bufferから取得し直す
		System.arraycopy( image_buffer , 0 , image_background , 0 , image_buffer.length);

		// 下位8ビットをアルファ値として全画素に設定
		alpha_bits = (alpha & 0xff) << 24;
		// Only the top byte of each pixel is replaced: alpha 128 turns 0xff336699 into 0x80336699,
		// and alpha 300 is masked to 44. The pixels are first restored from image_buffer, so
		// changes made to image_background since it was last saved are discarded.
		for (count = 0 ; count < image_background.length ; count++) {
			image_background[count] = (( image_background[count] & 0x00ffffff) | ( alpha_bits));
		}
	}
}
