package com.zaldenia.rsf.mgr;

import android.content.Context;

import bradeto.engine.lib.ButtonType;
import bradeto.engine.lib.GameInfo;

import com.zaldenia.rsf.GameMain;
import com.zaldenia.rsf.Rsf;
import com.zaldenia.rsf.constdata.ConstMotion;
import com.zaldenia.rsf.constdata.ConstMsg;
import com.zaldenia.rsf.constdata.ConstSound;
import com.zaldenia.rsf.util.DM;

import java.util.Random;

import javax.microedition.khronos.opengles.GL10;

/**
 * The Class ButtonCheckMgr.
 */
public class ButtonCheckMgr {

    private Random MyRand;
	private GL10 mGL;
	private Context MainContext;
	
	private GameMain gm;
	private GameInfo gInfo;
	
	
	/**
	 * Instantiates a new button check mgr.
	 *
	 * @param game_main the game_main
	 * @param context the context
	 * @param game_info the game_info
	 */
	public ButtonCheckMgr(GameMain game_main, Context context, GameInfo game_info) {
		gm = game_main;
		MainContext = context;
		gInfo = game_info;
		mGL = gm.mGL;
		
		MyRand = new Random();
	}
	
	
	
	/**
	 * Check title button.
	 */
	public void checkTitleButton()
	{
		for(int i=0; i<3; i++){
			if(	gm.uiSetClassObj.btnObj[i] != null && 
				gm.uiSetClassObj.btnObj[i].type == ButtonType.TYPE_ONE_CLICK && 
				gm.uiSetClassObj.btnObj[i].click == ButtonType.STATE_CLK_BUTTON)
			{
				
				if(i == 0) {
					gm.DoState = gm.gsMgr.changeGameState(3, gm.gsMgr.getCurrentGameState(), -1);
				}
				else if(i == 1) {
					Rsf.MainHandler.sendEmptyMessage(ConstMsg.MH_MSG_EXIT);
				}
				else if(i == 2) {
					Rsf.MainHandler.sendEmptyMessage(ConstMsg.MH_MSG_PRIVACY_POLICY);
				}
				
			
				gm.effectMgr.playSound(ConstSound.BUTTON_CLICK_02);
				gm.effectMgr.playVibe(30);
			
				gm.uiSetClassObj.btnObj[i].ResetButton();
			}
		}
	}
	
	
	/**
	 * Check main menu button.
	 */
	public void checkMainMenuButton()
	{
		for(int i=5; i<12; i++){
			if(
					gm.uiSetClassObj.btnObj[i] != null && 
					gm.uiSetClassObj.btnObj[i].type == ButtonType.TYPE_ONE_CLICK && 
					gm.uiSetClassObj.btnObj[i].click == ButtonType.STATE_CLK_BUTTON
			  )
			{
				if(i == 5) {
					gm.DoState = gm.gsMgr.changeGameState(7, gm.gsMgr.getCurrentGameState(), -1);
				}
				else if(i == 6) {
					DM.i("checkMainMenuButton() / upgrade button checked.");
					gm.DoSubState = gm.gsMgr.changeSubState(4097, gm.gsMgr.getCurrentSubState(), -1);
				}
				else if(i == 7){
					gm.DoSubState = gm.gsMgr.changeSubState(4098, gm.gsMgr.getCurrentSubState(), -1);					
				}
				else if(i == 8) {
					DM.i("option button checked");
					gm.DoSubState = gm.gsMgr.changeSubState(4099, gm.gsMgr.getCurrentSubState(), -1);
				}
				
				else if(i == 9) {
					DM.i("ranking button checked");
					Rsf.MainHandler.sendEmptyMessage(ConstMsg.MH_MSG_SHOW_LEADERBOARD);
				}
				else if(i == 10) {
					DM.i("objective button checked");
					gm.DoSubState = gm.gsMgr.changeSubState(4101, gm.gsMgr.getCurrentSubState(), -1);
				}
			
				else if(i == 11) {
					gm.DoState = gm.gsMgr.changeGameState(2, gm.gsMgr.getCurrentGameState(), -1);
				}
				
				
				
				gm.effectMgr.playSound(ConstSound.BUTTON_CLICK_02);
				gm.effectMgr.playVibe(30);
				
				gm.uiSetClassObj.btnObj[i].ResetButton();
			}
		}
		
	}
	
	/**
	 * Check upgrade menu button.
	 */
	public void checkUpgradeMenuButton()
	{
		for(int i=15; i<16; i++){
			if(
					gm.uiSetClassObj.btnObj[i] != null && 
					gm.uiSetClassObj.btnObj[i].type == ButtonType.TYPE_ONE_CLICK && 
					gm.uiSetClassObj.btnObj[i].click == ButtonType.STATE_CLK_BUTTON
			  )
			{
				if(i == 15) {
					gm.DoSubState = gm.gsMgr.changeSubState(4096, gm.gsMgr.getCurrentSubState(), -1);
				}
				gm.effectMgr.playVibe(30);
			
				gm.uiSetClassObj.btnObj[i].ResetButton();
			}
		}
		
		for(int i=0; i<19; i++){
			if(
					gm.uiSetClassObj.upgradeBtnObj[i] != null && 
					gm.uiSetClassObj.upgradeBtnObj[i].type == ButtonType.TYPE_ONE_CLICK && 
					gm.uiSetClassObj.upgradeBtnObj[i].click == ButtonType.STATE_CLK_BUTTON
			  )
			{
				if(!gm.uiSetClassObj.uiObj[4].show) {
					gm.uiSetClassObj.uiObj[4].show = true;
					gm.uiSetClassObj.uiObj[4].x = gm.uiSetClassObj.upgradeBtnObj[i].x;
					gm.uiSetClassObj.uiObj[4].y = gm.uiSetClassObj.upgradeBtnObj[i].y;
				
				}
				else {
					gm.uiSetClassObj.uiObj[4].x = gm.uiSetClassObj.upgradeBtnObj[i].x;
					gm.uiSetClassObj.uiObj[4].y = gm.uiSetClassObj.upgradeBtnObj[i].y;
				}
				
				DM.v("----->        TOUCH SKILL ID:" + i);
				gm.uiSetClassObj.changeUpgradePreviewState(i);
				
				
				gm.effectMgr.playVibe(30);
				gm.uiSetClassObj.upgradeBtnObj[i].ResetButton();
				
			}
		}
		
		// buy button
		if(
				gm.uiSetClassObj.upgradeBtnObj[29] != null && 
				gm.uiSetClassObj.upgradeBtnObj[29].type == ButtonType.TYPE_ONE_CLICK && 
				gm.uiSetClassObj.upgradeBtnObj[29].click == ButtonType.STATE_CLK_BUTTON
		  ){
			DM.i("checkUpgradeMenuButton() / 'buy' button.");
			
			int buyResult = gm.uiSetClassObj.buySkillItem(gm.uiSetClassObj.getFocusSkillId());
			DM.i("checkUpgradeMenuButton() / buyResult:[" + buyResult + "]");
			gm.effectMgr.playSound(ConstSound.BUY_UPGRADE);
			gm.effectMgr.playVibe(30);
			gm.uiSetClassObj.upgradeBtnObj[29].ResetButton();
			
			
			if(buyResult != 0) {
				gm.uiSetClassObj.UiSetPopupTimer = System.currentTimeMillis() + 2000L;
				gm.uiSetClassObj.makeUpgradePopupUi(buyResult);
			}
		}
	}

	/**
	 * Check player setting button.
	 */
	public void checkPlayerSettingButton()
	{
		for(int i=15; i<16; i++){
			if(
					gm.uiSetClassObj.btnObj[i] != null && 
					gm.uiSetClassObj.btnObj[i].type == ButtonType.TYPE_ONE_CLICK && 
					gm.uiSetClassObj.btnObj[i].click == ButtonType.STATE_CLK_BUTTON
			  )
			{
				if(i == 15) {
					gm.DoSubState = gm.gsMgr.changeSubState(4096, gm.gsMgr.getCurrentSubState(), -1);
				}
				
				gm.effectMgr.playSound(ConstSound.BUTTON_CLICK_02);
				gm.effectMgr.playVibe(30);
			
				gm.uiSetClassObj.btnObj[i].ResetButton();
			}
		}
		
		for(int i=0; i<13; i++){
			if(
					gm.uiSetClassObj.upgradeBtnObj[i] != null && 
					gm.uiSetClassObj.upgradeBtnObj[i].type == ButtonType.TYPE_ONE_CLICK && 
					gm.uiSetClassObj.upgradeBtnObj[i].click == ButtonType.STATE_CLK_BUTTON && 
					(gm.uiSetClassObj.upgradeBtnObj[i].motion == ConstMotion.UI_BTN_UPGRADE_ETC || 
					gm.uiSetClassObj.upgradeBtnObj[i].motion == ConstMotion.UI_BTN_UPGRADE_MAGIC)
					
			  )
			{
				if(!gm.uiSetClassObj.uiObj[4].show) {
					gm.uiSetClassObj.uiObj[4].show = true;
					gm.uiSetClassObj.uiObj[4].x = gm.uiSetClassObj.upgradeBtnObj[i].x;
					gm.uiSetClassObj.uiObj[4].y = gm.uiSetClassObj.upgradeBtnObj[i].y;
				
				}
				else {
					gm.uiSetClassObj.uiObj[4].x = gm.uiSetClassObj.upgradeBtnObj[i].x;
					gm.uiSetClassObj.uiObj[4].y = gm.uiSetClassObj.upgradeBtnObj[i].y;
				}
				
				DM.v("----->        TOUCH SKILL ID:" + i);
				gm.uiSetClassObj.changePlayerSettingPreviewState(i);
				
				
				gm.effectMgr.playSound(ConstSound.BUY_UPGRADE);
				gm.effectMgr.playVibe(30);
				gm.uiSetClassObj.upgradeBtnObj[i].ResetButton();
				
			}
		}
		
		
	}
	
	/**
	 * Check option button.
	 */
	public void checkOptionButton()
	{
		for(int i=15; i<19; i++){
			if(
					gm.uiSetClassObj.btnObj[i] != null && 
					gm.uiSetClassObj.btnObj[i].type == ButtonType.TYPE_ONE_CLICK && 
					gm.uiSetClassObj.btnObj[i].click == ButtonType.STATE_CLK_BUTTON
			  )
			{
				if(i == 15) {
					DM.e("CLOSE OPTION MENU");
					gm.DoSubState = gm.gsMgr.changeSubState(4096, gm.gsMgr.getCurrentSubState(), -1);
				}
				
				gm.effectMgr.playSound(ConstSound.BUTTON_CLICK_02);
				gm.effectMgr.playVibe(30);
			
				gm.uiSetClassObj.btnObj[i].ResetButton();
			}
			
			// toggle buttons: music (16), sound (17), vibration (18)
			if(gm.uiSetClassObj.btnObj[i] != null && gm.uiSetClassObj.btnObj[i].type == ButtonType.TYPE_CHECKBOX) {
				
				if(gm.uiSetClassObj.btnObj[i].click == ButtonType.STATE_CHECKED) {
					if(i == 16 && !gm.effectMgr.getMusicState()) {
						DM.i("checkOptionButton()  music set on !!!");
						gm.effectMgr.playSound(ConstSound.BUTTON_CLICK_02);
						gm.effectMgr.playVibe(30);
						gm.effectMgr.setMusicState(true);
						gm.gdMgr.setPlayerSetDataIndexValue(2, (byte)1);
						gm.gdMgr.savePlayerSetData();
					}
					else if(i == 17 && !gm.effectMgr.getSoundState()) {
						DM.i("checkOptionButton()  sound set on !!!");
						gm.effectMgr.playSound(ConstSound.BUTTON_CLICK_02);
						gm.effectMgr.playVibe(30);
						gm.effectMgr.setSoundState(true);
						gm.gdMgr.setPlayerSetDataIndexValue(3, (byte)1);
						gm.gdMgr.savePlayerSetData();
					}
					else if(i == 18 && !gm.effectMgr.getVibeState()) {
						DM.i("checkOptionButton()  vibe. set on !!!");
						gm.effectMgr.setVibeState(true);
						gm.gdMgr.setPlayerSetDataIndexValue(4, (byte)1);
						gm.gdMgr.savePlayerSetData();
						gm.effectMgr.playSound(ConstSound.BUTTON_CLICK_02);
						gm.effectMgr.playVibe(30);
					}
				}
				else {
					if(i == 16 && gm.effectMgr.getMusicState()) {
						DM.i("checkOptionButton()  music set off !!!");
						gm.effectMgr.playSound(ConstSound.BUTTON_CLICK_02);
						gm.effectMgr.playVibe(30);
						gm.effectMgr.setMusicState(false);
						gm.gdMgr.setPlayerSetDataIndexValue(2, (byte)0);
						gm.gdMgr.savePlayerSetData();
					}
					else if(i == 17 && gm.effectMgr.getSoundState()) {
						DM.i("checkOptionButton()  sound set off !!!");
						gm.effectMgr.playSound(ConstSound.BUTTON_CLICK_02);
						gm.effectMgr.playVibe(30);
						gm.effectMgr.setSoundState(false);
						gm.gdMgr.setPlayerSetDataIndexValue(3, (byte)0);
						gm.gdMgr.savePlayerSetData();
					}
					else if(i == 18 && gm.effectMgr.getVibeState()) {
						DM.i("checkOptionButton()  vibe. set off !!!");
						gm.effectMgr.setVibeState(false);
						gm.gdMgr.setPlayerSetDataIndexValue(4, (byte)0);
						gm.gdMgr.savePlayerSetData();
						gm.effectMgr.playSound(ConstSound.BUTTON_CLICK_02);
						gm.effectMgr.playVibe(30);
					}
				}
			}
		}
	}
	
	/**
	 * Check help screen button.
	 */
	public void checkHelpScreenButton() 
	{
		for(int i=15; i<18; i++){
			if(
					gm.uiSetClassObj.btnObj[i] != null && 
					gm.uiSetClassObj.btnObj[i].type == ButtonType.TYPE_ONE_CLICK && 
					gm.uiSetClassObj.btnObj[i].click == ButtonType.STATE_CLK_BUTTON
			  )
			{
				if(i == 15) {
					DM.e("CLOSE HELP SCREEN");
					gm.DoSubState = gm.gsMgr.changeSubState(4096, gm.gsMgr.getCurrentSubState(), -1);
				}
				else if(i == 16) {
					DM.e("help screen ------ prev button. / screen id:" + gm.gsMgr.getHelpScreenId());
					// help pages 1..6 wrap around
					int helpScreenId = gm.gsMgr.getHelpScreenId();
					helpScreenId--;	if(helpScreenId < 1) helpScreenId = 6;
					gm.gsMgr.setHelpScreenId(helpScreenId);
					
					gm.bgMgr.makeHelpBg(gm.gsMgr.getHelpScreenId());
				}
				else if(i == 17) {
					DM.e("help screen ------ next button. / screen id:" + gm.gsMgr.getHelpScreenId());
					int helpScreenId = gm.gsMgr.getHelpScreenId();
					helpScreenId++;	if(helpScreenId > 6) helpScreenId = 1;
					gm.gsMgr.setHelpScreenId(helpScreenId);
					
					gm.bgMgr.makeHelpBg(gm.gsMgr.getHelpScreenId());
				}
				
				
				gm.effectMgr.playSound(ConstSound.BUTTON_CLICK_02);
				gm.effectMgr.playVibe(30);
			
				gm.uiSetClassObj.btnObj[i].ResetButton();
			}
		}
	}
	
	/**
	 * Check stage select button.
	 */
	public void checkStageSelectButton()
	{
		for(int i=0; i<gm.ssmMgr.StgMapArray.size(); i++)
		{
			// STAGE
			if
			(  	gm.ssmMgr.StgMapArray.get(i) != null && 
					gm.ssmMgr.StgMapArray.get(i).attack == 1 && 
					gm.ssmMgr.StgMapArray.get(i).type > 1000 && 
					gm.ssmMgr.StgMapArray.get(i).type < 1500 && 
					gm.gsMgr.getCurrentSubState() == 4096
			)
			{
				DM.i("checkStageSelectButton() / type(stage):" + gm.ssmMgr.StgMapArray.get(i).type + 
							" / HeroMarker type:" + gm.ssmMgr.HeroMarker.type);
				
				gm.effectMgr.playSound(ConstSound.SELECT_STAGE);
				gm.effectMgr.playVibe(30);
				
				gm.ssmMgr.StgMapArray.get(i).attack = 0;
				gm.gsMgr.setSelectedStage(gm.ssmMgr.StgMapArray.get(i).type - 1000);
				gm.missionMgr.makeStageMissionObject(gm.gsMgr.getSelectedStage());
				
				// Mission start, or popup when the stage is not reachable yet
				if(gm.ssmMgr.StgMapArray.get(i).type <= gm.ssmMgr.HeroMarker.type)
				{
					gm.DoSubState = gm.gsMgr.changeSubState(4100, gm.gsMgr.getCurrentSubState(), -1);
				}
				else
				{
					gm.ssmMgr.showCannotPlayPopup();
				}
			}
			
			// STAGE MAP CLOSE
			else if(gm.gsMgr.getCurrentSubState() == 4096 && gm.ssmMgr.StageMapCloseBtn.click == ButtonType.STATE_CLK_BUTTON)
			{
				gm.effectMgr.playSound(ConstSound.SELECT_STAGE);
				gm.effectMgr.playVibe(30);
				DM.i("checkStageSelectButton() / stage map close button checked. ");
				
				gm.DoState = gm.gsMgr.changeGameState(3, gm.gsMgr.getCurrentGameState(), -1);
				gm.ssmMgr.StageMapCloseBtn.ResetButton();
			}
			
			// MISSION POPUP CLOSE
			else if(gm.gsMgr.getCurrentSubState() == 4100 && gm.ssmMgr.ObjectivesCloseBtn.click == ButtonType.STATE_CLK_BUTTON) 
			{
				gm.effectMgr.playSound(ConstSound.SELECT_STAGE);
				gm.effectMgr.playVibe(30);
				DM.i("checkStageSelectButton() / objective popup close button checked");
				gm.DoSubState = gm.gsMgr.changeSubState(4096, gm.gsMgr.getCurrentSubState(), -1);
				gm.effectMgr.fadeInEffect(0.02f);
				gm.ssmMgr.ObjectivesCloseBtn.ResetButton();
			}
			else if(gm.gsMgr.getCurrentSubState() == 4100 && gm.ssmMgr.GamePlayBtn.click == ButtonType.STATE_CLK_BUTTON) 
			{
				gm.effectMgr.playSound(ConstSound.SELECT_STAGE);
				gm.effectMgr.playVibe(30);
				DM.i("checkStageSelectButton() / play stage !");
				gm.DoState = gm.gsMgr.changeGameState(8, gm.gsMgr.getCurrentGameState(), gm.gsMgr.getSelectedStage());
				gm.DoSubState = gm.gsMgr.changeSubState(4096, gm.gsMgr.getCurrentSubState(), -1);
				gm.effectMgr.fadeInEffect(0.02f);
				gm.ssmMgr.GamePlayBtn.ResetButton();
			}
			else if(gm.gsMgr.getCurrentSubState() == 4100 && gm.ssmMgr.GameCancelBtn.click == ButtonType.STATE_CLK_BUTTON) 
			{
				gm.effectMgr.playSound(ConstSound.SELECT_STAGE);
				gm.effectMgr.playVibe(30);
				DM.i("checkStageSelectButton() / cancel stage !");
				gm.DoSubState = gm.gsMgr.changeSubState(4096, gm.gsMgr.getCurrentSubState(), -1);
				gm.effectMgr.fadeInEffect(0.02f);
				gm.ssmMgr.GameCancelBtn.ResetButton();
			}
			
			
		}
	}
	
	/**
	 * Check play button.
	 */
	public void checkPlayButton()
	{
		//--------------------------------------------------------
		// BUTTON 
		//--------------------------------------------------------
		for(int i=0; i<gm.uiSetClassObj.playButton.length; i++){
			if(
				gm.uiSetClassObj.playButton[i] != null && gm.uiSetClassObj.playButton[i].frame == 1.0f
			){
					if(i == 0) {
						gm.heroClassObj.makeHeroSwipeAttack();		
					}
					else if(i == 1) {
						if(gm.heroClassObj.heroObj.attack == 0) {
							gm.heroClassObj.heroObj.motion = MyRand.nextInt(2) + 3;
							gm.heroClassObj.heroObj.frame = 0.0f;
							gm.heroClassObj.heroObj.attack = 1;
							
							gm.effectMgr.playSound(ConstSound.HERO_ATTACK);
							gm.effectMgr.playVibe(30);
						}
						
					}
					else if(i == 2) {
						if(gm.heroClassObj.heroObj.jump == '\0') {
							gm.heroClassObj.heroObj.attack = 0;
							gm.heroClassObj.heroObj.power = 1100 + (30 * gm.heroClassObj.CurrentJumpPower);
							gm.heroClassObj.heroObj.motion = ConstMotion.HERO_JUMP;
							gm.heroClassObj.heroObj.frame = 0.0f;
							
							gm.heroClassObj.setEnableOneMoreJump(false);
							gm.missionMgr.setJumpCountInGame(gm.missionMgr.getJumpCountInGame() + 1);
							
							gm.effectMgr.playSound(ConstSound.HERO_JUMP);
							gm.effectMgr.playVibe(30);
						}
						else if(gm.heroClassObj.heroObj.jump == '\u0001' && !gm.heroClassObj.getSecondJumpState()	&& gm.heroClassObj.getEnableOneMoreJump()) {
						
							// second jump in the air
							gm.heroClassObj.heroObj.attack = 0;
							gm.heroClassObj.heroObj.power = 1000 + (30 * gm.heroClassObj.CurrentJumpPower);
							gm.heroClassObj.heroObj.motion = ConstMotion.HERO_JUMP;
							gm.heroClassObj.heroObj.frame = 0.0f;
							
							gm.heroClassObj.setSecondJumpState(true);
							gm.heroClassObj.setEnableOneMoreJump(false);
							gm.missionMgr.setJumpCountInGame(gm.missionMgr.getJumpCountInGame() + 1);
							
							gm.effectMgr.playSound(ConstSound.HERO_SECOND_JUMP);
							gm.effectMgr.playVibe(30);
						}
					}
					else if(i == 3) {
						if(gm.heroClassObj.heroObj.jump > '\0') {
							if( gm.uiSetClassObj.getFlyEnergy() > 0f ) {
								gm.heroClassObj.setHeroFlying(true);
							}
							
						}
						
					}
					else if(i == 4) {
						if( 
							gm.effectMgr.availableMagicEffect() && 
							gm.heroClassObj.heroObj.attack == 0 && 
							gm.heroClassObj.heroObj.current == 0 &&
							gm.heroClassObj.getEquipMagicSkillId() != 0
						) 
						{
							float special_energy = gm.uiSetClassObj.getSpecialEnergy();
							if(special_energy > 0f) {
								float special_energy_left = special_energy - (15.0f + (2 * gm.heroClassObj.CurrentStatMagicPower));
								gm.uiSetClassObj.setSpecialEnergy((special_energy_left >= 0.0f ? special_energy_left : 0f));
								
								gm.heroClassObj.heroObj.current = 1;
								gm.magicObj.setHeroMagicBullet(gm.heroClassObj.heroObj.x, gm.heroClassObj.heroObj.y);
								
								
								gm.effectMgr.playVibe(30);
							}
						}
						
					}
				}
			
			else if(gm.uiSetClassObj.playButton[i] != null && gm.uiSetClassObj.playButton[i].frame == 0.0f) {
				if(i == 1) {
					gm.heroClassObj.heroObj.attack = 0;
				}
				if(i == 2) {
					if(!gm.heroClassObj.getSecondJumpState()) {
						gm.heroClassObj.setEnableOneMoreJump(true);
					}
				}
				if(i == 3) {
					gm.heroClassObj.setHeroFlying(false);
				}
			}
		}
	}
	
}
