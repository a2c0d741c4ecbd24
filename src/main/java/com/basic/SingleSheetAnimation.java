/*
 * Plays a horizontal strip of equal frames from one texture taken from the game's shared
 * AssetManager, which must already hold it. act advances one frame every frameDuration seconds,
 * and reset rewinds only after the count has reached totalFrame.
 */
package com.basic;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;

public class SingleSheetAnimation extends Actor {

	int texturecount=0;
	float frameDuration=0;
	/**
	 * Starts at 1000 so that, for any shorter frameDuration, the first act advances a frame at
	 * once.
	 */
	float counter=1000;
	int totalFrame;
	Texture texture;
	float startx,starty,objWidth,objHeight;
	boolean isFlipX,isFlipY;
	String imgDest;
	public SingleSheetAnimation(Group group,String imgDest,float frameDuration, int totalFrame, float startx,float starty,float objWidth,float objHeight,boolean isFlipX,boolean isFlipY){
		texture = GdxGame.gameObj.manager.get(imgDest, Texture.class);
		this.frameDuration = frameDuration;
		this.totalFrame = totalFrame;
		this.startx = startx;
		this.starty = starty;
		this.objWidth = objWidth;
		this.objHeight = objHeight;
		this.isFlipX = isFlipX;
		this.isFlipY = isFlipY;
		this.imgDest = imgDest;

		setPosition(startx, starty);
		setTouchable(Touchable.disabled);
		setVisible(false);
		group.addActor(this);
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		counter+=delta;

		if(counter >= frameDuration){
			texturecount++;
			// Set to zero rather than reduced by frameDuration, so leftover time is dropped.
			counter = 0;
		}
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		// Source x is texturecount × width / totalFrame, e.g. an 800-wide sheet of 8 frames shows
		// frame 3 from x 300, 100 wide.
		if(isVisible())
			batch.draw(texture,startx,starty, objWidth,objHeight, (texturecount* texture.getWidth()/totalFrame),0, texture.getWidth()/totalFrame, texture.getHeight(),isFlipX,isFlipY);
	}
	public void reset() {
		if(texturecount >= totalFrame){
			texturecount =0;
			counter = 0;
		}
	}
}
