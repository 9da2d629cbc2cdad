/*
 * Stand-in for the crash reporting library's starter (not served): records nothing.
 */
package io.fabric.sdk.android;

import android.content.Context;

import com.crashlytics.android.Crashlytics;

public class Fabric {
	/** Starts crash reporting with the given kit. */
	public static void with(Context context, Crashlytics kit) {
	}
}
