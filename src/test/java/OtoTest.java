/*
 * Runs oto against the board server that AppletHost.board() starts once, writing and reading log
 * files in its root folder directly. Each board gets folder, server and filename parameters plus a
 * handle list and a maxlog of 3, and posts by filling the message and name fields and pressing
 * btn.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.Test;

/** The message board, started by the test host against the stand-in board server. */
public class OtoTest {
	private static Path log(String filename) throws Exception {
		return AppletHost.board().toPath().resolve(filename);
	}

	private static oto board(String filename, String folder, String server) throws Exception {
		return new AppletHost("folder", folder, "server", server, "filename", filename,
				"handlename", "しろ,くろ", "datetime", "datetime", "maxlog", "3").start(new oto());
	}

	private static void post(oto board, String message, String name) {
		board.body.setText(message);
		board.name.setText(name);
		AppletHost.press(board.btn);
	}

	@Test
	public void showsTheLogAndReadsItAgainOnResume() throws Exception {
		// A doubled ? in the log stands for one ? in a message, while a single ? closes an entry,
		// as the shown text proves.
		Files.writeString(log("show.log"), "first??　たまの太郎　　?second　みけの花子　　?");
		oto board = board("show.log", "http://localhost/", "localhost");
		assertTrue(board.ek.getString(), board.ek.getString().contains("first?　たまの太郎　　second　みけの花子　　"));
		Files.writeString(log("show.log"), "third　とらの三郎　　?");
		AppletHost.press(board.resume);
		assertTrue(board.ek.getString(), board.ek.getString().contains("third　とらの三郎　　"));
	}

	@Test
	public void postsNewestFirstAndKeepsMaxlogEntries() throws Exception {
		Files.writeString(log("post.log"), "old1　a　　?old2　b　　?");
		oto board = board("post.log", "http://localhost/", "localhost");
		post(board, "a?b", "ねこ");
		// One posted entry: a full-width space, a handle from the list joined to the name,
		// full-width date and time, two full-width spaces and the closing ?.
		String entry = "　(しろ|くろ)のねこ　[０-９]+月[０-９]+日　[０-９]+時[０-９]+分　　\\?";
		assertTrue(Files.readString(log("post.log")).matches("a\\?\\?b" + entry + "old1　a　　\\?old2　b　　\\?"));
		assertEquals("", board.body.getText());
		assertTrue(board.ek.getString().contains("a?b　"));

		post(board, "m2", "ねこ");
		post(board, "m3", "ねこ");
		assertTrue(Files.readString(log("post.log")).matches("m3" + entry + "m2" + entry + "a\\?\\?b" + entry));
		post(board, "m4", "ねこ");
		// A fourth post pushes out the oldest, a??b, since maxlog keeps three entries.
		assertTrue(Files.readString(log("post.log")).matches("m4" + entry + "m3" + entry + "m2" + entry));
	}

	@Test
	public void postsNothingWithoutAName() throws Exception {
		Files.writeString(log("noname.log"), "x　y　　?");
		oto board = board("noname.log", "http://localhost/", "localhost");
		post(board, "message", "");
		assertEquals("x　y　　?", Files.readString(log("noname.log")));
		assertEquals("message", board.body.getText());
	}

	@Test
	public void clearsTheMessageOnlyWhenThePostIsReadBack() throws Exception {
		// Port 1 and an unresolvable host make the post fail, so the message stays in its field.
		oto board = board("nyanya.log", "http://localhost:1/", "no-such-host.invalid");
		post(board, "message", "ねこ");
		assertEquals("message", board.body.getText());

		Files.writeString(log("third.log"), "");
		board = board("third.log", "http://localhost/", "localhost");
		// Swapped in after start, so the post has to go through two lost writes before the third
		// reaches the server.
		board.remote = new RemoteAcsess("http://localhost/", "localhost") {
			int writes;
			// only the third write reaches the server
			public void write(String fname, String bdata) { if (++writes == 3) super.write(fname, bdata); }
		};
		post(board, "message", "ねこ");
		assertEquals("", board.body.getText());
	}
}
