/*
 * A small dragonfly enemy with four fire types: short aimed bursts, aimed three-way spreads from
 * its bottom edge at two timings, and a slow spread whose period is drawn at random for each ship.
 * Type 4 ships have 1 hitpoint and, on any difficulty but easy, release a three-bullet ring when
 * destroyed. Other types have 50 hitpoints. Every type scores 150 and drops a small gem.
 */
package com.melnera.initiate.enemies;

import com.melnera.initiate.main.Constants;
import com.melnera.initiate.main.MyPlane;
import com.melnera.initiate.main.ShooterThread;
import com.melnera.initiate.main.Variables;

public class EnemyDragonfly extends Enemy
{
	private int fire1_interval;
	private int fire1_bulletCount;
	private float fire1_speed;
	
	private int fire2_interval;
	private int fire2_bulletCount;
	
	private int fire3_interval;
	
	private int fire4_interval;
	
	private int mAngle;
	
	public EnemyDragonfly(MyPlane plane, int type, int fire, int x, int y, int width, int height)
	{
		super(plane, type, fire, x, y, width, height, 4f, 2f);
		if(mFireType==4)
		{
			mHitpoints = 1;
			// This random start angle in 0..119 is kept for the death ring in boom, so type 4
			// rings can come out rotated differently.
			mAngle = Constants.random.nextInt(120);
		}
		else
			mHitpoints = 50;
		mScore = 150;
		mShipType = Constants.ENEMY_DRAGONFLY;
	}
	
	@Override
	public int shipType()
	{
		return mShipType;
	}
	
	@Override
	public void boom()
	{
		if(mFireType==4&&Variables.CURRENT_DIFFICULTY!=Constants.DIFFICULTY_EASY)
		{
			shootAngleCircle(mRect.centerX(), mRect.centerY(), Constants.TWO, mAngle, 3, 0, 13, false);
		}
		ShooterThread.addGem(mRect.centerX(), mRect.centerY(), Constants.GEM_SMALL);
	}

	@Override
	public void fire1(int xPlayer, int yPlayer)
	{
		// Fires on the first fire1_bulletCount counts of each period, e.g. remainders 0 to 3 with
		// a period of 24, giving a burst of four aimed shots.
		if(mBulletCounter%fire1_interval<fire1_bulletCount)
		{
			shootTarget(fire1_speed, 0, 0);
		}	
	}

	@Override
	public void fire2(int xPlayer, int yPlayer)
	{
		if((mBulletCounter)%fire2_interval==0)
		{
			shootTargetSpread(mRect.centerX(), mRect.bottom, xPlayer, yPlayer, Constants.TWO, 15, 0, fire2_bulletCount, 1, 9);
		}
		
	}

	@Override
	public void fire3(int xPlayer, int yPlayer)
	{
		// The +5 moves this spread to remainder fire3_interval-5 instead of 0, e.g. 30 with a
		// period of 35.
		if((mBulletCounter+5)%fire3_interval==0)
		{
			shootTargetSpread(mRect.centerX(), mRect.bottom, xPlayer, yPlayer, Constants.TWO, 15, 0, 3, 1, 20);
		}
	}
	
	@Override
	public void fire4(int xPlayer, int yPlayer)
	{
		if(mBulletCounter%fire4_interval==0)
		{
			shootTargetSpread(mRect.centerX(), mRect.centerY(), xPlayer, yPlayer, Constants.ONE, 15, 0, 3, 1, 8);
		}
	}
	
	@Override
	public void fire5(int xPlayer, int yPlayer) {}

	@Override
	public void initEasy()
	{
		fire1_interval = 35;
		fire1_bulletCount = 4;
		fire1_speed = Constants.THREE;
		fire2_interval = 35;
		fire2_bulletCount = 3;
		fire3_interval = 35;
		// Each call draws a new fire4 period, here 30..44, so type 4 ships can fire out of step
		// with one another. Harder presets draw from shorter ranges.
		fire4_interval = Constants.random.nextInt(15)+30;
	}

	@Override
	public void initNormal()
	{
		fire1_interval = 24;
		fire1_bulletCount = 4;
		fire1_speed = Constants.FIVE;
		fire2_interval = 25;
		fire2_bulletCount = 3;
		fire3_interval = 23;
		fire4_interval = Constants.random.nextInt(10)+20;
	}

	@Override
	public void initHard()
	{
		fire1_interval = 19;
		fire1_bulletCount = 4;
		fire1_speed = Constants.SIX;
		fire2_interval = 20;
		fire2_bulletCount = 3;
		fire3_interval = 19;
		fire4_interval = Constants.random.nextInt(8)+16;
	}

	@Override
	public void initInsane()
	{
		fire1_interval = 15;
		fire1_bulletCount = 4;
		fire1_speed = Constants.SIX;
		fire2_interval = 15;
		fire2_bulletCount = 3;
		fire3_interval = 15;
		fire4_interval = Constants.random.nextInt(6)+12;
	}
}
