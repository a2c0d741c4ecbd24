package com.melsatec;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * An actor that owns a particle effect, updating it in act and drawing it in draw. With isLoop
 * the effect starts again once it is complete.
 */
public class MyParticle extends Actor {

	ParticleEffect effect = new ParticleEffect();
	boolean isLoop;

	public MyParticle(boolean isLoop) {
		this.isLoop = isLoop;
	}

	public void load(FileHandle effectFile, FileHandle imagesDir) {
		effect.load(effectFile, imagesDir);
	}

	@Override
	protected void positionChanged() {
		effect.setPosition(getX(), getY());
	}

	public void scaleEffect(float scale) {
		effect.scaleEffect(scale);
	}

	public void start() {
		effect.start();
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		effect.update(delta);
		if (isLoop && effect.isComplete())
			effect.reset();
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		effect.draw(batch);
	}
}
