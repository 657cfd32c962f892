/*
 * Holds file-name string constants for saved statistics, map data and sprite sheets; nothing here
 * opens or checks a file. Each is a static final String set from a literal, so the compiler copies
 * the text into every class that uses it, and a renamed file takes effect there only after those
 * classes are recompiled.
 */
package com.zaldenia.rsf.constdata;

public final class ConstFile {
    /**
     * These three are absolute paths under /sdcard, so they name the same location whatever the
     * working directory, unlike the bare names that follow.
     */
    public static final String GAME_PLAYERSET_FILE = "/sdcard/rsf_set.dat";
    public static final String GAME_STAT_FILE = "/sdcard/rsf_stat.dat";
    public static final String GAME_STAGEINFO_FILE = "/sdcard/rsf_stage.dat";

    /**
     * Bare names with no directory part; where they are read or written depends entirely on the
     * code that opens them.
     */
    public static final String GAME_TOTAL_SCORE_FILE  = "rsf_score.dat";
    public static final String GAME_TOTAL_GOLD_FILE     = "rsf_gold.dat";
    public static final String GAME_TOTAL_MONSTERKILL_FILE   = "rsf_monsterkill.dat";
    public static final String GAME_TOTAL_DISTANCE_FILE   = "rsf_distance.dat";
    public static final String GAME_TOTAL_ITEM_EAT  = "rsf_itemeat.dat";

    // map data
    public static final String STAGE_MAP_MAP = "stgmap.map";
    public static final String STAGE_MAP_PRJ = "stgmap.prj";

    // sprite file
    public static final String UI_SPRITE_FILE         = "ui.spr";
    /**
     * Every sprite name from here down ends in .spr and, like the statistics names above, carries
     * no directory.
     */
    public static final String TXT_SPRITE_FILE        = "txt.spr";
    public static final String NUM_SPRITE_FILE        = "num.spr";
    public static final String INTRO_SPRITE_FILE      = "intro.spr";
    public static final String MENUBG_SPRITE_FILE     = "menubg.spr";
    public static final String MAPBG_SPRITE_FILE      = "mapbg.spr";

    public static final String SUBBG_SPRITE_FILE      = "subg.spr";
    public static final String STGMAPBG_SPRITE_FILE   = "stgmapbg.spr";
    public static final String GROUND_SPRITE_FILE     = "ground.spr";
    public static final String LAND_SPRITE_FILE       = "land.spr";
    public static final String HERO_SPRITE_FILE       = "hero.spr";
    public static final String MONSTER_SPRITE_FILE    = "monster.spr";
    public static final String BOSS01_SPRITE_FILE     = "boss01.spr";
    public static final String BOSS02_SPRITE_FILE     = "boss02.spr";
    public static final String ITEM_SPRITE_FILE       = "item.spr";
    public static final String EFFECT_SPRITE_FILE     = "effect.spr";
    public static final String PSET_SPRITE_FILE       = "pset.spr";
    public static final String HELP01_SPRITE_FILE   = "help01.spr";
    public static final String HELP02_SPRITE_FILE   = "help02.spr";
    public static final String HELP03_SPRITE_FILE   = "help03.spr";
    public static final String HELP04_SPRITE_FILE   = "help04.spr";
    public static final String HELP05_SPRITE_FILE   = "help05.spr";
    public static final String HELP06_SPRITE_FILE   = "help06.spr";
    public static final String GRAY_SPRITE_FILE   = "gray.spr";
}
