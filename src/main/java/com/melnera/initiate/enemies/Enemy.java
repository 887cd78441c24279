package com.melnera.initiate.enemies;

import android.graphics.RectF;

import com.melnera.initiate.main.Bullet;
import com.melnera.initiate.main.BulletAdvanced;
import com.melnera.initiate.main.Constants;
import com.melnera.initiate.main.Explosion;
import com.melnera.initiate.main.MyPlane;
import com.melnera.initiate.main.PhaseBullet;
import com.melnera.initiate.main.ShooterThread;
import com.melnera.initiate.main.SoundManager;
import com.melnera.initiate.main.Variables;

import java.util.Vector;

/**
 * Base of every enemy and boss: it moves the enemy along its movement path, fires the pattern of
 * its fire type while it is in play, takes the player's hits and pays out on a kill.
 */
public abstract class Enemy {

	/**
	 * A movement is a list of steps {ticks, x speed, y speed}. The speeds are shares of the
	 * enemy's own top speeds, reached at ENEMY_ACC a tick; a step of 0 ticks lasts until the
	 * enemy is gone, and past the last step the path starts again at step 1.
	 */
	protected static float[][][] mMovementArray;
	/**
	 * As a step's ticks, ARRIVE moves the enemy until its top reaches mCenterY; there it is in
	 * place, so it starts firing and loses the invincibility it entered with.
	 */
	protected static final float ARRIVE = -1;

	public RectF mRect;
	public Vector<Bullet> mBullets = new Vector<Bullet>();
	public boolean mShow = true, mCollidable = true, mFiring;
	public int mBoom = 0;
	protected boolean mInvincible = false;
	/**
	 * MAX_HP is the divisor in hpPercent, so it must not be 0.
	 */
	protected int mBulletCounter = 0, mShipType, mFireType, mScore = 0, MAX_HP = 1;
	protected float mHitpoints = 1;
	protected int mWidth, mHeight;
	protected float mSpeedX, mSpeedY, mCenterY = Constants.BOSS_CENTER_Y;
	protected float[][] mMovement;
	protected int mIndex = 0;

	private final MyPlane mPlayer;
	private final float mTopSpeedX, mTopSpeedY;
	/**
	 * Ticks spent in the current step; nextStep resets it.
	 */
	private int mStepTicks = 0;
	/**
	 * Set once the enemy first overlaps the play area, so enemies spawned off screen are not
	 * dropped before they come in.
	 */
	private boolean mEntered = false;

	public Enemy(MyPlane player, int movementType, int fireType, int x, int y, int width, int height,
			float speedX, float speedY) {
		mPlayer = player;
		mFireType = fireType;
		mWidth = width;
		mHeight = height;
		mRect = new RectF(x, y, x + width, y + height);
		// Path speeds are shares of these, e.g. a share of 0.5 with speedX 4 gives 2 * MULTIPLIER
		// a tick.
		mTopSpeedX = speedX * Constants.MULTIPLIER;
		mTopSpeedY = speedY * Constants.MULTIPLIER;
		// initEnemy must have run, and the type must have a path: an empty slot throws a
		// NullPointerException on the next line.
		mMovement = mMovementArray[movementType];
		// Enemies come on at their path's first speed; one that has to arrive first holds its fire.
		mSpeedX = mMovement[0][1] * mTopSpeedX;
		mSpeedY = mMovement[0][2] * mTopSpeedY;
		mFiring = mMovement[0][0] != ARRIVE;
		// A difficulty outside 0 to 3 runs no init, leaving the defaults.
		switch (Variables.CURRENT_DIFFICULTY) {
		case 0:
			initEasy();
			break;
		case 1:
			initNormal();
			break;
		case 2:
			initHard();
			break;
		case 3:
			initInsane();
			break;
		}
	}

	/**
	 * Builds the movement table once the screen sizes are known; the level scripts name the types,
	 * and pairs such as 7 and 8 mirror each other.
	 */
	public static void initEnemy() {
		// Slots with no path stay null; enemies may only use the types filled in below.
		float[][][] m = new float[54][][];
		// straight down, and down to the left
		m[0] = new float[][] { { 0, 0, 1 } };
		m[1] = new float[][] { { 0, -0.5f, 1 } };
		// bosses come down into place and sway there; the robot sways faster
		m[3] = new float[][] { { ARRIVE, 0, 1 }, { 40, -0.5f, 0 }, { 80, 0.5f, 0 }, { 40, -0.5f, 0 } };
		m[49] = new float[][] { { ARRIVE, 0, 1 }, { 50, 1, 0 }, { 100, -1, 0 }, { 50, 1, 0 } };
		// the serpent rises from below
		m[10] = new float[][] { { ARRIVE, 0, -1 }, { 40, -0.5f, 0 }, { 80, 0.5f, 0 }, { 40, -0.5f, 0 } };
		// a beaten boss leaves upwards
		m[50] = new float[][] { { 0, 0, -1 } };
		// down from the top, hover, back up
		m[4] = new float[][] { { 150, 0, 1 }, { 200, 0, 0 }, { 0, 0, -1 } };
		// a faster dive
		m[5] = new float[][] { { 0, 0, 1.5f } };
		// in from the side, then curving down
		m[7] = new float[][] { { 40, 1, 0 }, { 0, 1, 1 } };
		m[8] = new float[][] { { 40, -1, 0 }, { 0, -1, 1 } };
		// in from the side, hover, back out
		m[12] = new float[][] { { 60, 1, 0 }, { 200, 0, 0 }, { 0, -1, 0 } };
		m[9] = new float[][] { { 60, -1, 0 }, { 200, 0, 0 }, { 0, 1, 0 } };
		m[29] = new float[][] { { 50, 1, 0 }, { 200, 0, 0 }, { 0, -1, 0 } };
		m[30] = new float[][] { { 50, -1, 0 }, { 200, 0, 0 }, { 0, 1, 0 } };
		// across the screen, flat or sloping
		m[11] = new float[][] { { 0, 1, 0 } };
		m[14] = new float[][] { { 0, 1, -0.5f } };
		m[13] = new float[][] { { 0, -1, -0.5f } };
		m[15] = new float[][] { { 0, 1, 0.25f } };
		m[16] = new float[][] { { 0, -1, 0.25f } };
		m[17] = new float[][] { { 0, 1, 0.5f } };
		m[18] = new float[][] { { 0, -1, 0.5f } };
		// straight up from below
		m[19] = new float[][] { { 0, 0, -1 } };
		// down on a slant
		m[21] = new float[][] { { 0, 0.5f, 1 } };
		m[22] = new float[][] { { 0, -0.5f, 1 } };
		// in from the side, hover, then down and out
		m[24] = new float[][] { { 70, 1, 0 }, { 200, 0, 0 }, { 0, 0, 1 } };
		m[26] = new float[][] { { 70, -1, 0 }, { 200, 0, 0 }, { 0, 0, 1 } };
		// down from the top, a long hover, then on down and out
		m[31] = new float[][] { { 150, 0, 1 }, { 300, 0, 0 }, { 0, 0, 1 } };
		// a large enemy comes down, sways a while, then leaves upwards
		m[33] = new float[][] { { 150, 0, 1 }, { 60, -0.5f, 0 }, { 120, 0.5f, 0 }, { 120, -0.5f, 0 },
				{ 120, 0.5f, 0 }, { 120, -0.5f, 0 }, { 60, 0.5f, 0 }, { 0, 0, -1 } };
		m[48] = new float[][] { { 150, 0, 1 }, { 400, 0, 0 }, { 0, 0, -1 } };
		// fast across the top, then down
		m[35] = new float[][] { { 60, 1, 0 }, { 0, 0.5f, 1 } };
		m[34] = new float[][] { { 60, -1, 0 }, { 0, -0.5f, 1 } };
		// up from below, then towards the middle
		m[42] = new float[][] { { 60, 0, -1 }, { 0, 1, -1 } };
		m[43] = new float[][] { { 60, 0, -1 }, { 0, -1, -1 } };
		// across, then rising out
		m[44] = new float[][] { { 80, 1, 0 }, { 0, 1, -1 } };
		m[45] = new float[][] { { 80, -1, 0 }, { 0, -1, -1 } };
		// in, a pause, then on across
		m[46] = new float[][] { { 80, 1, 0 }, { 100, 0, 0 }, { 0, 1, 0 } };
		m[47] = new float[][] { { 80, -1, 0 }, { 100, 0, 0 }, { 0, -1, 0 } };
		// spawned on screen: hold, then leave downwards or upwards
		m[38] = new float[][] { { 150, 0, 0 }, { 0, 0, 1 } };
		m[51] = new float[][] { { 250, 0, 0 }, { 0, 0, -1 } };
		// down, then a dive
		m[53] = new float[][] { { 60, 0, 1 }, { 0, 0, 2.5f } };
		mMovementArray = m;
	}

	public abstract void fire1(int playerCenterX, int playerCenterY);

	public abstract void fire2(int playerCenterX, int playerCenterY);

	public abstract void fire3(int playerCenterX, int playerCenterY);

	public abstract void fire4(int playerCenterX, int playerCenterY);

	public abstract void fire5(int playerCenterX, int playerCenterY);

	public abstract void initEasy();

	public abstract void initNormal();

	public abstract void initHard();

	public abstract void initInsane();

	/** Drops the enemy's loot when it is killed. */
	public abstract void boom();

	public int shipType() {
		return mShipType;
	}

	/**
	 * Moves and fires the enemy; false once it has died or left the screen and its last bullets
	 * are gone.
	 */
	public boolean update() {
		if (mBoom > 0) {
			// a boss plays out its own death
			mCollidable = false;
			// Nothing moves, fires or leaves the list here while mBoom is above 0.
			return true;
		}
		if (mShow) {
			move();
			// Play area is the playable width from LEFT_BORDER, top 0 down to PLAYABLE_HEIGHT.
			boolean inPlay = mRect.intersects(Constants.LEFT_BORDER, 0, Constants.LEFT_BORDER + Constants.PLAYABLE_WIDTH,
					Constants.PLAYABLE_HEIGHT);
			if (inPlay) {
				mEntered = true;
				if (mFiring) {
					fire((int) mPlayer.mHitbox.centerX(), (int) mPlayer.mHitbox.centerY());
					// Counts every tick in play while firing, even for a fire type that fires
					// nothing.
					mBulletCounter++;
				}
			} else if (mEntered) {
				// Leaving the play area after entering ends the enemy for good; it is never shown
				// again.
				mShow = false;
				mCollidable = false;
			}
		}
		// Kept while its bullets still fly, so they are updated and drawn after it is gone.
		return mShow || !mBullets.isEmpty();
	}

	private void move() {
		float[] step = mMovement[mIndex];
		if (step[0] == ARRIVE) {
			// Sign of the y share tells the direction: coming down it arrives once top reaches
			// mCenterY, rising once top gets up to it.
			if (step[2] > 0 ? mRect.top >= mCenterY : mRect.top <= mCenterY) {
				mFiring = true;
				mInvincible = false;
				nextStep();
			}
		} else if (step[0] > 0 && ++mStepTicks >= step[0]) {
			nextStep();
		}
		// Read again so a new step's speed applies in the same tick.
		step = mMovement[mIndex];
		mSpeedX = approach(mSpeedX, step[1] * mTopSpeedX);
		mSpeedY = approach(mSpeedY, step[2] * mTopSpeedY);
		mRect.offset(mSpeedX, mSpeedY);
	}

	private void nextStep() {
		mStepTicks = 0;
		// Wraps to step 1, not 0, so the entry step is never repeated. A one-step path must have 0
		// ticks, as step 1 does not exist.
		mIndex = mIndex + 1 < mMovement.length ? mIndex + 1 : 1;
	}

	/**
	 * At most ENEMY_ACC per tick towards the target and never past it, so speeds ramp rather than
	 * jump.
	 */
	private static float approach(float speed, float target) {
		return speed < target ? Math.min(speed + Constants.ENEMY_ACC, target)
				: Math.max(speed - Constants.ENEMY_ACC, target);
	}

	private void fire(int playerCenterX, int playerCenterY) {
		switch (mFireType) {
		case 1:
			fire1(playerCenterX, playerCenterY);
			break;
		case 2:
			fire2(playerCenterX, playerCenterY);
			break;
		case 3:
			fire3(playerCenterX, playerCenterY);
			break;
		case 4:
			fire4(playerCenterX, playerCenterY);
			break;
		case 5:
			fire5(playerCenterX, playerCenterY);
			break;
		}
	}

	/** Takes hitpoints; the hit that empties them kills the enemy. */
	public void shipHit(float hp) {
		mHitpoints -= hp;
		// The mShow check pays score, kill count, explosion and loot only once, however many
		// lethal hits follow.
		if (mHitpoints <= 0 && mShow) {
			mShow = false;
			mCollidable = false;
			Variables.ENEMIES_KILLED++;
			ShooterThread.addToScore(mScore);
			ShooterThread.mExplosions.add(new Explosion(mRect, Explosion.EXPLOSION));
			SoundManager.playSound(Constants.SOUND_EXPLOSION, 1, 1.0f);
			boom();
		}
	}

	public boolean checkCollision(Bullet bullet) {
		boolean collide = false;
		// A hit on an invincible enemy still returns true, so the bullet is used up without
		// damage.
		if (mCollidable && bullet.mCollidable && RectF.intersects(mRect, bullet.mRect)) {
			collide = true;
			if (!mInvincible)
				shipHit(Constants.REG_BULLET_DAMAGE * Constants.DAMAGE_MULTIPLIER[Variables.CURRENT_DIFFICULTY]);
		}
		return collide;
	}

	/** Returns where the phase beam stops on this enemy, or -1 when it misses. */
	public float checkCollision(PhaseBullet beam) {
		float collide = -1;
		// A beam ignores bullet collidability and stops at the enemy's bottom edge.
		if (mCollidable && RectF.intersects(mRect, beam.mRect)) {
			if (!mInvincible)
				shipHit(beam.mDamage * Constants.DAMAGE_MULTIPLIER[Variables.CURRENT_DIFFICULTY]);
			collide = mRect.bottom;
		}
		return collide;
	}

	public void removeAllBullets() {
		mBullets.removeAllElements();
	}

	public void unpauseBullets() {
		for (int i = 0; i < mBullets.size(); i++) {
			mBullets.elementAt(i).unpause();
		}
	}

	public void setInvincibility(boolean invincible) {
		mInvincible = invincible;
	}

	public float hpPercent() {
		// Float division as mHitpoints is a float, e.g. 12.5 of 25 gives 0.5.
		return mHitpoints / MAX_HP;
	}

	/** The angle from the enemy's centre to the player, 0 to 359 degrees, 90 straight down. */
	protected int targetAngle() {
		return shootTargetAngle(mRect.centerX(), mRect.centerY(), mPlayer.mHitbox.centerX(), mPlayer.mHitbox.centerY());
	}

	protected int shootTargetAngle(float x, float y, float targetX, float targetY) {
		// Screen y grows downwards, so a target straight below gives atan2 of 90 degrees.
		return normal((int) Math.round(Math.toDegrees(Math.atan2(targetY - y, targetX - x))));
	}

	private static int normal(int degrees) {
		// Java's % keeps the sign, hence the +360: -30 gives 330 and 370 gives 10.
		return (degrees % 360 + 360) % 360;
	}

	// Shooting helpers. Angles are in degrees, 0 to the right and 90 straight down; size is one of
	// Bullet's sizes and type an index into Constants.mBulletImage.

	/** One bullet from (x, y); movement is a BulletAdvanced movement, or -1 for a plain bullet. */
	private void shoot(float x, float y, float speed, float angle, int movement, int size, int type, boolean paused) {
		double radians = Math.toRadians(angle);
		float speedX = (float) (speed * Math.cos(radians));
		float speedY = (float) (speed * Math.sin(radians));
		// Bullets get the angle rounded and brought into 0 to 359; the speeds use the exact angle.
		int degrees = normal(Math.round(angle));
		if (movement < 0) {
			mBullets.add(new Bullet(x, y, speedX, speedY, degrees, size, type, paused));
		} else {
			mBullets.add(new BulletAdvanced(x, y, speedX, speedY, degrees, size, movement, type, paused));
		}
	}

	protected void shootStraight(float speed, int size, int type) {
		shootStraight(mRect.centerX(), mRect.centerY(), speed, size, type);
	}

	protected void shootStraight(float x, float y, float speed, int size, int type) {
		shoot(x, y, speed, 90, -1, size, type, false);
	}

	protected void shootAngle(float x, float y, float speed, int angle, int size, int type) {
		shoot(x, y, speed, angle, -1, size, type, false);
	}

	protected void shootTarget(float speed, int size, int type) {
		shootAngle(mRect.centerX(), mRect.centerY(), speed, targetAngle(), size, type);
	}

	protected void shootTarget(float x, float y, float targetX, float targetY, float speed, int size, int type) {
		shootAngle(x, y, speed, shootTargetAngle(x, y, targetX, targetY), size, type);
	}

	/** Aimed at the player, turned by offset degrees. */
	protected void shootTargetOffset(float speed, int offset, int size, int type) {
		shootTargetOffset(mRect.centerX(), mRect.centerY(), speed, offset, size, type);
	}

	protected void shootTargetOffset(float x, float y, float speed, int offset, int size, int type) {
		int aim = shootTargetAngle(x, y, mPlayer.mHitbox.centerX(), mPlayer.mHitbox.centerY());
		shootAngle(x, y, speed, aim + offset, size, type);
	}

	/** count bullets spread degrees apart around the angle. */
	protected void shootAngleSpread(float x, float y, int angle, float speed, int spread, int count, int size, int type) {
		for (int i = 0; i < count; i++) {
			// Float division keeps even counts symmetric: 3 bullets 10 apart at 90 go 80, 90, 100;
			// 4 go 75, 85, 95, 105.
			shoot(x, y, speed, angle + spread * (i - (count - 1) / 2f), -1, size, type, false);
		}
	}

	/** A spread around the aim at the target, turned by offset degrees. */
	protected void shootTargetSpread(float x, float y, float targetX, float targetY, float speed, int spread, int offset,
			int count, int size, int type) {
		shootAngleSpread(x, y, shootTargetAngle(x, y, targetX, targetY) + offset, speed, spread, count, size, type);
	}

	/** A ring of count bullets going out from (x, y), the first at the angle. */
	protected void shootAngleCircle(float x, float y, float speed, int angle, int count, int size, int type, boolean paused) {
		// Radius 0 with offset 0: all start at (x, y) and each flies out along its own ring angle
		// at full speed.
		shootShapeCirclePerp(x, y, speed, 0, angle, 0, count, size, type, paused);
	}

	protected void shootAdvancedBullet(float x, float y, float speedX, float speedY, int degrees, int size, int movement,
			int type, boolean paused) {
		mBullets.add(new BulletAdvanced(x, y, speedX, speedY, degrees, size, movement, type, paused));
	}

	protected void shootAdvancedAngle(float x, float y, float speed, int angle, int movement, int size, int type, boolean paused) {
		shoot(x, y, speed, angle, movement, size, type, paused);
	}

	/** Corners of a ring of count points on a unit circle, the first at the angle. */
	private static float[][] circle(int angle, int count) {
		float[][] points = new float[count][];
		for (int i = 0; i < count; i++) {
			// 360.0 keeps the division in floating point, so counts that do not divide 360, such
			// as 7, stay even.
			double radians = Math.toRadians(angle + 360.0 * i / count);
			points[i] = new float[] { (float) Math.cos(radians), (float) Math.sin(radians) };
		}
		return points;
	}

	/**
	 * Points of a star on a unit circle, its first tip at the angle: the tips alternate with
	 * notches at half the radius, and depth points lie along each edge.
	 */
	private static float[][] star(int angle, int tips, int depth) {
		// Twice the tips, as every tip is followed by a notch.
		float[][] corners = circle(angle, tips * 2);
		float[][] points = new float[tips * 2 * depth][];
		for (int i = 0; i < tips * 2; i++) {
			// The last edge wraps back to the first corner to close the star.
			float[] from = corners[i], to = corners[(i + 1) % (tips * 2)];
			// Even corners are tips at radius 1, odd ones notches at 0.5.
			float fromScale = i % 2 == 0 ? 1 : 0.5f, toScale = i % 2 == 0 ? 0.5f : 1;
			for (int j = 0; j < depth; j++) {
				// t runs from 0 to (depth - 1) / depth, so each corner appears once: 5 tips with
				// depth 2 gives 20 points.
				float t = (float) j / depth;
				points[i * depth + j] = new float[] { from[0] * fromScale * (1 - t) + to[0] * toScale * t,
						from[1] * fromScale * (1 - t) + to[1] * toScale * t };
			}
		}
		return points;
	}

	/** The shape, scaled to the radius around (x, y), flies whole along the angle. */
	private void shootShape(float x, float y, float[][] shape, float radius, int angle, float speed, int movement, int size,
			int type, boolean paused) {
		for (float[] point : shape) {
			// All points share speed and angle, so the formation keeps its shape in flight.
			shoot(x + point[0] * radius, y + point[1] * radius, speed, angle, movement, size, type, paused);
		}
	}

	/**
	 * The shape, scaled to the radius around (x, y), grows outwards: each bullet flies away from
	 * the centre, turned by offset degrees, at a speed in step with its distance.
	 */
	private void shootShapePerp(float x, float y, float[][] shape, float radius, int offset, float speed, int movement,
			int size, int type, boolean paused) {
		for (float[] point : shape) {
			float angle = (float) Math.toDegrees(Math.atan2(point[1], point[0])) + offset;
			// Points on a circle are at distance 1 and keep full speed; star notches at 0.5 go at
			// half, so a star grows without losing its shape.
			float distance = (float) Math.hypot(point[0], point[1]);
			shoot(x + point[0] * radius, y + point[1] * radius, speed * distance, angle, movement, size, type, paused);
		}
	}

	/** A ring of radius around (x, y) that flies whole at the target. */
	protected void shootShapeCircle(float x, float y, float targetX, float targetY, float speed, float radius, int ringAngle,
			int count, int size, int type, boolean paused) {
		shootShape(x, y, circle(ringAngle, count), radius, shootTargetAngle(x, y, targetX, targetY), speed, -1, size, type, paused);
	}

	/** A ring of radius around (x, y) that flies whole along the angle. */
	protected void shootShapeCircle(float x, float y, int angle, float speed, float radius, int ringAngle, int count,
			int size, int type, boolean paused) {
		shootShape(x, y, circle(ringAngle, count), radius, angle, speed, -1, size, type, paused);
	}

	protected void shootShapeCirclePerp(float x, float y, float speed, float radius, int angle, int offset, int count,
			int size, int type, boolean paused) {
		shootShapePerp(x, y, circle(angle, count), radius, offset, speed, -1, size, type, paused);
	}

	protected void shootAdvancedShapeCircle(float x, float y, float speed, float radius, int angle, int offset, int movement,
			int count, int size, int type, boolean paused) {
		shootShapePerp(x, y, circle(angle, count), radius, offset, speed, movement, size, type, paused);
	}

	/** A star of radius around (x, y), a tip leading, that flies whole at the target. */
	protected void shootShapeStar(float x, float y, float targetX, float targetY, float speed, float radius, int tips,
			int depth, int size, int type, boolean paused) {
		shootShapeStarAngle(x, y, shootTargetAngle(x, y, targetX, targetY), speed, radius, tips, depth, size, type, paused);
	}

	protected void shootShapeStarAngle(float x, float y, int angle, float speed, float radius, int tips, int depth, int size,
			int type, boolean paused) {
		// The shape is built with its first tip at the flight angle, so that tip leads.
		shootShape(x, y, star(angle, tips, depth), radius, angle, speed, -1, size, type, paused);
	}

	protected void shootShapeStarPerp(float speed, float radius, int tips, int depth, int angle, int offset, int size,
			int type, boolean paused) {
		shootShapeStarPerp(mRect.centerX(), mRect.centerY(), speed, radius, tips, depth, angle, offset, size, type, paused);
	}

	protected void shootShapeStarPerp(float x, float y, float speed, float radius, int tips, int depth, int angle, int offset,
			int size, int type, boolean paused) {
		shootShapePerp(x, y, star(angle, tips, depth), radius, offset, speed, -1, size, type, paused);
	}
}
