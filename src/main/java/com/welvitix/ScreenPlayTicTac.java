/*
 * Runs one N-by-N tic-tac-toe match on a libGDX stage. show builds the fixed backdrop, turn
 * markers and timer, then init resets the board matrix, works out cell geometry and has getDraw
 * deal the touchable cells one by one before handing control to changeTurn. Every move, whether
 * touched or chosen by the computer, goes through touchwork: it writes TURN into matrix, places a
 * piece, then asks isPass for a full line and either opens the result dialog in passwork, declares
 * a draw when alobj is empty, or flips the turn. In mode 0, changeTurn plays turn 1 itself:
 * getPerfectSystemChance collects the open cells of every line each side can still complete, and a
 * cell is picked from those lists by difficulty. Much of the state lives in shared fields (static
 * geometry, scratch values that isPass and the line scanners overwrite), so only one move may be
 * in progress at a time; retry, back and dialog buttons tear the board down with clean and rebuild
 * it with init behind a stage fade.
 */
package com.welvitix;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.basic.GdxGame;
import com.melsatec.ScreenMainPage;

import java.util.ArrayList;
import java.util.Random;

/**
 * Acts both as the Screen and as a fallback input processor: show places it after the stage in a
 * multiplexer, so keyDown only sees keys the stage does not consume.
 */
public class ScreenPlayTicTac extends InputAdapter implements Screen {    
    
	/**
	 * Shared source for the starting turn, the ad coin flips, the quote choice and the computer's
	 * random picks.
	 */
	static public Random random = new Random();
	
    private Image imgObj1;    
    private Image imgObj2; 
    
    
    private final Stage stage;    
    private final AssetManager manager;
     
    private BitmapFont font;
    private BitmapFont fontPass;
    private BitmapFont fontDialog;
    
    /**
     * Set by pause and cleared by resume; while true, render still draws but stops advancing
     * actions, so every timed sequence and the clock freeze.
     */
    boolean isPause;
     
    
    /**
     * groupCom holds the static backdrop and labels. groupObj holds everything clean wipes: the
     * back panel, cells, pieces and the retry button. Because groupObj is added after groupCom, it
     * draws above it.
     */
    private Group groupCom;
    private Group groupObj;   
    
    /**
     * Board geometry set by init and read when cells and pieces are placed: startx/starty anchor
     * the top-left, bw/bh give the cell size, gapw/gaph the spacing between cells.
     */
    public static float startx; 
    public static float starty; 
    public static float bw; 
    public static float bh; 
    public static float gapw; 
    public static float gaph;  
    
    /**
     * Board size, both set from GdxGame.BOARD, so the board is always square; the line scanners
     * mix row and col freely and rely on that.
     */
    public static int row; 
    public static int col;    
    /**
     * Whose move it is, 0 or 1; it is also the value written into matrix for that player's cells.
     */
    public static int TURN; 
    
    /**
     * Cells still open. touchwork removes each played cell, the computer's random picks draw from
     * this list, and an empty list after a move that did not win means a draw.
     */
    private ArrayList<MyTicImg> alobj;
    /**
     * Filled by getPerfectSystemChance with the open cells of each line holding no 1s; after
     * sorting, index 0 is the line needing the fewest cells.
     */
    private ArrayList<ArrayList<MyTicImg>> alenemyObj;
    /**
     * Same as alenemyObj but for lines holding no 0s. A first entry of size 1 means the computer's
     * mark is one cell short of a full line.
     */
    private ArrayList<ArrayList<MyTicImg>> almineObj;    
    /**
     * Cell states: -1 for empty, otherwise the TURN value of the player who took it.
     */
    public static int[][] matrix;     
    
    /**
     * val, isPass, strDir and foundPos are scratch state for isPass; strDir and foundPos are only
     * printed in touchwork's log lines.
     */
    int val=-1;    
    boolean isPass; 
    String strDir=""; 
    /**
     * Scratch list that the line scanners clear and refill. addinlist stores a copy, because the
     * next scan clears this same list.
     */
    ArrayList<MyTicImg> altemp = new ArrayList<MyTicImg>();
    /**
     * Encoded as i*10+j of the last matching cell, e.g. row 2, column 1 gives 21.
     */
    int foundPos; 
      
    /**
     * Per-scan counters in the line scanners: cells holding the sought value, and empty cells.
     */
    int ceval; 
    int ceblank;
    
    private static Label labelTime; 
    private static Label labelWhoseTurn; 
    
    private InputMultiplexer multitouch;  
    
    /**
     * Blocks both the back key and re-entry while a fade or dialog is active. It is set by retry,
     * by the back key and by passwork, and cleared only after a retry transition finishes.
     */
    private boolean isBackPressed;
    /**
     * Result dialog; null means none is showing. The retry button checks it, and passwork uses it
     * to build the dialog only once.
     */
    private Group groupPass;
    public  static int insteadTime;
    
    /**
     * Shared counter used by addinlist's duplicate test and reset on each call.
     */
    int matchCount=0;
    
    /**
     * Pool for the result dialog, which shows one entry picked at random.
     */
    public  static String[] strQuotes={ "We must find time to stop and thank the people who make a difference in our lives.", 
    	 "Very little is needed to make a happy life, it is all within yourself in your way of thinking.",
    	 "You lose nothing when fighting for a cause. In my mind the losers are those who don't have a cause they care about.",
    	 "Kind words don't cost much, yet they accomplish much" , 
    	 "Common looking people are the best in the world: that is the reason the Lord makes so many of them.",
    	 "Education is the most powerful weapon which you can use to change the world.", 
    	 "I think goals should never be easy, they should force you to work, even if they are uncomfortable at the time.",
    	 "The biggest adventure you can ever take is to live the life of your dreams.",
    	 "When I had nothing to lose, I had everything. When I stopped being who I am, I found myself.",
    	 "Find the good. It's all around you. Find it, showcase it and you'll start believing in it.",
    	 "The advantage of a bad memory is that one enjoys several times the same good thing for the first time.",
    	 "All the great things are simple, and many can be expressed in a single word: freedom, justice, honor, duty, mercy, hope.",
    	 "Never help a child with a task at which he feels he can succeed.",
    	 "A superior man is modest in his speech, but exceeds in his actions.",
    	 "If youre in the luckiest one per cent of humanity, you owe it to the rest of humanity to think about the other 99 per cent.",
    	 "Genius is one percent inspiration and ninety nine percent perspiration."  ,
    	 "If you tell the truth, you don't have to remember anything." , 
    	 "The difference between stupidity and genius is that genius has its limits."  ,
    	 "When you arise in the morning think of what a privilege it is to be alive, to think, to enjoy, to love.",
    	 "The best ideas come as jokes. Make your thinking as funny as possible",
    	 "A person always doing his or her best becomes a natural leader, just by example."  ,
    	 "I have found the best way to give advice to your children is to find out what they want and then advise them to do it.",
    	 "Keep your face to the sunshine and you cannot see a shadow.",
    	 "The person who can bring the spirit of laughter into a room is indeed blessed.",
    	 "It does not matter how slowly you go as long as you do not stop.",
    	 "Keep your eyes on the stars, and your feet on the ground.",
    	 "The best time for you to hold your tongue is the time you feel you must say something or bust",
    	 "Always do your best. What you plant now, you will harvest later."
    	};
    
    public static String string;        
   
    
    /**
     * Seconds shown by the clock. retrywork accepts a retry only when this is above zero, i.e.
     * after the clock has ticked at least once since the last reset.
     */
    private int time = 0;
    
    /**
     * Only creates and attaches the groups and lists; no assets are read until show. groupObj
     * starts untouchable, so the board ignores touches until changeTurn enables it on a person's
     * turn.
     */
    public ScreenPlayTicTac(AssetManager manager, Stage stage){
        this.manager = manager; 
        this.stage =  stage;        
        groupCom = new Group();  
        stage.addActor(groupCom);
        
        groupObj = new Group();
        groupObj.setSize(GdxGame.width, GdxGame.height);                
		groupObj.setOrigin(groupObj.getWidth()/2,groupObj.getHeight()/2); 
		groupObj.setTouchable(Touchable.disabled);		
        stage.addActor(groupObj);     
        
        alobj = new ArrayList<MyTicImg>();
        alenemyObj = new ArrayList<ArrayList<MyTicImg>>();
        almineObj = new ArrayList<ArrayList<MyTicImg>>();
    }
    /**
     * Builds the screen each time it is shown: fonts scaled to screen width, a full-screen
     * background, a top strip with imgObj1 (turn 0's piece) and a bottom strip with imgObj2 (turn
     * 1's piece), the clock labels and the turn label. Then it starts a match via init. init must
     * run after the labels exist, because it writes to labelWhoseTurn.
     */
    @Override
    public void show() {
    	
    	 font = GetObjects.getFont(GdxGame.strPkg+"font.fnt",GdxGame.width*0.0017f);
    	 fontPass = GetObjects.getFont(GdxGame.strPkg+"font.fnt",GdxGame.width*0.0025f);
    	 fontDialog = GetObjects.getFont(GdxGame.strPkg+"main.fnt",GdxGame.width*0.002f);
    	 
    	 GetObjects.getImage(groupCom, GdxGame.strPkg+"bg2.jpg",0f,
    			 0f,
    			 GdxGame.width,
    			 GdxGame.height,
    			 1f, true, Touchable.disabled, manager, "bg");
    	 
    	 
    	 GetObjects.getImage(groupCom, GdxGame.strPkg+"bg.png",0f,
    			 GdxGame.height*0.795f-GdxGame.width*0.01f,
    			 GdxGame.width,
    			 GdxGame.width*0.125f, 1f, true, Touchable.disabled, manager, "bg");
    	 
    	 
    	 GetObjects.getImage(groupCom, GdxGame.strPkg+"transparent.png",0f,
    			 GdxGame.height*0.795f-GdxGame.width*0.01f,
    			 GdxGame.width,
    			 GdxGame.width*0.125f, 1f, true, Touchable.disabled, manager, "bg");    	 

    	 
    	 imgObj1 = GetObjects.getImage(groupCom, GdxGame.strPkg+GdxGame.objImg1+".png",
    			 GdxGame.width*0.1f,
    			 GdxGame.height*0.797f,
    			 GdxGame.width*0.1f,
    			 GdxGame.width*0.1f, 1f, true, Touchable.disabled, manager, "bg");
    	 
    	 
    	 GetObjects.getImage(groupCom, GdxGame.strPkg+"bg.png",0f,
    			 GdxGame.height*0.145f-GdxGame.width*0.01f,
    			 GdxGame.width,
    			 GdxGame.width*0.125f, 1f, true, Touchable.disabled, manager, "bg");
    	 
    	 
    	 GetObjects.getImage(groupCom, GdxGame.strPkg+"transparent.png",0f,
    			 GdxGame.height*0.145f-GdxGame.width*0.01f,
    			 GdxGame.width,
    			 GdxGame.width*0.125f, 1f, true, Touchable.disabled, manager, "bg");
    	 
    	 imgObj2 = GetObjects.getImage(groupCom, GdxGame.strPkg+GdxGame.objImg2+".png",
    			 GdxGame.width*0.8f,
    			 GdxGame.height*0.147f,
    			 GdxGame.width*0.1f,
    			 GdxGame.width*0.1f, 1f, true, Touchable.disabled, manager, "bg");
    	 
    	 
    	 GetObjects.getLabel("Time", font,
    			 Color.WHITE, GdxGame.width*0.15f, GdxGame.height*0.95f, GdxGame.width*0.05f, 1, 
    			 true, Touchable.disabled, groupCom);   
    	 
    	 
    	  labelTime = GetObjects.getLabel("00:00", font,
    			 Color.WHITE, GdxGame.width*0.35f, GdxGame.height*0.95f, GdxGame.width*0.05f, 1, 
    			 true, Touchable.disabled, groupCom);     
    	  
    	  labelWhoseTurn = GetObjects.getLabel("", font,
     			 Color.WHITE, GdxGame.width*0.5f, GdxGame.height*0.8f, GdxGame.width*0.25f, 1, 
     			 true, Touchable.disabled, groupCom);     
    	
    	 init();
    	 
    	 if(GdxGame.gameObj.adObj!=null){
	    	 GdxGame.gameObj.adObj.showHideBannerAdMob(false, true);
	     }  
    	
    	 
    	 // The stage comes first so cell and button listeners get touches; keys the stage ignores
    	 // fall through to keyDown. Catching the back key stops the platform from handling it
    	 // before keyDown does.
    	 multitouch = new InputMultiplexer(stage, this);
    	 Gdx.input.setCatchBackKey(true);
		 Gdx.input.setInputProcessor(multitouch);  
    }   
    
    /**
     * Starts a fresh match. It picks a random first turn, re-adds the retry button (clean removes
     * it with the rest of groupObj), resets matrix to all -1, computes geometry and starts the
     * animated deal. Callers run clean first so that no old cells or pieces remain.
     */
    public void init(){ 
    	row = GdxGame.BOARD;
        col = GdxGame.BOARD;
        // Either player may start; changeTurn(false) at the end of the deal acts on this value
        // without advancing it.
        TURN = random.nextInt(2);
        
        labelWhoseTurn.setText("");
        
        retrywork();        
        
        // All cells start at -1, the value the scanners and isPass treat as empty.
        matrix = new int[row][col];
        for (int i = 0; i < row; i++) {
            for (int j = 0; j < col; j++) {
                matrix[i][j] = -1;
            }
        } 
                 
        // The board's total width stays centred. For col=3, bw=0.6W/3=0.2W and gapw=0.1W/4=0.025W,
        // so 3*0.2W+4*0.025W=0.7W, and startx=0.15W spans 0.15W..0.85W. For col=4,
        // bw=0.7W/4=0.175W and the board spans 0.1W..0.9W.
        bw = (GdxGame.width*0.6f+((col-3)*(GdxGame.width*0.05f*2)))/col;
        bh = bw;
        // Always col+1 gaps across and row+1 gaps down, so the outer margins equal the inner
        // spacing.
        gapw = GdxGame.width*0.1f/(col+1);
        gaph =  GdxGame.height*0.06f/(row+1);
      
        // Each column past three widens the board by 0.1W, so the left edge moves left by half of
        // that to keep it centred.
        startx = GdxGame.width*0.15f-((col-3)*(GdxGame.width*0.05f));
        // Puts the bottom of the top row's slot at the upper edge of a vertically centred block of
        // height bh*row+0.06H. Cell i sits at starty-i*bh-(i+1)*gaph, so the bottom row lands at
        // that block's lower edge plus one gaph.
        starty = (GdxGame.height-((bh*row)+GdxGame.height*0.06f))/2+((bh*row)+GdxGame.height*0.06f)-bh;
        
        getDraw(); 	      
         
    }
    
    /**
     * Plays the board's entrance, then creates the cells in row-major order, one every 0.08 s. bi
     * and bj are fields because the cell-creating Runnable runs once per repeat and must carry the
     * cursor from one run to the next. Only after the last cell does it start the first turn and
     * the clock, so no move can begin while cells are still appearing.
     */
    public void getDraw(){
    	alobj.clear();
    	 bi=0;
        bj=0;         
    	
    	// The panel's top edge is at starty+bh and its height is negative, so it reaches down over
    	// all rows and gaps; its width W-2*startx matches the board. It starts off-screen to the
    	// left and reaches its place as it scales up.
    	Image imgBackPanel = GetObjects.getImage(groupObj, GdxGame.strPkg+"bg2.jpg", 
		        -GdxGame.width, starty+bh, GdxGame.width-(startx*2),
		        -(bh*row + gaph*(row+1)), 0, true, Touchable.disabled, manager, "bg");
		   imgBackPanel.addAction(Actions.sequence(Actions.parallel( 
		        Actions.moveTo(startx, starty+bh, 0.7f, Interpolation.swing), 
		        Actions.scaleTo(1f, 1f, 0.85f, Interpolation.circle)),
		        Actions.run(new Runnable() {            
		            public void run() {
		            	// The repeat count row*col matches the number of cells, so bi and bj cover
		            	// every cell exactly once and end at bi==row.
		            	groupObj.addAction(Actions.sequence(                        
		            			Actions.repeat(row*col, Actions.sequence(	            					
		                        	Actions.run(new Runnable() {
		                            public void run() { 
		                            	// The texture alternates with the parity of bi+bj, giving
		                            	// a checkerboard. Each cell keeps its grid position in i
		                            	// and j, which the scanners and touchwork use to match
		                            	// cells to matrix entries.
		                            	MyTicImg img  = new  MyTicImg(GetObjects.getAssetTexture( GdxGame.strPkg
		                            			+((bi+bj)%2==0?"trans":"transparent")+".png",manager),
		                            			groupObj,
		                            			bi,
		                            			bj,
		                            			matrix[bi][bj], 
		                            			startx+bj*bw+(bj+1)*gapw, 
		                            			starty-bi*bh-(bi+1)*gaph,                                                    
		                            			bw, bh, 
		                            			0f, 
		                            			true,Touchable.enabled);
		                            	alobj.add(img);
                                		img.addAction(Actions.sequence(                                             
                                        	Actions.scaleTo(1f, 1f, 0.17f, Interpolation.elastic))); 
	                                	// Advances the cursor across a row and wraps to the next
	                                	// row; for a 3x3 board, (0,2) is followed by (1,0).
	                                	bj++;
	                                	if(bj>=col){
	                                		bj=0;                            		
	                                		bi++;
	                                	}
	                                	
	                                	// Each listener captures its own cell. After the press
	                                	// animation, the move goes through touchwork, the same
	                                	// path the computer uses.
	                                	img.addListener(new InputListener() {
											
											@Override
											public boolean touchDown(InputEvent event, float x, float y, int pointer,
													int button) {
												// Accepts only the first pointer, only on a person's
												// turn, and only once per cell, since the cell
												// disables itself before the move is played. The board
												// stays off until changeTurn, so a turn takes one cell.
												if(pointer==0 &&((GdxGame.MODE==0 && TURN==0) ||(GdxGame.MODE==1) )&& img.isTouchable()){
													img.setTouchable(Touchable.disabled);
													groupObj.setTouchable(Touchable.disabled);
													System.out.println("touch down of "+img);
													img.addAction(Actions.sequence( 
			                                        		Actions.scaleBy(0.1f, 0.1f, 0.1f),
			                                        		Actions.scaleBy(-0.1f, -0.1f, 0.1f),
			                                        		Actions.run(new Runnable() {							                         		
			                             						@Override
			                             						public void run() {
			                             							touchwork(img);
			                             						}
			                             					})
			                                        		));
												}
												// Returning false means the listener does not take
												// the touch, so it does not receive the matching
												// touchUp.
												return false;
											}
											
										});             
		                            }
		                        }),Actions.delay(0.08f) )),
		                       
                            Actions.delay(0f),
                            Actions.run(new Runnable() {                            
                            public void run() {                            	
                            	// false keeps the randomly chosen TURN from init; a computer turn
                            	// begins right here.
                            	changeTurn(false);
                            	timeaction();                             	
                               }
                           }))); 
		            }
		        }),Actions.delay(0f))); 
    }
    
    /**
     * Adds the retry button to groupObj. Because of that, it can only be hit while groupObj is
     * touchable, which is on a person's turn, and it disappears with everything else in clean.
     */
    public void retrywork(){
    	  final Image imgRefresh = GetObjects.getImage(groupObj, GdxGame.strPkg+"retry.png",
					GdxGame.width*0.75f,
					GdxGame.height*0.91f,
					GdxGame.width*0.2f,
					GdxGame.width*0.1f, 1f, true, Touchable.enabled, manager, "refresh");
			
			imgRefresh.addListener(new InputListener() {
				@Override
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
					// A retry is ignored while a result dialog is up (the dialog has its own
					// retry) and before the clock's first tick.
					if(pointer==0  && groupPass==null && time>0){
						// Also blocks the back key until the fade-in finishes, so the two
						// transitions cannot overlap.
						isBackPressed = true;
						// Shows an interstitial about half the time, when an ad object exists.
						if(GdxGame.gameObj.adObj!=null && random.nextInt(2)==1 ){
							GdxGame.gameObj.adObj.showInterstitialAdMob();
		     	         }
						
						imgRefresh.setTouchable(Touchable.disabled);
						if(!GdxGame.isSoundPause){
			    			 GdxGame.soundTouch.play();
						}
						imgRefresh.addAction(Actions.sequence(
								Actions.scaleBy(-0.1f, -0.05f, 0.1f),
								Actions.scaleBy(0.1f, 0.05f, 0.1f),
								
								Actions.run(new Runnable() {							 
									@Override
									public void run() {
										// clean runs before the fade, so the old board and clock
										// stop at once and no pending move sequence in groupObj
										// can fire.
										clean();									
										stage.addAction(Actions.sequence(
												Actions.fadeOut(0.5f),
												Actions.run(new Runnable() {
											
											@Override
											public void run() {												
												
												// Removes any dialog while the stage is faded out,
												// before init rebuilds the board behind it.
												if(groupPass!=null){
													   groupPass.clear();
													   groupPass.remove();
													   groupPass=null;
												}
												
												init();
												
											}
										}),
										Actions.fadeIn(0.5f),
										Actions.run(new Runnable() {
											
											@Override
											public void run() {
												// Runs only after the fade-in, so the back key and
												// this button stay blocked for the whole transition.
												isBackPressed = false;
												imgRefresh.setTouchable(Touchable.enabled);
											}
										})));
									}
								})));
					}
					return false;
				}
				
			});
    }
  
    
    @Override
    public void resize(int width, int height) {
    }
    /**
     * Clears to black each frame. Actions advance only while not paused, but the stage is drawn
     * either way.
     */
    @Override
    public void render(float delta) { 
    	Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		// stage.act() with no argument uses the frame's delta time, so every action sequence and
		// the clock advance with real time.
		if(!isPause){
		   stage.act();
		}
		stage.draw();
    }
    @Override
    public void pause() {
    	isPause = true;
    }
    @Override
    public void resume() {
    	isPause = false;
    }
    /**
     * Leaving the screen stops the board and clock, then releases this screen's groups and lists
     * from the shared stage.
     */
    @Override
    public void hide() {
    	clean();
        dispose();
    }
    /**
     * The stage and asset manager are passed in and outlive this screen, so only the groups it
     * added are removed. groupPass is also nulled, so a later passwork would build a new dialog.
     */
    @Override
    public void dispose() { 
        if (groupCom != null) {
            groupCom.clear();
            groupCom.remove();
        }
        if (groupObj != null) {
            groupObj.clear();
            groupObj.remove();
        } 
        
        if(groupPass!=null){
		   groupPass.clear();
		   groupPass.remove();
		   groupPass=null;
		}
        alobj.clear();
        alenemyObj.clear();
        almineObj.clear();
    }  
    
    /**
     * Returns to the main page on key code 131 or the back key, fading the stage out and in around
     * the screen switch.
     */
    @Override
	public boolean keyDown(int keycode) {
		if((131 == keycode || Keys.BACK == keycode)){
			// Ignores repeats while a transition or dialog is active; the flag is never cleared on
			// this path because the screen is replaced.
			if(!isBackPressed){
			   System.out.println("back pressed from "+GdxGame.gameObj.toString());
			   isBackPressed = true;
				
			   stage.addAction(Actions.sequence(
						Actions.fadeOut(0.5f),
						Actions.run(new Runnable() {
					
					@Override
					public void run() {
						 GdxGame.gameObj.setScreen(  new ScreenMainPage(stage, manager));						
					}
				}),
				Actions.fadeIn(0.5f)));
			}
		}
		// Always returns false, so the key is never reported as handled.
		return false;
	}
    
    /**
     * Stops a match without leaving the screen. It empties groupObj (cells, pieces, panel, retry
     * button and any queued move actions), stops and blanks the clock, zeroes the counters and
     * resets both turn markers. It leaves matrix, TURN and the cell lists as they are; init resets
     * those.
     */
    public void clean(){    	 
    	 
		if(groupObj!=null){
		   // Clearing the group's children and its actions also cancels any pending touchwork or
		   // dealing sequence queued on groupObj.
		   groupObj.clear();
		}
    	 
		if(labelTime!=null){
		   labelTime.clearActions();
		   labelTime.setText("");
		}
    	
    	// timeaction only restarts the clock when labelTime has no actions, which is why the clock
    	// actions are cleared above.
    	time = 0;
    	insteadTime=0; 
		if(imgObj1!=null){
			imgObj1.clearActions();
			imgObj1.setScale(1f);
			imgObj1.setRotation(0);
		}
		if(imgObj2!=null){
			imgObj2.clearActions();
			imgObj2.setScale(1f);
			imgObj2.setRotation(0);
		}
    	 
		
    }   
    
    
    /**
     * Returns true only when no cell holds 0, i.e. when turn 0 has not taken any cell.
     */
    public boolean fail(){
        for (int i = 0; i < row; i++) {
            for (int j = 0; j < col; j++) {
                if(matrix[i][j]==0){
                    return false;
                }                
            }
         } 
        return true;        
    }
    /**
     * Prints the board as a debug dump, one matrix row per line.
     */
    public void printmatrix(int[][] mat, String text){
         System.out.println(" matrix text  "+text); 
         for (int i = 0; i < row; i++) {
             for (int j = 0; j < col; j++) {
                 System.out.print(mat[i][j]+"  ");
             }
             System.out.println();
         }
     }
    
    
    /**
     * Shows the end-of-match dialog titled with text. The groupPass==null guard makes repeat calls
     * do nothing while a dialog is up. It freezes the clock and turn markers, scales the dialog
     * in, then waits for one of three named buttons.
     */
    public void passwork(String text){
        
    	if(groupPass==null){
    		 groupPass = new Group();
    		 
    		 groupPass.setSize(GdxGame.width, GdxGame.height);
			 groupPass.setOrigin(groupPass.getWidth()/2,groupPass.getHeight()/2); 
			 // childrenOnly lets the buttons take hits while the group itself does not; the
			 // group's listener still receives their touches as they bubble up.
			 groupPass.setTouchable(Touchable.childrenOnly);
    		 stage.addActor(groupPass);
    		 
    		 // Blocks the back key and the board's retry button while the dialog is open; only the
    		 // dialog's retry clears it.
    		 isBackPressed = true;
    		 
    		 if(labelTime!=null){
 				labelTime.clearActions();
 			 }
 			if(imgObj1!=null){
 				imgObj1.clearActions();
 				imgObj1.setScale(1f);
 				imgObj1.setRotation(0);
 			}
 			if(imgObj2!=null){
 				imgObj2.clearActions();
 				imgObj2.setScale(1f);
 				imgObj2.setRotation(0);
 			}
 			
 			// Starts at scale 0 around its centre so the scaleTo below grows it out from the
 			// middle of the screen.
 			groupPass.setScale(0f);
 			if(!GdxGame.isSoundPause){
 				GdxGame.soundPass.play();
 			}
 			// Full-screen layer shown only after the scale-in; it uses the same transparent
 			// texture as the strips in show.
 			final  Image imgt = GetObjects.getImage(groupPass, GdxGame.strPkg+"transparent.png",
					GdxGame.width*0,
					GdxGame.height*0.0f,
					GdxGame.width,
					GdxGame.height, 1f, false, Touchable.disabled, manager, "pf bg");  
					
    		GetObjects.getImage(groupPass, GdxGame.strPkg+"bg2.jpg",
    				GdxGame.width*0.05f,
    				GdxGame.height*0.25f,
    				GdxGame.width*0.9f,
    				GdxGame.height*0.5f, 1f, true, Touchable.disabled, manager, "pf bg");
    		
    		GetObjects.getLabel(text.toUpperCase(), fontDialog,
       			 Color.WHITE, GdxGame.width*0.48f, GdxGame.height*0.705f,
       			 GdxGame.width*0.05f, 1, 
       			 true, Touchable.disabled, groupPass);
    		
    		 // Picks a random quote for the dialog body; nextInt(length) always yields a valid
    		 // index.
    		 GetObjects.getLabel(groupPass,
          			 strQuotes[random.nextInt(strQuotes.length)],
          			 fontDialog, Color.WHITE,
          			 GdxGame.width*0.1f, GdxGame.height*0.6425f, GdxGame.width*0.8f,GdxGame.width*0.1f,
          			 true,Touchable.disabled, true, 2);
    		

    		GetObjects.getImage(groupPass, GdxGame.strPkg+"home.png",
					GdxGame.width*0.12f,
					GdxGame.height*0.30f,
					GdxGame.width*0.2f,
					GdxGame.width*0.125f, 1f, true, Touchable.enabled, manager, "home");
    		
    		GetObjects.getImage(groupPass, GdxGame.strPkg+"rate.png",
					GdxGame.width*0.4f,
					GdxGame.height*0.30f,
					GdxGame.width*0.2f,
					GdxGame.width*0.125f, 1f, true, Touchable.enabled, manager, "rate");

    		GetObjects.getImage(groupPass, GdxGame.strPkg+"retry.png",
					GdxGame.width*0.68f,
					GdxGame.height*0.30f,
					GdxGame.width*0.2f,
					GdxGame.width*0.125f, 1f, true, Touchable.enabled, manager, "retry");
			
			// The listener is added only after the scale-in, so touches during the animation do
			// nothing.
			groupPass.addAction(Actions.sequence(
					Actions.scaleTo(1f, 1f, 0.5f, Interpolation.swing),
					Actions.run(new Runnable() {					
					@Override
					public void run() {
						imgt.setVisible(true);
						// Buttons are found by name with a hit test in the group's coordinates, so
						// one listener serves all three.
						groupPass.addListener(new InputListener() {						
 							@Override
 							public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
 								if(pointer==0){
 									// With the touchable check on, only the enabled buttons can be
 									// hit; the disabled backgrounds are skipped.
 									final Actor  actor =  groupPass.hit(x, y, true);
									if(actor!=null && actor.getName()!=null){
 										// Disabling the group accepts only one choice. A hit on an
 										// unnamed actor leaves it enabled so the player can choose
 										// again.
 										groupPass.setTouchable(Touchable.disabled);
										 if(!GdxGame.isSoundPause){
									    	GdxGame.soundTouch.play();
										 }
										// Unlike the board's retry button, every choice here shows
										// an interstitial when an ad object exists.
										if(GdxGame.gameObj.adObj!=null){
		 					                GdxGame.gameObj.adObj.showInterstitialAdMob();
		 					            }
										actor.addAction(Actions.sequence( 
 		 										Actions.scaleTo(0.9f, 0.9f, 0.12f),
 		 										Actions.scaleTo(1f, 1f, 0.12f),
 		 										Actions.run(new Runnable() {							                         		
 		 											@Override
 		 											public void run() {
 		 												// home and rate both clean up and fade to a new main
 		 												// page; rate first opens the store link when an ad
 		 												// object exists.
 		 												if("home".equals(actor.getName())){
 		 												clean();
 		 												stage.addAction(Actions.sequence(
 		 							             				   Actions.fadeOut(0.25f),
 		 							             				   Actions.run(new Runnable() {							                         		
 		 							             						@Override
 		 							             						public void run() {
 		 							             							GdxGame.gameObj.setScreen(new ScreenMainPage(stage, manager));
 		 							             						}
 		 							             					}),
 		 							             				  Actions.fadeIn(0.25f)
 		 							             				   ));
 		 												}
 		 					            			
 		 					            			if("rate".equals(actor.getName())){
 		 												clean();
 		 												if(GdxGame.gameObj.adObj!=null){
 		 		 					                Gdx.net.openURI(GdxGame.gameObj.adObj.getRateUrl());
 		 		 					            }
 		 					            				stage.addAction(Actions.sequence(
 		 							             				   Actions.fadeOut(0.25f),
 		 							             				   Actions.run(new Runnable() {							                         		
 		 							             						@Override
 		 							             						public void run() {
 		 							             							GdxGame.gameObj.setScreen(new ScreenMainPage(stage, manager));
 		 							             						}
 		 							             					}),
 		 							             				  Actions.fadeIn(0.25f)
 		 							             				   ));
 		 					            				}
 		 					            			else if("retry".equals(actor.getName())){									
								                         		// Retry mirrors retrywork: clean now, then rebuild
								                         		// and drop the dialog while faded out. isBackPressed
								                         		// is cleared only after the fade-in.
								                         		clean();
								                         		
								                         		stage.addAction(Actions.sequence(
								                         				Actions.fadeOut(0.25f),
								                         				Actions.run(new Runnable() {							                         		
								                         			@Override
								                         			public void run() {
								                         				// init runs before the dialog is removed, but while
								                         				// groupPass is still set, the board's new retry
								                         				// button ignores touches anyway.
								                         				init();					
								                         				if(groupPass!=null){
								                         					  groupPass.clear();
								                         					  groupPass.remove();
								                         					  groupPass=null;
								                         				}					
								                         			}
								                         		}),
								                         		Actions.fadeIn(0.25f),
								                         		Actions.run(new Runnable() {							                         		
								                         			@Override
								                         			public void run() {
								                         				// The only place a finished match clears the
								                         				// back-key block, since home and rate replace the
								                         				// screen.
								                         				isBackPressed = false;
								                         				
								                         			}
								                         		})
						                         		));
			 					            			}
 		 											}
 		 										})
										 ));
 								}
 							}
							
							
							
 								// Not consuming the touch keeps it from being captured by this
 								// listener.
 								return false;
 							}							
 					});//..passgroup inputlistener 
						

					}
				}
						))); 
    	}
       
    }
        
    
    /**
     * Linear search of the group's direct children; returns the first child with that name, or
     * null if none matches. name itself must not be null.
     */
    public Actor getActorFromGroup(String name, Group group){
    	 Actor actor=null ;
        int sz  = group.getChildren().size;
        for (int i = 0; i < sz; i++) {
        	if(name.equals(group.getChildren().get(i).getName())){
        		actor = group.getChildren().get(i) ;
        		break;
        	}
		}
        return actor;
    }
    
    /**
     * True on any turn a person plays: every turn in mode 1, and only turn 0 in mode 0.
     */
    public boolean isUser(){
    	return GdxGame.MODE!=0 || TURN==0;
    }
    
    
    
    /**
     * Hands the move to the next side. With ischange true it advances TURN, wrapping 1 to 0. A
     * person's turn pulses that player's marker, moves the label next to it and enables the board.
     * In mode 0, turn 1 disables the board and picks a move at once through touchwork.
     */
    public void changeTurn(boolean ischange){
    	if(ischange ){  
    		TURN++;    	
    	}
    	
    	// TURN only takes values 0 and 1; turn 1 plus one becomes 2 and wraps here to 0.
    	if(TURN>1){
    		TURN=0;
    	}  
  
    	// Both markers are reset first, because the previous turn's forever-pulse never ends by
    	// itself.
    	if((GdxGame.MODE==0 && TURN==0) ||(GdxGame.MODE==1) ){
    		
    		imgObj1.clearActions();
        	imgObj1.setScale(1f);
        	imgObj2.clearActions();
        	imgObj2.setScale(1f);
        	imgObj1.setRotation(0);
        	imgObj2.setRotation(0);
    		labelWhoseTurn.clearActions();
            	
    		if(TURN==0){ 
    			imgObj1.addAction(Actions.forever(Actions.sequence(
    					 Actions.parallel(Actions.scaleTo(1.21f, 1.21f, 0.12f), 
	    					     Actions.rotateTo(90, 0.12f) ),
	     					 Actions.parallel(Actions.scaleTo(1f, 1f, 0.2f), 
	    					     Actions.rotateTo(-90, 0.12f)))));
    			    
        		labelWhoseTurn.setText(" User "+((GdxGame.MODE==0)?"":"1")+" Turn ");
        		labelWhoseTurn.setPosition(GdxGame.width*0.65f, GdxGame.height*0.77f);
        	}
        	else if(GdxGame.MODE==1 && TURN==1){ 
    			
    			imgObj2.addAction(Actions.forever(Actions.sequence(
    					 Actions.parallel(Actions.scaleTo(1.21f, 1.21f, 0.12f), 
	    					     Actions.rotateTo(90, 0.12f) ),
	     					 Actions.parallel(Actions.scaleTo(1f, 1f, 0.2f), 
	    					     Actions.rotateTo(-90, 0.12f)))));
    			    
	    		labelWhoseTurn.setText(" User2 Turn ");
	    		labelWhoseTurn.setPosition(GdxGame.width*0.1f, GdxGame.height*0.12f);
        	}
	    	// Enables touches for a person's move; a cell listener disables the board again as
	    	// soon as a cell is taken.
	    	groupObj.setTouchable(Touchable.enabled); 	    	
	    	System.out.println(" user turn ");    		
        }else if(GdxGame.MODE==0 && TURN==1){
        //cpu
        	groupObj.setTouchable(Touchable.disabled);  
        	
        	// The board stays disabled for the whole computer move, so touches during its 1.2 s
        	// delay are dropped.
        	imgObj1.clearActions();
        	imgObj1.setScale(1f);
        	imgObj2.clearActions();
        	imgObj2.setScale(1f);
        	imgObj1.setRotation(0);
        	imgObj2.setRotation(0);
        	
         	if(GdxGame.MODE==0 && TURN==1){
	    			imgObj2.addAction(Actions.forever(Actions.sequence(
	    					 Actions.parallel(Actions.scaleTo(1.21f, 1.21f, 0.52f,Interpolation.bounce), 
		    					     Actions.rotateTo(90, 0.52f,Interpolation.swing) ),
		     					 Actions.parallel(Actions.scaleTo(1f, 1f, 0.52f,Interpolation.elastic), 
		    					     Actions.rotateTo(-90, 0.52f,Interpolation.circle)))));
	    			    
		    		labelWhoseTurn.setText(" Cpu Turn ");
		    		labelWhoseTurn.setPosition(GdxGame.width*0.1f, GdxGame.height*0.12f);
	    	}
    		
    		 // 0 is searched as the opponent and 1 as the computer's own value, matching the TURN
    		 // values of the two sides.
    		 getPerfectSystemChance(0, 1);     		 
    		 
    		// Easy: with no line to block, it plays any open cell. Otherwise it completes its own
    		// line when one cell short, or else picks a random cell from one of the two lines
    		// needing the fewest cells to block.
    		if(GdxGame.DIFFICULTY==0){//easy    			
    			// Empty only when every line holds a 1. alobj is not empty here, because touchwork
    			// only calls changeTurn when cells remain.
    			if(alenemyObj.size()==0){
    				  touchwork(alobj.get(random.nextInt(alobj.size())));
    			}else{  
    				 // The sort puts the shortest list first, so a size of 1 means a single empty
    				 // cell finishes a line for the computer.
    				 if(almineObj.size()>0 && almineObj.get(0).size()==1){
    					 ArrayList<MyTicImg> alm = almineObj.get(0);
    					 touchwork( alm.get(random.nextInt(alm.size())) );    					 
    				 }
    				 else{
	    				// Picks index 0 or 1 when there are at least two lines, else index 0.
	    				// Blocking is therefore not guaranteed: it may choose the second-shortest
	    				// line.
	    				ArrayList<MyTicImg> alt = 
	    						alenemyObj.get(random.nextInt((alenemyObj.size()>1)?2:alenemyObj.size()));
	    				touchwork( alt.get(random.nextInt(alt.size())) );
    				}
    			} 
    		}else if(GdxGame.DIFFICULTY==1){ 
    			if(alenemyObj.size()==0){
    				touchwork( alobj.get(random.nextInt(alobj.size())) );
    			}else{  
    				 if(almineObj.size()>0 && almineObj.get(0).size()==1){
    					 ArrayList<MyTicImg> alm = almineObj.get(0);
    					 touchwork( alm.get(random.nextInt(alm.size())) ); 
    				 }
    				 else{
		    				// Difficulty 1 always works on the shortest line (index 0), so a line
		    				// the opponent is one cell from finishing is always blocked when the
		    				// computer has no winning cell.
		    				ArrayList<MyTicImg> alt = alenemyObj.get(0); 
		    				touchwork( alt.get(random.nextInt(alt.size())) );
    				}
    			} 
    		}
    	}
    }
    
   /**
    * Plays obj for the current TURN. A person's move runs immediately, while the computer's waits
    * 1.2 s. Once the piece has bounced in, it checks for a win or draw. It queues on groupObj, so
    * clean cancels a move in flight. TURN is read when the Runnable runs; changeTurn is only
    * called after the check, so the value stays that of the mover.
    */
   public void touchwork(final MyTicImg obj){
	   obj.setTouchable(Touchable.disabled);			   
		   // The cell is disabled at once, so a second touch cannot play it again during the
		   // delay.
		   groupObj.addAction(Actions.sequence(
				   Actions.delay(((GdxGame.MODE==0 && TURN==0) ||(GdxGame.MODE==1) )?0f:1.2f), 
        			Actions.run(new Runnable() {							                         		
    						@Override
    						public void run() {
								if(!GdxGame.isSoundPause){
							    	GdxGame.soundPawnTouch.play();
								}
								// Removing the cell from alobj keeps random picks and the draw
								// test to open cells. The MyTicImg stays in groupObj, which is why
								// the scanners check matrix for -1.
								alobj.remove(obj);  
								// From here on, isPass and the scanners see this cell as taken by
								// the mover.
								matrix[obj.i][obj.j] =  TURN;	        				
								// The piece is named from the cell's indices, e.g. i=1, j=2 gives
								// "12", and drawn in the same rectangle as the cell.
								final Image img = GetObjects.getImage(groupObj, GdxGame.strPkg+((TURN==0)?GdxGame.objImg1:GdxGame.objImg2)+".png",
								startx+obj.j*bw+(obj.j+1)*gapw, 
								starty-obj.i*bh-(obj.i+1)*gaph, 
								bw, bh, 0f, true, Touchable.disabled, manager, ""+obj.i+obj.j);  
								img.addAction(Actions.sequence(	
										                              
										Actions.scaleTo(1f, 1f, 0.25f, Interpolation.bounce),
										Actions.run(new Runnable() {
										@Override
										public void run() {							                        		
											// Runs only after the bounce, so the result dialog or
											// next turn never overlaps the piece's animation.
											boolean passed = isPass();
											if(passed){	
												System.out.println("pass hurray  "+strDir+"  "+foundPos); 
												passwork((GdxGame.MODE==0 && TURN==0)?"you win"
														:(GdxGame.MODE==0 && TURN==1)?"cpu win"
														:(GdxGame.MODE==1 && TURN==0)?"user 1 win":"user 2 win");
											}else{	
												// A full board is a draw only after isPass has
												// failed, so a winning last move still counts as a
												// win.
												if(alobj.size()==0){
													System.out.println("draw  "+strDir+"  "+foundPos);
													passwork("Match Drawn");
												}else{
													System.out.println("nothing found so game continues  "+strDir+"  "+foundPos);	
													// Passing true advances TURN; in mode 0 this can
													// start the computer's move immediately.
													changeTurn(true);
												}
											
									  }
										}
									})
								));
						}
    	})));	
   }
    	 
   /**
    * Returns true if any row, column or either diagonal is filled with one player's value. The
    * scans run in that order and stop at the first match. A line passes only if its first cell is
    * non-empty and every later cell equals it. For example, row [1,1,-1] fails at the third cell,
    * and [0,0,0] passes.
    */
   public boolean isPass(){ 
		val=-1;
		isPass= false;
		strDir=""; 	
		     
		// Every line resets val, isPass and strDir, so a partial match in one row cannot carry
		// over to the next.
		for(int i = 0; i< row; i++){
			val =-1;
			isPass= false;
			strDir=""; 	
			for(int j = 0; j< col; j++){
				// The first cell sets the value to match; if it is -1, neither branch below ever
				// fires and the line stays false.
				if(j==0){
					val = matrix[i][j];    				
				}   			
				// isPass turns true at the first matching cell and falls back to false on any
				// mismatch, so it survives only if the whole line matches.
				if(val>-1 && val == matrix[i][j] ){
					isPass= true;
					strDir = "forward";
					foundPos = i*10+j;
				}else if(val>-1 && val != matrix[i][j]){
					isPass= false;
					break;
				}
			}
			if(isPass){	
				break; 
			}
		}
		
		// Same test down columns; here i is the column and j walks the rows of matrix[j][i].
		if(!isPass){  
			val =-1;
			isPass= false;
			strDir=""; 				  	   
		    for (int i = 0; i < row; i++) {  
		        for (int j = 0; j < col; j++) {  
		            if (j == 0) { 
		                val = matrix[j][i];
		            }  
		            if (val > -1 && matrix[j][i] == val) { 
		                isPass = true; 
		                strDir = "down";
		                foundPos = j*10+i;
		            } else if (val > -1 && matrix[j][i] != val) {  
		                isPass = false;
		                break; 
		            }
		        } 
		        if(isPass){
		        	break;
		        }
		    }			    
		}  
		
		// Main diagonal (k,k), from top-left to bottom-right.
		if(!isPass){  
			val =-1;
			isPass= false;
			strDir=""; 		
			
		   for (int j = 0; j < col; j++) {  
	            if (j == 0) {  
	                val =  matrix[j][j];
	            }   
	            if (val > -1 && val == matrix[j][j]) {
	                isPass = true; 
	                strDir = "diagonalfor";
	                foundPos =  j*10+j;	                
	            } else if (val > -1 && val != matrix[j][j]) {				     
	                isPass = false;
	                break; 
	            }
	        }
		   
		   // Anti-diagonal: columnx stays 0, so jj from col-1 down to 0 visits (0,col-1),
		   // (1,col-2) and so on to (row-1,0).
		   if(!isPass){		   
			   val =-1;
				isPass= false;
				strDir=""; 
	    	   int columnx = 0;
	           for (int jj = (col-1); jj >= 0; jj--) {  
		            if (jj == (col-1)) {  
		                val =  matrix[columnx][jj]; 
		            }   
		            
		            if (val > -1 && val == matrix[(row-1-jj)+columnx][jj]) {
		                isPass = true; 
		                strDir = "diagonalback";
		                foundPos = jj*10+jj;
		            }
		           
		            else if (val > -1 && val != matrix[(row-1-jj)+columnx][jj]) {				     
		                isPass = false;
		                break; 
		            }
		            
		        }
	           
	           // Reached only if all four scans failed.
	           if(!isPass){
	        	   return false;
	           }
		   }
		}
		 
		return isPass;
		
	}   
    
   /**
    * Rebuilds both candidate lists from the current matrix. A row or column goes into alenemyObj
    * when it holds only empty cells and enemyCode, and into almineObj when it holds only empty
    * cells and frndCode. The stored entry is that line's empty cells. Both lists are then sorted
    * so the line needing the fewest cells comes first.
    */
   public void getPerfectSystemChance(int enemyCode, int frndCode){
	   printmatrix(matrix, " finding for system move ");
	   // Cleared on every call; entries from a previous board state would point at cells that are
	   // now taken.
	   alenemyObj.clear();
	   almineObj.clear();
	   
	   for (int i = 0; i < row; i++) {
           for (int j = 0; j < col; j++) {
       		// getForward scans row i and getDownward scans column i, ignoring j, so each line is
       		// checked col times; addinlist drops the repeats. Each scanner runs twice: once only
       		// to test, then again to collect.
       		if( getForward(i, j, enemyCode,false, alenemyObj) ){//freecehck
       			getForward(i, j, enemyCode,true, alenemyObj);//addinlist
       		 }else{
       			 System.out.println(" not found forward at "+i+j);
       		 }
       		
       		if(getDownward(i, j, enemyCode,false, alenemyObj)){//freecehck   
       			getDownward(i, j, enemyCode,true, alenemyObj);//addinlist
       		}else{
       			System.out.println(" not found downward at "+i+j);
       		}
       		
       		// The diagonals have no index parameter, so they are checked only once, at (0,0) and
       		// at (0,col-1).
       		if(i==0 && j==0 &&
    		   getDiagonal(enemyCode,false, alenemyObj)){//freecehck   
       			getDiagonal(enemyCode,true, alenemyObj);//addinlist
       		}
       		
       		if(i==0 && j==(col-1)  &&   
       				getDiagonalBack(enemyCode,false, alenemyObj)  ){//freecehck  
       			
       			getDiagonalBack(enemyCode,true, alenemyObj);//addinlist 
       		}
       		
       		// Lines still open for the computer's own value, used to find a finishing cell.
       		if(getForward(i, j, frndCode,false, almineObj) ){//freecehck
       			getForward(i, j, frndCode,true,almineObj);//addinlist
       		 }
       		
       		if(getDownward(i, j, frndCode,false,almineObj)){//freecehck   
       			getDownward(i, j, frndCode,true,almineObj);//addinlist
       		}
       		
       		if(i==0 && j==0 &&
    		   getDiagonal(frndCode,false, almineObj)){//freecehck   
       			getDiagonal(frndCode,true, almineObj);//addinlist
       		}
       		
       		if(i==0 && j==(col-1)  &&   
       				getDiagonalBack(frndCode,false, almineObj)  ){//freecehck  
       			getDiagonalBack(frndCode,true, almineObj);//addinlist 
       		}
           }
       } 
	   
	   System.out.println();
   
	   // Sorting by list size is what lets changeTurn treat index 0 as the most urgent line.
	   sortingticimg(alenemyObj);
	   sortingticimg(almineObj);	  
	   
	   System.out.println(" enemy list new "+alenemyObj);
	   
	   System.out.println(" mine "+ almineObj); 
   }
   
	/**
	 * Sorts by list size, smallest first, swapping whenever an earlier slot holds a smaller list.
	 * Sizes [3,1,2]: at i=1 the pass swaps to [1,3,2], and at i=2 it swaps to [1,2,3].
	 */
	public void sortingticimg(ArrayList<ArrayList<MyTicImg>> alex){		
		
		for (int i = 0; i < alex.size(); i++) {
			for (int j = 0; j < alex.size(); j++) {
				if(alex.get(i).size()<alex.get(j).size()){
					ArrayList<MyTicImg> altemp = alex.get(i);
					alex.set(i, alex.get(j));
					alex.set(j, altemp);	
				}				
			}
		} 
	}
   
   /**
    * Tests row i, j unused: the row is open when every cell is either -1 or findval. With isAdd
    * true, it also collects that row's empty cells into altemp and hands them to addinlist. It
    * returns whether the row is open.
    */
   public boolean getForward(int i, int j, int findval, boolean isAdd, ArrayList<ArrayList<MyTicImg>> algivenlist   ){
	   boolean found=false; 	   
   	   ceval=0;
   	   ceblank=0;
   	   altemp.clear();     	   
   	   
       // ceval and ceblank are fields and get reset at each call, so scans never share counts.
       for (int k = 0; k < col; k++) { 
       	if(matrix[i][k]==-1){
       		ceblank++;
       	}else if( matrix[i][k]==findval){
           	ceval++;
        }        	
       }
       
       // Every cell is empty or the sought value; a row with all cells empty also qualifies, with
       // row empty cells collected.
       if((ceblank+ceval)==row){
				if(isAdd){    					
					 altemp.clear();  					
					 for (int k = 0; k < col; k++) {
						 // Cells are found by scanning groupObj for MyTicImg children at (i,k).
						 // The matrix check skips cells already played, whose MyTicImg remains in
						 // the group.
						 for (int m = 0; m < groupObj.getChildren().size; m++) {								
							if(groupObj.getChildren().get(m) instanceof MyTicImg){	
								MyTicImg img  = (MyTicImg) groupObj.getChildren().get(m);    
								// Children that are not MyTicImg, such as pieces, the panel and
								// the retry button, are skipped by the instanceof test above.
								if((img.i==i && matrix[i][k]==-1) && img.j==k){
									altemp.add(img);
								}
							}
						}
	                }  
	                addinlist(algivenlist, altemp);    						               
	            }                
                found = true; 
       		} 
   			
   		return found; 
    }   
   
	/**
	 * Same as getForward, but scans column i: matrix[k][i] walks down the rows, and the collected
	 * cells are those with j==i.
	 */
	public boolean getDownward(int i, int j, int findval, boolean isAdd, ArrayList<ArrayList<MyTicImg>> algivenlist  ){
	     boolean found=false; 
	        
	        ceval=0;
	        ceblank=0;
	        altemp.clear();
	       
	        
	        // The loop bound is col but it indexes rows; this relies on the board being square.
	        for (int k = 0; k < col; k++) { 
	         	if(matrix[k][i]==-1){
	         		ceblank++;
	         	}
	         	else if( matrix[k][i]==findval){
	            	ceval++;
	            } 
	         }
	        
	        if((ceblank+ceval)==row  ){  
	        		if(isAdd){    					
           	        	altemp.clear();
       					
							for (int k = 0; k < col; k++) {					
									for (int m = 0; m < groupObj.getChildren().size; m++) {								
										if(groupObj.getChildren().get(m) instanceof MyTicImg){	
											MyTicImg img  = (MyTicImg) groupObj.getChildren().get(m);
										
											// Matches the cell in row k of column i, and only if
											// that cell is still empty.
											if((img.i==k && matrix[k][i]==-1) && img.j==i){
												altemp.add(img);
											}
										}
									}
								}
							 
							  addinlist(algivenlist, altemp);    																	  
							  
	                 }   
	              found = true; 
	            }			
	   		return found; 
	    }
   
   /**
    * Same test on the main diagonal (k,k); it prints the board before scanning.
    */
   public boolean getDiagonal(int findval, boolean isAdd, ArrayList<ArrayList<MyTicImg>> algivenlist){
	     boolean found=false; 
	        ceval=0;
	        ceblank=0; 	        
	        printmatrix(matrix, "from diagonal "); 	       
	      
	        System.out.println(" checking diagonally at 00 for "+findval);
	        
	        // Three cells on a 3x3 board: (0,0), (1,1), (2,2).
	        for (int k = 0; k < col; k++) {  
	         	if(matrix[k][k]==-1){
	         		ceblank++; 
	         	}
	         	else if( matrix[k][k]==findval){
	            	ceval++;
	            } 
	         }
	        
	        if((ceblank+ceval)==row  ){ 
    					System.out.println(" found diagonal ");				
				        if(isAdd){    					
						 altemp.clear();
						 
							for (int k = 0; k < col; k++) {
								 for (int m = 0; m < groupObj.getChildren().size; m++) {								
									if(groupObj.getChildren().get(m) instanceof MyTicImg){	
										MyTicImg img  = (MyTicImg) groupObj.getChildren().get(m);
										if((img.i==k && matrix[k][k]==-1) && img.j==k){
											altemp.add(img);
										}
									}
								}
							}  
							addinlist(algivenlist, altemp);
						 
			            }                
			              found = true; 
	        }
	        		
	   		return found; 
	    }
	   
	   
   /**
    * Same test on the anti-diagonal; k runs from row-1 to 0, so the cells visited are (0,row-1)
    * through (row-1,0).
    */
   public boolean getDiagonalBack(int findval, boolean isAdd, ArrayList<ArrayList<MyTicImg>> algivenlist ){
       boolean found=false;  
        ceval=0; 
        ceblank=0;
     
        for (int k = (row-1); k >= 0; k--) {  
        	if(matrix[(row-1-k)][k]==-1){
        		ceblank++; 
        	}
        	else if( matrix[(row-1-k)][k]==findval){
           	ceval++;
           } 
        }
               
        if((ceblank+ceval)==row  ){
        	if(isAdd){   
				 altemp.clear(); 
					for (int k = (row-1); k >= 0; k--) {
						 for (int m = 0; m < groupObj.getChildren().size; m++) {								
							if(groupObj.getChildren().get(m) instanceof MyTicImg){	
								MyTicImg img  = (MyTicImg) groupObj.getChildren().get(m);
								// Collects empty anti-diagonal cells in the scan order, top-right
								// first.
								if((img.i==(row-1-k) && matrix[(row-1-k)][k]==-1) && img.j==k){
									altemp.add(img);
								}
							}
						}  					
	                }                
	           addinlist(algivenlist, altemp);
	            }      
	           
	           
       		found = true; 
        }        
        return found;
	} 
   
   /**
    * Skips altemp when a stored list of the same size contains all of its cells, in any order.
    * matchCount counts the matching cells.
    */
   public void addinlist(ArrayList<ArrayList<MyTicImg>> almainlist, ArrayList<MyTicImg> altemp){
	   
	   System.out.println(" inside addinlist "+altemp);
	   
		   // Starts true, so an empty store or one with no list of equal size always receives the
		   // new list.
		   boolean isadding =true;
		   matchCount = 0; 
		   // Only lists of equal size are compared, so a 2-cell list is never treated as a
		   // duplicate of a 3-cell list.
		   if(almainlist.size()>0){  	   
			   for (int z = 0; z < almainlist.size(); z++) {
					if(altemp.size()==almainlist.get(z).size()){
						
							System.out.println(z+"   "+altemp+"    at z    "+almainlist.get(z)  );
						
							   if(matchCount==altemp.size()){
								   break; 
								}else{
								   matchCount = 0;
								   // Counts how many cells of the stored list appear in altemp;
								   // for altemp [a,b] and stored [b,a] the count is 2.
								   for (int n = 0; n < altemp.size(); n++) {								
									    if(altemp.contains(almainlist.get(z).get(n))){
											isadding = false;
											System.out.println(" contains "+ almainlist.get(z).get(n));
											matchCount++;											
										}
								   }
								  
								    // A partial overlap resets isadding to true, so only a full
								    // match against some stored list skips the add.
								    if(matchCount!=altemp.size() ){
									   isadding=true;
									}else if(matchCount==altemp.size() ){
										isadding=false;	
										break;
									}
								   
								}
						}  
				 }   
	   
		  }
		  
		  else if(almainlist.size()==0){
			  System.out.println(" main list size is 0 so adding by default ");
			  isadding =true;
		  }
		   
		   // Stores a new list rather than altemp itself, because every scanner clears and refills
		   // altemp.
		   if(isadding){	
			   ArrayList<MyTicImg> allocal = new ArrayList<MyTicImg>();		
				for (MyTicImg item : altemp) {
					allocal.add(item);	
				}
				almainlist.add(allocal);
			    System.out.println(" new added in list "+almainlist);
			}else{
				System.out.println(" not added in list ");
			}
	   
   }
    
    /**
     * Row and column cursor of getDraw's dealing loop, reset to 0 at each deal.
     */
    int bi; int bj; 
    /**
     * Starts the clock, counting one second per tick from zero. The check on existing actions
     * keeps it from starting twice; clean and passwork clear those actions to stop it.
     */
    public void timeaction(){
         
        if(labelTime!=null && labelTime.getActions().size==0){    
        time =0; 
        labelTime.addAction(Actions.forever(Actions.sequence(
        		Actions.delay(1f),
           	    Actions.run(new Runnable() {
           		@Override
           		public void run() {
           			time++;
           			// Formats as mm:ss with zero padding: time=75 gives 1 minute 15 seconds, shown
           			// as "01:15". Minutes are not capped, so 6000 seconds shows as "100:00".
           			labelTime.setText(""+((time/60)<10?"0"+(time/60):""+(time/60))+":"+((time%60)<10?"0"+(time%60):""+(time%60)));
           		}
				}))));
        }
    }
   
}
