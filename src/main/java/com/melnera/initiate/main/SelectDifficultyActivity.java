/*
 * Difficulty picker shown between the main menu and the game screens. onCreate styles five buttons
 * with the shared typeface and a scaled font size and attaches a banner ad. onClick then stores
 * the chosen difficulty in the static Variables.CURRENT_DIFFICULTY and picks the next screen from
 * Variables.GAME_MODE, which the menu sets before opening this activity. Back, by button or key,
 * returns to the Shooter menu. Every navigation finishes this activity, and onDestroy recycles the
 * background bitmap, destroys the ad and strips drawables from the view tree.
 */
package com.melnera.initiate.main;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

public class SelectDifficultyActivity extends Activity implements View.OnClickListener{
	/**
	 * onClick tells the buttons apart by reference against these fields, so they must be assigned
	 * before any click arrives.
	 */
	private Button mEasyButton, mNormalButton, mHardButton, mInsaneButton, mBackButton;
	private ImageView image;
	/**
	 * Decoded in onCreate and recycled in onDestroy, which calls recycle without a null check and
	 * so relies on onCreate having run.
	 */
	private Bitmap backgroundBitmap;
	private AdView adView;
	
	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		
		// Window features must be requested before setContentView; Android throws if content is
		// already set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.select_difficulty_layout);
		
		// Makes the hardware volume keys adjust the music stream, which the button sounds use,
		// even when nothing is playing.
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		
		backgroundBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.background_select_difficulty);
		float mult = Constants.FONT_MULTIPLIER;
		// Base size 24 scaled by the shared multiplier; for example, a multiplier of 1.5 gives 36
		// for every button on this screen.
		float fontSize = 24 * mult;
		
		mEasyButton = (Button)findViewById(R.id.easy_button);
		mEasyButton.setTypeface(Constants.tf_locust);
		mEasyButton.setTextSize(fontSize);
		mEasyButton.setOnClickListener(this);
		
		mNormalButton = (Button)findViewById(R.id.normal_button);
		mNormalButton.setTypeface(Constants.tf_locust);
		mNormalButton.setTextSize(fontSize);
		mNormalButton.setOnClickListener(this);
		
		mHardButton = (Button)findViewById(R.id.hard_button);
		mHardButton.setTypeface(Constants.tf_locust);
		mHardButton.setTextSize(fontSize);
		mHardButton.setOnClickListener(this);
		
		mInsaneButton = (Button)findViewById(R.id.insane_button);
		mInsaneButton.setTypeface(Constants.tf_locust);
		mInsaneButton.setTextSize(fontSize);
	   	mInsaneButton.setOnClickListener(this);
	   	
	   	mBackButton = (Button)findViewById(R.id.select_difficulty_back_button);
		mBackButton.setTypeface(Constants.tf_locust);
		mBackButton.setTextSize(fontSize);
		mBackButton.setOnClickListener(this);
		
		// Apply ads
		LinearLayout adviewLayout = (LinearLayout)findViewById(R.id.select_difficulty_adview_layout);
	    adView = new AdView(this, AdSize.BANNER, "YOUR_AD_UNIT_ID");
		AdRequest adRequest = new AdRequest();
		adRequest.addTestDevice("TEST_DEVICE_ID_1, TEST_DEVICE_ID_2");
		adView.loadAd(adRequest);
		adviewLayout.addView(adView);
	}

	@Override
	public void onClick(View v){
		// The click sound plays for every button, before the branch that decides where to go.
		SoundManager.playSound(Constants.SOUND_BUTTON_PRESS, 1, 1.0f);
		
		if(v == mBackButton){
			// Back starts a fresh Shooter instead of returning to one, and finish keeps this
			// screen off the back stack.
			Intent i = new Intent(this, Shooter.class);
			startActivity(i);
			finish();
		} else{
			// The difficulty is stored before the next screen starts because SelectLevelActivity
			// reads it in onCreate to decide which stages to unlock.
			if(v == mEasyButton)
				Variables.CURRENT_DIFFICULTY = Constants.DIFFICULTY_EASY;
			else if(v == mNormalButton)
				Variables.CURRENT_DIFFICULTY = Constants.DIFFICULTY_NORMAL;
			else if(v == mHardButton)
				Variables.CURRENT_DIFFICULTY = Constants.DIFFICULTY_HARD;
			else if(v == mInsaneButton)
				Variables.CURRENT_DIFFICULTY = Constants.DIFFICULTY_INSANE;
			
			// If GAME_MODE matches none of the three modes, the difficulty is still stored but the
			// activity stays open.
			if(Variables.GAME_MODE == Constants.MODE_BOSS_PRACTICE){
				Intent i = new Intent(this, BossModeActivity.class);
				startActivity(i);
				finish();
			} else if(Variables.GAME_MODE == Constants.MODE_PRACTICE){
				Intent i = new Intent(this, SelectLevelActivity.class);
				startActivity(i);
				finish();
			} else if(Variables.GAME_MODE == Constants.MODE_ARCADE){
				Intent i = new Intent(this, GameModeActivity.class);
				startActivity(i);
				finish();
			}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data){
		// Result code 1 is passed upward with setResult(1) and this screen closes, so a chain of
		// screens started for a result can all close together.
		if(resultCode == 1){
			setResult(1);
			finish();
		}
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event){
		boolean handled;
		// The hardware back key does the same as the on-screen back button, including the click
		// sound.
		if (keyCode == KeyEvent.KEYCODE_BACK){
            	SoundManager.playSound(Constants.SOUND_BUTTON_PRESS, 1, 1.0f);
            	
            	Intent i = new Intent(this, Shooter.class);
                startActivity(i);
                finish();
                handled = true;
        } else{
            // Let the system handle all other key events
            handled = super.onKeyDown(keyCode, event);
        }
		return handled;
	}
	
	@Override
	public void onDestroy(){
		// Frees the bitmap's pixel memory; the bitmap must not be drawn after this.
		backgroundBitmap.recycle();
		
		if(adView != null)
			adView.destroy();
		
		backgroundBitmap = null;
		image = null;
		mEasyButton = null;
		mNormalButton = null;
		mHardButton = null;
		mInsaneButton = null;
		mBackButton = null;
		
		// Runs after the button fields are cleared; it walks the views from the layout root rather
		// than using those fields.
		unbindDrawables(findViewById(R.id.select_difficulty_root));
				
		System.gc();
		super.onDestroy();
	}
	
	/**
	 * Recursively clears each background drawable's callback so that it no longer references its
	 * view, then removes a group's children after they have been visited. A null view is skipped
	 * because instanceof is false for null.
	 */
	private void unbindDrawables(View view){
		if(view != null){
			if(view.getBackground() != null)
				view.getBackground().setCallback(null);
		}
		if(view instanceof ViewGroup){
			for(int i = 0; i < ((ViewGroup)view).getChildCount(); i++)
				unbindDrawables(((ViewGroup)view).getChildAt(i));
			((ViewGroup)view).removeAllViews();
		}
	}
}
