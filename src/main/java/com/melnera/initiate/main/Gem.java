/*
 * A pickup that either homes in on the player or drifts under gravity; update advances it one
 * frame, awards points on contact, and returns false once the gem is collected or has fallen below
 * the playable area, so the caller can drop it.
 */
package com.melnera.initiate.main;

public class Gem {
	
	public float mX,mY;
	public int mType;
	private float mSpeedX, mSpeedY;
	private int mWidth,mHeight;

	public Gem(float x, float y, int type){
		
		mX = x;
		mY = y;
		mType = type;
		// Size comes from the image for this type, so type must be a valid index into
		// Constants.mGemImage.
		mWidth = Constants.mGemImage[type].getWidth();
		mHeight = Constants.mGemImage[type].getHeight();
		mSpeedX = 0;
		// Starts moving upward; the +0.2 added per frame in update turns this into an arc that
		// begins falling after about 16 frames.
		mSpeedY = -3.25f;
	}
	
	public boolean update(MyPlane player){
		
		boolean isVisible = true;

		// Box overlap with the player's sprite rectangle; a hit is worth 50 points per type value.
		if( (mX + mWidth > player.mRect.left) && (mX < (player.mRect.left + player.mWidth))
				&& (mY + mHeight > player.mRect.top) && mY < (player.mRect.top + player.mHeight)){
			ShooterThread.addToScore(50*mType);
			// collected by the player, so it is removed
			isVisible = false;
		}else{
			float xDiff = player.mRect.left+player.mWidth/2-mX;
			float yDiff = player.mRect.top+player.mHeight/2.8f-mY;
			// Homing applies only within three player widths sideways and 1.2 heights vertically
			// of a point at the player's horizontal centre; closer gems move a larger share of the
			// gap each frame.
			if( (Math.abs(xDiff) < player.mWidth*3) && (Math.abs(yDiff) < player.mHeight*1.2f) ){
				if( (Math.abs(xDiff) < 1) && (Math.abs(yDiff) < 1) ){
					mSpeedX = 0;
					mSpeedY = 0;
				}else if( (xDiff < Constants.GEM_MAX_SPEED/4) && (xDiff > -Constants.GEM_MAX_SPEED/4) &&
						(yDiff < Constants.GEM_MAX_SPEED/4) && (yDiff > -Constants.GEM_MAX_SPEED/4) ){
					mSpeedX = xDiff;
					mSpeedY = yDiff;
				}else if( (xDiff < Constants.GEM_MAX_SPEED/2) && (xDiff > -Constants.GEM_MAX_SPEED/2) &&
						(yDiff < Constants.GEM_MAX_SPEED/2) && (yDiff > -Constants.GEM_MAX_SPEED/2) ){
					mSpeedX = xDiff/2.0f;
					mSpeedY = yDiff/2.0f;
				}else if( (xDiff < Constants.GEM_MAX_SPEED) && (xDiff > -Constants.GEM_MAX_SPEED) &&
						(yDiff < Constants.GEM_MAX_SPEED) && (yDiff > -Constants.GEM_MAX_SPEED) ){
					mSpeedX = xDiff/3.0f;
					mSpeedY = yDiff/3.0f;
				}else if(Math.abs(xDiff) >= Math.abs(yDiff)){

					mSpeedX = (Constants.GEM_MAX_SPEED*xDiff/Math.abs(xDiff));
					mSpeedY = (Constants.GEM_MAX_SPEED*yDiff/Math.abs(xDiff));

				}else if(Math.abs(yDiff) > Math.abs(xDiff)){

					mSpeedY = (Constants.GEM_MAX_SPEED*yDiff/Math.abs(yDiff));
					mSpeedX = (Constants.GEM_MAX_SPEED*xDiff/Math.abs(yDiff));
				}
			}else{
				mSpeedY += .2f;
			}
			if (mY > Constants.PLAYABLE_HEIGHT+15){
				isVisible = false;
			}else{
				mX+=mSpeedX;
				mY+=mSpeedY;
			}
		}						
		return isVisible;

	}
}
