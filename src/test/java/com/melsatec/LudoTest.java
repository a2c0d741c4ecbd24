/*
 * Plays Ludo headlessly through the real screen. enter opens the menu's Ludo dialog, taps the
 * given buttons and play, waits for LudoPlayScreen and seeds its random generator with 1 so dice
 * rolls repeat; open also taps start. place and home set a seat's pieces and counters directly.
 * play forces TURN and DICE, calls the piece's touch handler and renders 60 frames for the move.
 * Tests then read the screen's statics: TURN, steps, positions, ranks, finish counts and
 * groupPass, which is set when a game ends.
 */
package com.melsatec;

import static org.junit.Assert.*;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.basic.GdxGame;
import com.basic.Headless;

import java.util.Random;

import org.junit.Test;

/**
 * Ludo seats and pieces, played through LudoPlayScreen as the menu's Play opens it.
 */
public class LudoTest {

	/** Opens Ludo from the menu with the given dialog buttons, fixes the dice and taps start. */
	static void open(String... buttons) {
		enter(buttons);
		Headless.tap(LudoPlayScreen.groupExtra, "start");
	}

	static void enter(String... buttons) {
		GdxGame game = Headless.start();
		// Both are statics left over from an earlier game, and groupPass serves as the end-of-game
		// signal, so both are reset before play.
		LudoPlayScreen.groupPass = null;
		LudoPlayScreen.finishcounter = 0;
		ScreenMainPage menu = (ScreenMainPage) game.getScreen();
		Headless.tap(menu.groupCommon, "ludo");
		Headless.frames(40);
		for (String name : buttons)
			Headless.tap(menu.groupDialog, name);
		Headless.tap(menu.groupDialog, "play");
		Headless.until(() -> game.getScreen() instanceof LudoPlayScreen, 200);
		// The generator is replaced only after the screen exists, so its own setup cannot
		// overwrite the seed.
		LudoPlayScreen.randomObj = new Random(1);
	}

	static void place(Parent seat, int i, int step) {
		seat.child[i].isActive = true;
		seat.child[i].step = step;
		// The seat counter is raised by hand to match each piece activated, one call per piece.
		seat.CHILD_ACTIVE_NOW++;
	}

	static void home(Parent seat, int i) {
		seat.child[i].isActive = seat.child[i].isFinished = true;
		// 56 is the finished step; a piece at 53 reaches it with exactly 3.
		seat.child[i].step = 56;
		seat.CHILD_FINISH++;
	}

	/** Plays the piece with the roll on its seat's turn and lets the move run. */
	static void play(Player piece, int dice) {
		LudoPlayScreen.TURN = piece.parent.index;
		LudoPlayScreen.DICE = dice;
		piece.playerTouchWork();
		Headless.frames(60);
	}

	static void assertAt(Player piece, float x, float y) {
		assertEquals(x, piece.img.getX(), 0.01f);
		assertEquals(y, piece.img.getY(), 0.01f);
	}

	@Test
	public void aGameAgainstTheComputerPlaysToItsResult() {
		open("u1", "s2");
		int battle = GdxGame.battle;
		Actor die = LudoPlayScreen.groupCommon.findActor("diceanim");
		// The player rolls its die and taps the first piece offered; the computer seat plays itself.
		Headless.until(() -> {
			// Once groupPass appears the game has ended and the loop stops.
			if (LudoPlayScreen.groupPass != null)
				return true;
			if (LudoPlayScreen.TURN == 0 && die.isTouchable())
				Headless.tap(die);
			for (Player p : LudoPlayScreen.parentObj[0].child)
				if (p.img.isTouchable() && p.img.hasActions()) {
					Headless.tap(p.img);
					break;
				}
			return false;
		}, 40000);
		assertEquals(battle + 1, GdxGame.battle);
		assertNotNull(LudoPlayScreen.groupPass.findActor("home"));
		// With two seats, the one whose pieces are all finished is the winner.
		Parent winner = LudoPlayScreen.parentObj[0].isAllChildFinished ? LudoPlayScreen.parentObj[0] : LudoPlayScreen.parentObj[1];
		Parent loser = LudoPlayScreen.parentObj[winner.index == 0 ? 1 : 0];
		assertEquals(4, winner.CHILD_FINISH);
		assertEquals(1, winner.rank);
		assertFalse(loser.isAllChildFinished);
		assertEquals(0, loser.rank);
		assertEquals(1, LudoPlayScreen.finishcounter);
	}

	@Test
	public void aSecondTapOnTheStartBannerDuringItsPressStartsNothingMore() {
		enter("u2");
		Actor start = LudoPlayScreen.groupExtra.findActor("start");
		Headless.tap(start);
		// The second tap lands three frames into the first tap's press animation.
		Headless.frames(3);
		Headless.tap(start);
		Headless.frames(30);
		int labels = 0;
		for (Actor a : LudoPlayScreen.groupCommon.getChildren())
			if (a instanceof Label)
				labels++;
		// Exactly two labels in groupCommon show that the second tap added nothing.
		assertEquals(2, labels);
	}

	@Test
	public void aPieceEntersOnASixWhenTappedOnItsSeatsTurn() {
		open("u2");
		Parent seat = LudoPlayScreen.parentObj[0], other = LudoPlayScreen.parentObj[1];
		LudoPlayScreen.TURN = 0;
		LudoPlayScreen.DICE = 5;
		// With no piece active, a 5 offers nothing and a 6 offers a piece, because entry needs a
		// six.
		assertNull(LudoPlayScreen.checkingEligiblePlayer(seat));
		LudoPlayScreen.DICE = 6;
		assertNotNull(LudoPlayScreen.checkingEligiblePlayer(seat));
		Headless.frames(5);
		// After a few frames the offered pieces are scaled up above 1.
		assertTrue(seat.child[0].img.getScaleX() > 1);
		// Both seats are made touchable, so tapping the other seat's piece is refused by the turn
		// check rather than by touchability.
		seat.touch(Touchable.enabled);
		other.touch(Touchable.enabled);
		Headless.tap(other.child[0].img);
		assertFalse(other.child[0].isActive);

		Headless.tap(seat.child[2].img);
		// After a valid tap only the tapped piece animates, and every piece of the seat returns to
		// scale 1 with touch disabled.
		for (Player p : seat.child) {
			assertEquals(p == seat.child[2], p.img.hasActions());
			assertEquals(1, p.img.getScaleX(), 0);
			assertEquals(Touchable.disabled, p.img.getTouchable());
		}
		Headless.frames(30);
		Player piece = seat.child[2];
		assertTrue(piece.isActive);
		assertEquals(0, piece.step);
		assertEquals(1, seat.CHILD_ACTIVE_NOW);
		// route[0] is cell (13, 6): 6 blocks right of startx, 14 below the board's top edge.
		float block = LudoPlayScreen.block;
		assertAt(piece, LudoPlayScreen.startx + 6 * block, LudoPlayScreen.starty - LudoPlayScreen.startx - 14 * block);
		// Entering on a six keeps the turn; the following move of 3 passes it to seat 1.
		assertEquals(0, LudoPlayScreen.TURN);

		play(piece, 3);
		assertEquals(3, piece.step);
		// Step 3 is three blocks further along: 14 - 3 = 11 blocks below the top edge.
		assertAt(piece, LudoPlayScreen.startx + 6 * block, LudoPlayScreen.starty - LudoPlayScreen.startx - 11 * block);
		assertEquals(1, LudoPlayScreen.TURN);
	}

	@Test
	public void aCutSendsASinglePieceHomeButNotOnASafeCellOrABlock() {
		open("u2");
		Parent me = LudoPlayScreen.parentObj[0], foe = LudoPlayScreen.parentObj[1];
		// The second seat walks the third route: its step j is the first route's step 26 + j.
		Player mine = me.child[0], cut = foe.child[0];
		float x = cut.img.getX(), y = cut.img.getY();
		// Mine moves 27 + 3 = 30. The foe at its step 4 is route step 26 + 4 = 30, the same cell,
		// so the cut lands.
		place(me, 0, 27);
		place(foe, 0, 4);
		assertTrue(me.checkmorethanoneNotSameParent(mine, 3));
		play(mine, 3);
		assertFalse(cut.isActive);
		assertEquals(0, foe.CHILD_ACTIVE_NOW);
		// The cut piece returns to the coordinates captured before the game started, and the
		// cutter keeps the turn.
		assertAt(cut, x, y);
		assertEquals(0, LudoPlayScreen.TURN);

		place(foe, 1, 8);
		// The foe at 8 stands on step 34, which mine reaches with 30 + 4. No cut happens there,
		// both pieces stay, and the turn passes.
		assertFalse(me.checkmorethanoneNotSameParent(mine, 4));
		play(mine, 4);
		assertEquals(34, mine.step);
		assertTrue(foe.child[1].isActive);
		assertEquals(1, LudoPlayScreen.TURN);

		place(foe, 2, 10);
		place(foe, 3, 10);
		// Two foes at 10 stand on step 36, where 34 + 2 lands. A pair on one cell is not cut.
		assertFalse(me.checkmorethanoneNotSameParent(mine, 2));
		play(mine, 2);
		assertTrue(foe.child[2].isActive && foe.child[3].isActive);
		assertEquals(3, foe.CHILD_ACTIVE_NOW);
		assertEquals(1, LudoPlayScreen.TURN);
	}

	@Test
	public void piecesFinishOnlyOnTheExactRollAndSeatsRankInFinishingOrder() {
		open("u3");
		// Seat 1 finishes before seat 0, so rank follows finishing order rather than seat index.
		Parent first = LudoPlayScreen.parentObj[1], second = LudoPlayScreen.parentObj[0];
		home(first, 0);
		home(first, 1);
		place(first, 2, 53);
		place(first, 3, 53);
		LudoPlayScreen.TURN = 1;
		LudoPlayScreen.DICE = 4;
		// A 4 would take both pieces at 53 past 56, so no piece is offered.
		assertNull(LudoPlayScreen.checkingEligiblePlayer(first));

		play(first.child[2], 3);
		assertTrue(first.child[2].isFinished);
		assertEquals(3, first.CHILD_FINISH);
		assertEquals(1, first.CHILD_ACTIVE_NOW);
		assertEquals(0, first.rank);
		assertEquals(1, LudoPlayScreen.TURN);
		// The end image stays hidden until all four of the seat's pieces are home.
		assertFalse(LudoPlayScreen.imgEnd.isVisible());

		play(first.child[3], 3);
		assertTrue(first.isAllChildFinished);
		assertEquals(1, first.rank);
		assertTrue(LudoPlayScreen.imgEnd.isVisible());
		// The turn moves past the seat that has just finished, and the game goes on.
		assertEquals(2, LudoPlayScreen.TURN);
		assertNull(LudoPlayScreen.groupPass);

		for (int i = 0; i < 3; i++)
			home(second, i);
		place(second, 3, 55);
		play(second.child[3], 1);
		assertEquals(2, second.rank);
		// Seat 2 is the only seat left unfinished, so it keeps rank 0 and the game ends with
		// groupPass set.
		assertEquals(0, LudoPlayScreen.parentObj[2].rank);
		assertNotNull(LudoPlayScreen.groupPass);
	}
}
