/*
 * Sends HTTP requests and keeps the last reply as one string. post2cgi opens a plain socket to
 * port 80 of the host held in url and writes a form-encoded POST by hand, while get2cgi parses url
 * as a full URL and reads it through cgi_connect. Both put the reply in str_buffer and return true
 * on success; on failure they set error_str and return false, so callers check the result before
 * reading toBuffer() or toError(). The overloads that take an address overwrite url before
 * delegating.
 */
import java.applet.Applet;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.MalformedURLException;
import java.net.Socket;
import java.net.URL;
import java.net.UnknownHostException;

//========================cgi接続クラス=================================
class CGIConnection {
	private String str_buffer;
	private String url;
	private URL  url_handle;
	private String error_str = "";	// ｴﾗｰﾒｯｾｰｼﾞ 

	private Thread th;
	private Applet hprev;

	public String toBuffer() {	// 関連クラスがbuffer参照用
		return str_buffer;
	}

	public String toUrl() {	// 関連クラスがurl参照用
		return url;
	}
	public String toError() {	// 関連クラスがerror参照用
		return error_str;
	}
	
	public void Url( String urlpointer ) {
		url = urlpointer;
	}

	//========================コンストラクタ================================
	CGIConnection( String urlpointer) {	
		url = urlpointer;
	}
	CGIConnection() {	
		url = "";
	}

	//========================cgiシステムコール群==========================
	public boolean post2cgi( String urlpointer , String cgi_inst , String postdata) {
		url = urlpointer;
		return post2cgi(cgi_inst,postdata);
	}

	// urlをホスト名としてポート80へ直接POSTする
	public boolean post2cgi(  String cgi_inst , String postdata) {
		Socket soc = null;
		BufferedReader bsi;
		PrintStream writer;
		String line;

		// Content-length is the byte count in the platform default charset, taken before the
		// socket opens; a null postdata throws here, outside the try.
		int bytes = postdata.getBytes().length;

		try {
			try {
				soc = new Socket( url , 80);
			}
			catch (UnknownHostException e2) {
				error_str = "UnknownHostException Interrupted";
				return false;
			}
			bsi = new BufferedReader(new InputStreamReader(soc.getInputStream()));

			writer = new PrintStream(soc.getOutputStream());
			writer.println( "POST " + cgi_inst + " HTTP/1.0");
			writer.println("Content-type: application/x-www-form-urlencoded");
			
			// println adds a line end after the embedded newline, so this also writes the blank
			// line that ends the headers before the body.
			writer.println( "Content-length: " + bytes + "\n");
			writer.print(postdata);
	
			// The whole raw response, status line and headers included, is read until the server
			// closes; line breaks are dropped, so the lines are joined end to end.
			line = bsi.readLine();
			str_buffer = "";
			while (line != null) {
				str_buffer = str_buffer + line;
				line = bsi.readLine();
			}
			writer.close();
			bsi.close();

		}
		catch (IOException e) {
			// error_str is only written on failure, so after a later success it still holds the
			// old message.
			error_str = "IOException Interrupted";
			try { if (soc != null) soc.close(); } catch (IOException e3) {}
			return false;
		}
		return true;	
	}

	public boolean get2cgi( String urlpointer) {
		url = urlpointer;
		
		return get2cgi();
	}

	public boolean get2cgi( ) {
		try {
			url_handle = new URL(url);
		}
		catch (MalformedURLException e2) {
			error_str = "MalformedURLException Interrupted";
			return false;
		}

		return cgi_connect( url_handle );
	}
	
	private boolean cgi_connect( URL urlinst ) {
		BufferedReader bsi2 = null;
		String line;

		// get to cgi script file send data
		try {
			bsi2 = new BufferedReader(new InputStreamReader(urlinst.openStream()));

			line = bsi2.readLine();
			str_buffer = "";
			while (line != null) {
				str_buffer = str_buffer + line;
				line = bsi2.readLine();
			}
			bsi2.close();
		}
				
		catch  (IOException e) {
			error_str = "IOException Interruputed";
			try { if (bsi2 != null) bsi2.close(); } catch (IOException e3) {}
			return false;
		}

		return true;
	}
}
//=====================ｸﾗｽ定義終わり==============================
