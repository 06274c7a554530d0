/*
 * Stand-in for the Mintegral ad SDK's entry point (an ad service, not rebuilt here): it keeps the
 * app id and key it is given and reaches no network.
 */
package com.mintegral.msdk;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class MIntegralSDK {
	public static final String APP_ID = "appId";
	public static final String APP_KEY = "appKey";

	public Map<String, String> getMTGConfigurationMap(String appId, String appKey) {
		Map<String, String> map = new HashMap<String, String>();
		map.put(APP_ID, appId);
		map.put(APP_KEY, appKey);
		return map;
	}

	public void init(Map<String, String> configMap, Context context) {
		Log.i("MIntegralSDK", "init " + configMap.get(APP_ID));
	}
}
