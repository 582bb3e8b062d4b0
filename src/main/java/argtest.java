/*
 * Test applet that splits the "arg" parameter on commas and prints each part to standard output; a
 * missing parameter prints nothing.
 */
import java.applet.Applet;

//=====================applet引数渡しテストクラス========================
public class argtest extends Applet
{

	argment_array array;

	// Applet入口
	public void init()
	{
		array = new argment_array("arg" , this);

		for( int count = 0 ; count < array.length() ; count++) {
			System.out.println(array.string(count));
		}
	}
}
//=====================テストクラス終わり===========================
