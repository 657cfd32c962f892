/*
 * Robolectric tests of Font and FontWord with native graphics, logging GL through EngineTest's
 * recording proxy. They check where text quads land for left, centred, right and button-relative
 * placement, and how Fade scales the text colour. They also check that text textures are cached
 * per string and dropped when a frame passes without drawing them. Finally, they check that
 * FontWord reveals its text one character per delay.
 */
package bradeto.engine.lib;

import static bradeto.engine.lib.EngineTest.calls;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FontTest {
	private final List<Object[]> log = new ArrayList<Object[]>();
	private final GL10 gl = EngineTest.gl(log);
	private final Font f = new Font();
	private final GameInfo g = new GameInfo(850, 480);

	/** Top-left corner of the n-th drawn quad. */
	private float[] corner(int n) {
		float[] v = (float[]) calls(log, "glVertexPointer").get(n)[4];
		return new float[] { v[6], v[7] };
	}

	/**
	 * Arguments 1..4 of the n-th glColor4f call. In these tests each quad logs a tint followed by
	 * a reset to white, so tints sit at even indices.
	 */
	private float[] colour(int n) {
		Object[] c = calls(log, "glColor4f").get(n);
		return new float[] { (Float) c[1], (Float) c[2], (Float) c[3], (Float) c[4] };
	}

	private String[] cached() {
		String[] s = new String[f.FontArray.size()];
		for (int i = 0; i < s.length; i++) s[i] = f.FontArray.get(i).text;
		return s;
	}

	@Test
	public void drawsColouredCentredAndRightAlignedTextThroughGameInfo() {
		// Fade 0.5 halves each colour channel but not alpha, so (1, 0.5, 0) becomes (0.5, 0.25,
		// 0).
		g.Fade = 0.5f;
		f.BeginFont(g);
		f.DrawColorFont(gl, g, 100, 50, 1, 0.5f, 0, 20, "Hi");
		f.DrawFontCenter(gl, g, 400, 60, 1, 1, 1, 20, "Hi");
		f.DrawFontRight(gl, g, 400, 70, 0, 0, 1, 20, "Hi");
		// The same text and size drawn three times uploads only one texture.
		assertEquals(1, calls(log, "glGenTextures").size());
		assertEquals(3, calls(log, "glDrawArrays").size());
		assertArrayEquals(new float[] { 100, 50 }, corner(0), 0);
		// Right-aligned text ends at x 400, so 400 minus its left corner is the ink width. Centred
		// text starts half that width left of 400.
		float ink = 400 - corner(2)[0];
		assertTrue(ink > 5 && ink < 40);
		assertArrayEquals(new float[] { 400 - ink / 2, 60 }, corner(1), 1e-3f);
		assertArrayEquals(new float[] { 0.5f, 0.25f, 0, 1 }, colour(0), 1e-6f);
		assertArrayEquals(new float[] { 0.5f, 0.5f, 0.5f, 1 }, colour(2), 1e-6f);
		assertArrayEquals(new float[] { 0, 0, 0.5f, 1 }, colour(4), 1e-6f);
		assertArrayEquals(new float[] { 1, 1, 1, 1 }, colour(5), 0);
	}

	@Test
	public void drawFontOnButtonStartsAtTheButtonCornerAndClipsToItsTarget() {
		ButtonObject b = new ButtonObject();
		// A 100x40 frame with hot spot (50,20) at (200,100) has its top-left corner at (150,80).
		// Offset (10,5) puts the text at (160,85).
		b.SetButton(EngineTest.sheet(new int[] { 2, 100, 40, 50, 20 }), ButtonType.TYPE_ONE_CLICK, 0, 200, 100, 0);
		f.BeginFont(g);
		f.DrawFontOnButton(gl, g, b, 10, 5, 1, 1, 1, 20, "OK", 0);
		assertArrayEquals(new float[] { 160, 85 }, corner(0), 0);
		// With a target set, neither draw below adds a quad, while plain DrawFont still draws.
		b.target = new ButtonObject();
		b.target.mx2 = 100;
		b.target.my2 = 50;
		f.DrawFontOnButton(gl, g, b, 10, 5, 1, 1, 1, 20, "OK", 0);
		f.DrawFontOnButton(gl, g, b, 10, 5, 1, 1, 1, 20, "OK", 3);
		assertEquals(1, calls(log, "glDrawArrays").size());
		f.DrawFont(gl, 700, 400, 20, "OK");
		assertEquals(2, calls(log, "glDrawArrays").size());
	}

	@Test
	public void endFontDropsAndFreesTexturesNotDrawnThisFrame() {
		f.BeginFont(g);
		f.DrawFont(gl, 10, 10, 20, "A");
		f.DrawFont(gl, 10, 40, 20, "B");
		f.EndFont(g);
		// Argument 2 of glGenTextures is the id array; the second upload is the texture for B.
		int b = ((int[]) calls(log, "glGenTextures").get(1)[2])[0];
		f.BeginFont(g);
		f.DrawFont(gl, 10, 10, 20, "A");
		f.EndFont(g);
		// B was not drawn in the second frame, so EndFont dropped it and deleted its texture.
		// Drawing B again needs a third upload.
		assertArrayEquals(new String[] { "A" }, cached());
		boolean freed = false;
		for (Object[] d : calls(log, "glDeleteTextures")) freed |= ((int[]) d[2])[0] == b;
		assertTrue(freed);
		f.BeginFont(g);
		f.DrawFont(gl, 10, 10, 20, "A");
		f.DrawFont(gl, 10, 40, 20, "B");
		assertEquals(3, calls(log, "glGenTextures").size());
	}

	@Test
	public void fontWordTypesOneCharacterPerDelay() throws Exception {
		// FontWord draws through the shared GameInfo.font, so its cache is f's cache.
		GameInfo.font = f;
		f.BeginFont(g);
		FontWord w = new FontWord("Go", 30);
		w.DrawFont(gl, g, 100, 100, 1, 1, 1, 20, 1);
		// The first call shows only the first character. Each 40 ms pause outlasts the 30 ms delay
		// and reveals one more character, stopping at the text length of 2.
		assertEquals(0, w.index);
		for (int i = 0; i < 3; i++) {
			Thread.sleep(40);
			w.DrawFont(gl, g, 100, 100, 1, 1, 1, 20, 1);
		}
		assertEquals(2, w.index);
		assertArrayEquals(new String[] { "G", "Go" }, cached());
		assertEquals(2, calls(log, "glDrawArrays").size());
	}
}
