/*
 * Spawns, animates and discards the ground monsters of a scrolling stage. prePareMonster runs
 * first: it empties the list and fetches the sprite that every Monster instance shares, which
 * makeMonster then gives to each new monster. makeMonster rolls against the stage's monster rate
 * and adds a monster whose frame and energy depend on the selected stage. drawMonster, called each
 * frame, draws and animates every entry, applies knockback, ends crash states and drops dead or
 * scrolled-off monsters.
 */
package com.zaldenia.rsf.object;

import android.content.Context;

import bradeto.engine.lib.GameInfo;
import bradeto.engine.lib.GameObject;
import bradeto.engine.lib.Sprite;

import com.zaldenia.rsf.GameMain;
import com.zaldenia.rsf.constdata.ConstSprite;
import com.zaldenia.rsf.util.DM;

import java.util.ArrayList;
import java.util.Random;

import javax.microedition.khronos.opengles.GL10;

public class Monster
{
	private GameMain gm;
	private Context MainContext;
	private GL10 mGL;
	private GameInfo gInfo;
	private Random MyRand;	
	private GameObject tmpMonster;
	/**
	 * Static, so shared across instances; releaseMonsterSprite nulls it so the next prePareMonster
	 * fetches it again.
	 */
	private static Sprite MonsterSpr = null;
	public ArrayList<GameObject> MonsterArray = new ArrayList<GameObject>();
	
	
	public Monster(GameMain g, Context ctx, GameInfo ginfo)
	{
		gm = g;
		MainContext = ctx;
		gInfo = ginfo;	
		mGL = gm.mGL;
		MyRand = new Random(); 
	}
	
	
	public void prePareMonster()
	{
		synchronized(mGL)
		{
			MonsterArray.clear();
			if(MonsterSpr == null) MonsterSpr = gm.spriteMgr.getSprite(ConstSprite.SPR_ID_MONSTER);		
		}
	}
	
	
	public void makeMonster(float ground_x,float ground_y)
	{
		int STAGE=gm.gsMgr.getSelectedStage();

		// Rolls 0 to 99 against the stage data rate; a rate of 30 spawns on rolls 0 to 29.
		if(CalcMonsterAppearRate() ==false) return;
		
		int MonsterCount = 1;
		int MonsterType = -1;
		
		// MonsterCount is 1, so this runs once and the i*170 offset is 0.
		for(int i=0;i<MonsterCount;i++)
		{
			// The frame range widens every five stages: stage 12 draws from 0 to 2, and stage 21
			// and above from 0 to 4.
			if(STAGE<6)
			{
				MonsterType = 0;
			}
			else if( STAGE>=6 && STAGE<11)
			{
				MonsterType = MyRand.nextInt(2);
			}
			else if( STAGE>=11 && STAGE<16)
			{
				MonsterType = MyRand.nextInt(3);
			}
			else if( STAGE>=16 && STAGE<21)
			{
				MonsterType = MyRand.nextInt(4);
			}
			else
			{
				MonsterType = MyRand.nextInt(5);
			}

			// 이전 요소 초기화
			tmpMonster = null; 
			tmpMonster = new GameObject();

			tmpMonster.SetObject(MonsterSpr, 0, 0, 50.0f + ground_x+i*170, ground_y, MonsterType, 0);
			tmpMonster.SetZoom(gInfo, 1.2f, 1.2f);
			// Energy rises in steps with the stage, for example 80 at stage 50.
			tmpMonster.energy = CalcMonsterEnergy(STAGE);
						
			MonsterArray.add(tmpMonster);					
		}
	}
	
	public void drawMonster()
    {		
    	// Indexed loop because entries are removed inside it; the i-- after removal stops the next
    	// entry being skipped.
    	for(int i=0;i<MonsterArray.size();i++)
		{
			if(MonsterArray.get(i)==null) continue;			
			MonsterArray.get(i).DrawSprite(gInfo);
          	MonsterArray.get(i).AddFrameLoop(0.18f);
      		
          	// 데미지가 들어온상태라면
      		if(MonsterArray.get(i).current == 1 && MonsterArray.get(i).power>0.0f)
      		{
      			DM.i("몬스터 데미지 !!");
      			// Power 350 pushes x by 3.5, 2.5, 1.5 and 0.5 over four frames, then goes negative
      			// and current resets to 0.
      			MonsterArray.get(i).x += MonsterArray.get(i).power/100.0f;
      			MonsterArray.get(i).power-=100.0f;
      			
      			if(MonsterArray.get(i).power <=0.0f)
      			{
      				MonsterArray.get(i).current = 0;
      			}      			
      		}
      		
      		// 기본상태로 초기화해줌
      		if(MonsterArray.get(i).crash==1)
      		{
      			// atimer holds an absolute time in milliseconds; once it passes, crash and effect
      			// return to 0.
      			if(MonsterArray.get(i).atimer < System.currentTimeMillis())
    			{
      				MonsterArray.get(i).crash = 0;
      				MonsterArray.get(i).effect = 0;
    			}
      		}
      		
      		// 맵을 벗어났거나 소멸상태면
      		if(MonsterArray.get(i).dead ||
      		 MonsterArray.get(i).x2 < gInfo.ScrollX)
      		{
      			// Also removed once its right edge x2 is left of the scroll position.
      			DM.i("몬스터 삭제 !!!");
      			MonsterArray.remove(i);
      			i--;
      		}
   		}
    }
	
	/**
	 * 스프라이트를 해제하는 메소드
	 */
	public void releaseMonsterSprite()
	{
		if (MonsterSpr != null) MonsterSpr.Release();
		MonsterSpr = null;  
	}
	
	private boolean CalcMonsterAppearRate(int STAGE)
	{
		boolean ret = false;
		int patternmonster_rate = 0;

		if(STAGE<8) patternmonster_rate = 20;
		else if(STAGE>=8 && STAGE<18) patternmonster_rate = 25;
		else if(STAGE>=18 && STAGE<30) patternmonster_rate = 30;
		else if(STAGE>=30 && STAGE<50) patternmonster_rate = 35;
		else if(STAGE>=50 && STAGE<70) patternmonster_rate = 40;
		else patternmonster_rate = 45;		

		if(MyRand.nextInt(100)<patternmonster_rate)
		{
			ret = true;
		}		
		return ret;
	}

	private boolean CalcMonsterAppearRate()
	{
		if(MyRand.nextInt(100) < gm.stgdataMgr.getMonsterRate())
			return true;

		return false;
	}



	private float CalcMonsterEnergy(int STAGE)
	{
		float ret = 0.0f;

		if (STAGE < 20 )
			ret = 60.0f;
		else if (STAGE < 45 )
			ret = 70.0f;
		else if (STAGE < 60)
			ret = 80.0f;
		else if (STAGE < 75)
			ret = 90.0f;
		else if(STAGE < 95)
			ret = 100.0f;
		else
			ret = 105.0f;
		
		DM.ix("------------------CalcMonsterEnergy() / stage:" + STAGE + " / ret(energy):"+ret);

		return ret;
	}

}
