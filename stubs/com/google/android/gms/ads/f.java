/*
 * Stand-in for the ad service's request builder (not served).
 */
package com.google.android.gms.ads;

public class f {
	/** Builds the request. */
	public d_2 a() {
		return new d_2();
	}
}
