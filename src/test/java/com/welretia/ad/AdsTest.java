/*
 * Drives AndroidLauncher under Robolectric through ADManager and Mintegral down to the SDK's video
 * handlers, and judges the results by listener counts, toasts and log lines counted per tag and
 * prefix. The handlers' load posts its result to the main looper, so each test advances the looper
 * with idle before it asserts. Before each test, the handlers' static failure switches are cleared
 * and Mintegral's private static initLoop is set back to 0 by reflection, since the activity does
 * not reset these statics.
 */
package com.welretia.ad;

import android.os.Looper;

import com.cysarel.gdxseadevil.android.AndroidLauncher;
import com.mintegral.msdk.interstitialvideo.out.MTGInterstitialVideoHandler;
import com.mintegral.msdk.out.MTGRewardVideoHandler;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The ads through AndroidLauncher: AndroidLauncher -> ADManager -> Mintegral -> the SDK's
 * stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
	private ActivityController<AndroidLauncher> controller;
	private AndroidLauncher activity;
	/**
	 * Count listener callbacks; a new instance per test starts both at 0.
	 */
	private int loads;
	private int rewards;

	private final SuperADPayListener listener = new SuperADPayListener() {
		@Override
		public void VideoAdsLoadSuccess() {
			loads++;
		}

		@Override
		public void VideoAdsCallBack() {
			rewards++;
		}
	};

	@Before
	public void startActivity() throws Exception {
		MTGRewardVideoHandler.loadFailure = null;
		MTGInterstitialVideoHandler.loadFailure = null;
		MTGRewardVideoHandler.endNextViewEarly = false;
		setInitLoop(0);
		// setup() runs create, start and resume, so one TalkingDataGA onResume line exists before
		// any test body.
		controller = Robolectric.buildActivity(AndroidLauncher.class).setup();
		activity = controller.get();
	}

	private static void setInitLoop(int value) throws Exception {
		// initLoop is private and static, hence setAccessible and the null target.
		Field initLoop = Mintegral.class.getDeclaredField("initLoop");
		initLoop.setAccessible(true);
		initLoop.setInt(null, value);
	}

	private void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	private static long logs(String tag, String start) {
		// ShadowLog keeps every entry for the test, so counts are totals since the activity
		// started.
		return ShadowLog.getLogsForTag(tag).stream().filter(log -> log.msg.startsWith(start)).count();
	}

	@Test
	public void interstitialShowsASecondLater() {
		// Nothing closes before one second: at 990 ms there is no close line, and by 1010 ms there
		// is exactly one, plus one analytics event.
		activity.showAds(true);
		idle(990);
		assertEquals(0, logs("ADManager", "INS_onAdClose"));
		idle(20);
		assertEquals(1, logs("ADManager", "INS_onAdClose"));
		assertEquals(1, logs("TalkingDataGA", "onEvent Mintegral-"));

		// With interstitial loads failing, a show after a second must log the loading line once
		// and no show failure.
		MTGInterstitialVideoHandler.loadFailure = "network unreachable";
		ADManager.getInstance().init(activity, listener);
		activity.showAds(true);
		idle(1010);
		assertEquals(1, logs("ADManager", "广告正在加载"));
		assertEquals(0, logs("ADManager", "INS_onShowFail"));
	}

	@Test
	public void rewardVideoFullViewReachesListenerAndLoadsNext() {
		ADManager.getInstance().init(activity, listener);
		idle(10);
		// init requests one reward load, delivered once the looper runs.
		assertEquals(1, loads);
		activity.showAdsVideo(true);
		idle(1010);
		// After a complete view the flag is set, one reward is counted, two more load successes
		// have arrived and no toast has been shown.
		assertTrue(activity.voznagrazhdenie);
		assertEquals(1, rewards);
		assertEquals(3, loads);
		assertEquals(0, ShadowToast.shownToastCount());
	}

	@Test
	public void earlyEndGivesNoReward() {
		ADManager.getInstance().init(activity, listener);
		// Set after init, so this view closes with isCompleteView false, and the close must give
		// no reward and show that toast.
		MTGRewardVideoHandler.endNextViewEarly = true;
		activity.showAdsVideo(true);
		idle(1010);
		assertEquals(0, rewards);
		assertEquals("您未看完广告，奖励不予发放", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void notReadyAfterASecondGivesLoadingToastAndOtherFailuresDoNotRetry() {
		MTGRewardVideoHandler.loadFailure = "network unreachable";
		ADManager.getInstance().init(activity, listener);
		activity.showAdsVideo(true);
		idle(1010);
		assertEquals("视频正在加载，请稍后...", ShadowToast.getTextOfLatestToast());
		assertEquals(0, rewards);
		// Exactly two MIntegralSDK init lines: this failure message adds no re-initialisation.
		assertEquals(2, logs("MIntegralSDK", "init"));
	}

	@Test
	public void md5FailureReinitialisesAtMostThreeTimes() throws Exception {
		MTGRewardVideoHandler.loadFailure = "MD5 check failed";
		ADManager.getInstance().init(activity, listener);
		idle(100);
		// Two inits plus three more from the MD5 failure, so initLoop caps the retries at three.
		assertEquals(2 + 3, logs("MIntegralSDK", "init"));
		assertFalse(ADManager.Unity_platform);

		// Reset so the Unity path gets its own count: one init from initWithUnity plus three
		// retries on the timeout message.
		setInitLoop(0);
		MTGRewardVideoHandler.loadFailure = "资源请求超时";
		ADManager.getInstance().initWithUnity(activity);
		idle(100);
		assertEquals(2 + 3 + 1 + 3, logs("MIntegralSDK", "init"));
		assertTrue(ADManager.Unity_platform);
	}

	@Test
	public void unityHostHearsLoadAndFullView() {
		ADManager.getInstance().initWithUnity(activity);
		idle(10);
		// The Unity host is heard through UnityPlayer log lines: one VideoCanShow after the first
		// load, three after a full view.
		assertEquals(1, logs("UnityPlayer", "ADManager.VideoCanShow"));
		ADManager.getInstance().videoAds(activity);
		idle(1010);
		assertEquals(1, logs("UnityPlayer", "ADManager.VideoCallBack"));
		assertEquals(3, logs("UnityPlayer", "ADManager.VideoCanShow"));
	}

	@Test
	public void activityPauseAndResumeReachAnalytics() {
		assertEquals(1, logs("TalkingDataGA", "onResume AndroidLauncher"));
		// Each pause and resume adds one line, so onResume reaches 2.
		controller.pause();
		assertEquals(1, logs("TalkingDataGA", "onPause AndroidLauncher"));
		controller.resume();
		assertEquals(2, logs("TalkingDataGA", "onResume AndroidLauncher"));
	}
}
