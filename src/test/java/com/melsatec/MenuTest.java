/*
 * Each test starts a headless game on the main menu and taps its buttons by name, rendering about
 * 40 frames after a dialog opens or closes. The exit test swaps Gdx.net, Gdx.app and the game's ad
 * object for proxies that record the opened URL and the exit call. A finally block restores them
 * because they are process-wide. The setup tests tap through the Ludo, snake and sholo dialogs,
 * then read GdxGame statics such as MODE, TOTAL, seat names and colours after play.
 */
package com.melsatec;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;
import com.basic.AdDetails;
import com.basic.GdxGame;
import com.basic.Headless;
import com.pelvalix.SholoScreen;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

/** The main menu and the Ludo, snake and sholo setup dialogs, tapped through the real screens. */
public class MenuTest {
	GdxGame game;
	ScreenMainPage menu;

	@Before
	public void start() {
		game = Headless.start();
		menu = (ScreenMainPage) game.getScreen();
	}

	Group open(String button) {
		Headless.tap(menu.groupCommon, button);
		Headless.frames(40);
		return menu.groupDialog;
	}

	/** Names of the visible computer-count buttons, e.g. "s1s2". */
	static String seats(Group dialog) {
		// Visible buttons named s plus one digit are joined in child order, so the string lists
		// the computer counts the dialog still offers.
		String s = "";
		for (Actor a : dialog.getChildren())
			if (a.getName() != null && a.getName().matches("s\\d") && a.isVisible())
				s += a.getName();
		return s;
	}

	static void assertAt(Actor frame, Actor button) {
		assertEquals(button.getX(), frame.getX(), 0.01f);
		assertEquals(button.getY(), frame.getY(), 0.01f);
	}

	@Test
	public void soundToggleAndExitDialog() {
		boolean off = GdxGame.isSoundPause;
		// Two passes flip the sound from its current state and back. Each pass checks the flag and
		// that the visible button shows the matching texture.
		for (int i = 0; i < 2; i++, off = !off) {
			Headless.tap(menu.groupCommon, off ? "soff" : "son");
			assertEquals(!off, GdxGame.isSoundPause);
			SpriteDrawable d = (SpriteDrawable) ((Image) menu.groupCommon.findActor(off ? "son" : "soff")).getDrawable();
			assertSame(game.manager.get(GdxGame.strPkg + (off ? "son" : "soff") + ".png", Texture.class), d.getSprite().getTexture());
		}

		Headless.key(Keys.BACK);
		Headless.frames(40);
		Headless.tap(menu.groupExit, "no");
		Headless.frames(40);
		// Answering no removes the exit dialog and nulls groupExit.
		assertNull(menu.groupExit);

		List<String> urls = new ArrayList<>();
		Net net = Gdx.net;
		Application app = Gdx.app;
		// Every Net call records its first argument; here the only call expected is the one
		// opening the rate URL.
		Gdx.net = (Net) Proxy.newProxyInstance(Net.class.getClassLoader(), new Class<?>[] { Net.class }, (p, m, a) -> urls.add((String) a[0]));
		game.adObj = (AdDetails) Proxy.newProxyInstance(AdDetails.class.getClassLoader(), new Class<?>[] { AdDetails.class },
				(p, m, a) -> m.getName().equals("getRateUrl") ? "rate-url" : null);
		Gdx.app = (Application) Proxy.newProxyInstance(Application.class.getClassLoader(), new Class<?>[] { Application.class },
				(p, m, a) -> m.getName().equals("exit") ? urls.add("exit") : m.invoke(app, a));
		try {
			Headless.key(Keys.ESCAPE);
			Headless.frames(40);
			Headless.tap(menu.groupExit, "rate");
			Headless.frames(40);
			assertNull(menu.groupExit);
			assertEquals("[rate-url]", urls.toString());

			Headless.key(Keys.BACK);
			Headless.frames(40);
			Headless.tap(menu.groupExit, "yes");
			Headless.frames(20);
			assertEquals("[rate-url, exit]", urls.toString());
			// After yes, the stage root fades to alpha 0 within the 20 frames.
			assertEquals(0f, menu.stage.getRoot().getColor().a, 0f);
		} finally {
			Gdx.net = net;
			Gdx.app = app;
			game.adObj = null;
		}
	}

	@Test
	public void ludoDialog() {
		Group d = open("ludo");
		// The computer-count frame starts on the button for GdxGame.ms + 1.
		assertAt(d.findActor("1112"), d.findActor("s" + (GdxGame.ms + 1)));
		// For u humans, TOTAL is u but never below 2, for example u = 1 gives 2. The computer
		// counts offered shrink as u grows: u = 2 leaves s1 to s3, u = 4 leaves only s1.
		String[] left = { "s2s3s4", "s1s2s3", "s1s2", "s1" };
		int[] total = { 2, 2, 3, 4 };
		for (int u = 1; u <= 4; u++) {
			Headless.tap(d, "u" + u);
			assertEquals(left[u - 1], seats(d));
			assertEquals(total[u - 1], GdxGame.TOTAL);
		}
		Headless.tap(d, "cross");
		Headless.frames(40);
		assertNull(menu.groupDialog);

		d = open("ludo");
		Headless.tap(d, "u2");
		Headless.tap(d, "s3");
		Headless.tap(d, "color1");
		Headless.tap(d, "play");
		Headless.frames(80);
		assertTrue(game.getScreen() instanceof LudoPlayScreen);
		assertEquals(2, GdxGame.MODE);
		assertEquals(4, GdxGame.TOTAL);
		assertEquals(1, GdxGame.USER_REAL);
	}

	@Test
	public void snakeDialog() {
		open("snake");
		// Back closes the setup dialog without opening the exit dialog.
		Headless.key(Keys.BACK);
		Headless.frames(40);
		assertNull(menu.groupDialog);
		assertNull(menu.groupExit);

		Group d = open("snake");
		Headless.tap(d, "u3");
		assertEquals("s1s2", seats(d));
		Headless.tap(d, "s2");
		Headless.tap(d, "color2");
		Headless.tap(d, "play");
		Headless.frames(80);
		assertTrue(game.getScreen() instanceof SnakeScreen);
		assertEquals(0, GdxGame.MODE);
		assertArrayEquals(new String[] { "su2", "su3", "su0", "sa0" }, GdxGame.strSnake);
	}

	@Test
	public void sholoDialog() {
		Group d = open("sholo");
		Actor userFrame = d.findActor("112"), cpuFrame = d.findActor("1112");
		Headless.tap(d, "u2");
		assertEquals(1, GdxGame.MODE);
		// Choosing humans moves the computer frame to s1 and sets MODE 1. Choosing a computer
		// count sets MODE 0 and moves the user frame back to u1.
		assertAt(cpuFrame, d.findActor("s1"));
		Headless.tap(d, "s2");
		assertEquals(0, GdxGame.MODE);
		assertAt(userFrame, d.findActor("u1"));
		Headless.tap(d, "user2");
		Headless.tap(d, "c2");
		Headless.tap(d, "play");
		Headless.frames(40);
		assertTrue(game.getScreen() instanceof SholoScreen);
		assertEquals(0, GdxGame.MODE);
		assertEquals("user2", GdxGame.strUser);
		// The user choice is kept by name, and after c2 the two colours are colorSholo[1] and
		// colorSholo[4].
		assertSame(GdxGame.colorSholo[1], GdxGame.color1);
		assertSame(GdxGame.colorSholo[4], GdxGame.color2);
	}
}
