package com.pelvalix;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.*;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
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
import com.badlogic.gdx.utils.Align;
import com.basic.GdxGame;
import com.melsatec.GetActors;
import com.melsatec.ScreenMainPage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Random;

/**
 * Sholo Guti: 16 pieces a side on the 37 points of the board, side 1 (user1, color1) at the
 * bottom against side 2 (the computer in GdxGame.MODE 0, user2 in MODE 1) at the top.
 */
public class SholoScreen extends InputAdapter implements Screen {
	public static Random randomObj = new Random();
	/** Occupancy of each point: 0 empty, 1 or 2 the side whose piece stands there. */
	public static int[] board = new int[37];
	/** TURN is the side to move; chain is the piece in the middle of a series of jumps, or -1. */
	public static int TURN, chain, selected;
	/**
	 * Row and column of each point: rows -2 and -1 are the top triangle (far row at columns 0, 2,
	 * 4, near row at 1 to 3), rows 0 to 4 the square, rows 5 and 6 the bottom triangle.
	 */
	static int[] R = new int[37], C = new int[37];
	/** The neighbour of each point in each direction N, NE, E, SE, S, SW, W, NW, or -1; d + 4 is opposite. */
	static int[][] nb = new int[37][8];
	static final int[] DR = { -1, -1, 0, 1, 1, 1, 0, -1 }, DC = { 0, 1, 1, 1, 0, -1, -1, -1 };

	static {
		for (int p = 0; p < 37; p++) {
			Arrays.fill(nb[p], -1);
			if (p < 6) {
				R[p] = p < 3 ? -2 : -1;
				C[p] = p < 3 ? p * 2 : p - 2;
			} else if (p < 31) {
				R[p] = (p - 6) / 5;
				C[p] = (p - 6) % 5;
			} else {
				R[p] = 4 - R[36 - p];
				C[p] = 4 - C[36 - p];
			}
		}
		// The square's rows and columns, and the diagonals through points whose row + column is even.
		for (int p = 6; p < 31; p++)
			for (int d = 0; d < 8; d++) {
				int r = R[p] + DR[d], c = C[p] + DC[d];
				if (r >= 0 && r < 5 && c >= 0 && c < 5 && (d % 2 == 0 || (R[p] + C[p]) % 2 == 0))
					nb[p][d] = 6 + r * 5 + c;
			}
		// The top triangle: apex 8 to the near row, the near row, near to far row, the far row.
		link(8, 7, 3);
		link(8, 0, 4);
		link(8, 1, 5);
		link(3, 2, 4);
		link(4, 2, 5);
		link(3, 7, 0);
		link(4, 0, 1);
		link(5, 1, 2);
		link(0, 2, 1);
		link(1, 2, 2);
	}

	public Stage stage;
	public AssetManager manager;
	Group groupCommon, groupPass, groupEndProgress;
	Image[] imgPiece = new Image[37], imgTarget = new Image[37];
	Image imgIn;
	Label labelTurn, labelCount1, labelCount2;
	boolean isBackPressed, ispause;
	float gap = GdxGame.width * 0.15f;

	public SholoScreen(Stage stage, AssetManager manager) {
		this.stage = stage;
		this.manager = manager;
		groupCommon = new Group();
		this.stage.addActor(groupCommon);
	}

	/** Joins p to q in direction d, and the point-mirrored pair of the bottom triangle likewise. */
	static void link(int p, int d, int q) {
		nb[p][d] = q;
		nb[q][(d + 4) % 8] = p;
		nb[36 - p][(d + 4) % 8] = 36 - q;
		nb[36 - q][d] = 36 - p;
	}

	public static Image getImage(Group group, String path, Color color, float x, float y, float w, float h, float scale, boolean visible, Touchable touchable, AssetManager manager, String name) {
		return GetActors.getImage(group, path, color, x, y, w, h, scale, visible, touchable, name, manager);
	}

	/**
	 * The legal moves {from, to, jumped piece or -1} of the side; with a piece given, only that
	 * piece's jumps.
	 */
	public static ArrayList<int[]> moves(int side, int piece) {
		ArrayList<int[]> al = new ArrayList<int[]>();
		for (int p = 0; p < 37; p++)
			if (board[p] == side && (piece < 0 || p == piece))
				for (int d = 0; d < 8; d++) {
					int q = nb[p][d];
					if (q < 0)
						continue;
					if (board[q] == 0) {
						if (piece < 0)
							al.add(new int[] { p, q, -1 });
					} else if (board[q] != side && nb[q][d] >= 0 && board[nb[q][d]] == 0)
						al.add(new int[] { p, nb[q][d], q });
				}
		return al;
	}

	float x(int p) {
		return GdxGame.width * 0.5f + (C[p] - 2) * gap;
	}

	float y(int p) {
		return GdxGame.height * 0.5f + (2 - R[p]) * gap;
	}

	static String name(int side) {
		return GdxGame.MODE == 0 ? (side == 1 ? "you" : "cpu") : "user " + side;
	}

	static String face(int side) {
		return GdxGame.strPkg + (side == 1 ? "user1" : GdxGame.MODE == 0 ? "robot" : "user2") + ".png";
	}

	@Override
	public void show() {
		if (GdxGame.gameObj.adObj != null)
			GdxGame.gameObj.adObj.showHideBannerAdMob(false, true);
		basic();
		Gdx.input.setInputProcessor(new InputMultiplexer(this, stage));
		Gdx.input.setCatchBackKey(true);
	}

	/** Builds the board with both sides in their starting places and starts the first turn. */
	void basic() {
		TURN = "user1".equals(GdxGame.strUser) ? 1 : 2;
		chain = -1;
		GetActors.getImage(groupCommon, GdxGame.strPkg + "bg2.jpg", 0, 0, GdxGame.width, GdxGame.height, 1, true, Touchable.disabled, manager);
		// Each line is drawn once, from its point towards N, NE, E or SE.
		for (int p = 0; p < 37; p++)
			for (int d = 0; d < 4; d++)
				if (nb[p][d] >= 0) {
					Image line = GetActors.getImage(groupCommon, GdxGame.strPkg + "line.png", x(p), y(p) - gap * 0.03f,
							Vector2.dst(x(p), y(p), x(nb[p][d]), y(nb[p][d])), gap * 0.06f, 1, true, Touchable.disabled, manager);
					line.setOrigin(0, gap * 0.03f);
					line.setRotation(90 - 45 * d);
				}
		imgIn = GetActors.getImage(groupCommon, GdxGame.strPkg + "in1.png", 0, 0, gap * 0.8f, gap * 0.8f, 1, false, Touchable.disabled, manager);
		// The starting places: the top triangle and rows 0 and 1 for side 2, rows 3 and 4 and the bottom triangle for side 1.
		for (int p = 0; p < 37; p++) {
			board[p] = p < 16 ? 2 : p > 20 ? 1 : 0;
			imgTarget[p] = GetActors.getImage(groupCommon, GdxGame.strPkg + "rectn.png", x(p) - gap * 0.35f, y(p) - gap * 0.35f, gap * 0.7f, gap * 0.7f, 1, false,
					Touchable.disabled, manager);
			imgPiece[p] = getImage(groupCommon, GdxGame.strPkg + "circle.png", Color.CLEAR, x(p) - gap * 0.25f, y(p) - gap * 0.25f, gap * 0.5f, gap * 0.5f, 1, true,
					Touchable.enabled, manager, "" + p);
		}
		GetActors.getImage(groupCommon, face(1), GdxGame.width * 0.03f, GdxGame.height * 0.02f, GdxGame.width * 0.12f, GdxGame.width * 0.12f, 1, true, Touchable.disabled, manager);
		GetActors.getImage(groupCommon, face(2), GdxGame.width * 0.03f, GdxGame.height * 0.9f, GdxGame.width * 0.12f, GdxGame.width * 0.12f, 1, true, Touchable.disabled, manager);
		labelCount1 = GetActors.getLabel(groupCommon, "", GdxGame.fontsholo, Color.WHITE, GdxGame.width * 0.18f, GdxGame.height * 0.035f, GdxGame.width * 0.4f, GdxGame.width * 0.06f,
				true, Touchable.disabled, false, Align.left);
		labelCount2 = GetActors.getLabel(groupCommon, "", GdxGame.fontsholo, Color.WHITE, GdxGame.width * 0.18f, GdxGame.height * 0.915f, GdxGame.width * 0.4f, GdxGame.width * 0.06f,
				true, Touchable.disabled, false, Align.left);
		labelTurn = GetActors.getLabel(groupCommon, "", GdxGame.fontsholo, Color.WHITE, GdxGame.width * 0.55f, 0, GdxGame.width * 0.42f, GdxGame.width * 0.06f, true,
				Touchable.disabled, false, Align.right);

		groupCommon.addListener(new InputListener() {
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				Actor actor = groupCommon.hit(x, y, true);
				// The computer's turn takes no taps.
				if (pointer != 0 || actor == null || actor.getName() == null || (GdxGame.MODE == 0 && TURN == 2))
					return false;
				int p = Integer.parseInt(actor.getName());
				for (int[] m : moves(TURN, chain))
					if (m[0] == selected && m[1] == p) {
						move(m);
						return false;
					}
				if (chain < 0 && board[p] == TURN)
					select(p);
				return false;
			}
		});
		play();
	}

	/** Shows the side to move and the counts; a side left without a legal move has lost. */
	void play() {
		int[] n = new int[3];
		for (int p = 0; p < 37; p++) {
			n[board[p]]++;
			imgPiece[p].setColor(board[p] == 1 ? GdxGame.color1 : board[p] == 2 ? GdxGame.color2 : Color.CLEAR);
		}
		labelCount1.setText(name(1) + " : " + n[1]);
		labelCount2.setText(name(2) + " : " + n[2]);
		labelTurn.setText("turn : " + name(TURN));
		labelTurn.setY(TURN == 1 ? GdxGame.height * 0.035f : GdxGame.height * 0.915f);
		select(chain);
		final ArrayList<int[]> al = moves(TURN, chain);
		if (al.isEmpty())
			passWork(3 - TURN);
		else if (GdxGame.MODE == 0 && TURN == 2)
			groupCommon.addAction(sequence(delay(0.6f), run(new Runnable() {
				public void run() {
					// A jump when there is one, else a step; random among the equal ones.
					ArrayList<int[]> jumps = new ArrayList<int[]>();
					for (int[] m : al)
						if (m[2] >= 0)
							jumps.add(m);
					ArrayList<int[]> list = jumps.isEmpty() ? al : jumps;
					move(list.get(randomObj.nextInt(list.size())));
				}
			})));
	}

	/** Marks the piece and the points it may move to; -1 clears the marks. */
	void select(int p) {
		selected = p;
		imgIn.setVisible(p >= 0);
		if (p >= 0)
			imgIn.setPosition(x(p) - gap * 0.4f, y(p) - gap * 0.4f);
		for (Image img : imgTarget)
			img.setVisible(false);
		for (int[] m : moves(TURN, chain))
			if (m[0] == p)
				imgTarget[m[1]].setVisible(true);
	}

	/** After a jump the same piece goes on jumping while it can; otherwise the turn passes. */
	void move(int[] m) {
		board[m[1]] = board[m[0]];
		board[m[0]] = 0;
		chain = -1;
		if (!GdxGame.isSoundPause)
			GdxGame.soundPawnTouch.play();
		if (m[2] >= 0) {
			board[m[2]] = 0;
			if (!GdxGame.isSoundPause)
				GdxGame.soundCut.play();
			if (!moves(TURN, m[1]).isEmpty())
				chain = m[1];
		}
		if (chain < 0)
			TURN = 3 - TURN;
		play();
	}

	/** The result panel slides down naming the winner, with home, rate and retry. */
	void passWork(int winner) {
		if (!GdxGame.isSoundPause)
			GdxGame.soundFinal.play();
		isBackPressed = true;
		groupCommon.setTouchable(Touchable.disabled);
		groupPass = new Group();
		groupPass.setPosition(0, GdxGame.height);
		stage.addActor(groupPass);
		GetActors.getImage(groupPass, GdxGame.strPkg + "transparent.png", 0, 0, GdxGame.width, GdxGame.height, 1, true, Touchable.disabled, manager);
		GetActors.getImage(groupPass, GdxGame.strPkg + "bg2.jpg", GdxGame.width * 0.1f, GdxGame.height * 0.325f, GdxGame.width * 0.8f, GdxGame.width * 0.64f, 1, true,
				Touchable.disabled, manager);
		GetActors.getImage(groupPass, GdxGame.strPkg + "crown.png", GdxGame.width * 0.4f, GdxGame.height * 0.62f, GdxGame.width * 0.2f, GdxGame.width * 0.1f, 1, true,
				Touchable.disabled, manager);
		GetActors.getImage(groupPass, face(winner), GdxGame.width * 0.4f, GdxGame.height * 0.5f, GdxGame.width * 0.2f, GdxGame.width * 0.2f, 1, true, Touchable.disabled, manager);
		GetActors.getLabel(name(winner) + " won", GdxGame.fontsholo, Color.WHITE, GdxGame.width * 0.475f, GdxGame.height * 0.43f, GdxGame.width * 0.05f, Align.top, true,
				Touchable.disabled, groupPass, "won");
		String[] buttons = { "home", "rate", "retry" };
		for (int i = 0; i < 3; i++)
			GetActors.getImage(groupPass, GdxGame.strPkg + buttons[i] + ".png", GdxGame.width * (0.1f + i * 0.3f), GdxGame.height * 0.305f, GdxGame.width * 0.2f,
					GdxGame.width * 0.1f, 1, true, Touchable.enabled, buttons[i], manager);

		groupPass.addListener(new InputListener() {
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				final Actor actor = groupPass.hit(x, y, true);
				if (pointer != 0 || actor == null || actor.getName() == null)
					return false;
				groupPass.setTouchable(Touchable.disabled);
				if (GdxGame.gameObj.adObj != null)
					GdxGame.gameObj.adObj.showInterstitialAdMob();
				actor.addAction(sequence(scaleTo(0.95f, 0.95f, 0.1f), scaleTo(1, 1, 0.1f), run(new Runnable() {
					public void run() {
						if ("rate".equals(actor.getName()) && GdxGame.gameObj.adObj != null)
							Gdx.net.openURI(GdxGame.gameObj.adObj.getRateUrl());
						stage.addAction(sequence(fadeOut(0.2f), Actions.run(new Runnable() {
							public void run() {
								groupPass.clear();
								groupPass.remove();
								groupPass = null;
								isBackPressed = false;
								if ("retry".equals(actor.getName())) {
									groupCommon.clear();
									groupCommon.setTouchable(Touchable.enabled);
									basic();
								} else
									GdxGame.gameObj.setScreen(new ScreenMainPage(stage, manager));
							}
						}), fadeIn(0.2f)));
					}
				})));
				return false;
			}
		});
		groupPass.addAction(moveTo(0, 0, 0.7f, Interpolation.circle));
	}

	@Override
	public boolean keyDown(int keycode) {
		if ((keycode == Keys.BACK || keycode == Keys.ESCAPE) && !isBackPressed && groupEndProgress == null) {
			isBackPressed = true;
			endprogress();
		}
		return false;
	}

	/** The end-progress dialog slides in from the right: yes goes to the menu, no slides it out. */
	public void endprogress() {
		groupEndProgress = new Group();
		stage.addActor(groupEndProgress);
		groupEndProgress.setPosition(GdxGame.width, 0f);
		final Image imgt = GetActors.getImage(groupEndProgress, GdxGame.strPkg + "transparent.png", 0f, 0f, GdxGame.width, GdxGame.height, 1, false, Touchable.enabled,
				manager);
		GetActors.getImage(groupEndProgress, GdxGame.strPkg + "bg2.jpg", GdxGame.width * 0.02f, GdxGame.height * 0.45f, GdxGame.width * 0.96f, GdxGame.width * 0.3f, 1, true,
				Touchable.enabled, manager);
		GetActors.getLabel(groupEndProgress, "Do You End Current Progress ? ", GdxGame.fontend, Color.WHITE, GdxGame.width * 0.475f, GdxGame.height * 0.591f,
				GdxGame.width * 0.05f, GdxGame.width * 0.05f, true, Touchable.disabled, false, Align.top);
		GetActors.getImage(groupEndProgress, GdxGame.strPkg + "check.png", GdxGame.width * 0.2f, GdxGame.height * 0.47f, GdxGame.width * 0.15f, GdxGame.width * 0.15f, 1, true,
				Touchable.enabled, "yes", manager);
		GetActors.getImage(groupEndProgress, GdxGame.strPkg + "cross.png", GdxGame.width * 0.65f, GdxGame.height * 0.47f, GdxGame.width * 0.165f, GdxGame.width * 0.15f, 1, true,
				Touchable.enabled, "no", manager);

		groupEndProgress.addAction(sequence(moveTo(0, 0, 0.5f, Interpolation.swing), run(new Runnable() {
			public void run() {
				imgt.setVisible(true);
				groupEndProgress.addListener(new InputListener() {
					public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
						final Actor actor = groupEndProgress.hit(x, y, true);
						if (pointer != 0 || actor == null || actor.getName() == null)
							return false;
						actor.addAction(sequence(scaleTo(0.95f, 0.95f, 0.1f), scaleTo(1, 1, 0.1f), Actions.run(new Runnable() {
							public void run() {
								if ("yes".equals(actor.getName())) {
									if (GdxGame.gameObj.adObj != null)
										GdxGame.gameObj.adObj.showInterstitialAdMob();
									groupEndProgress.clear();
									groupEndProgress.remove();
									groupEndProgress = null;
									stage.addAction(sequence(fadeOut(0.5f), Actions.run(new Runnable() {
										public void run() {
											GdxGame.gameObj.setScreen(new ScreenMainPage(stage, manager));
										}
									}), fadeIn(0.5f)));
								} else if ("no".equals(actor.getName())) {
									imgt.setVisible(false);
									groupEndProgress.addAction(sequence(moveTo(-GdxGame.width, 0, 0.51f, Interpolation.swing), Actions.run(new Runnable() {
										public void run() {
											groupEndProgress.clear();
											groupEndProgress.remove();
											groupEndProgress = null;
											isBackPressed = false;
										}
									})));
								}
							}
						})));
						return false;
					}
				});
			}
		})));
	}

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

	@Override
	public void hide() {
		isBackPressed = false;
		dispose();
	}

	/** The stage is shared with the next screen, so only this screen's groups come off it. */
	@Override
	public void dispose() {
		for (Group group : new Group[] { groupCommon, groupPass, groupEndProgress })
			if (group != null) {
				group.clear();
				group.remove();
			}
	}
}
