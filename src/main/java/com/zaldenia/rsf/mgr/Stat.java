/*
 * Holds the player's nineteen skill and attribute values plus a derived level, and mirrors a stat
 * table kept by gm.gdMgr. updateStatFromData copies the table into the fields by slot position.
 * saveStatToData writes the fields back as bytes in the same order, so both methods must keep one
 * shared slot-to-field mapping. calcPlayerLevel works from the table's total, not from the fields,
 * so it reflects whatever was last stored there. Upgrade prices come from a fixed two-dimensional
 * table in ConstPrice.
 */
package com.zaldenia.rsf.mgr;

import android.content.Context;

import bradeto.engine.lib.GameInfo;

import com.zaldenia.rsf.GameMain;
import com.zaldenia.rsf.constdata.ConstPrice;
import com.zaldenia.rsf.util.DM;

import javax.microedition.khronos.opengles.GL10;

public class Stat
{
	private GameMain gm;
	private Context MainContext = null;
	private GameInfo gInfo = null;
	private GL10 mGL = null;
	
	/**
	 * Stat values, one per table slot in declaration order: slot 0 is jump and slot 18 is
	 * magic_power.
	 */
	private int jump;
	private int fly;
	private int punch;
	private int kick;
	private int health;
	private int rolling_kick;
	private int spin_kick;
	private int spin_punch;
	private int axe_kick;
	private int back_spin_kick;
	private int magicball_light;
	private int magicball_fire;
	private int magicball_water;
	private int magicball_wind;
	private int magicattack_light;
	private int magicattack_fire;
	private int magicattack_water;
	private int magicattack_wind;
	private int magic_power;
	
	/**
	 * Holds the result of the last calcPlayerLevel call, and stays 0 until that method or
	 * setPlayer_level runs.
	 */
	private int player_level = 0;

	/**
	 * The GL handle is copied from cm.mGL at construction time, so a later change to cm.mGL is not
	 * seen by this object.
	 */
	public Stat(GameMain cm, Context context, GameInfo gameInfo)
	{
		DM.i("create 'Stat' class.");

		this.gm = cm;
		this.MainContext = context;
		this.gInfo = gameInfo;
		this.mGL = cm.mGL;
	}
	
	/**
	 * Reads each slot from 0 up to the table size and passes it to the matching setter. Slots past
	 * 18 are ignored. If the table has fewer than 19 slots, the fields for the missing slots keep
	 * their previous values.
	 */
	public void updateStatFromData()
	{
		DM.i("updateStatFromData()");
		
		for (int i=0; i<gm.gdMgr.getStatInfoDataSize(); i++)
		{
			if (i==0)
			{
				this.setJump( gm.gdMgr.getStatDataIndexValue(i) );
			}
			else if (i==1)
			{
				this.setFly( gm.gdMgr.getStatDataIndexValue(i) );
			}
			else if (i==2)
			{
				this.setPunch( gm.gdMgr.getStatDataIndexValue(i) );
			}
			else if (i==3)
			{
				this.setKick( gm.gdMgr.getStatDataIndexValue(i) );
			}
			else if (i==4)
			{
				this.setHealth( gm.gdMgr.getStatDataIndexValue(i) );
			}
			else if (i==5)
			{
				this.setRolling_kick( gm.gdMgr.getStatDataIndexValue(i) );
			}
			else if (i==6)
			{
				this.setSpin_kick( gm.gdMgr.getStatDataIndexValue(i) );
			}
			else if (i==7)
			{
				this.setSpin_punch( gm.gdMgr.getStatDataIndexValue(i) );
			}
			else if (i==8)
			{
				this.setAxe_kick( gm.gdMgr.getStatDataIndexValue(i) );
			}
			else if (i==9)
			{
				this.setBack_spin_kick( gm.gdMgr.getStatDataIndexValue(i) );
			}
			else if (i==10)
			{
				this.setMagicball_light( gm.gdMgr.getStatDataIndexValue(i) );
			}
			else if (i==11)
			{
				this.setMagicball_fire( gm.gdMgr.getStatDataIndexValue(i) );
			}
			else if (i==12)
			{
				this.setMagicball_water( gm.gdMgr.getStatDataIndexValue(i) );
			}
			else if (i==13)
			{
				this.setMagicball_wind( gm.gdMgr.getStatDataIndexValue(i) );
			}
			else if (i==14)
			{
				this.setMagicattack_light( gm.gdMgr.getStatDataIndexValue(i) );
			}
			else if (i==15)
			{
				this.setMagicattack_fire( gm.gdMgr.getStatDataIndexValue(i) );
			}
			else if (i==16)
			{
				this.setMagicattack_water( gm.gdMgr.getStatDataIndexValue(i) );
			}
			else if (i==17)
			{
				this.setMagicattack_wind( gm.gdMgr.getStatDataIndexValue(i) );
			}
			else if (i==18)
			{
				this.setMagicPower( gm.gdMgr.getStatDataIndexValue(i) );
			}			
		}
	}
	
	/**
	 * Does the reverse of updateStatFromData with the same slot order, so any change to one
	 * mapping must be mirrored in the other.
	 */
	public void saveStatToData()
	{
    	DM.i("saveStatToData()");
    	
		for (int i=0; i<gm.gdMgr.getStatInfoDataSize(); i++)
		{
			if (i==0)
			{
				// Each value is narrowed to a byte and keeps only its low 8 bits: 100 is stored as
				// 100, but 130 would be stored as -126.
				gm.gdMgr.setStatDataIndexValue(i, (byte)getJump());
			}
			else if (i==1)
			{
				gm.gdMgr.setStatDataIndexValue(i, (byte)getFly());
			}
			else if (i==2)
			{
				gm.gdMgr.setStatDataIndexValue(i, (byte)getPunch());
			}
			else if (i==3)
			{
				gm.gdMgr.setStatDataIndexValue(i, (byte)getKick());
			}
			else if (i==4)
			{
				gm.gdMgr.setStatDataIndexValue(i, (byte)getHealth());
			}
			else if (i==5)
			{
				gm.gdMgr.setStatDataIndexValue(i, (byte)getRolling_kick());
			}
			else if (i==6)
			{
				gm.gdMgr.setStatDataIndexValue(i, (byte)getSpin_kick());
			}
			else if (i==7)
			{
				gm.gdMgr.setStatDataIndexValue(i, (byte)getSpin_punch());
			}
			else if (i==8)
			{
				gm.gdMgr.setStatDataIndexValue(i, (byte)getAxe_kick());
			}
			else if (i==9)
			{
				gm.gdMgr.setStatDataIndexValue(i, (byte)getBack_spin_kick());
			}
			else if (i==10)
			{
				gm.gdMgr.setStatDataIndexValue(i, (byte)getMagicball_light());
			}
			else if (i==11)
			{
				gm.gdMgr.setStatDataIndexValue(i, (byte)getMagicball_fire());
			}
			else if (i==12)
			{
				gm.gdMgr.setStatDataIndexValue(i, (byte)getMagicball_water());
			}
			else if (i==13)
			{
				gm.gdMgr.setStatDataIndexValue(i, (byte)getMagicball_wind());
			}
			else if (i==14)
			{
				gm.gdMgr.setStatDataIndexValue(i, (byte)getMagicattack_light());
			}
			else if (i==15)
			{
				gm.gdMgr.setStatDataIndexValue(i, (byte)getMagicattack_fire());
			}
			else if (i==16)
			{
				gm.gdMgr.setStatDataIndexValue(i, (byte)getMagicattack_water());
			}
			else if (i==17)
			{
				gm.gdMgr.setStatDataIndexValue(i, (byte)getMagicattack_wind());
			}
			else if (i==18)
			{
				gm.gdMgr.setStatDataIndexValue(i, (byte)getMagicPower());
			}
		}
	}
	
	/**
	 * The level is the table's stat total minus 5, read from gdMgr rather than from these fields,
	 * so call saveStatToData first if the fields have changed. Example: a total of 24 gives level
	 * 19, which is also cached in player_level.
	 */
	public int calcPlayerLevel()
	{
		int Level = gm.gdMgr.calcStatTotal() - (18-13);
		
		DM.i("calcPlayerLevel() "+"/"+" Level:"+Level);
		
		setPlayer_level(Level);
		
		return Level;
	}
	
	/**
	 * Looks up the price by skill row and current-level column. An id or level outside the table
	 * throws ArrayIndexOutOfBoundsException.
	 */
	public int getUpgradePrice(int skill_id, int skill_current)
	{
		return ConstPrice.skill_upgrade[skill_id][skill_current];
	}
	
	public int getJump()
	{
		return jump;
	}
	public int getFly()
	{
		return fly;
	}
	public int getPunch()
	{
		return punch;
	}
	public int getKick()
	{
		return kick;
	}
	public int getHealth()
	{
		return health;
	}
	public int getRolling_kick()
	{
		return rolling_kick;
	}
	public int getSpin_kick()
	{
		return spin_kick;
	}
	public int getSpin_punch()
	{
		return spin_punch;
	}
	public int getAxe_kick()
	{
		return axe_kick;
	}
	public int getBack_spin_kick()
	{
		return back_spin_kick;
	}
	public int getMagicball_light()
	{
		return magicball_light;
	}
	public int getMagicball_fire()
	{
		return magicball_fire;
	}
	public int getMagicball_water()
	{
		return magicball_water;
	}
	public int getMagicball_wind()
	{
		return magicball_wind;
	}
	public int getMagicattack_light()
	{
		return magicattack_light;
	}
	public int getMagicattack_fire()
	{
		return magicattack_fire;
	}
	public int getMagicattack_water()
	{
		return magicattack_water;
	}
	public int getMagicattack_wind()
	{
		return magicattack_wind;
	}
	public int getMagicPower()
	{
		return magic_power;
	}
	public int getPlayer_level()
	{
		return player_level;
	}
	
	/**
	 * Setters store any int without checks, and only saveStatToData narrows the values.
	 */
	public void setJump(int jump)
	{
		this.jump = jump;
	}
	public void setFly(int fly)
	{
		this.fly = fly;
	}
	public void setPunch(int punch)
	{
		this.punch = punch;
	}
	public void setKick(int kick)
	{
		this.kick = kick;
	}
	public void setHealth(int health)
	{
		this.health = health;
	}
	public void setRolling_kick(int rolling_kick)
	{
		this.rolling_kick = rolling_kick;
	}
	public void setSpin_kick(int spin_kick)
	{
		this.spin_kick = spin_kick;
	}
	public void setSpin_punch(int spin_punch)
	{
		this.spin_punch = spin_punch;
	}
	public void setAxe_kick(int axe_kick)
	{
		this.axe_kick = axe_kick;
	}
	public void setBack_spin_kick(int back_spin_kick)
	{
		this.back_spin_kick = back_spin_kick;
	}
	public void setMagicball_light(int magicball_light)
	{
		this.magicball_light = magicball_light;
	}
	public void setMagicball_fire(int magicball_fire)
	{
		this.magicball_fire = magicball_fire;
	}
	public void setMagicball_water(int magicball_water)
	{
		this.magicball_water = magicball_water;
	}
	public void setMagicball_wind(int magicball_wind)
	{
		this.magicball_wind = magicball_wind;
	}
	public void setMagicattack_light(int magicattack_light)
	{
		this.magicattack_light = magicattack_light;
	}
	public void setMagicattack_fire(int magicattack_fire)
	{
		this.magicattack_fire = magicattack_fire;
	}
	public void setMagicattack_water(int magicattack_water)
	{
		this.magicattack_water = magicattack_water;
	}
	public void setMagicattack_wind(int magicattack_wind)
	{
		this.magicattack_wind = magicattack_wind;
	}
	public void setMagicPower(int magic_power)
	{
		this.magic_power = magic_power;
	}
	public void setPlayer_level(int player_level)
	{
		this.player_level = player_level;
	}
}
