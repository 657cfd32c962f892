package com.zaldenia.rsf;

import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Renderer of the GLView: sets the 2D GL state, starts the game on the first surface and runs
 * one GameMain.DoGame per frame.
 */
public class SurfaceClass implements GLSurfaceView.Renderer {
	public GameMain gMain;

	public SurfaceClass(GameMain main) {
		gMain = main;
	}

	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
		gMain.mGL = gl;
		// This state is set on every creation, because a new context starts from defaults.
		gl.glDisable(GL10.GL_DEPTH_TEST);
		gl.glDisable(GL10.GL_DITHER);
		gl.glEnable(GL10.GL_TEXTURE_2D);
		gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
		gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		gl.glEnable(GL10.GL_BLEND);
		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		gl.glClearColor(0f, 0f, 0f, 1f);
		// A recreated surface (new GL context) must not restart the game.
		synchronized (gl) {
			if (gMain.gsMgr == null)
				gMain.StartGameMain();
		}
	}

	@Override
	public void onSurfaceChanged(GL10 gl, int width, int height) {
		gl.glViewport(0, 0, width, height);
		gl.glMatrixMode(GL10.GL_PROJECTION);
		gl.glLoadIdentity();
		// Projects the ScreenX x ScreenY layout with the origin at top-left and y pointing down.
		// The viewport stretches it to the surface pixels.
		gl.glOrthof(0f, gMain.gInfo.ScreenX, gMain.gInfo.ScreenY, 0f, -1f, 1f);
		gl.glMatrixMode(GL10.GL_MODELVIEW);
		gl.glLoadIdentity();
	}

	@Override
	public void onDrawFrame(GL10 gl) {
		// Clears every frame before the game draws.
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		gMain.DoGame();
	}
}
