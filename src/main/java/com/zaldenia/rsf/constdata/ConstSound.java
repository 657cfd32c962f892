/*
 * Defines sound identifiers as int constants numbered 0 to 24, with each value used once and no
 * gaps, so the 25 ids can index a table of that length directly. The trailing notes name the group
 * each sound belongs to.
 */
package com.zaldenia.rsf.constdata;

/**
 * 사운드 아이디를 가진 클래스
 *
 */
public class ConstSound {

	public static final int HERO_ATTACK       = 0;// hero 
	public static final int HERO_FALLING      = 1;// hero 
	public static final int HERO_DAMAGE       = 2;// hero 
	public static final int EAT_GOLD          = 3;// hero 
	
	public static final int EAT_ITEM         = 4;// item 
	
	public static final int BUTTON_CLICK_01   = 5;// menu
	public static final int BUY_UPGRADE       = 6;// shop
	
	public static final int MAGIC_BALL        = 7;// stage
	
	public static final int MAGIC_FIRE        = 8;// skill
	/**
	 * Numbers follow declaration order rather than group, so this second click sound takes 9,
	 * between the skill id and the game-over id.
	 */
	public static final int BUTTON_CLICK_02   = 9;// help/reward 
	public static final int GAMEOVER          = 10;// game over - 게임오버창이 생기면서
	public static final int STAGECLEAR        = 11;// clear hero
	public static final int MONSTER_DEAD      = 12;// enemy
	public static final int BOSS_DEAD         = 13;// boss
	public static final int BOSS_ATTACK       = 14;// boss
	public static final int EAT_HEART         = 15;
	public static final int HERO_SKILL_ATTACK         = 16;
	
	public static final int HERO_JUMP         = 17;// hero jump
	public static final int SELECT_STAGE      = 18;
	
	public static final int HERO_SECOND_JUMP  = 19;
	
	public static final int START_PLAY_01     = 20;
	public static final int START_PLAY_02     = 21;
	
	/**
	 * Countdown ids rise with their suffix: COUNTDOWN_1 is 22 and COUNTDOWN_3 is 24.
	 */
	public static final int COUNTDOWN_1       = 22;
	public static final int COUNTDOWN_2       = 23;
	public static final int COUNTDOWN_3       = 24;
}
