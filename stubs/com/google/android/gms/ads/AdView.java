/*
 * Stand-in for the ad network's banner view (no ad network is reached here). It is a plain View
 * that can be inflated from XML; loadAd only logs the request.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

public class AdView extends View {
	public static final String TAG = "AdsStandIn";

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void loadAd(AdRequest request) {
		Log.d(TAG, "banner loadAd");
	}
}
