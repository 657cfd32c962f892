// Stand-in for Google Mobile Ads' InterstitialAd: no network; a load is ready at once and one show uses it.
package com.google.android.gms.ads;

import android.content.Context;

public final class InterstitialAd {
	private boolean loaded;
	public int showCount;

	public InterstitialAd(Context context) {}
	public void setAdUnitId(String id) {}
	public void loadAd(AdRequest request) { loaded = true; }
	public boolean isLoaded() { return loaded; }

	/**
	 * Shows nothing; only counts.
	 */
	public void show() {
		if (!loaded) return;
		loaded = false;
		showCount++;
	}
}
