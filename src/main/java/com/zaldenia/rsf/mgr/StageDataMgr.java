/*
 * Holds the parameters of the stage being played, copied from one row of ConstStageData.info, and
 * exposes them through getters and setters. makeStageInfo fills all eight values from the row for
 * a stage index and then records that index as the playing stage. Until it first runs,
 * getPlayingStage returns -1 and the other values are 0.
 */
package com.zaldenia.rsf.mgr;

import android.content.Context;

import bradeto.engine.lib.GameInfo;

import com.zaldenia.rsf.GameMain;
import com.zaldenia.rsf.constdata.ConstStageData;

import java.util.Random;

import javax.microedition.khronos.opengles.GL10;

public class StageDataMgr
{
	private GL10 mGL;
	private GameMain gm;
	private GameInfo gInfo;
	private Context MainContext;	
	private Random MyRand;
	
	// 현재 진행하고있는 스테이지 데이터들.
	private int PlayingStage = -1;
	private int BgIdx;
	private int GroundIdx;
	private int JumpWidth;
	private int JumpHeight;
	private int GoldRate;
	private int ItemRate;
	private int MonsterRate;	
	private int BossIndex;
    //////////////////////////////////////////////////////////////
    public StageDataMgr(GameMain game_main,Context context,GameInfo game_info)
    {
    	gm = game_main;
    	MainContext = context;
    	gInfo = game_info;
    	// The GL handle is copied from gm once, at construction, so gm must already hold it.
    	mGL = gm.mGL;
		MyRand = new Random();
    }

    // 현재 스테이지 데이터를 구성한다..
    // 배경인덱스 /그라운드인덱스 /몬스터발생율 /구덩이지역 넓이 /구덩이지역 높이..
    // out :  PlayingStage / BgIdx / GroundIdx / JumpWidth / JumpHeight / GoldRate / ItemRate / MonsterRate / BossIndex
    // in : ConstStageData.info  BgIdx / GrIdx / GrJW / GrJH / GrGR / GrItmR / GrMR / GrBI
    public void makeStageInfo(int stage_idx)
    {
    	// Columns 0 to 7 of the row map in order to background, ground, jump width, jump height,
    	// gold rate, item rate, monster rate and boss index. An index outside the table throws
    	// here, before any field changes.
    	setBgIdx(ConstStageData.info[stage_idx][0]);
    	setGroundIdx(ConstStageData.info[stage_idx][1]);
    	setJumpWidth(ConstStageData.info[stage_idx][2]);
    	setJumpHeight(ConstStageData.info[stage_idx][3]);
    	setGoldRate(ConstStageData.info[stage_idx][4]);
    	setItemRate(ConstStageData.info[stage_idx][5]);
    	setMonsterRate(ConstStageData.info[stage_idx][6]);
    	setBossIndex(ConstStageData.info[stage_idx][7]); 
    	// Set last, so the playing stage changes only after all eight values have been copied from
    	// the row.
    	setPlayingStage(stage_idx); 
    }

    public int getPlayingStage()	{	return PlayingStage;	}
    public int getBgIdx() { return BgIdx; }
    public int getGroundIdx() { return GroundIdx; }
    public int getJumpWidth() { return JumpWidth; }
    public int getJumpHeight() { return JumpHeight; }
    public int getGoldRate() { return GoldRate; }
    public int getItemRate() { return ItemRate; }
    public int getMonsterRate() { return MonsterRate; }
    public int getBossIndex() { return BossIndex; }

    public void setPlayingStage(int value)	{	PlayingStage = value;	}    
    public void setBgIdx(int value) { BgIdx = value; }
    public void setGroundIdx(int value) { GroundIdx = value; }
    public void setJumpWidth(int value) { JumpWidth = value; }
    public void setJumpHeight(int value) { JumpHeight = value; }
    public void setGoldRate(int value) { GoldRate = value; }
    public void setItemRate(int value) { ItemRate = value; }
    public void setMonsterRate(int value) { MonsterRate = value; }
    public void setBossIndex(int value) { BossIndex = value; }
        
}
