/*
 * Stand-in for the ad service's ad listener (not served); callers override c(), "ad closed".
 */
package com.google.android.gms.ads;

public abstract class a_2 {
	/** The ad was closed. */
	public void c() {
	}
}
