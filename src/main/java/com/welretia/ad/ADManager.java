package com.welretia.ad;

import android.app.Activity;

import com.tendcloud.tenddata.TalkingDataGA;
import com.unity3d.player.UnityPlayer;

/**
 * One instance for the app. It initialises Mintegral for an Android host (with the game's listener)
 * or a Unity host (answers through UnityPlayer), and passes ad requests and the activity's
 * lifecycle on.
 */
public class ADManager {

	/**
	 * The publisher's own Mintegral ids. These are placeholders, to be filled in before release.
	 */
	private static final String MTG_APP_ID = "00000";
	private static final String MTG_APP_KEY = "mintegral-app-key";
	private static final String MTG_INS_UNIT_ID = "00001";
	private static final String MTG_REWARD_UNIT_ID = "00002";

	/**
	 * The Unity object and methods that receive the reward video's news.
	 */
	private static final String UNITY_OBJECT = "ADManager";
	private static final String UNITY_VIDEO_CAN_SHOW = "VideoCanShow";
	private static final String UNITY_VIDEO_CALLBACK = "VideoCallBack";

	public static boolean Unity_platform = false;

	private static ADManager instance;

	private Mintegral mintegral;

	public static ADManager getInstance() {
		if (instance == null) {
			instance = new ADManager();
		}
		return instance;
	}

	public void init(Activity activity, SuperADPayListener listener) {
		Unity_platform = false;
		mintegral = new Mintegral();
		mintegral.setlistener(listener);
		mintegral.InitMintegral(activity, MTG_APP_ID, MTG_APP_KEY, MTG_INS_UNIT_ID, MTG_REWARD_UNIT_ID);
	}

	public void initWithUnity(Activity activity) {
		Unity_platform = true;
		mintegral = new Mintegral();
		mintegral.InitMintegral(activity, MTG_APP_ID, MTG_APP_KEY, MTG_INS_UNIT_ID, MTG_REWARD_UNIT_ID);
	}

	public void interstitialAds(Activity activity) {
		mintegral.playInsAndroidplatformVideo(activity);
	}

	public void videoAds(Activity activity) {
		mintegral.playAndroidplatformVideo(activity);
	}

	public void videoCanShow() {
		UnityPlayer.UnitySendMessage(UNITY_OBJECT, UNITY_VIDEO_CAN_SHOW, "");
	}

	public void callBcakUnity() {
		UnityPlayer.UnitySendMessage(UNITY_OBJECT, UNITY_VIDEO_CALLBACK, "");
	}

	public void onResume(Activity activity) {
		TalkingDataGA.onResume(activity);
	}

	public void onPause(Activity activity) {
		TalkingDataGA.onPause(activity);
	}
}
