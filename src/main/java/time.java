/*
 * Test applet that prints the current JST time fields, separated by "/", with digits turned into
 * full-width form by Henkan.
 */
import java.applet.Applet;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class time extends Applet{
	public void init(){
		String nakami = "";
		Calendar now = Calendar.getInstance(TimeZone.getTimeZone("JST"));
		now.setTime(new Date());
		nakami += now.get(Calendar.YEAR);
		nakami += "/" + (now.get(Calendar.MONTH)+1);
		nakami += "/" + now.get(Calendar.DATE);
		// HOUR is the 12-hour field and HOUR_OF_DAY the 24-hour one, so at 14:05 the output holds
		// "２" followed by "１４".
		nakami += "/" + now.get(Calendar.HOUR);
		nakami += "/" + now.get(Calendar.HOUR_OF_DAY);
		nakami += "/" + now.get(Calendar.MINUTE);
		System.out.println(Henkan(nakami));
	}		

	public String Henkan(String data){
           String nm = "0123456789";
           String nms = "０１２３４５６７８９";
           for(int i = 0;i < nm.length();i++){
               data = data.replace(nm.charAt(i),nms.charAt(i));
           }
           return data;
	}
}
