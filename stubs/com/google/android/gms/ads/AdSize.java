// Stand-in for Google Mobile Ads' AdSize: the two banner sizes the game picks from.
package com.google.android.gms.ads;

public final class AdSize {
	public static final AdSize BANNER = new AdSize();
	public static final AdSize FULL_BANNER = new AdSize();
}
