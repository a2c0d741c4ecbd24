/*
 * Plays tic-tac-toe through the menu dialog and ScreenPlayTicTac in a headless game, giving the
 * person's moves as stage touches against a computer seeded in dialog. The tests and the screen
 * share the static ScreenPlayTicTac.matrix, where -1 marks a free cell, 0 the person's mark and 1
 * the computer's; finish, pick and marks read it, and one test writes it directly. dialog must run
 * first, because it sets the game and menu fields that find, tapCell and every tap rely on.
 */
package com.welvitix;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.basic.AdDetails;
import com.basic.GdxGame;
import com.basic.Headless;
import com.melsatec.ScreenMainPage;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import org.junit.Test;

/** The tic-tac-toe dialog and ScreenPlayTicTac against the computer, tapped as a player would. */
public class TicTacTest {
	GdxGame game;
	ScreenMainPage menu;

	/**
	 * A group is found through a named child: the parent of that actor, or null when none is on
	 * the stage.
	 */
	Group find(String name) {
		Actor a = menu.stage.getRoot().findActor(name);
		return a == null ? null : a.getParent();
	}

	/**
	 * The result dialog is the group that holds "home", and its first Label is read as the title.
	 */
	String result() {
		Group pass = find("home");
		if (pass == null)
			return null;
		for (Actor a : pass.getChildren())
			if (a instanceof Label)
				return ((Label) a).getText().toString();
		return null;
	}

	/**
	 * Ready means the board, found through its "refresh" child, has no running action on itself or
	 * on any cell, takes touch, and TURN is 0.
	 */
	boolean ready() {
		Group board = find("refresh");
		if (board == null)
			return false;
		for (Actor a : board.getChildren())
			if (a.hasActions())
				return false;
		return !board.hasActions() && board.isTouchable() && ScreenPlayTicTac.TURN == 0;
	}

	/**
	 * For n cells a side this gives n rows, n columns and two diagonals, 2n + 2 lines in all; on
	 * 3x3 that makes 8 lines of {row, column} pairs.
	 */
	List<int[][]> lines() {
		int n = GdxGame.BOARD;
		List<int[][]> l = new ArrayList<>();
		for (int k = 0; k < n; k++) {
			int[][] r = new int[n][], c = new int[n][];
			for (int m = 0; m < n; m++) {
				r[m] = new int[] { k, m };
				c[m] = new int[] { m, k };
			}
			l.add(r);
			l.add(c);
		}
		int[][] d = new int[n][], e = new int[n][];
		for (int m = 0; m < n; m++) {
			d[m] = new int[] { m, m };
			e[m] = new int[] { n - 1 - m, m };
		}
		l.add(d);
		l.add(e);
		return l;
	}

	int[] finish(int who) {
		for (int[][] line : lines()) {
			int count = 0;
			int[] free = null;
			for (int[] c : line)
				if (ScreenPlayTicTac.matrix[c[0]][c[1]] == who)
					count++;
				else if (ScreenPlayTicTac.matrix[c[0]][c[1]] == -1)
					free = c;
			// A line counts when who holds all but one cell and that cell is free; if the last
			// cell holds the other mark, free stays null. Example: a row holding 0, 0, -1 gives
			// {0, 2} for who 0.
			if (count == GdxGame.BOARD - 1 && free != null)
				return free;
		}
		return null;
	}

	/** A person's move: finish a line, block one, else centre, corners, first free cell. */
	int[] pick() {
		int[] c = finish(0);
		if (c == null)
			c = finish(1);
		if (c != null)
			return c;
		// The centre and corner indices are fixed 3x3 cells, and the scan after them also walks
		// only k / 3, k % 3.
		for (int[] p : new int[][] { { 1, 1 }, { 0, 0 }, { 0, 2 }, { 2, 0 }, { 2, 2 } })
			if (ScreenPlayTicTac.matrix[p[0]][p[1]] == -1)
				return p;
		for (int k = 0; k < 9; k++)
			if (ScreenPlayTicTac.matrix[k / 3][k % 3] == -1)
				return new int[] { k / 3, k % 3 };
		return null;
	}

	/** A touch on the cell's centre through the stage, so untouchable groups keep it off as on a screen. */
	void tapCell(int i, int j) {
		for (Actor a : find("refresh").getChildren())
			if (a instanceof MyTicImg && ((MyTicImg) a).i == i && ((MyTicImg) a).j == j) {
				// The cell's centre goes from local to stage to screen coordinates, since
				// touchDown takes screen coordinates and the stage's hit test then picks the
				// actor.
				Vector2 p = menu.stage.stageToScreenCoordinates(a.localToStageCoordinates(new Vector2(a.getWidth() / 2, a.getHeight() / 2)));
				menu.stage.touchDown((int) p.x, (int) p.y, 0, 0);
			}
		Headless.frames(1);
	}

	long marks(int who) {
		return Arrays.stream(ScreenPlayTicTac.matrix).flatMapToInt(Arrays::stream).filter(v -> v == who).count();
	}

	/** Taps the person's moves until the result dialog is up; returns its title. */
	String play() {
		while (true) {
			// Each pass waits for either the result dialog or a board ready for the person.
			Headless.until(() -> result() != null || ready(), 2000);
			if (result() != null)
				break;
			int[] c = pick();
			tapCell(c[0], c[1]);
		}
		Headless.frames(40);
		return result();
	}

	Group dialog() {
		// Seeding before start makes the computer's replies repeat from run to run.
		ScreenPlayTicTac.random = new Random(3);
		game = Headless.start();
		menu = (ScreenMainPage) game.getScreen();
		Headless.tap((Group) menu.stage.getRoot().getChild(0), "tictac");
		Headless.frames(40);
		return find("easy");
	}

	Texture texture(Actor image) {
		return ((TextureRegionDrawable) ((Image) image).getDrawable()).getRegion().getTexture();
	}

	@Test
	public void wonThenDrawnOn3x3() {
		Group d = dialog();
		Headless.tap(d, "12");
		Headless.tap(d, "play");
		Headless.frames(30);
		assertTrue(game.getScreen() instanceof ScreenPlayTicTac);
		assertEquals(3, GdxGame.BOARD);
		assertEquals(0, GdxGame.DIFFICULTY);
		assertEquals("02", GdxGame.objImg1);
		assertEquals("12", GdxGame.objImg2);

		Headless.until(this::ready, 600);
		// Two free cells tapped within one press animation: the turn takes only the first.
		long cpu = marks(1);
		int[] free = Arrays.stream(new int[] { 0, 2, 6, 8, 4 }).filter(k -> ScreenPlayTicTac.matrix[k / 3][k % 3] == -1).toArray();
		tapCell(free[0] / 3, free[0] % 3);
		tapCell(free[1] / 3, free[1] % 3);
		Headless.frames(30);
		assertEquals(1, marks(0));
		assertEquals(cpu, marks(1));

		assertEquals("YOU WIN", play());
		// Behind the result the board takes no more moves.
		int[][] after = Arrays.stream(ScreenPlayTicTac.matrix).map(int[]::clone).toArray(int[][]::new);
		// Cells 0 to 5 are the top two rows; each free one there is tapped, and the matrix must
		// stay unchanged.
		for (int k = 0; k < 6; k++)
			if (after[k / 3][k % 3] == -1)
				tapCell(k / 3, k % 3);
		Headless.frames(40);
		assertArrayEquals(after, ScreenPlayTicTac.matrix);
		// Each marked cell's actor is named row then column, such as "12", and shows the texture
		// of its mark: "02" for 0 and "12" for 1.
		for (int i = 0; i < 3; i++)
			for (int j = 0; j < 3; j++)
				if (ScreenPlayTicTac.matrix[i][j] != -1)
					assertSame(game.manager.get(GdxGame.strPkg + (ScreenPlayTicTac.matrix[i][j] == 0 ? "02" : "12") + ".png", Texture.class),
							texture(find("refresh").findActor("" + i + j)));

		// After retry, the next game, played by the same pick rules, ends drawn.
		Headless.tap(find("retry"), "retry");
		Headless.until(() -> result() == null, 100);
		assertEquals("MATCH DRAWN", play());
		Headless.tap(find("home"), "home");
		Headless.frames(40);
		assertTrue(game.getScreen() instanceof ScreenMainPage);
	}

	@Test
	public void lineOnA5x5BoardRateAndBack() {
		Group d = dialog();
		Headless.tap(d, "5");
		Headless.tap(d, "hard");
		Headless.tap(d, "play");
		Headless.until(this::ready, 600);
		assertEquals(5, GdxGame.BOARD);
		assertEquals(1, GdxGame.DIFFICULTY);
		ScreenPlayTicTac screen = (ScreenPlayTicTac) game.getScreen();

		int[][] keep = ScreenPlayTicTac.matrix;
		// Each of the 12 lines of a 5x5 board is tried on an otherwise empty matrix: five computer
		// marks make isPass true, and turning the last one into 0 makes it false.
		for (int[][] line : lines()) {
			ScreenPlayTicTac.matrix = new int[5][5];
			for (int[] row : ScreenPlayTicTac.matrix)
				Arrays.fill(row, -1);
			for (int[] c : line)
				ScreenPlayTicTac.matrix[c[0]][c[1]] = 1;
			assertTrue(screen.isPass());
			ScreenPlayTicTac.matrix[line[4][0]][line[4][1]] = 0;
			assertFalse(screen.isPass());
		}
		ScreenPlayTicTac.matrix = keep;

		// Four marks of a row the computer has not touched, then the person's tap on the fifth.
		int r = Arrays.stream(keep[0]).anyMatch(v -> v == 1) ? 1 : 0;
		// Row 0 is used unless the computer already has a mark there, in which case row 1 is used;
		// with four person marks and the fifth cell open, isPass stays false.
		for (int k = 0; k < 4; k++)
			keep[r][k] = 0;
		assertFalse(screen.isPass());

		List<String> urls = new ArrayList<>();
		Net net = Gdx.net;
		// The Net proxy records the first argument of every call, and the ad proxy answers
		// "rate-url" for getRateUrl and null otherwise, so tapping rate should record exactly that
		// URL.
		Gdx.net = (Net) Proxy.newProxyInstance(Net.class.getClassLoader(), new Class<?>[] { Net.class }, (p, m, a) -> urls.add((String) a[0]));
		game.adObj = (AdDetails) Proxy.newProxyInstance(AdDetails.class.getClassLoader(), new Class<?>[] { AdDetails.class },
				(p, m, a) -> m.getName().equals("getRateUrl") ? "rate-url" : null);
		try {
			tapCell(r, 4);
			Headless.until(() -> result() != null, 100);
			Headless.frames(40);
			assertEquals("YOU WIN", result());
			Headless.tap(find("rate"), "rate");
			Headless.frames(40);
			assertEquals("[rate-url]", urls.toString());
			assertTrue(game.getScreen() instanceof ScreenMainPage);
		} finally {
			// Both are restored in finally, so a failed assertion does not leave the proxies on
			// the game.
			Gdx.net = net;
			game.adObj = null;
		}

		Headless.tap((Group) menu.stage.getRoot().getChild(0), "tictac");
		Headless.frames(40);
		Headless.tap(find("easy"), "play");
		Headless.frames(40);
		assertTrue(game.getScreen() instanceof ScreenPlayTicTac);
		Headless.key(Keys.BACK);
		Headless.frames(40);
		assertTrue(game.getScreen() instanceof ScreenMainPage);
	}
}
