// Stand-in for Google Mobile Ads' AdListener: ad event callbacks, empty by default.
package com.google.android.gms.ads;

public abstract class AdListener {
	public void onAdLoaded() {}
}
