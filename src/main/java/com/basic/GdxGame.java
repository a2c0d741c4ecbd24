/*
 * Sets up the libGDX game. On create it loads saved settings and counters, builds the board colors
 * and four 57-cell movement paths, creates fonts and sounds, asks the host for a bottom banner,
 * and opens the loading screen with the shared AssetManager and Stage. Most state is static, so
 * other classes reach it through the class or through gameObj, which create sets to this instance.
 * Settings and battle counters are written to preferences on pause and read back on resume.
 */
package com.basic;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.melsatec.GetActors;
import com.melsatec.Points;
import com.pelvalix.ScreenAssetLoading;

import java.util.ArrayList;
import java.util.Random;

public class GdxGame extends Game {

	/**
	 * Shared by the screens; SingleSheetAnimation fetches textures from it through gameObj, so
	 * they must be loaded into it first.
	 */
	public AssetManager manager = new AssetManager();
	public AdDetails adObj;
	private Stage stage;
	private OrthographicCamera camera;
	public static GdxGame gameObj;

	public static final String GAME_NAME="common";
	public static boolean isSoundPause;
	public static boolean isMusicPause;
	public static int battle,battlesnake,mu,ms;
	public static int battlewon,battlesnakewon;
	/**
	 * Logical screen size in world units; the fonts are scaled from it and the camera is sized
	 * from it.
	 */
	public static final float width = 480;
	public static final float height = 800;

	public static String strPkg = "melsatec/";

	public static BitmapFont fontnewpass,fontLoading,font1,font2;
	public static BitmapFont fontsholo,fontplay,fontPass,fontend;

	//sound
	public static Sound soundTouch,soundPass,soundDice;
	public static Sound soundPawnTouch,soundFinal;
	public static Sound soundCut,soundSnakeMove;
	public static Sound soundSlide;

	public static String strcolor,strUser;

	public static Color[] colorSholo;

	//points
	public static ArrayList<Points> alpoint1,alpoint2,alpoint3,alpoint4;
	public static Random random;
	public static int randomvalue;
	//user point i.e. color and homes
	public static Color color1,color2;
	public static String objImg1,objImg2;

	//snake strings of color
	public static String[] strSnake;

	//mode of game and battlewon
	public static int BOARD=0;
	public static int TOTAL=0;
	public static int USER_REAL;
	
	public static int DIFFICULTY=0;
	public static int[] USER_INDEX;


	public static int MODE=0;

	public GdxGame(AdDetails adObj){
		this.adObj = adObj;
	}

	@Override
	public void create () {

		// Set before anything else so later screens can reach this instance through the static
		// field.
		gameObj = this;
		getData();
		colorSholo = new Color[]{Color.RED,Color.valueOf("F67B00ff"),new Color(1f,1f,1f,1f),Color.GREEN,
					Color.valueOf("8B008Bff"),Color.valueOf("F19E02ff")};

		USER_INDEX = new int[4];
		strSnake = new String[4];

		assigningPoints();

		//Fonts
		fontnewpass=GetActors.getFont(strPkg+"fontnew.fnt",width*0.0012f);
		fontLoading=GetActors.getFont(strPkg+"font2.fnt",width*0.00168f);
		font1=GetActors.getFont(strPkg+"winfont-export.fnt",width*0.002f);
		font2=GetActors.getFont(strPkg+"font2.fnt",width*0.0015f);
		fontsholo=GetActors.getFont(strPkg+"poet.fnt",width*0.002f);
		fontplay=GetActors.getFont(strPkg+"winfont-export.fnt",width*0.0012f);
		fontPass=GetActors.getFont(strPkg+"font2.fnt",width*0.002f);
		fontend=GetActors.getFont(strPkg+"font2.fnt",width*0.0012f);

		random = new Random();
		randomvalue = random.nextInt(2);

		if(adObj!=null)
			adObj.showHideBannerAdMob(false, true);

		//SOUND
		soundTouch=Gdx.audio.newSound(Gdx.files.internal("sound/touch.mp3"));
		soundPass=Gdx.audio.newSound(Gdx.files.internal("sound/clear.mp3"));
		soundPawnTouch=Gdx.audio.newSound(Gdx.files.internal("sound/click.mp3"));
		soundCut = Gdx.audio.newSound(Gdx.files.internal("sound/cut.mp3"));
		soundDice = Gdx.audio.newSound(Gdx.files.internal("sound/dice.mp3"));
		soundFinal = Gdx.audio.newSound(Gdx.files.internal("sound/final.mp3"));
		soundSnakeMove = Gdx.audio.newSound(Gdx.files.internal("sound/right.ogg"));
		soundSlide = Gdx.audio.newSound(Gdx.files.internal("sound/slide.mp3"));

		stage = new Stage();
		camera = new OrthographicCamera(width,height);
		// Centering the camera on half its viewport, (240, 400), puts world point (0,0) at the
		// bottom-left of the screen.
		camera.position.set(camera.viewportWidth / 2, camera.viewportHeight / 2, 0);
		camera.update();
		stage.getViewport().setCamera(camera);
		setScreen(new ScreenAssetLoading(manager,stage));
	}

	@Override
	public void render () {
		super.render();
	}

	@Override
	public void resume() {
		super.resume();
		getData();
	}

	@Override
	public void pause() {
		super.pause();
		// Saving on pause and reloading on resume keeps the values across the app being stopped.
		setData();
	}

	@Override
	public void dispose () {
		super.dispose();
		stage.clear();
		stage.dispose();
		soundPass.dispose();
		
		soundTouch.dispose();
		soundCut.dispose();
		soundDice.dispose();
		soundFinal.dispose();
		
		soundPawnTouch.dispose();
		soundSnakeMove.dispose();
		soundSlide.dispose();

		fontsholo.dispose();
		fontLoading.dispose();
		font1.dispose();
		font2.dispose();
		fontend.dispose();
		fontnewpass.dispose();
		fontplay.dispose();
		fontPass.dispose();

		manager.dispose();
	}

	public static void setData()  {
		// The final flush is what writes the values to storage; without it the puts may be lost.
		Preferences prefer = Gdx.app.getPreferences(GAME_NAME);
		prefer.putBoolean("sound", isSoundPause);
		prefer.putBoolean("music", isMusicPause);
		prefer.putInteger("battle", battle);
		prefer.putInteger("won", battlewon);
		prefer.putInteger("battlesnake", battlesnake);
		prefer.putInteger("snakewon", battlesnakewon);
		prefer.putInteger("mu", mu);
		prefer.putInteger("ms", ms);
		prefer.flush();
	}

	public static  void getData()  {
		Preferences prefer = Gdx.app.getPreferences(GAME_NAME);
		if(prefer != null) {
			// Missing keys fall back to false or 0, so a first launch starts with both pause flags
			// off and all counters at zero.
			isSoundPause = prefer.getBoolean("sound", false);
			isMusicPause = prefer.getBoolean("music", false);
			battle = prefer.getInteger("battle",0);
			battlewon = prefer.getInteger("won",0);
			battlesnake = prefer.getInteger("battlesnake",0);
			battlesnakewon = prefer.getInteger("snakewon",0);
			mu = prefer.getInteger("mu", 0);
			ms = prefer.getInteger("ms", 0);
		}
	}

	//Assiging all points
	public void assigningPoints(){

		alpoint1 = new ArrayList<Points>(57);
		alpoint2 = new ArrayList<Points>(57);

		alpoint3 = new ArrayList<Points>(57);
		alpoint4 = new ArrayList<Points>(57);


		// alpoint1 is built cell by cell as pairs: (13,6) down to (9,6), then (8,5) down to (8,0),
		// and so on round the board, 57 entries in all. Index 50 is (14,7) and 51 to 56 are the
		// lane (13,7) to (8,7).
		int i;
		for(i=13;i>=9;i--)
			alpoint1.add(new Points(i,6));

		for(i=5;i>=0;i--)
			alpoint1.add(new Points(8,i));


		alpoint1.add(new Points(7,0));
		for(i=0;i<=5;i++)
			alpoint1.add(new Points(6,i));

		for(i=5;i>=0;i--)
			alpoint1.add(new Points(i,6));

		alpoint1.add(new Points(0,7));

		for(i=0;i<=5;i++)
			alpoint1.add(new Points(i,8));

		for(i=9;i<=14;i++)
			alpoint1.add(new Points(6,i));

		alpoint1.add(new Points(7,14));

		for(i=14;i>=9;i--)
			alpoint1.add(new Points(8,i));

		for(i=9;i<=14;i++)
			alpoint1.add(new Points(i,8));

		for(i=14;i>=8;i--)
			alpoint1.add(new Points(i,7));



		// Each later path copies entries 13 to 50 of the previous one, so it starts 13 entries
		// further along. These are the same Points objects, not copies, so changing one changes it
		// in every list that holds it. For alpoint2 the start is (6,1), and the 19 added cells end
		// on (7,0) and the lane (7,1) to (7,6).
		for(i=13;i<51;i++)
			alpoint2.add(alpoint1.get(i));

		alpoint2.add(new Points(14,6));

		for(i=13;i>=9;i--)
			alpoint2.add(new Points(i,6));

		for(i=5;i>=0;i--)
			alpoint2.add(new Points(8,i));

		alpoint2.add(new Points(7,0));

		for(i=1;i<=6;i++)
			alpoint2.add(new Points(7,i));


		// alpoint3 starts at (1,8), and its added cells end on (0,7) and the lane (1,7) to (6,7).
		for(i=13;i<51;i++)
			alpoint3.add(alpoint2.get(i));


		for(i=0;i<=5;i++)
			alpoint3.add(new Points(6,i));
		for(i=5;i>=0;i--)
			alpoint3.add(new Points(i,6));
		alpoint3.add(new Points(0,7));
		for(i=1;i<=6;i++)
			alpoint3.add(new Points(i,7));


		// alpoint4's added cells end on (7,14) and then the lane (7,13) down to (7,8).
		for(i=13;i<51;i++)
			alpoint4.add(alpoint3.get(i));
		for(i=0;i<=5;i++)
			alpoint4.add(new Points(i,8));
		for(i=9;i<=14;i++)
			alpoint4.add(new Points(6,i));
		for(i=14;i>=8;i--)
			alpoint4.add(new Points(7,i));
	}
}
