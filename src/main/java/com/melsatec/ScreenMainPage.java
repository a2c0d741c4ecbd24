/*
 * Builds and runs a libGDX main menu on a shared Stage. A background, a title, four game buttons
 * and a sound toggle live in groupCommon, and tapping one pulses it, then either flips the sound
 * flag or slides in a settings dialog for that game. Each dialog is a Group held in groupDialog;
 * its buttons write the chosen options into static fields of GdxGame and move selection frames,
 * and its play button switches GdxGame.gameObj to the game's screen, passing the same stage and
 * manager. The back or Escape key reaches keyDown first through an InputMultiplexer and either
 * slides an open dialog away or opens the exit prompt in groupExit. groupCommon stays untouchable
 * while a dialog or the prompt is up, and isBackPressed marks those busy periods so an extra back
 * press does nothing.
 */
package com.melsatec;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;
import com.basic.GdxGame;
import com.pelvalix.SholoScreen;
import com.welvitix.GetObjects;
import com.welvitix.ScreenPlayTicTac;

/**
 * Serves both as the Screen and as the first InputProcessor of the multiplexer set up in show, so
 * keyDown sees back and Escape before the stage does.
 */
public class ScreenMainPage extends InputAdapter implements Screen {
	/**
	 * Passed to every image builder and to each game screen opened from here, so textures are
	 * looked up through one shared manager.
	 */
	public AssetManager manager;
	/**
	 * groupCommon is created once in the constructor and never rebuilt. groupExit and groupDialog
	 * are null whenever their dialog is closed, and the builders and keyDown use that null as the
	 * test for "not open", so at most one of each exists at a time.
	 */
	Group groupCommon, groupExit, groupDialog;
	/**
	 * True while a dialog or the exit prompt is open, or while a menu tap is being handled;
	 * keyDown opens the exit prompt only when it is false, and each close path sets it back to
	 * false.
	 */
	boolean isBackPressed;
	Color colorBlock, colorText, colorblue;
	/**
	 * Shared with the game screens: the same instance goes to each, so stage-level fades queued
	 * here keep running across setScreen.
	 */
	public Stage stage;
	/**
	 * Tints for the four colour swatches of the Ludo dialog; index i tints the swatch named
	 * "color"+i, and tapping that swatch stores i in GdxGame.USER_REAL.
	 */
	Color[] color = { new Color(1.08f, 0.81960785f, 0.0f, 1f), new Color(0.017777778f, 0.5882353f, 0.27450982f, 1f),
			new Color(1.0266666f, 0.023529412f, 0.050980393f, 1f), new Color(0.075555556f, 0.58431375f, 0.89411765f, 1f) };

	/**
	 * Creates groupCommon once and attaches it to the stage; show fills it each time, and dispose
	 * empties and detaches it but keeps the reference.
	 */
	public ScreenMainPage(Stage stage, AssetManager manager) {
		this.stage = stage;
		this.manager = manager;
		groupCommon = new Group();
		this.stage.addActor(groupCommon);
	}

	/**
	 * Builds the menu each time the screen is shown. The background is drawn 10% past every edge
	 * at 120% size, so no border shows. The four game buttons form a 2x2 grid of 0.3w squares. The
	 * 0.1w sound toggle is centred at x = 0.5w, and its top edge sits at 0.45h, the bottom of the
	 * upper row. At the width of 480 the toggle spans x 216..264.
	 */
	@Override
	public void show() {
		// Ads are optional: every ad call in this class is guarded by an adObj null check, so the
		// menu works when no ad object exists.
		if (GdxGame.gameObj.adObj != null)
			GdxGame.gameObj.adObj.showHideBannerAdMob(false, true);
		// Channels are written on the 0..255 scale and divided by 255 because Color takes floats
		// from 0 to 1.
		colorBlock = new Color(255f / 255f, 247f / 255f, 222f / 255f, 1f);
		colorText = new Color(66f / 255f, 57f / 255f, 49f / 255f, 1f);
		colorblue = new Color(50f / 255f, 39f / 255f, 98f / 255f, 1f);
		// background actors
		GetActors.getImage(groupCommon, GdxGame.strPkg + "bg2.jpg", -GdxGame.width * 0.1f, -GdxGame.height * 0.1f, GdxGame.width * 1.2f, GdxGame.height * 1.2f, 1f, true,
				Touchable.disabled, manager);
		// title
		GetActors.getImage(groupCommon, GdxGame.strPkg + "title.png", GdxGame.width * 0.1f, GdxGame.height * 0.725f, GdxGame.width * 0.8f, GdxGame.width * 0.4f, 1f, 1f, true,
				Touchable.disabled, manager);
		// ludo actors
		GetActors.getImage(groupCommon, GdxGame.strPkg + "ludo.png", GdxGame.width * 0.1f, GdxGame.height * 0.45f, GdxGame.width * 0.3f, GdxGame.width * 0.3f, 1f, true,
				Touchable.enabled, "ludo", manager);
		// snake actors
		GetActors.getImage(groupCommon, GdxGame.strPkg + "snake.png", GdxGame.width * 0.6f, GdxGame.height * 0.45f, GdxGame.width * 0.3f, GdxGame.width * 0.3f, 1f, true,
				Touchable.enabled, "snake", manager);
		// sholo actors
		GetActors.getImage(groupCommon, GdxGame.strPkg + "sholo.png", GdxGame.width * 0.1f, GdxGame.height * 0.2f, GdxGame.width * 0.3f, GdxGame.width * 0.3f, 1f, true,
				Touchable.enabled, "sholo", manager);
		// tic actors

		GetActors.getImage(groupCommon, GdxGame.strPkg + "tictac.png", GdxGame.width * 0.6f, GdxGame.height * 0.2f, GdxGame.width * 0.3f, GdxGame.width * 0.3f, 1f, true,
				Touchable.enabled, "tictac", manager);
		// Sound
		GetActors.getImage(groupCommon, GdxGame.strPkg + (GdxGame.isSoundPause ? "soff" : "son") + ".png", GdxGame.width * 0.45f,
				GdxGame.height * 0.45f - GdxGame.width * 0.1f, GdxGame.width * 0.1f, GdxGame.width * 0.1f, 1f, true, Touchable.enabled,
				!GdxGame.isSoundPause ? "son" : "soff", manager);

		// touch over any common actor
		groupCommon.addListener(new InputListener() {
			// Only the first pointer counts, so a second finger never triggers a menu action. x
			// and y arrive in groupCommon's own coordinates, which is what hit expects, and hit
			// with true skips actors that are not touchable, so the disabled background and title
			// are never returned.
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				if (pointer == 0) {
					Actor actor = groupCommon.hit(x, y, true);
					if (actor != null) {
						// An actor with a null name is ignored; the five buttons built in show
						// each carry a name, and that name selects the branch below.
						if (actor.getName() != null) {
							System.out.println(" touch down common group actor " + actor.getName());
							// The pulse shrinks the button to 0.947 and back over 0.12 s each, so
							// the chosen action starts 0.24 s after the touch. The group stays
							// touchable during the pulse and is only disabled first thing inside
							// the Runnable.
							actor.addAction(Actions.sequence(Actions.scaleTo(0.947f, 0.947f, 0.12f), Actions.scaleTo(1f, 1f, 0.12f), Actions.run(new Runnable() {
								@Override
								public void run() {
									// Marks the menu busy before any branch runs, so a back press
									// during a dialog's slide-in cannot open the exit prompt; the
									// two sound branches clear it again because they open nothing.
									isBackPressed = true;
									groupCommon.setTouchable(Touchable.disabled);
									if (!GdxGame.isSoundPause)
										GdxGame.soundTouch.play();
									if (GdxGame.gameObj.adObj != null)
										GdxGame.gameObj.adObj.showHideBannerAdMob(false, true);
									// A "play" actor fades the whole stage out over 0.5 s,
									// re-enables the menu group, switches to a SelectScreen built
									// with the "both" argument, and then fades the shared stage
									// back in over 0.5 s.
									if ("play".equals(actor.getName())) {
										stage.addAction(Actions.sequence(Actions.fadeOut(0.5f), Actions.run(new Runnable() {
											@Override
											public void run() {
												groupCommon.setTouchable(Touchable.enabled);
												GdxGame.gameObj.setScreen(new SelectScreen(stage, manager, "both"));
											}
										}), Actions.fadeIn(0.5f)));
									} else {
										// The name doubles as the state and as the texture key:
										// renaming to "son" and then loading strPkg+"son.png"
										// keeps the icon, the name and isSoundPause in step, so
										// the next tap takes the other branch. Example: with sound
										// paused the icon is soff; a tap sets isSoundPause to
										// false and shows son.
										if ("soff".equals(actor.getName())) {
											actor.setName("son");
											GdxGame.isSoundPause = false;
											Image img = (Image) actor;
											img.setDrawable(new SpriteDrawable(new Sprite(GetActors.getAssetTexture(GdxGame.strPkg + img.getName() + ".png", manager))));
											// The toggle opens nothing, so the menu is unlocked
											// and the back flag cleared right away.
											groupCommon.setTouchable(Touchable.enabled);
											isBackPressed = false;
										} else if ("son".equals(actor.getName())) {
											actor.setName("soff");
											GdxGame.isSoundPause = true;
											Image img = (Image) actor;
											img.setDrawable(new SpriteDrawable(new Sprite(GetActors.getAssetTexture(GdxGame.strPkg + img.getName() + ".png", manager))));
											groupCommon.setTouchable(Touchable.enabled);
											isBackPressed = false;
										} else if ("ludo".equals(actor.getName())) {
											ludoDialog(2);
										} else if ("snake".equals(actor.getName())) {
											snakeDialog(0);
										} else if ("sholo".equals(actor.getName())) {
											sholodialog();
										} else if ("tictac".equals(actor.getName())) {
											tictactoedialog();
										}
									}
								}
							})));
						}
					}
				}
				// Returning false leaves the touch unhandled, so this listener receives no touchUp
				// or touchDragged for it; all work happens on touchDown.
				return false;
			}
		});
		// this comes first, so keyDown sees each key before the stage; because keyDown returns
		// false, the stage still receives the key afterwards.
		Gdx.input.setInputProcessor(new InputMultiplexer(this, stage));
		// Makes the Android back key arrive as Keys.BACK instead of leaving the app, which keyDown
		// relies on to close dialogs and show the exit prompt.
		Gdx.input.setCatchBackKey(true);
	}

	@Override
	public void render(float delta) {
		// Clears to opaque black every frame before drawing, so the stage fades used for screen
		// changes darken toward black.
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		// stage.act() without an argument takes the frame time from Gdx.graphics and drives every
		// slide, pulse and fade queued in this class; the Runnables that open, close and switch
		// screens fire only from inside these actions.
		stage.act();
		stage.draw();
	}

	/**
	 * Nothing here reacts to a resize; every position was fixed from GdxGame.width and
	 * GdxGame.height when the actors were built.
	 */
	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	@Override
	public void hide() {
		// Resets the back flag so a later show starts idle, then tears the groups down through
		// dispose.
		clean();
		isBackPressed = false;
		dispose();
	}

	@Override
	public void dispose() {
		// groupCommon is emptied and detached but, unlike the other two groups, not set to null;
		// clear on a Group drops its children, actions and listeners together.
		if (groupCommon != null) {
			groupCommon.clear();
			groupCommon.remove();
		}
		// The exit prompt and the game dialog are nulled so their builders will create them again
		// the next time they are asked.
		if (groupExit != null) {
			groupExit.clear();
			groupExit.remove();
			groupExit = null;
		}
		if (groupDialog != null) {
			groupDialog.clear();
			groupDialog.clearListeners();
			groupDialog.remove();
			groupDialog = null;
		}
	}

	public void clean() {
	}

	@Override
	public boolean keyDown(int keycode) {
		// Both keys share one path, so desktop Escape behaves like the Android back key.
		if (keycode == Keys.BACK || keycode == Keys.ESCAPE) {
			System.out.println(" back has been pressed ");
			// An open game dialog takes priority: it slides off to the left over 0.5 s and is
			// destroyed, and the exit prompt is not shown.
			if (groupDialog != null) {
				isBackPressed = true;
				groupDialog.addAction(Actions.sequence(Actions.moveTo(-GdxGame.width, 0f, 0.5f, Interpolation.swing), Actions.run(new Runnable() {
					@Override
					public void run() {

						if (groupDialog != null) {
							groupDialog.clear();
							groupDialog.clearListeners();
							groupDialog.remove();
							groupDialog = null;
						}
						// childrenOnly rather than enabled lets the buttons be hit while the group
						// itself is never the hit target; the group's listener still receives the
						// touch as it bubbles up from the child.
						groupCommon.setTouchable(Touchable.childrenOnly);
						isBackPressed = false;
					}
				})));
			} else {
				// With no dialog open the flag both gates and latches: the first press opens the
				// exit prompt, and further presses do nothing until a prompt button or another
				// close path clears it.
				if (!isBackPressed) {
					isBackPressed = true;
					gameExit();
				}
			}
		}
		// false lets the stage receive the key as well.
		return false;
	}

	// exit dialog
	public void gameExit() {
		// Builds the prompt only when none exists. It starts one screen width to the left and
		// disabled, and slides in over 0.51 s; only on arrival does it become childrenOnly, so its
		// buttons ignore taps during the slide.
		if (groupExit == null) {
			groupExit = new Group();
			stage.addActor(groupExit);
			// The menu underneath is disabled because the prompt's own backdrop is not touchable,
			// so taps around the panel would otherwise reach the game buttons.
			groupCommon.setTouchable(Touchable.disabled);
			groupExit.setTouchable(Touchable.disabled);
			groupExit.setPosition(-GdxGame.width, 0);
			// The interstitial is requested as the prompt opens, before any of its actors are
			// built.
			if (GdxGame.gameObj.adObj != null)
				GdxGame.gameObj.adObj.showInterstitialAdMob();
			// transparent template
			final Image imgt = GetActors.getImage(groupExit, GdxGame.strPkg + "transparent.png", GdxGame.width * 0f, GdxGame.height * 0f, GdxGame.width, GdxGame.height, 1f, false,
					Touchable.disabled, null, manager);
			// The panel spans 0.08w to 0.92w across and 0.3h to 0.73h up; the three buttons placed
			// at 0.54h, 0.44h and 0.34h sit inside it, stacked top to bottom as yes, no, rate.
			GetActors.getImage(groupExit, GdxGame.strPkg + "bg2.jpg", Color.WHITE, GdxGame.width * 0.08f, GdxGame.height * 0.3f, GdxGame.width * 0.84f, GdxGame.height * 0.43f, 1f,
					true, Touchable.disabled, null, manager);
			// text on image
			GetActors.getLabel(groupExit, " Do You Want To Exit ? ", GdxGame.font2, Color.WHITE, GdxGame.width * 0.47f, GdxGame.height * 0.67f, GdxGame.width * 0.05f, 1, true,
					Touchable.disabled);

			// button yes
			GetActors.getImage(groupExit, GdxGame.strPkg + "playbtn.png", GdxGame.width * 0.35f, GdxGame.height * 0.54f, GdxGame.width * 0.30f, GdxGame.width * 0.135f, 1f, true,
					Touchable.enabled, "yes", manager);
			// Each label sits 0.05h above its button's bottom edge and is disabled, so a tap on
			// the text falls through hit to the button beneath it.
			GetActors.getLabel(groupExit, "YES", GdxGame.font2, Color.WHITE, GdxGame.width * 0.47f, GdxGame.height * 0.59f, GdxGame.width * 0.05f, 1, true, Touchable.disabled);

			// button no
			GetActors.getImage(groupExit, GdxGame.strPkg + "playbtn.png", GdxGame.width * 0.35f, GdxGame.height * 0.44f, GdxGame.width * 0.30f, GdxGame.width * 0.135f, 1f, true,
					Touchable.enabled, "no", manager);
			GetActors.getLabel(groupExit, "No", GdxGame.font2, Color.WHITE, GdxGame.width * 0.47f, GdxGame.height * 0.49f, GdxGame.width * 0.05f, 1, true, Touchable.disabled);

			// button rate
			GetActors.getImage(groupExit, GdxGame.strPkg + "playbtn.png", GdxGame.width * 0.35f, GdxGame.height * 0.34f, GdxGame.width * 0.30f, GdxGame.width * 0.135f, 1f, true,
					Touchable.enabled, "rate", manager);
			GetActors.getLabel(groupExit, "Rate", GdxGame.font2, Color.WHITE, GdxGame.width * 0.47f, GdxGame.height * 0.39f, GdxGame.width * 0.05f, 1, true, Touchable.disabled);

			// Handles the three named buttons; the backdrop and panel are disabled and the labels
			// too, so only yes, no and rate can reach the branches.
			groupExit.addListener(new InputListener() {
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
					if (pointer == 0) {
						Actor actor = groupExit.hit(x, y, true);
						if (actor != null) {
							if (actor.getName() != null) {
								// Disables the prompt at once, before the 0.2 s pulse, so a second
								// tap cannot start another action; the Runnable enables it again
								// at its end.
								groupExit.setTouchable(Touchable.disabled);
								if (!GdxGame.isSoundPause)
									GdxGame.soundTouch.play();
								actor.addAction(Actions.sequence(Actions.scaleTo(0.96f, 0.96f, 0.1f), Actions.scaleTo(1f, 1f, 0.1f), Actions.run(new Runnable() {
									@Override
									public void run() {
										{
											// The full-screen backdrop is hidden before any
											// branch, so it is gone before the slide-out or the
											// exit fade starts.
											imgt.setVisible(false);
											// Opens the rating URL from adObj only when an ad
											// object exists, then closes the prompt the same way
											// "no" does; with no ad object it just closes.
											if ("rate".equals(actor.getName())) {
												if (GdxGame.gameObj.adObj != null)
													Gdx.net.openURI(GdxGame.gameObj.adObj.getRateUrl());
												groupExit.addAction(Actions.sequence(Actions.moveTo(-GdxGame.width, 0f, 0.51f, Interpolation.swing), Actions.run(new Runnable() {
													@Override
													public void run() {
														groupExit.clear();
														groupExit.remove();
														groupExit = null;
														groupCommon.setTouchable(Touchable.childrenOnly);
														isBackPressed = false;
													}
												})));
											} else {
												// Slides the prompt back out to the left over 0.51
												// s, then destroys it, unlocks the menu as
												// childrenOnly and clears the back flag so another
												// back press can reopen it.
												if ("no".equals(actor.getName())) {
													groupExit.addAction(Actions.sequence(Actions.moveTo(-GdxGame.width, 0f, 0.51f, Interpolation.swing), Actions.run(new Runnable() {
														@Override
														public void run() {
															groupExit.clear();
															groupExit.remove();
															groupExit = null;
															groupCommon.setTouchable(Touchable.childrenOnly);
															isBackPressed = false;
														}
													})));
												} else if ("yes".equals(actor.getName())) {
													// Fades the stage alpha to 0 over 0.25 s and then
													// calls Gdx.app.exit, so the app quits on the black
													// clear colour from render.
													stage.addAction(Actions.sequence(Actions.alpha(0f, 0.25f), Actions.run(new Runnable() {
														@Override
														public void run() {
															isBackPressed = false;
															Gdx.app.exit();
														}
													})));
												}
											}
											// Runs after every branch, including while the
											// slide-out or the exit fade is still under way.
											groupExit.setTouchable(Touchable.enabled);
										}
									}
								})));
							}
						}
					}
					return false;
				}
			});
			// The slide-in ends by showing the backdrop and making only the children touchable,
			// which releases the lock set when the prompt was built.
			groupExit.addAction(Actions.sequence(Actions.moveTo(0, 0, 0.51f, Interpolation.swing), Actions.run(new Runnable() {
				@Override
				public void run() {
					imgt.setVisible(true);
					groupExit.setTouchable(Touchable.childrenOnly);
				}
			})));

		}

	}

	// ludo dialog
	public void ludoDialog(final int n) {
		// Every Ludo dialog starts from the same defaults: two humans, one CPU, TOTAL 3 and
		// USER_REAL 3, the index of the last colour swatch; the three frames built below are
		// placed to match these values.
		if (groupDialog == null) {
			GdxGame.mu = 2;
			GdxGame.ms = 1;
			GdxGame.TOTAL = GdxGame.mu + GdxGame.ms;
			// USER_REAL copies TOTAL here, so with these defaults it is 3 and the colour frame
			// starts on color3.
			GdxGame.USER_REAL = GdxGame.TOTAL;
			groupDialog = new Group();
			groupDialog.clearListeners();
			stage.addActor(groupDialog);
			isBackPressed = true;
			// Enters from the right: it sits at x = width now and is moved to 0 over 0.5 s at the
			// end of this method. Unlike the exit prompt, its buttons are touchable during the
			// slide.
			groupDialog.setPosition(GdxGame.width, 0);
			groupCommon.setTouchable(Touchable.disabled);
			final Image imgt = GetActors.getImage(groupDialog, GdxGame.strPkg + "transparent.png", Color.WHITE, GdxGame.width * 0f, 0, GdxGame.width, GdxGame.height, 1f, false,
					Touchable.disabled, null, manager);
			// The panel is a 0.9w square centred on screen, its bottom at 0.5h - 0.45w. At 480 by
			// 800 that is 400 - 216 = 184, so it spans y 184 to 616.
			GetActors.getImage(groupDialog, GdxGame.strPkg + "bg2.jpg", Color.WHITE, GdxGame.width * 0.05f, GdxGame.height * 0.5f - GdxGame.width * 0.9f / 2, GdxGame.width * 0.9f,
					GdxGame.width * 0.9f, 1f, true, Touchable.disabled, null, manager);
			// The close button's name "cross" selects the close branch of the listener below.
			GetActors.getImage(groupDialog, GdxGame.strPkg + "cross.png", GdxGame.width * 0.83f, GdxGame.height * 0.7f, GdxGame.width * 0.165f, GdxGame.width * 0.155f, 1f, true,
					Touchable.enabled, "cross", manager);
			// The three frames start with zero size and are added before the buttons, so they draw
			// beneath them; the loops give them size and place, and taps move them. Their
			// touchable is disabled so hit never returns them.
			final Image imgSelect1 = GetActors.getImage(groupDialog, GdxGame.strPkg + "inside.png", Color.WHITE, 0, 0, 0, 0, 1f, true, Touchable.disabled, "112", manager);
			final Image imgSelect2 = GetActors.getImage(groupDialog, GdxGame.strPkg + "inside.png", Color.WHITE, 0, 0, 0, 0, 1f, true, Touchable.disabled, "1112", manager);
			final Image imgSelect3 = GetActors.getImage(groupDialog, GdxGame.strPkg + "inside.png", Color.WHITE, 0, 0, 0, 0, 1f, true, Touchable.disabled, "1112", manager);
			GetActors.getLabel(groupDialog, "select number of user", GdxGame.font2, Color.WHITE, GdxGame.width * 0.47f, GdxGame.height * 0.715f, GdxGame.width * 0.05f, 1, true,
					Touchable.disabled);
			// Columns sit at 0.17w + i*0.175w with size 0.125w, leaving a 0.05w gap. At the width of
			// 480 the x positions are 81.6, 165.6, 249.6 and 333.6. Button "u"+(i+1) means i+1
			// human players, and the frame starts on u2.
			for (int i = 0; i < 4; i++) {
				if (i == 1) {
					imgSelect1.setPosition((GdxGame.width * 0.17f + i * GdxGame.width * 0.175f - GdxGame.width * 0.0f), (GdxGame.height * 0.61f - GdxGame.width * 0.0f));
					imgSelect1.setSize(GdxGame.width * 0.125f, GdxGame.width * 0.125f);
				}
				// The file name is i+1 for either value of n, so the row shows 1.png to 4.png and
				// the buttons are named u1 to u4.
				GetActors.getImage(groupDialog, GdxGame.strPkg + (n == 0 ? (i + 1) : (i + 1)) + ".png", GdxGame.width * 0.17f + (i * GdxGame.width * 0.175f), GdxGame.height * 0.61f,
						GdxGame.width * 0.125f, GdxGame.width * 0.125f, 1f, true, Touchable.enabled, "u" + (i + 1), manager);
			}
			GetActors.getLabel(groupDialog, "select number of cpu", GdxGame.font2, Color.WHITE, GdxGame.width * 0.47f, GdxGame.height * 0.575f, GdxGame.width * 0.05f, 1, true,
					Touchable.disabled);
			// CPU button "s"+(i+1) sets ms = i, and s1 shows the "nothing" image for no CPU. The
			// last slot passes false where the others pass true. The frame starts on the button of
			// the default ms.
			for (int i = 0; i < 4; i++) {
				if (i == GdxGame.ms) {
					imgSelect2.setPosition((GdxGame.width * 0.17f + i * GdxGame.width * 0.175f - GdxGame.width * 0.0f), (GdxGame.height * 0.47f - GdxGame.width * 0.0f));
					imgSelect2.setSize(GdxGame.width * 0.125f, GdxGame.width * 0.125f);
				}
				GetActors.getImage(groupDialog, GdxGame.strPkg + (i == 0 ? "nothing" : i) + ".png", GdxGame.width * 0.17f + (i * GdxGame.width * 0.175f), GdxGame.height * 0.47f,
						GdxGame.width * 0.125f, GdxGame.width * 0.125f, 1f, i != 3, Touchable.enabled, "s" + (i + 1), manager);
			}
			// n is 2 when called from show, so the label reads select start color; only n == 0
			// gives the "your" wording.
			GetActors.getLabel(groupDialog, "select " + (n == 0 ? "your" : "start ") + " color", GdxGame.font2, Color.WHITE, GdxGame.width * 0.47f, GdxGame.height * 0.44f,
					GdxGame.width * 0.05f, 1, true, Touchable.disabled);
			for (int i = 0; i < 4; i++) {
				// The colour frame goes on the swatch whose index equals TOTAL, 3 by default,
				// which matches USER_REAL. It is 0.145w square placed 0.01w left and below, so it
				// overhangs each side of a 0.125w swatch by 0.01w.
				if (i == GdxGame.TOTAL) {
					imgSelect3.setPosition((GdxGame.width * 0.17f + i * GdxGame.width * 0.175f - GdxGame.width * 0.01f), (GdxGame.height * 0.32f - GdxGame.width * 0.01f));
					imgSelect3.setSize(GdxGame.width * 0.145f, GdxGame.width * 0.145f);
				}
				// white.png tinted with color[i] makes each swatch, and the name "color"+i carries
				// the index that the listener stores.
				GetActors.getImage(groupDialog, GdxGame.strPkg + "white.png", color[i], GdxGame.width * 0.17f + (i * GdxGame.width * 0.175f), GdxGame.height * 0.32f,
						GdxGame.width * 0.125f, GdxGame.width * 0.125f, 1f, true, Touchable.enabled, "color" + i, manager);
			}
			GetActors.getImage(groupDialog, GdxGame.strPkg + "playbtn.png", GdxGame.width * 0.35f, GdxGame.height * 0.225f, GdxGame.width * 0.3f, GdxGame.width * 0.135f, 1f, true,
					Touchable.enabled, "play", manager);
			GetActors.getLabel(groupDialog, "PLAY", GdxGame.font2, Color.WHITE, GdxGame.width * 0.47f, GdxGame.height * 0.274f, GdxGame.width * 0.05f, 1, true, Touchable.disabled);

			// Handles every named button of the dialog. The frames are disabled and so never hit,
			// and the labels are disabled, so only the close, user, CPU, colour and play buttons
			// reach the branches.
			groupDialog.addListener(new InputListener() {
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
					if (pointer == 0) {
						Actor actor = groupDialog.hit(x, y, true);
						if (actor != null) {
							if (actor.getName() != null) {
								if (!GdxGame.isSoundPause)
									GdxGame.soundTouch.play();
								System.out.println(" name " + actor.getName());
								// Each press disables the dialog until its Runnable ends, so taps
								// are handled one at a time.
								groupDialog.setTouchable(Touchable.disabled);
								actor.addAction(Actions.sequence(Actions.scaleTo(0.95f, 0.95f, 0.12f), Actions.scaleTo(1f, 1f, 0.12f), Actions.run(new Runnable() {
									@Override
									public void run() {
										// Slides the dialog out to the left and only then destroys
										// it, so the teardown, the unlocking of the menu and the
										// clearing of isBackPressed happen 0.5 s after the pulse.
										if ("cross".equals(actor.getName())) {
											imgt.setVisible(false);
											groupDialog.addAction(Actions.sequence(Actions.moveTo(-GdxGame.width, 0f, 0.5f, Interpolation.swing), Actions.run(new Runnable() {
												@Override
												public void run() {
													if (groupDialog != null) {
														groupDialog.clear();
														groupDialog.remove();
														groupDialog = null;
													}
													groupCommon.setTouchable(Touchable.childrenOnly);
													isBackPressed = false;
												}
											})));
										} else if ("u1".equals(actor.getName())) {
											// The user buttons keep humans plus CPUs between 2 and
											// 4. One human forces at least one CPU, so s1, the
											// no-CPU button, is hidden and disabled, and the CPU
											// frame moves to s2 to match ms = 1.
											GdxGame.mu = 1;
											GdxGame.ms = 1;
											GdxGame.TOTAL = GdxGame.mu + GdxGame.ms;
											imgSelect1.setPosition((actor.getX() - GdxGame.width * 0.0f), (actor.getY() - GdxGame.width * 0.0f));
											// The CPU buttons are not held in fields, so every
											// child is checked by name; hidden buttons are also
											// disabled, which keeps hit from returning them.
											for (Actor act : groupDialog.getChildren()) {
												if (act != null) {
													if (act.getName() != null) {
														if (act.getName().equals("s1")) {
															act.setTouchable(Touchable.disabled);
															act.setColor(Color.GRAY);
															act.setVisible(false);
														} else if (act.getName().equals("s2") || act.getName().equals("s3") || act.getName().equals("s4")) {
															if (act.getName().equals("s2"))
																imgSelect2.setPosition((act.getX() - GdxGame.width * 0.0f), (act.getY() - GdxGame.width * 0.0f));
															act.setTouchable(Touchable.enabled);
															act.setColor(Color.WHITE);
															act.setVisible(true);
														}
													}
												}
											}
										} else if ("u2".equals(actor.getName())) {
											// Two humans default to no CPU and may add up to two,
											// so only s4, three CPUs, is hidden: 2 + 2 = 4 at
											// most. The CPU frame moves to s1 to match ms = 0.
											GdxGame.mu = 2;
											GdxGame.ms = 0;
											GdxGame.TOTAL = GdxGame.mu + GdxGame.ms;
											imgSelect1.setPosition((actor.getX() - GdxGame.width * 0.0f), (actor.getY() - GdxGame.width * 0.0f));
											for (Actor act : groupDialog.getChildren()) {
												if (act != null) {
													if (act.getName() != null) {
														if (act.getName().equals("s4")) {
															act.setTouchable(Touchable.disabled);
															act.setColor(Color.GRAY);
															act.setVisible(false);
														} else if (act.getName().equals("s2") || act.getName().equals("s3") || act.getName().equals("s1")) {
															if (act.getName().equals("s1"))
																imgSelect2.setPosition((act.getX() - GdxGame.width * 0.0f), (act.getY() - GdxGame.width * 0.0f));
															act.setTouchable(Touchable.enabled);
															act.setColor(Color.WHITE);
															act.setVisible(true);
														}
													}
												}
											}
										} else if ("u3".equals(actor.getName())) {
											// Three humans allow at most one CPU, so s3 and s4 are
											// hidden, leaving s1 and s2, with the frame on s1 for
											// ms = 0.
											GdxGame.mu = 3;
											GdxGame.ms = 0;
											GdxGame.TOTAL = GdxGame.mu + GdxGame.ms;
											imgSelect1.setPosition((actor.getX() - GdxGame.width * 0.0f), (actor.getY() - GdxGame.width * 0.0f));
											for (Actor act : groupDialog.getChildren()) {
												if (act != null) {
													if (act.getName() != null) {
														if (act.getName().equals("s3") || act.getName().equals("s4")) {
															act.setTouchable(Touchable.disabled);
															act.setColor(Color.GRAY);
															act.setVisible(false);
														} else if (act.getName().equals("s2") || act.getName().equals("s1")) {
															if (act.getName().equals("s1"))
																imgSelect2.setPosition((act.getX() - GdxGame.width * 0.0f), (act.getY() - GdxGame.width * 0.0f));
															act.setTouchable(Touchable.enabled);
															act.setColor(Color.WHITE);
															act.setVisible(true);
														}
													}
												}
											}
										} else if ("u4".equals(actor.getName())) {
											// Four humans fill every seat, so only s1 stays
											// available; ms is 0 and TOTAL is 4.
											GdxGame.mu = 4;
											GdxGame.ms = 0;
											GdxGame.TOTAL = GdxGame.mu + GdxGame.ms;
											imgSelect1.setPosition((actor.getX() - GdxGame.width * 0.0f), (actor.getY() - GdxGame.width * 0.0f));
											for (Actor act : groupDialog.getChildren()) {
												if (act != null) {
													if (act.getName() != null) {
														if (act.getName().equals("s2") || act.getName().equals("s3") || act.getName().equals("s4")) {
															act.setTouchable(Touchable.disabled);
															act.setColor(Color.GRAY);
															act.setVisible(false);
														} else if (act.getName().equals("s1")) {
															if (act.getName().equals("s1"))
																imgSelect2.setPosition((act.getX() - GdxGame.width * 0.0f), (act.getY() - GdxGame.width * 0.0f));

															act.setTouchable(Touchable.enabled);
															act.setColor(Color.WHITE);
															act.setVisible(true);
														}
													}
												}
											}
										} else if ("s1".equals(actor.getName())) {
											// CPU buttons only change ms and recompute TOTAL; mu
											// stays as the user row left it. Example: after u2,
											// tapping s3 gives ms 2 and TOTAL 4.
											GdxGame.ms = 0;
											GdxGame.TOTAL = GdxGame.mu + GdxGame.ms;
											imgSelect2.setPosition((actor.getX() - GdxGame.width * 0.0f), (actor.getY() - GdxGame.width * 0.0f));
										} else if ("s2".equals(actor.getName())) {
											GdxGame.ms = 1;
											GdxGame.TOTAL = GdxGame.mu + GdxGame.ms;
											imgSelect2.setPosition((actor.getX() - GdxGame.width * 0.0f), (actor.getY() - GdxGame.width * 0.0f));
										} else if ("s3".equals(actor.getName())) {
											GdxGame.ms = 2;
											GdxGame.TOTAL = GdxGame.mu + GdxGame.ms;
											imgSelect2.setPosition((actor.getX() - GdxGame.width * 0.0f), (actor.getY() - GdxGame.width * 0.0f));
										} else if ("s4".equals(actor.getName())) {
											GdxGame.ms = 3;
											GdxGame.TOTAL = GdxGame.mu + GdxGame.ms;
											imgSelect2.setPosition((actor.getX() - GdxGame.width * 0.0f), (actor.getY() - GdxGame.width * 0.0f));
										} else {
											// A colour tap stores the swatch index in USER_REAL
											// and moves the frame, keeping the 0.01w overhang it
											// had when placed.
											if ("color0".equals(actor.getName())) {
												GdxGame.USER_REAL = 0;
												imgSelect3.setPosition((actor.getX() - GdxGame.width * 0.01f), (actor.getY() - GdxGame.width * 0.01f));
											} else if ("color1".equals(actor.getName())) {
												GdxGame.USER_REAL = 1;
												imgSelect3.setPosition((actor.getX() - GdxGame.width * 0.01f), (actor.getY() - GdxGame.width * 0.01f));
											} else if ("color2".equals(actor.getName())) {
												GdxGame.USER_REAL = 2;
												imgSelect3.setPosition((actor.getX() - GdxGame.width * 0.01f), (actor.getY() - GdxGame.width * 0.01f));
											} else if ("color3".equals(actor.getName())) {
												GdxGame.USER_REAL = 3;
												imgSelect3.setPosition((actor.getX() - GdxGame.width * 0.01f), (actor.getY() - GdxGame.width * 0.01f));
											} else if ("play".equals(actor.getName())) {
												// A -1 in USER_REAL or TOTAL blocks the start; the
												// values set at the top of this method are not -1,
												// and taps only replace them with other non-negative
												// values.
												if (GdxGame.USER_REAL != -1 && GdxGame.TOTAL != -1) {
													imgt.setVisible(false);
													// The play slide takes 0.75 s, longer than the 0.5 s
													// close slide; the menu is unlocked and MODE set to
													// n before the stage fade begins.
													groupDialog.addAction(Actions.sequence(Actions.moveTo(-GdxGame.width, 0f, 0.75f, Interpolation.swing), Actions.run(new Runnable() {
														@Override
														public void run() {
															if (groupDialog != null) {
																groupDialog.clear();
																groupDialog.remove();
																groupDialog = null;
															}
															groupCommon.setTouchable(Touchable.childrenOnly);
															isBackPressed = false;
															GdxGame.MODE = n;
															// The fade is queued on the stage, not on the
															// dialog, so it keeps running after the dialog is
															// gone. setScreen runs at the low point between
															// fadeOut and fadeIn, and the new screen appears as
															// the shared stage fades back in over 0.25 s.
															stage.addAction(Actions.sequence(Actions.fadeOut(0.25f), Actions.run(new Runnable() {
																@Override
																public void run() {
																	GdxGame.gameObj.setScreen(new LudoPlayScreen(stage, manager));
																}
															}), Actions.fadeIn(0.25f)));
														}
													})));
												}
											}
										}
										// Re-enables the dialog once the branch has run, releasing
										// the lock taken when the tap began.
										if (groupDialog != null)
											groupDialog.setTouchable(Touchable.enabled);
									}
								})));
							}
						}
					}
					return false;
				}
			});
			// The slide-in ends by showing the full-screen backdrop, which each close path hides
			// again before sliding or fading away.
			groupDialog.addAction(Actions.sequence(Actions.moveTo(0, 0, 0.5f, Interpolation.swing), Actions.run(new Runnable() {
				@Override
				public void run() {
					imgt.setVisible(true);
				}
			})));

		}

	}

	// snake dialog
	public void snakeDialog(final int n) {
		// Snake defaults are two humans, no CPU, TOTAL 2 and starting face 0; the frames built
		// below start on u2, su0 and s1 to match.
		if (groupDialog == null) {
			GdxGame.mu = 2;
			GdxGame.ms = 0;
			GdxGame.TOTAL = GdxGame.mu + GdxGame.ms;
			GdxGame.USER_REAL = 0;
			groupDialog = new Group();
			groupDialog.clearListeners();
			stage.addActor(groupDialog);
			isBackPressed = true;
			groupDialog.setPosition(GdxGame.width, 0);
			groupCommon.setTouchable(Touchable.disabled);
			if (GdxGame.gameObj.adObj != null)
				GdxGame.gameObj.adObj.showHideBannerAdMob(false, true);

			final Image imgt = GetActors.getImage(groupDialog, GdxGame.strPkg + "transparent.png", Color.WHITE, GdxGame.width * 0f, 0, GdxGame.width, GdxGame.height, 1f, false,
					Touchable.disabled, null, manager);
			// The panel is 0.9w wide and 0.93w tall with its bottom at 0.5h - 0.45w.
			GetActors.getImage(groupDialog, GdxGame.strPkg + "bg2.jpg", Color.WHITE, GdxGame.width * 0.05f, GdxGame.height * 0.5f - GdxGame.width * 0.9f / 2, GdxGame.width * 0.9f,
					GdxGame.width * 0.93f, 1f, true, Touchable.disabled, null, manager);
			GetActors.getImage(groupDialog, GdxGame.strPkg + "cross.png", GdxGame.width * 0.84f, GdxGame.height * 0.715f, GdxGame.width * 0.165f, GdxGame.width * 0.155f, 1f, true,
					Touchable.enabled, "cross", manager);
			final Image imgSelect1 = GetActors.getImage(groupDialog, GdxGame.strPkg + "inside.png", Color.WHITE, 0, 0, 0, 0, 1f, true, Touchable.disabled, "112", manager);
			final Image imgSelect2 = GetActors.getImage(groupDialog, GdxGame.strPkg + "inside.png", Color.WHITE, 0, 0, 0, 0, 1f, true, Touchable.disabled, "1112", manager);
			final Image imgSelect3 = GetActors.getImage(groupDialog, GdxGame.strPkg + "inside.png", Color.WHITE, 0, 0, 0, 0, 1f, true, Touchable.disabled, "1112", manager);
			GetActors.getLabel(groupDialog, "choose snake user player", GdxGame.font2, Color.WHITE, GdxGame.width * 0.47f, GdxGame.height * 0.71f, GdxGame.width * 0.05f, 1, true,
					Touchable.disabled);
			for (int i = 0; i < 4; i++) {
				if (i == 1) {
					imgSelect1.setPosition((GdxGame.width * 0.17f + i * GdxGame.width * 0.175f - GdxGame.width * 0.0f), (GdxGame.height * 0.6f - GdxGame.width * 0.0f));
					imgSelect1.setSize(GdxGame.width * 0.125f, GdxGame.width * 0.125f);
				}
				// The same user row as the Ludo dialog, slightly lower at 0.6h: 1.png to 4.png
				// named u1 to u4, with the frame on u2 for mu = 2.
				GetActors.getImage(groupDialog, GdxGame.strPkg + (n == 0 ? (i + 1) : (i + 1)) + ".png", GdxGame.width * 0.17f + (i * GdxGame.width * 0.175f), GdxGame.height * 0.6f,
						GdxGame.width * 0.125f, GdxGame.width * 0.125f, 1f, true, Touchable.enabled, "u" + (i + 1), manager);
			}
			// n is 0 when called from show, so the label reads choose starting face.
			GetActors.getLabel(groupDialog, "choose " + (n == 0 ? "starting " : "start ") + " face", GdxGame.font2, Color.WHITE, GdxGame.width * 0.47f, GdxGame.height * 0.57f,
					GdxGame.width * 0.05f, 1, true, Touchable.disabled);
			for (int i = 0; i < 4; i++) {
				if (i == 0) {
					imgSelect3.setPosition((GdxGame.width * 0.17f + i * GdxGame.width * 0.175f - GdxGame.width * 0.01f), (GdxGame.height * 0.46f - GdxGame.width * 0.01f));
					imgSelect3.setSize(GdxGame.width * 0.145f, GdxGame.width * 0.145f);
				}
				// The face buttons reuse the "color"+i names, so the shared colour branch below
				// stores the face index in USER_REAL; they show su0.png to su3.png, the same su
				// prefix that play writes into strSnake.
				GetActors.getImage(groupDialog, GdxGame.strPkg + "su" + i + ".png", Color.WHITE, GdxGame.width * 0.17f + (i * GdxGame.width * 0.175f), GdxGame.height * 0.46f,
						GdxGame.width * 0.125f, GdxGame.width * 0.125f, 1f, true, Touchable.enabled, "color" + i, manager);
			}

			GetActors.getLabel(groupDialog, "choose computer player", GdxGame.font2, Color.WHITE, GdxGame.width * 0.47f, GdxGame.height * 0.42f, GdxGame.width * 0.05f, 1, true,
					Touchable.disabled);
			for (int i = 0; i < 4; i++) {
				if (i == 0) {
					imgSelect2.setPosition((GdxGame.width * 0.17f + i * GdxGame.width * 0.175f - GdxGame.width * 0.0f), (GdxGame.height * 0.31f - GdxGame.width * 0.0f));
					imgSelect2.setSize(GdxGame.width * 0.125f, GdxGame.width * 0.125f);
				}
				// The CPU row sits lowest, at 0.31h, under the user and face rows; its frame
				// starts on s1 for ms = 0.
				GetActors.getImage(groupDialog, GdxGame.strPkg + (i == 0 ? "nothing" : i) + ".png", GdxGame.width * 0.17f + (i * GdxGame.width * 0.175f), GdxGame.height * 0.31f,
						GdxGame.width * 0.125f, GdxGame.width * 0.125f, 1f, i != 3, Touchable.enabled, "s" + (i + 1), manager);
			}

			GetActors.getImage(groupDialog, GdxGame.strPkg + "playbtn.png", GdxGame.width * 0.35f, GdxGame.height * 0.225f, GdxGame.width * 0.3f, GdxGame.width * 0.135f, 1f, true,
					Touchable.enabled, "play", manager);
			GetActors.getLabel(groupDialog, "PLAY", GdxGame.font2, Color.WHITE, GdxGame.width * 0.47f, GdxGame.height * 0.274f, GdxGame.width * 0.05f, 1, true, Touchable.disabled);

			groupDialog.addListener(new InputListener() {
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
					if (pointer == 0) {
						Actor actor = groupDialog.hit(x, y, true);
						if (actor != null) {
							if (actor.getName() != null) {
								if (!GdxGame.isSoundPause)
									GdxGame.soundTouch.play();
								System.out.println(" name " + actor.getName());
								groupDialog.setTouchable(Touchable.disabled);
								actor.addAction(Actions.sequence(Actions.scaleTo(0.95f, 0.95f, 0.12f), Actions.scaleTo(1f, 1f, 0.12f), Actions.run(new Runnable() {
									@Override
									public void run() {
										// Closes the same way as the Ludo dialog, but the
										// slide-out here takes 0.75 s.
										if ("cross".equals(actor.getName())) {
											imgt.setVisible(false);
											groupDialog.addAction(Actions.sequence(Actions.moveTo(-GdxGame.width, 0f, 0.75f, Interpolation.swing), Actions.run(new Runnable() {
												@Override
												public void run() {
													if (groupDialog != null) {
														groupDialog.clear();
														groupDialog.remove();
														groupDialog = null;
													}
													groupCommon.setTouchable(Touchable.childrenOnly);
													isBackPressed = false;
												}
											})));
										} else if ("u1".equals(actor.getName())) {
											// The user branches match the Ludo dialog: each hides
											// the CPU buttons that would push the total above 4
											// or, for one human, leave no opponent, so TOTAL
											// always ends between 2 and 4.
											GdxGame.mu = 1;
											GdxGame.ms = 1;
											GdxGame.TOTAL = GdxGame.mu + GdxGame.ms;
											imgSelect1.setPosition((actor.getX() - GdxGame.width * 0.0f), (actor.getY() - GdxGame.width * 0.0f));
											for (Actor act : groupDialog.getChildren()) {
												if (act != null) {
													if (act.getName() != null) {
														if (act.getName().equals("s1")) {
															act.setTouchable(Touchable.disabled);
															act.setColor(Color.GRAY);
															act.setVisible(false);
														} else if (act.getName().equals("s2") || act.getName().equals("s3") || act.getName().equals("s4")) {
															if (act.getName().equals("s2"))
																imgSelect2.setPosition((act.getX() - GdxGame.width * 0.0f), (act.getY() - GdxGame.width * 0.0f));
															act.setTouchable(Touchable.enabled);
															act.setColor(Color.WHITE);
															act.setVisible(true);
														}
													}
												}
											}
										} else if ("u2".equals(actor.getName())) {
											GdxGame.mu = 2;
											GdxGame.ms = 0;
											GdxGame.TOTAL = GdxGame.mu + GdxGame.ms;
											imgSelect1.setPosition((actor.getX() - GdxGame.width * 0.0f), (actor.getY() - GdxGame.width * 0.0f));
											for (Actor act : groupDialog.getChildren()) {
												if (act != null) {
													if (act.getName() != null) {
														if (act.getName().equals("s4")) {
															act.setTouchable(Touchable.disabled);
															act.setColor(Color.GRAY);
															act.setVisible(false);
														} else if (act.getName().equals("s2") || act.getName().equals("s3") || act.getName().equals("s1")) {
															if (act.getName().equals("s1"))
																imgSelect2.setPosition((act.getX() - GdxGame.width * 0.0f), (act.getY() - GdxGame.width * 0.0f));
															act.setTouchable(Touchable.enabled);
															act.setColor(Color.WHITE);
															act.setVisible(true);
														}
													}
												}
											}
										} else if ("u3".equals(actor.getName())) {
											GdxGame.mu = 3;
											GdxGame.ms = 0;
											GdxGame.TOTAL = GdxGame.mu + GdxGame.ms;
											imgSelect1.setPosition((actor.getX() - GdxGame.width * 0.0f), (actor.getY() - GdxGame.width * 0.0f));
											for (Actor act : groupDialog.getChildren()) {
												if (act != null) {
													if (act.getName() != null) {
														if (act.getName().equals("s3") || act.getName().equals("s4")) {
															act.setTouchable(Touchable.disabled);
															act.setColor(Color.GRAY);
															act.setVisible(false);
														} else if (act.getName().equals("s2") || act.getName().equals("s1")) {
															if (act.getName().equals("s1"))
																imgSelect2.setPosition((act.getX() - GdxGame.width * 0.0f), (act.getY() - GdxGame.width * 0.0f));
															act.setTouchable(Touchable.enabled);
															act.setColor(Color.WHITE);
															act.setVisible(true);
														}
													}
												}
											}
										} else if ("u4".equals(actor.getName())) {
											GdxGame.mu = 4;
											GdxGame.ms = 0;
											GdxGame.TOTAL = GdxGame.mu + GdxGame.ms;
											imgSelect1.setPosition((actor.getX() - GdxGame.width * 0.0f), (actor.getY() - GdxGame.width * 0.0f));
											for (Actor act : groupDialog.getChildren()) {
												if (act != null) {
													if (act.getName() != null) {
														if (act.getName().equals("s2") || act.getName().equals("s3") || act.getName().equals("s4")) {
															act.setTouchable(Touchable.disabled);
															act.setColor(Color.GRAY);
															act.setVisible(false);
														} else if (act.getName().equals("s1")) {
															if (act.getName().equals("s1"))
																imgSelect2.setPosition((act.getX() - GdxGame.width * 0.0f), (act.getY() - GdxGame.width * 0.0f));

															act.setTouchable(Touchable.enabled);
															act.setColor(Color.WHITE);
															act.setVisible(true);
														}
													}
												}
											}
										} else if ("s1".equals(actor.getName())) {
											GdxGame.ms = 0;
											GdxGame.TOTAL = GdxGame.mu + GdxGame.ms;
											imgSelect2.setPosition((actor.getX() - GdxGame.width * 0.0f), (actor.getY() - GdxGame.width * 0.0f));
										} else if ("s2".equals(actor.getName())) {
											GdxGame.ms = 1;
											GdxGame.TOTAL = GdxGame.mu + GdxGame.ms;
											imgSelect2.setPosition((actor.getX() - GdxGame.width * 0.0f), (actor.getY() - GdxGame.width * 0.0f));
										} else if ("s3".equals(actor.getName())) {
											GdxGame.ms = 2;
											GdxGame.TOTAL = GdxGame.mu + GdxGame.ms;
											imgSelect2.setPosition((actor.getX() - GdxGame.width * 0.0f), (actor.getY() - GdxGame.width * 0.0f));
										} else if ("s4".equals(actor.getName())) {
											GdxGame.ms = 3;
											GdxGame.TOTAL = GdxGame.mu + GdxGame.ms;
											imgSelect2.setPosition((actor.getX() - GdxGame.width * 0.0f), (actor.getY() - GdxGame.width * 0.0f));
										} else {
											if ("color0".equals(actor.getName())) {
												GdxGame.USER_REAL = 0;
												imgSelect3.setPosition((actor.getX() - GdxGame.width * 0.01f), (actor.getY() - GdxGame.width * 0.01f));
											} else if ("color1".equals(actor.getName())) {
												GdxGame.USER_REAL = 1;
												imgSelect3.setPosition((actor.getX() - GdxGame.width * 0.01f), (actor.getY() - GdxGame.width * 0.01f));
											} else if ("color2".equals(actor.getName())) {
												GdxGame.USER_REAL = 2;
												imgSelect3.setPosition((actor.getX() - GdxGame.width * 0.01f), (actor.getY() - GdxGame.width * 0.01f));
											} else if ("color3".equals(actor.getName())) {
												GdxGame.USER_REAL = 3;
												imgSelect3.setPosition((actor.getX() - GdxGame.width * 0.01f), (actor.getY() - GdxGame.width * 0.01f));
											} else if ("play".equals(actor.getName())) {
												// Rebuilds strSnake from scratch: every slot is set
												// to null, then the humans take consecutive su faces
												// starting at the chosen one, wrapping from 3 to 0.
												// Example: face 2 with mu 3 and ms 1 gives su2, su3,
												// su0 and then sa0.
												if (GdxGame.USER_REAL != -1 && GdxGame.TOTAL != -1) {
													int face = GdxGame.USER_REAL;
													for (int ci = 0; ci < GdxGame.strSnake.length; ci++)
														GdxGame.strSnake[ci] = null;
													for (int i = 0; i < GdxGame.mu; i++) {
														GdxGame.strSnake[i] = "su" + face;
														face++;
														if (face > 3)
															face = 0;
													}
													// CPU faces restart at 0 whatever faces the humans
													// took, and use the sa prefix instead of su.
													face = 0;
													// With ms 0, TOTAL equals mu and no sa entries are
													// written.
													if (GdxGame.mu < GdxGame.TOTAL)
														for (int ci = GdxGame.mu; ci < GdxGame.TOTAL; ci++) {
															GdxGame.strSnake[ci] = "sa" + face;
															face++;
															if (face > 3)
																face = 0;
														}
													// Prints the first four slots even when fewer are in
													// use; the slots left empty by the reset print as
													// null.
													System.out.println(" total " + GdxGame.TOTAL + "  " + GdxGame.mu + "  " + GdxGame.ms + "   " + GdxGame.strSnake[0] + "  " + GdxGame.strSnake[1] + "   "
															+ GdxGame.strSnake[2] + "  " + GdxGame.strSnake[3]);
													imgt.setVisible(false);
													// Slides the dialog out over 0.5 s, then sets MODE
													// and starts a 0.35 s stage fade; the interstitial
													// request and the switch to SnakeScreen happen at
													// the low point of that fade.
													groupDialog.addAction(Actions.sequence(Actions.moveTo(-GdxGame.width, 0f, 0.5f, Interpolation.swing), Actions.run(new Runnable() {
														@Override
														public void run() {
															if (groupDialog != null) {
																groupDialog.clear();
																groupDialog.remove();
																groupDialog = null;
															}
															groupCommon.setTouchable(Touchable.childrenOnly);
															isBackPressed = false;
															GdxGame.MODE = n;
															stage.addAction(Actions.sequence(Actions.fadeOut(0.35f), Actions.run(new Runnable() {
																@Override
																public void run() {
																	if (GdxGame.gameObj.adObj != null)
																		GdxGame.gameObj.adObj.showInterstitialAdMob();
																	groupCommon.setTouchable(Touchable.enabled);
																	isBackPressed = false;
																	GdxGame.gameObj.setScreen(new SnakeScreen(stage, manager));
																}
															}), Actions.fadeIn(0.35f)));
														}
													})));
												}
											}
										}
										if (groupDialog != null)
											groupDialog.setTouchable(Touchable.enabled);
									}
								})));
							}
						}
					}
					return false;
				}
			});
			groupDialog.addAction(Actions.sequence(Actions.moveTo(0, 0, 0.5f, Interpolation.swing), Actions.run(new Runnable() {
				@Override
				public void run() {
					imgt.setVisible(true);
				}
			})));

		}

	}

	// sholo
	public void sholodialog() {
		// Sholo defaults: user1 starts, the colour pair is RED and GREEN, strcolor is red and MODE
		// is 0; the frames start on u1, s2, user1 and the first colour column.
		if (groupDialog == null) {
			GdxGame.strUser = "user1";
			GdxGame.color1 = Color.RED;
			GdxGame.color2 = Color.GREEN;
			GdxGame.strcolor = "red";
			GdxGame.MODE = 0;
			groupDialog = new Group();
			groupDialog.clearListeners();
			stage.addActor(groupDialog);
			isBackPressed = true;
			groupDialog.setPosition(GdxGame.width, 0);
			groupCommon.setTouchable(Touchable.disabled);
			final Image imgt = GetActors.getImage(groupDialog, GdxGame.strPkg + "transparent.png", Color.WHITE, GdxGame.width * 0f, 0, GdxGame.width, GdxGame.height, 1f, false,
					Touchable.disabled, null, manager);
			// The panel is 0.9w wide and a full w tall, its bottom at 0.5h - 0.5w, so it is
			// centred vertically.
			GetActors.getImage(groupDialog, GdxGame.strPkg + "bg2.jpg", Color.WHITE, GdxGame.width * 0.05f, GdxGame.height * 0.5f - GdxGame.width / 2f, GdxGame.width * 0.9f,
					GdxGame.width, 1f, true, Touchable.disabled, null, manager);
			GetActors.getImage(groupDialog, GdxGame.strPkg + "cross.png", GdxGame.width * 0.83f, GdxGame.height * 0.77f, GdxGame.width * 0.165f, GdxGame.width * 0.155f, 1f, true,
					Touchable.enabled, "cross", manager);
			final Image imgSelect1 = GetActors.getImage(groupDialog, GdxGame.strPkg + "inside.png", Color.WHITE, 0, 0, 0, 0, 1f, true, Touchable.disabled, "112", manager);
			final Image imgSelect2 = GetActors.getImage(groupDialog, GdxGame.strPkg + "inside.png", Color.WHITE, 0, 0, 0, 0, 1f, true, Touchable.disabled, "1112", manager);
			final Image imgSelect3 = GetActors.getImage(groupDialog, GdxGame.strPkg + "inside.png", Color.WHITE, 0, 0, 0, 0, 1f, true, Touchable.disabled, "1112", manager);
			final Image imgSelect4 = GetActors.getImage(groupDialog, GdxGame.strPkg + "inside.png", Color.WHITE, 0, 0, 0, 0, 1f, true, Touchable.disabled, "1112", manager);
			GetActors.getLabel(groupDialog, "select number of user", GdxGame.font2, Color.WHITE, GdxGame.width * 0.47f, GdxGame.height * 0.77f, GdxGame.width * 0.05f, 1, true,
					Touchable.disabled);
			// Two-column rows start at 0.35w with a 0.175w step; the second button ends at 0.35w +
			// 0.175w + 0.125w = 0.65w, so the pair is centred with 0.35w on each side.
			for (int i = 0; i < 2; i++) {
				if (i == 0) {
					imgSelect1.setPosition((GdxGame.width * 0.35f + i * GdxGame.width * 0.175f - GdxGame.width * 0.0f), (GdxGame.height * 0.665f - GdxGame.width * 0.0f));
					imgSelect1.setSize(GdxGame.width * 0.125f, GdxGame.width * 0.125f);
				}
				GetActors.getImage(groupDialog, GdxGame.strPkg + (i == 0 ? (i + 1) : (i + 1)) + ".png", GdxGame.width * 0.35f + (i * GdxGame.width * 0.175f), GdxGame.height * 0.665f,
						GdxGame.width * 0.125f, GdxGame.width * 0.125f, 1f, true, Touchable.enabled, "u" + (i + 1), manager);
			}
			GetActors.getLabel(groupDialog, "select number of cpu", GdxGame.font2, Color.WHITE, GdxGame.width * 0.47f, GdxGame.height * 0.64f, GdxGame.width * 0.05f, 1, true,
					Touchable.disabled);
			// The CPU frame starts on s2, which shows 1.png, to go with the u1 frame and MODE 0.
			for (int i = 0; i < 2; i++) {
				if (i == 1) {
					imgSelect2.setPosition((GdxGame.width * 0.35f + i * GdxGame.width * 0.175f - GdxGame.width * 0.0f), (GdxGame.height * 0.54f - GdxGame.width * 0.0f));
					imgSelect2.setSize(GdxGame.width * 0.125f, GdxGame.width * 0.125f);
				}
				GetActors.getImage(groupDialog, GdxGame.strPkg + (i == 0 ? "nothing" : i) + ".png", GdxGame.width * 0.35f + (i * GdxGame.width * 0.175f), GdxGame.height * 0.54f,
						GdxGame.width * 0.125f, GdxGame.width * 0.125f, 1f, i != 3, Touchable.enabled, "s" + (i + 1), manager);
			}
			GetActors.getLabel(groupDialog, "select your start player", GdxGame.font2, Color.WHITE, GdxGame.width * 0.47f, GdxGame.height * 0.52f, GdxGame.width * 0.05f, 1, true,
					Touchable.disabled);
			for (int i = 0; i < 2; i++) {
				if (i == 0) {
					imgSelect3.setPosition((GdxGame.width * 0.35f + i * GdxGame.width * 0.175f - GdxGame.width * 0.01f), (GdxGame.height * 0.405f - GdxGame.width * 0.01f));
					imgSelect3.setSize(GdxGame.width * 0.145f, GdxGame.width * 0.145f);
				}
				GetActors.getImage(groupDialog, GdxGame.strPkg + "user" + (i + 1) + ".png", Color.WHITE, GdxGame.width * 0.35f + (i * GdxGame.width * 0.175f), GdxGame.height * 0.405f,
						GdxGame.width * 0.125f, GdxGame.width * 0.125f, 1f, true, Touchable.enabled, "user" + (i + 1), manager);
			}
			GetActors.getLabel(groupDialog, "select your start color", GdxGame.font2, Color.WHITE, GdxGame.width * 0.47f, GdxGame.height * 0.38f, GdxGame.width * 0.05f, 1, true,
					Touchable.disabled);
			// Colours come in columns: c1 to c3 on the 0.3h row are tappable, and c4 to c6 on the
			// 0.24h row below are disabled, so a tap on a top circle picks its whole column.
			SholoScreen.getImage(groupDialog, GdxGame.strPkg + "circle.png", GdxGame.colorSholo[0], GdxGame.width * 0.27f, GdxGame.height * 0.3f, GdxGame.width * 0.08f, GdxGame.width * 0.08f,
					1f, true, Touchable.enabled, manager, "c1");
			SholoScreen.getImage(groupDialog, GdxGame.strPkg + "circle.png", GdxGame.colorSholo[1], GdxGame.width * 0.47f, GdxGame.height * 0.3f, GdxGame.width * 0.08f, GdxGame.width * 0.08f,
					1f, true, Touchable.enabled, manager, "c2");
			SholoScreen.getImage(groupDialog, GdxGame.strPkg + "circle.png", GdxGame.colorSholo[2], GdxGame.width * 0.67f, GdxGame.height * 0.3f, GdxGame.width * 0.08f, GdxGame.width * 0.08f,
					1f, true, Touchable.enabled, manager, "c3");
			SholoScreen.getImage(groupDialog, GdxGame.strPkg + "circle.png", GdxGame.colorSholo[3], GdxGame.width * 0.27f, GdxGame.height * 0.24f, GdxGame.width * 0.08f, GdxGame.width * 0.08f,
					1f, true, Touchable.disabled, manager, "c4");
			SholoScreen.getImage(groupDialog, GdxGame.strPkg + "circle.png", GdxGame.colorSholo[4], GdxGame.width * 0.47f, GdxGame.height * 0.24f, GdxGame.width * 0.08f, GdxGame.width * 0.08f,
					1f, true, Touchable.disabled, manager, "c5");
			SholoScreen.getImage(groupDialog, GdxGame.strPkg + "circle.png", GdxGame.colorSholo[5], GdxGame.width * 0.67f, GdxGame.height * 0.24f, GdxGame.width * 0.08f, GdxGame.width * 0.08f,
					1f, true, Touchable.disabled, manager, "c6");
			// The column frame is 0.1w wide and 0.2w tall, starting 0.01w under the lower row,
			// tall enough to surround both circles. At 480 by 800 the lower circle spans y 192 to
			// 230.4, the upper 240 to 278.4, and the frame 187.2 to 283.2.
			imgSelect4.setPosition((GdxGame.width * 0.27f - GdxGame.width * 0.01f), (GdxGame.height * 0.24f - GdxGame.width * 0.01f));
			imgSelect4.setSize(GdxGame.width * 0.1f, GdxGame.width * 0.2f);

			// Play sits 0.15w lower here than in the Ludo and Snake dialogs, below the second
			// colour row.
			GetActors.getImage(groupDialog, GdxGame.strPkg + "playbtn.png", GdxGame.width * 0.35f, GdxGame.height * 0.225f - GdxGame.width * 0.15f, GdxGame.width * 0.3f,
					GdxGame.width * 0.135f, 1f, true, Touchable.enabled, "play", manager);
			GetActors.getLabel(groupDialog, "PLAY", GdxGame.font2, Color.WHITE, GdxGame.width * 0.47f, GdxGame.height * 0.274f - GdxGame.width * 0.15f, GdxGame.width * 0.05f, 1, true,
					Touchable.disabled);

			groupDialog.addListener(new InputListener() {
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
					if (pointer == 0) {
						Actor actor = groupDialog.hit(x, y, true);
						if (actor != null) {
							if (actor.getName() != null) {
								if (!GdxGame.isSoundPause)
									GdxGame.soundTouch.play();
								System.out.println(" name " + actor.getName());
								groupDialog.setTouchable(Touchable.disabled);
								actor.addAction(Actions.sequence(Actions.scaleTo(0.95f, 0.95f, 0.12f), Actions.scaleTo(1f, 1f, 0.12f), Actions.run(new Runnable() {
									@Override
									public void run() {
										if ("cross".equals(actor.getName())) {
											imgt.setVisible(false);
											groupDialog.addAction(Actions.sequence(Actions.moveTo(-GdxGame.width, 0f, 0.5f, Interpolation.swing), Actions.run(new Runnable() {
												@Override
												public void run() {
													if (groupDialog != null) {
														groupDialog.clear();
														groupDialog.remove();
														groupDialog = null;
													}
													groupCommon.setTouchable(Touchable.childrenOnly);
													isBackPressed = false;
												}
											})));
										} else if ("u1".equals(actor.getName())) {
											// The user and CPU rows are two views of one value,
											// MODE: u1 and s2 go with MODE 0, u2 and s1 with MODE
											// 1. A tap in either row sets MODE and moves both
											// frames, so the rows never disagree.
											imgSelect1.setPosition((actor.getX() - GdxGame.width * 0.0f), (actor.getY() - GdxGame.width * 0.0f));
											GdxGame.MODE = 0;
											for (Actor act : groupDialog.getChildren()) {
												if (act != null) {
													if (act.getName() != null) {
														if (act.getName().equals("s2")) {
															imgSelect2.setPosition((act.getX() - GdxGame.width * 0.0f), (act.getY() - GdxGame.width * 0.0f));
															act.setVisible(true);
														} else if (act.getName().equals("s1")) {
															act.setVisible(true);
														}
													}
												}
											}
										} else if ("u2".equals(actor.getName())) {
											imgSelect1.setPosition((actor.getX() - GdxGame.width * 0.0f), (actor.getY() - GdxGame.width * 0.0f));
											GdxGame.MODE = 1;
											for (Actor act : groupDialog.getChildren()) {
												if (act != null) {
													if (act.getName() != null) {
														if (act.getName().equals("s1")) {
															imgSelect2.setPosition((act.getX() - GdxGame.width * 0.0f), (act.getY() - GdxGame.width * 0.0f));
															act.setVisible(true);
														} else if (act.getName().equals("s2")) {
															act.setVisible(true);
														}
													}
												}
											}
										} else if ("s1".equals(actor.getName())) {
											GdxGame.MODE = 1;
											imgSelect2.setPosition((actor.getX() - GdxGame.width * 0.0f), (actor.getY() - GdxGame.width * 0.0f));
											for (Actor act : groupDialog.getChildren()) {
												if (act != null) {
													if (act.getName() != null) {
														if (act.getName().equals("u2")) {
															imgSelect1.setPosition((act.getX() - GdxGame.width * 0.0f), (act.getY() - GdxGame.width * 0.0f));
															act.setVisible(true);
														} else if (act.getName().equals("u1")) {
															act.setVisible(true);
														}
													}
												}
											}
										} else if ("s2".equals(actor.getName())) {
											GdxGame.MODE = 0;
											imgSelect2.setPosition((actor.getX() - GdxGame.width * 0.0f), (actor.getY() - GdxGame.width * 0.0f));
											for (Actor act : groupDialog.getChildren()) {
												if (act != null) {
													if (act.getName() != null) {
														if (act.getName().equals("u1")) {
															imgSelect1.setPosition((act.getX() - GdxGame.width * 0.0f), (act.getY() - GdxGame.width * 0.0f));
															act.setVisible(true);
														} else if (act.getName().equals("u2")) {
															act.setVisible(true);
														}
													}
												}
											}
										} else {
											// Stores user1 or user2 in strUser and moves the
											// start-player frame, keeping its 0.01w overhang.
											if (actor.getName().equals("user1")) {
												GdxGame.strUser = "user1";
												imgSelect3.setPosition((actor.getX() - GdxGame.width * 0.01f), (actor.getY() - GdxGame.width * 0.01f));
											} else if (actor.getName().equals("user2")) {
												GdxGame.strUser = "user2";
												imgSelect3.setPosition((actor.getX() - GdxGame.width * 0.01f), (actor.getY() - GdxGame.width * 0.01f));
											} else if (actor.getName().equals("c1")) {
												// c1 pairs colorSholo[0] with colorSholo[3], the
												// circle beneath it; the frame keeps its y on the
												// lower row and only its x changes.
												GdxGame.color1 = GdxGame.colorSholo[0];
												GdxGame.color2 = GdxGame.colorSholo[3];
												imgSelect4.setPosition((actor.getX() - GdxGame.width * 0.01f), (GdxGame.height * 0.24f - GdxGame.width * 0.01f));
											} else if (actor.getName().equals("c2")) {
												GdxGame.color1 = GdxGame.colorSholo[1];
												GdxGame.color2 = GdxGame.colorSholo[4];
												imgSelect4.setPosition((actor.getX() - GdxGame.width * 0.01f), (GdxGame.height * 0.24f - GdxGame.width * 0.01f));
											} else if (actor.getName().equals("c3")) {
												GdxGame.color1 = GdxGame.colorSholo[2];
												GdxGame.color2 = GdxGame.colorSholo[5];
												imgSelect4.setPosition((actor.getX() - GdxGame.width * 0.01f), (GdxGame.height * 0.24f - GdxGame.width * 0.01f));
											} else if (actor.getName().equals("play")) {
												// Unlike Ludo and Snake, play does not slide the
												// dialog out: it requests the interstitial, hides
												// the backdrop and fades the stage for 0.25 s,
												// tearing the dialog down only at the low point,
												// just before SholoScreen is set.
												if (GdxGame.gameObj.adObj != null)
													GdxGame.gameObj.adObj.showInterstitialAdMob();
												imgt.setVisible(false);
												stage.addAction(Actions.sequence(Actions.fadeOut(0.25f), Actions.run(new Runnable() {
													@Override
													public void run() {
														isBackPressed = false;
														if (groupDialog != null) {
															groupDialog.clear();
															groupDialog.remove();
															groupDialog = null;
														}
														groupCommon.setTouchable(Touchable.enabled);
														GdxGame.gameObj.setScreen(new SholoScreen(stage, manager));
													}
												}), Actions.fadeIn(0.35f)));
											}
										}
										if (groupDialog != null)
											groupDialog.setTouchable(Touchable.enabled);
									}
								})));
							}
						}
					}
					return false;
				}
			});
			groupDialog.addAction(Actions.sequence(Actions.moveTo(0, 0, 0.5f, Interpolation.swing), Actions.run(new Runnable() {
				@Override
				public void run() {
					imgt.setVisible(true);
				}
			})));

		}

	}

	// tictactoe
	public void tictactoedialog() {
		// Tic-tac-toe defaults: a 3 board, MODE 0, DIFFICULTY 0 and the first piece pair, 00 over
		// 10; the frames below start on board 3, easy and the first column to match.
		if (groupDialog == null) {
			GdxGame.BOARD = 3;
			GdxGame.MODE = 0;
			GdxGame.DIFFICULTY = 0;
			GdxGame.objImg1 = "00";
			GdxGame.objImg2 = "10";
			groupDialog = new Group();
			groupDialog.clearListeners();
			stage.addActor(groupDialog);
			isBackPressed = true;
			groupDialog.setPosition(GdxGame.width, 0);
			groupCommon.setTouchable(Touchable.disabled);
			final Image imgt = GetActors.getImage(groupDialog, GdxGame.strPkg + "transparent.png", Color.WHITE, GdxGame.width * 0f, 0, GdxGame.width, GdxGame.height, 1f, false,
					Touchable.disabled, null, manager);
			GetActors.getImage(groupDialog, GdxGame.strPkg + "bg2.jpg", Color.WHITE, GdxGame.width * 0.05f, GdxGame.height * 0.5f - GdxGame.width * 0.9f / 2, GdxGame.width * 0.9f,
					GdxGame.width * 0.9f, 1f, true, Touchable.disabled, null, manager);
			GetActors.getImage(groupDialog, GdxGame.strPkg + "cross.png", GdxGame.width * 0.83f, GdxGame.height * 0.74f, GdxGame.width * 0.165f, GdxGame.width * 0.155f, 1f, true,
					Touchable.enabled, "cross", manager);
			final Image imgSelect1 = GetActors.getImage(groupDialog, GdxGame.strPkg + "inside.png", Color.WHITE, 0, 0, 0, 0, 1f, true, Touchable.disabled, "112", manager);
			final Image imgSelect2 = GetActors.getImage(groupDialog, GdxGame.strPkg + "inside.png", Color.WHITE, 0, 0, 0, 0, 1f, true, Touchable.disabled, "1112", manager);
			final Image imgSelect3 = GetActors.getImage(groupDialog, GdxGame.strPkg + "inside.png", Color.WHITE, 0, 0, 0, 0, 1f, true, Touchable.disabled, "1112", manager);
			GetActors.getLabel(groupDialog, "Select Board Type", GdxGame.font2, Color.WHITE, GdxGame.width * 0.47f, GdxGame.height * 0.74f, GdxGame.width * 0.05f, 1, true,
					Touchable.disabled);
			// Buttons named "3", "4" and "5" show 3.png to 5.png at 0.27w, 0.445w and 0.62w; the
			// name is the board size that the listener writes to BOARD.
			for (int i = 0; i < 3; i++) {
				if (i == 0) {
					imgSelect1.setPosition((GdxGame.width * 0.27f + i * GdxGame.width * 0.175f - GdxGame.width * 0.0f), (GdxGame.height * 0.62f - GdxGame.width * 0.0f));
					imgSelect1.setSize(GdxGame.width * 0.125f, GdxGame.width * 0.125f);
				}
				GetActors.getImage(groupDialog, GdxGame.strPkg + (i == 0 ? (i + 3) : (i + 3)) + ".png", GdxGame.width * 0.27f + (i * GdxGame.width * 0.175f), GdxGame.height * 0.62f,
						GdxGame.width * 0.125f, GdxGame.width * 0.125f, 1f, true, Touchable.enabled, "" + (i + 3), manager);
			}
			GetActors.getLabel(groupDialog, "Select Difficulty Mode", GdxGame.font2, Color.WHITE, GdxGame.width * 0.47f, GdxGame.height * 0.58f, GdxGame.width * 0.05f, 1, true,
					Touchable.disabled);
			// The two wide buttons at 0.175w and 0.525w reuse playbtn.png; the frame has the same
			// 0.3w by 0.135w size and starts on easy, matching DIFFICULTY 0.
			for (int i = 0; i < 2; i++) {
				if (i == 0) {
					imgSelect2.setPosition((GdxGame.width * 0.175f + i * GdxGame.width * 0.35f - GdxGame.width * 0.0f), (GdxGame.height * 0.47f - GdxGame.width * 0.0f));
					imgSelect2.setSize(GdxGame.width * 0.3f, GdxGame.width * 0.135f);
				}
				GetActors.getImage(groupDialog, GdxGame.strPkg + "playbtn.png", GdxGame.width * 0.175f + (i * GdxGame.width * 0.35f), GdxGame.height * 0.47f, GdxGame.width * 0.3f,
						GdxGame.width * 0.135f, 1f, i != 3, Touchable.enabled, (i == 0 ? "easy" : "hard"), manager);
				GetActors.getLabel(groupDialog, (i == 0 ? "Easy" : "Hard"), GdxGame.font2, Color.WHITE, GdxGame.width * 0.3f + (i * GdxGame.width * 0.35f), GdxGame.height * 0.52f,
						GdxGame.width * 0.05f, 1, true, Touchable.disabled);
			}
			GetActors.getLabel(groupDialog, "Select your start color", GdxGame.font2, Color.WHITE, GdxGame.width * 0.47f, GdxGame.height * 0.45f, GdxGame.width * 0.05f, 1, true,
					Touchable.disabled);
			// Pieces form two rows of three at x = 0.21w + 0.24w * i: names 00 to 02 on the 0.34h
			// row and 10 to 12 on the 0.28h row. Each column is one choice.
			for (int i = 0; i < 3; i++) {
				GetObjects.getImage(groupDialog, GdxGame.strPkg + "0" + i + ".png", (GdxGame.width * 0.21f + GdxGame.width * 0.24f * i), GdxGame.height * 0.34f,
						GdxGame.width * 0.1f, GdxGame.width * 0.1f, 1f, true, Touchable.enabled, manager, "0" + i);
			}

			for (int i = 0; i < 3; i++) {
				GetObjects.getImage(groupDialog, GdxGame.strPkg + "1" + i + ".png", (GdxGame.width * 0.21f + GdxGame.width * 0.24f * i), GdxGame.height * 0.28f,
						GdxGame.width * 0.1f, GdxGame.width * 0.1f, 1f, true, Touchable.enabled, manager, "1" + i);
			}
			// The 0f factor leaves the frame on column 0, spanning 0.2w to 0.32w; it is 0.22w tall
			// from 0.01w under the lower row, so it surrounds both pieces of the column.
			imgSelect3.setPosition((GdxGame.width * 0.21f + 0f * GdxGame.width * 0.35f - GdxGame.width * 0.01f), (GdxGame.height * 0.28f - GdxGame.width * 0.01f));
			imgSelect3.setSize(GdxGame.width * 0.12f, GdxGame.width * 0.22f);

			GetActors.getImage(groupDialog, GdxGame.strPkg + "playbtn.png", GdxGame.width * 0.35f, GdxGame.height * 0.275f - GdxGame.width * 0.15f, GdxGame.width * 0.3f,
					GdxGame.width * 0.135f, 1f, true, Touchable.enabled, "play", manager);
			GetActors.getLabel(groupDialog, "PLAY", GdxGame.font2, Color.WHITE, GdxGame.width * 0.47f, GdxGame.height * 0.324f - GdxGame.width * 0.15f, GdxGame.width * 0.05f, 1, true,
					Touchable.disabled);

			groupDialog.addListener(new InputListener() {
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
					if (pointer == 0) {
						Actor actor = groupDialog.hit(x, y, true);
						if (actor != null) {
							if (actor.getName() != null) {
								if (!GdxGame.isSoundPause)
									GdxGame.soundTouch.play();
								System.out.println(" name " + actor.getName());
								groupDialog.setTouchable(Touchable.disabled);
								actor.addAction(Actions.sequence(Actions.scaleTo(0.95f, 0.95f, 0.12f), Actions.scaleTo(1f, 1f, 0.12f), Actions.run(new Runnable() {
									@Override
									public void run() {
										// Frames in this dialog move only in x and keep their own
										// y, so each stays on its own row.
										if ("3".equals(actor.getName())) {
											GdxGame.BOARD = 3;
											imgSelect1.setPosition((actor.getX()), imgSelect1.getY());
										} else if ("4".equals(actor.getName())) {
											GdxGame.BOARD = 4;
											imgSelect1.setPosition((actor.getX()), imgSelect1.getY());
										} else if ("5".equals(actor.getName())) {
											GdxGame.BOARD = 5;
											imgSelect1.setPosition((actor.getX()), imgSelect1.getY());
										} else if ("easy".equals(actor.getName())) {
											GdxGame.DIFFICULTY = 0;
											imgSelect2.setPosition((actor.getX()), imgSelect2.getY());
										} else if ("hard".equals(actor.getName())) {
											GdxGame.DIFFICULTY = 1;
											imgSelect2.setPosition((actor.getX()), imgSelect2.getY());
										} else {
											// Either piece of a column selects the pair: objImg1
											// gets the top name and objImg2 the bottom one.
											// Example: tapping 11 sets 01 and 11 and moves the
											// frame to the middle column.
											if ("00".equals(actor.getName()) || "10".equals(actor.getName())) {
												GdxGame.objImg1 = "00";
												GdxGame.objImg2 = "10";
												imgSelect3.setPosition((actor.getX() - GdxGame.width * 0.01f), imgSelect3.getY());
											} else if ("01".equals(actor.getName()) || "11".equals(actor.getName())) {
												GdxGame.objImg1 = "01";
												GdxGame.objImg2 = "11";
												imgSelect3.setPosition((actor.getX() - GdxGame.width * 0.01f), imgSelect3.getY());
											} else if ("02".equals(actor.getName()) || "12".equals(actor.getName())) {
												GdxGame.objImg1 = "02";
												GdxGame.objImg2 = "12";
												imgSelect3.setPosition((actor.getX() - GdxGame.width * 0.01f), imgSelect3.getY());
											} else if ("cross".equals(actor.getName())) {
												imgt.setVisible(false);
												groupDialog.addAction(Actions.sequence(Actions.moveTo(-GdxGame.width, 0f, 0.5f, Interpolation.swing), Actions.run(new Runnable() {
													@Override
													public void run() {
														if (groupDialog != null) {
															groupDialog.clear();
															groupDialog.remove();
															groupDialog = null;
														}
														isBackPressed = false;
														groupCommon.setTouchable(Touchable.enabled);
													}
												})));
											} else if ("play".equals(actor.getName())) {
												// Fades for only 0.15 s, then also clears, detaches
												// and nulls groupCommon before switching screens;
												// the null check on groupCommon in dispose lets a
												// later dispose skip it.
												if (GdxGame.gameObj.adObj != null)
													GdxGame.gameObj.adObj.showInterstitialAdMob();
												imgt.setVisible(false);
												stage.addAction(Actions.sequence(Actions.fadeOut(0.15f), Actions.run(new Runnable() {
													@Override
													public void run() {
														if (groupDialog != null) {
															groupDialog.clear();
															groupDialog.remove();
															groupDialog = null;
														}
														if (groupCommon != null) {
															groupCommon.clear();
															groupCommon.remove();
															groupCommon = null;
														}
														// ScreenPlayTicTac takes the manager first and the
														// stage second, the reverse order of the other game
														// screens built in this class.
														GdxGame.gameObj.setScreen(new ScreenPlayTicTac(manager, stage));
													}
												}), Actions.fadeIn(0.25f)));
											}
										}
										if (groupDialog != null)
											groupDialog.setTouchable(Touchable.enabled);
									}
								})));
							}
						}
					}
					return false;
				}
			});
			// The slide-in over 0.5 s ends by showing the backdrop, which both the close and play
			// paths hide again.
			groupDialog.addAction(Actions.sequence(Actions.moveTo(0, 0, 0.5f, Interpolation.swing), Actions.run(new Runnable() {
				@Override
				public void run() {
					imgt.setVisible(true);
				}
			})));

		}

	}

}
