/*
 * Static helpers that create scene2d Image and Label actors, set their position, size, origin,
 * visibility and touchability, add them to a given group or stage and return them. Image textures
 * come either from an AssetManager, where they must already be loaded, or straight from an
 * internal file. Each texture passed through these helpers gets linear filtering for smoother
 * scaling. getFont builds a scaled BitmapFont for the label helpers.
 */
package com.welvitix;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

public class GetObjects {
	
	public static Image getImage(Group group, String imgsrc, float x, float y, float sizex, float sizey, float scale, boolean isVisible, Touchable touchable, AssetManager manager, String name) {
		Image image = new Image(getAssetTexture(imgsrc, manager));
		image.setPosition(x, y);
		image.setSize(sizex, sizey);
		// The origin is centred before the scale is applied, so scaling and any later rotation
		// happen around the image's middle.
		image.setOrigin(image.getWidth() / 2, image.getHeight() / 2);
	  	image.setName(name);
		image.setTouchable(touchable);	
		image.setScale(scale);
		image.setVisible(isVisible);
		group.addActor(image);
		return image;
		
	}
	public static Image getImage(Stage stage, String imgsrc, float x, float y, float sizex, float sizey, float scale, boolean isVisible, Touchable touchable, AssetManager manager, String name) {
		Image image = new Image(getAssetTexture(imgsrc, manager));
		image.setPosition(x, y);
		image.setSize(sizex, sizey);
		image.setOrigin(image.getWidth() / 2, image.getHeight() / 2);
		image.setScale(scale);
		image.setVisible(isVisible);
	  	image.setName(name);
		image.setTouchable(touchable);	
		stage.addActor(image);
		return image;
		
	}
	public static Texture getAssetTexture(String imgsrc, AssetManager manager){
		// manager.get fails if the asset has not finished loading, so the path must have been
		// loaded before this call.
		Texture extTexture = manager.get(imgsrc,Texture.class);
	    extTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		return extTexture;
	}
	public static Texture getTexture(String imgsrc){
		// The texture is created here and not tracked by any AssetManager, so the caller owns it
		// and must dispose it.
		Texture extTexture = new Texture(Gdx.files.internal(imgsrc));
	    extTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		return extTexture;
	}
	public static Label getLabel( String text, BitmapFont font, Color color, float x, float y, float size, int align, boolean isVisible, Touchable touch, Group group){
		Label label = new Label(text , new Label.LabelStyle(font,color));
		label.setPosition(x, y);
		// The single size value sets both width and height, giving a square label box.
		label.setSize(size, size);
		label.setOrigin(label.getWidth()/2, label.getHeight()/2);
		label.setAlignment(align);
		label.setVisible(isVisible);
		label.setTouchable(touch);
		group.addActor(label);
		return label;
	}
	public static Label getLabel( Group group, String text, BitmapFont font, Color color, float x, float y, float sx, float sy, boolean isVisible, Touchable touch, boolean isWrap, int align){
		Label label = new Label(text , new Label.LabelStyle(font,color));
		label.setPosition(x, y);
		label.setSize(sx, sy);
		label.setOrigin(label.getWidth()/2, label.getHeight()/2);
		label.setAlignment(align);
		label.setVisible(isVisible);
		label.setTouchable(touch);
		// With wrap on, the text breaks at the label width sx.
		label.setWrap(isWrap);
		group.addActor(label);
		return label;
	}
	public static Label getLabel( String text, BitmapFont font, Color color, float x, float y, float size, int align, boolean isVisible, Touchable touch, Group group, String name){
		Label label = new Label(text , new Label.LabelStyle(font,color));
		label.setPosition(x, y);
		label.setSize(size, size);
		label.setOrigin(label.getWidth()/2, label.getHeight()/2);
		label.setAlignment(align);
		label.setVisible(isVisible);
		label.setTouchable(touch);
		label.setName(name);
		group.addActor(label);
		return label;
	}
	public static BitmapFont getFont(String name, float scale){
		BitmapFont font = new BitmapFont(Gdx.files.internal(name));
		// The scale applies to the font's shared data, so every label using this font instance is
		// scaled as well.
		font.getData().setScale(scale);
		// The font's page texture gets the same linear filter as the images, so the text stays
		// smooth when scaled.
		font.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);	
		return font;
	}
}
