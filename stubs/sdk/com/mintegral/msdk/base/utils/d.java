/*
 * Stand-in for the Mintegral ad SDK's internals: which store installed a package.
 */
package com.mintegral.msdk.base.utils;

import android.content.Context;

public class d {
	/** The installer the PackageManager reports for the package, or "" for none or no such package. */
	public static String a(String packageName, Context context) {
		try {
			String installer = context.getPackageManager().getInstallerPackageName(packageName);
			return installer == null ? "" : installer;
		} catch (IllegalArgumentException notInstalled) {
			return "";
		}
	}
}
