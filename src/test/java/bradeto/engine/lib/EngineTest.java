/*
 * Robolectric tests of the engine classes, driven with hand-built sprite sheets rather than loaded
 * assets. A recording GL proxy forwards each call to a stub and logs its name and arguments. Tests
 * read back colours, vertex data and texture ids from that log. The tests cover button press
 * states, frame stepping, hit boxes and collision margins, fade tinting, and loading a project
 * into fixed arrays.
 */
package bradeto.engine.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.zaldenia.rsf.host.StubGL;

import java.lang.reflect.Proxy;
import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EngineTest {
	/** A GL10 that answers as StubGL does and logs each call as {name, args...}, buffers copied. */
	static GL10 gl(List<Object[]> log) {
		GL10 stub = StubGL.create();
		return (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] { GL10.class }, (p, m, a) -> {
			// Object methods are answered by the proxy itself with identity semantics; they are
			// never logged or forwarded.
			if (m.getDeclaringClass() == Object.class) return m.getName().equals("equals") ? p == a[0] : m.getName().equals("hashCode") ? System.identityHashCode(p) : "RecGL";
			Object r = m.invoke(stub, a);
			Object[] e = new Object[a == null ? 1 : a.length + 1];
			e[0] = m.getName();
			for (int i = 1; i < e.length; i++) {
				Object v = a[i - 1];
				// Buffers are snapshotted because Sprite reuses two static buffers for every quad.
				// duplicate leaves the caller's position untouched, and the whole limit is copied
				// from index 0.
				if (v instanceof FloatBuffer) {
					FloatBuffer b = ((FloatBuffer) v).duplicate();
					float[] f = new float[b.limit()];
					b.position(0);
					b.get(f);
					v = f;
				} else if (v instanceof int[]) v = ((int[]) v).clone();
				e[i] = v;
			}
			log.add(e);
			return r;
		});
	}

	static List<Object[]> calls(List<Object[]> log, String name) {
		List<Object[]> r = new ArrayList<Object[]>();
		for (Object[] e : log) if (e[0].equals(name)) r.add(e);
		return r;
	}

	/** A sheet with no image: each motion is {frames, w, h, hx, hy}. */
	static Sprite sheet(int[]... motions) {
		// Tex stays -1 and there is no bitmap, so drawing does nothing unless a test sets G and
		// Tex.
		Sprite s = new Sprite();
		s.Frames = new int[motions.length][][];
		for (int m = 0; m < motions.length; m++) {
			s.Frames[m] = new int[motions[m][0]][];
			for (int f = 0; f < motions[m][0]; f++) s.Frames[m][f] = new int[] { 0, 0, motions[m][1], motions[m][2], motions[m][3], motions[m][4] };
		}
		return s;
	}

	/**
	 * JUnit makes a new instance per test, so each test starts from a fresh 850x480 state with
	 * Fade 1.
	 */
	private final GameInfo g = new GameInfo(850, 480);

	@Test
	public void oneClickButtonClicksOnlyOnReleaseInside() {
		ButtonObject b = new ButtonObject();
		// A 20x10 frame with hot spot (10,5) at (100,100) gives a box of x 90..110 and y 95..105.
		// ScrollX 500 checks that the hit test ignores scrolling.
		b.SetButton(sheet(new int[] { 2, 20, 10, 10, 5 }), ButtonType.TYPE_ONE_CLICK, 0, 100, 100, 0);
		g.ScrollX = 500;
		b.CheckButton(g, true, 100, 100);
		assertEquals(ButtonType.STATE_DOWN_BUTTON, b.click);
		assertEquals(1, b.frame, 0);
		b.CheckButton(g, true, 105, 102);
		b.CheckButton(g, false, 105, 102);
		assertEquals(ButtonType.STATE_CLK_BUTTON, b.click);
		b.ResetButton();
		assertEquals(ButtonType.STATE_NON_BUTTON, b.click);
		assertEquals(0, b.frame, 0);
		b.CheckButton(g, true, 100, 100);
		// Moving outside while pressed cancels the click.
		b.CheckButton(g, true, 300, 300);
		assertEquals(ButtonType.STATE_NON_BUTTON, b.click);
		assertEquals(0, b.frame, 0);
		// A release with no earlier press leaves the state alone.
		b.CheckButton(g, false, 100, 100);
		assertEquals(ButtonType.STATE_NON_BUTTON, b.click);
		b.CheckButton(g, true, 100, 100);
		// x 111 is just past the right edge at 110.
		b.CheckButton(g, false, 111, 100);
		assertEquals(ButtonType.STATE_NON_BUTTON, b.click);
	}

	@Test
	public void checkboxTogglesOncePerPress() {
		ButtonObject b = new ButtonObject();
		b.SetButton(sheet(new int[] { 2, 20, 10, 10, 5 }), ButtonType.TYPE_CHECKBOX, 0, 100, 100, 0);
		b.CheckButton(g, true, 100, 100);
		b.CheckButton(g, true, 102, 100);
		b.CheckButton(g, false, 102, 100);
		assertEquals(ButtonType.STATE_CHECKED, b.click);
		assertEquals(1, b.frame, 0);
		// A press that starts outside still sets held, so sliding inside while pressed does not
		// toggle.
		b.CheckButton(g, true, 300, 300);
		b.CheckButton(g, true, 100, 100);
		b.CheckButton(g, false, 100, 100);
		assertEquals(ButtonType.STATE_CHECKED, b.click);
		b.CheckButton(g, true, 100, 100);
		b.CheckButton(g, false, 100, 100);
		assertEquals(ButtonType.STATE_NON_BUTTON, b.click);
		assertEquals(0, b.frame, 0);
	}

	@Test
	public void addFrameHoldsTheLastFrameWhereEndFrameTurnsTrueAndLoopWraps() {
		GameObject o = new GameObject();
		o.SetObject(sheet(new int[] { 4, 10, 10, 5, 5 }, new int[] { 1, 10, 10, 5, 5 }), 0, 0, 0, 0, 0, 0);
		int n = 0;
		// Steps of 0.4 reach 2.8 after seven calls and are capped at 3 on the eighth. That is the
		// last of four frames, where EndFrame turns true.
		for (; !o.EndFrame() && n < 20; n++) o.AddFrame(0.4f);
		assertEquals(8, n);
		o.AddFrame(0.4f);
		assertEquals(3, o.frame, 0);
		// 3 + 1.5 wraps to 0.5, and 0.5 - 1 wraps back to 3.5.
		o.AddFrameLoop(1.5f);
		assertEquals(0.5f, o.frame, 1e-5);
		o.AddFrameLoop(-1);
		assertEquals(3.5f, o.frame, 1e-5);
		// Motion 1 has one frame, so frame 0 is already its end.
		o.motion = 1;
		o.frame = 0;
		assertTrue(o.EndFrame());
	}

	@Test
	public void hitTestsAndCrashChecksUseScaledFlippedBoxesAndMargins() {
		GameObject a = new GameObject(), b = new GameObject();
		Sprite feet = sheet(new int[] { 1, 20, 10, 5, 10 });
		// A 20x10 frame with hot spot (5,10) at (100,100) spans x 95..115 and y 90..100.
		a.SetObject(feet, 0, 0, 100, 100, 0, 0);
		assertTrue(a.CheckPos(95, 90));
		assertTrue(a.CheckPos(115, 100));
		assertFalse(a.CheckPos(94, 95));
		assertFalse(a.CheckPos(100, 101));
		a.flip = true;
		// Flipping mirrors the box about x 100, to 85..105.
		assertTrue(a.CheckPos(85, 95));
		assertFalse(a.CheckPos(110, 95));
		a.flip = false;
		a.SetZoom(g, 2, 2);
		// Scale 2 gives x 90..130 and y 80..100. After Zoom adds 1, scale 3 gives x 85..145 and y
		// 70..100.
		assertTrue(a.CheckPos(125, 81));
		a.Zoom(g, 1, 1);
		assertTrue(a.CheckPos(85, 71));
		a.SetZoom(g, 1, 1);

		// b spans 120..140, 5 pixels past a's edge at 115, so they miss. Margin 3 widens the boxes
		// to 92..118 against 117..143.
		b.SetObject(feet, 0, 0, 125, 100, 0, 0);
		assertFalse(GameInfo.CrashCheck(a, b, 0, 0));
		assertTrue(GameInfo.CrashCheck(a, b, 3, 0));
		b.x = 116;
		b.show = false;
		// At x 116, b spans 111..131, and hidden objects still collide. Margin -2 shrinks the
		// boxes to 97..113 against 113..129, which only touch.
		assertTrue(GameInfo.CrashCheck(a, b, 0, 0));
		assertFalse(GameInfo.CrashCheck(a, b, -2, 0));
		// b's y range 99..109 overlaps a's 90..100 by one pixel; margin -1 removes that overlap.
		b.y = 109;
		assertTrue(GameInfo.CrashCheck(a, b, 0, 0));
		assertFalse(GameInfo.CrashCheck(a, b, 0, -1));
		b.pattern = null;
		// With no pattern on either side, CrashCheck is false whatever the margin.
		assertFalse(GameInfo.CrashCheck(a, b, 10, 10));
	}

	@Test
	public void fadeStepsUpToFullAndTintsSprites() {
		List<Object[]> log = new ArrayList<Object[]>();
		Sprite s = sheet(new int[] { 1, 20, 10, 10, 5 });
		s.G = gl(log);
		// A preset texture id lets Bind skip the upload, so the quad reaches the log.
		s.Tex = 7;
		GameObject o = new GameObject();
		o.SetObject(s, 0, 0, 100, 100, 0, 0);
		o.trans = 0.5f;
		g.Fade = 0;
		g.SetFade(1, 0.4f);
		// One step from 0 at rate 0.4 makes the tint's red and blue 0.4; alpha is trans, 0.5.
		g.DoFade();
		o.DrawSprite(g);
		Object[] c = calls(log, "glColor4f").get(0);
		assertEquals(0.4f, (Float) c[1], 1e-5);
		assertEquals(0.4f, (Float) c[3], 1e-5);
		assertEquals(0.5f, (Float) c[4], 1e-5);
		// Three more steps give 0.8, then 1, then stay at 1.
		for (int i = 0; i < 3; i++) g.DoFade();
		assertEquals(1, g.Fade, 0);
	}

	@Test
	public void loadProjectFillsThePatternAndObjectArrays() {
		GL10 gl = StubGL.create();
		Sprite old = sheet(new int[] { 1, 1, 1, 0, 0 });
		old.G = gl;
		old.Tex = 3;
		Sprite[] pats = { null, old, null, null, null };
		GameObject[] objs = new GameObject[600];
		for (int i = 0; i < 100; i++) objs[i] = new GameObject();
		// The asset holds one sheet and 100 objects. The old sheet in slot 1 is released and its
		// slot cleared.
		int n = g.LoadProject(gl, RuntimeEnvironment.getApplication(), "stgmap.prj", pats, objs);
		assertEquals(100, n);
		assertEquals(-1, old.Tex);
		assertEquals("ui.spr", pats[0].Name);
		assertNull(pats[1]);
		for (int i = 0; i < n; i++) {
			assertSame(pats[0], objs[i].pattern);
			assertTrue(objs[i].x2 > objs[i].x1);
		}
		assertEquals(1001, objs[0].type);
		assertTrue(objs[0].CheckPos((int) objs[0].x, (int) objs[0].y));
		assertNull(objs[100]);
		GameObject[] few = new GameObject[10];
		// A ten-slot array takes only the first ten objects.
		assertEquals(10, g.LoadProject(gl, RuntimeEnvironment.getApplication(), "stgmap.prj", pats, few));
		assertNotNull(few[9]);
	}
}
