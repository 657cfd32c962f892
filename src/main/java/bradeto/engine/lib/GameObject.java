/*
 * Positions one frame of a sprite sheet and keeps an axis-aligned hit box (x1..y2) in step with
 * position, scale and flip. Methods that change that state call Box, so hit tests and CrashCheck
 * see the current frame. Drawing passes the same frame to Sprite.Draw and subtracts the GameInfo
 * scroll only when scroll is set. Frame is a float so animation can advance by fractions; it is
 * truncated to an index when looked up.
 */
package bradeto.engine.lib;

/** One frame of a Sprite drawn with its hot spot at (x,y), in world units when scroll is set. */
public class GameObject {
	public Sprite pattern;
	public int type, layer, motion, effect, direct, jump, attack, current, crash, move;
	public float x, y, ox, oy, frame, speed, trans = 1, energy, scalex = 1, scaley = 1, power, angle, x1, y1, x2, y2;
	public boolean show, dead, scroll = true, flip;
	public long atimer;

	public void SetObject(Sprite p, int t, float l, float px, float py, int m, int f) {
		pattern = p;
		type = t;
		layer = (int) l;
		x = ox = px;
		y = oy = py;
		motion = m;
		frame = f;
		show = true;
		dead = false;
		Box();
	}

	/**
	 * Frame entries are {srcX, srcY, w, h, hotX, hotY}. Edges are measured from the hot spot and
	 * scaled, flip mirrors them, and min/max keeps the box ordered under negative scales. Example:
	 * w 20, h 10 and hot spot (5,10) at (100,100) give x 95..115 and y 90..100; flipped, x becomes
	 * 85..105. With no frame the box collapses to the point (x,y).
	 */
	int[] Box() {
		int[] f = pattern == null ? null : pattern.Clamp(motion, (int) frame);
		if (f == null) {
			x1 = x2 = x;
			y1 = y2 = y;
			return null;
		}
		float l = -f[4] * scalex, r = (f[2] - f[4]) * scalex, t = -f[5] * scaley, b = (f[3] - f[5]) * scaley;
		if (flip) {
			float k = l;
			l = -r;
			r = -k;
		}
		x1 = x + Math.min(l, r);
		x2 = x + Math.max(l, r);
		y1 = y + Math.min(t, b);
		y2 = y + Math.max(t, b);
		return f;
	}

	public void DrawSprite(GameInfo g) {
		int[] f = Box();
		if (show && f != null)
			pattern.Draw(g, scroll ? x - g.ScrollX : x, scroll ? y - g.ScrollY : y, f, 1, scalex, scaley, angle, flip, trans, effect);
	}

	private int Frames() {
		return pattern == null ? 0 : pattern.Count(motion);
	}

	/**
	 * Clamps at the last frame; with no frames the cap is 0.
	 */
	public void AddFrame(float step) {
		frame = Math.min(frame + step, Math.max(0, Frames() - 1));
	}

	/**
	 * Wraps in both directions: with 4 frames, 3 + 1.5 gives 0.5, and 0.5 - 1 gives 3.5.
	 */
	public void AddFrameLoop(float step) {
		int n = Frames();
		frame += step;
		if (n > 0) {
			frame %= n;
			if (frame < 0) frame += n;
		}
	}

	/**
	 * True from the last index on, so a one-frame motion is always at its end.
	 */
	public boolean EndFrame() {
		return frame >= Frames() - 1;
	}

	/**
	 * Edges are inclusive here, unlike the strict test in CrashCheck.
	 */
	public boolean CheckPos(int px, int py) {
		Box();
		return px >= x1 && px <= x2 && py >= y1 && py <= y2;
	}

	public void SetZoom(GameInfo g, float sx, float sy) {
		scalex = sx;
		scaley = sy;
		Box();
	}

	public void Zoom(GameInfo g, float dx, float dy) {
		SetZoom(g, scalex + dx, scaley + dy);
	}

	/**
	 * 0 degrees moves along +x and 90 degrees along +y.
	 */
	public void MovebyAngle(GameInfo g, float deg, float dist) {
		double d = Math.toRadians(deg);
		x += (float) (Math.cos(d) * dist);
		y += (float) (Math.sin(d) * dist);
		Box();
	}
}
