/*
 * Holds screen-wide state that the drawing code reads. Sprite.Draw adds the quake offset and tints
 * by Fade, GameObject subtracts the scroll, and the renderer builds its projection from ScreenX
 * and ScreenY. Fade rises toward 1 only while DoFade runs in mode 1. LoadProject swaps in a
 * project's sheets and flattens its layers into the caller's object array.
 */
package bradeto.engine.lib;

import android.content.Context;

import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

/** Shared screen state: layout size, touch scale, scroll, quake and fade. */
public class GameInfo {
	public static Font font;
	public int ScreenX, ScreenY, ScreenXsize, ScreenYsize;
	public float ScalePx = 1, ScalePy = 1, ScrollX, ScrollY, QuakeX, QuakeY, Fade = 1;
	public TileMap TileData = new TileMap();
	private int fadeMode;
	private float fadeRate;

	public GameInfo(int w, int h) {
		ScreenX = ScreenXsize = w;
		ScreenY = ScreenYsize = h;
	}

	/**
	 * Ratio of actual to layout size. The constructor makes both equal, so the scales start at 1;
	 * ScreenX 1700 over 850 gives 2.
	 */
	public void SetScale() {
		ScalePx = (float) ScreenX / ScreenXsize;
		ScalePy = (float) ScreenY / ScreenYsize;
	}

	public void SetFade(int mode, float rate) {
		fadeMode = mode;
		fadeRate = rate;
	}

	/**
	 * Example: from 0 at rate 0.4 the steps give 0.4, then 0.8, then 1. At 1 the mode drops to 0,
	 * and later calls do nothing until SetFade(1, ...) is called again.
	 */
	public void DoFade() {
		if (fadeMode != 1) return;
		Fade = Math.min(1, Fade + fadeRate);
		if (Fade >= 1) fadeMode = 0;
	}

	public int LoadProject(GL10 gl, Context c, String fname, Sprite[] pats, GameObject[] objs) {
		// Each old sheet is released first, which queues its texture for deletion. Every slot is
		// cleared, so slots the project does not fill end up null.
		for (int i = 0; i < pats.length; i++) {
			if (pats[i] != null) pats[i].Release();
			pats[i] = null;
		}
		Project p = new Project();
		p.LoadProject(gl, c, fname);
		for (int i = 0; p.MapSprite != null && i < p.MapSprite.length && i < pats.length; i++) pats[i] = p.MapSprite[i];
		int n = 0;
		// Objects are taken layer by layer in order, and those past objs.length are skipped.
		// Entries after the returned count keep whatever they held before.
		if (p.MapData != null)
			for (ArrayList<GameObject> layer : p.MapData)
				for (GameObject o : layer)
					if (n < objs.length) {
						o.Box();
						objs[n++] = o;
					}
		return n;
	}

	public static boolean CrashCheck(GameObject a, GameObject b, int mx, int my) {
		if (a.pattern == null || b.pattern == null) return false;
		a.Box();
		b.Box();
		// The comparisons are strict, so boxes that only touch do not collide. A positive margin
		// widens both boxes and a negative one shrinks them. Example: 95..115 against 120..140
		// misses, but margin 3 gives 92..118 against 117..143, which overlap.
		return a.x1 - mx < b.x2 + mx && b.x1 - mx < a.x2 + mx && a.y1 - my < b.y2 + my && b.y1 - my < a.y2 + my;
	}
}
