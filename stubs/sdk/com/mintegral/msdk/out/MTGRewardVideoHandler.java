/*
 * Stand-in for the Mintegral ad SDK's reward video (an ad service, not rebuilt here). No network:
 * load() succeeds through the main looper, unless a test has set loadFailure; show() plays a
 * loaded ad through, or ends it early once when a test has set endNextViewEarly.
 */
package com.mintegral.msdk.out;

import android.os.Handler;
import android.os.Looper;

public class MTGRewardVideoHandler {
	/** While set, every load fails with this message. Only a test sets it. */
	public static String loadFailure = null;
	/** When set, the next view ends before the reward; it is cleared by that view. Only a test sets it. */
	public static boolean endNextViewEarly = false;

	private final String unitId;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private RewardVideoListener listener;
	private boolean ready = false;

	public MTGRewardVideoHandler(String unitId) {
		this.unitId = unitId;
	}

	public void setRewardVideoListener(RewardVideoListener listener) {
		this.listener = listener;
	}

	public void load() {
		final String failure = loadFailure;
		handler.post(new Runnable() {
			@Override
			public void run() {
				if (failure != null) {
					ready = false;
					listener.onVideoLoadFail(failure);
				} else {
					ready = true;
					listener.onLoadSuccess(unitId);
					listener.onVideoLoadSuccess(unitId);
				}
			}
		});
	}

	public boolean isReady() {
		return ready;
	}

	public void show(String rewardId) {
		System.out.println((ready ? "ad shown" : "ad not loaded") + ": reward video, unit " + unitId);
		if (!ready) {
			listener.onShowFail("no ad loaded for unit " + unitId);
			return;
		}
		ready = false;
		boolean complete = !endNextViewEarly;
		endNextViewEarly = false;
		listener.onAdShow();
		listener.onAdClose(complete, rewardId, 1);
	}
}
