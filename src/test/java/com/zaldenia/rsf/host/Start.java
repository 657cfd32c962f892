package com.zaldenia.rsf.host;

import com.zaldenia.rsf.Rsf;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Starts the game under Robolectric and prints its state as it changes, and once when the version
 * check flags an upgrade, for the given seconds.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w850dp-h480dp-land")
public class Start {
	public static void main(String[] args) {
		System.setProperty("robolectric.usePreinstrumentedJars", "false");
		org.junit.runner.Result r = JUnitCore.runClasses(Start.class);
		r.getFailures().forEach(f -> System.out.println(f.getTrace()));
		// The GLView's own GL thread waits for a surface that never comes, so the JVM is ended here.
		System.exit(r.wasSuccessful() ? 0 : 1);
	}

	@Test
	public void run() {
		Host host = new Host();
		// Run length comes from the rsf.seconds property, 5 s if unset.
		long end = System.currentTimeMillis() + 1000L * Long.getLong("rsf.seconds", 5);
		int state = 0;
		boolean upgrade = false;
		while (System.currentTimeMillis() < end) {
			host.frame();
			// Prints only changes; a game still in state 0 prints nothing.
			if (host.gMain.DoState != state) System.out.println("state " + (state = host.gMain.DoState));
			// Prints once each time the flag goes from clear to set.
			if (Rsf.bUpgradeApplication && !upgrade) System.out.println("upgrade flagged: the main menu will offer it");
			upgrade = Rsf.bUpgradeApplication;
		}
	}
}
