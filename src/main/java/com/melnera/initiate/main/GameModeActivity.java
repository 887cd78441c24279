/*
 * Shows the game mode menu: four styled buttons and a banner ad. Arcade and boss challenge set up
 * the shared Variables state for that mode before starting ShooterActivity, help opens
 * TutorialActivity, and the back button or device back key returns to SelectDifficultyActivity.
 * Each choice finishes this activity so it does not stay on the back stack, and onDestroy releases
 * the ad and detaches the view tree's drawables.
 */
package com.melnera.initiate.main;

import android.app.Activity;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

public class GameModeActivity extends Activity implements View.OnClickListener {
	private Button mArcadeModeButton, mBossChallengeButton, mHelpButton, mBackButton;
	private AdView adView;
	
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.game_mode_layout);
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		
		// Text size scales with Constants.FONT_MULTIPLIER, e.g. a multiplier of 1.5 gives 36.
		float size = 24.0f*Constants.FONT_MULTIPLIER;
		
		mArcadeModeButton = (Button) findViewById(R.id.game_mode_normal_button);
		mArcadeModeButton.setOnClickListener(this);
		mArcadeModeButton.setTypeface(Constants.tf_locust);
		mArcadeModeButton.setTextSize(size);

		mBossChallengeButton = (Button) findViewById(R.id.game_mode_boss_button);
		mBossChallengeButton.setOnClickListener(this);
		mBossChallengeButton.setTypeface(Constants.tf_locust);
		mBossChallengeButton.setTextSize(size);
		
		mHelpButton = (Button) findViewById(R.id.game_mode_help_button);
		mHelpButton.setOnClickListener(this);
		mHelpButton.setTypeface(Constants.tf_locust);
		mHelpButton.setTextSize(size);

		mBackButton = (Button) findViewById(R.id.game_mode_back_button);
		mBackButton.setOnClickListener(this);
		mBackButton.setTypeface(Constants.tf_locust);
		mBackButton.setTextSize(size);

		LinearLayout adviewLayout = (LinearLayout) findViewById(R.id.game_mode_adview_layout);
		// Create an ad.
		adView = new AdView(this, AdSize.BANNER, "YOUR_AD_UNIT_ID");

		// Initiate a generic request to load it with an ad
		AdRequest request = new AdRequest();
		request.addTestDevice("YOUR_TEST_DEVICE_ID");
		adView.loadAd(request);
		adviewLayout.addView(adView);
		
		
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	        // A returned result code of 1 closes this screen as well.
	        if (resultCode == 1) {
	        	finish();
	        }
	  }	
	
	public void onClick(View v) {
		// The click sound plays for every button before the branch is chosen.
		SoundManager.playSound(Constants.SOUND_BUTTON_PRESS, 1, 1f);
		if (v == mArcadeModeButton) {
			Intent i = new Intent(this,ShooterActivity.class);
			Variables.STATUS = Constants.STATUS_NEW;
			// Arcade and boss challenge differ only in which Variables init method runs here.
			Variables.initArcade();
			startActivity(i);
			finish();
		}
		else if (v == mBossChallengeButton) {
			Intent i = new Intent(this, ShooterActivity.class);
			Variables.STATUS = Constants.STATUS_NEW;
			Variables.initBossChallenge();
			startActivity(i);
			finish();
		}
		else if (v == mHelpButton) {
			Intent i = new Intent(this, TutorialActivity.class);
			startActivity(i);
			finish();
		}
		else if (v == mBackButton) {
			startActivity(new Intent(this, SelectDifficultyActivity.class));
			finish();
		}
	}
	
	/**
	 * Handled like the back button: sound, switch to the difficulty menu and finish; returning
	 * true consumes the key.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent msg) {
	    if (keyCode == KeyEvent.KEYCODE_BACK) {
	    	SoundManager.playSound(Constants.SOUND_BUTTON_PRESS, 1, 1f);
			startActivity(new Intent(this, SelectDifficultyActivity.class));
	    	finish();
	    	return true;
	    }

	    return super.onKeyDown(keyCode, msg);
	}	
	
	@Override
	public void onDestroy() {
		mArcadeModeButton = null;
		mBossChallengeButton = null;
		mHelpButton = null;
		mBackButton = null;
		if (adView != null)
			adView.destroy();
		// Clearing drawable callbacks and removing child views lets this activity's views be
		// released after destroy; System.gc is only a request to the collector.
		unbindDrawables(findViewById(R.id.game_mode_root));
	    System.gc();
		super.onDestroy();
	}
	
	private void unbindDrawables(View view)
	{
		// A null view fails both checks, so the recursion stops there; children are unbound before
		// removeAllViews detaches them.
		if (view != null && view.getBackground() != null) 
			view.getBackground().setCallback(null);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) 
                unbindDrawables(((ViewGroup) view).getChildAt(i));
            ((ViewGroup) view).removeAllViews();
        }
	}
}
