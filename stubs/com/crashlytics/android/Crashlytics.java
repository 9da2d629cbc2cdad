/*
 * Stand-in for the crash reporting library's kit (not served): carries nothing.
 */
package com.crashlytics.android;

public class Crashlytics {
}
