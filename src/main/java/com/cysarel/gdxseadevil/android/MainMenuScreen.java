/*
 * Runs the whole game inside one libGDX Screen: the language and sound prompts, splash, main menu,
 * loading, play, pause, game over, level complete and final end screens. Each of these is a
 * boolean flag, and render drives every frame in a fixed order: Back for the back key, update for
 * timers and the simulation, Pressent for the last touch, then Draw. Sprites live in an 800x480
 * world. An idle sprite is parked at an off-screen spot such as (1000,1000), (1100,1100) or
 * (1300,1300), and several checks test those exact numbers to decide whether a sprite is free. The
 * level number, 1 to 8, picks the textures loaded in ImageLevel and which hazards update, collide
 * and draw. Settings saves the reached level and score.
 */
package com.cysarel.gdxseadevil.android;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

import java.util.Random;

public class MainMenuScreen implements Screen {
	/**
	 * Glyph set handed to the FreeType generator for font1: Cyrillic and Latin letters in both
	 * cases, digits and the listed punctuation. A character drawn with font1 that is not in this
	 * set has no glyph in the generated font.
	 */
	private static final String FONT_CHARACTERS =
		"абвгдеёжзийклмнопрстуфхцчшщъыьэюя" +
		"АБВГДЕЁЖЗИЙКЛМНОПРСТУФХЦЧШЩЪЫЬЭЮЯ" +
		"abcdefghijklmnopqrstuvwxyz" +
		"ABCDEFGHIJKLMNOPQRSTUVWXYZ" +
		"0123456789][_!$%#@|\\/?-+=()" +
		"*&.;:,{}\"\u00b4`'<>";

	/**
	 * Owning game object; its batch does all the drawing, its getFileIO feeds Settings, its
	 * getHandler is used on the game-over and level-complete panels, and dispose releases it.
	 */
	final GDX_Sea_Devil game;
	
	/**
	 * Set by the constructor to the screen just built, so getInstance returns null until then and
	 * the newest screen afterwards.
	 */
	private static MainMenuScreen instance;
	
	/**
	 * One-shot effects. Most play only while musicbool is on. Choosing the sound-on option plays
	 * buttonsound before that check could apply.
	 */
	Sound desksound;
	Sound buttonsound;
	Sound gemsound;
	Sound explosound;
	Sound torpedasound;
	Sound raketasound;
	Sound glassessound;
	
	/**
	 * font1 is generated in Initialize and stored statically, so every use of the screen shares
	 * it, and dispose frees it.
	 */
	public static BitmapFont font1;
	public static BitmapFont font2;
	
	/**
	 * Degrees-to-radians factor pi/180; a 90 degree aim angle times this gives about 1.5708
	 * radians for the cos/sin steps of projectiles.
	 */
	public static float TO_RADIANS = (1/180.0f) * ( float ) Math.PI;
	
	/**
	 * Virtual world size given to the camera; every sprite position, respawn range and touch zone
	 * in this class is written against 800 by 480.
	 */
	private static int width = 800;
	private static int height = 480;
	
	public static MainMenuScreen getInstance() { 
    	return instance; 
    }
	
	/**
	 * Static so the static getMinMax can use it; the constructor assigns it before LoadContent
	 * runs Reader, which is the first caller of getMinMax.
	 */
	static Random rand;
	
	/**
	 * levels is the current level, 1 to 8, and picks branches in ImageLevel, update, Collisions
	 * and Draw; score is the points total saved with Settings at level changes.
	 */
	int levels;
	int score;
	
	MyInputListener input;
	
	/**
	 * Real backbuffer size, read once in the constructor and used for glViewport, so the 800x480
	 * camera view is stretched over the whole screen.
	 */
	int SCREEN_WIDTH;
	int SCREEN_HEIGHT;
	
	OrthographicCamera camera;
	SpriteBatch batch;
	
	FPSCounter fpsCounter;
	
	final float FNT_RATIO = Gdx.graphics.getWidth() / 480.0f;
	
	Texture menuimg;
	Texture barimg;
	/**
	 * Player submarine; touch controls move it, its rectangle is tested against every pickup and
	 * hazard, and a death moves it to (1000,-1000).
	 */
	SpriteTexture subimg;
	/**
	 * On-screen control overlays drawn last in the scene; knopkarokimg and knopkaoffrokimg share
	 * one spot and Draw shows one of them depending on subrokbool.
	 */
	SpriteTexture knopki;
	SpriteTexture knopkatorsubimg;
	SpriteTexture knopkarokimg;
	SpriteTexture knopkaoffrokimg;
	/**
	 * Sky strip; update keeps its y at fonimg[0].y minus its own height, and the clouds and the
	 * raptor are placed relative to it.
	 */
	SpriteTexture neboimg;
	/**
	 * Enemy that fires torpedaimg shots aimed at the player; a rocket, a player torpedo or ramming
	 * destroys it and respawns it at a random spot.
	 */
	SpriteTexture vragimg;
	/**
	 * Surface ship kept 6 below volna each frame; on levels 4 to 6 ImageLevel points shipimg at
	 * the ship2img object.
	 */
	SpriteTexture shipimg;
	SpriteTexture ship2img;
	SpriteTexture goraimg;
	SpriteTexture seamimg;
	/**
	 * Aircraft that fires snimg shots and drops bochkaraptorimg; a rocket hit sets raptervzriv and
	 * it then falls until it is respawned.
	 */
	SpriteTexture raptorimg;
	
	/**
	 * Wreck sprites that drift after a kill. While idle they sit at y 1300, and update tests that
	 * value to see whether a wreck is still in use.
	 */
	SpriteTexture subendimg;
	SpriteTexture vragendimg;
	SpriteTexture shipendimg;
	SpriteTexture ship2endimg;
	SpriteTexture subrokimg;
	/**
	 * fuilimg refuels to 100 and lifeimg restores 25 life; both are parked at (1100,1100) while
	 * not on offer, and the fuel drop checks x 1100 before spawning.
	 */
	SpriteTexture fuilimg;
	SpriteTexture lifeimg;
	/**
	 * Aircraft used on levels 3, 4, 5, 7 and 8; it fires airrocketimg shots.
	 */
	SpriteTexture airimg;
	/**
	 * Loading label; Image cuts it from Up2 per language and centres it in the 800x480 view.
	 */
	SpriteTexture loadingimg;
	SpriteTexture pausesmall;
	SpriteTexture pausehelp;
	/**
	 * Icon beside the anchorlev counter that Draw prints at (750, 48).
	 */
	SpriteTexture anchorlevelimg;
	
	/**
	 * Animated sprites, each loaded from its own image file with a frame time.
	 */
	AnimatedSprite dimrapter;
	AnimatedSprite volna;
	AnimatedSprite puzsubimg;
	AnimatedSprite puzsubvrimg;
	AnimatedSprite raptorprimg;
	AnimatedSprite bochkashipimg;
	AnimatedSprite bochkaraptorimg;
	
	/**
	 * Explosion sprites. While a sprite's explobool is true, update moves it with the horizontal
	 * scroll and, in some cases, with vertical scrolling.
	 */
	ExplogenSprite exploimg;
	ExplogenSprite exploraptorimg;
	ExplogenSprite explosubimg;
	ExplogenSprite explominaimg;
	ExplogenSprite explovragimg;
	ExplogenSprite exploshipimg;
	ExplogenSprite explorapterrokimg;
	
	/**
	 * Fixed pools: ten enemy torpedoes, ten player torpedoes, ten raptor shots, ten mines and five
	 * anchors, with parallel flag arrays marking which slots are in flight.
	 */
	SpriteTexture[] torpedaimg = new SpriteTexture[10];
	SpriteTexture[] torpedasub = new SpriteTexture[10];
	SpriteTexture[] snimg      = new SpriteTexture[10];
	SpriteTexture[] minaimg    = new SpriteTexture[10];
	SpriteTexture[] anchorimg  = new SpriteTexture[5];
	SpriteTexture[] ledimg     = new SpriteTexture[10];
	SpriteTexture[] stoneimg   = new SpriteTexture[10];
	SpriteTexture[] cloudimg   = new SpriteTexture[2];
	SpriteTexture[] airrocketimg = new SpriteTexture[2];
	
	/**
	 * puzbigimg and puzsmallimg ride on the two background tiles; the end arrays follow the sub,
	 * enemy and ship wrecks at fixed offsets.
	 */
	AnimatedSprite[] puzbigimg    = new AnimatedSprite[2];
	AnimatedSprite[] puzsmallimg  = new AnimatedSprite[2];
	AnimatedSprite[] puzsubendimg = new AnimatedSprite[3];
	AnimatedSprite[] puzvragendimg= new AnimatedSprite[3];
	AnimatedSprite[] puzshipendimg= new AnimatedSprite[5];
	
	/**
	 * Per-level upper strip, one copy per background tile; on levels 7 and 8 the five fireimg
	 * sprites are placed on top of it.
	 */
	SpriteTexture[] fonup = new SpriteTexture[2];
	AnimatedSprite[] fireimg = new AnimatedSprite[5];
	
	/**
	 * Two 800x480 background tiles side by side. Their x values scroll and wrap, and fonimg[0].y
	 * is the vertical scroll offset, kept between 0 and 240.
	 */
	SpriteTexture[] fonimg = new SpriteTexture[2];
	
	/**
	 * Level 8 only; each pair is placed on the two fonup copies.
	 */
	AnimatedSprite[] vodopadimg  = new AnimatedSprite[2];
	AnimatedSprite[] vodopadimg2 = new AnimatedSprite[2];
	
	/**
	 * Full-screen and panel images; Image loads the language-specific ones after the language
	 * choice.
	 */
	Texture splashimg;
	Texture pauseimg;
	Texture exitimg;
	Texture helpimg;
	Texture aboutimg;
	Texture newgameimg;
	Texture levelonimg;
	Texture levelendimg;
	Texture soundmenuimg;
	Texture gameoverimg;
	Texture loading2img;
	Texture musicoffimg;
	Texture langmenu;
	
	/**
	 * Level1 is the shared sprite atlas and the level 1 background; Levelall holds the background
	 * of levels 2 to 8 and is replaced by ImageLevel; Up1 and Up2 are further atlases.
	 */
	Texture Level1;
	Texture Levelall;
	Texture Up1;
	Texture Up2;

	Music menusound;
	Music gamestartsound;
	/**
	 * Collision boxes rebuilt from current positions on each Collisions call.
	 */
	Rectangle shiprec;
	Rectangle vragrec;
	Rectangle raptorrec;
	Rectangle subrokrec;
	Rectangle fuilrec;
	Rectangle liferec;
	Rectangle subrec;
	Rectangle[] torpedarec   = new Rectangle[10];
	Rectangle[] torpedasubrec = new Rectangle[10];
	Rectangle[] airrocketrec  = new Rectangle[2];
	Rectangle[] anchorrec  = new Rectangle[5];
	
	Rectangle[] minarec = new Rectangle[10];
	Rectangle[] snrec   = new Rectangle[10];
	
	Rectangle exploshiprec;
	Rectangle exploraptorrec;
	Rectangle bochkashiprec;
	Rectangle bochkaraptorrec;
	
	/**
	 * speed is the player's throttle step, from -2 to 3; its sign sets the scroll direction of the
	 * world and its value moves the sub. speedend keeps it across a pause.
	 */
	float speed, speedend;
	
	/**
	 * Random draws compared with one fixed value each frame; for example torpedoRoll must equal 5
	 * out of torpedoRange values before a torpedo fires.
	 */
	int torpedoRoll      = 0;
	int shipBombRoll     = 0;
	int raptorBombRoll   = 0;
	int snRoll           = 0;
	int airRocketRoll    = 0;
	/**
	 * Frame counters; both the splash and the loading screen end on the 101st frame.
	 */
	int splashTimer      = 0;
	int loadingTimer     = 0;
	/**
	 * toplivisub is fuel from 0 to 100, falling by one per second of play.
	 */
	int toplivisub;
	int lifeRoll;
	/**
	 * Health from 0 to 100; a hit can push it below zero before the death block clamps it.
	 */
	int life;
	/**
	 * 200 on levels 1 to 4 and 100 on higher levels, so an enemy torpedo is launched on about 1 in
	 * 200 or 1 in 100 frames.
	 */
	int torpedoRange;
	/**
	 * Frame counter that delays the game-over panel by 41 frames after death or empty fuel.
	 */
	int timeendlevel = 0;
	/**
	 * Anchors still needed to finish the level; ImageLevel sets it to 10, 15 and so on up to 45
	 * unless voznag is true.
	 */
	int anchorlev;

	boolean [] sprbool = new boolean[10];
	boolean [] sprsnbool = new boolean[10];
	boolean [] torpedasubbool = new boolean[10];
	boolean [] airrocketbool = new boolean[2];
	
	/**
	 * Screen-state flags. langmenubool starts true, so the language prompt comes first.
	 */
	boolean langmenubool = true;
	boolean bochkashipbool = false;
	boolean bochkaraptorbool = false;
	boolean gameoverbool = false;
	boolean gameendbool = false;
	boolean gamestartbool = false;
	boolean subendbool = false;
	boolean vragendbool = false;
	boolean shipendbool = false;
	boolean subrokbool = false;
	boolean raptervzriv = false;
	boolean fuilbool = false;
	boolean lifebool = false;
	boolean life2bool = false;
	boolean splashbool = false;
	boolean menubool = false;
	boolean loadingbool = false;
	
	boolean levelonbool = false;
	boolean aboutbool = false;
	boolean helpbool = false;
	boolean timelevelbool = false;
	boolean pausebool = false;
	boolean newgamebool = false;
	/**
	 * Doubles as the sound switch: effects and music play only while it is true.
	 */
	boolean musicbool = false;
	boolean soundmenubool = false;
	
	/**
	 * Set while an up or down control is held, and cleared by any release on the left half of the
	 * view; update scrolls vertically while they are set.
	 */
	boolean touchUp = false;
	boolean touchDown = false;
	
	/**
	 * Stays true until the first game start; while it is true update runs only the splash and
	 * loading timers.
	 */
	boolean gamebool = true;
	boolean exitbool = false;
	
	/**
	 * Per-frame travel of raptor shots and enemy torpedoes (3) and of air rockets (4), applied
	 * along each shot's heading.
	 */
	private float mSpeed = 3f;
	private float mSpeed2 = 4f;
	
	/**
	 * Heading in radians of each shot slot, fixed at launch; the cannonAngle fields are scratch
	 * degrees.
	 */
	private float[] radians = new float[10];
	float cannonAngle = 0;
	private float[] radians2 = new float[10];
	float cannonAngle2 = 0;
	private float[] radians3 = new float[10];
	float cannonAngle3 = 0;
	/**
	 * Scratch vector for aiming. Vector2.sub changes it in place, so its x and y are set again
	 * before every aim.
	 */
	Vector2 touchPos = new Vector2();
	/**
	 * Fuel clock: currentTime collects frame deltas, and each full countDuration of one second
	 * costs one fuel unit.
	 */
	float countDuration = 1f;
	float currentTime = 0f;
	
	/**
	 * Background tiles passed this level during play. More than 5, together with anchorlev at 0,
	 * completes the level.
	 */
	int scorefon;
	
	/**
	 * Builds the screen: loads saved settings, sets up camera, batch and input, then creates the
	 * sprite objects in Initialize before LoadContent fills them; LoadContent would fail on null
	 * sprites if the order were swapped.
	 */
	public MainMenuScreen(final GDX_Sea_Devil game) {
		this.game = game;
		
		instance = this;
		
		Settings.load(game.getFileIO());
		Settings.loadTrial(game.getFileIO());
		levels = Settings.level;
		// A stored level below 1 is raised to 1 and written back at once, so for example 0 becomes
		// level 1 in both memory and storage.
		if(levels < 1) {
			levels = 1;
			Settings.level = levels;
			Settings.save(game.getFileIO());
		}
		
		// Must be set before LoadContent, whose Reader call uses getMinMax and so rand.
		rand = new Random();

        input = new MyInputListener();

        SCREEN_HEIGHT = Gdx.graphics.getHeight();
        SCREEN_WIDTH = Gdx.graphics.getWidth();
		
		camera = new OrthographicCamera();
		// y-up orthographic view of the 800x480 world with the origin at the bottom left.
		camera.setToOrtho(false, width, height);
		batch = new SpriteBatch();
		
        // Touches and keys are collected by MyInputListener and read back through its fields in
        // Pressent and Back.
        Gdx.input.setInputProcessor(input);
        // Keeps the back key inside the game so that Back can handle it, instead of the system
        // closing the activity.
        Gdx.input.setCatchBackKey(true);
        
        Initialize();
        LoadContent();
	}
	
	/**
	 * Creates an empty object for every sprite field and fills each array to its declared length
	 * of 10, 2, 3 or 5, then generates font1.
	 */
	private void Initialize() {
		fpsCounter = new FPSCounter();
		
		subimg       = new SpriteTexture();
		knopki       = new SpriteTexture();
		knopkatorsubimg = new SpriteTexture();
		knopkarokimg = new SpriteTexture();
		knopkaoffrokimg = new SpriteTexture();
		neboimg      = new SpriteTexture();
		vragimg      = new SpriteTexture();
		shipimg      = new SpriteTexture();
		ship2img     = new SpriteTexture();
		goraimg      = new SpriteTexture();
		raptorimg    = new SpriteTexture();
		subendimg    = new SpriteTexture();
		vragendimg   = new SpriteTexture();
		shipendimg   = new SpriteTexture();
		ship2endimg  = new SpriteTexture();
		subrokimg    = new SpriteTexture();
		fuilimg      = new SpriteTexture();
		lifeimg      = new SpriteTexture();
		airimg       = new SpriteTexture();
		seamimg      = new SpriteTexture();
		loadingimg   = new SpriteTexture();
		pausesmall   = new SpriteTexture();
		pausehelp   = new SpriteTexture();
		anchorlevelimg = new SpriteTexture();
		
		dimrapter      = new AnimatedSprite();
		volna     		= new AnimatedSprite();
		puzsubimg        = new AnimatedSprite();
		puzsubvrimg        = new AnimatedSprite();
		raptorprimg        = new AnimatedSprite();
		bochkashipimg             = new AnimatedSprite();
		bochkaraptorimg             = new AnimatedSprite();
		
		exploimg            = new ExplogenSprite();
		exploraptorimg      = new ExplogenSprite();
		explosubimg         = new ExplogenSprite();
		explominaimg        = new ExplogenSprite();
		explovragimg        = new ExplogenSprite();
		exploshipimg        = new ExplogenSprite();
		explorapterrokimg   = new ExplogenSprite();
		
		for (int i = 0; i < 10; i++) {
			torpedaimg[i] = new SpriteTexture();
			torpedasub[i] = new SpriteTexture();
			minaimg[i]    = new SpriteTexture();
			ledimg[i]     = new SpriteTexture();
			stoneimg[i]   = new SpriteTexture();
			sprbool[i]    = false;
			
			snimg[i]        = new SpriteTexture();
			sprsnbool[i]    = false;
			torpedasubbool[i]    = false;
			
			radians[i]   = 0;
			radians2[i]  = 0;
			radians3[i]  = 0;
		}
		for (int i = 0; i < 2; i++) {
			fonimg[i]         = new SpriteTexture();
			fonup[i]         = new SpriteTexture();
			cloudimg[i]       = new SpriteTexture();
			puzbigimg[i]         = new AnimatedSprite();
			puzsmallimg[i]         = new AnimatedSprite();
			airrocketimg[i]       = new SpriteTexture();
			airrocketbool[i]   = false;
			
			vodopadimg[i]         = new AnimatedSprite();
			vodopadimg2[i]         = new AnimatedSprite();
		}
		for (int i = 0; i < 3; i++) {
			puzsubendimg[i]       = new AnimatedSprite();
			puzvragendimg[i]      = new AnimatedSprite();
		}
		for (int i = 0; i < 5; i++) {
			puzshipendimg[i]      = new AnimatedSprite();
			fireimg[i]        = new AnimatedSprite();
			anchorimg[i]        = new SpriteTexture();
		}

		// The generator is only needed to build the bitmap font: 30 px glyphs for FONT_CHARACTERS,
		// after which it is disposed.
		FreeTypeFontGenerator generator = new FreeTypeFontGenerator(Gdx.files.internal("Font/beastvs.TTF"));
		
		FreeTypeFontGenerator.FreeTypeFontParameter parameter = new FreeTypeFontGenerator.FreeTypeFontParameter();
		parameter.size = 30;
		parameter.characters = FONT_CHARACTERS;
		font1 = generator.generateFont(parameter);
		font1.setColor(Color.WHITE);
		
		generator.dispose();
		
	}
	
	/**
	 * Loads the atlases and cuts sprite regions from them, places the control overlays, prepares
	 * the saved level through Reader, and then creates the music and sound objects.
	 */
	private void LoadContent() { 
		barimg = new Texture(Gdx.files.internal("images/bar.png"));
		langmenu = new Texture(Gdx.files.internal("images/langmenu.png"));
		musicoffimg = new Texture(Gdx.files.internal("images/musicoff.png"));
		Level1 = new Texture(Gdx.files.internal("images/Level1.png"));
		Up1 = new Texture(Gdx.files.internal("images/up1.png"));
		Up2 = new Texture(Gdx.files.internal("images/up2.png"));

		// Both pause icons come from the same region of Level1: one in the corner of the play
		// scene, the other on the help screen.
		pausesmall.Load(Level1, 800, 510, 60, 60);
		pausesmall.sprPosition = new Vector2(736, 5);
		
		pausehelp.Load(Level1, 800, 510, 60, 60);
		pausehelp.sprPosition = new Vector2(80, 405);
		
		anchorlevelimg.Load(Level1, 800, 125, 98, 48);
		anchorlevelimg.sprPosition = new Vector2(695, 420);
		
		volna.Load("images/volna.png",        1, 16, 224, 140, 0.1f);
		seamimg.Load(Up2, 920, 0, 10, 480);
		
		subimg.Load(Level1, 800, 0, 98, 26);
		knopki.Load(Up2, 0, 345, 250, 200);
		knopkatorsubimg.Load(Level1, 800, 590, 96, 96);
		knopkarokimg.Load(Level1, 920, 590, 96, 96);
		knopkaoffrokimg.Load(Level1, 910, 480, 96, 96);
		neboimg.Load(Up1, 0, 76, 800, 240);
		vragimg.Load(Level1, 800, 30, 126, 20);
		puzsubimg.Load("images/puzsubimg.png",       1, 16, 22, 96, 0.07f);
		puzsubvrimg.Load("images/puzsubvrimg.png",       1, 16, 22, 96, 0.07f);
		
		
		raptorimg.Load(Level1, 800, 475, 50, 26);
		
		raptorprimg.Load("images/vint.png",     4, 1, 56, 12, 0.07f);
		bochkaraptorimg.Load("images/bochka.png",     16, 1, 160, 10, 0.07f);
		
		exploimg.Load("images/explogen.png",        11, 1, 144, 48, 0.09f);
		exploraptorimg.Load("images/explogen.png",  11, 1, 144, 48, 0.09f);
		explosubimg.Load("images/explogen.png",     11, 1, 144, 48, 0.09f);
		explovragimg.Load("images/explogen.png",    11, 1, 144, 48, 0.09f);
		explorapterrokimg.Load("images/exploship.png", 8, 2, 304, 76, 0.0625f);

		subendimg.Load(Level1, 800, 225, 90, 36);
		vragendimg.Load(Level1, 800, 180, 124, 30);
		subrokimg.Load(Level1, 970, 220, 10, 22);
		
		dimrapter.Load("images/dim5.png",               8, 2, 256, 64, 0.07f);
		
		shipimg.Load(Level1, 800, 420, 168, 40);
		
		bochkashipimg.Load("images/bochka2.png",     8, 1, 80, 10, 0.07f);
		shipendimg.Load(Level1, 800, 270, 168, 40);
		exploshipimg.Load("images/exploship.png",    8, 2, 304, 76, 0.0625f);
		
		fuilimg.Load(Level1, 940, 170, 20, 28);
		lifeimg.Load(Level1, 980, 170, 40, 40);
		
		for (int i = 0; i < 5; i++) {
			puzshipendimg[i].Load("images/puzsubend.png", 16, 1, 96, 22, 0.07f);
			anchorimg[i].Load(Level1, 990, 0, 30, 38);
		}
		for (int i = 0; i < 10; i++) {
			torpedaimg[i].Load(Level1, 1000, 240, 20, 10);
			torpedasub[i].Load(Level1, 1000, 220, 20, 10);
			snimg[i].Load(Level1,         950,   220,  6,  6);
		}
		for (int i = 0; i < 2; i++) {
			puzbigimg[i].Load("images/puzimg.png",     16, 1, 224, 48, 0.07f);
			puzsmallimg[i].Load("images/puzsmallimg.png",     16, 1, 112, 24, 0.07f);
			cloudimg[i].Load(Level1, 800, 55, 218, 70);
		}
		for (int i = 0; i < 3; i++) {
			puzsubendimg[i].Load("images/puzsubend.png",       16, 1, 96, 22, 0.07f);
			puzvragendimg[i].Load("images/puzsubend.png",       16, 1, 96, 22, 0.07f);
		}
		// Fixed spots of the on-screen controls; the two rocket icons overlap so only one is drawn
		// at a time.
		knopki.sprPosition       = new Vector2(0, 280);
		knopkatorsubimg.sprPosition = new Vector2(600, 375);
		knopkarokimg.sprPosition = new Vector2(700, 320);
		knopkaoffrokimg.sprPosition = new Vector2(700, 320);
		
		// Reader calls ImageLevel for the saved level and then sets every start position, so the
		// play scene is ready before the first loading screen.
		Reader();

		gamestartsound    = Gdx.audio.newMusic(Gdx.files.internal("music/MallofDuty.ogg"));
		// The play music loops at 60% volume; menusound is left at its defaults.
		gamestartsound.setLooping(true);
		gamestartsound.setVolume(0.6f);

		menusound    = Gdx.audio.newMusic(Gdx.files.internal("music/Heroic.ogg"));
		
		gemsound        = Gdx.audio.newSound(Gdx.files.internal("music/Gem.ogg"));
		buttonsound     = Gdx.audio.newSound(Gdx.files.internal("music/Button.ogg"));
		explosound      = Gdx.audio.newSound(Gdx.files.internal("music/Exploding.ogg"));
		torpedasound    = Gdx.audio.newSound(Gdx.files.internal("music/Torpeda.ogg"));
		raketasound     = Gdx.audio.newSound(Gdx.files.internal("music/Raketa.ogg"));
		glassessound     = Gdx.audio.newSound(Gdx.files.internal("music/Glasses.ogg"));
		desksound     = Gdx.audio.newSound(Gdx.files.internal("music/Desk.ogg"));
	}
	
	public boolean voznag = false;
	
	/**
	 * Reads voznag from AndroidLauncher, releases the previous level texture, and loads the
	 * current level's background tiles, upper strips and hazards. The anchor quota is 5 times the
	 * level plus 5, so level 3 needs 20, but it is set only when voznag is false.
	 */
	public void ImageLevel() {
		voznag = AndroidLauncher.getInstance().voznagrazhdenie;
		// Frees the old per-level texture before a new one is assigned, so each change of level
		// keeps only one Levelall loaded.
		if(Levelall != null) { Levelall.dispose(); }
		
		if(levels == 1) {
			fonimg[0].Load(Level1, 0, 0, 800, 480);
			fonimg[1].Load(Level1, 0, 480, 800, 480);
			goraimg.Load(Up1, 0, 0, 502, 76);
			
			// With voznag true the current anchorlev is carried over instead of reset.
			if(voznag == false) { anchorlev = 10; }
		}
		if(levels == 2) {
			Levelall = new Texture(Gdx.files.internal("images/Level2.png"));
			fonimg[0].Load(Levelall, 0, 0, 800, 480);
			fonimg[1].Load(Levelall, 0, 480, 800, 480);
			for (int i = 0; i < 2; i++) {
				fonup[i].Load(Up1, 0, 320, 800, 118);
			}
			if(voznag == false) { anchorlev = 15; }
		}
		if(levels == 3) {
			Levelall = new Texture(Gdx.files.internal("images/Level3.png"));
			// Levels with the aircraft load its region here; the plane, its rockets and the mines
			// are then updated only on these levels.
			airimg.Load(Level1, 915, 0, 50, 20);
			fonimg[0].Load(Levelall, 0, 0, 800, 480);
			fonimg[1].Load(Levelall, 0, 480, 800, 480);
			explominaimg.Load("images/explogen.png",        11, 1, 144, 48, 0.09f);
			for (int i = 0; i < 2; i++) {
				fonup[i].Load(Up1, 0, 440, 800, 86);
				airrocketimg[i].Load(Level1, 1000, 240, 20, 10);
			}
			for (int i = 0; i < 10; i++) {
				minaimg[i].Load(Level1, 940, 130, 30, 28);
			}
			
			if(voznag == false) { anchorlev = 20; }
		}
		if(levels == 4) {
			Levelall = new Texture(Gdx.files.internal("images/Level4.png"));
			airimg.Load(Level1, 915, 0, 50, 20);
			fonimg[0].Load(Levelall, 0, 0, 800, 480);
			fonimg[1].Load(Levelall, 0, 480, 800, 480);
			
			ship2img.Load(Level1, 800, 370, 168, 40);
			ship2endimg.Load(Level1, 800, 320, 162, 40);
			explominaimg.Load("images/explogen.png",        11, 1, 144, 48, 0.09f);
			
			for (int i = 0; i < 2; i++) {
				fonup[i].Load(Up1, 0, 530, 800, 240);
				airrocketimg[i].Load(Level1, 1000, 240, 20, 10);
			}
			for (int i = 0; i < 10; i++) {
				// From here on minaimg[i] and ledimg[i] are the same object, so later Load calls
				// through minaimg reach the ledimg object.
				ledimg[i].Load(Level1, 980, 130, 30, 28);
				minaimg[i] = ledimg[i];
			}
			
			// shipimg and shipendimg now share the ship2 objects; none of the other branches
			// assigns these fields back.
			shipimg = ship2img;
			shipendimg = ship2endimg;
			
			if(voznag == false) { anchorlev = 25; }
		}
		if(levels == 5) {
			Levelall = new Texture(Gdx.files.internal("images/Level5.png"));
			airimg.Load(Level1, 915, 0, 50, 20);
			fonimg[0].Load(Levelall, 0, 0, 800, 480);
			fonimg[1].Load(Levelall, 0, 480, 800, 480);
			
			ship2img.Load(Level1, 800, 370, 168, 40);
			ship2endimg.Load(Level1, 800, 320, 162, 40);
			explominaimg.Load("images/explogen.png",        11, 1, 144, 48, 0.09f);
			
			for (int i = 0; i < 2; i++) {
				fonup[i].Load(Up1, 0, 775, 800, 98);
				airrocketimg[i].Load(Level1, 1000, 240, 20, 10);
			}
			for (int i = 0; i < 10; i++) {
				minaimg[i].Load(Level1, 940, 130, 30, 28);
			}
			
			shipimg = ship2img;
			shipendimg = ship2endimg;
			
			if(voznag == false) { anchorlev = 30; }
		}
		if(levels == 6) {
			Levelall = new Texture(Gdx.files.internal("images/Level6.png"));
			fonimg[0].Load(Levelall, 0, 0, 800, 480);
			fonimg[1].Load(Levelall, 0, 480, 800, 480);
			
			ship2img.Load(Level1, 800, 370, 168, 40);
			ship2endimg.Load(Level1, 800, 320, 162, 40);
			explominaimg.Load("images/explogen.png",        11, 1, 144, 48, 0.09f);

			for (int i = 0; i < 2; i++) {
				fonup[i].Load(Up2, 0, 0, 800, 240);
			}
			
			for (int i = 0; i < 10; i++) {
				// Same aliasing as on level 4: minaimg[i] becomes the stoneimg[i] object, so mines
				// on this level use the stone region.
				stoneimg[i].Load(Level1, 905, 130, 30, 28);
				minaimg[i] = stoneimg[i];
			}
			
			shipimg = ship2img;
			shipendimg = ship2endimg;
			
			if(voznag == false) { anchorlev = 35; }
		}
		if(levels == 7) {
			Levelall = new Texture(Gdx.files.internal("images/Level7.png"));
			airimg.Load(Level1, 915, 0, 50, 20);
			fonimg[0].Load(Levelall, 0, 0, 800, 480);
			fonimg[1].Load(Levelall, 0, 480, 800, 480);
			explominaimg.Load("images/explogen.png",       11,     1,   144,  48, 0.09f);
			// Five flame animations; update places them on fonup every frame on levels 7 and 8.
			for (int i = 0; i < 5; i++) {
				fireimg[i].Load("images/fire.png",                 8,  2,  256, 64, 0.0625f);
			}
			for (int i = 0; i < 2; i++) {
				fonup[i].Load(Up2, 0, 240, 800, 102);
				airrocketimg[i].Load(Level1, 1000, 240, 20, 10);
			}
			for (int i = 0; i < 10; i++) {
				minaimg[i].Load(Level1, 940, 130, 30, 28);
			}
			if(voznag == false) { anchorlev = 40; }
		}
		if(levels == 8) {
			Levelall = new Texture(Gdx.files.internal("images/Level8.png"));
			airimg.Load(Level1, 915, 0, 50, 20);
			fonimg[0].Load(Levelall, 0, 0, 800, 480);
			fonimg[1].Load(Levelall, 0, 480, 800, 480);
			explominaimg.Load("images/explogen.png",       11,     1,   144,  48, 0.09f);
			for (int i = 0; i < 5; i++) {
				fireimg[i].Load("images/fire.png",                 8,  2,  256, 64, 0.0625f);
			}
			for (int i = 0; i < 2; i++) {
				fonup[i].Load(Up1, 0, 880, 800, 114);
				airrocketimg[i].Load(Level1, 1000, 240, 20, 10);
				
				vodopadimg[i].Load("images/vodopad.png",         15, 1, 64, 13, 0.07f);
				vodopadimg2[i].Load("images/vodopad2.png",         15, 1, 64, 13, 0.07f);
			}
			for (int i = 0; i < 10; i++) {
				minaimg[i].Load(Level1, 940, 130, 30, 28);
			}
			
			if(voznag == false) { anchorlev = 45; }
		}
	}
	
	/**
	 * Loads the language-specific panels, with rubool choosing between the two file sets. It runs
	 * from the language prompt before the sound prompt, whose image it loads.
	 */
	public void Image() {
		if(rubool) {
			splashimg = new Texture(Gdx.files.internal("images/splash_ru.png"));
			menuimg = new Texture(Gdx.files.internal("images/menuru.png"));
			loading2img = new Texture(Gdx.files.internal("images/loadingimg.png"));
			loadingimg.Load(Up2, 545, 350, 300, 60);
			// Centres the label: (800/2 - 300/2, 480/2 - 60/2) places the 300x60 region at (250,
			// 210).
			loadingimg.sprPosition = new Vector2(width / 2 - loadingimg.getWidth() / 2, height / 2 - loadingimg.getHeight() / 2);
			aboutimg = new Texture(Gdx.files.internal("images/aboutru.png"));
			helpimg   = new Texture(Gdx.files.internal("images/helpru.png"));
			levelendimg = new Texture(Gdx.files.internal("images/levelendruimg.png"));
			pauseimg = new Texture(Gdx.files.internal("images/pauseru.png"));
			levelonimg = new Texture(Gdx.files.internal("images/levelonru.png"));
			
			gameoverimg = new Texture(Gdx.files.internal("images/gameoverru.png"));
			newgameimg = new Texture(Gdx.files.internal("images/newgameru.png"));
			soundmenuimg = new Texture(Gdx.files.internal("images/soundmenuru.png"));
			exitimg = new Texture(Gdx.files.internal("images/exitru.png"));
		}
		else {
			splashimg = new Texture(Gdx.files.internal("images/splash_en.png"));
			menuimg = new Texture(Gdx.files.internal("images/menuen.png"));
			loadingimg.Load(Up2, 255, 350, 286, 60);
			loadingimg.sprPosition = new Vector2(width / 2 - loadingimg.getWidth() / 2, height / 2 - loadingimg.getHeight() / 2);
			loading2img = new Texture(Gdx.files.internal("images/loadingimg.png"));
			aboutimg = new Texture(Gdx.files.internal("images/abouten.png"));
			helpimg   = new Texture(Gdx.files.internal("images/helpen.png"));
			levelendimg = new Texture(Gdx.files.internal("images/levelendenimg.png"));
			pauseimg = new Texture(Gdx.files.internal("images/pauseen.png"));
			levelonimg = new Texture(Gdx.files.internal("images/levelonen.png"));
			
			gameoverimg = new Texture(Gdx.files.internal("images/gameoveren.png"));
			newgameimg = new Texture(Gdx.files.internal("images/newgameen.png"));
			soundmenuimg = new Texture(Gdx.files.internal("images/soundmenuen.png"));
			exitimg = new Texture(Gdx.files.internal("images/exiten.png"));
		}
	}
	
	/**
	 * Puts a level into its starting state: loads its images, sets every sprite's start spot or
	 * parks it off-screen, and resets health, fuel and the play flags. Every new game, restart and
	 * next level runs it before the loading screen.
	 */
	public void Reader() {
		ImageLevel();
		
		// The rocket starts at (-1000,-1000), while update and Collisions park it at (1000,1000)
		// or (-1000,-1000).
		subrokimg.sprPosition = new Vector2(-1000, -1000);
		
		fonimg[0].sprPosition = new Vector2(0, 0);
		// The second tile starts right after the first, at x 800, so together they cover 0 to
		// 1600.
		fonimg[1].sprPosition = new Vector2(width, 0);
		seamimg.sprPosition      = new Vector2(fonimg[0].sprPosition.x - 3, fonimg[0].sprPosition.y);
		subimg.sprPosition = new Vector2(10, 240);
		vragimg.sprPosition   = new Vector2(1300, 300);

		subendimg.sprPosition   = new Vector2(1300, 1300);
		vragendimg.sprPosition   = new Vector2(1300, 1300);
		// Aircraft starts off the right edge at a random x from 800 to 1600.
		airimg.sprPosition   = new Vector2(getMinMax(width, width * 2), 35);

		shipendimg.sprPosition   = new Vector2(1300, 1300);
		ship2endimg.sprPosition  = new Vector2(1300, 1300);
		goraimg.sprPosition      = new Vector2(fonimg[1].sprPosition.x + 50, fonimg[1].sprPosition.y - 85);
		puzsubimg.sprPosition   = new Vector2(subimg.sprPosition.x - 42, subimg.sprPosition.y + 15);
		puzsubvrimg.sprPosition   = new Vector2(vragimg.sprPosition.x + 120, vragimg.sprPosition.y + 5);
		puzbigimg[0].sprPosition   = new Vector2(fonimg[0].sprPosition.x + 265, fonimg[0].sprPosition.y + 250);
		puzbigimg[1].sprPosition   = new Vector2(fonimg[1].sprPosition.x + 265, fonimg[1].sprPosition.y + 250);
		
		puzsmallimg[0].sprPosition   = new Vector2(fonimg[0].sprPosition.x + 670, fonimg[0].sprPosition.y + 290);
		puzsmallimg[1].sprPosition   = new Vector2(fonimg[1].sprPosition.x + 670, fonimg[1].sprPosition.y + 290);
		// Both passes use fonimg y values, which are both 0 here, so volna ends at y -10 and
		// neboimg at -240.
		for (int i = 0; i < 2; i++) {
			volna.sprPosition      = new Vector2(0, fonimg[i].sprPosition.y - 10);
			neboimg.sprPosition      = new Vector2(0, fonimg[i].sprPosition.y - 240);
			
			airrocketimg[i].sprPosition      = new Vector2(1000, 1000);
		}
		for (int i = 0; i < 10; i++) {
			torpedaimg[i].sprPosition      = new Vector2(1000, 1000);
			torpedasub[i].sprPosition      = new Vector2(1000, 1000);
			
			snimg[i].sprPosition         = new Vector2(1000, 1000);
			
			// Mines exist only above level 2. They are spread at random x 800..1600 and y 50..400
			// above the background, while on levels 1 and 2 they are parked at (1500,1500).
			if(levels > 2) {
				minaimg[i].sprPosition      = new Vector2(getMinMax(width, width * 2), getMinMax((int)fonimg[0].sprPosition.y + 50, (int)fonimg[0].sprPosition.y + 400));
			}
			else {
				minaimg[i].sprPosition      = new Vector2(1500, 1500);
			}
		}
		for (int i = 0; i < 3; i++) {
			puzsubendimg[i].sprPosition      = new Vector2(1300, 1300);
			puzvragendimg[i].sprPosition      = new Vector2(1300, 1300);
		}
		for (int i = 0; i < 5; i++) {
			puzshipendimg[i].sprPosition      = new Vector2(1300, 1300);
			anchorimg[i].sprPosition      = new Vector2(getMinMax(width, width * 2), getMinMax((int)fonimg[0].sprPosition.y + 50, (int)fonimg[0].sprPosition.y + 400));
		}
		// Ships start off-screen at x 1500, 12 below the wave; update then keeps shipimg 6 below
		// it.
		shipimg.sprPosition      = new Vector2(1500, volna.sprPosition.y - 12);
		ship2img.sprPosition     = new Vector2(1500, volna.sprPosition.y - 12);
		cloudimg[0].sprPosition = new Vector2(95, neboimg.sprPosition.y);
		cloudimg[1].sprPosition = new Vector2(470, neboimg.sprPosition.y + 35);
		// Raptor starts at random x 1500 to 2000, so it arrives some frames after play begins.
		raptorimg.sprPosition    = new Vector2(getMinMax(1500, 2000), neboimg.sprPosition.y + 120);
		raptorprimg.sprPosition  = new Vector2(raptorimg.sprPosition.x - 5, raptorimg.sprPosition.y - 5);
		bochkashipimg.sprPosition       = new Vector2(1000, 1000);
		bochkaraptorimg.sprPosition       = new Vector2(1000, 1000);
		exploimg.sprPosition           = new Vector2(1100, 1100);
		exploraptorimg.sprPosition     = new Vector2(1100, 1100);
		explosubimg.sprPosition        = new Vector2(1100, 1100);
		explovragimg.sprPosition       = new Vector2(1100, 1100);
		exploshipimg.sprPosition       = new Vector2(1100, 1100);
		explorapterrokimg.sprPosition  = new Vector2(1100, 1100);
		explominaimg.sprPosition       = new Vector2(1100, 1100);
		dimrapter.sprPosition          = new Vector2(1100, 1100);
		fuilimg.sprPosition            = new Vector2(1100, 1100);
		lifeimg.sprPosition            = new Vector2(1100, 1100);
		speed = 0;
		speedend = 0;
		life = 100;
		toplivisub = 100;
		// With voznag true the tile count is kept, matching the kept anchor count in ImageLevel.
		if(voznag == false) { scorefon = 0;  }
		timeendlevel = 0;
		gameoverbool = false;
		levelonbool = false;
		bochkashipbool = false;
		bochkaraptorbool = false;
		subendbool = false;
		vragendbool = false;
		shipendbool = false;
		subrokbool = false;
		raptervzriv = false;
		lifebool = false;
		newgamebool = false;
		gameendbool = false;
		for (int i = 0; i < 10; i++) {
			sprbool[i] = false;
			
			sprsnbool[i] = false;
			torpedasubbool[i] = false;
		}
		for (int i = 0; i < 2; i++) {
			airrocketbool[i] = false;
		}
		fuilbool = false;
		pausebool = false;
		timelevelbool = false;
	}
	
	// Random integer in [min, max]
	private static int getMinMax(int min, int max) {
		// Example: min 800 and max 1600 give nextDouble times 801, in [0, 801), truncated to
		// 0..800, so results span 800..1600 with both ends possible.
		return min + (int)(rand.nextDouble() * (max - min + 1));
	}

	/**
	 * One simulation step per frame: the splash and loading timers, then, once play has begun,
	 * death and level-complete checks, fuel, vertical and horizontal scrolling, enemy spawns and
	 * shots, wreck drift, and finally Collisions. All movement is in whole pixels per frame, so
	 * speed depends on frame rate; only the fuel clock uses delta time.
	 */
	public void update() {
		if(splashbool) {
			// Pre-increment makes the splash last 101 frames; its texture is disposed because
			// Image, which loads it, runs only from the language prompt.
			if(++splashTimer > 100) {
				menubool = true;
				splashbool = false;
				splashimg.dispose();
				if(musicbool) { menusound.play(); }
				splashTimer = 0;
			}
		}
		if(loadingbool) {
			// After 101 frames of loading the play scene starts, with the play music if sound is
			// on.
			if(++loadingTimer > 100) {
				if(musicbool) { gamestartsound.play(); }
				gamestartbool = true;
				loadingbool = false;
				loadingTimer = 0;
			}
		}
		// Any game start in Pressent clears gamebool, and nothing here sets it back, so the
		// simulation keeps running behind the menu afterwards.
		if(!gamebool) {
			// Death needs both life at or below 0 and lifebool, which the damage code sets. It
			// explodes the sub, leaves a wreck at its spot with three trail sprites, moves the sub
			// away, stops play and starts the 41-frame delay before game over.
			if(life <= 0 && lifebool == true) {
				life = 0;
				explosubimg.sprPosition = new Vector2(subimg.sprPosition.x + 9, subimg.sprPosition.y - 27);
				if(explosubimg.explobool == false) { explosubimg.explobool = true; }

				subendimg.sprPosition   = new Vector2(subimg.sprPosition.x, subimg.sprPosition.y);
				puzsubendimg[0].sprPosition   = new Vector2(subendimg.sprPosition.x + 15, subendimg.sprPosition.y - 26);
				puzsubendimg[1].sprPosition   = new Vector2(subendimg.sprPosition.x + 38, subendimg.sprPosition.y - 18);
				puzsubendimg[2].sprPosition   = new Vector2(subendimg.sprPosition.x + 68, subendimg.sprPosition.y - 26);
				subendbool = true;
				
				subimg.sprPosition = new Vector2(1000, -1000);
				
				gamestartbool = false;
				if(touchUp == true) { touchUp = false; }
				if(touchDown == true) { touchDown = false; }
				if(timelevelbool == false) { timelevelbool = true; }
				lifebool = false;
			}
			// Level complete: more than 5 tiles passed during play and no anchors left. Levels 1
			// to 7 show the next-level panel and level 8 the end panel; speed 0 stops the world.
			if(scorefon>5 && gamestartbool == true && anchorlev<=0) {
				if (levels < 8) { 
					gamestartbool = false;
					levelonbool = true;
					if(touchUp == true) { touchUp = false; }
					if(touchDown == true) { touchDown = false; }
				} else {
					gamestartbool = false;
					gameendbool = true;
					if(touchUp == true) { touchUp = false; }
					if(touchDown == true) { touchDown = false; }
				}
				speed = 0;
			}
			// 41 frames after death timelevelbool raises the game-over panel.
			if(timelevelbool) {
				if(++timeendlevel > 40) {
					gameoverbool = true;
					timeendlevel = 0;
					timelevelbool = false;
				}
			}
			// Fuel clock: leftover time is kept by subtracting one second, so for example 1.02 s
			// leaves 0.02 s toward the next unit. The warning plays for each tick that leaves fuel
			// from 1 to 15.
			if(gamestartbool) {
				currentTime += Gdx.graphics.getDeltaTime();
				if (currentTime >= countDuration) {
					toplivisub--;
					if(pausebool == false) { if(toplivisub > 0 && toplivisub < 16) { if(musicbool) { desksound.play(); } } }
					currentTime -= countDuration;
				}
			}
			// Empty fuel: control stops, the sub's y grows by 2 each frame, and after more than 40
			// frames the game-over panel appears; fuel is held at 0.
			if (toplivisub <= 0) {
				if(touchUp == true) { touchUp = false; }
				if(touchDown == true) { touchDown = false; }
				subimg.sprPosition.y += 2;
				gamestartbool = false;
				timeendlevel++;
				if(timeendlevel > 40) {
					gameoverbool = true;
					timeendlevel = 0;
				}
				toplivisub = 0;
			}
			// Vertical scrolling and the hazard drift below run only while no menu, help, about,
			// splash or loading screen is up, and the scroll itself only when no panel is open
			// either.
			if(splashbool == false && menubool == false && loadingbool == false && aboutbool == false && helpbool == false && soundmenubool == false) {
				if(pausebool == false && gameoverbool == false && gameendbool == false && levelonbool == false) {
					// While held, and while fonimg[0].y is strictly between 0 and 240, every world
					// object gets +1 on y so it stays fixed against the moving background.
					if(touchUp == true) {
						if(fonimg[0].sprPosition.y > 0 && fonimg[0].sprPosition.y < 240) {
							fuilimg.sprPosition.y     += 1;
							lifeimg.sprPosition.y     += 1;
							for (int i = 0; i < 10; i++) {
								torpedaimg[i].sprPosition.y += 1;
								
								torpedasub[i].sprPosition.y  += 1;
								
								minaimg[i].sprPosition.y    += 1;
								
								snimg[i].sprPosition.y         += 1;
							}
							if(explominaimg.explobool == true)      { explominaimg.sprPosition.y      += 1; }
							if(exploshipimg.explobool == true)      { exploshipimg.sprPosition.y      += 1; }
							for (int i = 0; i < 5; i++) {
								anchorimg[i].sprPosition.y        += 1;
							}
							if(vragendbool == true)      { 
								vragendimg.sprPosition.y      += 1; 
								for (int i = 0; i < 3; i++) {
									puzvragendimg[i].sprPosition.y      += 1; 
								}
							}
							if(shipendbool == true)      {  
								shipendimg.sprPosition.y      += 1;
								for (int i = 0; i < 5; i++) {
									puzshipendimg[i].sprPosition.y      += 1; 
								}
							}
						}
						// The tiles gain 1 a frame only while the sub's y is at most 240, and are
						// capped at 240.
						for (int i = 0; i < 2; i++) {
							if (subimg.sprPosition.y <= 240) { 
								fonimg[i].sprPosition.y += 1; 
							}
							if (fonimg[i].sprPosition.y > 240) { 
								fonimg[i].sprPosition.y = 240; 
							}
						}
						
						if(fonimg[0].sprPosition.y < 240 && fonimg[0].sprPosition.y > 0) { vragimg.sprPosition.y += 1; }
						// Once the background sits at 0 the sub moves itself, 1 a frame, until its
						// y equals volna.y+10; with the background at 0 that target is 0, which
						// the whole-pixel steps hit exactly.
						if (subimg.sprPosition.y != volna.sprPosition.y + 10 && fonimg[0].sprPosition.y == 0) { subimg.sprPosition.y -= 1; }
						
						if(fonimg[0].sprPosition.y > 0) {
							explosubimg.sprPosition.y   += 1;
							exploimg.sprPosition.y      += 1;
							exploraptorimg.sprPosition.y+= 1;
							bochkashipimg.sprPosition.y      += 1;
							bochkaraptorimg.sprPosition.y      += 1;
						}

						// The wave and the sky are tied to the first tile: 10 below it and one sky
						// height below it.
						volna.sprPosition.y    = fonimg[0].sprPosition.y - 10;
						neboimg.sprPosition.y    = fonimg[0].sprPosition.y - neboimg.getHeight();
					}
					// Mirror of the up control. The world loses 1 on y while the background is
					// above 0, the tiles stop at 0, and then the sub gains 1 a frame until it
					// reaches fonimg[0].y+400.
					if(touchDown == true) {
						if(fonimg[0].sprPosition.y > 0) {
							fuilimg.sprPosition.y     -= 1;
							lifeimg.sprPosition.y     -= 1;
							for (int i = 0; i < torpedaimg.length; i++) {
								torpedaimg[i].sprPosition.y -= 1;
								
								torpedasub[i].sprPosition.y  -= 1;
								
								minaimg[i].sprPosition.y    -= 1;
								
								snimg[i].sprPosition.y         -= 1;
							}
							if(explominaimg.explobool == true)      { explominaimg.sprPosition.y      -= 1; }
							if(exploshipimg.explobool == true)      { exploshipimg.sprPosition.y      -= 1; }
							for (int i = 0; i < 5; i++) {
								anchorimg[i].sprPosition.y        -= 1;
							}
							if(vragendbool == true)      { 
								vragendimg.sprPosition.y      -= 1; 
								for (int i = 0; i < 3; i++) {
									puzvragendimg[i].sprPosition.y      -= 1; 
								}
							}
							if(shipendbool == true)      {  
								shipendimg.sprPosition.y      -= 1; 
								for (int i = 0; i < 5; i++) {
									puzshipendimg[i].sprPosition.y      -= 1; 
								}
							}
						}
						
						for (int i = 0; i < 2; i++) {
							fonimg[i].sprPosition.y -= 1;
							if( fonimg[i].sprPosition.y < 0 ) { fonimg[i].sprPosition.y = 0; }
						}
						if(fonimg[0].sprPosition.y > 0) { 
							vragimg.sprPosition.y      -= 1;
							
							explosubimg.sprPosition.y   -= 1;
							exploimg.sprPosition.y      -= 1;
							exploraptorimg.sprPosition.y-= 1;
							bochkashipimg.sprPosition.y      -= 1;
							bochkaraptorimg.sprPosition.y      -= 1;
						}
						
						if (fonimg[0].sprPosition.y == 0 && subimg.sprPosition.y != fonimg[0].sprPosition.y + 400) { 
							subimg.sprPosition.y += 1; 
						}
						
						volna.sprPosition.y    = fonimg[0].sprPosition.y - 10;
						neboimg.sprPosition.y    = fonimg[0].sprPosition.y - neboimg.getHeight();
					}
				}
				// Anchors drift 1 px against the scroll direction and stand still at speed 0. Once
				// fully past the left edge they reappear at random x 800..1600 and y 50..400 above
				// the background.
				for (int i = 0; i < 5; i++) {
					if(speed > 0) { anchorimg[i].sprPosition.x -= 1; }
					if(speed < 0) { anchorimg[i].sprPosition.x += 1; }
					
					if(anchorimg[i].sprPosition.x < -anchorimg[i].getWidth()) {
						anchorimg[i].sprPosition = new Vector2(getMinMax(width, width * 2),  getMinMax((int)fonimg[0].sprPosition.y + 50, (int)fonimg[0].sprPosition.y + 400));
					}
				}
				// On levels 2 to 6 the upper strip sits exactly its own height below each tile; on
				// levels 7 and 8 it sits a fixed 110 below.
				if(levels == 2) {
					fonup[0].sprPosition    = new Vector2(fonimg[0].sprPosition.x, fonimg[0].sprPosition.y - fonup[0].getHeight());
					fonup[1].sprPosition    = new Vector2(fonimg[1].sprPosition.x, fonimg[1].sprPosition.y - fonup[1].getHeight());
				}
				
				if(levels == 3) {
					fonup[0].sprPosition    = new Vector2(fonimg[0].sprPosition.x, fonimg[0].sprPosition.y - fonup[0].getHeight());
					fonup[1].sprPosition    = new Vector2(fonimg[1].sprPosition.x, fonimg[1].sprPosition.y - fonup[1].getHeight());
					// Mines drift and respawn like anchors on levels 3 to 8. On levels 1 and 2
					// they stay parked at x 1500, so this code never runs for them.
					for (int i = 0; i < 10; i++) {
						if(speed > 0) { minaimg[i].sprPosition.x -= 1; }
						if(speed < 0) { minaimg[i].sprPosition.x += 1; }
						
						if(minaimg[i].sprPosition.x < -minaimg[i].getWidth()) {
							minaimg[i].sprPosition = new Vector2(getMinMax(width, width * 2),  getMinMax((int)fonimg[0].sprPosition.y + 50, (int)fonimg[0].sprPosition.y + 400));
						}
					}
				}
				if(levels == 4) {
					fonup[0].sprPosition    = new Vector2(fonimg[0].sprPosition.x, fonimg[0].sprPosition.y - fonup[0].getHeight());
					fonup[1].sprPosition    = new Vector2(fonimg[1].sprPosition.x, fonimg[1].sprPosition.y - fonup[1].getHeight());
					for (int i = 0; i < 10; i++) {
						if(speed > 0) { minaimg[i].sprPosition.x -= 1; }
						if(speed < 0) { minaimg[i].sprPosition.x += 1; }
						
						if(minaimg[i].sprPosition.x < -minaimg[i].getWidth()) {
							minaimg[i].sprPosition = new Vector2(getMinMax(width, width * 2),  getMinMax((int)fonimg[0].sprPosition.y + 50, (int)fonimg[0].sprPosition.y + 400));
						}
					}
				}
				if(levels == 5) {
					fonup[0].sprPosition    = new Vector2(fonimg[0].sprPosition.x, fonimg[0].sprPosition.y - fonup[0].getHeight());
					fonup[1].sprPosition    = new Vector2(fonimg[1].sprPosition.x, fonimg[1].sprPosition.y - fonup[1].getHeight());
					for (int i = 0; i < 10; i++) {
						if(speed > 0) { minaimg[i].sprPosition.x -= 1; }
						if(speed < 0) { minaimg[i].sprPosition.x += 1; }
						
						if(minaimg[i].sprPosition.x < -minaimg[i].getWidth()) {
							minaimg[i].sprPosition = new Vector2(getMinMax(width, width * 2),  getMinMax((int)fonimg[0].sprPosition.y + 50, (int)fonimg[0].sprPosition.y + 400));
						}
					}
				}
				if(levels == 6) {
					fonup[0].sprPosition    = new Vector2(fonimg[0].sprPosition.x, fonimg[0].sprPosition.y - fonup[0].getHeight());
					fonup[1].sprPosition    = new Vector2(fonimg[1].sprPosition.x, fonimg[1].sprPosition.y - fonup[1].getHeight());
					for (int i = 0; i < 10; i++) {
						if(speed > 0) { minaimg[i].sprPosition.x -= 1; }
						if(speed < 0) { minaimg[i].sprPosition.x += 1; }
						
						if(minaimg[i].sprPosition.x < -minaimg[i].getWidth()) {
							minaimg[i].sprPosition = new Vector2(getMinMax(width, width * 2),  getMinMax((int)fonimg[0].sprPosition.y + 50, (int)fonimg[0].sprPosition.y + 400));
						}
					}
				}
				
				if(levels == 7) {
					fonup[0].sprPosition    = new Vector2(fonimg[0].sprPosition.x, fonimg[0].sprPosition.y - 110);
					fonup[1].sprPosition    = new Vector2(fonimg[1].sprPosition.x, fonimg[1].sprPosition.y - 110);
					for (int i = 0; i < 10; i++) {
						if(speed > 0) { minaimg[i].sprPosition.x -= 1; }
						if(speed < 0) { minaimg[i].sprPosition.x += 1; }
						
						if(minaimg[i].sprPosition.x < -minaimg[i].getWidth()) {
							minaimg[i].sprPosition = new Vector2(getMinMax(width, width * 2),  getMinMax((int)fonimg[0].sprPosition.y + 50, (int)fonimg[0].sprPosition.y + 400));
						}
					}
					// Fire sprites keep fixed offsets from the two strips, so they scroll with the
					// background.
					fireimg[0].sprPosition   = new Vector2(fonup[0].sprPosition.x + 70, fonup[0].sprPosition.y - 20);
					fireimg[1].sprPosition   = new Vector2(fonup[0].sprPosition.x + 278, fonup[0].sprPosition.y - 26);
					fireimg[2].sprPosition   = new Vector2(fonup[0].sprPosition.x + 474, fonup[0].sprPosition.y - 6);
					fireimg[3].sprPosition   = new Vector2(fonup[1].sprPosition.x + 225, fonup[1].sprPosition.y + 5);
					fireimg[4].sprPosition   = new Vector2(fonup[1].sprPosition.x + 370, fonup[1].sprPosition.y - 2);
				}
				if(levels == 8) {
					fonup[0].sprPosition    = new Vector2(fonimg[0].sprPosition.x, fonimg[0].sprPosition.y - 110);
					fonup[1].sprPosition    = new Vector2(fonimg[1].sprPosition.x, fonimg[1].sprPosition.y - 110);
					vodopadimg[0].sprPosition  = new Vector2(fonup[0].sprPosition.x + 170, fonup[0].sprPosition.y + 7);
					vodopadimg[1].sprPosition  = new Vector2(fonup[1].sprPosition.x + 170, fonup[1].sprPosition.y + 7);
					vodopadimg2[0].sprPosition  = new Vector2(fonup[0].sprPosition.x + 570, fonup[0].sprPosition.y + 7);
					vodopadimg2[1].sprPosition  = new Vector2(fonup[1].sprPosition.x + 570, fonup[1].sprPosition.y + 7);
					for (int i = 0; i < 10; i++) {
						if(speed > 0) { minaimg[i].sprPosition.x -= 1; }
						if(speed < 0) { minaimg[i].sprPosition.x += 1; }
						
						if(minaimg[i].sprPosition.x < -minaimg[i].getWidth()) {
							minaimg[i].sprPosition = new Vector2(getMinMax(width, width * 2),  getMinMax((int)fonimg[0].sprPosition.y + 50, (int)fonimg[0].sprPosition.y + 400));
						}
					}
					fireimg[0].sprPosition   = new Vector2(fonup[0].sprPosition.x + 17, fonup[0].sprPosition.y + 13);
					fireimg[1].sprPosition   = new Vector2(fonup[0].sprPosition.x + 378, fonup[0].sprPosition.y + 7);
					fireimg[2].sprPosition   = new Vector2(fonup[0].sprPosition.x + 642, fonup[0].sprPosition.y - 2);
					fireimg[3].sprPosition   = new Vector2(fonup[1].sprPosition.x + 95, fonup[1].sprPosition.y - 3);
					fireimg[4].sprPosition   = new Vector2(fonup[1].sprPosition.x + 453, fonup[1].sprPosition.y + 7);
				}
			}
			
			// A dropped fuel can drifts with the scroll until it is fully off the left edge, then
			// returns to its parked spot, which frees the next drop.
			if(fuilbool){
				if(speed > 0) { fuilimg.sprPosition.x -= 1; }
				if(speed < 0) { fuilimg.sprPosition.x += 1; }
				
				if(fuilimg.sprPosition.x < -fuilimg.getWidth()) {
					fuilimg.sprPosition = new Vector2(1100, 1100);
					fuilbool = false;
				}
			}
			
			// A health pickup may appear only while life is below 80 and none is on screen: each
			// frame has a 1 in 100 chance, lifeRoll 10 out of 0..99.
			if(life2bool == false) {
				if(life < 80) {
					lifeRoll = rand.nextInt(100);
					if (lifeRoll == 10) {
						lifeimg.sprPosition = new Vector2(getMinMax(width, width * 2),  getMinMax((int)fonimg[0].sprPosition.y + 50, (int)fonimg[0].sprPosition.y + 400));
						life2bool = true;
						lifeRoll = 0;
					}
				}
			}
			
			if(life2bool){
				if(speed > 0) { lifeimg.sprPosition.x -= 1; }
				if(speed < 0) { lifeimg.sprPosition.x += 1; }
				
				if(lifeimg.sprPosition.x < -lifeimg.getWidth()) {
					lifeimg.sprPosition = new Vector2(1100, 1100);
					life2bool = false;
				}
			}
			
			// The propeller sprite follows the raptor at (-5,-5) every frame.
			raptorprimg.sprPosition = new Vector2(raptorimg.sprPosition.x - 5, raptorimg.sprPosition.y - 5);
			// The raptor's y is tied to the sky unless it has been shot down, in which case the
			// block further on drops it 2 a frame.
			if(raptervzriv == false) { raptorimg.sprPosition.y = neboimg.sprPosition.y + 120; }
			
			if(splashbool == false && menubool == false && loadingbool == false && aboutbool == false && helpbool == false && pausebool == false) {
				// The raptor flies left 4 px a frame while the sub moves forward and 3 px
				// otherwise, and holds still while paused or on a menu.
				if (speed > 0) { raptorimg.sprPosition.x -= 4; }
				if (speed <= 0) { raptorimg.sprPosition.x -= 3; }
			}
			
			// A raptor that has left on the left or fallen below the wave reappears at x
			// 1500..2000; its smoke is parked and the shot-down state cleared.
			if(raptorimg.sprPosition.x < -dimrapter.getWidth() || raptorimg.sprPosition.y > volna.sprPosition.y) {
				raptorimg.sprPosition.x = getMinMax(1500, 2000);
				dimrapter.sprPosition = new Vector2(1100, 1100);
				if (raptervzriv == true) { raptervzriv = false; }
			}
			
			// Raptor fire, about 1 in 25 frames. It needs the sub's y to equal the background's,
			// the raptor's x between 0 and 600, play running and a free slot. The shot starts at
			// the raptor centre with a heading toward the sub centre. The break also skips moving
			// the later slots for that frame.
			snRoll = rand.nextInt(25);
			for (int i = 0; i < 10; i++) {
				if (snRoll == 5 && !sprsnbool[i] && subimg.getY() == fonimg[0].getY() && raptorimg.getX() > 0 && raptorimg.getX() < 600 && gamestartbool) {
					touchPos.x = subimg.getX() + (subimg.getWidth() / 2);
					touchPos.y = subimg.getY() + (subimg.getHeight() / 2);
			    	// touchPos becomes sub centre minus raptor centre, and angle() turns it into
			    	// degrees from +x, 0 to 360; a target straight to the right gives 0, so the
			    	// shot moves +3 on x and 0 on y each frame.
			    	cannonAngle = touchPos.sub(new Vector2(raptorimg.getX() + (raptorimg.getWidth() / 2), raptorimg.getY() + (raptorimg.getHeight() / 2))).angle();
			    	radians[i] = cannonAngle * TO_RADIANS;
			    	snimg[i].sprPosition.set(new Vector2(raptorimg.getX() + (raptorimg.getWidth() / 2), raptorimg.getY() + (raptorimg.getHeight() / 2)));
			    	sprsnbool[i] = true;
			    	break;
				}
				else {
					if(sprsnbool[i]){
						snimg[i].sprPosition.x += mSpeed * Math.cos(radians[i]);
						snimg[i].sprPosition.y += mSpeed * Math.sin(radians[i]);
					}
					// A shot is freed once it leaves past either side, or its y passes the view
					// height or the wave's upper edge.
					if ((snimg[i].getX() < -snimg[i].getWidth()) || snimg[i].getX() > width + snimg[i].getWidth() || snimg[i].getY() > height || snimg[i].getY() > volna.sprPosition.y + volna.getHeight()) {
						snimg[i].sprPosition = new Vector2(1000, 1000);
						sprsnbool[i] = false;
					}
				}
			}
			// A raptor drop can start only when the previous one is parked (x exactly 1000), the
			// raptor is in x 0..600, the sub is beyond the wave and play is on; then each frame
			// has a 1 in 100 chance.
			if(bochkaraptorimg.sprPosition.x == 1000 && raptorimg.sprPosition.x > 0 && raptorimg.sprPosition.x < 600 && bochkaraptorbool == false && subimg.sprPosition.y > volna.sprPosition.y + volna.getHeight() && gamestartbool){
				if(rand.nextInt(100) == 5) { 
					bochkaraptorimg.sprPosition = new Vector2(raptorimg.sprPosition.x, raptorimg.sprPosition.y);
					bochkaraptorbool = true;
				}
			}
			// Drops move 2 on y a frame and drift with the scroll. Within 50 of the sub's y, with
			// the sub more than 50 from the background, each frame has a 1 in 50 chance to burst;
			// otherwise a drop that has passed the sub by 50 bursts at once.
			if(bochkaraptorbool) {
				bochkaraptorimg.sprPosition.y += 2;
				if(speed > 0) { bochkaraptorimg.sprPosition.x -= 1; }
				if(speed < 0) { bochkaraptorimg.sprPosition.x += 1; }
				
				if(bochkaraptorimg.sprPosition.y > subimg.sprPosition.y - 50 && bochkaraptorimg.sprPosition.y < subimg.sprPosition.y + 50 && subimg.sprPosition.y > fonimg[0].sprPosition.y + 50) {
					raptorBombRoll = rand.nextInt(50);
					if(raptorBombRoll == 10) {
						if(musicbool && gamestartbool) { explosound.play(); }
						exploraptorimg.sprPosition = new Vector2(bochkaraptorimg.sprPosition.x- 30, bochkaraptorimg.sprPosition.y - 30);
						if(exploraptorimg.explobool == false) { exploraptorimg.explobool = true; }
						bochkaraptorimg.sprPosition = new Vector2(1000, 1000);
						bochkaraptorbool = false;
					}
				}
				else {
					if(bochkaraptorimg.sprPosition.y > subimg.sprPosition.y + 50) {
						if(musicbool && gamestartbool) { explosound.play(); }
						exploraptorimg.sprPosition = new Vector2(bochkaraptorimg.sprPosition.x- 30, bochkaraptorimg.sprPosition.y - 30);
						if(exploraptorimg.explobool == false) { exploraptorimg.explobool = true; }
						bochkaraptorimg.sprPosition = new Vector2(1000, 1000);
						bochkaraptorbool = false;
					}
				}
			}
			// Active explosions drift 1 px with the scroll so they stay on the spot where they
			// burst.
			if(exploraptorimg.explobool == true) {
				if(speed > 0) { exploraptorimg.sprPosition.x -= 1; }
				if(speed < 0) { exploraptorimg.sprPosition.x += 1; }
			}
			shipimg.sprPosition.y      = volna.sprPosition.y - 6;
			if(shipimg.sprPosition.x < -shipimg.getWidth()) {
				// A ship that has fully left on the left returns at random x 1000..1600.
				shipimg.sprPosition.x = getMinMax(1000, width * 2);
			}
			// The ship moves only while no ship wreck is in use (wreck y at the idle 1300): 2 px a
			// frame going forward, 1 otherwise.
			if(shipendimg.sprPosition.y == 1300 && splashbool == false && menubool == false && loadingbool == false && aboutbool == false && helpbool == false && pausebool == false){
				if (speed > 0) { shipimg.sprPosition.x -= 2; }
				if (speed <= 0) { shipimg.sprPosition.x -= 1; }
			}
			// Ship drops work like raptor drops but start 160 right of the ship's x, and only
			// while the ship's own burst is not playing.
			if(bochkashipimg.sprPosition.x == 1000 && shipimg.sprPosition.x > 0 && shipimg.sprPosition.x < 600 && bochkashipbool == false && exploimg.explobool == false && gamestartbool){
				if(rand.nextInt(100) == 5) { 
					bochkashipimg.sprPosition = new Vector2(shipimg.sprPosition.x + 160, shipimg.sprPosition.y);
					bochkashipbool = true;
				}
			}
			if(bochkashipbool) {
				bochkashipimg.sprPosition.y += 2;
				if(speed > 0) { bochkashipimg.sprPosition.x -= 1; }
				if(speed < 0) { bochkashipimg.sprPosition.x += 1; }
				
				if(bochkashipimg.sprPosition.y > subimg.sprPosition.y - 50 && bochkashipimg.sprPosition.y < subimg.sprPosition.y + 50 && subimg.sprPosition.y > fonimg[0].sprPosition.y + 50) {
					shipBombRoll = rand.nextInt(50);
					if(shipBombRoll == 10) {
						if(musicbool && gamestartbool) { explosound.play(); }
						exploimg.sprPosition = new Vector2(bochkashipimg.sprPosition.x - 30, bochkashipimg.sprPosition.y - 30);
						if(exploimg.explobool == false) { exploimg.explobool = true; }
						bochkashipimg.sprPosition = new Vector2(1000, 1000);
						bochkashipbool = false;
					}
				}
				else {
					if(bochkashipimg.getY() > subimg.getY() + 50) {
						if(musicbool && gamestartbool) { explosound.play(); }
						exploimg.sprPosition = new Vector2(bochkashipimg.sprPosition.x - 30, bochkashipimg.sprPosition.y - 30);
						if(exploimg.explobool == false) { exploimg.explobool = true; }
						bochkashipimg.sprPosition = new Vector2(1000, 1000);
						bochkashipbool = false;
					}
				}
			}
			if(exploimg.explobool == true) {
				if(speed > 0) { exploimg.sprPosition.x -= 1; }
				if(speed < 0) { exploimg.sprPosition.x += 1; }
			}
			if(explominaimg.explobool == true) {
				if(speed > 0) { explominaimg.sprPosition.x -= 1; }
				if(speed < 0) { explominaimg.sprPosition.x += 1; }
			}
			if(explosubimg.explobool == true) {
				if(speed > 0) { explosubimg.sprPosition.x -= 1; }
				if(speed < 0) { explosubimg.sprPosition.x += 1; }
			}
			if(explovragimg.explobool == true) {
				if(speed > 0) { explovragimg.sprPosition.x -= 1; }
				if(speed < 0) { explovragimg.sprPosition.x += 1; }
			}
			if(exploshipimg.explobool == true) {
				if(speed > 0) { exploshipimg.sprPosition.x -= 1; }
				if(speed < 0) { exploshipimg.sprPosition.x += 1; }
			}
			if(explorapterrokimg.explobool == true) {
				if(speed > 0) { explorapterrokimg.sprPosition.x -= 1; }
				if(speed < 0) { explorapterrokimg.sprPosition.x += 1; }
			}
			// Trace of the two ifs: speed 2 gives -1 then -2, so -3 a frame; speed -2 gives -1;
			// speed 0 gives -2. The enemy stops while its wreck is active or a menu or pause is
			// up.
			if(vragendbool == false && splashbool == false && menubool == false && loadingbool == false && aboutbool == false && helpbool == false && pausebool == false) {
				if (speed > 0) { vragimg.sprPosition.x += -1; }
				if (speed < 0) { vragimg.sprPosition.x += -1; }
				else { vragimg.sprPosition.x += -2; };
			}
			// The enemy respawns at random x 800..1600 and y 50..400 above the background only
			// once its wreck is idle and loading is over.
			if(vragimg.sprPosition.x < -vragimg.getWidth() && vragendimg.sprPosition.y == 1300 && loadingbool == false) {
				vragimg.sprPosition = new Vector2(getMinMax(width, width * 2), getMinMax((int)fonimg[0].sprPosition.y + 50, (int)fonimg[0].sprPosition.y + 400));
			}
			puzsubvrimg.sprPosition   = new Vector2(vragimg.sprPosition.x + 120, vragimg.sprPosition.y + 5);
			// Higher levels halve the range, so the launch value 5 comes up twice as often.
			if(levels > 4) { torpedoRange = 100; }
			else { torpedoRange = 200; }
			torpedoRoll = rand.nextInt(torpedoRange);
			// Enemy torpedoes use the same slot scheme as raptor shots, aimed from the enemy's
			// centre; each moving slot also calls MoveSprite, which checks all ten slots, and
			// every slot drifts with the scroll.
			for (int i = 0; i < torpedaimg.length; i++) {
				if (torpedoRoll == 5 && !sprbool[i] && gamestartbool) {
					touchPos.x = subimg.getX() + (subimg.getWidth() / 2);
					touchPos.y = subimg.getY() + (subimg.getHeight() / 2);
			    	cannonAngle3 = touchPos.sub(new Vector2(vragimg.getX() + (vragimg.getWidth() / 2), vragimg.getY() + (vragimg.getHeight() / 2))).angle();
			    	radians3[i] = cannonAngle3 * TO_RADIANS;
					torpedaimg[i].sprPosition.set(new Vector2(vragimg.getX() + (vragimg.getWidth() / 2),vragimg.getY() + (vragimg.getHeight() / 2)));
					sprbool[i] = true;
					break;
				}
				else {
					if(sprbool[i]){
						torpedaimg[i].sprPosition.x += mSpeed * Math.cos(radians3[i]);
						torpedaimg[i].sprPosition.y += mSpeed * Math.sin(radians3[i]);
						MoveSprite();
					}
					if(speed > 0) { torpedaimg[i].sprPosition.x -= 1; }
					if(speed < 0) { torpedaimg[i].sprPosition.x += 1; }
				}
			}
			// A shot-down raptor trails smoke at (+10,-55) while its y grows by 2 a frame until it
			// respawns.
			if(raptervzriv == true) { 
				dimrapter.sprPosition = new Vector2(raptorimg.sprPosition.x + 10, raptorimg.sprPosition.y - 55);
				raptorimg.sprPosition.y += 2;
			}
			// Clouds are skipped on level 6, where Draw also omits them. They follow the sky,
			// drift 3 px forward or 2 px otherwise, and wrap to x 800 once fully past the left
			// edge.
			if(levels != 6) {
				for(int i = 0; i < 2; i++) {
					cloudimg[0].sprPosition.y = neboimg.sprPosition.y;
					cloudimg[1].sprPosition.y = neboimg.sprPosition.y + 35;
					if(speed > 0) { cloudimg[i].sprPosition.x -= 3; }
					if(speed <=0) { cloudimg[i].sprPosition.x -= 2; }
					if(cloudimg[i].sprPosition.x <= -cloudimg[i].getWidth()) {
						cloudimg[i].sprPosition.x = width;
					}
				}
			}
			
			// Scenery tied to the tiles is placed again each frame from the tiles' current
			// position.
			goraimg.sprPosition   = new Vector2(fonimg[1].sprPosition.x + 50, fonimg[1].sprPosition.y - 85);
			puzbigimg[0].sprPosition   = new Vector2(fonimg[0].sprPosition.x + 265, fonimg[0].sprPosition.y + 250);
			puzbigimg[1].sprPosition   = new Vector2(fonimg[1].sprPosition.x + 265, fonimg[1].sprPosition.y + 250);
			puzsmallimg[0].sprPosition   = new Vector2(fonimg[0].sprPosition.x + 670, fonimg[0].sprPosition.y + 290);
			puzsmallimg[1].sprPosition   = new Vector2(fonimg[1].sprPosition.x + 670, fonimg[1].sprPosition.y + 290);
			seamimg.sprPosition    = new Vector2(fonimg[0].sprPosition.x - 3, fonimg[0].sprPosition.y);
			
			// The tiles scroll 1 px against speed. A tile that reaches -800 jumps to 800 and,
			// during play, counts one tile passed; for example x -799 becomes -800, wraps, and
			// scorefon gains 1. Scrolling back wraps the other way and subtracts one.
			if(speed > 0) { 
				for (int i = 0; i < 2; i++) {
					fonimg[i].sprPosition.x -= 1; 
					if(fonimg[i].sprPosition.x <= -fonimg[i].getWidth()) {
						fonimg[i].sprPosition.x = width;
						if(gamestartbool) { scorefon++; }
					}			
				}
			}
			if(speed < 0) { 
				for (int i = 0; i < 2; i++) {
					fonimg[i].sprPosition.x += 1; 
					if(fonimg[i].sprPosition.x >= width) {
						fonimg[i].sprPosition.x = -fonimg[i].getWidth();
						if(gamestartbool) { scorefon--; }
					}	
				}
			}
			
			// Only speed 2, 3 and -2 move the sub on x (+1, +2 and -1 a frame), kept between 0 and
			// the right edge; speeds -1, 0 and 1 leave it where it is.
			if (subimg.sprPosition.x < width - subimg.getWidth()) {
				if (speed == 2) {
					subimg.sprPosition.x += 1;
				}
				if (speed == 3) {
					subimg.sprPosition.x += 2;
				}
			}
			if (subimg.sprPosition.x > 0) {
				if (speed == -2) {
					subimg.sprPosition.x -= 1;
				}
			}
			
			// The sub's trail animation stays glued to its left side.
			puzsubimg.sprPosition.x      = subimg.sprPosition.x - puzsubimg.getWidth();
			puzsubimg.sprPosition.y      = subimg.sprPosition.y + 15;
			
			// Player torpedoes run 3 px a frame to the right until they pass the right edge, then
			// free their slot.
			for (int i = 0; i < 10; i++) {
				if(torpedasubbool[i]) { 
					torpedasub[i].sprPosition.x += 3;
					if(torpedasub[i].sprPosition.x > width + torpedasub[i].getWidth()) {
						torpedasub[i].sprPosition = new Vector2(1000, 1000);
						torpedasubbool[i] = false;
					}
				}
			}
			
			// The rocket's y falls by 3 a frame until it passes below minus its own height, then
			// it is parked and the rocket control becomes usable again.
			if(subrokbool) {
				subrokimg.sprPosition.y -= 3;
				if(subrokimg.sprPosition.y < -subrokimg.getHeight()) {
					subrokimg.sprPosition = new Vector2(1000, 1000);
					subrokbool = false;
				}
			}
			// Ship wreck and its five trail sprites gain 1 on y a frame and drift with the scroll.
			// When the first trail sprite passes y 480 all are parked and the wreck is free again.
			if(shipendbool) {
				for (int i = 0; i < 5; i++) {
					puzshipendimg[i].sprPosition.y += 1;
					if(speed > 0) { puzshipendimg[i].sprPosition.x -= 1; }
					if(speed < 0) { puzshipendimg[i].sprPosition.x += 1; }
				}
				shipendimg.sprPosition.y += 1;
				if(speed > 0) { shipendimg.sprPosition.x -= 1; }
				if(speed < 0) { shipendimg.sprPosition.x += 1; }
			}
			if(puzshipendimg[0].sprPosition.y > height) {
				puzshipendimg[0].sprPosition = new Vector2(1300, 1300);
				puzshipendimg[1].sprPosition = new Vector2(1300, 1300);
				puzshipendimg[2].sprPosition = new Vector2(1300, 1300);
				puzshipendimg[3].sprPosition = new Vector2(1300, 1300);
				puzshipendimg[4].sprPosition = new Vector2(1300, 1300);
				shipendimg.sprPosition = new Vector2(1300, 1300);
				shipendbool = false;
			}
			if(vragendbool) {
				for (int i = 0; i < 3; i++) {
					puzvragendimg[i].sprPosition.y += 1;
					if(speed > 0) { puzvragendimg[i].sprPosition.x -= 1; }
					if(speed < 0) { puzvragendimg[i].sprPosition.x += 1; }
				}
				vragendimg.sprPosition.y += 1;
				if(speed > 0) { vragendimg.sprPosition.x -= 1; }
				if(speed < 0) { vragendimg.sprPosition.x += 1; }
			}
			if(puzvragendimg[0].sprPosition.y > height) {
				puzvragendimg[0].sprPosition = new Vector2(1300, 1300);
				puzvragendimg[1].sprPosition = new Vector2(1300, 1300);
				puzvragendimg[2].sprPosition = new Vector2(1300, 1300);
				vragendimg.sprPosition = new Vector2(1300, 1300);
				vragendbool = false;
			}
			if(subendbool) {
				for (int i = 0; i < 3; i++) {
					puzsubendimg[i].sprPosition.y += 1;
					if(speed > 0) { puzsubendimg[i].sprPosition.x -= 1; }
					if(speed < 0) { puzsubendimg[i].sprPosition.x += 1; }
				}
				subendimg.sprPosition.y += 1;
				if(speed > 0) { subendimg.sprPosition.x -= 1; }
				if(speed < 0) { subendimg.sprPosition.x += 1; }
			}
			if(puzsubendimg[0].sprPosition.y > height) {
				puzsubendimg[0].sprPosition = new Vector2(1300, 1300);
				puzsubendimg[1].sprPosition = new Vector2(1300, 1300);
				puzsubendimg[2].sprPosition = new Vector2(1300, 1300);
				subendimg.sprPosition = new Vector2(1300, 1300);
				subendbool = false;
			}
			// MoveSprite runs every frame, so torpedo slots are checked even when no torpedo moved
			// this frame. Collisions runs only during unpaused play.
			MoveSprite();
			if(pausebool == false && gamestartbool == true) {
				Collisions();
			}
			
			// Aircraft levels: the plane rides 35 above the sky's y and flies left 10 px a frame;
			// once off the left edge it comes back at x 2000..5000, which leaves a gap of some
			// hundreds of frames.
			if(levels == 3 || levels == 4 || levels == 5 || levels == 7 || levels == 8) {
				airimg.sprPosition.y = neboimg.sprPosition.y + 35;
				airimg.sprPosition.x -= 10;
				if(airimg.sprPosition.x < -airimg.getWidth()) { airimg.sprPosition.x = getMinMax(2000, 5000); }
				
				// Air rockets: about 1 in 25 frames while the plane is in x 0..700, two slots,
				// aimed like the other shots but moving 4 px a frame.
				airRocketRoll = rand.nextInt(25);
				for (int i = 0; i < 2; i++) {
					if (airRocketRoll == 3 && !airrocketbool[i] && gamestartbool && airimg.getX() > 0 && airimg.getX() < 700) {
						touchPos.x = subimg.getX() + (subimg.getWidth() / 2);
						touchPos.y = subimg.getY() + (subimg.getHeight() / 2);
				    	cannonAngle2 = touchPos.sub(new Vector2(airimg.getX() + (airimg.getWidth() / 2), airimg.getY() + (airimg.getHeight() / 2))).angle();
				    	radians2[i] = cannonAngle2 * TO_RADIANS;
				    	airrocketimg[i].sprPosition.set(new Vector2(airimg.getX() + (airimg.getWidth() / 2), airimg.getY() + (airimg.getHeight() / 2)));
				    	airrocketbool[i] = true;
				    	break;
					}
					else {
						if(airrocketbool[i]){
							airrocketimg[i].sprPosition.x += mSpeed2 * Math.cos(radians2[i]);
							airrocketimg[i].sprPosition.y += mSpeed2 * Math.sin(radians2[i]);
							MoveSpriteAir();
						}
						if(speed > 0) { airrocketimg[i].sprPosition.x -= 1; }
						if(speed < 0) { airrocketimg[i].sprPosition.x += 1; }
					}
				}
			}
		}
	}
	
	/**
	 * Frees enemy torpedoes that have left the play area: off the left edge, just past the right
	 * edge (800 plus width up to 900), more than 480 above the background's y, or below the wave
	 * plus 25. The x band never matches the parked x of 1000.
	 */
	public void MoveSprite(){
		for (int i = 0; i < 10; i++) {
            if((torpedaimg[i].getX() < -torpedaimg[i].getWidth()) || (torpedaimg[i].getX() > width + torpedaimg[i].getWidth() && torpedaimg[i].getX() < 900) || torpedaimg[i].getY() > fonimg[0].getY() + 480 || torpedaimg[i].getY() < volna.sprPosition.y + 25) {
            	torpedaimg[i].sprPosition = new Vector2(1000, 1000);
            	sprbool[i] = false;
            }
        }
    }
	
	/**
	 * Same freeing rule for air rockets; the top limit is the first tile's y plus its height.
	 */
	public void MoveSpriteAir(){
		for (int i = 0; i < airrocketimg.length; i++) {
            if((airrocketimg[i].sprPosition.x < -airrocketimg[i].getWidth()) || (airrocketimg[i].sprPosition.x > width + airrocketimg[i].getWidth() && airrocketimg[i].sprPosition.x < 900) || airrocketimg[i].sprPosition.y > fonimg[0].sprPosition.y + fonimg[0].getHeight()) {
            	airrocketimg[i].sprPosition = new Vector2(1000, 1000);
            	airrocketbool[i] = false;
            }
        }
    }

	boolean rubool;
	
	/**
	 * Acts on the last touch according to the current screen flags, checked in a fixed order.
	 * Every handled zone sets the touch to (0,0), so one touch triggers only one action, even when
	 * a flag set earlier in the same call opens another screen.
	 */
	private void Pressent() {
		if (langmenubool) {
			// Language prompt: the upper zone clears rubool and the lower zone sets it. Both load
			// the matching texts, move on to the sound prompt and free the prompt image.
			if (input.xDown > 200 && input.xDown < 600 && input.yDown > 120 && input.yDown < 230) {
				if(rubool) { rubool = false; }
				Image();
				soundmenubool = true;
				langmenubool = false;
				langmenu.dispose();
				input.xDown = 0;
    			input.yDown = 0;
			}
			if (input.xDown > 200 && input.xDown < 600 && input.yDown > 260 && input.yDown < 350) {
				if(!rubool) { rubool = true; }
				Image();
				soundmenubool = true;
				langmenubool = false;
				langmenu.dispose();
				input.xDown = 0;
    			input.yDown = 0;
			}
		}
		if (soundmenubool) {
			// Sound prompt: the upper zone turns sound on, the lower leaves it off, and both go to
			// the splash and free the prompt image.
			if (input.xDown > 225 && input.xDown < 565 && input.yDown > 160 && input.yDown < 240) {
				musicbool = true;
				buttonsound.play();
				splashbool = true;
				soundmenubool = false;
				soundmenuimg.dispose();
				input.xDown = 0;
    			input.yDown = 0;
			}
			if (input.xDown > 225 && input.xDown < 565 && input.yDown > 270 && input.yDown < 345) {
				splashbool = true;
				soundmenubool = false;
				soundmenuimg.dispose();
				input.xDown = 0;
    			input.yDown = 0;
			}
		}
		if (newgamebool) {
			// Confirm dialog shown when saved progress exists: the left zone only closes it, the
			// right one wipes progress back to level 1 with score 0, saves both, resets the level
			// and starts loading.
			if (input.xDown > 240 && input.xDown < 375 && input.yDown > 250 && input.yDown < 305) {
				if(musicbool) { buttonsound.play(); }
				newgamebool = false;
				input.xDown = 0;
    			input.yDown = 0;
			}
			if (input.xDown > 430 && input.xDown < 560 && input.yDown > 250 && input.yDown < 305) {
				if(musicbool) { buttonsound.play(); menusound.stop(); }
				levels = 1;
				score = 0;
				Settings.level = levels;
				Settings.save(game.getFileIO());
				Settings.score = score;
				Settings.savescore(game.getFileIO());
				Reader();
				// Clearing gamebool lets update run the simulation from now on.
				gamebool = false;
				loadingbool = true;
				menubool = false;
				newgamebool = false;
				
				input.xDown = 0;
    			input.yDown = 0;
			}
		}
		// Exit prompt: the left zone frees resources and ends the process, the right zone just
		// closes the prompt.
		if(exitbool) {
			if (input.xDown > 200 && input.xDown < 390 && input.yDown > 240 && input.yDown < 310) {
				exitbool = false;
				dispose();
				System.exit(1);
				input.xDown = 0;
    			input.yDown = 0;
			}
			if (input.xDown > 410 && input.xDown < 600 && input.yDown > 240 && input.yDown < 310) {
				exitbool = false;
				input.xDown = 0;
    			input.yDown = 0;
			}
		}
		// Main menu with five full-width rows plus a music corner. The top row loads the saved
		// level and score and continues only when the saved level is above 1; at level 1 it only
		// plays the click.
		if(menubool && !exitbool) {
			if (input.xDown > 130 && input.xDown < 680 && input.yDown > 25 && input.yDown < 100) {
				Settings.load(game.getFileIO());
				levels = Settings.level;
				if(musicbool) { buttonsound.play(); }
				if(levels > 1) {
					if(musicbool) { menusound.stop(); }
					Settings.loadscore(game.getFileIO());
					score = Settings.score;
					Reader();
					gamebool = false;
					loadingbool = true;
					menubool = false;
				}
				input.xDown = 0;
				input.yDown = 0;
			}
			// Second row: with saved progress it asks for confirmation through the newgame dialog,
			// otherwise it starts level 1 at once with score 0, saved first.
			if (input.xDown > 130 && input.xDown < 680 && input.yDown > 115 && input.yDown < 190) {
				Settings.load(game.getFileIO());
				levels = Settings.level;
				if(musicbool) { buttonsound.play(); }
				if(levels > 1) { 
					newgamebool = true;
				}
				else {
					levels = 1;
					score = 0;
					Settings.score = score;
					Settings.savescore(game.getFileIO());
					Settings.level = levels;
					Settings.save(game.getFileIO());
					if(musicbool) { menusound.stop(); }
					Reader();
					gamebool = false;
					loadingbool = true;
					menubool = false;
				}
				input.xDown = 0;
				input.yDown = 0;
			}
			if (input.xDown > 130 && input.xDown < 680 && input.yDown > 205 && input.yDown < 280) {
				if(musicbool) { buttonsound.play(); }
				helpbool = true;
				menubool = false;
				input.xDown = 0;
				input.yDown = 0;
			}
			
			if (input.xDown > 130 && input.xDown < 680 && input.yDown > 295 && input.yDown < 370) {
				if(musicbool) { buttonsound.play(); }
				aboutbool = true;
				menubool = false;
				input.xDown = 0;
				input.yDown = 0;
			}
			if (input.xDown > 130 && input.xDown < 680 && input.yDown > 385 && input.yDown < 440) {
				if(musicbool) { buttonsound.play(); menusound.stop(); }
				exitbool = true;
				input.xDown = 0;
				input.yDown = 0;
			}
			// Corner toggle: pauses the menu music and turns all sound off, or turns it back on
			// and resumes the music.
			if (input.xDown > 0 && input.xDown < 155 && input.yDown > 340 && input.yDown < height) {
				if(musicbool) {
					buttonsound.play();
					menusound.pause();
					musicbool = false;
				}
				else {
					menusound.play();
					musicbool = true;
				}
				input.xDown = 0;
				input.yDown = 0;
			}
		}
		// Any touch inside the view closes the about or help screen and returns to the menu.
		if(aboutbool) {
			if (input.xDown > 0 && input.xDown < width && input.yDown > 0 && input.yDown < height) {
				if(musicbool) { buttonsound.play(); }
				menubool = true;
				aboutbool = false;
				input.xDown = 0;
				input.yDown = 0;
			}
		}
		if(helpbool) {
			if (input.xDown > 0 && input.xDown < width && input.yDown > 0 && input.yDown < height) {
				if(musicbool) { buttonsound.play(); }
				menubool = true;
				helpbool = false;
				input.xDown = 0;
				input.yDown = 0;
			}
		}
		// Pause panel: the left zone quits to the menu and clears voznag here and in
		// AndroidLauncher; the right zone resumes with the speed saved when pausing.
		if(pausebool) {
			if (input.xDown > 225 && input.xDown < 355 && input.yDown > 250 && input.yDown < 305) {
				voznag = false;
				AndroidLauncher.getInstance().voznagrazhdenie = voznag;
				if(musicbool) { buttonsound.play(); menusound.play(); }
				pausebool = false;
				menubool = true;
				gamestartbool = false;
				input.xDown = 0;
				input.yDown = 0;
			}
			if (input.xDown > 380 && input.xDown < 580 && input.yDown > 250 && input.yDown < 305) {
				if(musicbool) { buttonsound.play(); gamestartsound.play(); }
				speed = speedend;
				pausebool = false;
				gamestartbool = true;
				input.xDown = 0;
				input.yDown = 0;
			}
		}
		// Game over panel: the left zone returns to the menu with a full tank, so the empty-fuel
		// check in update does not end the game again; the right zone restarts the saved level
		// through Reader after asking the handler for a video ad.
		if(gameoverbool && !gamestartbool) {
			if (input.xDown > 225 && input.xDown < 355 && input.yDown > 250 && input.yDown < 305) {
				voznag = false;
				AndroidLauncher.getInstance().voznagrazhdenie = voznag;
				if(musicbool) { buttonsound.play(); gamestartsound.stop(); menusound.play(); }
				menubool = true;
				gameoverbool = false;
				// A full tank, or the out-of-fuel block in update would raise game over again.
				toplivisub = 100;
				input.xDown = 0;
    			input.yDown = 0;
			}
			if (input.xDown > 380 && input.xDown < 580 && input.yDown > 250 && input.yDown < 305) {
				game.getHandler().showAdsVideo(true);
				if(musicbool) { buttonsound.play(); gamestartsound.stop(); }
				Settings.load(game.getFileIO());
				levels = Settings.level;
				Reader();
				loadingbool = true;
				gameoverbool = false;
				input.xDown = 0;
    			input.yDown = 0;
			}
		}
		// Level complete: both zones raise the level by one, save level and score, and clear
		// voznag. The left zone goes to the menu and only loads the new level's images; the right
		// zone fully resets the new level and starts loading. For example level 3 becomes 4, and 4
		// is saved.
		if(levelonbool) {
			if (input.xDown > 225 && input.xDown < 355 && input.yDown > 250 && input.yDown < 305) {
				game.getHandler().showAds(true);
				voznag = false;
				AndroidLauncher.getInstance().voznagrazhdenie = voznag;
				if(musicbool) { buttonsound.play(); gamestartsound.stop(); menusound.play(); }
				levels++;
				Settings.level = levels;
				Settings.save(game.getFileIO());
				Settings.score = score;
				Settings.savescore(game.getFileIO());
				ImageLevel();
				menubool = true;
				levelonbool = false;
				input.xDown = 0;
    			input.yDown = 0;
			}
			if (input.xDown > 380 && input.xDown < 580 && input.yDown > 250 && input.yDown < 305) {
				game.getHandler().showAds(true);
				voznag = false;
				AndroidLauncher.getInstance().voznagrazhdenie = voznag;
				if(musicbool) { buttonsound.play(); gamestartsound.stop(); }
				levels++;
				Settings.score = score;
				Settings.savescore(game.getFileIO());
				Settings.level = levels;
				Settings.save(game.getFileIO());
				Reader();
				loadingbool = true;
				levelonbool = false;
				input.xDown = 0;
    			input.yDown = 0;
			}
		}
		// End panel after level 8; its one zone returns to the menu.
		if(gameendbool) {
			if (input.xDown > 335 && input.xDown < 465 && input.yDown > 250 && input.yDown < 305) {
				if(musicbool) { buttonsound.play(); gamestartsound.stop(); menusound.play(); }
				menubool = true;
				gameendbool = false;
				input.xDown = 0;
    			input.yDown = 0;
			}
		}
		// In-play controls: pause, rocket, torpedo, throttle down, throttle up, and hold-to-move
		// up and down.
		if(gamestartbool) {
			if (input.xDown > 730 && input.xDown < width && input.yDown > 0 && input.yDown < 65) {
				if(musicbool) { buttonsound.play(); gamestartsound.pause(); }
				pausebool = true;
				gamestartbool = false;
				// Speed is stashed and zeroed so the world stops scrolling until the resume zone
				// restores it.
				speedend = speed;
				speed = 0;
				input.xDown = 0;
				input.yDown = 0;
			}
			if (input.xDown > 700 && input.xDown < width && input.yDown > 320 && input.yDown < 415) {
				// Only one rocket can fly at a time; it leaves from 53 along the sub and 3 up, and
				// flies by decreasing y in update.
				if (subrokbool == false) { 
					if(musicbool) { raketasound.play(); }
					subrokimg.sprPosition = new Vector2(subimg.sprPosition.x + 53, subimg.sprPosition.y + 3);
					subrokbool = true;
				}
				input.xDown = 0;
    			input.yDown = 0;
			}
			if (input.xDown > 600 && input.xDown < 695 && input.yDown > 375 && input.yDown < 470) {
				// A torpedo takes the first free slot of ten and starts at the sub's front middle;
				// with all ten in flight the touch is used up without firing.
				for (int i = 0; i < 10; i++) {
					if (torpedasubbool[i] ) { continue; }
					if(musicbool) { torpedasound.play(); }
					torpedasub[i].sprPosition = new Vector2(subimg.sprPosition.x + (subimg.getWidth() - 20), subimg.sprPosition.y + subimg.getHeight() / 2);
					torpedasubbool[i] = true;
					break;
				}
				input.xDown = 0;
    			input.yDown = 0;
			}
			if (input.xDown > 0 && input.xDown < 80 && input.yDown > 345 && input.yDown < 415) {
				// Throttle down: one step lower, floored at -2; at the right edge it jumps
				// straight to -2, the only negative speed that moves the sub back.
				speed -= 1;
				if (speed < -2)   { speed = -2; }
				if (subimg.getX() >= width - subimg.getWidth()) { speed = -2; }
				input.xDown = 0;
				input.yDown = 0;
			}
			if (input.xDown > 170 && input.xDown < 245 && input.yDown > 345 && input.yDown < 415) {
				// Throttle up: one step higher, capped at 3; for example 3+1 gives 4, which is
				// clamped to 3. At the left edge it is set to 2 so the sub moves off the edge.
				speed += 1;
				if (speed > 3)   { speed = 3; }
				if (subimg.getX() <= 0) { speed = 2; }	
				input.xDown = 0;
				input.yDown = 0;
			}
			if (input.xDown > 90 && input.xDown < 160 && input.yDown > 300 && input.yDown < 370) { 
				if(touchUp == false) { touchUp = true; }
				input.xDown = 0;
				input.yDown = 0;
			}
			if (input.xDown > 90 && input.xDown < 160 && input.yDown > 395 && input.yDown < 465) { 
				if(touchDown == false) { touchDown = true; }
				input.xDown = 0;
				input.yDown = 0;
			}
			// Any release on the left half of the view ends the hold, whichever control started
			// it.
			if (input.xUp > 0 && input.xUp < width / 2 && input.yUp > 0 && input.yUp < height) {
				if(touchUp   == true) { touchUp   = false; }
				if(touchDown == true) { touchDown = false; }
				input.xUp = 0;
				input.yUp = 0;
			}
		}
	}
	
	/**
	 * Handles one back-key press, read from input.keybool, with a priority chain so only the first
	 * matching screen reacts; the flag is then cleared so the press is not handled again.
	 */
	public void Back() {
    	if(input.keybool) {
    		// A second back press while the exit prompt is open frees resources and ends the
    		// process.
    		if(exitbool) { dispose(); System.exit(1); }
    		// From the menu the back key opens the exit prompt, unless the newgame dialog is open,
    		// which is closed further down the chain.
    		if (menubool && !newgamebool) { exitbool = true; } else
    		if (helpbool) { menubool = true; helpbool = false; } else
    		if (aboutbool) { menubool = true; aboutbool = false; } else
    		if (newgamebool) { newgamebool = false; } else
    		if (gameoverbool && !gamestartbool) {
    			// Back from game over matches its left zone: music back to the menu and a full
    			// tank, so the empty-fuel check does not end the game again.
    			if(musicbool) { gamestartsound.stop(); menusound.play();  }
				menubool = true;
				gameoverbool = false;
				toplivisub = 100;
			} else
			if (levelonbool) {
				// Back on the level-complete panel moves on to the next level and returns to the
				// menu, like the panel's left zone but without the handler call and without
				// clearing voznag.
				if(musicbool) { buttonsound.play(); gamestartsound.stop(); menusound.play(); }
				levels++;
				Settings.level = levels;
				Settings.save(game.getFileIO());
				Settings.score = score;
				Settings.savescore(game.getFileIO());
				ImageLevel();
				menubool = true;
				levelonbool = false;
			} else
			if (gameendbool) {
				if(musicbool) { gamestartsound.stop(); menusound.play();  }
				menubool = true;
				gameendbool = false;
			} else 
			if (gamestartbool) {
				// Back during play pauses exactly like the pause zone, saving the speed.
				if(musicbool) { gamestartsound.pause();  }
				pausebool = true;
				gamestartbool = false;
				speedend = speed;
				speed = 0;
			} else 
			if (pausebool) {
				// Back while paused quits to the menu.
				if(musicbool) { menusound.play();  }
				pausebool = false;
				menubool = true;
				gamestartbool = false;
			} 
    		input.keybool = false;
    	}
    }
	/**
	 * Fixed frame order: the back key first, then the simulation, then touches, then drawing. A
	 * state changed by a touch is drawn in this frame but simulated from the next frame on.
	 */
	@Override
	public void render(float delta) {
    	Back();
        update();
        Pressent();
        Draw();
	}
	
	/**
	 * Rebuilds every collision box from current positions and applies the results: pickups, mines,
	 * rocket and torpedo kills, and damage to the sub. The sub's box drops its lowest 8 px. Mine
	 * and air-rocket boxes are built only on the levels whose tests read them, so array entries
	 * that stay null are never used.
	 */
	private void Collisions() {
		subrec  = new Rectangle(subimg.sprPosition.x, subimg.sprPosition.y + 8, subimg.getWidth(), subimg.getHeight() - 8);
		vragrec = new Rectangle(vragimg.sprPosition.x, vragimg.sprPosition.y, vragimg.getWidth(), vragimg.getHeight());
		fuilrec = new Rectangle(fuilimg.sprPosition.x, fuilimg.sprPosition.y, fuilimg.getWidth(), fuilimg.getHeight());
		liferec = new Rectangle(lifeimg.sprPosition.x, lifeimg.sprPosition.y, lifeimg.getWidth(), lifeimg.getHeight());
		subrokrec = new Rectangle(subrokimg.sprPosition.x, subrokimg.sprPosition.y, subrokimg.getWidth(), subrokimg.getHeight());
		raptorrec = new Rectangle(raptorimg.sprPosition.x, raptorimg.sprPosition.y, raptorimg.getWidth(), raptorimg.getHeight());
		
		shiprec      = new Rectangle(shipimg.sprPosition.x, shipimg.sprPosition.y, shipimg.getWidth(), shipimg.getHeight());
		exploshiprec = new Rectangle(exploshipimg.sprPosition.x, exploshipimg.sprPosition.y, exploshipimg.getWidth(), exploshipimg.getHeight());
		exploraptorrec = new Rectangle(exploraptorimg.sprPosition.x, exploraptorimg.sprPosition.y, exploraptorimg.getWidth(), exploraptorimg.getHeight());
		bochkashiprec   = new Rectangle(bochkashipimg.sprPosition.x, bochkashipimg.sprPosition.y, bochkashipimg.getWidth(), bochkashipimg.getHeight());
		bochkaraptorrec   = new Rectangle(bochkaraptorimg.sprPosition.x, bochkaraptorimg.sprPosition.y, bochkaraptorimg.getWidth(), bochkaraptorimg.getHeight());
		
		if(levels > 2 && levels != 6) {
			for (int i = 0; i < 2; i++) {
				airrocketrec[i] = new Rectangle(airrocketimg[i].sprPosition.x, airrocketimg[i].sprPosition.y, airrocketimg[i].getWidth(), airrocketimg[i].getHeight());
			}
		}
		
		if(levels > 2) {
			for (int i = 0; i < 10; i++) {
				minarec[i] = new Rectangle (minaimg[i].sprPosition.x, minaimg[i].sprPosition.y, minaimg[i].getWidth(), minaimg[i].getHeight());
			}
		}
		for (int i = 0; i < 10; i++) {
			torpedasubrec[i] = new Rectangle (torpedasub[i].sprPosition.x, torpedasub[i].sprPosition.y, torpedasub[i].getWidth(), torpedasub[i].getHeight());
			torpedarec[i] = new Rectangle (torpedaimg[i].sprPosition.x, torpedaimg[i].sprPosition.y, torpedaimg[i].getWidth(), torpedaimg[i].getHeight());
			snrec[i] = new Rectangle (snimg[i].sprPosition.x, snimg[i].sprPosition.y, snimg[i].getWidth(), snimg[i].getHeight());
		}
		for (int i = 0; i < 5; i++) {
			anchorrec[i] = new Rectangle (anchorimg[i].sprPosition.x, anchorimg[i].sprPosition.y, anchorimg[i].getWidth(), anchorimg[i].getHeight());
		}

		// Anchor pickup: +100 points, one less anchor needed (not below 0), and the anchor
		// respawns ahead at random.
		for (int i = 0; i < 5; i++) {
			if (subrec.overlaps(anchorrec[i])) {
				if(musicbool) { glassessound.play(); }
				score += 100;
				if(anchorlev > 0) { anchorlev--; }
				anchorimg[i].sprPosition = new Vector2(getMinMax(width, width * 2),  getMinMax((int)fonimg[0].sprPosition.y + 50, (int)fonimg[0].sprPosition.y + 400));
			}
		}
		
		// Fuel pickup fills the tank to 100 and parks the can, which allows another drop.
		if (subrec.overlaps(fuilrec)) {
			if(musicbool) { gemsound.play(); }
			toplivisub = 100;
			fuilimg.sprPosition = new Vector2(1100, 1100);
			fuilbool = false;
			}
		
		if (subrec.overlaps(liferec)) {
			if(musicbool) { gemsound.play(); }
			// Heals 25 only when life is between 1 and 99, capped at 100; for example 90 becomes
			// 115, then 100. At full health the pickup is used up with no effect.
			if(life > 0 && life < 100) { life += 25; }
			if(life > 100)             { life = 100; }
			lifeimg.sprPosition = new Vector2(1100, 1100);
			life2bool = false;
			}
		if(levels > 2) {
		for (int i = 0; i < 10; i++) {
			// An anchor overlapping a mine is pushed 50 px right, once for each mine it touches,
			// on every frame until it is clear.
			for (int j = 0; j < 5; j++) {
            	if (anchorrec[j].overlaps(minarec[i])) { 
            		anchorimg[j].sprPosition.x += 50;
            	}
            }
		}
		for (int i = 0; i < 10; i++) {
            // Touching a mine sets life to 0 and lifebool, so update runs the death sequence next
            // frame; the mine respawns ahead.
            if (subrec.overlaps(minarec[i])) {
            	if(musicbool) { explosound.play(); }
            	life = 0;
            	if(lifebool == false) { lifebool = true; }
            	explominaimg.sprPosition = new Vector2(minaimg[i].sprPosition.x - 25, minaimg[i].sprPosition.y - 26);
            	if(explominaimg.explobool == false) { explominaimg.explobool = true; }
            	minaimg[i].sprPosition = new Vector2(getMinMax(width, width * 2),  getMinMax((int)fonimg[0].sprPosition.y + 50, (int)fonimg[0].sprPosition.y + 400));
            }
        }
		// A player torpedo that hits a mine gives 50 points. The torpedo is parked while its flag
		// stays set, and update frees the slot next frame because x 1000 is already past the right
		// edge.
		for (int i = 0; i < 10; i++) {
			for (int j = 0; j < 10; j++) {
            	if (torpedasubrec[i].overlaps(minarec[j])) { 
            		if(musicbool) { explosound.play(); }
            		torpedasub[i].sprPosition = new Vector2(1000, 1000);
            		score += 50;
            		explominaimg.sprPosition = new Vector2(minaimg[j].sprPosition.x - 25, minaimg[j].sprPosition.y - 26);
            		minaimg[j].sprPosition = new Vector2(getMinMax(width, width * 2),  getMinMax((int)fonimg[0].sprPosition.y + 50, (int)fonimg[0].sprPosition.y + 400));
            		if(explominaimg.explobool == false) { explominaimg.explobool = true; }
            	}
            }
		}
		}
		// A rocket hitting the raptor gives 20 points and starts its fall; parking the rocket
		// makes the rocket control usable again.
		if (subrokrec.overlaps(raptorrec)) { 
			if(musicbool) { explosound.play(); }
			explorapterrokimg.sprPosition = new Vector2(raptorimg.sprPosition.x - 15, raptorimg.sprPosition.y - 27);
			subrokimg.sprPosition = new Vector2(-1000, -1000);
			subrokbool = false;
			if(explorapterrokimg.explobool == false) { explorapterrokimg.explobool = true; }
			if(raptervzriv == false) { raptervzriv = true; }
			score += 20;
		}
		// A rocket kill of the enemy gives 15 points, leaves a drifting wreck and respawns the
		// enemy. A fuel can drops from it only if no can is out (parked x 1100).
		if (subrokrec.overlaps(vragrec)) {
			if(musicbool) { explosound.play(); }
			explovragimg.sprPosition = new Vector2(vragimg.sprPosition.x + 23, vragimg.sprPosition.y - 30);
			if(fuilimg.sprPosition.x == 1100) { 
    			fuilimg.sprPosition = new Vector2(vragimg.sprPosition.x + vragimg.getWidth() / 2, vragimg.sprPosition.y + vragimg.getHeight());
    			fuilbool = true;
    		}
			subrokimg.sprPosition = new Vector2(-1000, -1000);
			subrokbool = false;
			if(explovragimg.explobool == false) { explovragimg.explobool = true; }
			vragendimg.sprPosition   = new Vector2(vragimg.sprPosition.x, vragimg.sprPosition.y);
			puzvragendimg[0].sprPosition   = new Vector2(vragendimg.sprPosition.x + 15, vragendimg.sprPosition.y - 30);
			puzvragendimg[1].sprPosition   = new Vector2(vragendimg.sprPosition.x + 58, vragendimg.sprPosition.y - 23);
			puzvragendimg[2].sprPosition   = new Vector2(vragendimg.sprPosition.x + 97, vragendimg.sprPosition.y - 29);
			vragendbool = true;
			vragimg.sprPosition =  new Vector2(getMinMax(width, width * 2), getMinMax((int)fonimg[0].sprPosition.y + 50, (int)fonimg[0].sprPosition.y + 400));
			score += 15;
		}
		// A rocket kill of the ship gives 10 points with the same wreck and fuel-drop rules; the
		// ship respawns at x 1000..1600.
		if (subrokrec.overlaps(shiprec)) {
			if(musicbool) { explosound.play(); }
			exploshipimg.sprPosition = new Vector2(shipimg.sprPosition.x + 39, shipimg.sprPosition.y - 25);
			if(fuilimg.sprPosition.x == 1100) { 
    			fuilimg.sprPosition = new Vector2(shipimg.sprPosition.x + shipimg.getWidth() / 2, shipimg.sprPosition.y + shipimg.getHeight());
    			fuilbool = true;
    		}
			subrokimg.sprPosition = new Vector2(-1000, -1000);
			subrokbool = false;
			if(exploshipimg.explobool == false) { exploshipimg.explobool = true; }
			shipendimg.sprPosition   = new Vector2(shipimg.sprPosition.x, shipimg.sprPosition.y);
			puzshipendimg[0].sprPosition  = new Vector2(shipendimg.sprPosition.x + 5, shipendimg.sprPosition.y - 35);
			puzshipendimg[1].sprPosition  = new Vector2(shipendimg.sprPosition.x + 25, shipendimg.sprPosition.y - 33);
			puzshipendimg[2].sprPosition  = new Vector2(shipendimg.sprPosition.x + 72, shipendimg.sprPosition.y - 15);
			puzshipendimg[3].sprPosition  = new Vector2(shipendimg.sprPosition.x + 115, shipendimg.sprPosition.y - 25);
			puzshipendimg[4].sprPosition  = new Vector2(shipendimg.sprPosition.x + 150, shipendimg.sprPosition.y - 33);
			shipimg.sprPosition.x = getMinMax(1000, width * 2);
			shipendbool = true;
			score += 10;
		}
		
		// Ramming the ship is fatal: life 0 and lifebool set, with the ship wrecked as for a kill
		// but no points.
		if (subrec.overlaps(shiprec)) {
			if(musicbool) { explosound.play(); }
			life = 0;
			if(lifebool == false) { lifebool = true; }
			exploshipimg.sprPosition = new Vector2(shipimg.sprPosition.x + 39, shipimg.sprPosition.y - 25);
			if(exploshipimg.explobool == false) { exploshipimg.explobool = true; }
			shipendimg.sprPosition   = new Vector2(shipimg.sprPosition.x, shipimg.sprPosition.y);
			puzshipendimg[0].sprPosition  = new Vector2(shipendimg.sprPosition.x + 5, shipendimg.sprPosition.y - 35);
			puzshipendimg[1].sprPosition  = new Vector2(shipendimg.sprPosition.x + 25, shipendimg.sprPosition.y - 33);
			puzshipendimg[2].sprPosition  = new Vector2(shipendimg.sprPosition.x + 72, shipendimg.sprPosition.y - 15);
			puzshipendimg[3].sprPosition  = new Vector2(shipendimg.sprPosition.x + 115, shipendimg.sprPosition.y - 25);
			puzshipendimg[4].sprPosition  = new Vector2(shipendimg.sprPosition.x + 150, shipendimg.sprPosition.y - 33);
			shipimg.sprPosition.x = getMinMax(1000, width * 2);
			shipendbool = true;
			}
		// A raptor shot costs 10 life; only the first hit slot is handled per frame, and lifebool
		// is set only once life reaches 0.
		for (int i = 0; i < 10; i++) {
			if (subrec.overlaps(snrec[i])) {
				life -= 10;
				if(life <= 0) { if(lifebool == false) { lifebool = true; } }
				snimg[i].sprPosition = new Vector2(1000, 1000);
				break;
				}
		}
		// Ramming the enemy is fatal and wrecks it without points.
		if (subrec.overlaps(vragrec)) {
		    if(musicbool) { explosound.play(); }
		    life = 0;
		    if(lifebool == false) { lifebool = true; }
		    
		    explovragimg.sprPosition = new Vector2(vragimg.sprPosition.x + 23, vragimg.sprPosition.y - 30);
		    if(explovragimg.explobool == false) { explovragimg.explobool = true; }
		    
		    vragendimg.sprPosition   = new Vector2(vragimg.sprPosition.x, vragimg.sprPosition.y);
		    puzvragendimg[0].sprPosition   = new Vector2(vragendimg.sprPosition.x + 15, vragendimg.sprPosition.y - 30);
		    puzvragendimg[1].sprPosition   = new Vector2(vragendimg.sprPosition.x + 58, vragendimg.sprPosition.y - 23);
		    puzvragendimg[2].sprPosition   = new Vector2(vragendimg.sprPosition.x + 97, vragendimg.sprPosition.y - 29);
		    vragendbool = true;
		    vragimg.sprPosition = new Vector2(getMinMax(width, width * 2), getMinMax((int)fonimg[0].sprPosition.y + 50, (int)fonimg[0].sprPosition.y + 400));
		}
		// A torpedo kill of the enemy gives 10 points, with the same fuel-drop rule as a rocket
		// kill.
		for (int j = 0; j < 10; j++) {
			if (torpedasubrec[j].overlaps(vragrec)) { 
				if(musicbool) { explosound.play(); }
				explovragimg.sprPosition = new Vector2(vragimg.sprPosition.x + 23, vragimg.sprPosition.y - 30);
				if(fuilimg.sprPosition.x == 1100) { 
	    			fuilimg.sprPosition = new Vector2(vragimg.sprPosition.x + vragimg.getWidth() / 2, vragimg.sprPosition.y + vragimg.getHeight());
	    			fuilbool = true;
	    		}
				if(explovragimg.explobool == false) { explovragimg.explobool = true; }
				vragendimg.sprPosition   = new Vector2(vragimg.sprPosition.x, vragimg.sprPosition.y);
				puzvragendimg[0].sprPosition   = new Vector2(vragendimg.sprPosition.x + 15, vragendimg.sprPosition.y - 30);
				puzvragendimg[1].sprPosition   = new Vector2(vragendimg.sprPosition.x + 58, vragendimg.sprPosition.y - 23);
				puzvragendimg[2].sprPosition   = new Vector2(vragendimg.sprPosition.x + 97, vragendimg.sprPosition.y - 29);
				vragendbool = true;
				vragimg.sprPosition = new Vector2(getMinMax(width, width * 2), getMinMax((int)fonimg[0].sprPosition.y + 50, (int)fonimg[0].sprPosition.y + 400));
				torpedasub[j].sprPosition = new Vector2(1000, 1000);
				score += 10;
			}
        }
		// A torpedo kill of the ship gives 5 points.
		for (int j = 0; j < 10; j++) {
		    if (torpedasubrec[j].overlaps(shiprec)) {
		        if(musicbool) { explosound.play(); }
		        exploshipimg.sprPosition = new Vector2(shipimg.sprPosition.x + 39, shipimg.sprPosition.y - 25);
		        if(fuilimg.sprPosition.x == 1100) { 
		            fuilimg.sprPosition = new Vector2(shipimg.sprPosition.x + shipimg.getWidth() / 2, shipimg.sprPosition.y + shipimg.getHeight());
		            fuilbool = true;
		        }
		        if(exploshipimg.explobool == false) { exploshipimg.explobool = true; }
		        shipendimg.sprPosition   = new Vector2(shipimg.sprPosition.x, shipimg.sprPosition.y);
		        puzshipendimg[0].sprPosition  = new Vector2(shipendimg.sprPosition.x + 5, shipendimg.sprPosition.y - 35);
		        puzshipendimg[1].sprPosition  = new Vector2(shipendimg.sprPosition.x + 25, shipendimg.sprPosition.y - 33);
		        puzshipendimg[2].sprPosition  = new Vector2(shipendimg.sprPosition.x + 72, shipendimg.sprPosition.y - 15);
		        puzshipendimg[3].sprPosition  = new Vector2(shipendimg.sprPosition.x + 115, shipendimg.sprPosition.y - 25);
		        puzshipendimg[4].sprPosition  = new Vector2(shipendimg.sprPosition.x + 150, shipendimg.sprPosition.y - 33);
		        shipimg.sprPosition.x = getMinMax(1000, width * 2);
		        shipendbool = true;
		        torpedasub[j].sprPosition = new Vector2(1000, 1000);
		        score += 5;
		    }
		}
		for (int i = 0; i < 10; i++) {
            // An enemy torpedo costs 20 life, at most one per frame. lifebool is set even while
            // life stays positive, and the death block still waits for life to reach 0.
            if (subrec.overlaps(torpedarec[i])) {
            	explosubimg.sprPosition = new Vector2(torpedaimg[i].sprPosition.x - 30, torpedaimg[i].sprPosition.y - 35);
            	torpedaimg[i].sprPosition = new Vector2(1000, 1000);
            	if(explosubimg.explobool == false) { explosubimg.explobool = true; }
            	if(musicbool) { explosound.play(); }
            	life -= 20;
            	if(lifebool == false) { lifebool = true; }
            	break;
            }
        }
		// Air rockets exist on levels above 2 except 6; a hit costs 20 life, at most one per
		// frame.
		if(levels > 2  && levels != 6) {
			for (int i = 0; i < 2; i++) {
	            if (subrec.overlaps(airrocketrec[i])) { 
	            	explosubimg.sprPosition = new Vector2(airrocketimg[i].sprPosition.x - 30, airrocketimg[i].sprPosition.y - 35);
	            	if(explosubimg.explobool == false) { explosubimg.explobool = true; }
	            	if(musicbool) { explosound.play(); }
	            	life -= 20;
	            	if(life <= 0) { if(lifebool == false) { lifebool = true; } }
	            	airrocketimg[i].sprPosition = new Vector2(1000, 1000);
	            	break;
	            }
			}
			}
		// A ship drop costs 10 life; it is parked on contact, so each drop hits only once.
		if (subrec.overlaps(bochkashiprec)) {
			explosubimg.sprPosition = new Vector2(bochkashipimg.sprPosition.x - 30, bochkashipimg.sprPosition.y - 30);
			bochkashipimg.sprPosition = new Vector2(1000, 1000);
			if(explosubimg.explobool == false) { explosubimg.explobool = true; }
			if(musicbool) { explosound.play(); }
			life -= 10;
			if(lifebool == false) { lifebool = true; }
			}
		if (subrec.overlaps(bochkaraptorrec)) {
			explosubimg.sprPosition = new Vector2(bochkaraptorimg.sprPosition.x - 30, bochkaraptorimg.sprPosition.y - 30);
			if(explosubimg.explobool == false) { explosubimg.explobool = true; }
			if(musicbool) { explosound.play(); }
			life -= 10;
			if(lifebool == false) { lifebool = true; }
			bochkaraptorimg.sprPosition = new Vector2(1000, 1000);
			}
	}
	
	/**
	 * Clears the frame and draws in the 800x480 camera space scaled to the full screen.
	 * Full-screen prompts come first, the opaque ones with blending off. The play scene is drawn
	 * back to front, then its panels and the HUD.
	 */
	protected void Draw() {
		Gdx.gl.glClearColor(0, 0, 0.2f, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		camera.update();
		game.batch.setProjectionMatrix(camera.combined);
		Gdx.gl.glViewport(0, 0, SCREEN_WIDTH, SCREEN_HEIGHT);
		game.batch.begin();
			game.batch.disableBlending();
				if (langmenubool == true)   { game.batch.draw(langmenu, 0, 0); }
				if (soundmenubool == true)  { game.batch.draw(soundmenuimg, 0, 0); }
				if (splashbool == true)     { game.batch.draw(splashimg, 0, 0); }
				if (aboutbool == true)      { game.batch.draw(aboutimg, 0, 0); }
			game.batch.enableBlending();
				if (helpbool == true)       { game.batch.draw(helpimg, 0, 0); pausehelp.DrawSprite(game, this.batch); }
				if (menubool == true)       { 
					game.batch.draw(menuimg, 0, 0); 
					// The music-off mark is placed from the view's top: y = 480 - 354 - its
					// height.
					if(musicbool == false)  { game.batch.draw(musicoffimg, 11, height - 354 - musicoffimg.getHeight()); }
				}
				if (exitbool == true)       { game.batch.draw(exitimg, 0, 0); }
				if (newgamebool == true)    { 
					game.batch.draw(newgameimg, width / 2 - newgameimg.getWidth() / 2, height / 2 - newgameimg.getHeight() / 2); 
				}
				if (loadingbool == true)    { game.batch.draw(loading2img, 0, 0); loadingimg.DrawSprite(game, this.batch); }
			
			// The game scene is drawn only when no full-screen menu is shown
			if(langmenubool || splashbool || menubool || loadingbool || aboutbool || helpbool || soundmenubool) { }
			else {
				
				// Back to front: sky, seam and tiles, per-level scenery and hazards, raptor, wave,
				// projectiles, ship, sub, wrecks, enemy, explosions, foreground trails, controls
				// and panels. Objects drawn later cover earlier ones.
				neboimg.DrawSprite(game, this.batch);
					seamimg.DrawSprite(game, this.batch);
					
					for (int i = 0; i < 2; i++) {
						fonimg[i].DrawSprite(game, this.batch);
				    	puzsmallimg[i].DrawSprite(game, this.batch);
				    	if(levels != 6) { cloudimg[i].DrawSprite(game, this.batch); }
					}
					
					if(levels == 1) {
						goraimg.DrawSprite(game, this.batch);
						for (int i = 0; i < 5; i++) {
		    				anchorimg[i].DrawSprite(game, this.batch);
		    			}
					}
					if(levels == 2) {
						for (int i = 0; i < 2; i++) {
	    					fonup[i].DrawSprite(game, this.batch);
	    				}
						for (int i = 0; i < 5; i++) {
		    				anchorimg[i].DrawSprite(game, this.batch);
		    			}
					}
					if(levels == 3) {
						for (int i = 0; i < 2; i++) {
	    					fonup[i].DrawSprite(game, this.batch);
	    				}
		    			for (int i = 0; i < 2; i++) {
		    				airrocketimg[i].DrawSprite(game, this.batch);
		    			}
		    			for (int i = 0; i < 10; i++) {
	    					minaimg[i].DrawSprite(game, this.batch);
	    				}
						for (int i = 0; i < 5; i++) {
		    				anchorimg[i].DrawSprite(game, this.batch);
		    			}
						explominaimg.DrawSprite(game, this.batch);
						airimg.DrawSprite(game, this.batch);
					}
					if(levels == 4) {
						for (int i = 0; i < 2; i++) {
	    					fonup[i].DrawSprite(game, this.batch);
	    				}
			    		for (int i = 0; i < 2; i++) {
			    			airrocketimg[i].DrawSprite(game, this.batch);
			    		}
			    		for (int i = 0; i < 10; i++) {
	    					minaimg[i].DrawSprite(game, this.batch);
	    				}
						for (int i = 0; i < 5; i++) {
		    				anchorimg[i].DrawSprite(game, this.batch);
		    			}
						explominaimg.DrawSprite(game, this.batch);
						airimg.DrawSprite(game, this.batch);
					}
					if(levels == 5) {
						for (int i = 0; i < 2; i++) {
	    					fonup[i].DrawSprite(game, this.batch);
	    				}
			    		for (int i = 0; i < 2; i++) {
			    			airrocketimg[i].DrawSprite(game, this.batch);
			    		}
			    		for (int i = 0; i < 10; i++) {
	    					minaimg[i].DrawSprite(game, this.batch);
	    				}
						for (int i = 0; i < 5; i++) {
		    				anchorimg[i].DrawSprite(game, this.batch);
		    			}
						explominaimg.DrawSprite(game, this.batch);
						airimg.DrawSprite(game, this.batch);
					}
					if(levels == 6) {
						for (int i = 0; i < 2; i++) {
	    					fonup[i].DrawSprite(game, this.batch);
	    				}
			    		for (int i = 0; i < 10; i++) {
	    					minaimg[i].DrawSprite(game, this.batch);
	    				}
						for (int i = 0; i < 5; i++) {
		    				anchorimg[i].DrawSprite(game, this.batch);
		    			}
						explominaimg.DrawSprite(game, this.batch);
					}
					if(levels == 7) {
						for (int i = 0; i < 2; i++) {
	    					fonup[i].DrawSprite(game, this.batch);
	    				}
			    		for (int i = 0; i < 2; i++) {
			    			airrocketimg[i].DrawSprite(game, this.batch);
			    		}
						for (int i = 0; i < 5; i++) {
		    				fireimg[i].DrawSprite(game, this.batch);
		    				anchorimg[i].DrawSprite(game, this.batch);
		    			}
						for (int i = 0; i < 10; i++) {
	    					minaimg[i].DrawSprite(game, this.batch);
	    				}
						explominaimg.DrawSprite(game, this.batch);
						airimg.DrawSprite(game, this.batch);
					}
					if(levels == 8) {
						for (int i = 0; i < 2; i++) {
	    					fonup[i].DrawSprite(game, this.batch);
	    				}
						for (int i = 0; i < 2; i++) {
							vodopadimg[i].DrawSprite(game, this.batch);
							vodopadimg2[i].DrawSprite(game, this.batch);
						}
			    		for (int i = 0; i < 2; i++) {
			    			airrocketimg[i].DrawSprite(game, this.batch);
			    		}
						for (int i = 0; i < 5; i++) {
		    				fireimg[i].DrawSprite(game, this.batch);
		    				anchorimg[i].DrawSprite(game, this.batch);
		    			}
						for (int i = 0; i < 10; i++) {
	    					minaimg[i].DrawSprite(game, this.batch);
	    				}
						explominaimg.DrawSprite(game, this.batch);
						airimg.DrawSprite(game, this.batch);
					}
					
					dimrapter.DrawSprite(game, this.batch);
					raptorimg.DrawSprite(game, this.batch);
					raptorprimg.DrawSprite(game, this.batch);
					
					volna.DrawSprite(game, this.batch);
					bochkaraptorimg.DrawSprite(game, this.batch);
					for (int i = 0; i < 10; i++) {
						snimg[i].DrawSprite(game, this.batch);
					}
					fuilimg.DrawSprite(game, this.batch);
					lifeimg.DrawSprite(game, this.batch);
					shipimg.DrawSprite(game, this.batch);
					shipendimg.DrawSprite(game, this.batch);
					for (int i = 0; i < 5; i++) {
						puzshipendimg[i].DrawSprite(game, this.batch);
					}
					exploshipimg.DrawSprite(game, this.batch);
					bochkashipimg.DrawSprite(game, this.batch);
					puzsubimg.DrawSprite(game, this.batch);
					for (int i = 0; i < 10; i++) {
						torpedaimg[i].DrawSprite(game, this.batch);
						torpedasub[i].DrawSprite(game, this.batch);
					}
					subrokimg.DrawSprite(game, this.batch);
					subimg.DrawSprite(game, this.batch);
					for (int i = 0; i < 3; i++) {
		    			puzsubendimg[i].DrawSprite(game, this.batch);
		    			puzvragendimg[i].DrawSprite(game, this.batch);
		    			}
					subendimg.DrawSprite(game, this.batch);
					exploimg.DrawSprite(game, this.batch);
					exploraptorimg.DrawSprite(game, this.batch);
					vragimg.DrawSprite(game, this.batch);
					vragendimg.DrawSprite(game, this.batch);
					puzsubvrimg.DrawSprite(game, this.batch);
					explosubimg.DrawSprite(game, this.batch);
					explovragimg.DrawSprite(game, this.batch);
					for (int i = 0; i < 2; i++) {
						puzbigimg[i].DrawSprite(game, this.batch);
					}
					knopki.DrawSprite(game, this.batch);
					knopkatorsubimg.DrawSprite(game, this.batch);
					if(subrokbool == false) { knopkarokimg.DrawSprite(game, this.batch); }
					else                    { knopkaoffrokimg.DrawSprite(game, this.batch); }
					pausesmall.DrawSprite(game, this.batch);
					anchorlevelimg.DrawSprite(game, this.batch);
					// The game-over state shows levelendimg and the final end state shows
					// gameoverimg; each panel is centred the same way as the loading label.
					if (gameoverbool  == true && !gamestartbool)    { 
						game.batch.draw(levelendimg, width / 2 - levelendimg.getWidth() / 2, height / 2 - levelendimg.getHeight() / 2); 
					}
					if (pausebool == true)    { 
						game.batch.draw(pauseimg, width / 2 - pauseimg.getWidth() / 2, height / 2 - pauseimg.getHeight() / 2); 
					}
					
					if (gameendbool       == true)    { 
						game.batch.draw(gameoverimg, width / 2 - gameoverimg.getWidth() / 2, height / 2 - gameoverimg.getHeight() / 2);
					}
					if (levelonbool == true)    { 
						game.batch.draw(levelonimg, width / 2 - levelonimg.getWidth() / 2, height / 2 - levelonimg.getHeight() / 2); 
					}
					// Anchor count printed in yellow beside its icon. The colour is set before
					// each draw because font1 is shared and keeps the last colour used.
					font1.setColor(Color.YELLOW);
					font1.draw(game.batch, ""+anchorlev, 750, height-432);
					if(rubool){
						// In this language the HUD sits on a bar image along the top, and the
						// labels are printed at these positions as written.
						game.batch.draw(barimg, 0, height - barimg.getHeight());
		    			font1.setColor(Color.RED);
		    			font1.draw(game.batch, "         : "+life, 10, height-10);
		    			font1.draw(game.batch, "     : "+levels, 590, height-10);
		    			font1.draw(game.batch, "        : "+score, 385, height-10);
		    			// Low fuel blinks: odd values are drawn yellow
		    			if(toplivisub < 16){
		    				// Only odd fuel values are yellow, so the readout alternates colour at
		    				// each one-second tick.
		    				if(toplivisub == 15 || toplivisub == 13 || toplivisub == 11 || toplivisub == 9 || toplivisub == 7 || toplivisub == 5 || toplivisub == 3 || toplivisub == 1){
		    					font1.setColor(Color.YELLOW);
		    					font1.draw(game.batch, "        : "+toplivisub, 200, height-10);
		    				}
		    				else {
		    					font1.setColor(Color.RED);
		    					font1.draw(game.batch, "        : "+toplivisub, 200, height-10);
		    				}
		    			}
		    			else {
		    				font1.setColor(Color.RED);
		    				font1.draw(game.batch, "        : "+toplivisub, 200, height-10);
		    			}
					}
					else {
						// The other language's HUD has no bar, and its score sits at x 345 instead
						// of 385.
						font1.setColor(Color.RED); 
	    			font1.draw(game.batch, "Life: "+life, 10, height-10);
	    			font1.draw(game.batch, "Score: "+score, 345, height-10);
	    			font1.draw(game.batch, "Level: "+levels, 590, height-10);
	    			if(toplivisub < 16){
	    				if(toplivisub == 15 || toplivisub == 13 || toplivisub == 11 || toplivisub == 9 || toplivisub == 7 || toplivisub == 5 || toplivisub == 3 || toplivisub == 1){
	    					font1.setColor(Color.YELLOW);
	    					font1.draw(game.batch, "Fuel: "+toplivisub, 200, height-10);
	    				}
	    				else {
	    					font1.setColor(Color.RED);
	    					font1.draw(game.batch, "Fuel: "+toplivisub, 200, height-10);
	    				}
	    			}
	    			else {
	    				font1.setColor(Color.RED);
	    				font1.draw(game.batch, "Fuel: "+toplivisub, 200, height-10);
	    			}
					}
			}
		game.batch.end();
	}
	
	@Override
    public void show() {
    }
	
	@Override
	public void hide() {
		
	}
	/**
	 * When the app is sent to the background during play, the game pauses just as with the pause
	 * zone, saving speed for the resume zone.
	 */
	@Override
	public void pause() {
		if(gamestartbool) {
			if(musicbool) { buttonsound.play(); gamestartsound.pause(); }
			pausebool = true;
			gamestartbool = false;
			speedend = speed;
			speed = 0;
		}
	}
	
	@Override
	public void resume() {
		
	}
	
	@Override
	public void resize(int arg0, int arg1) {
		
	}
	
	/**
	 * Frees the shared font and the game. The exit prompt and the back key call this just before
	 * System.exit.
	 */
	@Override
	public void dispose() {
		font1.dispose();
		game.dispose();
	}
}
