/*
 * Tracks a stage's mission goals and the player's progress toward them, and decides whether the
 * stage is cleared. makeStageMissionObject reads a row of ConstMissionData.object for the stage.
 * It takes the mission type from column 8, hands that type to gm.gsMgr, and copies only the goal
 * columns that type uses into the objective fields. During play, other code feeds progress through
 * the InGame setters and the PlusOne/Add methods, after initInGameValue has zeroed them for the
 * run. checkStageClear then compares each needed counter with its objective for the type it is
 * given.
 */
package com.zaldenia.rsf.mgr;

import android.content.Context;

import bradeto.engine.lib.GameInfo;

import com.zaldenia.rsf.GameMain;
import com.zaldenia.rsf.constdata.ConstMissionData;
import com.zaldenia.rsf.constdata.ConstType;
import com.zaldenia.rsf.util.DM;

import java.util.Random;

import javax.microedition.khronos.opengles.GL10;

public class MissionMgr {

    /*
     * FIELD
     */
	private GL10 	mGL;
	private Context	MainContext;
	private GameMain gm;
	private GameInfo	gInfo;
	private Random	MyRand;

	/**
	 * Set by makeStageMissionObject from column 8 of the stage row; checkStageClear does not read
	 * this field and uses its own argument instead.
	 */
	private int 		clear_check_type;		// 미션 타입 체크
	
	private long 		gold;					// 목표 골드 개수
	private long 		gold_in_game;			// 현재 먹은 골드 개수

	private long 		distance;				// 목표 거리 값
	private long 		distance_in_game;		// 현재 달린 거리 값

	private long 		kill_monster;			// 목표로 한 킬 몬스터 수
	private long 		kill_monster_in_game;	// 현재 죽인 몬스터 수 
	
	private long 		fly_distance;			// 목표 비행 거리 값
	private long 		fly_distance_in_game;	// 현재까지 날은 값
	
	private long 		jump_count;				// 목표 점프 횟수
	private long 		jump_count_in_game;		// 현재까지 점프한 횟수
	
	private long 		item_count;				// 목표 아이템 횟수
	/**
	 * Unlike the other progress counters this one is an int; comparisons against the long
	 * objective item_count widen it, so a 5 here still compares correctly with 5L.
	 */
	private int 		item_count_in_game;
	
	private long 		score;					// 목표 스코어 값
	private long 		score_in_game;

	/**
	 * checkStageClear does not read either boss counter; its boss case looks only at the dead flag
	 * of gm.bossClassObj.boss.
	 */
	private int			boss_count;				// 목표 보스 처치 개수
	private int			boss_count_in_game;

	
	/*************************************
	 * CONSTRUCT
	 ************************************/
	public MissionMgr(GameMain gs, Context mContext, GameInfo rsf_info) {
		// GameMain must already hold its GL handle when this runs, because mGL is read from gs
		// once here and is not refreshed if gs.mGL is replaced later.
		this.gm = gs;
		this.MainContext = mContext;
		this.gInfo = rsf_info;
		this.mGL = gs.mGL;
		this.MyRand = new Random();
		
	}

	/*************************************
	 * 게임 인터페이스 변수 셋팅 함수 
	 ************************************/
	public void initInGameValue() {
		// Only the progress counters are zeroed; the objectives and clear_check_type keep their
		// values, so this can run before or after makeStageMissionObject. It must run before each
		// run so progress from an earlier run does not count toward the new goals.
		DM.i("<MissionMgr.java> / initInGameValue()");
		
		score_in_game			= 0;
		gold_in_game			= 0;
		distance_in_game		= 0;
		kill_monster_in_game	= 0;
		fly_distance_in_game	= 0;
		jump_count_in_game		= 0;
		item_count_in_game		= 0;
		boss_count_in_game		= 0;	
		
	}

	/*************************************
	 * 스테이지 미션 목표치 설정
	 ************************************/
	public void makeStageMissionObject(int stage_num) {

		DM.i("makeStageMissionObject() / stage_num:" + stage_num);
		
		// Column 8 of the stage row holds the mission type. A stage_num outside the table's rows
		// throws ArrayIndexOutOfBoundsException before any state changes.
		clear_check_type = ConstMissionData.object[stage_num][8];
		
		DM.i("makeStageMissionObject() / stage_num:" +  clear_check_type);
		// checkStageClear takes the type as a parameter rather than reading clear_check_type, so
		// whoever calls it must pass this same value back, or it will compare objectives that were
		// never set for this stage.
		gm.gsMgr.setStageClearCheckType(clear_check_type);

		// object[stage_num][0..7] : 골드, 거리, 몬스터, 비행 거리, 점프, 아이템, 스코어, 보스
		switch( clear_check_type ) {
		
				// Each case copies only the goal columns its type names, and the other objectives
				// keep whatever an earlier stage left in them. That is harmless only while
				// checkStageClear, for the same type, reads no other objective. A type with no
				// matching case sets no objectives at all, although it is still stored and passed
				// on above.
				case ConstType.CHECK_GOLD:
					this.setGoldObjective( ConstMissionData.object[stage_num][0] );
					break;
					
				case ConstType.CHECK_DISTANCE:
					this.setDistObjective( ConstMissionData.object[stage_num][1] );
					break;
				
				case ConstType.CHECK_KILL_MONSTER:
					this.setKillMonsterObjective( ConstMissionData.object[stage_num][2] );
					break;
					
				case ConstType.CHECK_FLYING_DISTANCE:
					this.setFlyDistObjective( ConstMissionData.object[stage_num][3] );
					break;
					
				case ConstType.CHECK_JUMP_COUNT:
					this.setJumpCountObjective( ConstMissionData.object[stage_num][4] );
					break;
					
				case ConstType.CHECK_EAT_ITEM:
					this.setItemCountObjective( ConstMissionData.object[stage_num][5] );
					break;
					
				case ConstType.CHECK_SCORE:
					this.setScoreObjective( ConstMissionData.object[stage_num][6] );
					break;
					
				case ConstType.CHECK_KILL_BOSS:
					this.setBossObjective( ConstMissionData.object[stage_num][7] );
					break;
					
				// The combined types set two or three objectives from their columns. For example,
				// CHECK_GOLD_DISTANCE copies column 0 to gold and column 1 to distance. A stage
				// row with 300 in column 0 and 5000 in column 1 yields goals of 300 gold and 5000
				// distance.
				case ConstType.CHECK_GOLD_DISTANCE:
					this.setGoldObjective( ConstMissionData.object[stage_num][0] );
					this.setDistObjective( ConstMissionData.object[stage_num][1] ); 
					break;
					
				case ConstType.CHECK_GOLD_KILLMONSTER:
					this.setGoldObjective( ConstMissionData.object[stage_num][0] );
					this.setKillMonsterObjective( ConstMissionData.object[stage_num][2] );
					break;
					
				case ConstType.CHECK_GOLD_EATITEM:
					this.setGoldObjective( ConstMissionData.object[stage_num][0] );
					this.setItemCountObjective( ConstMissionData.object[stage_num][5] );
					break;
					
				case ConstType.CHECK_GOLD_SCORE:
					this.setGoldObjective( ConstMissionData.object[stage_num][0] );
					this.setScoreObjective( ConstMissionData.object[stage_num][6] );
					break;
					
				case ConstType.CHECK_DISTANCE_KILLMONSTER:
					this.setDistObjective( ConstMissionData.object[stage_num][1] );
					this.setKillMonsterObjective( ConstMissionData.object[stage_num][2] );
					break;
					
				case ConstType.CHECK_DISTANCE_EATITEM:
					this.setDistObjective( ConstMissionData.object[stage_num][1] );
					this.setItemCountObjective( ConstMissionData.object[stage_num][5] );
					break;
					
				case ConstType.CHECK_DISTANCE_SCORE:
					this.setDistObjective( ConstMissionData.object[stage_num][1] );
					this.setScoreObjective( ConstMissionData.object[stage_num][6] );
					break;
					
				case ConstType.CHECK_KILLMONSTER_EATITEM:
					this.setKillMonsterObjective( ConstMissionData.object[stage_num][2] );
					this.setItemCountObjective( ConstMissionData.object[stage_num][5] );
					break;
					
				case ConstType.CHECK_KILLMONSTER_SCORE:
					this.setKillMonsterObjective( ConstMissionData.object[stage_num][2] );
					this.setScoreObjective( ConstMissionData.object[stage_num][6] );
					break;
					
				case ConstType.CHECK_FLYINGDISTANCE_EATITEM:
					this.setFlyDistObjective( ConstMissionData.object[stage_num][3] );
					this.setItemCountObjective( ConstMissionData.object[stage_num][5] );
					break;
					
				case ConstType.CHECK_FLYINGDISTANCE_SCORE:
					this.setFlyDistObjective( ConstMissionData.object[stage_num][3] );
					this.setScoreObjective( ConstMissionData.object[stage_num][6] );
					break;
					
				case ConstType.CHECK_FLYINGDISTANCE_JUMPCOUNT:
					this.setFlyDistObjective( ConstMissionData.object[stage_num][3] );
					this.setJumpCountObjective( ConstMissionData.object[stage_num][4] );
					break;
					
				case ConstType.CHECK_JUMPCOUNT_EATITEM:
					this.setJumpCountObjective( ConstMissionData.object[stage_num][4] );
					this.setItemCountObjective( ConstMissionData.object[stage_num][5] );
					break;
					
				case ConstType.CHECK_JUMPCOUNT_SCORE:
					this.setJumpCountObjective( ConstMissionData.object[stage_num][4] );
					this.setScoreObjective( ConstMissionData.object[stage_num][6] );
					break;
					
				case ConstType.CHECK_EATITEM_SCORE:
					this.setItemCountObjective( ConstMissionData.object[stage_num][5] );
					this.setScoreObjective( ConstMissionData.object[stage_num][6] );
					break;
					
				case ConstType.CHECK_GOLD_DISTANCE_KILLMONSTER:
					this.setGoldObjective( ConstMissionData.object[stage_num][0] );
					this.setDistObjective( ConstMissionData.object[stage_num][1] );
					this.setKillMonsterObjective( ConstMissionData.object[stage_num][2] );
					break;
					
				case ConstType.CHECK_GOLD_DISTANCE_EATITEM:
					this.setGoldObjective( ConstMissionData.object[stage_num][0] );
					this.setDistObjective( ConstMissionData.object[stage_num][1] );
					this.setItemCountObjective( ConstMissionData.object[stage_num][5] );
					break;
					
				case ConstType.CHECK_GOLD_DISTANCE_SCORE:
					this.setGoldObjective( ConstMissionData.object[stage_num][0] );
					this.setDistObjective( ConstMissionData.object[stage_num][1] );
					this.setScoreObjective( ConstMissionData.object[stage_num][6] );
					break;
					
				case ConstType.CHECK_GOLD_KILLMONSTER_EATITEM:
					this.setGoldObjective( ConstMissionData.object[stage_num][0] );
					this.setKillMonsterObjective( ConstMissionData.object[stage_num][2] );
					this.setItemCountObjective( ConstMissionData.object[stage_num][5] );
					break;
					
				case ConstType.CHECK_GOLD_KILLMONSTER_SCORE:
					this.setGoldObjective( ConstMissionData.object[stage_num][0] );
					this.setKillMonsterObjective( ConstMissionData.object[stage_num][2] );
					this.setScoreObjective( ConstMissionData.object[stage_num][6] );
					break;
					
				case ConstType.CHECK_GOLD_KILLMONSTER_FLYINGDISTANCE:
					this.setGoldObjective( ConstMissionData.object[stage_num][0] );
					this.setKillMonsterObjective( ConstMissionData.object[stage_num][2] );
					this.setFlyDistObjective( ConstMissionData.object[stage_num][3] );
					break;
					
				case ConstType.CHECK_GOLD_EATITEM_SCORE:
					this.setGoldObjective( ConstMissionData.object[stage_num][0] );
					this.setItemCountObjective( ConstMissionData.object[stage_num][5] );
					this.setScoreObjective( ConstMissionData.object[stage_num][6] );
					break;
					
				case ConstType.CHECK_DISTANCE_KILLMONSTER_SCORE:
					this.setDistObjective( ConstMissionData.object[stage_num][1] );
					this.setKillMonsterObjective( ConstMissionData.object[stage_num][2] );
					this.setScoreObjective( ConstMissionData.object[stage_num][6] );
					break;
					
				case ConstType.CHECK_DISTANCE_FLYINGDISTANCE_EATITEM:
					this.setDistObjective( ConstMissionData.object[stage_num][1] );
					this.setFlyDistObjective( ConstMissionData.object[stage_num][3] );
					this.setItemCountObjective( ConstMissionData.object[stage_num][5] );
					break;
					
				case ConstType.CHECK_DISTANCE_EATITEM_SCORE:
					this.setDistObjective( ConstMissionData.object[stage_num][1] );
					this.setItemCountObjective( ConstMissionData.object[stage_num][5] );
					this.setScoreObjective( ConstMissionData.object[stage_num][6] );
					break;
					
				case ConstType.CHECK_KILLMONSTER_EATITEM_SCORE:
					this.setKillMonsterObjective( ConstMissionData.object[stage_num][2] );
					this.setItemCountObjective( ConstMissionData.object[stage_num][5] );
					this.setScoreObjective( ConstMissionData.object[stage_num][6] );
					break;

		}

	}

	/*************************************
	 * 미션 타입별 스테이지 클리어 여부
	 ************************************/
	public boolean checkStageClear(int check_type) {
		// Defaults to false, so a type with no case, or the boss case with a live boss, reports
		// not cleared.
		boolean ret = false;

		switch( check_type ) {
		
				case ConstType.CHECK_GOLD:
					// The check uses >= so that reaching the goal exactly counts as clear. With a
					// goal of 100, 99 gold returns false and one more setGoldInGamePlusOne makes
					// it true. A goal of 0 is met at once after initInGameValue, since 0 >= 0.
					if( this.getGoldInGame() >= this.getGoldObjective() ) { ret = true; }
					else { ret = false; }
					
					break;
					
				case ConstType.CHECK_DISTANCE:
					// This logs on every call, so if checkStageClear runs each frame the log gets
					// one line per frame for distance missions.
					DM.i("-> getDistInGame():"+this.getDistInGame());
					if( this.getDistInGame() >= this.getDistObjective() ) { ret = true; }
					else { ret = false; }
				
					break;
				
				case ConstType.CHECK_KILL_MONSTER:
					if( this.getKillMonsterInGame() >= this.getKillMonsterObjective() ) { ret = true; }
					else { ret = false; }
				
					break;
					
				case ConstType.CHECK_FLYING_DISTANCE:
					if( this.getFlyDistInGame() >= this.getFlyDistObjective() ) { ret = true; }
					else { ret = false; }
				
					break;
					
				case ConstType.CHECK_JUMP_COUNT:
					if( this.getJumpCountInGame() >= this.getJumpCountObjective() ) { ret = true; }
					else { ret = false; }
					
					break;
					
				case ConstType.CHECK_EAT_ITEM:
					// The int counter is widened to long for this comparison.
					if( this.getItemCountInGame() >= this.getItemCountObjective() ) { 
						DM.e("스테이지 클리어 --  ConstType.CHECK_EAT_ITEM:");
						ret = true; 
					}
					else { ret = false; }
					
					break;
					
				case ConstType.CHECK_SCORE:
					if( this.getScoreInGame() >= this.getScoreObjective() ) { 
						// This logs only on the call that finds the score reached. Later calls log
						// again while the score stays at or above the goal.
						DM.ex("스코어 스테이지 클리어 !!!");
						ret = true; }
					else { ret = false; }
					
					break;
					
				case ConstType.CHECK_KILL_BOSS:
					// Clearing depends only on the boss object, not on boss_count. If no boss
					// object exists, the result is false. If one exists but dead is false, ret
					// keeps its default false.
					if( gm.bossClassObj.boss!=null )
					{
						if( gm.bossClassObj.boss.dead ) { ret = true; }
					}
					else
					{
						ret = false;	
					}					
					
					break;
					
				case ConstType.CHECK_GOLD_DISTANCE:
					// Every listed goal must be met; && stops at the first unmet one. For example,
					// with gold 300/300 but distance 4999/5000, the result is false until distance
					// reaches 5000.
					if( this.getGoldInGame() >= this.getGoldObjective() &&
						this.getDistInGame() >= this.getDistObjective() ) { ret = true; }
					else { ret = false; }
					
					break;
					
				case ConstType.CHECK_GOLD_KILLMONSTER:
					// The order of the operands differs from the type name, but && is order-free
					// for these plain getters, so gold and kill goals both must be met either way.
					if( this.getKillMonsterInGame() >= this.getKillMonsterObjective() &&
						this.getGoldInGame() >= this.getGoldObjective() ) { ret = true; }
					else { ret = false; }
					
					break;
					
				case ConstType.CHECK_GOLD_EATITEM:
					if( this.getGoldInGame() >= this.getGoldObjective() &&
						this.getItemCountInGame() >= this.getItemCountObjective() ) { ret = true; }
					else { ret = false; }
				
					break;
					
				case ConstType.CHECK_GOLD_SCORE:
					if( this.getGoldInGame() >= this.getGoldObjective() &&
						this.getScoreInGame() >= this.getScoreObjective() ) { ret = true; }
					else { ret = false; }
				
					break;
					
				case ConstType.CHECK_DISTANCE_KILLMONSTER:
					if( this.getKillMonsterInGame() >= this.getKillMonsterObjective() &&
						this.getDistInGame() >= this.getDistObjective() ) { ret = true; }
					else { ret = false; }
					
					break;
					
				case ConstType.CHECK_DISTANCE_EATITEM:
					if( this.getDistInGame() >= this.getDistObjective() &&
						this.getItemCountInGame() >= this.getItemCountObjective() ) { ret = true; }
					else { ret = false; }
					
					break;
					
				case ConstType.CHECK_DISTANCE_SCORE:
					if( this.getDistInGame() >= this.getDistObjective() &&
						this.getScoreInGame() >= this.getScoreObjective() ) { ret = true; }
					else { ret = false; }
					
					break;
					
				case ConstType.CHECK_KILLMONSTER_EATITEM:
					if( this.getKillMonsterInGame() >= this.getKillMonsterObjective() &&
						this.getItemCountInGame() >= this.getItemCountObjective() ) { ret = true; }
					else { ret = false; }
					
					break;
					
				case ConstType.CHECK_KILLMONSTER_SCORE:
					if( this.getKillMonsterInGame() >= this.getKillMonsterObjective() &&
						this.getScoreInGame() >= this.getScoreObjective() ) { ret = true; }
					else { ret = false; }
					
					break;
					
				case ConstType.CHECK_FLYINGDISTANCE_EATITEM:
					ret = true;
					
					break;
					
				case ConstType.CHECK_FLYINGDISTANCE_SCORE:
					ret = true;
					
					break;
					
				case ConstType.CHECK_FLYINGDISTANCE_JUMPCOUNT:
					ret = true;
					
					break;
					
				case ConstType.CHECK_JUMPCOUNT_EATITEM:
					ret = true;
					
					break;
					
				case ConstType.CHECK_JUMPCOUNT_SCORE:
					ret = true;
					
					break;
					
				case ConstType.CHECK_EATITEM_SCORE:
					if( this.getItemCountInGame() >= this.getItemCountObjective() &&
						this.getScoreInGame() >= this.getScoreObjective() ) { ret = true; }
					else { ret = false; }
					
					break;
					
				case ConstType.CHECK_GOLD_DISTANCE_KILLMONSTER:
					// The three-goal types need all three counters at or above their objectives.
					// Each objective must have been set by makeStageMissionObject for the same
					// type, or a value from an earlier stage is compared.
					if( this.getGoldInGame() >= this.getGoldObjective() &&
						this.getDistInGame() >= this.getDistObjective() &&
						this.getKillMonsterInGame() >= this.getKillMonsterObjective() ) { ret = true; }
					else { ret = false; }
					
					break;
					
				case ConstType.CHECK_GOLD_DISTANCE_EATITEM:
					if( this.getGoldInGame() >= this.getGoldObjective() &&
						this.getDistInGame() >= this.getDistObjective() &&
						this.getItemCountInGame() >= this.getItemCountObjective() ) { ret = true; }
					else { ret = false; }
					
					break;
					
				case ConstType.CHECK_GOLD_DISTANCE_SCORE:
					if( this.getGoldInGame() >= this.getGoldObjective() &&
						this.getDistInGame() >= this.getDistObjective() &&
						this.getScoreInGame() >= this.getScoreObjective() ) { ret = true; }
					else { ret = false; }
					
					break;
					
				case ConstType.CHECK_GOLD_KILLMONSTER_EATITEM:
					if( this.getKillMonsterInGame() >= this.getKillMonsterObjective() &&
						this.getGoldInGame() >= this.getGoldObjective() &&
						this.getItemCountInGame() >= this.getItemCountObjective() ) { ret = true; }
					else { ret = false; }
					
					break;
					
				case ConstType.CHECK_GOLD_KILLMONSTER_SCORE:
					if( this.getKillMonsterInGame() >= this.getKillMonsterObjective() &&
						this.getGoldInGame() >= this.getGoldObjective() &&
						this.getScoreInGame() >= this.getScoreObjective() ) { ret = true; }
					else { ret = false; }
					
					break;
					
				case ConstType.CHECK_GOLD_KILLMONSTER_FLYINGDISTANCE:
					ret = true;
					
					break;
				
				case ConstType.CHECK_GOLD_EATITEM_SCORE:
					ret = true;
					
					break;
				
				case ConstType.CHECK_DISTANCE_KILLMONSTER_SCORE:
					ret = true;
					
					break;
					
				case ConstType.CHECK_DISTANCE_FLYINGDISTANCE_EATITEM:
					ret = true;
					
					break;
					
				case ConstType.CHECK_DISTANCE_EATITEM_SCORE:
					ret = true;
					
					break;
					
				case ConstType.CHECK_KILLMONSTER_EATITEM_SCORE:
					ret = true;
					
					break;

		}

		// The result is recomputed from the current counters on every call. Nothing here latches a
		// clear, so a counter lowered through a setter can turn a true result back to false.
		return ret;
	}

	// 골드
	public long getGoldObjective() {
		return gold;
	}
	
	public long getGoldInGame() {
		return gold_in_game;
	}
	
	// 거리
	public long getDistObjective() {
		return distance;
	}
	
	public long getDistInGame() {
		return distance_in_game;
	}
	
	// 마릿수 
	public long getKillMonsterObjective() {
		return kill_monster;
	}
	
	public long getKillMonsterInGame() {
		return kill_monster_in_game;
	}
	
	// 날은 거리
	public long getFlyDistObjective() {
		return fly_distance;
	}
	
	public long getFlyDistInGame() {
		return fly_distance_in_game;
	}

	// 점프 횟수
	public long getJumpCountObjective() {
		return jump_count;
	}
	
	public long getJumpCountInGame() {
		return jump_count_in_game;
	}
	
	// 아이템 먹은 개수 확인
	public long getItemCountObjective() {
		return item_count;
	}
	
	public int getItemCountInGame() {
		return item_count_in_game;
	}
	
	// 스코어
	public long getScoreObjective() {
		return score;
	}
	
	public long getScoreInGame() {
		return score_in_game;
	}
	
	// 보스 
	public int getBossObjective() {
		return boss_count;
	}
	
	public int getBossInGame() {
		return boss_count_in_game;
	}
	
	
	// Setter
	// 골드
	public void setGoldObjective(long value) {
		this.gold = value;
	}
	
	public void setGoldInGame(long value) {
		this.gold_in_game = value;
	}
	
	/**
	 * This adds one per call with no upper bound. It is meant for per-pickup updates, while
	 * setGoldInGame replaces the total outright.
	 */
	public void setGoldInGamePlusOne() {
		this.gold_in_game += 1;
	}
	
	// 거리
	public void setDistObjective(long value) {
		this.distance = value;
	}
	
	/**
	 * This replaces the total rather than adding to it, so callers pass the full distance covered
	 * so far, not a per-frame step.
	 */
	public void setDistInGame(long value) {
		this.distance_in_game = value;
	}

	// 죽은 마릿수
	public void setKillMonsterObjective(long value) {
		this.kill_monster = value;
	}
	
	public void setKillMonsterInGame(long value) {
		// Overwrites the kill total; pairing this with setKillMonsterInGamePlusOne in the same run
		// mixes absolute and incremental updates on one counter.
		this.kill_monster_in_game = value;
	}
	
	public void setKillMonsterInGamePlusOne() {
		this.kill_monster_in_game += 1;
	}
	
	// 날은 거리
	public void setFlyDistObjective(long fly_distance) {
		this.fly_distance = fly_distance;
	}
	
	public void setFlyDistInGame(long fly_distance_in_game) {
		// Like the distance setter, this stores an absolute value that checkStageClear compares
		// with fly_distance as given.
		this.fly_distance_in_game = fly_distance_in_game;
	}
	
	// 점프횟수
	public void setJumpCountObjective(long jump_count) {
		this.jump_count = jump_count;
	}
	
	public void setJumpCountInGame(long jump_count_in_game) {
		// This stores the jump total outright; no increment helper exists for jumps, so callers
		// keep their own count and push it here.
		this.jump_count_in_game = jump_count_in_game;
	}
	
	// 아이템
	public void setItemCountObjective(long item_count) {
		this.item_count = item_count;
	}
	
	public void setItemCountInGame(int item_count_in_game) {
		this.item_count_in_game = item_count_in_game;
	}
	
	public void setItemCountInGamePlusOne() {
		// This increments the int counter and logs the new total on each pickup.
		item_count_in_game++;
		DM.e("아이템 갯수 임시로 체크 : "+item_count_in_game);
	}
	
	// 스코어
	public void setScoreObjective(long score) {
		this.score = score;
	}
	
	public void setScoreInGame(long score_in_game) {
		this.score_in_game = score_in_game;
	}
	
	public void setScoreInGameAddScore(int add_score) {
		
		// This logs the score before the addition, so the printed score_in_game is the old value.
		// For example, 40 plus 10 logs 40, not 50.
		DM.e("setScoreInGameAddScore() / add_score:"+add_score+" / score_in_game:"+score_in_game);
		
		// The int amount is widened and added to the long total. A negative add_score lowers the
		// score, which can undo a clear that checkStageClear reported earlier.
		this.score_in_game += add_score;
	}
	
	// 보스
	public void setBossObjective(int boss_count) {
		// Objectives are plain overwrites; makeStageMissionObject calls this and its siblings, and
		// nothing here checks for negative or zero goals.
		this.boss_count = boss_count;
	}
	
	public void setBossInGame(int boss_count_in_game) {
		// Stored for callers only; no method in this class reads boss_count_in_game except its
		// getter.
		this.boss_count_in_game = boss_count_in_game;
	}
	
}
