/*
 * Runs the player character each frame. makeHero builds the sprite and reads stat levels from game
 * data into attack, magic, jump, fly and energy values. moveHero then runs, in order, landing on
 * ground spans, horizontal motion, flight or gravity, energy refill, pickups, monster and
 * boss-bullet hits, and the game-over test. Vertical speed is kept in heroObj.power and moves y by
 * power/100 per frame, with y growing downward, so negative power means falling. Energy values
 * live in the UI object reached through gm. The equipped skill ids must be set before makeHero,
 * because it reads skill levels and builds the magic bullet from them.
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
import com.zaldenia.rsf.constdata.ConstType;
import com.zaldenia.rsf.constdata.ConstValue;
import com.zaldenia.rsf.util.DM;

import javax.microedition.khronos.opengles.GL10;

public class Hero
{
    private GameMain  gm;
    private Context           MainContext;
    private GameInfo          gInfo;
    private GL10              mGL;

    /**
     * Null whenever no swipe attack is on screen. makeHeroSwipeAttack creates one only while it is
     * null, and moveHeroSwipeAttack sets it back to null, so at most one exists at a time.
     */
    public GameObject  heroObj            = null;
    public GameObject  heroAttackObj      = null;
    /**
     * Text sprite shown while heroObj.crash is 1 and hidden again when the one-second crash timer
     * runs out.
     */
    public GameObject          oopsObj            = null;

    /**
     * Distance added to heroObj.x every frame. A landing resets it to HERO_SPEED_BASIC unless an
     * attack is running, and setHeroSpeed lets other code change it.
     */
    private float              heroSpeed          = 0;

    /**
     * Set by makeHero to 70 plus ten per level of the equipped skill, so level 3 gives 100.
     */
    public int                 CurrentAttackPower = 0;
    private int                CurrentAttackSkillLevel = 0;
    public int                 CurrentMagicPower  = 0;
    private int                CurrentMagicSkillLevel = 0;
    public int                 CurrentJumpPower   = 0;
    public int                 CurrentStatFlyPower = 0;
    public int                 CurrentStatMagicPower = 0;
    public int                 CurrentStatEnergy  = 0;
    private int                BasicPunchPower    = 0;
    private int                BasicKickPower     = 0;

    private boolean            heroFlying         = false;
    private boolean            secondJump         = false;
    private boolean            enableOneMoreJump  = false;

    private int                AttackSkillId      = 0;
    private int                MagicSkillId       = 0;

    /**
     * Wall-clock time in milliseconds after which the next energy refill may happen. Its reset
     * value of 0 makes the first grounded frame refill at once.
     */
    private long               flyenergyTimer;
    /**
     * Horizontal distance covered only on frames with flight lift, reported to the mission manager
     * divided by ten.
     */
    private float              flyDistance;

    public Hero( GameMain game_main, Context context, GameInfo game_info )
    {
        gm = game_main;

        MainContext = context;
        gInfo = game_info;
        mGL = gm.mGL;

        heroFlying = false;
        heroSpeed = ConstValue.HERO_SPEED_BASIC;

        // make hero sprite object
        heroObj = null;
        heroObj = new GameObject();

        heroAttackObj = null;

        // blow sprite object
        oopsObj = null;
        oopsObj = new GameObject();

    }


    /********************************************************************************
     * make hero(in game), stat values are read from game data
     * @return nothing
     * *******************************************************************************/
    public void makeHero()
    {
        // makeHeroSwipeAttack locks the same GL object, so the two setups never run at the same
        // time on different threads.
        synchronized( mGL )
        {
            DM.fx( this, "makeHero()" );

            // hero default position x,y
            Sprite tmpHeroSpr = gm.spriteMgr.getSprite( ConstSprite.SPR_ID_HERO );
            heroObj.SetObject( tmpHeroSpr, 0, 0.0f, ConstPos.HERO_X, ConstPos.HERO_Y, ConstMotion.HERO_RUN, 0 );
            heroObj.SetZoom( gInfo, ConstValue.HERO_X_ZOOM, ConstValue.HERO_Y_ZOOM );
            // jump 1 means airborne until moveHero finds ground under the hero.
            heroObj.jump = 1;

            // text object shown while the hero is crashed
            Sprite tmpTxtSpr = gm.spriteMgr.getSprite( ConstSprite.SPR_ID_TXT );
            oopsObj.SetObject( tmpTxtSpr, 0, 0.0f, 425.0f, 240.0f, ConstMotion.TXT_OOPS, 0 );
            oopsObj.show = false;

            // Clears flight, second jump, refill timer and flight distance from any previous run.
            heroFlying = false;
            secondJump = false;
            flyenergyTimer = 0;
            flyDistance = 0;

            gm.effectMgr.makeHeroBasicAttack( 0 );
            gm.effectMgr.makeHeroMagicEffect();

            // Must follow the equipped magic skill id being set, since the bullet's motion is
            // chosen from it.
            gm.magicObj.makeMagicBullet();

            // Stat slots 2 and 3 give punch and kick power as 49 plus ten per point, so a value of
            // 2 gives 69.
            BasicPunchPower = 49 + (gm.gdMgr.getStatDataIndexValue( 2 ) *10); 
            BasicKickPower = 49 + (gm.gdMgr.getStatDataIndexValue( 3 ) *10);

            // The equipped skill id is also used as the stat slot holding that skill's level. An
            // id of 0 reads the same slot as jump power.
            CurrentAttackSkillLevel = gm.gdMgr.getStatDataIndexValue( getEquipAttackSkillId() );
            CurrentMagicSkillLevel = gm.gdMgr.getStatDataIndexValue( getEquipMagicSkillId() );
            
            CurrentAttackPower = 70 + (CurrentAttackSkillLevel *10);
            CurrentMagicPower = 70 + (CurrentMagicSkillLevel *10);
            // These slots feed, in turn, the gravity reduction, flight lift and cost,
            // special-energy refill and the damage reduction in the crash checks.
            CurrentJumpPower = gm.gdMgr.getStatDataIndexValue( 0 );
            CurrentStatFlyPower = gm.gdMgr.getStatDataIndexValue( 1 );
            CurrentStatMagicPower = gm.gdMgr.getStatDataIndexValue( 18 );
            
            CurrentStatEnergy = gm.gdMgr.getStatDataIndexValue( 4 );
        }
    }


    /********************************************************************************
     * hero swipe attack, uses special energy
     * @return nothing
     * *******************************************************************************/
    public void makeHeroSwipeAttack()
    {
        synchronized( mGL )
        {
            // Only one swipe may exist, so a new one is refused until moveHeroSwipeAttack drops
            // the old one.
            if( heroAttackObj == null )
            {
                // With skill id 0, nothing is created and no energy is spent.
                if( getEquipAttackSkillId() != 0 )
                {
                    DM.e( this, "[스킬 발동!] - makeHeroSwipeAttack() / getEquipAttackSkill:" +getEquipAttackSkillId() );

                    Sprite tmpHeroSpr = gm.spriteMgr.getSprite( ConstSprite.SPR_ID_HERO );
                    heroAttackObj = new GameObject();
                    // The skill id is used directly as the hero sprite's motion number, starting
                    // at the hero's position.
                    heroAttackObj.SetObject( tmpHeroSpr, 0, 0.0f, heroObj.x, heroObj.y, getEquipAttackSkillId() , 0 );

                    float special_energy = gm.uiSetClassObj.getSpecialEnergy();
                    // Cost is 15 plus two per skill level, floored at zero. At level 3 the cost is
                    // 21, so 15 energy left becomes 0.
                    special_energy -= ( 15 + (CurrentAttackSkillLevel *2 ) );
                    gm.uiSetClassObj.setSpecialEnergy( (  special_energy >= 0 ) ? special_energy : 0 );
                    
                    gm.effectMgr.playSound( ConstSound.HERO_SKILL_ATTACK );
                }
            }
        }
    }


    /********************************************************************************
     * make hero moving 
     * @param nothing
     * @return nothing
     * *******************************************************************************/
    public void moveHero()
    {
        // Assumed airborne each frame. The ground loop sets jump back to 0 only on a landing.
        heroObj.jump = 1;
        for( int i=0; i<gm.groundClassObj.GroundArray.size(); ++i )
        {
            // Landing is tested only while falling (power below 0) and when x lies inside the span
            // from x1 to x2.
            if( heroObj.power < 0 &&
                    ( gm.groundClassObj.GroundArray.get( i ).x1 <= heroObj.x && heroObj.x <= gm.groundClassObj.GroundArray.get( i ).x2 ) )
            {
                // checking height with hero
                if( heroObj.y <= gm.groundClassObj.GroundArray.get( i ).y &&
                        heroObj.y -heroObj.power /100.0f >= gm.groundClassObj.GroundArray.get( i ).y )
                {
                    // Lands when this frame's fall would cross the ground line. For example, y 400
                    // with power -500 would move to 405, so ground at 403 catches it, and y snaps
                    // to 403 with power 0.
                    heroObj.jump = 0;
                    heroObj.y = gm.groundClassObj.GroundArray.get( i ).y;
                    heroObj.power = 0;
                    // Clears the second-jump flag so the next airborne phase starts without it.
                    setSecondJumpState( false );
                    // dont change motion state while attacking
                    if( heroObj.attack == 0 )
                    {
                        heroObj.motion = ConstMotion.HERO_RUN;
                        heroSpeed = ConstValue.HERO_SPEED_BASIC;
                    }
                }
            }
        }

        // hero move forward
        heroObj.x += heroSpeed;

        // hero move vertical view
        heroObj.y -= heroObj.power /100.0f;

        // update player's punch, kick effect 
        if( heroObj.motion == ConstMotion.HERO_ATTACK_PUNCH || heroObj.motion == ConstMotion.HERO_ATTACK_KICK )
        {
            // Keeps the punch or kick effect following the hero at the fixed ConstPos offset while
            // either motion plays. Any other motion hides it.
            gm.effectMgr.setHeroBasicAttack( heroObj.x +ConstPos.HERO_BASIC_ATTACK_X, heroObj.y -ConstPos.HERO_BASIC_ATTACK_Y, heroObj.motion -3 );
        }
        else
        {
            gm.effectMgr.hideHeroAttackEffect();
        }

        // update player's magic bullet 
        gm.magicObj.moveHeroMagicBullet();

        // current 1 marks a running cast effect. It follows the hero until the effect manager
        // reports it finished, and then both are cleared.
        if( heroObj.current == 1 )
        {
            gm.effectMgr.setHeroMagicEffect( heroObj.x, heroObj.y -ConstPos.HERO_MAGIC_EFFECT_Y );

            // 마법 사용 후 Hero 시전하는 이펙트 종료체크
            if( gm.effectMgr.endHeroMagicEffect() )
            {
                heroObj.current = 0;
                gm.effectMgr.hideHeroMagicEffect();
            }
        }

        // fly active ( left button )
        // 히어로 비행중 & 에너지 남아있을때에는 비행을 우선한다.
        float flyenergy = gm.uiSetClassObj.getFlyEnergy();
        // Lift applies only while falling. Once power reaches 0 or above, the next frame takes the
        // gravity branch, so a flying hero hovers near level rather than climbing.
        if( getHeroFlying() && heroObj.power < 0 && gm.uiSetClassObj.getFlyEnergy() > 0 )
        {
            // 캐릭터 능력치 중에서 비행속도를 참조한다.
            heroObj.power += 15 +(CurrentStatFlyPower *10);
            // The lift above is 15 plus ten per fly stat point. Distance is reported divided by
            // ten, so 1234.5 reports 123.
            flyDistance += heroSpeed;
            gm.missionMgr.setFlyDistInGame( (long)flyDistance / 10L );
            if( flyenergy > 0 )
            {
                // Cost per frame shrinks by 0.2 per fly stat point. Stat 2 spends 2.6, so a full
                // 100 lasts about 39 frames.
                flyenergy -= 3.0f -(CurrentStatFlyPower *0.2f);
                gm.uiSetClassObj.setFlyEnergy( flyenergy );
            }
        }
        else
        {
            // Gravity weakens by one per jump stat point. With stat 5, power drops by 55 each
            // frame, which adds 0.55 to the per-frame fall speed.
            heroObj.power -= 60 -CurrentJumpPower *1;
            // The refill runs at most once per 600 ms, and only on frames without flight lift.
            if( flyenergyTimer < System.currentTimeMillis() )
            {
                flyenergyTimer = System.currentTimeMillis() +600;
                // Fly energy is set to 100 when adding 4 would pass 100; otherwise it grows by 2
                // plus 0.4 per fly stat point. Special energy uses a threshold of 3 and grows by 1
                // plus 0.4 per magic stat point.
                gm.uiSetClassObj.setFlyEnergy( ( flyenergy +4.0f ) > 100 ? 100 : flyenergy +2.0f +(CurrentStatFlyPower *0.4f) );
                float old_energy = gm.uiSetClassObj.getSpecialEnergy();
                gm.uiSetClassObj.setSpecialEnergy( ( old_energy +3.0f ) > 100 ? 100 : old_energy +1.0f +(CurrentStatMagicPower *0.4f) );
            }
        }

        // [ Item ] - hero item checking ( gold )
        CrashCheckWithItem();

        // [ Monster ] - hero crashed with monster => hero energy down
        CrashCheckWithMonster();

        // [ Boss ] - boss bullet 
        CrashCheckWithBossBullet();

        // gameover check ( energy <0 || fall off )
        if( ( heroObj.y > ConstPos.HERO_Y_OUT || gm.uiSetClassObj.getHeroEnergy() < 0 ) &&
                gm.gsMgr.getCurrentGameState() == 4 )
        {
            // Fires only while the game state is 4, so once the state changes away from 4, later
            // frames do not repeat the sound and vibration.
            DM.e( "moveHero() / GameOver!!" );
            gm.effectMgr.playSound( ConstSound.HERO_FALLING );
            gm.effectMgr.playVibe( 100 );
            gm.DoState = gm.gsMgr.changeGameState( 10, gm.gsMgr.getCurrentGameState(), gm.stgdataMgr.getPlayingStage() );
        }
    }
    

    /********************************************************************************
     * move hero in title screen
     * @param nothing
     * @return nothing
     * *******************************************************************************/
    public void moveTitleHero()
    {
        // Title-screen version of moveHero. It uses the same landing loop, but with a fixed lift
        // of 15 and gravity of 50, and no energy, effects, pickups or collisions.
        heroObj.jump = 1;
        for( int i=0; i<gm.groundClassObj.GroundArray.size(); ++i )
        {
            if( heroObj.power < 0 &&
                    ( gm.groundClassObj.GroundArray.get( i ).x1 <= heroObj.x && heroObj.x <= gm.groundClassObj.GroundArray.get( i ).x2 ) )
            {
                // checking height with hero
                if( heroObj.y <= gm.groundClassObj.GroundArray.get( i ).y &&
                        heroObj.y -heroObj.power /100.0f >= gm.groundClassObj.GroundArray.get( i ).y )
                {
                    heroObj.jump = 0;
                    heroObj.y = gm.groundClassObj.GroundArray.get( i ).y;
                    heroObj.power = 0;
                    setSecondJumpState( false );
                    // dont change motion state while attacking
                    if( heroObj.attack == 0 )
                    {
                        heroObj.motion = ConstMotion.HERO_RUN;
                        heroSpeed = ConstValue.HERO_SPEED_BASIC;
                    }
                }
            }
        }

        // hero move forward
        heroObj.x += heroSpeed;

        // hero move vertical view
        heroObj.y -= heroObj.power /100.0f;

        // fly active ( left button )
        if( getHeroFlying() && heroObj.power < 0 )
        {
            heroObj.power += 15;
        }
        else
        {
            heroObj.power -= 50;
        }
    }



    /********************************************************************************
     * update hero swipe attack object moving 
     * @param nothing
     * @return nothing
     * *******************************************************************************/
    public void moveHeroSwipeAttack()
    {
        if( heroAttackObj != null )
        {
            // The swipe travels at twice the hero's speed and is dropped once it is more than 800
            // ahead of the hero, which frees the slot for the next swipe.
            heroAttackObj.x += heroSpeed *2;
            if( heroAttackObj.x > ( heroObj.x +800 ) )
            {
                heroAttackObj.show = false;
                heroAttackObj = null;
            }
        }
    }


    /********************************************************************************
     * get current hero speed state
     * @param nothing
     * @return float heroSpeed
     * *******************************************************************************/
    public float getHeroSpeed()
    {
        return heroSpeed;
    }

    public boolean getHeroFlying()
    {
        return heroFlying;
    }

    public boolean getSecondJumpState()
    {
        return secondJump;
    }

    public boolean getEnableOneMoreJump()
    {
        return enableOneMoreJump;
    }

    public int getEquipAttackSkillId()
    {
        return AttackSkillId;
    }

    public int getEquipMagicSkillId()
    {
        return MagicSkillId;
    }

    public int getHeroBasicPunchPower()
    {
        return BasicPunchPower;
    }

    public int getHeroBasicKickPower()
    {
        return BasicKickPower;
    }


    /********************************************************************************
     * set current hero speed state ( warp moving )
     * @param float
     * @return nothing
     * *******************************************************************************/
    public void setHeroSpeed( float speed )
    {
        heroSpeed = speed ;
    }


    public void setHeroFlying( boolean bFlying )
    {
        heroFlying = bFlying;
    }


    public void setSecondJumpState( boolean bSecondJump )
    {
        secondJump = bSecondJump;
    }


    public void setEnableOneMoreJump( boolean bOneMoreJump )
    {
        DM.ex( ">>>   setEnableOneMoreJump() / bOneMoreJump:" +bOneMoreJump );
        enableOneMoreJump = bOneMoreJump;
    }


    public void setEquipAttackSkillId( int id )
    {
        DM.e( "setEquipAttackSkillId() / id:"+ id );
        AttackSkillId = id;
    }


    public void setEquipMagicSkillId( int id )
    {
        MagicSkillId = id;

    }


    /********************************************************************************
     * hero crash with item(gold)
     * @param nothing
     * @return nothing
     * *******************************************************************************/
    private void CrashCheckWithItem()
    {
        // [ Item ] - hero item checking ( gold )
        for( int i=0; i<gm.itemObj.ItemArray.size(); ++i )
        {
            // Items hit here are only marked dead, so the list is not changed while this loop
            // walks it.
            if( gm.itemObj.ItemArray.get( i ).type == ConstType.ITEM_TYPE_GOLD && GameInfo.CrashCheck( heroObj, gm.itemObj.ItemArray.get( i ), 0, 0 ) )
            {
                gm.effectMgr.playSound( ConstSound.EAT_GOLD );

                // effect and score plus
                gm.itemObj.ItemArray.get( i ).dead = true;
                gm.effectMgr.makeParticleGold( gm.itemObj.ItemArray.get( i ).x , gm.itemObj.ItemArray.get( i ).y );

                // add in-game gold number
                int goldCnt = gm.gsMgr.getGold();
                // Gold is counted twice, in the game-state total and in the mission tally. The
                // pre-increment stores the old count plus one.
                gm.gsMgr.setGold( ++goldCnt );
                gm.missionMgr.setGoldInGamePlusOne();
                gm.missionMgr.setScoreInGameAddScore( ConstValue.SCORE_EAT_GOLD );
            }
            else if( gm.itemObj.ItemArray.get( i ).type == ConstType.ITEM_TYPE_ITEMS && GameInfo.CrashCheck( heroObj, gm.itemObj.ItemArray.get( i ), 0, 0 ) )
            {
                gm.effectMgr.playSound( ConstSound.EAT_ITEM );

                // item effect and score plus
                gm.itemObj.ItemArray.get( i ).dead = true;
                gm.effectMgr.makeParticleItem( gm.itemObj.ItemArray.get( i ).x , gm.itemObj.ItemArray.get( i ).y );

                // add item to basket in gameplay
                gm.missionMgr.setItemCountInGamePlusOne();

                gm.missionMgr.setScoreInGameAddScore( ConstValue.SCORE_EAT_ITEM );
            }
            else if( gm.itemObj.ItemArray.get( i ).type == ConstType.ITEM_TYPE_HEART && GameInfo.CrashCheck( heroObj, gm.itemObj.ItemArray.get( i ), 0, 0 ) )
            {
                gm.effectMgr.playSound( ConstSound.EAT_HEART );
                gm.itemObj.ItemArray.get( i ).dead = true;
                gm.effectMgr.makeParticleItem( gm.itemObj.ItemArray.get( i ).x , gm.itemObj.ItemArray.get( i ).y );

                float tmpEnergy = gm.uiSetClassObj.getHeroEnergy();
                DM.ix( "TODO:하트 아이템 획득 체력증가./tmpEnergy:" +tmpEnergy );
                // A heart adds a flat 30 to hero energy.
                tmpEnergy += 30.0f;
                DM.ix( "==>> 에너지 값 변경:" +tmpEnergy );
                gm.uiSetClassObj.setHeroEnergy( tmpEnergy );

                gm.missionMgr.setScoreInGameAddScore( ConstValue.SCORE_EAT_ITEM );
            }
        }
    }


    /********************************************************************************
     * hero crash with monster
     * @param nothing
     * @return nothing
     * *******************************************************************************/
    private void CrashCheckWithMonster()
    {
        for( int i=0; i<gm.monsterClassObj.MonsterArray.size(); ++i )
        {
            // A hero already in crash state takes no new damage, so one hit gives a second of
            // protection. Monsters whose current is not 0 are skipped.
            if( heroObj.crash == 0 && gm.monsterClassObj.MonsterArray.get( i ).current == 0 &&
                    GameInfo.CrashCheck( heroObj, gm.monsterClassObj.MonsterArray.get( i ), -10, -10 ) )
            {
                DM.e( "-->> HERO CRASHED !" );
                gm.effectMgr.playSound( ConstSound.HERO_DAMAGE );
                gm.effectMgr.playVibe( 300 );

                float hero_energy = gm.uiSetClassObj.getHeroEnergy();
                // Damage is 25 minus two per energy stat point, so stat 4 costs 17.
                hero_energy -= ( 25 - (CurrentStatEnergy *2 ) );
                gm.uiSetClassObj.setHeroEnergy( hero_energy );

                heroObj.crash = 1;
                heroObj.effect = 1;

                heroObj.atimer = System.currentTimeMillis() +1000;
                oopsObj.show = true;
            }
        }
        // set hero anim from crashed to normal
        if( heroObj.crash == 1 )
        {
            // This reset also ends crashes caused by boss bullets, because moveHero runs this
            // check before CrashCheckWithBossBullet, and that check never clears crash itself.
            if( heroObj.atimer < System.currentTimeMillis() )
            {
                DM.v( "-->> HERO RETURN TO NORMAL !" );
                heroObj.crash = 0;
                heroObj.effect = 0;
                oopsObj.show = false;
            }
        }
    }


    /********************************************************************************
     * hero crash with boss bullet
     * @param nothing
     * @return nothing
     * *******************************************************************************/
    private void CrashCheckWithBossBullet()
    {
        for( int i=0; i<gm.bossClassObj.BossBulletArray.size(); ++i )
        {
            // Shares the crash flag with monster hits, so a hit from either source blocks both for
            // the same second.
            if( heroObj.crash == 0 &&
                    GameInfo.CrashCheck( heroObj, gm.bossClassObj.BossBulletArray.get( i ), -5, -3 ) )
            {
                DM.e( "---> HERO DAMAGED by Boss Bullet" );
                gm.effectMgr.playSound( ConstSound.HERO_DAMAGE );
                gm.effectMgr.playVibe( 300 );

                float hero_energy = gm.uiSetClassObj.getHeroEnergy();
                // Boss bullets cost 35 minus two per energy stat point, so stat 4 costs 27.
                hero_energy -= ( 35 - (CurrentStatEnergy *2 ) );
                gm.uiSetClassObj.setHeroEnergy( hero_energy );

                heroObj.crash = 1;
                heroObj.effect = 1;

                heroObj.atimer = System.currentTimeMillis() +1000;
                oopsObj.show = true;
            }
        }
    }
}
