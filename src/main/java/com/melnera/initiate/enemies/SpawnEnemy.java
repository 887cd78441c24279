/*
 * Invisible, non-collidable placeholder that grows for a few frames and then hands its stored
 * enemy type, movement and fire type to the game thread, which creates the real enemy centred on
 * it. It fires nothing and needs no difficulty setup, and its ship type is the spawnType given to
 * the constructor.
 */
package com.melnera.initiate.enemies;

import android.graphics.RectF;

import com.melnera.initiate.main.Constants;
import com.melnera.initiate.main.MyPlane;
import com.melnera.initiate.main.ShooterThread;

public class SpawnEnemy extends Enemy {
	
	private int mEnemyType, mMovementType;
	private int mSpawnCounter = 0;
	
	ShooterThread mThread;
	
	//Spawn Constructor
	public SpawnEnemy(MyPlane plane, int movementType, int fireType, int x, int y, int enemyType, int spawnType, ShooterThread thread) {
		super(plane, movementType, fireType, x, y, 10, 10, 4, 2);
		
		mInvincible = true;
		mEnemyType = enemyType;
		// Replaces the rect set by super with a TEN by TEN square whose top-left is at x, y.
		mRect = new RectF(x, y, x + Constants.TEN, y + Constants.TEN);
		
		mThread = thread;
		mMovementType = movementType;
		mShipType = spawnType;
		mCollidable = false;

	}
	
	//overrides update method to spawn enemies
		@Override
		public boolean update() {
			// Counts update calls. At ticks 4, 6 and so on up to 18, the rect grows by TWO on
			// every side, eight steps in all, so its width goes from TEN to TEN + 16 * TWO around
			// the same centre.
			mSpawnCounter++;
			if (mSpawnCounter < 20) {
				if (mSpawnCounter == 18){
					mRect.inset(-Constants.TWO,-Constants.TWO);
				} else if (mSpawnCounter == 16){
					mRect.inset(-Constants.TWO,-Constants.TWO);
				} else if (mSpawnCounter == 14){
					mRect.inset(-Constants.TWO,-Constants.TWO);
				} else if (mSpawnCounter == 12){
					mRect.inset(-Constants.TWO,-Constants.TWO);
				} else if (mSpawnCounter == 10){
					mRect.inset(-Constants.TWO,-Constants.TWO);
				} else if (mSpawnCounter == 8){
					mRect.inset(-Constants.TWO,-Constants.TWO);
				} else if (mSpawnCounter == 6){
					mRect.inset(-Constants.TWO,-Constants.TWO);
				} else if (mSpawnCounter == 4){
					mRect.inset(-Constants.TWO,-Constants.TWO);
				}
			} else {
				//call Spawn Enemy	
				
				mThread.spawnEnemies(new int[] {mEnemyType, mMovementType, mFireType, (int) mRect.centerX() - (Constants.mEnemyImage[mEnemyType].getWidth()/2), (int) mRect.centerY() - (Constants.mEnemyImage[mEnemyType].getHeight()/2) });
				// On tick 20, after requesting the spawn, returns false to end this placeholder.
				// The new enemy's top-left is the rect centre minus half its image size, so both
				// share a centre.
				return false;
			}
			
			// Ticks 1 to 19 keep the placeholder alive.
			return true;
		}

	@Override
	public void fire1(int playerCenterX, int playerCenterY) {
		
	}

	@Override
	public void fire2(int playerCenterX, int playerCenterY) {
		
	}

	@Override
	public void fire3(int playerCenterX, int playerCenterY) {
		
	}

	@Override
	public void fire4(int playerCenterX, int playerCenterY) {
		
	}

	@Override
	public void fire5(int playerCenterX, int playerCenterY) {
		
	}

	@Override
	public int shipType() {
		return mShipType;
	}

	@Override
	public void boom() {
		
	}

	@Override
	public void initEasy() {
		
	}

	@Override
	public void initNormal() {
		
	}

	@Override
	public void initHard() {
		
	}

	@Override
	public void initInsane() {
		
	}
	
	
}
