/*
 * Stand-in for the Android device: starts AndroidLauncher under Robolectric as Android would,
 * plays the GL thread (the renderer is StandInGL) at 60 frames a second, and works through a step
 * file, one step a line (# starts a comment):
 *   tap X Y    a finger down and up on the game's view, in 800x480 units
 *   back       the back key
 *   frames N   N frames (1/60 s each, the main looper advanced as much)
 *   pause      the activity is paused by Android
 *   resume     the activity comes back
 * After each step it prints what the screen shows: the MainMenuScreen flags that are true, then
 * levels, score, life, toplivisub and anchorlev, and the latest toast when one was shown since the
 * step before (the ad SDK's stand-in prints each ad it shows, as the step runs).
 * Start: java ... com.cysarel.gdxseadevil.android.Device [step file]
 */
package com.cysarel.gdxseadevil.android;

import android.opengl.GLSurfaceView;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.badlogic.gdx.backends.android.AndroidGraphics;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.PrintStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

public class Device {
	public final ActivityController<AndroidLauncher> controller;
	public final AndroidLauncher activity;
	public final AndroidGraphics graphics;
	private final javax.microedition.khronos.opengles.GL10 gl10 = StandInGL.gl10();
	private int toastsSeen;
	private long frame;

	private Device() {
		// Each piece of music lasts an hour: the stand-in player doubles its events at every loop.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3600000, 0));
		controller = Robolectric.buildActivity(AndroidLauncher.class).setup();
		activity = controller.get();
		graphics = (AndroidGraphics) activity.getGraphics();
		graphics.setGL20(StandInGL.gl20());
		graphics.onSurfaceChanged(gl10, 800, 480);
		toastsSeen = ShadowToast.shownToastCount();
	}

	/** Starts the app and gives it its surface: the game is created and shows its first screen. */
	public static Device start() {
		return new Device();
	}

	public MainMenuScreen screen() {
		return MainMenuScreen.getInstance();
	}

	public void frames(int count) {
		for (int i = 0; i < count; i++) {
			// The clock counts whole milliseconds: 16 or 17 of them, 1000 in 60 frames.
			frame++;
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(frame * 1000 / 60 - (frame - 1) * 1000 / 60));
			graphics.onDrawFrame(gl10);
		}
	}

	public void tap(int x, int y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		frames(1);
		touch(MotionEvent.ACTION_UP, x, y);
		frames(1);
	}

	/** One finger event (MotionEvent.ACTION_DOWN or ACTION_UP) on the view; a frame reads it. */
	public void touch(int action, int x, int y) {
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
		graphics.getView().dispatchTouchEvent(event);
		event.recycle();
	}

	public void back() {
		View view = graphics.getView();
		view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		frames(1);
	}

	/** libGDX hands the pause to its GL thread; this returns once that thread has paused the game. */
	public void pause() {
		controller.pause();
		CountDownLatch paused = new CountDownLatch(1);
		((GLSurfaceView) graphics.getView()).queueEvent(paused::countDown);
		try {
			paused.await(5, TimeUnit.SECONDS);
		} catch (InterruptedException e) {
			throw new IllegalStateException(e);
		}
	}

	public void resume() {
		controller.resume();
		frames(1);
	}

	/** Carries out one step line; words after the step's own are passed over. */
	public void step(String line) {
		String[] words = line.trim().split("\\s+");
		switch (words[0]) {
			case "tap": tap(Integer.parseInt(words[1]), Integer.parseInt(words[2])); break;
			case "back": back(); break;
			case "frames": frames(Integer.parseInt(words[1])); break;
			case "pause": pause(); break;
			case "resume": resume(); break;
			default: throw new IllegalArgumentException("unknown step: " + line);
		}
	}

	/** What the screen shows now, and the latest toast when one was shown since the last call. */
	public String show() {
		StringBuilder text = new StringBuilder();
		MainMenuScreen screen = screen();
		try {
			for (Field field : MainMenuScreen.class.getDeclaredFields()) {
				if (field.getType() == boolean.class) {
					field.setAccessible(true);
					if (field.getBoolean(screen)) {
						text.append(field.getName()).append(' ');
					}
				}
			}
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
		text.append("| levels ").append(screen.levels).append(", score ").append(screen.score)
				.append(", life ").append(screen.life).append(", toplivisub ").append(screen.toplivisub)
				.append(", anchorlev ").append(screen.anchorlev);
		if (ShadowToast.shownToastCount() > toastsSeen) {
			toastsSeen = ShadowToast.shownToastCount();
			text.append("\ntoast: ").append(ShadowToast.getTextOfLatestToast());
		}
		return text.toString();
	}

	/** Runs a step file (blank lines and lines starting with # pass) and prints each step and what the screen shows after it. */
	public void run(List<String> steps, PrintStream out) {
		out.println("start\n" + show());
		for (String line : steps) {
			if (line.trim().isEmpty() || line.trim().startsWith("#")) {
				continue;
			}
			out.println("> " + line.trim());
			step(line);
			out.println(show());
		}
	}

	/** The run under Robolectric; the step file is the system property "steps". */
	@RunWith(RobolectricTestRunner.class)
	public static class Run {
		@Test
		public void play() throws Exception {
			String steps = System.getProperty("steps", "");
			Device device = start();
			device.run(steps.isEmpty() ? List.of() : Files.readAllLines(Paths.get(steps)), System.out);
		}
	}

	public static void main(String[] args) {
		System.setProperty("steps", args.length > 0 ? args[0] : "");
		Result result = new JUnitCore().run(Run.class);
		for (Failure failure : result.getFailures()) {
			System.err.println(failure.getTrace());
		}
		System.exit(result.wasSuccessful() ? 0 : 1);
	}
}
