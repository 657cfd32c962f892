/*
 * Spawns collectible gold coins, hearts and special items into ItemArray at positions supplied by
 * the caller. prePareItem clears the list and loads the item sprite, so it must run before
 * makeItem, which builds every item from that sprite. makeItem first rolls the stage's gold rate
 * and, if that fails, rolls the item rate. Both public builders lock on the GL object.
 */
package com.zaldenia.rsf.object;

import android.content.Context;

import bradeto.engine.lib.GameInfo;
import bradeto.engine.lib.GameObject;
import bradeto.engine.lib.Sprite;

import com.zaldenia.rsf.GameMain;
import com.zaldenia.rsf.constdata.ConstMotion;
import com.zaldenia.rsf.constdata.ConstSprite;
import com.zaldenia.rsf.constdata.ConstType;

import java.util.ArrayList;
import java.util.Random;

import javax.microedition.khronos.opengles.GL10;

public class GameItem {
	
	private Context MainContext = null;
	private GameMain gm = null;
	private GameInfo gInfo = null;
	private GL10 mGL = null;
	private Random MyRand = null;
	/**
	 * Static, so every instance shares it. It is loaded only when null and nulled again by
	 * releaseGameItemSprite.
	 */
	private static Sprite ItemSpr = null;
	/**
	 * Scratch references reused by each builder; the list keeps the created objects.
	 */
	private GameObject tmpItem = null;
	private GameObject tmpItem2 = null;
	
	public ArrayList<GameObject> ItemArray = new ArrayList<GameObject>();

	public GameItem(GameMain temp_gm, Context temp_Context, GameInfo temp_GI) {
		gm = temp_gm;
		MainContext = temp_Context;
		gInfo = temp_GI;
		mGL = gm.mGL;
		MyRand = new Random();
	}
	
	public void prePareItem() {
		synchronized (mGL) {
			ItemArray.clear();
			
			if (ItemSpr == null) ItemSpr = gm.spriteMgr.getSprite(ConstSprite.SPR_ID_ITEM);
		}
	}
	
	public void makeItem(float nX, float nY) {
		synchronized (mGL) {
			boolean bMakeGoldItem = false;
			boolean bMakeItem = false;
			int posY;
			
			//코인 생성 여부를 달리.
			if (MyRand.nextInt(100) < gm.stgdataMgr.getGoldRate()) bMakeGoldItem = true;
			else bMakeGoldItem = false;
			
			if (bMakeGoldItem) {
				// A row holds 2 to 6 coins, spaced 40 units apart, placed 30 to 99 units above nY.
				int num = MyRand.nextInt(5) + 2;
				posY = (int)(nY - (30 + MyRand.nextInt(70)));
				
				//보너스 코인 다중 발생.
				if (MyRand.nextInt(100) < gm.stgdataMgr.getGoldRate()) {
					for (int i = 0; i < num; i++) {
						tmpItem = null;
						tmpItem2 = null;
						tmpItem = new GameObject();
						tmpItem2 = new GameObject();
						
						tmpItem.SetObject(ItemSpr, ConstType.ITEM_TYPE_GOLD, 0, 5 + nX + (i * 40), posY, ConstMotion.ITEM_GOLD, 0);
						tmpItem2.SetObject(ItemSpr, ConstType.ITEM_TYPE_GOLD, 0, 15 + nX + (i * 40), posY - 35, ConstMotion.ITEM_GOLD, 0);
						
						ItemArray.add(tmpItem);
						ItemArray.add(tmpItem2);
					}
				} else {
					for (int i = 0; i < num; i++) {
						tmpItem = null;
						tmpItem = new GameObject();
						tmpItem.SetObject(ItemSpr, ConstType.ITEM_TYPE_GOLD, 0, 5 + nX + (i * 40), posY, ConstMotion.ITEM_GOLD, 0);
						ItemArray.add(tmpItem);
					}
				}
			} else {
				//일반 아이템 생성 여부를 달리.
				if (MyRand.nextInt(100) < gm.stgdataMgr.getItemRate()) bMakeItem = true;
				else bMakeItem = false;
				
				if (bMakeItem) {
					// A successful item roll gives a heart 1 time in 10, otherwise a special item.
					// A failed roll still gives a heart 1 time in 100.
					if(MyRand.nextInt(10) == 0) {
						MakeHeartItem(nX, nY);
					} else {
						MakeSpecialItem(nX, nY);
					}
				} else {
					if (MyRand.nextInt(100) == 0) MakeHeartItem(nX, nY);
				}
			}
		}
	}
	
	private void MakeSpecialItem(float nX, float nY) {
		tmpItem = null;
		tmpItem = new GameObject();
		// x lands 50 to 149 units right of nX and y lands 30 to 279 units above nY. The last
		// argument picks one of 13 values, 0 to 12.
		tmpItem.SetObject(ItemSpr, ConstType.ITEM_TYPE_ITEMS, 0, 50 + nX + MyRand.nextInt(100), nY - (30 + MyRand.nextInt(250)), ConstMotion.ITEM_ITEMS, MyRand.nextInt(13));
		ItemArray.add(tmpItem);
	}
	
	private void MakeHeartItem(float nX, float nY) {
		tmpItem = null;
		tmpItem = new GameObject();
		tmpItem.SetObject(ItemSpr, ConstType.ITEM_TYPE_HEART, 0, 50 + nX + MyRand.nextInt(100), nY - (30 + MyRand.nextInt(250)), ConstMotion.ITEM_BIG_HEART, 0);
		ItemArray.add(tmpItem);
	}
	
	public void releaseGameItemSprite() {
		if (ItemSpr != null) ItemSpr.Release();
		
		ItemSpr = null;
	}
}
