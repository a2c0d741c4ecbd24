/*
 * Lets game code get store links and query or show banner, interstitial and reward-video ads.
 */
package com.basic;

public interface AdDetails {
	public  String getRateUrl();
	public String getDefaultUrl();
	void showHideBannerAdMob(boolean top, boolean bottom);
	public boolean isAdMobInterstitialLoaded();
	public void showInterstitialAdMob();
	public boolean isAdMobRewardVideoLoaded();
	public void showAdMobRewardVideo();
}
