/*
 * Renders one frame for each game state by calling into the managers held by GameMain, so the call
 * order inside each method sets what is painted over what. The play, pause, game-over and
 * stage-clear scenes share a pattern: background, then ground and items, then hero, boss, monsters
 * and UI, then HUD digits. The ground and item passes also prune the shared lists, dropping
 * entries that have scrolled past gInfo.ScrollX or are flagged dead. Numbers are shown through
 * DisplayNumber or DisplayStrToNumber, which draw one frame of the number sprite per decimal
 * digit.
 */
package com.zaldenia.rsf.mgr;

import android.content.Context;

import bradeto.engine.lib.GameInfo;
import bradeto.engine.lib.Sprite;

import com.zaldenia.rsf.GameMain;
import com.zaldenia.rsf.constdata.ConstMotion;
import com.zaldenia.rsf.constdata.ConstPos;
import com.zaldenia.rsf.constdata.ConstSprite;
import com.zaldenia.rsf.constdata.ConstType;
import com.zaldenia.rsf.constdata.ConstValue;

import javax.microedition.khronos.opengles.GL10;

public class DrawMgr
{
	/**
	 * Copied from gm in the constructor; drawReady and drawPlay lock on it so their whole scene is
	 * built while holding this monitor.
	 */
	private GL10 mGL;
	/**
	 * Passed to every DrawSprite and PutAniReal call; its ScrollX is the left edge that the
	 * pruning loops compare each object's x2 against.
	 */
	private GameInfo   gInfo;
	private GameMain   gm;
	private Context MainContext;
	/**
	 * gm.mGL and gm.spriteMgr are read here, so GameMain must have both set up before this manager
	 * is built.
	 */
	public DrawMgr(GameMain game_main , Context ctx, GameInfo ginfo)
	{
		gm = game_main;
		MainContext = ctx;
		gInfo = ginfo;
		mGL = gm.mGL;
		
		// Fetched once and reused by every HUD number call in the draw methods below.
		NumSpr = gm.spriteMgr.getSprite(ConstSprite.SPR_ID_NUM);
	}
	
	public void drawIntro()
	{
		gm.bgMgr.drawBg();
	}
	
	/**
	 * Builds the title scene over a scrolling ground; the hero is drawn only while in its running
	 * motion.
	 */
	public void drawTitle()
	{
		gm.bgMgr.drawBg();
		
		//ground
		for(int i = 0 ; i < gm.groundClassObj.GroundArray.size() ; i++)
		{
			gm.groundClassObj.GroundArray.get(i).DrawSprite(gInfo);
			
			// A segment is discarded once its right edge x2 lies left of ScrollX. It has already
			// been drawn for this frame, so it vanishes from the next frame on.
			if(gm.groundClassObj.GroundArray.get(i).x2 < gInfo.ScrollX)
			{
				gm.groundClassObj.GroundArray.remove(i); 
				// remove(i) shifts the following elements down by one, so stepping i back keeps
				// the loop from skipping the element that moved into slot i.
				i--;
			}
		}
		
		if(gm.heroClassObj.heroObj != null)
		{
			// Any motion other than HERO_RUN leaves the hero undrawn on this screen.
			if(gm.heroClassObj.heroObj.motion == ConstMotion.HERO_RUN)
			{
				gm.heroClassObj.heroObj.DrawSprite(gInfo);
				gm.heroClassObj.heroObj.AddFrameLoop(ConstValue.HERO_RUN_ANI_RATE);
			}
		}
	
		gm.uiSetClassObj.drawTitleUi();
	}
	
	/**
	 * The menu background and menu UI are always drawn first, so any sub-screen chosen below lands
	 * on top of them.
	 */
	public void drawMainMenu()
	{
		gm.bgMgr.drawMainMenuBg();
		gm.uiSetClassObj.drawMainMenuUi();
		
		// The sub-state value selects the overlay: 4097 upgrade, 4098 player setting, 4099 option,
		// 4101 help. Any other value, 4100 included, draws the plain menu.
		if(gm.DoSubState == 4097)
		{
			gm.uiSetClassObj.drawUpgradeMenuUi();
		}
		else if(gm.DoSubState == 4098)
		{
			gm.uiSetClassObj.drawPlayerSetting();
		}
		else if(gm.DoSubState == 4099)
		{
			gm.uiSetClassObj.drawOptionUi();
		}
		else if(gm.DoSubState == 4101)
		{	
			gm.uiSetClassObj.drawHelpUi();
		}
	}
	
	public void drawStageSelectMap()
	{
		gm.bgMgr.drawBg();
		gm.ssmMgr.drawStageSelectMap();
	}
	
	/**
	 * Same layering as drawTitle, with the ready UI in place of the title UI. The whole body runs
	 * inside the mGL lock.
	 */
	public void drawReady()
	{
		synchronized(mGL)
		{
			gm.bgMgr.drawBg();
			
			//ground
			for(int i = 0 ; i < gm.groundClassObj.GroundArray.size() ; i++)
			{
				if(gm.groundClassObj.GroundArray.get(i) != null)
					gm.groundClassObj.GroundArray.get(i).DrawSprite(gInfo);
				
				if(gm.groundClassObj.GroundArray.get(i).x2 < gInfo.ScrollX)
				{
					gm.groundClassObj.GroundArray.remove(i); 
					i--;
				}
			}
			
			//주인공 캐릭터
			if(gm.heroClassObj.heroObj != null)
			{
				if(gm.heroClassObj.heroObj.motion == ConstMotion.HERO_RUN)
				{
					gm.heroClassObj.heroObj.DrawSprite(gInfo);
					gm.heroClassObj.heroObj.AddFrameLoop(ConstValue.HERO_RUN_ANI_RATE);
				}
			}
		
			gm.uiSetClassObj.drawReadyUi();
		}
	}
		
	
	/**
	 * Draws the live game and advances its animations, so calling it each frame also moves
	 * particles and steps the hero's motion state. Layers go background, ground, items, particles,
	 * hero, effects and magic, attack sprite, oops, boss, monsters, play UI, then HUD digits.
	 */
	public void drawPlay()
	{	
		synchronized(mGL)
		{	
			gm.bgMgr.drawBg();
			
			int i;
			
			//ground
			for( i = 0 ; i < gm.groundClassObj.GroundArray.size() ; i++)
			{
				if(gm.groundClassObj.GroundArray.get(i) != null)
					gm.groundClassObj.GroundArray.get(i).DrawSprite(gInfo);
				
				if(gm.groundClassObj.GroundArray.get(i).x2 < gInfo.ScrollX)
				{
					gm.groundClassObj.GroundArray.remove(i); 
					i--;
				}
			}
			
			//item
			for( i = 0 ; i < gm.itemObj.ItemArray.size() ; i++)
			{
				if(gm.itemObj.ItemArray.get(i) != null)
				{
					gm.itemObj.ItemArray.get(i).DrawSprite(gInfo);
					// Only gold items advance their frame, at 0.10 per call; other item types stay
					// on their current frame.
					if(gm.itemObj.ItemArray.get(i).type == ConstType.ITEM_TYPE_GOLD)
					{	
						gm.itemObj.ItemArray.get(i).AddFrameLoop(0.10f);
					}
				}
				
				// Items go when they scroll past ScrollX or are marked dead. A collected item
				// therefore disappears in the same pass that draws it for the last time.
				if(gm.itemObj.ItemArray.get(i).x2 < gInfo.ScrollX || gm.itemObj.ItemArray.get(i).dead == true)
				{
					gm.itemObj.ItemArray.remove(i); 
					i--;
				}
			}
			
			//파티클
			for(i = 0 ; i < gm.effectMgr.ParticleArray.size(); i++)
			{
				if(gm.effectMgr.ParticleArray.get(i) != null)
				{
					gm.effectMgr.ParticleArray.get(i).DrawSprite(gInfo);
					// The particle is drawn at its current position first and moved afterwards, so
					// what is shown lags the update by one step.
					gm.effectMgr.moveParticle(gm.effectMgr.ParticleArray.get(i));
					
					// dead is checked after moveParticle, so a particle that dies during this move
					// is removed at once and is not drawn again.
					if(gm.effectMgr.ParticleArray.get(i).dead)
					{
						gm.effectMgr.ParticleArray.remove(i);
						i--;
					}	
				}
			}
			
			//blood particle draw
			gm.effectMgr.drawBloodParticle();
		
			// Running and the catch-all branch loop their animation. Attack and jump use AddFrame
			// instead, and an attack ends when its animation finishes.
			if(gm.heroClassObj.heroObj.motion == ConstMotion.HERO_RUN)
			{
				if(gm.heroClassObj.heroObj != null)
				{
					gm.heroClassObj.heroObj.DrawSprite(gInfo);
					gm.heroClassObj.heroObj.AddFrameLoop(ConstValue.HERO_RUN_ANI_RATE);
				}
			}
			else if(gm.heroClassObj.heroObj.motion == ConstMotion.HERO_ATTACK_PUNCH || gm.heroClassObj.heroObj.motion == ConstMotion.HERO_ATTACK_KICK)
			{
				gm.heroClassObj.heroObj.DrawSprite(gInfo);
				gm.heroClassObj.heroObj.AddFrame(ConstValue.HERO_ATTACK_ANI_RATE);
				
				// EndFrame is checked after this frame's advance. Once it holds, the speed goes
				// back to HERO_SPEED_BASIC and the motion changes with frame reset to 0, so the
				// next motion starts from its first frame.
				if(gm.heroClassObj.heroObj.EndFrame())
				{
					gm.heroClassObj.setHeroSpeed(ConstValue.HERO_SPEED_BASIC);
					
					// A positive jump value means the hero is still airborne, so the attack hands
					// over to the jump motion rather than to running.
					if(gm.heroClassObj.heroObj.jump > 0)
					{
						gm.heroClassObj.heroObj.motion = ConstMotion.HERO_JUMP;
						gm.heroClassObj.heroObj.frame = 0;
					}
					else
					{
						gm.heroClassObj.heroObj.motion = ConstMotion.HERO_RUN;
						gm.heroClassObj.heroObj.frame = 0;
					}
				}
			}
			else if(gm.heroClassObj.heroObj.motion == ConstMotion.HERO_JUMP)
			{
				gm.heroClassObj.heroObj.DrawSprite(gInfo);
				gm.heroClassObj.heroObj.AddFrame(ConstValue.HERO_ANI_RATE);
			}
			else 
			{
				gm.heroClassObj.heroObj.DrawSprite(gInfo);
				gm.heroClassObj.heroObj.AddFrameLoop(ConstValue.HERO_ANI_RATE);
			}
			
			//기본공격 이펙트
			gm.effectMgr.drawHeroBasicAttack();
			//extra skill
			gm.effectMgr.drawHeroMagicEffect();
			//main skill
			gm.magicObj.drawHeroMagicBullet();
			
			//hero attack
			if(gm.heroClassObj.heroAttackObj != null)
			{
				// The swipe attack sprite exists only while heroAttackObj is non-null and loops at
				// its own rate.
				gm.heroClassObj.heroAttackObj.DrawSprite(gInfo);
				gm.heroClassObj.heroAttackObj.AddFrameLoop(ConstValue.HERO_SWIPE_ATTACK_ANI_RATE);
			}
			//oops...
			if(gm.heroClassObj.oopsObj.show)
			{	
				// Re-anchored every frame to the hero's x and 90 units off its y, so the marker
				// follows the hero while show is set.
				gm.heroClassObj.oopsObj.x = gm.heroClassObj.heroObj.x;
				gm.heroClassObj.oopsObj.y = gm.heroClassObj.heroObj.y - 90;
				gm.heroClassObj.oopsObj.DrawSprite(gInfo);
			}
			
			// Boss and monsters come after the hero and effects, so they are painted over them.
			gm.bossClassObj.drawBoss();
			gm.monsterClassObj.drawMonster();
					
			//ui
			gm.uiSetClassObj.drawPlayUi();
			
			// 스테이지 번호
			DisplayNumber(gm.gsMgr.getSelectedStage(), (int)ConstPos.STAGE_VALUE_X, (int)ConstPos.STAGE_VALUE_Y, NumSpr, ConstMotion.NUM_SMALL, ConstPos.NUM_SMALL_SIZE);
			
			// 점수
			DisplayNumber((int)gm.missionMgr.getScoreInGame(), (int)ConstPos.SCORE_VALUE_X, (int)ConstPos.SCORE_VALUE_Y, NumSpr, ConstMotion.NUM_SMALL, ConstPos.NUM_SMALL_SIZE);

			// 골드 
			DisplayNumber((int)gm.missionMgr.getGoldInGame(), (int)ConstPos.GOLD_VALUE_X, (int)ConstPos.GOLD_VALUE_Y, NumSpr, ConstMotion.NUM_SMALL, ConstPos.NUM_SMALL_SIZE);

			// 거리
			DisplayStrToNumber(Long.toString(gm.missionMgr.getDistInGame()) , (int)ConstPos.DISTANCE_VALUE_X, (int)ConstPos.DISTANCE_VALUE_Y, NumSpr, ConstMotion.NUM_MINI, ConstPos.NUM_MINI_SIZE);

			// 몬스터 수
			DisplayStrToNumber(Long.toString(gm.missionMgr.getKillMonsterInGame()), (int)ConstPos.KILL_VALUE_X, (int)ConstPos.KILL_VALUE_Y, NumSpr, ConstMotion.NUM_MINI, ConstPos.NUM_MINI_SIZE);
			
			//아이템 수
			DisplayNumber(gm.missionMgr.getItemCountInGame(), (int)ConstPos.ITEM_VALUE_X, (int)ConstPos.ITEM_VALUE_Y, NumSpr, ConstMotion.NUM_MINI, ConstPos.NUM_MINI_SIZE);
		}
	
	}
	
	
	/**
	 * Redraws the last play scene without stepping items or particles through their update path.
	 * The hero loops at a fixed 0.05 and no particles are drawn. drawPlayUi comes before the hero
	 * here, unlike in drawPlay.
	 */
	public void drawPause()
	{
		gm.bgMgr.drawBg();
		
		int i;
		
		//ground
		for( i = 0 ; i < gm.groundClassObj.GroundArray.size() ; i++)
		{
			if(gm.groundClassObj.GroundArray.get(i) != null)
				gm.groundClassObj.GroundArray.get(i).DrawSprite(gInfo);
			
			if(gm.groundClassObj.GroundArray.get(i).x2 < gInfo.ScrollX)
			{
				gm.groundClassObj.GroundArray.remove(i); 
				i--;
			}
		}
		
		//item
		for( i = 0 ; i < gm.itemObj.ItemArray.size() ; i++)
		{
			if(gm.itemObj.ItemArray.get(i) != null)
			{
				gm.itemObj.ItemArray.get(i).DrawSprite(gInfo);
				if(gm.itemObj.ItemArray.get(i).type == ConstType.ITEM_TYPE_GOLD)
				{
					gm.itemObj.ItemArray.get(i).AddFrameLoop(0.1f);
				}
			}
			
			if(gm.itemObj.ItemArray.get(i).x2 < gInfo.ScrollX 
					|| gm.itemObj.ItemArray.get(i).dead == true)
			{
				gm.itemObj.ItemArray.remove(i); 
				i--;
			}
		}
		
		
		//ui
		gm.uiSetClassObj.drawPlayUi();
		
	
		//main character 
		if(gm.heroClassObj.heroObj != null)
		{
			gm.heroClassObj.heroObj.DrawSprite(gInfo);
			// The hero is drawn whatever its motion, always looping at 0.05, so an attack caught
			// mid-motion loops instead of ending.
			gm.heroClassObj.heroObj.AddFrameLoop(0.05f);
		}
		
		gm.bossClassObj.drawBoss();
		gm.monsterClassObj.drawMonster();
			
		
		// 스테이지 번호
		DisplayNumber(gm.gsMgr.getSelectedStage(), (int)ConstPos.STAGE_VALUE_X, (int)ConstPos.STAGE_VALUE_Y, NumSpr, ConstMotion.NUM_SMALL, ConstPos.NUM_SMALL_SIZE);
		
		// 점수
		DisplayNumber((int)gm.missionMgr.getScoreInGame(), (int)ConstPos.SCORE_VALUE_X, (int)ConstPos.SCORE_VALUE_Y, NumSpr, ConstMotion.NUM_SMALL, ConstPos.NUM_SMALL_SIZE);
		// 골드 
		DisplayNumber((int)gm.missionMgr.getGoldInGame(), (int)ConstPos.GOLD_VALUE_X, (int)ConstPos.GOLD_VALUE_Y, NumSpr, ConstMotion.NUM_SMALL, ConstPos.NUM_SMALL_SIZE);
		// 거리
		DisplayStrToNumber(Long.toString(gm.missionMgr.getDistInGame()) , (int)ConstPos.DISTANCE_VALUE_X, (int)ConstPos.DISTANCE_VALUE_Y, NumSpr, ConstMotion.NUM_MINI, ConstPos.NUM_MINI_SIZE);
		// 몬스터 수
		DisplayStrToNumber(Long.toString(gm.missionMgr.getKillMonsterInGame()), (int)ConstPos.KILL_VALUE_X, (int)ConstPos.KILL_VALUE_Y, NumSpr, ConstMotion.NUM_MINI, ConstPos.NUM_MINI_SIZE);
		//아이템 수
		DisplayNumber(gm.missionMgr.getItemCountInGame(), (int)ConstPos.ITEM_VALUE_X, (int)ConstPos.ITEM_VALUE_Y, NumSpr, ConstMotion.NUM_MINI, ConstPos.NUM_MINI_SIZE);
		
		// The gray layer goes over the whole scene and HUD, and the pause UI after it, so only the
		// pause UI stays undimmed.
		gm.bgMgr.drawBgGray();
		gm.uiSetClassObj.drawPauseUi();
	}

	/**
	 * Same frozen scene as drawPause, finished with a gray layer and the game-over UI.
	 */
	public void drawGameOver()
	{
		gm.bgMgr.drawBg();
		
		int i;
		
		//ground
		for( i = 0 ; i < gm.groundClassObj.GroundArray.size() ; i++)
		{
			if(gm.groundClassObj.GroundArray.get(i) != null)
				gm.groundClassObj.GroundArray.get(i).DrawSprite(gInfo);
			
			if(gm.groundClassObj.GroundArray.get(i).x2 < gInfo.ScrollX)
			{
				gm.groundClassObj.GroundArray.remove(i); 
				i--;
			}
		}
		
		//item
		for( i = 0 ; i < gm.itemObj.ItemArray.size() ; i++)
		{
			if(gm.itemObj.ItemArray.get(i) != null)
			{
				gm.itemObj.ItemArray.get(i).DrawSprite(gInfo);
				if(gm.itemObj.ItemArray.get(i).type == ConstType.ITEM_TYPE_GOLD)
				{
					gm.itemObj.ItemArray.get(i).AddFrameLoop(0.1f);
				}
			}
			
			if(	gm.itemObj.ItemArray.get(i).x2 < gInfo.ScrollX ||
					gm.itemObj.ItemArray.get(i).dead == true)
			{
				gm.itemObj.ItemArray.remove(i); 
				i--;
			}
		}
		
		
		//ui
		gm.uiSetClassObj.drawPlayUi();
		
	
		//main character 
		if(gm.heroClassObj.heroObj != null)
		{
			gm.heroClassObj.heroObj.DrawSprite(gInfo);
			gm.heroClassObj.heroObj.AddFrameLoop(0.05f);
		}
		
		gm.bossClassObj.drawBoss();
		gm.monsterClassObj.drawMonster();
		
		// 스테이지 번호
		DisplayNumber(gm.gsMgr.getSelectedStage(), (int)ConstPos.STAGE_VALUE_X, (int)ConstPos.STAGE_VALUE_Y, NumSpr, ConstMotion.NUM_SMALL, ConstPos.NUM_SMALL_SIZE);
		
		// 점수
		DisplayNumber((int)gm.missionMgr.getScoreInGame(), (int)ConstPos.SCORE_VALUE_X, (int)ConstPos.SCORE_VALUE_Y, NumSpr, ConstMotion.NUM_SMALL, ConstPos.NUM_SMALL_SIZE);
		
		// 골드 
		DisplayNumber((int)gm.missionMgr.getGoldInGame(), (int)ConstPos.GOLD_VALUE_X, (int)ConstPos.GOLD_VALUE_Y, NumSpr, ConstMotion.NUM_SMALL, ConstPos.NUM_SMALL_SIZE);

		// 거리
		DisplayStrToNumber(Long.toString(gm.missionMgr.getDistInGame()) , (int)ConstPos.DISTANCE_VALUE_X, (int)ConstPos.DISTANCE_VALUE_Y, NumSpr, ConstMotion.NUM_MINI, ConstPos.NUM_MINI_SIZE);

		// 몬스터 수
		
		DisplayStrToNumber(Long.toString(gm.missionMgr.getKillMonsterInGame()), (int)ConstPos.KILL_VALUE_X, (int)ConstPos.KILL_VALUE_Y, NumSpr, ConstMotion.NUM_MINI, ConstPos.NUM_MINI_SIZE);
		
		//아이템 수
		DisplayNumber(gm.missionMgr.getItemCountInGame(), (int)ConstPos.ITEM_VALUE_X, (int)ConstPos.ITEM_VALUE_Y, NumSpr, ConstMotion.NUM_MINI, ConstPos.NUM_MINI_SIZE);
		
		// Gray first, then the game-over UI, so the UI sits above the dimmed scene.
		gm.bgMgr.drawBgGray();
		gm.uiSetClassObj.drawGameOverUi();
	}
	
	
	/**
	 * Same scene as drawPause, but with no gray layer.
	 */
	public void drawStageClear()
	{
		gm.bgMgr.drawBg();
		
		int i;
		
		//ground
		for( i = 0 ; i < gm.groundClassObj.GroundArray.size() ; i++)
		{
			if(gm.groundClassObj.GroundArray.get(i) != null)
				gm.groundClassObj.GroundArray.get(i).DrawSprite(gInfo);
			
			if(gm.groundClassObj.GroundArray.get(i).x2 < gInfo.ScrollX)
			{
				gm.groundClassObj.GroundArray.remove(i); 
				i--;
			}
		}
		
		//item
		for( i = 0 ; i < gm.itemObj.ItemArray.size() ; i++)
		{
			if(gm.itemObj.ItemArray.get(i) != null)
			{
				gm.itemObj.ItemArray.get(i).DrawSprite(gInfo);
				if(gm.itemObj.ItemArray.get(i).type == ConstType.ITEM_TYPE_GOLD)
				{
					gm.itemObj.ItemArray.get(i).AddFrameLoop(0.1f);
				}
			}
			
			if(	gm.itemObj.ItemArray.get(i).x2 < gInfo.ScrollX ||
					gm.itemObj.ItemArray.get(i).dead == true)
			{
				gm.itemObj.ItemArray.remove(i); 
				i--;
			}
		}
		
		
		//ui
		gm.uiSetClassObj.drawPlayUi();
		
		//main character 
		if(gm.heroClassObj.heroObj != null)
		{
			gm.heroClassObj.heroObj.DrawSprite(gInfo);
			gm.heroClassObj.heroObj.AddFrameLoop(0.05f);
		}
		
		gm.bossClassObj.drawBoss();
		gm.monsterClassObj.drawMonster();
		// The stage-clear UI is drawn before the HUD numbers, so the digits are painted over it.
		gm.uiSetClassObj.drawStageClearUi();
		
		// 스테이지 번호
		DisplayNumber(gm.gsMgr.getSelectedStage(), (int)ConstPos.STAGE_VALUE_X, (int)ConstPos.STAGE_VALUE_Y, NumSpr, ConstMotion.NUM_SMALL, ConstPos.NUM_SMALL_SIZE);
		
		// 점수
		DisplayNumber((int)gm.missionMgr.getScoreInGame(), (int)ConstPos.SCORE_VALUE_X, (int)ConstPos.SCORE_VALUE_Y, NumSpr, ConstMotion.NUM_SMALL, ConstPos.NUM_SMALL_SIZE);
		
		// 골드 
		DisplayNumber((int)gm.missionMgr.getGoldInGame(), (int)ConstPos.GOLD_VALUE_X, (int)ConstPos.GOLD_VALUE_Y, NumSpr, ConstMotion.NUM_SMALL, ConstPos.NUM_SMALL_SIZE);

		// 거리
		DisplayStrToNumber(Long.toString(gm.missionMgr.getDistInGame()) , (int)ConstPos.DISTANCE_VALUE_X, (int)ConstPos.DISTANCE_VALUE_Y, NumSpr, ConstMotion.NUM_MINI, ConstPos.NUM_MINI_SIZE);

		// 몬스터 수
		
		DisplayStrToNumber(Long.toString(gm.missionMgr.getKillMonsterInGame()), (int)ConstPos.KILL_VALUE_X, (int)ConstPos.KILL_VALUE_Y, NumSpr, ConstMotion.NUM_MINI, ConstPos.NUM_MINI_SIZE);
		
		//아이템 수
		DisplayNumber(gm.missionMgr.getItemCountInGame(), (int)ConstPos.ITEM_VALUE_X, (int)ConstPos.ITEM_VALUE_Y, NumSpr, ConstMotion.NUM_MINI, ConstPos.NUM_MINI_SIZE);
	}

	
	/**
	 * Number sprite sheet: Row picks the digit style (NUM_SMALL or NUM_MINI), and the frame picks
	 * the digit.
	 */
	private Sprite	NumSpr;
	
	// 각 자리 숫자를 숫자 스프라이트의 프레임으로 출력
	public void DisplayNumber(int Number, int ScreenX, int ScreenY, Sprite pat, int Row, int Align)
	{
		// Converts the value to its decimal digits, one frame per character. Example: 305 gives
		// "305", which draws frames 3, 0 and 5 at ScreenX, ScreenX+Align and ScreenX+2*Align.
		String str = String.format("%d", Number);
		
		int i;
		int x = 0;
		int val = 0;
		int len = str.length();
		
		for(i = 0 ; i < len ; i++)
		{
			// Subtracting 48, the code of '0', turns a digit character into its frame index, so
			// '7' (55) becomes 7.
			val = str.charAt(i) - 48;
			pat.PutAniReal(gInfo, ScreenX + x, ScreenY, Row, val);
			// Align is the fixed horizontal step per digit, so digits are laid out left to right
			// starting at ScreenX.
			x += Align;
		}
	}
	
	/**
	 * Same digit drawing as DisplayNumber, but takes the digits ready-made. The callers pass
	 * Long.toString of a counter, which keeps the full long value with no int cast.
	 */
	public void DisplayStrToNumber(String Number, int ScreenX, int ScreenY, Sprite pat, int Row, int Align)
	{
		int i;
		int x = 0;
		int val = 0;
		int len = Number.length();
		
		for(i = 0 ; i < len ; i++)
		{
			// Each character is mapped to a frame by its offset from '0', exactly as in
			// DisplayNumber.
			val = Number.charAt(i) - 48;
			
			pat.PutAniReal(gInfo, ScreenX + x, ScreenY, Row, val);
			x += Align;
		}
	}
}
