/*
 * Stand-in for the ad service's ad listener (not served); callers override onAdClosed().
 */
package com.google.android.gms.ads;

public abstract class AdListener {
	public void onAdClosed() {
	}
}
