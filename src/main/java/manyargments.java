/*
 * Reads one applet parameter and splits it at commas into count fields. The inner argment_obj
 * parses each field as text, as hexadecimal and as decimal. Getters that take a default return it
 * when the parse or the parameter failed; the others read the field directly. error_code is 1 when
 * the parameter is absent and 2 when it has fewer than count fields.
 */
import java.applet.Applet;

class manyargments
{
    boolean error = false;
    String arg_str;
    Applet hprev;

    manyargments(String str,int count,Applet m)
    {
	boolean endflag = false;

	hprev = m;
	error_code = 0;

	str_start = 0;
	ct = 0;
	objpt = new argment_obj [count];
	// A missing parameter makes getParameter return null, so equals throws and the constructor
	// returns with the objpt entries still null.
	try{
	    arg_str = hprev.getParameter(str);
	    if(arg_str.equals("none"))
	    {
	    }
	}catch (NullPointerException e){
	    error = true;
	    error_code = 1;
	    return;
	}

	for(int x = 0;x < count;x++){
	    if(ct == 0 && endflag != false)
	    {
		error = true;
		error_code = 2;
	    }

	    // For "a,b" with count 3, fields "a" and "b" are read, then the search fails and ct
	    // becomes 0. The third pass sees ct 0 with endflag set and records error_code 2.
	    ct = arg_str.indexOf(",",ct);
	    
	    if(ct == -1){
		str_end = arg_str.length();
		endflag = true;
	    }else{
		str_end = ct;
	    }

	    objpt[x] = new argment_obj(arg_str.substring(str_start,str_end));

	    ct = ct + 1;
	    str_start = ct;
	}
    }

    int str_start,str_end;
    int ct;
    
    class argment_obj
    {
	argment_obj(String instr)
	{
	    int x,y;
	    int tmp_int = 0;
	    boolean tmpflag;
	    char chrtmp;

	    str = instr;

	    // An empty field passes both checks and parses to 0; spaces are allowed anywhere and are
	    // skipped.
	    hex_flag = true;
	    dec_flag = true;
	    String hexchr_set ="0123456789abcdefABCDEF ";
	    String intchr_set ="0123456789 ";

	    /*	16進数として読めるか調べる*/
	    x = 0;
	    while(x < str.length()){
		chrtmp = str.charAt(x);
		tmpflag = false;
		for(y = 0;y < hexchr_set.length();y++){
		    if(chrtmp == hexchr_set.charAt(y)){
			tmpflag = true;
		    }
		}
		
		if(tmpflag == false){
		    hex_flag = false;
		}

		x++;
	    }

	    if(hex_flag)
	    {
		tmp_int = 0;
		for(x = 0;x < str.length();x++){
		    chrtmp = str.charAt(x);
		    if(chrtmp != ' '){
			// "1a" gives 26, and "12" gives 18 here but 12 as decimal; long strings overflow the
			// int silently.
			tmp_int = tmp_int * 16;
			tmp_int = tmp_int + Character.digit(chrtmp,16);
		    }
		}
	    } 
	    hex = tmp_int;

	    /*	10進数として読めるか調べる*/
	    x = 0;
	    while(x < str.length()){
		chrtmp = str.charAt(x);
		tmpflag = false;
		for(y = 0;y < intchr_set.length();y++){
		    if(chrtmp == intchr_set.charAt(y)){
			tmpflag = true;
		    }
		}
		
		if(tmpflag == false){
		    dec_flag = false;
		}

		x++;
	    }

	    if(dec_flag)
	    {
		tmp_int = 0;
		for(x = 0;x < str.length();x++){
		    chrtmp = str.charAt(x);
		    if(chrtmp != ' '){
			tmp_int = tmp_int * 10;
			tmp_int = tmp_int + Character.digit(chrtmp,10);
		    }
		}
	    } 
	    dec = tmp_int;

	}

	String str;
	int dec,hex;
	boolean dec_flag,hex_flag;

    }

    argment_obj objpt [];

    /**
     * No checks here: with error_code 1 the entries are null, so only the overloads taking a
     * default can be used then.
     */
    public int getDec(int d){return objpt[d].dec;}
    public int getDec(){return getDec(0);}
    /**
     * Returns def on a parameter error or a non-decimal field.
     */
    public int getDec(int d,int def)
    {
	int correction;
	// The error test comes first, so the null entries are never touched.
	if(error == false && objpt[d].dec_flag == true)
	{
	    correction = getDec( d);
	}else{
	    correction = def;
	}
	return correction;
    }

    public int getHex(int d){return objpt[d].hex;}
    public int getHex(){return getHex(0);}
    public int getHex(int d,int def)
    {
	int correction;
	if(error == false && objpt[d].hex_flag == true)
	{
	    correction = getHex(d);
	}else{
	    correction = def;
	}
	return correction;
    }

    public String getStr(int d){return objpt[d].str;}
    public String getStr(){return getStr(0);}
    public String getStr(int d,String def)
    {
	String correction;
	// Any error, including error_code 2, returns def.
	if(error == false)
	{
	    correction = objpt[d].str;
	}else{
	    correction = def;
	}
	return correction;
    }

    int error_code;
}
