/*
 * Surface view that owns the game thread and turns touches into commands for it. The constructor
 * builds the thread, and surfaceCreated initialises and starts it once the drawing surface exists.
 * A touch either hits an on-screen button, which the thread identifies through touchEventType, or
 * steers the plane by relative drag. When a finger goes down, its position and the plane's
 * top-left corner are stored as a reference pair. Each later move places the plane at that stored
 * corner plus the finger's scaled offset. Outside code can call resetReferencePoint to force a new
 * reference on the next move.
 */
package com.melnera.initiate.main;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

public class ShooterView extends SurfaceView implements SurfaceHolder.Callback {
	
	private static final String TAG = "wapz";
    /**
     * Created once in the constructor and returned by getThread; every input handler forwards to
     * it.
     */
    private ShooterThread thread;

    /**
     * Static, so it is shared by all instances; resetReferencePoint() sets it and the next
     * doActionMove clears it, re-basing the drag at that move.
     */
    private static boolean resetReferencePoint = false;

    /**
     * Finger position at the start of the current drag; -1 until the first touch.
     */
    private float mReferenceX = -1;
    private float mReferenceY = -1;
    /**
     * The plane's top-left corner, captured together with the reference finger position; moves are
     * applied relative to it.
     */
    private float mPlaneX = -1;
    private float mPlaneY = -1;
       
    public ShooterView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // register our interest in hearing about changes to our surface
        SurfaceHolder holder = getHolder();
        holder.addCallback(this);

        // create thread only; it's started in surfaceCreated()
        thread = new ShooterThread(holder, context, new Handler() {
            @Override
            public void handleMessage(Message m) {
            }
        });

        setFocusable(true); // make sure we get key events
    }

    @Override
    /**
     * Callback invoked when the Surface has been created and is ready to be
     * used.
     */
    public void surfaceCreated(SurfaceHolder holder) {
        // start the game thread once the surface exists
        if(thread != null)
        {
	        // Starts the thread only if it is not already running. initGame is called before
	        // start, and the music starts after the thread is running.
	        if(!thread.isAlive())
	        {
		        thread.initGame();
		        thread.start();
		        thread.startMusic();
	        }
        }
    }

    @Override
    /**
     * Callback invoked when the Surface has been destroyed and must no longer
     * be touched. WARNING: after this method returns, the Surface/Canvas must
     * never be touched again!
     */
    public void surfaceDestroyed(SurfaceHolder holder) {
    }

	@Override
	public void onWindowFocusChanged(boolean hasWindowFocus) {
		
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {
	}

    @Override
    public boolean onTouchEvent(MotionEvent event) {

    	// For pointer events this extracts the index of the finger that went down or up; for DOWN
    	// and MOVE it is 0.
    	int pointerIndex = (event.getAction() & MotionEvent.ACTION_POINTER_ID_MASK) >> MotionEvent.ACTION_POINTER_ID_SHIFT;
    	int otherPointerIndex = -1;
    	if(event.getPointerCount() > 1)
    	{
    		// With two fingers this picks the index that is not pointerIndex: 0 gives 1 and 1
    		// gives 0. A third pointer at index 2 also gives 1.
    		otherPointerIndex = Math.abs(pointerIndex-1);
    	}
        
        float x = event.getX(pointerIndex);
        float y = event.getY(pointerIndex);
        
        float x2 = -1;
        float y2 = -1;
        
        if(otherPointerIndex != -1)
        {
        	x2 = event.getX(otherPointerIndex);
        	y2 = event.getY(otherPointerIndex);
        }

    	// The low bits hold the action kind, separate from the pointer index packed into the
    	// higher bits.
    	switch (event.getAction() & MotionEvent.ACTION_MASK) {
			case MotionEvent.ACTION_DOWN: {
				doActionDown(x,y);
				break;
			}
			case MotionEvent.ACTION_UP: {
				break;
			}
			case MotionEvent.ACTION_POINTER_DOWN: {
				// A second finger is only checked against the buttons, while the other finger
				// (x2,y2) keeps steering.
				checkButtonPressed(x,y);
				if(otherPointerIndex != -1)
				{
					doActionMove(x2,y2);
				}
				break;
			}
			// When one of two fingers lifts, the remaining finger's position is used so the plane
			// keeps following it; when the steering finger lifts, the remaining one becomes the
			// drag origin, so the plane stays put.
			case MotionEvent.ACTION_POINTER_UP: {
				if(otherPointerIndex != -1)
				{
					if(pointerIndex == 0) resetReference(x2,y2);
					else doActionMove(x2,y2);
				}
				break;
			}
			case MotionEvent.ACTION_MOVE: {
				doActionMove(x,y);
				break;
			}
   		}
    	// Returning true for every event keeps this view receiving the rest of each gesture.
    	return true;
    }
    
    private void checkButtonPressed(float x, float y){
		// Uses the same button dispatch as doActionDown, here for a second finger.
		int typeOfEvent = thread.touchEventType(x,y);
		if(typeOfEvent == Constants.PHASE_ACTION) thread.togglePhaseMode();
		else if(typeOfEvent == Constants.BOMB_ACTION){ thread.fireBomb(1);}
		else if(typeOfEvent == Constants.SHOOT_ACTION) thread.toggleShoot();
		else if(typeOfEvent == Constants.PAUSE_ACTION) thread.showPauseDialog();
    }
    
    private void doActionDown(float x, float y)
    {
    	int typeOfEvent = thread.touchEventType(x,y);
		// The reference is re-based before dispatch, so even a button tap becomes the origin of
		// any drag that follows.
		resetReference(x,y);
    	mReferenceX = x;
		mReferenceY = y;
		mPlaneX = ShooterThread.mPlane.mRect.left;
		mPlaneY = ShooterThread.mPlane.mRect.top;
		
		if(typeOfEvent == Constants.PHASE_ACTION) thread.togglePhaseMode();
		else if(typeOfEvent == Constants.BOMB_ACTION){ thread.fireBomb(1);}
		else if(typeOfEvent == Constants.SHOOT_ACTION) thread.toggleShoot(); 
		else if(typeOfEvent == Constants.PAUSE_ACTION) thread.showPauseDialog();
		else if(Variables.MOVEMENT_TYPE == Constants.MOVEMENT_TOUCH)
		{
			// Only when no button was hit and touch movement is selected does this touch restart
			// the drag.
			resetReference(x,y);
			mReferenceX = x;
	    	mReferenceY = y;
			mPlaneX = ShooterThread.mPlane.mRect.left;
			mPlaneY = ShooterThread.mPlane.mRect.top;
		}
    }
    
    private void doActionMove(float x, float y)
    {
    	if(resetReferencePoint)
    	{
    		resetReferencePoint = false;
    		resetReference(x,y);
    	}
    	// The finger's offset is scaled by 1.3. For example, a finger 10 px right of the reference
    	// puts the plane 13 px right of its stored corner.
    	float distanceX = (x - mReferenceX)*1.3f;
    	float distanceY = (y - mReferenceY)*1.3f;
    	
    	thread.moveTo(mPlaneX + distanceX, mPlaneY + distanceY);
    }
    
    /**
     * Pairs the current finger position with the plane's current corner, so the plane does not
     * jump when dragging resumes.
     */
    private void resetReference(float x, float y)
    {
    	mReferenceX = x;
    	mReferenceY = y;
		mPlaneX = ShooterThread.mPlane.mRect.left;
		mPlaneY = ShooterThread.mPlane.mRect.top;
    }
    
	public ShooterThread getThread() {
        return thread;
    }
	
	/** Show an event in the LogCat view, for debugging */
    private void dumpEvent(MotionEvent event) {
        // Logs the action name, the pointer id that changed, and each pointer's id and
        // coordinates; the names array covers action codes 0 to 9.
        String names[] = { "DOWN" , "UP" , "MOVE" , "CANCEL" , "OUTSIDE" ,
                "POINTER_DOWN" , "POINTER_UP" , "7?" , "8?" , "9?" };
        StringBuilder sb = new StringBuilder();
        int action = event.getAction();
        int actionCode = action & MotionEvent.ACTION_MASK;
        sb.append("event ACTION_" ).append(names[actionCode]);
        if (actionCode == MotionEvent.ACTION_POINTER_DOWN
                || actionCode == MotionEvent.ACTION_POINTER_UP) {
            sb.append("(pid " ).append(
                    action >> MotionEvent.ACTION_POINTER_ID_SHIFT);
            sb.append(")" );
        }
        sb.append("[" );
        for (int i = 0; i < event.getPointerCount(); i++) {
            sb.append("#" ).append(i);
            sb.append("(pid " ).append(event.getPointerId(i));
            sb.append(")=" ).append((int) event.getX(i));
            sb.append("," ).append((int) event.getY(i));
            if (i + 1 < event.getPointerCount())
                sb.append(";" );
        }
        sb.append("]" );
        Log.d(TAG, sb.toString());
    }

	/**
	 * Only sets the flag; the re-base happens on the next doActionMove, using that move's finger
	 * position.
	 */
	public static void resetReferencePoint()
	{
		resetReferencePoint = true;
	}

}
