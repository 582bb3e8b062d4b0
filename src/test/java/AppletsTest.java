/*
 * Starts each applet through AppletHost as a page would, then checks what it leaves behind: text
 * caught from System.out, the clip names the host records on play(), fields read off the applet,
 * and pixels of a drawn plate. Clicks go through AppletHost.press, so they reach each applet as
 * ActionEvents.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Rectangle;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;
import java.util.Arrays;
import java.util.Calendar;
import java.util.TimeZone;

import org.junit.Test;

/** Each applet, started as the host starts it. */
public class AppletsTest {
	@Test
	public void argtestPrintsEachItemOfArg() {
		assertEquals("one\ntwo\nthree\n", AppletHost.out(() -> new AppletHost("arg", "one,two,three").start(new argtest())));
		assertEquals("", AppletHost.out(() -> new AppletHost().start(new argtest())));
	}

	@Test
	public void timePrintsJapaneseTimeInFullWidthDigits() {
		String printed = AppletHost.out(() -> new AppletHost().start(new time()));
		Calendar now = Calendar.getInstance(TimeZone.getTimeZone("JST"));
		// Builds the expected prefix from the JST calendar; at 15 o'clock HOUR gives 3 and
		// HOUR_OF_DAY 15, so the string ends 3/15/.
		String expected = now.get(Calendar.YEAR) + "/" + (now.get(Calendar.MONTH) + 1) + "/" + now.get(Calendar.DATE)
				+ "/" + now.get(Calendar.HOUR) + "/" + now.get(Calendar.HOUR_OF_DAY) + "/";
		StringBuilder wide = new StringBuilder();
		// Shifts each ASCII digit into the full-width block by its offset from '0', so '7' becomes
		// '７'; slashes are kept.
		for (char c : expected.toCharArray()) wide.append(Character.isDigit(c) ? (char) (c - '0' + '０') : c);
		assertTrue(printed, printed.startsWith(wide.toString()));
		assertTrue(printed, printed.trim().matches("[０-９/]+"));
	}

	@Test
	public void threadRepaintsSoUpdateRuns() throws Exception {
		thread t = new AppletHost().start(new thread());
		Thread.sleep(1000);
		assertTrue("x is " + t.x, t.x > 20);
	}

	@Test
	public void sndPlaysBothClipsAndEachButtonItsOwn() {
		AppletHost host = new AppletHost();
		snd s = host.start(new snd());
		// start alone has already played both clips, in this order; the host records only the file
		// name from each clip's URL.
		assertEquals(Arrays.asList("nya.au", "test.au"), host.played);
		AppletHost.press(s.btn);
		AppletHost.press(s.btn2);
		assertEquals(Arrays.asList("nya.au", "test.au", "nya.au", "test.au"), host.played);
	}

	/** disp's plate after its scrolling thread has made its first step; the next steps are the test's. */
	private static ekisyo dispPlate() throws Exception {
		disp d = new AppletHost().start(new disp());
		// Set before the sleep, so that after the first step the thread leaves the plate alone
		// while the test steps it.
		d.ek.setWaitTime(600000);
		Thread.sleep(2000);
		return d.ek;
	}

	/** Scrolls past the ten leading spaces and gives where the text colour lies on the plate. */
	private static Rectangle textAfterSpaces(ekisyo ek) {
		ek.reset();
		// Eleven steps after reset, since i runs from 0 through 10: one for each of the ten
		// leading spaces and one more.
		for (int i = 0; i <= 10; i++) ek.setImage();
		BufferedImage plate = (BufferedImage) ek.image;
		assertEquals(0x9ea896, plate.getRGB(0, 0) & 0xffffff);
		Rectangle text = null;
		for (int y = 0; y < plate.getHeight(); y++)
			for (int x = 0; x < plate.getWidth(); x++)
				if ((plate.getRGB(x, y) & 0xffffff) == 0x111111) {
					// The first text pixel seeds a 1 by 1 box and Rectangle.add grows it, so x and
					// y end as the top-left of all text pixels.
					if (text == null) text = new Rectangle(x, y, 1, 1);
					else text.add(x, y);
				}
		assertTrue("no text drawn", text != null);
		return text;
	}

	@Test
	public void dispShowsHeaderTextAndFooterOnItsPlate() throws Exception {
		ekisyo ek = dispPlate();
		assertEquals("　　　　　　　　　　ＳＥＴ　ＨＥＡＤＥＲtest-stringsＦＵＴＴＥＲ　．", ek.getString());
		textAfterSpaces(ek);
	}

	@Test
	public void ekisyoDrawsAtItsDrawOffset() throws Exception {
		ekisyo ek = dispPlate();
		Rectangle shifted = textAfterSpaces(ek);
		ek.setDrawOffset(0, 0);
		Rectangle plain = textAfterSpaces(ek);
		// The offset disp sets thus puts the text 5 pixels right and 5 down from where (0, 0) puts
		// it.
		assertEquals(plain.x + 5, shifted.x);
		assertEquals(plain.y + 5, shifted.y);
	}

	@Test
	public void nyaNamesTheSenderFromItsParameters() {
		AppletHost host = new AppletHost("first_name", "白い,黒い,三毛", "last_name", "たま,みけ,とら");
		nya n = host.start(new nya());
		n.dispatchEvent(new KeyEvent(n, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_A, 'a'));
		assertEquals(Arrays.asList("nya.au", "nya.au"), host.played);

		assertEquals("", AppletHost.out(() -> AppletHost.press(n.btn)));
		n.body.setText("こんにちは");
		n.name.setText("ねこ");
		assertTrue(AppletHost.out(() -> AppletHost.press(n.btn)).matches("check\n(白い|黒い|三毛)のねこ\n\n"));
		n.name.setText("");
		assertTrue(n.configbody().matches("(白い|黒い|三毛)の(たま|みけ|とら)"));
	}

	@Test
	public void nyaWithoutNamesUsesEmptyStrings() {
		nya n = new AppletHost().start(new nya());
		n.name.setText("ねこ");
		assertEquals("のねこ", n.configbody());
	}
}
