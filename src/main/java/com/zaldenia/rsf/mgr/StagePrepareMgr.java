package com.zaldenia.rsf.mgr;

import android.content.Context;

import bradeto.engine.lib.GameInfo;

import com.zaldenia.rsf.GameMain;
import com.zaldenia.rsf.util.DM;

import javax.microedition.khronos.opengles.GL10;

public class StagePrepareMgr
{
	private GL10 mGL;
	private GameMain gm;
	private GameInfo gInfo;
	private Context MainContext;
	//---------------------------------------------------------------------------------
    public StagePrepareMgr(GameMain game_main,Context context,GameInfo game_info)
    {
    	gm = game_main;
    	gInfo = game_info;
    	MainContext = context;
    	mGL = gm.mGL;
    }

    // 스테이지에 필요한 오브젝트들을 만든다(실질적으로 스테이지가 로딩되는 시점)
    public boolean loadStage(int stage_num)
    {
    	DM.i("loadStage() / stage_num:"+stage_num);
    	
    	gInfo.ScrollX = 0.0f;	// 스테이지의 첫부분을 0,0으로 위치할수 있도록하는 포지션
    	gInfo.ScrollY = 0.0f;
    	// In-game mission values are reset before building the stage so counters from a previous
    	// run do not carry over.
    	gm.missionMgr.initInGameValue();
    	
    	// 스테이지 번호를 입력받아서 스테이지 정보를 생성한다.
    	gm.stgdataMgr.makeStageInfo(stage_num);
    		
    	// 배경을 로딩한다.
    	gm.bgMgr.makeBg(gm.stgdataMgr.getBgIdx());

    	// 아이템을 만든다..
    	gm.itemObj.prePareItem();
    	
    	// 몬스터를 만든다..
    	gm.monsterClassObj.prePareMonster();
    	
    	// 그라운드를 만든다..
    	gm.groundClassObj.prePareGround(gm.stgdataMgr.getGroundIdx());

    	// 미션 오브젝트를 만든다..
    	gm.missionMgr.makeStageMissionObject(stage_num);		 
    	
    	// Always returns true; failures show up as exceptions from the steps above.
    	return true;
    }
    
}
