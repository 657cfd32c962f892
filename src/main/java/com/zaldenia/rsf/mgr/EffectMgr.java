/*
 * Runs the game's visual effects, sound and vibration: one reusable magic-effect object, two
 * reusable attack objects, lists of burst particles and blood particles, and the collision pass
 * that lets the hero's attack objects damage monsters. Each make* method must run before its
 * set/end/hide partner, because those dereference the objects that make* creates. Draw methods
 * advance animation frames, so the end and available checks depend on how often drawing happens.
 * Music, sound effects and vibration each play only while their flag is on; the flags start false
 * until updateOptionSettings or a setter turns them on.
 */
package com.zaldenia.rsf.mgr;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Vibrator;

import bradeto.engine.lib.GameInfo;
import bradeto.engine.lib.GameObject;
import bradeto.engine.lib.Sprite;

import com.zaldenia.rsf.GameMain;
import com.zaldenia.rsf.R;
import com.zaldenia.rsf.Rsf;
import com.zaldenia.rsf.constdata.ConstMotion;
import com.zaldenia.rsf.constdata.ConstSound;
import com.zaldenia.rsf.constdata.ConstSprite;
import com.zaldenia.rsf.constdata.ConstValue;
import com.zaldenia.rsf.util.DM;

import java.util.ArrayList;
import java.util.Random;

import javax.microedition.khronos.opengles.GL10;

/*
 *  이펙트, 파티클, 사운드, 진동 관련 작업을 총괄하는 class
 */
public class EffectMgr {
	
	private Context MainContext;
	private SoundPool SndPool;
	private GameMain gm;
	private Vibrator Vibe;
	private GameInfo gInfo;
	private GL10 mGL;
	/**
	 * One shared generator supplies particle counts, speeds and directions.
	 */
	private Random MyRand;
	
	/**
	 * Starts as a bare object so availableMagicEffect and drawHeroMagicEffect can run before
	 * makeHeroMagicEffect replaces it.
	 */
	public GameObject MagicEffectObj 					= new GameObject();
	/**
	 * Slot 0 is the punch and slot 1 the kick; the slot index is the type passed to
	 * setHeroBasicAttack. Slots stay null until makeHeroBasicAttack runs.
	 */
	public GameObject[] AttackObj						= new GameObject[2];
	/**
	 * The particle make methods append here and moveParticle flags entries dead and hides them,
	 * but this class never removes them.
	 */
	public ArrayList<GameObject> ParticleArray			= new ArrayList<GameObject>(); 
	public ArrayList<GameObject> BloodParticleArray		= new ArrayList<GameObject>();
	
	private Sprite ParticleSpr, EffectSpr;
	private MediaPlayer Music;
    /**
     * Maps each ConstSound index to its SoundPool sample id, so every sound constant must stay
     * below 30.
     */
    private int[] SndBuff							= new int[30];
	private boolean bMusic, bSound, bVibe;
	
	/* Constructor */
	public EffectMgr(GameMain game_main, Context context, GameInfo game_info) {
		gm = game_main;
		MainContext = context;
		gInfo = game_info;
		mGL = gm.mGL;
		MyRand = new Random();
		ParticleSpr	= gm.spriteMgr.getSprite(ConstSprite.SPR_ID_ITEM);
		EffectSpr = gm.spriteMgr.getSprite(ConstSprite.SPR_ID_EFFECT);
		Vibe = (Vibrator) MainContext.getSystemService(Context.VIBRATOR_SERVICE);
		LoadSoundPool();
	}
	
	/* 
	 * 스킬 이펙트 생성 
	 */
	public void makeHeroMagicEffect() {
		DM.ix("makeHeroMagicEffect()");
		EffectSpr = gm.spriteMgr.getSprite(ConstSprite.SPR_ID_EFFECT);
		MagicEffectObj = null;
		MagicEffectObj = new GameObject();
		// Created offscreen at (-100, -100) and hidden; frame 0 makes availableMagicEffect report
		// true.
		MagicEffectObj.SetObject(EffectSpr, 0, 0f, -100,  -100, ConstMotion.EFFECT_MAGIC_YELLOW, 0);
		MagicEffectObj.SetZoom(gInfo, 2f, 2f);
		MagicEffectObj.frame = 0f;
		MagicEffectObj.show = false;
	}
	
	/**
	 * Moves and reveals the effect without resetting its frame, so a replay needs
	 * hideHeroMagicEffect first.
	 */
	public void setHeroMagicEffect(float xpos, float ypos) {
		MagicEffectObj.x = xpos;
		MagicEffectObj.y = ypos;
		MagicEffectObj.show = true;
	}
	
	/**
	 * Free only while frame is exactly 0, which holds after make or hide; the first draw adds 0.2,
	 * so it reads busy until hide resets it.
	 */
	public boolean availableMagicEffect() {
		if (MagicEffectObj.frame == 0f) {
			return true;
		} else {
			return false;
		}
	}
	
	public boolean endHeroMagicEffect() {
		return MagicEffectObj.EndFrame();
	}
	
	public void hideHeroMagicEffect() {
		MagicEffectObj.frame = 0f;
		MagicEffectObj.show = false;
	}
	
	/**
	 * Each call advances 0.2 frames, so five draws make one animation frame.
	 */
	public void drawHeroMagicEffect() {
		// 나타나기
		if (MagicEffectObj != null) {
			if (MagicEffectObj.show) {
				MagicEffectObj.DrawSprite(gInfo);
				MagicEffectObj.AddFrame(0.2f);									
			}
		}
	}
	
	/*
	 * Hero 기본 공격 모션 생성 
	 */
	public void makeHeroBasicAttack(int type) {
		// Both objects are rebuilt whatever type is passed in.
		EffectSpr 				= gm.spriteMgr.getSprite(ConstSprite.SPR_ID_EFFECT); 
		for (int i = 0; i < 2; i++) {
			AttackObj[i] = null;
			AttackObj[i] = new GameObject();
		}
		
		AttackObj[0].SetObject(EffectSpr, 0, 0f, -100, -100, ConstMotion.EFFECT_ATTACK_PUNCH, 0);
		AttackObj[0].SetZoom(gInfo, 0.6f, 0.6f);
		AttackObj[0].show = false;

		AttackObj[1].SetObject(EffectSpr, 0, 0f, -100, -100, ConstMotion.EFFECT_ATTACK_KICK, 0);
		AttackObj[1].SetZoom(gInfo, 0.6f, 0.6f);
		AttackObj[1].show = false;
	}
	
	/**
	 * Both objects move to the point, but only the one whose index equals type is shown (0 punch,
	 * 1 kick). A previously shown object stays shown until hideHeroAttackEffect.
	 */
	public void setHeroBasicAttack(float xpos, float ypos, int type) {
		for (int i = 0; i < 2; i++) {
			AttackObj[i].x = xpos;
			AttackObj[i].y = ypos;
			if (i == type) {
				AttackObj[i].show = true;
			}
		}
	}
	
	/**
	 * Reports the end of the first shown object, punch checked before kick, and false when neither
	 * is shown.
	 */
	public boolean endHeroAttackEffect() {
		for (int i = 0; i < 2; i++) {
			if (AttackObj[i].show) {
				return AttackObj[i].EndFrame();
			}
		}
		
		return false;
	}
	
	public void hideHeroAttackEffect() {
		for (int i = 0; i< 2; i++) {
			AttackObj[i].show = false;
		}
	}
	
	public void drawHeroBasicAttack() {
		for (int i = 0; i < 2; i++) {
			// 나타나기
			if (AttackObj[i] != null) {
				if (AttackObj[i].show) {
					AttackObj[i].DrawSprite(gInfo);
					// Half the magic effect's rate: ten draws per animation frame.
					AttackObj[i].AddFrame(0.1f);
				}
			}			
		}
	}
	
	/*
	 * Gold 아이템 획득시 파티클 생성 
	 */
	public void makeParticleGold(float xpos, float ypos) {
		int max_cnt = 3;
		GameObject particle;
		for (int i = 0; i < max_cnt; i++) {
			particle = new GameObject();
			particle.SetObject(ParticleSpr, 0, 0f, xpos, ypos, ConstMotion.ITEM_LIGHT_BALL, 0);			// 타입 - 파편 모양
			// nextInt(301) + 500 gives a power from 500 to 800.
			particle.power = MyRand.nextInt(300 + 1) + 500;
			particle.direct = MyRand.nextInt(360);
			particle.dead = false;
			particle.effect = 0;
			ParticleArray.add(particle);
		}
	}
	
	/*
	 * 아이템 획득시 파티클 생성 
	 */
	public void makeParticleItem(float xpos, float ypos) {
		// Between 4 and 8 stars.
		int max_cnt = MyRand.nextInt(4 + 1) + 4;
		GameObject particle;
		for (int i = 0; i < max_cnt; i++) {
			particle = new GameObject();
			particle.SetObject(ParticleSpr, 0, 0f, xpos, ypos, ConstMotion.ITEM_STAR, 0);			// 타입 - 파편 모양
			particle.power = MyRand.nextInt(300 + 1) + 500;
			particle.direct = MyRand.nextInt(360);
			particle.dead = false;
			// One parity test for the whole burst: 6 stars all get effect 1, 7 stars all get 0.
			particle.effect = (max_cnt % 2 == 0) ? 1 : 0;
			ParticleArray.add(particle);
		}
	}
	
	/*
	 * 파편 이동 
	 */
	public void moveParticle(GameObject particle) {
		// Step length is power / 100; a particle starting at 700 moves 7, then 6, 5, 4, 3, and
		// from then on 2, because power is floored at 200.
		particle.MovebyAngle(gInfo, particle.direct, particle.power / 100.0f);
		particle.Zoom(gInfo, -0.03f, -0.03f);
		particle.power -= 100;
		if (particle.power < 200) {
			particle.power = 200;
		}
		
		// A particle dies once its horizontal scale falls below 0.3, since each call passes -0.03
		// to Zoom.
		if (particle.scalex < 0.3f) {
			particle.dead = true;
		}
		
		if (particle.dead == true) {
			particle.show = false;
		}
	}
	
	/*
	 * 스킬 사용시 파티클 생성
	 */
	public void makeParticleSkill(float xpos, float ypos) {
		DM.i("makeParticleSkill() xpos:" + xpos + " / ypos:" + ypos);
		// Between 10 and 14 particles.
		int max_cnt = MyRand.nextInt(4 + 1) + 10;
		GameObject particle;
		for (int i = 0; i < max_cnt; i++) {
			particle = new GameObject();
			particle.SetObject(ParticleSpr, 0, 0f, xpos, ypos, ConstMotion.ITEM_LIGHT_BALL, 0);			// 타입 - 파편 모양
			particle.power = MyRand.nextInt(300 + 1) + 500;
			particle.direct = MyRand.nextInt(360);
			particle.dead = false;
			particle.effect = (max_cnt % 2 == 0) ? 1 : 0;
			ParticleArray.add(particle);
		}
	}
	/*
	 * 피 파편 생성 
	 */
	public void makeBloodParticle(float xpos, float ypos) {
		GameObject bp = new GameObject();
		// Spawns 30 units above the given point.
		bp.SetObject(ParticleSpr, 0, 0f, xpos, ypos - 30, ConstMotion.ITEM_BLOOD_PARTICLE, 0);
		BloodParticleArray.add(bp);
	}
	
	/*
	 * 피 파편 모션 
	 */
	public void drawBloodParticle() {
		for (int i = 0; i < BloodParticleArray.size(); i++) {
			BloodParticleArray.get(i).DrawSprite(gInfo);
			
			BloodParticleArray.get(i).AddFrame(0.2f);
			// Each blood particle is drawn, advanced 0.2 frames, and flagged dead once its
			// animation ends.
			if (BloodParticleArray.get(i).EndFrame()) {
				BloodParticleArray.get(i).dead = true;
			}
		}
		
		// DEAD 일 경우
		for (int i = 0; i < BloodParticleArray.size(); i++) {
			if (BloodParticleArray.get(i).dead) {
				// The index steps back after removal so the element shifted into slot i is not
				// skipped.
				BloodParticleArray.remove(i);
				i--;
			}
		}
	}
	
	
	/*
	 * 페이드 인 이펙트 
	 */
	public void fadeInEffect(float rate) {
		// Fade is forced to 0 first, so every call starts from the same level whatever the earlier
		// state.
		gInfo.Fade = 0.0f;
		gInfo.SetFade(1, rate);
	}
	
	/*
	 * Hero 기본 공격과 몬스터 충돌 시 처리 
	 */
	public void attackCrashCheckWithMonster() {
		// Checks every monster against both attack objects. Only live monsters with current 0 can
		// be hit, and a surviving hit sets current to 1, so the second attack object cannot hit
		// that monster again in the same pass.
		for (int i = 0; i < gm.monsterClassObj.MonsterArray.size(); i++) {
			for (int j = 0; j < 2; j++) {
				if (!gm.monsterClassObj.MonsterArray.get(i).dead) {
					// LIVE 일 경우
					if (gm.monsterClassObj.MonsterArray.get(i).current == 0) {
						if (GameInfo.CrashCheck(gm.monsterClassObj.MonsterArray.get(i), 
								AttackObj[j], 0, 0)) {
							// 몬스터 에너지 감소 
							int hero_attack_power = 50;
							if (gm.heroClassObj.heroObj.motion == ConstMotion.HERO_ATTACK_PUNCH) {
								hero_attack_power = gm.heroClassObj.getHeroBasicPunchPower();
								
							} else if (gm.heroClassObj.heroObj.motion == ConstMotion.HERO_ATTACK_KICK) {
								hero_attack_power = gm.heroClassObj.getHeroBasicKickPower();
								
							}
														
							float tmpMonsterRemainEnergy = gm.monsterClassObj.MonsterArray.get(i).energy - hero_attack_power; 
							DM.i("hero_attack_power:" + hero_attack_power + " / tmpMonsterRemainEnergy:" + tmpMonsterRemainEnergy);
							// Energy 120 against power 50 leaves 70, so the monster is pushed
							// back. Energy 40 gives -10, so it dies: sound, blood, kill count and
							// score.
							if (gm.monsterClassObj.MonsterArray.get(i).energy - hero_attack_power > 0.0f) {
								// 남은 energy가 0보다 크면 뒤로 밀리게 변경 
								DM.e("몬스터 에너지가 남음  - 뒤로 밀리도록 처리");
								gm.monsterClassObj.MonsterArray.get(i).energy = tmpMonsterRemainEnergy;
								gm.monsterClassObj.MonsterArray.get(i).current = 1;
								gm.monsterClassObj.MonsterArray.get(i).power = 2000.0f;
							} else {
								// 남은 energy가 0보다 작거나 같으면 죽음
								gm.monsterClassObj.MonsterArray.get(i).dead = true;
								gm.effectMgr.playSound(ConstSound.MONSTER_DEAD);
								gm.effectMgr.makeBloodParticle(gm.monsterClassObj.MonsterArray.get(i).x, gm.monsterClassObj.MonsterArray.get(i).y);
								gm.missionMgr.setKillMonsterInGamePlusOne();
								gm.missionMgr.setScoreInGameAddScore(ConstValue.SCORE_MONSTER_KILL);
							}
						}
					}
				}
			}
		}
	}
	
	/*
	 *  음악, 효과음, 진동 옵션 설정 
	 */
	public void updateOptionSettings() {
		// Player setting slots 2, 3 and 4 hold music, sound and vibration; any value of 1 or more
		// means on.
		if (gm.gdMgr.getPlayerSetDataIndexValue(2) >= 1) {
			setMusicState(true);
		} else {
			setMusicState(false);
		}
		
		if (gm.gdMgr.getPlayerSetDataIndexValue(3) >= 1) {
			setSoundState(true);
		} else {
			setSoundState(false);
		}
		
		if (gm.gdMgr.getPlayerSetDataIndexValue(4) >= 1) {
			setVibeState(true);
		} else {
			setVibeState(false);
		}
	}
	
	public boolean playBgm(int bgm_id) {
		DM.e("playBgm() / bgm_id:" + bgm_id);
		boolean ret = false;
		
		// With music off the call returns early and leaves any current player running.
		if (!bMusic) {
			DM.e("bMusic is false.....");
			return ret;
		}
		
		// The old player is stopped and released before a new one is created, so only one exists
		// at a time.
		if (Music != null) {
			Music.stop();
			Music.release();
			Music = null;
		}
		
		
		try 
		{
			// The id is recorded before creation, even if creation then fails.
			Rsf.MUSIC_ID = bgm_id;
			// MediaPlayer.create returns null when the resource cannot be prepared, and a thrown
			// exception is only printed; either way no music plays and false is returned.
			Music = MediaPlayer.create(MainContext, bgm_id);
		}
		catch(Exception e )
		{
			e.printStackTrace();		
		}
		
		DM.fx("playBgm() / id:" + bgm_id);
		if (Music == null) {
			return ret;
		}
		Music.setLooping(true);
		Music.start();
		ret = true;
		return ret;
	}
	
	/**
	 * True only if a player existed to stop.
	 */
	public boolean stopBgm() {
		DM.e("stopBgm()");
		boolean ret = false;
		if (Music != null) {
			Music.stop();
			Music.release();
			Music = null;
			ret = true;
		}
		return ret;
	}
	
    public int playSound(int sound_id) {
    	int ret = -1;
    	if (bSound) {
    		// Plays at full left and right volume, priority 0, no loop, normal rate. Returns
    		// SoundPool's stream id, or -1 when sound is off; sound_id must be a loaded ConstSound
    		// index.
    		ret = SndPool.play(SndBuff[sound_id], 1, 1, 0, 0, 1f);
    		DM.i("playSound() / stream id:[" + ret + "] / sound_id:" + sound_id);
    	}
        return ret;
    }
    
    public boolean playVibe(int duration) {
    	boolean ret = false;
    	if (!bVibe) {
    		return ret;
    	}
    	
    	// Vibrator.vibrate takes the duration in milliseconds.
    	Vibe.vibrate(duration);
    	ret = true;
    	return ret;
    }
	
    
	public boolean getMusicState() {
		return bMusic;
	}
	
	public boolean getSoundState() {
		return bSound;
	}
	
	public boolean getVibeState() {
		return bVibe;
	}
	
	public void setMusicState(boolean on) {
		bMusic = on;
	}
	
	public void setSoundState(boolean on) {
		bSound = on;
	}
	
	public void setVibeState(boolean on) {
		bVibe = on;
	}
	
	private void LoadSoundPool() {
        // Allows up to 30 simultaneous streams on the music stream. SoundPool.load is
        // asynchronous, so a sound played before its sample finishes loading may not be heard.
        SndPool = new SoundPool(30, AudioManager.STREAM_MUSIC, 0);
        SndBuff[ConstSound.HERO_ATTACK] = SndPool.load(MainContext, R.raw.hero_attack, 0);
        SndBuff[ConstSound.HERO_FALLING] = SndPool.load(MainContext, R.raw.hero_falling, 0);
        SndBuff[ConstSound.HERO_DAMAGE] = SndPool.load(MainContext, R.raw.hero_damage, 0);
        SndBuff[ConstSound.EAT_GOLD] = SndPool.load(MainContext, R.raw.eat_gold, 0);
        SndBuff[ConstSound.EAT_ITEM] = SndPool.load(MainContext, R.raw.eat_item, 0);
        SndBuff[ConstSound.BUTTON_CLICK_01] = SndPool.load(MainContext, R.raw.button_click_01, 0);
        SndBuff[ConstSound.BUY_UPGRADE] = SndPool.load(MainContext, R.raw.buy_upgrade, 0);
        SndBuff[ConstSound.MAGIC_BALL] = SndPool.load(MainContext, R.raw.magic_ball, 0);
        SndBuff[ConstSound.MAGIC_FIRE] = SndPool.load(MainContext, R.raw.magic_fire, 0);
        SndBuff[ConstSound.BUTTON_CLICK_02] = SndPool.load(MainContext, R.raw.button_click_02, 0);
        SndBuff[ConstSound.GAMEOVER] = SndPool.load(MainContext, R.raw.gameover, 0);
        SndBuff[ConstSound.STAGECLEAR] = SndPool.load(MainContext, R.raw.stageclear, 0);
        SndBuff[ConstSound.MONSTER_DEAD] = SndPool.load(MainContext, R.raw.monster_dead, 0);
        SndBuff[ConstSound.BOSS_DEAD] = SndPool.load(MainContext, R.raw.boss_dead, 0);
        SndBuff[ConstSound.BOSS_ATTACK] = SndPool.load(MainContext, R.raw.boss_attack, 0);
        SndBuff[ConstSound.EAT_HEART] = SndPool.load(MainContext, R.raw.eat_heart, 0);
        SndBuff[ConstSound.HERO_SKILL_ATTACK] = SndPool.load(MainContext, R.raw.hero_skill_attack, 0);
        SndBuff[ConstSound.HERO_JUMP] = SndPool.load(MainContext, R.raw.hero_jump, 0);
        SndBuff[ConstSound.SELECT_STAGE] = SndPool.load(MainContext, R.raw.select_stage, 0);
        SndBuff[ConstSound.HERO_SECOND_JUMP] = SndPool.load(MainContext, R.raw.hero_second_jump, 0);
        SndBuff[ConstSound.START_PLAY_01] = SndPool.load(MainContext, R.raw.start_play_01, 0);		
        SndBuff[ConstSound.START_PLAY_02] = SndPool.load(MainContext, R.raw.start_play_02, 0);		
        SndBuff[ConstSound.COUNTDOWN_1] = SndPool.load(MainContext, R.raw.countdown_1, 0);		
        SndBuff[ConstSound.COUNTDOWN_2] = SndPool.load(MainContext, R.raw.countdown_2, 0);		
        SndBuff[ConstSound.COUNTDOWN_3] = SndPool.load(MainContext, R.raw.countdown_3, 0);		
	}
}
