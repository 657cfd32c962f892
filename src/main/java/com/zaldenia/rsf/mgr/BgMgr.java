/*
 * Builds full-screen backgrounds from ten side-by-side tiles and draws them. Each make method
 * takes one sprite from gm.spriteMgr and refills an array with ten new GameObjects centred at x =
 * 42.5 + 85*i, y = SCREEN_H/2. The draw methods draw every non-null entry of their array through
 * gInfo, so drawing before any make call draws nothing. makeBg, makeMainMenuBg and
 * makeStageSelectBg share bgObj, and makeGrayBg and makeSubBg share bgGrayObj, so the last make
 * call on an array decides what its draw methods show.
 */
package com.zaldenia.rsf.mgr;

import android.content.Context;

import bradeto.engine.lib.GameInfo;
import bradeto.engine.lib.GameObject;
import bradeto.engine.lib.Sprite;

import com.zaldenia.rsf.GameMain;
import com.zaldenia.rsf.constdata.ConstSprite;
import com.zaldenia.rsf.constdata.ConstValue;
import com.zaldenia.rsf.util.DM;

import java.util.Random;

import javax.microedition.khronos.opengles.GL10;

public class BgMgr {
	private GameMain gm;

	private GameInfo gInfo;
	private GL10 mGL;
	private Context MainContext;
	@SuppressWarnings("unused")
	private Random MyRand;

	/**
	 * Set only through makeBg and setBgId; makeBg maps 0 to the intro sprite and any other value
	 * to the play background.
	 */
	private int BgId;

	/**
	 * Ten tiles 85 apart span 850, which is SCREEN_W.
	 */
	public GameObject[] bgObj = new GameObject[10];
	public GameObject[] bgGrayObj = new GameObject[10];
	public GameObject[] bgHelpObj = new GameObject[10];
	
	/**
	 * gm.mGL is read once here, so it must already be set on game_main before this constructor
	 * runs.
	 */
	public BgMgr(GameMain game_main, Context context, GameInfo game_info) {
		gm = game_main;
		MainContext = context;
		gInfo = game_info;
		mGL = gm.mGL;
		MyRand = new Random();
	}

	public void makeBg(int bg_id) {
		DM.i("makeBg() / bg_id:" + bg_id);
		setBgId(bg_id);
		Sprite tmpBgSpr = null;
		// Case 1 falls into default, so any id other than 0 gives the play background; for
		// example, makeBg(7) builds the same tiles as makeBg(1).
		switch (getBgId()) {
			case 0:
				tmpBgSpr = gm.spriteMgr.getSprite(ConstSprite.SPR_ID_INTRO);
				break;
			case 1:
			default:
				tmpBgSpr = gm.spriteMgr.getSprite(ConstSprite.SPR_ID_PLAY_BG);
				break;
		}
		
		for (int i = 0; i < bgObj.length; i++) {
			bgObj[i] = null;
			bgObj[i] = new GameObject();
			// Tile i is centred at 42.5 + 85*i: i=0 gives 42.5 and i=9 gives 807.5, both at y 240,
			// so the row fills the 850-wide screen.
			bgObj[i].SetObject(tmpBgSpr, 0, 0, 42.5f + (85 * i), ConstValue.SCREEN_H / 2, 0, i);
			bgObj[i].scroll = false;
		}
	}
	
	public void makeGrayBg() {
		Sprite tmpBgSpr = gm.spriteMgr.getSprite(ConstSprite.SPR_ID_GRAY);

		for (int i = 0; i < bgGrayObj.length; i++) {
			bgGrayObj[i] = null;
			bgGrayObj[i] = new GameObject();
			bgGrayObj[i].SetObject(tmpBgSpr, 0, 0, 42.5f + (85 * i), ConstValue.SCREEN_H / 2, 0, i);
			bgGrayObj[i].scroll = false;
		}
	}
	
	public void makeMainMenuBg() {
		Sprite tmpMainMenuBg = gm.spriteMgr.getSprite(ConstSprite.SPR_ID_MENUBG);

		for (int i = 0; i < bgObj.length; i++) {
			bgObj[i] = null;
			bgObj[i] = new GameObject();
			bgObj[i].SetObject(tmpMainMenuBg, 0, 0, 42.5f + (85 * i), ConstValue.SCREEN_H / 2, 0, i);
			bgObj[i].scroll = false;
		}
	}
	
	public void makeSubBg() {
		Sprite tmpSubBg = gm.spriteMgr.getSprite(ConstSprite.SPR_ID_SUBBG);

		for (int i = 0; i < bgGrayObj.length; i++) {
			bgGrayObj[i] = null;
			bgGrayObj[i] = new GameObject();
			bgGrayObj[i].SetObject(tmpSubBg, 0, 0, 42.5f + (85 * i), ConstValue.SCREEN_H / 2, 0, i);
			bgGrayObj[i].scroll = false;
		}
	}

	/**
	 * Only ids 1 to 6 pick a sprite; any other id leaves tmpHelpSpr null, yet ten objects are
	 * still built with it.
	 */
	public void makeHelpBg(int id) {
		Sprite tmpHelpSpr = null;
		switch (id) {
			case 1:
				tmpHelpSpr = gm.spriteMgr.getSprite(ConstSprite.SPR_ID_HELP01);
				break;
			case 2:
				tmpHelpSpr = gm.spriteMgr.getSprite(ConstSprite.SPR_ID_HELP02);
				break;
			case 3:
				tmpHelpSpr = gm.spriteMgr.getSprite(ConstSprite.SPR_ID_HELP03);
				break;
			case 4:
				tmpHelpSpr = gm.spriteMgr.getSprite(ConstSprite.SPR_ID_HELP04);
				break;
			case 5:
				tmpHelpSpr = gm.spriteMgr.getSprite(ConstSprite.SPR_ID_HELP05);
				break;
			case 6:
				tmpHelpSpr = gm.spriteMgr.getSprite(ConstSprite.SPR_ID_HELP06);
				break;
		}

		for (int i = 0; i < bgHelpObj.length; i++) {
			bgHelpObj[i] = null;
			bgHelpObj[i] = new GameObject();
			bgHelpObj[i].SetObject(tmpHelpSpr, 0, 0, 42.5f + (85 * i), ConstValue.SCREEN_H / 2, 0, i);
			bgHelpObj[i].scroll = false;
		}
	}
	
	public void makeStageSelectBg() {
		Sprite tmpBgSpr = gm.spriteMgr.getSprite(ConstSprite.SPR_ID_MAPBG);
		
		for (int i = 0; i < bgObj.length; i++) {
			bgObj[i] = null;
			bgObj[i] = new GameObject();
			bgObj[i].SetObject(tmpBgSpr, 0, 0, 42.5f + (85 * i), ConstValue.SCREEN_H / 2, 0, i);
			bgObj[i].scroll = false;
		}
	}

	/**
	 * drawMainMenuBg below walks the same bgObj array, so the two draw methods show the same
	 * tiles.
	 */
	public void drawBg() {
		for (int i = 0; i < bgObj.length; i++) {
			if (bgObj[i] != null)
				bgObj[i].DrawSprite(gInfo);
		}
	}
	
	/**
	 * Shows whatever makeGrayBg or makeSubBg built last, since both fill bgGrayObj.
	 */
	public void drawBgGray() {
		for (int i = 0; i < bgGrayObj.length; i++) {
			if (bgGrayObj[i] != null)
				bgGrayObj[i].DrawSprite(gInfo);
		}
	}

	public void drawMainMenuBg() {
		for (int i = 0; i < bgObj.length; i++) {
			if (bgObj[i] != null)
				bgObj[i].DrawSprite(gInfo);
		}
	}
	
	/**
	 * The null check skips entries until makeHelpBg has filled the array.
	 */
	public void drawHelpBg() {
		for (int i = 0; i < bgHelpObj.length; i++) {
			if (bgHelpObj[i] != null)
				bgHelpObj[i].DrawSprite(gInfo);
		}
	}

	public int getBgId() {
		return BgId;
	}

	/**
	 * Records the id only; the tiles are rebuilt only when makeBg runs.
	 */
	public void setBgId(int id) {
		BgId = id;
	}
}
