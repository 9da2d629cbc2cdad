/*
 * Stand-in for the crash reporting library's kit (not served): carries nothing.
 */
package com.a.a;

public class a_2 {
}
