/*
 * Stand-in for the Mintegral ad SDK's interstitial video (an ad service, not rebuilt here). No
 * network: load() succeeds through the main looper, unless a test has set loadFailure; show() plays
 * a loaded ad through.
 */
package com.mintegral.msdk.interstitialvideo.out;

import android.os.Handler;
import android.os.Looper;

public class MTGInterstitialVideoHandler {
	/** While set, every load fails with this message. Only a test sets it. */
	public static String loadFailure = null;

	private final String unitId;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private InterstitialVideoListener listener;
	private boolean ready = false;

	public MTGInterstitialVideoHandler(String unitId) {
		this.unitId = unitId;
	}

	public void setInterstitialVideoListener(InterstitialVideoListener listener) {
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

	public void show() {
		System.out.println((ready ? "ad shown" : "ad not loaded") + ": interstitial video, unit " + unitId);
		if (!ready) {
			listener.onShowFail("no ad loaded for unit " + unitId);
			return;
		}
		ready = false;
		listener.onAdShow();
		listener.onAdClose(true);
	}
}
