package bradeto.engine.lib;

import android.content.Context;

/** Tile map from a .map asset: tile and map sizes, then MapWidth*MapHeight tile bytes, row-major. */
public class TileMap {
	public int TileWidth, TileHeight, MapWidth, MapHeight;
	public byte[] Tile = new byte[0];

	public boolean LoadMap(Context c, String fname) {
		try {
			byte[] b = Sprite.ReadAsset(c, fname);
			int w = ParseUtil.GetInteger(b, 8), h = ParseUtil.GetInteger(b, 12);
			// The header holds four ints. The long product avoids int overflow, so a short or
			// negative-sized file is rejected and the previous map is kept.
			if (w < 0 || h < 0 || 16L + (long) w * h > b.length) return false;
			TileWidth = ParseUtil.GetInteger(b, 0);
			TileHeight = ParseUtil.GetInteger(b, 4);
			MapWidth = w;
			MapHeight = h;
			Tile = new byte[w * h];
			System.arraycopy(b, 16, Tile, 0, w * h);
			return true;
		} catch (Exception e) {
			return false;
		}
	}
}
