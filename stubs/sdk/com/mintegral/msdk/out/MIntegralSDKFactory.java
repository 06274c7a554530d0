/*
 * Stand-in for the Mintegral ad SDK's factory: hands out the one MIntegralSDK stand-in.
 */
package com.mintegral.msdk.out;

import com.mintegral.msdk.MIntegralSDK;

public class MIntegralSDKFactory {
	private static final MIntegralSDK sdk = new MIntegralSDK();

	public static MIntegralSDK getMIntegralSDK() {
		return sdk;
	}
}
