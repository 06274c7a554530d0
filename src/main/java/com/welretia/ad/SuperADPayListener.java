package com.welretia.ad;

/**
 * The game's side of the reward video: told when one has loaded and when one was watched through.
 */
public interface SuperADPayListener {
	public void VideoAdsLoadSuccess();
	public void VideoAdsCallBack();
}
