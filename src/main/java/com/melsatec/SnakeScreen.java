/*
 * Runs Snakes and Ladders on a shared stage. show builds the board, faces, tokens, die and roll
 * animation, then calls start. start resets every token and picks a random first slot. Each turn
 * then runs as a chain of scene2d actions: turn, then roll, then move, then next. next either
 * opens the result panel or calls turn for the following slot. The static fields pos, TURN and
 * DICE carry the game state between these steps. The end dialog and the result panel are built
 * only when needed; they live in groupEndProgress and groupPass, and each is set back to null when
 * it closes.
 */
package com.melsatec;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.*;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;
import com.basic.GdxGame;

import java.util.Random;

/**
 * Snakes and Ladders for 2-4 players (GdxGame.mu by touch, then GdxGame.ms by the computer) on
 * a 10x10 board numbered 1..100 from the bottom-left; the first to reach 100 wins.
 */
public class SnakeScreen extends InputAdapter implements Screen {
	/**
	 * One shared Random picks the first slot and every roll.
	 */
	public static Random randomObj = new Random();
	/**
	 * Ladders foot to top, snakes head to tail.
	 */
	public static final int[][] LADDERS = { { 3, 22 }, { 8, 30 }, { 20, 41 }, { 28, 55 }, { 36, 57 }, { 51, 72 }, { 63, 81 }, { 71, 92 } };
	/**
	 * No cell starts both a ladder and a snake, and no ladder top or snake tail starts another
	 * one, so jump needs only one lookup per landing.
	 */
	public static final int[][] SNAKES = { { 17, 7 }, { 33, 12 }, { 48, 26 }, { 62, 19 }, { 69, 49 }, { 87, 24 }, { 93, 68 }, { 97, 78 } };
	/**
	 * Cell of each slot; 0 is off the board.
	 */
	public static int[] pos;
	/**
	 * TURN runs from 0 to TOTAL - 1; DICE holds the last roll, from 1 to 6, which move reads.
	 */
	public static int TURN, DICE;
	/**
	 * groupPass and groupEndProgress are null while their panel is closed; keyDown relies on this.
	 */
	static Group groupCommon, groupPass, groupEndProgress;
	public Stage stage;
	public AssetManager manager;
	/**
	 * isBackPressed ignores the back key while a dialog or the result panel is up; ispause stops
	 * stage.act so actions and delays freeze.
	 */
	boolean isBackPressed, ispause;
	/**
	 * block is one cell's side; the board's bottom-left corner sits at (startx, starty).
	 */
	float block, startx, starty;
	Image imgDice, imgSelect;
	Image[] imgFace, imgToken;
	MoreSheetAnimation animation;
	/**
	 * A scratch vector that cellPos overwrites and returns.
	 */
	Vector2 vec = new Vector2();

	public SnakeScreen(Stage stage, AssetManager manager) {
		this.stage = stage;
		this.manager = manager;
		groupCommon = new Group();
		// groupCommon joins the stage first, so panels added later draw over it and are hit-tested
		// before it.
		this.stage.addActor(groupCommon);
	}

	@Override
	public void show() {
		// With width 480 and height 800: block is 45.6, startx is 12, the board is 456 wide with
		// 12 to spare on each side, and starty is (800 - 456) / 2 = 172.
		block = GdxGame.width * 0.95f / 10;
		startx = GdxGame.width * 0.025f;
		starty = (GdxGame.height - block * 10) / 2;

		GetActors.getImage(groupCommon, GdxGame.strPkg + "bg2.jpg", 0, 0, GdxGame.width, GdxGame.height, 1, 1, true,
				Touchable.disabled, manager);
		GetActors.getImage(groupCommon, GdxGame.strPkg + "snakebg.jpg", startx, starty, block * 10, block * 10, 1, 1,
				true, Touchable.disabled, manager);

		// A frame 1.8 blocks wide fits around a 1.5-block face with 0.15 block to spare on each
		// side (see turn).
		imgSelect = GetActors.getImage(groupCommon, GdxGame.strPkg + "rect.png", 0, 0, block * 1.8f, block * 1.8f, 1,
				1, true, Touchable.disabled, manager);
		imgSelect.addAction(forever(sequence(scaleTo(0.95f, 0.95f, 0.12f), scaleTo(1, 1, 0.12f))));

		imgFace = new Image[GdxGame.TOTAL];
		imgToken = new Image[GdxGame.TOTAL];
		// Faces are spaced 0.24 of the width apart from 0.06, so slot 3 starts at 0.78.
		for (int i = 0; i < GdxGame.TOTAL; i++)
			imgFace[i] = GetActors.getImage(groupCommon, GdxGame.strPkg + GdxGame.strSnake[i] + ".png",
					GdxGame.width * (0.06f + i * 0.24f), GdxGame.height * 0.04f, block * 1.5f, block * 1.5f, 1, 1, true,
					Touchable.disabled, manager);
		// Tokens are created after the faces so they draw on top. Each is half a block, so four
		// fit in the quarters of one cell.
		for (int i = 0; i < GdxGame.TOTAL; i++)
			imgToken[i] = GetActors.getImage(groupCommon, GdxGame.strPkg + GdxGame.strSnake[i] + ".png", 0, 0,
					block * 0.5f, block * 0.5f, 1, 1, true, Touchable.disabled, manager);

		// A die 2 blocks wide at width/2 - block is centred horizontally.
		imgDice = GetActors.getImage(groupCommon, GdxGame.strPkg + "1.png", GdxGame.width * 0.5f - block,
				GdxGame.height * 0.86f, block * 2, block * 2, 1, 1, true, Touchable.enabled, manager);
		// The touch listener finds the die by this name.
		imgDice.setName("dice");

		TextureRegion[] region = new TextureRegion[6];
		for (int i = 0; i < 6; i++)
			region[i] = new TextureRegion(GetActors.getAssetTexture(GdxGame.strPkg + "spr" + i + ".png", manager));
		// The animation covers the die exactly and stays hidden until roll shows it in place of
		// the face.
		animation = new MoreSheetAnimation(groupCommon, region, 0.066f, Animation.PlayMode.LOOP, imgDice.getX(),
				imgDice.getY(), block * 2, block * 2);
		// Disabled, so a hit test never returns the animation instead of the die.
		animation.setTouchable(Touchable.disabled);
		animation.setVisible(false);

		groupCommon.addListener(new InputListener() {
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				if (pointer == 0) {
					Actor actor = groupCommon.hit(x, y, true);
					// Only touch slots can roll by tap. turn and roll also switch groupCommon's
					// touchability, which gates this listener.
					if (actor != null && "dice".equals(actor.getName()) && TURN < GdxGame.mu)
						roll();
				}
				return false;
			}
		});

		// start has to come after the tokens and faces exist, because it places the tokens and
		// calls turn.
		start();

		// The screen comes before the stage, so keyDown sees BACK first.
		Gdx.input.setInputProcessor(new InputMultiplexer(this, stage));
		// Catching the back key stops Android from handling it, so keyDown receives it.
		Gdx.input.setCatchBackKey(true);
	}

	/**
	 * Every call returns the same Vector2. Slot i sits in its own quarter of the cell; off the
	 * board it waits above its face.
	 */
	Vector2 cellPos(int cell, int i) {
		// Off the board a token is centred over its face and sits 0.75 block below the board's
		// bottom edge.
		if (cell == 0)
			return vec.set(imgFace[i].getX() + block * 0.5f, starty - block * 0.75f);
		// Rows alternate in direction. For cell 15: (15 - 1) % 10 = 4, row 1 is odd, so c = 9 - 4
		// = 5; the token goes 5 blocks right and 1 block up.
		int c = (cell - 1) % 10;
		if ((cell - 1) / 10 % 2 == 1)
			c = 9 - c;
		// i % 2 moves the token half a block right and i / 2 moves it half a block up, so slot 3
		// takes the top-right quarter.
		return vec.set(startx + c * block + i % 2 * block * 0.5f, starty + (cell - 1) / 10 * block + i / 2 * block * 0.5f);
	}

	/**
	 * The cell a ladder or snake starting at cell leads to, or cell itself.
	 */
	static int jump(int cell) {
		// Ladders are checked first, but the two lists share no starting cell, so the order does
		// not change the result.
		for (int[] l : LADDERS)
			if (l[0] == cell)
				return l[1];
		for (int[] s : SNAKES)
			if (s[0] == cell)
				return s[1];
		return cell;
	}

	public void start() {
		// A new array is all zeros, so every slot starts off the board.
		pos = new int[GdxGame.TOTAL];
		for (int i = 0; i < GdxGame.TOTAL; i++)
			imgToken[i].setPosition(cellPos(0, i).x, vec.y);
		TURN = randomObj.nextInt(GdxGame.TOTAL);
		turn();
	}

	/**
	 * Marks the player to play; a touch player gets the die, a computer rolls after a short delay.
	 */
	void turn() {
		// Puts the pulsing frame around the face of the slot to play.
		imgSelect.setPosition(imgFace[TURN].getX() - block * 0.15f, imgFace[TURN].getY() - block * 0.15f);
		if (TURN < GdxGame.mu) {
			// The group is enabled so the die can be tapped.
			groupCommon.setTouchable(Touchable.enabled);
		} else {
			groupCommon.setTouchable(Touchable.disabled);
			// The delay runs as an action on the die, so it freezes with the stage while paused.
			imgDice.addAction(sequence(delay(0.5f), Actions.run(new Runnable() {
				public void run() {
					roll();
				}
			})));
		}
	}

	/**
	 * The rolling frames play for 0.4 s, then the face shows the roll and the token moves.
	 */
	void roll() {
		// Taps stay off until the next turn call enables them for a touch slot.
		groupCommon.setTouchable(Touchable.disabled);
		if (!GdxGame.isSoundPause)
			GdxGame.soundDice.play();
		imgDice.setVisible(false);
		// Rewinds the animation so each roll starts from frame 0.
		animation.stateTime = 0;
		animation.setVisible(true);
		imgDice.addAction(sequence(delay(0.4f), Actions.run(new Runnable() {
			public void run() {
				// The roll is drawn only when the frames end; nextInt(6) + 1 gives 1 to 6.
				DICE = randomObj.nextInt(6) + 1;
				animation.setVisible(false);
				imgDice.setDrawable(new SpriteDrawable(new Sprite(GetActors.getAssetTexture(GdxGame.strPkg + DICE + ".png"))));
				imgDice.setVisible(true);
			}
		}), delay(0.3f), Actions.run(new Runnable() {
			public void run() {
				// move waits 0.3 s more so the face can be seen first.
				move();
			}
		})));
	}

	/**
	 * Steps the token cell by cell, then climbs or slides. A roll past 100 leaves it where it is.
	 */
	void move() {
		// from is captured before pos changes, because the walk starts at the next cell after it.
		final int from = pos[TURN];
		// At 97, a roll of 4 gives 101, so the token stays put and the turn passes; 100 must be
		// reached exactly.
		if (from + DICE > 100) {
			next();
			return;
		}
		// pos is updated at once, while the walk below is only queued as actions.
		pos[TURN] = from + DICE;
		final Image token = imgToken[TURN];
		// One Runnable is shared by every step; it plays the step sound.
		Runnable step = new Runnable() {
			public void run() {
				if (!GdxGame.isSoundPause)
					GdxGame.soundSnakeMove.play();
			}
		};
		SequenceAction seq = sequence();
		// From 0 with a 3, the token visits cells 1, 2 and 3, taking 0.15 s each, with a sound
		// before each step.
		for (int c = from + 1; c <= pos[TURN]; c++) {
			seq.addAction(run(step));
			seq.addAction(moveTo(cellPos(c, TURN).x, vec.y, 0.15f));
		}
		seq.addAction(Actions.run(new Runnable() {
			public void run() {
				// Runs only after the walk ends; landing on 3, for example, gives a ladder to 22.
				int to = jump(pos[TURN]);
				// No ladder or snake starts here, so the turn ends without a slide.
				if (to == pos[TURN]) {
					next();
					return;
				}
				if (!GdxGame.isSoundPause)
					GdxGame.soundSlide.play();
				pos[TURN] = to;
				// The token glides straight to the new cell in 0.5 s, and next waits for the glide
				// to finish.
				token.addAction(sequence(moveTo(cellPos(to, TURN).x, vec.y, 0.5f), Actions.run(new Runnable() {
					public void run() {
						next();
					}
				})));
			}
		}));
		token.addAction(seq);
	}

	/**
	 * After a move: a player on 100 wins, else the next slot plays.
	 */
	void next() {
		// 100 is reached only by walking, since no ladder top is 100, and only with an exact roll.
		if (pos[TURN] == 100) {
			if (!GdxGame.isSoundPause)
				GdxGame.soundFinal.play();
			passWork();
		} else {
			// With TOTAL = 3, TURN 2 wraps to 0; a six gives no extra turn.
			TURN = (TURN + 1) % GdxGame.TOTAL;
			turn();
		}
	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		// While paused, the stage is still drawn but actions do not advance.
		if (!ispause)
			stage.act();
		stage.draw();
	}

	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void pause() {
		ispause = true;
	}

	@Override
	public void resume() {
		ispause = false;
	}

	@Override
	public void hide() {
		// Clearing the flag lets back work again if this screen is shown later.
		isBackPressed = false;
		dispose();
	}

	/**
	 * The stage is shared with the next screen, so only this screen's groups leave it.
	 */
	@Override
	public void dispose() {
		// groupCommon is cleared and detached but stays assigned. The other two are also set to
		// null, which keyDown reads as no dialog open.
		if (groupCommon != null) {
			groupCommon.clear();
			groupCommon.remove();
		}
		if (groupPass != null) {
			groupPass.clear();
			groupPass.remove();
			groupPass = null;
		}
		if (groupEndProgress != null) {
			groupEndProgress.clear();
			groupEndProgress.remove();
			groupEndProgress = null;
		}
	}

	@Override
	public boolean keyDown(int keycode) {
		// Ignored while the result panel is up, because passWork sets isBackPressed.
		if ((keycode == Keys.BACK || keycode == Keys.ESCAPE) && !isBackPressed && groupEndProgress == null) {
			isBackPressed = true;
			endprogress();
		}
		// Returning false lets the stage see the key as well.
		return false;
	}

	/**
	 * The same end dialog as Ludo's: it slides in from the right; yes leaves for the menu, no
	 * slides it out to the left.
	 */
	public void endprogress() {
		groupEndProgress = new Group();
		stage.addActor(groupEndProgress);
		// The dialog starts one screen width to the right and slides to 0.
		groupEndProgress.setPosition(GdxGame.width, 0f);

		// Hidden until the slide ends. Once shown, this full-screen touchable backdrop is hit
		// before anything on the board, so the board gets no taps.
		final Image imgt = GetActors.getImage(groupEndProgress, GdxGame.strPkg + "transparent.png", 0f, 0f,
				GdxGame.width, GdxGame.height, 1, 1, false, Touchable.enabled, manager);
		GetActors.getImage(groupEndProgress, GdxGame.strPkg + "bg2.jpg", GdxGame.width * 0.02f, GdxGame.height * 0.45f,
				GdxGame.width * 0.96f, GdxGame.width * 0.3f, 1, 1, true, Touchable.enabled, manager);
		GetActors.getLabel(groupEndProgress, "Do You End Current Progress ? ", GdxGame.fontend, Color.WHITE,
				GdxGame.width * 0.475f, GdxGame.height * 0.591f, block, block, true, Touchable.disabled, false, 2);
		GetActors.getImage(groupEndProgress, GdxGame.strPkg + "check.png", GdxGame.width * 0.2f, GdxGame.height * 0.47f,
				GdxGame.width * 0.15f, GdxGame.width * 0.15f, 1, 1, true, Touchable.enabled, manager).setName("yes");
		GetActors.getImage(groupEndProgress, GdxGame.strPkg + "cross.png", GdxGame.width * 0.65f, GdxGame.height * 0.47f,
				GdxGame.width * 0.165f, GdxGame.width * 0.15f, 1, 1, true, Touchable.enabled, manager).setName("no");

		// The listener is added only after the slide, so taps during the slide do nothing.
		groupEndProgress.addAction(sequence(moveTo(0, 0, 0.5F, Interpolation.swing), Actions.run(new Runnable() {
			public void run() {
				imgt.setVisible(true);
				groupEndProgress.addListener(new InputListener() {
					public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
						if (pointer == 0) {
							final Actor actor = groupEndProgress.hit(x, y, true);
							// Only the named check and cross images respond; the backdrop and
							// panel have no name.
							if (actor == null || actor.getName() == null)
								return false;
							// A 0.2 s press pulse plays before the choice takes effect.
							actor.addAction(sequence(scaleTo(0.95f, 0.95f, 0.1f), scaleTo(1, 1, 0.1f), Actions.run(new Runnable() {
								public void run() {
									if ("yes".equals(actor.getName())) {
										// The interstitial is shown only when an ad object exists.
										if (GdxGame.gameObj.adObj != null)
											GdxGame.gameObj.adObj.showInterstitialAdMob();
										// The dialog is removed before the fade, so it is not
										// carried over the screen switch.
										groupEndProgress.clear();
										groupEndProgress.remove();
										groupEndProgress = null;
										// The fade runs on the shared stage: it dims out, the
										// screen switches at the dark point, and the next screen's
										// actors fade back in.
										stage.addAction(sequence(fadeOut(0.5F), Actions.run(new Runnable() {
											public void run() {
												GdxGame.gameObj.setScreen(new ScreenMainPage(stage, manager));
											}
										}), fadeIn(0.5F)));
									} else if ("no".equals(actor.getName())) {
										// The backdrop is hidden before the slide out, so the
										// board shows as the panel leaves.
										imgt.setVisible(false);
										groupEndProgress.addAction(sequence(moveTo(-GdxGame.width, 0, 0.51F, Interpolation.swing),
												Actions.run(new Runnable() {
													public void run() {
														groupEndProgress.clear();
														groupEndProgress.remove();
														groupEndProgress = null;
														// Back is re-enabled only once the dialog is fully
														// gone.
														isBackPressed = false;
													}
												})));
									}
								}
							})));
						}
						return false;
					}
				});
			}
		})));
	}

	/**
	 * The result panel slides down from the top. Against the computer it tells the touch side
	 * whether it won, with the saved counters; with touch players only it names the winner.
	 */
	public void passWork() {
		// Blocks back until a panel button is used.
		isBackPressed = true;
		groupCommon.setTouchable(Touchable.disabled);
		// next does not advance TURN on a win, so TURN is the slot that reached 100; a win counts
		// only for a touch slot.
		boolean won = TURN < GdxGame.mu;
		// The totals go up on every finished game, retries included.
		GdxGame.battlesnake++;
		if (won)
			GdxGame.battlesnakewon++;

		groupPass = new Group();
		groupPass.setSize(GdxGame.width, GdxGame.height);
		// The panel starts one screen height above and slides down (see the last line).
		groupPass.setPosition(0, GdxGame.height);
		stage.addActor(groupPass);

		GetActors.getImage(groupPass, GdxGame.strPkg + "transparent.png", 0f, 0f, GdxGame.width, GdxGame.height, 1, 1,
				true, Touchable.disabled, manager);
		GetActors.getImage(groupPass, GdxGame.strPkg + "bg2.jpg", GdxGame.width * 0.1f, GdxGame.height * 0.325f,
				GdxGame.width * 0.8f, GdxGame.width * 0.64f, 1, 1, true, Touchable.disabled, manager);

		// Cups are shown only when a touch slot won, one on each side tilted outward.
		if (won) {
			GetActors.getImage(groupPass, GdxGame.strPkg + "cup.png", GdxGame.width * 0.08f, GdxGame.height * 0.635f,
					GdxGame.width * 0.2f, GdxGame.width * 0.22f, 1, 1, true, Touchable.disabled, manager).setRotation(45);
			GetActors.getImage(groupPass, GdxGame.strPkg + "cup.png", GdxGame.width * 0.72f, GdxGame.height * 0.635f,
					GdxGame.width * 0.2f, GdxGame.width * 0.22f, 1, 1, true, Touchable.disabled, manager).setRotation(-45);
		}

		// If any computer slot plays, the panel shows the touch side's result and the saved
		// totals. Otherwise it names the winner from 1, so TURN 1 reads "User 2 Won".
		if (GdxGame.ms > 0) {
			GetActors.getLabel(groupPass, won ? "You Won" : "You Lose", GdxGame.fontnewpass, Color.WHITE,
					GdxGame.width * 0.475f, GdxGame.height * 0.7f, block, block, true, Touchable.disabled, false, 2);
			GetActors.getLabel(groupPass, "Total Battle", GdxGame.fontnewpass, Color.WHITE, GdxGame.width * 0.36f,
					GdxGame.height * 0.6f, block, block, true, Touchable.disabled, false, 2);
			GetActors.getLabel(groupPass, "" + GdxGame.battlesnake, GdxGame.fontnewpass, Color.WHITE,
					GdxGame.width * 0.7f, GdxGame.height * 0.6f, block, block, true, Touchable.disabled, false, 2);
			GetActors.getLabel(groupPass, "You Won", GdxGame.fontnewpass, Color.WHITE, GdxGame.width * 0.32f,
					GdxGame.height * 0.525f, block, block, true, Touchable.disabled, false, 2);
			GetActors.getLabel(groupPass, "" + GdxGame.battlesnakewon, GdxGame.fontnewpass, Color.WHITE,
					GdxGame.width * 0.7f, GdxGame.height * 0.525f, block, block, true, Touchable.disabled, false, 2);
		} else
			GetActors.getLabel(groupPass, "User " + (TURN + 1) + " Won ", GdxGame.fontnewpass, Color.WHITE,
					GdxGame.width * 0.475f, GdxGame.height * 0.7f, block, block, true, Touchable.disabled, false, 2);

		// The three buttons are told apart by name in the listener.
		GetActors.getImage(groupPass, GdxGame.strPkg + "home.png", GdxGame.width * 0.1f, GdxGame.height * 0.305f,
				GdxGame.width * 0.2f, GdxGame.width * 0.1f, 1, 1, true, Touchable.enabled, manager).setName("home");
		GetActors.getImage(groupPass, GdxGame.strPkg + "rate.png", GdxGame.width * 0.4f, GdxGame.height * 0.305f,
				GdxGame.width * 0.2f, GdxGame.width * 0.1f, 1, 1, true, Touchable.enabled, manager).setName("rate");
		GetActors.getImage(groupPass, GdxGame.strPkg + "retry.png", GdxGame.width * 0.7f, GdxGame.height * 0.305f,
				GdxGame.width * 0.2f, GdxGame.width * 0.1f, 1, 1, true, Touchable.enabled, manager).setName("retry");

		groupPass.addListener(new InputListener() {
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				if (pointer == 0) {
					final Actor actor = groupPass.hit(x, y, true);
					if (actor == null || actor.getName() == null)
						return false;
					// Touch is disabled at once, so a second tap cannot start another action.
					groupPass.setTouchable(Touchable.disabled);
					if (GdxGame.gameObj.adObj != null)
						GdxGame.gameObj.adObj.showInterstitialAdMob();
					actor.addAction(sequence(scaleTo(0.95f, 0.95f, 0.1f), scaleTo(1, 1, 0.1f), Actions.run(new Runnable() {
						public void run() {
							// Rate opens the ad object's URL, then, like home, goes to the menu;
							// only retry stays on this screen.
							if ("rate".equals(actor.getName()) && GdxGame.gameObj.adObj != null)
								Gdx.net.openURI(GdxGame.gameObj.adObj.getRateUrl());
							stage.addAction(sequence(fadeOut(0.2f), Actions.run(new Runnable() {
								public void run() {
									groupPass.clear();
									groupPass.remove();
									groupPass = null;
									isBackPressed = false;
									// Retry reuses the existing actors: start resets pos and the
									// tokens, and turn re-enables taps for a touch slot.
									if ("retry".equals(actor.getName()))
										start();
									else
										GdxGame.gameObj.setScreen(new ScreenMainPage(stage, manager));
								}
							}), fadeIn(0.2f)));
						}
					})));
				}
				return false;
			}
		});

		// Slides the panel from above to the screen's origin in 0.7 s.
		groupPass.addAction(moveTo(0f, 0f, 0.7f, Interpolation.circle));
	}
}
