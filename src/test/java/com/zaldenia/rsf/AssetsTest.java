/*
 * Checks the packaged sprite sheets and the stage tables against what the game reads. The first
 * test loads each required sheet through Sprite with a stub GL, then reads its private frame table
 * and texture size by reflection. It checks the motion count, the texture size and the frame
 * bounds, and that each listed motion has enough frames. The second test checks the stage and
 * mission rows against the stage blocks on map 0 of the stage-map project.
 */
package com.zaldenia.rsf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import bradeto.engine.lib.GameObject;
import bradeto.engine.lib.Project;
import bradeto.engine.lib.Sprite;

import com.zaldenia.rsf.constdata.ConstMissionData;
import com.zaldenia.rsf.constdata.ConstStageData;
import com.zaldenia.rsf.host.StubGL;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AssetsTest {
	/**
	 * Robolectric's application context, used to open the asset files.
	 */
	private final Context ctx = RuntimeEnvironment.getApplication();

	/** sheet, motion count, then motion:frames pairs the code needs at least. */
	private static final String[] NEEDS = {
			"hero 10 2:11 3:3 4:2 5:4 6:3 7:2 8:3 9:2",
			"ui 40 1:2 2:2 3:2 4:2 38:2 5:2 6:2 7:2 8:2 18:2 19:2 20:2 21:2 24:2 25:2 26:2 28:2 30:11 31:2 32:6 33:2 34:2 35:2 36:2 37:2 39:2",
			"num 8 0:4 1:10 2:10 4:10 6:10 7:10", "item 8 6:2 7:13", "effect 14 4:2", "txt 54 52:2",
			"ground 7 0:3 1:3 2:3 3:3 4:3 5:3 6:3", "monster 5", "boss01 7", "boss02 9", "pset 8 5:2 6:2",
			"intro 1 0:10", "gray 1 0:10", "menubg 1 0:10", "mapbg 1 0:10", "subg 1 0:10",
			"help01 1 0:10", "help02 1 0:10", "help03 1 0:10", "help04 1 0:10", "help05 1 0:10", "help06 1 0:10" };

	/**
	 * Reads a private Sprite field by reflection, since the test checks the loaded frame table and
	 * texture size without any getter.
	 */
	private static Object field(Sprite s, String name) throws Exception {
		Field f = Sprite.class.getDeclaredField(name);
		f.setAccessible(true);
		return f.get(s);
	}

	@Test
	public void sheetsHoldTheMotionsAndFramesTheCodeUses() throws Exception {
		// Copied into an ArrayList because Arrays.asList is fixed-size and the background sheets
		// are appended below.
		List<String> needs = new ArrayList<String>(java.util.Arrays.asList(NEEDS));
		// Each stage whose first column is above zero also needs its background sheet, for example
		// 3 gives "bg03 1 0:10". The contains check adds each sheet once when several stages share
		// a background.
		for (int[] row : ConstStageData.info) if (row[0] > 0 && !needs.contains(String.format("bg%02d 1 0:10", row[0]))) needs.add(String.format("bg%02d 1 0:10", row[0]));
		for (String need : needs) {
			// Tokens are sheet name, exact motion count, then "motion:minFrames" pairs; "hero 10
			// 2:11" means hero.spr has exactly 10 motions and motion 2 has at least 11 frames.
			String[] p = need.split(" ");
			Sprite s = new Sprite();
			s.LoadSprite(StubGL.create(), ctx, p[0] + ".spr");
			// Indexed as [motion][frame][x, y, width, height].
			int[][][] fr = (int[][][]) field(s, "Frames");
			int w = (Integer) field(s, "TexW"), h = (Integer) field(s, "TexH");
			assertEquals(p[0], Integer.parseInt(p[1]), fr.length);
			// A side above 1 with exactly one bit set is a power of two: 512 passes, 500 and 1
			// fail.
			assertTrue(p[0] + " image", w > 1 && h > 1 && Integer.bitCount(w) == 1 && Integer.bitCount(h) == 1);
			for (int m = 0; m < fr.length; m++) {
				assertTrue(p[0] + " motion " + m, fr[m].length > 0);
				// Each frame rectangle must lie wholly inside the texture; x 500 with width 20 on
				// a 512-wide sheet fails.
				for (int[] f : fr[m]) assertTrue(p[0] + " motion " + m, f[0] >= 0 && f[1] >= 0 && f[0] + f[2] <= w && f[1] + f[3] <= h);
			}
			// Lists with no pairs, such as "monster 5", only check the motion count and bounds
			// above.
			for (int i = 2; i < p.length; i++) {
				String[] mf = p[i].split(":");
				assertTrue(need, fr[Integer.parseInt(mf[0])].length >= Integer.parseInt(mf[1]));
			}
			// Frees the sheet before the next one is loaded.
			s.Release();
		}
	}

	@Test
	public void stageAndMissionRowsHoldWhatTheGameReads() {
		// Both tables hold one row per stage from 0 to 100.
		int[][] st = ConstStageData.info, mi = ConstMissionData.object;
		assertEquals(101, st.length);
		assertEquals(101, mi.length);
		Project p = new Project();
		p.LoadProject(StubGL.create(), ctx, "stgmap.prj");
		GameObject[] block = new GameObject[101];
		// Map objects typed 1001 to 1499 are stage blocks. A block's stage number is its type
		// minus 1000, so type 1050 fills block[50].
		for (GameObject o : p.GetMap(0)) if (o.type > 1000 && o.type < 1500) {
			// Rejects types past 1100, which would overflow the 101-slot array, and any stage with
			// two blocks.
			assertTrue("block " + o.type, o.type <= 1100 && block[o.type - 1000] == null);
			block[o.type - 1000] = o;
		}
		for (int s = 0; s <= 100; s++) {
			int[] r = st[s], m = mi[s];
			String at = "stage " + s;
			assertEquals(at, 8, r.length);
			assertEquals(at, 9, m.length);
			// Range checks on the columns the game reads: column 1 runs from 0 to 6 and column 7
			// from 0 to 15.
			assertTrue(at, r[0] >= 0 && r[1] >= 0 && r[1] <= 6 && r[2] > 0 && r[3] > 0 && r[7] >= 0 && r[7] <= 15);
			for (int c = 4; c <= 6; c++) assertTrue(at, r[c] >= 0 && r[c] <= 100);
			// Row 0 gets only the size and range checks; it has no mission type or block.
			if (s == 0) continue;
			// Mission types 18 to 22 are not allowed.
			assertTrue(at, m[8] >= 1 && m[8] <= 17 || m[8] >= 23 && m[8] <= 28);
			// Mission type 8 may only appear where column 7 is nonzero.
			assertTrue(at + " boss mission", m[8] != 8 || r[7] > 0);
			// A block's motion follows column 7: 8 when it is nonzero, 7 when it is zero.
			assertTrue(at + " block", block[s] != null && block[s].motion == (r[7] > 0 ? 8 : 7));
		}
	}
}
