/*
 * Stand-in for the colour dialog library's colour change listener (not served).
 */
package com.b.a;

public interface g {
	void a(int color);
}
