/*
 * Stand-in for the Mintegral ad SDK's internals: its log.
 */
package com.mintegral.msdk.base.utils;

import android.util.Log;

public class i {
	public static void a(String tag, String message) {
		Log.i(tag, String.valueOf(message));
	}
}
