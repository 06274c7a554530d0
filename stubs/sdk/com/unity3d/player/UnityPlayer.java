/*
 * Stand-in for the Unity engine's player (a host program, not rebuilt here): it logs each message
 * that would go to a Unity object.
 */
package com.unity3d.player;

import android.util.Log;

public class UnityPlayer {
	public static void UnitySendMessage(String gameObject, String method, String message) {
		Log.i("UnityPlayer", gameObject + "." + method + "(" + message + ")");
	}
}
