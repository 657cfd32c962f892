/*
 * Manages the hero's single magic bullet and resolves monster hits from both that bullet and the
 * hero's swipe attack. makeMagicBullet builds a hidden bullet whose motion comes from the equipped
 * magic skill through CalcMagicMotionId. setHeroMagicBullet places and shows it,
 * moveHeroMagicBullet advances it each frame from Hero.moveHero, and drawHeroMagicBullet renders
 * it. One GameObject is reused for every shot, and its show flag marks a bullet in flight.
 */
package com.zaldenia.rsf.object;

import android.content.Context;

import bradeto.engine.lib.GameInfo;
import bradeto.engine.lib.GameObject;
import bradeto.engine.lib.Sprite;

import com.zaldenia.rsf.GameMain;
import com.zaldenia.rsf.constdata.ConstMotion;
import com.zaldenia.rsf.constdata.ConstPos;
import com.zaldenia.rsf.constdata.ConstSound;
import com.zaldenia.rsf.constdata.ConstSprite;
import com.zaldenia.rsf.constdata.ConstValue;
import com.zaldenia.rsf.util.DM;

import javax.microedition.khronos.opengles.GL10;

public class Magic
{
    private GameMain  gm;
    private Context           MainContext;
    private GameInfo          gInfo;
    private GL10              mGL;
    private Sprite            EffectSpr          = null;
    /**
     * Created up front so calls made before makeMagicBullet find an object rather than null.
     * makeMagicBullet replaces it.
     */
    public GameObject         MagicBullet        = new GameObject();


    public Magic( GameMain game_main, Context context, GameInfo game_info )
    {
        gm = game_main;

        MainContext = context;
        gInfo = game_info;
        mGL = game_main.mGL;
    }


    /**
     * Builds a fresh bullet for the equipped magic skill, so it must run after
     * setEquipMagicSkillId. Hero.makeHero calls it at the start of each run.
     */
    public void makeMagicBullet()
    {
        //***********************
        //*** 장착한 매직공격스킬 번호에 따른 스킬모션 번호를 취득한다.
        //***********************
        int motion_id = CalcMagicMotionId( gm.heroClassObj.getEquipMagicSkillId() );

        DM.e( "makeMagicBullet()  /  장착한 매직 공격스킬:" +gm.heroClassObj.getEquipMagicSkillId() +" / motion_id:" +motion_id );

        EffectSpr = gm.spriteMgr.getSprite( ConstSprite.SPR_ID_EFFECT );
        MagicBullet = null;
        MagicBullet = new GameObject();
        // Starts off screen at -100,-100 and stays hidden until a shot places it.
        MagicBullet.SetObject( EffectSpr, 0, 0.0f, -100.0f, -100.0f, motion_id, 0 );
        MagicBullet.SetZoom( gInfo, 1.0f, 1.0f );

        MagicBullet.frame = 0;
        MagicBullet.show = false;
    }

    
    /**
     * Same as the overload above, but takes the motion id directly instead of mapping the equipped
     * skill.
     */
    public void makeMagicBullet( int motion_id )
    {
        DM.e( "makeMagicBullet()  /  장착한 매직 공격스킬 motion_id:" +motion_id );

        EffectSpr = gm.spriteMgr.getSprite( ConstSprite.SPR_ID_EFFECT );
        MagicBullet = null;
        MagicBullet = new GameObject();
        MagicBullet.SetObject( EffectSpr, 0, 0.0f, -100.0f, -100.0f, motion_id, 0 );
        MagicBullet.SetZoom( gInfo, 1.0f, 1.0f );
        MagicBullet.frame = 0;
        MagicBullet.show = false;
    }


    public void setHeroMagicBullet( float xpos, float ypos )
    {
        // Each shot scales the bullet to 1.3 and places it at the given point plus fixed offsets.
        // Firing while one is in flight simply moves the same object.
        MagicBullet.SetZoom( gInfo, 1.3f, 1.3f );
        MagicBullet.x = xpos +ConstPos.MAGIC_BULLET_OFFSET_X;
        MagicBullet.y = ypos -ConstPos.MAGIC_BULLET_OFFSET_Y;
        MagicBullet.show = true;
        
        // 매직모션에 따른 사운드 플레이
        if( MagicBullet.motion >= ConstMotion.EFFECT_MAGIC_ATTACK_L && MagicBullet.motion <= ConstMotion.EFFECT_MAGIC_ATTACK_WD )
        {
            // Sound is chosen by motion range, so it depends on the numeric order of the
            // ConstMotion values. A motion in neither range plays no sound.
            gm.effectMgr.playSound( ConstSound.MAGIC_FIRE );
        }
        else if( MagicBullet.motion >= ConstMotion.EFFECT_MAGIC_BALL_WT && MagicBullet.motion <= ConstMotion.EFFECT_MAGIC_BALL_L )
        {
            gm.effectMgr.playSound( ConstSound.MAGIC_BALL );
        }
    }


    public void moveHeroMagicBullet()
    {
        if( MagicBullet.show )
        {
            MagicBullet.x +=ConstValue.MAGIC_BULLET_SPEED;
            // The limit is measured from the hero's current x, so the bullet expires 720 ahead of
            // the moving hero rather than at a fixed edge.
            if( MagicBullet.x > ( gm.heroClassObj.heroObj.x + 720 ) )
            {
                MagicBullet.show = false;
            }
        }
    }

    public void hideHeroMagicBullet()
    {
        MagicBullet.show = false;
    }


    /********************************************************************************
     * draw hero magic bullet while it is shown
     * @param nothing
     * @return nothing
     * *******************************************************************************/
    public void drawHeroMagicBullet()
    {
        if( MagicBullet.show )
        {
            MagicBullet.DrawSprite( gInfo );
            // Animation frames advance only while the bullet is drawn.
            MagicBullet.AddFrameLoop( 0.3f );
        }
    }


    /********************************************************************************
     * magic bullet crash with monster
     * @param nothing
     * @return nothing
     * *******************************************************************************/
    public void magicCrashCheckWithMonster()
    {
        // Each monster is tested against the bullet first and the swipe object second. Because of
        // the else-if, a monster takes at most one of the two per call.
        for( int i=0; i<gm.monsterClassObj.MonsterArray.size(); ++i )
        {
            // A shown bullet is tested against all live monsters. A hit hides it, so one shot
            // damages one monster once.
            if( MagicBullet.show && !gm.monsterClassObj.MonsterArray.get( i ).dead &&
                    GameInfo.CrashCheck( gm.monsterClassObj.MonsterArray.get( i ) , MagicBullet, 0, 0 ) )
            {
                //***********************
                //*** 히어로의 매직스킬 공격(마법)이 몬스터에게 타격판정이 났다.
                //***********************
                hideHeroMagicBullet();
                // Energy left above 0 keeps the monster alive in a 500 ms hit state. Zero or below
                // kills it, adds the kill and score, and plays the effects. For example, 100
                // energy against a power of 70 leaves 30.
                float remain_energy = gm.monsterClassObj.MonsterArray.get( i ).energy -gm.heroClassObj.CurrentAttackPower;
                if( remain_energy > 0 )
                {
                    DM.e( "몬스터 남은 에너지:" +remain_energy );
                    gm.monsterClassObj.MonsterArray.get( i ).crash = 1;
                    gm.monsterClassObj.MonsterArray.get( i ).effect = 1;
                    gm.monsterClassObj.MonsterArray.get( i ).atimer = System.currentTimeMillis() +500;
                    gm.monsterClassObj.MonsterArray.get( i ).energy = remain_energy;
                }
                else
                {
                    DM.e( "매직어택으로 몬스터 죽음." );
                    gm.monsterClassObj.MonsterArray.get( i ).dead = true;
                    gm.effectMgr.playSound( ConstSound.MONSTER_DEAD );
                    gm.effectMgr.makeBloodParticle( gm.monsterClassObj.MonsterArray.get( i ).x, gm.monsterClassObj.MonsterArray.get( i ).y );

                    gm.missionMgr.setKillMonsterInGamePlusOne();
                    gm.missionMgr.setScoreInGameAddScore( ConstValue.SCORE_MONSTER_KILL );
                }
            }
            else if( !gm.monsterClassObj.MonsterArray.get( i ).dead && gm.heroClassObj.heroAttackObj != null &&
                    gm.monsterClassObj.MonsterArray.get( i ).crash == 0 &&
                    GameInfo.CrashCheck( gm.monsterClassObj.MonsterArray.get( i ), gm.heroClassObj.heroAttackObj, 0, 0 ) )
            {
                //***********************
                //*** 히어로의 스킬 공격이 몬스터에게 타격판정이 났다.
                //***********************
                DM.e( "스킬 어택이 몬스터를 공격 함.");

                // The swipe only hits monsters not already in hit state (crash 0). Unlike the
                // bullet, the swipe object stays alive after a hit and can strike further monsters
                // as it travels.
                float remain_energy = gm.monsterClassObj.MonsterArray.get( i ).energy -gm.heroClassObj.CurrentMagicPower;
                if( remain_energy > 0 )
                {
                    DM.e( "몬스터 남은 에너지:" +remain_energy );
                    gm.monsterClassObj.MonsterArray.get( i ).crash = 1;
                    gm.monsterClassObj.MonsterArray.get( i ).effect = 1;
                    gm.monsterClassObj.MonsterArray.get( i ).atimer = System.currentTimeMillis() +500;
                    gm.monsterClassObj.MonsterArray.get( i ).energy = remain_energy;
                }
                else
                {
                    DM.e( "스킬어택으로 몬스터 죽음." );
                    gm.monsterClassObj.MonsterArray.get( i ).dead = true;
                    gm.effectMgr.playSound( ConstSound.MONSTER_DEAD );
                    gm.effectMgr.makeBloodParticle( gm.monsterClassObj.MonsterArray.get( i ).x, gm.monsterClassObj.MonsterArray.get( i ).y );

                    gm.missionMgr.setKillMonsterInGamePlusOne();
                    gm.missionMgr.setScoreInGameAddScore( ConstValue.SCORE_MONSTER_KILL );
                }
            }
        }
    }
    
    
    /********************************************************************************
     * 장착한 매직 어택 번호를 데이터 파일의 매직모션ID로 변환한다.
     * @param equip_skill ==> 장착한 매직 어택 번호
     * @return int ==> 데이터 파일에서의 해당 매직모션ID
     * *******************************************************************************/
    int CalcMagicMotionId( int equip_skill )
    {
        int ret;
        DM.i( "***** 플레이어 마법 셋팅 값 ***** / CalcMagicMotionId() / equip_skill:" +equip_skill );
        // Skill ids 10 to 17 map to the ball and attack motions. Any other id, including 0, falls
        // back to EFFECT_MAGIC_ATTACK_L.
        switch( equip_skill )
        {
        case 10:
            ret = ConstMotion.EFFECT_MAGIC_BALL_L;
            break;

        case 11:
            ret = ConstMotion.EFFECT_MAGIC_BALL_F;
            break;

        case 12:
            ret = ConstMotion.EFFECT_MAGIC_BALL_WT;
            break;

        case 13:
            ret = ConstMotion.EFFECT_MAGIC_BALL_WD;
            break;

        case 14:
            ret = ConstMotion.EFFECT_MAGIC_ATTACK_L;
            break;

        case 15:
            ret = ConstMotion.EFFECT_MAGIC_ATTACK_F;
            break;

        case 16:
            ret = ConstMotion.EFFECT_MAGIC_ATTACK_WT;
            break;

        case 17:
            ret = ConstMotion.EFFECT_MAGIC_ATTACK_WD;
            break;

        default:
            ret = ConstMotion.EFFECT_MAGIC_ATTACK_L;
            break;
        }
        
        DM.i( "***** CalcMagicMotionId() ***** / ret:" +ret );
        return ret;
        
    }
}
