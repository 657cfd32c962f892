/*
 * Builds and draws the stage-selection map. Loading reads a tile map and a project file into map
 * objects, turns the blocks of stages that saved game data records as cleared into their cleared
 * look, and remembers the highest such stage. getReadyStage then finds the block of the next stage
 * and moves the hero marker above it. drawStageSelectMap runs each frame: it draws the map, title,
 * close button and marker, plus, in game substate 4100, the objectives popup built by
 * makeStageObjectiveInfoPopupBox, which grows from zoom 0.2 to 1.0 before its rows, values and
 * buttons appear. A second popup, opened by showCannotPlayPopup, grows the same way and is hidden
 * by the draw loop two seconds later.
 */
package com.zaldenia.rsf.mgr;

import android.content.Context;

import bradeto.engine.lib.ButtonObject;
import bradeto.engine.lib.ButtonType;
import bradeto.engine.lib.GameInfo;
import bradeto.engine.lib.GameObject;
import bradeto.engine.lib.Sprite;

import com.zaldenia.rsf.GameMain;
import com.zaldenia.rsf.constdata.ConstFile;
import com.zaldenia.rsf.constdata.ConstMotion;
import com.zaldenia.rsf.constdata.ConstPos;
import com.zaldenia.rsf.constdata.ConstSprite;
import com.zaldenia.rsf.constdata.ConstType;
import com.zaldenia.rsf.util.DM;

import java.util.ArrayList;
import java.util.Random;

import javax.microedition.khronos.opengles.GL10;

public class StageSelectMapMgr {

	private GL10 mGL;
	private GameInfo gInfo = null;
	private Context MainContext = null;
	private GameMain gm = null;
	
	private Sprite txtSpr = null;
	private Sprite psetSpr = null;
	private Sprite numSpr = null;
	/**
	 * Five sprite slots handed to gInfo.LoadProject together with prjObj when the project file is
	 * loaded.
	 */
	private Sprite[] prjPattern = new Sprite[5];
	
	private GameObject MapTitle = null;
	public  ButtonObject StageMapCloseBtn = null;
	public  GameObject HeroMarker = null;
	public  GameObject CannotPlayPopup = null;
	private GameObject ObjectivesPopupBox = null;
	public  ButtonObject ObjectivesCloseBtn = null;
	public  ButtonObject GamePlayBtn = null;
	public  ButtonObject GameCancelBtn = null;
	/**
	 * Receives the objects read from the project file; loadStageSelectMap gives only the first 100
	 * slots fresh objects before loading, and only the first TotalCnt entries are copied into
	 * StgMapArray.
	 */
	private GameObject[] prjObj = new GameObject[600];
	/**
	 * Text rows of the objectives popup; MakeObjectiveDescriptions fills at most three of the ten
	 * slots.
	 */
	private GameObject[] objectiveObj = new GameObject[10];
	/**
	 * Number of objectiveObj rows the draw loop reads; the default case of
	 * MakeObjectiveDescriptions leaves it, and the rows, as the previous popup set them.
	 */
	private int objectiveChkCnt = 0;
	public int TotalCnt;     // 프로젝트 파일의 전체 오브젝트 갯수 

	/**
	 * Drawn front to back in list order and searched by type in getReadyStage; emptied at the
	 * start of each load.
	 */
	public  ArrayList<GameObject> StgMapArray = new ArrayList<GameObject>();
	/**
	 * Highest stage index, from 0 to 100, with a saved result record; getReadyStage adds 1001 to
	 * it to find the next block.
	 */
	public  int Last_Cleared_Stage = 0;

 	// 스테이지가 플레이 가능한지 못하는지 알려주는 팝업을 띄웠다가 숨겨야 할 시간
 	public  long ssmTimer = 0L;
	
	private Random MyRand = null;
	
	/**
	 * Only stores references; mGL is read from game_main here, so later draws use the GL object
	 * that game_main held when this manager was built.
	 */
	public StageSelectMapMgr(GameMain game_main, Context context, GameInfo game_info)
	{
		gm 			= game_main;
		MainContext = context;
		gInfo 		= game_info;
		mGL 		= game_main.mGL;
		
		MyRand = new Random();
	}
	
	/** ========================================================================================== **
	 *  스테이지 선택 화면에서 쓰일 맵을 로드한다.
	 */
	public void loadStageSelectMap()
	{
		// 스프라이트는 SpriteMgr 를 통해 얻는다. 
		txtSpr = gm.spriteMgr.getSprite(ConstSprite.SPR_ID_TXT);	// 텍스트 스프라이트	
		psetSpr = gm.spriteMgr.getSprite(ConstSprite.SPR_ID_PSET); // PSET 스프라이트	
		numSpr = gm.spriteMgr.getSprite(ConstSprite.SPR_ID_NUM); // 숫자 스프라이트	
		
		Sprite tmpUiSpr  = gm.spriteMgr.getSprite(ConstSprite.SPR_ID_UI); // UI 스프라이트
		Sprite tmpHeroSpr   = gm.spriteMgr.getSprite(ConstSprite.SPR_ID_HERO); // 주인공

		// stageSelectMap의 각종 객체에 대한 init 
		MapTitle = null;
		MapTitle = new GameObject();
		// Title is centred horizontally at y 60 and has scrolling turned off, like the close
		// button and both popups.
		MapTitle.SetObject(txtSpr, 0, 0.0f, ConstPos.SCREEN_X_CENTER, 60.0f, ConstMotion.TXT_MAP_STAGE, 0);
		MapTitle.scroll = false;
		
		StageMapCloseBtn = null;
		StageMapCloseBtn = new ButtonObject();
		StageMapCloseBtn.SetButton(tmpUiSpr, ButtonType.TYPE_ONE_CLICK, 0, 810.0f, 40.0f, ConstMotion.UI_BTN_CLOSE);
		// Close button is drawn 1.2 times its sprite size.
		StageMapCloseBtn.SetZoom(gInfo, 1.2f, 1.2f);
		StageMapCloseBtn.scroll = false;
		
		HeroMarker = null;
		HeroMarker = new GameObject();
		// Parked at (-100, -100) until getReadyStage copies a stage block's position into it.
		HeroMarker.SetObject(tmpHeroSpr, 0, 0.0f, -100.0f, -100.0f, ConstMotion.HERO_RUN, 0);
		HeroMarker.SetZoom(gInfo, 0.8f, 0.8f);
  		
		CannotPlayPopup = null;
		CannotPlayPopup = new GameObject();
		CannotPlayPopup.SetObject(psetSpr, 0, 0.0f, ConstPos.SCREEN_X_CENTER, ConstPos.SCREEN_Y_CENTER, ConstMotion.PSET_CANNOT_PLAY_POPUP, 0);
		CannotPlayPopup.scroll = false;
		// The popup starts hidden at zoom 0.2, and energy holds the same 0.2 because the draw loop
		// reuses energy as the current zoom factor while it grows the popup.
		CannotPlayPopup.SetZoom(gInfo, 0.2f, 0.2f);
		CannotPlayPopup.energy = 0.2f;
		CannotPlayPopup.show = false;

		// Scroll is reset so every load starts the map at the origin.
		gInfo.ScrollX = 0.0f;
		gInfo.ScrollY = 0.0f;
		
		// 스테이지 선택화면에 사용될 지형 데이터 로딩
		StgMapArray.clear();
		// The first 100 slots get new objects before LoadProject fills them, so objects from a
		// previous load are not reused.
		for(int i=0; i<100; i++)
		{
			prjObj[i] = null;
			prjObj[i] = new GameObject();
		}
		// The tile map goes into gInfo.TileData before the project objects are read.
		gInfo.TileData.LoadMap(MainContext, ConstFile.STAGE_MAP_MAP); // 타일맵
		// LoadProject returns how many objects it placed in prjObj; that count bounds the copy
		// loop below.
		TotalCnt = gInfo.LoadProject(mGL, MainContext, ConstFile.STAGE_MAP_PRJ, prjPattern,prjObj);
		DM.e("Project 파일의 Object 토탈갯수:"+TotalCnt);
		
		/* 프로젝트 오브젝트를 맵 배열에 담는다 */
		for(int i=0; i< TotalCnt; i++)
		{
			// Objects whose motion is 9 get a transparency value of 0.7; null slots are still
			// added to the list, and drawStageSelectMap skips them.
			if(prjObj[i]!=null && prjObj[i].motion == 9)
			{
				prjObj[i].trans = 0.7f;	// 반투명 처리
			}
			StgMapArray.add(prjObj[i]);
		}

		int stage_cleared_type_num;

		// Runs from 0 to 100 inclusive in ascending order, so Last_Cleared_Stage ends as the
		// highest index with a record: records for stages 1, 2 and 3 leave it at 3; with no record
		// it keeps its earlier value, initially 0.
		for(int i=0; i<=100; i++){
			// 스테이지 번호가 등록된 결과 레코드가 있는 경우 (즉 클리어한 스테이지인 경우임)
			if(gm.gdMgr.getStageInformationStageNum(i) > 0){
				// Stage blocks carry type 1000 plus the stage number, so a record for stage 3
				// selects blocks of type 1003.
				stage_cleared_type_num = (i +1000);
				Last_Cleared_Stage = i;
				
				// 맵블럭 조작 부분
				DM.e("최종으로 클리어한 스테이지 정보 저장. / Last_Cleared_Stage:"+Last_Cleared_Stage);
  				for(int j=0; j<StgMapArray.size(); j++){
					if(StgMapArray.get(j).type==stage_cleared_type_num)
					{
						// Only the normal and boss select motions are swapped for their cleared
						// forms; any other motion is left alone, and a block already switched no
						// longer matches on a later load.
						if(StgMapArray.get(j).motion == ConstMotion.UI_BTN_STAGESELECT_NORMAL)
							StgMapArray.get(j).motion = ConstMotion.UI_BTN_STAGE_CLEAR_NORMAL;
						else if(StgMapArray.get(j).motion == ConstMotion.UI_BTN_STAGESELECT_BOSS)
							StgMapArray.get(j).motion = ConstMotion.UI_BTN_STAGE_CLEAR_BOSS;
					}
				}
			}
		}
	}
	
	public void checkStageButton()
	{
		for(int i=0; i< TotalCnt; i++)
		{
			if(prjObj[i].type>1000)
			{
				int stgNum = prjObj[i].type;
			}
		}		
	}
	
	/** ========================================================================================== **
	 *  스테이지 선택화면에 필요한 객체들을 모두 화면에 출력한다. 
	 */
	public void drawStageSelectMap()
	{
		// Map blocks are drawn first so the title, buttons, marker and popups appear above them.
		for(int i=0; i< StgMapArray.size(); i++)
		{
			if(StgMapArray.get(i)!=null)
			{
				StgMapArray.get(i).DrawSprite(gInfo);
			}
		}

		MapTitle.DrawSprite(gInfo);		
		StageMapCloseBtn.DrawSprite(mGL, 0, gInfo, null);
		
		// The marker is drawn at whatever position getReadyStage last gave it, or off to (-100,
		// -100) if it has not run since loading.
		HeroMarker.DrawSprite(gInfo);
		// Advances the marker's run animation by 0.2 frame on each draw.
		HeroMarker.AddFrameLoop(0.2f);
		
		// SubState가 '스테이지 목표 보기화면' 인 경우 
		if(gm.gsMgr.getCurrentSubState() == 4100){
			
			// Gray background prepared by makeGrayBg in makeStageObjectiveInfoPopupBox, drawn
			// under the popup; that method must run before this substate is drawn, since it
			// creates ObjectivesPopupBox and the buttons.
			gm.bgMgr.drawBgGray();
			ObjectivesPopupBox.DrawSprite(gInfo);
			
			// Energy rises by 0.05 per frame from 0.2, so the box reaches full size after about
			// sixteen frames; the zoom follows energy each step, and until then only the box
			// itself is drawn.
			if( ObjectivesPopupBox.energy < 1.0f)
			{
				ObjectivesPopupBox.energy += 0.05f;
				ObjectivesPopupBox.SetZoom(gInfo, ObjectivesPopupBox.energy, ObjectivesPopupBox.energy);
			}
			else
			{
				// Once full size is reached, the close button, the description rows, their target
				// numbers and the play and cancel buttons appear together.
				ObjectivesCloseBtn.DrawSprite(mGL, 0, gInfo, null);
				
				// 안내문구 출력 - 문항수만큼 그려줌
				for(int i=0; i<objectiveChkCnt; i++) objectiveObj[i].DrawSprite(gInfo);
				
				// 미션 목표 값들 출력
				DrawObjectiveValue(gm.gsMgr.getStageClearCheckType());
				
				GamePlayBtn.DrawSprite(mGL, 0, gInfo, null);
				GameCancelBtn.DrawSprite(mGL, 0, gInfo, null);
			}
		}
		// Drawn after everything else, so it covers the map and the objectives popup alike; it
		// grows from 0.2 with the same 0.05 step per frame.
		if( CannotPlayPopup.show )
		{
			CannotPlayPopup.DrawSprite(gInfo);
			if( CannotPlayPopup.energy < 1.0f)
			{
				CannotPlayPopup.energy += 0.05f;
				CannotPlayPopup.SetZoom(gInfo, CannotPlayPopup.energy, CannotPlayPopup.energy);
			}	
		}
		
		// Checked on every frame: while ssmTimer is 0 it is always behind the clock, so hiding
		// just keeps show false; after showCannotPlayPopup the popup stays up until its 2000 ms
		// pass.
		if( ssmTimer < System.currentTimeMillis())
			hideCannotPlayPopup();
	}
	
	/**
	 * Each call resets the zoom to 0.2 so the grow animation restarts, and it pushes the hide time
	 * to two seconds from now even if the popup is already showing.
	 */
	public void showCannotPlayPopup()
	{
		CannotPlayPopup.show = true;
		CannotPlayPopup.energy = 0.2f;
		CannotPlayPopup.SetZoom(gInfo, 0.2f, 0.2f);
		ssmTimer = System.currentTimeMillis() + 2000L;
	}
	public void hideCannotPlayPopup()
	{
		CannotPlayPopup.show = false;
		// Zeroing the timer leaves it permanently behind the clock until the popup is shown again.
		ssmTimer = 0;
	}
	/**
	 * Returns the first block in StgMapArray whose type is the next stage's type, or null if none
	 * matches; on a match it also moves the hero marker onto that block and copies the block's
	 * type into it.
	 */
	public GameObject getReadyStage()
	{
		GameObject obj = null;
		
		// Next stage after the last cleared one: with Last_Cleared_Stage 4 the search looks for
		// type 1005, and with 0 it looks for 1001.
		int find_type = (Last_Cleared_Stage+1001);
		
		// 마지막 스테이지까지 클리어한 경우 마지막 스테이지 블럭을 찾는다.
		if(Last_Cleared_Stage == 100){
			// With stage 100 cleared there is no block 1101, so the search falls back to block
			// 1100, the last stage.
			find_type = 1100;
		}

		for(int i=0; i< StgMapArray.size(); i++)
		{
			if( StgMapArray.get(i).type == find_type )
			{
				DM.e(">>  StgMapArray.get(i).type:"+StgMapArray.get(i).type);
				
				if(HeroMarker!=null)
				{
					HeroMarker.x = StgMapArray.get(i).x;
					// The marker stands 20 units above the block's y position.
					HeroMarker.y = StgMapArray.get(i).y - 20.0f;
					HeroMarker.type = StgMapArray.get(i).type;
				}

				obj = StgMapArray.get(i);
				break;
			}
		}
		
		return obj;
	}
	
	/** ========================================================================================== **
	 *  스테이지 클리어 조건 팝업 화면을 생성한다. 
	 */
	public void makeStageObjectiveInfoPopupBox()
	{
		// Builds the objectives popup and its buttons; call it before the game enters the substate
		// that drawStageSelectMap checks, since the draw loop uses these objects without null
		// checks.
		DM.i("makeStageObjectiveInfoPopupBox()");

		// 스프라이트는 SpriteMgr 를 통해 얻는다. 
		Sprite tmpUiSpr    	= gm.spriteMgr.getSprite(ConstSprite.SPR_ID_UI); // UI 스프라이트
 
		// Prepares the gray background that drawStageSelectMap draws behind the popup with
		// drawBgGray.
		gm.bgMgr.makeGrayBg();
		ObjectivesPopupBox = null;
		ObjectivesPopupBox = new GameObject();	
		ObjectivesPopupBox.SetObject(psetSpr, 0, 0.0f, ConstPos.SCREEN_X_CENTER, ConstPos.SCREEN_Y_CENTER, ConstMotion.PSET_OBJECTIVES_POPUP_BOX, 0);
		// The box starts at zoom 0.2 with energy 0.2, and the draw loop grows both together to
		// 1.0.
		ObjectivesPopupBox.SetZoom(gInfo, 0.2f, 0.2f);
		ObjectivesPopupBox.energy = 0.2f;
		ObjectivesPopupBox.scroll = false;

		ObjectivesCloseBtn = null;
		ObjectivesCloseBtn = new ButtonObject();
		// Close button on the popup's upper right; play and cancel sit side by side at y 330, at x
		// 350 and 520.
		ObjectivesCloseBtn.SetButton(tmpUiSpr, ButtonType.TYPE_ONE_CLICK, 0, 638.0f, 142.0f, ConstMotion.UI_BTN_CLOSE);
		ObjectivesCloseBtn.scroll = false;

		GamePlayBtn = null;
		GamePlayBtn = new ButtonObject();
		GamePlayBtn.SetButton(psetSpr, ButtonType.TYPE_ONE_CLICK, 0, 350.0f, 330.0f, ConstMotion.PSET_BTN_PLAY);
		
		GameCancelBtn     = null;
		GameCancelBtn = new ButtonObject();
		GameCancelBtn.SetButton(psetSpr, ButtonType.TYPE_ONE_CLICK, 0, 520.0f, 330.0f, ConstMotion.PSET_BTN_CANCEL);
		
		// Description rows are chosen by the same clear-check type that DrawObjectiveValue later
		// uses for the numbers, so rows and values line up.
		MakeObjectiveDescriptions( gm.gsMgr.getStageClearCheckType() );
	}

	/** ========================================================================================== **
	 *  스테이지 클리어 조건 객체 정보를 생성한다. 
	 */
	private void MakeObjectiveDescriptions(int objective_type){
		// Builds one text object per objective of the given type and sets objectiveChkCnt to
		// match; an unknown type creates nothing and leaves the earlier rows and count in place.
		DM.fx("MakeObjectiveDescriptions() / objective_type:"+objective_type);
		Sprite tmpTxtSpr    	= gm.spriteMgr.getSprite(ConstSprite.SPR_ID_TXT); // 텍스트 스프라이트	
		
		// Every row shares OBJECTIVE_START_X; single objectives sit at OBJECTIVE_1EA_START_Y,
		// pairs at y 220 and 255, and triples at OBJECTIVE_3EA_START_Y, 233 and 268.
		switch(objective_type){
		case ConstType.CHECK_GOLD :		 
			objectiveObj[0] = null;
			objectiveObj[0] = new GameObject();
			objectiveObj[0].SetObject(tmpTxtSpr, 0, 0.0f, ConstPos.OBJECTIVE_START_X, ConstPos.OBJECTIVE_1EA_START_Y, ConstMotion.TXT_OBJECTIVE_GOLD, 0);
			objectiveObj[0].scroll = false;
			objectiveChkCnt = 1;
			break;
		case ConstType.CHECK_DISTANCE :
			objectiveObj[0] = null;
			objectiveObj[0] = new GameObject();
			objectiveObj[0].SetObject(tmpTxtSpr, 0, 0.0f, ConstPos.OBJECTIVE_START_X, ConstPos.OBJECTIVE_1EA_START_Y, ConstMotion.TXT_OBJECTIVE_DISTANCE, 0);
			objectiveObj[0].scroll = false;
			objectiveChkCnt = 1;
			break;
		case ConstType.CHECK_KILL_MONSTER :
			objectiveObj[0] = null;
			objectiveObj[0] = new GameObject();
			objectiveObj[0].SetObject(tmpTxtSpr, 0, 0.0f, ConstPos.OBJECTIVE_START_X, ConstPos.OBJECTIVE_1EA_START_Y, ConstMotion.TXT_OBJECTIVE_KILLMONSTER, 0);
			objectiveObj[0].scroll = false;
			objectiveChkCnt = 1;
			break;
		case ConstType.CHECK_FLYING_DISTANCE :
			objectiveObj[0] = null;
			objectiveObj[0] = new GameObject();
			objectiveObj[0].SetObject(tmpTxtSpr, 0, 0.0f, ConstPos.OBJECTIVE_START_X, ConstPos.OBJECTIVE_1EA_START_Y, ConstMotion.TXT_OBJECTIVE_FLYDISTANCE, 0);
			objectiveObj[0].scroll = false;
			objectiveChkCnt = 1;
			break;
		case ConstType.CHECK_JUMP_COUNT :
			objectiveObj[0] = null;
			objectiveObj[0] = new GameObject();
			objectiveObj[0].SetObject(tmpTxtSpr, 0, 0.0f, ConstPos.OBJECTIVE_START_X, ConstPos.OBJECTIVE_1EA_START_Y, ConstMotion.TXT_OBJECTIVE_JUMP, 0);
			objectiveObj[0].scroll = false;
			objectiveChkCnt = 1;
			break;
		case ConstType.CHECK_EAT_ITEM :
			objectiveObj[0] = null;
			objectiveObj[0] = new GameObject();
			objectiveObj[0].SetObject(tmpTxtSpr, 0, 0.0f, ConstPos.OBJECTIVE_START_X, ConstPos.OBJECTIVE_1EA_START_Y, ConstMotion.TXT_OBJECTIVE_ITEM, 0);
			objectiveObj[0].scroll = false;
			objectiveChkCnt = 1;
			break;
		case ConstType.CHECK_SCORE :
			objectiveObj[0] = null;
			objectiveObj[0] = new GameObject();
			objectiveObj[0].SetObject(tmpTxtSpr, 0, 0.0f, ConstPos.OBJECTIVE_START_X, ConstPos.OBJECTIVE_1EA_START_Y, ConstMotion.TXT_OBJECTIVE_SCORE, 0);
			objectiveObj[0].scroll = false;
			objectiveChkCnt = 1;
			break;
		case ConstType.CHECK_KILL_BOSS :
			objectiveObj[0] = null;
			objectiveObj[0] = new GameObject();
			objectiveObj[0].SetObject(tmpTxtSpr, 0, 0.0f, ConstPos.OBJECTIVE_START_X, ConstPos.OBJECTIVE_1EA_START_Y, ConstMotion.TXT_OBJECTIVE_KILLBOSS, 0);
			objectiveObj[0].scroll = false;
			objectiveChkCnt = 1;
			break;
		// From here on each case holds two objectives, shown as two rows, gold or the earlier kind
		// first, at y 220 and 255.
		case ConstType.CHECK_GOLD_DISTANCE :
			objectiveObj[0] = null;
			objectiveObj[0] = new GameObject();
			objectiveObj[0].SetObject(tmpTxtSpr, 0, 0.0f, ConstPos.OBJECTIVE_START_X, 220.0f, ConstMotion.TXT_OBJECTIVE_GOLD, 0);
			objectiveObj[0].scroll = false;
			objectiveObj[1] = null;
			objectiveObj[1] = new GameObject();
			objectiveObj[1].SetObject(tmpTxtSpr, 0, 0.0f, ConstPos.OBJECTIVE_START_X, 255.0f, ConstMotion.TXT_OBJECTIVE_DISTANCE, 0);
			objectiveObj[1].scroll = false;
			objectiveChkCnt = 2;		
			break;
		case ConstType.CHECK_GOLD_KILLMONSTER :
			objectiveObj[0] = null;
			objectiveObj[0] = new GameObject();
			objectiveObj[0].SetObject(tmpTxtSpr, 0, 0.0f, ConstPos.OBJECTIVE_START_X, 220.0f, ConstMotion.TXT_OBJECTIVE_GOLD, 0);
			objectiveObj[0].scroll = false;
			objectiveObj[1] = null;
			objectiveObj[1] = new GameObject();
			objectiveObj[1].SetObject(tmpTxtSpr, 0, 0.0f, ConstPos.OBJECTIVE_START_X, 255.0f, ConstMotion.TXT_OBJECTIVE_KILLMONSTER, 0);
			objectiveObj[1].scroll = false;
			objectiveChkCnt = 2;		
			break;
		case ConstType.CHECK_GOLD_EATITEM :
			objectiveObj[0] = null;
			objectiveObj[0] = new GameObject();
			objectiveObj[0].SetObject(tmpTxtSpr, 0, 0.0f, ConstPos.OBJECTIVE_START_X, 220.0f, ConstMotion.TXT_OBJECTIVE_GOLD, 0);
			objectiveObj[0].scroll = false;
			objectiveObj[1] = null;
			objectiveObj[1] = new GameObject();
			objectiveObj[1].SetObject(tmpTxtSpr, 0, 0.0f, ConstPos.OBJECTIVE_START_X, 255.0f, ConstMotion.TXT_OBJECTIVE_ITEM, 0);
			objectiveObj[1].scroll = false;
			objectiveChkCnt = 2;		
			break;
		case ConstType.CHECK_GOLD_SCORE :
			objectiveObj[0] = null;
			objectiveObj[0] = new GameObject();
			objectiveObj[0].SetObject(tmpTxtSpr, 0, 0.0f, ConstPos.OBJECTIVE_START_X, 220.0f, ConstMotion.TXT_OBJECTIVE_GOLD, 0);
			objectiveObj[0].scroll = false;
			objectiveObj[1] = null;
			objectiveObj[1] = new GameObject();
			objectiveObj[1].SetObject(tmpTxtSpr, 0, 0.0f, ConstPos.OBJECTIVE_START_X, 255.0f, ConstMotion.TXT_OBJECTIVE_SCORE, 0);
			objectiveObj[1].scroll = false;
			objectiveChkCnt = 2;
			break;
		case ConstType.CHECK_DISTANCE_KILLMONSTER :
			objectiveObj[0] = null;
			objectiveObj[0] = new GameObject();
			objectiveObj[0].SetObject(tmpTxtSpr, 0, 0.0f, ConstPos.OBJECTIVE_START_X, 220.0f, ConstMotion.TXT_OBJECTIVE_DISTANCE, 0);
			objectiveObj[0].scroll = false;
			objectiveObj[1] = null;
			objectiveObj[1] = new GameObject();
			objectiveObj[1].SetObject(tmpTxtSpr, 0, 0.0f, ConstPos.OBJECTIVE_START_X, 255.0f, ConstMotion.TXT_OBJECTIVE_KILLMONSTER, 0);
			objectiveObj[1].scroll = false;
			objectiveChkCnt = 2;	
			break;
		case ConstType.CHECK_DISTANCE_EATITEM:
			objectiveObj[0] = null;
			objectiveObj[0] = new GameObject();
			objectiveObj[0].SetObject(tmpTxtSpr, 0, 0.0f, ConstPos.OBJECTIVE_START_X, 220.0f, ConstMotion.TXT_OBJECTIVE_DISTANCE, 0);
			objectiveObj[0].scroll = false;
			objectiveObj[1] = null;
			objectiveObj[1] = new GameObject();
			objectiveObj[1].SetObject(tmpTxtSpr, 0, 0.0f, ConstPos.OBJECTIVE_START_X, 255.0f, ConstMotion.TXT_OBJECTIVE_ITEM, 0);
			objectiveObj[1].scroll = false;
			objectiveChkCnt = 2;	
			break;
		case ConstType.CHECK_DISTANCE_SCORE:
			objectiveObj[0] = null;
			objectiveObj[0] = new GameObject();
			objectiveObj[0].SetObject(tmpTxtSpr, 0, 0.0f, ConstPos.OBJECTIVE_START_X, 220.0f, ConstMotion.TXT_OBJECTIVE_DISTANCE, 0);
			objectiveObj[0].scroll = false;
			objectiveObj[1] = null;
			objectiveObj[1] = new GameObject();
			objectiveObj[1].SetObject(tmpTxtSpr, 0, 0.0f, ConstPos.OBJECTIVE_START_X, 255.0f, ConstMotion.TXT_OBJECTIVE_SCORE, 0);
			objectiveObj[1].scroll = false;
			objectiveChkCnt = 2;	
			break;
		case ConstType.CHECK_KILLMONSTER_EATITEM:
			objectiveObj[0] = null;
			objectiveObj[0] = new GameObject();
			objectiveObj[0].SetObject(tmpTxtSpr, 0, 0.0f, ConstPos.OBJECTIVE_START_X, 220.0f, ConstMotion.TXT_OBJECTIVE_KILLMONSTER, 0);
			objectiveObj[0].scroll = false;
			objectiveObj[1] = null;
			objectiveObj[1] = new GameObject();
			objectiveObj[1].SetObject(tmpTxtSpr, 0, 0.0f, ConstPos.OBJECTIVE_START_X, 255.0f, ConstMotion.TXT_OBJECTIVE_ITEM, 0);
			objectiveObj[1].scroll = false;
			objectiveChkCnt = 2;	
			break;
		case ConstType.CHECK_KILLMONSTER_SCORE:
			objectiveObj[0] = null;
			objectiveObj[0] = new GameObject();
			objectiveObj[0].SetObject(tmpTxtSpr, 0, 0.0f, ConstPos.OBJECTIVE_START_X, 220.0f, ConstMotion.TXT_OBJECTIVE_KILLMONSTER, 0);
			objectiveObj[0].scroll = false;
			objectiveObj[1] = null;
			objectiveObj[1] = new GameObject();
			objectiveObj[1].SetObject(tmpTxtSpr, 0, 0.0f, ConstPos.OBJECTIVE_START_X, 255.0f, ConstMotion.TXT_OBJECTIVE_SCORE, 0);
			objectiveObj[1].scroll = false;
			objectiveChkCnt = 2;	
			break;
		case ConstType.CHECK_EATITEM_SCORE:
			objectiveObj[0] = null;
			objectiveObj[0] = new GameObject();
			objectiveObj[0].SetObject(tmpTxtSpr, 0, 0.0f, ConstPos.OBJECTIVE_START_X, 220.0f, ConstMotion.TXT_OBJECTIVE_ITEM, 0);
			objectiveObj[0].scroll = false;
			objectiveObj[1] = null;
			objectiveObj[1] = new GameObject();
			objectiveObj[1].SetObject(tmpTxtSpr, 0, 0.0f, ConstPos.OBJECTIVE_START_X, 255.0f, ConstMotion.TXT_OBJECTIVE_SCORE, 0);
			objectiveObj[1].scroll = false;
			objectiveChkCnt = 2;	
			break;
		// Three-objective cases start here; gold is always the first row, followed by the other
		// two in the order their names give.
		case ConstType.CHECK_GOLD_DISTANCE_KILLMONSTER:
			objectiveObj[0] = null;
			objectiveObj[0] = new GameObject();
			objectiveObj[0].SetObject(tmpTxtSpr, 0, 0.0f, ConstPos.OBJECTIVE_START_X, ConstPos.OBJECTIVE_3EA_START_Y, ConstMotion.TXT_OBJECTIVE_GOLD, 0);
			objectiveObj[0].scroll = false;
			objectiveObj[1] = null;
			objectiveObj[1] = new GameObject();
			objectiveObj[1].SetObject(tmpTxtSpr, 0, 0.0f, ConstPos.OBJECTIVE_START_X, 233.0f, ConstMotion.TXT_OBJECTIVE_DISTANCE, 0);
			objectiveObj[1].scroll = false;
			objectiveObj[2] = null;
			objectiveObj[2] = new GameObject();
			objectiveObj[2].SetObject(tmpTxtSpr, 0, 0.0f, ConstPos.OBJECTIVE_START_X, 268.0f, ConstMotion.TXT_OBJECTIVE_KILLMONSTER, 0);
			objectiveObj[2].scroll = false;
			objectiveChkCnt = 3;	
			break;
		case ConstType.CHECK_GOLD_DISTANCE_EATITEM:
			objectiveObj[0] = null;
			objectiveObj[0] = new GameObject();
			objectiveObj[0].SetObject(tmpTxtSpr, 0, 0.0f, ConstPos.OBJECTIVE_START_X, ConstPos.OBJECTIVE_3EA_START_Y, ConstMotion.TXT_OBJECTIVE_GOLD, 0);
			objectiveObj[0].scroll = false;
			objectiveObj[1] = null;
			objectiveObj[1] = new GameObject();
			objectiveObj[1].SetObject(tmpTxtSpr, 0, 0.0f, ConstPos.OBJECTIVE_START_X, 233.0f, ConstMotion.TXT_OBJECTIVE_DISTANCE, 0);
			objectiveObj[1].scroll = false;
			objectiveObj[2] = null;
			objectiveObj[2] = new GameObject();
			objectiveObj[2].SetObject(tmpTxtSpr, 0, 0.0f, ConstPos.OBJECTIVE_START_X, 268.0f, ConstMotion.TXT_OBJECTIVE_ITEM, 0);
			objectiveObj[2].scroll = false;
			objectiveChkCnt = 3;	
			break;
		case ConstType.CHECK_GOLD_DISTANCE_SCORE:
			objectiveObj[0] = null;
			objectiveObj[0] = new GameObject();
			objectiveObj[0].SetObject(tmpTxtSpr, 0, 0.0f, ConstPos.OBJECTIVE_START_X, ConstPos.OBJECTIVE_3EA_START_Y, ConstMotion.TXT_OBJECTIVE_GOLD, 0);
			objectiveObj[0].scroll = false;
			objectiveObj[1] = null;
			objectiveObj[1] = new GameObject();
			objectiveObj[1].SetObject(tmpTxtSpr, 0, 0.0f, ConstPos.OBJECTIVE_START_X, 233.0f, ConstMotion.TXT_OBJECTIVE_DISTANCE, 0);
			objectiveObj[1].scroll = false;
			objectiveObj[2] = null;
			objectiveObj[2] = new GameObject();
			objectiveObj[2].SetObject(tmpTxtSpr, 0, 0.0f, ConstPos.OBJECTIVE_START_X, 268.0f, ConstMotion.TXT_OBJECTIVE_SCORE, 0);
			objectiveObj[2].scroll = false;
			objectiveChkCnt = 3;	
			break;
		case ConstType.CHECK_GOLD_KILLMONSTER_EATITEM:
			objectiveObj[0] = null;
			objectiveObj[0] = new GameObject();
			objectiveObj[0].SetObject(tmpTxtSpr, 0, 0.0f, ConstPos.OBJECTIVE_START_X, ConstPos.OBJECTIVE_3EA_START_Y, ConstMotion.TXT_OBJECTIVE_GOLD, 0);
			objectiveObj[0].scroll = false;
			objectiveObj[1] = null;
			objectiveObj[1] = new GameObject();
			objectiveObj[1].SetObject(tmpTxtSpr, 0, 0.0f, ConstPos.OBJECTIVE_START_X, 233.0f, ConstMotion.TXT_OBJECTIVE_KILLMONSTER, 0);
			objectiveObj[1].scroll = false;
			objectiveObj[2] = null;
			objectiveObj[2] = new GameObject();
			objectiveObj[2].SetObject(tmpTxtSpr, 0, 0.0f, ConstPos.OBJECTIVE_START_X, 268.0f, ConstMotion.TXT_OBJECTIVE_ITEM, 0);
			objectiveObj[2].scroll = false;
			objectiveChkCnt = 3;	
			break;
		case ConstType.CHECK_GOLD_KILLMONSTER_SCORE:
			objectiveObj[0] = null;
			objectiveObj[0] = new GameObject();
			objectiveObj[0].SetObject(tmpTxtSpr, 0, 0.0f, ConstPos.OBJECTIVE_START_X, ConstPos.OBJECTIVE_3EA_START_Y, ConstMotion.TXT_OBJECTIVE_GOLD, 0);
			objectiveObj[0].scroll = false;
			objectiveObj[1] = null;
			objectiveObj[1] = new GameObject();
			objectiveObj[1].SetObject(tmpTxtSpr, 0, 0.0f, ConstPos.OBJECTIVE_START_X, 233.0f, ConstMotion.TXT_OBJECTIVE_KILLMONSTER, 0);
			objectiveObj[1].scroll = false;
			objectiveObj[2] = null;
			objectiveObj[2] = new GameObject();
			objectiveObj[2].SetObject(tmpTxtSpr, 0, 0.0f, ConstPos.OBJECTIVE_START_X, 268.0f, ConstMotion.TXT_OBJECTIVE_SCORE, 0);
			objectiveObj[2].scroll = false;
			objectiveChkCnt = 3;	
			break;
		// An unlisted objective type adds no rows and keeps objectiveChkCnt unchanged.
		default :
			break;
		}
	}

	/** ========================================================================================== **
	 *  스테이지 클리어 조건 값을 화면에 표시한다. 
	 */
	private void DrawObjectiveValue(int objective_type){
		// Draws each objective's target next to its description row, using the same row y values;
		// the x position is fixed per kind (gold 341, distance 377, monster kills 404, items 338,
		// score 351, flying distance 435, jumps 348, boss 375), and float targets are truncated by
		// the int cast, so 1500.9 shows as 1500.
		switch(objective_type){		
		case ConstType.CHECK_GOLD :
			gm.drawMgr.DisplayNumber((int)gm.missionMgr.getGoldObjective(), 341, 220, numSpr, ConstMotion.NUM_OBJECTIVE_TYPE, 14);
			break;
		case ConstType.CHECK_DISTANCE :
			gm.drawMgr.DisplayNumber((int)gm.missionMgr.getDistObjective(), 377, 220, numSpr, ConstMotion.NUM_OBJECTIVE_TYPE, 14);
			break;
		case ConstType.CHECK_KILL_MONSTER :
			gm.drawMgr.DisplayNumber((int)gm.missionMgr.getKillMonsterObjective(), 404, 220, numSpr, ConstMotion.NUM_OBJECTIVE_TYPE, 14);
			break;
		case ConstType.CHECK_FLYING_DISTANCE :
			gm.drawMgr.DisplayNumber((int)gm.missionMgr.getFlyDistObjective(), 435, 220, numSpr, ConstMotion.NUM_OBJECTIVE_TYPE, 14);
			break;
		case ConstType.CHECK_JUMP_COUNT :
			gm.drawMgr.DisplayNumber((int)gm.missionMgr.getJumpCountObjective(), 348, 220, numSpr, ConstMotion.NUM_OBJECTIVE_TYPE, 14);
			break;
		case ConstType.CHECK_EAT_ITEM :
			gm.drawMgr.DisplayNumber((int)gm.missionMgr.getItemCountObjective(), 338, 220, numSpr, ConstMotion.NUM_OBJECTIVE_TYPE, 14);
			break;
		case ConstType.CHECK_SCORE :
			gm.drawMgr.DisplayNumber((int)gm.missionMgr.getScoreObjective(), 351, 220, numSpr, ConstMotion.NUM_OBJECTIVE_TYPE, 14);
			break;
		case ConstType.CHECK_KILL_BOSS :
			// The boss target is passed to DisplayNumber without a cast, unlike the other targets.
			gm.drawMgr.DisplayNumber(gm.missionMgr.getBossObjective(), 375, 220, numSpr, ConstMotion.NUM_OBJECTIVE_TYPE, 14);
			break;
		// Two-objective cases draw their numbers at y 220 and 255, matching the description rows.
		case ConstType.CHECK_GOLD_DISTANCE :			
			gm.drawMgr.DisplayNumber((int)gm.missionMgr.getGoldObjective(), 341, 220, numSpr, ConstMotion.NUM_OBJECTIVE_TYPE, 14);
			gm.drawMgr.DisplayNumber((int)gm.missionMgr.getDistObjective(), 377, 255, numSpr, ConstMotion.NUM_OBJECTIVE_TYPE, 14);
			break;
		case ConstType.CHECK_GOLD_KILLMONSTER :
			gm.drawMgr.DisplayNumber((int)gm.missionMgr.getGoldObjective(), 341, 220, numSpr, ConstMotion.NUM_OBJECTIVE_TYPE, 14);
			gm.drawMgr.DisplayNumber((int)gm.missionMgr.getKillMonsterObjective(), 404, 255, numSpr, ConstMotion.NUM_OBJECTIVE_TYPE, 14);
			break;
		case ConstType.CHECK_GOLD_EATITEM :
			gm.drawMgr.DisplayNumber((int)gm.missionMgr.getGoldObjective(), 341, 220, numSpr, ConstMotion.NUM_OBJECTIVE_TYPE, 14);
			gm.drawMgr.DisplayNumber((int)gm.missionMgr.getItemCountObjective(), 338, 255, numSpr, ConstMotion.NUM_OBJECTIVE_TYPE, 14);
			break;
		case ConstType.CHECK_GOLD_SCORE :
			gm.drawMgr.DisplayNumber((int)gm.missionMgr.getGoldObjective(), 341, 220, numSpr, ConstMotion.NUM_OBJECTIVE_TYPE, 14);
			gm.drawMgr.DisplayNumber((int)gm.missionMgr.getScoreObjective(), 351, 255, numSpr, ConstMotion.NUM_OBJECTIVE_TYPE, 14);
			break;
		case ConstType.CHECK_DISTANCE_KILLMONSTER :
			gm.drawMgr.DisplayNumber((int)gm.missionMgr.getDistObjective(), 377, 220, numSpr, ConstMotion.NUM_OBJECTIVE_TYPE, 14);
			gm.drawMgr.DisplayNumber((int)gm.missionMgr.getKillMonsterObjective(), 404, 255, numSpr, ConstMotion.NUM_OBJECTIVE_TYPE, 14);
			break;
		case ConstType.CHECK_DISTANCE_EATITEM:
			gm.drawMgr.DisplayNumber((int)gm.missionMgr.getDistObjective(), 377, 220, numSpr, ConstMotion.NUM_OBJECTIVE_TYPE, 14);
			gm.drawMgr.DisplayNumber((int)gm.missionMgr.getItemCountObjective(), 338, 255, numSpr, ConstMotion.NUM_OBJECTIVE_TYPE, 14);
			break;
		case ConstType.CHECK_DISTANCE_SCORE:
			gm.drawMgr.DisplayNumber((int)gm.missionMgr.getDistObjective(), 377, 220, numSpr, ConstMotion.NUM_OBJECTIVE_TYPE, 14);
			gm.drawMgr.DisplayNumber((int)gm.missionMgr.getScoreObjective(), 351, 255, numSpr, ConstMotion.NUM_OBJECTIVE_TYPE, 14);
			break;
		case ConstType.CHECK_KILLMONSTER_EATITEM:
			gm.drawMgr.DisplayNumber((int)gm.missionMgr.getKillMonsterObjective(), 404, 220, numSpr, ConstMotion.NUM_OBJECTIVE_TYPE, 14);
			gm.drawMgr.DisplayNumber((int)gm.missionMgr.getItemCountObjective(), 338, 255, numSpr, ConstMotion.NUM_OBJECTIVE_TYPE, 14);
			
			break;
		case ConstType.CHECK_KILLMONSTER_SCORE:
			gm.drawMgr.DisplayNumber((int)gm.missionMgr.getKillMonsterObjective(), 404, 220, numSpr, ConstMotion.NUM_OBJECTIVE_TYPE, 14);
			gm.drawMgr.DisplayNumber((int)gm.missionMgr.getScoreObjective(), 351, 255, numSpr, ConstMotion.NUM_OBJECTIVE_TYPE, 14);
			break;
		case ConstType.CHECK_EATITEM_SCORE:
			gm.drawMgr.DisplayNumber((int)gm.missionMgr.getItemCountObjective(), 338, 220, numSpr, ConstMotion.NUM_OBJECTIVE_TYPE, 14);
			gm.drawMgr.DisplayNumber((int)gm.missionMgr.getScoreObjective(), 351, 255, numSpr, ConstMotion.NUM_OBJECTIVE_TYPE, 14);
			break;
		// Three-objective cases draw at y 198, 233 and 268, except that a score target in third
		// place is drawn at y 273.
		case ConstType.CHECK_GOLD_DISTANCE_KILLMONSTER:
			gm.drawMgr.DisplayNumber((int)gm.missionMgr.getGoldObjective(), 341, 198, numSpr, ConstMotion.NUM_OBJECTIVE_TYPE, 14);
			gm.drawMgr.DisplayNumber((int)gm.missionMgr.getDistObjective(), 377, 233, numSpr, ConstMotion.NUM_OBJECTIVE_TYPE, 14);
			gm.drawMgr.DisplayNumber((int)gm.missionMgr.getKillMonsterObjective(), 404, 268, numSpr, ConstMotion.NUM_OBJECTIVE_TYPE, 14);
			break;
		case ConstType.CHECK_GOLD_DISTANCE_EATITEM:
			gm.drawMgr.DisplayNumber((int)gm.missionMgr.getGoldObjective(), 341, 198, numSpr, ConstMotion.NUM_OBJECTIVE_TYPE, 14);
			gm.drawMgr.DisplayNumber((int)gm.missionMgr.getDistObjective(), 377, 233, numSpr, ConstMotion.NUM_OBJECTIVE_TYPE, 14);
			gm.drawMgr.DisplayNumber((int)gm.missionMgr.getItemCountObjective(), 338, 268, numSpr, ConstMotion.NUM_OBJECTIVE_TYPE, 14);
			break;
		case ConstType.CHECK_GOLD_DISTANCE_SCORE:
			gm.drawMgr.DisplayNumber((int)gm.missionMgr.getGoldObjective(), 341, 198, numSpr, ConstMotion.NUM_OBJECTIVE_TYPE, 14);
			gm.drawMgr.DisplayNumber((int)gm.missionMgr.getDistObjective(), 377, 233, numSpr, ConstMotion.NUM_OBJECTIVE_TYPE, 14);
			gm.drawMgr.DisplayNumber((int)gm.missionMgr.getScoreObjective(), 351, 273, numSpr, ConstMotion.NUM_OBJECTIVE_TYPE, 14);
			break;
		case ConstType.CHECK_GOLD_KILLMONSTER_EATITEM:
			gm.drawMgr.DisplayNumber((int)gm.missionMgr.getGoldObjective(), 341, 198, numSpr, ConstMotion.NUM_OBJECTIVE_TYPE, 14);
			gm.drawMgr.DisplayNumber((int)gm.missionMgr.getKillMonsterObjective(), 404, 233, numSpr, ConstMotion.NUM_OBJECTIVE_TYPE, 14);
			gm.drawMgr.DisplayNumber((int)gm.missionMgr.getItemCountObjective(), 338, 268, numSpr, ConstMotion.NUM_OBJECTIVE_TYPE, 14);
			break;
		case ConstType.CHECK_GOLD_KILLMONSTER_SCORE:
			gm.drawMgr.DisplayNumber((int)gm.missionMgr.getGoldObjective(), 341, 198, numSpr, ConstMotion.NUM_OBJECTIVE_TYPE, 14);
			gm.drawMgr.DisplayNumber((int)gm.missionMgr.getKillMonsterObjective(), 404, 233, numSpr, ConstMotion.NUM_OBJECTIVE_TYPE, 14);
			gm.drawMgr.DisplayNumber((int)gm.missionMgr.getScoreObjective(), 351, 273, numSpr, ConstMotion.NUM_OBJECTIVE_TYPE, 14);
			break;
		// Unknown types draw no numbers, matching MakeObjectiveDescriptions, which adds no rows
		// for them.
		default :
			break;
		}	
	}
	
	
}
