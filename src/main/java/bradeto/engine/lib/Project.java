/*
 * Parses a binary map project into tile sizes, a sprite table, per-layer lists of GameObject and a
 * per-cell attribute grid. Four loaders read one byte layout in order with ParseUtil: four header
 * ints, a sprite count with 20-byte name slots, a layer count with object records, 10 skipped
 * bytes and an optional grid. Two loaders load each Sprite themselves; two match names in a
 * caller's array. OwnSprite records which case happened, so the next load knows whether to release
 * the old sprites. Drawing and attribute lookups read the loaded state.
 */
package bradeto.engine.lib;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

public class Project {
	public String ProjectName;//文件名
	public int TileWidth=32;//格子宽
	public int TileHeight=32;//格子高
	public int MapWidth=0;//地图宽度（以格子为单位）
	public int MapHeight=0;//地图高度
	/**
	 * Per-cell attribute bytes, indexed [x][y]. A new MapWidth by MapHeight array is made on each
	 * load. It is filled only when the file carries the trailing grid; otherwise every cell stays
	 * 0.
	 */
	public byte Attr[][];
	/**
	 * Map size in pixels, TileWidth*MapWidth. For example, 32*40 gives 1280.
	 */
	public int MapScrollX=0; //地图的宽度
	public int MapScrollY=0; //地图的高度 
	public int TotalLayer=0; //地图的总体层数
	public int TotalSprite=0; //地图用到的精灵总数	
	public Sprite MapSprite[]=null; //地图用到的精灵
	private boolean OwnSprite=false; //MapSprite was loaded here, not handed in by the caller
	public ArrayList<ArrayList<GameObject>> MapData=null;//地图数据
	/**
	 * Copied onto each Sprite that the self-loading asset and file loaders create, before
	 * LoadSprite runs. The loaders that take a sprite array never touch it.
	 */
	public boolean Antialiasing=true;
	/**
	 * Reads the whole asset into memory, then parses it from offset 0.
	 */
	public void LoadProject(GL10 gl,Context c, String fname) {//Loading Project From Asset
		int idx = 0;
		String folder = "";
		try {
			
			this.ProjectName = fname;
			// Sprite names resolve against everything before the first slash. "maps/a.prj" gives
			// "maps/", "a/b/c.prj" gives "a/", and a name with no slash gives "".
			if (fname.indexOf("/") >= 0)
				folder = String.copyValueOf(fname.toCharArray(), 0, fname.indexOf("/"))
						+ "/";
			InputStream is = c.getAssets().open(fname);
			byte[] myByte = new byte[is.available()];
			is.read(myByte);
			is.close();
			this.TileWidth = ParseUtil.GetInteger(myByte, idx);
			idx += 4;// TileWidth
			this.TileHeight = ParseUtil.GetInteger(myByte, idx);
			idx += 4;// TileHeight
			this.MapWidth = ParseUtil.GetInteger(myByte, idx);
			idx += 4;// MapWidth
			this.MapHeight = ParseUtil.GetInteger(myByte, idx);
			idx += 4;// MapHeight
			Attr=new byte[this.MapWidth][this.MapHeight];
			this.MapScrollX = this.TileWidth * this.MapWidth;
			this.MapScrollY = this.TileHeight * this.MapHeight;
			// Old sprites are released only when the previous load created them. This block must
			// run before OwnSprite is overwritten below, or it would test the new owner instead of
			// the old one.
			if (MapSprite != null) {
				for (int i = 0; i < MapSprite.length; i++) {
					if (OwnSprite) MapSprite[i].Release();
					MapSprite[i] = null;
				}
				MapSprite = null;
			}
			this.TotalSprite = ParseUtil.GetInteger(myByte, idx);
			idx += 4;// TotalSprite
			MapSprite = new Sprite[TotalSprite];
			OwnSprite = true;
			// Each name sits in a fixed 20-byte slot. Bytes are taken up to the first zero, or all
			// 20 if none is zero, and idx always moves by 20. For example, "tree.spr" followed by
			// zeros gives k=8.
			for (int i = 0; i < TotalSprite; i++) {
				int k = 0;
				while (true) {
					if (k < 20) {
						if (myByte[idx + k] == 0)
							break;
						k++;
					} else
						break;
				}
				byte cc[] = new byte[k];
				System.arraycopy(myByte, idx, cc, 0, k);
				// The bytes are decoded with the platform default charset.
				String name = new String(cc);
				MapSprite[i] = new Sprite();
				this.MapSprite[i].Antialiasing = this.Antialiasing;
				MapSprite[i].LoadSprite(gl,c, folder + name);
				idx += 20;
			}
			this.TotalLayer = ParseUtil.GetInteger(myByte, idx);
			idx += 4;
			this.MapData = null;
			this.MapData = new ArrayList<ArrayList<GameObject>>();
			// Layer i becomes MapData entry i. Its list is added before its objects are read, so a
			// layer with zero objects still takes a slot.
			for (int i = 0; i < TotalLayer; i++) {
				int total_obj = 0;
				ArrayList<GameObject> t = new ArrayList<GameObject>();
				MapData.add(t);
				total_obj = ParseUtil.GetInteger(myByte, idx);
				idx += 4;
				// Each record is 14 little-endian ints (56 bytes), read in this fixed order.
				// Inserting or moving a field shifts every later read.
				for (int j = 0; j < total_obj; j++) {
					GameObject obj = new GameObject();

					int spriteIdx = ParseUtil.GetInteger(myByte, idx);
					idx += 4;
					// spriteIdx indexes the MapSprite table built above, so it must lie between 0
					// and TotalSprite-1.
					obj.pattern = this.MapSprite[spriteIdx];
					obj.type = ParseUtil.GetInteger(myByte, idx);
					idx += 4;
					obj.layer = ParseUtil.GetInteger(myByte, idx);
					idx += 4;
					obj.x = ParseUtil.GetInteger(myByte, idx);
					idx += 4;
					obj.y = ParseUtil.GetInteger(myByte, idx);
					idx += 4;
					obj.motion = ParseUtil.GetInteger(myByte, idx);
					idx += 4;
					obj.frame = ParseUtil.GetInteger(myByte, idx);
					idx += 4;
					// Speed, trans, scalex and scaley are stored times 100, so a stored 150 reads
					// as 1.5.
					obj.speed = (float) ParseUtil.GetInteger(myByte, idx) / 100;
					idx += 4;
					obj.effect = ParseUtil.GetInteger(myByte, idx);
					idx += 4;
					obj.trans = (float) ParseUtil.GetInteger(myByte, idx) / 100;
					idx += 4;
					obj.energy = ParseUtil.GetInteger(myByte, idx);
					idx += 4;
					obj.scalex = (float) ParseUtil.GetInteger(myByte, idx) / 100;
					idx += 4;
					obj.scaley = (float) ParseUtil.GetInteger(myByte, idx) / 100;
					idx += 4;
					// Only a stored 1 counts as shown; 0 or any other value hides the object.
					obj.show = (ParseUtil.GetInteger(myByte, idx) == 1 ? true
							: false);
					idx += 4;
					// ox and oy keep the position the object was loaded at.
					obj.ox = obj.x;
					obj.oy = obj.y;
						t.add(obj);
				}

			}
			// Skips 10 bytes after the last layer to reach the optional attribute grid.
			idx+=10;
			// The grid is read only when bytes remain. It is stored row by row and the inner loop
			// walks x. With MapWidth 40, the byte at offset 41 lands in Attr[1][1].
			if(idx<myByte.length){
				int k=0;
				for(int i=0;i<this.MapHeight;i++)
					for(int j=0;j<this.MapWidth;j++)
					this.Attr[j][i]=myByte[idx+(k++)];
			}
		} catch (IOException e) {
			// On a read failure the stack trace is printed and the method returns. Fields set
			// before the failure keep their new values.
			e.printStackTrace();
		}

	}
	
	/**
	 * Same layout as the other asset loader, except that no sprite is loaded here. Each name is
	 * matched against the caller's array, and no folder prefix is added.
	 */
	public void LoadProject(GL10 gl,Context c, Sprite[] sprite, String fname) {
		int idx = 0;
		try {
			ProjectName = fname;
			InputStream is = c.getAssets().open(fname);
			byte[] myByte = new byte[is.available()];
			is.read(myByte);
			is.close();
			this.TileWidth = ParseUtil.GetInteger(myByte, idx);
			idx += 4;// TileWidth
			this.TileHeight = ParseUtil.GetInteger(myByte, idx);
			idx += 4;// TileHeight
			this.MapWidth = ParseUtil.GetInteger(myByte, idx);
			idx += 4;// MapWidth
			this.MapHeight = ParseUtil.GetInteger(myByte, idx);
			idx += 4;// MapHeight
			this.Attr=new byte[this.MapWidth][this.MapHeight];
			this.MapScrollX = this.TileWidth * this.MapWidth;
			this.MapScrollY = this.TileHeight * this.MapHeight;
			if (MapSprite != null) {
				for (int i = 0; i < MapSprite.length; i++) {
					if (OwnSprite) MapSprite[i].Release();
					MapSprite[i] = null;
				}
				MapSprite = null;
			}
			this.TotalSprite = ParseUtil.GetInteger(myByte, idx);
			idx += 4;// TotalSprite
			MapSprite = new Sprite[TotalSprite];
			// These sprites belong to the caller. A later load therefore only drops the references
			// and does not release them.
			OwnSprite = false;
			for (int i = 0; i < TotalSprite; i++) {
				int k = 0;
				while (true) {
					if (k < 20) {
						if (myByte[idx + k] == 0)
							break;
						k++;
					} else
						break;
				}
				byte cc[] = new byte[k];
				System.arraycopy(myByte, idx, cc, 0, k);
				String name = new String(cc);
				// A name with no match leaves a null entry, and any object that refers to that
				// index gets a null pattern.
				MapSprite[i] = GetSprite(name, sprite);
				idx += 20;
			}
			this.TotalLayer = ParseUtil.GetInteger(myByte, idx);
			idx += 4;
			this.MapData = null;
			this.MapData = new ArrayList<ArrayList<GameObject>>();
			for (int i = 0; i < TotalLayer; i++) {
				int total_obj = 0;
				ArrayList<GameObject> t = new ArrayList<GameObject>();
				MapData.add(t);
				total_obj = ParseUtil.GetInteger(myByte, idx);
				idx += 4;
				for (int j = 0; j < total_obj; j++) {
					GameObject obj = new GameObject();

					int spriteIdx = ParseUtil.GetInteger(myByte, idx);
					idx += 4;
					obj.pattern = this.MapSprite[spriteIdx];
					obj.type = ParseUtil.GetInteger(myByte, idx);
					idx += 4;
					obj.layer = ParseUtil.GetInteger(myByte, idx);
					idx += 4;
					obj.x = ParseUtil.GetInteger(myByte, idx);
					idx += 4;
					obj.y = ParseUtil.GetInteger(myByte, idx);
					idx += 4;
					obj.motion = ParseUtil.GetInteger(myByte, idx);
					idx += 4;
					obj.frame = ParseUtil.GetInteger(myByte, idx);
					idx += 4;
					obj.speed = (float) ParseUtil.GetInteger(myByte, idx) / 100;
					idx += 4;
					obj.effect = ParseUtil.GetInteger(myByte, idx);
					idx += 4;
					obj.trans = (float) ParseUtil.GetInteger(myByte, idx) / 100;
					idx += 4;
					obj.energy = ParseUtil.GetInteger(myByte, idx);
					idx += 4;
					obj.scalex = (float) ParseUtil.GetInteger(myByte, idx) / 100;
					idx += 4;
					obj.scaley = (float) ParseUtil.GetInteger(myByte, idx) / 100;
					idx += 4;
					obj.show = (ParseUtil.GetInteger(myByte, idx) == 1 ? true
							: false);
					idx += 4;
					obj.ox = obj.x;
					obj.oy = obj.y;
						t.add(obj);
				}
			}
			idx+=10;
			if(idx<myByte.length){
				int k=0;
				for(int i=0;i<this.MapHeight;i++)
					for(int j=0;j<this.MapWidth;j++)
					this.Attr[j][i]=myByte[idx+(k++)];
			}
		} catch (IOException e) {
			e.printStackTrace();
		}

	}
	
	/**
	 * Reads the project from a file path instead of the app assets. Sprite names go to LoadSprite
	 * unchanged, without the folder prefix that the asset loader adds.
	 */
	public void LoadProjectFromSD(GL10 gl,Context c, String fname) {
		int idx = 0;
		File f = new File(fname);
		try {
			this.ProjectName = fname;
			FileInputStream fi = new FileInputStream(f);
			byte[] myByte = new byte[fi.available()];
			fi.read(myByte);
			fi.close();
			this.TileWidth = ParseUtil.GetInteger(myByte, idx);
			idx += 4;// TileWidth
			this.TileHeight = ParseUtil.GetInteger(myByte, idx);
			idx += 4;// TileHeight
			this.MapWidth = ParseUtil.GetInteger(myByte, idx);
			idx += 4;// MapWidth
			this.MapHeight = ParseUtil.GetInteger(myByte, idx);
			idx += 4;// MapHeight
			this.Attr=new byte[this.MapWidth][this.MapHeight];
			this.MapScrollX = this.TileWidth * this.MapWidth;
			this.MapScrollY = this.TileHeight * this.MapHeight;
			if (MapSprite != null) {
				for (int i = 0; i < MapSprite.length; i++) {
					if (OwnSprite) MapSprite[i].Release();
					MapSprite[i] = null;
				}
				MapSprite = null;
			}
			this.TotalSprite = ParseUtil.GetInteger(myByte, idx);
			idx += 4;// TotalSprite
			MapSprite = new Sprite[TotalSprite];
			// These sprites were created here, so the next load will release them.
			OwnSprite = true;
			for (int i = 0; i < TotalSprite; i++) {
				int k = 0;
				while (true) {
					if (k < 20) {
						if (myByte[idx + k] == 0)
							break;
						k++;
					} else
						break;
				}
				byte cc[] = new byte[k];
				System.arraycopy(myByte, idx, cc, 0, k);
				String name = new String(cc);
				MapSprite[i] = new Sprite();
				MapSprite[i].Antialiasing = this.Antialiasing;
				MapSprite[i].LoadSprite(gl,c, name);
				idx += 20;
			}
			this.TotalLayer = ParseUtil.GetInteger(myByte, idx);
			idx += 4;
			this.MapData = null;
			this.MapData = new ArrayList<ArrayList<GameObject>>();
			for (int i = 0; i < TotalLayer; i++) {
				int total_obj = 0;
				ArrayList<GameObject> t = new ArrayList<GameObject>();
				MapData.add(t);
				total_obj = ParseUtil.GetInteger(myByte, idx);
				idx += 4;
				for (int j = 0; j < total_obj; j++) {
					GameObject obj = new GameObject();

					int spriteIdx = ParseUtil.GetInteger(myByte, idx);
					idx += 4;
					obj.pattern = this.MapSprite[spriteIdx];
					obj.type = ParseUtil.GetInteger(myByte, idx);
					idx += 4;
					obj.layer = ParseUtil.GetInteger(myByte, idx);
					idx += 4;
					obj.x = ParseUtil.GetInteger(myByte, idx);
					idx += 4;
					obj.y = ParseUtil.GetInteger(myByte, idx);
					idx += 4;
					obj.motion = ParseUtil.GetInteger(myByte, idx);
					idx += 4;
					obj.frame = ParseUtil.GetInteger(myByte, idx);
					idx += 4;
					obj.speed = (float) ParseUtil.GetInteger(myByte, idx) / 100;
					idx += 4;
					obj.effect = ParseUtil.GetInteger(myByte, idx);
					idx += 4;
					obj.trans = (float) ParseUtil.GetInteger(myByte, idx) / 100;
					idx += 4;
					obj.energy = ParseUtil.GetInteger(myByte, idx);
					idx += 4;
					obj.scalex = (float) ParseUtil.GetInteger(myByte, idx) / 100;
					idx += 4;
					obj.scaley = (float) ParseUtil.GetInteger(myByte, idx) / 100;
					idx += 4;
					obj.show = (ParseUtil.GetInteger(myByte, idx) == 1 ? true
							: false);
					idx += 4;
					obj.ox = obj.x;
					obj.oy = obj.y;
					t.add(obj);
				}

			}
			idx+=10;
			// Same trailing-grid rule as the asset loaders: a file that ends right after the
			// skipped 10 bytes leaves Attr all zero.
			if(idx<myByte.length){
				int k=0;
				for(int i=0;i<this.MapHeight;i++)
					for(int j=0;j<this.MapWidth;j++)
					this.Attr[j][i]=myByte[idx+(k++)];
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Linear search by exact Name. The first match wins; null is returned when nothing matches or
	 * the array is empty.
	 */
	private Sprite GetSprite(String name, Sprite[] sprite) {
		for(int i=0;i<sprite.length;i++){
			if(sprite[i].Name.equals(name))return sprite[i];
		}
		return null;
	}

	/**
	 * File-path counterpart of the sprite-array asset loader. It uses the same layout and matches
	 * names in the caller's array, so OwnSprite ends up false.
	 */
	public void LoadProjectFromSD(GL10 gl,Context c, Sprite[] sprite,
			String fname) {
		int idx = 0;
		File f = new File(fname);
		try {
			ProjectName = fname;
			FileInputStream is = new FileInputStream(f);
			byte[] myByte = new byte[is.available()];
			is.read(myByte);
			is.close();
			this.TileWidth = ParseUtil.GetInteger(myByte, idx);
			idx += 4;// TileWidth
			this.TileHeight = ParseUtil.GetInteger(myByte, idx);
			idx += 4;// TileHeight
			this.MapWidth = ParseUtil.GetInteger(myByte, idx);
			idx += 4;// MapWidth
			this.MapHeight = ParseUtil.GetInteger(myByte, idx);
			idx += 4;// MapHeight
			this.Attr=new byte[this.MapWidth][this.MapHeight];
			this.MapScrollX = this.TileWidth * this.MapWidth;
			this.MapScrollY = this.TileHeight * this.MapHeight;
			if (MapSprite != null) {
				for (int i = 0; i < MapSprite.length; i++) {
					if (OwnSprite) MapSprite[i].Release();
					MapSprite[i] = null;
				}
				MapSprite = null;
			}
			this.TotalSprite = ParseUtil.GetInteger(myByte, idx);
			idx += 4;// TotalSprite
			MapSprite = new Sprite[TotalSprite];
			OwnSprite = false;
			for (int i = 0; i < TotalSprite; i++) {
				int k = 0;
				while (true) {
					if (k < 20) {
						if (myByte[idx + k] == 0)
							break;
						k++;
					} else
						break;
				}
				byte cc[] = new byte[k];
				System.arraycopy(myByte, idx, cc, 0, k);
				String name = new String(cc);
				MapSprite[i] = GetSprite(name, sprite);
				idx += 20;
			}
			this.TotalLayer = ParseUtil.GetInteger(myByte, idx);
			idx += 4;
			this.MapData = null;
			this.MapData = new ArrayList<ArrayList<GameObject>>();
			for (int i = 0; i < TotalLayer; i++) {
				int total_obj = 0;
				ArrayList<GameObject> t = new ArrayList<GameObject>();
				MapData.add(t);
				total_obj = ParseUtil.GetInteger(myByte, idx);
				idx += 4;
				for (int j = 0; j < total_obj; j++) {
					GameObject obj = new GameObject();

					int spriteIdx = ParseUtil.GetInteger(myByte, idx);
					idx += 4;
					obj.pattern = this.MapSprite[spriteIdx];
					obj.type = ParseUtil.GetInteger(myByte, idx);
					idx += 4;
					obj.layer = ParseUtil.GetInteger(myByte, idx);
					idx += 4;
					obj.x = ParseUtil.GetInteger(myByte, idx);
					idx += 4;
					obj.y = ParseUtil.GetInteger(myByte, idx);
					idx += 4;
					obj.motion = ParseUtil.GetInteger(myByte, idx);
					idx += 4;
					obj.frame = ParseUtil.GetInteger(myByte, idx);
					idx += 4;
					obj.speed = (float) ParseUtil.GetInteger(myByte, idx) / 100;
					idx += 4;
					obj.effect = ParseUtil.GetInteger(myByte, idx);
					idx += 4;
					obj.trans = (float) ParseUtil.GetInteger(myByte, idx) / 100;
					idx += 4;
					obj.energy = ParseUtil.GetInteger(myByte, idx);
					idx += 4;
					obj.scalex = (float) ParseUtil.GetInteger(myByte, idx) / 100;
					idx += 4;
					obj.scaley = (float) ParseUtil.GetInteger(myByte, idx) / 100;
					idx += 4;
					obj.show = (ParseUtil.GetInteger(myByte, idx) == 1 ? true
							: false);
					idx += 4;
					obj.ox = obj.x;
					obj.oy = obj.y;
					t.add(obj);
				}

			}
			idx+=10;
			if(idx<myByte.length){
				int k=0;
				for(int i=0;i<this.MapHeight;i++)
					for(int j=0;j<this.MapWidth;j++)
					this.Attr[j][i]=myByte[idx+(k++)];
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Draws the layer's objects in list order. layernum must be below the number of loaded layers,
	 * and a project that was never loaded has MapData null.
	 */
	public void DrawObjectLayer(GameInfo Scene, int layernum) {
		for (int i = 0; i < MapData.get(layernum).size(); i++) {
			MapData.get(layernum).get(i).DrawSprite(Scene);
		}
	}
	
	/**
	 * Returns the stored list itself, so changes made through it show up in later DrawObjectLayer
	 * calls.
	 */
	public ArrayList<GameObject> GetMap(int layernum) {
		return MapData.get(layernum);
	}
	
	/**
	 * Takes cell coordinates, not pixels. Any cell outside the map reads as 0, the same as a cell
	 * with no attribute.
	 */
	public byte GetAttr(int x,int y){
		if(x<0||y<0||x>=this.MapWidth||y>=this.MapHeight)return 0;
		return this.Attr[x][y];
	}

	public byte GetAttrPos(float x, float y) {
		// The float is cast to int before dividing, and integer division truncates toward zero.
		// For example, x=70 with TileWidth 32 gives column 2, and any x from -31.9 to 31.9 gives
		// column 0.
		int mx = (int) x/this.TileWidth;
		int my = (int) y/this.TileHeight;
		if(mx<0||my<0||mx>=this.MapWidth||my>=this.MapHeight)return 0;
		return this.Attr[mx][my];
	}
}
