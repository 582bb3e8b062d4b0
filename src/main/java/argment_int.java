/*
 * Reads a named applet parameter through argment and converts it to a non-negative int in data.
 * Every character must be a digit; otherwise, or when the parameter is missing, error_flag is true
 * and data stays 0.
 */
import java.applet.Applet;

//=====================applet引数渡しクラス(int系)=============================
class argment_int extends argment {
	char chr;
	String chr_set = "0123456789";
	int pos;
	int setPos;
	int index;
	int data;

	// making flag
	boolean tempflag;	// 各文字がchr_setに含まれるか否か

	//=========================コンストラクタ===============================
	argment_int( String key				// 欲する引数名
			    ,Applet applet) {

		super(key , applet) ;

		if( error_flag == true) {	// 引数群がなかった場合
			return;
		}
	
		// ========数値か否かチェック===========
		pos = 0;
		while (pos < str.length()) {
			// １文字抽出
			chr = str.charAt( pos );

			// 一文字が数値の範囲にあるか否か						
			tempflag = false;
				
			setPos = 0;
			while( setPos < chr_set.length()) {
				if ( chr == chr_set.charAt(setPos)) {
					tempflag = true;
				}
													
				// next
				setPos++;
			}
			// do not int data
			if ( tempflag == false ) {
				error_flag = true;
				return;
			}

			pos++;
		}

		// ====================変数への変換======================
		data = 0;

		pos = 0;
		while (pos < str.length()) {
			// １文字抽出
			chr = str.charAt( pos );
			// "305" builds 3, 30, 305; an empty string passes the check and gives 0, and values
			// past the int range wrap.
			data=data* 10+Character.digit(chr, 10);
			pos ++ ;
		}
	}
}
//=====================引数クラス終わり=========================
