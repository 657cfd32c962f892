/*
 * Checks the upgrade flag Rsf.bUpgradeApplication against a version page served on loopback. Each
 * test points the rsf.version.url property at that page, runs the version check, and reads the
 * flag. The last test also drives the game to the main menu and expects the upgrade question
 * dialog. tearDown restores the property and stops the server so that later tests see neither.
 */
package com.zaldenia.rsf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;
import com.zaldenia.rsf.host.Host;
import com.zaldenia.rsf.host.VersionPage;
import com.zaldenia.rsf.network.UpgradeMgr;

import java.net.ServerSocket;
import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w850dp-h480dp-land")
public class UpgradeTest {
	private HttpServer page;
	/**
	 * Read when the instance is built, before any test changes the property, so tearDown can put
	 * back what was there.
	 */
	private final String url = System.getProperty("rsf.version.url");

	@After
	public void tearDown() {
		// System.setProperty throws on a null value, so a property that was absent is cleared
		// instead.
		if (url == null) System.clearProperty("rsf.version.url");
		else System.setProperty("rsf.version.url", url);
		if (page != null) page.stop(0);
	}

	private void serve(String code) throws Exception {
		if (page != null) page.stop(0);
		// Port 0 lets the system pick a free port, and the URL reads it back.
		page = VersionPage.start(code, 0);
		System.setProperty("rsf.version.url", "http://127.0.0.1:" + page.getAddress().getPort() + "/");
	}

	/**
	 * Seeding the flag with the opposite of the expected result makes a check that leaves it
	 * untouched fail the assertion.
	 */
	private static boolean check(boolean before) {
		Rsf.bUpgradeApplication = before;
		new UpgradeMgr(RuntimeEnvironment.getApplication()).VersionCheck.run();
		return Rsf.bUpgradeApplication;
	}

	@Test
	public void onlyANewerPageFlagsAnUpgrade() throws Exception {
		serve("11");
		assertTrue(check(false));
		serve("10");
		assertFalse(check(true));
		serve("09");
		assertFalse(check(true));
		serve("100");
		assertTrue(check(false));
		// As text "9" sorts after "10", so expecting false here means the codes are compared as
		// numbers.
		serve("9");
		assertFalse(check(true));
	}

	@Test
	public void unreachablePageFlagsNoUpgrade() throws Exception {
		int port;
		// The socket is closed at once, so nothing listens on that port and the connection is
		// refused.
		try (ServerSocket s = new ServerSocket(0)) { port = s.getLocalPort(); }
		System.setProperty("rsf.version.url", "http://127.0.0.1:" + port + "/");
		assertFalse(check(true));
	}

	@Test
	public void newerVersionOffersTheUpgradeAtTheMainMenu() throws Exception {
		Host.clearSaves();
		serve("11");
		Rsf.bUpgradeApplication = false;
		Host host = new Host();
		// Waits up to 5 seconds for the flag but does not fail if it stays false; the dialog
		// assertions below catch that.
		for (long end = System.currentTimeMillis() + 5000; !Rsf.bUpgradeApplication && System.currentTimeMillis() < end;) Thread.sleep(10);
		host.until(2, 10000);
		host.tap(720, 380);
		assertEquals(3, host.gMain.DoState);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(d != null && d.isShowing());
		assertEquals(host.rsf.getString(R.string.upgrade_question), shadowOf(d).getMessage().toString());
	}
}
