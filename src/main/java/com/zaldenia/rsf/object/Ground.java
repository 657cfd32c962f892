/*
 * Builds the terrain as a strip of platform tiles extending right until it covers a screen width
 * beyond the current scroll. Each platform is a left-end tile, one or more middle tiles and a
 * right-end tile, spaced 256 units apart. prePareGround resets the state and chooses the sprite
 * and motion. makeGround adds a random gap after each platform and asks the item and monster
 * generators to populate every tile. The title and ready variants lay flat, gapless platforms at
 * y=350. passedWidth persists between calls, so each call only appends what is still missing.
 */
package com.zaldenia.rsf.object;

import android.content.Context;

import bradeto.engine.lib.GameInfo;
import bradeto.engine.lib.GameObject;
import bradeto.engine.lib.Sprite;

import com.zaldenia.rsf.GameMain;
import com.zaldenia.rsf.constdata.ConstPos;
import com.zaldenia.rsf.constdata.ConstSprite;
import com.zaldenia.rsf.constdata.ConstValue;
import com.zaldenia.rsf.util.DM;

import java.util.ArrayList;
import java.util.Random;

import javax.microedition.khronos.opengles.GL10;

public class Ground {
	
	private Context MainContext = null;
	private GameMain gm = null;
	private GameInfo gInfo = null;
	private GL10 mGL = null;
	private Random MyRand = null;
	
	/**
	 * Fixed part of the gap between platforms, read once in prePareGround.
	 */
	private int jumpWidth = 0;
	private int passedMotion = -1;
	/**
	 * X position where the next tile goes; zero means nothing has been laid yet.
	 */
	private float passedWidth = 0;
	/**
	 * Spacing between tiles. It is 256 after prePareGround, and the builders need it positive for
	 * passedWidth to advance.
	 */
	private float passedWidthOffset = 0;
	private static Sprite GroundSpr = null;
	private static Sprite ItemSpr = null;
	
	public ArrayList<GameObject> GroundArray = new ArrayList<GameObject>();
	public ArrayList<GameObject> ItemArray = new ArrayList<GameObject>();
	
	public Ground(GameMain temp_gm, Context temp_Context, GameInfo temp_GI) {
		gm = temp_gm;
		MainContext = temp_Context;
		gInfo = temp_GI;
		mGL = gm.mGL;
		MyRand = new Random();
	}
	
	public void init() {
	}
	
	public void prePareGround(int nType) {
		synchronized (mGL) {
			DM.i("prePareGround() / ground_id:" + nType);
			
			// With this at 0, the plain ground sprite is used and the caller's nType becomes the
			// tile motion.
			int GroundSprType = 0;
			
			passedWidth = 0;
			jumpWidth = gm.stgdataMgr.getJumpWidth();
			passedWidthOffset = 256;
			GroundArray.clear();
			ItemArray.clear();
			
			ItemSpr = gm.spriteMgr.getSprite(ConstSprite.SPR_ID_ITEM);
			
			switch (GroundSprType) {
			case 0:	//단순땅.
				GroundSpr = gm.spriteMgr.getSprite(ConstSprite.SPR_ID_GROUND);
				passedMotion = nType;
				break;
				
			case 1:	//강화 광석땅.
				GroundSpr = gm.spriteMgr.getSprite(ConstSprite.SPR_ID_LAND);
				passedMotion = 4;
				break;
				
			default:
				GroundSpr = gm.spriteMgr.getSprite(ConstSprite.SPR_ID_GROUND);
				passedMotion = nType;
				break;
			}
		}
	}

	public void makeGround() {
		synchronized (mGL) {
			int ExtentCount = 0;
			int posY = 0;
			
			// For example, from ScrollX 0 the first platform has 12 tiles covering 0 to 2816, and
			// the next platform starts past 3072 plus a gap.
			while (passedWidth  < gInfo.ScrollX + ConstValue.SCREEN_W) {
				ExtentCount = MyRand.nextInt(4) + 1;
				// One height per platform, between GROUND_BASE_Y and jumpHeight - 1 units above
				// it.
				posY = (int) (ConstPos.GROUND_BASE_Y  - MyRand.nextInt(gm.stgdataMgr.getJumpHeight()));
				
				// The opening platform always gets 10 middle tiles so play starts on long ground.
				if (passedWidth == 0) ExtentCount = 10;
				
				//첫놈은 무조건 끝값으로 생성.
				GameObject tmpGround = new GameObject();
				tmpGround.SetObject(GroundSpr, 0, 0, passedWidth, posY, passedMotion, 0);
				GroundArray.add(tmpGround);
				
				gm.itemObj.makeItem(passedWidth, posY);
				gm.monsterClassObj.makeMonster(passedWidth + 15, posY);		//시작 조각은 15픽셀 안쪽에 생성.

				passedWidth = passedWidth + passedWidthOffset;
				
				//중간에 수직으로 앞뒤가 붙어야 하는 간격에 따라서 중간 객체 생성.
				for (int i = 0; i < ExtentCount; i++) {
					tmpGround = new GameObject();
					// The last argument picks the tile frame: 0 for the left end, 1 for the
					// middle, 2 for the right end.
					tmpGround.SetObject(GroundSpr, 0, 0, passedWidth, posY, passedMotion, 1);
					GroundArray.add(tmpGround);
					
					gm.itemObj.makeItem(passedWidth, posY);
					gm.monsterClassObj.makeMonster(passedWidth, posY);

					passedWidth = passedWidth + passedWidthOffset;
				}
				
				//마찬가지로 반대편 끝값도 생성. 이게 최종 생성되어 점프 간격이 결정 된다.
				tmpGround = new GameObject();
				tmpGround.SetObject(GroundSpr, 0, 0, passedWidth, posY, passedMotion, 2);
				GroundArray.add(tmpGround);
				
				gm.itemObj.makeItem(passedWidth, posY);
				gm.monsterClassObj.makeMonster(passedWidth, posY);

				passedWidth = passedWidth + passedWidthOffset;

				//점프 해야 하는 (고정+랜덤) 간격을 추가
				passedWidth = passedWidth + (jumpWidth + MyRand.nextInt(gm.stgdataMgr.getJumpWidth()));
			}
		}
	}

	/**
	 * Unlike makeGround, this takes no lock, adds no gap, spawns nothing and fixes y at 350. The
	 * first platform gets only 2 middle tiles.
	 */
	public void makeTitleGround() {

		int ExtentCount = 0;
		int posY = 0;

		while (passedWidth < gInfo.ScrollX + ConstValue.SCREEN_W) {
			ExtentCount = MyRand.nextInt(4) + 1;
			posY = 350;

			if (passedWidth == 0) ExtentCount = 2;

			// 첫놈은 무조건 끝값으로 생성.
			GameObject tmpGround = new GameObject();
			tmpGround.SetObject(GroundSpr, 0, 0, passedWidth, posY, passedMotion, 0);
			GroundArray.add(tmpGround);

			passedWidth = passedWidth + passedWidthOffset;

			// 중간에 수직으로 앞뒤가 붙어야 하는 간격에 따라서 중간 객체 생성.
			for (int i = 0; i < ExtentCount; i++) {
				tmpGround = new GameObject();
				tmpGround.SetObject(GroundSpr, 0, 0, passedWidth, posY, passedMotion, 1);
				GroundArray.add(tmpGround);

				passedWidth = passedWidth + passedWidthOffset;
			}

			// 마찬가지로 반대편 끝값도 생성. 이게 최종 생성되어 점프 간격이 결정 된다.
			tmpGround = new GameObject();
			tmpGround.SetObject(GroundSpr, 0, 0,passedWidth, posY, passedMotion, 2);
			GroundArray.add(tmpGround);

			passedWidth = passedWidth + passedWidthOffset;
		}
	}

	/**
	 * Follows the same steps as makeTitleGround, building abutting flat platforms at y=350.
	 */
	public void makeReadyGround() {

		int ExtentCount = 0;
		int posY = 0;

		while (passedWidth < gInfo.ScrollX + ConstValue.SCREEN_W) {
			ExtentCount = MyRand.nextInt(4) + 1;
			posY = 350;

			if (passedWidth == 0) ExtentCount = 2;

			// 첫놈은 무조건 끝값으로 생성.
			GameObject tmpGround = new GameObject();
			tmpGround.SetObject(GroundSpr, 0, 0, passedWidth, posY, passedMotion, 0);
			GroundArray.add(tmpGround);

			passedWidth = passedWidth + passedWidthOffset;

			// 중간에 수직으로 앞뒤가 붙어야 하는 간격에 따라서 중간 객체 생성.
			for (int i = 0; i < ExtentCount; i++) {
				tmpGround = new GameObject();
				tmpGround.SetObject(GroundSpr, 0, 0, passedWidth, posY, passedMotion, 1);
				GroundArray.add(tmpGround);

				passedWidth = passedWidth + passedWidthOffset;
			}

			// 마찬가지로 반대편 끝값도 생성. 이게 최종 생성되어 점프 간격이 결정 된다.
			tmpGround = new GameObject();
			tmpGround.SetObject(GroundSpr, 0, 0, passedWidth,posY, passedMotion, 2);
			GroundArray.add(tmpGround);

			passedWidth = passedWidth + passedWidthOffset;
		}
	}

	/**
	 * Only drops the shared references and does not call Release on the sprites.
	 */
	public void releaseGroundSprite() {
		GroundSpr = null;
		ItemSpr = null;
	}
}
