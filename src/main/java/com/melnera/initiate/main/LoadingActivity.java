/*
 * A splash screen that prepares global game state before play. onCreate goes fullscreen, loads
 * saved settings and resume data into Variables, and writes portrait screen sizes into Constants.
 * A background task then loads images, sounds and enemy data, sets Variables.INITIALIZED and
 * starts the Shooter activity. The loading screen closes itself once Shooter is launched, and on
 * destroy it detaches the layout's background drawables.
 */
package com.melnera.initiate.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.melnera.initiate.enemies.Enemy;

public class LoadingActivity extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		//fullscreen mode
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// The hardware volume keys control the music stream while this screen is shown.
		this.setVolumeControlStream(AudioManager.STREAM_MUSIC);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		//set content view
		setContentView(R.layout.loading_xml);
		readVariables(getApplicationContext());

		//GRAB SCREEN CONSTANTS
		//get screen size
		Display display = getWindowManager().getDefaultDisplay(); 
		Constants.CANVAS_WIDTH = display.getWidth();
		Constants.CANVAS_HEIGHT = display.getHeight();
		Constants.DENSITY = this.getResources().getDisplayMetrics().density;
		// Dimensions are forced to portrait, with the shorter side as the width; a reported
		// 1280x720 becomes width 720 and height 1280, giving STATUS_HEIGHT (int)284.4 = 284 and
		// PLAYABLE_HEIGHT 996.
		if(Constants.CANVAS_WIDTH>Constants.CANVAS_HEIGHT){
			int temp = Constants.CANVAS_WIDTH;
			Constants.CANVAS_WIDTH = Constants.CANVAS_HEIGHT;
			Constants.CANVAS_HEIGHT = temp;
		}
		Constants.STATUS_HEIGHT = (int)(Constants.CANVAS_HEIGHT/4.5);
		Constants.PLAYABLE_HEIGHT = Constants.CANVAS_HEIGHT-Constants.STATUS_HEIGHT;
		// Started only after the screen constants above are set; the heavy loading runs off the UI
		// thread.
		new LoadVariablesTask().execute();
	}

	/**
	 * Copies each persisted setting from the private "myPrefs" store into static Variables fields,
	 * and needs only a Context to do so. Keys that were never saved yield the defaults given here,
	 * so the resume fields come back as BAD_NUMBER, or -1 for the level.
	 */
	public static void readVariables(Context context){
		SharedPreferences myPrefs = context.getSharedPreferences("myPrefs", Context.MODE_PRIVATE);
		int BAD_NUMBER = -152;
		Variables.RESUME_GAME_MODE = myPrefs.getInt("GAME_MODE", BAD_NUMBER);
		Variables.RESUME_LEVEL = myPrefs.getInt("RESUME_LEVEL", -1);
		Variables.RESUME_DIFFICULTY = myPrefs.getInt("RESUME_DIFFICULTY", BAD_NUMBER);
		Variables.RESUME_HIGHSCORE = myPrefs.getLong("RESUME_HIGHSCORE", BAD_NUMBER);
		Variables.RESUME_SCORE = myPrefs.getLong("RESUME_SCORE", BAD_NUMBER);
		Variables.RESUME_CONTINUES_REMAINING = myPrefs.getInt("RESUME_CONTINUES_REMAINING", BAD_NUMBER);
		Variables.RESUME_POWER = myPrefs.getInt("RESUME_POWER", BAD_NUMBER);
		Variables.RESUME_LIVES = myPrefs.getInt("RESUME_LIVES", BAD_NUMBER);
		Variables.RESUME_BOMBS = myPrefs.getInt("RESUME_BOMBS", BAD_NUMBER);
		Variables.BGM_ON = myPrefs.getBoolean("BGM_ON", true);
		Variables.SOUND_ON = myPrefs.getBoolean("SOUND_ON", true);
		Variables.LEFT_BUTTONS = myPrefs.getBoolean("LEFT_BUTTONS", true);
		Variables.SHOW_FPS = myPrefs.getBoolean("SHOW_FPS", false);
		Variables.FIRST_TIME = myPrefs.getBoolean("FIRST_TIME", true);
		Variables.CHANGE_LOG = myPrefs.getInt("CHANGE_LOG", -1);
		Variables.UNLOCKED_EASY = myPrefs.getBoolean("UNLOCKED_EASY", false);
		Variables.UNLOCKED_NORMAL = myPrefs.getBoolean("UNLOCKED_NORMAL", false);
		Variables.UNLOCKED_HARD = myPrefs.getBoolean("UNLOCKED_HARD", false);
		Variables.UNLOCKED_INSANE = myPrefs.getBoolean("UNLOCKED_INSANE", false);
		Variables.UNLOCKED_BOSS_EASY = myPrefs.getBoolean("UNLOCKED_BOSS_EASY", false);
		Variables.UNLOCKED_BOSS_NORMAL = myPrefs.getBoolean("UNLOCKED_BOSS_NORMAL", false);
		Variables.UNLOCKED_BOSS_HARD = myPrefs.getBoolean("UNLOCKED_BOSS_HARD", false);
		Variables.UNLOCKED_BOSS_INSANE = myPrefs.getBoolean("UNLOCKED_BOSS_INSANE", false);
		Variables.MAX_CONTINUES = myPrefs.getInt("MAX_CONTINUES", 2);
		Variables.MAX_BOMBS = myPrefs.getInt("MAX_BOMBS", 5);
		Variables.MAX_REMAINING_LIVES = myPrefs.getInt("MAX_REMAINING_LIVES", 2);
		// Stored values below 2 are raised to 2, so the lives cap never drops under its default.
		if(Variables.MAX_REMAINING_LIVES < 2){
			Variables.MAX_REMAINING_LIVES = 2;
		}
	}

	private class LoadVariablesTask extends AsyncTask<Void, Void, Integer> {

		@Override
		protected Integer doInBackground(Void... v) {
			// Loading runs in this order: constants, images, sound manager setup, sound loading,
			// then enemy setup; INITIALIZED is set only after all of these calls return.
			Constants.init(getApplicationContext());
			Constants.initImages(getApplicationContext().getResources());
			SoundManager.getInstance();
			SoundManager.initSounds(getApplicationContext());
			SoundManager.loadSounds();	
			Enemy.initEnemy();
			Variables.INITIALIZED = true;
			return 1;
		}
		
		@Override
		protected void onPostExecute(Integer result) {		   
			// Runs on the UI thread after loading; finish() keeps the loading screen off the back
			// stack.
			Intent intent = new Intent(LoadingActivity.this, Shooter.class);
			startActivity(intent);
			finish();
		}
	}
	
	@Override
	public void onDestroy(){
		super.onDestroy();
		unbindDrawables(findViewById(R.id.loading_root));
		System.gc();
		finish();
	}
	/**
	 * Walks the view tree depth first, clearing each background drawable's callback and emptying
	 * each ViewGroup after its children are handled.
	 */
	private void unbindDrawables(View view) {
		if (view!=null){
			if(view.getBackground() != null) {
				view.getBackground().setCallback(null);
			}
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				unbindDrawables(((ViewGroup) view).getChildAt(i));
			}
			((ViewGroup) view).removeAllViews();
		}
	}
}
