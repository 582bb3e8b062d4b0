import java.applet.Applet;

//=====================applet引数渡しクラス格納クラス=====================
// argmentクラスとの違いは構築時の引数の型指定が可能という点である。
abstract class argment_base {
	//======================Field==============================
	String key_str;		// 引数のキー
	String str;				// 引数のString

	String error_str;	// Error message.  

	/**
	 * Subclasses test this right after super(). It is set for a missing parameter or a bad
	 * character.
	 */
	boolean error_flag = false;	// this place is initialized false

	Applet hprev;		// appletの取得
	//=========================コンストラクタ==================================
	argment_base( Applet hprg) {
		// This must be set before subclass constructors call getParameter through hprev.
		hprev = hprg;
	}
}
//=====================引数クラス終わり======================
