/*
 * Stand-in for the AdMob ad service, which is not rebuilt here: it holds only the members that
 * AndroidLauncher calls and loads no ad, so every "loaded" answer is false and show does nothing.
 */
package com.basic;

import android.app.Activity;
import android.widget.RelativeLayout;

public class AdMobAds {

	/** A full-page or reward ad; none is ever loaded, so show does nothing. */
	public static class Ad {
		public void show() {
		}
	}

	public Ad fullPageAdObj = new Ad();
	public Ad rewardVideoObj = new Ad();

	public AdMobAds(Activity activity, RelativeLayout layout) {
	}

	public void showHideBannerAdMob(boolean top, boolean bottom) {
	}

	public boolean isAdMobInterstitialLoaded() {
		return false;
	}

	public boolean isAdMobRewardLoaded() {
		return false;
	}

	public void onPause() {
	}

	public void onResume() {
	}

	public void onDestroy() {
	}
}
