/*
 * Shows a libGDX screen for picking a count of two, three or four, then a popup grid in which one
 * row is chosen. Three touchable images in groupCommon, named "2", "3" and "4", call playerwork
 * through one shared touch listener. playerwork builds groupPopup with n rows of n images, a
 * marker beside each row, a cross and a play button, and its own listener records the chosen row
 * in touch. The cross and back-key handlers null groupPopup after removing it, and playerwork
 * builds a popup only while it is null. Back closes an open popup, or else fades to ScreenMainPage
 * on the same stage and AssetManager, and hide() then tears the groups and fonts down.
 */
package com.melsatec;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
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

/**
 * Acts both as the Screen and as the first InputProcessor in the multiplexer set up in show(), so
 * keyDown sees keys before the stage does.
 */
public class SelectScreen extends InputAdapter implements Screen {

	public Stage stage;
	/**
	 * Blocks repeated back presses while a back transition is running; the popup branch clears it
	 * once the popup is gone, while the screen-change branch leaves it set until hide() resets it.
	 */
	boolean isBackPressed;
	public AssetManager manager;

	BitmapFont font1, font2;

	Group groupCommon;
	/**
	 * Holds the popup built by playerwork; null means no popup is open, which is what both
	 * playerwork and keyDown test.
	 */
	Group groupPopup;
	private String strMode;
	/**
	 * Row markers of the popup: img1 starts as done.png and the others as outline.png; img3 and
	 * img4 are assigned only by the three- and four-row layouts.
	 */
	Image img1, img2, img3, img4;
	/**
	 * total keeps the n passed to playerwork; touch holds the zero-based row last picked through
	 * out1 to out4, e.g. tapping out3 sets 2.
	 */
	private int total, touch;

	/**
	 * Only stores its arguments and puts an empty groupCommon on the shared stage; all actors are
	 * added later in show().
	 */
	public SelectScreen(final Stage stage, final AssetManager manager, String str) {
		this.stage = stage;
		this.manager = manager;
		strMode = str;
		groupCommon = new Group();
		this.stage.addActor(groupCommon);
	}

	/**
	 * Builds the screen: a background 1.2 times the screen on both axes, offset by a tenth so it
	 * overruns each edge (a width of 1000 spans x -100 to 1100), then two fonts, the three count
	 * buttons and the input wiring.
	 */
	@Override
	public void show() {
		/*----- adding background ------*/
		GetActors.getImage(groupCommon, GdxGame.strPkg + "bg2.png", -GdxGame.width * 0.1f, -GdxGame.height * 0.1f,
				GdxGame.width * 1.2f, GdxGame.height * 1.2f, 1, 1f, true, Touchable.disabled, manager);
		/*----- add font ------*/
		font1 = new BitmapFont(Gdx.files.internal(GdxGame.strPkg + "nameFont.fnt"));
		// Scale grows with screen width, e.g. a width of 720 gives 5.76 here and 2.52 for font2;
		// linear filtering keeps the enlarged glyphs smooth.
		font1.getData().setScale(GdxGame.width * 0.008f);
		font1.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

		font2 = new BitmapFont(Gdx.files.internal(GdxGame.strPkg + "nameFont.fnt"));
		font2.getData().setScale(GdxGame.width * 0.0035f);
		font2.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

		
		// The three count buttons share x and size and step down the screen by 0.15 of its height;
		// their names, not their textures, tell the listener which count to pass to playerwork.
		GetActors.getImage(groupCommon, GdxGame.strPkg + "pl2.png", GdxGame.width * 0.3f, GdxGame.height * 0.65f,
				GdxGame.width * 0.4f, GdxGame.width * 0.135f, 1, true, Touchable.enabled, "2", manager);
		
		GetActors.getImage(groupCommon, GdxGame.strPkg + "pl3.png", GdxGame.width * 0.3f, GdxGame.height * 0.5f,
				GdxGame.width * 0.4f, GdxGame.width * 0.135f, 1, true, Touchable.enabled, "3", manager);
		
		GetActors.getImage(groupCommon, GdxGame.strPkg + "pl4.png", GdxGame.width * 0.3f, GdxGame.height * 0.35f,
				GdxGame.width * 0.4f, GdxGame.width * 0.135f, 1, true, Touchable.enabled, "4", manager);
		
		// One listener on the group serves every button: hit() gets the group-local touch point
		// and, with touchable true, skips the disabled background, so only named, enabled images
		// react.
		groupCommon.addListener(new InputListener() {
			public boolean touchDown(InputEvent event, final float x, final float y, int pointer, int button) {
				// Only the first finger counts, so a second simultaneous touch cannot trigger
				// another button.
				if (pointer == 0) {
					final Actor actor = groupCommon.hit(x, y, true);
					if (actor != null && actor.getName() != null) {
						// The button shrinks to 97% and back over 0.4 seconds, and only after that
						// pulse does the Runnable act on the name.
						actor.addAction(Actions.sequence(Actions.scaleTo(0.97f, 0.97f, 0.2f),
								Actions.scaleTo(1f, 1f, 0.2f), Actions.run(new Runnable() {
									public void run() {
									if ("play".equals(actor.getName())) {
											stage.addAction(Actions.sequence(Actions.fadeOut(0.5f), Actions.run(new Runnable() {
												public void run() {
													
												}
											}), Actions.fadeIn(0.5f)));
										}  else if ("2".equals(actor.getName())) {

											 // playerwork does nothing while a popup is already
											 // open, so picking another count first needs the
											 // cross or the back key.
											 playerwork(2);

										}  else if ("3".equals(actor.getName())) {

											 playerwork(3);

										}  else if ("4".equals(actor.getName())) {

											 playerwork(4);

										} 
									}
								})));
					}
				}
				// Returning false leaves the touch unhandled, so this listener gets no touchUp or
				// drag events for it.
				return false;
			}
		});
		// The screen comes first so keyDown sees the back key before the stage; since keyDown
		// returns false, the stage still receives it.
		Gdx.input.setInputProcessor(new InputMultiplexer(this, stage));
		// Keeps the platform back button from leaving the app so keyDown can handle it.
		Gdx.input.setCatchBackKey(true);
	}

	@Override
	public void render(float delta) {
		// Clearing to black means that while a fade action lowers the stage's alpha, the fading
		// actors blend toward black.
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		// act() without an argument takes its own frame time from Gdx.graphics, so delta is not
		// used here.
		stage.act();
		stage.draw();
	}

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
		// Teardown happens on hide, e.g. when keyDown's setScreen swaps in ScreenMainPage;
		// resetting isBackPressed clears the flag that the screen-change branch left set.
		clean();
		isBackPressed = false;
		dispose();
	}

	@Override
	public void dispose() {
		// Both groups are stripped of children, actions and listeners and taken off the stage,
		// which is shared with the next screen.
		if (groupCommon != null) {
			groupCommon.clear();
			groupCommon.remove();
		}
		if (groupPopup != null) {
			groupPopup.clear();
			groupPopup.remove();
		}
		// show() makes both fonts again each time.
		if (font1 != null)
			font1.dispose();
		if (font2 != null)
			font2.dispose();
	}

	public void clean() {
	}

	public boolean keyDown(int keycode) {
		// Keycode 131 is accepted alongside Keys.BACK; the flag drops presses that arrive while an
		// earlier back transition is still running.
		if (((keycode == Keys.BACK || keycode == 131) && isBackPressed == false)) {
			isBackPressed = true;
			System.out.println(" back has been pressed ");
			// With a popup open, back only closes it behind a 0.25 second fade; the screen stays.
			if (groupPopup != null) {
				stage.addAction(Actions.sequence(Actions.fadeOut(0.25f), Actions.run(new Runnable() {
					public void run() {
						// The cross may already have removed the popup during this fade.
						if (groupPopup != null) {
							groupPopup.clear();
							groupPopup.remove();
							groupPopup = null;
						}
						// Clearing the flag only after the removal means the next back press can
						// leave the screen.
						isBackPressed = false;
					}
				}), Actions.fadeIn(0.25f)));
			} else {
				// Without a popup, back fades out for 0.5 seconds and then switches screens; the
				// new screen reuses this stage, so the trailing fadeIn restores its alpha for
				// whatever the next screen adds.
				stage.addAction(Actions.sequence(Actions.fadeOut(0.5f), Actions.run(new Runnable() {
					public void run() {
						GdxGame.gameObj.setScreen(new ScreenMainPage(stage, manager));
					}
				}), Actions.fadeIn(0.5f)));
			}
		}
		// false lets the stage, next in the multiplexer, still see the key.
		return false;
	}

	/**
	 * Builds the popup for n players only when none is open; an n outside 2 to 4 gives just the
	 * backdrop and cross. Each layout is n rows of n player images with a marker at the right of
	 * each row, every row listing the same images in another order, e.g. for n = 3 the rows are p0
	 * p1 p2, p1 p2 p0 and p2 p0 p1.
	 */
	public void playerwork(int n) {
		if (groupPopup == null) {

			total = n;
			groupPopup = new Group();
			stage.addActor(groupPopup);
			// The backdrop is square, 0.8 of the width on each side, and disabled so hit() never
			// returns it despite its name.
			GetActors.getImage(groupPopup, GdxGame.strPkg + "bg2.png", GdxGame.width * 0.1f, GdxGame.height * 0.25f,
					GdxGame.width * 0.8f, GdxGame.width * 0.8f, 1, true, Touchable.disabled, "2", manager);
			// The cross sits near the top right; its name is what the popup listener checks to
			// close the popup.
			GetActors.getImage(groupPopup, GdxGame.strPkg + "cross.png", GdxGame.width * 0.88f,
					GdxGame.height * 0.72f, GdxGame.width * 0.1f, GdxGame.width * 0.1f, 1, true, Touchable.enabled,
					"cross", manager);
			
			// The two-player rows are p0 p2 and p1 p3; only the two markers and the play button
			// are touchable.
			if(n == 2) {
				
				GetActors.getImage(groupPopup, GdxGame.strPkg + "p0.png", GdxGame.width * 0.2f,
						GdxGame.height * 0.6f, GdxGame.width * 0.125f, GdxGame.width * 0.125f, 1, true,
						Touchable.disabled, "2", manager);
				GetActors.getImage(groupPopup, GdxGame.strPkg + "p2.png", GdxGame.width * 0.4f,
						GdxGame.height * 0.6f, GdxGame.width * 0.125f, GdxGame.width * 0.125f, 1, true,
						Touchable.disabled, "2", manager);
				img1 = GetActors.getImage(groupPopup, GdxGame.strPkg + "done.png", GdxGame.width * 0.64f,
						GdxGame.height * 0.6f, GdxGame.width * 0.125f, GdxGame.width * 0.125f, 1, true,
						Touchable.enabled, "out1", manager);
				GetActors.getImage(groupPopup, GdxGame.strPkg + "p1.png", GdxGame.width * 0.2f,
						GdxGame.height * 0.45f, GdxGame.width * 0.125f, GdxGame.width * 0.125f, 1, true,
						Touchable.disabled, "2", manager);
				GetActors.getImage(groupPopup, GdxGame.strPkg + "p3.png", GdxGame.width * 0.4f,
						GdxGame.height * 0.45f, GdxGame.width * 0.125f, GdxGame.width * 0.125f, 1, true,
						Touchable.disabled, "2", manager);
				img2 =  GetActors.getImage(groupPopup, GdxGame.strPkg + "outline.png", GdxGame.width * 0.64f,
						GdxGame.height * 0.45f, GdxGame.width * 0.125f, GdxGame.width * 0.125f, 1, true,
						Touchable.enabled, "out2", manager);
				GetActors.getImage(groupPopup, GdxGame.strPkg + "playbtn.png", GdxGame.width * 0.44f,
						GdxGame.height * 0.28f, GdxGame.width * 0.12f, GdxGame.width * 0.12f, 1, true,
						Touchable.enabled, "play", manager);
				
				
			} else if(n == 3) {
				// Columns start at 0.2 of the width and step by 0.15, giving x at 0.2, 0.35 and
				// 0.5, with the marker at 0.7.
				for(int i = 0 ; i < 3 ; i++)
					GetActors.getImage(groupPopup, GdxGame.strPkg + "p" + i + ".png", GdxGame.width * 0.2f + GdxGame.width * 0.15f * i,
							GdxGame.height * 0.6f, GdxGame.width * 0.11f, GdxGame.width * 0.11f, 1, true,
							Touchable.disabled, "2", manager);
				img1 = GetActors.getImage(groupPopup, GdxGame.strPkg + "done.png", GdxGame.width * 0.7f,
						GdxGame.height * 0.6f, GdxGame.width * 0.11f, GdxGame.width * 0.11f, 1, true,
						Touchable.enabled, "out1", manager);
				// i + 1 wraps to 0 past 2, so this row reads p1 p2 p0.
				for(int i = 0 ; i < 3 ; i++)
					GetActors.getImage(groupPopup, GdxGame.strPkg + "p" + (i + 1 > 2 ? 0 : (i + 1)) + ".png" , GdxGame.width * 0.2f + GdxGame.width * 0.15f * i,
							GdxGame.height * 0.49f, GdxGame.width * 0.11f, GdxGame.width * 0.11f, 1, true,
							Touchable.disabled, "2", manager);
				img2 = GetActors.getImage(groupPopup, GdxGame.strPkg + "outline.png", GdxGame.width * 0.7f,
						GdxGame.height * 0.49f, GdxGame.width * 0.11f, GdxGame.width * 0.11f, 1, true,
						Touchable.enabled, "out2", manager);
				
				// Index 0 maps to 2, 1 to 0 and 2 to 1, giving p2 p0 p1.
				for(int i = 0 ; i < 3 ; i++)
					GetActors.getImage(groupPopup, GdxGame.strPkg + "p" + ( ( i == 0 ) ? 2 : ( i == 1 ) ? 0 : 1 )  + ".png" , GdxGame.width * 0.2f + GdxGame.width * 0.15f * i,
							GdxGame.height * 0.38f, GdxGame.width * 0.11f, GdxGame.width * 0.11f, 1, true,
							Touchable.disabled, "2", manager);
				img3 = GetActors.getImage(groupPopup, GdxGame.strPkg + "outline.png", GdxGame.width * 0.7f,
						GdxGame.height * 0.38f, GdxGame.width * 0.11f, GdxGame.width * 0.11f, 1, true,
						Touchable.enabled, "out3", manager);
				
				
				GetActors.getImage(groupPopup, GdxGame.strPkg + "playbtn.png", GdxGame.width * 0.44f,
						GdxGame.height * 0.28f, GdxGame.width * 0.12f, GdxGame.width * 0.12f, 1, true,
						Touchable.enabled, "play", manager);
				
			} else if(n == 4) {
				// Four columns at 0.15 plus steps of 0.135 of the width land at 0.15, 0.285, 0.42
				// and 0.555, left of the marker at 0.72; rows step down by 0.09 of the height.
				for(int i = 0 ; i < 4 ; i++)
					GetActors.getImage(groupPopup, GdxGame.strPkg + "p" + i + ".png", GdxGame.width * 0.15f + GdxGame.width * 0.135f * i,
							GdxGame.height * 0.63f, GdxGame.width * 0.1f, GdxGame.width * 0.1f, 1, true,
							Touchable.disabled, "2", manager);
				img1 = GetActors.getImage(groupPopup, GdxGame.strPkg + "done.png", GdxGame.width * 0.72f,
						GdxGame.height * 0.63f, GdxGame.width * 0.1f, GdxGame.width * 0.1f, 1, true,
						Touchable.enabled, "out1", manager);
				
				// Wraps past 3 to 0, so this row reads p1 p2 p3 p0.
				for(int i = 0 ; i < 4 ; i++)
					GetActors.getImage(groupPopup, GdxGame.strPkg + "p" + (i + 1 > 3 ? 0 : (i + 1)) + ".png" , GdxGame.width * 0.15f + GdxGame.width * 0.135f * i,
							GdxGame.height * 0.54f, GdxGame.width * 0.1f, GdxGame.width * 0.1f, 1, true,
							Touchable.disabled, "2", manager);
				img2 = GetActors.getImage(groupPopup, GdxGame.strPkg + "outline.png", GdxGame.width * 0.72f,
						GdxGame.height * 0.54f, GdxGame.width * 0.1f, GdxGame.width * 0.1f, 1, true,
						Touchable.enabled, "out2", manager);
				
				
				// Index 0 maps to 2, 1 to 3, 3 to 0 and 2 to 1, so the row reads p2 p3 p1 p0.
				for(int i = 0 ; i < 4 ; i++)
					GetActors.getImage(groupPopup, GdxGame.strPkg + "p" + ( (i == 0) ? 2 : (i == 1) ? 3 : (i == 3) ? 0 : 1 ) + ".png",
							GdxGame.width * 0.15f + GdxGame.width * 0.135f * i, GdxGame.height * 0.45f, GdxGame.width * 0.1f, GdxGame.width * 0.1f, 1,
							true, Touchable.disabled, "2", manager);
				img3 = GetActors.getImage(groupPopup, GdxGame.strPkg + "outline.png", GdxGame.width * 0.72f,
						GdxGame.height * 0.45f, GdxGame.width * 0.1f, GdxGame.width * 0.1f, 1, true,
						Touchable.enabled, "out3", manager);
				
				// Here 0 maps to 3, 1 to 0, 3 to 1 and 2 to 2, giving p3 p0 p2 p1.
				for(int i = 0 ; i < 4 ; i++)
					GetActors.getImage(groupPopup, GdxGame.strPkg + "p"
							+ ((i == 0) ? 3 : (i == 1) ? 0 : (i == 3) ? 1 : 2) + ".png",
							GdxGame.width * 0.15f + GdxGame.width * 0.135f * i, GdxGame.height * 0.36f, GdxGame.width * 0.1f, GdxGame.width * 0.1f, 1,
							true, Touchable.disabled, "2", manager);
				
				img4 = GetActors.getImage(groupPopup, GdxGame.strPkg + "outline.png", GdxGame.width * 0.72f,
						GdxGame.height * 0.36f, GdxGame.width * 0.1f, GdxGame.width * 0.1f, 1, true,
						Touchable.enabled, "out4", manager);
				
				GetActors.getImage(groupPopup, GdxGame.strPkg + "playbtn.png", GdxGame.width * 0.44f,
						GdxGame.height * 0.27f, GdxGame.width * 0.12f, GdxGame.width * 0.12f, 1, true,
						Touchable.enabled, "play", manager);
			}

			// Same hit-test and pulse pattern as in show(), but resolved against the popup group,
			// so only its enabled cross, markers and play button react.
			groupPopup.addListener(new InputListener() {
				public boolean touchDown(InputEvent event, final float x, final float y, int pointer, int button) {
					if (pointer == 0) {
						final Actor actor = groupPopup.hit(x, y, true);
						if (actor != null && actor.getName() != null) {
							actor.addAction(Actions.sequence(Actions.scaleTo(0.97f, 0.97f, 0.2f),
									Actions.scaleTo(1f, 1f, 0.2f), Actions.run(new Runnable() {
										public void run() {
											 if ("play".equals(actor.getName())) {
												 stage.addAction(Actions.sequence(Actions.fadeOut(0.5f), Actions.run(new Runnable() {
													 public void run() {

													 }
												 }), Actions.fadeIn(0.5f)));
											 } else if ("cross".equals(actor.getName())) {
												// The null check matters because the back key may
												// have removed the popup during this fade; nulling
												// the field lets playerwork build a new popup later.
												stage.addAction(Actions.sequence(Actions.fadeOut(0.25f),
														Actions.run(new Runnable() {
															public void run() {
																if (groupPopup != null) {
																	groupPopup.clear();
																	groupPopup.remove();
																	groupPopup = null;
																}
															}
														}), Actions.fadeIn(0.25f)));
											}else if ("out1".equals(actor.getName())) {
												// Selecting a row sets touch to its zero-based index
												// and swaps textures so only that row's marker shows
												// done.png; img3 and img4 are checked because a
												// two-row layout does not assign them.
												touch = 0;
												img1.setDrawable(new SpriteDrawable(new Sprite(GetActors.getAssetTexture(GdxGame.strPkg + "done.png", manager))));
												img2.setDrawable(new SpriteDrawable(new Sprite(GetActors.getAssetTexture(GdxGame.strPkg + "outline.png", manager))));
												if(img3 != null)
													img3.setDrawable(new SpriteDrawable(new Sprite(GetActors.getAssetTexture(GdxGame.strPkg + "outline.png", manager))));
												if(img4 != null)
													img4.setDrawable(new SpriteDrawable(new Sprite(GetActors.getAssetTexture(GdxGame.strPkg + "outline.png", manager))));
											} else if ("out2".equals(actor.getName())) {
												 touch = 1;
												 img2.setDrawable(new SpriteDrawable(new Sprite(GetActors.getAssetTexture(GdxGame.strPkg + "done.png", manager))));
												 img1.setDrawable(new SpriteDrawable(new Sprite(GetActors.getAssetTexture(GdxGame.strPkg + "outline.png", manager))));
												 if(img3 != null)
													img3.setDrawable(new SpriteDrawable(new Sprite(GetActors.getAssetTexture(GdxGame.strPkg + "outline.png", manager))));
												 if(img4 != null)
													img4.setDrawable(new SpriteDrawable(new Sprite(GetActors.getAssetTexture(GdxGame.strPkg + "outline.png", manager))));
											} else if ("out3".equals(actor.getName())) {
												 touch = 2;
												 // No null check on img3 here: out3 exists only in
												 // the three- and four-row layouts, which both assign
												 // img3.
												 img3.setDrawable(new SpriteDrawable(new Sprite(GetActors.getAssetTexture(GdxGame.strPkg + "done.png", manager))));
												 img1.setDrawable(new SpriteDrawable(new Sprite(GetActors.getAssetTexture(GdxGame.strPkg + "outline.png", manager))));
												 img2.setDrawable(new SpriteDrawable(new Sprite(GetActors.getAssetTexture(GdxGame.strPkg + "outline.png", manager))));
												 if(img4 != null)
													 img4.setDrawable(new SpriteDrawable(new Sprite(GetActors.getAssetTexture(GdxGame.strPkg + "outline.png", manager))));
											} else if ("out4".equals(actor.getName())) {
												touch = 3;
												 // out4 exists only in the four-row layout, which is
												 // the one that assigns img4.
												 img4.setDrawable(new SpriteDrawable(new Sprite(GetActors.getAssetTexture(GdxGame.strPkg + "done.png", manager))));
												 img1.setDrawable(new SpriteDrawable(new Sprite(GetActors.getAssetTexture(GdxGame.strPkg + "outline.png", manager))));
												 img2.setDrawable(new SpriteDrawable(new Sprite(GetActors.getAssetTexture(GdxGame.strPkg + "outline.png", manager))));
												 if(img3 != null)
													 img3.setDrawable(new SpriteDrawable(new Sprite(GetActors.getAssetTexture(GdxGame.strPkg + "outline.png", manager))));
											}
										}
									})));
						}
					}
					// As in show(), false means no touchUp or drag events reach this listener.
					return false;
				}
			});
		}

	}

}
