/*
 * Stand-in for the crash reporting library's starter (not served): records nothing.
 */
package a.a.a.a;

import android.content.Context;

public class f {
	/** Starts crash reporting with the given kit. */
	public static void a(Context context, com.a.a.a_2 kit) {
	}
}
