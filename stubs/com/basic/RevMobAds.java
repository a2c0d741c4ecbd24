/*
 * Stand-in for the RevMob ad service, which is not rebuilt here: it holds only the members that
 * AndroidLauncher calls and loads no ad, so both "loaded" flags stay false and show does nothing.
 */
package com.basic;

import android.app.Activity;
import android.widget.RelativeLayout;

public class RevMobAds {

	public boolean isFullPageLoaded;
	public boolean isRewardVideoLoaded;

	public RevMobAds(AndroidLauncher launcher, Activity activity, String appId, RelativeLayout layout) {
	}

	public void showFullPageAd() {
	}

	public void showRewardVideo() {
	}
}
