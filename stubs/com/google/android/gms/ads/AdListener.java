/*
 * Stand-in for the ad network's listener (no ad network is reached here).
 */
package com.google.android.gms.ads;

public class AdListener {
	public void onAdLoaded() {
	}
}
