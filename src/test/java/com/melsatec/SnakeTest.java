/*
 * Drives the snake-and-ladders screen headlessly from the main menu by tapping the die, then
 * checks positions, turn order, game counters, the result panel and the back dialog. Every check
 * reads static state on SnakeScreen (randomObj, pos, TURN, DICE, groupPass), which carries from
 * one test into the next unless reset. fix must run before open, because the first scripted value
 * becomes the starting slot and each later one is a roll minus one.
 */
package com.melsatec;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.basic.GdxGame;
import com.basic.Headless;

import java.util.Random;

import org.junit.After;
import org.junit.Test;

public class SnakeTest {

	@After
	public void unfix() {
		// A scripted Random left over from fix would throw in a later test once its values ran
		// out.
		SnakeScreen.randomObj = new Random();
	}

	/** Opens the snake game from the menu; users names the dialog button tapped before Play, if any. */
	static SnakeScreen open(String users) {
		GdxGame game = Headless.start();
		GdxGame.isSoundPause = false;
		ScreenMainPage menu = (ScreenMainPage) game.getScreen();
		Headless.tap((Group) menu.stage.getRoot().getChild(0), "snake");
		Headless.frames(40);
		// The dialog is located as the parent of its "u1" button.
		Group dialog = menu.stage.getRoot().findActor("u1").getParent();
		if (users != null)
			Headless.tap(dialog, users);
		Headless.tap(dialog, "play");
		Headless.until(() -> game.getScreen() instanceof SnakeScreen, 200);
		return (SnakeScreen) game.getScreen();
	}

	/** Random whose nextInt returns the given values in turn: first the starting slot, then roll - 1 per roll. */
	static void fix(int... values) {
		SnakeScreen.randomObj = new Random() {
			int k;

			// Ignores bound and hands back the next value in order; one call more than values
			// holds throws ArrayIndexOutOfBoundsException. Example: fix(1, 1) starts on slot 1,
			// then rolls 2.
			public int nextInt(int bound) {
				return values[k++];
			}
		};
	}

	static Actor dice() {
		return ((SnakeScreen) Headless.game.getScreen()).imgDice;
	}

	/** The player on turn taps the die; renders until the turn has passed or the game is over. */
	static void roll(int turn) {
		assertEquals(turn, SnakeScreen.TURN);
		Headless.tap(dice());
		// Checking the result panel ends the wait on a winning roll, after which the caller can
		// read TURN as the winner.
		Headless.until(() -> SnakeScreen.TURN != turn || SnakeScreen.groupPass != null, 300);
	}

	static boolean shows(Group group, String text) {
		for (Actor a : group.getChildren())
			if (a instanceof Label && ((Label) a).getText().toString().equals(text))
				return true;
		return false;
	}

	@Test
	public void wholeGameAgainstComputerEndsInResultPanelAndRetries() {
		SnakeScreen.randomObj = new Random(5);
		open("u1");
		int battles = GdxGame.battlesnake, won = GdxGame.battlesnakewon;
		// The die is tapped on every step, through the computer's turns too, until the result
		// panel appears.
		Headless.until(() -> {
			Headless.tap(dice());
			return SnakeScreen.groupPass != null;
		}, 100000);
		// The turn does not pass on the finishing roll, so TURN names the winner, whose square is
		// 100.
		int winner = SnakeScreen.TURN;
		assertEquals(100, SnakeScreen.pos[winner]);
		assertEquals(battles + 1, GdxGame.battlesnake);
		// Every finished game adds one to battlesnake; battlesnakewon rises only when slot 0, the
		// tapping player, wins.
		assertEquals(won + (winner == 0 ? 1 : 0), GdxGame.battlesnakewon);
		assertTrue(shows(SnakeScreen.groupPass, winner == 0 ? "You Won" : "You Lose"));
		Headless.frames(45);
		Headless.tap(SnakeScreen.groupPass, "retry");
		Headless.until(() -> SnakeScreen.groupPass == null, 60);
		// Retry returns both slots of this game against the computer to square 0.
		assertArrayEquals(new int[2], SnakeScreen.pos);
		assertTrue(Headless.game.getScreen() instanceof SnakeScreen);
	}

	@Test
	public void touchPlayersOnlyResultNamesWinnerAndHomeLeaves() {
		fix(1, 1);
		open(null);
		// With fix(1, 1), slot 1 rolls 2, so 98 + 2 lands exactly on 100.
		SnakeScreen.pos[1] = 98;
		roll(1);
		assertNotNull(SnakeScreen.groupPass);
		assertTrue(shows(SnakeScreen.groupPass, "User 2 Won "));
		Headless.frames(45);
		Headless.tap(SnakeScreen.groupPass, "home");
		Headless.until(() -> Headless.game.getScreen() instanceof ScreenMainPage, 60);
	}

	@Test
	public void laddersClimbSnakesSlideOvershootStaysAndTurnsGoInSlotOrder() {
		int[] ladder = SnakeScreen.LADDERS[2], snake = SnakeScreen.SNAKES[2];
		// Slot 2 starts, and the rolls are 2, 1, 5 and 6 in the turn order 2, 3, 0, 1. Slot 0 on
		// 98 rolls 5, which would pass 100, so it stays, and the turn wraps back to 2.
		fix(2, 1, 0, 4, 5);
		open("u4");
		SnakeScreen.pos[2] = ladder[0] - 2;
		SnakeScreen.pos[3] = snake[0] - 1;
		SnakeScreen.pos[0] = 98;
		roll(2);
		assertEquals(ladder[1], SnakeScreen.pos[2]);
		roll(3);
		assertEquals(snake[1], SnakeScreen.pos[3]);
		roll(0);
		assertEquals(5, SnakeScreen.DICE);
		assertEquals(98, SnakeScreen.pos[0]);
		roll(1);
		assertEquals(6, SnakeScreen.pos[1]);
		assertEquals(2, SnakeScreen.TURN);
	}

	@Test
	public void computerRollsWithoutTapWhileTouchIsOff() {
		// Slot 1, the computer, starts and rolls 4 on its own while the common group ignores
		// touch.
		fix(1, 3);
		open("u1");
		assertEquals(1, SnakeScreen.TURN);
		assertEquals(Touchable.disabled, SnakeScreen.groupCommon.getTouchable());
		Headless.until(() -> SnakeScreen.TURN == 0, 200);
		assertEquals(4, SnakeScreen.pos[1]);
		assertEquals(Touchable.enabled, SnakeScreen.groupCommon.getTouchable());
	}

	@Test
	public void backOpensEndDialogNoClosesYesGoesToMenu() {
		fix(0);
		open(null);
		Headless.key(Keys.BACK);
		Group end = SnakeScreen.groupEndProgress;
		assertNotNull(end);
		Headless.frames(40);
		Headless.tap(end, "no");
		Headless.until(() -> SnakeScreen.groupEndProgress == null, 60);
		assertNull(end.getStage());
		// Escape opens the same end dialog as Back.
		Headless.key(Keys.ESCAPE);
		Headless.frames(40);
		Headless.tap(SnakeScreen.groupEndProgress, "yes");
		Headless.until(() -> Headless.game.getScreen() instanceof ScreenMainPage, 60);
		assertNull(SnakeScreen.groupCommon.getStage());
	}
}
