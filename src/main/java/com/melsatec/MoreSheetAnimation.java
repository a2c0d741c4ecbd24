/*
 * Wraps a libGDX Animation in an actor: act adds each frame's delta to stateTime, and draw asks
 * the animation for the key frame at that time. The play mode set in the constructor decides
 * whether frames loop or stop. stateTime has package access so callers can rewind it; SnakeScreen
 * sets it to 0 before each roll.
 */
package com.melsatec;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;

/**
 * Plays frames held in separate textures, drawing the current one at its position and size.
 */
public class MoreSheetAnimation extends Actor {

	Animation<TextureRegion> animation;
	float stateTime;

	public MoreSheetAnimation(Group group, TextureRegion[] frames, float frameDuration, Animation.PlayMode playMode, float x, float y, float width, float height) {
		animation = new Animation<TextureRegion>(frameDuration, frames);
		animation.setPlayMode(playMode);
		setBounds(x, y, width, height);
		group.addActor(this);
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		// With 6 frames at 0.066 s in LOOP mode, one cycle lasts 0.396 s.
		stateTime += delta;
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		// Multiplying by parentAlpha means a fading parent group fades the frame too.
		batch.setColor(getColor().r, getColor().g, getColor().b, getColor().a * parentAlpha);
		batch.draw(animation.getKeyFrame(stateTime), getX(), getY(), getWidth(), getHeight());
	}

	public void setpos(float x, float y) {
		setPosition(x, y);
	}
}
