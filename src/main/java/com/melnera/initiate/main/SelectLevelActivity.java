/*
 * Stage picker for practice mode. onCreate opens the DatabaseAdapter, styles six buttons and calls
 * disableButtons, which queries a per-stage "reached" flag for the current difficulty and disables
 * the stages that are not yet unlocked. A stage click sets the static level index and practice
 * mode, resets the boss phase and continues, then starts ShooterActivity. Back returns to the
 * difficulty screen. The database stays open until onDestroy closes it.
 */
package com.melnera.initiate.main;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

public class SelectLevelActivity extends Activity implements View.OnClickListener{
	private Button mStage1, mStage2, mStage3, mStage4, mStage5, mBackButton;
	/**
	 * Opened in onCreate and closed in onDestroy. In this class it is queried only by
	 * disableButtons.
	 */
	private DatabaseAdapter mDatabaseAdapter;
	private AdView adView;
	
	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.select_level_layout);
		
		mDatabaseAdapter = new DatabaseAdapter(this);
		// Must be opened before disableButtons, which queries it later in onCreate.
		mDatabaseAdapter.open();
		
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		
		float mult = Constants.FONT_MULTIPLIER;
		// 24 times the shared multiplier; for example, a multiplier of 2 gives 48 on every button.
		float fontSize = 24 * mult;
		
		mStage1 = (Button)findViewById(R.id.stage_1_button);
		mStage1.setOnClickListener(this);
		mStage1.setTypeface(Constants.tf_locust);
		mStage1.setTextSize(fontSize);
		
		mStage2 = (Button)findViewById(R.id.stage_2_button);
		mStage2.setOnClickListener(this);
		mStage2.setTypeface(Constants.tf_locust);
		mStage2.setTextSize(fontSize);
		
		mStage3 = (Button)findViewById(R.id.stage_3_button);
		mStage3.setOnClickListener(this);
		mStage3.setTypeface(Constants.tf_locust);
		mStage3.setTextSize(fontSize);
		
		mStage4 = (Button)findViewById(R.id.stage_4_button);
		mStage4.setOnClickListener(this);
		mStage4.setTypeface(Constants.tf_locust);
		mStage4.setTextSize(fontSize);
		
		mStage5 = (Button)findViewById(R.id.stage_5_button);
		mStage5.setOnClickListener(this);
		mStage5.setTypeface(Constants.tf_locust);
		mStage5.setTextSize(fontSize);
		
		mBackButton = (Button)findViewById(R.id.select_level_back_button);
		mBackButton.setOnClickListener(this);
		mBackButton.setTypeface(Constants.tf_locust);
		mBackButton.setTextSize(fontSize);
		
	 	// Called only after every stage button has been found, since disableButtons calls
	 	// setEnabled on them.
	 	disableButtons();
	 		 	
	 	// Apply ads
	 	LinearLayout adviewLayout = (LinearLayout)findViewById(R.id.select_level_adview_layout);
	    adView = new AdView(this, AdSize.BANNER, "YOUR_AD_UNIT_ID");
		AdRequest adRequest = new AdRequest();
		adRequest.addTestDevice("TEST_DEVICE_ID_1, TEST_DEVICE_ID_2");
		adView.loadAd(adRequest);
		adviewLayout.addView(adView);    
	 }

	
	@Override
	public void onClick(View v) {
		SoundManager.playSound(Constants.SOUND_BUTTON_PRESS, 1, 1.0f);
		
		if(v == mBackButton){
			Intent i = new Intent(this, SelectDifficultyActivity.class);
			startActivity(i);
			finish();
		}
		else{
			// Level indexes start at zero: stage 1 maps to 0 and stage 5 to 4. A click on none of
			// these leaves the previous CURRENT_LEVEL in place.
			if(v == mStage1)
				Variables.CURRENT_LEVEL = 0;
			else if(v == mStage2)
				Variables.CURRENT_LEVEL = 1;
			else if(v == mStage3)
				Variables.CURRENT_LEVEL = 2;
			else if(v == mStage4)
				Variables.CURRENT_LEVEL = 3;
			else if(v == mStage5)
				Variables.CURRENT_LEVEL = 4;

			Intent i = new Intent(this, ShooterActivity.class);
			// Practice mode is set even if another mode arrived here. The boss phase and continues
			// are zeroed so the run starts without state left over from an earlier game.
			Variables.GAME_MODE = Constants.MODE_PRACTICE;
			Variables.CURRENT_BOSS_PHASE = 0;
			Variables.CONTINUES_REMAINING = 0;
			startActivity(i);
			finish();
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data){
		// Result code 1 is passed to this screen's own caller and this screen closes, so the whole
		// chain unwinds.
		if(resultCode == 1){
			setResult(1);
			finish();
		}
	}
	
	@Override
	protected void onResume(){
		super.onResume();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event){
		boolean handled;
		// The hardware back key matches the on-screen back button and returns to difficulty
		// selection.
		if (keyCode == KeyEvent.KEYCODE_BACK){
        	SoundManager.playSound(Constants.SOUND_BUTTON_PRESS, 1, 1.0f);
        	
        	Intent i = new Intent(this, SelectDifficultyActivity.class);
            startActivity(i);
            finish();
            handled = true;
		} else
			handled = super.onKeyDown(keyCode, event);
		return handled;
	}
	    
	@Override
	public void onDestroy(){
		// Clears the drawable callbacks while the view tree still exists, before the database is
		// closed.
		unbindDrawables(findViewById(R.id.select_level_root));
		
		if(mDatabaseAdapter != null){
			mDatabaseAdapter.close();
			mDatabaseAdapter = null;
		}
		
		System.gc();
		super.onDestroy();
	}
	
	private void unbindDrawables(View view) {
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
	 
	  // Disables every stage button above the highest stage reached at the current difficulty
	  private void disableButtons(){
		  // Starts at 1, meaning only stage 1 is open. The loop checks stages 2 to 5 in rising
		  // order, so the highest stage flagged 1 wins even with gaps: flags on stages 2 and 4
		  // give 4.
		  int data = 1;
		  Cursor mCursor;
		  for(int i = 2; i < 6; i++){
			  // The row id is difficulty times 5 plus the stage. For example, difficulty 2 and
			  // stage 3 read row 13, so each difficulty owns a block of five ids. The cursor is
			  // read without moving it, so this relies on fetchLevelNote returning it already on
			  // that row.
			  mCursor = mDatabaseAdapter.fetchLevelNote(Variables.CURRENT_DIFFICULTY * 5 + i);
			  if(mCursor.getInt(mCursor.getColumnIndexOrThrow(DatabaseAdapter.KEY_LEVEL_REACHED)) == 1)
				  data = i;
			  // Each cursor is closed inside the loop, so only one is open at a time.
			  mCursor.close();
		  }	
		  // The cases have no break on purpose, so each one falls through and disables every later
		  // stage. For example, data 3 disables stages 4 and 5, and data 5 matches no case, so all
		  // stages stay enabled.
		  switch(data){
		  case 1:
			  mStage2.setEnabled(false);
		  case 2:
			  mStage3.setEnabled(false);
		  case 3:
			  mStage4.setEnabled(false);
		  case 4:
			  mStage5.setEnabled(false);
		  }
	  }
}
