/*
 * Turns touch samples into button states and draws the button at its own x and y, with no scroll
 * offset. CheckButton refits the hit box from the current frame. It then either tracks a press
 * followed by a release, or toggles a checkbox on each new press. Frame 1 shows the pressed or
 * checked look and frame 0 the idle one. A click stays latched until ResetButton or the next press
 * inside.
 */
package bradeto.engine.lib;

import javax.microedition.khronos.opengles.GL10;

/** A touch button drawn in screen space; click holds a ButtonType state. */
public class ButtonObject extends GameObject {
	public int click = ButtonType.STATE_NON_BUTTON, mx1, my1, mx2, my2;
	public ButtonObject target;
	/**
	 * Push value from the previous call, so a checkbox toggles only on the first sample of a
	 * press. Holding the press, or sliding in from outside while pressed, does not toggle it.
	 */
	private boolean held;

	public void SetButton(Sprite p, int t, int l, float px, float py, int m) {
		SetObject(p, t, l, px, py, m, 0);
		click = ButtonType.STATE_NON_BUTTON;
		scroll = false;
	}

	public void ResetButton() {
		click = ButtonType.STATE_NON_BUTTON;
		frame = 0;
	}

	public void CheckButton(GameInfo g, boolean push, float px, float py) {
		Box();
		boolean in = px >= x1 && px <= x2 && py >= y1 && py <= y2;
		if (type == ButtonType.TYPE_ONE_CLICK) {
			if (push && in) {
				click = ButtonType.STATE_DOWN_BUTTON;
				frame = 1;
			} else if (click == ButtonType.STATE_DOWN_BUTTON) {
				// Releasing inside gives a click, and releasing outside cancels it. Staying
				// pressed but moving outside also cancels: with a box spanning 90..110, pushing at
				// (300,300) gives NON and frame 0.
				click = !push && in ? ButtonType.STATE_CLK_BUTTON : ButtonType.STATE_NON_BUTTON;
				if (click == ButtonType.STATE_NON_BUTTON) frame = 0;
			}
		} else if (type == ButtonType.TYPE_CHECKBOX) {
			if (push && in && !held) {
				click = click == ButtonType.STATE_CHECKED ? ButtonType.STATE_NON_BUTTON : ButtonType.STATE_CHECKED;
				frame = click == ButtonType.STATE_CHECKED ? 1 : 0;
			}
			held = push;
		}
	}

	public void DrawSprite(GL10 gl, int mode, GameInfo g, ButtonObject parent) {
		int[] f = Box();
		// Progress types draw only the left energy/100 of the frame, clamped to 0..1, so energy 30
		// draws 30% of its width.
		float fill = type >= ButtonType.TYPE_PROGRESS && type <= ButtonType.TYPE_PROGRESS_DOWN ? Math.max(0, Math.min(1, energy / 100)) : 1;
		if (show && f != null) pattern.Draw(g, x, y, f, fill, scalex, scaley, angle, flip, trans, effect);
	}
}
