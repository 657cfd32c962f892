/*
 * Robolectric tests of Project loading from a file path and from assets, with and without a
 * caller's sheets. A small project is written byte by byte to a temp file so every field can be
 * checked. The bundled asset is then loaded to check object counts, sheet sharing, attribute
 * lookups and layer drawing through the recording GL.
 */
package bradeto.engine.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.zaldenia.rsf.host.StubGL;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ProjectTest {
	private final Context ctx = RuntimeEnvironment.getApplication();
	private final GL10 gl = StubGL.create();

	/** 16x8 tiles, a 3x2 map, sheet ui.spr, layer 0 with one object, layer 1 with two, attrs 1..6. */
	private static String smallPrj() throws Exception {
		ByteBuffer b = ByteBuffer.allocate(400).order(ByteOrder.LITTLE_ENDIAN);
		// Little-endian ints: tile size 16x8, map size 3x2, and one sheet whose name is padded to
		// 20 bytes, followed by the layer count.
		b.putInt(16).putInt(8).putInt(3).putInt(2).putInt(1).put("ui.spr".getBytes()).put(new byte[14]).putInt(2);
		// Each object takes fourteen ints. By the asserts below, index 1 is type, 3 and 4 are x
		// and y, 5 is motion and 6 is frame. Index 7 is speed in hundredths, 8 is effect, 9 is
		// trans in hundredths and 10 is energy. Indices 11 and 12 are the scales in hundredths,
		// and 13 is show.
		int[][][] layers = { { { 0, 1001, 0, 40, 50, 7, 1, 150, 1, 70, 30, 200, 50, 1 } },
				{ { 0, 5, 1, 200, 60, 9, 0, 100, 0, 100, 0, 100, 100, 0 }, { 0, 6, 1, 300, 70, 13, 0, 100, 0, 100, 0, 100, 100, 1 } } };
		for (int[][] l : layers) {
			b.putInt(l.length);
			for (int[] o : l) for (int v : o) b.putInt(v);
		}
		// The last six bytes are the 3x2 attribute grid, values 1..6 in row-major order.
		b.put(new byte[10]).put(new byte[] { 1, 2, 3, 4, 5, 6 });
		File f = File.createTempFile("small", ".prj");
		f.deleteOnExit();
		Files.write(f.toPath(), Arrays.copyOf(b.array(), b.position()));
		return f.getPath();
	}

	private static void assertAttrs(Project p) {
		// GetAttr(x, y) reads x + y * 3. (1,0) is the second byte, 2, and (2,1) is the sixth, 6.
		// Cells outside the grid give 0.
		assertEquals(2, p.GetAttr(1, 0));
		assertEquals(6, p.GetAttr(2, 1));
		assertEquals(0, p.GetAttr(3, 0));
		assertEquals(0, p.GetAttr(0, -1));
	}

	@Test
	public void loadProjectFromSdReadsLayersObjectsAndAttributes() throws Exception {
		String path = smallPrj();
		Project p = new Project();
		p.LoadProjectFromSD(gl, ctx, path);
		// Scroll limits are map size times tile size: 3 * 16 = 48 and 2 * 8 = 16.
		assertEquals(48, p.MapScrollX);
		assertEquals(16, p.MapScrollY);
		assertEquals("ui.spr", p.MapSprite[0].Name);
		assertEquals(2, p.MapSprite[0].Count(7));
		assertEquals(1, p.GetMap(0).size());
		assertEquals(2, p.GetMap(1).size());
		GameObject o = p.GetMap(0).get(0);
		assertSame(p.MapSprite[0], o.pattern);
		assertEquals(1001, o.type);
		assertEquals(40, o.x, 0);
		assertEquals(50, o.oy, 0);
		assertEquals(7, o.motion);
		assertEquals(1, o.frame, 0);
		assertEquals(1.5f, o.speed, 1e-5);
		assertEquals(EffectType.LIGHTEN, o.effect);
		assertEquals(0.7f, o.trans, 1e-5);
		assertEquals(30, o.energy, 0);
		assertEquals(2f, o.scalex, 1e-5);
		assertEquals(0.5f, o.scaley, 1e-5);
		assertTrue(o.show);
		assertFalse(p.GetMap(1).get(0).show);
		assertEquals(13, p.GetMap(1).get(1).motion);
		assertAttrs(p);

		Sprite other = new Sprite(), ui = new Sprite();
		other.Name = "x.spr";
		ui.Name = "ui.spr";
		Project q = new Project();
		// Handed-in sheets are matched by Name, not position, so ui.spr at index 1 is the one
		// used.
		q.LoadProjectFromSD(gl, ctx, new Sprite[] { other, ui }, path);
		assertSame(ui, q.GetMap(1).get(1).pattern);
		assertEquals(300, q.GetMap(1).get(1).x, 0);
		assertAttrs(q);
	}

	@Test
	public void loadProjectFromAssetsAndDrawALayer() {
		List<Object[]> log = new ArrayList<Object[]>();
		Project p = new Project();
		p.LoadProject(EngineTest.gl(log), ctx, "stgmap.prj");
		assertEquals(34, p.MapWidth);
		assertEquals("ui.spr", p.MapSprite[0].Name);
		assertEquals(100, p.GetMap(0).size());

		Sprite ui = p.MapSprite[0];
		Project q = new Project();
		q.LoadProject(gl, ctx, new Sprite[] { ui }, "stgmap.prj");
		// a second load leaves the handed-in sheet to its owner, which draws with it below
		q.LoadProject(gl, ctx, new Sprite[] { ui }, "stgmap.prj");
		for (GameObject o : q.GetMap(0)) assertSame(ui, o.pattern);
		assertEquals(p.GetAttr(5, 3), q.GetAttr(5, 3));

		GameInfo g = new GameInfo(850, 480);
		g.ScrollX = 50;
		GameObject first = p.GetMap(0).get(0);
		// Hiding one of the 100 objects leaves 99 quads.
		p.GetMap(0).get(1).show = false;
		p.DrawObjectLayer(g, 0);
		assertEquals(99, EngineTest.calls(log, "glDrawArrays").size());
		float[] v = (float[]) EngineTest.calls(log, "glVertexPointer").get(0)[4];
		int[] f = ui.Clamp(first.motion, 0);
		// The min over the first two vertices' x is the left edge: x minus ScrollX 50 minus the
		// hot spot. The min over vertices one and three is the top, with ScrollY 0.
		assertEquals(first.x - 50 - f[4], Math.min(v[0], v[2]), 1e-3);
		assertEquals(first.y - f[5], Math.min(v[1], v[5]), 1e-3);
	}
}
