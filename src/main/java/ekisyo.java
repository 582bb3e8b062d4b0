import java.applet.Applet;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Point;

//=======================ﾋﾞｯﾄﾏｯﾌﾟ画像自動流し込みﾌﾟﾚｰﾄｸﾗｽ========================
class ekisyo  extends scrollDisplay {
	private Applet hprev;
	
	// pramater field
	private String basestr;
	private String fut;
	private String head;
	private String outstr;	// fulllength string data
	/**
	 * Used both as the number of leading full-width spaces and as the window width, so text enters
	 * from the right edge.
	 */
	private int num;		// 先頭の空白数かつ一度に表示する文字数
	private int format;		// print format

	// auto scroll functions parametar
	private int scroll_header = 0;
	/**
	 * Only the constructors taking n and shade_flag call setSize; the others keep 100x20 for the
	 * fill and getWidth/getHeight.
	 */
	private Point size = new Point( 100 , 20 ); 

	private Point char_size = new Point( 20 , 15 );
	private Point offset = new Point( 0 , 0 );

	// Colors
	private boolean shade = false;
	private boolean bold = false;
	
	private int color = 0;
	private int shade_color = 0;
	private int back_color = 0;

	private Point shade_offset = new Point( 1 , 1);	// 影のオフセット 
	private Point screen_offset = new Point( 0, 0 ); // スクリーン上のオフセット
	private Point draw_offset = new Point( 0 , 0);	// 描画の位置のオフセット

	private int char_ct;	// 表示開始文字位置

	ekisyo(Applet ptr) {
		super(ptr);

		hprev = ptr;
		this.commonInit("");
	}

	// コンストラクタ：座標位置サイズ、アプレットポインタ
	ekisyo(int x , int y , int w , int h , Applet ptr) {
		super(x,y,w,h,ptr);

		hprev = ptr;
		this.commonInit("");
	}

	// コンストラクタ：座標位置サイズ、アプレットポインタ
	ekisyo(Point position, Point size , Applet ptr) {
		super(position , size , ptr);

		hprev = ptr;
		this.commonInit("");
	}

	// コンストラクタ：座標位置サイズ、アプレットポインタ
	ekisyo( String s, int x , int y , int w , int h , Applet ptr) {
		super(x,y,w,h,ptr);

		hprev = ptr;
		this.commonInit(s);
	}

	// コンストラクタ：座標位置サイズ、アプレットポインタ
	ekisyo( String s, Point position, Point size , Applet ptr) {
		super(position , size , ptr);

		hprev = ptr;
		this.commonInit(s);
	}

	// コンストラクタ：座標位置サイズ、アプレットポインタ
	ekisyo( String s, int n , boolean shade_flag, int x , int y , int w , int h , Applet ptr) {
		super(x,y,w,h,ptr);
		// Runs after the field initializers, so it overrides the default size.
		this.setSize(w,h);	// 最大値のセット

		hprev = ptr;
		this.commonInit(s,n,shade_flag);
	}

	// コンストラクタ：座標位置サイズ、アプレットポインタ
	ekisyo( String s, int n , boolean shade_flag, Point position, Point size , Applet ptr) {
		super(position , size , ptr);
		this.setSize(size.x , size.y);	// 最大値のセット

		hprev = ptr;
		this.commonInit(s,n,shade_flag);
	}

	// setup table 
	public void commonInit( String s) {
		// Defaults are one leading space and no shadow.
		commonInit( s , 1 , false);
	}
	public void commonInit( String s, int n , boolean shade_flag) {
		autoScrollConstruct();

		// set string data
		this.setString(s);

		// 通常は番兵
		this.setFutter("");

		this.setFormat(0);

		// 影のフラグをﾊﾟｽする 
		this.setShadeFlag(shade_flag);

		// set num(number)
		this.setNumber(n);

		// set init displaying charactor counter
		char_ct = 0;
	}

	// ヘッダと色の初期設定
	public void autoScrollConstruct() {

		// コマンドはなし
		this.setHeader("");

		// Colors are 0xRRGGBB values passed to new Color(int).
		color = 0x111111;
		shade_color = 0x707070;
		back_color = 0x9ea896;
	}

	// ﾘｾｯﾄ関数
	// 表形式の文字の流し込みの場合などゼロを入れ直す
	public void reset() {
		// Restarts scrolling from the first character.
		char_ct = 0;
	}


	// *** parametar set functions ***
	// 初期化文字列のセット
	public void setString( String s) {
		basestr = s;
		// 文字列の生成
		makeString();
	}

	// 後除文字のセット
	public void setFutter( String f) {
		fut = f;
		// 文字列の生成
		makeString();
	}
	
	// その場発行数のセット
	public void setNumber( int f) {
		num = f;
		// 文字列の生成
		makeString();
	}

	// サイズの設定
	public void setSize( int w , int h) {
		super.setSize(w,h);
		// Field initializers run only after the super constructor returns, so size is created here
		// instead of relying on them.
		size = new Point( 0, 0);	// for avoid null pointer exception
		size.x=w;
		size.y=h;
	}

	// ヘッダの設定
	public void setHeader( String h) {
		head = h;
		makeString();
	}

	// string make operation
	private void makeString() {
		// Each setter calls this, so during commonInit outstr briefly contains "null" for unset
		// parts; the last setNumber call rebuilds it with every part set.
		outstr = "";
		for ( int i =0 ; i < num ; i++) {
			outstr+="　";
		}
		// With num 2, head "H", basestr "ab" and fut "", this gives two spaces plus "Hab", length
		// 5.
		outstr+=head + basestr + fut;
	}

	// *** set methods(invoke at each print) ***
	// 出力形態の設定
	public void setFormat(int f) {
		format = f;
	}
	
	// 文字の色設定
	public void setColor(int c) {
		color = c;
	}

	// 背景の色設定
	public void setBackColor(int c) {
		back_color = c;
	}

	// 影の色設定
	public void setShadeColor(int c) {
		shade_color = c;
	}

	// 影ありなし設定
	public void setShadeFlag(boolean sfs) {
		shade = sfs;
	}

	// 文字の色群の設定
	public void setColors( int c , int b , int s) {
		color = c;
		back_color = b;
		shade_color = s;
	}

	//　影のオフセット
	public void setShadeOffset( int x , int y ) {
		shade_offset.x = x;
		shade_offset.y = y;
	}

	// スクリーン上の座標位置オフセット（文字系サイズ分の余り） 
	public void setOffset( int x , int y) {
		screen_offset.x = x;
		screen_offset.y = y;
	}
	
	// 描画上のオフセット
	public void setDrawOffset( int x , int y) {
		draw_offset.x = x;
		draw_offset.y = y;
	}

	// *** get methods ***
	// 文字列の全長取得
	public int fulllength() {
		return outstr.length();
	}

	// get widthSize
	public int getWidth() {
		return size.x;
	}

	// get heightSize
	public int getHeight() {
		return size.y;
	}
	// 生成された文字列の取得
	public String getString() {
		return outstr;
	}


	// 描画メソッド 
	private void output( int w ) {	// 連続 w から 文字列を流し込んでいく
		int length;
		String rawStr;
		Graphics gra;

		// 背景のお化粧設定
		gra = image.getGraphics();	// get Graphics of this image

		// 表示範囲の切り出し：先頭位置 w から num 文字分（文字列の最後まで）
		if( ( length = w + num)>= outstr.length()) {
			length = outstr.length();	// 文字列の最後まで
		}
		rawStr = outstr.substring( w , length);

		gra.setColor(new Color(back_color));
		gra.fillRect( 0 , 0 , size.x , size.y); 
		// The shadow is drawn first so the main text lands on top.
		if( shade) {	// 影色の描画必要設定
			gra.setColor(new Color(shade_color));
			gra.drawString(rawStr, screen_offset.x + draw_offset.x + shade_offset.x,
								   screen_offset.y + draw_offset.y + char_size.y+shade_offset.y);
		}
		// 文字列本色描画
		gra.setColor(new Color(color));
		// drawString's y is the baseline, so char_size.y (15) moves the text down into the plate.
		gra.drawString(rawStr, screen_offset.x + draw_offset.x,
							   screen_offset.y + draw_offset.y + char_size.y);
		
		// 書き込み完了 
		gra.dispose();
	}

	// image makign metod 
	public void setImage() {
		int current_length = 0;
		// 文字数の全長チェック
		if ( char_ct >= outstr.length()) {	// 文字列を流しきった
			char_ct = 0;
		}

		// 文字位置の設定
		// 文字列から次の出力先頭をきめる 
		current_length = char_ct;
		// 出力
		this.output( current_length);

		// Advances one character per call, so scroll speed depends on how often the caller invokes
		// setImage.
		char_ct++;

		// and set scroll regist
		setImageFlag( true);
	}
}
// ============================================ﾌﾟﾚｰﾄｸﾗｽ定義終わり=========================================
