/*
 * Manages one boss and its bullets for a scrolling stage. createBoss picks a sprite sheet and
 * motion from the stage index, sets the zoom, and sets energy from the selected stage. While the
 * boss exists and the stage data reports a positive boss index, moveBoss holds the boss at a fixed
 * offset from the scroll position, spawns random bullets and slides them left. drawBoss renders
 * the boss and its bullets, checks hits from the hero's magic bullet and attack object, and prunes
 * dead bullets. All of these work on the shared boss field: createBoss must run first, and
 * releaseBoss clears it.
 */
package com.zaldenia.rsf.object;

import android.content.Context;

import bradeto.engine.lib.GameInfo;
import bradeto.engine.lib.GameObject;
import bradeto.engine.lib.Sprite;

import com.zaldenia.rsf.GameMain;
import com.zaldenia.rsf.constdata.ConstMotion;
import com.zaldenia.rsf.constdata.ConstSound;
import com.zaldenia.rsf.constdata.ConstSprite;
import com.zaldenia.rsf.constdata.ConstValue;
import com.zaldenia.rsf.util.DM;

import java.util.ArrayList;
import java.util.Random;

import javax.microedition.khronos.opengles.GL10;

public class Boss {
	
	private Context MainContext = null;
	private GameMain gm = null;
	private GameInfo gInfo = null;
	private GL10 mGL = null;
	private Random MyRand = null;
	
	public GameObject boss = null;
	public ArrayList<GameObject> BossBulletArray = new ArrayList<GameObject>();
	
	/**
	 * Animation step passed to AddFrameLoop. GetBossZoomAndFrameRate overwrites it only for some
	 * motions, so the others keep whatever value the field already holds.
	 */
	private float frame_rate = 0.1f;

	public Boss(GameMain temp_gm, Context temp_Context, GameInfo temp_GI) {
		gm = temp_gm;
		MainContext = temp_Context;
		gInfo = temp_GI;
		mGL = gm.mGL;
		MyRand = new Random();
	}
	
	public void createBoss(int stageIndex) {
		DM.i("createBoss() / boss_index:" + stageIndex + " / STAGE INFO:[" + gm.gsMgr.getSelectedStage() + "]");
		
		int sprBase = -1;
		Sprite tmpBossSpr = null;
		
		// Indices 0..6 are used directly as BOSS01 motions. Indices 7..15 become BOSS02 motions
		// shifted by 7, so 9 becomes motion 2. Any other value falls back to BOSS01 motion 0.
		if (stageIndex >= 0 && stageIndex < 7) {
			sprBase = ConstSprite.SPR_ID_BOSS01;
			tmpBossSpr = gm.spriteMgr.getSprite(sprBase);
		}
		else if (stageIndex >= 7 && stageIndex < 16) {
			sprBase = ConstSprite.SPR_ID_BOSS02;
			tmpBossSpr = gm.spriteMgr.getSprite(sprBase);
			stageIndex = stageIndex - 7;
		}
		else {
			sprBase = ConstSprite.SPR_ID_BOSS01;
			tmpBossSpr = gm.spriteMgr.getSprite(sprBase);
			stageIndex = 0;
		}
		
		boss = null;
		boss = new GameObject();
		// The adjusted stageIndex becomes the motion, and the boss starts at x=700, y=200.
		boss.SetObject(tmpBossSpr, 0, 0, 700, 200, stageIndex, 0);
		DM.i("createBoss() / gInfo.ScrollX:" + gInfo.ScrollX);
		// This must come after the boss is constructed because the DEVIL_DRAGON case sets
		// boss.flip. A motion not matched in the switch gets a zoom of 0.
		float zr = GetBossZoomAndFrameRate(sprBase, stageIndex);
		boss.SetZoom(gInfo, zr, zr);
		
		//보스 기본 에너지 설정 + 스테이지에 따른 추가 설정.
		boss.energy = 100 + (gm.gsMgr.getSelectedStage() * 5);
		
		// Energy has just been set to 100 plus 5 per selected stage, so stage 4 gives 120.
		DM.ix("createBoss() / 생성된 보스 에너지:[" + boss.energy + "]");
	}
	
	/**
	 * Caps live bullets at 2, or 3 from stage 50 up. A new bullet starts 50 units left of the boss
	 * at the boss's height.
	 */
	public void makeBullet(int stage) {
		boolean bShoot = BeMakeBullet(stage);
		int MaxAttackBullet = 2;
		if (stage >= 50) MaxAttackBullet = 3;
		
		// BeMakeBullet has already drawn a random number before the size and null checks run.
		if (bShoot && BossBulletArray.size() < MaxAttackBullet && boss != null) {
			DM.e("BOSS BULLET !!!!! / current bullet array size:" + BossBulletArray.size());
			
			GameObject tmp_bullet = new GameObject();
			Sprite tmpEffectSpr = gm.spriteMgr.getSprite(ConstSprite.SPR_ID_EFFECT);
			tmp_bullet.SetObject(tmpEffectSpr, 0, 0, boss.x - 50, boss.y, ConstMotion.EFFECT_BOSS_BULLET01, 0);
			BossBulletArray.add(tmp_bullet);
			
			gm.effectMgr.playSound(ConstSound.BOSS_ATTACK);		//기 날아오는 소리.
		}
	}
	
	/**
	 * Pinning x to ScrollX + 700 keeps the boss at a constant screen position as the view scrolls.
	 * Passing stage 0 gives each call a 1 in 125 chance to fire.
	 */
	public void moveBoss() {
		if(boss != null && gm.stgdataMgr.getBossIndex() > 0) {
			boss.x = gInfo.ScrollX + 700;
			
			makeBullet(0);
			moveBullet(0);
		}
	}
	
	/**
	 * Each call moves every bullet 2 units left. A bullet more than 200 units behind the hero's x
	 * is only flagged dead here; drawBoss removes it.
	 */
	public void moveBullet(int nType) {
		for (int i = 0; i < BossBulletArray.size(); i++) {
			if (BossBulletArray.get(i) != null) {
				BossBulletArray.get(i).x = BossBulletArray.get(i).x - 2;
				if (BossBulletArray.get(i).x < gm.heroClassObj.heroObj.x - 200) {
					BossBulletArray.get(i).dead = true;
				}
			}
		}
	}
	
	/**
	 * The outer null check gates the bullets too, so after releaseBoss no bullet is drawn or
	 * removed.
	 */
	public void drawBoss() {
		if (boss != null) {
			if(boss != null && gm.stgdataMgr.getBossIndex() > 0) {
				boss.DrawSprite(gInfo);
				
				// The animation advances by at least 0.1 per draw, even if frame_rate is lower.
				if (frame_rate < 0.1f) 	boss.AddFrameLoop(0.1f);
				else 						boss.AddFrameLoop(frame_rate);
			}
			
			// Hit checks run on every draw while boss is non-null, whether or not the boss index
			// is positive.
			CrashCheckWithHeroAttack();
			
			for (int i = 0; i < BossBulletArray.size(); i++) {
				if (BossBulletArray.get(i) != null) {
					BossBulletArray.get(i).DrawSprite(gInfo);
					
					if (BossBulletArray.get(i).dead) {
						// Decrementing i makes the element that shifted into slot i get examined
						// on the next pass.
						BossBulletArray.remove(i);
						i--;
					}
				}
			}
		}
	}
	
	public void releaseBoss() {
		boss = null;
	}

	/**
	 * Returns true with probability 1/(125 - stage), for example 1/125 at stage 0. stage must stay
	 * below 125, because Random.nextInt throws IllegalArgumentException for a non-positive bound.
	 */
	private boolean BeMakeBullet(int stage) {
		boolean bMake = false;
		
		if (MyRand.nextInt(125 - stage) == 1) {
			bMake = true;
		}

		return bMake;
	}
	
	/**
	 * Returns the zoom for the given sheet and motion and may set frame_rate as a side effect.
	 */
	private float GetBossZoomAndFrameRate(int nBase, int nType) {
		float zr = 0f;
		
		if (nBase == ConstSprite.SPR_ID_BOSS01) {
			//기본 보스.
			switch (nType) {
			case ConstMotion.BOSS01_WHITE_DRAGON:
				zr = 1.00f;
				break;
			case ConstMotion.BOSS01_BALL_FISH:
				zr = 1.00f;
				break;
			case ConstMotion.BOSS01_PTERI:
				zr = 1.00f;
				break;
			case ConstMotion.BOSS01_CROW:
				frame_rate = 0.2f;
				zr = 2.00f;
				break;
			case ConstMotion.BOSS01_BAT:
				frame_rate = 0.2f;
				zr = 1.20f;
				break;
			case ConstMotion.BOSS01_BEE:
				frame_rate = 0.1f;
				zr = 1.30f;
				break;
			case ConstMotion.BOSS01_RED_DRAGON:
				frame_rate = 0.25f;
				zr = 1.20f;
				break;
			}
		}
		else if (nBase == ConstSprite.SPR_ID_BOSS02) {
			//1단계 보스.
			switch (nType) {
			case ConstMotion.BOSS02_GOLD_DRAGON:
				frame_rate = 0.25f;
				zr = 1.20f;
				break;
			case ConstMotion.BOSS02_BLUE_DRAGON:
				frame_rate = 0.25f;
				zr = 1.20f;
				break;
			case ConstMotion.BOSS02_GRAY_ANGEL:
				frame_rate = 0.25f;
				zr = 1.20f;
				break;
			case ConstMotion.BOSS02_GOLD_ANGEL:
				frame_rate = 0.25f;
				zr = 1.20f;
				break;
			case ConstMotion.BOSS02_EAGLE:
				zr = 1.50f;
				break;
			case ConstMotion.BOSS02_WHITE_OWL:
				frame_rate = 0.20f;
				zr = 1.30f;
				break;
			case ConstMotion.BOSS02_DEVIL_DRAGON:
				frame_rate = 0.20f;
				zr = 1.30f;
				boss.flip = true;
				break;
			case ConstMotion.BOSS02_DRAGON_RIDER:
				zr = 1.20f;
				break;
			case ConstMotion.BOSS02_DRAGON_FLY:
				zr = 1.60f;
				break;
			}
		}
		
		return zr;
	}
	
	/**
	 * Checks magic first, then the skill attack, each only while crash is 0 and the boss is alive.
	 * A magic hit sets crash to 1 and so blocks a skill hit in the same call. A surviving hit
	 * makes the boss immune until atimer passes: 1500 ms for magic, 1000 ms for skill.
	 */
	private void CrashCheckWithHeroAttack() {
		if (boss != null) {
			float remain_energy = 0.0f;

			//마법 공격으로 때림.
			if (boss.crash == 0 && boss.dead == false) {
				if (gm.magicObj.MagicBullet != null && gm.magicObj.MagicBullet.show) {
					if (GameInfo.CrashCheck(gm.magicObj.MagicBullet, boss, -5, -15)) {
						//데미지 입음.
						DM.ex("보스 데미지 입음 - 마법 공격으로 부터. (energy:" + boss.energy + ")");
						
						// For example, energy 120 minus magic power 50 leaves 70, so the boss
						// survives and becomes immune.
						remain_energy = boss.energy - gm.heroClassObj.CurrentMagicPower;
						
						// A remainder of exactly 0 takes the kill branch.
						if(remain_energy > 0) {
							boss.crash = 1;
							boss.effect = 1;
							boss.atimer = System.currentTimeMillis() + 1500;
							boss.energy = remain_energy;
							
							gm.effectMgr.playVibe(800);
						} else {
							//보스 킬 !!!
							DM.fx("보스 킬 ! ");
							
							boss.energy = remain_energy;
							boss.dead = true;
							boss.show = false;
							gm.effectMgr.makeBloodParticle(boss.x, boss.y);
							
							//점수 100점 추가.
							gm.missionMgr.setScoreInGameAddScore(ConstValue.SCORE_BOSS_KILL);
							
							//보스 사운드.
							gm.effectMgr.playSound(ConstSound.BOSS_DEAD);
							gm.effectMgr.playVibe(800);
						}
					}
				}
			}
			
			//스킬 어택으로 때림.
			if (boss.crash == 0 && boss.dead == false) {
				if (gm.heroClassObj.heroAttackObj != null) {
					if (GameInfo.CrashCheck(gm.heroClassObj.heroAttackObj, boss, -5, -15)) {
						//데미지 입음.
						DM.ex("보스 데미지 입음 - 스킬 어택으로 부터. (energy:" + boss.energy + ")");
						
						remain_energy = boss.energy - gm.heroClassObj.CurrentAttackPower;
						
						if(remain_energy > 0) {
							boss.crash = 1;
							boss.effect = 1;
							boss.atimer = System.currentTimeMillis() + 1000;
							boss.energy = remain_energy;
							
							gm.effectMgr.playVibe(800);
						} else {
							//보스 킬 !!!
							DM.fx("보스 킬 ! ");
							
							boss.energy = remain_energy;
							boss.dead = true;
							boss.show = false;
							gm.effectMgr.makeBloodParticle(boss.x, boss.y);
							
							//점수 100점 추가.
							gm.missionMgr.setScoreInGameAddScore(ConstValue.SCORE_BOSS_KILL);
							
							//보스 사운드.
							gm.effectMgr.playSound(ConstSound.BOSS_DEAD);
							gm.effectMgr.playVibe(800);
						}
					}
				}
			}
			
			//데미지 시간 체크.
			if (!boss.dead && boss.crash == 1 && boss.atimer < System.currentTimeMillis()) {
				// Once the immunity deadline passes, crash and effect clear so the next hit can
				// land.
				DM.ex("보스 데미지 회복 !!!");
				boss.crash = 0;
				boss.effect = 0;
			}
		}
	}
}
