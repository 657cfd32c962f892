/*
 * Tests the activity's main-looper handler by sending message codes to Rsf.MainHandler and running
 * the looper. Messages raise the upgrade, rate and exit dialogs, place or remove the banner, show
 * or load the full-screen ad, show the leaderboard and submit the score, and open the privacy and
 * store pages. Each test checks the dialogs, the started intents, the static ad objects and the
 * saved player set.
 */
package com.zaldenia.rsf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.google.android.gms.games.Games;
import com.zaldenia.rsf.constdata.ConstMsg;
import com.zaldenia.rsf.host.Host;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w850dp-h480dp-land")
public class RsfTest {
	private Host host;

	@Before
	public void setUp() {
		Host.clearSaves();
		host = new Host();
		// Runs the main looper once so the start-up messages are handled before each test.
		idle();
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Posts an empty message to the static handler and runs the looper, so its effect is visible
	 * on return.
	 */
	private static void send(int what) {
		Rsf.MainHandler.sendEmptyMessage(what);
		idle();
	}

	private AlertDialog dialog(int what, int message) {
		send(what);
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(d.isShowing());
		assertEquals(host.rsf.getString(message), shadowOf(d).getMessage().toString());
		return d;
	}

	private static void click(AlertDialog d, int which) {
		d.getButton(which).performClick();
		idle();
	}

	private void assertOpened(String uri) {
		Intent i = shadowOf(host.rsf).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, i.getAction());
		assertEquals(uri, i.getDataString());
	}

	@Test
	public void dialogs() throws Exception {
		// The negative button clears the upgrade flag and opens nothing; the positive one opens
		// the store page.
		Rsf.bUpgradeApplication = true;
		AlertDialog d = dialog(36886, R.string.upgrade_question);
		click(d, DialogInterface.BUTTON_NEGATIVE);
		assertFalse(d.isShowing());
		assertFalse(Rsf.bUpgradeApplication);
		assertNull(shadowOf(host.rsf).getNextStartedActivity());
		click(dialog(36886, R.string.upgrade_question), DialogInterface.BUTTON_POSITIVE);
		assertOpened("market://details?id=com.zaldenia.rsf");

		// Only the positive rate button opens the store page and marks rated.
		click(dialog(36888, R.string.rate_app_cont), DialogInterface.BUTTON_NEGATIVE);
		assertNull(shadowOf(host.rsf).getNextStartedActivity());
		click(dialog(36888, R.string.rate_app_cont), DialogInterface.BUTTON_POSITIVE);
		assertOpened("market://details?id=com.zaldenia.rsf");
		// "rated" is kept where the stage map reads it (player set), not in the stat data
		assertEquals(1, host.gMain.gdMgr.getPlayerSetDataIndexValue(19));
		assertEquals(0, host.gMain.gdMgr.getStatDataIndexValue(19));
		assertEquals(1, Host.saved("rsf_set.dat")[19]);

		// The negative exit button keeps the activity running; the positive one finishes it.
		d = dialog(ConstMsg.MH_MSG_EXIT, R.string.exit_question);
		click(d, DialogInterface.BUTTON_NEGATIVE);
		assertFalse(d.isShowing());
		assertFalse(host.rsf.isFinishing());
		click(dialog(ConstMsg.MH_MSG_EXIT, R.string.exit_question), DialogInterface.BUTTON_POSITIVE);
		assertTrue(host.rsf.isFinishing());
	}

	@Test
	public void bannerPositionsAndInterstitial() {
		// Each banner code paired with the gravity it should give the banner.
		int[][] pos = { { 36866, Gravity.TOP | Gravity.CENTER_HORIZONTAL }, { 36867, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL },
				{ 36880, Gravity.TOP | Gravity.LEFT }, { 36881, Gravity.TOP | Gravity.RIGHT },
				{ 36882, Gravity.BOTTOM | Gravity.LEFT }, { 36883, Gravity.BOTTOM | Gravity.RIGHT } };
		// Each message re-adds the banner as the layout's second child with that gravity.
		for (int[] p : pos) {
			send(p[0]);
			assertSame(Rsf.frameLayout, Rsf.adView.getParent());
			assertEquals(2, Rsf.frameLayout.getChildCount());
			assertEquals(p[1], ((FrameLayout.LayoutParams) Rsf.adView.getLayoutParams()).gravity);
		}
		// This message takes the banner out of the layout.
		send(36884);
		assertNull(Rsf.adView.getParent());
		// with ads off no banner was made, and taking it down does nothing
		Rsf.bUseAd = false;
		Rsf.frameLayout = null;
		try {
			host = new Host();
			idle();
			send(36884);
		} finally {
			Rsf.bUseAd = true;
		}

		// One show per load: a second show before MH_MSG_LOAD_FULL_AD adds nothing, and after
		// loading it counts again.
		int shown = Rsf.interstitial.showCount;
		send(ConstMsg.MH_MSG_SHOW_FULL_AD);
		assertEquals(shown + 1, Rsf.interstitial.showCount);
		send(ConstMsg.MH_MSG_SHOW_FULL_AD);
		assertEquals(shown + 1, Rsf.interstitial.showCount);
		send(ConstMsg.MH_MSG_LOAD_FULL_AD);
		assertTrue(Rsf.interstitial.isLoaded());
		send(ConstMsg.MH_MSG_SHOW_FULL_AD);
		assertEquals(shown + 2, Rsf.interstitial.showCount);
	}

	@Test
	public void leaderboardNeedsSignInAndPagesOpen() {
		int submits = Games.Leaderboards.submitCount;
		// Before sign-in, show and submit start nothing and submit nothing.
		send(ConstMsg.MH_MSG_SHOW_LEADERBOARD);
		send(ConstMsg.MH_MSG_SAVE_TOTAL_SCORE);
		assertNull(shadowOf(host.rsf).getNextStartedActivity());
		assertEquals(submits, Games.Leaderboards.submitCount);

		// After sign-in the view intent carries the total-score leaderboard id. One submit sends
		// the current score to that board.
		host.rsf.onSignInSucceeded();
		send(ConstMsg.MH_MSG_SHOW_LEADERBOARD);
		send(ConstMsg.MH_MSG_SAVE_TOTAL_SCORE);
		String id = host.rsf.getString(R.string.leaderboard_total_score);
		ShadowActivity.IntentForResult r = shadowOf(host.rsf).getNextStartedActivityForResult();
		assertEquals(Games.LeaderboardsApi.ACTION_VIEW, r.intent.getAction());
		assertEquals(id, r.intent.getStringExtra(Games.LeaderboardsApi.EXTRA_ID));
		assertEquals(submits + 1, Games.Leaderboards.submitCount);
		assertEquals(id, Games.Leaderboards.lastLeaderboardId);
		assertEquals(host.gMain.gsMgr.getScore(), Games.Leaderboards.lastScore);

		// Message 36896 opens the privacy page and MH_MSG_UPGRADE_PAGE the store page.
		send(36896);
		assertOpened("http://appmaker.example/Privacy-Policy/");
		send(ConstMsg.MH_MSG_UPGRADE_PAGE);
		assertOpened("market://details?id=com.zaldenia.rsf");
	}
}
