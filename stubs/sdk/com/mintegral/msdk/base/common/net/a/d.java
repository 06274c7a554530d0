/*
 * Stand-in for the Mintegral ad SDK's internals: adds the device's own entries to a request.
 */
package com.mintegral.msdk.base.common.net.a;

import android.os.Build;

import com.mintegral.msdk.base.common.net.l;

public class d {
	public static void c(l params) {
		params.a("os_version", Build.VERSION.RELEASE);
		params.a("model", Build.MODEL);
		params.a("platform", "1");
	}
}
