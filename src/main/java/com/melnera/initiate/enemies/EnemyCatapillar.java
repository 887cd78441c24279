/*
 * A caterpillar enemy whose constructor sets toughness and score from its fire type. Its fire
 * methods emit bullet patterns timed by remainders of mBulletCounter, and boom explodes its
 * bullets and drops gems. The four init methods fill the interval, speed and count fields that
 * fire1 to fire3 read, so one of them must run before any fire method. Otherwise the interval
 * fields stay 0 and the modulo checks throw ArithmeticException. fire4 and fire5 do nothing.
 */
package com.melnera.initiate.enemies;

import com.melnera.initiate.main.Constants;
import com.melnera.initiate.main.MyPlane;
import com.melnera.initiate.main.ShooterThread;
import com.melnera.initiate.main.Variables;

public class EnemyCatapillar extends Enemy
{
	/**
	 * fire1_interval spaces the three-ring burst and fire1_speed1 is its base speed, while
	 * fire1_speed and fire1_interval2 drive the side walls that fire only on difficulties other
	 * than easy.
	 */
	private int fire1_interval;
	private float fire1_speed;
	private float fire1_speed1;
	private int fire1_interval2;
	
	private int fire2_interval;
	private int fire2_bulletCount;
	
	private int fire3_interval;
	private int fire3_bulletCount;
	
	public EnemyCatapillar(MyPlane plane, int type, int fire, int x, int y, int width, int height)
	{
		super(plane, type, fire, x, y, width, height, 4f, 2f);
		// Fire types 2 and 3 get a rect inset by a sixth of its width and height, 450 hitpoints
		// and 500 score. Type 1 gets 1600 hitpoints and 1000 score, and any other type keeps what
		// the superclass constructor set.
		if(mFireType==2||mFireType==3)
		{
			mRect.inset(mRect.width()/6f, mRect.height()/6f);
			mHitpoints = 450;
			mScore = 500;
		}
		else if(mFireType==1)
		{
			mScore = 1000;
			mHitpoints = 1600;
		}
		mShipType = Constants.ENEMY_CATAPILLAR;
	}
	
	@Override
	public int shipType()
	{
		return mShipType;
	}
	
	@Override
	public void boom()
	{
		// Each of this ship's bullets is exploded, walking the vector from its last index down,
		// before the gems drop. Type 1 leaves a large centre gem and the rest a medium one, and
		// every type adds two small gems at the bottom corners.
		for(int i=mBullets.size()-1; i>=0; i--)
		{
			mBullets.elementAt(i).explode();
		}
		if(mFireType==1)
			ShooterThread.addGem(mRect.centerX(), mRect.centerY(), Constants.GEM_LARGE);
		else
			ShooterThread.addGem(mRect.centerX(), mRect.centerY(), Constants.GEM_MEDIUM);
		ShooterThread.addGem(mRect.left, mRect.bottom, Constants.GEM_SMALL);
		ShooterThread.addGem(mRect.right, mRect.bottom, Constants.GEM_SMALL);
	}
	
	@Override
	public void fire1(int xPlayer, int yPlayer)
	{
		// The three rings fire when the remainder is 10 rather than 0, e.g. at 10, 40 and 70 with
		// an interval of 30. Their speeds step through 1, 1.25 and 1.5 times fire1_speed1, while
		// the fourth argument shrinks from 45 to 35 times MULTIPLIER.
		if((mBulletCounter)%fire1_interval==10)
		{
			shootShapeCirclePerp(mRect.centerX(), mRect.centerY(), fire1_speed1, 45*Constants.MULTIPLIER, 0, 270, 30, 1, 17, false);
			shootShapeCirclePerp(mRect.centerX(), mRect.centerY(), 1.25f*fire1_speed1, 40*Constants.MULTIPLIER, 0, 0, 30, 1, 16, false);
			shootShapeCirclePerp(mRect.centerX(), mRect.centerY(), 1.5f*fire1_speed1, 35*Constants.MULTIPLIER, 5, 90, 30, 1, 17, false);
		}
		if(Variables.CURRENT_DIFFICULTY!=Constants.DIFFICULTY_EASY)
		{
			int angle;
			if((mBulletCounter%fire1_interval2)==0)
			{
				// The left wall fires when the remainder is 0: twenty bullets from SCREEN_LEFT,
				// spaced SEVEN*10 apart from -70*MULTIPLIER, all sharing one random angle in
				// 35..54.
				angle = Constants.random.nextInt(20)+35;
				for(int i=0; i<20; i++)
				{
					shootAngle(Constants.SCREEN_LEFT, -70*Constants.MULTIPLIER+Constants.SEVEN*10*i, fire1_speed, angle, 1, 20);
				}
			}
			// Adding half of fire1_interval2 puts the right wall midway between left walls: with
			// 80, the left fires at 0, 80 and 160 and the right at 40 and 120. The right wall's
			// angle is drawn from 125..144.
			if(((mBulletCounter+fire1_interval2/2)%fire1_interval2)==0)
			{
				angle = Constants.random.nextInt(20)+125;
				for(int i=0; i<20; i++)
				{
					shootAngle(Constants.LEFT_BORDER+Constants.PLAYABLE_WIDTH, -70*Constants.MULTIPLIER+Constants.SEVEN*10*i, fire1_speed, angle, 1, 9);
				}
			}
		}		
	}

	@Override
	public void fire2(int xPlayer, int yPlayer)
	{
		if(mBulletCounter%fire2_interval==0)
		{
			shootAngleCircle(mRect.centerX(), mRect.centerY(), Constants.TWO, Constants.random.nextInt(10), fire2_bulletCount, 0, 2, false);
		}
	}

	@Override
	public void fire3(int xPlayer, int yPlayer)
	{
		if(mBulletCounter%fire3_interval==0)
		{
			shootAngleCircle(mRect.centerX(), mRect.centerY(), Constants.THREE, Constants.random.nextInt(10), fire3_bulletCount, 0, 13, false);
		}
	}
	
	@Override
	public void fire4(int xPlayer, int yPlayer) {}

	@Override
	public void fire5(int xPlayer, int yPlayer) {}

	@Override
	public void initEasy()
	{
		fire1_interval = 35;
		fire1_interval2 = 200;
		fire1_speed = Constants.ONE;
		fire1_speed1 = Constants.TWO;
		fire2_interval = 30;
		fire2_bulletCount = 12;
		fire3_interval = 40;
		fire3_bulletCount = 18;
	}

	@Override
	public void initNormal()
	{
		// Harder presets shorten intervals, raise speeds and add ring bullets, and fire1_interval2
		// falls from 80 on normal to 20 on insane, so walls come far more often.
		fire1_interval = 30;
		fire1_interval2 = 80;
		fire1_speed = Constants.ONE;
		fire1_speed1 = Constants.TWO;
		fire2_interval = 20;
		fire2_bulletCount = 24;
		fire3_interval = 30;
		fire3_bulletCount = 30;
	}

	@Override
	public void initHard()
	{
		fire1_interval = 30;
		fire1_interval2 = 32;
		fire1_speed = Constants.THREE;
		fire1_speed1 = Constants.FOUR;
		fire2_interval = 16;
		fire2_bulletCount = 30;
		fire3_interval = 24;
		fire3_bulletCount = 36;
	}

	@Override
	public void initInsane()
	{
		fire1_interval = 25;
		fire1_interval2 = 20;
		fire1_speed = Constants.THREE;
		fire1_speed1 = Constants.FOUR;
		fire2_interval = 12;
		fire2_bulletCount = 36;
		fire3_interval = 18;
		fire3_bulletCount = 36;
	}
}
