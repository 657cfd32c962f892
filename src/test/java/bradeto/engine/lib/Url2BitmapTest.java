/*
 * Robolectric tests of Url2Bitmap against a local HTTP server that serves a 64x64 opaque red PNG
 * and a plain-text body. They check that a download is resized to the requested width and height.
 * They check that a corner radius makes the corners transparent while the edges and centre stay
 * red. They also check that each bad URL reports failure exactly once and never completes.
 */
package bradeto.engine.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Url2BitmapTest {
	private HttpServer server;
	private String base;

	@Before
	public void serve() throws Exception {
		BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_ARGB);
		for (int y = 0; y < 64; y++) for (int x = 0; x < 64; x++) img.setRGB(x, y, 0xFFFF0000);
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		ImageIO.write(img, "png", png);
		// Port 0 lets the system pick a free port on the loopback address; base then carries the
		// port it picked.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/img.png", ex -> reply(ex, png.toByteArray()));
		server.createContext("/text", ex -> reply(ex, "not an image".getBytes()));
		server.start();
		base = "http://127.0.0.1:" + server.getAddress().getPort();
	}

	private static void reply(com.sun.net.httpserver.HttpExchange ex, byte[] b) throws java.io.IOException {
		ex.sendResponseHeaders(200, b.length);
		ex.getResponseBody().write(b);
		ex.close();
	}

	@After
	public void stop() {
		server.stop(0);
	}

	/**
	 * Runs the loader on the test thread. The test relies on run() calling a listener before it
	 * returns, and a failure report fails the test.
	 */
	private Bitmap load(String url, int w, int h, int r) {
		Bitmap[] got = new Bitmap[1];
		Url2Bitmap u = new Url2Bitmap(url, w, h, r);
		u.setCompleteListener((s, b) -> got[0] = b);
		u.setFailedListener(s -> fail("failed " + s));
		u.run();
		return got[0];
	}

	@Test
	public void loadsScalesAndRoundsAnImageFromAUrl() {
		// Requests 32x16 from a 64x64 source, with no rounding.
		Bitmap b = load(base + "/img.png", 32, 16, 0);
		assertEquals(32, b.getWidth());
		assertEquals(16, b.getHeight());
		assertEquals(Color.RED, b.getPixel(16, 8));
		// Size 0x0 keeps the source width of 64, and radius 12 clears the corner pixels.
		Bitmap r = load(base + "/img.png", 0, 0, 12);
		assertEquals(64, r.getWidth());
		assertEquals(0, Color.alpha(r.getPixel(0, 0)));
		assertEquals(0, Color.alpha(r.getPixel(63, 63)));
		assertEquals(Color.RED, r.getPixel(32, 0));
		assertEquals(Color.RED, r.getPixel(32, 32));
	}

	@Test
	public void aBadUrlReportsFailureOnce() {
		// A missing path, a non-image body, an empty string and a URL without a scheme.
		for (String url : new String[] { base + "/missing.png", base + "/text", "", "nothing" }) {
			List<String> failed = new ArrayList<String>();
			Url2Bitmap u = new Url2Bitmap(url, 0, 0, 0);
			u.setCompleteListener((s, b) -> fail("completed " + s));
			u.setFailedListener(failed::add);
			u.run();
			assertEquals(url, 1, failed.size());
		}
	}
}
