/*
 * Stand-in for the Mintegral ad SDK's internals: the "is_clever" value of a package request.
 */
package com.mintegral.msdk.base.common;

public class a_2 {
	public static String r = "1";
}
