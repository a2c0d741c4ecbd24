/*
 * Shows a loading screen while an AssetManager loads the game's textures, then fades into
 * ScreenMainPage. show() first loads the three loading-screen textures synchronously and builds a
 * background, a progress bar and a percentage label in a group on the shared stage. It then queues
 * every name in strPlayAr. Each render() call advances loading and updates the label and the bar
 * from the manager's progress. When progress reaches 1, a fade sequence switches screens, and
 * hide() then disposes the group.
 */
package com.pelvalix;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.basic.GdxGame;
import com.basic.ProgressBar;
import com.melsatec.GetActors;
import com.melsatec.ScreenMainPage;

public class ScreenAssetLoading extends InputAdapter implements Screen {
	/**
	 * Texture file names, relative to GdxGame.strPkg, that show() queues through loadAssets.
	 */
	public static String strPlayAr[] = {"transparent.png","00.png","01.png","02.png","10.png","11.png","12.png","snake.png","tictac.png","sholo.png","rate.png","su0.png","su1.png","su2.png","su3.png","sa0.png","sa1.png","sa2.png","sa3.png","title.png","nothing.png","cup.png","inside.png","trans.png","crown.png","snakebg.jpg","sholo.png","white.png","home.png","retry.png","cross.png","outline.png","playbtn.png","son.png","soff.png","ludo.png","bg.png","0.png","1.png","2.png","3.png","4.png","5.png","6.png","spr0.png","spr1.png","spr2.png","spr3.png","spr4.png","spr5.png","p1.png","p2.png","p3.png","p0.png","rect.png","user1.png","user2.png","robot.png","check.png","close.png","rectn.png","obj.png","in1.png","line.png","circle.png","ds0.png","ds1.png","ds2.png","ds3.png","d01.png","d02.png","d03.png","d04.png","d05.png","d06.png","d11.png","d12.png","d13.png","d14.png","d15.png","d16.png","d21.png","d22.png","d23.png","d24.png","d25.png","d26.png","d31.png","d32.png","d33.png","d34.png","d35.png","d36.png","indicate.png"};

	private Stage stage;
	private Group group;
	private ProgressBar progressBar;
	public Label labelPercent;
	/**
	 * Stage is added first so its actors receive input before this screen's own InputAdapter
	 * handlers.
	 */
	private InputMultiplexer touchObj;
	private AssetManager manager;
	
    public ScreenAssetLoading(AssetManager manager, Stage stage) {
        this.stage = stage;
        this.manager = manager;
        group = new Group();
		this.stage.addActor(group);
	    
	    touchObj = new InputMultiplexer();
	    touchObj.addProcessor(stage);
	    touchObj.addProcessor(this);	    
    }

	@Override
	public void show() {
	    stage.addAction(Actions.moveTo(0, 0));
	    Gdx.input.setInputProcessor(touchObj);
	    // The back key is caught so the platform does not act on it while the screen is showing.
	    Gdx.input.setCatchBackKey(true);		    
					
		// Loading-screen graphics are loaded synchronously before the rest
		manager.load(GdxGame.strPkg+"bg2.jpg", Texture.class);
		manager.load(GdxGame.strPkg+"poutside.png", Texture.class);
		manager.load(GdxGame.strPkg+"pinside.png", Texture.class);
		// finishLoading blocks until these three textures are ready, which is required because the
		// getImage and getAssetTexture calls below fetch them from the manager straight away.
		manager.finishLoading();
		manager.update();
		
		// The background is 120% of the screen and offset by -10% on each axis, so it overhangs
		// every edge by the same amount.
		GetActors.getImage(group, GdxGame.strPkg+"bg2.jpg", -GdxGame.width*0.1f, -GdxGame.height*0.1f, GdxGame.width*1.2f, GdxGame.height*1.2f, 1, true, Touchable.disabled, manager);
		GetActors.getImage(group, GdxGame.strPkg+"pinside.png", GdxGame.width*0.255f, GdxGame.height*0.23f, GdxGame.width*0.49f, GdxGame.width*0.08f, 1, 1, true, Touchable.disabled, manager);				
		progressBar = new ProgressBar(group, GetActors.getAssetTexture(GdxGame.strPkg+"poutside.png", manager), GdxGame.width*0.26f, GdxGame.height*0.232f, GdxGame.width*0.48f, GdxGame.width*0.073f);	
		labelPercent =GetActors.getLabel(group, "0 %", GdxGame.fontLoading, Color.WHITE, GdxGame.width*0.45f, GdxGame.height*0.202f, GdxGame.width*0.2f, GdxGame.width*0.2f, true, Touchable.disabled, false, Align.top);				
	    // Only queues the textures; they load a piece at a time through the update() calls in
	    // render().
	    loadAssets(GdxGame.strPkg,strPlayAr, manager);
	}

	@Override
	public void resize(int width, int height) {

	}
	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		stage.act(); 
		stage.draw();
        // Each update advances the queued loading, and getProgress returns a fraction from 0 to 1.
        manager.update();
        progress = manager.getProgress();
        
		// The label and the progress bar exist only after show() has built them.
		if(labelPercent!=null){
		    // For example, a progress of 0.537 is shown as "53 % " because the cast to int
		    // truncates.
		    labelPercent.setText((int)(manager.getProgress()*100) +" % ");
	        if(progressBar!=null)
	        	progressBar.setxy(progress*progressBar.getWidth(), progressBar.getY()); 
		}
		
		if(manager.getProgress()==1)
		{
			// Without this check, a new fade sequence would be added on every frame while the
			// first one is still running.
			if(group.getActions().size == 0)
				group.addAction(Actions.sequence(Actions.fadeOut(0.5f), Actions.run(new Runnable() {
					@Override
					public void run() {
						// Removes the loading actors from the shared stage before the main page
						// builds its own actors on it.
						group.clear();
						GdxGame.gameObj.setScreen(new ScreenMainPage(stage, manager));
					}
				}), Actions.fadeIn(0.5f)));

		}		
	}

	@Override
	public void pause() {
	
	}

	@Override
	public void resume() {
	
		
	}

	@Override
	public void hide() {
	    // Blocks until every queued asset is loaded, so leaving this screen early still leaves all
	    // the textures in the manager.
	    manager.finishLoading();	    
	    dispose();		    	    	    
	}

	@Override
	public void dispose() {
        // Only this screen's group is cleared and detached; the stage and manager come from
        // outside and stay alive.
        if(group != null) {
        	group.clear();
        	group.remove();
        }


	}
	
  	/**
  	 * Latest loading fraction, read each frame and used to place the progress bar.
  	 */
  	float progress;				    
    
	@Override
	public boolean keyDown(int keycode) {
		// Returning false leaves every key unhandled here, so the key event goes on unconsumed.
		return false;
	}
	
	/**
	 * Queues prefix plus each name as a Texture; nothing loads until the manager is updated or
	 * finishes loading, and an empty array queues nothing.
	 */
	public static void loadAssets(String prefix, String strAr[], AssetManager manager){
    	for (int i = 0; i < strAr.length; i++) manager.load(prefix + strAr[i], Texture.class);        
    }
	/**
	 * Unloads the same prefixed names that loadAssets queued, so it needs the same prefix and
	 * array to match them.
	 */
	public static void unloadAssets(String prefix, String strAr[], AssetManager manager){
    	for (int i = 0; i < strAr.length; i++) manager.unload(prefix + strAr[i]);        
    }


}
