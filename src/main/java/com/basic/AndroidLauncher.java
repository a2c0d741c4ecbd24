/*
 * Runs the game inside a full-screen Android activity. The libGDX view goes into a RelativeLayout,
 * that same layout is handed to both ad helpers, and the activity itself is passed to the game as
 * its AdDetails. Interstitial and reward-video requests prefer AdMob and fall back to RevMob, both
 * for the loaded check and for the show call. Each show call is posted to the UI thread. Pause,
 * resume and destroy are forwarded only to the AdMob helper, before the superclass handles them.
 */
package com.basic;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.multidex.MultiDex;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.common.R;

public class AndroidLauncher extends AndroidApplication implements AdDetails{
	RelativeLayout layout;
	private RevMobAds revmobads;
	private AdMobAds adMobAds;
	Activity activityObj;
	Context contextObj;
	boolean iss;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		MultiDex.install(this);

		// The title feature has to be requested before setContentView adds content, so the window
		// is configured first.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);

		layout = new RelativeLayout(this);
		activityObj = this;
		contextObj = this;

		AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
		config.useWakelock =true;
		config.hideStatusBar=true;
		config.useImmersiveMode =true;

		// The game receives this activity as its ad interface, and the returned view is the libGDX
		// surface that fills the layout.
		View gameView = initializeForView(new GdxGame(this), config);
		layout.addView(gameView);

		adMobAds = new AdMobAds(this,layout);
		revmobads = new RevMobAds(this,this,contextObj.getString(R.string.app_revmob),layout);
		setContentView(layout);
	}

	@Override
	public void onPause() {
		adMobAds.onPause();
		super.onPause();
	}

	@Override
	public void onResume() {
		adMobAds.onResume();
		super.onResume();
	}

	@Override
	public void onDestroy() {
		adMobAds.onDestroy();
		super.onDestroy();
	}

	@Override
	public String getRateUrl() {
		return "https://play.google.com/store/apps/details?id="+getPackageName();
	}

	@Override
	public void showHideBannerAdMob(boolean top, boolean bottom) {
		adMobAds.showHideBannerAdMob(top, bottom);
	}

	@Override
	public boolean isAdMobInterstitialLoaded() {
		// If AdMob has no interstitial ready, the answer is RevMob's loaded flag, so true means
		// one of the two networks can show one.
		return adMobAds.isAdMobInterstitialLoaded()?true:revmobads.isFullPageLoaded;
	}

	@Override
	public void showInterstitialAdMob() {
		// The game calls this from the libGDX render thread, so the ad is shown on the Android UI
		// thread, and AdMob is re-checked at that moment.
		activityObj.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if(adMobAds.isAdMobInterstitialLoaded()){
					adMobAds.fullPageAdObj.show();
				} else {
					if(revmobads!=null)
						revmobads.showFullPageAd();
				}
			}
		});
	}

	@Override
	public boolean isAdMobRewardVideoLoaded() {
		return adMobAds.isAdMobRewardLoaded()?true:revmobads.isRewardVideoLoaded;
	}

	@Override
	public void showAdMobRewardVideo() {
		activityObj.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if(adMobAds.isAdMobRewardLoaded()){
					adMobAds.rewardVideoObj.show();
				} else {
					if(revmobads!=null)
						revmobads.showRewardVideo();
				}
			}
		});
	}

	public void showToast(final String str) {
	}

	@Override
	public String getDefaultUrl() {
		return "https://play.google.com/store/apps/developer?id=Example+Developer";
	}
}
