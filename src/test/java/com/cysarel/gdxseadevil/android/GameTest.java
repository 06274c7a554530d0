/*
 * Drives the game end to end under Robolectric with taps, the back key and frames, then checks the
 * screen's public fields and the saved files. The helpers build on each other: play() calls
 * menu(), and menu() calls start(). State crosses tests through the static Settings fields, the
 * MainMenuScreen singleton and the files .seadevilgame, .seadevilgamescore and .trial. The @Before
 * step therefore resets Settings, and tests write any files they need before starting.
 */
package com.cysarel.gdxseadevil.android;

import android.view.MotionEvent;

import com.badlogic.gdx.math.Vector2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.nio.file.Files;
import java.util.Random;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * What the game does, played through AndroidLauncher on the device stand-in: taps, the back key
 * and frames as a player gives them, the result read from the game and its saved files.
 */
@RunWith(RobolectricTestRunner.class)
public class GameTest {
	private Device device;
	private MainMenuScreen game;

	@Before
	public void clearSavedValues() {
		// These fields are static and outlive a test; without this reset, a level or score loaded
		// in one test would carry into the next.
		Settings.level = 0;
		Settings.score = 0;
		Settings.trialbool = false;
	}

	private File file(String name) {
		// Files the game reads and writes by name are expected in the application's files folder,
		// so the tests write and read them here.
		return new File(org.robolectric.RuntimeEnvironment.getApplication().getFilesDir(), name);
	}

	private void save(String name, String text) throws Exception {
		Files.write(file(name).toPath(), text.getBytes());
	}

	private String saved(String name) throws Exception {
		return new String(Files.readAllBytes(file(name).toPath()));
	}

	private void start() {
		device = Device.start();
		game = device.screen();
		// Set after the screen exists and seeded, so any use of MainMenuScreen.rand afterward
		// gives the same sequence on every run.
		MainMenuScreen.rand = new Random(7);
	}

	/** English, sound on, splash: the menu. */
	private void menu() {
		start();
		// Tapping at y 175 picks the language that leaves rubool false, and y 200 on the next
		// screen turns sound on. The splash ends between frames 99 and 101 (see
		// soundOnPlaysMusicAfterSplash), so 101 frames always reach the menu.
		device.tap(400, 175);
		device.tap(400, 200);
		device.frames(101);
	}

	/** New game from the menu, through the loading screen. */
	private void play() {
		menu();
		// New game at y 150 goes straight to loading when there is no progress. Loading also ends
		// between frames 99 and 101.
		device.tap(400, 150);
		device.frames(101);
	}

	/** A saved level, continued from the menu and played. */
	private void playLevel(int level) throws Exception {
		save(".seadevilgame", "" + level);
		menu();
		// Continue at y 60 does nothing at level 1 (see continueDoesNothingAtLevelOne), so level 1
		// uses New game at y 150 instead.
		device.tap(400, level > 1 ? 60 : 150);
		device.frames(101);
	}

	/** More than 5 wraps and no anchors left: the level ends on the next frame. */
	private void endLevel() {
		game.scorefon = 6;
		game.anchorlev = 0;
		device.frames(1);
	}

	/** Fuel 0: game over 41 frames later. */
	private void runOutOfFuel() {
		game.toplivisub = 0;
		device.frames(42);
	}

	@Test
	public void startShowsLanguageScreen() throws Exception {
		start();
		assertTrue(game.langmenubool);
		assertSame(game, MainMenuScreen.getInstance());
		assertTrue(game.game.getFileIO().readAsset("images/langmenu.png").read() >= 0);
		assertTrue(ShadowLog.getLogsForTag("MIntegralSDK").size() > 0);
		// Frames alone never leave the language screen; it waits for a tap.
		device.frames(3);
		assertTrue(game.langmenubool);
	}

	@Test
	public void languageLoadsItsImagesThenSoundScreen() {
		start();
		// The lower choice at y 300 sets rubool, and y 175 leaves it false. Both move on to the
		// sound screen.
		device.tap(400, 300);
		assertTrue(game.rubool);
		assertTrue(game.soundmenubool);
		assertFalse(game.langmenubool);
		assertNotNull(game.menuimg);
		start();
		device.tap(400, 175);
		assertFalse(game.rubool);
		assertTrue(game.soundmenubool);
	}

	@Test
	public void soundOnPlaysMusicAfterSplash() {
		start();
		device.tap(400, 175);
		device.tap(400, 200);
		assertTrue(game.splashbool);
		assertTrue(game.musicbool);
		// After 98 frames the menu is not shown yet, and after 101 it is.
		device.frames(98);
		assertFalse(game.menubool);
		device.frames(3);
		assertTrue(game.menubool);
		assertTrue(game.menusound.isPlaying());

		start();
		device.tap(400, 175);
		// Tapping y 300 on the sound screen turns music off, so the menu stays silent.
		device.tap(400, 300);
		device.frames(101);
		assertTrue(game.menubool);
		assertFalse(game.musicbool);
		assertFalse(game.menusound.isPlaying());
	}

	@Test
	public void continueLoadsSavedLevelAndScore() throws Exception {
		save(".seadevilgame", "3");
		save(".seadevilgamescore", "450");
		menu();
		// The saved level is read by the time the menu shows, before Continue is tapped.
		assertEquals(3, game.levels);
		device.tap(400, 60);
		assertTrue(game.loadingbool);
		assertEquals(3, game.levels);
		assertEquals(450, game.score);
		// Level 3 gives 5 + 5 * 3 = 20 anchors; the same rule gives 10 at level 1 and 45 at level
		// 8.
		assertEquals(20, game.anchorlev);
	}

	@Test
	public void continueDoesNothingAtLevelOne() throws Exception {
		save(".seadevilgame", "1");
		menu();
		device.tap(400, 60);
		assertTrue(game.menubool);
		assertFalse(game.loadingbool);
	}

	@Test
	public void newGameStartsLevelOneAtOnce() throws Exception {
		menu();
		device.tap(400, 150);
		assertTrue(game.loadingbool);
		// With no saved progress, no confirmation is asked, and both files are rewritten as level
		// 1 and score 0.
		assertFalse(game.newgamebool);
		assertEquals(1, game.levels);
		assertEquals("1", saved(".seadevilgame"));
		assertEquals("0", saved(".seadevilgamescore"));
	}

	@Test
	public void newGameOverProgressAsksFirst() throws Exception {
		save(".seadevilgame", "4");
		save(".seadevilgamescore", "900");
		menu();
		device.tap(400, 150);
		assertTrue(game.newgamebool);
		// Tapping at 300,280 declines, so the saved level stays 4. Tapping at 500,280 below
		// accepts and resets both files.
		device.tap(300, 280);
		assertFalse(game.newgamebool);
		assertTrue(game.menubool);
		assertEquals("4", saved(".seadevilgame"));

		device.tap(400, 150);
		device.tap(500, 280);
		assertTrue(game.loadingbool);
		assertEquals(1, game.levels);
		assertEquals("1", saved(".seadevilgame"));
		assertEquals("0", saved(".seadevilgamescore"));
	}

	@Test
	public void helpAndAboutCloseOnAnyTap() {
		menu();
		device.tap(400, 240);
		assertTrue(game.helpbool);
		assertFalse(game.menubool);
		// Any point closes help or about; the test taps near opposite corners.
		device.tap(10, 10);
		assertTrue(game.menubool);
		device.tap(400, 330);
		assertTrue(game.aboutbool);
		device.tap(790, 470);
		assertTrue(game.menubool);
		assertFalse(game.aboutbool);
	}

	@Test
	public void musicToggle() {
		menu();
		device.tap(80, 400);
		assertFalse(game.musicbool);
		assertFalse(game.menusound.isPlaying());
		device.tap(80, 400);
		assertTrue(game.musicbool);
		assertTrue(game.menusound.isPlaying());
	}

	@Test
	public void exitAsksAndStayCloses() {
		menu();
		device.tap(400, 410);
		assertTrue(game.exitbool);
		device.tap(500, 275);
		assertFalse(game.exitbool);
		assertTrue(game.menubool);
	}

	@Test
	public void loadingStartsPlayWithGameMusic() {
		menu();
		device.tap(400, 150);
		device.frames(99);
		assertFalse(game.gamestartbool);
		device.frames(2);
		assertTrue(game.gamestartbool);
		assertTrue(game.gamestartsound.isPlaying());
		assertEquals(10, game.anchorlev);
		assertEquals(100, game.toplivisub);
		assertEquals(100, game.life);
	}

	@Test
	public void pauseButtonAndDialog() {
		play();
		// Speeds up to 1 first, so the test can show that pause sets speed to 0 and resume at
		// 480,280 restores it.
		device.tap(200, 380);
		device.tap(760, 30);
		assertTrue(game.pausebool);
		assertFalse(game.gamestartbool);
		assertEquals(0, game.speed, 0);
		device.tap(480, 280);
		assertTrue(game.gamestartbool);
		assertEquals(1, game.speed, 0);

		// Leaving to the menu from the pause dialog at 290,280 clears this flag.
		AndroidLauncher.getInstance().voznagrazhdenie = true;
		device.tap(760, 30);
		device.tap(290, 280);
		assertTrue(game.menubool);
		assertFalse(game.gamestartbool);
		assertFalse(AndroidLauncher.getInstance().voznagrazhdenie);
	}

	@Test
	public void rocketOneInFlight() {
		play();
		device.tap(750, 360);
		assertTrue(game.subrokbool);
		float y = game.subrokimg.sprPosition.y;
		// A second tap while a rocket flies fires no new one. The falling y shows that the first
		// rocket is still moving.
		device.tap(750, 360);
		assertTrue(game.subrokimg.sprPosition.y < y);
		device.frames(100);
		assertFalse(game.subrokbool);
	}

	@Test
	public void tenTorpedoSlotsAndNoEleventh() {
		play();
		for (int i = 0; i < 10; i++) {
			// Each tap fills the next slot in order, 0 to 9. The eleventh tap fills none, and all
			// ten keep moving right.
			device.tap(650, 420);
			assertTrue(game.torpedasubbool[i]);
		}
		float[] x = new float[10];
		for (int i = 0; i < 10; i++) {
			x[i] = game.torpedasub[i].sprPosition.x;
		}
		device.tap(650, 420);
		for (int i = 0; i < 10; i++) {
			assertTrue(game.torpedasubbool[i]);
			assertTrue(game.torpedasub[i].sprPosition.x > x[i]);
		}
	}

	@Test
	public void speedStaysWithinRangeAndEdgeRules() {
		play();
		// Speed is capped at 3: 0 becomes 1, 2, 3, 3, 3. Slower taps go 3, 2, 1, 0, -1, -2 and
		// then stay at -2.
		for (int i = 0; i < 5; i++) {
			device.tap(200, 380);
		}
		assertEquals(3, game.speed, 0);
		for (int i = 0; i < 7; i++) {
			device.tap(40, 380);
		}
		assertEquals(-2, game.speed, 0);
		// At the left edge, faster gives 2; at the right edge, slower gives -2.
		game.subimg.sprPosition.x = 0;
		// At the left edge, faster jumps from -2 straight to 2, not to -1. The next tap brings it
		// to 3.
		device.tap(200, 380);
		assertEquals(2, game.speed, 0);
		device.tap(200, 380);
		game.subimg.sprPosition.x = 800 - game.subimg.getWidth();
		// At the right edge of the 800-wide screen, slower drops from 3 straight to -2.
		device.tap(40, 380);
		assertEquals(-2, game.speed, 0);
	}

	@Test
	public void upAndDownHeldUntilReleaseOnLeftHalf() {
		play();
		// Holding at 120,430 moves the sub down 1 per frame: 20 frames add 20 to y.
		device.touch(MotionEvent.ACTION_DOWN, 120, 430);
		device.frames(1);
		assertTrue(game.touchDown);
		float y = game.subimg.sprPosition.y;
		device.frames(20);
		assertEquals(y + 20, game.subimg.sprPosition.y, 0);
		// A release on the right half leaves touchDown set; a press and release on the left half
		// at 300,200 clears it.
		device.touch(MotionEvent.ACTION_UP, 600, 430);
		device.frames(1);
		assertTrue(game.touchDown);
		device.touch(MotionEvent.ACTION_DOWN, 300, 200);
		device.touch(MotionEvent.ACTION_UP, 300, 200);
		device.frames(1);
		assertFalse(game.touchDown);

		// Holding at 120,330 sets touchUp; after 40 frames the first background tile's y is above
		// 0.
		device.touch(MotionEvent.ACTION_DOWN, 120, 330);
		device.frames(1);
		assertTrue(game.touchUp);
		device.frames(40);
		assertTrue(game.fonimg[0].sprPosition.y > 0);
	}

	@Test
	public void worldMovesAndFuelFallsOneASecond() {
		play();
		device.tap(200, 380);
		int fuel = game.toplivisub;
		float raptor = game.raptorimg.sprPosition.x;
		float tile = game.fonimg[0].sprPosition.x;
		// At speed 1 a tile moves 1 per frame: 30 frames take 30 off x. Fuel falls 1 every 60
		// frames.
		device.frames(30);
		assertTrue(game.raptorimg.sprPosition.x < raptor);
		assertEquals(tile - 30, game.fonimg[0].sprPosition.x, 0);
		device.frames(60);
		assertEquals(fuel - 1, game.toplivisub);
		device.frames(60);
		assertEquals(fuel - 2, game.toplivisub);
	}

	@Test
	public void pickupsRefillFuelAndLife() {
		play();
		game.toplivisub = 40;
		// Both pickups are placed over the sub. Fuel goes from 40 to 100, and the fuel pickup is
		// moved to x 1100, right of the 800-wide screen. Life goes from 90 to 100.
		game.fuilimg.sprPosition = new Vector2(game.subimg.sprPosition.x + 20, game.subimg.sprPosition.y + 10);
		game.life = 90;
		game.lifeimg.sprPosition = new Vector2(game.subimg.sprPosition.x + 40, game.subimg.sprPosition.y + 5);
		device.frames(1);
		assertEquals(100, game.toplivisub);
		assertEquals(1100, game.fuilimg.sprPosition.x, 0);
		assertEquals(100, game.life);
	}

	@Test
	public void anchorGivesHundredAndCountStopsAtZero() {
		play();
		game.anchorimg[0].sprPosition = new Vector2(game.subimg.sprPosition.x + 30, game.subimg.sprPosition.y);
		device.frames(1);
		assertEquals(100, game.score);
		assertEquals(9, game.anchorlev);
		// With the count already at 0, an anchor still adds 100 to the score, but the count stays
		// at 0.
		game.anchorlev = 0;
		game.anchorimg[1].sprPosition = new Vector2(game.subimg.sprPosition.x + 30, game.subimg.sprPosition.y);
		device.frames(1);
		assertEquals(200, game.score);
		assertEquals(0, game.anchorlev);
	}

	@Test
	public void hitsCostLifeAndScore() throws Exception {
		// At level 3, a torpedo costs 20 life (100 to 80). A rocket on the enemy adds 15 and ends
		// it. A mine takes the remaining 80.
		playLevel(3);
		Vector2 sub = game.subimg.sprPosition;
		game.torpedaimg[0].sprPosition = new Vector2(sub.x + 30, sub.y + 10);
		device.frames(1);
		assertEquals(80, game.life);
		game.vragimg.sprPosition.x = 400;
		game.subrokimg.sprPosition = new Vector2(405, game.vragimg.sprPosition.y);
		device.frames(1);
		assertEquals(15, game.score);
		assertTrue(game.vragendbool);
		game.minaimg[0].sprPosition = new Vector2(sub.x + 30, sub.y + 5);
		device.frames(1);
		assertEquals(0, game.life);
	}

	@Test
	public void levelEndsOnlyWithWrapsAndNoAnchors() {
		play();
		// Five wraps are not enough, and six wraps with one anchor left are not enough either;
		// only six wraps with no anchors end the level.
		game.scorefon = 5;
		game.anchorlev = 0;
		device.frames(1);
		assertTrue(game.gamestartbool);
		game.scorefon = 6;
		game.anchorlev = 1;
		device.frames(1);
		assertTrue(game.gamestartbool);
		game.anchorlev = 0;
		device.frames(1);
		assertTrue(game.levelonbool);
		assertFalse(game.gamestartbool);
	}

	@Test
	public void levelEndNextLevelSavesAndPlays() throws Exception {
		play();
		game.score = 300;
		endLevel();
		// Next level at 480,280 saves level 2 and the score, and level 2 starts with 5 + 5 * 2 =
		// 15 anchors. The log shows one interstitial closed.
		device.tap(480, 280);
		assertEquals(2, game.levels);
		assertEquals("2", saved(".seadevilgame"));
		assertEquals("300", saved(".seadevilgamescore"));
		assertTrue(game.loadingbool);
		assertEquals(15, game.anchorlev);
		device.frames(101);
		assertTrue(game.gamestartbool);
		assertEquals(1, ShadowLog.getLogsForTag("ADManager").stream().filter(log -> log.msg.equals("INS_onAdClose")).count());
	}

	@Test
	public void levelEndMenuSavesNextLevel() throws Exception {
		playLevel(2);
		endLevel();
		// Menu at 290,280 also saves the next level, 3, which Continue then resumes.
		device.tap(290, 280);
		assertTrue(game.menubool);
		assertEquals("3", saved(".seadevilgame"));
		device.frames(60);
		device.tap(400, 60);
		assertEquals(3, game.levels);
		assertTrue(game.loadingbool);
		device.frames(70);
	}

	@Test
	public void lifeZeroGameOverAfter41FramesAndRetry() throws Exception {
		play();
		// An enemy on the sub takes life from 100 to 0 in one frame. Game over shows only after 41
		// frames. Retry at 480,280 reloads level 1 with full life, sets the flag and logs one
		// reward ad closed.
		game.vragimg.sprPosition = new Vector2(game.subimg.sprPosition.x, game.subimg.sprPosition.y + 8);
		device.frames(1);
		assertEquals(0, game.life);
		device.frames(39);
		assertFalse(game.gamestartbool);
		assertFalse(game.gameoverbool);
		device.frames(2);
		assertTrue(game.gameoverbool);

		device.tap(480, 280);
		assertTrue(game.loadingbool);
		assertEquals(100, game.life);
		assertEquals(1, game.levels);
		device.frames(101);
		assertTrue(game.gamestartbool);
		assertTrue(AndroidLauncher.getInstance().voznagrazhdenie);
		assertEquals(1, ShadowLog.getLogsForTag("ADManager").stream().filter(log -> log.msg.startsWith("Mintegral_AdClose")).count());
	}

	@Test
	public void fuelZeroGameOver() {
		play();
		game.toplivisub = 0;
		device.frames(40);
		assertFalse(game.gameoverbool);
		device.frames(2);
		assertTrue(game.gameoverbool);
		assertFalse(game.gamestartbool);
		device.tap(290, 280);
		assertTrue(game.menubool);
		assertFalse(game.gameoverbool);
		// Once the menu is shown from game over, more frames do not bring game over back.
		device.frames(42);
		assertFalse(game.gameoverbool);
	}

	@Test
	public void restartAfterRewardKeepsAnchorsAndWraps() {
		play();
		// With the flag set, a restart keeps 4 anchors and 3 wraps. Without it, level 1 starts
		// fresh with 10 anchors and 0 wraps.
		AndroidLauncher.getInstance().voznagrazhdenie = true;
		game.anchorlev = 4;
		game.scorefon = 3;
		runOutOfFuel();
		device.tap(480, 280);
		assertEquals(4, game.anchorlev);
		assertEquals(3, game.scorefon);
		device.frames(101);

		AndroidLauncher.getInstance().voznagrazhdenie = false;
		runOutOfFuel();
		device.tap(480, 280);
		assertEquals(10, game.anchorlev);
		assertEquals(0, game.scorefon);
		device.frames(70);
	}

	@Test
	public void levelEightEndIsGameEnd() throws Exception {
		playLevel(8);
		assertEquals(45, game.anchorlev);
		endLevel();
		// Finishing level 8 shows the game-end screen instead of the level-end screen; a tap at
		// 400,280 returns to the menu.
		assertTrue(game.gameendbool);
		assertFalse(game.levelonbool);
		device.tap(400, 280);
		assertTrue(game.menubool);
		assertFalse(game.gameendbool);
	}

	@Test
	public void backOnEachScreen() throws Exception {
		menu();
		// Back on the menu asks to exit. On help or about, it returns to the menu. In play, the
		// first back pauses and the second returns to the menu.
		device.back();
		assertTrue(game.exitbool);
		device.tap(500, 275);
		device.tap(400, 240);
		device.back();
		assertTrue(game.menubool);
		assertFalse(game.helpbool);
		device.tap(400, 330);
		device.back();
		assertTrue(game.menubool);
		assertFalse(game.aboutbool);

		device.tap(400, 150);
		device.frames(101);
		device.back();
		assertTrue(game.pausebool);
		device.back();
		assertTrue(game.menubool);

		// A saved level of 2 makes New game ask first; back cancels the question.
		save(".seadevilgame", "2");
		device.tap(400, 150);
		assertTrue(game.newgamebool);
		device.back();
		assertFalse(game.newgamebool);
		assertTrue(game.menubool);

		device.tap(400, 60);
		device.frames(101);
		runOutOfFuel();
		// Back from game over goes to the menu, and no game over follows later. Back from level
		// end goes to the menu and still saves level 3.
		device.back();
		assertTrue(game.menubool);
		device.frames(42);
		assertFalse(game.gameoverbool);

		device.tap(400, 60);
		device.frames(101);
		endLevel();
		device.back();
		assertTrue(game.menubool);
		assertEquals("3", saved(".seadevilgame"));
	}

	@Test
	public void backAfterGameEndGoesToMenu() throws Exception {
		playLevel(8);
		endLevel();
		device.back();
		assertTrue(game.menubool);
		assertFalse(game.gameendbool);
	}

	@Test
	public void appPauseDuringPlayPausesGame() {
		play();
		device.tap(200, 380);
		device.tap(200, 380);
		// An app pause during play pauses the game and zeroes speed. Resuming the app leaves the
		// game paused, and the resume button restores speed 2.
		device.pause();
		assertTrue(game.pausebool);
		assertFalse(game.gamestartbool);
		assertEquals(0, game.speed, 0);
		device.resume();
		assertTrue(game.pausebool);
		device.tap(480, 280);
		assertEquals(2, game.speed, 0);
	}

	@Test
	public void eachLevelLoadsItsArtAndPlays() throws Exception {
		for (int level = 1; level <= 8; level++) {
			// The loop runs all eight levels in one test, so the saved values are reset on each
			// pass.
			clearSavedValues();
			playLevel(level);
			assertEquals(level, game.levels);
			assertEquals(5 + 5 * level, game.anchorlev);
			// Level 1 uses the Level1 texture and every later level uses Levelall; 200 frames at
			// speed 1 still leave the level running.
			assertSame(level == 1 ? game.Level1 : game.Levelall, game.fonimg[0].texture);
			device.tap(200, 380);
			device.frames(200);
			assertTrue(game.gamestartbool);
		}
	}

	@Test
	public void savedProgressComesBackOnNextStart() throws Exception {
		playLevel(1);
		game.score = 120;
		endLevel();
		device.tap(290, 280);
		// Clearing the statics and going back to the menu mimics a new start: level 2, the trial
		// flag and score 120 all come back from the files.
		clearSavedValues();
		save(".trial", "true");
		menu();
		assertEquals(2, game.levels);
		assertTrue(Settings.trialbool);
		device.tap(400, 60);
		assertEquals(120, game.score);
	}

	@Test
	public void settingsKeepValueOnMissingEmptyOrBadFile() throws Exception {
		start();
		FileIO files = game.game.getFileIO();
		Settings.level = 5;
		Settings.score = 70;
		Settings.trialbool = true;
		// Missing files leave the level, score and trial flag as they were.
		file(".seadevilgame").delete();
		file(".seadevilgamescore").delete();
		file(".trial").delete();
		Settings.load(files);
		Settings.loadscore(files);
		Settings.loadTrial(files);
		assertEquals(5, Settings.level);
		assertEquals(70, Settings.score);
		assertTrue(Settings.trialbool);

		// An empty or non-numeric level or score keeps the old value, but an empty .trial sets the
		// flag to false.
		save(".seadevilgame", "");
		save(".seadevilgamescore", "lots");
		save(".trial", "");
		Settings.load(files);
		Settings.loadscore(files);
		Settings.loadTrial(files);
		assertEquals(5, Settings.level);
		assertEquals(70, Settings.score);
		assertFalse(Settings.trialbool);

		Settings.trialbool = true;
		Settings.saveTrial(files);
		assertEquals("true", saved(".trial"));
		Settings.trialbool = false;
		Settings.loadTrial(files);
		assertTrue(Settings.trialbool);
		// Only the text "true" sets the flag; "yes" clears it.
		save(".trial", "yes");
		Settings.loadTrial(files);
		assertFalse(Settings.trialbool);
	}
}
