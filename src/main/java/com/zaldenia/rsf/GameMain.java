/*
 * Owns every manager and game object and runs the game as a state machine keyed by DoState.
 * StartGameMain builds the managers and objects, enters state 1 and loads player settings. After
 * that, DoGame is called once per frame: under a lock on mGL it draws and updates the current
 * state, then always runs back-key handling and fading. PushButton turns touch-down (true) and
 * touch-up (false) events into button checks for the current state and sub-state, reading TouchX,
 * TouchY and the Key slots. mGL must be set before StartGameMain, and StartGameMain must run
 * before DoGame or PushButton, because every manager is null until then.
 */
package com.zaldenia.rsf;

import android.content.Context;

import bradeto.engine.lib.GameInfo;

import com.zaldenia.rsf.constdata.ConstMotion;
import com.zaldenia.rsf.constdata.ConstPos;
import com.zaldenia.rsf.constdata.ConstValue;
import com.zaldenia.rsf.mgr.BgMgr;
import com.zaldenia.rsf.mgr.ButtonCheckMgr;
import com.zaldenia.rsf.mgr.DrawMgr;
import com.zaldenia.rsf.mgr.EffectMgr;
import com.zaldenia.rsf.mgr.GameDataMgr;
import com.zaldenia.rsf.mgr.GameStateMgr;
import com.zaldenia.rsf.mgr.MissionMgr;
import com.zaldenia.rsf.mgr.SpriteMgr;
import com.zaldenia.rsf.mgr.StageDataMgr;
import com.zaldenia.rsf.mgr.StagePrepareMgr;
import com.zaldenia.rsf.mgr.StageSelectMapMgr;
import com.zaldenia.rsf.mgr.Stat;
import com.zaldenia.rsf.object.Boss;
import com.zaldenia.rsf.object.GameItem;
import com.zaldenia.rsf.object.Ground;
import com.zaldenia.rsf.object.Hero;
import com.zaldenia.rsf.object.Magic;
import com.zaldenia.rsf.object.Monster;
import com.zaldenia.rsf.object.UiSet;
import com.zaldenia.rsf.util.DM;

import java.util.Random;

import javax.microedition.khronos.opengles.GL10;

public class GameMain {

	/**
	 * State that DoGame switches on; it stays -1 until StartGameMain and afterwards always holds
	 * the value returned by gsMgr.changeGameState.
	 */
	public int 	DoState = -1;
	/**
	 * 4096 is the base sub-state that PushButton tests for the main menu and the stage map.
	 */
	public int	DoSubState = 4096;
	/**
	 * Passed to gsMgr.backKeyProcess on every frame, whatever the state.
	 */
	public int	g_nBackKey = 0;
	
	/**
	 * Extra distance the play camera trails behind the hero, on top of HERO_CAM_OFFSET.
	 */
	public	float 	CamDistInSwipe; 
	
	/**
	 * Absolute time in milliseconds after which the intro (state 1) moves on to state 2.
	 */
	public	long	GameMainTimer = -1L;
	/**
	 * Next time the stage-clear test may run; its default of 0 makes the first play frame test at
	 * once.
	 */
	public	long	StageClearCheckTimer;
	/**
	 * Deadline after which DoGame lifts bTouchBlock in states 10 and 11; it is not set in this
	 * class.
	 */
	public	long	TouchBlockTimer;
	private Random  MyRand;

	/** Touch 처리 관련 **/	
	public 	MultiKey Key[] = new MultiKey[10];	
	/**
	 * Latest touch position in screen coordinates; it is written outside this class and read by
	 * PushButton.
	 */
	public  float	TouchX, TouchY;
	/**
	 * Reference x for swipe detection; a touch-up whose TouchX lies more than SWIPE_ACTION_SIZE to
	 * its right starts a swipe attack.
	 */
	public  float   SwipeCheckX;
	/**
	 * Set when a swipe attack starts; play-state camera placement tests it.
	 */
	public  boolean bSwipe;
	/**
	 * While true, touches in states 10 and 11 cannot leave for the stage map.
	 */
	public	boolean	bTouchBlock;
	
	/**
	 * True while a stage-map drag is in progress; the first touch-down sets the anchors, later
	 * touch-downs scroll, and touch-up clears it.
	 */
	private boolean	TouchFlag;
	/**
	 * Scroll position captured when the current stage-map drag began.
	 */
	private float	OldScrollX, OldScrollY;
	/**
	 * Finger position captured when the current stage-map drag began.
	 */
	private float	StartX, StartY;
	public  boolean LoggedIn; 
		
	/** OpenGL 관련 **/		
    public GL10 mGL = null;

    /** context 설정 **/    
    public Context MainContext;
	/**
	 * Shared engine state; ScrollX and ScrollY hold the camera position and are changed here by
	 * camera follow and map dragging.
	 */
	public GameInfo gInfo;
	
    /**
     * Every manager and object reference below stays null until StartGameMain runs.
     */
    public BgMgr 		bgMgr;
    public DrawMgr		drawMgr;
    public GameStateMgr	gsMgr;
    public GameDataMgr	gdMgr;
    public SpriteMgr	spriteMgr;
    public ButtonCheckMgr	btnChkMgr;
    public StagePrepareMgr	stagePrepareMgr;
    public StageDataMgr		stgdataMgr;
    public StageSelectMapMgr	ssmMgr;
    public EffectMgr		effectMgr;
    public Stat         statMgr;
    public MissionMgr	missionMgr;
    
    /* 오브젝트 처리를 위한 클래스 */
    public UiSet		uiSetClassObj;
    public Hero			heroClassObj; 
    public Ground 		groundClassObj;
    public Boss			bossClassObj;
	public GameItem		itemObj;
	public Magic 		magicObj; 
	public Monster		monsterClassObj; 
    
	/**
	 * Only stores the context and game info and fills the ten touch slots; managers are created
	 * later in StartGameMain.
	 */
	public GameMain(Context context, GameInfo gameInfo) {
        // init
        MainContext = context;
        gInfo		= gameInfo;
        /** 터치 관련 **/
        MyRand      = new Random();
        TouchFlag	= false;
        bTouchBlock	= false;
        LoggedIn	= false;
        
        for(int i=0; i<10; i++)
    	{
    		// Every slot is filled here, so the play-state loops in PushButton can read
    		// Key[i].status without a null check.
    		Key[i] = new MultiKey();
    	}
    }
	
   	public void StartGameMain() {
   		DM.ex(this, "StartGameMain() - begin.");
   		/** 매니저 열거 **/
   		gsMgr 		= new GameStateMgr(this, MainContext, gInfo);
   		gdMgr 		= new GameDataMgr(this, MainContext, gInfo);
        // Receives mGL as it is at this moment, so the GL handle must be assigned before
        // StartGameMain is called.
        spriteMgr 	= new SpriteMgr(mGL,this, MainContext, gInfo);            		
		drawMgr 	= new DrawMgr(this, MainContext, gInfo);
		btnChkMgr	= new ButtonCheckMgr(this, MainContext, gInfo);		
		stagePrepareMgr = new StagePrepareMgr(this, MainContext, gInfo);
		bgMgr		= new BgMgr(this, MainContext, gInfo);
		ssmMgr		= new StageSelectMapMgr(this, MainContext, gInfo);
		stgdataMgr	= new StageDataMgr(this, MainContext, gInfo);
		effectMgr	= new EffectMgr(this, MainContext, gInfo);
		missionMgr	= new MissionMgr(this, MainContext, gInfo);
		statMgr		= new Stat(this, MainContext, gInfo);
		
		/* 오브젝트 처리를 위한 클래스 초기화 */
		heroClassObj	= new Hero(this, MainContext, gInfo);
		groundClassObj	= new Ground(this, MainContext, gInfo);
		uiSetClassObj	= new UiSet(this, MainContext, gInfo);
		bossClassObj	= new Boss(this, MainContext, gInfo);
		itemObj			= new GameItem(this, MainContext, gInfo);
		magicObj		= new Magic(this, MainContext, gInfo);
		monsterClassObj = new Monster(this, MainContext, gInfo);
		
		DM.ex(this, "StartGameMain() - end.");
		
		/* Game State 변경 (인트로) */		
    	DoState = gsMgr.changeGameState(1, -1, -1);
    	
    	/** 인트로 화면 표시되는 동안 데이터 Load **/
    	GameMainTimer = System.currentTimeMillis() + ConstValue.TIME_DELAY_INTRO;
    	
    	/** 게임 플레이 세팅을 Load **/ 
    	gdMgr.loadPlayerSetData();
        
        /** 옵션 연동 **/
        effectMgr.updateOptionSettings();
    	
    	// The logged DoState is whatever changeGameState returned for the intro request.
    	DM.fx(this, "StartGameMain() / DoState:"+DoState);    	
   	} 	
   	
   	/**
   	 * Synchronizing on mGL throws NullPointerException if it is unset. A state with no case here
   	 * still gets back-key handling and DoFade.
   	 */
   	public void DoGame() {
   		synchronized (mGL) {
   			
   			switch(DoState)
   			{
   			case 1 :	// 인트로
   				drawMgr.drawIntro();    				
   				// If StartGameMain ran at time T, the title appears on the first frame after T +
   				// TIME_DELAY_INTRO.
   				if( GameMainTimer < System.currentTimeMillis()) {
   					DoState = gsMgr.changeGameState(2, gsMgr.getCurrentGameState(), -1);
   				}    				
   				break;    			    			

   			case 2 :	// 타이틀
   				drawMgr.drawTitle();
   				groundClassObj.makeTitleGround();
   				heroClassObj.moveTitleHero();
   				// Centers the camera on the hero: hero x 1000 gives ScrollX = 1000 -
   				// SCREEN_X_CENTER.
   				gInfo.ScrollX	=	heroClassObj.heroObj.x - ConstPos.SCREEN_X_CENTER;   				
   				/* TouchCheckTitle 터치 체크 */   				
   				btnChkMgr.checkTitleButton();   					
   				break;
   			case 3:		// 메인 메뉴
   				drawMgr.drawMainMenu();
				/** 메인 메뉴 버튼 터치 체크 **/   		  				  				   				   				  				   				
   				btnChkMgr.checkMainMenuButton();   				
   				// Main menu buttons are checked every frame; sub-states 4097, 4098, 4099 and 4101
   				// each add one extra check, and any other sub-state adds nothing.
   				if( gsMgr.getCurrentSubState() == 4097) {
   					btnChkMgr.checkUpgradeMenuButton();
   				}
   				else if( gsMgr.getCurrentSubState() == 4098) {
   					btnChkMgr.checkPlayerSettingButton();
   				}
   				else if( gsMgr.getCurrentSubState() == 4099) {
   					btnChkMgr.checkOptionButton();
   				}
   				else if( gsMgr.getCurrentSubState() == 4101) {
   					btnChkMgr.checkHelpScreenButton();
   				}
   				break;

   			case 8 :	// 준비
   				drawMgr.drawReady();
   				groundClassObj.makeReadyGround();
   				heroClassObj.moveHero();
   				// During the ready state the camera trails the hero by a fixed offset.
   				gInfo.ScrollX	=	heroClassObj.heroObj.x - ConstPos.HERO_CAM_OFFSET;   				   				   				
   				break;
   				
   			case 4 :	// 플레이
   				drawMgr.drawPlay();
   				
   				// Ground, hero, boss, buttons and collisions are updated first, so the camera
   				// below uses the hero's position after this frame's movement.
   				groundClassObj.makeGround();
   				heroClassObj.moveHero();
   				heroClassObj.moveHeroSwipeAttack();
   				   				
   				bossClassObj.moveBoss();   				
   				
   				btnChkMgr.checkPlayButton();
   				
   				effectMgr.attackCrashCheckWithMonster();
   				magicObj.magicCrashCheckWithMonster();
   				
   				// Both branches place the camera the same way: hero x minus HERO_CAM_OFFSET minus
   				// CamDistInSwipe.
   				if(bSwipe)    				
   					gInfo.ScrollX = heroClassObj.heroObj.x - ConstPos.HERO_CAM_OFFSET - CamDistInSwipe;
   								
   				else
   					gInfo.ScrollX = heroClassObj.heroObj.x - ConstPos.HERO_CAM_OFFSET - CamDistInSwipe;   				
   				
   				// The clear test runs at most every 500 ms. Distance is hero x over 10 with
   				// truncation, so x 2345.7 gives 2345 / 10 = 234.
   				if(StageClearCheckTimer < System.currentTimeMillis()) {
   					/** 거리 설정 **/
   	   				missionMgr.setDistInGame(((long)heroClassObj.heroObj.x / 10L));   					   				
   					if(missionMgr.checkStageClear(gsMgr.getStageClearCheckType())) {
   						DM.e("STAGE CLEAR !!!");
   						// A cleared stage switches to state 11, which blocks further play updates.
   						DoState = gsMgr.changeGameState(11, gsMgr.getCurrentGameState(), -1);
   					}
   					else
   						StageClearCheckTimer = System.currentTimeMillis() + 500L;
   				}   				
   				break;
   			case 7 :	// 스테이지 맵
   				// Logs on every frame while the stage map is shown.
   				DM.i("----  case ConstState.GS_STAGE_MAP:");
   				drawMgr.drawStageSelectMap();
   				
   				btnChkMgr.checkStageSelectButton();   				
   				break;    			

   			case 9 :	// 일시 정지
   				drawMgr.drawPause();
   				break;    			

   			case 10 :	// 게임 오버
   				drawMgr.drawGameOver();
   				// Lifts the touch block once its deadline has passed, so the next touch-up can
   				// leave this screen.
   				if( bTouchBlock == true && TouchBlockTimer < System.currentTimeMillis() ) bTouchBlock = false;   				
   				break;

   			case 11 :	// 스테이지 클리어
   				drawMgr.drawStageClear();
   				if( bTouchBlock == true && TouchBlockTimer < System.currentTimeMillis() ) bTouchBlock = false;   				
   				break;
   			
   				
   			} 

   			// Runs after every state's frame, including states the switch does not handle.
   			gsMgr.backKeyProcess(g_nBackKey);
   			gInfo.DoFade();    			
   		}
   	}

   	/**
   	 * bPush true is a touch-down and false a touch-up. Menu buttons receive both phases through
   	 * CheckButton with the same index ranges. The stage map and play state treat down and up
   	 * differently, and the swipe check runs only on up.
   	 */
   	public void PushButton(boolean bPush)   	
   	{
   		if(bPush)   			
   		{
   			if( gsMgr.getCurrentGameState() == 2 )
   			{
   				// Bounds are inclusive: the title checks btnObj indices 0, 1 and 2.
   				for(int t=0; t<=2; t++) {
   					if( uiSetClassObj.btnObj[t] != null )
   						uiSetClassObj.btnObj[t].CheckButton(gInfo, bPush, TouchX, TouchY);
   				}
   			}
   			else if( gsMgr.getCurrentGameState() == 3 ) {
   				if( gsMgr.getCurrentSubState() == 4096 ) {
   					// The base main menu uses btnObj indices 5 to 11.
   					for(int t=5; t<=11; t++){
   						if( uiSetClassObj.btnObj[t] != null )
   							uiSetClassObj.btnObj[t].CheckButton(gInfo, bPush, TouchX, TouchY);
   					}   					
   				}
   				else if( gsMgr.getCurrentSubState() == 4097 ){    					
   					// This loop covers only index 15, the button shared by the menu sub-states.
   					for(int t=15; t<=15; t++){
   						if( uiSetClassObj.btnObj[t] != null )
   							uiSetClassObj.btnObj[t].CheckButton(gInfo, bPush, TouchX, TouchY);
   					}
   					// Upgrade buttons 0 to 18 plus 29 are checked, 20 slots in all; indices 19 to
   					// 28 are skipped.
   					for(int t=0; t<=18; t++){
   						if( uiSetClassObj.upgradeBtnObj[t] != null )
   							uiSetClassObj.upgradeBtnObj[t].CheckButton(gInfo, bPush, TouchX, TouchY);
   					}
   					if( uiSetClassObj.upgradeBtnObj[29] != null )
   						uiSetClassObj.upgradeBtnObj[29].CheckButton(gInfo, bPush, TouchX, TouchY);

   				}    				
   				else if( gsMgr.getCurrentSubState() ==  4098 ) {
   					// 1. 돌아가기 버튼
   					for(int t=15; t<=15; t++)   					
   						if( uiSetClassObj.btnObj[t] != null )
   							uiSetClassObj.btnObj[t].CheckButton(gInfo, bPush, TouchX, TouchY);
   					// This sub-state uses upgradeBtnObj 0 to 12 as its toggles.
   					for(int t=0; t<=12; t++)
   						if( uiSetClassObj.upgradeBtnObj[t] != null )
   							uiSetClassObj.upgradeBtnObj[t].CheckButton(gInfo, bPush, TouchX, TouchY);   						
   				}
   				else if( gsMgr.getCurrentSubState() ==  4099 ) {
   					// The option sub-state uses btnObj 15 to 18.
   					for(int t=15; t<=18; t++)
   						if( uiSetClassObj.btnObj[t] != null )
   							uiSetClassObj.btnObj[t].CheckButton(gInfo, bPush, TouchX, TouchY);
   				}
   				else if( gsMgr.getCurrentSubState() ==  4101 ) {
   					// The help sub-state uses btnObj 15 to 17.
   					for(int t=15; t<=17; t++)
   						if( uiSetClassObj.btnObj[t] != null )
   							uiSetClassObj.btnObj[t].CheckButton(gInfo, bPush, TouchX, TouchY);
   				}
   			}
   			else if( gsMgr.getCurrentGameState() == 7 ) {
   				DM.i("GS_STAGE_MAP - down touchx:"+TouchX+" / scrollx:"+gInfo.ScrollX+" / TouchY:"+TouchY+" / scrollY:"+gInfo.ScrollY);
   				if( gsMgr.getCurrentSubState() == 4096 ) {
   					// Repeated touch-downs drag the map. Start at finger 400 with OldScrollX 200,
   					// then move to 300: ScrollX = 200 + (400 - 300) = 300. X is clamped to
   					// -100..1250 and Y to -100..720.
   					if(TouchFlag == false)
   					{	
   						OldScrollX = gInfo.ScrollX;
   						OldScrollY = gInfo.ScrollY;
   						StartX = TouchX;
   						StartY = TouchY;
   						TouchFlag = true;
   					}
   					else
   					{
   						/** 이동 처리 **/
   						gInfo.ScrollX = OldScrollX + (StartX - TouchX);
   						gInfo.ScrollY = OldScrollY + (StartY - TouchY);
   						/** 이동 영역 제한 **/
   						if( gInfo.ScrollX > 1250.0f )
   							gInfo.ScrollX = 1250.0f;
   						else if( gInfo.ScrollX < -100.0f)
   							gInfo.ScrollX = -100.0f;
   						
   						// The vertical clamp mirrors the horizontal one with its own upper bound
   						// of 720.
   						if( gInfo.ScrollY > 720.0f )
    						gInfo.ScrollY = 720.0f;
   						else if( gInfo.ScrollY < -100.0f)
   							gInfo.ScrollY = -100.0f;
   					}
   					/** 마을 돌아가기 버튼 체크 **/   					   			
   					if( ssmMgr.StageMapCloseBtn != null ) {
  						ssmMgr.StageMapCloseBtn.CheckButton(gInfo, bPush, TouchX, TouchY);
   					}
   					int tx, ty;
   					// Screen touches become map coordinates by adding the scroll; each value is
   					// truncated to int before adding.
   					for(int i=0; i<ssmMgr.StgMapArray.size();i++)
   					{
   						tx = (int)TouchX + (int)gInfo.ScrollX;
   						ty = (int)TouchY + (int)gInfo.ScrollY;
   						if( ssmMgr.StgMapArray.get(i) != null ) {   							
   							if( ssmMgr.StgMapArray.get(i).CheckPos(tx, ty) == true ) {   								
   								// Only stage-select buttons, normal or boss, whose type is 1001 to
   								// 1499 are shown pressed (frame 1) on touch-down.
   								if( (ssmMgr.StgMapArray.get(i).motion == ConstMotion.UI_BTN_STAGESELECT_NORMAL || ssmMgr.StgMapArray.get(i).motion == ConstMotion.UI_BTN_STAGESELECT_BOSS)
   	   								&& ssmMgr.StgMapArray.get(i).type > 1000 && ssmMgr.StgMapArray.get(i).type < 1500 ) {   								   									
   		   								DM.e("check in map stage button - down");   								
   		   								ssmMgr.StgMapArray.get(i).frame = 1.0f;   								
   								}   								
   							}
   						}
   					}
   				}
   				// 스테이지 미션 처리
   				else if( gsMgr.getCurrentSubState() == 4100 ) {   			
   					// In the objectives sub-state, each of the three popup buttons is checked if
   					// present.
   					if( ssmMgr.ObjectivesCloseBtn != null )
   						ssmMgr.ObjectivesCloseBtn.CheckButton(gInfo, bPush, TouchX, TouchY);
   					if( ssmMgr.GamePlayBtn != null )
   						ssmMgr.GamePlayBtn.CheckButton(gInfo, bPush, TouchX, TouchY);
   					if( ssmMgr.GameCancelBtn != null )
   						ssmMgr.GameCancelBtn.CheckButton(gInfo, bPush, TouchX, TouchY);
   				}

   			}
   			else if( gsMgr.getCurrentGameState() == 4 )
   			{
   				// For each play button, every active touch slot rewrites its frame. The
   				// highest-numbered active slot decides it: 1 if that touch is over the button, 0
   				// otherwise.
   				for(int t=0;t<uiSetClassObj.playButton.length;t++)
   				{   					
   					for(int i=0;i<10;i++)
   					{
   						if(Key[i].status)   						
   						{						
   							if(uiSetClassObj.playButton[t] != null)
   							{	
   								if(uiSetClassObj.playButton[t].CheckPos(Key[i].x, Key[i].y) == true)
   								{
   									uiSetClassObj.playButton[t].frame = 1.0f;
   								}
   								else
   								{
   									uiSetClassObj.playButton[t].frame = 0.0f;   									
   								}
   							}
   						}
   					}
   				}
   			}

   		}
   		else
   		{
   			// Touch-up for the title and menus repeats the touch-down ranges, letting CheckButton
   			// finish the press it started.
   			if( gsMgr.getCurrentGameState() == 2 )   			
   			{
   				for(int t=0; t<=2; t++)   					
   					if( uiSetClassObj.btnObj[t] != null )
   						uiSetClassObj.btnObj[t].CheckButton(gInfo, bPush, TouchX, TouchY);
   			}
   			else if( gsMgr.getCurrentGameState() == 3 ) {
   				if( gsMgr.getCurrentSubState() == 4096 ) {
   					for(int t=5; t<=11; t++){    						
   						if( uiSetClassObj.btnObj[t] != null )
   							uiSetClassObj.btnObj[t].CheckButton(gInfo, bPush, TouchX, TouchY);
   					}
   				}
   				else if( gsMgr.getCurrentSubState() == 4097 ) {
   					
   					for(int t=15; t<=15; t++){
   						if( uiSetClassObj.btnObj[t] != null )
   							uiSetClassObj.btnObj[t].CheckButton(gInfo, bPush, TouchX, TouchY);
   					}

   					for(int t=0; t<=18; t++){
   						if( uiSetClassObj.upgradeBtnObj[t] != null )
   							uiSetClassObj.upgradeBtnObj[t].CheckButton(gInfo, bPush, TouchX, TouchY);
   					}

   					if( uiSetClassObj.upgradeBtnObj[29] != null )
   						uiSetClassObj.upgradeBtnObj[29].CheckButton(gInfo, bPush, TouchX, TouchY);

   				}   				
   				else if( gsMgr.getCurrentSubState() ==  4098 ) {
   					// 돌아가기 버튼
   					for(int t=15; t<=15; t++){
   						if( uiSetClassObj.btnObj[t] != null )   							
   							uiSetClassObj.btnObj[t].CheckButton(gInfo, bPush, TouchX, TouchY);
   					}
   					// 체크박스
   					for(int t=0; t<=12; t++)   					
   						if( uiSetClassObj.upgradeBtnObj[t] != null )
   							uiSetClassObj.upgradeBtnObj[t].CheckButton(gInfo, bPush, TouchX, TouchY);   					   						
   				}   				
   				else if( gsMgr.getCurrentSubState() ==  4099 ) {
   					for(int t=15; t<=18; t++)
   						if( uiSetClassObj.btnObj[t] != null )
   							uiSetClassObj.btnObj[t].CheckButton(gInfo, bPush, TouchX, TouchY);
   				}   				
   				else if( gsMgr.getCurrentSubState() ==  4101 ) {
   					for(int t=15; t<=17; t++)
   						if( uiSetClassObj.btnObj[t] != null )
   							uiSetClassObj.btnObj[t].CheckButton(gInfo, bPush, TouchX, TouchY);
   				}   				
   			}
   			else if( gsMgr.getCurrentGameState() == 7 ) {
   				DM.i("GS_STAGE_MAP - up");
   				// Ending the drag here makes the next touch-down capture new anchors instead of
   				// jumping.
   				TouchFlag = false;   				
   				if( gsMgr.getCurrentSubState() == 4096 ) {
   					/** 마을 돌아가기 버튼 체크 **/   					   			
   					if( ssmMgr.StageMapCloseBtn != null )
   					{
   						ssmMgr.StageMapCloseBtn.CheckButton(gInfo, bPush, TouchX, TouchY);
   					}

   					int tx, ty;
   					for(int i=0; i<ssmMgr.StgMapArray.size();i++)
   					{
   						tx = (int)TouchX + (int)gInfo.ScrollX;
   						ty = (int)TouchY + (int)gInfo.ScrollY;
   						if( ssmMgr.StgMapArray.get(i) != null )
   						{
   							if( ssmMgr.StgMapArray.get(i).CheckPos(tx, ty) == true )
   							{   								
   								// A release over a 1001–1499 stage button counts if the button was
   								// pressed on touch-down or already shows a cleared motion. The
   								// frame is reset, and attack = 1 serves as the request flag.
   								if( ssmMgr.StgMapArray.get(i).type > 1000 && ssmMgr.StgMapArray.get(i).type < 1500 ) {   									
		   							if( ssmMgr.StgMapArray.get(i).frame == 1.0f || 
			   								ssmMgr.StgMapArray.get(i).motion == ConstMotion.UI_BTN_STAGE_CLEAR_BOSS ||
			   								ssmMgr.StgMapArray.get(i).motion == ConstMotion.UI_BTN_STAGE_CLEAR_NORMAL) {   								   								
			   		   						DM.e(">>>   check in map stage button - up");
			   		   						ssmMgr.StgMapArray.get(i).frame = 0.0f;
			   		   						// 상세 정보 팝업창 열기 요청
			   		   						ssmMgr.StgMapArray.get(i).attack = 1;
		   								}
   								}   								
   							}   								
   						}
   					}   					
   				} 
   				else if( gsMgr.getCurrentSubState() == 4100 )
   				{
   					if( ssmMgr.ObjectivesCloseBtn != null )
   						ssmMgr.ObjectivesCloseBtn.CheckButton(gInfo, bPush, TouchX, TouchY);

   					if( ssmMgr.GamePlayBtn != null )
   						ssmMgr.GamePlayBtn.CheckButton(gInfo, bPush, TouchX, TouchY);

   					if( ssmMgr.GameCancelBtn != null )
   						ssmMgr.GameCancelBtn.CheckButton(gInfo, bPush, TouchX, TouchY);
   				}

   			}
   			else if( gsMgr.getCurrentGameState() == 4 )
   			{   				
   				// On release, play buttons under an active touch go back to frame 0; buttons under
   				// no active touch keep their frame.
   				for(int t=0;t<uiSetClassObj.playButton.length;t++)
   				{   					
   					for(int i=0;i<10;i++)
   					{
   						if(Key[i].status)
   						{
   							if( uiSetClassObj.playButton[t] == null ) continue;
   							if( uiSetClassObj.playButton[t].CheckPos(Key[i].x, Key[i].y) != true ) continue;
   							if(uiSetClassObj.playButton[t].CheckPos(Key[i].x, Key[i].y) == true)
   							{
   								uiSetClassObj.playButton[t].frame = 0.0f;
   							}
   							else
   							{
   								uiSetClassObj.playButton[t].frame = 0.0f;
   							}
   						}
   					}
   				}
   			}
   			else if( gsMgr.getCurrentGameState() == 9) 	{
				// 일시 정지 중 터치하면 플레이로 복귀
				DoState = gsMgr.changeGameState(4, gsMgr.getCurrentGameState(), gsMgr.getCurrentGameState());
   			}
			else if( gsMgr.getCurrentGameState() == 10 ) {   					   					 
				// Leaving game over or stage clear for the map needs txtObj 18 fully shown (energy
				// at least 1) and the touch block lifted.
				if( uiSetClassObj.txtObj[18] != null && uiSetClassObj.txtObj[18].energy >= 1.0f && bTouchBlock == false )
					DoState = gsMgr.changeGameState(7, gsMgr.getCurrentGameState(), gsMgr.getCurrentGameState());    				
			}
			else if( gsMgr.getCurrentGameState() == 11 )			
			{   						
				// The stage-clear screen uses the same exit condition as game over.
				if( uiSetClassObj.txtObj[18] != null && uiSetClassObj.txtObj[18].energy >= 1.0f && bTouchBlock == false )
					DoState = gsMgr.changeGameState(7, gsMgr.getCurrentGameState(), gsMgr.getCurrentGameState());
			}   			   			
   			// 게임 상에서 Swipe 처리하는 부분
   			if( TouchX - SwipeCheckX > ConstPos.SWIPE_ACTION_SIZE  &&   			
   				gsMgr.getCurrentGameState() == 4 && 
   				(heroClassObj.heroObj.attack == 0)){   			
   				// The swipe attack is made before the checks below, so those checks see the hero
   				// as makeHeroSwipeAttack left it. Example: SwipeCheckX 100 and TouchX 300 qualify
   				// when SWIPE_ACTION_SIZE is under 200.
   				DM.ex("좌 -> 우 방향 스와이프 발생 / attack:"+heroClassObj.heroObj.attack+" / power:"+heroClassObj.heroObj.power);
   				heroClassObj.makeHeroSwipeAttack();
   				// bSwipe and attack 2 are set only when the hero's attack is still 0, power is at
   				// most 0 and jump is 0.
   				if(heroClassObj.heroObj.attack == 0 && 
   					heroClassObj.heroObj.power <= 0 &&
   					heroClassObj.heroObj.jump == 0) {   				
   					DM.fx("S. W. I. P. E. !!!");
   					bSwipe = true;
   					heroClassObj.heroObj.attack = 2;
   				}
   			}
   		}   		
   	}

   	public Context getMainContext() {
   		return MainContext;
   	}
}
