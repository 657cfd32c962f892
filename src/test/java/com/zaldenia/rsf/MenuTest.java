/*
 * Tests the title and the menu screens through Host taps and Robolectric shadows. The title's
 * buttons exit (through a confirm dialog), open the privacy page and start the game. The menu
 * leads to the map, the leaderboard, upgrade, setting, option and help screens, each checked for
 * its sub-state, its in-memory data and the bytes it saves. The static title, menu and sub helpers
 * are shared with MapTest.
 */
package com.zaldenia.rsf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import com.google.android.gms.games.Games;
import com.zaldenia.rsf.host.Host;

import java.io.FileInputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w850dp-h480dp-land")
public class MenuTest {
	@Before
	public void clean() {
		Host.clearSaves();
	}

	static Host title() {
		Host h = new Host();
		// The intro must end on the title (state 2) within 10000 frames.
		h.until(2, 10000);
		return h;
	}

	static Host menu() {
		Host h = title();
		h.tap(720, 380);
		assertEquals(3, h.gMain.DoState);
		return h;
	}

	/**
	 * Sub-states checked here: 4096 menu or map base, 4097 upgrade, 4098 setting, 4099 option,
	 * 4101 help.
	 */
	static int sub(Host h) {
		return h.gMain.gsMgr.getCurrentSubState();
	}

	/**
	 * Takes the dialog most recently shown and checks it asks the exit question.
	 */
	private static AlertDialog exitDialog(Host h) {
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(d.isShowing());
		assertEquals(h.rsf.getString(R.string.exit_question), shadowOf(d).getMessage().toString());
		return d;
	}

	@Test
	public void titleExitPrivacyBackAndStart() {
		Host h = title();
		h.tap(110, 380);
		AlertDialog d = exitDialog(h);
		d.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		// Lets the dismissal run on the main looper before it is checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(d.isShowing());

		h.tap(425, 400);
		Intent i = shadowOf(h.rsf).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, i.getAction());
		assertEquals("http://appmaker.example/Privacy-Policy/", i.getDataString());

		h.back();
		// Back on the title raises a new exit dialog and stays on the title.
		assertNotSame(d, exitDialog(h));
		assertEquals(2, h.gMain.DoState);

		h.tap(720, 380);
		assertEquals(3, h.gMain.DoState);
		assertEquals(4096, sub(h));
	}

	@Test
	public void menuPlayRankCloseAndBack() {
		Host h = menu();
		h.tap(428, 305);
		assertEquals(7, h.gMain.DoState);
		h.back();
		assertEquals(3, h.gMain.DoState);

		h.tap(712, 217);
		// Before sign-in the rank button starts nothing; after it, it opens the leaderboard view.
		assertNull(shadowOf(h.rsf).getNextStartedActivityForResult());
		h.rsf.onSignInSucceeded();
		h.tap(712, 217);
		assertEquals(Games.LeaderboardsApi.ACTION_VIEW, shadowOf(h.rsf).getNextStartedActivityForResult().intent.getAction());

		h.tap(810, 40);
		assertEquals(2, h.gMain.DoState);
		h.tap(720, 380);
		// Back from the menu returns to the title.
		h.back();
		assertEquals(2, h.gMain.DoState);
	}

	/**
	 * Taps the buy button and checks the popup's text motion, 36 to 39 in this test.
	 */
	private static void buy(Host h, int popupMotion) {
		h.tap(200, 390);
		assertEquals(popupMotion, h.gMain.uiSetClassObj.txtObj[4].motion);
	}

	private static int savedGold(Host h) throws Exception {
		FileInputStream in = h.rsf.openFileInput("rsf_gold.dat");
		// The file is small, so available() gives its whole length.
		byte[] b = new byte[in.available()];
		in.read(b);
		in.close();
		return Integer.parseInt(new String(b));
	}

	@Test
	public void upgradeBuysSkillsThenSettingEquipsThem() throws Exception {
		Host h = title();
		// Saved gold before START, as the menu reads it when opened.
		h.gMain.gdMgr.saveTotalGold(1900);
		h.tap(720, 380);
		h.tap(125, 280);
		assertEquals(4097, sub(h));
		// The screen takes 16 frames before it takes taps.
		h.frames(16);
		buy(h, 37);
		h.tap(385, 100);
		// Row y 100 goes from level 1 to 5 in four buys; a fifth buy gives popup 38 and no level.
		for (int lv = 2; lv <= 5; lv++) {
			buy(h, 39);
			assertEquals(lv, h.gMain.gdMgr.getStatDataIndexValue(0));
		}
		buy(h, 38);
		h.tap(385, 188);
		buy(h, 39);
		h.tap(385, 276);
		buy(h, 39);
		// 1900 gold less 1800 spent leaves 100.
		assertEquals(100, h.gMain.gsMgr.getGold());
		// Columns are 88 px apart, so this is the fifth column, x 737. It gives popup 36, and gold
		// and stat[14] stay unchanged.
		h.tap(385 + 88 * 4, 276);
		buy(h, 36);
		assertEquals(100, savedGold(h));
		byte[] stat = Host.saved("rsf_stat.dat");
		assertEquals(5, stat[0]);
		assertEquals(1, stat[5]);
		assertEquals(1, stat[10]);
		assertEquals(0, stat[14]);

		h.tap(810, 45);
		assertEquals(4096, sub(h));
		h.tap(125, 350);
		assertEquals(4098, sub(h));
		h.frames(16);
		// The taps at x 144 leave the attack skill at 0; the ones at x 58 equip skill 5 and magic
		// 10, saved as set[0] and set[1].
		h.tap(144, 100);
		h.tap(144, 260);
		assertEquals(0, h.gMain.heroClassObj.getEquipAttackSkillId());
		h.tap(58, 100);
		h.tap(58, 260);
		assertEquals(5, h.gMain.heroClassObj.getEquipAttackSkillId());
		assertEquals(10, h.gMain.heroClassObj.getEquipMagicSkillId());
		byte[] set = Host.saved("rsf_set.dat");
		assertEquals(5, set[0]);
		assertEquals(10, set[1]);
		h.back();
		assertEquals(4096, sub(h));
		assertEquals(3, h.gMain.DoState);
	}

	@Test
	public void optionTogglesAndHelpPages() throws Exception {
		// Reset because MUSIC_ID is static and would keep another test's track.
		Rsf.MUSIC_ID = 0;
		Host h = menu();
		h.tap(712, 85);
		assertEquals(4099, sub(h));
		// Each toggle flips once from fresh saves, turning music, sound and vibration on; a second
		// tap turns sound off again.
		h.tap(530, 155);
		h.tap(530, 225);
		h.tap(530, 300);
		assertTrue(h.gMain.effectMgr.getMusicState());
		assertTrue(h.gMain.effectMgr.getSoundState());
		assertTrue(h.gMain.effectMgr.getVibeState());
		h.tap(530, 225);
		assertFalse(h.gMain.effectMgr.getSoundState());
		byte[] set = Host.saved("rsf_set.dat");
		// Set bytes 2 to 4 hold music, sound and vibration.
		assertEquals(1, set[2]);
		assertEquals(0, set[3]);
		assertEquals(1, set[4]);
		assertEquals(0, Rsf.MUSIC_ID);
		// a player that can't be made leaves the menu silent, not crashed
		ShadowMediaPlayer.setMediaInfoProvider(ds -> null);
		h.tap(810, 45);
		assertEquals(4096, sub(h));
		// Leaving the option screen sets the menu track as MUSIC_ID even though its player cannot
		// be made.
		assertEquals(R.raw.bg_menu, Rsf.MUSIC_ID);

		h.tap(712, 332);
		assertEquals(4101, sub(h));
		assertEquals(1, h.gMain.gsMgr.getHelpScreenId());
		// Help pages wrap: previous from page 1 gives 6, and next twice from 6 gives 2.
		h.tap(120, 430);
		assertEquals(6, h.gMain.gsMgr.getHelpScreenId());
		h.tap(730, 430);
		h.tap(730, 430);
		assertEquals(2, h.gMain.gsMgr.getHelpScreenId());
		h.tap(810, 45);
		assertEquals(4096, sub(h));
		assertEquals(3, h.gMain.DoState);
	}
}
