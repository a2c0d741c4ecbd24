/*
 * Sets the sound flag and four battle counters, then checks they come back twice: after a pause
 * and resume, and after a fresh headless start that reads the same preferences folder.
 */
package com.basic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.melsatec.ScreenMainPage;

import java.io.File;

import org.junit.Test;

/** GdxGame's saved settings: written on pause, read back on resume and on a restart. */
public class SettingsTest {

	static void clear() {
		GdxGame.isSoundPause = false;
		GdxGame.battle = GdxGame.battlewon = GdxGame.battlesnake = GdxGame.battlesnakewon = 0;
	}

	static void check() {
		assertTrue(GdxGame.isSoundPause);
		assertEquals(7, GdxGame.battle);
		assertEquals(3, GdxGame.battlewon);
		assertEquals(5, GdxGame.battlesnake);
		assertEquals(2, GdxGame.battlesnakewon);
	}

	@Test
	public void soundAndCountersSurviveARestart() {
		GdxGame game = Headless.start();
		Group menu = (Group) ((ScreenMainPage) game.getScreen()).stage.getRoot().getChild(0);
		// Sound is turned on first if it is paused, so the son button exists, and tapping it then
		// pauses sound from a known state.
		if (GdxGame.isSoundPause)
			Headless.tap(menu, "soff");
		Headless.tap(menu, "son");
		GdxGame.battle = 7;
		GdxGame.battlewon = 3;
		GdxGame.battlesnake = 5;
		GdxGame.battlesnakewon = 2;
		game.pause();
		assertTrue(new File(Headless.prefsDir, GdxGame.GAME_NAME).exists());

		clear();
		game.resume();
		check();

		clear();
		game = Headless.start();
		check();
		assertNotNull(((ScreenMainPage) game.getScreen()).stage.getRoot().findActor("soff"));
		// The statics outlive this test in the shared JVM, so they are zeroed before setData runs.
		clear();
		GdxGame.setData();
	}
}
