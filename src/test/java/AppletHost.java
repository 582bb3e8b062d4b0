import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.applet.AudioClip;
import java.awt.Button;
import java.awt.Frame;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Does the host's part for the tests alone: shows the applet in a Frame, gives it an AppletStub
 * (parameters from the test, the applet/ folder as codebase) and an AppletContext (images through
 * the Toolkit; audio clips that record play(), since the machine has no sound device), then calls init().
 */
class AppletHost implements AppletStub, AppletContext {
	final Map<String, String> params = new HashMap<>();
	final List<String> played = Collections.synchronizedList(new ArrayList<>());

	/** name, value, name, value... */
	AppletHost(String... nameValues) {
		for (int i = 0; i < nameValues.length; i += 2) params.put(nameValues[i], nameValues[i + 1]);
	}

	<A extends Applet> A start(A applet) {
		Frame frame = new Frame();
		applet.setStub(this);
		applet.setVisible(false);
		frame.add(applet);
		frame.setSize(420, 240);
		frame.setVisible(true);
		applet.init();
		applet.setVisible(true);
		frame.validate();
		return applet;
	}

	/** What run prints on System.out. */
	static String out(Runnable run) {
		PrintStream saved = System.out;
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		System.setOut(new PrintStream(bytes, true, StandardCharsets.UTF_8));
		try {
			run.run();
		} finally {
			System.setOut(saved);
		}
		return bytes.toString(StandardCharsets.UTF_8);
	}

	static void press(Button button) {
		button.dispatchEvent(new ActionEvent(button, ActionEvent.ACTION_PERFORMED, button.getLabel()));
	}

	private static File board;

	/** Root folder of stubs/BoardServer.java on port 80 (the port post2cgi uses), started once by the README's command. */
	static synchronized File board() throws Exception {
		if (board == null) {
			File root = Files.createTempDirectory("board").toFile();
			Process server = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
					"stubs/BoardServer.java", root.getPath(), "80").inheritIO().start();
			Runtime.getRuntime().addShutdownHook(new Thread(server::destroy));
			for (int i = 0; ; i++) {
				try {
					((HttpURLConnection) new URL("http://localhost/").openConnection()).getResponseCode();
					break;
				} catch (IOException e) {
					if (i > 300 || !server.isAlive()) throw e;
					Thread.sleep(100);
				}
			}
			board = root;
		}
		return board;
	}

	// AppletStub
	public boolean isActive() { return true; }
	public URL getDocumentBase() { return getCodeBase(); }
	public URL getCodeBase() {
		try {
			return new File("applet").toURI().toURL();
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}
	public String getParameter(String name) { return params.get(name); }
	public AppletContext getAppletContext() { return this; }
	public void appletResize(int width, int height) {}

	// AppletContext
	public AudioClip getAudioClip(URL url) {
		String name = new File(url.getPath()).getName();
		return new AudioClip() {
			public void play() { played.add(name); }
			public void loop() {}
			public void stop() {}
		};
	}
	public Image getImage(URL url) { return Toolkit.getDefaultToolkit().getImage(url); }
	public Applet getApplet(String name) { return null; }
	public Enumeration<Applet> getApplets() { return Collections.emptyEnumeration(); }
	public void showDocument(URL url) {}
	public void showDocument(URL url, String target) {}
	public void showStatus(String status) {}
	public void setStream(String key, InputStream stream) {}
	public InputStream getStream(String key) { return null; }
	public Iterator<String> getStreamKeys() { return Collections.emptyIterator(); }
}
