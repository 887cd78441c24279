/*
 * A crab enemy with four fire types: a spread, short bursts of rings, rotating rings, and a single
 * ring that is held and then released a few calls later. The constructor sets hitpoints and score,
 * with type 2 the tougher one. The init methods fill the interval, speed and count fields that the
 * fire methods test against mBulletCounter. boom drops one medium gem and, for type 4, releases
 * any held bullets.
 */
package com.melnera.initiate.enemies;

import com.melnera.initiate.main.Constants;
import com.melnera.initiate.main.MyPlane;
import com.melnera.initiate.main.ShooterThread;

public class EnemyCrab extends Enemy
{
	private int fire1_interval;
	private int fire1_spread;
	private int fire1_bulletCount;
	
	private int fire2_interval;
	private float fire2_speed;
	private int fire2_bulletCount;
	
	private int fire3_interval;
	private int fire3_bulletCount;
	
	private float fire4_speed;
	
	/**
	 * Together with mFired this makes fire4 a one-time event: mFired blocks a second ring, and
	 * this counter times the release.
	 */
	private int mUnpauseCounter = 0;
	private boolean mFired = false;
	/**
	 * Field initializers run after the superclass constructor, so mRect.top is already set here.
	 * The value mirrors top about PLAYABLE_HEIGHT, e.g. a top of PLAYABLE_HEIGHT+100 gives
	 * PLAYABLE_HEIGHT-100.
	 */
	private int mShootCoords = Constants.PLAYABLE_HEIGHT-((int)mRect.top-Constants.PLAYABLE_HEIGHT);
	
	public EnemyCrab(MyPlane plane, int type, int fire, int x, int y, int width, int height)
	{
		super(plane, type, fire, x, y, width, height, 4f, 2f);
		mHitpoints = 300;
		mScore = 200;
		if(mFireType==2)
		{
			mHitpoints = 700;
			mScore = 300;
		}
		mShipType = Constants.ENEMY_CRAB;
	}
	
	@Override
	public int shipType()
	{
		return mShipType;
	}
	
	@Override
	public void boom()
	{
		// A type 4 crab destroyed before fire4 releases its ring still lets those bullets go here.
		if(mFireType==4)	
		{
			for(int i=0; i<mBullets.size(); i++)
				mBullets.elementAt(i).unpause();
		}
		ShooterThread.addGem(mRect.centerX(), mRect.centerY(), Constants.GEM_MEDIUM);
	}

	@Override
	public void fire1(int xPlayer, int yPlayer)
	{
		if(mBulletCounter%fire1_interval==0)
		{
			shootAngleSpread(mRect.centerX(), mRect.centerY(), 90, Constants.THREE, fire1_spread, fire1_bulletCount, 1, 17);
		}
	}

	@Override
	public void fire2(int xPlayer, int yPlayer)
	{
		// Volleys fire on multiples of fire2_interval whose remainder mod 40 is at most
		// fire2_bulletCount*fire2_interval. On easy (8 and 3) that is 0, 8, 16 and 24 in each
		// 0..39, while 32 is skipped, and the sixth argument grows with mBulletCounter%40 across
		// those volleys.
		if(mBulletCounter%40<=(fire2_bulletCount*fire2_interval)&&(mBulletCounter%fire2_interval)==0)
		{
			shootShapeCircle(mRect.centerX(), mRect.centerY(), xPlayer, yPlayer, fire2_speed, mBulletCounter%40+35*Constants.MULTIPLIER, 0, 32, 1, 2, false);
		}
	}

	@Override
	public void fire3(int xPlayer, int yPlayer)
	{
		if(mBulletCounter%fire3_interval==0)
		{
			shootShapeCirclePerp(mRect.centerX(), mRect.centerY(), Constants.FOUR, 0, mBulletCounter, 45, fire3_bulletCount, 2, 8, false);
		}
	}

	@Override
	public void fire4(int xPlayer, int yPlayer)
	{
		// The ring fires once, on the first call after mRect.bottom is below mShootCoords, with
		// true as its last argument.
		if(mRect.bottom<mShootCoords&&!mFired)
		{
			mFired = true;
			shootShapeCircle(mRect.centerX(), mRect.centerY(), xPlayer, mRect.centerY(), fire4_speed, 65f*Constants.MULTIPLIER, 0, 24, 1, 6, true);
		}
		else if(mFired)
		{
			// Because of the post-increment the check is true on the sixth call after the ring
			// fires (counter values 0 to 5). After that the counter is past 5, so the release does
			// not repeat.
			if(mUnpauseCounter++==5)
			{
				for(int i=mBullets.size()-1; i>=0; i--)
					mBullets.elementAt(i).unpause();
			}
		}
	}

	@Override
	public void fire5(int xPlayer, int yPlayer) {}

	@Override
	public void initEasy()
	{
		fire1_interval = 22;
		fire1_spread = 25;
		fire1_bulletCount = 15;
		fire2_speed = Constants.FIVE;
		fire3_interval = 20;
		fire3_bulletCount = 24;
		fire4_speed = Constants.FIVE;
		fire2_interval = 8;
		fire2_bulletCount = 3;
	}

	@Override
	public void initNormal()
	{
		fire1_interval = 17;
		fire1_spread = 20;
		fire1_bulletCount = 15;
		fire2_speed = Constants.FIVE;
		fire3_interval = 15;
		fire3_bulletCount = 30;
		fire4_speed = Constants.FIVE;
		fire2_interval = 7;
		fire2_bulletCount = 3;
	}

	@Override
	public void initHard()
	{
		fire1_interval = 15;
		fire1_spread = 18;
		fire1_bulletCount = 12;
		fire2_speed = Constants.FIVE;
		fire3_interval = 15;
		fire3_bulletCount = 36;
		fire4_speed = Constants.FIVE;
		fire2_interval = 7;
		fire2_bulletCount = 3;
	}

	@Override
	public void initInsane()
	{
		fire1_interval = 15;
		fire1_spread = 15;
		fire1_bulletCount = 14;
		fire2_speed = Constants.FIVE;
		fire3_interval = 15;
		fire3_bulletCount = 48;
		fire4_speed = Constants.SIX;
		fire2_interval = 7;
		fire2_bulletCount = 4;
	}
}
