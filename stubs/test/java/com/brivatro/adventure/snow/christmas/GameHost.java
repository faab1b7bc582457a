/*
 * Stand-in for the device and its GL thread under Robolectric: builds Launcher, gives its
 * AndroidGraphics the stand-in GL, creates the surface (800 x 480, which calls the game's create())
 * and draws frames of 1/60 s of frame time on the calling thread, each once the asset manager's
 * loading thread has done its step, as a fast device would. It hands taps and the back key to
 * the game view, runs the main looper's posted work and waits for Launcher's worker threads, so
 * its dialogs open. Robolectric's MediaPlayer is given a duration for each sound.
 */
package com.brivatro.adventure.snow.christmas;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.a.game.Game;
import com.a.game.Screen;
import com.badlogic.gdx.backends.android.AndroidGraphics;

import java.lang.reflect.Field;

import javax.microedition.khronos.opengles.GL10;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

public class GameHost {
	public static final int WIDTH = 800, HEIGHT = 480;
	static final float FRAME = 1 / 60f;

	public final ActivityController<Launcher> controller;
	public final Launcher launcher;
	private final AndroidGraphics graphics;
	private final GL10 gl10 = StubGL.gl10();
	private final Field lastFrameTime;

	public GameHost() {
		ShadowMediaPlayer.setMediaInfoProvider((DataSource source) -> new ShadowMediaPlayer.MediaInfo(60000, 0));
		controller = Robolectric.buildActivity(Launcher.class).setup();
		launcher = controller.get();
		graphics = (AndroidGraphics) launcher.getGraphics();
		try {
			lastFrameTime = AndroidGraphics.class.getDeclaredField("lastFrameTime");
			lastFrameTime.setAccessible(true);
		} catch (NoSuchFieldException e) {
			throw new IllegalStateException(e);
		}
		graphics.setGL20(StubGL.gl20());
		graphics.onSurfaceCreated(gl10, null);
		graphics.onSurfaceChanged(gl10, WIDTH, HEIGHT);
		settle();
	}

	public Game game() {
		return (Game) launcher.getApplicationListener();
	}

	public Screen screen() {
		return game().getScreen();
	}

	/** Draws one frame, 1/60 s of frame time after the last one, then runs the posted work. */
	public void frame() {
		long end = System.currentTimeMillis() + 10000;
		// Unlike a device, each frame first waits up to 10 s for the AssetManager thread to idle,
		// so loading always moves on between frames.
		while (loading() && System.currentTimeMillis() < end)
			pause();
		try {
			// Frame time is fixed at 1/60 s here, unlike a device, where AndroidGraphics measures
			// the real gap between frames.
			lastFrameTime.setLong(graphics, System.nanoTime() - (long) (FRAME * 1e9));
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
		graphics.onDrawFrame(gl10);
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Draws frames for this many seconds of frame time. */
	public void frames(float seconds) {
		for (int i = 0; i < Math.round(seconds / FRAME); i++)
			frame();
	}

	/** A tap at screen pixels (x, y), y down from the top: down, a frame, up, a frame. */
	public void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		frame();
		touch(MotionEvent.ACTION_UP, x, y);
		frame();
	}

	/** A tap at world units (x, y) of the 32 x 20 camera. */
	public void tapWorld(float x, float y) {
		tap(x * WIDTH / 32f, HEIGHT - y * HEIGHT / 20f);
	}

	/** A fling from (x, y) to (x, toY) in screen pixels. */
	public void fling(float x, float y, float toY) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_MOVE, x, (y + toY) / 2);
		touch(MotionEvent.ACTION_MOVE, x, toY);
		touch(MotionEvent.ACTION_UP, x, toY);
		frame();
	}

	private void touch(int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
		Launcher.gameView.dispatchTouchEvent(event);
		event.recycle();
	}

	/** The back key: down, a frame, up, a frame. */
	public void back() {
		Launcher.gameView.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		frame();
		Launcher.gameView.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		frame();
	}

	/** Runs the main looper's posted work until no worker thread of Launcher's is left running. */
	public void settle() {
		long end = System.currentTimeMillis() + 10000;
		do {
			shadowOf(Looper.getMainLooper()).idle();
		} while (launcherWorking() && System.currentTimeMillis() < end && pause());
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static boolean loading() {
		for (Thread thread : Thread.getAllStackTraces().keySet())
			if (thread.getName().startsWith("AssetManager") && thread.getState() != Thread.State.WAITING)
				return true;
		return false;
	}

	private static boolean launcherWorking() {
		for (StackTraceElement[] stack : Thread.getAllStackTraces().values())
			for (StackTraceElement element : stack)
				if (element.getClassName().startsWith(Launcher.class.getName() + "$"))
					return true;
		return false;
	}

	private static boolean pause() {
		try {
			Thread.sleep(10);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
		return true;
	}
}
