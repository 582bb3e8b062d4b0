/*
 * Splits one applet parameter into an array of strings on a separator, a comma by default;
 * length() and string() then read the parts.
 */
import java.applet.Applet;

//=====================applet引数渡しクラス( 共通データの配列渡し )========================
class argment_array {
	private Applet hprev;

	// private 
	private String arg_str;		// 元になる引数の列
	private String []data;		// 共通データ列配列
	private int num;			// 文字列の数

	//
	public boolean error;			// エラー
	public int error_code;

	//===============コンストラクタ===================================
	argment_array( String key_str	// キーの名前
				 , Applet hprg) {			// 引数設定したアプレットの名前

		error = false;
		error_code = 0;

		argment_arrays( key_str , "," , hprg);
	}
		
	// 区切り文字指定用のコンストラクタ 
	argment_array( String key_str	// キーの名前
				 , String sep
				 , Applet hprg) {			// 引数設定したアプレットの名前

		error = false;
		error_code = 0;

		argment_arrays( key_str , sep , hprg);
	}
		
	protected void argment_arrays( String key_str	// キーの名前
				 , String sep
				 , Applet hprg) {  	// 引数設定したアプレットの名前

		hprev = hprg;

		// 引数の取り込み
		try {
			arg_str = hprev.getParameter(key_str);
		
			// The comparison only serves to throw on a null parameter; then error is set with code
			// 1, data stays null and length() returns 0.
			if (arg_str.equals("___none____?")) {
			}
		}
		catch ( NullPointerException e9) {
			error = true;
			error_code = 1;
			return;
		}

		// 要素数のかずえあげ
		int count, start, end;
		start = -1;	// 先頭位置 
		count = 0;	// 該当個数
		// Counts separators plus one, stepping one character past each match: "a,b,c" finds commas
		// at 1 and 3 and then none, giving 3; an empty string gives 1.
		do {
			start++;
			start = arg_str.indexOf(sep, start);
			count++;
		} while ( start != -1);

		// dataを作る 
		data = new String [count];
		num = count;

		//================ 区切り文字で区切ってdataに切り分け格納する===============================
		int term;

		end = 0;	// 先頭位置
		count = 0; 
		start = 0;	
		// Each part ends before the next separator and the next part starts one character after
		// it, so adjacent separators give empty parts and the split is exact only for a
		// one-character separator.
		while( (term = arg_str.indexOf(sep , end))!= -1) {
			data[count] = arg_str.substring(start , term);
			count++;
			end = term+1;
			start = end;
		}

		// 最後のを設定 
		data[count] = arg_str.substring(start , arg_str.length());
		
	}

	//==============:配列の高さを返す===============

	public int  length() {
		return num;
	}

	public String string(int index) {
		return data[index];
	}
}	

//=========================配列の引数渡しクラス終了===============================
