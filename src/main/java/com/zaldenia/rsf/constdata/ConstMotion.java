/*
 * Defines plain int indices in groups named by their prefixes, such as NUM_, PSET_, EFFECT_,
 * HERO_, MONSTER_, BOSS01_, BOSS02_, ITEM_, UI_ and TXT_. Each group starts its count again at 0,
 * so one value means different things in different groups and only makes sense next to the prefix
 * it came from. Because all are plain int, the compiler accepts HERO_JUMP (2) where an EFFECT_
 * value is expected, and 2 in the effect group is EFFECT_MAGIC_BLUE. As compile-time constants,
 * the values are copied into the classes that use them, so those classes must be recompiled after
 * any change here.
 */
package com.zaldenia.rsf.constdata;

/**
 * All members are static, so an instance would hold no state.
 */
public final class ConstMotion {
    // Number
    public static final int NUM_BIG              = 0;
    /**
     * Number styles run from 0 to 7 with no gaps, and the level entries alternate text and type:
     * TXT1 is 3, TYPE1 is 4, TXT2 is 5 and TYPE2 is 6.
     */
    public static final int NUM_SMALL            = 1;
    public static final int NUM_MINI             = 2;
    public static final int NUM_LV_TXT1          = 3;
    public static final int NUM_LV_TYPE1         = 4;
    public static final int NUM_LV_TXT2          = 5;
    public static final int NUM_LV_TYPE2         = 6;
    public static final int NUM_OBJECTIVE_TYPE   = 7;

    //PSET
    public static final int PSET_ATTACK_SKILL_BOX            = 0;
    /**
     * Player-setting indices run from 0 to 7 and share values with the NUM_ group, so 5 is both
     * PSET_BTN_PLAY and NUM_LV_TXT2.
     */
    public static final int PSET_MAGIC_SKILL_BOX             = 1;
    public static final int PSET_PLAYER_SETTING_BOX          = 2;
    public static final int PSET_OPTION_POPUP_BOX            = 3;
    public static final int PSET_OBJECTIVES_POPUP_BOX        = 4;
    public static final int PSET_BTN_PLAY                    = 5;
    public static final int PSET_BTN_CANCEL                  = 6;
    public static final int PSET_CANNOT_PLAY_POPUP           = 7;


    // Effect
    public static final int EFFECT_ATTACK_PUNCH     = 0;
    /**
     * Effect indices run from 0 to 13. The MAGIC_ATTACK and MAGIC_BALL entries use the same L, F,
     * WT and WD suffixes in different orders: attack is L, F, WT, WD at 5 to 8, and ball is WT, F,
     * WD, L at 9 to 12. So no fixed offset turns one into the other: L goes from 5 to 12, but F
     * goes from 6 to 10.
     */
    public static final int EFFECT_ATTACK_KICK      = 1;
    public static final int EFFECT_MAGIC_BLUE       = 2;
    public static final int EFFECT_MAGIC_GREEN      = 3;
    public static final int EFFECT_MAGIC_YELLOW     = 4;
    public static final int EFFECT_MAGIC_ATTACK_L   = 5;
    public static final int EFFECT_MAGIC_ATTACK_F   = 6;
    public static final int EFFECT_MAGIC_ATTACK_WT  = 7;
    public static final int EFFECT_MAGIC_ATTACK_WD  = 8;
    public static final int EFFECT_MAGIC_BALL_WT    = 9;
    public static final int EFFECT_MAGIC_BALL_F     = 10;
    public static final int EFFECT_MAGIC_BALL_WD    = 11;
    public static final int EFFECT_MAGIC_BALL_L     = 12;
    public static final int EFFECT_BOSS_BULLET01    = 13;

    // Hero
    public static final int HERO_RUN                    = 0;
    /**
     * Hero motions fill 0 to 9, and the seven ATTACK_ entries take 3 to 9, so in this group every
     * value of 3 or more names an attack.
     */
    public static final int HERO_IDLE                   = 1;
    public static final int HERO_JUMP                   = 2;
    public static final int HERO_ATTACK_PUNCH           = 3;
    public static final int HERO_ATTACK_KICK            = 4;
    public static final int HERO_ATTACK_ROLLING         = 5;
    public static final int HERO_ATTACK_SPIN_KICK       = 6;
    public static final int HERO_ATTACK_JUMP_KICK       = 7;
    public static final int HERO_ATTACK_SPIN_PUNCH      = 8;
    public static final int HERO_ATTACK_BACK_SPIN_KICK  = 9;

    // Ground
    public static final int GROUND_TYPE_A = 0;
    /**
     * Ground types A to G take 0 to 6 in letter order, so C is 2 and G is 6.
     */
    public static final int GROUND_TYPE_B = 1;
    public static final int GROUND_TYPE_C = 2;
    public static final int GROUND_TYPE_D = 3;
    public static final int GROUND_TYPE_E = 4;
    public static final int GROUND_TYPE_F = 5;
    public static final int GROUND_TYPE_G = 6;

    // Monster
    public static final int MONSTER_SKEL_ATTACK    = 0;
    /**
     * Five monster entries fill 0 to 4 with no gaps.
     */
    public static final int MONSTER_GOBLIN_ATTACK  = 1;
    public static final int MONSTER_ZOMBIE_ATTACK  = 2;
    public static final int MONSTER_DEVIL_ATTACK   = 3;
    public static final int MONSTER_GHOST_ATTACK   = 4;

    // Boss01
    public static final int BOSS01_WHITE_DRAGON     = 0;
    /**
     * Boss01 uses 0 to 6 and Boss02 uses 0 to 8, so the two ranges overlap. BOSS01_WHITE_DRAGON
     * and BOSS02_GOLD_DRAGON are both 0, and an index can be read only once its boss group is
     * known.
     */
    public static final int BOSS01_BALL_FISH        = 1;
    public static final int BOSS01_PTERI            = 2;
    public static final int BOSS01_CROW             = 3;
    public static final int BOSS01_BAT              = 4;
    public static final int BOSS01_BEE              = 5;
    public static final int BOSS01_RED_DRAGON       = 6;

    // Boss02
    public static final int BOSS02_GOLD_DRAGON      = 0;
    public static final int BOSS02_BLUE_DRAGON      = 1;
    public static final int BOSS02_GRAY_ANGEL       = 2;
    public static final int BOSS02_GOLD_ANGEL       = 3;
    public static final int BOSS02_EAGLE            = 4;
    public static final int BOSS02_WHITE_OWL        = 5;
    public static final int BOSS02_DEVIL_DRAGON     = 6;
    public static final int BOSS02_DRAGON_RIDER     = 7;
    public static final int BOSS02_DRAGON_FLY       = 8;


    // Item
    public static final int ITEM_GOLD           = 0;
    /**
     * Item indices fill 0 to 7 with no gaps.
     */
    public static final int ITEM_STAR           = 1;
    public static final int ITEM_LIGHT_BALL     = 2;
    public static final int ITEM_BUBBLE         = 3;
    public static final int ITEM_DOUBLE_STAR    = 4;
    public static final int ITEM_BIG_HEART      = 5;
    public static final int ITEM_BLOOD_PARTICLE = 6;
    public static final int ITEM_ITEMS          = 7;

    // UI
    public static final int UI_BTN_TYPE_1                    = 0;
    public static final int UI_BTN_TYPE_JUMP                 = 1;
    public static final int UI_BTN_TYPE_ATTACK               = 2;
    public static final int UI_BTN_TYPE_FLY                  = 3;
    public static final int UI_BTN_TYPE_SPECIAL              = 4;
    public static final int UI_BTN_START                     = 5;
    public static final int UI_BTN_EXIT                      = 6;
    public static final int UI_BTN_STAGESELECT_NORMAL        = 7;
    public static final int UI_BTN_STAGESELECT_BOSS          = 8;

    /**
     * After UI_BTN_STAGESELECT_BOSS at 8, the count resumes at 13, so no UI_ name holds 9 to 12.
     */
    public static final int UI_BTN_STAGE_CLEAR_NORMAL        = 13;
    public static final int UI_BTN_STAGE_CLEAR_BOSS          = 14;

    public static final int UI_PROGRESS_RED                  = 15;
    public static final int UI_PROGRESS_BLUE                 = 16;
    public static final int UI_BTN_STAGEMAP                  = 17;
    public static final int UI_BTN_UPGRADE                   = 18;
    public static final int UI_BTN_SETTING                   = 19;
    public static final int UI_BTN_OPTION                    = 20;
    public static final int UI_BTN_RANKING                   = 21;
    public static final int UI_BTN_OBJECTIVE                 = 22;
    public static final int UI_EQUALIZER                     = 23;
    public static final int UI_BTN_CLOSE                     = 24;
    public static final int UI_BTN_UPGRADE_PHYSICAL          = 25;
    public static final int UI_BTN_UPGRADE_MAGIC             = 26;
    public static final int UI_BTN_UPGRADE_SPECIAL           = 27;
    public static final int UI_BTN_UPGRADE_ETC               = 28;
    public static final int UI_UPGRADE_FOCUS                 = 29;
    public static final int UI_UPGRADE_STATBG                = 30;
    public static final int UI_UPGRADE_BTN_BUY               = 31;
    public static final int UI_UPGRADE_GUAGE                 = 32;
    public static final int UI_BTN_UNUSED                    = 33;
    public static final int UI_BTN_ONOFF                     = 34;
    public static final int UI_BTN_INFO                      = 35;

    public static final int UI_BTN_PREV                      = 36;
    public static final int UI_BTN_NEXT                      = 37;
    /**
     * UI_BTN_STAGESTART (39) is declared before UI_BTN_TYPE_MAGIC (38); only the values count, not
     * the order of declaration.
     */
    public static final int UI_BTN_STAGESTART                = 39;
    public static final int UI_BTN_TYPE_MAGIC                = 38;

    /**
     * Text indices start again at 0 and run to 53 with no gaps, so they collide with every other
     * group. For example, 13 is both TXT_TOUCHTOCONTINUE and UI_BTN_STAGE_CLEAR_NORMAL.
     */
    public static final int TXT_TITLE_RUN            = 0;
    public static final int TXT_TITLE_SF             = 1;
    public static final int TXT_STAGE                = 2;
    public static final int TXT_SCORE                = 3;
    public static final int TXT_STAGE2               = 4;
    public static final int TXT_SCORE2               = 5;
    public static final int TXT_FLY                  = 6;
    public static final int TXT_ENERGY               = 7;
    public static final int TXT_POWER                = 8;
    public static final int TXT_MAP_STAGE            = 9;
    public static final int TXT_PAUSE                = 10;
    public static final int TXT_STAGECLEAR           = 11;
    public static final int TXT_GAMEOVER             = 12;
    public static final int TXT_TOUCHTOCONTINUE      = 13;
    public static final int TXT_GOLD                 = 14;
    public static final int TXT_DISTANCE             = 15;

    public static final int TXT_UPGRADE              = 16;
    public static final int TXT_SETTING              = 17;
    /**
     * Upgrade labels fill 18 to 34, and the seven MAGIC_ ones take 28 to 34.
     */
    public static final int TXT_UPGRADE_JUMP         = 18;
    public static final int TXT_UPGRADE_FLY          = 19;
    public static final int TXT_UPGRADE_PUNCH        = 20;
    public static final int TXT_UPGRADE_KICK         = 21;
    public static final int TXT_UPGRADE_ENERGY       = 22;
    public static final int TXT_UPGRADE_ROLLING_KICK = 23;
    public static final int TXT_UPGRADE_SPIN_KICK    = 24;
    public static final int TXT_UPGRADE_SPIN_PUNCH   = 25;
    public static final int TXT_UPGRADE_AXE_KICK     = 26;
    public static final int TXT_UPGRADE_BACK_SPIN_KICK = 27;
    public static final int TXT_UPGRADE_MAGIC_BALL   = 28;
    public static final int TXT_UPGRADE_MAGIC_ATTACK = 29;
    public static final int TXT_UPGRADE_MAGIC_POWER  = 30;
    public static final int TXT_UPGRADE_MAGIC_LIGHT  = 31;
    public static final int TXT_UPGRADE_MAGIC_FIRE   = 32;
    public static final int TXT_UPGRADE_MAGIC_WATER  = 33;
    public static final int TXT_UPGRADE_MAGIC_WIND   = 34;

    public static final int TXT_POPUP_BG              = 35;
    public static final int TXT_POPUP_NOTENOUGHGOLD   = 36;
    public static final int TXT_POPUP_SELECTSKILL     = 37;
    public static final int TXT_POPUP_AVILITYMAX      = 38;
    public static final int TXT_POPUP_UPGRADED        = 39;

    /**
     * Objective labels form one unbroken run of eight, from 40 to 47.
     */
    public static final int TXT_OBJECTIVE_GOLD        = 40;
    public static final int TXT_OBJECTIVE_DISTANCE    = 41;
    public static final int TXT_OBJECTIVE_KILLMONSTER = 42;
    public static final int TXT_OBJECTIVE_FLYDISTANCE = 43;
    public static final int TXT_OBJECTIVE_JUMP        = 44;
    public static final int TXT_OBJECTIVE_ITEM        = 45;
    public static final int TXT_OBJECTIVE_SCORE       = 46;
    public static final int TXT_OBJECTIVE_KILLBOSS    = 47;
    public static final int TXT_MONSTER               = 48;
    public static final int TXT_KILL                  = 49;
    public static final int TXT_ITEM                  = 50;
    public static final int TXT_OOPS                  = 51;
    public static final int TXT_USE_SWIPE             = 52;
    public static final int TXT_PRIVACY_POLICY        = 53;
}
