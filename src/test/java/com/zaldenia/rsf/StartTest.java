/*
 * Checks that a new Host starts on the intro (state 1) and moves to the title (state 2) within
 * 10000 frames. Once it arrives, gsMgr reports the title state as well.
 */
package com.zaldenia.rsf;

import static org.junit.Assert.assertEquals;

import com.zaldenia.rsf.host.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w850dp-h480dp-land")
public class StartTest {
	@Test
	public void startShowsTheIntroThenTheTitle() {
		Host host = new Host();
		assertEquals(1, host.gMain.DoState);
		host.until(2, 10000);
		assertEquals(2, host.gMain.gsMgr.getCurrentGameState());
	}
}
