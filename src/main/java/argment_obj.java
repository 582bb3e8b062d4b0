//=====================Any str Applet引数渡しクラス=====================
class argment_obj {
	// for public (サブクラスがすぐにメソッドを使えるのだからアクセス制御の文法的意味
	//	はいらないのでは？)
	String str;
	int dec;
	int hex;

	// making flag
	boolean dec_flag;
	boolean hex_flag;

	// checker for local
	String hexchr_set = "0123456789abcdefABCDEF ";
	String intchr_set = "0123456789 ";
	int pos;
	int setPos;
	int index;
	int data;

	// making flag
	boolean tempflag;	// 各文字が文字セットに含まれるか否か
	char chr;

	//=========================コンストラクタ===============================
	argment_obj( String inst) {
		// A null inst throws NullPointerException.
		str = inst;

		// 16進数か否か判定
		// 初期化：最低はすべてtrueとする 
		hex_flag = true;
		dec_flag = true;

		// ========16進数と確認===========
		pos = 0;
		while (pos < str.length()) {
			// １文字抽出
			chr = str.charAt( pos );

			// 一文字が16進の範囲にあるか否か						
			tempflag = false;
				
			setPos = 0;
			while( setPos < hexchr_set.length()) {
				if ( chr == hexchr_set.charAt(setPos)) {
					tempflag = true;
				}
													
				// next
				setPos++;
			}
			// do not Hex data
			if ( tempflag == false ) {
				hex_flag = false;
			}

			pos++;
		}

		// Every decimal string also passes here: "10" gives hex 16 and dec 10. An empty string
		// gives both flags true and both values 0.
		if ( hex_flag ) {
			// hex->int
			data = 0;

			pos = 0;
			while ( pos < str.length()) {
				// １文字抽出
				chr = str.charAt( pos );

				if ( chr != ' ' ) {
					data=data*16+Character.digit(chr,16);
				}
				pos+=1;
			}
		}

		// Read hex only when hex_flag is true.
		hex = data;

		// =======10進数か否かチェック========
		pos = 0;
		while (pos < str.length()) {
			// １文字抽出
			chr = str.charAt( pos );

			// 一文字が数値の範囲にあるか否か						
			tempflag = false;
				
			setPos = 0;
			while( setPos < intchr_set.length()) {
				if ( chr == intchr_set.charAt(setPos)) {
					tempflag = true;
				}
													
				// next
				setPos++;
			}
			// do not int data
			if ( tempflag == false ) {
				dec_flag = false;
			}

			pos++;
		}

		// ====================変数への変換(int)======================
		if ( dec_flag ) {
			data = 0;

			pos = 0;
			while (pos < str.length()) {
				// １文字抽出
				chr = str.charAt( pos );

				if ( chr != ' ' ) {
					data=data* 10+Character.digit(chr, 10);
				}
				pos ++ ;
			}
		}
		// Read dec only when dec_flag is true.
		dec = data;
	}
}
//=====================引数クラス終わり=========================
