/*
 * Defines sprite identifiers as int constants. Each is a distinct multiple of 0x0100 with a low
 * byte of zero, and one negative value means no sprite. Values are not declared in numeric order
 * and skip 0x0A00 to 0x0F00 and 0x2000.
 */
package com.zaldenia.rsf.constdata;

/**
 * 이미지 아이디 모음..
 */
public final class ConstSprite {
	
	
	public static final int SPR_ID_NONE     = -1; 
	
	public static final int SPR_ID_HERO     = 0x0100;   // hero
	public static final int SPR_ID_UI       = 0x0300;   // UI
	public static final int SPR_ID_GROUND   = 0x0200;   // ground
	/**
	 * Carries the same ground note as SPR_ID_GROUND but has its own value, 0x0400 against 0x0200.
	 */
	public static final int SPR_ID_LAND   = 0x0400;   // ground
	public static final int SPR_ID_TXT  = 0x0800;   // menu
	
	//[배경]
	public static final int SPR_ID_PLAY_BG  = 0x0600;   // play bg
	public static final int SPR_ID_STGMAPBG = 0x0900;
	public static final int SPR_ID_NUM       = 0x1300;
	
	public static final int SPR_ID_ITEM  = 0x1000;   // item
	
	public static final int SPR_ID_MONSTER  = 0x1200;   // enemy
	public static final int SPR_ID_EFFECT = 0x1100;   // effect
	
	public static final int SPR_ID_INTRO = 0x0700;   // intro
	public static final int SPR_ID_BOSS01 = 0x0500;
	public static final int SPR_ID_BOSS02 = 0x1900;
	
	/**
	 * Help ids step by 0x0100, so HELPn equals 0x2000 plus n times 0x0100; for example, HELP03 is
	 * 0x2300.
	 */
	public static final int SPR_ID_HELP01 = 0x2100;
	public static final int SPR_ID_HELP02 = 0x2200;
	public static final int SPR_ID_HELP03 = 0x2300;
	public static final int SPR_ID_HELP04 = 0x2400;
	public static final int SPR_ID_HELP05 = 0x2500;
	public static final int SPR_ID_HELP06 = 0x2600;

	
	public static final int SPR_ID_GRAY = 0x1400;
	public static final int SPR_ID_MAPBG = 0x1500;
	public static final int SPR_ID_MENUBG = 0x1600;
	public static final int SPR_ID_SUBBG = 0x1700;
	public static final int SPR_ID_PSET = 0x1800;
}
