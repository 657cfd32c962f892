/*
 * Fixed float coordinates on an 850 by 480 layout, whose centre constants are exactly half of the
 * end constants. Several values are built from others at compile time: HERO_X equals
 * SCREEN_X_CENTER, and most of the UPGRADE_ block is offset from UPGRADE_TITLE_X and
 * UPGRADE_TITLE_Y. As constant expressions, all are folded by javac into the classes that read
 * them, so edits here need those classes recompiled.
 */
package com.zaldenia.rsf.constdata;

public final class ConstPos {
    /**
     * 425 is half of SCREEN_X_END (850), and 240 is half of SCREEN_Y_END (480). The centres are
     * separate literals, so changing an end value does not move its centre, and the two must be
     * kept in step by hand.
     */
    public static final float SCREEN_X_CENTER = 425.0f;
    public static final float SCREEN_Y_CENTER = 240.0f;
    public static final float SCREEN_X_END  = 850.0f;
    public static final float SCREEN_Y_END  = 480.0f;
    /**
     * 420 is 60 short of SCREEN_Y_END.
     */
    public static final float GROUND_BASE_Y = 420.0f;

    public static final float RUN_TXT_X_POS= 160.0f;
    public static final float RUN_TXT_Y_POS= 120.0f;
    public static final float SF_TXT_X_POS= 570.0f;
    public static final float SF_TXT_Y_POS= 130.0f;

    public static final float EQUALIZER_X = 440.0f;
    public static final float EQUALIZER_Y = 220.0f;

    /**
     * HERO_X refers to SCREEN_X_CENTER, so moving the centre also moves the hero's x. HERO_Y is
     * its own literal and only equals SCREEN_Y_CENTER in value.
     */
    public static final float HERO_X = SCREEN_X_CENTER;
    public static final float HERO_Y = 240.0f;
    /**
     * 950 lies far past SCREEN_Y_END (480).
     */
    public static final float HERO_Y_OUT = 950.0f;

    public static final float START_BTN_X_POS = 720.0f;
    public static final float START_BTN_Y_POS = 380.0f;
    public static final float EXIT_BTN_X_POS  = 110.0f;
    public static final float EXIT_BTN_Y_POS  = 380.0f;

    public static final float PAUSE_TXT_Y = 180.0f;
    public static final float PAUSE_TOUCH_TXT_Y = 250.0f;

    public static final float GAMEOVER_TXT_Y = 180.0f;

    public static final float STAGECLEAR_TXT_Y = 180.0f;

    public static final float GOTO_STAGE_BUTTON_X = 428.0f;
    public static final float GOTO_STAGE_BUTTON_Y = 305.0f;

    public static final float MAIN_MENU_LV_TXT_X = 410.0f;
    public static final float MAIN_MENU_LV_TXT_Y = 68.0f;
    public static final float MAIN_MENU_LV_NUM_X = 435.0f;
    public static final float MAIN_MENU_LV_NUM_Y = 68.0f;

    public static final float SETTING_BUTTON_X = 125.0f;
    public static final float SETTING_BUTTON_Y = 350.0f;
    public static final float OPTION_BUTTON_X = 712.0f;
    public static final float OPTION_BUTTON_Y = 85.0f;

    public static final float SUB_CLOSE_BTN_X = 810.0f;
    public static final float SUB_CLOSE_BTN_Y = 45.0f;

    public static final float SETTING_TITLE_X = 700.0f;
    public static final float SETTING_TITLE_Y  = 30.0f;
    public static final float OPTION_BGN_ONOFF_X = 530.0f;
    public static final float OPTION_BGN_ONOFF_Y = 155.0f;
    public static final float OPTION_SOUND_ONOFF_X = 530.0f;
    public static final float OPTION_SOUND_ONOFF_Y = 225.0f;
    public static final float OPTION_VIBE_ONOFF_X = 530.0f;
    public static final float OPTION_VIBE_ONOFF_Y = 300.0f;

    public static final float RANKING_BUTTON_X = 712.0f;
    public static final float RANKING_BUTTON_Y = 217.0f;

    public static final float OBJECTIVE_BUTTON_X = 712.0f;
    public static final float OBJECTIVE_BUTTON_Y = 332.0f;
    public static final float OBJECTIVE_START_X = 250.0f;
    public static final float OBJECTIVE_START_Y = 190.0f;
    /**
     * The 3EA and 1EA start rows sit 8 and 30 below OBJECTIVE_START_Y (198 and 220 against 190).
     */
    public static final float OBJECTIVE_3EA_START_Y = 198.0f;
    public static final float OBJECTIVE_1EA_START_Y = 220.0f;
    public static final float OBJECTIVE_DP_MARGIN_X = 25.0f;

    public static final float UPGRADE_BUTTON_X = 125.0f;
    public static final float UPGRADE_BUTTON_Y = 280.0f;
    public static final float UPGRADE_TITLE_X = 80.0f;
    public static final float UPGRADE_TITLE_Y = 30.0f;

    /**
     * Each derived UPGRADE_ position adds a fixed offset to the title. With the title at (80, 30),
     * LEVEL lands at (130, 60), SKILL at (200, 210), STATBG at (200, 165), GUAGE at (200, 225) and
     * BUY_BTN at (200, 390), so moving the title shifts all of them together.
     */
    public static final float UPGRADE_LEVEL_X = UPGRADE_TITLE_X + 50.0f;
    public static final float UPGRADE_LEVEL_Y = UPGRADE_TITLE_Y + 30.0f;
    public static final float UPGRADE_LEVEL_TXT_X = UPGRADE_TITLE_X + 50.0f;
    public static final float UPGRADE_LEVEL_TXT_Y = UPGRADE_TITLE_Y + 75.0f;

    public static final float UPGRADE_SKILL_X = UPGRADE_TITLE_X + 120.0f;
    public static final float UPGRADE_SKILL_Y = UPGRADE_TITLE_Y + 180.0f;
    public static final float UPGRADE_SKILL_TXT_X = UPGRADE_TITLE_X + 120.0f;
    public static final float UPGRADE_SKILL_TXT_Y = UPGRADE_TITLE_Y + 265.0f;

    /**
     * With the title at (80, 30), the gold icon resolves to (155, 257).
     */
    public static final float UPGRADE_GOLD_ICON_X = UPGRADE_TITLE_X + 75.0f;
    public static final float UPGRADE_GOLD_ICON_Y = UPGRADE_TITLE_Y + 227.0f;
    /**
     * The gold value and the start button below are plain literals, so they stay put when the
     * title moves.
     */
    public static final float UPGRADE_GOLD_VALUE_X = 430.0f;
    public static final float UPGRADE_GOLD_VALUE_Y = 35.0f;
    public static final float UPGRADE_STATBG_X = UPGRADE_TITLE_X + 120.0f;
    public static final float UPGRADE_STATBG_Y = UPGRADE_TITLE_Y + 135.0f;
    public static final float UPGRADE_BUY_BTN_X = UPGRADE_TITLE_X + 120.0f;
    public static final float UPGRADE_BUY_BTN_Y = UPGRADE_TITLE_Y + 360.0f;
    public static final float UPGRADE_GUAGE_X = UPGRADE_TITLE_X + 120.0f;
    public static final float UPGRADE_GUAGE_Y = UPGRADE_TITLE_Y + 195.0f;
    public static final float UPGRADE_BTN_START_X = 385.0f;
    public static final float UPGRADE_BTN_START_Y = 100.0f;

    public static final float PLAYER_SETTING_X = 623.0f;
    public static final float PLAYER_SETTING_Y  = 173.0f;

    public static final float PLAYER_SET_MAGIC_SKILL_X = 230.0f;
    public static final float PLAYER_SET_MAGIC_SKILL_Y = 285.0f;
    public static final float PLAYER_SET_UPGRADE_BTN_MAGIC_X = 58.0f;
    public static final float PLAYER_SET_UPGRADE_BTN_MAGIC_Y = 260.0f;
    /**
     * The magic and attack level texts share y 200 and sit 165 apart in x (695 against 530). Here
     * Y is declared before X.
     */
    public static final float PLAYER_SET_MAGIC_LEVEL_TXT_Y = 200.0f;
    public static final float PLAYER_SET_MAGIC_LEVEL_TXT_X = 695.0f;

    public static final float PLAYER_SET_ATTACK_SKILL_X = 230.0f;
    public static final float PLAYER_SET_ATTACK_SKILL_Y = 80.0f;
    public static final float PLAYER_SET_UPGRADE_BTN_SKILL_X = 58.0f;
    public static final float PLAYER_SET_UPGRADE_BTN_SKILL_Y = 100.0f;
    public static final float PLAYER_SET_ATTACK_LEVEL_TXT_Y = 200.0f;
    public static final float PLAYER_SET_ATTACK_LEVEL_TXT_X = 530.0f;

    public static final float PLAYER_SET_STAT_ATTACK_X = 540.0f;
    /**
     * The attack and magic stats share y 138 and sit 165 apart, while the hero stat at (620, 270)
     * lies between them in x and below them.
     */
    public static final float PLAYER_SET_STAT_ATTACK_Y = 138.0f;
    public static final float PLAYER_SET_STAT_MAGIC_X = 705.0f;
    public static final float PLAYER_SET_STAT_MAGIC_Y = 138.0f;
    public static final float PLAYER_SET_STAT_HERO_X = 620.0f;
    public static final float PLAYER_SET_STAT_HERO_Y = 270.0f;


    public static final float HELP_SCREEN_PREV_X = 120.0f;
    public static final float HELP_SCREEN_PREV_Y = 430.0f;
    public static final float HELP_SCREEN_NEXT_X = 730.0f;
    public static final float HELP_SCREEN_NEXT_Y = 430.0f;

    /**
     * Each HUD value shares a y with its label and sits to its right; for example, the score label
     * is at x 180 and its value at 235.
     */
    public static final float SCORE_VALUE_X = 235.0f;
    public static final float SCORE_VALUE_Y = 25.0f;
    public static final float SCORE_TXT_X = 180.0f;
    public static final float SCORE_TXT_Y = 25.0f;

    public static final float STAGE_VALUE_X = 100.0f;
    public static final float STAGE_VALUE_Y = 25.0f;
    public static final float STAGE_TXT_X = 50.0f;
    public static final float STAGE_TXT_Y = 25.0f;

    /**
     * The energy, fly and power bars all start at x 185 and stack at y 62, 85 and 105, while their
     * labels sit at different x values (50, 35 and 48).
     */
    public static final float ENERGY_PROGRESS_X = 185.0f;
    public static final float ENERGY_PROGRESS_Y = 62.0f;
    public static final float ENERGY_TXT_X = 50.0f;
    public static final float ENERGY_TXT_Y = 62.0f;

    public static final float FLY_PROGRESS_X = 185.0f;
    public static final float FLY_PROGRESS_Y = 85.0f;
    public static final float FLY_TXT_X = 35.0f;
    public static final float FLY_TXT_Y = 85.0f;

    public static final float POWER_PROGRESS_X = 185.0f;
    public static final float POWER_PROGRESS_Y = 105.0f;
    public static final float POWER_TXT_X = 48.0f;
    public static final float POWER_TXT_Y = 105.0f;

    public static final float DISTANCE_VALUE_X = 430.0f;
    public static final float DISTANCE_VALUE_Y = 62.0f;
    public static final float DISTANCE_TXT_X = 370.0f;
    public static final float DISTANCE_TXT_Y = 62.0f;

    public static final float GOLD_VALUE_X = 473.0f;
    public static final float GOLD_VALUE_Y = 25.0f;
    public static final float GOLD_TXT_X = 425.0f;
    public static final float GOLD_TXT_Y = 25.0f;

    public static final float KILL_VALUE_X = 380.0f;
    public static final float KILL_VALUE_Y = 90.0f;
    public static final float KILL_TXT_X = 350.0f;
    public static final float KILL_TXT_Y = 90.0f;

    public static final float ITEM_VALUE_X = 615.0f;
    public static final float ITEM_VALUE_Y = 62.0f;
    public static final float ITEM_TXT_X = 580.0f;
    public static final float ITEM_TXT_Y = 62.0f;


    /**
     * Unlike the rest, these two are int sizes, and they widen to float automatically in float
     * arithmetic.
     */
    public static final int NUM_SMALL_SIZE = 16;
    public static final int NUM_MINI_SIZE = 14;


    public static final float GOLD_ITEM_Y_POS = 30.0f;
    public static final float HERO_MAGIC_EFFECT_Y = 50.0f;

    public static final float HERO_BASIC_ATTACK_X = 55.0f;
    public static final float HERO_BASIC_ATTACK_Y = 45.0f;

    public static final float MAGIC_BULLET_OFFSET_X = 50.0f;
    public static final float MAGIC_BULLET_OFFSET_Y = 45.0f;

    public static final float HERO_CAM_OFFSET = 230.0f;

    public static final float SWIPE_ACTION_SIZE = 80.0f;
}
