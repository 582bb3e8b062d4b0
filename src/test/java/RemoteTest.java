/*
 * Drives RemoteAcsess against the board server started once before the tests, checking that write
 * replaces a log, addwrite appends to it, and that failures come back as false, as error text from
 * toError, or as a message inside the text simpleRead returns.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

/** RemoteAcsess against the stand-in board server, as oto joins it. */
public class RemoteTest {
	@BeforeClass
	public static void server() throws Exception {
		AppletHost.board();
	}

	@Test
	public void writeAddwriteAndReadBack() {
		RemoteAcsess remote = new RemoteAcsess("http://localhost/", "localhost");
		remote.write("remote.log", "書き込み?");
		assertEquals("書き込み?", remote.simpleRead("http://localhost/remote.log"));
		remote.addwrite("remote.log", "追記");
		assertEquals("書き込み?追記", remote.simpleRead("http://localhost/remote.log"));
		assertEquals("書き込み?追記", remote.read("http://localhost/remote.log"));
	}

	@Test
	public void failuresAreToldToTheCaller() {
		RemoteAcsess remote = new RemoteAcsess("http://localhost/", "localhost");
		assertFalse(remote.post2cgi("no-such-host.invalid", "http://localhost/fwrite.cgi", "body=a&filename=b"));
		// toError gives the simple class name of the caught exception followed by the word
		// Interrupted.
		assertEquals("UnknownHostException Interrupted", remote.toError());
		assertFalse(remote.get2cgi("no url"));
		assertEquals("MalformedURLException Interrupted", remote.toError());
		// simpleRead answers with a different leading message for a missing file than for a URL it
		// cannot open.
		assertTrue(remote.simpleRead("http://localhost/missing.log").startsWith("指定されたリモートファイルを見つけることができませんでした"));
		assertTrue(remote.simpleRead("no url").startsWith("サーバーへの接続に失敗しました"));
	}
}
