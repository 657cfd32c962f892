/*
 * Integer codes in three groups that reuse overlapping values: check codes from -1 to 34, attack
 * codes 0 and 1, and item type codes 501 to 504. Check codes 1 to 8 stand alone, and every later
 * check name joins two or three of those single conditions. Because the attack codes restart at 0,
 * a value only means something once you know which group it belongs to.
 */
package com.zaldenia.rsf.constdata;

public final class ConstType {
	/**
	 * At -1, CHECK_NONE sits outside the 1 to 34 range of the other check codes, so it cannot
	 * equal any of them.
	 */
	public static final int CHECK_NONE 										= -1;
	public static final int CHECK_GOLD 										= 1;
	public static final int CHECK_DISTANCE 									= 2;
	public static final int CHECK_KILL_MONSTER 								= 3;
	public static final int CHECK_FLYING_DISTANCE							= 4;
	public static final int CHECK_JUMP_COUNT								= 5;
	public static final int CHECK_EAT_ITEM									= 6;
	public static final int CHECK_SCORE										= 7;
	public static final int CHECK_KILL_BOSS									= 8;
	/**
	 * Codes 9 to 23 each name a pair of the single conditions above.
	 */
	public static final int CHECK_GOLD_DISTANCE								= 9;
	public static final int CHECK_GOLD_KILLMONSTER							= 10;
	public static final int CHECK_GOLD_EATITEM								= 11;
	public static final int CHECK_GOLD_SCORE								= 12;
	
	public static final int CHECK_DISTANCE_KILLMONSTER						= 13;
	public static final int CHECK_DISTANCE_EATITEM							= 14;
	public static final int CHECK_DISTANCE_SCORE							= 15;
	public static final int CHECK_KILLMONSTER_EATITEM						= 16;
	public static final int CHECK_KILLMONSTER_SCORE							= 17;
	
	public static final int CHECK_FLYINGDISTANCE_EATITEM					= 18;
	public static final int CHECK_FLYINGDISTANCE_SCORE						= 19;
	public static final int CHECK_FLYINGDISTANCE_JUMPCOUNT					= 20;
	
	public static final int CHECK_JUMPCOUNT_EATITEM							= 21;
	public static final int CHECK_JUMPCOUNT_SCORE							= 22;
	
	public static final int CHECK_EATITEM_SCORE								= 23;
	
	/**
	 * Codes 24 to 34 each name a triple of single conditions.
	 */
	public static final int CHECK_GOLD_DISTANCE_KILLMONSTER					= 24;
	public static final int CHECK_GOLD_DISTANCE_EATITEM						= 25;
	public static final int CHECK_GOLD_DISTANCE_SCORE						= 26;
	public static final int CHECK_GOLD_KILLMONSTER_EATITEM					= 27;
	public static final int CHECK_GOLD_KILLMONSTER_SCORE					= 28;
	public static final int CHECK_GOLD_KILLMONSTER_FLYINGDISTANCE			= 29;
	public static final int CHECK_GOLD_EATITEM_SCORE						= 30;
	
	public static final int CHECK_DISTANCE_KILLMONSTER_SCORE				= 31;
	public static final int CHECK_DISTANCE_FLYINGDISTANCE_EATITEM			= 32;
	public static final int CHECK_DISTANCE_EATITEM_SCORE					= 33;
	public static final int CHECK_KILLMONSTER_EATITEM_SCORE					= 34;
	
	
	/**
	 * The attack codes restart at 0, so KICK_ATTACK has the same value as CHECK_GOLD; keep the two
	 * groups apart when comparing.
	 */
	public static final int PUNCH_ATTACK									= 0;
	public static final int KICK_ATTACK										= 1;
	
	/**
	 * Item types start at 501, clear of every check and attack value above.
	 */
	public static final int ITEM_TYPE_GOLD									= 501;
	public static final int ITEM_TYPE_STAR									= 502;
	public static final int ITEM_TYPE_ITEMS									= 503;
	public static final int ITEM_TYPE_HEART									= 504;
}
