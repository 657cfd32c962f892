package com.zaldenia.rsf.mgr;

import android.content.Context;

import bradeto.engine.lib.GameInfo;
import bradeto.engine.lib.GameObject;

import com.zaldenia.rsf.GameMain;
import com.zaldenia.rsf.R;
import com.zaldenia.rsf.Rsf;
import com.zaldenia.rsf.constdata.ConstMotion;
import com.zaldenia.rsf.constdata.ConstMsg;
import com.zaldenia.rsf.constdata.ConstPos;
import com.zaldenia.rsf.constdata.ConstSound;
import com.zaldenia.rsf.util.DM;

import java.util.Random;

import javax.microedition.khronos.opengles.GL10;

/**
 * Holds the current run's counters and drives screen changes. The state values themselves are
 * static, so every instance reads and writes the same state.
 */
public class GameStateMgr {

	private GameMain gm;
	private GameInfo gInfo;
	private GL10 mGL;
	private Context MainContext;
	private Random MyRand;
	
	//----------------------------------------------------------------
	private int stage;                  // 선택된 스테이지.
	private int stage_clear_check_type;	// 스테이지 클리어 인증 완료 시키기 위한 체크
	private long score;			        // 스코어.
	private int gold;                   // 현재 게임에서 획득한 골드.
	private long distance;              // 이동 거리.
	private long monster_kill_count;    // 몬스터 잡은 수량.
	private int flying_distance;        // 비행 거리.
	private int jump_count;             // 점프 수량.
	private int item_count;             // 아이템 획득 수량.
	//----------------------------------------------------------------

	private int boss_kill_count;        // 보스 잡은 수량.

	private int help_screen_id = 0;
	
	public GameStateMgr(GameMain game_main, Context context, GameInfo game_info) {
		
		this.gm = game_main;
		this.MainContext = context;
		this.gInfo = game_info;
		// backKeyProcess locks on this object, so gm.mGL must already be set when the manager is
		// built. A null here makes every later back-key call throw.
		this.mGL = gm.mGL;
		
		MyRand = new Random();
	}
	
	// 화면 전환을 위한 게임 상태 값. 모든 인스턴스가 공유한다.
	private static int currentState = -1;	// 현재 게임 상태.
	private static int prevState = -1;      // 이전 게임 상태.
	private static int nextState = -1;	    // 다음 게임 상태.
	private static int currentSubState = 4096;	// 현재 서브 게임 상태.
	private static int prevSubState = 4096;     // 이전 서브 게임 상태.
	private static int nextSubState = 4096; 	// 다음 서브 게임 상태.
	
	//----------------------------------------------------------------------------
	public int changeGameState(int next_state, int prev_state, int option) {

		DM.fx(this, "changeGameState() / next_state:" + next_state + " / prev_state:" + prev_state + " / option:" + option);

		nextState = next_state;    // 다음 게임 상태 변경.
		prevState = prev_state;    // 이전 게임 상태 저장.
		
		//----------------------------------------------------------------------------
		switch (nextState) {

		// ********************************************************************************
		// STEP1. / intro
		// ********************************************************************************
		case 1:
			DM.fx(this, "changeGameState() / case ConstState.GS_INTRO:");

			gm.effectMgr.stopBgm();

			// 화면 전환 효과 (페이드 인 설정) 설정 - 기본값
			gm.effectMgr.fadeInEffect(0.02f);
			gm.bgMgr.makeBg(0);  // 배경 데이터 불러오기.
			
			break;
		// ********************************************************************************
			

			
		// ********************************************************************************
		// STEP2. / title
		// ********************************************************************************
		case 2:
			DM.fx(this, "changeGameState() / case ConstState.GS_TITLE:");

			gm.bTouchBlock = false;

			// 화면 전환 효과 (페이드 인 설정) 설정 - 기본값
			gm.effectMgr.fadeInEffect(0.02f);
			gm.stagePrepareMgr.loadStage(0); 	     // 스테이지 환경 설정 - title
			gm.heroClassObj.makeHero();

			gm.uiSetClassObj.makeTitleUi();    // title화면. ui 구성

			DM.i("option 상태 체크 / 음악:" + gm.effectMgr.getMusicState() + " / 소리:" + gm.effectMgr.getSoundState() + " / 진동:" + gm.effectMgr.getVibeState());
			
			// 인트로에서 넘어온 경우가 아니면 메시지를 보낸다.
			if (gm.gsMgr.getPrevGameState() != 1) {
				Rsf.MainHandler.sendEmptyMessage(ConstMsg.MH_MSG_ADD_REMOVE); 
			}// End if.
			
			// 이전 상태의 bgm을 중지 시킨다.
			gm.effectMgr.stopBgm();
			gm.effectMgr.playBgm(R.raw.bg_intro);
			break;
		// ********************************************************************************
			
			
		// ********************************************************************************
		// STEP3. / main menu
		// ********************************************************************************
		case 3:
			DM.fx(this, "(*) changeGameState() / case ConstState.GS_MAIN_MENU: / bUpgradeApplication:" + Rsf.bUpgradeApplication);
			
			// 메인 메뉴 - 화면 전환 효과 (페이드 인)
			gm.bTouchBlock = false;	
			gm.effectMgr.fadeInEffect(0.02f);
			
			// Scroll Pos. 설정 
			gInfo.ScrollX = 0;
			gInfo.ScrollY = 0;

			//----------------------------------------------------------
			// 스테이지 클리어 데이터 로드하기. 
			//----------------------------------------------------------
			gm.gdMgr.loadStageClearInformation();
			
			// 내 정보 등록 기록 가져오기.
			gm.gdMgr.initStatData();
			gm.gdMgr.loadStatData();
			gm.gdMgr.initPlayerSetData();
			gm.gdMgr.loadPlayerSetData();
			gm.gdMgr.loadTotalGold();	        // 획득한 전체 골드 가져오기.
			gm.statMgr.calcPlayerLevel();	    // 플레이 레벨 계산.

			// 선택되어 있던 스킬 셋을 장착한다.
			DM.e("선택 되어져 있던 스킬로드 : attack skill & magic skill.");
			gm.heroClassObj.setEquipAttackSkillId(gm.gdMgr.getPlayerSetDataIndexValue(0));
			gm.heroClassObj.setEquipMagicSkillId(gm.gdMgr.getPlayerSetDataIndexValue(1));
						
			// 2. 배경
			gm.bgMgr.makeMainMenuBg();
			
			// 3. UI : 스테이지 번호, 진행 정보 (status)
			gm.uiSetClassObj.makeMainMenuUi();
			
			// 4. 서브 게임 상태.
			setCurrentSubState(4096);
			
			// 5. 메시지
			Rsf.MainHandler.sendEmptyMessage(ConstMsg.MH_MSG_ADD_BOTTOM);

			// 6. 사운드
			gm.effectMgr.stopBgm();
			gm.effectMgr.playBgm(R.raw.bg_menu);
			
			// The popup is delayed by 500 ms, so it arrives after the menu message sent above.
			if (Rsf.bUpgradeApplication) {
				DM.e("업그레이드 팝업을 띄우고");
				Rsf.MainHandler.sendEmptyMessageDelayed(ConstMsg.MH_MSG_UPGRADE_POPUP, 500);
			}// End if.
			
			break;
		// ********************************************************************************
		
			
		// ********************************************************************************
		// STEP4. / play game
		// ********************************************************************************
		case 4:

			// The start sound and the vibration play only when play begins from the ready state
			// (8), not when play resumes from pause.
			if (prevState == 8) {
				// 시작 사운드. 둘 중 하나 랜덤.
				int tmpRand = MyRand.nextInt(2);
				if (tmpRand == 1) {
					gm.effectMgr.playSound(ConstSound.START_PLAY_01);
				}
				else {
					gm.effectMgr.playSound(ConstSound.START_PLAY_02);
				}// End if. / else.
				
				gm.effectMgr.playVibe(50);
			}// End if.
			
			gm.bTouchBlock = false;	
			
			// The timer is an absolute time in milliseconds. Stage 5 shows the swipe notice after
			// 3000 ms, and other stages after 2500 ms.
			if (getSelectedStage() == 5) {
				gm.uiSetClassObj.swipeNotiTimer = System.currentTimeMillis() + 3000;
			}
			else {
				gm.uiSetClassObj.swipeNotiTimer = System.currentTimeMillis() + 2500; 
			}// End if - else.
			
			// option의 값에 1000이 더해지면 시작지점에서 출발.
			int stage_num = -1;
			// A value above 1000 is taken as the stage plus 1000. For example, 1003 gives stage 3.
			// A value of exactly 1000 or less is used unchanged.
			if (option > 1000) {
				stage_num = option - 1000;
			}
			else {
				stage_num = option;
			}// End if - else.

			DM.fx(this, "changeGameState() / case ConstState.GS_PLAY: / option:" + option + " / stage_num:" + stage_num);
			
			// The pause UI is released only when play resumes from pause (9).
			if (prevState == 9) {
				gm.uiSetClassObj.releasePauseUi();
			}// End if.

			Rsf.MainHandler.sendEmptyMessage(ConstMsg.MH_MSG_ADD_REMOVE);

			break;
		// ********************************************************************************
			

		// ********************************************************************************
		// STEP5. / play ready
		// ********************************************************************************
		case 8:
			
			gm.bTouchBlock = false;	
			// Records the start time for the stage-clear check each time the ready screen opens.
			gm.StageClearCheckTimer = System.currentTimeMillis();

			// option의 값에 1000이 더해지면 시작지점에서 출발.
			int stage_num_ready = -1;
			// Uses the same offset rule as the play state: 1002 gives stage 2, and 2 stays 2.
			if (option > 1000) {
				stage_num_ready = option - 1000;
			}
			else {
				stage_num_ready = option;
			}// End if - else.

			DM.fx(this, "changeGameState() / case ConstState.GS_READY: / option:" + option + " / stage_num:" + stage_num_ready);

			gm.effectMgr.fadeInEffect(0.015f);

			// 각 스테이지별 데이터 정의 함.
			gm.stagePrepareMgr.loadStage(stage_num_ready);
			gm.heroClassObj.makeHero();
						
			// ---------------------------------------------------
			// UI 설정
			// ---------------------------------------------------
			// Ready 
			gm.uiSetClassObj.makeReadyUi();
			// play
			gm.uiSetClassObj.makePlayUi();

			// 보스 처리. (BOSS SETTING)
			if (gm.stgdataMgr.getBossIndex() > 0) {
				gm.bossClassObj.createBoss(gm.stgdataMgr.getBossIndex());  // 보스 등록.
			}
			else {
				// 등록되어진 보스를 삭제 처리.
				gm.bossClassObj.releaseBoss();
			}// End if - else.
			
			gm.effectMgr.stopBgm();
			
			// 플레이 배경음은 6개 중 1개를 랜덤으로 선택.
			int tmpBgmId = MyRand.nextInt(6) + 1;
			if (tmpBgmId == 1) {
				gm.effectMgr.playBgm(R.raw.bg_play01);	
        	}
        	else if (tmpBgmId == 2) {
        		gm.effectMgr.playBgm(R.raw.bg_play02);
        	}
        	else if (tmpBgmId == 3) {
        		gm.effectMgr.playBgm(R.raw.bg_play03);
        	}
        	else if (tmpBgmId == 4) {
        		gm.effectMgr.playBgm(R.raw.bg_play04);
        	}
        	else if (tmpBgmId == 5) {
        		gm.effectMgr.playBgm(R.raw.bg_play05);
        	}
        	else {
        		gm.effectMgr.playBgm(R.raw.bg_play06);
        	}// End if - else.
			gm.effectMgr.playSound(ConstSound.COUNTDOWN_3);
			
			break;
		// ********************************************************************************

			
		// ********************************************************************************
		// STEP6. / stage map select
		// ********************************************************************************
		case 7:
			
			DM.fx(this, "changeGameState() / case ConstState.GS_STAGE_MAP: / option:" + option);
			
			// 화면 전환 효과 (페이드 인 설정) 적용.
			gm.bTouchBlock = false;
			gm.effectMgr.fadeInEffect(0.1f); //기본값보다 느린 화면 전환.			
			gm.bgMgr.makeStageSelectBg();
			
			// 게임의 초기 데이터와 기록 맵 읽어오기.
			gm.ssmMgr.loadStageSelectMap();

			// ---------------------------------------------------------------------------
			// 1. 스테이지 목록에서 현재 선택되어야 할 스테이지 위치 정보 받아오기.
			// ---------------------------------------------------------------------------
			GameObject tmp_obj = gm.ssmMgr.getReadyStage();  // 대기석 위치한 stage info.

			if (tmp_obj != null) {
				DM.i("이동할 위치 정보 : (타입:" + tmp_obj.type + " / x pos:" + tmp_obj.x + " / y pos:" + tmp_obj.y + ")");
			}

			// ---------------------------------------------------------------------------
			// 2. 이동할 스테이지 표식으로 이동하기.
			// ---------------------------------------------------------------------------
			if (tmp_obj != null && 325.0f < tmp_obj.x) {
				// The scroll is moved relative to its current value. For example, with x = 600 and
				// ScrollX = 0, ScrollX becomes 175. A marker at x 325 or less, or no marker at
				// all, sets the scroll to -100 instead.
				gInfo.ScrollX += tmp_obj.x - ConstPos.SCREEN_X_CENTER;
			}
			else {
				gInfo.ScrollX = -100;
			}

			if (tmp_obj != null && 140.0f < tmp_obj.y) {
				// This works the same way on the y axis. For example, y = 300 from 0 gives 140. A
				// marker at y 140 or less, or no marker, sets it to -100.
				gInfo.ScrollY += tmp_obj.y - ConstPos.SCREEN_Y_CENTER;
			}
			else {
				gInfo.ScrollY = -100;
			}// End if - else.

			
			// ---------------------------------------------------------------------------
			// 3. 서브게임 설정값 초기화.
			// ---------------------------------------------------------------------------
			setCurrentSubState(4096);
			Rsf.MainHandler.sendEmptyMessage(ConstMsg.MH_MSG_ADD_BOTTOM);

			gm.effectMgr.stopBgm();
			gm.effectMgr.playBgm(R.raw.bg_map);

			// ---------------------------------------------------------------------------
			// 4. 별점 주기 팝업 / 전면 광고.
			// ---------------------------------------------------------------------------
			if (gm.gdMgr.getPlayerSetDataIndexValue(19) == 0 && 
					(prev_state == 11 || prev_state == 10)) {
				DM.ex("별점 주기 팝업 호출..............");
		    	
				// 별점 주기.
		    	int tmpRand = MyRand.nextInt(10);
		    	
				// nextInt(10) returns 0 to 9, so values 8 and 9 send the rating popup about 20% of
				// the time.
				if (tmpRand > 7) {
		    		DM.ex("별점 주기 팝업 호출.............. 함수 콜.");
		    		Rsf.MainHandler.sendEmptyMessageDelayed(ConstMsg.MH_MSG_STARRATE_POPUP, 50);
		    	}
		    	else {
		    		int tmpAdRand = MyRand.nextInt(100);

		    		// nextInt(100) > 40 matches 41 to 99, which is about 59% of the time.
		    		// MH_MSG_SHOW_FULL_AD is delayed 300 ms after MH_MSG_LOAD_FULL_AD.
		    		if (tmpAdRand > 40) {
		    			// 전면광고 호출.
		    			DM.e("전면광고 호출 - 위치 1 - ");
		    			Rsf.MainHandler.sendEmptyMessage(ConstMsg.MH_MSG_LOAD_FULL_AD);
		    			Rsf.MainHandler.sendEmptyMessageDelayed(ConstMsg.MH_MSG_SHOW_FULL_AD, 300);
		    		}// End if.
				}// End if - else.
			}
			else {
		    	int tmpRand = MyRand.nextInt(100);
		    	
				if (tmpRand > 40) {
		    		// 전면광고 호출.
		    		DM.e("전면광고 호출 - 위치 2 - ");
		    		Rsf.MainHandler.sendEmptyMessage(ConstMsg.MH_MSG_LOAD_FULL_AD);
		    		Rsf.MainHandler.sendEmptyMessageDelayed(ConstMsg.MH_MSG_SHOW_FULL_AD, 300);
		    	}// End if.
			}// End if - else.
			
			break;
		// ********************************************************************************

			
		// ********************************************************************************
		// STEP7. / pause
		// ********************************************************************************
		case 9:
			
			DM.fx(this, "changeGameState() / ___ case ConstState.GS_PAUSE ___ / option:" + option);
			
			gm.bTouchBlock = false;		
			
			// Hero 정지.
			gm.heroClassObj.heroObj.motion = ConstMotion.HERO_IDLE;
			
			// 2. 배경.
			gm.bgMgr.makeGrayBg();
			
			// 3. Ui 구성.
			gm.uiSetClassObj.makePauseUi();
			
			// 획득한 골드 저장. => 현재 골드 기록.
			// 사망을 했거나 화면을 끄는 등 중단 되어 졌을 경우.
			// 획득한 골드를 기록하기 위한 처리. 
			gm.gdMgr.saveTotalGold(gm.gsMgr.getGold());
		
			break;
		// ********************************************************************************
			
			
		// ********************************************************************************
		// STEP8. / stage over
		// ********************************************************************************
		case 10:
			
			gm.bTouchBlock = true;	
			// Touches stay blocked for 1.5 s, measured from now, so a tap on the game-over screen
			// cannot fire right away.
			gm.TouchBlockTimer = System.currentTimeMillis() + 1500;	// 1.5초. 

			// Hero 정지.
			gm.heroClassObj.heroObj.motion = ConstMotion.HERO_IDLE;

			// 2. 배경.
			gm.bgMgr.makeGrayBg();

			// 3. Ui 구성.
			gm.uiSetClassObj.makeGameOverUi();

			// 사운드
			gm.effectMgr.playSound(ConstSound.GAMEOVER);

			// 플레이 정보 갱신.
			UpdatePlayedData();
			
			break;
		// ********************************************************************************

			
		// ********************************************************************************
		// STEP9. / stage clear
		// ********************************************************************************
		case 11:
			
			gm.bTouchBlock = true;	
			// Stage clear uses the same 1.5 s touch block as stage over.
			gm.TouchBlockTimer = System.currentTimeMillis() + 1500;	// 1.5초. 

			// Hero 정지.
			gm.heroClassObj.heroObj.motion = ConstMotion.HERO_IDLE;

			// 3. Ui 구성.
			gm.uiSetClassObj.makeStageClearUi();

			// 사운드
			gm.effectMgr.playSound(ConstSound.STAGECLEAR);

			// 플레이 정보 갱신.
			UpdatePlayedData();
			
			//---------------------------------------------------------------------------
			// 스테이지 클리어 정보 저장.
			//---------------------------------------------------------------------------
			DM.e("스테이지 클리어 : " + gm.gsMgr.getSelectedStage());
			// The stage's flag is set to 1 before saving, so the save writes the cleared flag.
			gm.gdMgr.setStageInformationStageNumValue(gm.gsMgr.getSelectedStage(), (byte) 1);
			gm.gdMgr.saveStageClearInformation();
			
			break;
		// ********************************************************************************
			

		// ********************************************************************************
		// default:
		// ********************************************************************************
		default:
			// Any state without its own case just unblocks touch. currentState is still set to the
			// given value.
			gm.bTouchBlock = false;	
			
			break;				
		}// End switch.
		
		DM.fx(this, "changegameState() / next_state:" + next_state);
				
		// 상태 업데이트
		currentState = nextState;

		return currentState;
	}// End changeGameState()
	
	
	//----------------------------------------------------------------------------
	// 서브 게임 상태 변경.
	// return / 변경된 서브 게임 상태 리턴. 
	//----------------------------------------------------------------------------
	public int changeSubState(int next_sub_state, int prev_sub_state, int option) {

		nextSubState = next_sub_state;
		prevSubState = prev_sub_state;
		
		DM.f("changeSubState() / next_sub_state:" + next_sub_state + " / prev_sub_state:" + prev_sub_state);
		
		switch (nextSubState) {

		// ------------------------------------------------------------------------
		case 4096:

			DM.f("changeSubState() / ConstState.GS_SUB_NONE:");

			// Going back to no sub-state while in the main menu (3) rebuilds the whole main menu
			// through changeGameState. In every other state nothing is rebuilt.
			int tmp_game_state = getCurrentGameState();  // 현재 게임 상태 추출.

			switch (tmp_game_state) {
			case 3:
				// This passes state 3 as both next and previous, so prevState becomes 3.
				gm.DoState = changeGameState(
						3, 
						getCurrentGameState(), 
						-1);
				Rsf.MainHandler.sendEmptyMessage(ConstMsg.MH_MSG_ADD_BOTTOM);
				break;
			default:
				break;
			}// End switch.

			break;
		// ------------------------------------------------------------------------


		// ------------------------------------------------------------------------
		case 4099:
			
			DM.f("changeSubState() / ConstState.GS_SUB_OPTION:");
			
			// - UI (Option)
			gm.uiSetClassObj.makeOptionUi();
			Rsf.MainHandler.sendEmptyMessage(ConstMsg.MH_MSG_ADD_BOTTOM);
			
			break;
		// ------------------------------------------------------------------------
			
			
		// ------------------------------------------------------------------------
		case 4098:
			
			DM.f("changeSubState() / ConstState.GS_SUB_SETTING:");
			
			gm.uiSetClassObj.makePlayerSettingUi();
			Rsf.MainHandler.sendEmptyMessage(ConstMsg.MH_MSG_ADD_BOTTOM_LEFT);
			
			break;
		// ------------------------------------------------------------------------
			
			
		// ------------------------------------------------------------------------
		case 4097:

			DM.f("changeSubState() / ConstState.GS_SUB_UPGRADE");
	
			// Upgrade.
			gm.uiSetClassObj.makeUpgradeMenuUi();
			Rsf.MainHandler.sendEmptyMessage(ConstMsg.MH_MSG_ADD_BOTTOM_RIGHT);
			
			break;
		// ------------------------------------------------------------------------
		
		
		// ------------------------------------------------------------------------
		case 4100:

			DM.f("changeSubState(); / ConstState.GS_SUB_STAGEINFO:");
			
			// 팝업창 생성.
			gm.ssmMgr.makeStageObjectiveInfoPopupBox();  // 스테이지 맵 관리 객체.
			
			break;
		// ------------------------------------------------------------------------
		
		
		// ------------------------------------------------------------------------
		case 4101:
			
			DM.i("case ConstState.GS_SUB_HELP: ___________________________________________");

			// The help screen always resets to its first page when opened.
			help_screen_id = 1;         // 도움말은 첫 화면부터 시작한다.

			// Help Ui.
			gm.uiSetClassObj.makeHelpUi(help_screen_id);

			Rsf.MainHandler.sendEmptyMessage(ConstMsg.MH_MSG_ADD_BOTTOM);
			
			break;
		// ------------------------------------------------------------------------
			

		// ------------------------------------------------------------------------
		// default.
		// ------------------------------------------------------------------------
		default:
			
			break;
		}// End switch.
		
		currentSubState = nextSubState;
				
	    return currentSubState;
	}//End changeSubState()


	//----------------------------------------------------------------------------
	// Backkey 화면 처리.
	//----------------------------------------------------------------------------
	public void backKeyProcess(int keyValue) {
	
		synchronized (mGL) {
			
			switch (keyValue) {
		    case 0:
		    	break;
	
		    // ---------------------------------------------------
		    // 공통.
		    case 2:
		    	Rsf.MainHandler.sendEmptyMessage(ConstMsg.MH_MSG_EXIT); // 게임 종료.
		    	break;
		    case 4:
		    	gm.DoState = gm.gsMgr.changeGameState(9, gm.gsMgr.getCurrentGameState(), -1);
		    	break;		    	
		    case 3:
		    	// With no sub-state open, this goes to the title screen. Otherwise it only closes
		    	// the open sub-state.
		    	if (gm.DoSubState == 4096) {
		    		gm.DoState = gm.gsMgr.changeGameState(2, gm.gsMgr.getCurrentGameState(), -1);
		    	}// End if - else.
		    	else {
		    		gm.DoSubState = gm.gsMgr.changeSubState(4096, gm.gsMgr.getCurrentSubState(), -1);
		    	}// End if - else.
		    	break;		
		    // ---------------------------------------------------
		    
		    // ---------------------------------------------------
		    case 7:
		    	// With no sub-state open, this goes to the main menu. Otherwise it only closes the
		    	// open sub-state.
		    	if (gm.DoSubState == 4096) {
		    		gm.DoState = gm.gsMgr.changeGameState(3, gm.gsMgr.getCurrentGameState(), -1);
		    	}
		    	else {
		    		gm.DoSubState = gm.gsMgr.changeSubState(4096, gm.gsMgr.getCurrentSubState(), -1);
		    	}// End if - else.		
		    	break;
		    // ---------------------------------------------------
		    
		    
		    // ---------------------------------------------------
		    // 스테이지 맵으로 돌아가기.
		    // ---------------------------------------------------
		    case 9:
		    	gm.DoState = gm.gsMgr.changeGameState(7, gm.gsMgr.getCurrentGameState(), -1);
		    	break;
		    	
		    // ---------------------------------------------------
		    case 10:
		    	gm.DoState = gm.gsMgr.changeGameState(7, gm.gsMgr.getCurrentGameState(), -1);
		    	break;
		    
		    // ---------------------------------------------------
		    case 11:
		    	gm.DoState = gm.gsMgr.changeGameState(7, gm.gsMgr.getCurrentGameState(), -1);
		    	break;
		    // ---------------------------------------------------

		    default:
		    	break;
			}// end switch.
			
			// 초기화.
		    gm.g_nBackKey = 0;
		}// End synchronized.
		
	}// end backKeyProcess().


	//----------------------------------------------------------------------------
	// 보유 정보 업데이트.
	// 스테이지 클리어와 게임 오버. 2곳에서 호출된다. 
	//----------------------------------------------------------------------------
	private void UpdatePlayedData() {
		
		DM.ix("******************");
		DM.ix("UpdatePlayedData()");
		DM.ix("******************");
		
		//---------------------------------------------------------------------------------------
		// gold 정보 update. 
		//---------------------------------------------------------------------------------------
		gm.gdMgr.saveTotalGold(gm.gsMgr.getGold());
		
		//---------------------------------------------------------------------------------------
		// 거리 수치 증가
		//---------------------------------------------------------------------------------------
		gm.gdMgr.loadTotalDistance();
		long tmpDist = gm.gsMgr.getDistance();
		DM.e("로드한 거리 / tmpDist:" + tmpDist);				
		
		// The total is the manager's stored distance plus this run's distance.
		tmpDist += gm.missionMgr.getDistInGame();
		
		DM.e("합산거리 : " + tmpDist);		
		gm.gdMgr.saveTotalDistance(tmpDist);

		//---------------------------------------------------------------------------------------
		// 몬스터 킬수 증가
		//---------------------------------------------------------------------------------------
		gm.gdMgr.loadTotalMonsterKill();
		long tmpMonKill = gm.gsMgr.getKillMonster();
		DM.e("로드한 몬스터 킬 수:" + tmpMonKill);
		tmpMonKill += gm.missionMgr.getKillMonsterInGame();
		DM.e("합산 킬수:" + tmpMonKill);
		gm.gdMgr.saveTotalMonsterKill(tmpMonKill);
				
		//---------------------------------------------------------------------------------------
		// 아이템 획득 수 증가
		//---------------------------------------------------------------------------------------
		gm.gdMgr.loadTotalItemEat();
		int tmpItemEat = gm.gsMgr.getItemCount();
		DM.e("로드한 아이템 획득 수:" + tmpItemEat);
		tmpItemEat += gm.missionMgr.getItemCountInGame();
		DM.e("합산 아이템 획득 수:" + tmpItemEat);
		gm.gdMgr.saveTotalItemEat(tmpItemEat);		
		
		//---------------------------------------------------------------------------------------
		// 전체스코어 업데이트
		//---------------------------------------------------------------------------------------
		gm.gdMgr.loadTotalScore();
		long tmpScore = gm.gsMgr.getScore();
		DM.e("로드한 스코어:" + tmpScore);		
		
		tmpScore += gm.missionMgr.getScoreInGame();
		DM.e("합산 점수:" + tmpScore);
		
		// Distance also adds to the score at one point per 100 units, using integer division. For
		// example, 2550 adds 25.
		tmpScore += gm.missionMgr.getDistInGame() / 100;
		DM.e("거리 합산 점수:" + tmpScore);
		
		gm.gdMgr.saveTotalScore(tmpScore);
		
		//---------------------------------------------				
		// Google Server Update
		//---------------------------------------------
		// 1. 누적 데이터 읽어오기.
		// 2. 구글 서버 전송.     
		if (gm.LoggedIn) {
			boolean bRet = gm.gdMgr.loadTotalScore();
			if (bRet) {
				DM.e("++++++++++  전체스코어를 구글 플레이 서비스로 전송 / 스코어:" + gm.gsMgr.getScore());
				Rsf.MainHandler.sendEmptyMessage(ConstMsg.MH_MSG_SAVE_TOTAL_SCORE);
			}// end if.
		}// end if. 
	}// End UpdatePlayedData().
	
	
	//------------------------------------------------------------
	// Setter/Getter Collection.
	//------------------------------------------------------------
	public int getCurrentGameState() { return currentState; }
	public int getCurrentSubState() { return currentSubState; }
	public int getPrevGameState() { return prevState; }	
	public void setCurrentSubState(int value) { currentSubState = value; }
	public int getSelectedStage() { return stage; }
	public int getStageClearCheckType() { return stage_clear_check_type; }
	public long getScore() { return score; }
	public int getGold() { return gold; }
	public long getDistance() { return distance; }
	public long getKillMonster() { return monster_kill_count; }
	public int getFlyingDistance() { return flying_distance; }
	public int getJumpCount() { return jump_count; }
	public int getItemCount() { return item_count; }
	public int getKillBoss() { return boss_kill_count; }
	public int getHelpScreenId() { return help_screen_id; }
	
	//------------------------------------------------------------
	public void setSelectedStage(int value) { 
		DM.i("setSelectedStae() var:" + value);
		stage = value;
	}

	//------------------------------------------------------------
	public void setStageClearCheckType(int value) { stage_clear_check_type = value; }
	public void setScore(long value) { score = value; }
	public void setGold(int value) { gold = value; }
	public void setDistance(long value) { distance = value; }
	
	//------------------------------------------------------------
	public void setKillMonster(long value) { 
		DM.i("setKillMonster() / var:" + value);
		monster_kill_count = value; 
	}

	//------------------------------------------------------------
	public void setFlyingDistance(int value) { flying_distance = value; }
	public void setJumpCount(int value) { jump_count = value; }
	public void setItemCount(int value) { item_count = value; }
	public void setKillBoss(int value) { boss_kill_count = value; }
	public void setHelpScreenId(int id) { help_screen_id = id; }
	
}// End GameStateMgr.
