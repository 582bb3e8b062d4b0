/*
 * Feeds parameters to a bare Applet started by AppletHost and checks how the parameter readers
 * parse them, then builds tiny pixel images through MemoryImageSource to check the image classes.
 * Results are read back from their pixel arrays directly, or through PixelGrabber when only an
 * Image is left.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.applet.Applet;
import java.awt.Image;
import java.awt.Point;
import java.awt.image.MemoryImageSource;
import java.awt.image.PixelGrabber;

import org.junit.Test;

/** The parameter readers and pixel images that the applets are built from. */
public class ToolkitTest {
	private static Applet applet(String... nameValues) {
		return new AppletHost(nameValues).start(new Applet());
	}

	@Test
	public void manyargmentsReadsFieldsWithDefaultsAndErrorCodes() {
		manyargments m = new manyargments("p", 3, applet("p", "10,ff,xyz"));
		assertEquals(0, m.error_code);
		assertEquals(10, m.getDec(0, -1));
		// "10" read as hex is 16, while getDec on the same field gives 10.
		assertEquals(16, m.getHex(0, -1));
		assertEquals(255, m.getHex(1, -1));
		// A field that is not decimal yields the default given, not an error code.
		assertEquals(-1, m.getDec(1, -1));
		assertEquals("xyz", m.getStr(2, "none"));
		assertEquals(-1, m.getHex(2, -1));

		manyargments missing = new manyargments("q", 2, applet());
		assertEquals(1, missing.error_code);
		assertEquals(7, missing.getDec(1, 7));
		assertEquals("none", missing.getStr(0, "none"));

		manyargments fewer = new manyargments("p", 3, applet("p", "a,b"));
		assertEquals(2, fewer.error_code);
		assertEquals("a", fewer.getStr(2));
		assertEquals("none", fewer.getStr(0, "none"));
	}

	@Test
	public void argmentReadersRefuseBadCharacters() {
		Applet a = applet("dec", "123", "hex", "1aF", "bad", "12g");
		assertEquals(123, new argment_int("dec", a).data);
		// Hex digits are taken in either case: "1aF" is 0x1af, 431.
		assertEquals(0x1af, new argment_hex("hex", a).data);
		assertTrue(new argment_int("bad", a).error_flag);
		assertTrue(new argment_hex("bad", a).error_flag);
		// A decimal string is also valid hex, so no error is flagged.
		assertFalse(new argment_hex("dec", a).error_flag);
		assertTrue(new argment_int("missing", a).error_flag);
		assertTrue(new argment("missing", a).error_flag);
		assertEquals("12g", new argment("bad", a).str);
	}

	@Test
	public void argmentArraySplitsAtItsSeparator() {
		// The separator given replaces the comma, so "a,b" stays one item.
		argment_array array = new argment_array("list", ";", applet("list", "a,b;c"));
		assertEquals(2, array.length());
		assertEquals("a,b", array.string(0));
		assertEquals("c", array.string(1));
		argment_array missing = new argment_array("list", applet());
		assertEquals(1, missing.error_code);
		assertEquals(0, missing.length());
	}

	@Test
	public void argmentObjReadsHexAndDecimal() {
		argment_obj ten = new argment_obj("10");
		assertTrue(ten.hex_flag && ten.dec_flag);
		assertEquals(16, ten.hex);
		assertEquals(10, ten.dec);
		// The space is passed over for hex, giving 0xff, 255, but it makes the string fail as
		// decimal.
		argment_obj ff = new argment_obj("f f");
		assertTrue(ff.hex_flag);
		assertFalse(ff.dec_flag);
		assertEquals(255, ff.hex);
		assertFalse(new argment_obj("xyz").hex_flag);
	}

	private static Image pixels(Applet a, int width, int... argb) {
		// Height comes from the pixel count: six values at width 3 give a 3 by 2 image.
		return a.createImage(new MemoryImageSource(width, argb.length / width, argb, 0, width));
	}

	private static int[] grab(Image image, int width, int height) throws Exception {
		int[] argb = new int[width * height];
		new PixelGrabber(image, 0, 0, width, height, argb, 0, width).grabPixels();
		return argb;
	}

	@Test
	public void imageFilterBlendsOntoTheImageBeneath() {
		Applet a = applet();
		image_back beneath = new image_back(pixels(a, 2, 0xff000064, 0xff123456), new Point(0, 0), a);
		image_filter filter = new image_filter(beneath, pixels(a, 2, 0xff0000b4, 0xff000000), new Point(0, 0), a);
		filter.image_setup();
		// 100 under 180 with divisor 8 gives 110; black is the transparent colour
		assertArrayEquals(new int[] {0xff00006e, 0xff123456}, beneath.image_background);
	}

	@Test
	public void imageFilterToumeiShowsTheImageBeneathAtItsMask() throws Exception {
		Applet a = applet();
		image_back beneath = new image_back(pixels(a, 2, 0xff0000ff, 0xff123456), new Point(0, 0), a);
		image_filter_toumei filter = new image_filter_toumei(pixels(a, 2, 0xffff0000, 0xff00ff00), new Point(0, 0), beneath, a);
		// The mask must be set before image_setup; the filter pixel equal to the mask shows the
		// pixel beneath, the red one stays.
		filter.mask = 0xff00ff00;
		filter.image_setup();
		assertArrayEquals(new int[] {0xffff0000, 0xff123456}, grab(filter.image, 2, 1));
	}

	@Test
	public void filterBaseSetsOneAlpha() {
		Applet a = applet();
		image_back parent = new image_back(pixels(a, 1, 0xff000000), new Point(0, 0), a);
		filter_base filter = new filter_base(parent, pixels(a, 2, 0xff112233, 0x00445566), new Point(0, 0), a);
		// 0x180 gives alpha 0x80, its low byte, replacing both the opaque 0xff and the clear 0x00.
		filter.hitouka_filter(0x180);
		assertArrayEquals(new int[] {0x80112233, 0x80445566}, filter.image_background);
	}

	@Test
	public void imageBackplusRestoresARegion() {
		Applet a = applet();
		image_backplus image = new image_backplus(pixels(a, 3, 1, 2, 3, 4, 5, 6), new Point(0, 0), a);
		java.util.Arrays.fill(image.image_background, 0);
		// Traced on the 3 by 2 buffer: from (1, 0) with (2, 1) only indices 1 and 2 of the top row
		// are restored; the no-argument call restores all six.
		image.buffer_reset(new Point(1, 0), new Point(2, 1));
		assertArrayEquals(new int[] {0, 2, 3, 0, 0, 0}, image.image_background);
		image.buffer_reset();
		assertArrayEquals(new int[] {1, 2, 3, 4, 5, 6}, image.image_background);
	}

	@Test
	public void imageBankCutsOutAPart() throws Exception {
		Applet a = applet();
		image_back whole = new image_back(pixels(a, 3, 0xff000001, 0xff000002, 0xff000003, 0xff000004, 0xff000005, 0xff000006), new Point(0, 0), a);
		// From (1, 0) with (2, 2) the part takes columns 1 and 2 of both rows: pixels 2, 3, 5 and
		// 6.
		image_bank part = new image_bank(whole, new Point(0, 0), new Point(1, 0), new Point(2, 2), a);
		assertArrayEquals(new int[] {0xff000002, 0xff000003, 0xff000005, 0xff000006}, grab(part.image, 2, 2));
	}
}
