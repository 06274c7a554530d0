package com.cysarel.gdxseadevil.android;

/**
 * Lets game code ask the hosting activity to show ads.
 */
public interface IActivityRequestHandler {
	public void showAds(boolean show);
	public void showAdsVideo(boolean showvideo);
}
