/*
 * Looks up one applet parameter by name into str; a missing parameter makes getParameter return
 * null, the equals call on it throws, and the catch sets error_flag.
 */
import java.applet.Applet;

//=====================applet引数渡しクラス======================
class argment extends argment_base {
	//==========================コンストラクタ============================
	argment( String              protokey	// 欲する引数名
			    ,Applet           hprg) {

		super(hprg) ;
			
 		key_str = protokey;
		
		try {
			str = this.hprev.getParameter(key_str);
		
			if (str.equals("none")) {
			}
		}
		catch ( NullPointerException e) {
			// 引数が指定されていない
			error_flag = true;
		}
	}
}	
//=====================applet引数渡しクラス終わり======================
