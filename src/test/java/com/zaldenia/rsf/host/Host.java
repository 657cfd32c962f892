package com.zaldenia.rsf.host;

import static org.robolectric.Shadows.shadowOf;

import android.opengl.GLSurfaceView;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.zaldenia.rsf.GLView;
import com.zaldenia.rsf.GameMain;
import com.zaldenia.rsf.Rsf;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.concurrent.locks.LockSupport;

import javax.microedition.khronos.opengles.GL10;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * The device's part around the Rsf activity under Robolectric: the /sdcard storage, media info for
 * the raw sounds, and the GL host that calls the renderer's callbacks frame after frame.
 */
public class Host {
	public static final long FRAME_MS = 16;
	public final Rsf rsf;
	public final GameMain gMain;
	public final GLView view;
	public final GL10 gl = StubGL.create();
	private final GLSurfaceView.Renderer renderer;
	private long next;

	public Host() {
		// Creates /sdcard on the machine running the test, where the game writes its saves.
		new File("/sdcard").mkdirs();
		// Every sound reports 1000 ms; ShadowMediaPlayer throws for data sources it has no info
		// for.
		ShadowMediaPlayer.setMediaInfoProvider((DataSource ds) -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		rsf = Robolectric.buildActivity(Rsf.class).setup().get();
		view = (GLView) field(rsf, Rsf.class, "play");
		gMain = view.gMain;
		// The renderer is driven from here, since GLSurfaceView's own GL thread never gets a
		// surface.
		renderer = (GLSurfaceView.Renderer) field(view, GLSurfaceView.class, "mRenderer");
		renderer.onSurfaceCreated(gl, null);
		renderer.onSurfaceChanged(gl, gMain.gInfo.ScreenXsize, gMain.gInfo.ScreenYsize);
	}

	/** A fresh device's storage: removes the game's saves from /sdcard. */
	public static void clearSaves() {
		for (String f : new String[] { "rsf_set.dat", "rsf_stat.dat", "rsf_stage.dat" }) new File("/sdcard", f).delete();
	}

	/** The bytes of a save the game wrote to /sdcard. */
	public static byte[] saved(String f) throws IOException {
		return Files.readAllBytes(new File("/sdcard", f).toPath());
	}

	private static Object field(Object o, Class<?> c, String name) {
		try {
			Field f = c.getDeclaredField(name);
			f.setAccessible(true);
			return f.get(o);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * Draws one frame, FRAME_MS after the last one as a device's display paces them (the game
	 * times its countdowns by the clock), and lets the main looper run what the frame posted.
	 */
	public void frame() {
		// A zero or negative wait returns at once, so the first frame and late frames don't wait;
		// pacing restarts from now, so lost time isn't made up.
		LockSupport.parkNanos(next - System.nanoTime());
		next = System.nanoTime() + FRAME_MS * 1000000L;
		renderer.onDrawFrame(gl);
		// Moves the looper clock by the same 16 ms the frame took.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(FRAME_MS));
	}

	public void frames(int n) {
		for (int i = 0; i < n; i++) frame();
	}

	/** Runs frames until the game reaches the state, or fails after the given milliseconds. */
	public void until(int state, long ms) {
		long end = System.currentTimeMillis() + ms;
		// Already being in the state returns without drawing a frame.
		while (gMain.DoState != state) {
			if (System.currentTimeMillis() > end) throw new AssertionError("state " + gMain.DoState + ", not " + state);
			frame();
		}
	}

	/** Sends a touch at a layout position (850x480), as the device's pixels scale to it. */
	public void touch(int action, float x, float y) {
		long t = SystemClock.uptimeMillis();
		// Layout positions are divided by the scale to get device pixels.
		MotionEvent e = MotionEvent.obtain(t, t, action, x / gMain.gInfo.ScalePx, y / gMain.gInfo.ScalePy, 0);
		view.dispatchTouchEvent(e);
		e.recycle();
	}

	/** The back key, then one frame for the game loop to serve it. */
	public void back() {
		rsf.onBackPressed();
		frame();
	}

	/** A tap: press, one frame, release, one frame. */
	public void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		frame();
		touch(MotionEvent.ACTION_UP, x, y);
		frame();
	}
}
