package com.melsatec;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.*;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.basic.GdxGame;

/**
 * One Ludo piece: waits in its seat's yard, enters on a six and walks the seat's route one cell at
 * a time, cutting, finishing and handing the turn on when it lands.
 */
public class Player {
	public Image img;
	public boolean isActive, isFinished;
	public int step;
	Parent parent;
	float yardx, yardy;

	public Player(Parent parent, Group group, String texture, AssetManager manager, float x, float y) {
		this.parent = parent;
		yardx = x;
		yardy = y;
		img = GetActors.getImage(group, texture, x, y, LudoPlayScreen.block, LudoPlayScreen.block, 1, true, Touchable.disabled, manager);
	}

	boolean canMove() {
		return isActive ? !isFinished && step + LudoPlayScreen.DICE < parent.route.size() : LudoPlayScreen.DICE == 6;
	}

	/**
	 * Plays LudoPlayScreen.DICE with this piece: from the yard to route[0], else DICE cells along the
	 * route. Cell (x, y) lies y blocks right of startx and x + 1 blocks below the board's top edge.
	 */
	public void playerTouchWork() {
		for (Player p : parent.child) {
			p.img.clearActions();
			p.img.setScale(1);
		}
		parent.touch(Touchable.disabled);

		int from = isActive ? step + 1 : 0;
		step = isActive ? step + LudoPlayScreen.DICE : 0;
		if (!isActive) {
			isActive = true;
			parent.CHILD_ACTIVE_NOW++;
		}
		SequenceAction moves = sequence();
		for (int i = from; i <= step; i++) {
			Points cell = parent.route.get(i);
			moves.addAction(run(new Runnable() {
				public void run() {
					if (!GdxGame.isSoundPause)
						GdxGame.soundPawnTouch.play();
				}
			}));
			moves.addAction(moveTo(LudoPlayScreen.startx + cell.y * LudoPlayScreen.block,
					LudoPlayScreen.starty - LudoPlayScreen.startx - (cell.x + 1) * LudoPlayScreen.block, 0.1f));
		}
		moves.addAction(run(new Runnable() {
			public void run() {
				land();
			}
		}));
		img.addAction(moves);
	}

	/**
	 * A six, a cut or a piece reaching home gives the seat another roll; when one seat is left
	 * playing the game ends.
	 */
	void land() {
		boolean again = LudoPlayScreen.DICE == 6;
		Player cut = parent.victim(step);
		if (cut != null) {
			cut.isActive = false;
			cut.parent.CHILD_ACTIVE_NOW--;
			cut.img.addAction(moveTo(cut.yardx, cut.yardy, 0.3f));
			if (!GdxGame.isSoundPause)
				GdxGame.soundCut.play();
			again = true;
		}
		if (step == parent.route.size() - 1) {
			isFinished = true;
			parent.CHILD_ACTIVE_NOW--;
			if (++parent.CHILD_FINISH == 4) {
				parent.isAllChildFinished = true;
				parent.rank = ++LudoPlayScreen.finishcounter;
			}
			if (!GdxGame.isSoundPause)
				GdxGame.soundFinal.play();
			again = true;
		}
		if (LudoPlayScreen.finishcounter == GdxGame.TOTAL - 1)
			LudoPlayScreen.playObj.passWork();
		else {
			if (parent.isAllChildFinished && LudoPlayScreen.isUser())
				LudoPlayScreen.imgEnd.setVisible(true);
			LudoPlayScreen.changeTurn(!again);
		}
	}
}
