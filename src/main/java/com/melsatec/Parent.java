package com.melsatec;
// SKELETON: to be replaced
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
public class Parent {
	public Player child[] = new Player[4];
	public int CHILD_ACTIVE_NOW, CHILD_FINISH, rank;
	public int sixChecking[] = new int[2];
	public boolean isAllChildRed;
	public Parent(int index, Group group, String texture, AssetManager manager, int corner) {}
	public void touch(Touchable t) {}
	public boolean checkmorethanoneNotSameParent(Player p, int dice) { return false; }
}
