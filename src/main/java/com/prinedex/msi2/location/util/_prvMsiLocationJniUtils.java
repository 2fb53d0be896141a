// Stand-in for the positioning engine's private part (the msi2 location engine's _prv classes, not in the tree):
// the native context check of the licence check (a JNI library that can't be had). The serial-key
// check that follows it in MsiLocationManager stays in force.
package com.prinedex.msi2.location.util;

import android.content.Context;

public class _prvMsiLocationJniUtils {
	public static void verifyContext(Context context) {
	}
}
