/*
 * Compile-time constants: screen size, hero sprite scales, animation rates, movement speeds
 * derived from one basic speed, an intro delay, score awards and two URL strings.
 */
package com.zaldenia.rsf.constdata;

public final class ConstValue {
	public static final boolean FOR_DEV = false;
	/**
	 * The 850 width equals ten times 85, the tile spacing BgMgr uses to cover the screen with ten
	 * background tiles.
	 */
	public static final int SCREEN_H 								= 480;
	public static final int SCREEN_W 								= 850;
	
	public static final float HERO_SA_X_ZOOM 						= 1.5f;
	public static final float HERO_SA_Y_ZOOM 						= 1.5f;

	public static final float HERO_X_ZOOM 							= 1.1f;
	public static final float HERO_Y_ZOOM 							= 1.3f;
	
	public static final float HERO_ATTACK_ANI_RATE 					= 0.4f;
	public static final float HERO_RUN_ANI_RATE 					= 0.25f;
	public static final float HERO_SWIPE_ATTACK_ANI_RATE			= 0.3f;
	
	public static final float HERO_ANI_RATE							= 0.2f;
	
	public static final float HERO_SPEED_BASIC 						= 6f;
	/**
	 * Both speeds follow HERO_SPEED_BASIC: swipe is 6 + 9 = 15 and attack is 6 - 1.5 = 4.5, so
	 * changing the basic speed shifts both.
	 */
	public static final float HERO_SPEED_SWIPE 						= HERO_SPEED_BASIC + 9f;
	public static final float HERO_SPEED_ATTACK 					= HERO_SPEED_BASIC - 1.5f;
	
	/**
	 * This works out to 15, the same as HERO_SPEED_SWIPE, because both add 9 to the basic speed.
	 */
	public static final float MAGIC_BULLET_SPEED 					= HERO_SPEED_BASIC + 9f;
	
	public static final int TIME_DELAY_INTRO 						= 1500;
	
	public static final int SCORE_MONSTER_KILL						= 15;
	public static final int SCORE_EAT_ITEM							= 5;
	public static final int SCORE_EAT_GOLD							= 2;
	public static final int SCORE_BOSS_KILL							= 100;
	
	/**
	 * A market: scheme link naming the same package id as the Java package.
	 */
	public static final String UPGRADE_PAGE_URL						= "market://details?id=com.zaldenia.rsf";
	
	public static final String VERSION_CHECK_URL					= "http://community.example/articles/version-check";
}
