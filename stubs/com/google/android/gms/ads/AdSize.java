// Stand-in for Google Mobile Ads' AdSize: the two banner sizes the game picks from.
package com.google.android.gms.ads;

public final class AdSize {
	public static final AdSize BANNER = new AdSize(320, 50);
	public static final AdSize FULL_BANNER = new AdSize(468, 60);

	private final int width, height;

	public AdSize(int w, int h) { width = w; height = h; }
	public int getWidth() { return width; }
	public int getHeight() { return height; }
}
