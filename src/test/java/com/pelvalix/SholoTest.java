package com.pelvalix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.basic.GdxGame;
import com.basic.Headless;
import com.melsatec.ScreenMainPage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Random;

import org.junit.Test;

/**
 * Sholo Guti through the menu: a game against the computer to its result, then the move rules.
 */
public class SholoTest {

	/** Menu -> sholo -> (two players) -> Play, until the sholo screen shows. */
	static SholoScreen open(boolean twoPlayers) {
		GdxGame game = Headless.start();
		ScreenMainPage menu = (ScreenMainPage) game.getScreen();
		Headless.tap((Group) menu.stage.getRoot().getChild(0), "sholo");
		Headless.frames(40);
		Group dialog = (Group) menu.stage.getRoot().getChildren().peek();
		if (twoPlayers)
			Headless.tap(dialog, "u2");
		Headless.tap(dialog, "play");
		Headless.until(() -> game.getScreen() instanceof SholoScreen, 120);
		return (SholoScreen) game.getScreen();
	}

	/** Taps point from, then point to. */
	static void move(SholoScreen s, int from, int to) {
		Headless.tap(s.imgPiece[from]);
		Headless.tap(s.imgPiece[to]);
	}

	static int count(int side) {
		int n = 0;
		for (int v : SholoScreen.board)
			n += v == side ? 1 : 0;
		return n;
	}

	@Test
	public void gameAgainstComputerPlaysToResultThenRetryAndBack() {
		SholoScreen.randomObj = new Random(7);
		SholoScreen s = open(false);
		assertEquals(16, count(1));
		assertEquals(16, count(2));
		Random human = new Random(11);
		for (int i = 0; i < 100000 && s.groupPass == null; i++) {
			if (SholoScreen.TURN == 1) {
				ArrayList<int[]> al = SholoScreen.moves(1, SholoScreen.chain);
				int[] m = al.get(human.nextInt(al.size()));
				for (int[] j : al)
					if (j[2] >= 0)
						m = j;
				move(s, m[0], m[1]);
			} else
				Headless.frames(1);
		}
		Headless.frames(60);
		assertEquals(0, s.groupPass.getY(), 0);
		// The side to move lost: it has no legal move left.
		assertTrue(SholoScreen.moves(SholoScreen.TURN, -1).isEmpty());
		assertEquals((SholoScreen.TURN == 2 ? "you" : "cpu") + " won", ((Label) s.groupPass.findActor("won")).getText().toString());

		Headless.tap(s.groupPass, "retry");
		Headless.until(() -> s.groupPass == null, 60);
		assertEquals(16, count(1));
		assertEquals(16, count(2));
		assertEquals("turn : you", s.labelTurn.getText().toString());

		Headless.key(Keys.BACK);
		Headless.frames(40);
		Headless.tap(s.groupEndProgress, "yes");
		Headless.until(() -> Headless.game.getScreen() instanceof ScreenMainPage, 120);
		assertNull(s.groupCommon.getStage());
	}

	@Test
	public void stepsGoAlongLinesToEmptyPointsInTurnAndJumpsRemove() {
		SholoScreen s = open(true);
		int[] start = SholoScreen.board.clone();
		move(s, 21, 17); // a diagonal from a point whose row + column is odd
		move(s, 21, 18); // not adjacent
		move(s, 22, 27); // onto its own piece
		assertTrue(Arrays.equals(start, SholoScreen.board));
		assertEquals(1, SholoScreen.TURN);
		move(s, 22, 16); // a diagonal through an even point
		assertEquals(1, SholoScreen.board[16]);
		assertEquals(0, SholoScreen.board[22]);
		assertEquals(2, SholoScreen.TURN);
		move(s, 21, 22); // out of turn
		assertEquals(1, SholoScreen.board[21]);
		assertEquals(0, SholoScreen.board[22]);
		move(s, 12, 17);
		assertEquals(1, SholoScreen.TURN);
		move(s, 16, 18); // jumps the piece on 17
		assertEquals(0, SholoScreen.board[17]);
		assertEquals(1, SholoScreen.board[18]);
		assertEquals(2, SholoScreen.TURN);
		assertEquals("user 2 : 15", s.labelCount2.getText().toString());
	}

	@Test
	public void samePieceJumpsOnAndSideWithNoPiecesLoses() {
		SholoScreen s = open(true);
		Arrays.fill(SholoScreen.board, 0);
		SholoScreen.board[28] = SholoScreen.board[30] = 1;
		for (int p : new int[] { 23, 13, 3, 1 })
			SholoScreen.board[p] = 2;
		move(s, 28, 18);
		assertEquals(0, SholoScreen.board[23]);
		assertEquals(1, SholoScreen.TURN);
		move(s, 30, 25); // only the jumping piece may go on
		assertEquals(1, SholoScreen.board[30]);
		move(s, 18, 8);
		move(s, 8, 0); // from the apex into the top triangle
		move(s, 0, 2); // along its far row
		assertEquals(0, count(2));
		assertEquals(1, SholoScreen.board[2]);
		assertEquals("user 2 : 0", s.labelCount2.getText().toString());
		Headless.frames(60);
		assertEquals("user 1 won", ((Label) s.groupPass.findActor("won")).getText().toString());
		Headless.tap(s.groupPass, "home");
		Headless.until(() -> Headless.game.getScreen() instanceof ScreenMainPage, 60);
	}
}
