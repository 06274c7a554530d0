package com.welretia.ad;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import com.mintegral.msdk.MIntegralSDK;
import com.mintegral.msdk.interstitialvideo.out.InterstitialVideoListener;
import com.mintegral.msdk.interstitialvideo.out.MTGInterstitialVideoHandler;
import com.mintegral.msdk.out.MIntegralSDKFactory;
import com.mintegral.msdk.out.MTGRewardVideoHandler;
import com.mintegral.msdk.out.RewardVideoListener;
import com.tendcloud.tenddata.TalkingDataGA;

import java.util.Map;

/**
 * Wraps one rewarded-video handler and one interstitial-video handler from the Mintegral SDK.
 * InitMintegral must run first: it initialises the SDK, creates both handlers in static fields,
 * attaches listeners and starts a first load, and the play methods dereference those fields
 * without null checks. Each play method reloads, waits one second on a Handler, then shows the ad
 * only if isReady() is true. Rewarded results reach either pListener or ADManager depending on
 * ADManager.Unity_platform, and every close reloads the ad.
 */
public class Mintegral {

	/**
	 * Static and never reset here, so it counts retries across all instances for the life of the
	 * process.
	 */
	private static int initLoop = 0;
	private SuperADPayListener pListener;
	/**
	 * Each flag drops further play calls of its ad type while a delayed show is pending.
	 */
	private boolean I_Canshow = true;
	private boolean V_Canshow = true;
	/**
	 * Static, so a second instance's InitMintegral replaces the handlers that every instance uses.
	 */
	private static MTGInterstitialVideoHandler mMTGInterstitialVideoHandler;
	private static MTGRewardVideoHandler mMTGRewardVideoHandler;
	public void InitMintegral(final Activity activity, String appId, String appKey, String insUnitId,
			String rewardUnitId){
		MIntegralSDK sdk = MIntegralSDKFactory.getMIntegralSDK();

		Map<String, String> configMap = sdk.getMTGConfigurationMap(appId, appKey);

		sdk.init(configMap, activity);
		myVideo(rewardUnitId, activity);
		myInsVideo(insUnitId);

	}


	public void playvideo(final Activity activity){
	   if (V_Canshow) {
			V_Canshow = false;
			mMTGRewardVideoHandler.load();
			// new Handler() binds to the calling thread's Looper, so these play methods must be
			// called on a thread that has one, such as the main thread.
			Handler handler = new Handler();
			handler.postDelayed(new Runnable() {
				@Override
				public void run() {
					if (mMTGRewardVideoHandler.isReady()) {    //call this method before playing ads to check whether the ad resource is ready.
						Log.e("ADManager","展示广告!");
						mMTGRewardVideoHandler.show("1");
					} else {
						Toast.makeText(activity,"视频正在加载，请稍后...",Toast.LENGTH_SHORT).show();
					}
					// Reset after the readiness check whatever its outcome; e.g. two calls half a
					// second apart run once, while a call after the second has passed starts a new
					// cycle.
					V_Canshow = true;
				}
			}, 1000);
		}
	}


	/**
	 * I_Canshow works the same way and is shared with playInsAndroidplatformVideo. show() is
	 * called only when the ad is ready.
	 */
	public void playInsVideo(final Activity activity) {
		if (I_Canshow) {
			I_Canshow = false;
			mMTGInterstitialVideoHandler.load();
			Handler handler = new Handler();
			handler.postDelayed(new Runnable() {
				@Override
				public void run() {
					if (mMTGInterstitialVideoHandler.isReady()) {
						Log.e("ADManager", "展示广告!");
						mMTGInterstitialVideoHandler.show();
					} else {
						Log.e("ADManager", "广告正在加载，请稍后...");
					}
					I_Canshow = true;
				}
			}, 1000);
		}
	}
	/**
	 * Same steps as playvideo and the same V_Canshow flag, so a call to either blocks both for
	 * that second.
	 */
	public void playAndroidplatformVideo(final Activity activity){
		if (V_Canshow) {
			V_Canshow = false;
			mMTGRewardVideoHandler.load();
			Handler handler = new Handler();
			handler.postDelayed(new Runnable() {
				@Override
				public void run() {
					if (mMTGRewardVideoHandler.isReady()) {    //call this method before playing ads to check whether the ad resource is ready.
						Log.e("ADManager", "展示广告!");
						mMTGRewardVideoHandler.show("1");
					} else {
						Toast.makeText(activity, "视频正在加载，请稍后...", Toast.LENGTH_SHORT).show();
					}
					V_Canshow = true;
				}
			}, 1000);
		}
	}
	/**
	 * Must be set before rewarded callbacks fire when Unity_platform is false, since
	 * onVideoLoadSuccess and onAdClose call pListener without a null check.
	 */
	public void setlistener(SuperADPayListener plistener) {
		pListener = plistener;
	}
	public  void playInsAndroidplatformVideo(final Activity activity){
		if (I_Canshow)
		{
			I_Canshow = false;
			mMTGInterstitialVideoHandler.load();
			Handler handler = new Handler();
			handler.postDelayed(new Runnable(){
				@Override
				public void run() {
					if(mMTGInterstitialVideoHandler.isReady()){
						Log.e("ADManager","展示广告!");
						mMTGInterstitialVideoHandler.show();
					}else{
						Log.e("ADManager","广告正在加载，请稍后...");
					}
					I_Canshow = true;
				}
			}, 1000);
		}
	}

	private void myVideo(String rewardUnitId, final Activity activity) {

		mMTGRewardVideoHandler = new MTGRewardVideoHandler(rewardUnitId);

		mMTGRewardVideoHandler.setRewardVideoListener(new RewardVideoListener() {
			@Override
			public void onLoadSuccess(String unitId) {
			}

			@Override
			public void onVideoLoadSuccess(String unitId) {
				if (!ADManager.Unity_platform) {
					Log.e("ADManager","Mintegral_onVideoLoadSuccess，向Android发送回调");
					pListener.VideoAdsLoadSuccess();
				}else{
					Log.e("ADManager","Mintegral_onVideoLoadSuccess，向Unity发送回调");
					ADManager.getInstance().videoCanShow();
				}
			}

			@Override
			public void onVideoLoadFail(String errorMsg) {
				Log.e("ADManager", "MTG_onVideoLoadFail " + errorMsg);
				// Retries only for these two messages and while initLoop is below 3: counts 0, 1
				// and 2 each trigger a re-init, and at 3 it stops, giving three retries.
				if ((errorMsg.equals("资源请求超时") || errorMsg.equals("MD5 check failed")) && initLoop < 3) {
					initLoop++;
					Log.e("ADManager", "再次初始化!循环" + initLoop);
					if (!ADManager.Unity_platform)
					{
						ADManager.getInstance().init(activity, pListener);
					}else{
						ADManager.getInstance().initWithUnity(activity);
					}


				} else {
					Log.e("ADManager", "请检查网络");
				}
			}

			@Override
			public void onAdShow() {
				TalkingDataGA.onEvent("Mintegral-激励视频-展示");
			}

			@Override
			public void onAdClose(boolean isCompleteView, String placementId, float rewardAmout) {
				// The reward goes out only for a completed view; all three branches reload so
				// another ad is prepared for the next play.
				if (!ADManager.Unity_platform && isCompleteView) {
					Log.e("ADManager","Mintegral_AdClose，向Android发送回调");
					pListener.VideoAdsCallBack();
					mMTGRewardVideoHandler.load();
				}else if(ADManager.Unity_platform && isCompleteView){
					Log.e("ADManager","Mintegral_AdClose，向unity发送回调");
					ADManager.getInstance().callBcakUnity();
					mMTGRewardVideoHandler.load();
				} else {
					Toast.makeText(activity, "您未看完广告，奖励不予发放", Toast.LENGTH_SHORT).show();
					mMTGRewardVideoHandler.load();
				}
			}

			@Override
			public void onShowFail(String errorMsg) {
				Log.e("ADManager", "MTG_onShowFail " + errorMsg);
			}

			@Override
			public void onVideoAdClicked(String unitId) {
				//点击方法
				TalkingDataGA.onEvent("Mintegral-激励视频-点击广告");
			}
		});

		// Loading at init lets an ad be ready before the first play call.
		mMTGRewardVideoHandler.load();
	}

	private void myInsVideo(String insUnitId){
		mMTGInterstitialVideoHandler = new MTGInterstitialVideoHandler(insUnitId);
		mMTGInterstitialVideoHandler.setInterstitialVideoListener(new InterstitialVideoListener() {
			@Override
			public void onLoadSuccess(String unitId) {
			}

			@Override
			public void onVideoLoadSuccess(String unitId) {
				Log.e("ADManager", "INS_onVideoLoadSuccess");
			}

			@Override
			public void onVideoLoadFail(String errorMsg) {
				//广告加载失败，详细错误描述会在 errorMsg 中返回

				Log.e("ADManager", "INS_onVideoLoadFail " + errorMsg);
			}

			@Override
			public void onAdShow() {
				TalkingDataGA.onEvent("Mintegral-全屏视频-展示");
			}

			@Override
			public void onAdClose(boolean isCompleteView) {
				Log.e("ADManager","INS_onAdClose");
				// Reloaded after every close, completed or not, and also after a failed show
				// below.
				mMTGInterstitialVideoHandler.load();
			}

			@Override
			public void onShowFail(String errorMsg) {
				Log.e("ADManager", "INS_onShowFail " + errorMsg);
				mMTGInterstitialVideoHandler.load();
			}

			@Override
			public void onVideoAdClicked(String unitId) {
				//广告被点击了
				TalkingDataGA.onEvent("Mintegral-全屏视频-点击广告");
			}
		});

		mMTGInterstitialVideoHandler.load();
	}
}
