/*
 * Keeps one lazily loaded Sprite per sprite id and hands it out to callers, loading the matching
 * .spr asset on first request. The Sprites are held in static fields, so every instance shares one
 * cache. getSprite and releaseSprite both lock on the GL10 object before touching the cache, so
 * loads and releases run one at a time against any other code that locks the same object. The play
 * background is the exception: it is rebuilt on every request from the background index held by
 * gm.bgMgr. releaseSpriteAll only clears the references, while releaseSprite calls Release before
 * clearing; either way the next getSprite for that id loads the asset again.
 */
package com.zaldenia.rsf.mgr;

import android.content.Context;

import bradeto.engine.lib.GameInfo;
import bradeto.engine.lib.Sprite;

import com.zaldenia.rsf.GameMain;
import com.zaldenia.rsf.constdata.ConstFile;
import com.zaldenia.rsf.constdata.ConstSprite;
import com.zaldenia.rsf.util.DM;

import java.util.Random;

import javax.microedition.khronos.opengles.GL10;

public class SpriteMgr
{
	/**
	 * Read here only for gm.bgMgr, which supplies the index of the play background file, so it
	 * must be set before any SPR_ID_PLAY_BG request.
	 */
	public GameMain gm;
	public GameInfo gInfo;
	/**
	 * Serves both as the GL handle given to every LoadSprite call and as the lock object for
	 * getSprite and releaseSprite; a null value makes those synchronized blocks throw
	 * NullPointerException.
	 */
	public GL10 mGL;
	/**
	 * Passed unchanged to each LoadSprite call together with the asset file name.
	 */
	public Context MainContext;
	
	private Random MyRand;

    /**
     * Cache slots, one per sprite id; null means not loaded yet. Being static, they are shared by
     * all SpriteMgr instances, so clearing or releasing through one instance affects every other.
     */
    private static Sprite heroSpr = null;
    private static Sprite landSpr = null;
    private static Sprite groundSpr = null;
    private static Sprite uiSpr = null;
    private static Sprite boss01Spr = null;
    private static Sprite boss02Spr = null;
    private static Sprite introSpr = null;

    /**
     * Not cached like the other slots: each SPR_ID_PLAY_BG request releases it and loads a fresh
     * background.
     */
    private static Sprite playbgSpr = null;

    private static Sprite txtSpr = null;
    private static Sprite stgmapbgSpr = null;

    private static Sprite itemSpr = null;
    private static Sprite effectSpr = null;
    private static Sprite monsterSpr = null;
    private static Sprite numSpr = null;

    private static Sprite graySpr = null;
    
    private static Sprite mapbgSpr = null;
    private static Sprite menubgSpr = null;
    private static Sprite subbgSpr = null;
    private static Sprite psetSpr = null;
    
    private static Sprite help01Spr = null;
    private static Sprite help02Spr = null;
    private static Sprite help03Spr = null;
    private static Sprite help04Spr = null;
    private static Sprite help05Spr = null;
    private static Sprite help06Spr = null;
    
    //////////////////////////////////////////////////////////////
    public SpriteMgr(GL10 gl,GameMain game_main,Context context,GameInfo game_info)
    {
		DM.fx(this,"SpriteMgr()");	    	
    	gm = game_main;
    	gInfo = game_info;
    	MainContext = context;
    	mGL = gl;
		MyRand = new Random();
		// Clears every static cache slot, so sprites loaded through an earlier SpriteMgr are not
		// reused and each id loads again on its first getSprite.
		releaseSpriteAll();	    	// 모든 스프라이트(Gl 텍스쳐) 를 초기화 시킨다.
    }
    /////////////////////////////////////////////////////////////////    
    // 스프라이트 변수와 버퍼를 구해준다.    
    //////////////////////////////////////////////////////////////
    public Sprite getSprite(int sprite_id)
    {
		// Stays null when sprite_id matches no case, so callers get null for an unknown id.
		Sprite MySpr = null;
		// The check-then-load below runs under the GL lock, so two threads asking for the same id
		// cannot both find the slot empty and load it twice.
		synchronized(mGL)
		{
			switch(sprite_id)
			{
				case ConstSprite.SPR_ID_HERO:
					// Each cached case follows the same order: create the Sprite, store it in the
					// slot, then load it. Because the slot is filled before LoadSprite runs, a
					// load that throws leaves a non-null slot, and later calls return that Sprite
					// without loading again.
					if(heroSpr == null)
					{
				    	heroSpr = new Sprite();
				    	heroSpr.LoadSprite(mGL,MainContext, ConstFile.HERO_SPRITE_FILE);		//.spr 파일 포함해야함
					}
					MySpr = heroSpr;
					break;
				case ConstSprite.SPR_ID_LAND:
					if(landSpr == null)
					{
				    	landSpr = new Sprite();
				    	landSpr.LoadSprite(mGL,MainContext, ConstFile.LAND_SPRITE_FILE);		//.spr 파일 포함해야함
					}
					MySpr = landSpr;
					break;
				case ConstSprite.SPR_ID_GROUND:
					if(groundSpr == null)
					{
				    	groundSpr = new Sprite();
				    	groundSpr.LoadSprite(mGL,MainContext, ConstFile.GROUND_SPRITE_FILE);		//.spr 파일 포함해야함
					}
					MySpr = groundSpr;
					break;					
				case ConstSprite.SPR_ID_UI:
					if(uiSpr == null)
					{
				    	uiSpr = new Sprite();
				    	uiSpr.LoadSprite(mGL,MainContext, ConstFile.UI_SPRITE_FILE);		//.spr 파일 포함해야함
					}
					MySpr = uiSpr;
					break;
				case ConstSprite.SPR_ID_BOSS01:
					if(boss01Spr == null)
					{
				    	boss01Spr = new Sprite();
				    	boss01Spr.LoadSprite(mGL,MainContext, ConstFile.BOSS01_SPRITE_FILE);		//.spr 파일 포함해야함
					}
					MySpr = boss01Spr;
					break;
				case ConstSprite.SPR_ID_BOSS02:
					if(boss02Spr == null)
					{
				    	boss02Spr = new Sprite();
				    	boss02Spr.LoadSprite(mGL,MainContext, ConstFile.BOSS02_SPRITE_FILE);		//.spr 파일 포함해야함
					}
					MySpr = boss02Spr;
					break;					
					
				case ConstSprite.SPR_ID_INTRO:
					if(introSpr == null)
					{
				    	introSpr = new Sprite();
				    	introSpr.LoadSprite(mGL,MainContext, ConstFile.INTRO_SPRITE_FILE);		//.spr 파일 포함해야함
					}
					MySpr = introSpr;
					break;
				// There is no null check here. The previous background, if any, is released and
				// replaced on every call, so two requests in a row load the file twice and the
				// Sprite returned first has been released.
				case ConstSprite.SPR_ID_PLAY_BG:	// 배경화면은 다양하기 때문에 일일이 정의해야함.------------------------
					DM.i("getSprite() / SPR_ID_PLAY_BG:");
    				String MyTxt = "";
    				// The index is read from the background manager at call time rather than from
    				// a cached value, so the file follows whatever background was set last.
    				int MyBGIdx = gm.bgMgr.getBgId();	// BgIdx;
    				
    				// The old background is freed before the new one is loaded, so the two are
    				// never held at once.
    				if(playbgSpr != null)	playbgSpr.Release();// 기존 배경 객체를 제거해서 메모리를 확보한다.
    				playbgSpr = null;
					playbgSpr = new Sprite();
    				// Zero-pads the index to two digits: index 3 gives bg03.spr and index 12 gives
    				// bg12.spr, while an index of 100 or more keeps all its digits, as in
    				// bg100.spr.
    				MyTxt = String.format("bg%02d.spr", MyBGIdx);
			    	playbgSpr.LoadSprite(mGL,MainContext, MyTxt);		//.spr 파일 포함해야함
					MySpr = playbgSpr;
					break;	
				case ConstSprite.SPR_ID_TXT:
					if(txtSpr == null)
					{
				    	txtSpr = new Sprite();
				    	txtSpr.LoadSprite(mGL,MainContext, ConstFile.TXT_SPRITE_FILE);		//.spr 파일 포함해야함
					}
					MySpr = txtSpr;
					break;
				case ConstSprite.SPR_ID_STGMAPBG:
					if(stgmapbgSpr == null)
					{
						stgmapbgSpr = new Sprite();
						stgmapbgSpr.LoadSprite(mGL,MainContext, ConstFile.STGMAPBG_SPRITE_FILE);		//.spr 파일 포함해야함
					}
					MySpr = stgmapbgSpr;
					break;
					
				case ConstSprite.SPR_ID_ITEM:
					if(itemSpr == null)
					{
						itemSpr = new Sprite();
						itemSpr.LoadSprite(mGL,MainContext, ConstFile.ITEM_SPRITE_FILE);		//.spr 파일 포함해야함
					}
					MySpr = itemSpr;
					break;
				case ConstSprite.SPR_ID_EFFECT:
					if(effectSpr == null)
					{
						effectSpr = new Sprite();
						effectSpr.LoadSprite(mGL,MainContext, ConstFile.EFFECT_SPRITE_FILE);		//.spr 파일 포함해야함
					}
					MySpr = effectSpr;
					break;
				case ConstSprite.SPR_ID_MONSTER:
					if(monsterSpr == null)
					{
						monsterSpr = new Sprite();
						monsterSpr.LoadSprite(mGL,MainContext, ConstFile.MONSTER_SPRITE_FILE);		//.spr 파일 포함해야함
					}
					MySpr = monsterSpr;
					break;
				case ConstSprite.SPR_ID_NUM:
					if(numSpr == null)
					{
						numSpr = new Sprite();
						numSpr.LoadSprite(mGL,MainContext, ConstFile.NUM_SPRITE_FILE);		//.spr 파일 포함해야함
					}
					MySpr = numSpr;
					break;
				case ConstSprite.SPR_ID_GRAY:
					if(graySpr == null)
					{
						graySpr = new Sprite();
						graySpr.LoadSprite(mGL,MainContext, ConstFile.GRAY_SPRITE_FILE);		//.spr 파일 포함해야함
					}
					MySpr = graySpr;
					break;
				case ConstSprite.SPR_ID_MAPBG:
					if(mapbgSpr == null)
					{
						mapbgSpr = new Sprite();
						mapbgSpr.LoadSprite(mGL,MainContext, ConstFile.MAPBG_SPRITE_FILE);		//.spr 파일 포함해야함
					}
					MySpr = mapbgSpr;
					break;
				case ConstSprite.SPR_ID_MENUBG:
					if(menubgSpr == null)
					{
						menubgSpr = new Sprite();
						menubgSpr.LoadSprite(mGL,MainContext, ConstFile.MENUBG_SPRITE_FILE);		//.spr 파일 포함해야함
					}
					MySpr = menubgSpr;
					break;
				case ConstSprite.SPR_ID_SUBBG:
					if(subbgSpr == null)
					{
						subbgSpr = new Sprite();
						subbgSpr.LoadSprite(mGL,MainContext, ConstFile.SUBBG_SPRITE_FILE);		//.spr 파일 포함해야함
					}
					MySpr = subbgSpr;
					break;
				case ConstSprite.SPR_ID_PSET:
					if(psetSpr == null)
					{
						psetSpr = new Sprite();
						psetSpr.LoadSprite(mGL,MainContext, ConstFile.PSET_SPRITE_FILE);		//.spr 파일 포함해야함
					}
					MySpr = psetSpr;
					break;					
					
				case ConstSprite.SPR_ID_HELP01:
					if(help01Spr == null)
					{
						help01Spr = new Sprite();
						help01Spr.LoadSprite(mGL,MainContext, ConstFile.HELP01_SPRITE_FILE);		//.spr 파일 포함해야함
					}
					MySpr = help01Spr;
					break;
				case ConstSprite.SPR_ID_HELP02:
					if(help02Spr == null)
					{
						help02Spr = new Sprite();
						help02Spr.LoadSprite(mGL,MainContext, ConstFile.HELP02_SPRITE_FILE);		//.spr 파일 포함해야함
					}
					MySpr = help02Spr;
					break;					
				case ConstSprite.SPR_ID_HELP03:
					if(help03Spr == null)
					{
						help03Spr = new Sprite();
						help03Spr.LoadSprite(mGL,MainContext, ConstFile.HELP03_SPRITE_FILE);		//.spr 파일 포함해야함
					}
					MySpr = help03Spr;
					break;
				case ConstSprite.SPR_ID_HELP04:
					if(help04Spr == null)
					{
						help04Spr = new Sprite();
						help04Spr.LoadSprite(mGL,MainContext, ConstFile.HELP04_SPRITE_FILE);		//.spr 파일 포함해야함
					}					
					MySpr = help04Spr;
					break;
				case ConstSprite.SPR_ID_HELP05:
					if(help05Spr == null)
					{
						help05Spr = new Sprite();
						help05Spr.LoadSprite(mGL,MainContext, ConstFile.HELP05_SPRITE_FILE);		//.spr 파일 포함해야함
					}
					MySpr = help05Spr;
					break;											
				case ConstSprite.SPR_ID_HELP06:
					if(help06Spr == null)
					{
						help06Spr = new Sprite();
						help06Spr.LoadSprite(mGL,MainContext, ConstFile.HELP06_SPRITE_FILE);		//.spr 파일 포함해야함
					}
					MySpr = help06Spr;
					break;																		
			}
			// Returning inside the synchronized block releases the lock on the way out; the caller
			// then uses the Sprite without holding it.
			return MySpr;
		}
    }
    /////////////////////////////////////////////////////////////////
    // 모든 스프라이트(Gl 텍스쳐) 를 초기화 시킨다.
    public boolean releaseSpriteAll()
    {
    	// Unlike releaseSprite, this does not call Release on any slot and does not take the GL
    	// lock; it only drops the references so that each later getSprite loads afresh.
    	DM.i("releaseSpriteAll()");
    	heroSpr = null;    	    	
    	landSpr = null;
    	groundSpr = null;
    	uiSpr = null;    	
    	boss01Spr = null;
    	boss02Spr = null;    	
    	introSpr = null;         
    	playbgSpr = null;    	
    	txtSpr = null;            	
    	stgmapbgSpr = null;          	
    	itemSpr = null;          	
    	effectSpr = null;          	
    	monsterSpr = null;          	
    	numSpr = null;    	
    	graySpr = null;    	    	
    	mapbgSpr = null;
    	menubgSpr = null;
    	subbgSpr = null;
    	psetSpr = null;
    	help01Spr = null;    	    	    	    	
    	help02Spr = null;    	    	    	    	
    	help03Spr = null;    	    	    	    	
    	help04Spr = null;    	    	    	    	
    	help05Spr = null;    	    	    	    	
    	help06Spr = null;    	    	    	    	    	    	    	    	
    	// Always returns true; there is no failing path.
    	return true;
    }

    // 지정된 텍스쳐를 릴리다(재원 확보용으로 사용)
    public boolean releaseSprite(int spr_id)
    {
		synchronized(mGL)	// GL 스레드와 멀티스레드 동기화
		{
			// Ids that match no case change nothing, and the method still returns true.
			switch(spr_id)
			{
				// Each case releases the loaded Sprite only when the slot is non-null, then clears
				// the slot so the next getSprite for that id loads the file again. Releasing an id
				// that was never loaded changes nothing.
				case ConstSprite.SPR_ID_HERO:	if(heroSpr!=null)	heroSpr.Release();	heroSpr=null; 		break;
				case ConstSprite.SPR_ID_LAND:	if(landSpr!=null)	landSpr.Release();	landSpr=null; 		break;
				case ConstSprite.SPR_ID_GROUND:	if(groundSpr!=null)	groundSpr.Release();	groundSpr=null; 		break;
				case ConstSprite.SPR_ID_UI:		if(uiSpr!=null)		uiSpr.Release();	uiSpr=null; 		break;				
				case ConstSprite.SPR_ID_BOSS01:	if(boss01Spr!=null)	boss01Spr.Release();	boss01Spr=null; 		break;
				case ConstSprite.SPR_ID_BOSS02:	if(boss02Spr!=null)	boss02Spr.Release();	boss02Spr=null; 		break;				
				case ConstSprite.SPR_ID_INTRO:	if(introSpr!=null)	introSpr.Release();	introSpr=null; 		break;
				case ConstSprite.SPR_ID_PLAY_BG:	if(playbgSpr!=null)	playbgSpr.Release();	playbgSpr=null; 		break;
				case ConstSprite.SPR_ID_TXT:	if(txtSpr!=null)	txtSpr.Release();	txtSpr=null; 		break;
				case ConstSprite.SPR_ID_STGMAPBG:	if(stgmapbgSpr!=null)	stgmapbgSpr.Release();	stgmapbgSpr=null; 		break;
					
				case ConstSprite.SPR_ID_ITEM:			if(itemSpr!=null)	itemSpr.Release();	itemSpr=null; 		break;
				case ConstSprite.SPR_ID_EFFECT:		if(effectSpr!=null)	effectSpr.Release();	effectSpr=null; 		break;
				case ConstSprite.SPR_ID_MONSTER:	if(monsterSpr!=null)	monsterSpr.Release();	monsterSpr=null; 		break;
				case ConstSprite.SPR_ID_NUM:			if(numSpr!=null)	numSpr.Release();	numSpr=null; 		break;
				case ConstSprite.SPR_ID_GRAY:			if(graySpr!=null)	graySpr.Release();	graySpr=null; 		break;
					
				case ConstSprite.SPR_ID_MAPBG:	if(mapbgSpr!=null)		mapbgSpr.Release();	mapbgSpr=null; 		break;
				case ConstSprite.SPR_ID_MENUBG:	if(menubgSpr!=null)		menubgSpr.Release();	menubgSpr=null; 		break;					
				case ConstSprite.SPR_ID_SUBBG:	if(subbgSpr!=null)		subbgSpr.Release();	subbgSpr=null; 		break;
				case ConstSprite.SPR_ID_PSET:	if(psetSpr!=null)		psetSpr.Release();	psetSpr=null; 		break;
					
				case ConstSprite.SPR_ID_HELP01:	if(help01Spr!=null)		help01Spr.Release();	help01Spr=null; 		break;
				case ConstSprite.SPR_ID_HELP02:	if(help02Spr!=null)		help02Spr.Release();	help02Spr=null; 		break;
				case ConstSprite.SPR_ID_HELP03:	if(help03Spr!=null)		help03Spr.Release();	help03Spr=null; 		break;
				case ConstSprite.SPR_ID_HELP04:	if(help04Spr!=null)		help04Spr.Release();	help04Spr=null; 		break;
				case ConstSprite.SPR_ID_HELP05:	if(help05Spr!=null)		help05Spr.Release();	help05Spr=null; 		break;
				case ConstSprite.SPR_ID_HELP06:	if(help06Spr!=null)		help06Spr.Release();	help06Spr=null; 		break;																			
			}
			return true;
		}
    }    
}
