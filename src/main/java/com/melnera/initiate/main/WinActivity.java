/*
 * Shows a full-screen about screen, with a bitmap and a text in a scroll view that scrolls itself
 * down slowly. onCreate builds the views and starts a ScrollTask, whose background loop posts
 * scroller() to the UI thread every 60 ms while the static mRun flag is set. scroller moves the
 * view 2 px unless the touch listener has set touchDown, and clears mRun once the bottom is
 * visible. The back button or back key starts Shooter, clears mRun and finishes, and onDestroy
 * clears mRun before it frees the bitmap and the views.
 */
package com.melnera.initiate.main;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

public class WinActivity extends Activity implements OnClickListener {

	private Button mBackButton;
	private TextView mText1;
	
	private TextView mMainText, mText2, mText3;
	private ImageView image;
	private Bitmap creditsBitmap;
	private ScrollTask mAsync;
	
	/**
	 * Static so the static scroller method can reach it, and shared with the background loop
	 * through scroller.
	 */
	private static LinearLayout mLinearLayout;
	
	static ScrollView mScrollView;
	private static boolean touchDown = false;
	
	public WinActivity myActivity;
	private static int height;
	/**
	 * Loop flag shared by the background thread and the UI thread; clearing it from either side
	 * ends the scroll loop.
	 */
	public static boolean mRun = true ;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		setContentView(R.layout.win_layout);
		mScrollView = (ScrollView) findViewById(R.id.scroll_view);
		mScrollView.setVerticalScrollBarEnabled(false);
		
		mLinearLayout = (LinearLayout) findViewById(R.id.win_activity_linear_layout);
		myActivity = this;
		
		creditsBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.credits);
		image = (ImageView) findViewById(R.id.win_layout_image);
		image.setImageBitmap(creditsBitmap);
		
		mText1 = (TextView) findViewById(R.id.win_text);
		mText1.setTextSize(Constants.FONT_WIN_TEXT);
		mText1.setText(R.string.about_text);
		
		mBackButton = (Button) findViewById(R.id.win_back_button);
		mBackButton.setOnClickListener(this);
		mBackButton.setTextSize(30 * Constants.FONT_MULTIPLIER);
		mBackButton.setTypeface(Constants.tf_locust);
		
		// Pause the automatic scrolling while the user is touching the view
		mScrollView.setOnTouchListener(new OnTouchListener(){
			@Override
			public boolean onTouch(View v, MotionEvent ev) {
		        // Masking drops the pointer index bits, so only the plain action code is compared;
		        // returning false leaves normal touch scrolling to the scroll view.
		        switch(ev.getAction() & MotionEvent.ACTION_MASK){
		        	case MotionEvent.ACTION_DOWN:
		        		touchDown = true;
		        		break;
					case MotionEvent.ACTION_UP:
		        		touchDown = false;
		        		break;
		        }
				return false;
			}
		});
		
		mAsync = new ScrollTask();
		mAsync.execute();
	}
	
	private class ScrollTask extends AsyncTask<Void, Void, Integer> {
		@Override
		protected Integer doInBackground(final Void... args) {
			// Both flags are static and survive a previous instance, where mRun was left false, so
			// they are reset before the loop starts.
			mRun = true; touchDown = false;
			while (mRun) {
				myActivity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// A step that arrives after onDestroy finds the loop ended and the views gone.
						if (mRun) scroller();
					}
				});
				try {
					// With 2 px per step, this gives about 33 px of scrolling per second (2 × 1000
					// / 60).
					Thread.sleep(60);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			return 1;
		}
		@Override
		protected void onPostExecute(Integer j) {

		}
	}
	
	/**
	 * Scrolls the scroll view and stops once its end is reached.
	 */
	public static void scroller() {
		if (!touchDown)
			mScrollView.smoothScrollBy(0, 2);
		// The height is 0 until the layout has been measured, and the end check is skipped then so
		// the loop does not stop early. For example, with 1200 px of content in an 800 px view,
		// scrolling stops once scrollY reaches 400.
		height = mLinearLayout.getMeasuredHeight();
		if (height != 0)
			if (height <= (mScrollView.getScrollY() + mScrollView.getHeight()))
				mRun = false;
		
	}
	
	@Override
	/**
	 * Handles onClick events.
	 */
	public void onClick(View v) {
		SoundManager.playSound(Constants.SOUND_BUTTON_PRESS, 1, 1.0f);
		if (v == mBackButton) {
			startActivity(new Intent(this, Shooter.class));
			mRun = false;
			finish();
		}
	}
	
	/**
     * Returns to the Shooter activity when the back key is pressed.
     * @param keyCode the key code.
     * @param event the key event.
     * @return whether the event is consumed or not.
     */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the back key is consumed here; every other key goes to the default handling.
		boolean consumed = true;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			SoundManager.playSound(Constants.SOUND_BUTTON_PRESS, 1, 1.0f);
			startActivity(new Intent(this, Shooter.class));
			mRun = false;
			finish();

		} else {
			consumed = super.onKeyDown(keyCode, event);
		}
		return consumed;
	}
	
	@Override
	public void onDestroy(){
		// Ends the background loop, which would otherwise keep posting scroller calls.
		mRun = false;
		// The bitmap is recycled only after mRun is cleared, so no scroll step already queued runs
		// against freed views.
		creditsBitmap.recycle();
		creditsBitmap = null;
	    image = null;
	    mScrollView = null;
	    myActivity = null;
	    mLinearLayout = null;
	    mBackButton = null;
		mMainText = null; mText1 = null; mText2 = null; mText3 = null;
		mAsync = null;
		// findViewById still works after the fields are cleared, because the view tree is still
		// attached to the window.
		unbindDrawables(findViewById(R.id.win_root));
	    System.gc();
	    super.onDestroy();
	}

	/**
	 * Works depth-first: it detaches each background callback and visits all the children before
	 * removeAllViews, so the child indices stay valid during the loop.
	 */
	private void unbindDrawables(View view){
		if (view != null) {
			if (view.getBackground() != null)
				view.getBackground().setCallback(null);
			if (view instanceof ViewGroup) {
				for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
					unbindDrawables(((ViewGroup) view).getChildAt(i));
				((ViewGroup) view).removeAllViews();
			}
		}
	}
}
