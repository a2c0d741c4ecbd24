package com.basic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.graphics.Texture;
import com.pelvalix.ScreenAssetLoading;

import org.junit.Test;

public class StartTest {

	@Test
	public void loadingScreenFillsToHundredAndOpensTheMenu() {
		Headless.start();
		// A second game shows the loading screen again; its label is read as the menu takes over.
		GdxGame game = Headless.game = new GdxGame(null);
		game.create();
		ScreenAssetLoading loading = (ScreenAssetLoading) game.getScreen();
		Headless.load();
		assertEquals("100 % ", loading.labelPercent.getText().toString());
		for (String name : ScreenAssetLoading.strPlayAr)
			assertTrue(name, game.manager.isLoaded(GdxGame.strPkg + name, Texture.class));
	}
}
