package com.melsatec;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;

import java.util.ArrayList;

/**
 * One Ludo seat: its four pieces in the yard of its board corner, the route they walk and how far
 * the seat has come.
 */
public class Parent {
	public Player child[] = new Player[4];
	public int CHILD_ACTIVE_NOW, CHILD_FINISH, rank;
	public int sixChecking[] = new int[2];
	public boolean isAllChildFinished;
	int index;
	ArrayList<Points> route;

	public Parent(int index, final Group group, String texture, AssetManager manager, int corner) {
		this.index = index;
		route = index == 0 ? LudoPlayScreen.alplayer1Points : index == 1 ? LudoPlayScreen.alplayer2Points
				: index == 2 ? LudoPlayScreen.alplayer3Points : LudoPlayScreen.alplayer4Points;

		// The yard is the 6 x 6 block corner; its pieces sit on four slots two blocks apart.
		float block = LudoPlayScreen.block;
		float x = LudoPlayScreen.startx + (corner < 2 ? 0 : 9) * block;
		float y = LudoPlayScreen.starty - LudoPlayScreen.startx - (corner == 1 || corner == 2 ? 6 : 15) * block;
		for (int i = 0; i < 4; i++)
			child[i] = new Player(this, group, texture + ".png", manager, x + (1.5f + i % 2 * 2) * block, y + (1.5f + i / 2 * 2) * block);

		group.addListener(new InputListener() {
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				if (pointer == 0 && LudoPlayScreen.TURN == Parent.this.index) {
					Actor actor = group.hit(x, y, true);
					for (Player p : child)
						if (actor == p.img && p.canMove())
							p.playerTouchWork();
				}
				return false;
			}
		});
	}

	public void touch(Touchable t) {
		for (Player p : child)
			p.img.setTouchable(t);
	}

	public boolean checkmorethanoneNotSameParent(Player child, int dice) {
		return victim(child.step + dice) != null;
	}

	/**
	 * The piece a move to this seat's route cell step would cut: the only piece of another seat on
	 * that cell, unless the cell is safe. Routes are compared by cell, as they share only some Points.
	 */
	Player victim(int step) {
		if (LudoPlayScreen.alspecialpos.contains(step))
			return null;
		Points cell = route.get(step);
		for (Parent other : LudoPlayScreen.parentObj) {
			Player found = null;
			int count = 0;
			for (Player p : other.child)
				if (other != this && p.isActive && !p.isFinished && other.route.get(p.step).x == cell.x
						&& other.route.get(p.step).y == cell.y) {
					found = p;
					count++;
				}
			if (count == 1)
				return found;
		}
		return null;
	}
}
