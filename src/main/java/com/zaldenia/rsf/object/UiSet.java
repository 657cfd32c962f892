/*
 * Builds and draws the on-screen objects for each game screen: title, main menu, ready countdown,
 * play HUD, pause, game over, stage clear, upgrade shop, player setting, option and help. Each
 * make method fills slots in the shared public arrays. The matching draw method is called once per
 * frame, renders those same slots and advances small animations by changing fields such as energy,
 * angle, frame and x. Screens reuse overlapping array indices, so a draw method is only valid
 * after its own make method has run, and most draw loops read their slots without null checks. The
 * upgrade and player-setting screens also read and write saved stat and player-set data through
 * gm.gdMgr, and buySkillItem spends gold to raise a skill level. Many objects use energy as a
 * growing zoom scale that starts at 0.2 and rises each frame until it reaches 1.0.
 */
package com.zaldenia.rsf.object;

import android.content.Context;

import bradeto.engine.lib.ButtonObject;
import bradeto.engine.lib.ButtonType;
import bradeto.engine.lib.GameInfo;
import bradeto.engine.lib.GameObject;
import bradeto.engine.lib.Sprite;

import com.zaldenia.rsf.GameMain;
import com.zaldenia.rsf.constdata.ConstMotion;
import com.zaldenia.rsf.constdata.ConstPos;
import com.zaldenia.rsf.constdata.ConstPrice;
import com.zaldenia.rsf.constdata.ConstSound;
import com.zaldenia.rsf.constdata.ConstSprite;
import com.zaldenia.rsf.util.DM;

import javax.microedition.khronos.opengles.GL10;

/**
 * Holds no flag for the current screen: which slots are valid depends on the make method that ran
 * last. For example, btnObj[0..2] are title buttons after makeTitleUi but progress bars after
 * makePlayUi. GameMain, the Context and GameInfo are taken at construction and kept for the
 * object's lifetime.
 */
public class UiSet {
	private GameMain gm;
	private Context MainContext;
	private GameInfo gInfo;
	private GL10 mGL;
	
	/**
	 * Number sprite, assigned only in makeMainMenuUi. The upgrade and player-setting screens and
	 * drawMainMenuUi build or draw their level and price digits with it, so makeMainMenuUi has to
	 * run at least once before them, or those objects receive a null sprite.
	 */
	private Sprite TempNumSpr;
	
	//Game objects and buttons.
	public GameObject swipeNotiTxt = new GameObject();
	/**
	 * Slots 0 to 2 hold the main-menu, player-setting or option boxes. Slot 4 is the focus frame
	 * on the upgrade and player-setting screens, and its show flag also gates buying.
	 */
	public GameObject uiObj[] = new GameObject[5]; 
	/**
	 * Countdown digits for the ready screen; slot i is built with frame i+1, and drawReadyUi walks
	 * them from slot 2 down to 0.
	 */
	public GameObject numObj[] = new GameObject[5]; 
	/**
	 * Shared text slots: 0 to 8 are the play labels, 0 to 1 the title logos, 0 to 4 the upgrade
	 * labels and 0 to 2 the setting labels. Slots 18 and 19 hold the pause, game-over and
	 * stage-clear popups, kept high so they do not overwrite the play labels beneath them.
	 */
	public GameObject txtObj[] = new GameObject[20]; 
	/**
	 * The five play controls, built as plain GameObjects at fixed positions.
	 */
	public GameObject playButton[] = new GameObject[5];
	/**
	 * Skill icons laid over the upgrade grid (0 to 18) or the player-setting grid (0 to 12).
	 */
	public GameObject upgradeObj[] = new GameObject[30];
	/**
	 * Preview and info objects: slots 0 to 5 on the upgrade screen, where slot 5's frame holds the
	 * shown level, and slots 0 to 4 on player setting.
	 */
	public GameObject upgradeStat[] = new GameObject[10];
	/**
	 * Slots 0 to 2 are title buttons or play progress bars, 5 to 11 are main menu buttons, and 15
	 * to 18 are the close button, check boxes and help navigation on sub-screens.
	 */
	public ButtonObject btnObj[] = new ButtonObject[20]; 
	/**
	 * Skill grid buttons 0 to 18 on upgrade or 0 to 12 on player setting, plus slot 29 for the buy
	 * button, which keeps it clear of either grid.
	 */
	public ButtonObject upgradeBtnObj[] = new ButtonObject[30]; 
	
	//Ready state timer.
	public long countdownTimer;
	/**
	 * Index of the countdown digit being shown. It starts at 2 and drops by one each time
	 * countdownTimer passes; a value below 0 moves the game to state 4.
	 */
	public int countdownIdx;
	
	//UI effect. Zoom rate, object rotation.
	private static final float ZoomRate = 0.01f;
	/**
	 * Full turns the title logos have made; RotateTitleUi stops at 3.
	 */
	private int RotateCount = 0; 
	/**
	 * Frames of title zoom applied so far; ZoomInTitleUi stops at 70.
	 */
	private int ZoomCount = 0;
	
	//Etc
	//Skill ID which focused by normal mouse.
	private int focus_skill_id = -1;
	//Game result popup.
	public long UiSetPopupTimer = 0;
	public int PopupReason = 0;
	/**
	 * Price drawn on the upgrade screen, refreshed whenever a skill is previewed or successfully
	 * upgraded.
	 */
	private int price_for_upgrade;
	/**
	 * Deadline in milliseconds for the swipe notice in drawPlayUi; this class only reads it.
	 */
	public long swipeNotiTimer;
	
	//Levels of the equipped skills.
	private int Attack_Skill_Level = 0;
	/**
	 * Both levels are read from gm.gdMgr stat data when the setting screen opens or a skill is
	 * picked, and are drawn as numbers by drawPlayerSetting.
	 */
	private int Magic_Skill_Level = 0;
	
	/**
	 * mGL is copied from gm once here, so it must already be set on GameMain when UiSet is built.
	 */
	public UiSet(GameMain game_main,  Context ctx,  GameInfo game_info)
	{
		this.gm = game_main;
		this.MainContext = ctx;
		this.gInfo = game_info;
		mGL = gm.mGL;
	}
	
	/*********************************************************************************************
	 * Constructor for title Ui and button.
	 *********************************************************************************************/
	public void makeTitleUi()
	{
		// Builds the two title logos and three title buttons. The logos start at zoom 0.2 and are
		// spun and enlarged over later frames by RotateTitleUi and ZoomInTitleUi.
		DM.ix(this, "makeTitleUi()");
		//Logo Image
		Sprite tmpTxtSpr = gm.spriteMgr.getSprite(ConstSprite.SPR_ID_TXT);
		//Button Image
		Sprite tmpUiSpr = gm.spriteMgr.getSprite(ConstSprite.SPR_ID_UI);
		
		// Resetting both counters makes the spin and zoom replay each time the title is rebuilt.
		RotateCount = 0;//First rotate.
		ZoomCount = 0;//First zoom.
		
		for(int i = 0; i < 2; i++)
		{
			txtObj[i] = null;
			txtObj[i] = new GameObject();
			
			if(i == 0)
			{
				txtObj[i].SetObject(tmpTxtSpr, 0, 0.0f, ConstPos.RUN_TXT_X_POS, ConstPos.RUN_TXT_Y_POS, ConstMotion.TXT_TITLE_RUN, 0);
			}
			else if(i == 1)
			{
				txtObj[i].SetObject(tmpTxtSpr, 0, 0.0f, ConstPos.SF_TXT_X_POS, ConstPos.SF_TXT_Y_POS, ConstMotion.TXT_TITLE_SF, 0);
			}
			//Set variable for common object.
			txtObj[i].scroll = false;
			// Both logos start small; ZoomInTitleUi then calls Zoom with ZoomRate on each of the
			// next 70 frames.
			txtObj[i].SetZoom(gInfo, 0.2f, 0.2f);
		}
		
		// These are the same slots that makePlayUi later turns into progress bars, so these
		// buttons only live while the title is up.
		for(int i = 0; i < 3; i++)
		{
			btnObj[i] = null;
			btnObj[i] = new ButtonObject();
			if(i == 0)
			{
				btnObj[i].SetButton(tmpUiSpr, ButtonType.TYPE_ONE_CLICK, 0, ConstPos.START_BTN_X_POS, ConstPos.START_BTN_Y_POS, ConstMotion.UI_BTN_START);
			}
			else if(i == 1)
			{
				btnObj[i].SetButton(tmpUiSpr, ButtonType.TYPE_ONE_CLICK, 0, ConstPos.EXIT_BTN_X_POS, ConstPos.EXIT_BTN_Y_POS, ConstMotion.UI_BTN_EXIT);
			}
			else if(i == 2)
			{
				// The privacy-policy entry uses the text sprite rather than the UI sprite, sits at
				// a fixed y of 400 and is scaled to 0.7.
				btnObj[i].SetButton(tmpTxtSpr, ButtonType.TYPE_ONE_CLICK, 0, ConstPos.SCREEN_X_CENTER, 400.0f, ConstMotion.TXT_PRIVACY_POLICY);
				btnObj[i].SetZoom(gInfo, 0.7f, 0.7f);
			}
		}
	}
	
	/*********************************************************************************************
	 * Constructor for main menu Ui and button.
	 *********************************************************************************************/
	public void makeMainMenuUi()
	{
		//Main menu Image
		Sprite tmpUiSpr = gm.spriteMgr.getSprite(ConstSprite.SPR_ID_UI);
		// Builds the main menu: an equalizer, a running hero, the level label and seven buttons in
		// btnObj 5 to 11. It also stores TempNumSpr, which later screens depend on.
		Sprite tmpHeroSpr = gm.spriteMgr.getSprite(ConstSprite.SPR_ID_HERO);
		//For number
		TempNumSpr = gm.spriteMgr.getSprite(ConstSprite.SPR_ID_NUM);
		
		for(int i = 0; i < 3; i++)
		{
			uiObj[i] = null;
			uiObj[i] = new GameObject();
			if(i == 0)
			{
				uiObj[i].SetObject(tmpUiSpr, 0, 0.0f, ConstPos.EQUALIZER_X, ConstPos.EQUALIZER_Y, ConstMotion.UI_EQUALIZER, 0);
				uiObj[i].SetZoom(gInfo, 0.90f, 0.8f);
			}
			else if(i == 1)
			{
				// The hero preview sits at a fixed point and is enlarged 1.5 times; drawMainMenuUi
				// advances its frames.
				uiObj[i].SetObject(tmpHeroSpr, 0, 0.0f, 360.0f, 225.0f, ConstMotion.HERO_RUN, 0);
				uiObj[i].SetZoom(gInfo, 1.5f, 1.5f);
			}
			else if(i == 2) //For player level number.
			{
				// Only the label image; drawMainMenuUi draws the level digits themselves at (435,
				// 68).
				uiObj[i].SetObject(TempNumSpr, 0, 0.0f, ConstPos.MAIN_MENU_LV_TXT_X, ConstPos.MAIN_MENU_LV_TXT_Y, ConstMotion.NUM_LV_TXT2, 0);
			}
		}
		
		// Slots 5 to 11 do not overlap the title range (0 to 2) or the sub-screen range (15 to
		// 18), so they stay intact while a sub-screen is built and closed over the menu.
		for(int i = 5; i < 12; i++)
		{
			btnObj[i] = null;
			btnObj[i] = new ButtonObject();
			if(i == 5)
			{
				btnObj[i].SetButton(tmpUiSpr, ButtonType.TYPE_ONE_CLICK, 0, ConstPos.GOTO_STAGE_BUTTON_X, ConstPos.GOTO_STAGE_BUTTON_Y, ConstMotion.UI_BTN_STAGESTART);
			}
			else if(i == 6)
			{
				btnObj[i].SetButton(tmpUiSpr, ButtonType.TYPE_ONE_CLICK, 0, ConstPos.UPGRADE_BUTTON_X, ConstPos.UPGRADE_BUTTON_Y, ConstMotion.UI_BTN_UPGRADE);
				btnObj[i].SetZoom(gInfo, 0.78f, 0.78f);
			}
			else if(i == 7)
			{
				btnObj[i].SetButton(tmpUiSpr, ButtonType.TYPE_ONE_CLICK, 0, ConstPos.SETTING_BUTTON_X, ConstPos.SETTING_BUTTON_Y, ConstMotion.UI_BTN_SETTING);
				btnObj[i].SetZoom(gInfo, 0.78f, 0.78f);
			}
			else if(i == 8)
			{
				btnObj[i].SetButton(tmpUiSpr, ButtonType.TYPE_ONE_CLICK, 0, ConstPos.OPTION_BUTTON_X, ConstPos.OPTION_BUTTON_Y, ConstMotion.UI_BTN_OPTION);
				btnObj[i].SetZoom(gInfo, 0.85f, 0.85f);
			}
			else if(i == 9)
			{
				btnObj[i].SetButton(tmpUiSpr, ButtonType.TYPE_ONE_CLICK, 0, ConstPos.RANKING_BUTTON_X, ConstPos.RANKING_BUTTON_Y, ConstMotion.UI_BTN_RANKING);
				btnObj[i].SetZoom(gInfo, 0.85f, 0.85f);
			}
			else if(i == 10)
			{
				btnObj[i].SetButton(tmpUiSpr, ButtonType.TYPE_ONE_CLICK, 0, ConstPos.OBJECTIVE_BUTTON_X, ConstPos.OBJECTIVE_BUTTON_Y, ConstMotion.UI_BTN_INFO);
				btnObj[i].SetZoom(gInfo, 0.85f, 0.85f);
			}
			else if(i == 11) //Back
			{
				// The back button sits at a fixed position and is scaled 1.2.
				btnObj[i].SetButton(tmpUiSpr, ButtonType.TYPE_ONE_CLICK, 0, 810.0f, 40.0f, ConstMotion.UI_BTN_CLOSE);
				btnObj[i].SetZoom(gInfo, 1.2f, 1.2f);
			}
		}	
	}
	
	/*********************************************************************************************
	 * Ready state for start game.
	 *********************************************************************************************/
	public void makeReadyUi()
	{
		//For number
		Sprite tmpNumSpr = gm.spriteMgr.getSprite(ConstSprite.SPR_ID_NUM);

		// Each digit object takes frame i+1, so slot 0 gets 1 and slot 2 gets 3. All three share
		// the screen centre, and only the one at countdownIdx is drawn.
		for(int i = 0; i < 3; i++)
		{
			numObj[i] = null;
			numObj[i] = new GameObject();
			if(i == 0)
			{
				numObj[i].SetObject(tmpNumSpr, 0, 0.0f, ConstPos.SCREEN_X_CENTER, ConstPos.SCREEN_Y_CENTER, ConstMotion.NUM_BIG, 1);
			}
			else if(i == 1)
			{
				numObj[i].SetObject(tmpNumSpr, 0, 0.0f, ConstPos.SCREEN_X_CENTER, ConstPos.SCREEN_Y_CENTER, ConstMotion.NUM_BIG, 2);
			}
			else if(i == 2)
			{
				numObj[i].SetObject(tmpNumSpr, 0, 0.0f, ConstPos.SCREEN_X_CENTER, ConstPos.SCREEN_Y_CENTER, ConstMotion.NUM_BIG, 3);
			}
			// Digits start at 1.5, and drawReadyUi grows the current one by 0.1 per frame.
			numObj[i].SetZoom(gInfo, 1.5f, 1.5f);
			numObj[i].scroll = false;//Cannot scroll!
		}
		// The first digit stays for 1500 ms, and drawReadyUi gives each later one 1200 ms. Trace:
		// slot 2 shows for 1500 ms, then slots 1 and 0 for 1200 ms each. The next draw, with
		// countdownIdx at -1, changes state, about 3.9 seconds in all.
		countdownTimer = System.currentTimeMillis() + 1500;
		countdownIdx = 2;
	}
	
	/*********************************************************************************************
	 * Ui for play state.
	 *********************************************************************************************/
	public void makePlayUi()
	{
		// Builds the play HUD: the swipe notice, five controls, nine labels and three progress
		// bars.
		DM.ix(this, "makePlayUi()");
		
		// Slot names for the bars in btnObj; getHeroEnergy, getFlyEnergy and getSpecialEnergy read
		// the same indices 0, 1 and 2.
		final int UiSetPlayHealth = 0;
		final int UiSetPlayFlybar = 1;
		final int UiSetPlaySpecialbar = 2;
		
		//UI Img
		Sprite tmpUiSpr = gm.spriteMgr.getSprite(ConstSprite.SPR_ID_UI);
		//Texture Img
		Sprite tmpTxtSpr = gm.spriteMgr.getSprite(ConstSprite.SPR_ID_TXT);
		
		// A new object is made each time, so the notice animation restarts from its first frame.
		swipeNotiTxt = new GameObject();
		swipeNotiTxt.SetObject(tmpTxtSpr, 0, 0.0f, ConstPos.SCREEN_X_CENTER, 190f, ConstMotion.TXT_USE_SWIPE, 0);
		swipeNotiTxt.scroll = false;
		
		for(int i = 0; i < 5; i++)
		{
			playButton[i] = null;
			playButton[i] = new GameObject();
			if(i == 0)
			{
				playButton[i].SetObject(tmpUiSpr, 0, 0.0f, 45.0f, 320.0f, ConstMotion.UI_BTN_TYPE_SPECIAL, 0);
			}
			else if(i == 1)
			{
				playButton[i].SetObject(tmpUiSpr, 0, 0.0f, 130.0f, 410.0f, ConstMotion.UI_BTN_TYPE_ATTACK, 0);
			}
			else if(i == 2)
			{
				playButton[i].SetObject(tmpUiSpr, 0, 0.0f, 695.0f, 395.0f, ConstMotion.UI_BTN_TYPE_JUMP, 0);
			}
			else if(i == 3)
			{
				playButton[i].SetObject(tmpUiSpr, 0, 0.0f, 800.0f, 280.0f, ConstMotion.UI_BTN_TYPE_FLY, 0);
			}
			else if(i == 4)
			{
				playButton[i].SetObject(tmpUiSpr, 0, 0.0f, 140.0f, 290.0f, ConstMotion.UI_BTN_TYPE_MAGIC, 0);
			}
			playButton[i].scroll = false;
		}
		
		// The labels keep a fixed screen position because scroll is cleared. drawPlayUi draws all
		// nine with no null check, so each one must be built.
		for(int i = 0; i < 9; i++)
		{
			txtObj[i] = null;
			txtObj[i] = new GameObject();
			if(i == 0)
			{
				txtObj[i].SetObject(tmpTxtSpr, 0, 0.0f, ConstPos.STAGE_TXT_X, ConstPos.STAGE_TXT_Y, ConstMotion.TXT_STAGE2, 0);
				txtObj[i].scroll = false;
			}
			else if(i == 1)
			{
				txtObj[i].SetObject(tmpTxtSpr, 0, 0.0f, ConstPos.SCORE_TXT_X, ConstPos.SCORE_TXT_Y, ConstMotion.TXT_SCORE2, 0);
				txtObj[i].scroll = false;
			}
			else if(i == 2)
			{
				txtObj[i].SetObject(tmpTxtSpr, 0, 0.0f, ConstPos.ENERGY_TXT_X, ConstPos.ENERGY_TXT_Y, ConstMotion.TXT_ENERGY, 0);
				txtObj[i].scroll = false;
			}
			else if(i == 3)
			{
				txtObj[i].SetObject(tmpTxtSpr, 0, 0.0f, ConstPos.FLY_TXT_X, ConstPos.FLY_TXT_Y, ConstMotion.TXT_FLY, 0);
				txtObj[i].scroll = false;
			}
			else if(i == 4)
			{
				txtObj[i].SetObject(tmpTxtSpr, 0, 0.0f, ConstPos.POWER_TXT_X, ConstPos.POWER_TXT_Y, ConstMotion.TXT_POWER, 0);
				txtObj[i].scroll = false;
			}
			else if(i == 5)
			{
				txtObj[i].SetObject(tmpTxtSpr, 0, 0.0f, ConstPos.GOLD_TXT_X, ConstPos.GOLD_TXT_Y, ConstMotion.TXT_GOLD, 0);
				txtObj[i].scroll = false;
			}
			else if(i == 6)
			{
				txtObj[i].SetObject(tmpTxtSpr, 0, 0.0f, ConstPos.DISTANCE_TXT_X, ConstPos.DISTANCE_TXT_Y, ConstMotion.TXT_DISTANCE, 0);
				txtObj[i].scroll = false;
			}
			else if(i == 7)
			{
				txtObj[i].SetObject(tmpTxtSpr, 0, 0.0f, ConstPos.KILL_TXT_X, ConstPos.KILL_TXT_Y, ConstMotion.TXT_KILL, 0);
				txtObj[i].scroll = false;
			}
			else if(i == 8)
			{
				txtObj[i].SetObject(tmpTxtSpr, 0, 0.0f, ConstPos.ITEM_TXT_X, ConstPos.ITEM_TXT_Y, ConstMotion.TXT_ITEM, 0);
				txtObj[i].scroll = false;
			}
		}
		
		// Overwrites the title buttons held in the same slots.
		for(int i = 0; i < 3; i++)
		{
			btnObj[i] = null;
			btnObj[i] = new ButtonObject();
			if(i == UiSetPlayHealth)
			{
				DM.e("Create Hero Energy progress bar");
				btnObj[i].SetButton(tmpUiSpr, ButtonType.TYPE_PROGRESS, 0, ConstPos.ENERGY_PROGRESS_X, ConstPos.ENERGY_PROGRESS_Y, ConstMotion.UI_PROGRESS_RED);
			}
			else if(i == UiSetPlayFlybar)
			{
				btnObj[i].SetButton(tmpUiSpr, ButtonType.TYPE_PROGRESS, 0, ConstPos.FLY_PROGRESS_X, ConstPos.FLY_PROGRESS_Y, ConstMotion.UI_PROGRESS_BLUE);
			}
			else if(i == UiSetPlaySpecialbar)
			{
				btnObj[i].SetButton(tmpUiSpr, ButtonType.TYPE_PROGRESS, 0, ConstPos.POWER_PROGRESS_X, ConstPos.POWER_PROGRESS_Y, ConstMotion.UI_PROGRESS_BLUE);
			}
			btnObj[i].scroll = false;
			// A value of 100 is full. setHeroEnergy caps the hero bar there, while the fly and
			// special bars have no cap.
			btnObj[i].energy = 100f;//max.
		}	
	}
	
	/*********************************************************************************************
	 * Ui for pause state.
	 *********************************************************************************************/
	public void makePauseUi()
	{
		// Builds the pause popup and its prompt in txtObj 19 and 18, leaving the play labels in 0
		// to 8 untouched.
		DM.i("makePauseUi");
		final int UiSetPausePopup = 19;
		final int UiSetPauseTxt = 18;
		//Logo Image
		Sprite tmpTxtSpr = gm.spriteMgr.getSprite(ConstSprite.SPR_ID_TXT);
		
		// Runs twice, for slot 19 then slot 18; the range must match drawPauseUi and
		// releasePauseUi.
		for(int i = UiSetPausePopup; i >= UiSetPauseTxt; i--)
		{
			txtObj[i] = null;
			txtObj[i] = new GameObject();
			
			if(i == UiSetPausePopup)
			{
				//Popup
				txtObj[i].SetObject(tmpTxtSpr, 0, 0.0f, ConstPos.SCREEN_X_CENTER, ConstPos.PAUSE_TXT_Y, ConstMotion.TXT_PAUSE, 0);
				txtObj[i].scroll = false;
			}
			else if(i == UiSetPauseTxt)
			{
				//Text
				txtObj[i].SetObject(tmpTxtSpr, 0, 0.0f, ConstPos.SCREEN_X_CENTER, ConstPos.PAUSE_TOUCH_TXT_Y, ConstMotion.TXT_TOUCHTOCONTINUE, 0);
				txtObj[i].scroll = false;
			}
		}
	}
	
	/**
	 * Clears the two pause slots. drawPauseUi reads them without a null check, so it must not run
	 * again until makePauseUi has rebuilt them.
	 */
	public void releasePauseUi()
	{
		final int UiSetPausePopup = 19;
		final int UiSetPauseTxt = 18;
		
		for(int i = UiSetPausePopup; i >= UiSetPauseTxt; i--)
		{
			txtObj[i] = null;
		}
	}
	
	/*********************************************************************************************
	 * Ui for gameover state.
	 *********************************************************************************************/
	public void makeGameOverUi()
	{
		// Builds the game-over popup and its prompt in txtObj 19 and 18, both starting at zoom
		// 0.2.
		DM.i("makePauseUi");
		final int UiSetGameoverPopup = 19;
		final int UiSetGameoverTxt = 18;
		//Logo Image
		Sprite tmpTxtSpr = gm.spriteMgr.getSprite(ConstSprite.SPR_ID_TXT);
		
		for(int i = UiSetGameoverPopup; i >= UiSetGameoverTxt; i--)
		{
			txtObj[i] = null;
			txtObj[i] = new GameObject();
			
			if(i == UiSetGameoverPopup)
			{
				//Popup
				txtObj[i].SetObject(tmpTxtSpr, 0, 0.0f, ConstPos.SCREEN_X_CENTER, ConstPos.GAMEOVER_TXT_Y, ConstMotion.TXT_GAMEOVER, 0);
				txtObj[i].SetZoom(gInfo, 0.2f, 0.2f);
				// energy holds the current scale. drawGameOverUi adds 0.02 per frame until it
				// reaches 1.0, about 40 frames from 0.2.
				txtObj[i].energy = 0.2f;
				txtObj[i].scroll = false;
			}
			else if(i == UiSetGameoverTxt)
			{
				//Text
				txtObj[i].SetObject(tmpTxtSpr, 0, 0.0f, ConstPos.SCREEN_X_CENTER, 250.0f, ConstMotion.TXT_TOUCHTOCONTINUE, 0);
				txtObj[i].SetZoom(gInfo, 0.2f, 0.2f);
				txtObj[i].energy = 0.2f;
				txtObj[i].scroll = false;
			}
		}
	}
	
	/*********************************************************************************************
	 * Ui for stageclear state.
	 *********************************************************************************************/
	public void makeStageClearUi()
	{
		// Same layout and grow-in as makeGameOverUi, but with the stage-clear popup image;
		// drawStageClearUi scales the pair up.
		DM.i("makePauseUi");
		final int UiSetStageclearPopup = 19;
		final int UiSetStageclearTxt = 18;
		//Logo Image
		Sprite tmpTxtSpr = gm.spriteMgr.getSprite(ConstSprite.SPR_ID_TXT);
		
		for(int i = UiSetStageclearPopup; i >= UiSetStageclearTxt; i--)
		{
			txtObj[i] = null;
			txtObj[i] = new GameObject();
			
			if(i == UiSetStageclearPopup)
			{
				//Popup
				txtObj[i].SetObject(tmpTxtSpr, 0, 0.0f, ConstPos.SCREEN_X_CENTER, ConstPos.STAGECLEAR_TXT_Y, ConstMotion.TXT_STAGECLEAR, 0);
				txtObj[i].SetZoom(gInfo, 0.2f, 0.2f);
				txtObj[i].energy = 0.2f;
				txtObj[i].scroll = false;
			}
			else if(i == UiSetStageclearTxt)
			{
				//Text
				txtObj[i].SetObject(tmpTxtSpr, 0, 0.0f, ConstPos.SCREEN_X_CENTER, 250.0f, ConstMotion.TXT_TOUCHTOCONTINUE, 0);
				txtObj[i].SetZoom(gInfo, 0.2f, 0.2f);
				txtObj[i].energy = 0.2f;
				txtObj[i].scroll = false;
			}
		}
	}
	
	/*********************************************************************************************
	 * Ui for Upgrade menu state (upgrade state).
	 *********************************************************************************************/
	public void makeUpgradeMenuUi()
	{
		// Builds the upgrade shop: the sub background, skill preview panel, buy button, title and
		// gold labels, result popup, close button, and a 19-button skill grid with icons. Nearly
		// every piece starts at zoom 0.2 with energy 0.2 and grows in drawUpgradeMenuUi.
		DM.f("makeUpgradeMenuUi()");
		
		//UI, Skill Img
		Sprite tmpUiSpr = gm.spriteMgr.getSprite(ConstSprite.SPR_ID_UI);
		Sprite tmpTxtSpr = gm.spriteMgr.getSprite(ConstSprite.SPR_ID_TXT);
		Sprite tmpItemSpr = gm.spriteMgr.getSprite(ConstSprite.SPR_ID_ITEM);
		Sprite tmpHeroSpr = gm.spriteMgr.getSprite(ConstSprite.SPR_ID_HERO);
		
		gm.bgMgr.makeSubBg();
		
		// Preview panel objects. Slots 1, 2, 4 and 5 are placeholders that ChangeUpgradeStatObject
		// refills when a skill is previewed.
		for(int i = 0; i < 6; i++)
		{
			upgradeStat[i] = null;
			upgradeStat[i] = new GameObject();
			if(i == 0)//Title popup
			{
				// The panel background grows by 0.05 per frame from 0.2, reaching full size in
				// about 16 frames.
				upgradeStat[i].SetObject(tmpUiSpr, 0, 0.0f, ConstPos.UPGRADE_STATBG_X, ConstPos.UPGRADE_STATBG_Y, ConstMotion.UI_UPGRADE_STATBG, 10);
				upgradeStat[i].SetZoom(gInfo, 0.2f, 0.2f);
				upgradeStat[i].energy = 0.2f;
			}
			else if(i == 1)//Skill image
			{
				upgradeStat[i].SetObject(tmpHeroSpr, 0, 0.0f, ConstPos.UPGRADE_SKILL_X, ConstPos.UPGRADE_SKILL_Y, ConstMotion.HERO_JUMP, 10);
				upgradeStat[i].SetZoom(gInfo, 1.5f, 1.5f);
			}
			else if(i == 2)//name text
			{
				upgradeStat[i].SetObject(tmpTxtSpr, 0, 0.0f, ConstPos.UPGRADE_SKILL_TXT_X, ConstPos.UPGRADE_SKILL_TXT_Y, ConstMotion.TXT_UPGRADE_BACK_SPIN_KICK, 0);
			}
			else if(i == 3)
			{
				upgradeStat[i].SetObject(tmpItemSpr, 0, 0.0f, ConstPos.UPGRADE_GOLD_ICON_X, ConstPos.UPGRADE_GOLD_ICON_Y, ConstMotion.ITEM_GOLD, 0);
			}
			else if(i == 4)//Extra description text
			{
				upgradeStat[i].SetObject(tmpTxtSpr, 0, 0.0f, 200.0f, 320.0f, ConstMotion.TXT_UPGRADE_MAGIC_LIGHT, 0);
				upgradeStat[i].SetZoom(gInfo, 1.2f, 1.2f);
			}
			else if(i == 5)//Popup for show number.
			{
				// Level display; its frame field doubles as the numeric level that
				// drawUpgradeMenuUi prints at (150, 105).
				upgradeStat[i].SetObject(tmpUiSpr, 0, 0.0f, ConstPos.UPGRADE_GUAGE_X, ConstPos.UPGRADE_GUAGE_Y, ConstMotion.UI_UPGRADE_GUAGE, 0);
				upgradeStat[i].SetZoom(gInfo, 1.0f, 0.7f);
			}
		}
		//Button for buying the skill item.
		upgradeBtnObj[29] = null;
		upgradeBtnObj[29] = new ButtonObject(); 
		upgradeBtnObj[29].SetButton(tmpUiSpr, ButtonType.TYPE_ONE_CLICK, 0, ConstPos.UPGRADE_BUY_BTN_X, ConstPos.UPGRADE_BUY_BTN_Y, ConstMotion.UI_UPGRADE_BTN_BUY);
		upgradeBtnObj[29].energy = 0.2f;

		for(int i = 0; i < 5; i++)
		{
			txtObj[i] = null;
			txtObj[i] = new GameObject();
			if(i == 0)//Upgrade text
			{
				// The title starts off screen at x -100 and slides right 10 per frame until it
				// reaches UPGRADE_TITLE_X.
				txtObj[i].SetObject(tmpTxtSpr, 0, 0.0f, -100.0f, ConstPos.UPGRADE_TITLE_Y, ConstMotion.TXT_UPGRADE, 0);
			}
			else if(i == 1)
			{
				// Gold label; the gold amount is drawn at (430, 35) once the grid has grown in.
				txtObj[i].SetObject(tmpTxtSpr, 0, 0.0f, 385.0f, 35.0f, ConstMotion.TXT_GOLD, 0);
				txtObj[i].SetZoom(gInfo, 0.2f, 0.2f);
				txtObj[i].energy = 0.2f;
			}
			else if(i == 2)//Level text
			{
				// Uses TempNumSpr, so the main menu must have been built first.
				txtObj[i].SetObject(TempNumSpr, 0, 0.0f, ConstPos.UPGRADE_LEVEL_TXT_X, ConstPos.UPGRADE_LEVEL_TXT_Y, ConstMotion.NUM_LV_TXT1, 0);
				txtObj[i].SetZoom(gInfo, 0.2f, 0.2f);
				txtObj[i].energy = 0.2f;
			}
			else if(i == 3)//Result popup
			{
				// The result popup and its text stay hidden until UiSetPopupTimer is in the
				// future; makeUpgradePopupUi swaps the text image.
				txtObj[i].SetObject(tmpTxtSpr, 0, 0.0f, ConstPos.SCREEN_X_CENTER, ConstPos.SCREEN_Y_CENTER, ConstMotion.TXT_POPUP_BG, 0);
				txtObj[i].SetZoom(gInfo, 0.2f, 0.2f);
				txtObj[i].energy = 0.2f;
			}
			else if(i == 4)//Result text
			{
				txtObj[i].SetObject(tmpTxtSpr, 0, 0.0f, ConstPos.SCREEN_X_CENTER, ConstPos.SCREEN_Y_CENTER, ConstMotion.TXT_POPUP_AVILITYMAX, 0);
				txtObj[i].SetZoom(gInfo, 0.2f, 0.2f);
				txtObj[i].energy = 0.2f;
			}
		}
		
		// A single pass for the close button in slot 15, which the other sub-screens share.
		for(int i = 15; i < 16; i++)
		{
			btnObj[i] = null;
			btnObj[i] = new ButtonObject();
			if(i == 15) 
			{
				btnObj[i].SetButton(tmpUiSpr, ButtonType.TYPE_ONE_CLICK, 0, ConstPos.SUB_CLOSE_BTN_X, ConstPos.SUB_CLOSE_BTN_Y, ConstMotion.UI_BTN_CLOSE);
				btnObj[i].SetZoom(gInfo, 1.2f, 1.2f);
			}
		}
		// A grid of 19 buttons, five per row, 88 px apart. Example: i = 12 gives column 12 % 5 = 2
		// and row 12 / 5 = 2, so offsets are (176, 176). Index bands pick the button image: 0 to 4
		// physical, 5 to 9 other attacks, 10 to 18 magic.
		for(int i = 0; i < 19; i++)
		{
			int x_offset = (i%5)*88;			
			int y_offset = (i/5)*88;
			
			upgradeBtnObj[i] = null;
			upgradeBtnObj[i] = new ButtonObject();
			// Icons are reset here as well; MakeImageForUpgradeButton below refills them.
			upgradeObj[i] = null;
			upgradeObj[i] = new GameObject();
			if(i >= 0 && i <= 4)
			{
				upgradeBtnObj[i].SetButton(tmpUiSpr, ButtonType.TYPE_ONE_CLICK, 0, ConstPos.UPGRADE_BTN_START_X + x_offset, ConstPos.UPGRADE_BTN_START_Y + y_offset, ConstMotion.UI_BTN_UPGRADE_PHYSICAL);
				upgradeBtnObj[i].SetZoom(gInfo, 0.2f, 0.2f);
				upgradeBtnObj[i].energy = 0.2f;
			}
			else if(i >= 5 && i <= 9)
			{
				upgradeBtnObj[i].SetButton(tmpUiSpr, ButtonType.TYPE_ONE_CLICK, 0, ConstPos.UPGRADE_BTN_START_X + x_offset, ConstPos.UPGRADE_BTN_START_Y + y_offset, ConstMotion.UI_BTN_UPGRADE_ETC);
				upgradeBtnObj[i].SetZoom(gInfo, 0.2f, 0.2f);
				upgradeBtnObj[i].energy = 0.2f;
			}
			else if(i >= 10 && i <= 18)
			{
				upgradeBtnObj[i].SetButton(tmpUiSpr, ButtonType.TYPE_ONE_CLICK, 0, ConstPos.UPGRADE_BTN_START_X + x_offset, ConstPos.UPGRADE_BTN_START_Y + y_offset, ConstMotion.UI_BTN_UPGRADE_MAGIC);
				upgradeBtnObj[i].SetZoom(gInfo, 0.2f, 0.2f);
				upgradeBtnObj[i].energy = 0.2f;
			}
		}
		
		uiObj[4] = null;
		uiObj[4] = new GameObject();
		// The focus frame starts on button 0 but hidden, and buySkillItem refuses to buy while it
		// is hidden.
		uiObj[4].SetObject(tmpUiSpr, 0, 0.0f, upgradeBtnObj[0].x, upgradeBtnObj[0].y, ConstMotion.UI_UPGRADE_FOCUS, 0);
		uiObj[4].show = false;

		// 19 icons, 5 per row: the same layout as the buttons, so each icon lands on its button.
		MakeImageForUpgradeButton(19, 5);
	}
	
	/*********************************************************************************************
	 * Ui for Player setting state.
	 *********************************************************************************************/
	public void makePlayerSettingUi()
	{
		//UI, Skill Img
		Sprite tmpUiSpr = gm.spriteMgr.getSprite(ConstSprite.SPR_ID_UI);
		// Builds the player-setting screen from the equipped skills: their ids pick the preview
		// motions, and their stat levels are shown as numbers. Attack buttons 0 to 4 stand for
		// stat ids 5 to 9 and magic buttons 5 to 12 for stat ids 10 to 17. Skills at level 0 get
		// the unused image.
		Sprite tmpPsetSpr = gm.spriteMgr.getSprite(ConstSprite.SPR_ID_PSET);
		Sprite tmpTxtSpr = gm.spriteMgr.getSprite(ConstSprite.SPR_ID_TXT);
		Sprite tmpHeroSpr = gm.spriteMgr.getSprite(ConstSprite.SPR_ID_HERO);
		Sprite tmpEffectSpr = gm.spriteMgr.getSprite(ConstSprite.SPR_ID_EFFECT);
		int _attack_skill = gm.heroClassObj.getEquipAttackSkillId();
		int _magic_skill = gm.heroClassObj.getEquipMagicSkillId();
		DM.i("makePlayerSettingUi() / _attack_skill:" + _attack_skill + " / magic_skill:" + _magic_skill);
		// Ids outside the known ranges fall back to the idle pose or the yellow magic motion.
		int _attack_skill_motion = GetAttackSkillMotion(_attack_skill);
		int _magic_skill_motion = GetMagicSkillMotion(_magic_skill);
		//For show current selected skill.
		Attack_Skill_Level = gm.gdMgr.getStatDataIndexValue(_attack_skill);
		Magic_Skill_Level = gm.gdMgr.getStatDataIndexValue(_magic_skill);
		DM.i("Attack_Skill_Level:" + Attack_Skill_Level + " / Magic_Skill_Level:" + Magic_Skill_Level);
		
		gm.bgMgr.makeSubBg();
		
		// Close button in slot 15, as on the other sub-screens.
		for(int i = 15; i < 16; i++)
		{
			btnObj[i] = null;
			btnObj[i] = new ButtonObject();
			if(i == 15) 
			{
				btnObj[i].SetButton(tmpUiSpr, ButtonType.TYPE_ONE_CLICK, 0, ConstPos.SUB_CLOSE_BTN_X, ConstPos.SUB_CLOSE_BTN_Y, ConstMotion.UI_BTN_CLOSE);
				btnObj[i].SetZoom(gInfo, 1.2f, 1.2f);
			}
		}

		// The three boxes start at zoom 0.2 and grow in drawPlayerSetting.
		for(int i = 0; i < 3; i++)
		{
			uiObj[i] = null;
			uiObj[i] = new GameObject();
			if(i == 0)
			{
				uiObj[i].SetObject(tmpPsetSpr, 0, 0.0f, ConstPos.PLAYER_SET_ATTACK_SKILL_X, ConstPos.PLAYER_SET_ATTACK_SKILL_Y, ConstMotion.PSET_ATTACK_SKILL_BOX, 0);
				uiObj[i].SetZoom(gInfo, 0.2f, 0.2f);
				uiObj[i].energy = 0.2f;
			}
			else if(i == 1)
			{
				uiObj[i].SetObject(tmpPsetSpr, 0, 0.0f, ConstPos.PLAYER_SET_MAGIC_SKILL_X, ConstPos.PLAYER_SET_MAGIC_SKILL_Y, ConstMotion.PSET_MAGIC_SKILL_BOX, 0);
				uiObj[i].SetZoom(gInfo, 0.2f, 0.2f);
				uiObj[i].energy = 0.2f;
			}
			else if(i == 2)
			{
				uiObj[i].SetObject(tmpPsetSpr, 0, 0.0f, ConstPos.PLAYER_SETTING_X, ConstPos.PLAYER_SETTING_Y, ConstMotion.PSET_PLAYER_SETTING_BOX, 0);
				uiObj[i].SetZoom(gInfo, 0.2f, 0.2f);
				uiObj[i].energy = 0.2f;
			}
		}
		
		// The title starts at x 900 and slides left to SETTING_TITLE_X. The two level labels use
		// TempNumSpr and appear once the grid has finished growing.
		for(int i = 0; i < 3; i++)
		{
			txtObj[i] = null;
			txtObj[i] = new GameObject();
			if(i == 0) //Main title
			{
				txtObj[i].SetObject(tmpTxtSpr, 0, 0.0f, 900.0f, ConstPos.SETTING_TITLE_Y, ConstMotion.TXT_SETTING, 0);
			}
			else if(i == 1)
			{
				txtObj[i].SetObject(TempNumSpr, 0, 0.0f, ConstPos.PLAYER_SET_ATTACK_LEVEL_TXT_X, ConstPos.PLAYER_SET_ATTACK_LEVEL_TXT_Y, ConstMotion.NUM_LV_TXT1, 0);
			}
			else if(i == 2)
			{
				txtObj[i].SetObject(TempNumSpr, 0, 0.0f, ConstPos.PLAYER_SET_MAGIC_LEVEL_TXT_X, ConstPos.PLAYER_SET_MAGIC_LEVEL_TXT_Y, ConstMotion.NUM_LV_TXT1, 0);
			}
		}
		
		for(int i = 0; i < 5; i++)
		{
			upgradeStat[i] = null;
			upgradeStat[i] = new GameObject();
			if(i == 0)
			{
				upgradeStat[i].SetObject(tmpHeroSpr, 0, 0.0f, ConstPos.PLAYER_SET_STAT_HERO_X, ConstPos.PLAYER_SET_STAT_HERO_Y, ConstMotion.HERO_IDLE, 0);
				upgradeStat[i].SetZoom(gInfo, 1.5f, 1.5f);
			}
			else if(i == 1)
			{
				upgradeStat[i].SetObject(tmpUiSpr, 0, 0.0f, ConstPos.PLAYER_SET_STAT_ATTACK_X, ConstPos.PLAYER_SET_STAT_ATTACK_Y, ConstMotion.UI_BTN_UPGRADE_ETC, 0);
				upgradeStat[i].SetZoom(gInfo, 1.2f, 1.2f);
			}
			else if(i == 2)
			{
				upgradeStat[i].SetObject(tmpUiSpr, 0, 0.0f, ConstPos.PLAYER_SET_STAT_MAGIC_X, ConstPos.PLAYER_SET_STAT_MAGIC_Y, ConstMotion.UI_BTN_UPGRADE_MAGIC, 0);
				upgradeStat[i].SetZoom(gInfo, 1.2f, 1.2f);
			}
			else if(i == 3) //Equipped attack skill image
			{
				// Offsets (5, 30) place the equipped attack pose inside the attack slot;
				// ChangePlayerSettingStatObject starts from the same base.
				float x_adj = 5.0f;
				float y_adj = 30.0f;
				upgradeStat[i].SetObject(tmpHeroSpr, 0, 0.0f, ConstPos.PLAYER_SET_STAT_ATTACK_X + x_adj, ConstPos.PLAYER_SET_STAT_ATTACK_Y + y_adj, _attack_skill_motion, 0);
				upgradeStat[i].SetZoom(gInfo, 0.92f, 0.92f);
			}
			else if(i == 4) //Equipped magic skill image
			{
				upgradeStat[i].SetObject(tmpEffectSpr, 0, 0.0f, ConstPos.PLAYER_SET_STAT_MAGIC_X, ConstPos.PLAYER_SET_STAT_MAGIC_Y, _magic_skill_motion, 0);
				upgradeStat[i].SetZoom(gInfo, 1.6f, 1.6f);
			}
		}
			
		// Attack buttons 0 to 4 map to stat ids 5 to 9 (i + 5). A level above 0 means the skill is
		// owned and gets the normal image; otherwise it gets the unused one. The pitch here is 86
		// px, not the 88 used on the upgrade grid.
		for(int i = 0; i < 5; i++)
		{
			int x_offset = (i%5)*86;
			int cur_skill_level = gm.gdMgr.getStatDataIndexValue(i + 5);
			DM.i("makePlayerSettingUi() / attack skill button index:i:" + i + " / x_offset:" + x_offset + " attack skill level[i]:" + cur_skill_level);
			
			upgradeBtnObj[i] = null;
			upgradeBtnObj[i] = new ButtonObject();
			
			if(cur_skill_level > 0)//Have skill? Yeah!
			{
				upgradeBtnObj[i].SetButton(tmpUiSpr, ButtonType.TYPE_ONE_CLICK, 0, ConstPos.PLAYER_SET_UPGRADE_BTN_SKILL_X + x_offset, ConstPos.PLAYER_SET_UPGRADE_BTN_SKILL_Y, ConstMotion.UI_BTN_UPGRADE_ETC);
			}
			else //No skill :(
			{
				upgradeBtnObj[i].SetButton(tmpUiSpr, ButtonType.TYPE_ONE_CLICK, 0, ConstPos.PLAYER_SET_UPGRADE_BTN_SKILL_X + x_offset, ConstPos.PLAYER_SET_UPGRADE_BTN_SKILL_Y, ConstMotion.UI_BTN_UNUSED);
			}
			upgradeBtnObj[i].SetZoom(gInfo, 0.2f, 0.2f);
			upgradeBtnObj[i].energy = 0.2f;
		}
		// Magic buttons 5 to 12 map to stat ids 10 to 17. Offsets: i = 9 gives (344, 0), i = 10
		// wraps to (0, 88), and i = 12 gives (172, 88). The first row therefore holds buttons 5 to
		// 9 and the second holds 10 to 12.
		for(int i = 5; i < 13; i++)
		{
			int x_offset = (i%5)*86;			
			int y_offset = ((i - 5)/5)*88;
			int cur_skill_level = gm.gdMgr.getStatDataIndexValue(i + 5);
			DM.i("makePlayerSettingUi() / attack skill button index:i:" + i + " / x_offset:" + x_offset + " magic skill level[i]:" + cur_skill_level);
			
			upgradeBtnObj[i] = null;
			upgradeBtnObj[i] = new ButtonObject();
			
			if(cur_skill_level > 0)//Have skill? Yeah!
			{
				upgradeBtnObj[i].SetButton(tmpUiSpr, ButtonType.TYPE_ONE_CLICK, 0, ConstPos.PLAYER_SET_UPGRADE_BTN_MAGIC_X + x_offset, ConstPos.PLAYER_SET_UPGRADE_BTN_MAGIC_Y + y_offset, ConstMotion.UI_BTN_UPGRADE_MAGIC);
			}
			else //No skill :(
			{
				upgradeBtnObj[i].SetButton(tmpUiSpr, ButtonType.TYPE_ONE_CLICK, 0, ConstPos.PLAYER_SET_UPGRADE_BTN_MAGIC_X + x_offset, ConstPos.PLAYER_SET_UPGRADE_BTN_MAGIC_Y + y_offset, ConstMotion.UI_BTN_UNUSED);
			}
			upgradeBtnObj[i].SetZoom(gInfo, 0.2f, 0.2f);
			upgradeBtnObj[i].energy = 0.2f;
		}
		
		// The icons are placed with the same offsets as the buttons above.
		MakeImageForSettingButton();
		
		//Frame marking the selected skill.
		uiObj[4] = null;
		uiObj[4] = new GameObject();
		// The focus frame starts on button 0 and stays hidden until a skill is chosen.
		uiObj[4].SetObject(tmpUiSpr, 0, 0.0f, upgradeBtnObj[0].x, upgradeBtnObj[0].y, ConstMotion.UI_UPGRADE_FOCUS, 0);
		uiObj[4].show = false;
	}
	
	/*********************************************************************************************
	 * Ui for show upgrade result state.
	 *********************************************************************************************/
	public void makeUpgradePopupUi(int result)
	{
		// Shows the outcome of buySkillItem; the codes match its return values. Nothing happens
		// when txtObj[4] was never built, and a code not listed keeps the previous text image.
		if(txtObj[4] != null)
		{
			if(result == -1)//Not enough gold.
			{
				txtObj[4].motion = ConstMotion.TXT_POPUP_NOTENOUGHGOLD;
			}
			else if(result == -2)//No or not selected skill.
			{
				txtObj[4].motion = ConstMotion.TXT_POPUP_SELECTSKILL;
			}
			else if(result == -3)//Maxed skill level.
			{
				txtObj[4].motion = ConstMotion.TXT_POPUP_AVILITYMAX;
			}
			else if(result == 1)//Upgrade ok!
			{
				txtObj[4].motion = ConstMotion.TXT_POPUP_UPGRADED;
				// upgradeStat[5].frame is the level number drawn on the upgrade screen. Bumping it
				// here, and the price with it, keeps the display in step with the level that was
				// just saved, without a reload.
				upgradeStat[5].frame++;
				// Price for the next step, taken at the level just bumped.
				price_for_upgrade = gm.statMgr.getUpgradePrice(focus_skill_id, (int)upgradeStat[5].frame);
			}
			// Both popup pieces restart at 0.2 so each result pops in again. They are drawn only
			// while UiSetPopupTimer lies in the future, and this class only ever initializes that
			// field to 0.
			txtObj[3].SetZoom(gInfo, 0.2f, 0.2f);
			txtObj[3].energy = 0.2f;
			
			txtObj[4].SetZoom(gInfo, 0.2f, 0.2f);
			txtObj[4].energy = 0.2f;
		}
	}
	
	/*********************************************************************************************
	 * Ui for option state.
	 *********************************************************************************************/
	public void makeOptionUi()
	{
		//UI, Skill Img
		Sprite tmpUiSpr = gm.spriteMgr.getSprite(ConstSprite.SPR_ID_UI);
		// Builds the option screen: one popup box, the close button, and three check boxes whose
		// state copies effectMgr at build time.
		Sprite tmpPsetSpr = gm.spriteMgr.getSprite(ConstSprite.SPR_ID_PSET);
		
		gm.bgMgr.makeSubBg();
		
		for(int i = 0; i < 1; i++)
		{
			uiObj[i] = null;
			uiObj[i] = new GameObject();
			if(i == 0)
			{
				uiObj[i].SetObject(tmpPsetSpr, 0, 0.0f, ConstPos.SCREEN_X_CENTER, 210.0f, ConstMotion.PSET_OPTION_POPUP_BOX, 0);
			}
		}
		
		for(int i = 15; i < 19; i++)
		{
			btnObj[i] = null;
			btnObj[i] = new ButtonObject();
			if(i == 15) 
			{
				btnObj[i].SetButton(tmpUiSpr, ButtonType.TYPE_ONE_CLICK, 0, ConstPos.SUB_CLOSE_BTN_X, ConstPos.SUB_CLOSE_BTN_Y, ConstMotion.UI_BTN_CLOSE);
				btnObj[i].SetZoom(gInfo, 1.2f, 1.2f);
			}
			else if(i == 16) 
			{
				// Checked means frame 1 and STATE_CHECKED; unchecked means frame 0 and
				// STATE_NON_BUTTON. The sound and vibration boxes below follow the same pattern.
				btnObj[i].SetButton(tmpUiSpr, ButtonType.TYPE_CHECKBOX, 0, ConstPos.OPTION_BGN_ONOFF_X, ConstPos.OPTION_BGN_ONOFF_Y, ConstMotion.UI_BTN_ONOFF);
				btnObj[i].SetZoom(gInfo, 0.6f, 0.6f);
				if(gm.effectMgr.getMusicState())
				{
					btnObj[i].frame = 1.0f;
					btnObj[i].click = ButtonType.STATE_CHECKED;//Set on music
				}
				else
				{
					btnObj[i].frame = 0.0f;
					btnObj[i].click = ButtonType.STATE_NON_BUTTON;//Set off music
				}
			}
			else if(i == 17) 
			{
				btnObj[i].SetButton(tmpUiSpr, ButtonType.TYPE_CHECKBOX, 0, ConstPos.OPTION_SOUND_ONOFF_X, ConstPos.OPTION_SOUND_ONOFF_Y, ConstMotion.UI_BTN_ONOFF);
				btnObj[i].SetZoom(gInfo, 0.6f, 0.6f);
				if(gm.effectMgr.getSoundState())
				{
					btnObj[i].frame = 1.0f;
					btnObj[i].click = ButtonType.STATE_CHECKED;//Sound on
				}
				else
				{
					btnObj[i].frame = 0.0f;
					btnObj[i].click = ButtonType.STATE_NON_BUTTON;//Sound off
				}
			}
			else if(i == 18) 
			{
				btnObj[i].SetButton(tmpUiSpr, ButtonType.TYPE_CHECKBOX, 0, ConstPos.OPTION_VIBE_ONOFF_X, ConstPos.OPTION_VIBE_ONOFF_Y, ConstMotion.UI_BTN_ONOFF);
				btnObj[i].SetZoom(gInfo, 0.6f, 0.6f);
				if(gm.effectMgr.getVibeState())
				{
					btnObj[i].frame = 1.0f;
					btnObj[i].click = ButtonType.STATE_CHECKED;//Vibe motor on
				}
				else
				{
					btnObj[i].frame = 0.0f;
					btnObj[i].click = ButtonType.STATE_NON_BUTTON;//Vibe motor off
				}
			}
		}
	}
	
	/*********************************************************************************************
	 * Ui for help state.
	 *********************************************************************************************/
	public void makeHelpUi(int id)
	{
		// Builds the help background for page id, plus its close, previous and next buttons in
		// btnObj 15 to 17.
		DM.i("makeHelpUi() / id:" + id);
		
		gm.bgMgr.makeHelpBg(id);
		//UI Images
		Sprite tmpUiSpr = gm.spriteMgr.getSprite(ConstSprite.SPR_ID_UI);
		
		for(int i = 15; i < 18; i++)
		{
			btnObj[i] = null;
			btnObj[i] = new ButtonObject();
			if(i == 15) 
			{
				btnObj[i].SetButton(tmpUiSpr, ButtonType.TYPE_ONE_CLICK, 0, ConstPos.SUB_CLOSE_BTN_X, ConstPos.SUB_CLOSE_BTN_Y, ConstMotion.UI_BTN_CLOSE);
				btnObj[i].SetZoom(gInfo, 1.2f, 1.2f);
			}
			else if(i == 16) 
			{
				btnObj[i].SetButton(tmpUiSpr, ButtonType.TYPE_ONE_CLICK, 0, ConstPos.HELP_SCREEN_PREV_X, ConstPos.HELP_SCREEN_PREV_Y, ConstMotion.UI_BTN_PREV);
			}
			else if(i == 17) 
			{
				btnObj[i].SetButton(tmpUiSpr, ButtonType.TYPE_ONE_CLICK, 0, ConstPos.HELP_SCREEN_NEXT_X, ConstPos.HELP_SCREEN_NEXT_Y, ConstMotion.UI_BTN_NEXT);
			}
		}
	}
	
	/**
	 * Previews upgrade grid entry id (0 to 18): it records id as the focus skill, then loads the
	 * skill's pose, frame, name text, zoom and current level into the preview panel. Ids outside 0
	 * to 18 still set the focus but change nothing else.
	 */
	public void changeUpgradePreviewState(int id)
	{
		int skill_level = gm.gdMgr.getStatDataIndexValue(id);
		
		DM.i("changeUpgradePreviewState() / id:" + id + " / upgrade level:" + gm.gdMgr.getStatDataIndexValue(id) + " / skill_level:" + skill_level);
		//Set current focused skill id.
		setFocusSkillId(id);
		
		switch(id)
		{
		default:
			break;
			//Attack skill upgrade info.
		case 0:
			DM.fx("점프 스킬 구매"); 
			// Grid ids 0 to 9 use hero poses at zoom 1.4; the third argument is the frame handed
			// on to SetObject for that pose.
			ChangeUpgradeStatObject(id, ConstMotion.HERO_JUMP, 1, ConstMotion.TXT_UPGRADE_JUMP, 1.4f, skill_level);
			break;
		case 1:
			ChangeUpgradeStatObject(id, ConstMotion.HERO_JUMP, 10, ConstMotion.TXT_UPGRADE_FLY, 1.4f, skill_level);
			break;
		case 2:
			ChangeUpgradeStatObject(id, ConstMotion.HERO_ATTACK_PUNCH, 2, ConstMotion.TXT_UPGRADE_PUNCH, 1.4f, skill_level);
			break;
		case 3:
			ChangeUpgradeStatObject(id, ConstMotion.HERO_ATTACK_KICK, 1, ConstMotion.TXT_UPGRADE_KICK, 1.4f, skill_level);
			break;
		case 4:
			ChangeUpgradeStatObject(id, ConstMotion.HERO_IDLE, 0, ConstMotion.TXT_UPGRADE_ENERGY, 1.4f, skill_level);
			break;
		case 5:
			ChangeUpgradeStatObject(id, ConstMotion.HERO_ATTACK_ROLLING, 3, ConstMotion.TXT_UPGRADE_ROLLING_KICK, 1.4f, skill_level);
			break;
		case 6:
			ChangeUpgradeStatObject(id, ConstMotion.HERO_ATTACK_SPIN_KICK, 2, ConstMotion.TXT_UPGRADE_SPIN_KICK, 1.4f, skill_level);
			break;
		case 7:
			ChangeUpgradeStatObject(id, ConstMotion.HERO_ATTACK_SPIN_PUNCH, 2, ConstMotion.TXT_UPGRADE_SPIN_PUNCH, 1.4f, skill_level);
			break;
		case 8:
			ChangeUpgradeStatObject(id, ConstMotion.HERO_ATTACK_JUMP_KICK, 1, ConstMotion.TXT_UPGRADE_AXE_KICK, 1.4f, skill_level);
			break;
		case 9:
			ChangeUpgradeStatObject(id, ConstMotion.HERO_ATTACK_BACK_SPIN_KICK, 1, ConstMotion.TXT_UPGRADE_BACK_SPIN_KICK, 1.4f, skill_level);
			break;
			
			//Magic skill upgrade info.
		case 10:
			// Magic balls 10 to 13 share one name text and zoom 2.5; the element shows through the
			// description that ChangeUpgradeStatObject adds.
			ChangeUpgradeStatObject(id, ConstMotion.EFFECT_MAGIC_BALL_L, 0, ConstMotion.TXT_UPGRADE_MAGIC_BALL, 2.5f, skill_level);
			break;
		case 11:
			ChangeUpgradeStatObject(id, ConstMotion.EFFECT_MAGIC_BALL_F, 0, ConstMotion.TXT_UPGRADE_MAGIC_BALL, 2.5f, skill_level);
			break;
		case 12:
			ChangeUpgradeStatObject(id, ConstMotion.EFFECT_MAGIC_BALL_WT, 0, ConstMotion.TXT_UPGRADE_MAGIC_BALL, 2.5f, skill_level);
			break;
		case 13:
			ChangeUpgradeStatObject(id, ConstMotion.EFFECT_MAGIC_BALL_WD, 0, ConstMotion.TXT_UPGRADE_MAGIC_BALL, 2.5f, skill_level);
			break;
			//Upgrade extra effect info.
		case 14:
			// Magic attacks 14 to 17 share one name text at zoom 2.0, with element descriptions
			// chosen as for 10 to 13.
			ChangeUpgradeStatObject(id, ConstMotion.EFFECT_MAGIC_ATTACK_L, 0, ConstMotion.TXT_UPGRADE_MAGIC_ATTACK, 2.0f, skill_level);
			break;
		case 15:
			ChangeUpgradeStatObject(id, ConstMotion.EFFECT_MAGIC_ATTACK_F, 0, ConstMotion.TXT_UPGRADE_MAGIC_ATTACK, 2.0f, skill_level);
			break;
		case 16:
			ChangeUpgradeStatObject(id, ConstMotion.EFFECT_MAGIC_ATTACK_WT, 0, ConstMotion.TXT_UPGRADE_MAGIC_ATTACK, 2.0f, skill_level);
			break;
		case 17:
			ChangeUpgradeStatObject(id, ConstMotion.EFFECT_MAGIC_ATTACK_WD, 0, ConstMotion.TXT_UPGRADE_MAGIC_ATTACK, 2.0f, skill_level);
			break;
		case 18:
			// Id 18 gets no element description.
			ChangeUpgradeStatObject(id, ConstMotion.EFFECT_MAGIC_BLUE, 0, ConstMotion.TXT_UPGRADE_MAGIC_POWER, 2.0f, skill_level);
			break;
		}
	}
	
	/**
	 * Equips a skill picked on the setting grid. Button ids 0 to 4 become attack stat ids 5 to 9,
	 * and 5 to 12 become magic stat ids 10 to 17. Each case updates the preview, bursts particles,
	 * equips the skill, reads its level and saves the choice in player-set slot 0 (attack) or 1
	 * (magic). Example: id 7 equips stat id 12 with the EFFECT_MAGIC_BALL_WT motion. Other ids
	 * only log.
	 */
	public void changePlayerSettingPreviewState(int id)
	{
		DM.i("*****  플레이어 셋팅 ***** / changePlayerSettingPreviewState() / id:" + id);
		
		switch(id)
		{
		/**********************
		 *   Choose attack skill
		 **********************/
		case 0:
			//Set skill zoom rate.
			ChangePlayerSettingStatObject(id, ConstMotion.HERO_ATTACK_ROLLING, 0.9f);
			// Particles burst at the attack slot; drawPlayerSetting moves them and removes the
			// dead ones.
			gm.effectMgr.makeParticleSkill(ConstPos.PLAYER_SET_STAT_ATTACK_X, ConstPos.PLAYER_SET_STAT_ATTACK_Y);
			//Set current player attack skill.
			gm.heroClassObj.setEquipAttackSkillId(id + 5);
			//Set skill level.
			Attack_Skill_Level = gm.gdMgr.getStatDataIndexValue(id + 5);
			
			//Save last selected attack skill.
			gm.gdMgr.setPlayerSetDataIndexValue(0, (byte)(id + 5));
			// The slot value must be written before savePlayerSetData for the choice to persist.
			gm.gdMgr.savePlayerSetData();
			break;
		case 1:
			ChangePlayerSettingStatObject(id, ConstMotion.HERO_ATTACK_SPIN_KICK, 0.85f);
			gm.effectMgr.makeParticleSkill(ConstPos.PLAYER_SET_STAT_ATTACK_X, ConstPos.PLAYER_SET_STAT_ATTACK_Y);
			gm.heroClassObj.setEquipAttackSkillId(id + 5);
			Attack_Skill_Level = gm.gdMgr.getStatDataIndexValue(id + 5);
			//Save last selected attack skill.
			gm.gdMgr.setPlayerSetDataIndexValue(0, (byte)(id + 5));
			gm.gdMgr.savePlayerSetData();
			break;
		case 2:
			ChangePlayerSettingStatObject(id, ConstMotion.HERO_ATTACK_SPIN_PUNCH, 0.9f);
			gm.effectMgr.makeParticleSkill(ConstPos.PLAYER_SET_STAT_ATTACK_X, ConstPos.PLAYER_SET_STAT_ATTACK_Y);
			gm.heroClassObj.setEquipAttackSkillId(id + 5);
			Attack_Skill_Level = gm.gdMgr.getStatDataIndexValue(id + 5);
			//Save last selected attack skill.
			gm.gdMgr.setPlayerSetDataIndexValue(0, (byte)(id + 5));
			gm.gdMgr.savePlayerSetData();
			break;
		case 3:
			ChangePlayerSettingStatObject(id, ConstMotion.HERO_ATTACK_JUMP_KICK, 0.95f);
			gm.effectMgr.makeParticleSkill(ConstPos.PLAYER_SET_STAT_ATTACK_X, ConstPos.PLAYER_SET_STAT_ATTACK_Y);
			gm.heroClassObj.setEquipAttackSkillId(id + 5);
			Attack_Skill_Level = gm.gdMgr.getStatDataIndexValue(id + 5);
			//Save last selected attack skill.
			gm.gdMgr.setPlayerSetDataIndexValue(0, (byte)(id + 5));
			gm.gdMgr.savePlayerSetData();
			break;
		case 4:
			ChangePlayerSettingStatObject(id, ConstMotion.HERO_ATTACK_BACK_SPIN_KICK, 0.9f);
			gm.effectMgr.makeParticleSkill(ConstPos.PLAYER_SET_STAT_ATTACK_X, ConstPos.PLAYER_SET_STAT_ATTACK_Y);
			gm.heroClassObj.setEquipAttackSkillId(id + 5);
			Attack_Skill_Level = gm.gdMgr.getStatDataIndexValue(id + 5);
			//Save last selected attack skill.
			gm.gdMgr.setPlayerSetDataIndexValue(0, (byte)(id + 5));
			gm.gdMgr.savePlayerSetData();
			break;
			
			/**********************
			 *  Choose magic
			 **********************/
		case 5:
			ChangePlayerSettingStatObject(id, ConstMotion.EFFECT_MAGIC_BALL_L, 1.7f);
			gm.effectMgr.makeParticleSkill(ConstPos.PLAYER_SET_STAT_MAGIC_X, ConstPos.PLAYER_SET_STAT_MAGIC_Y);
			gm.heroClassObj.setEquipMagicSkillId(id + 5);
			// Magic cases also rebuild the hero's magic bullet with the chosen motion; attack
			// cases leave it alone.
			gm.magicObj.makeMagicBullet(ConstMotion.EFFECT_MAGIC_BALL_L);
			//Save game environment.
			Magic_Skill_Level = gm.gdMgr.getStatDataIndexValue(id + 5);
			gm.gdMgr.setPlayerSetDataIndexValue(1, (byte)(id + 5));
			gm.gdMgr.savePlayerSetData();
			break;
		case 6:
			ChangePlayerSettingStatObject(id, ConstMotion.EFFECT_MAGIC_BALL_F, 1.7f);
			gm.effectMgr.makeParticleSkill(ConstPos.PLAYER_SET_STAT_MAGIC_X, ConstPos.PLAYER_SET_STAT_MAGIC_Y);
			gm.heroClassObj.setEquipMagicSkillId(id + 5);
			gm.magicObj.makeMagicBullet(ConstMotion.EFFECT_MAGIC_BALL_F);
			Magic_Skill_Level = gm.gdMgr.getStatDataIndexValue(id + 5);
			//Save game environment.
			gm.gdMgr.setPlayerSetDataIndexValue(1, (byte)(id + 5));
			gm.gdMgr.savePlayerSetData();
			break;
		case 7:
			ChangePlayerSettingStatObject(id, ConstMotion.EFFECT_MAGIC_BALL_WT, 1.7f);
			gm.effectMgr.makeParticleSkill(ConstPos.PLAYER_SET_STAT_MAGIC_X, ConstPos.PLAYER_SET_STAT_MAGIC_Y);
			gm.heroClassObj.setEquipMagicSkillId(id + 5);
			gm.magicObj.makeMagicBullet(ConstMotion.EFFECT_MAGIC_BALL_WT);
			Magic_Skill_Level = gm.gdMgr.getStatDataIndexValue(id + 5);
			//Save game environment.
			gm.gdMgr.setPlayerSetDataIndexValue(1, (byte)(id + 5));
			gm.gdMgr.savePlayerSetData();
			break;
		case 8:
			ChangePlayerSettingStatObject(id, ConstMotion.EFFECT_MAGIC_BALL_WD, 1.7f);
			gm.effectMgr.makeParticleSkill(ConstPos.PLAYER_SET_STAT_MAGIC_X, ConstPos.PLAYER_SET_STAT_MAGIC_Y);
			gm.heroClassObj.setEquipMagicSkillId(id + 5);
			gm.magicObj.makeMagicBullet(ConstMotion.EFFECT_MAGIC_BALL_WD);
			Magic_Skill_Level = gm.gdMgr.getStatDataIndexValue(id + 5);
			//Save game environment.
			gm.gdMgr.setPlayerSetDataIndexValue(1, (byte)(id + 5));
			gm.gdMgr.savePlayerSetData();
			break;
		case 9:
			ChangePlayerSettingStatObject(id, ConstMotion.EFFECT_MAGIC_ATTACK_L, 1.4f);
			gm.effectMgr.makeParticleSkill(ConstPos.PLAYER_SET_STAT_MAGIC_X, ConstPos.PLAYER_SET_STAT_MAGIC_Y);
			gm.heroClassObj.setEquipMagicSkillId(id + 5);
			gm.magicObj.makeMagicBullet(ConstMotion.EFFECT_MAGIC_ATTACK_L);
			Magic_Skill_Level = gm.gdMgr.getStatDataIndexValue(id + 5);
			//Save game environment.
			gm.gdMgr.setPlayerSetDataIndexValue(1, (byte)(id + 5));
			gm.gdMgr.savePlayerSetData();
			break;
		case 10:
			ChangePlayerSettingStatObject(id, ConstMotion.EFFECT_MAGIC_ATTACK_F, 1.4f);
			gm.effectMgr.makeParticleSkill(ConstPos.PLAYER_SET_STAT_MAGIC_X, ConstPos.PLAYER_SET_STAT_MAGIC_Y);
			gm.heroClassObj.setEquipMagicSkillId(id + 5);
			gm.magicObj.makeMagicBullet(ConstMotion.EFFECT_MAGIC_ATTACK_F);
			Magic_Skill_Level = gm.gdMgr.getStatDataIndexValue(id + 5);
			//Save game environment.
			gm.gdMgr.setPlayerSetDataIndexValue(1, (byte)(id + 5));
			gm.gdMgr.savePlayerSetData();
			break;
		case 11:
			ChangePlayerSettingStatObject(id, ConstMotion.EFFECT_MAGIC_ATTACK_WT, 1.4f);
			gm.effectMgr.makeParticleSkill(ConstPos.PLAYER_SET_STAT_MAGIC_X, ConstPos.PLAYER_SET_STAT_MAGIC_Y);
			gm.heroClassObj.setEquipMagicSkillId(id + 5);
			gm.magicObj.makeMagicBullet(ConstMotion.EFFECT_MAGIC_ATTACK_WT);
			Magic_Skill_Level = gm.gdMgr.getStatDataIndexValue(id + 5);
			//Save game environment.
			gm.gdMgr.setPlayerSetDataIndexValue(1, (byte)(id + 5));
			gm.gdMgr.savePlayerSetData();
			break;
		case 12:
			ChangePlayerSettingStatObject(id, ConstMotion.EFFECT_MAGIC_ATTACK_WD, 1.4f);
			gm.effectMgr.makeParticleSkill(ConstPos.PLAYER_SET_STAT_MAGIC_X, ConstPos.PLAYER_SET_STAT_MAGIC_Y);
			gm.heroClassObj.setEquipMagicSkillId(id + 5);
			gm.magicObj.makeMagicBullet(ConstMotion.EFFECT_MAGIC_ATTACK_WD);
			Magic_Skill_Level = gm.gdMgr.getStatDataIndexValue(id + 5);
			//Save game environment.
			gm.gdMgr.setPlayerSetDataIndexValue(1, (byte)(id + 5));
			gm.gdMgr.savePlayerSetData();
			break;
		}
		
		DM.i("changePlayerSettingPreviewState() / Attack skill level:" + Attack_Skill_Level + " / Magic skill level:" + Magic_Skill_Level);
	}
	
	/**
	 * Buys one level of skill_id and returns 1, or a failure code: -2 when no skill is selected,
	 * -1 when gold is short, -3 when the level is already 5 or more. The checks run in that order
	 * after the id test, so a short wallet reports -1 even when nothing is focused.
	 */
	public int buySkillItem(int skill_id)
	{
		int current_gold = gm.gsMgr.getGold();
		int current_skill_level;
		
		
		// Negative ids, such as the unset focus value -1, return before any array lookup.
		if(skill_id < 0)
		{
			DM.e("--------> 선택된 스킬 없음. #1");
			return -2;
			
		}
		else{
			current_skill_level = gm.gdMgr.getStatDataIndexValue(skill_id);
			
			DM.i("buySkillItem() / skill_id:" + skill_id + "current_gold:" + current_gold + " / current_skill_level:" + current_skill_level);
		}
		
		// The price table is indexed by skill id, then by current level.
		if(current_gold < ConstPrice.skill_upgrade[skill_id][current_skill_level])
		{
			DM.e("--------> 골드가 모자라서 구매 불가능");
			return -1;
		}
		else if(uiObj[4].show == false)
		{
			DM.e("--------> 선택된 스킬 없음. #2");
			return -2;
		}
		else if(current_skill_level >= 5)
		{
			DM.e("--------> 스킬 업그레이드 최대치 업그레이드 불가.");
			return -3;
		}
		else //구매!
		{
			DM.f("--------> 아이템 구매 성공");
			
			// Example: 500 gold and a 300 price leave 200, which is both set in the game state and
			// saved as total gold.
			current_gold = current_gold - ConstPrice.skill_upgrade[skill_id][current_skill_level];
			gm.gsMgr.setGold(current_gold);
			//Save total gold.
			gm.gdMgr.saveTotalGold(current_gold);
			//스킬 레벨 올리기.
			byte lv;
			// The level is read again and stored as a byte one higher. The stat data is then saved
			// and the stat manager reloads from it, so the new level takes effect at once.
			lv = gm.gdMgr.getStatDataIndexValue(skill_id);
			gm.gdMgr.setStatDataIndexValue(skill_id, (byte) (lv+1));
			//스킬 업그레이드 정보 저장!
			gm.gdMgr.saveStatData();
			//Update skill data.
			gm.statMgr.updateStatFromData();
			
			// A result of 1 lets makeUpgradePopupUi bump its displayed level and price.
			return 1;
		}
	}
	
	/*********************************************************************************************
	 * Draw function for title Ui.
	 *********************************************************************************************/
	public void drawTitleUi()
	{
		// Draws the logos first, then advances their spin and zoom, so each frame shows the state
		// set on the previous call.
		for(int i = 0; i < 2; i++)
		{
			txtObj[i].DrawSprite(gInfo);
		}
		
		RotateTitleUi();
		ZoomInTitleUi();
		// The buttons are drawn after the logos, so they sit on top.
		for(int i = 0; i < 3; i++)
		{
			btnObj[i].DrawSprite(mGL, 0, gInfo, null);
		}
	}
	
	/*********************************************************************************************
	 * Draw function for main menu Ui.
	 *********************************************************************************************/
	public void drawMainMenuUi()
	{ 
		//For animation.
		float picz = 0.15f;
		// Frame steps per draw are 0.15 for the equalizer and 0.18 for the hero, so one frame
		// lasts about 6.7 and 5.6 draws.
		float pic2z = 0.18f;
		
		for(int i = 0; i < 3; i++)
		{
			// uiObj[2], the level label, is drawn without any frame step.
			if(uiObj[i] != null)
			{
				uiObj[i].DrawSprite(gInfo);
				
				if(i == 0) 
				{
					uiObj[i].AddFrameLoop(picz);
				}
				else if(i == 1)
				{
					uiObj[i].AddFrameLoop(pic2z);
				}
			}
		}
		
		for(int i = 5; i < 12; i++)
		{
			btnObj[i].DrawSprite(mGL, 0, gInfo, null);
		}
		// Player level digits over the label, drawn with TempNumSpr.
		gm.drawMgr.DisplayNumber(gm.statMgr.getPlayer_level(), 435, 68, TempNumSpr, ConstMotion.NUM_LV_TYPE2, 14);
	}
	
	/*********************************************************************************************
	 * Draw function for ready Ui.
	 *********************************************************************************************/
	public void drawReadyUi()
	{
		// On each call, the current digit is shown while its time runs. Once its time expires, a
		// sound plays (for slots 2 and 1 only), the timer restarts at 1200 ms and the index moves
		// to the next slot.
		if(countdownIdx >= 0)
		{
			if(System.currentTimeMillis() < countdownTimer)
			{
				numObj[countdownIdx].DrawSprite(gInfo);	
				
				// The current digit grows by 0.1 per frame while it is shown.
				numObj[countdownIdx].Zoom(gInfo, 0.1f, 0.1f);
			}
			else 
			{
				DM.i("countdown idx:" + countdownIdx);
				//Play sound.
				if(countdownIdx == 2)
				{
					gm.effectMgr.playSound(ConstSound.COUNTDOWN_2);
				}
				else if(countdownIdx == 1)
				{
					gm.effectMgr.playSound(ConstSound.COUNTDOWN_1);
				}
				
				countdownTimer = System.currentTimeMillis() + 1200;
				// The expiring digit is drawn once more, so the handover frame is not blank.
				numObj[countdownIdx].DrawSprite(gInfo);
				countdownIdx--;
			}
		}
		else
		{
			// After slot 0 expires, the game switches to state 4, the state in which the energy
			// getters and setters act on the bars.
			gm.DoState = gm.gsMgr.changeGameState(4, gm.gsMgr.getCurrentGameState(), gm.stgdataMgr.getPlayingStage());
		}
	}
	
	/*********************************************************************************************
	 * Draw function for play Ui.
	 *********************************************************************************************/
	public void drawPlayUi()
	{
		//for button.
		for(int i = 0; i < 5; i++)
		{
			// Controls first, then labels, then bars; later ones draw over earlier ones.
			playButton[i].DrawSprite(gInfo);
		}
		
		//for text.
		for(int i = 0; i < 9; i++)
		{
			txtObj[i].DrawSprite(gInfo);
		}
		
		//for bar.
		for(int i = 0; i < 3; i++)
		{
			btnObj[i].DrawSprite(mGL,0,gInfo,null);
		}
		
		//Draw swipe attack noti.
		if(gm.gsMgr.getSelectedStage() == 5 && swipeNotiTimer > System.currentTimeMillis() ||
		   gm.gsMgr.getSelectedStage() < 6 && gm.gdMgr.availableSwipeAttack() && swipeNotiTimer > System.currentTimeMillis())
		{
			// && binds tighter than ||, so the notice shows while its timer runs and either the
			// stage is 5, or the stage is below 6 with swipe attack available.
			swipeNotiTxt.DrawSprite(gInfo);
			swipeNotiTxt.AddFrameLoop(0.07f);
		}
	}
	
	/*********************************************************************************************
	 * Draw function for pause Ui.
	 *********************************************************************************************/
	public void drawPauseUi()
	{
		// The popup (19) is drawn first, then the prompt (18) over it.
		for(int i = 19; i > 17; i--)
		{
			txtObj[i].DrawSprite(gInfo);
		}
	}
	
	/**
	 * Draws the popup and prompt, growing each by 0.02 per frame until its energy reaches 1.0.
	 */
	public void drawGameOverUi()
	{
		for(int i = 19; i > 17; i--)
		{
			txtObj[i].DrawSprite(gInfo);
			
			if(txtObj[i].energy < 1.0f)
			{
				txtObj[i].energy+= 0.02f;
				txtObj[i].SetZoom(gInfo, txtObj[i].energy, txtObj[i].energy);
			}
		}
	}
	
	/**
	 * The same grow-in as drawGameOverUi, for the stage-clear pair.
	 */
	public void drawStageClearUi()
	{
		for(int i = 19; i > 17; i--)
		{
			txtObj[i].DrawSprite(gInfo);
			if(txtObj[i].energy < 1.0f)
			{
				txtObj[i].energy+= 0.02f;
				txtObj[i].SetZoom(gInfo, txtObj[i].energy, txtObj[i].energy);
			}
		}
	}
	
	/*********************************************************************************************
	 * Draw function for Upgrade menu Ui.
	 *********************************************************************************************/
	public void drawUpgradeMenuUi()
	{
		// Draws the upgrade shop each frame and advances its grow-in: the panel, grid, labels and
		// buy button gain 0.05 zoom per frame from 0.2. Preview parts and the level and price
		// numbers appear only while the focus frame uiObj[4] is shown. The level comes from
		// upgradeStat[5].frame and the price from price_for_upgrade.
		gm.bgMgr.drawBgGray();
		
		for(int i = 0; i < 6; i++)
		{
			// Only slot 0, the panel background, is drawn whatever the focus state.
			if(i != 1 && i != 2 && i != 3 && i != 4 && i != 5) //For skill title and description.
			{
				upgradeStat[i].DrawSprite(gInfo);
				if(i == 0 && upgradeStat[i].energy < 1.0f)
				{
					upgradeStat[i].energy+= 0.05f;
					upgradeStat[i].SetZoom(gInfo, upgradeStat[i].energy, upgradeStat[i].energy);
				}
			}
			else if(uiObj[4].show) //Can show skill title and description...
			{
				// Slot 4, the description, also needs current set to 1, which
				// ChangeUpgradeStatObject does for ids 10 to 17.
				if(i != 4)
				{
					upgradeStat[i].DrawSprite(gInfo);
				}
				else if(upgradeStat[i].current == 1)
				{
					upgradeStat[i].DrawSprite(gInfo);
				}
				
				// move is 1 only for magic previews, so hero poses stay on their set frame.
				if(upgradeStat[i].move == 1) //move is used to flag an animated image.
				{
					upgradeStat[i].AddFrameLoop(0.2f);
				}
			}
		}
		
		//For upgrade number.
		if(uiObj[4].show)
		{
			//Display level. 
			gm.drawMgr.DisplayNumber((int)upgradeStat[5].frame, 150, 105, TempNumSpr, ConstMotion.NUM_LV_TYPE1, 18);
			//Display price.
			gm.drawMgr.DisplayNumber(price_for_upgrade, 190, 257, TempNumSpr, ConstMotion.NUM_SMALL, ConstPos.NUM_SMALL_SIZE);
		}
		
		for(int i = 15; i < 16; i++)
		{
			btnObj[i].DrawSprite(mGL, 0, gInfo, null);
		}
		
		// All 19 buttons start at 0.2 together, so they reach 1.0 on the same frame, about 16
		// frames in.
		for(int i = 0; i < 19; i++)
		{
			//이미지 그리기.
			upgradeBtnObj[i].DrawSprite(mGL, 0, gInfo, null); 
			if(upgradeBtnObj[i].energy < 1.0f)
			{
				upgradeBtnObj[i].energy+= 0.05f;
				upgradeBtnObj[i].SetZoom(gInfo, upgradeBtnObj[i].energy, upgradeBtnObj[i].energy);
			}
		}
 		// The focus frame is drawn and its frame advanced on every call.
 		uiObj[4].DrawSprite(gInfo); 
 		uiObj[4].AddFrameLoop(0.1f);
		
		for(int i = 0; i < 19; i++)
		{
			// Icons wait until the last grid button, slot 18, has finished growing, so they appear
			// over full-sized buttons.
			if(upgradeBtnObj[18].energy >= 1.0f && upgradeObj[i] != null)
			{
				upgradeObj[i].DrawSprite(gInfo); 

				// Magic icons 10 to 18 animate; the hero poses keep their set frame.
				if(i >= 10 && i <= 18) //For animation.
				{
					upgradeObj[i].AddFrameLoop(0.2f);
				}
			}
		}

		for(int i = 0; i < 5; i++)
		{
			if(i == 0)
			{
				txtObj[i].DrawSprite(gInfo);
				// The title slides right 10 per frame from -100 until it passes UPGRADE_TITLE_X.
				if(txtObj[i].x < ConstPos.UPGRADE_TITLE_X)
				{
					txtObj[i].x += 10.0f;
				}
			}
			else if(i != 3 && i != 4)
			{
				// Labels 1 and 2 grow at the same rate as the panel.
				txtObj[i].DrawSprite(gInfo);
				
				if(txtObj[i].energy < 1.0f)
				{
					txtObj[i].energy+= 0.05f;
					txtObj[i].SetZoom(gInfo, txtObj[i].energy, txtObj[i].energy);
				}
			}
			else if(UiSetPopupTimer > System.currentTimeMillis())
			{
				// Popup slots 3 and 4 draw only while UiSetPopupTimer is ahead of the clock,
				// growing from the 0.2 that makeUpgradePopupUi resets.
				txtObj[i].DrawSprite(gInfo);
				if(txtObj[i].energy < 1.0f)
				{
					txtObj[i].energy+= 0.05f;
					txtObj[i].SetZoom(gInfo, txtObj[i].energy, txtObj[i].energy);
				}
			}
		}
		upgradeBtnObj[29].DrawSprite(mGL, 0, gInfo, null); 
		if(upgradeBtnObj[29].energy < 1.0f)
		{
			upgradeBtnObj[29].energy+= 0.05f;
			upgradeBtnObj[29].SetZoom(gInfo, upgradeBtnObj[29].energy, 
														  upgradeBtnObj[29].energy);
		}
		
		// The gold amount appears together with the icons, once the grid has finished growing.
		if(upgradeBtnObj[18].energy >= 1.0f)
 		{
 			gm.drawMgr.DisplayNumber(gm.gsMgr.getGold(), 430, 35, TempNumSpr, ConstMotion.NUM_SMALL, ConstPos.NUM_SMALL_SIZE);
 		}
	}
	
	/*********************************************************************************************
	 * Draw function for Player setting menu Ui.
	 *********************************************************************************************/
	public void drawPlayerSetting()
	{
		// Draws the player-setting screen. Boxes and buttons grow from 0.2, the title slides in,
		// and the previews, icons and level labels wait until button 12, the last one, is full
		// size. It also moves the particle list filled by changePlayerSettingPreviewState and
		// removes dead particles.
		gm.bgMgr.drawBgGray();
		
		for(int i = 15; i < 16; i++)
		{
			btnObj[i].DrawSprite(mGL, 0, gInfo, null);
		}
		
		for(int i = 0; i < 3; i++)
		{
			uiObj[i].DrawSprite(gInfo);
			
			if(uiObj[i].energy < 1.0f)
			{
				uiObj[i].energy+= 0.05f;
				uiObj[i].SetZoom(gInfo, uiObj[i].energy, uiObj[i].energy);
			}
		}
		
		for(int i = 0; i < 3; i++)
		{
			if(i == 0)
			{
				txtObj[i].DrawSprite(gInfo);
				// Slides left 10 per frame from 900 until the title is at or below
				// SETTING_TITLE_X.
				if(txtObj[i].x > ConstPos.SETTING_TITLE_X)
				{
					txtObj[i].x -= 10.0f;
				}
			}
			else if((i == 1 || i == 2) && upgradeBtnObj[12].energy >= 1.0f)
			{
				txtObj[i].DrawSprite(gInfo);
			}
		}
		
		// The level numbers are drawn on every frame, even before the grid has grown.
		gm.drawMgr.DisplayNumber(Attack_Skill_Level, 555, 200, TempNumSpr, ConstMotion.NUM_LV_TYPE1, 16);
		gm.drawMgr.DisplayNumber(Magic_Skill_Level, 720, 200, TempNumSpr, ConstMotion.NUM_LV_TYPE1, 16);
		
		for(int i = 0; i < 5; i++)
		{
			if(upgradeStat[i] != null && upgradeBtnObj[12].energy >= 1.0f)
			{
				upgradeStat[i].DrawSprite(gInfo); 
				// The hero and both equipped-skill images animate; the two slot backgrounds do
				// not.
				if(i == 0 || i == 3 ||
				   i == 4 ) //For animation.
				{
					upgradeStat[i].AddFrameLoop(0.12f);
				}
			}
		}
		
		for(int i = 0; i < 13; i++)
		{
			// The null check covers slots that this screen has not built.
			if(upgradeBtnObj[i] != null)
			{
				//이미지 그리기.
				upgradeBtnObj[i].DrawSprite(mGL, 0, gInfo, null); 
				if(upgradeBtnObj[i].energy < 1.0f)
				{
					upgradeBtnObj[i].energy+= 0.05f;
					upgradeBtnObj[i].SetZoom(gInfo, upgradeBtnObj[i].energy, upgradeBtnObj[i].energy);
				}
			}
			
			if(upgradeBtnObj[12].energy >= 1.0f && upgradeObj[i] != null)
			{
				upgradeObj[i].DrawSprite(gInfo); 
			}
		}
		
		uiObj[4].DrawSprite(gInfo); 
 		uiObj[4].AddFrameLoop(0.1f);
 		
 		// size() is read on every pass, so removals shorten the loop.
 		for(int particleIdx = 0; particleIdx < gm.effectMgr.ParticleArray.size(); particleIdx++)
		{
			if(gm.effectMgr.ParticleArray.get(particleIdx) != null)
			{
				gm.effectMgr.ParticleArray.get(particleIdx).DrawSprite(gInfo);
				gm.effectMgr.moveParticle(gm.effectMgr.ParticleArray.get(particleIdx));
				
				if(gm.effectMgr.ParticleArray.get(particleIdx).dead)
				{
					// The post-decrement removes at the current index, then steps back so the
					// element that shifted into that index is visited next. Example: removing
					// index 3 of 5 moves the old index 4 down to 3, and the loop resumes at 3.
					gm.effectMgr.ParticleArray.remove(particleIdx--);
				}
			}
		}
	}
	
	/*********************************************************************************************
	 * Draw function for Option menu Ui.
	 *********************************************************************************************/
	public void drawOptionUi()
	{
		// Draws the gray background, the option box, then the close button and the three check
		// boxes.
		gm.bgMgr.drawBgGray();
		
		for(int i = 0; i < 1; i++)
		{
			uiObj[i].DrawSprite(gInfo);
		}
		for(int i = 15; i < 19; i++)
		{
			btnObj[i].DrawSprite(mGL, 0, gInfo, null);
		}
	}
	
	/*********************************************************************************************
	 * Draw function for Help Ui.
	 *********************************************************************************************/
	public void drawHelpUi()
	{
		//Draw help background.
		for(int i = 0; i < 10; i++)
		{
			gm.bgMgr.drawHelpBg(); //Background
		}
		
		for(int i = 15; i < 18; i++)
		{
			// Only this screen's buttons are null-checked before drawing.
			if(btnObj[i] != null) btnObj[i].DrawSprite(mGL, 0, gInfo, null);
		}
	}
	
 	//Hero energy bar value, -1 outside of play state.
	public float getHeroEnergy()
	{
		// btnObj[0] holds the hero bar only in state 4; in other states that slot can hold a title
		// button, so -1 is returned instead.
		if(gm.gsMgr.getCurrentGameState() == 4)
		{
			return btnObj[0].energy;
		}
		else return -1.0f;
	}
	
	//Hero fly bar value, -1 outside of play state.
	public float getFlyEnergy()
	{
		// Same rule as getHeroEnergy, applied to slot 1.
		if(gm.gsMgr.getCurrentGameState() == 4)
		{
			return btnObj[1].energy;
		}
		else return -1.0f;
	}
	
	//Hero special bar value, -1 outside of play state.
	public float getSpecialEnergy()
	{
		// Same rule as getHeroEnergy, applied to slot 2.
		if(gm.gsMgr.getCurrentGameState() == 4)
		{
			return btnObj[2].energy;
		}
		else return -1.0f;
	}
	
	//For normal mouse event for frame change.
	public int getFocusSkillId()
	{
		// Stays -1 until changeUpgradePreviewState or setFocusSkillId sets it.
		return focus_skill_id;
	}
	
	/**
	 * Writes outside state 4 are ignored. Only the upper bound is enforced: 130 becomes 100, while
	 * a negative value is kept as given.
	 */
	public void setHeroEnergy(float value)
	{
		if(gm.gsMgr.getCurrentGameState() == 4)
		{
			btnObj[0].energy = value;
			if(btnObj[0].energy > 100.0f)
			{
				btnObj[0].energy = 100.0f;
			}
		}
	}
	
	/**
	 * No cap is applied here, unlike the hero bar.
	 */
	public void setFlyEnergy(float value)
	{
		if(gm.gsMgr.getCurrentGameState() == 4)
		{
			btnObj[1].energy = value;
		}
	}
	
	public void setSpecialEnergy(float value)
	{
		if(gm.gsMgr.getCurrentGameState() == 4)
		{
			btnObj[2].energy = value;
		}
	}
	
	//For normal mouse event for frame change.
	public void setFocusSkillId(int focus_skill_id)
	{
		this.focus_skill_id = focus_skill_id;
	}
	
	/**
	 * Rotates the title logos three times.
	 */
	private void RotateTitleUi()
	{
		// At 24 degrees per frame a turn takes 15 frames, so three turns take 45 frames. Both
		// logos reset when logo 0 completes a turn, which keeps them in step, and they rest at 0
		// afterward.
		if(RotateCount < 3)
		{
			txtObj[0].angle+= 24.0f;
			txtObj[1].angle+= 24.0f;
		
			if(txtObj[0].angle >= 360.0f)
			{
				RotateCount++;
				txtObj[0].angle = 0.0f;
				txtObj[1].angle = 0.0f;
			}
		}
	}
	
	private void ZoomInTitleUi()
	{
		// Each of the first 70 calls zooms both logos by ZoomRate, 0.01; after that they keep
		// their size.
		if(ZoomCount < 70)
		{
			txtObj[0].Zoom(gInfo, ZoomRate, ZoomRate);
			txtObj[1].Zoom(gInfo, ZoomRate, ZoomRate);
			ZoomCount++;
		}
	}
	
	//Creates the skill images shown on the upgrade buttons.
	private void MakeImageForUpgradeButton(int size, int per_row)
	{
		// Places one icon per grid cell, using the same 88 px pitch as the buttons plus a hand-set
		// nudge and zoom for each skill. Example: i = 7 with per_row 5 gives offsets (176, 88),
		// plus the nudge (11, 29).
		Sprite tmpHeroSpr = gm.spriteMgr.getSprite(ConstSprite.SPR_ID_HERO);
		Sprite tmpEffectSpr = gm.spriteMgr.getSprite(ConstSprite.SPR_ID_EFFECT);
		
		for(int i = 0; i < size; i++)
		{
			int x_offset = (i%per_row)*88;
			int y_offset = (i/per_row)*88;
			
			upgradeObj[i] = null;
			upgradeObj[i] = new GameObject();
			
			if(i == 0)
			{
				upgradeObj[i].SetObject(tmpHeroSpr, 0, 0.0f, ConstPos.UPGRADE_BTN_START_X + x_offset + 6.0f, ConstPos.UPGRADE_BTN_START_Y + y_offset + 36.0f, ConstMotion.HERO_JUMP, 1);
				upgradeObj[i].SetZoom(gInfo, 0.9f, 0.9f);
			}
			else if(i == 1)
			{
				upgradeObj[i].SetObject(tmpHeroSpr, 0, 0.0f, ConstPos.UPGRADE_BTN_START_X + x_offset + 1.0f, ConstPos.UPGRADE_BTN_START_Y + y_offset + 35.0f, ConstMotion.HERO_JUMP, 10);
				upgradeObj[i].SetZoom(gInfo, 0.9f, 0.9f);
			}
			else if(i == 2)
			{
				upgradeObj[i].SetObject(tmpHeroSpr, 0, 0.0f, ConstPos.UPGRADE_BTN_START_X + x_offset  -8.0f, ConstPos.UPGRADE_BTN_START_Y + y_offset + 30.0f, ConstMotion.HERO_ATTACK_PUNCH, 2);
				upgradeObj[i].SetZoom(gInfo, 0.88f, 0.88f);
			}
			else if(i == 3)
			{
				upgradeObj[i].SetObject(tmpHeroSpr, 0, 0.0f, ConstPos.UPGRADE_BTN_START_X + x_offset  -5.0f, ConstPos.UPGRADE_BTN_START_Y + y_offset + 28.0f, ConstMotion.HERO_ATTACK_KICK, 1);
				upgradeObj[i].SetZoom(gInfo, 0.8f, 0.8f);
			}
			else if(i == 4)
			{
				upgradeObj[i].SetObject(tmpHeroSpr, 0, 0.0f, ConstPos.UPGRADE_BTN_START_X + x_offset, ConstPos.UPGRADE_BTN_START_Y + y_offset + 29.0f, ConstMotion.HERO_IDLE, 0);
				upgradeObj[i].SetZoom(gInfo, 0.9f, 0.9f);
			}
			else if(i == 5)
			{
				upgradeObj[i].SetObject(tmpHeroSpr, 0, 0.0f, ConstPos.UPGRADE_BTN_START_X + x_offset, ConstPos.UPGRADE_BTN_START_Y + y_offset + 29.0f, ConstMotion.HERO_ATTACK_ROLLING, 3);
				upgradeObj[i].SetZoom(gInfo, 0.9f, 0.9f);
			}
			else if(i == 6)
			{
				upgradeObj[i].SetObject(tmpHeroSpr, 0, 0.0f, ConstPos.UPGRADE_BTN_START_X + x_offset - 8.0f, ConstPos.UPGRADE_BTN_START_Y + y_offset + 37.0f, ConstMotion.HERO_ATTACK_SPIN_KICK, 2);
				upgradeObj[i].SetZoom(gInfo, 0.93f, 0.93f);
			}
			else if(i == 7)
			{
				upgradeObj[i].SetObject(tmpHeroSpr, 0, 0.0f, ConstPos.UPGRADE_BTN_START_X + x_offset + 11.0f, ConstPos.UPGRADE_BTN_START_Y + y_offset + 29.0f, ConstMotion.HERO_ATTACK_SPIN_PUNCH, 2);
				upgradeObj[i].SetZoom(gInfo, 0.88f, 0.88f);
			}
			else if(i == 8)
			{
				upgradeObj[i].SetObject(tmpHeroSpr, 0, 0.0f, ConstPos.UPGRADE_BTN_START_X + x_offset - 5.0f, ConstPos.UPGRADE_BTN_START_Y + y_offset + 33.0f, ConstMotion.HERO_ATTACK_JUMP_KICK, 1);
			}
			else if(i == 9)
			{
				upgradeObj[i].SetObject(tmpHeroSpr, 0, 0.0f, ConstPos.UPGRADE_BTN_START_X + x_offset - 10.0f, ConstPos.UPGRADE_BTN_START_Y + y_offset + 28.0f, ConstMotion.HERO_ATTACK_BACK_SPIN_KICK, 1);
				upgradeObj[i].SetZoom(gInfo, 0.88f, 0.88f);
			}
			/*Magic skill*/
			else if(i == 10)
			{
				// Magic ball icons need no nudge and are enlarged 1.5 times.
				upgradeObj[i].SetObject(tmpEffectSpr, 0, 0.0f, ConstPos.UPGRADE_BTN_START_X + x_offset, ConstPos.UPGRADE_BTN_START_Y + y_offset, ConstMotion.EFFECT_MAGIC_BALL_L, 0);
				upgradeObj[i].SetZoom(gInfo, 1.5f, 1.5f);
			}
			else if(i == 11)
			{
				upgradeObj[i].SetObject(tmpEffectSpr, 0, 0.0f, ConstPos.UPGRADE_BTN_START_X + x_offset, ConstPos.UPGRADE_BTN_START_Y + y_offset, ConstMotion.EFFECT_MAGIC_BALL_F, 0);
				upgradeObj[i].SetZoom(gInfo, 1.5f, 1.5f);
			}
			else if(i == 12)
			{
				upgradeObj[i].SetObject(tmpEffectSpr, 0, 0.0f, ConstPos.UPGRADE_BTN_START_X + x_offset, ConstPos.UPGRADE_BTN_START_Y + y_offset, ConstMotion.EFFECT_MAGIC_BALL_WT, 0);
				upgradeObj[i].SetZoom(gInfo, 1.5f, 1.5f);
			}
			else if(i == 13)
			{
				upgradeObj[i].SetObject(tmpEffectSpr, 0, 0.0f, ConstPos.UPGRADE_BTN_START_X + x_offset, ConstPos.UPGRADE_BTN_START_Y + y_offset, ConstMotion.EFFECT_MAGIC_BALL_WD, 0);
				upgradeObj[i].SetZoom(gInfo, 1.5f, 1.5f);
			}
			/*Extra effect*/
			else if(i == 14)
			{
				// Magic attack icons shift 15 right of their cell and are scaled 1.2.
				upgradeObj[i].SetObject(tmpEffectSpr, 0, 0.0f, ConstPos.UPGRADE_BTN_START_X + x_offset + 15.0f, ConstPos.UPGRADE_BTN_START_Y + y_offset, ConstMotion.EFFECT_MAGIC_ATTACK_L, 0);
				upgradeObj[i].SetZoom(gInfo, 1.2f, 1.2f);
			}
			else if(i == 15)
			{
				upgradeObj[i].SetObject(tmpEffectSpr, 0, 0.0f, ConstPos.UPGRADE_BTN_START_X + x_offset + 15.0f, ConstPos.UPGRADE_BTN_START_Y + y_offset, ConstMotion.EFFECT_MAGIC_ATTACK_F, 0);
				upgradeObj[i].SetZoom(gInfo, 1.2f, 1.2f);
			}
			else if(i == 16)
			{
				upgradeObj[i].SetObject(tmpEffectSpr, 0, 0.0f, ConstPos.UPGRADE_BTN_START_X + x_offset + 15.0f, ConstPos.UPGRADE_BTN_START_Y + y_offset, ConstMotion.EFFECT_MAGIC_ATTACK_WT, 0);
				upgradeObj[i].SetZoom(gInfo, 1.2f, 1.3f);
			}
			else if(i == 17)
			{
				upgradeObj[i].SetObject(tmpEffectSpr, 0, 0.0f, ConstPos.UPGRADE_BTN_START_X + x_offset + 15.0f, ConstPos.UPGRADE_BTN_START_Y + y_offset, ConstMotion.EFFECT_MAGIC_ATTACK_WD, 0);
				upgradeObj[i].SetZoom(gInfo, 1.2f, 1.3f);
			}
			else if(i == 18)
			{
				upgradeObj[i].SetObject(tmpEffectSpr, 0, 0.0f, ConstPos.UPGRADE_BTN_START_X + x_offset, ConstPos.UPGRADE_BTN_START_Y + y_offset - 3.0f, ConstMotion.EFFECT_MAGIC_BLUE, 0);
				upgradeObj[i].SetZoom(gInfo, 1.2f, 1.2f);
			}
		}
	}
	
	private void MakeImageForSettingButton()
	{
		Sprite tmpHeroSpr = gm.spriteMgr.getSprite(ConstSprite.SPR_ID_HERO);
		Sprite tmpEffectSpr = gm.spriteMgr.getSprite(ConstSprite.SPR_ID_EFFECT);
		
		// Attack icons sit over buttons 0 to 4 with the same 86 px pitch; y_offset stays 0 because
		// i / 5 is 0 in this loop.
		for(int i = 0; i < 5; i++)
		{
			int x_offset = (i%5)*86;
			int y_offset = (i/5)*88;
			
			upgradeObj[i] = null;
			upgradeObj[i] = new GameObject();
			
			if(i == 0)
			{
				upgradeObj[i].SetObject(tmpHeroSpr, 0, 0.0f, ConstPos.PLAYER_SET_UPGRADE_BTN_SKILL_X + x_offset, ConstPos.PLAYER_SET_UPGRADE_BTN_SKILL_Y + y_offset + 29.0f, ConstMotion.HERO_ATTACK_ROLLING, 3);
				upgradeObj[i].SetZoom(gInfo, 0.9f, 0.9f);
			}
			else if(i == 1)
			{
				upgradeObj[i].SetObject(tmpHeroSpr, 0, 0.0f, ConstPos.PLAYER_SET_UPGRADE_BTN_SKILL_X + x_offset - 8.0f, ConstPos.PLAYER_SET_UPGRADE_BTN_SKILL_Y + y_offset + 37.0f, ConstMotion.HERO_ATTACK_SPIN_KICK, 2);
				upgradeObj[i].SetZoom(gInfo, 0.93f, 0.93f);
			}
			else if(i == 2)
			{
				upgradeObj[i].SetObject(tmpHeroSpr, 0, 0.0f, ConstPos.PLAYER_SET_UPGRADE_BTN_SKILL_X + x_offset + 11.0f, ConstPos.PLAYER_SET_UPGRADE_BTN_SKILL_Y + y_offset + 29.0f, ConstMotion.HERO_ATTACK_SPIN_PUNCH, 2);
				upgradeObj[i].SetZoom(gInfo, 0.88f, 0.88f);
			}
			else if(i == 3)
			{
				upgradeObj[i].SetObject(tmpHeroSpr, 0, 0.0f, ConstPos.PLAYER_SET_UPGRADE_BTN_SKILL_X + x_offset  -5.0f, ConstPos.PLAYER_SET_UPGRADE_BTN_SKILL_Y + y_offset + 33.0f, ConstMotion.HERO_ATTACK_JUMP_KICK, 1);
			}
			else if(i == 4)
			{
				upgradeObj[i].SetObject(tmpHeroSpr, 0, 0.0f, ConstPos.PLAYER_SET_UPGRADE_BTN_SKILL_X + x_offset  -10.0f, ConstPos.PLAYER_SET_UPGRADE_BTN_SKILL_Y + y_offset + 28.0f, ConstMotion.HERO_ATTACK_BACK_SPIN_KICK, 1);
				upgradeObj[i].SetZoom(gInfo, 0.88f, 0.88f);
			}
		}
		
		// Magic icons use the same offsets as magic buttons 5 to 12, so they wrap to a second row
		// at 10.
		for(int i = 5; i < 13; i++)
		{
			int x_offset = (i%5)*86;			
			int y_offset = ((i - 5)/5)*88;
			
			upgradeObj[i] = null;
			upgradeObj[i] = new GameObject();
			
			// Magic skill
			if(i == 5)
			{
				upgradeObj[i].SetObject(tmpEffectSpr, 0, 0.0f, ConstPos.PLAYER_SET_UPGRADE_BTN_MAGIC_X + x_offset, ConstPos.PLAYER_SET_UPGRADE_BTN_MAGIC_Y + y_offset, ConstMotion.EFFECT_MAGIC_BALL_L, 0);
				upgradeObj[i].SetZoom(gInfo, 1.5f, 1.5f);
			}
			else if(i == 6)
			{
				upgradeObj[i].SetObject(tmpEffectSpr, 0, 0.0f, ConstPos.PLAYER_SET_UPGRADE_BTN_MAGIC_X + x_offset, ConstPos.PLAYER_SET_UPGRADE_BTN_MAGIC_Y + y_offset, ConstMotion.EFFECT_MAGIC_BALL_F, 0);
				upgradeObj[i].SetZoom(gInfo, 1.5f, 1.5f);
			}
			else if(i == 7)
			{
				upgradeObj[i].SetObject(tmpEffectSpr, 0, 0.0f, ConstPos.PLAYER_SET_UPGRADE_BTN_MAGIC_X + x_offset, ConstPos.PLAYER_SET_UPGRADE_BTN_MAGIC_Y + y_offset, ConstMotion.EFFECT_MAGIC_BALL_WT, 0);
				upgradeObj[i].SetZoom(gInfo, 1.5f, 1.5f);
			}
			else if(i == 8)
			{
				upgradeObj[i].SetObject(tmpEffectSpr, 0, 0.0f, ConstPos.PLAYER_SET_UPGRADE_BTN_MAGIC_X + x_offset, ConstPos.PLAYER_SET_UPGRADE_BTN_MAGIC_Y + y_offset, ConstMotion.EFFECT_MAGIC_BALL_WD, 0);
				upgradeObj[i].SetZoom(gInfo, 1.5f, 1.5f);
			}
			/*Extra effect*/
			else if(i == 9)
			{
				upgradeObj[i].SetObject(tmpEffectSpr, 0, 0.0f, ConstPos.PLAYER_SET_UPGRADE_BTN_MAGIC_X + x_offset + 15.0f, ConstPos.PLAYER_SET_UPGRADE_BTN_MAGIC_Y + y_offset, ConstMotion.EFFECT_MAGIC_ATTACK_L, 0);
				upgradeObj[i].SetZoom(gInfo, 1.2f, 1.2f);
			}
			else if(i == 10)
			{
				upgradeObj[i].SetObject(tmpEffectSpr, 0, 0.0f, ConstPos.PLAYER_SET_UPGRADE_BTN_MAGIC_X + x_offset + 15.0f, ConstPos.PLAYER_SET_UPGRADE_BTN_MAGIC_Y + y_offset, ConstMotion.EFFECT_MAGIC_ATTACK_F, 0);
				upgradeObj[i].SetZoom(gInfo, 1.2f, 1.2f);
			}
			else if(i == 11)
			{
				upgradeObj[i].SetObject(tmpEffectSpr, 0, 0.0f, ConstPos.PLAYER_SET_UPGRADE_BTN_MAGIC_X + x_offset + 15.0f, ConstPos.PLAYER_SET_UPGRADE_BTN_MAGIC_Y + y_offset, ConstMotion.EFFECT_MAGIC_ATTACK_WT, 0);
				upgradeObj[i].SetZoom(gInfo, 1.2f, 1.3f);
			}
			else if(i == 12)
			{
				upgradeObj[i].SetObject(tmpEffectSpr, 0, 0.0f, ConstPos.PLAYER_SET_UPGRADE_BTN_MAGIC_X + x_offset + 15.0f, ConstPos.PLAYER_SET_UPGRADE_BTN_MAGIC_Y + y_offset, ConstMotion.EFFECT_MAGIC_ATTACK_WD, 0);
				upgradeObj[i].SetZoom(gInfo, 1.2f, 1.3f);
			}
		}
	}
	
	/**
	 * Loads grid skill skill_id into the preview panel. Hero poses (ids 0 to 9) use the hero
	 * sprite at the base point and stay still. Magic (10 to 18) uses the effect sprite with an
	 * offset and animates. It also stores skill_level in upgradeStat[5].frame and refreshes
	 * price_for_upgrade. Example: id 15 shifts the preview by (20, -50) and adds the fire
	 * description.
	 */
	private void ChangeUpgradeStatObject(int skill_id, int skill_motion, int skill_frame, int txt_id, float skill_zoom, int skill_level)
	{
		Sprite tmpTxtSpr = gm.spriteMgr.getSprite(ConstSprite.SPR_ID_TXT);
		Sprite tmpEffectSpr = gm.spriteMgr.getSprite(ConstSprite.SPR_ID_EFFECT);
		Sprite tmpHeroSpr = gm.spriteMgr.getSprite(ConstSprite.SPR_ID_HERO);
				
		float x_offset = 0.0f;
		float y_offset = 0.0f;
		
		//Skill image position offset.
		if(skill_id >= 10 && skill_id <= 13)
		{
			// Magic balls 10 to 13 move up by 40.
			y_offset = -40.0f;
		}
		else if(skill_id >= 14 && skill_id <= 17)
		{
			x_offset = 20.0f;
			y_offset = -50.0f;
		}
		else if(skill_id == 18)
		{
			x_offset = 10.0f;
			y_offset = -40.0f;
		}
		
		if(skill_id >= 0 && skill_id <= 9)
		{
			upgradeStat[1].SetObject(tmpHeroSpr, 0, 0.0f, ConstPos.UPGRADE_SKILL_X, ConstPos.UPGRADE_SKILL_Y, skill_motion, skill_frame);
			upgradeStat[1].SetZoom(gInfo, skill_zoom, skill_zoom);
			upgradeStat[1].move = 0;
		}
		else //magic or extra effect.
		{
			upgradeStat[1].SetObject(tmpEffectSpr, 0, 0.0f, ConstPos.UPGRADE_SKILL_X + x_offset, ConstPos.UPGRADE_SKILL_Y + y_offset, skill_motion, skill_frame);
			upgradeStat[1].SetZoom(gInfo, skill_zoom, skill_zoom);
			// A move value of 1 tells drawUpgradeMenuUi to animate this preview.
			upgradeStat[1].move = 1;
		}
		upgradeStat[2].SetObject(tmpTxtSpr, 0, 0.0f, ConstPos.UPGRADE_SKILL_TXT_X, ConstPos.UPGRADE_SKILL_TXT_Y, txt_id, 0);
		
		//Extra description text for magic skills and extra effects.
		if( skill_id >= 10 && skill_id <= 17)
		{
			// Pairs four apart share an element description: 10 and 14, 11 and 15, 12 and 16, 13
			// and 17.
			int tid = 0;
			if(skill_id == 10 || skill_id == 14)
			{
				tid = ConstMotion.TXT_UPGRADE_MAGIC_LIGHT;
			}
			else if(skill_id == 11 || skill_id == 15)
			{
				tid = ConstMotion.TXT_UPGRADE_MAGIC_FIRE;
			}
			else if(skill_id == 12 || skill_id == 16)
			{
				tid = ConstMotion.TXT_UPGRADE_MAGIC_WATER;
			}
			else if(skill_id == 13 || skill_id == 17)
			{
				tid = ConstMotion.TXT_UPGRADE_MAGIC_WIND;
			}
			
			upgradeStat[4].SetObject(tmpTxtSpr, 0, 0.0f, 200.0f, 325.0f, tid, 0);
			upgradeStat[4].SetZoom(gInfo, 1.1f, 1.1f);
			// A current value of 1 lets drawUpgradeMenuUi show the description; ids 0 to 9 and 18
			// clear it.
			upgradeStat[4].current = 1;
		}
		else
		{
			upgradeStat[4].current = 0;
		}
		
		//Set skill level data!
		upgradeStat[5].frame = skill_level;
		
		//Show price data: print price_for_upgrade variable!
		price_for_upgrade = gm.statMgr.getUpgradePrice(skill_id, skill_level);
		
	}
	
	/**
	 * Redraws the equipped-skill preview for setting button skill_id. Ids 0 to 4 rebuild the
	 * attack image and 5 to 12 the magic image; other ids change nothing.
	 */
	private void ChangePlayerSettingStatObject(int skill_id, int skill_motion, float zoom_size)
	{
		Sprite tmpHeroSpr = gm.spriteMgr.getSprite(ConstSprite.SPR_ID_HERO);
		Sprite tmpEffectSpr = gm.spriteMgr.getSprite(ConstSprite.SPR_ID_EFFECT);
		
		//Attack skill id for preview. Set current player attack skill.
		if(skill_id >= 0 && skill_id <= 4)
		{
			float x_adj = 5.0f;
			float y_adj = 30.0f;
			upgradeStat[3].SetObject(tmpHeroSpr, 0, 0.0f, ConstPos.PLAYER_SET_STAT_ATTACK_X + x_adj, ConstPos.PLAYER_SET_STAT_ATTACK_Y + y_adj, skill_motion, 0);
			upgradeStat[3].SetZoom(gInfo, zoom_size, zoom_size);
			
			// x_adj is added again after SetObject. Ids 0 to 3 therefore end 10 right of the base
			// point, and id 4 ends 5 left of it (+5, then -10).
			if(skill_id == 4) x_adj = -10.0f;
			upgradeStat[3].x += x_adj;
		}
		else if(skill_id >= 5 && skill_id <= 12)
		{
			upgradeStat[4].SetObject(tmpEffectSpr, 0, 0.0f, ConstPos.PLAYER_SET_STAT_MAGIC_X, ConstPos.PLAYER_SET_STAT_MAGIC_Y, skill_motion, 0);
			upgradeStat[4].SetZoom(gInfo, zoom_size, zoom_size);
			
			if(skill_id >= 9 && skill_id <= 12)
			{
				// Magic attacks, buttons 9 to 12, shift 15 right, like their icons.
				upgradeStat[4].x += 15.0f;
			}
		}
	}

	/**
	 * Maps attack stat ids 5 to 9 to their hero poses; any other id gives the idle pose.
	 */
	private int GetAttackSkillMotion(int _attack_skill)
	{
		int attack_motion;
		
		switch(_attack_skill)
		{
		default:
			attack_motion = ConstMotion.HERO_IDLE;
			break;
		case 5:
			attack_motion = ConstMotion.HERO_ATTACK_ROLLING;
			break;
		case 6:
			attack_motion = ConstMotion.HERO_ATTACK_SPIN_KICK;
			break;
		case 7:
			attack_motion = ConstMotion.HERO_ATTACK_SPIN_PUNCH;
			break;
		case 8:
			attack_motion = ConstMotion.HERO_ATTACK_JUMP_KICK;
			break;
		case 9:
			attack_motion = ConstMotion.HERO_ATTACK_BACK_SPIN_KICK;
			break;
		}
		
		return attack_motion;
	}
	
	/**
	 * Maps magic stat ids 10 to 17 to their effect motions; any other id gives
	 * EFFECT_MAGIC_YELLOW.
	 */
	private int GetMagicSkillMotion(int _magic_skill)
	{
		int magic_motion;
		
		switch(_magic_skill)
		{
		default:
			magic_motion = ConstMotion.EFFECT_MAGIC_YELLOW;
			break;
		case 10:
			magic_motion = ConstMotion.EFFECT_MAGIC_BALL_L;
			break;
		case 11:
			magic_motion = ConstMotion.EFFECT_MAGIC_BALL_F;
			break;
		case 12:
			magic_motion = ConstMotion.EFFECT_MAGIC_BALL_WT;
			break;
		case 13:
			magic_motion = ConstMotion.EFFECT_MAGIC_BALL_WD;
			break;
		case 14:
			magic_motion = ConstMotion.EFFECT_MAGIC_ATTACK_L;
			break;
		case 15:
			magic_motion = ConstMotion.EFFECT_MAGIC_ATTACK_F;
			break;
		case 16:
			magic_motion = ConstMotion.EFFECT_MAGIC_ATTACK_WT;
			break;
		case 17:
			magic_motion = ConstMotion.EFFECT_MAGIC_ATTACK_WD;
			break;
		}
		
		return magic_motion;
	}
}
