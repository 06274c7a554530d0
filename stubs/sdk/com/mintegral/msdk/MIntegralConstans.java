/*
 * Stand-in for the Mintegral ad SDK's internals: its debug switch.
 */
package com.mintegral.msdk;

public class MIntegralConstans {
	public static boolean DEBUG = false;
}
