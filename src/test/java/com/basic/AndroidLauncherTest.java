/*
 * Boots AndroidLauncher under Robolectric with the GL 2.0 check forced to pass. It then checks
 * where the game view sits in the view tree and what the rate and ad calls answer before any ad
 * has loaded. setup() drives the activity through create, start and resume, and the test ends by
 * pausing it.
 */
package com.basic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.badlogic.gdx.backends.android.AndroidGraphics;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = AndroidLauncherTest.ShadowAndroidGraphics.class)
public class AndroidLauncherTest {

	/** Stands in for the device's GPU: the JVM has no native EGL to ask for GL 2.0. */
	@Implements(AndroidGraphics.class)
	public static class ShadowAndroidGraphics {
		/**
		 * Robolectric routes AndroidGraphics.checkGL20 here for every instance, so the backend
		 * always sees GL 2.0 as available.
		 */
		@Implementation
		protected boolean checkGL20() {
			return true;
		}
	}

	@Test
	public void onCreateHostsTheGameViewAndAnswersTheAdCalls() {
		ActivityController<AndroidLauncher> controller = Robolectric.buildActivity(AndroidLauncher.class).setup();
		AndroidLauncher launcher = controller.get();

		ViewGroup content = launcher.findViewById(android.R.id.content);
		// The launcher's own RelativeLayout must be the first child of the content frame, and the
		// libGDX view must be the layout's first child.
		RelativeLayout layout = (RelativeLayout) content.getChildAt(0);
		assertEquals(launcher.layout, layout);
		assertEquals(((AndroidGraphics) launcher.getGraphics()).getView(), layout.getChildAt(0));
		// Only the suffix is checked, so any rate URL ending in that query value passes.
		assertTrue(launcher.getRateUrl().endsWith("=com.common"));
		assertFalse(launcher.isAdMobInterstitialLoaded());
		assertFalse(launcher.isAdMobRewardVideoLoaded());
		// Pausing runs the launcher's pause path on an activity that has been fully set up.
		controller.pause();
	}
}
