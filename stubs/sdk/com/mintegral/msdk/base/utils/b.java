/*
 * Stand-in for the Mintegral ad SDK's internals: Base64 of a string's UTF-8 bytes.
 */
package com.mintegral.msdk.base.utils;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

public class b {
	public static String b(String value) {
		return Base64.getEncoder().encodeToString(value.getBytes(StandardCharsets.UTF_8));
	}
}
