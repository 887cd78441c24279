/*
 * The player's ship. mRect holds the sprite's position, and mHitbox holds a much smaller box
 * inside it that is used for real hits. updateTouch turns a touch target into a per-frame speed
 * and calls updateMovement. updateMovement advances the animation frame, moves the sprite, undoes
 * any step that leaves the playable area and then rebuilds the hitbox. Both checkCollision
 * overloads use the sprite box as a cheap first test and then compare circle distances to the
 * hitbox centre.
 */
package com.melnera.initiate.main;

import android.content.Context;
import android.graphics.RectF;

import com.melnera.initiate.enemies.Enemy;

public class MyPlane {

	public RectF mRect;
	public int mImage = 0;
	public boolean mPhaseMode = false;

	public int mWidth;
	public int mHeight;
	public RectF mHitbox;
	private float mPlayerSpeedX, mPlayerSpeedY, mRadius;
	private int mPlayerMaxSpeed = Constants.PLAYER_MAX_SPEED;
	private int mCounter = 0;
	public MyPlane(Context context, int width, int height){

		mWidth = width;
		mHeight = height;
		mHitbox = new RectF();
		resetLocation();
		// Must follow resetLocation, which fills the hitbox; the radius is 40% of the hitbox
		// width.
		mRadius = mHitbox.width()/2 * .80f;
	
	}	
	
	/**
	 * The target is compared with the sprite's top-left corner. Small gaps are closed in one step
	 * and middling ones at half the gap. Far ones move at mPlayerMaxSpeed on the larger axis with
	 * the other axis scaled, e.g. max 20, xDiff 50, yDiff 25 gives speeds 20 and 10.
	 */
	public void updateTouch(float newX, float newY){
		float xDiff = (newX-this.mRect.left);
		float yDiff = (newY-this.mRect.top);

		if( (xDiff < 1) && (xDiff > -1) && (yDiff < 1) && (yDiff > -1) ){
			mPlayerSpeedX = xDiff;
			mPlayerSpeedY = yDiff;
		}else if( (xDiff < mPlayerMaxSpeed/4) && (xDiff > -mPlayerMaxSpeed/4) &&
				(yDiff < mPlayerMaxSpeed/4) && (yDiff > -mPlayerMaxSpeed/4) ){
			mPlayerSpeedX = xDiff;
			mPlayerSpeedY = yDiff;
		}else if( (xDiff < mPlayerMaxSpeed/2) && (xDiff > -mPlayerMaxSpeed/2) &&
				(yDiff < mPlayerMaxSpeed/2) && (yDiff > -mPlayerMaxSpeed/2) ){
			mPlayerSpeedX = xDiff/2.0f;
			mPlayerSpeedY = yDiff/2.0f;
		}else if( (xDiff < mPlayerMaxSpeed) && (xDiff > -mPlayerMaxSpeed) &&
				(yDiff < mPlayerMaxSpeed) && (yDiff > -mPlayerMaxSpeed) ){
			mPlayerSpeedX = xDiff/2.0f;
			mPlayerSpeedY = yDiff/2.0f;
		}else if(Math.abs(xDiff) > Math.abs(yDiff)){

			mPlayerSpeedX = (mPlayerMaxSpeed*xDiff/Math.abs(xDiff));
			mPlayerSpeedY = (mPlayerMaxSpeed*yDiff/Math.abs(xDiff));

		}else if(Math.abs(yDiff) > Math.abs(xDiff)){

			mPlayerSpeedY = (mPlayerMaxSpeed*yDiff/Math.abs(yDiff));
			mPlayerSpeedX = (mPlayerMaxSpeed*xDiff/Math.abs(yDiff));
		}else{
			mPlayerSpeedX = 0;
			mPlayerSpeedY = 0;
		}
		
		updateMovement();
	}
	
	private void updateMovement(){
		// The frame advances on every second call, cycling through 0-5 normally and 6-11 in phase
		// mode.
		if (mCounter++ % 2 == 0){
			mImage++;
			if (mPhaseMode){
				if (mImage > 11)				
					mImage = 6;				
			}
			else if (mImage > 5)				
				mImage = 0;			
		}


		// Speeds are truncated to whole pixels, so a speed under 1 moves nothing.
		mRect.offset((int)mPlayerSpeedX, (int)mPlayerSpeedY);

		// undo the step on any axis that leaves the playable area
		if (mRect.left+mWidth*0.583f > Constants.PLAYABLE_WIDTH+Constants.LEFT_BORDER){
			mRect.offset(-(int)mPlayerSpeedX, 0);
			ShooterView.resetReferencePoint();
		}if (mRect.left+mWidth*0.2f < Constants.LEFT_BORDER){
			mRect.offset(-(int)mPlayerSpeedX, 0);
			ShooterView.resetReferencePoint();			
		}if (mRect.top+mHeight*0.432f > Constants.PLAYABLE_HEIGHT){
			mRect.offset(0, -(int)mPlayerSpeedY);
			ShooterView.resetReferencePoint();
		}if (mRect.top+mHeight*0.237 < 0){
			mRect.offset(0, -(int)mPlayerSpeedY);
			ShooterView.resetReferencePoint();
		}

		resetHitbox();
	}

	public boolean checkCollision(Bullet bullet) {

		boolean collision = false;
		if (RectF.intersects(mRect, bullet.mHitBox)){
			// A bullet touching the sprite box scores a graze only once, even when it misses the
			// hitbox.
			if (!bullet.mGrazed){
				bullet.mGrazed = true;
				Variables.GRAZED++;
				ShooterThread.addToScore(8);
			}
			double distance = Math.sqrt((Math.pow((bullet.mRect.centerX() - mHitbox.centerX()), 2)
					+ Math.pow((bullet.mRect.centerY() - mHitbox.centerY()), 2)));
			if (distance < bullet.mRadius+mRadius){
				collision = true;
			}
		}

		return collision;
	}
	
	public boolean checkCollision(Enemy enemy){
		if (RectF.intersects(mRect, enemy.mRect)){			
			double distance = Math.sqrt(Math.pow((enemy.mRect.centerX()-mHitbox.centerX()), 2) + 
					Math.pow((enemy.mRect.centerY()-mHitbox.centerY()), 2));
			if ( distance < enemy.mRect.width()/2 + mRadius){				
				return true;
			}
		}
		return false;
	}
	
	public void stopPlayer(){
		mPlayerSpeedX = 0;
		mPlayerSpeedY = 0;
	}
	
	public void togglePhase(){
		if (mPhaseMode){
			mPhaseMode = false;
			mImage = 0;
		}
		else{
			mPhaseMode = true;
			mImage = 6;
		}
	}
	
	public void resetLocation() {
		mRect = new RectF(Constants.PLAYER_CENTER_X, Constants.PLAYER_CENTER_Y,
				Constants.PLAYER_CENTER_X+mWidth, Constants.PLAYER_CENTER_Y + mHeight);
		resetHitbox();
	}
	
	private void resetHitbox(){
		mHitbox.set(mRect.left + (Constants.PLAYER_WIDTH*0.32f),
				mRect.top + (Constants.PLAYER_HEIGHT*0.292f),
				mRect.left + (Constants.PLAYER_WIDTH*0.6f),
				mRect.top + (Constants.PLAYER_HEIGHT*0.357f));
	}
	
}
