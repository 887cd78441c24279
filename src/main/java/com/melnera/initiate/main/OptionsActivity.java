/*
 * Shows the options screen, which reads and edits game-wide settings held as static fields on
 * Variables: control side, background music, sound effects and the FPS display. onCreate either
 * hands off to LoadingActivity when Variables.INITIALIZED is false, or builds the styled UI and
 * marks one button of each on/off pair from the current flag values. Each click writes the chosen
 * value back to Variables and raises OPTIONS_UPDATED. The Back button and the hardware back key
 * share one exit path, and onDestroy releases the ad, the bitmap and the view drawables.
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
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

public class OptionsActivity extends Activity implements OnClickListener{
	private Bitmap mOptionsBitmap;
	/**
	 * Set only when the launching intent carries an "intro" extra of true. On exit the screen then
	 * starts Shooter before finishing; otherwise finishing alone reveals whatever activity lies
	 * beneath.
	 */
	private boolean returnMenu = false;
	
	private AdView adView;
	private TextView mMainText, mButtonText, mBgmText, mSoundEffectsText, mShowFpsText;
	private ImageView image;
	private Button buttonLeft, buttonRight, buttonBGMOn, buttonBGMOff, buttonSoundOn, buttonSoundOff, 
	buttonFpsOn, buttonFpsOff, buttonBack;
	
	@Override
	public void onCreate(Bundle savedInstance){		
		super.onCreate(savedInstance);
		Bundle extras = getIntent().getExtras();
		if (extras != null){
			if (extras.getBoolean("intro") == true){
				returnMenu = true;
			}
		}
		// Android requires requestWindowFeature before setContentView, so it runs ahead of both
		// branches.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Without initialization the screen starts LoadingActivity and closes itself instead of
		// building the UI.
		if (!Variables.INITIALIZED){
			startActivity(new Intent(this, LoadingActivity.class));									
			finish();
			// no content view was set, so there is no ad layout to fill
			return;
		}
		else{
			setContentView(R.layout.options_layout);
			// Makes the volume keys adjust the music stream while this screen is in front.
			setVolumeControlStream(AudioManager.STREAM_MUSIC);
			mOptionsBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.options);
			
			image = (ImageView) findViewById(R.id.options_main_image);
			image.setImageBitmap(mOptionsBitmap);
							
			// Scales a base size of 32, so a FONT_MULTIPLIER of 1.5 gives 48 for every button
			// below.
			float buttonTextSize = 32.0f * Constants.FONT_MULTIPLIER;
			
			buttonLeft = (Button) findViewById(R.id.relative_touch_button);
			buttonLeft.setOnClickListener(this);
			buttonLeft.setTextSize(buttonTextSize);
			buttonLeft.setTypeface(Constants.tf_locust);

			buttonRight = (Button) findViewById(R.id.dpad_touch_button);
			buttonRight.setOnClickListener(this);
			buttonRight.setTextSize(buttonTextSize);
			buttonRight.setTypeface(Constants.tf_locust);

			buttonBGMOff = (Button) findViewById(R.id.bgm_off_button);
			buttonBGMOff.setOnClickListener(this);
			buttonBGMOff.setTextSize(buttonTextSize);
			buttonBGMOff.setTypeface(Constants.tf_locust);

			buttonBGMOn = (Button) findViewById(R.id.bgm_on_button);
			buttonBGMOn.setOnClickListener(this);
			buttonBGMOn.setTextSize(buttonTextSize);
			buttonBGMOn.setTypeface(Constants.tf_locust);

			buttonSoundOff = (Button) findViewById(R.id.sound_off_button);
			buttonSoundOff.setOnClickListener(this);
			buttonSoundOff.setTextSize(buttonTextSize);
			buttonSoundOff.setTypeface(Constants.tf_locust);

			buttonSoundOn = (Button) findViewById(R.id.sound_on_button);
			buttonSoundOn.setOnClickListener(this);
			buttonSoundOn.setTextSize(buttonTextSize);
			buttonSoundOn.setTypeface(Constants.tf_locust);
			
			buttonFpsOn = (Button) findViewById(R.id.fps_on_button);
			buttonFpsOn.setOnClickListener(this);
			buttonFpsOn.setTextSize(buttonTextSize);
			buttonFpsOn.setTypeface(Constants.tf_locust);
			
			buttonFpsOff = (Button) findViewById(R.id.fps_off_button);
			buttonFpsOff.setOnClickListener(this);
			buttonFpsOff.setTextSize(buttonTextSize);
			buttonFpsOff.setTypeface(Constants.tf_locust);

			buttonBack = (Button) findViewById(R.id.options_back_button);
			buttonBack.setOnClickListener(this);
			buttonBack.setTextSize(buttonTextSize);
			buttonBack.setTypeface(Constants.tf_locust);	
			
			mButtonText = (TextView) findViewById(R.id.options_button_text);
			mButtonText.setTextSize(Constants.FONT_MENU_OPTIONS);
			mButtonText.setTypeface(Constants.tf_locust);
						
			mBgmText = (TextView) findViewById(R.id.options_bgm_text);
			mBgmText.setTextSize(Constants.FONT_MENU_OPTIONS);
			mBgmText.setTypeface(Constants.tf_locust);
			
			mSoundEffectsText = (TextView) findViewById(R.id.options_sound_effects_text);
			mSoundEffectsText.setTextSize(Constants.FONT_MENU_OPTIONS);
			mSoundEffectsText.setTypeface(Constants.tf_locust);
			
			mShowFpsText = (TextView) findViewById(R.id.options_fps_text);
			mShowFpsText.setTextSize(Constants.FONT_MENU_OPTIONS);
			mShowFpsText.setTypeface(Constants.tf_locust);

			// Each setting is a pair of buttons with exactly one selected. These four blocks copy
			// the stored flags into that state so the screen opens matching them.
			if (Variables.LEFT_BUTTONS == true){
				buttonLeft.setSelected(true);
				buttonRight.setSelected(false);
			}
			else{
				buttonLeft.setSelected(false);
				buttonRight.setSelected(true);
			}

			if (Variables.SOUND_ON == true){
				buttonSoundOn.setSelected(true);
				buttonSoundOff.setSelected(false);
			}
			else{
				buttonSoundOff.setSelected(true);
				buttonSoundOn.setSelected(false);
			}
			
			if (Variables.BGM_ON == true){
				buttonBGMOn.setSelected(true);
				buttonBGMOff.setSelected(false);				
			}
			else{
				buttonBGMOff.setSelected(true);
				buttonBGMOn.setSelected(false);
			}
			
			if (Variables.SHOW_FPS == true){
				buttonFpsOn.setSelected(true);
				buttonFpsOff.setSelected(false);
			}
			else{
				buttonFpsOn.setSelected(false);
				buttonFpsOff.setSelected(true);
			}
		}	
		
		// Reached only on the initialized path, since the other branch returns. The lookup needs
		// the content view set above.
		LinearLayout adviewLayout = (LinearLayout)findViewById(R.id.options_adview_layout);
        adView = new AdView(this, AdSize.BANNER, "YOUR_AD_UNIT_ID");		
		AdRequest adRequest = new AdRequest();
		adRequest.addTestDevice("TEST_DEVICE_ID_1, TEST_DEVICE_ID_2");
		adView.loadAd(adRequest);			
		adviewLayout.addView(adView);
	}
	
	@Override
	public void onClick(View v) {		
		// Every click plays the press sound and sets OPTIONS_UPDATED, including Back and a click
		// on an already selected button.
		SoundManager.playSound(Constants.SOUND_BUTTON_PRESS, 1, 1.0f);
		Variables.OPTIONS_UPDATED = true;
		// Views are matched by reference against the stored buttons. Each branch updates both
		// buttons of its pair together with the matching flag, keeping the display and Variables
		// in step.
		if (v == buttonLeft){
			buttonLeft.setSelected(true);
			buttonRight.setSelected(false);
			Variables.LEFT_BUTTONS = true;
		}
		else if (v == buttonRight){
			buttonLeft.setSelected(false);
			buttonRight.setSelected(true);
			Variables.LEFT_BUTTONS = false;
		}
		else if (v == buttonBGMOff){
			buttonBGMOff.setSelected(true);
			buttonBGMOn.setSelected(false);
			Variables.BGM_ON = false;
		}
		else if (v == buttonBGMOn){			
			Variables.BGM_ON = true;
			buttonBGMOn.setSelected(true);
			buttonBGMOff.setSelected(false);
		}
		else if (v == buttonSoundOff){
			Variables.SOUND_ON = false;
			buttonSoundOff.setSelected(true);
			buttonSoundOn.setSelected(false);
		}
		else if (v == buttonSoundOn){
			Variables.SOUND_ON = true;
			buttonSoundOn.setSelected(true);
			buttonSoundOff.setSelected(false);
		}
		else if (v == buttonFpsOn){
			Variables.SHOW_FPS = true;
			buttonFpsOn.setSelected(true);
			buttonFpsOff.setSelected(false);
		}
		else if (v == buttonFpsOff){
			Variables.SHOW_FPS = false;
			buttonFpsOn.setSelected(false);
			buttonFpsOff.setSelected(true);
		}
		else if (v == buttonBack){	
			// Mirrors the back-key handling in onKeyDown; a change to one exit path should also be
			// made to the other.
			if (returnMenu){
				startActivity(new Intent(this, Shooter.class));									
			}
			finish();
		}
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event){
		// The back key is consumed by returning true and leaves through the same path as the Back
		// button. Every other key falls through to the default handling.
		boolean result = true;
		if(keyCode == KeyEvent.KEYCODE_BACK){	
			SoundManager.playSound(Constants.SOUND_BUTTON_PRESS, 1, 1.0f);
			if (returnMenu){
				startActivity(new Intent(this, Shooter.class));									
			}
			finish();
		}
		else{
			result = super.onKeyDown(keyCode, event);
		}
		return result;
	}
	
	@Override
	public void onDestroy(){
		// adView stays null when onCreate took the redirect branch, because it is only assigned at
		// the end of the initialized path.
		if (adView != null){
			adView.destroy();
		}
		if (mOptionsBitmap != null){
			// Recycling frees the pixel memory, so the bitmap must not be drawn afterwards; the
			// references below are dropped for that reason.
			mOptionsBitmap.recycle();
		}
		mOptionsBitmap = null;
		image = null;
		buttonLeft = null;
		buttonRight = null;
		buttonBGMOff = null;
		buttonBGMOn = null;
		buttonSoundOff = null;
		buttonSoundOn = null;
		buttonBack = null;
		buttonFpsOn = null;
		buttonFpsOff = null;
		mButtonText = null;
		mBgmText = null;
		mSoundEffectsText = null;
		mShowFpsText = null;
		mMainText = null;
		// On the redirect path no layout was set, so this lookup can return null. unbindDrawables
		// tolerates that: the null check and the instanceof test both skip it.
		unbindDrawables(findViewById(R.id.options_menu_root));
		System.gc();
		super.onDestroy();
	}

	/**
	 * Walks the tree depth-first, clearing each background drawable's callback, which points back
	 * at its view, and then emptying each group.
	 */
	private void unbindDrawables(View view) {
		if (view != null && view.getBackground() != null) {
			view.getBackground().setCallback(null);
		}
		if (view instanceof ViewGroup) {
			// Children are visited before removeAllViews runs, because removing them first would
			// make getChildCount zero and skip the recursion.
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				unbindDrawables(((ViewGroup) view).getChildAt(i));
			}
			((ViewGroup) view).removeAllViews();
		}
	}
}
