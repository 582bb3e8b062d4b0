import java.applet.Applet;

//=====================applet引数渡しクラス(Hex Only)=====================
class argment_hex extends argment {
	char chr;
	String chr_set = "0123456789abcdefABCDEF";
	int pos;		// strの中の文字の位置
	int setPos;		// chr_setの中の位置
	int index;
	int data;		// 変換された値

	// making flag
	boolean tempflag;	// 各文字がchr_setに含まれるか否か

	//=========================コンストラクタ===============================
	argment_hex( String key				// 欲する引数名
			    ,Applet hprg) {			// 引数設定したアプレットの設定

		super(key , hprg) ;

		// On error, data stays 0.
		if( error_flag == true) {	// 引数群がなかった場合
			return;
		}

		// ========16進数と確認===========
		pos = 0;
		// An empty value passes the check and converts to 0 without error.
		while (pos < str.length()) {
			// １文字抽出
			chr = str.charAt( pos );

			// 一文字が16進の範囲にあるか否か						
			tempflag = false;
				
			setPos = 0;
			while( setPos < chr_set.length()) {
				if ( chr == chr_set.charAt(setPos)) {
					tempflag = true;
				}
													
				// next
				setPos++;
			}
			// do not Hex data
			if ( tempflag == false ) {
				error_flag = true;
				return;
			}

			pos++;
		}

		// ====================変数への変換======================
		// hex->int
		data = 0;

		pos = 0;
		while ( pos < str.length()) {
			// １文字抽出
			chr = str.charAt( pos );
			// No overflow check: "FFFFFFFF" gives -1, and "100000000" wraps to 0.
			data=data*16+Character.digit(chr,16);
			pos += 1;
		}
	}
}
//=====================引数クラス終わり=========================
