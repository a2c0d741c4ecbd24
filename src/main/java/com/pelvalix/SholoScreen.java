package com.pelvalix;
// SKELETON: to be replaced
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.melsatec.GetActors;
public class SholoScreen extends InputAdapter implements Screen {
	public SholoScreen(Stage stage, AssetManager manager) {}
	public static Image getImage(Group group, String path, Color color, float x, float y, float w, float h, float scale, boolean visible, Touchable touchable, AssetManager manager, String name) {
		return GetActors.getImage(group, path, color, x, y, w, h, scale, visible, touchable, name, manager);
	}
	public void show() {}
	public void render(float delta) {}
	public void resize(int width, int height) {}
	public void pause() {}
	public void resume() {}
	public void hide() {}
	public void dispose() {}
}
