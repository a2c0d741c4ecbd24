/*
 * Runs one Ludo match on a shared Stage, with most game state kept in static fields that the other
 * game classes read and write. show() loads frame textures, calls basic() to lay out the board,
 * dice, pieces and point lists for the current GdxGame.MODE and TOTAL, then adds the retry, end
 * and start overlay; start() picks a random first seat. Each roll goes through ludoanimation(),
 * which sets DICE after a delay and uses checkingEligiblePlayer() to choose or offer a piece.
 * changeTurn() moves TURN on, skipping seats whose pieces have all finished. passWork() shows the
 * result panel and endprogress() the back-key confirm dialog, and both stop further play while
 * they are open.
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
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;
import com.basic.GdxGame;
import com.basic.SingleSheetAnimation;

import java.util.ArrayList;
import java.util.Random;

/**
 * Works as a Screen for the game loop and as an InputAdapter so keyDown sees the back key before
 * the stage does; show() puts this object first in the input multiplexer.
 */
public class LudoPlayScreen extends InputAdapter implements Screen {
	/**
	 * Set while the back-key dialog or the result panel is up; keyDown ignores BACK and ESCAPE
	 * while it is true, so only one dialog opens at a time.
	 */
	boolean isBackPressed;
	/**
	 * Six-by-six block rectangle that pulses around the current seat's corner;
	 * currentselectaction() moves it, and it is null between clean() and the next basic().
	 */
	public static Image imgSelect;
	/**
	 * One rolling-dice animation per seat, indexed by seat number (the same value as TURN),
	 * created in basic() with TOTAL entries.
	 */
	private static SingleSheetAnimation animDice[];
	/**
	 * Frame animation built from the six textures in region; setdiceposition() keeps it on the
	 * same spot as imgLudoValue.
	 */
	public static MoreSheetAnimation animation;
	/**
	 * Last answer computed by isUser(); it keeps its old value when MODE is not 0, 1 or 2.
	 */
	static boolean isUserTurn;
	public Stage stage;
	/**
	 * Shared source for the first seat in start() and every dice value in ludoanimation().
	 */
	public static Random randomObj = new Random();
	/**
	 * One Parent per seat, indexed by seat number; changeTurn() and ludoanimation() index it with
	 * TURN, so it must be filled (by assignparent()) before start() runs.
	 */
	public static Parent parentObj[];
	/**
	 * USE THIS COLUMN AND ROW IN CALCULATION
	 */
	public static int row, col;
	/**
	 * Supplies textures to GetActors and is passed on to Parent and to the main page screen.
	 */
	public AssetManager manager;
	/**
	 * Board geometry set by initsize(): block is one cell of the 15 by 15 grid, startx the left
	 * margin and starty the top edge of the square board.
	 */
	public static float gap, starty, startx, block;
	public static Label label, labelPlayer[];
	/**
	 * DICE holds the last roll, kept in 1..6; TURN is the current seat, from 0 to TOTAL - 1.
	 */
	public static int DICE, TURN;
	/**
	 * Track indices added once in show(); the list is rebuilt on every show() call.
	 */
	public static ArrayList<Integer> alspecialpos;
	/**
	 * Board points for each seat, copied from GdxGame.alpoint1 to alpoint4 in basic();
	 * checkingEligiblePlayer() uses the size of the first list as the path length for every seat.
	 */
	public static ArrayList<Points> alplayer1Points, alplayer2Points, alplayer3Points, alplayer4Points;
	/**
	 * Shared images: imgDiceBack is the pulsing halo under the current die, imgLudoValue the face
	 * shown after a roll, imgDummy an off-screen actor used only to carry delayed actions.
	 */
	public static Image imgDiceBack, imgLudoValue, imgDummy, imgLudo, imgEnd, imgTransToStart;

	/**
	 * Reset to 0 by clean() so a retried match starts its count again.
	 */
	public static byte finishcounter;
	/**
	 * Points at the most recently constructed screen, set in the constructor.
	 */
	public static LudoPlayScreen playObj;
	/**
	 * A non-null groupPass or groupEndProgress means that panel is on screen; changeTurn,
	 * passWork, endprogress and keyDown all test these for null before acting.
	 */
	static Group groupEndProgress, groupCommon, groupPass, groupExtra;
	/**
	 * One die image per seat; each image's user object holds the colour number that
	 * ludoanimation() puts into the face texture name.
	 */
	private static Image imgDice[];
	/**
	 * Six frame textures loaded in show() and handed to the MoreSheetAnimation in basic().
	 */
	TextureRegion region[];
	public Label labelStart;
	/**
	 * Scratch flags for the four pieces of the current seat, rewritten by each
	 * checkingEligiblePlayer() call and read by ludoanimation() straight after it.
	 */
	static boolean[] bbest = new boolean[4];
	static boolean[] bcut = new boolean[4];
	static boolean[] bnonactive = new boolean[4];
	/**
	 * Step count of each movable piece, used to pick the farthest one; stays 0 for pieces that
	 * cannot move.
	 */
	static int[] bstep = new int[4];
	/**
	 * Indexed by Parent.rank, so rank 1 shows "1st" and rank 3 "3rd"; ranks 0 and 4 both show
	 * "Last".
	 */
	private String[] strRank = { "Last", "1st", "2nd", "3rd", "Last" };
	/**
	 * Set by pause() and cleared by resume(); while true, render() draws the stage without
	 * advancing its actions.
	 */
	boolean ispause;

	/**
	 * Single vector reused by getNewdicepos(); each call overwrites it, which is why basic() calls
	 * getNewdicepos() once for x and again for y.
	 */
	Vector2 vecdicenew = new Vector2();

	/**
	 * groupCommon is added to the stage before groupExtra, so the overlay buttons draw above the
	 * board; groupCommon starts with touch off until start() enables it.
	 */
	public LudoPlayScreen(Stage stage, AssetManager manager) {
		this.stage = stage;
		this.manager = manager;
		playObj = this;
		groupCommon = new Group();
		groupCommon.setTouchable(Touchable.disabled);
		this.stage.addActor(groupCommon);
		groupExtra = new Group();
		this.stage.addActor(groupExtra);
	}

	@Override
	public void show() {

		if (GdxGame.gameObj.adObj != null)
			GdxGame.gameObj.adObj.showHideBannerAdMob(false, true);

		// Loads spr0.png to spr5.png in order; the frame order of the roll animation follows this
		// index.
		region = new TextureRegion[6];
		for (int i = 0; i < 6; i++)
			region[i] = new TextureRegion(
					GetActors.getAssetTexture(GdxGame.strPkg + "spr" + i + ".png", manager));

		// Rebuilt on every show() with thirteen fixed indices, so repeated shows do not grow it.
		alspecialpos = new ArrayList<Integer>();
		alspecialpos.add(0);
		alspecialpos.add(8);
		alspecialpos.add(13);
		alspecialpos.add(21);
		alspecialpos.add(26);
		alspecialpos.add(34);
		alspecialpos.add(39);
		alspecialpos.add(47);
		alspecialpos.add(51);
		alspecialpos.add(52);
		alspecialpos.add(53);
		alspecialpos.add(54);
		alspecialpos.add(55);

		// Capacity 57 only presizes the lists; basic() clears them or creates them if they are
		// null.
		alplayer1Points = new ArrayList<Points>(57);
		alplayer2Points = new ArrayList<Points>(57);
		alplayer3Points = new ArrayList<Points>(57);
		alplayer4Points = new ArrayList<Points>(57);

		// basic() must run before the overlay below, because initsize() inside it sets block,
		// which labelStart uses for its size.
		basic();

		// Overlay buttons are told apart only by their actor names, which the listener below
		// compares against.
		GetActors.getImage(groupExtra, GdxGame.strPkg + "retry.png", GdxGame.width * 0.78f, GdxGame.height * 0.91f,
				GdxGame.width * 0.2f, GdxGame.width * 0.08f, 1, 1, true, Touchable.enabled, manager)
				.setName("retry");
		// The end button starts hidden, and basic() hides it again on every rebuild.
		imgEnd = GetActors.getImage(groupExtra, GdxGame.strPkg + "cross.png", GdxGame.width * 0.45f,
				GdxGame.height * 0.9f, GdxGame.width * 0.1f, GdxGame.width * 0.1f, 1, 1, false, Touchable.enabled,
				manager);
		imgEnd.setName("end");

		// Full-width strip with the "start" name; tapping it hides itself and labelStart and calls
		// start().
		imgTransToStart = GetActors.getImage(groupExtra, GdxGame.strPkg + "bg2.jpg", GdxGame.width * 0f,
				GdxGame.height * 0.45f, GdxGame.width, GdxGame.width * 0.15f, 1, 1, true, Touchable.enabled,
				manager);
		imgTransToStart.setName("start");
		labelStart = GetActors.getLabel(groupExtra, "touch to play", GdxGame.font1, Color.WHITE,
				GdxGame.width * 0.45f, GdxGame.height * 0.612f, block, block, true, Touchable.disabled, false, 2);

		// One listener on the whole overlay group finds the touched actor with hit(), so a new
		// button only needs a name and a branch in the dispatch below.
		groupExtra.addListener(new InputListener() {
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

				// Only the first finger counts; other pointers are ignored.
				if (pointer == 0) {
					final Actor actor = groupExtra.hit(x, y, true);

					if (actor == null)
						return false;

					// Unnamed actors such as labelStart are not buttons and are ignored.
					if (actor.getName() == null)
						return false;

					// Touch stays off until the press action has run, so a second tap cannot
					// queue it again.
					groupExtra.setTouchable(Touchable.disabled);

					if (!GdxGame.isSoundPause)
						GdxGame.soundTouch.play();

					// Press feedback shrinks the button to 95% and back in 0.1 s each, and only
					// then runs the action, so the action starts 0.2 s after the tap.
					actor.addAction(sequence(scaleTo(0.95f, 0.95f, 0.1f), scaleTo(1, 1, 0.1f), run(new Runnable() {
						public void run() {
							groupExtra.setTouchable(Touchable.enabled);

							// Retry rebuilds the match while the stage is faded out: clean() drops
							// the old actors and listeners, basic() lays everything out again, and
							// the start strip is shown so the player must tap to begin.
							if (actor.getName().equals("retry")) {
								if (GdxGame.gameObj.adObj != null)
									GdxGame.gameObj.adObj.showInterstitialAdMob();

								stage.addAction(sequence(fadeOut(0.2f), Actions.run(new Runnable() {
									public void run() {
										clean();
										basic();
										imgTransToStart.setVisible(true);
										labelStart.setVisible(true);
									}
								}), fadeIn(0.2f)));
							} else if (actor.getName().equals("end")) {
								// The end button opens the result panel straight away, without
								// finishing the match.
								passWork();
							} else if (actor.getName().equals("start")) {
								imgTransToStart.setVisible(false);
								labelStart.setVisible(false);
								start();
							}

						}
					})));

				}
				return false;
			}

		});

		// This screen comes first so keyDown sees BACK before the stage; the stage still gets the
		// event because keyDown returns false.
		Gdx.input.setInputProcessor(new InputMultiplexer(this, stage));
		// Stops the platform from handling BACK itself, so keyDown can open the confirm dialog
		// instead.
		Gdx.input.setCatchBackKey(true);

		if (GdxGame.gameObj.adObj != null)
			GdxGame.gameObj.adObj.showHideBannerAdMob(false, true);

	}

	/**
	 * Fits a 15 by 15 grid into 97.5% of the screen width and centres the square board vertically.
	 * For width 480 and height 800: block = 468 / 15 = 31.2, startx = 12 / 2 = 6, starty = 800 -
	 * (800 - 480) / 2 = 640, so the board spans y 160 to 640.
	 */
	public void initsize() {

			col = 15;
			row = 15;

		block = (GdxGame.width * 0.975f) / col;

		startx = (GdxGame.width * 0.025f) / 2;
		starty = GdxGame.height - (GdxGame.height - (GdxGame.width)) / 2f;

	}

	/**
	 * Lays out a whole match: board, highlight, dice, roll animation, pieces and point lists,
	 * chosen from MODE, TOTAL, USER_REAL and, in MODE 2, from mu and ms. It does not start play;
	 * start() does that.
	 */
	public void basic() {

		initsize();

		if (alplayer1Points != null)
			alplayer1Points.clear();
		else if (alplayer1Points == null)
			alplayer1Points = new ArrayList<Points>(57);

		if (alplayer2Points != null)
			alplayer2Points.clear();
		else if (alplayer2Points == null)
			alplayer2Points = new ArrayList<Points>(57);

		if (alplayer3Points != null)
			alplayer3Points.clear();
		else if (alplayer3Points == null)
			alplayer3Points = new ArrayList<Points>(57);

		if (alplayer4Points != null)
			alplayer4Points.clear();
		else if (alplayer4Points == null)
			alplayer4Points = new ArrayList<Points>(57);

		if (imgEnd != null)
			imgEnd.setVisible(false);

		// Touch on the game group stays off until start() or changeTurn() turns it on for a user
		// turn.
		groupCommon.setTouchable(Touchable.disabled);

		// Placed at 1.85 times the width, past the right edge, so it is never seen;
		// ludoanimation() hangs the AI's delayed move on it.
		imgDummy = GetActors.getImage(groupCommon, GdxGame.strPkg + "obj.png", 1.85f * GdxGame.width,
				0.9f * GdxGame.height, 0.1f, 0.1f, 1, 1, true, Touchable.disabled, manager);

		GetActors.getImage(groupCommon, GdxGame.strPkg + "bg2.jpg", 0, 0, GdxGame.width, GdxGame.height, 1, 1, true,
				Touchable.disabled, manager);

		// Square board image as wide as the screen, with its top edge at starty.
		imgLudo = GetActors.getImage(groupCommon, GdxGame.strPkg + "ludo.png", 0, starty - GdxGame.width,
				GdxGame.width, GdxGame.width, 1, 1, true, Touchable.disabled, manager);

		// Created hidden; currentselectaction() shows it and gives it its final size and position.
		imgSelect = GetActors.getImage(groupCommon, GdxGame.strPkg + "rect.png", 0, starty - 15f * block,
				(6f - 0.1f) * block, (6f - 0f) * block, 1, 1, false, Touchable.disabled, manager);

		// Halo that setdicebackposition() moves under the current die and pulses.
		imgDiceBack = GetActors.getImage(groupCommon, GdxGame.strPkg + "indicate.png",
				(0.32f * GdxGame.width - block), 0.13f * GdxGame.height - GdxGame.width * 0.01f, block * 2, block * 2,
				1, 1, false, Touchable.enabled, manager);

		// Shows the rolled face after each roll; setdiceposition() moves it to the current seat's
		// corner.
		imgLudoValue = GetActors.getImage(groupCommon, GdxGame.strPkg + "1.png", (0.5f * GdxGame.width - block),
				0.1f * GdxGame.height, block * 2, block * 2, 1, 1, false, Touchable.disabled, manager);

		animation = new MoreSheetAnimation(groupCommon, region, 0.1F, Animation.PlayMode.NORMAL,
				(0.5f * GdxGame.width - block), 0.1f * GdxGame.height, block * 2, block * 2);

		imgLudoValue.setName("animation");

		// All three arrays are sized by TOTAL, so seat numbers and TURN must stay below TOTAL.
		parentObj = new Parent[GdxGame.TOTAL];
		animDice = new SingleSheetAnimation[GdxGame.TOTAL];
		imgDice = new Image[GdxGame.TOTAL];

		// Every slot goes back to -1 first, and each branch below then sets the slots it uses to
		// 0.
		for (int i = 0; i < GdxGame.USER_INDEX.length; i++)
			GdxGame.USER_INDEX[i] = -1;

		System.out.println(block + " real user value " + GdxGame.USER_REAL);

		// Dice are 1.5 cells wide and the roll animation 2 cells.
		float dicesize = block * 1.5f;
		float animsize = block * 2;

		// In MODE 0 and 1 the board is turned USER_REAL quarter turns, and dice colours are
		// USER_REAL plus the seat offset, modulo 4. With two players and USER_REAL 1, the colours
		// are 1 and 3.
		if (GdxGame.MODE < 2) {
			System.out.println(" MODE is <2");
			// Two players use opposite colours and paths (alpoint1 and alpoint3), and the second
			// seat's die goes to the top-right spot given by getNewdicepos(2), not index 1.
			if (GdxGame.TOTAL == 2) {

				imgLudo.setRotation(GdxGame.USER_REAL * 90);
				GdxGame.USER_INDEX[0] = 0;

				for (int i = 0; i < GdxGame.alpoint1.size(); i++)
					alplayer1Points.add(GdxGame.alpoint1.get(i));

				for (int i = 0; i < GdxGame.alpoint3.size(); i++)
					alplayer2Points.add(GdxGame.alpoint3.get(i));

				// The fourth constructor argument, 5, is passed the same way for every seat; the
				// positions match the corners used by setdiceposition().
				animDice[0] = new SingleSheetAnimation(groupCommon,
						GdxGame.strPkg + "ds" + GdxGame.USER_REAL % 4 + ".png", 0.08f, 5, GdxGame.width * 0.29f,
						GdxGame.height * 0.125f, animsize, animsize, false, false);
				animDice[1] = new SingleSheetAnimation(groupCommon,
						GdxGame.strPkg + "ds" + (GdxGame.USER_REAL + 2) % 4 + ".png", 0.08f, 5, GdxGame.width * 0.62f,
						GdxGame.height * 0.82f, animsize, animsize, false, false);

				imgDice[0] = GetActors.getImage(groupCommon,
						GdxGame.strPkg + "d" + (GdxGame.USER_REAL + 0) % 4 + "1.png", getNewdicepos(0).x,
						getNewdicepos(0).y, dicesize, dicesize, 1.0f, 1.0f, true, Touchable.enabled, manager,
						"diceanim", (GdxGame.USER_REAL + 0) % 4);

				imgDice[1] = GetActors.getImage(groupCommon,
						GdxGame.strPkg + "d" + (GdxGame.USER_REAL + 2) % 4 + "1.png", getNewdicepos(2).x,
						getNewdicepos(2).y, dicesize, dicesize, 1.0f, 1.0f, true, Touchable.enabled, manager,
						"diceanim", (GdxGame.USER_REAL + 2) % 4);

			} else if (GdxGame.TOTAL == 3) {
				imgLudo.setRotation(GdxGame.USER_REAL * 90);
				GdxGame.USER_INDEX[0] = 0;
				for (int i = 0; i < GdxGame.alpoint1.size(); i++)
					alplayer1Points.add(GdxGame.alpoint1.get(i));

				for (int i = 0; i < GdxGame.alpoint2.size(); i++)
					alplayer2Points.add(GdxGame.alpoint2.get(i));

				for (int i = 0; i < GdxGame.alpoint3.size(); i++)
					alplayer3Points.add(GdxGame.alpoint3.get(i));

				animDice[0] = new SingleSheetAnimation(groupCommon,
						GdxGame.strPkg + "ds" + (GdxGame.USER_REAL + 0) % 4 + ".png", 0.08f, 5, GdxGame.width * 0.27f,
						GdxGame.height * 0.115f, animsize, animsize, false, false);
				animDice[1] = new SingleSheetAnimation(groupCommon,
						GdxGame.strPkg + "ds" + (GdxGame.USER_REAL + 1) % 4 + ".png", 0.08f, 5, GdxGame.width * 0.27f,
						GdxGame.height * 0.81f, animsize, animsize, false, false);
				animDice[2] = new SingleSheetAnimation(groupCommon,
						GdxGame.strPkg + "ds" + (GdxGame.USER_REAL + 2) % 4 + ".png", 0.08f, 5, GdxGame.width * 0.6f,
						GdxGame.height * 0.81f, animsize, animsize, false, false);

				imgDice[0] = GetActors.getImage(groupCommon,
						GdxGame.strPkg + "d" + (GdxGame.USER_REAL + 0) % 4 + "1.png", getNewdicepos(0).x,
						getNewdicepos(0).y, dicesize, dicesize, 1.0f, 1.0f, true, Touchable.enabled, manager,
						"diceanim", (GdxGame.USER_REAL + 0) % 4);

				imgDice[1] = GetActors.getImage(groupCommon,
						GdxGame.strPkg + "d" + (GdxGame.USER_REAL + 1) % 4 + "1.png", getNewdicepos(1).x,
						getNewdicepos(1).y, dicesize, dicesize, 1.0f, 1.0f, true, Touchable.enabled, manager,
						"diceanim", (GdxGame.USER_REAL + 1) % 4);

				imgDice[2] = GetActors.getImage(groupCommon,
						GdxGame.strPkg + "d" + (GdxGame.USER_REAL + 2) % 4 + "1.png", getNewdicepos(2).x,
						getNewdicepos(2).y, dicesize, dicesize, 1.0f, 1.0f, true, Touchable.enabled, manager,
						"diceanim", (GdxGame.USER_REAL + 2) % 4);

			} else {
				imgLudo.setRotation(GdxGame.USER_REAL * 90);
				GdxGame.USER_INDEX[0] = 0;

				for (int i = 0; i < GdxGame.alpoint1.size(); i++)
					alplayer1Points.add(GdxGame.alpoint1.get(i));

				for (int i = 0; i < GdxGame.alpoint2.size(); i++)
					alplayer2Points.add(GdxGame.alpoint2.get(i));

				for (int i = 0; i < GdxGame.alpoint3.size(); i++)
					alplayer3Points.add(GdxGame.alpoint3.get(i));

				for (int i = 0; i < GdxGame.alpoint4.size(); i++)
					alplayer4Points.add(GdxGame.alpoint4.get(i));

				animDice[0] = new SingleSheetAnimation(groupCommon,
						GdxGame.strPkg + "ds" + (GdxGame.USER_REAL + 0) % 4 + ".png", 0.08f, 5, GdxGame.width * 0.27f,
						GdxGame.height * 0.115f, animsize, animsize, false, false);
				animDice[1] = new SingleSheetAnimation(groupCommon,
						GdxGame.strPkg + "ds" + (GdxGame.USER_REAL + 1) % 4 + ".png", 0.08f, 5, GdxGame.width * 0.27f,
						GdxGame.height * 0.81f, animsize, animsize, false, false);
				animDice[2] = new SingleSheetAnimation(groupCommon,
						GdxGame.strPkg + "ds" + (GdxGame.USER_REAL + 2) % 4 + ".png", 0.08f, 5, GdxGame.width * 0.6f,
						GdxGame.height * 0.81f, animsize, animsize, false, false);
				animDice[3] = new SingleSheetAnimation(groupCommon,
						GdxGame.strPkg + "ds" + (GdxGame.USER_REAL + 3) % 4 + ".png", 0.08f, 5, GdxGame.width * 0.6f,
						GdxGame.height * 0.115f, animsize, animsize, false, false);

				imgDice[0] = GetActors.getImage(groupCommon,
						GdxGame.strPkg + "d" + (GdxGame.USER_REAL + 0) % 4 + "1.png", getNewdicepos(0).x,
						getNewdicepos(0).y, dicesize, dicesize, 1.0f, 1.0f, true, Touchable.enabled, manager,
						"diceanim", (GdxGame.USER_REAL + 0) % 4);

				imgDice[1] = GetActors.getImage(groupCommon,
						GdxGame.strPkg + "d" + (GdxGame.USER_REAL + 1) % 4 + "1.png", getNewdicepos(1).x,
						getNewdicepos(1).y, dicesize, dicesize, 1.0f, 1.0f, true, Touchable.enabled, manager,
						"diceanim", (GdxGame.USER_REAL + 1) % 4);

				imgDice[2] = GetActors.getImage(groupCommon,
						GdxGame.strPkg + "d" + (GdxGame.USER_REAL + 2) % 4 + "1.png", getNewdicepos(2).x,
						getNewdicepos(2).y, dicesize, dicesize, 1.0f, 1.0f, true, Touchable.enabled, manager,
						"diceanim", (GdxGame.USER_REAL + 2) % 4);

				imgDice[3] = GetActors.getImage(groupCommon,
						GdxGame.strPkg + "d" + (GdxGame.USER_REAL + 3) % 4 + "1.png", getNewdicepos(3).x,
						getNewdicepos(3).y, dicesize, dicesize, 1.0f, 1.0f, true, Touchable.enabled, manager,
						"diceanim", (GdxGame.USER_REAL + 3) % 4);
			}

			// Pieces are created only after the point lists are filled, in the same order as the
			// dice.
			assignparent();
		} else if (GdxGame.MODE == 2) {
			System.out.println(" MODE is 2 and rotating according to this " + GdxGame.USER_REAL);
			imgLudo.setRotation(GdxGame.USER_REAL * 90);
			if (GdxGame.TOTAL == 2) {
				animDice[0] = new SingleSheetAnimation(groupCommon,
						GdxGame.strPkg + "ds" + GdxGame.USER_REAL % 4 + ".png", 0.08f, 5, GdxGame.width * 0.29f,
						GdxGame.height * 0.125f, animsize, animsize, false, false);
				animDice[1] = new SingleSheetAnimation(groupCommon,
						GdxGame.strPkg + "ds" + (GdxGame.USER_REAL + 2) % 4 + ".png", 0.08f, 5, GdxGame.width * 0.62f,
						GdxGame.height * 0.82f, animsize, animsize, false, false);

				imgDice[0] = GetActors.getImage(groupCommon,
						GdxGame.strPkg + "d" + (GdxGame.USER_REAL + 0) % 4 + "1.png", getNewdicepos(0).x,
						getNewdicepos(0).y, dicesize, dicesize, 1.0f, 1.0f, true, Touchable.enabled, manager,
						"diceanim", (GdxGame.USER_REAL + 0) % 4);

				imgDice[1] = GetActors.getImage(groupCommon,
						GdxGame.strPkg + "d" + (GdxGame.USER_REAL + 2) % 4 + "1.png", getNewdicepos(2).x,
						getNewdicepos(2).y, dicesize, dicesize, 1.0f, 1.0f, true, Touchable.enabled, manager,
						"diceanim", (GdxGame.USER_REAL + 2) % 4);

			} else if (GdxGame.TOTAL == 3) {
				animDice[0] = new SingleSheetAnimation(groupCommon,
						GdxGame.strPkg + "ds" + (GdxGame.USER_REAL + 0) % 4 + ".png", 0.08f, 5, GdxGame.width * 0.27f,
						GdxGame.height * 0.115f, animsize, animsize, false, false);
				animDice[1] = new SingleSheetAnimation(groupCommon,
						GdxGame.strPkg + "ds" + (GdxGame.USER_REAL + 1) % 4 + ".png", 0.08f, 5, GdxGame.width * 0.27f,
						GdxGame.height * 0.81f, animsize, animsize, false, false);
				animDice[2] = new SingleSheetAnimation(groupCommon,
						GdxGame.strPkg + "ds" + (GdxGame.USER_REAL + 2) % 4 + ".png", 0.08f, 5, GdxGame.width * 0.6f,
						GdxGame.height * 0.81f, animsize, animsize, false, false);

				imgDice[0] = GetActors.getImage(groupCommon,
						GdxGame.strPkg + "d" + (GdxGame.USER_REAL + 0) % 4 + "1.png", getNewdicepos(0).x,
						getNewdicepos(0).y, dicesize, dicesize, 1.0f, 1.0f, true, Touchable.enabled, manager,
						"diceanim", (GdxGame.USER_REAL + 0) % 4);

				imgDice[1] = GetActors.getImage(groupCommon,
						GdxGame.strPkg + "d" + (GdxGame.USER_REAL + 1) % 4 + "1.png", getNewdicepos(1).x,
						getNewdicepos(1).y, dicesize, dicesize, 1.0f, 1.0f, true, Touchable.enabled, manager,
						"diceanim", (GdxGame.USER_REAL + 1) % 4);

				imgDice[2] = GetActors.getImage(groupCommon,
						GdxGame.strPkg + "d" + (GdxGame.USER_REAL + 2) % 4 + "1.png", getNewdicepos(2).x,
						getNewdicepos(2).y, dicesize, dicesize, 1.0f, 1.0f, true, Touchable.enabled, manager,
						"diceanim", (GdxGame.USER_REAL + 2) % 4);

			} else {
				animDice[0] = new SingleSheetAnimation(groupCommon,
						GdxGame.strPkg + "ds" + (GdxGame.USER_REAL + 0) % 4 + ".png", 0.08f, 5, GdxGame.width * 0.27f,
						GdxGame.height * 0.115f, animsize, animsize, false, false);
				animDice[1] = new SingleSheetAnimation(groupCommon,
						GdxGame.strPkg + "ds" + (GdxGame.USER_REAL + 1) % 4 + ".png", 0.08f, 5, GdxGame.width * 0.27f,
						GdxGame.height * 0.81f, animsize, animsize, false, false);
				animDice[2] = new SingleSheetAnimation(groupCommon,
						GdxGame.strPkg + "ds" + (GdxGame.USER_REAL + 2) % 4 + ".png", 0.08f, 5, GdxGame.width * 0.6f,
						GdxGame.height * 0.81f, animsize, animsize, false, false);
				animDice[3] = new SingleSheetAnimation(groupCommon,
						GdxGame.strPkg + "ds" + (GdxGame.USER_REAL + 3) % 4 + ".png", 0.08f, 5, GdxGame.width * 0.6f,
						GdxGame.height * 0.115f, animsize, animsize, false, false);

				imgDice[0] = GetActors.getImage(groupCommon,
						GdxGame.strPkg + "d" + (GdxGame.USER_REAL + 0) % 4 + "1.png", getNewdicepos(0).x,
						getNewdicepos(0).y, dicesize, dicesize, 1.0f, 1.0f, true, Touchable.enabled, manager,
						"diceanim", (GdxGame.USER_REAL + 0) % 4);

				imgDice[1] = GetActors.getImage(groupCommon,
						GdxGame.strPkg + "d" + (GdxGame.USER_REAL + 1) % 4 + "1.png", getNewdicepos(1).x,
						getNewdicepos(1).y, dicesize, dicesize, 1.0f, 1.0f, true, Touchable.enabled, manager,
						"diceanim", (GdxGame.USER_REAL + 1) % 4);

				imgDice[2] = GetActors.getImage(groupCommon,
						GdxGame.strPkg + "d" + (GdxGame.USER_REAL + 2) % 4 + "1.png", getNewdicepos(2).x,
						getNewdicepos(2).y, dicesize, dicesize, 1.0f, 1.0f, true, Touchable.enabled, manager,
						"diceanim", (GdxGame.USER_REAL + 2) % 4);

				imgDice[3] = GetActors.getImage(groupCommon,
						GdxGame.strPkg + "d" + (GdxGame.USER_REAL + 3) % 4 + "1.png", getNewdicepos(3).x,
						getNewdicepos(3).y, dicesize, dicesize, 1.0f, 1.0f, true, Touchable.enabled, manager,
						"diceanim", (GdxGame.USER_REAL + 3) % 4);

			}
			// Both pairs here give a sum of 2, so they use the same two opposite paths as the
			// two-player MODE 0 and 1 layout.
			if ((GdxGame.mu == 2 && GdxGame.ms == 0) || (GdxGame.mu == 1 && GdxGame.ms == 1)) {
				System.out.println(GdxGame.mu + " mu is 2 " + GdxGame.ms);
				GdxGame.USER_INDEX[0] = 0;

				for (int i = 0; i < GdxGame.alpoint1.size(); i++)
					alplayer1Points.add(GdxGame.alpoint1.get(i));

				for (int i = 0; i < GdxGame.alpoint3.size(); i++)
					alplayer2Points.add(GdxGame.alpoint3.get(i));

			} else if (GdxGame.mu == 1 && GdxGame.ms == 2) {
				System.out.println(GdxGame.mu + "  12 mu is 3 " + GdxGame.ms);
				GdxGame.USER_INDEX[0] = 0;
				for (int i = 0; i < GdxGame.alpoint1.size(); i++)
					alplayer1Points.add(GdxGame.alpoint1.get(i));

				for (int i = 0; i < GdxGame.alpoint2.size(); i++)
					alplayer2Points.add(GdxGame.alpoint2.get(i));

				for (int i = 0; i < GdxGame.alpoint3.size(); i++)
					alplayer3Points.add(GdxGame.alpoint3.get(i));

			} else if ((GdxGame.mu == 2 && GdxGame.ms == 1) || (GdxGame.mu == 3 && GdxGame.ms == 0)) {
				System.out.println(GdxGame.mu + " 21 mu is 3 " + GdxGame.ms);
				GdxGame.USER_INDEX[0] = 0;
				GdxGame.USER_INDEX[1] = 0;
				for (int i = 0; i < GdxGame.alpoint1.size(); i++)
					alplayer1Points.add(GdxGame.alpoint1.get(i));

				for (int i = 0; i < GdxGame.alpoint2.size(); i++)
					alplayer2Points.add(GdxGame.alpoint2.get(i));

				for (int i = 0; i < GdxGame.alpoint3.size(); i++)
					alplayer3Points.add(GdxGame.alpoint3.get(i));

			} else if (GdxGame.mu == 1 && GdxGame.ms == 3) {
				System.out.println(GdxGame.mu + " 13 mu is 4 " + GdxGame.ms);
				GdxGame.USER_INDEX[0] = 0;
				for (int i = 0; i < GdxGame.alpoint1.size(); i++)
					alplayer1Points.add(GdxGame.alpoint1.get(i));

				for (int i = 0; i < GdxGame.alpoint2.size(); i++)
					alplayer2Points.add(GdxGame.alpoint2.get(i));

				for (int i = 0; i < GdxGame.alpoint3.size(); i++)
					alplayer3Points.add(GdxGame.alpoint3.get(i));

				for (int i = 0; i < GdxGame.alpoint4.size(); i++)
					alplayer4Points.add(GdxGame.alpoint4.get(i));

			} else if (GdxGame.mu == 2 && GdxGame.ms == 2) {
				System.out.println(GdxGame.mu + " 22 mu is 4 " + GdxGame.ms);
				GdxGame.USER_INDEX[0] = 0;
				GdxGame.USER_INDEX[1] = 0;
				for (int i = 0; i < GdxGame.alpoint1.size(); i++)
					alplayer1Points.add(GdxGame.alpoint1.get(i));

				for (int i = 0; i < GdxGame.alpoint2.size(); i++)
					alplayer2Points.add(GdxGame.alpoint2.get(i));

				for (int i = 0; i < GdxGame.alpoint3.size(); i++)
					alplayer3Points.add(GdxGame.alpoint3.get(i));

				for (int i = 0; i < GdxGame.alpoint4.size(); i++)
					alplayer4Points.add(GdxGame.alpoint4.get(i));
			} else if (GdxGame.mu == 3 && GdxGame.ms == 1) {
				System.out.println(GdxGame.mu + " 31 mu is 4 " + GdxGame.ms);
				GdxGame.USER_INDEX[0] = 0;
				GdxGame.USER_INDEX[1] = 0;
				GdxGame.USER_INDEX[2] = 0;

				for (int i = 0; i < GdxGame.alpoint1.size(); i++)
					alplayer1Points.add(GdxGame.alpoint1.get(i));

				for (int i = 0; i < GdxGame.alpoint2.size(); i++)
					alplayer2Points.add(GdxGame.alpoint2.get(i));

				for (int i = 0; i < GdxGame.alpoint3.size(); i++)
					alplayer3Points.add(GdxGame.alpoint3.get(i));

				for (int i = 0; i < GdxGame.alpoint4.size(); i++)
					alplayer4Points.add(GdxGame.alpoint4.get(i));
			} else if (GdxGame.mu == 4 && GdxGame.ms == 0) {
				System.out.println(GdxGame.mu + " 40 mu is 4 " + GdxGame.ms);
				GdxGame.USER_INDEX[0] = 0;
				GdxGame.USER_INDEX[1] = 0;
				GdxGame.USER_INDEX[2] = 0;
				GdxGame.USER_INDEX[3] = 0;

				for (int i = 0; i < GdxGame.alpoint1.size(); i++)
					alplayer1Points.add(GdxGame.alpoint1.get(i));

				for (int i = 0; i < GdxGame.alpoint2.size(); i++)
					alplayer2Points.add(GdxGame.alpoint2.get(i));

				for (int i = 0; i < GdxGame.alpoint3.size(); i++)
					alplayer3Points.add(GdxGame.alpoint3.get(i));

				for (int i = 0; i < GdxGame.alpoint4.size(); i++)
					alplayer4Points.add(GdxGame.alpoint4.get(i));
			}

			// Pieces are created after the point lists are filled for this MODE 2 case as well.
			assignparent();

		}

		// Both branches of the test give gray, so every die starts gray; grayorwhitedice() whitens
		// the current one once play starts.
		if (imgDice != null) {
			for (int i = 0; i < imgDice.length; i++)
				imgDice[i].setColor(i == TURN ? Color.GRAY : Color.GRAY);
		}

		// Added again on each basic() call; clean() runs groupCommon.clear(), which also drops the
		// old listener, so retries do not stack handlers.
		groupCommon.addListener(new InputListener() {
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				if (pointer == 0) {
					Actor actor = groupCommon.hit(x, y, true);
					if (actor == null)
						return false;

					if (actor.getName() == null)
						return false;

					System.out.println("touch down on group common ");

					// Only a die tap during a user turn rolls. The animation, the tapped die and
					// the whole group lose touch first, so a second tap cannot start another roll
					// before changeTurn() turns touch back on.
					if (actor.getName().equals("diceanim")) {

						if (isUser()) {

							if (!GdxGame.isSoundPause)
								GdxGame.soundDice.play();

							System.out.println(" touch on animation ");
							LudoPlayScreen.animation.setTouchable(Touchable.disabled);
							actor.setTouchable(Touchable.disabled);
							groupCommon.setTouchable(Touchable.disabled);

							ludoanimation();
						}
					}

				}
				return false;
			}

		});

	}

	/**
	 * Colours the die of seat TURN white and every other die gray; a null array is skipped.
	 */
	public static void grayorwhitedice() {
		if (imgDice != null) {
			for (int i = 0; i < imgDice.length; i++)
				imgDice[i].setColor(i == TURN ? Color.WHITE : Color.GRAY);
		}
	}

	/**
	 * Builds the Parent for each seat with colour prefix "p" + (USER_REAL + offset) % 4, written
	 * as nested ternaries, and passes the same offset as the last argument. With TOTAL 4 and
	 * USER_REAL 3, seats 0 to 3 get p3, p0, p1 and p2. A TOTAL other than 2, 3 or 4 leaves
	 * parentObj empty.
	 */
	public void assignparent() {

		if (GdxGame.TOTAL == 2) {
			parentObj[0] = new Parent(0, groupCommon, GdxGame.strPkg + "p" + GdxGame.USER_REAL, manager, 0);
			// With two players the second seat takes the opposite colour, offset 2.
			parentObj[1] = new Parent(1, groupCommon,
					GdxGame.strPkg + "p" + (GdxGame.USER_REAL == 0 ? 2 : GdxGame.USER_REAL == 1 ? 3 : GdxGame.USER_REAL == 2 ? 0 : 1), manager, 2);
		} else if (GdxGame.TOTAL == 3) {
			parentObj[0] = new Parent(0, groupCommon, GdxGame.strPkg + "p" + GdxGame.USER_REAL, manager, 0);
			parentObj[1] = new Parent(1, groupCommon,
					GdxGame.strPkg + "p" + (GdxGame.USER_REAL == 0 ? 1 : GdxGame.USER_REAL == 1 ? 2 : GdxGame.USER_REAL == 2 ? 3 : 0), manager, 1);
			parentObj[2] = new Parent(2, groupCommon,
					GdxGame.strPkg + "p" + (GdxGame.USER_REAL == 0 ? 2 : GdxGame.USER_REAL == 1 ? 3 : GdxGame.USER_REAL == 2 ? 0 : 1), manager, 2);
		} else if (GdxGame.TOTAL == 4) {
			parentObj[0] = new Parent(0, groupCommon, GdxGame.strPkg + "p" + GdxGame.USER_REAL, manager, 0);

			parentObj[1] = new Parent(1, groupCommon,
					GdxGame.strPkg + "p" + (GdxGame.USER_REAL == 0 ? 1 : GdxGame.USER_REAL == 1 ? 2 : GdxGame.USER_REAL == 2 ? 3 : 0), manager, 1);
			parentObj[2] = new Parent(2, groupCommon,
					GdxGame.strPkg + "p" + (GdxGame.USER_REAL == 0 ? 2 : GdxGame.USER_REAL == 1 ? 3 : GdxGame.USER_REAL == 2 ? 0 : 1), manager, 2);
			parentObj[3] = new Parent(3, groupCommon,
					GdxGame.strPkg + "p" + (GdxGame.USER_REAL == 0 ? 3 : GdxGame.USER_REAL == 1 ? 0 : GdxGame.USER_REAL == 2 ? 1 : 2), manager, 3);

		}

	}

	/**
	 * Picks a random first seat in 0..TOTAL-1, turns on touch, and either rolls at once for an AI
	 * seat or lets only that seat's die take taps. It then builds the name labels; basic() must
	 * have run first.
	 */
	public void start() {

		TURN = randomObj.nextInt(GdxGame.TOTAL);

		groupCommon.setTouchable(Touchable.enabled);

		grayorwhitedice();

		// An AI seat never waits for a tap: its corner is marked and the roll runs straight away.
		if (!isUser()) {

			// current turn will be for AI

			setdiceposition(TURN);
			System.out.println(" system turn " + TURN);
			currentselectaction(TURN);

			ludoanimation();

		} else if (isUser()) {

			// current turn will be for user

			for (int i = 0; i < imgDice.length; i++) {
				// Only the current seat's die takes taps, so a user cannot roll for another seat.
				imgDice[i].setTouchable(i == TURN ? Touchable.enabled : Touchable.disabled);
			}

			setdicebackposition();
			setdiceposition(TURN);
			System.out.println(" USER turn " + TURN);
			currentselectaction(TURN);

		}

		// Label placement: index below 2 sits at x = 2 blocks, otherwise at 12 blocks; index 0 or
		// 3 sits near the bottom at starty - 14.4 blocks, others above the board.
		labelPlayer = new Label[GdxGame.TOTAL];

		if (GdxGame.TOTAL == 2) {
			// two players
			System.out.println(" total is 2 and index is 0");
			// Label text comes from MODE first (1 gives "user N", 0 gives "you" and "cpu"), then,
			// for MODE 2, from mu.
			int i = 0;
			labelPlayer[i] = GetActors.getLabel(groupCommon,
					GdxGame.MODE == 1 ? "user 1" : GdxGame.MODE == 0 ? "you" : GdxGame.mu == 2 ? "user 1" : "user",
					GdxGame.fontplay, Color.WHITE, i < 2 ? block * 2 : block * 12, i == 0 || i == 3 ? starty - block * 14.4f : starty,
					block, block, true, Touchable.disabled, false, 2);

			// The second label is placed with i = 2 but stored in slot 1, which puts it at the top
			// right, where the second seat's die is in a two-player game.
			i = 2;
			labelPlayer[1] = GetActors.getLabel(groupCommon,
					GdxGame.MODE == 1 ? "user 2" : GdxGame.MODE == 0 ? "cpu" : GdxGame.mu == 2 ? "user 2" : "cpu",
					GdxGame.fontplay, Color.WHITE, i < 2 ? block * 2 : block * 12, i == 0 || i == 3 ? starty - block * 14.4f : starty
							+ block * 1.8f, block, block, true, Touchable.disabled, false, 2);

		} else if (GdxGame.TOTAL == 3) {
			// three players
			System.out.println(" total is 3 and index is 1");
			
			// The three-player labels follow seats 0, 1 and 2: bottom-left, top-left and
			// top-right.
			int i = 0;

			labelPlayer[i] = GetActors.getLabel(groupCommon,
					GdxGame.MODE == 1 ? "user 1"
							: GdxGame.MODE == 0 ? "you" : GdxGame.mu == 3 ? "user 1" : GdxGame.mu == 2 ? "user 1" : "user ",
					GdxGame.fontplay, Color.WHITE, i < 2 ? block * 2 : block * 12, i == 0 || i == 3 ? starty - block * 14.4f
							: starty, block, block, true, Touchable.disabled, false, 2);

			i = 1;

			labelPlayer[i] = GetActors.getLabel(groupCommon,
					GdxGame.MODE == 1 ? "user 2"
							: GdxGame.MODE == 0 ? "cpu 1" : GdxGame.mu == 3 ? "user 2" : GdxGame.mu == 2 ? "user 2" : "cpu 1",
					GdxGame.fontplay, Color.WHITE, i < 2 ? block * 2 : block * 12, i == 0 || i == 3 ? starty - block * 16.0f
							: starty + block * 1.8f, block, block, true, Touchable.disabled, false, 2);

			i = 2;

			labelPlayer[i] = GetActors.getLabel(groupCommon,
					GdxGame.MODE == 1 ? "user 3"
							: GdxGame.MODE == 0 ? "cpu 2"
									: GdxGame.mu == 3 ? "user 3" :  GdxGame.mu == 2 ? "cpu" : "cpu 2", GdxGame.fontplay,
					Color.WHITE, i < 2 ? block * 2 : block * 12, i == 0 || i == 3 ? starty - block * 16.0f : starty + block * 1.8f,
					block, block, true, Touchable.disabled, false, 2);

		} else {
			// four player
			System.out.println(" total is 4  else ");
			// The four-player labels go round the corners in the same order as the dice:
			// bottom-left, top-left, top-right, bottom-right.
			int i = 0;

			labelPlayer[i] = GetActors.getLabel(
					groupCommon,
					GdxGame.MODE == 1 ? "user 1" : GdxGame.MODE == 0 ? "you" : GdxGame.mu == 4 ? "user 1"
							: GdxGame.mu == 3 ? "user 1" : GdxGame.mu == 2 ? "user 1" : "user ", GdxGame.fontplay, Color.WHITE,
					i < 2 ? block * 2 : block * 12, i == 0 || i == 3 ? starty - block * 14.4f : starty, block, block, true,
					Touchable.disabled, false, 2);

			i = 1;

			labelPlayer[i] = GetActors.getLabel(
					groupCommon,
					GdxGame.MODE == 1 ? "user 2" : GdxGame.MODE == 0 ? "cpu 1" : GdxGame.mu == 4 ? "user 2"
							: GdxGame.mu == 3 ? "user 2" : GdxGame.mu == 2 ? "user 2" : "cpu 1", GdxGame.fontplay, Color.WHITE,
					i < 2 ? block * 2 : block * 12, i == 0 || i == 3 ? starty - block * 16.0f : starty + block * 1.8f, block,
					block, true, Touchable.disabled, false, 2);

			i = 2;

			labelPlayer[i] = GetActors.getLabel(groupCommon, GdxGame.MODE == 1 ? "user 3"
					: GdxGame.MODE == 0 ? "cpu 2" : GdxGame.mu == 4 ? "user 3" : GdxGame.mu == 3 ? "user 3"
							: (GdxGame.mu == 2 ? "cpu 1" : "cpu 2"), GdxGame.fontplay, Color.WHITE, i < 2 ? block * 2
					: block * 12, i == 0 || i == 3 ? starty - block * 16.0f : starty + block * 1.8f, block, block, true,
					Touchable.disabled, false, 2);

			i = 3;

			labelPlayer[i] = GetActors.getLabel(groupCommon,
					GdxGame.MODE == 1 ? "user 4" : GdxGame.MODE == 0 ? "cpu 3" : GdxGame.mu == 4 ? "user 4"
							: GdxGame.mu == 3 ? "cpu" : (GdxGame.mu == 2 ? "cpu 2" : "cpu 3"), GdxGame.fontplay,
					Color.WHITE, i < 2 ? block * 2 : block * 12, i == 0 || i == 3 ? starty - block * 14.4f : starty, block, block,
					true, Touchable.disabled, false, 2);

		}

	}

	/**
	 * Clears to black each frame; while paused, actions stop moving but the scene is still drawn.
	 */
	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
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

	/**
	 * Leaving the screen clears the game actors and then removes every group from the shared stage
	 * through dispose().
	 */
	@Override
	public void hide() {
		clean();
		isBackPressed = false;
		dispose();
	}

	/**
	 * Removes all four groups from the stage, because the stage is shared with other screens; the
	 * static references themselves are kept.
	 */
	@Override
	public void dispose() {
		if (alplayer1Points != null) {
			alplayer1Points.clear();
		}
		if (alplayer2Points != null) {
			alplayer2Points.clear();
		}
		if (alplayer3Points != null) {
			alplayer3Points.clear();
		}
		if (alplayer4Points != null) {
			alplayer4Points.clear();
		}

		if (groupCommon != null) {
			groupCommon.clear();
			groupCommon.remove();
		}
		if (groupExtra != null) {
			groupExtra.clear();
			groupExtra.remove();
		}
		if (groupPass != null) {
			groupPass.clear();
			groupPass.remove();
		}
		if (groupEndProgress != null) {
			groupEndProgress.clear();
			groupEndProgress.remove();
		}

	}

	/**
	 * Removes each seat's piece images and nulls the static actor references, so the next basic()
	 * starts from empty. It expects four child slots on every Parent.
	 */
	public void clean() {

		if (parentObj != null) {
			for (byte i = 0; i < parentObj.length; i++) {
				for (int j = 0; j < 4; j++) {
					if (parentObj[i].child[j] != null) {
						parentObj[i].child[j].img.remove();
						parentObj[i].child[j].img = null;
						parentObj[i].child[j] = null;
					}
				}
			}
		}

		if (animation != null) {
			animation.clear();
			animation.remove();
			animation = null;
		}

		if (label != null) {
			label.clear();
			label.remove();
			label = null;
		}

		if (imgLudoValue != null) {
			imgLudoValue.clear();
			imgLudoValue.remove();
			imgLudoValue = null;
		}

		if (imgSelect != null) {
			imgSelect.clear();
			imgSelect.remove();
			imgSelect = null;
		}

		if (labelPlayer != null) {
			for (int i = 0; i < labelPlayer.length; i++) {
				if (labelPlayer[i] != null) {
					labelPlayer[i].remove();
					labelPlayer[i] = null;
				}
			}

		}

		// Group.clear() removes the remaining children together with the group's listeners and
		// actions, so the board and its touch handler are rebuilt from scratch by basic().
		if (groupCommon != null)
			groupCommon.clear();
		finishcounter = 0;
	}

	/**
	 * BACK or ESCAPE opens the confirm dialog only when no dialog is open and the flag is clear;
	 * returning false lets the stage see the key as well.
	 */
	@Override
	public boolean keyDown(int keycode) {

		if ((keycode == Keys.BACK || keycode == Keys.ESCAPE) && !isBackPressed && groupEndProgress == null) {

			isBackPressed = true;

			endprogress();

		}
		return false;
	}

	/**
	 * Builds the confirm dialog just off the right edge and slides it in over 0.5 s. Its listener
	 * is attached only after the slide, so taps during the slide do nothing.
	 */
	public void endprogress() {
		if (groupEndProgress != null)
			return;

		groupEndProgress = new Group();
		stage.addActor(groupEndProgress);
		groupEndProgress.setPosition(GdxGame.width, 0f);

		// Full-screen layer that catches touches behind the dialog; it is hidden until the slide
		// ends and hidden again when "no" is chosen.
		final Image imgt = GetActors.getImage(groupEndProgress, GdxGame.strPkg + "transparent.png", 0f, 0f,
				GdxGame.width, GdxGame.height, 1, 1, false, Touchable.enabled, manager);

		GetActors.getImage(groupEndProgress, GdxGame.strPkg + "bg2.jpg", GdxGame.width * 0.02f,
				GdxGame.height * 0.45f, GdxGame.width * 0.96f, GdxGame.width * 0.3f, 1, 1, true, Touchable.enabled,
				manager);

		GetActors.getLabel(groupEndProgress, "Do You End Current Progress ? ", GdxGame.fontend, Color.WHITE,
				GdxGame.width * 0.475f, GdxGame.height * 0.591f, block, block, true, Touchable.disabled, false, 2);

		GetActors.getImage(groupEndProgress, GdxGame.strPkg + "check.png", GdxGame.width * 0.2f,
				GdxGame.height * 0.47f, GdxGame.width * 0.15f, GdxGame.width * 0.15f, 1, 1, true, Touchable.enabled,
				manager).setName("yes");

		GetActors.getImage(groupEndProgress, GdxGame.strPkg + "cross.png", GdxGame.width * 0.65f,
				GdxGame.height * 0.47f, GdxGame.width * 0.165f, GdxGame.width * 0.15f, 1, 1, true, Touchable.enabled,
				manager).setName("no");

		groupEndProgress.addAction(sequence(moveTo(0, 0, 0.5F, Interpolation.swing), run(new Runnable() {

			@Override
			public void run() {
				imgt.setVisible(true);

				groupEndProgress.addListener(new InputListener() {
					public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

						if (pointer == 0) {
							final Actor actor = groupEndProgress.hit(x, y, true);

							if (actor == null)
								return false;

							if (actor.getName() == null)
								return false;

							actor.addAction(sequence(scaleTo(0.95f, 0.95f, 0.1f), scaleTo(1, 1, 0.1f), Actions.run(new Runnable() {
								public void run() {

									// "yes" removes the dialog at once and switches to the main
									// page while the stage is faded out, clearing the back flag
									// only after the switch.
									if ("yes".equals(actor.getName())) {

										if (GdxGame.gameObj.adObj != null)
											GdxGame.gameObj.adObj.showInterstitialAdMob();

										if (groupEndProgress != null) {
											groupEndProgress.clear();
											groupEndProgress.remove();
											groupEndProgress = null;
										}

										System.out.println(" back has been pressed ");

										stage.addAction(sequence(fadeOut(0.5F), Actions.run(new Runnable() {

											@Override
											public void run() {
												GdxGame.gameObj.setScreen(new ScreenMainPage(stage, manager));
												isBackPressed = false;
											}
										}), fadeIn(0.5F)));

									} else if ("no".equals(actor.getName())) {

										// "no" slides the dialog out to the left before removing
										// it, and clears the back flag only then, so a new back
										// press cannot start while it is leaving.
										imgt.setVisible(false);

										groupEndProgress.addAction(sequence(moveTo(-GdxGame.width, 0, 0.51F,
												Interpolation.swing), Actions.run(new Runnable() {

											@Override
											public void run() {
												if (groupEndProgress != null) {
													groupEndProgress.clear();
													groupEndProgress.remove();
													groupEndProgress = null;
												}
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
	 * Passing false keeps the same seat, for example to give another roll; true moves to the next
	 * seat, wrapping at TOTAL. A seat whose pieces have all finished is skipped by calling this
	 * again with true: with TOTAL 3 and TURN 2, TURN becomes 0, and if seat 0 is done, 1.
	 */
	public static void changeTurn(boolean isTurnChanged) {

		// No turns change while the result panel is open.
		if (groupPass != null)
			return;

		/**
		 * If all child are redied then dont execute turn one more time
		 * 
		 */
		if (isTurnChanged)
			TURN++;

		if (TURN >= GdxGame.TOTAL)
			TURN = 0;

		System.out.println(" inside changing turn " + TURN);
		if (parentObj[TURN].isAllChildFinished) {
			changeTurn(true);
		}

		else {

			// Moves the face image, corner highlight, die colours and halo to the new seat before
			// input is turned back on.
			setdiceposition(TURN);
			currentselectaction(TURN);
			grayorwhitedice();
			setdicebackposition();

			// User seat: touch is turned back on for the group and for that seat's die only. AI
			// seat: all dice lose touch and the roll starts at once.
			if (isUser()) {
				System.out.println("inside changingturn method for user only");
				animation.setTouchable(Touchable.enabled);
				groupCommon.setTouchable(Touchable.enabled);

				for (int i = 0; i < imgDice.length; i++) {
					imgDice[i].setTouchable(i == TURN ? Touchable.enabled : Touchable.disabled);
				}

			} else {

				for (int i = 0; i < imgDice.length; i++)
					imgDice[i].setTouchable(Touchable.disabled);

				System.out.println("system only so animating ludo  current turn " + TURN);

				if (!GdxGame.isSoundPause)
					GdxGame.soundDice.play();

				ludoanimation();

			}
		}
	}

	/**
	 * Pulses the highlight over the current seat's home corner. Bottom corners sit at y = starty -
	 * 15 blocks - startx and top corners at starty - 6 blocks - startx; right corners are 9 blocks
	 * in from startx.
	 */
	public static void currentselectaction(int index) {

		if (imgSelect != null) {
			imgSelect.setVisible(true);
			// Old pulse actions are removed first so repeated calls do not stack scaling.
			imgSelect.clearActions();
			imgSelect.setScale(1.0f);

			imgSelect.setSize(block * 6, block * 6);

			// In a two-player game with USER_INDEX[0] at 0, seat 1 uses the top-right corner, the
			// same place seat 2 uses in larger games.
			if (GdxGame.TOTAL == 2 && GdxGame.USER_INDEX[0] == 0) {
				if (index == 0)
					imgSelect.setPosition(startx, starty - 15f * block - startx);
				else if (index == 1)
					imgSelect.setPosition(startx + 9 * block, starty - (14.5f - 8.5f) * block - startx);

			} else {
				if (index == 0)
					imgSelect.setPosition(startx, starty - 15f * block - startx);
				else if (index == 1)
					imgSelect.setPosition(startx, starty - (14.5f - 8.5f) * block - startx);
				else if (index == 2)
					imgSelect.setPosition(startx + 9 * block, starty - (14.5f - 8.5f) * block - startx);
				else if (index == 3)
					imgSelect.setPosition(startx + 9 * block, starty - 15f * block - startx);

			}

			imgSelect.addAction(forever(sequence(scaleTo(0.975f, 0.975f, 0.12f), scaleTo(1, 1, 0.12f))));
		}

	}

	/**
	 * Die spots by seat: 0 bottom-left, 1 top-left, 2 top-right, 3 bottom-right. Any other index
	 * returns the shared vector unchanged, holding whatever the last call left in it.
	 */
	public Vector2 getNewdicepos(int index) {

		return index == 0 ? vecdicenew.set(GdxGame.width * 0.29f, GdxGame.height * 0.125f) : index == 1 ? vecdicenew
				.set(GdxGame.width * 0.29f, GdxGame.height * 0.82f) : index == 2 ? vecdicenew.set(GdxGame.width * 0.62f,
				GdxGame.height * 0.82f) : index == 3 ? vecdicenew.set(GdxGame.width * 0.62f, GdxGame.height * 0.125f)
				: vecdicenew;
	}

	/**
	 * Gives taps only to the current seat's die, and only during a user turn.
	 */
	public static void enabledisabletouch() {

		for (int i = 0; i < imgDice.length; i++) {
			if (i == TURN && isUser()) {
				imgDice[i].setTouchable(Touchable.enabled);
			} else {
				imgDice[i].setTouchable(Touchable.disabled);
			}
		}

	}

	/**
	 * Runs one roll: the roll animation plays at once, DICE is set after 0.4 s, and 0.51 s after
	 * that the move is chosen. For a user the move is either played for them or offered by touch;
	 * an AI move is played after another 0.5 s. If no piece can move, the turn passes.
	 */
	public static void ludoanimation() {

		setdicebackposition();

		if (animDice[TURN] != null) {
			animDice[TURN].setVisible(true);
			animDice[TURN].reset();
		}

		imgLudoValue.setVisible(false);
		imgDice[TURN].setVisible(false);
		System.out.println(" ludo dice animation working ");

		if (imgLudoValue != null) {
			imgLudoValue.addAction(sequence(delay(0.4f), run(new Runnable() {

				@Override
				public void run() {

					// With no active piece the roll is forced to 5 or 6, since nextInt(2) + 5
					// gives only those. If the last two recorded rolls were both 6, the roll is 1
					// to 5, so there is never a third six in a row; otherwise it is 1 to 6.
					DICE = parentObj[TURN].CHILD_ACTIVE_NOW == 0 ? randomObj.nextInt(2) + 5 : (parentObj[TURN].sixChecking[0] == 6
							&& parentObj[TURN].sixChecking[1] == 6 ? randomObj.nextInt(5) + 1 : randomObj.nextInt(6) + 1);

					imgLudoValue.setVisible(false);
					imgDice[TURN].setVisible(true);
					imgDiceBack.setVisible(true);
					imgDiceBack.clearActions();
					imgDiceBack.setScale(1.0f, 1.0f);

					if (DICE < 1 || DICE > 6)
						DICE = 1;

					imgLudoValue.setDrawable(new SpriteDrawable((new Sprite(GetActors
							.getAssetTexture(GdxGame.strPkg + DICE + ".png")))));
					// Face texture name is "d", then the die's colour number, then DICE; colour 2
					// with a roll of 4 gives d24.png.
					imgDice[TURN].setDrawable(new SpriteDrawable((new Sprite(GetActors.getAssetTexture(
							GdxGame.strPkg + "d" + imgDice[TURN].getUserObject() + DICE + ".png")))));

					System.out.println(" dice animation  finished " + DICE);

				}
			}), delay(0.51f), run(new Runnable() {
				public void run() {

					/*
					 * validate the player move on board ... like player opponent cut and opponent
					 * in home
					 */

					parentObj[TURN].sixChecking[0] = parentObj[TURN].sixChecking[1];
					parentObj[TURN].sixChecking[1] = DICE;

					if (isUser()) {

						// With one active piece and no six, the user has no real choice, so the
						// piece that checkingEligiblePlayer() picks is moved for them, or the turn
						// passes if none can move.
						if (parentObj[TURN].CHILD_ACTIVE_NOW == 1 && DICE != 6) {

							System.out.println(" user MODE  and only one active active and finish "
									+ parentObj[TURN].CHILD_ACTIVE_NOW + "  " + parentObj[TURN].CHILD_FINISH);

							parentObj[TURN].touch(Touchable.disabled);
							Player player = checkingEligiblePlayer(parentObj[TURN]);

							if (player != null) {
								player.playerTouchWork();
							} else {
								changeTurn(true);
							}

						} else {

							System.out.println(" user turn >1 active or none active  ");

							Player player = checkingEligiblePlayer(parentObj[TURN]);

							if (player != null) {

								// If a six would let a home piece enter, the user always chooses.
								// Otherwise, if exactly one piece can move it is played
								// automatically; with two or more movable pieces, touch is turned
								// on so the user can pick.
								if (!bnonactive[0] && !bnonactive[1] && !bnonactive[2] && !bnonactive[3]) {

									if (bbest[0] && !bbest[1] && !bbest[2] && !bbest[3])
										parentObj[TURN].child[0].playerTouchWork();

									else if (bbest[1] && !bbest[0] && !bbest[2] && !bbest[3])
										parentObj[TURN].child[1].playerTouchWork();

									else if (bbest[2] && !bbest[0] && !bbest[1] && !bbest[3])
										parentObj[TURN].child[2].playerTouchWork();

									else if (bbest[3] && !bbest[0] && !bbest[1] && !bbest[2])
										parentObj[TURN].child[3].playerTouchWork();
									else {
										groupCommon.setTouchable(Touchable.enabled);

										parentObj[TURN].touch(Touchable.enabled);
									}
								} else {
									System.out.println(" someone is non active and having 6");

									groupCommon.setTouchable(Touchable.enabled);

									parentObj[TURN].touch(Touchable.enabled);

								}

							} else {
								changeTurn(true);
							}
						}

					} else if (!isUser()) {
						// Clears any pending AI move on the dummy actor before scheduling the new
						// one 0.5 s later.
						imgDummy.clearActions();

						final Player player = checkingEligiblePlayer(parentObj[TURN]);

						if (player != null) {

							imgDummy.addAction(sequence(delay(0.5f), Actions.run(new Runnable() {

								@Override
								public void run() {

									player.playerTouchWork();

								}
							})));
						} else {
							changeTurn(true);
						}
					}

				}
			})));
		}

	}

	/**
	 * Sets touch on every roll animation at once; each slot up to TOTAL must already exist.
	 */
	public void showhideanim(Touchable touch) {
		for (int i = 0; i < animDice.length; i++)
			animDice[i].setTouchable(touch);
	}

	/**
	 * Decides whose turn is played by touch. MODE 1 treats every seat as a user; MODE 0 treats
	 * only TURN 0 as a user. In MODE 2 seats with TURN below mu are users, and all seats are when
	 * mu is 4; for example, mu 2 makes TURN 0 and 1 user turns. For any other MODE, isUserTurn
	 * keeps the last value it was given.
	 */
	public static boolean isUser() {

		if (GdxGame.MODE == 1)
			isUserTurn = true;

		else if (GdxGame.MODE == 0)
			isUserTurn = TURN == 0 ? true : false;
		else if (GdxGame.MODE == 2)
			isUserTurn = (GdxGame.mu == 4 || ((GdxGame.mu == 3 && TURN < 3 || GdxGame.mu == 2 && TURN < 2 || GdxGame.mu == 1 && TURN == 0)) ? true
					: false);

		return isUserTurn;

	}

	/**
	 * Opens the result panel once: it plays the sound, blocks the back key and both game groups,
	 * updates the battle counters, then drops the panel in from above over 0.7 s. Its three
	 * buttons lead to retry, the main page, or the rating link followed by the main page.
	 */
	public void passWork() {

		if (groupPass != null)
			return;

		if (!GdxGame.isSoundPause)
			GdxGame.soundPass.play();

		isBackPressed = true;

		// The panel's labels use the font assigned here.
		GdxGame.fontPass = GdxGame.fontnewpass;

		groupCommon.setTouchable(Touchable.disabled);
		groupExtra.setTouchable(Touchable.disabled);

		groupPass = new Group();
		groupPass.setSize(GdxGame.width, GdxGame.height);
		groupPass.setPosition(0, GdxGame.height);
		stage.addActor(groupPass);

		final Image imgt = GetActors.getImage(groupPass, GdxGame.strPkg + "transparent.png", 0f, 0f,
				GdxGame.width, GdxGame.height, 1, 1, true, Touchable.disabled, manager);
		imgt.setName("dsdretry");

		// Counters change only outside MODE 1; a win is counted when the seat at USER_INDEX[0] has
		// all pieces finished, and basic() sets that slot to 0.
		if (GdxGame.MODE != 1) {
			GdxGame.battle++;
			if (parentObj[GdxGame.USER_INDEX[0]].isAllChildFinished)
				GdxGame.battlewon++;
		}

		if (imgSelect != null) {
			imgSelect.clearActions();
			imgSelect.setVisible(false);
		}

		GetActors.getImage(groupPass, GdxGame.strPkg + "bg2.jpg", GdxGame.width * 0.1f, GdxGame.height * 0.325f,
				GdxGame.width * 0.8f, GdxGame.width * 0.64f, 1, 1, true, Touchable.disabled, manager)
				.setName("refdtry");

		// Celebration effects show when the user side won: in MODE 0 the user's seat finished, in
		// MODE 1 always, and in MODE 2 when any of the first mu seats has rank 1.
		if ((GdxGame.MODE == 0 && parentObj[GdxGame.USER_INDEX[0]].isAllChildFinished)
				|| (GdxGame.MODE == 1)
				|| (GdxGame.MODE == 2 && ((GdxGame.mu == 1 && parentObj[0].rank == 1)
						|| (GdxGame.mu == 2 && (parentObj[0].rank == 1 || parentObj[1].rank == 1))
						|| (GdxGame.mu == 3 && (parentObj[0].rank == 1 || parentObj[1].rank == 1 || parentObj[2].rank == 1)) || (GdxGame.mu == 4 && (parentObj[0].rank == 1
						|| parentObj[1].rank == 1 || parentObj[2].rank == 1 || parentObj[3].rank == 1))))) {

			GetActors.getStartParticle("circle1", groupPass, GdxGame.width * 0.48f, GdxGame.height * 0.42f,
					0.95f);

			GetActors.getStartParticle("newpass", groupPass, GdxGame.width * 0.15f, GdxGame.height * 0.742f,
					0.5f);

			GetActors.getStartParticle("newpass", groupPass, GdxGame.width * 0.85f, GdxGame.height * 0.742f,
					0.5f);

		}

		/*
		 * cups when a user side has won
		 */

		if ((GdxGame.MODE == 0 && parentObj[GdxGame.USER_INDEX[0]].isAllChildFinished)
				|| (GdxGame.MODE == 1)
				|| (GdxGame.MODE == 2 && ((GdxGame.mu == 1 && parentObj[0].rank == 1)
						|| (GdxGame.mu == 2 && (parentObj[0].rank == 1 || parentObj[1].rank == 1))
						|| (GdxGame.mu == 3 && (parentObj[0].rank == 1 || parentObj[1].rank == 1 || parentObj[2].rank == 1)) || (GdxGame.mu == 4 && (parentObj[0].rank == 1
						|| parentObj[1].rank == 1 || parentObj[2].rank == 1 || parentObj[3].rank == 1))))) {

			GetActors.getImage(groupPass, GdxGame.strPkg + "cup.png", GdxGame.width * 0.08f, GdxGame.height * 0.635f,
					GdxGame.width * 0.2f, GdxGame.width * 0.22f, 1, 1, true, Touchable.disabled, manager)
					.setRotation(45);

			GetActors.getImage(groupPass, GdxGame.strPkg + "cup.png", GdxGame.width * 0.72f, GdxGame.height * 0.635f,
					GdxGame.width * 0.2f, GdxGame.width * 0.22f, 1, 1, true, Touchable.disabled, manager)
					.setRotation(-45);

		}

		// Same MODE 2 test as above, kept in a local so the heading below can use it.
		boolean isUserSideWinner = false;
		if (GdxGame.MODE == 2
				&& ((GdxGame.mu == 1 && parentObj[0].rank == 1)
						|| (GdxGame.mu == 2 && (parentObj[0].rank == 1 || parentObj[1].rank == 1))
						|| (GdxGame.mu == 3 && (parentObj[0].rank == 1 || parentObj[1].rank == 1 || parentObj[2].rank == 1)) || (GdxGame.mu == 4 && (parentObj[0].rank == 1
						|| parentObj[1].rank == 1 || parentObj[2].rank == 1 || parentObj[3].rank == 1))))
			isUserSideWinner = true;

		// MODE 0 and 2 show a win or loss heading, then the battle and win counts in two rows.
		if (GdxGame.MODE == 0 || GdxGame.MODE == 2) {

			GetActors.getLabel(groupPass, (GdxGame.MODE == 0 && parentObj[GdxGame.USER_INDEX[0]].isAllChildFinished)

			|| (GdxGame.MODE == 2 && isUserSideWinner) ? "You Won" : "You Lose", GdxGame.fontPass, Color.WHITE, GdxGame.width * 0.475f,
					GdxGame.height * 0.7f, block, block, true, Touchable.disabled, false, 2);

			GetActors.getLabel(groupPass, "Total Battle", GdxGame.fontPass, Color.WHITE, GdxGame.width * 0.36f,
					GdxGame.height * 0.6f, block, block, true, Touchable.disabled, false, 2);

			GetActors.getLabel(groupPass, ""+GdxGame.battle, GdxGame.fontPass, Color.WHITE, GdxGame.width * 0.7f,
					GdxGame.height * 0.6f, block, block, true, Touchable.disabled, false, 2);

			GetActors.getLabel(groupPass, "You Won", GdxGame.fontPass, Color.WHITE, GdxGame.width * 0.32f,
					GdxGame.height * 0.525f, block, block, true, Touchable.disabled, false, 2);

			GetActors.getLabel(groupPass, "" + GdxGame.battlewon, GdxGame.fontPass, Color.WHITE, GdxGame.width * 0.7f,
					GdxGame.height * 0.525f, block, block, true, Touchable.disabled, false, 2);

		} else if (GdxGame.MODE == 1) {

			// MODE 1 finds the first seat with rank 1; if none has it, index stays -1 and no
			// winner line or cups appear.
			int index = -1;
			for (byte i = 0; i < GdxGame.TOTAL; i++) {
				if (parentObj[i] != null) {
					if (parentObj[i].rank == 1) {
						index = i;
						System.out.println(index + " parent obj " + parentObj[i].rank);
						break;
					}
				}

			}

			if (index > -1) {

				if (GdxGame.MODE == 1) {
					MyParticle effect = new MyParticle(false);
					effect.load(Gdx.files.internal(GdxGame.strPkg + "circle1"), Gdx.files.internal(GdxGame.strPkg));
					effect.setPosition(GdxGame.width * 0.5f, GdxGame.height * 0.42f);
					effect.scaleEffect(0.95f);
					effect.start();
					groupPass.addActor(effect);
				}

				GetActors.getLabel(groupPass, "User " + (index + 1) + " Won ",
						GdxGame.fontPass, Color.WHITE, GdxGame.width * 0.475f, GdxGame.height * 0.71f, block, block, true, Touchable.disabled,
						false, 2);

				GetActors.getImage(groupPass, GdxGame.strPkg + "cup.png", GdxGame.width * 0.08f,
						GdxGame.height * 0.635f, GdxGame.width * 0.2f, GdxGame.width * 0.22f, 1, 1, true, Touchable.disabled, manager)
						.setRotation(45);

				GetActors.getImage(groupPass, GdxGame.strPkg + "cup.png", GdxGame.width * 0.72f,
						GdxGame.height * 0.635f, GdxGame.width * 0.2f, GdxGame.width * 0.22f, 1, 1, true, Touchable.disabled, manager)
						.setRotation(-45);

			}

			// One rank line per seat, each 6% of the height below the previous one; rank 2 prints
			// "2nd".
			for (byte i = 0; i < GdxGame.TOTAL; i++) {
				if (parentObj[i] != null)
					GetActors.getLabel(groupPass, "User " + (i + 1) + " -->  " + strRank[parentObj[i].rank], GdxGame.fontPass, Color.WHITE, GdxGame.width
							* 0.45f, GdxGame.height * 0.65f - i * (GdxGame.height * 0.06f), block, block, true, Touchable.disabled, false, 2);

			}

		} else if (GdxGame.MODE == 2) {

		}

		// Only these three images take touch; the named background images are not touchable, so
		// hit() in the listener can return only home, rate or retry.
		GetActors.getImage(groupPass, GdxGame.strPkg + "home.png", GdxGame.width * 0.1f,
				GdxGame.height * 0.305f, GdxGame.width * 0.2f, GdxGame.width * 0.1f, 1, 1, true, Touchable.enabled,
				manager).setName("home");

		GetActors.getImage(groupPass, GdxGame.strPkg + "rate.png", GdxGame.width * 0.4f,
				GdxGame.height * 0.305f, GdxGame.width * 0.2f, GdxGame.width * 0.1f, 1, 1, true, Touchable.enabled,
				manager).setName("rate");

		GetActors.getImage(groupPass, GdxGame.strPkg + "retry.png", GdxGame.width * 0.7f,
				GdxGame.height * 0.305f, GdxGame.width * 0.2f, GdxGame.width * 0.1f, 1, 1, true, Touchable.enabled,
				manager).setName("retry");

		// An interstitial is requested on every button tap, before the press animation runs.
		groupPass.addListener(new InputListener() {
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

				if (pointer == 0) {
					final Actor actor = groupPass.hit(x, y, true);

					if (actor == null)
						return false;

					if (actor.getName() == null)
						return false;

					// Touch comes back on once the press action has run.
					groupPass.setTouchable(Touchable.disabled);

					if (GdxGame.gameObj.adObj != null)
						GdxGame.gameObj.adObj.showInterstitialAdMob();

					actor.addAction(sequence(scaleTo(0.95f, 0.95f, 0.1f), scaleTo(1, 1, 0.1f), run(new Runnable() {
						public void run() {

							// Retry rebuilds the match behind a fade, removes the panel, turns
							// touch back on and shows the start strip again, so the next match
							// starts with a tap, as after the first show().
							if (actor.getName().equals("retry")) {
								stage.addAction(sequence(fadeOut(0.2f), Actions.run(new Runnable() {
									public void run() {
										clean();
										basic();

										if (groupPass != null) {
											groupPass.clear();
											groupPass.remove();
											groupPass = null;
										}

										isBackPressed = false;

										if (groupCommon != null)
											groupCommon.setTouchable(Touchable.enabled);

										if (groupExtra != null)
											groupExtra.setTouchable(Touchable.enabled);

										if (imgTransToStart != null)
											imgTransToStart.setVisible(true);
										if (labelStart != null)
											labelStart.setVisible(true);

									}
								}), fadeIn(0.2f)));

							} else if (actor.getName().equals("home")) {
								// Home clears the game and removes the panel before switching to
								// the main page.
								stage.addAction(sequence(fadeOut(0.2f), Actions.run(new Runnable() {
									public void run() {

										clean();
										

										if (groupPass != null) {
											groupPass.clear();
											groupPass.remove();
											groupPass = null;
										}

										
										GdxGame.gameObj.setScreen(new ScreenMainPage(stage, manager));
										
										isBackPressed = false;

										if (groupCommon != null)
											groupCommon.setTouchable(Touchable.enabled);

										if (groupExtra != null)
											groupExtra.setTouchable(Touchable.enabled);

										
									}
								}), fadeIn(0.2f)));

							} else if (actor.getName().equals("rate")) {
								// The link is opened only when an ad object exists; the screen
								// then returns to the main page either way.
								if (GdxGame.gameObj.adObj != null)
									Gdx.net.openURI(GdxGame.gameObj.adObj.getRateUrl());
								
								stage.addAction(sequence(fadeOut(0.2f), Actions.run(new Runnable() {
									public void run() {
										clean();
										

										if (groupPass != null) {
											groupPass.clear();
											groupPass.remove();
											groupPass = null;
										}

										
										GdxGame.gameObj.setScreen(new ScreenMainPage(stage, manager));
										
										isBackPressed = false;

										if (groupCommon != null)
											groupCommon.setTouchable(Touchable.enabled);

										if (groupExtra != null)
											groupExtra.setTouchable(Touchable.enabled);

									}
								}), fadeIn(0.2f)));
							}

							// Runs as soon as a button is chosen, before the fade's runnable
							// removes the panel, so the panel can take touch again in between.
							if (groupPass != null)
								groupPass.setTouchable(Touchable.enabled);
						}
					})));

				}
				return false;
			}

		});

		// Slides the panel down from y = height to 0 over 0.7 s.
		groupPass.addAction(sequence(moveTo(0f, 0f, 0.7f, Interpolation.circle), run(new Runnable() {

			@Override
			public void run() {
				

			}
		})));

	}

	/**
	 * Sorts the seat's four pieces for the current DICE and returns the piece to play, or null if
	 * none can move. Pieces that can move pulse. The choice order is: the lowest-index piece that
	 * can cut, then the lowest-index home piece on a six, then the movable piece with the most
	 * steps.
	 */
	public static Player checkingEligiblePlayer(Parent objParent) {

		Player playerObj = null;

		// check possible all child

		for (int i = 0; i < bbest.length; i++)
			bbest[i] = false;

		// best means child is on board and can still move by DICE

		for (int i = 0; i < bcut.length; i++)
			bcut[i] = false;

		// cut means can cut someone child
		for (int i = 0; i < bnonactive.length; i++)
			bnonactive[i] = false;

		for (int i = 0; i < bstep.length; i++)
			bstep[i] = 0;
		
		
		for (int i = 0; i < objParent.child.length; i++) {
			// A piece can move when it is active, not finished, and step + DICE stays below the
			// path length. With 57 points, step 52 and DICE 5 give 57, which is not below 57, so
			// that piece cannot move.
			if (objParent != null && objParent.child[i] != null && objParent.child[i].isActive && !objParent.child[i].isFinished
					&& objParent.child[i].step + DICE < alplayer1Points.size()) {
				bbest[i] = true;
				bstep[i] = objParent.child[i].step;
				bcut[i] = objParent.checkmorethanoneNotSameParent(objParent.child[i], DICE);

			}

			// A piece still at home can be used only on a six.
			if (!objParent.child[i].isActive)
				if (DICE == 6)
					bnonactive[i] = true;

		}

		for (int k = 0; k < objParent.child.length; k++) {
			if ((bbest[k] || bnonactive[k]) && !objParent.child[k].isFinished) {

				// The pulse runs forever and is not cleared here.
				objParent.child[k].img.addAction(forever(sequence(scaleTo(1.1f, 1.1f, 0.2f),
						scaleTo(1, 1, 0.2f))));
			}
		}

		System.out.println("cutting boolean  " + bcut[0] + "  " + bcut[1] + "  " + bcut[2] + "  " + bcut[3] + "  ");

		// checking most beneficial player to play accoringly

		// priority: a child that can cut, then a child that can enter on six, then the farthest movable child
		if (bcut[0]) {
			playerObj = objParent.child[0];
		} else if (bcut[1]) {
			playerObj = objParent.child[1];
		} else if (bcut[2]) {
			playerObj = objParent.child[2];
		} else if (bcut[3]) {
			playerObj = objParent.child[3];
		} else {

			// non active is beneficial

			System.out.println("nonactive boolean  " + bnonactive[0] + "  " + bnonactive[1] + "  " + bnonactive[2 ] + "  "
					+ bnonactive[3] + "  ");

			if (bnonactive[0])
				playerObj = objParent.child[0];
			else if (bnonactive[1])
				playerObj = objParent.child[1];
			else if (bnonactive[2])
				playerObj = objParent.child[2];
			else if (bnonactive[3])
				playerObj = objParent.child[3];
			else {

				System.out.println("normal child boolean  " + bbest[0] + "  " + bbest[1] + "  " + bbest[2] + "  " + bbest[3]
						+ "  ");

				// Picks the movable piece with the largest step, lowest index on ties. With bbest
				// {true,false,true,false} and bstep {10,0,25,0}, piece 0 fails 10 >= 25 and piece
				// 2 is chosen. It reads parentObj[TURN], which matches objParent in every call
				// shown.
				playerObj = bbest[0] && bstep[0] >= bstep[1] && bstep[0] >= bstep[2] && bstep[0] >= bstep[3] ? parentObj[TURN].child[0]
						: bbest[1] && bstep[1] >= bstep[0] && bstep[1] >= bstep[2] && bstep[1] >= bstep[3] ? parentObj[TURN].child[1]
								: bbest[2] && bstep[2] >= bstep[1] && bstep[2] >= bstep[0] && bstep[2] >= bstep[3] ? parentObj[TURN].child[2]
										: bbest[3] && bstep[3] >= bstep[0] && bstep[3] >= bstep[1] && bstep[3] >= bstep[2] ? parentObj[TURN].child[3]
												: null;
			}

		}

		return playerObj;
	}

	/**
	 * Puts the face image at the seat's corner; in a two-player game seat 1 uses the top-right
	 * spot. The roll animation then moves to the same point.
	 */
	public static void setdiceposition(int index) {

		System.out.println(" current turn is " + index);
		if (GdxGame.TOTAL == 2) {
			if (index == 0)
				imgLudoValue.setPosition(GdxGame.width * 0.27f, GdxGame.height * 0.115f);
			else if (index == 1)
				imgLudoValue.setPosition(GdxGame.width * 0.6f, GdxGame.height * 0.81f);
		} else {
			if (index == 0)
				imgLudoValue.setPosition(GdxGame.width * 0.27f, GdxGame.height * 0.115f);
			else if (index == 1)
				imgLudoValue.setPosition(GdxGame.width * 0.27f, GdxGame.height * 0.81f);
			else if (index == 2)
				imgLudoValue.setPosition(GdxGame.width * 0.6f, GdxGame.height * 0.81f);
			else if (index == 3)
				imgLudoValue.setPosition(GdxGame.width * 0.6f, GdxGame.height * 0.115f);
		}

		animation.setpos(imgLudoValue.getX(), imgLudoValue.getY());
	}

	/**
	 * Puts the halo a quarter block left of and about a quarter block below the current die, then
	 * pulses it to 115% forever. Actions are cleared first so the pulses do not stack, and the
	 * position is left alone if TURN is past the last die.
	 */
	public static void setdicebackposition() {

		imgDiceBack.setVisible(true);
		imgDiceBack.clearActions();
		imgDiceBack.setScale(1.0f);

		if (TURN < imgDice.length)
			imgDiceBack.setPosition(imgDice[TURN].getX() - block * 0.25f, imgDice[TURN].getY() - block * 0.225f);
		imgDiceBack.addAction(forever(sequence(scaleTo(1.15f, 1.15f, 0.15f), scaleTo(1, 1, 0.15f))));

	}

}
