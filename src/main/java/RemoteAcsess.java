/*
 * Wraps CGIConnection with fixed CGI script names: read fetches a file through soc.cgi with a GET,
 * write and addwrite send a POST to fwrite.cgi, and simpleRead opens a URL directly. The http and
 * server fields, set by the constructors or by setHTTP and setServer, supply the defaults for the
 * shorter overloads. Text from read is kept in readbuffer, which toBuffer returns in place of the
 * superclass buffer.
 */
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;

// 資源の書き込み方法の仮様式
//   実行の順番：post(上書)
//		↓			↓
//		   write
//
//============================cgiにあわせたremote access=============================
class RemoteAcsess extends CGIConnection {
	private String http;	// httpディレクトリ
	private String server;  // サーバーﾃﾞｨﾚｸﾄﾘ
	private String readbuffer;   // クラス内でのstr_bufferの代用
	private String writebuffer;   // クラス内での書き込んだ内容の保存

	//=================コンストラクタ=======================
	RemoteAcsess () {
		// 自ﾃﾞｨﾚｸﾄﾘ内のcgiに接続
		http = "";		// "./"
		server = "";	// "./"
		readbuffer = "";
		writebuffer = "";
	}
	RemoteAcsess ( String httpAddr ) {
		// httpで指定したﾃﾞｨﾚｸﾄﾘ内のcgiを利用
		http = httpAddr;
		server = "";	// "./"
		readbuffer = "";
		writebuffer = "";
	}
	
	RemoteAcsess ( String httpAddr , String serverAddr) {
		// httpとサーバーで指定したﾃﾞｨﾚｸﾄﾘ内のcgiを利用
		http = httpAddr;
		server = serverAddr;
		readbuffer = "";
		writebuffer = "";
	}
	
	//==============:スーパクラスのフィールド用のメソッド====================
	// return read buffer
	public String toBuffer() {
		return readbuffer;
	}
	// return write buffer
	public String toWriteBuffer() {
		return writebuffer;
	}

	// set http sever address 
	public void setHTTP(String In ) {
		http = In;
	}

	// set host name 
	public void setServer(String In ) {
		server = In;
	}

	//=====================ﾘﾓｰﾄｱｸｾｼﾞﾒｿｯﾄﾞ GET===============================
	//	資源を得る命令; GETのみを行う命令なので 呼ぶといつでも資源を得る
	// cgi利用 soc.cgiを利用
	public String read( String fname ) {
		return read( http , fname );
	}

	// cgi利用 soc.cgiを利用 つかかた："http://server/filename"を指定する
	public String read( String httpaddr , String fname ) {
		String ret_str;

		// http is joined without a separator, so it must end with a slash: a prefix ending in "/"
		// plus "a.txt" gives that prefix followed by "soc.cgi?method=GET&url=a.txt".
		ret_str = httpaddr + "soc.cgi?method=GET&url=" + fname;

		if ( super.get2cgi( ret_str ) ) {
			// super.toBuffer is needed because this class overrides toBuffer to return readbuffer;
			// on failure readbuffer is cleared, so an empty string is returned.
			readbuffer = super.toBuffer();
			ret_str = readbuffer;
		}
		else {
			readbuffer = "";
			ret_str = readbuffer;
		}

		return ret_str;
	}

	//=====================ﾘﾓｰﾄｱｸｾｼﾞﾒｿｯﾄﾞ POST=================================
	//  ﾘﾓｰﾄｻｲﾄへデ-タを送信できる 
	public void write( String fname , String bdata) {  // フィールド変数のhttpを使う時
		// server is the host for the port-80 socket and http the path prefix of the script; the
		// result of post2cgi is dropped, so a failure shows only through toError().
		post2cgi( server , http+"fwrite.cgi" , "body="+bdata+"&" + "filename="+fname );
	}
	public void write( String prog_server, String prog_http, String fname , String bdata) {
		post2cgi( prog_server , prog_http+"fwrite.cgi" , "body="+bdata+"&" +"filename="+fname );
	}

	// 既存ﾌｧｲﾙの最後尾への追記
	public void addwrite( String fname , String bdata) {  // フィールド変数のhttpを使う時
		// Same request as write, with attr=add placed first in the form body.
		post2cgi( server , http+"fwrite.cgi" , "attr=add&body="+bdata+"&" +"filename="+fname );
	}
	public void addwrite( String prog_server, String prog_http,String fname , String bdata) {
		post2cgi( prog_server , prog_http+"fwrite.cgi" , "attr=add&body="+bdata+"&" +"filename="+fname );
	}


	//================================================================
	public String simpleRead(String file_address) {
		URL urlinst;
		String retval = "";

		try {
			urlinst = new URL(file_address);		
			retval = simpleRead(urlinst);
		}
		catch (MalformedURLException e) {
			// A bad address yields this fixed message as the return value, in place of file
			// content.
			retval = "サーバーへの接続に失敗しました。　しばらく経ってからもう一度やりなおしてください";
		}
		return retval;
	}

	public String simpleRead(URL urlinst) {
		BufferedReader read_bsi = null;
		String retval = "";
		String line;

		try {
			read_bsi = new BufferedReader(new InputStreamReader(urlinst.openStream()));
			// Lines are joined without breaks; an unreadable URL returns the message below instead
			// of throwing.
			if ((line=read_bsi.readLine()) != null) {
				retval = "" ;
			}
			while (line != null) {
				retval = retval + line;
				line = read_bsi.readLine();
			}
			read_bsi.close();
		}

		catch  (IOException e) {
			try { if (read_bsi != null) read_bsi.close(); } catch (IOException e3) {}
			retval = "指定されたリモートファイルを見つけることができませんでした。　しばらく経ってからやりなおしてください。　もしくは、アプレットの管理者にファイルが存在しているかどうか確認してください。　このアプレットはインターネットエクスプローラー専用です。　ネットスケープナビゲーターでの動作は保証されません。";
			return retval;
		}
		return retval;
	}
}
//=====================================クラス定義終わり=========================
