// Stand-in for Google Mobile Ads' AdView: an empty view whose load completes on the main looper.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class AdView extends View {
	private AdSize size;
	private String unitId;
	private AdListener listener;

	public AdView(Context context) {
		super(context);
	}

	public void setAdSize(AdSize adSize) { size = adSize; }
	public AdSize getAdSize() { return size; }
	public void setAdUnitId(String id) { unitId = id; }
	public String getAdUnitId() { return unitId; }
	public void setAdListener(AdListener l) { listener = l; }
	public AdListener getAdListener() { return listener; }

	public void loadAd(AdRequest request) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (listener != null) listener.onAdLoaded();
			}
		});
	}
}
