/*
 * Android activity that hosts the game: onCreate configures libGDX, stores itself as the static
 * instance, sets up ADManager and starts GDX_Sea_Devil with this activity as its
 * IActivityRequestHandler. Game code calls showAds or showAdsVideo, which post messages to
 * Handlers owned by the activity, and those Handlers call ADManager on the activity's thread.
 * onResume and onPause pass the lifecycle on to ADManager.
 */
package com.cysarel.gdxseadevil.android;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.welretia.ad.ADManager;
import com.welretia.ad.SuperADPayListener;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;

public class AndroidLauncher extends AndroidApplication implements IActivityRequestHandler{

	/**
	 * Null until onCreate runs.
	 */
	private static AndroidLauncher instance;

	private final int SHOW_ADS = 1;
	private final int HIDE_ADS = 0;

	private final int SHOW_ADS_VIDEO = 1;
	private final int HIDE_ADS_VIDEO = 0;
	public boolean voznagrazhdenie = false;

	protected Handler handler;
	{
		// Built in an instance initializer, so the Handler binds to the looper of the thread that
		// constructs the activity; messages sent from the game's render thread are handled there.
		handler = new Handler() {
			public void handleMessage(Message msg) {
				switch (msg.what) {
					case SHOW_ADS:
					{
						showAd();
						break;
					}
					case HIDE_ADS:
					{
						// A hide request takes no action.
						break;
					}
				}
			}
		};
	}

	/**
	 * A second Handler keeps the video codes apart, so they can reuse the values 1 and 0 of the
	 * banner codes.
	 */
	protected Handler videoHandler;
	{
		videoHandler = new Handler() {
			public void handleMessage(Message msg) {
				switch (msg.what) {
					case SHOW_ADS_VIDEO:
					{
						showAdVideo();
						break;
					}
					case HIDE_ADS_VIDEO:
					{
						break;
					}
				}
			}
		};
	}

	@Override
	protected void onCreate (Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
		config.useAccelerometer = false;
		config.useCompass = false;
		config.useWakelock = false;
		config.hideStatusBar = true;

		instance = this;

		// Both callbacks are empty, so nothing here reacts to a video loading or finishing.
		ADManager.getInstance().init(this, new SuperADPayListener() {

			@Override
			public void VideoAdsLoadSuccess() {

			}

			@Override
			public void VideoAdsCallBack() {

			}
		});

		// The game starts only after ADManager.init, so ad requests from the game come after it.
		initialize(new GDX_Sea_Devil(this), config);
	}

	public static AndroidLauncher getInstance()
	{
		return instance;
	}

	private void showAd()
	{
		ADManager.getInstance().interstitialAds(this);
	}

	private void showAdVideo()
	{
		// Set before the video is requested, whatever the outcome.
		voznagrazhdenie = true;
		ADManager.getInstance().videoAds(this);
	}

	@Override
	public void showAds(final boolean show)
	{
		// tell android user interface thread to start showing the ad
		handler.sendEmptyMessage(show ? SHOW_ADS : HIDE_ADS);
	}

	@Override
	public void showAdsVideo(final boolean show)
	{
		// tell android user interface thread to start showing the ad
		videoHandler.sendEmptyMessage(show ? SHOW_ADS_VIDEO : HIDE_ADS_VIDEO);
	}

	@Override
	public void onResume() {
		ADManager.getInstance().onResume(this);
		super.onResume();
	}

	@Override
	public void onPause() {
		ADManager.getInstance().onPause(this);
		super.onPause();
	}
}
