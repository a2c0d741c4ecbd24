package com.melsatec;
// SKELETON: to be replaced
import com.badlogic.gdx.scenes.scene2d.ui.Image;
public class Player {
	public Image img;
	public boolean isActive, isFinished;
	public int step;
	public void playerTouchWork() {}
}
