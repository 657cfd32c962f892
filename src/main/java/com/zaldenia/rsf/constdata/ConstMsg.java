/*
 * Lists int message codes from 0x9001 to 0x9020 in hexadecimal, and every value is distinct, so a
 * comparison against them can always tell two codes apart.
 */
package com.zaldenia.rsf.constdata;

public final class ConstMsg {
    public static final int MH_MSG_EXIT = 0x9001;
    public static final int MH_MSG_ADD_TOP = 0x9002;
    public static final int MH_MSG_ADD_BOTTOM = 0x9003;
    public static final int MH_MSG_FINISH = 0x9004;
    public static final int MH_MSG_LOGGIN = 0x9005;
    public static final int MH_MSG_SHOW_LEADERBOARD = 0x9006;
    public static final int MH_MSG_SAVE_TOTAL_SCORE = 0x9007;
    public static final int MH_MSG_PLAY_MENU_MUSIC = 0x9008;
    public static final int MH_MSG_TOAST = 0x9009;

    /**
     * Because the values are hexadecimal, 0x9010 is seven above 0x9009, and 0x900A to 0x900F are
     * not assigned here.
     */
    public static final int MH_MSG_ADD_TOP_LEFT = 0x9010;
    public static final int MH_MSG_ADD_TOP_RIGHT = 0x9011;
    public static final int MH_MSG_ADD_BOTTOM_LEFT = 0x9012;
    public static final int MH_MSG_ADD_BOTTOM_RIGHT = 0x9013;
    public static final int MH_MSG_ADD_REMOVE = 0x9014;
    public static final int MH_MSG_SHOW_FULL_AD = 0x9015;

    /**
     * 0x9017 is declared after 0x9018 and 0x9019; the order of declaration does not affect any
     * value.
     */
    public static final int MH_MSG_UPGRADE_POPUP = 0x9016;
    public static final int MH_MSG_STARRATE_POPUP = 0x9018;
    public static final int MH_MSG_LOAD_FULL_AD = 0x9019;
    public static final int MH_MSG_UPGRADE_PAGE = 0x9017;
    public static final int MH_MSG_PRIVACY_POLICY = 0x9020;
}
