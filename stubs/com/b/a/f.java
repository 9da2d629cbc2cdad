/*
 * Stand-in for the colour dialog library's wheel types (not served).
 */
package com.b.a;

public enum f {
	FLOWER
}
