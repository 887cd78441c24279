/*
 * A demon-hand enemy with three fire types built from bullet spreads, streams and rings whose
 * angles are worked out from mBulletCounter. fire1 and fire3 replay a fixed six-step schedule
 * every 50 counts, each step firing two three-bullet spreads that turn in opposite directions.
 * fire2 combines corner streams that sweep through angles with rotating rings. Only fire2 reads
 * the fields filled by the init methods, and boom drops three medium gems.
 */
package com.melnera.initiate.enemies;

import com.melnera.initiate.main.Constants;
import com.melnera.initiate.main.MyPlane;
import com.melnera.initiate.main.ShooterThread;

public class EnemyDemonhand extends Enemy
{
	private float fire2_speed;
	private int fire2_interval;
	private float fire2_speed2;
	private float fire2_speed3;
	private int fire2_interval2;
	private int fire2_bulletCount;
	
	/**
	 * Base angle for the fire1 and fire3 sweeps. It is set to 270 only when the remainder is 0 and
	 * is otherwise just read, so a first call that lands mid-cycle uses 0.
	 */
	private int mAngle = 0;
	
	public EnemyDemonhand(MyPlane plane, int type, int fire, int x, int y, int width, int height)
	{
		super(plane, type, fire, x, y, width, height, 4f, 2f);
		mHitpoints = 1600;
		mShipType = Constants.ENEMY_DEMONHAND;
		// Every type scores 700 and has 1600 hitpoints, except type 1 with 2200.
		if(mFireType==1)
		{
			mHitpoints = 2200;
		}
		mScore = 700;
	}
	
	@Override
	public int shipType()
	{
		return mShipType;
	}
	
	@Override
	public void boom()
	{
		ShooterThread.addGem(mRect.left, mRect.top, Constants.GEM_MEDIUM);
		ShooterThread.addGem(mRect.right, mRect.top, Constants.GEM_MEDIUM);
		ShooterThread.addGem(mRect.centerX(), mRect.bottom, Constants.GEM_MEDIUM);
	}

	@Override
	public void fire1(int xPlayer, int yPlayer)
	{
		// Steps fall at remainders 0, 6, 12, 18, 24 and 32, with a longer gap before the last. The
		// first spread turns from 270 through 232, 196, 160 and 124 to 88. The second starts at 90
		// and turns the other way through 126, 162, 198 and 234 to 270, where the first began.
		if(mBulletCounter%50==0)
		{	
			mAngle = 270;
			shootAngleSpread(mRect.centerX(), mRect.centerY(), mAngle, Constants.FIVE, 3, 19, 0, 9);
			shootAngleSpread(mRect.centerX(), mRect.centerY(), mAngle-180, Constants.FIVE, 3, 19, 0, 20);
		}
		else if(mBulletCounter%50==6)
		{
			shootAngleSpread(mRect.centerX(), mRect.centerY(), mAngle-38, Constants.FIVE, 3, 19, 0, 9);
			shootAngleSpread(mRect.centerX(), mRect.centerY(), mAngle+36-180, Constants.FIVE, 3, 19, 0, 20);
		}
		else if(mBulletCounter%50==12)
		{
			shootAngleSpread(mRect.centerX(), mRect.centerY(), mAngle-74, Constants.FIVE, 3, 19, 0, 9);
			shootAngleSpread(mRect.centerX(), mRect.centerY(), mAngle-180+72, Constants.FIVE, 3, 19, 0, 20);
		}
		else if(mBulletCounter%50==18)
		{
			shootAngleSpread(mRect.centerX(), mRect.centerY(), mAngle-110, Constants.FIVE, 3, 19, 0, 9);
			shootAngleSpread(mRect.centerX(), mRect.centerY(), mAngle-180+108, Constants.FIVE, 3, 19, 0, 20);
		}
		else if(mBulletCounter%50==24)
		{
			shootAngleSpread(mRect.centerX(), mRect.centerY(), mAngle-146, Constants.FIVE, 3, 19, 0, 9);
			shootAngleSpread(mRect.centerX(), mRect.centerY(), mAngle-180+144, Constants.FIVE, 3, 19, 0, 20);
		}
		else if(mBulletCounter%50==32)
		{
			shootAngleSpread(mRect.centerX(), mRect.centerY(), mAngle-182, Constants.FIVE, 3, 19, 0, 9);
			shootAngleSpread(mRect.centerX(), mRect.centerY(), mAngle, Constants.FIVE, 3, 19, 0, 20);
		}
	}

	@Override
	public void fire2(int xPlayer, int yPlayer)
	{
		// While r = mBulletCounter%fire2_interval is below 16, the two top-corner streams fire on
		// every call. The left angle falls from 225 to 45 in steps of 12 and the right rises from
		// 315 to 495; angles above 360 are passed as they are.
		if(mBulletCounter%fire2_interval<16)
		{
			shootAngle(mRect.left-5, mRect.top, fire2_speed, 225-mBulletCounter%fire2_interval*12, 4, 39);
			shootAngle(mRect.left+mWidth+15, mRect.top, fire2_speed, mBulletCounter%fire2_interval*12+315, 4, 39);
		}
		// Once the counter passes 40, the bottom corners add streams, the left rising from 45 to
		// 195 and the right falling from 495 to 345, in steps of 10.
		if(mBulletCounter>40&&mBulletCounter%fire2_interval<16)
		{
			shootAngle(mRect.left, mRect.bottom, fire2_speed, mBulletCounter%fire2_interval*10+45, 4, 39);
			shootAngle(mRect.right, mRect.bottom, fire2_speed, 495-mBulletCounter%fire2_interval*10, 4, 39);
		}
		// Rings turn 2 degrees each period: with fire2_interval2 at 40, the rings at 0, 40 and 80
		// start at 0, 2 and 4.
		if(mBulletCounter%fire2_interval2==0)
		{
			shootAngleCircle(mRect.centerX(), mRect.centerY(), fire2_speed2, (mBulletCounter/fire2_interval2)*2, fire2_bulletCount, 4, 399, false);
		}
		// A second, slower ring fires 5 counts before each period ends, e.g. at 35 and 75 with a
		// period of 40. It is turned 3 degrees past the ring of its period, giving 3 and 5.
		if((mBulletCounter+5)%fire2_interval2==0)
		{
			shootAngleCircle(mRect.centerX(), mRect.centerY(), fire2_speed3, ((mBulletCounter/fire2_interval2)*2)+3, fire2_bulletCount, 4, 399, false);
		}
	}

	@Override
	public void fire3(int xPlayer, int yPlayer)
	{
		// Mirror of fire1: the first spread rises from 270 through 308, 344, 380 and 416 to 452.
		// The second starts at 720-270 = 450 and falls through 414, 378, 342 and 306 to 270.
		if(mBulletCounter%50==0)
		{	
			mAngle = 270;
			shootAngleSpread(mRect.centerX(), mRect.centerY(), mAngle, Constants.FIVE, 3, 19, 0, 9);
			shootAngleSpread(mRect.centerX(), mRect.centerY(), 2*360-(mAngle), Constants.FIVE, 3, 19, 0, 20);
		}
		else if(mBulletCounter%50==6)
		{
			shootAngleSpread(mRect.centerX(), mRect.centerY(), mAngle+38, Constants.FIVE, 3, 19, 0, 9);
			shootAngleSpread(mRect.centerX(), mRect.centerY(), 2*360-(mAngle)-36, Constants.FIVE, 3, 19, 0, 20);
		}
		else if(mBulletCounter%50==12)
		{
			shootAngleSpread(mRect.centerX(), mRect.centerY(), mAngle+74, Constants.FIVE, 3, 19, 0, 9);
			shootAngleSpread(mRect.centerX(), mRect.centerY(), 2*360-(mAngle)-72, Constants.FIVE, 3, 19, 0, 20);
		}
		else if(mBulletCounter%50==18)
		{
			shootAngleSpread(mRect.centerX(), mRect.centerY(), mAngle+110, Constants.FIVE, 3, 19, 0, 9);
			shootAngleSpread(mRect.centerX(), mRect.centerY(), 2*360-(mAngle)-108, Constants.FIVE, 3, 19, 0, 20);
		}
		else if(mBulletCounter%50==24)
		{
			shootAngleSpread(mRect.centerX(), mRect.centerY(), mAngle+146, Constants.FIVE, 3, 19, 0, 9);
			shootAngleSpread(mRect.centerX(), mRect.centerY(), 2*360-(mAngle)-144, Constants.FIVE, 3, 19, 0, 20);
		}
		else if(mBulletCounter%50==32)
		{
			shootAngleSpread(mRect.centerX(), mRect.centerY(), mAngle+182, Constants.FIVE, 3, 19, 0, 9);
			shootAngleSpread(mRect.centerX(), mRect.centerY(), 2*360-mAngle-180, Constants.FIVE, 3, 19, 0, 20);
		}
	}

	@Override
	public void fire4(int xPlayer, int yPlayer) {}

	@Override
	public void fire5(int xPlayer, int yPlayer) {}

	@Override
	public void initEasy()
	{
		// Harder presets shorten the stream period, speed up streams and rings, and add ring
		// bullets; hard and insane differ only in ring size, 36 against 48.
		fire2_speed = Constants.THREE;
		fire2_interval = 32;
		fire2_interval2 = 40;
		fire2_bulletCount = 24;
		fire2_speed2 = Constants.FOUR;
		fire2_speed3 = Constants.THREE;
	}

	@Override
	public void initNormal()
	{
		fire2_speed = Constants.FOUR;
		fire2_interval = 28;
		fire2_interval2 = 40;
		fire2_bulletCount = 30;
		fire2_speed2 = Constants.FIVE;
		fire2_speed3 = Constants.FOUR;
	}

	@Override
	public void initHard()
	{
		fire2_speed = Constants.FIVE;
		fire2_interval = 20;
		fire2_interval2 = 35;
		fire2_bulletCount = 36;
		fire2_speed2 = Constants.SIX;
		fire2_speed3 = Constants.FIVE;
	}

	@Override
	public void initInsane()
	{
		fire2_speed = Constants.FIVE;
		fire2_interval = 20;
		fire2_interval2 = 35;
		fire2_bulletCount = 48;
		fire2_speed2 = Constants.SIX;
		fire2_speed3 = Constants.FIVE;
	}
}
