/*
 * Stand-in for the ad service's ad request (not served): carries nothing.
 */
package com.google.android.gms.ads;

public class d_2 {
}
