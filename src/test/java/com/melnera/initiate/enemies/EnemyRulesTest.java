/*
 * Drives enemies and bullets through the game's shared state, set up by GameHost.launch and a
 * ShooterThread, with difficulty, game mode and boss phase reset to 0 before each test. The tests
 * follow an enemy along its movement path, check damage, invincibility and the single kill payout,
 * walk a boss into place and back out, and check the shooting helpers' angles, formations and
 * pausing by stepping single bullets with update and measuring how far they moved.
 */
package com.melnera.initiate.enemies;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.RectF;

import com.melnera.initiate.main.Bullet;
import com.melnera.initiate.main.BulletAdvanced;
import com.melnera.initiate.main.Constants;
import com.melnera.initiate.main.GameHost;
import com.melnera.initiate.main.MyPlane;
import com.melnera.initiate.main.PhaseBullet;
import com.melnera.initiate.main.ShooterThread;
import com.melnera.initiate.main.Variables;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EnemyRulesTest {
	private MyPlane player;
	private int x, y;

	@Before
	public void setUp() throws Exception {
		GameHost.launch();
		Context app = RuntimeEnvironment.getApplication();
		Variables.CURRENT_DIFFICULTY = 0;
		Variables.GAME_MODE = 0;
		Variables.CURRENT_BOSS_PHASE = 0;
		// The thread object is not kept; the player is read from ShooterThread.mPlane once the
		// thread has been built.
		new ShooterThread(null, app, null);
		player = ShooterThread.mPlane;
		x = Constants.SCREEN_LEFT9;
		y = Constants.PLAYABLE_HEIGHT / 3;
	}

	/**
	 * One update's movement as {dx, dy}, measured against a copy of the rect taken before the
	 * step; the bullet itself is advanced.
	 */
	private static float[] travel(Bullet bullet) {
		RectF before = new RectF(bullet.mRect);
		bullet.update();
		return new float[] { bullet.mRect.left - before.left, bullet.mRect.top - before.top };
	}

	/**
	 * The heading uses Enemy's convention, 0 right and 90 down, since screen y grows downwards;
	 * adding 360 before the modulo maps atan2's negative results, so -90 becomes 270.
	 */
	private static int direction(Bullet bullet) {
		float[] step = travel(bullet);
		return (int) ((Math.round(Math.toDegrees(Math.atan2(step[1], step[0]))) + 360) % 360);
	}

	@Test
	public void anEnemyComesDownHoversFiresOnlyInPlayAndIsDroppedOnceGoneWithItsBullets() {
		// Movement 4 is 150 ticks down, 200 hovering, then up until gone; its first step is not
		// ARRIVE, so it fires from the start whenever it is in play.
		Enemy mushroom = new EnemyMushroom(player, 4, 1, x, Constants.SCREEN_TOP5, 40, 40);
		boolean hovered = false, leftUpwards = false;
		int ticks = 0;
		while (mushroom.mShow) {
			assertTrue(ticks++ < 2000);
			int fired = mushroom.mBulletCounter;
			assertTrue(mushroom.update());
			boolean inPlay = mushroom.mRect.intersects(0, 0, Constants.PLAYABLE_WIDTH, Constants.PLAYABLE_HEIGHT);
			// The counter grows by exactly one on ticks where the rect meets the play area and
			// stays put otherwise.
			assertEquals(inPlay ? fired + 1 : fired, mushroom.mBulletCounter);
			// Speed eases towards each step's target by ENEMY_ACC a tick, so it reaches 0 only
			// during the hover, and a negative speed after that shows the last step's climb.
			hovered |= mushroom.mSpeedY == 0;
			leftUpwards |= hovered && mushroom.mSpeedY < 0;
		}
		assertTrue(hovered && leftUpwards);
		assertTrue(mushroom.mRect.bottom <= 0);
		assertFalse(mushroom.mBullets.isEmpty());
		// Off screen mShow is false, yet update stays true while its bullets remain; only once
		// they are cleared does it return false.
		assertTrue(mushroom.update());
		mushroom.removeAllBullets();
		assertFalse(mushroom.update());
	}

	@Test
	public void hitsTakeHitpointsByDifficultyAndAKillPaysOnce() {
		Enemy goblin = new EnemyGoblin(player, 11, 1, x, y, 40, 40);
		assertFalse(goblin.checkCollision(new Bullet(0, 0, 0, 0, 0, 4, 10, false)));
		assertTrue(goblin.checkCollision(new Bullet(x, y, 0, 0, 0, 4, 10, false)));
		// Expected 25 - 3 * 1.5 = 20.5 after one regular bullet at this difficulty.
		assertEquals(25 - 3 * 1.5f, goblin.mHitpoints, 0.001f);

		goblin.setInvincibility(true);
		// An invincible enemy still reports the collision, but shipHit is skipped, so hitpoints
		// stay at 20.5.
		assertTrue(goblin.checkCollision(new Bullet(x, y, 0, 0, 0, 4, 10, false)));
		assertEquals(25 - 3 * 1.5f, goblin.mHitpoints, 0.001f);
		goblin.setInvincibility(false);

		PhaseBullet beam = new PhaseBullet(x, Constants.PLAYABLE_HEIGHT, x + 20, -10, 1);
		// The beam misses at first and so returns -1; after two updates it overlaps, returns the
		// goblin's bottom edge and takes 5 * 1.5 more, leaving 13.
		assertEquals(-1, goblin.checkCollision(beam), 0);
		beam.update(x, -1, x + 20, Constants.PLAYABLE_HEIGHT);
		beam.update(x, 0, x + 20, Constants.PLAYABLE_HEIGHT);
		assertEquals(goblin.mRect.bottom, goblin.checkCollision(beam), 0);
		assertEquals(25 - 3 * 1.5f - 5 * 1.5f, goblin.mHitpoints, 0.001f);

		int killed = Variables.ENEMIES_KILLED, gems = ShooterThread.mGems.size(), explosions = ShooterThread.mExplosions.size();
		long score = Variables.CURRENT_SCORE;
		// The second lethal hit finds mShow already false, so kills, gems and explosions each rise
		// by one and the score by 100 only once.
		goblin.shipHit(99999);
		goblin.shipHit(99999);
		assertFalse(goblin.mShow || goblin.mCollidable);
		assertEquals(killed + 1, Variables.ENEMIES_KILLED);
		assertEquals(score + 100, Variables.CURRENT_SCORE);
		assertEquals(gems + 1, ShooterThread.mGems.size());
		assertEquals(explosions + 1, ShooterThread.mExplosions.size());
		assertFalse(goblin.checkCollision(new Bullet(x, y, 0, 0, 0, 4, 10, false)));
	}

	@Test
	public void aBossIsSafeAndQuietUntilInPlaceAndABeatenMidBossFliesOff() {
		Boss boss = new EnemyBoss3(player, 3, 4, Constants.BOSS_CENTER_X, Constants.SCREEN_BOSS_TOP,
				Constants.mEnemyImage[34].getWidth(), Constants.mEnemyImage[34].getHeight());
		// Starting invincible matches the ARRIVE step: move() clears it and turns on firing only
		// when the top reaches mCenterY.
		boss.setInvincibility(true);
		// Until it arrives, each hit at its hitbox corner takes no hitpoints and no bullets
		// appear, because an ARRIVE first step leaves mFiring false.
		for (boss.update(); !boss.mFiring; boss.update()) {
			boss.checkCollision(new Bullet(boss.mHitbox.left, boss.mHitbox.top, 0, 0, 0, 4, 10, false));
			assertEquals(boss.MAX_HP, boss.mHitpoints, 0);
			assertTrue(boss.mBullets.isEmpty());
		}
		assertEquals(Constants.SCREEN_LOW19, boss.mRect.top, Constants.TWO);
		boss.checkCollision(new Bullet(boss.mHitbox.left, boss.mHitbox.top, 0, 0, 0, 4, 10, false));
		assertTrue(boss.hpPercent() < 1);
		for (int i = 0; i < 100; i++)
			boss.update();
		assertFalse(boss.mBullets.isEmpty());

		// Full-HP hits are repeated, at most five, until the boss phase advances; then the boss is
		// expected to stop firing and, under update, fly off upwards until update returns false
		// with no bullets left.
		for (int hits = 0; Variables.CURRENT_BOSS_PHASE == 0; hits++) {
			assertTrue(hits < 5);
			boss.shipHit(boss.MAX_HP);
		}
		assertEquals(1, Variables.CURRENT_BOSS_PHASE);
		assertFalse(boss.mFiring);
		int ticks = 0;
		while (boss.update())
			assertTrue(ticks++ < 2000);
		assertTrue(boss.mRect.bottom <= 0);
		assertTrue(boss.mBullets.isEmpty());
	}

	@Test
	public void anImpOfFireTypeFiveFiresItsBurst() {
		// Fire type 5 routes fire() to fire5, so five updates in play should leave bullets.
		Enemy imp = new EnemyImp(player, 11, 5, x, y, 40, 40);
		for (int i = 0; i < 5; i++)
			imp.update();
		assertFalse(imp.mBullets.isEmpty());
	}

	@Test
	public void aBulletHitsThePlayerWithinBothRadiiAndOnlyGrazesBeyond() {
		Bullet probe = new Bullet(0, 0, 0, 0, 0, 4, 10, false);
		// Each bullet sits right of the player's centre by the bullet radius plus half or one and
		// a half times 80% of the hitbox half-width; only the nearer one should hit, and both
		// should set mGrazed.
		float planeRadius = player.mHitbox.width() / 2 * 0.8f;
		for (float share : new float[] { 0.5f, 1.5f }) {
			float d = probe.mRadius + planeRadius * share;
			Bullet bullet = new Bullet(player.mHitbox.centerX() + d - probe.mRect.width() / 2,
					player.mHitbox.centerY() - probe.mRect.height() / 2, 0, 0, 0, 4, 10, false);
			assertEquals(share < 1, player.checkCollision(bullet));
			assertTrue(bullet.mGrazed);
		}
	}

	@Test
	public void anExplodingAdvancedBulletStaysWhereItBursts() {
		BulletAdvanced bullet = new BulletAdvanced(x, y, 0, Constants.FIVE, 0, 4, BulletAdvanced.ACCELERATE, 39, false);
		assertTrue(travel(bullet)[1] > 0);
		// The first step has to move it down; after explode() the next five steps are expected to
		// show no vertical movement at all.
		bullet.explode();
		for (int i = 0; i < 5; i++)
			assertEquals(0, travel(bullet)[1], 0);
	}

	@Test
	public void spreadsAndRingsTurnAroundTheirAngleAndAimedShotsMeetThePlayer() {
		Enemy fish = new EnemyFish(player, 11, 1, x, y, 40, 40);
		// Offsets are spread * (i - (count - 1) / 2): with 3 bullets and spread 10 that is -10, 0,
		// 10 around 90, giving 80, 90, 100.
		fish.shootAngleSpread(x, y, 90, Constants.FIVE, 10, 3, 0, 0);
		assertEquals(80, direction(fish.mBullets.get(0)));
		assertEquals(90, direction(fish.mBullets.get(1)));
		assertEquals(100, direction(fish.mBullets.get(2)));

		fish.removeAllBullets();
		// With radius 0 every bullet starts at (x, y) and flies out along its ring point, at 30,
		// 120, 210 and 300 degrees.
		fish.shootAngleCircle(x, y, Constants.FIVE, 30, 4, 0, 0, false);
		for (int i = 0; i < 4; i++)
			assertEquals(30 + 90 * i, direction(fish.mBullets.get(i)));

		fish.removeAllBullets();
		fish.shootTarget(Constants.FIVE, 0, 0);
		int aim = (int) Math.round(Math.toDegrees(Math.atan2(player.mHitbox.centerY() - fish.mRect.centerY(),
				player.mHitbox.centerX() - fish.mRect.centerX())));
		// A tolerance of 2 covers the aim being rounded to whole degrees and the measured step
		// being rounded again.
		assertEquals((aim + 360) % 360, direction(fish.mBullets.get(0)), 2);

		fish.removeAllBullets();
		// shoot passes normal(round(angle)) as the bullet's degrees, so 370 becomes 10 and -30
		// becomes 330; for type 39 the test expects mBulletType to be 39 plus those degrees.
		fish.shootAngle(x, y, Constants.FIVE, 370, 0, 39);
		fish.shootAngle(x, y, Constants.FIVE, -30, 0, 39);
		assertEquals(39 + 10, fish.mBullets.get(0).mBulletType);
		assertEquals(39 + 330, fish.mBullets.get(1).mBulletType);
	}

	@Test
	public void shapesKeepTheirFormationAndPausedBulletsWaitForRelease() {
		Enemy fish = new EnemyFish(player, 11, 1, x, y, 40, 40);
		// A star of 5 tips with depth 2 has 5 * 2 * 2 = 20 points, all flying whole at the target
		// straight below, so every heading is 90.
		fish.shootShapeStar(x, y, x, Constants.PLAYABLE_HEIGHT, Constants.FIVE, 30, 5, 2, 0, 0, false);
		assertEquals(5 * 2 * 2, fish.mBullets.size());
		for (Bullet bullet : fish.mBullets)
			assertEquals(90, direction(bullet));

		fish.removeAllBullets();
		// On a ring at 0 with radius 40, the first bullet starts at (x + 40, y) and the second at
		// (x, y + 40); offset 90 turns their outward headings 0 and 90 into 90 and 180, and paused
		// bullets should not move until unpauseBullets.
		fish.shootShapeCirclePerp(x, y, Constants.FIVE, 40, 0, 90, 4, 0, 0, true);
		for (Bullet bullet : fish.mBullets)
			assertEquals(0, Math.abs(travel(bullet)[0]) + Math.abs(travel(bullet)[1]), 0);
		fish.unpauseBullets();
		assertEquals(x + 40, fish.mBullets.get(0).mRect.left, 0.5f);
		assertEquals(90, direction(fish.mBullets.get(0)));
		assertEquals(180, direction(fish.mBullets.get(1)));
	}
}
