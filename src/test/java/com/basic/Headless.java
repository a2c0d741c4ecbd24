package com.basic;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Files.FileType;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.backends.headless.HeadlessFileHandle;
import com.badlogic.gdx.backends.headless.HeadlessPreferences;
import com.badlogic.gdx.backends.headless.mock.graphics.MockGraphics;
import com.badlogic.gdx.backends.headless.mock.input.MockInput;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.melsatec.ScreenMainPage;

import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

/**
 * Test harness: runs GdxGame under libGDX's headless backend with a stub GL, a 480x800 screen,
 * a fixed 1/60 s frame and preferences kept in a temporary folder.
 */
public class Headless {
	public static File prefsDir;
	static HeadlessApplication app;

	public static GdxGame game;

	/** Boots the backend once, then starts a new game and runs it to the main menu. */
	public static GdxGame start() {
		if (app == null) {
			try {
				prefsDir = Files.createTempDirectory("prefs").toFile();
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
			HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
			config.updatesPerSecond = -1;
			app = new HeadlessApplication(new ApplicationAdapter() {
			}, config) {
				@Override
				public Preferences getPreferences(String name) {
					return new HeadlessPreferences(new HeadlessFileHandle(new File(prefsDir, name), FileType.Absolute));
				}
			};
			Gdx.graphics = new MockGraphics() {
				public int getWidth() {
					return 480;
				}

				public int getHeight() {
					return 800;
				}

				public int getBackBufferWidth() {
					return 480;
				}

				public int getBackBufferHeight() {
					return 800;
				}

				public float getDeltaTime() {
					return 1 / 60f;
				}
			};
			Gdx.input = new MockInput() {
				InputProcessor processor;

				public void setInputProcessor(InputProcessor processor) {
					this.processor = processor;
				}

				public InputProcessor getInputProcessor() {
					return processor;
				}
			};
			Gdx.gl = Gdx.gl20 = stubGL();
		}
		game = new GdxGame(null);
		game.create();
		load();
		return game;
	}

	/** Renders until the loading screen hands over to the menu; textures decode on the manager's own thread. */
	public static void load() {
		long end = System.currentTimeMillis() + 60000;
		while (!(game.getScreen() instanceof ScreenMainPage) && System.currentTimeMillis() < end) {
			game.render();
			try {
				Thread.sleep(1);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
		if (!(game.getScreen() instanceof ScreenMainPage))
			throw new AssertionError("the loading screen did not open the menu");
	}

	static GL20 stubGL() {
		return (GL20) Proxy.newProxyInstance(GL20.class.getClassLoader(), new Class<?>[] { GL20.class }, (proxy, method, args) -> {
			String name = method.getName();
			if (name.equals("glCreateShader") || name.equals("glCreateProgram"))
				return 1;
			if (name.equals("glGetShaderiv") || name.equals("glGetProgramiv")) {
				int pname = (Integer) args[1];
				((IntBuffer) args[2]).put(0, pname == GL20.GL_COMPILE_STATUS || pname == GL20.GL_LINK_STATUS ? 1 : 0);
				return null;
			}
			Class<?> type = method.getReturnType();
			if (type == int.class)
				return 0;
			if (type == boolean.class)
				return false;
			if (type == float.class)
				return 0f;
			return null;
		});
	}

	/** Renders n frames. */
	public static void frames(int n) {
		for (int i = 0; i < n; i++)
			game.render();
	}

	/** Renders frames until the condition holds; fails after max frames. */
	public static void until(BooleanSupplier condition, int max) {
		for (int i = 0; i < max; i++) {
			if (condition.getAsBoolean())
				return;
			game.render();
		}
		if (!condition.getAsBoolean())
			throw new AssertionError("condition not met after " + max + " frames");
	}

	/** A touchDown at the actor's centre, fired at the actor so it bubbles to its group's listener. */
	public static void tap(Actor actor) {
		Vector2 centre = actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
		InputEvent event = new InputEvent();
		event.setStage(actor.getStage());
		event.setType(InputEvent.Type.touchDown);
		event.setStageX(centre.x);
		event.setStageY(centre.y);
		event.setPointer(0);
		actor.fire(event);
	}

	/** Taps the named actor in the group and lets its press animation run. */
	public static void tap(Group group, String name) {
		Actor actor = group.findActor(name);
		if (actor == null)
			throw new AssertionError("no actor named " + name);
		tap(actor);
		frames(20);
	}

	/** Sends a key through the input processor the screen set. */
	public static void key(int keycode) {
		Gdx.input.getInputProcessor().keyDown(keycode);
	}
}
