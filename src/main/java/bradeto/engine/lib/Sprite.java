/*
 * Loads a sprite sheet asset into a frame table and a decoded bitmap. The bitmap is uploaded as a
 * GL texture lazily, on the first draw. Release hands the texture to a static queue, and the next
 * Bind on the same GL context drains that queue, so deletions happen inside a Bind on that
 * context. Draw turns one frame into a textured quad, optionally scaled, flipped and rotated. The
 * quad goes into two static buffers shared by every sheet.
 */
package bradeto.engine.lib;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLUtils;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

/** A .spr sprite sheet: motions of frames (source rect + hot spot) over one PNG texture. */
public class Sprite {
	public String Name;
	public boolean Antialiasing = true;
	GL10 G;
	/**
	 * Frames[motion][frame] is {srcX, srcY, w, h, hotX, hotY}, in texture pixels.
	 */
	int[][][] Frames = new int[0][][];
	/**
	 * TexW and TexH start at 1 so texture coordinates never divide by zero. Tex -1 means no
	 * texture has been uploaded yet.
	 */
	int TexW = 1, TexH = 1, Tex = -1;
	Bitmap Bmp;
	/**
	 * Pairs of {GL context, texture id} that were released but not yet deleted, guarded by the
	 * list's own lock.
	 */
	private static final ArrayList<Object[]> Dead = new ArrayList<Object[]>();
	/**
	 * Four vertices of two floats each, refilled by every Draw call.
	 */
	private static final FloatBuffer V = Buf(), T = Buf();

	private static FloatBuffer Buf() {
		return ByteBuffer.allocateDirect(8 * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
	}

	static byte[] ReadAsset(Context c, String fname) throws IOException {
		InputStream is = c.getAssets().open(fname);
		ByteArrayOutputStream os = new ByteArrayOutputStream();
		byte[] b = new byte[8192];
		for (int n; (n = is.read(b)) > 0;) os.write(b, 0, n);
		is.close();
		return os.toByteArray();
	}

	/**
	 * Layout is the motion count, then for each motion a frame count and six ints per frame; the
	 * PNG takes all remaining bytes. On any failure the error is logged and the sheet keeps an
	 * empty frame table and no bitmap, so it draws nothing.
	 */
	public void LoadSprite(GL10 gl, Context c, String fname) {
		Release();
		G = gl;
		Name = fname.substring(fname.lastIndexOf('/') + 1);
		Frames = new int[0][][];
		try {
			byte[] b = ReadAsset(c, fname);
			int idx = 4, m = ParseUtil.GetInteger(b, 0);
			int[][][] fr = new int[m][][];
			for (int i = 0; i < m; i++) {
				fr[i] = new int[ParseUtil.GetInteger(b, idx)][6];
				idx += 4;
				for (int[] f : fr[i])
					for (int k = 0; k < 6; k++, idx += 4) f[k] = ParseUtil.GetInteger(b, idx);
			}
			Bitmap bm = BitmapFactory.decodeByteArray(b, idx, b.length - idx);
			if (bm == null) throw new IOException("bad png");
			// Table, bitmap and size are published together under the same lock Bind takes, so
			// Bind sees either none of them or all of them.
			synchronized (this) {
				Frames = fr;
				Bmp = bm;
				TexW = bm.getWidth();
				TexH = bm.getHeight();
			}
		} catch (Exception e) {
			Log.e("Sprite", "LoadSprite " + fname, e);
		}
	}

	public synchronized void Release() {
		// Only positive ids are queued for deletion by the next Bind on the same context. An image
		// that was never uploaded is recycled here instead.
		if (Tex > 0) synchronized (Dead) { Dead.add(new Object[] { G, Tex }); }
		Tex = -1;
		if (Bmp != null) Bmp.recycle();
		Bmp = null;
	}

	int Count(int m) {
		// An out-of-range motion index clamps to the nearest motion; with no motions the count is
		// 0.
		return Frames.length == 0 ? 0 : Frames[Math.max(0, Math.min(m, Frames.length - 1))].length;
	}

	int[] Clamp(int m, int f) {
		// Clamps both indices into range, so a frame past the end returns the last frame. Empty
		// tables return null.
		if (Frames.length == 0) return null;
		int[][] fr = Frames[Math.max(0, Math.min(m, Frames.length - 1))];
		return fr.length == 0 ? null : fr[Math.max(0, Math.min(f, fr.length - 1))];
	}

	public void PutAniReal(GameInfo g, int x, int y, int m, int f) {
		// Unlike Clamp, out-of-range indices draw nothing; the frame is drawn unscaled and
		// unrotated.
		if (m >= 0 && m < Frames.length && f >= 0 && f < Frames[m].length)
			Draw(g, x, y, Frames[m][f], 1, 1, 1, 0, false, 1, EffectType.NORMAL);
	}

	private synchronized boolean Bind() {
		if (G == null) return false;
		// Deletes only textures queued for this sheet's context. It walks backwards so removals
		// keep the remaining indices valid.
		synchronized (Dead) {
			for (int i = Dead.size() - 1; i >= 0; i--)
				if (Dead.get(i)[0] == G) G.glDeleteTextures(1, new int[] { (Integer) Dead.remove(i)[1] }, 0);
		}
		if (Tex >= 0) {
			G.glBindTexture(GL10.GL_TEXTURE_2D, Tex);
			return true;
		}
		// With no texture and no image, for example after a failed load, nothing is drawn.
		if (Bmp == null) return false;
		int[] t = new int[1];
		G.glGenTextures(1, t, 0);
		Tex = t[0];
		G.glBindTexture(GL10.GL_TEXTURE_2D, Tex);
		float fl = Antialiasing ? GL10.GL_LINEAR : GL10.GL_NEAREST;
		G.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, fl);
		G.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, fl);
		G.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_S, GL10.GL_CLAMP_TO_EDGE);
		G.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_T, GL10.GL_CLAMP_TO_EDGE);
		GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, Bmp, 0);
		// The bitmap is freed once uploaded, so a later Release only queues the texture.
		Bmp.recycle();
		Bmp = null;
		return true;
	}

	private static void Corner(float x, float y, float u, float v, float c, float s) {
		// Rotates the offset (u,v) about the hot spot, using cosine c and sine s, then moves it to
		// (x,y).
		V.put(x + u * c - v * s).put(y + u * s + v * c);
	}

	/** Draws frame f with its hot spot at screen (x,y); fill keeps the left part of the frame. */
	void Draw(GameInfo g, float x, float y, int[] f, float fill, float sx, float sy, float ang, boolean flip, float a, int eff) {
		if (!Bind()) return;
		x += g.QuakeX;
		y += g.QuakeY;
		// Edges are relative to the hot spot. Fill narrows only the right edge, so width 100 at
		// fill 0.3 ends 30 pixels right of the left edge.
		float l = -f[4], r = l + f[2] * fill, t = -f[5], b = t + f[3], c = 1, s = 0;
		if (ang != 0) {
			double d = Math.toRadians(ang);
			c = (float) Math.cos(d);
			s = (float) Math.sin(d);
		}
		// A negative x scale mirrors the quad about the hot spot.
		if (flip) sx = -sx;
		V.position(0);
		// The vertex order is bottom-left, bottom-right, top-left, top-right, as the triangle
		// strip needs; the texture coordinates follow the same order.
		Corner(x, y, l * sx, b * sy, c, s);
		Corner(x, y, r * sx, b * sy, c, s);
		Corner(x, y, l * sx, t * sy, c, s);
		Corner(x, y, r * sx, t * sy, c, s);
		V.position(0);
		float u0 = f[0] / (float) TexW, u1 = (f[0] + f[2] * fill) / TexW, v0 = f[1] / (float) TexH, v1 = (f[1] + f[3]) / (float) TexH;
		T.position(0);
		T.put(u0).put(v1).put(u1).put(v1).put(u0).put(v0).put(u1).put(v0).position(0);
		// Fade darkens the colour channels only; the alpha argument carries transparency.
		G.glColor4f(g.Fade, g.Fade, g.Fade, a);
		if (eff == EffectType.LIGHTEN) G.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE);
		G.glVertexPointer(2, GL10.GL_FLOAT, 0, V);
		G.glTexCoordPointer(2, GL10.GL_FLOAT, 0, T);
		G.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 4);
		// Colour and blend are reset after each quad, so LIGHTEN's additive blend and the tint do
		// not carry into the next draw.
		G.glColor4f(1, 1, 1, 1);
		G.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
	}
}
