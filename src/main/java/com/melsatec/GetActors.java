/*
 * Adds overloads that reorder the arguments of the inherited image and label factories, or add
 * colour, a separate x and y scale, a name or an int user object. Each overload forwards to the
 * inherited method and then sets any extra property on the returned actor. Two helpers need no
 * manager: one fetches a texture through the game's shared manager, the other builds, starts and
 * attaches a one-shot particle effect.
 */
package com.melsatec;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.basic.GdxGame;
import com.welvitix.GetObjects;

/**
 * The overloads of GetObjects' image and label factories that the menu and Ludo screens call.
 */
public class GetActors extends GetObjects {

	public static Image getImage(Group group, String imgsrc, float x, float y, float sizex, float sizey, float scale, boolean isVisible, Touchable touchable, AssetManager manager) {
		// Forwards with a null name.
		return getImage(group, imgsrc, x, y, sizex, sizey, scale, isVisible, touchable, manager, null);
	}

	public static Image getImage(Group group, String imgsrc, float x, float y, float sizex, float sizey, float scalex, float scaley, boolean isVisible, Touchable touchable, AssetManager manager) {
		// Builds at scale 1, then setScale applies the two axes separately.
		Image image = getImage(group, imgsrc, x, y, sizex, sizey, 1, isVisible, touchable, manager, null);
		image.setScale(scalex, scaley);
		return image;
	}

	public static Image getImage(Group group, String imgsrc, float x, float y, float sizex, float sizey, float scale, boolean isVisible, Touchable touchable, String name, AssetManager manager) {
		// Only the position of the name argument changes; it moves ahead of the manager.
		return getImage(group, imgsrc, x, y, sizex, sizey, scale, isVisible, touchable, manager, name);
	}

	public static Image getImage(Group group, String imgsrc, Color color, float x, float y, float sizex, float sizey, float scale, boolean isVisible, Touchable touchable, String name, AssetManager manager) {
		Image image = getImage(group, imgsrc, x, y, sizex, sizey, scale, isVisible, touchable, manager, name);
		// The colour is set after creation, so it replaces whatever colour the image was built
		// with.
		image.setColor(color);
		return image;
	}

	/**
	 * The int is kept as the image's user object; LudoPlayScreen reads a die's colour index back from it.
	 */
	public static Image getImage(Group group, String imgsrc, float x, float y, float sizex, float sizey, float scalex, float scaley, boolean isVisible, Touchable touchable, AssetManager manager, String name, int value) {
		// Goes through the scalex/scaley overload, which passes no name, so the name has to be set
		// afterwards.
		Image image = getImage(group, imgsrc, x, y, sizex, sizey, scalex, scaley, isVisible, touchable, manager);
		image.setName(name);
		// The int is boxed to an Integer.
		image.setUserObject(value);
		return image;
	}

	public static Label getLabel(Group group, String text, BitmapFont font, Color color, float x, float y, float size, int align, boolean isVisible, Touchable touch) {
		// The group moves from the first argument to the last.
		return getLabel(text, font, color, x, y, size, align, isVisible, touch, group);
	}

	public static Texture getAssetTexture(String imgsrc) {
		// Reads GdxGame.gameObj.manager, so the game object must already exist.
		return getAssetTexture(imgsrc, GdxGame.gameObj.manager);
	}

	/**
	 * Starts the particle effect strPkg + name at (x, y) in the group.
	 */
	public static MyParticle getStartParticle(String name, Group group, float x, float y, float scale) {
		// Passing false means the effect is not reset when it completes, so it plays once.
		MyParticle effect = new MyParticle(false);
		// The effect's images are looked up in the strPkg directory itself.
		effect.load(Gdx.files.internal(GdxGame.strPkg + name), Gdx.files.internal(GdxGame.strPkg));
		effect.setPosition(x, y);
		effect.scaleEffect(scale);
		effect.start();
		// The effect is started before it is added, so its first act call begins at time zero.
		group.addActor(effect);
		return effect;
	}
}
