/*
 * Tests the stage map screen reached from the menu through Host. Drags scroll the map, and the
 * scroll stays inside fixed bounds. A tap hits the map at touch plus scroll, opening a stage's
 * objectives popup or, for a locked stage, a timed notice. Other taps close the popups and leave
 * for the menu or the ready screen.
 */
package com.zaldenia.rsf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import com.zaldenia.rsf.host.Host;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w850dp-h480dp-land")
public class MapTest {
	@Before
	public void clean() {
		Host.clearSaves();
	}

	private static Host map() {
		// Reuses MenuTest's path to the menu, then PLAY.
		Host h = MenuTest.menu();
		h.tap(428, 305);
		assertEquals(7, h.gMain.DoState);
		return h;
	}

	/**
	 * Down, two moves, then up, with frames between them so the game sees a drag and not a tap.
	 */
	private static void drag(Host h, float x0, float y0, float x1, float y1) {
		h.touch(MotionEvent.ACTION_DOWN, x0, y0);
		h.frame();
		h.touch(MotionEvent.ACTION_MOVE, (x0 + x1) / 2, (y0 + y1) / 2);
		h.touch(MotionEvent.ACTION_MOVE, x1, y1);
		h.frame();
		h.touch(MotionEvent.ACTION_UP, x1, y1);
		h.frame();
	}

	private static void assertScroll(Host h, float x, float y) {
		assertEquals(x, h.gMain.gInfo.ScrollX, 0);
		assertEquals(y, h.gMain.gInfo.ScrollY, 0);
	}

	@Test
	public void dragScrollsWithinBoundsAndTapsHitTheWorld() {
		Host h = map();
		// Scroll starts at -100, -100. Moving the finger up-left adds to it: a (-100, -100) move
		// gives 0, 0.
		assertScroll(h, -100, -100);
		drag(h, 500, 420, 400, 320);
		assertScroll(h, 0, 0);
		drag(h, 840, 470, 10, 10);
		assertScroll(h, 830, 460);
		drag(h, 840, 470, 10, 10);
		// A second 830, 460 drag would reach 1660, 920 but stops at 1250, 720; dragging back twice
		// stops at -100, -100.
		assertScroll(h, 1250, 720);
		drag(h, 10, 10, 840, 470);
		drag(h, 10, 10, 840, 470);
		assertScroll(h, -100, -100);
		// A drag opens no popup.
		assertEquals(4096, MenuTest.sub(h));
		drag(h, 500, 420, 400, 320);
		// At scroll 0, 0 the tap at 80, 80 hits the same world point as 180, 180 did at -100,
		// -100.
		h.tap(80, 80);
		assertEquals(4100, MenuTest.sub(h));
	}

	@Test
	public void stagePopupsAndLeavingTheMap() throws Exception {
		Host h = map();
		h.tap(180, 180);
		assertEquals(4100, MenuTest.sub(h));
		h.frames(16);
		// After the popup's 16 frames, taps at 638,142 and 520,330 and back each close the popup
		// without leaving the map.
		h.tap(638, 142);
		assertEquals(4096, MenuTest.sub(h));
		h.tap(180, 180);
		h.tap(520, 330);
		assertEquals(4096, MenuTest.sub(h));
		h.tap(180, 180);
		h.back();
		assertEquals(4096, MenuTest.sub(h));
		assertEquals(7, h.gMain.DoState);

		// A tap on a stage not yet open shows CannotPlayPopup instead of the objectives, and the
		// notice hides after about 2 seconds of real time.
		h.tap(350, 180);
		assertEquals(4096, MenuTest.sub(h));
		assertTrue(h.gMain.ssmMgr.CannotPlayPopup.show);
		Thread.sleep(2050);
		h.frame();
		assertFalse(h.gMain.ssmMgr.CannotPlayPopup.show);

		// The corner button returns to the menu; PLAY, the stage 1 block and PLAY then reach the
		// ready screen for stage 1.
		h.tap(810, 40);
		assertEquals(3, h.gMain.DoState);
		h.tap(428, 305);
		h.tap(180, 180);
		h.tap(350, 330);
		assertEquals(8, h.gMain.DoState);
		assertEquals(1, h.gMain.gsMgr.getSelectedStage());
	}
}
