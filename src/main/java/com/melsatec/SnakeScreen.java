package com.melsatec;
// SKELETON: to be replaced
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.scenes.scene2d.Stage;
public class SnakeScreen extends InputAdapter implements Screen {
	public SnakeScreen(Stage stage, AssetManager manager) {}
	public void show() {}
	public void render(float delta) {}
	public void resize(int width, int height) {}
	public void pause() {}
	public void resume() {}
	public void hide() {}
	public void dispose() {}
}
