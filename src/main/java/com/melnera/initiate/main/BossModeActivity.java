/*
 * Boss practice menu: it lists fifteen boss phases for the current difficulty, marks each one
 * locked, beaten or open from the database, and shows the attempts and defeats for the chosen row.
 * Picking an unlocked row stores its level, phase, high score and counts in Variables and enables
 * Start, which launches the game in boss practice mode with no continues. Back, by button or key,
 * sets the stored counts to -1 and returns to difficulty selection. The database stays open from
 * onCreate to onDestroy, which also frees the boss bitmaps, the banner ad and the view drawables.
 */
package com.melnera.initiate.main;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

public class BossModeActivity extends Activity implements OnClickListener {
	
	private Button mStartButton, mBackButton;
	private TextView mBossNameText, mCantPlayText, mBossStatsText;
	private ListView mList;
	private CustomAdapter mListAdapter;
	/**
	 * Three entries per boss, one per phase; mBossPhaseLabels holds the matching labels, and both must
	 * keep the same length and order as the list positions.
	 */
	String[] mBossArray = {"贝利亚", "贝利亚", "贝利亚", "阿斯蒙蒂斯", "阿斯蒙蒂斯", "阿斯蒙蒂斯", "利卫日", "利卫日", "利卫日", "贝鲁塞巴布", "贝鲁塞巴布", "贝鲁塞巴布", "阿拉斯特尔", "阿拉斯特尔", "阿拉斯特尔"}; 
	/**
	 * Labels read level-phase; list position p belongs to boss p / 3 and phase p % 3 + 1.
	 */
	static String[] mBossPhaseLabels = {"1-1", "1-2", "1-3", "2-1", "2-2", "2-3", "3-1", "3-2", "3-3", "4-1", "4-2", "4-3", "5-1", "5-2", "5-3"}; 
	private DatabaseAdapter mDatabaseAdapter;
	
	/**
	 * One image per boss, indexed by list position / 3, so five entries cover the fifteen rows.
	 */
	Bitmap bossImages[] = new Bitmap [5];
	
	/**
	 * Highest unlocked list position; it stays -1, locking every row, unless checkHighestBoss
	 * finds a reached level.
	 */
	int mHighestPosition = -1;
	
	private AdView adView;
	
	//create
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		//Set up Database
		mDatabaseAdapter = new DatabaseAdapter(getApplicationContext());
		// Opened before the list is set up, since getView and the item listener query it.
		mDatabaseAdapter.open();
	
		//Load Boss images into array
		bossImages[0] = BitmapFactory.decodeResource(getResources(), R.drawable.boss_tree);
		bossImages[1] = BitmapFactory.decodeResource(getResources(), R.drawable.boss_serpent);
		bossImages[2] = BitmapFactory.decodeResource(getResources(), R.drawable.boss_griffin1);
		bossImages[3] = BitmapFactory.decodeResource(getResources(), R.drawable.boss_robot);
		bossImages[4] = BitmapFactory.decodeResource(getResources(), R.drawable.boss_death);

		setContentView(R.layout.boss_mode_layout);
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		
		//Set up list
		setupListAdapter();
		
		//Set up start
		mStartButton = (Button) findViewById(R.id.boss_start_button);
		mStartButton.setOnClickListener(this);
		// Stays unclickable until an unlocked row is picked.
		mStartButton.setClickable(false);
		mStartButton.setTypeface(Constants.tf_locust);
		mStartButton.setTextSize(Constants.FONT_MULTIPLIER*30);
		
		mBossNameText = (TextView) findViewById(R.id.boss_name_text);
		mBossNameText.setTextSize(22 * Constants.FONT_MULTIPLIER);
		mBossNameText.setTypeface(Constants.tf_locust);

		mBossStatsText = (TextView) findViewById(R.id.boss_stats_text);
		mBossStatsText.setTextSize(18 * Constants.FONT_MULTIPLIER);
		mBossStatsText.setTypeface(Constants.tf_locust);
		
		//Back Button
		mBackButton = (Button) findViewById(R.id.boss_back_button);
		mBackButton.setOnClickListener(this);
		mBackButton.setTypeface(Constants.tf_locust);
		mBackButton.setTextSize(Constants.FONT_MULTIPLIER*30);
				
		// Runs after the adapter is set, but list rows are laid out only after onCreate returns,
		// so getView sees the computed limit.
		checkHighestBoss();
		
		//AdMob Load
		LinearLayout adviewLayout = (LinearLayout)findViewById(R.id.boss_mode_adview_layout);
		// Created here and destroyed in onDestroy.
		adView = new AdView(BossModeActivity.this, AdSize.BANNER, "YOUR_AD_UNIT_ID");
		
	    AdRequest adRequest = new AdRequest();
	    adRequest.addTestDevice("TEST_DEVICE_ID_1, TEST_DEVICE_ID_2");
	    adView.loadAd(adRequest);
	    adviewLayout.addView(adView);
	}
	
	
	
	
	@Override
	public void onClick(View v) {
		SoundManager.playSound(Constants.SOUND_BUTTON_PRESS, 1, 1);
		
		if (v == mStartButton) {
			Intent myIntent = new Intent(BossModeActivity.this, ShooterActivity.class);
			// Level, phase and scores were already stored in Variables when the row was picked.
			Variables.GAME_MODE = Constants.MODE_BOSS_PRACTICE;
			Variables.CONTINUES_REMAINING = 0;
			startActivity(myIntent);
			finish();
			//Start Game
		} else if (v == mBackButton) {
			// Both counts are reset to -1 before leaving, the same as the back key does.
			Variables.BOSS_ATTEMPTS = -1;
			Variables.BOSS_DEFEATS = -1;
			startActivity(new Intent(BossModeActivity.this, SelectDifficultyActivity.class));
			finish();
		}
		
	}
	
	public class CustomAdapter extends ArrayAdapter<String> {
		
		public CustomAdapter(Context context, int textViewResourceId, String[] objects) {
			super(context, textViewResourceId, objects);
			
		}
		
		@Override
		public View  getView(int position, View convertView, ViewGroup parent) {
			View v = convertView;
			// Reuses the recycled row view when the list passes one in; otherwise it inflates a
			// new list_item.
			if (v == null) {
				LayoutInflater vi = getLayoutInflater();
				v = vi.inflate(R.layout.list_item, parent, false);
			}
			
			TextView entry = (TextView)v.findViewById(R.id.list_item_text);
			entry.setTextSize(18*Constants.FONT_MULTIPLIER);
			entry.setText(mBossArray[position]);
			
			TextView subEntry = (TextView)v.findViewById(R.id.list_item_subtext);
			subEntry.setTextSize(12*Constants.FONT_MULTIPLIER);
			subEntry.setText(mBossPhaseLabels[position]);
			
			
			ImageView image = (ImageView)v.findViewById(R.id.list_item_image);
			// Boss note ids run 1 to 15 within each difficulty: at difficulty 1, position 4 reads
			// note 4 + 1 + 15 = 20.
			Cursor c = mDatabaseAdapter.fetchBossNote(position + 1 + 15 * Variables.CURRENT_DIFFICULTY);
			int tempDefeated = c.getInt(c.getColumnIndexOrThrow(DatabaseAdapter.KEY_DEFEATED));
			
			// Rows beyond the highest unlocked phase are locked; the no-fight notice is set only
			// when even the first row is locked.
			if (position > mHighestPosition) {
				if (position == 0) {
					mCantPlayText = (TextView) findViewById(R.id.boss_mode_cant_fight);
					mCantPlayText.setTextSize(25*Constants.FONT_MULTIPLIER);
					mCantPlayText.setText(R.string.cant_fight);
				}
				// Locked rows show a cross and are disabled, which the click listener checks.
				image.setImageResource(R.drawable.x_mark);
				image.setVisibility(View.VISIBLE);
				v.setEnabled(false);
			} else if (tempDefeated > 0) {
				image.setImageResource(R.drawable.checkmark);
				image.setVisibility(ImageView.VISIBLE);
				v.setEnabled(true);
			} else {
				image.setVisibility(ImageView.INVISIBLE);
				v.setEnabled(true);
			}
			
			// Each row opens its own cursor, so it is closed on every path.
			c.close();
			return v;
		}		
	}
	
	private void setupListAdapter() {
		mListAdapter = new CustomAdapter(this, R.layout.list_item, mBossArray);
		mList = (ListView)findViewById(R.id.boss_list);
		
		mList.setVerticalScrollBarEnabled(false);
		mList.setAdapter(mListAdapter);
		
		mList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

	        @Override
	        public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
	        	
	        	SoundManager.playSound(Constants.SOUND_BUTTON_PRESS, 1, 1);
	        	
	        	// Disabled (locked) rows are ignored, so Start stays unclickable until an open row
	        	// is picked.
	        	if(v.isEnabled()) {
	        		mBossNameText.setVisibility(View.VISIBLE);
	        		mBossStatsText.setVisibility(View.VISIBLE);
	        		
	        		// Uses the same note id formula as getView.
	        		Cursor c = mDatabaseAdapter.fetchBossNote(position + 1 + 15 * Variables.CURRENT_DIFFICULTY);
	        		int tempAttempts = c.getInt(c.getColumnIndexOrThrow(DatabaseAdapter.KEY_ATTEMPTS));
	        		int tempDefeated = c.getInt(c.getColumnIndexOrThrow(DatabaseAdapter.KEY_DEFEATED));
	        		long tempHighscore = c.getLong(c.getColumnIndexOrThrow(DatabaseAdapter.KEY_HIGHSCORE));
	        			        		
	        		v.setSelected(true);
	        		mStartButton.setClickable(true);
	        		mBossNameText.setText(mBossArray[position]);
	        		mBossStatsText.setText(getString(R.string.defeated_) + " " + tempDefeated + "\n" + getString(R.string.attempts_) + " " + tempAttempts);
	        		
	        		// Kept in Variables for the game screen to read after this activity finishes.
	        		Variables.BOSS_ATTEMPTS = tempAttempts;
	        		Variables.BOSS_DEFEATS = tempDefeated;
	        		setImage(position/3);
	        		
	        		// Position 7 gives level 7 / 3 + 5 = 7 and phase 7 % 3 + 1 = 2, the second
	        		// phase of the third boss.
	        		Variables.CURRENT_LEVEL = position/3 + 5;
	        		Variables.CURRENT_BOSS_PHASE = (position%3) + 1;
	        		
	        		Variables.CURRENT_HIGHSCORE = tempHighscore;
	        		Variables.CURRENT_SCORE = 0;

	        		c.close();
	        	}
	            
	        }
	    });
	}
	
	/**
	 * bossId must be 0 to 4, the range that position / 3 yields for fifteen rows.
	 */
	private void setImage(int bossId) {
		
		ImageView image = (ImageView)findViewById(R.id.boss_image);
		image.setImageBitmap(bossImages[bossId]);
		
	}

	
	@Override
	protected Dialog onCreateDialog(int id) {
		super.onCreateDialog(id);
		// Each call builds a new dialog with the score layout; the id is not used.
		Dialog scoreDialog = new Dialog(this); 
		scoreDialog.setContentView(R.layout.score_dialog);
		return scoreDialog;
	}
	

	/** On Destroy, recycle bitmaps and unbind any drawables	 *  */
	@Override
	public void onDestroy() {
		// Recycles each loaded boss bitmap, skipping nulls.
		for (int i = 0; i < bossImages.length; i++) {
			if (bossImages[i] != null)
				bossImages[i].recycle();
		}
		if (adView != null)
			adView.destroy();
		
		bossImages = null;
		mDatabaseAdapter.close();

		mBossNameText = null;
		mBossStatsText = null;
		mCantPlayText = null;
		mListAdapter = null;
		mList = null;
		mDatabaseAdapter = null;

		// Failures while unbinding are ignored so that super.onDestroy still runs.
		try {
			unbindDrawables(findViewById(R.id.boss_mode_root));
		} catch(Exception e) {};

		System.gc();
	
		super.onDestroy();
	}
	
	private void unbindDrawables(View view) {
	    // Clears the background drawable's callback, then recurses into the children and removes
	    // them.
	    if (view != null && view.getBackground() != null) {
	        view.getBackground().setCallback(null);
	    }
	    if (view instanceof ViewGroup) {
	        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
	            unbindDrawables(((ViewGroup) view).getChildAt(i));
	        }
	        ((ViewGroup) view).removeAllViews();
	    }
	}
	
	private void checkHighestBoss() {
		// Scans levels 5 down to 1, reading level notes with id level + 5 * difficulty, and stops
		// at the first level whose KEY_LEVEL_REACHED is 1.
		for (int i = 5; i > 0; i--) {
			Cursor levelNote = mDatabaseAdapter.fetchLevelNote(i + 5 * Variables.CURRENT_DIFFICULTY);
			int tempLevelReached = levelNote.getInt(levelNote.getColumnIndexOrThrow(DatabaseAdapter.KEY_LEVEL_REACHED));
			
			if (tempLevelReached == 1) {
				// Highest phase 2 at level 3 gives (2 - 1) + (3 - 1) * 3 = 7, which unlocks
				// positions 0 to 7.
				mHighestPosition = levelNote.getInt(levelNote.getColumnIndexOrThrow(DatabaseAdapter.KEY_HIGHEST_PHASE));
				mHighestPosition -= 1;
				mHighestPosition += (i - 1) * 3;
				// Closed before the break, because the close at the end of the loop body is
				// skipped.
				levelNote.close();
				break;
			}
			levelNote.close();
		}
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event ) {
	    // The hardware back key does the same as the back button and consumes the key; other keys
	    // get the default handling.
	    if ( keyCode == KeyEvent.KEYCODE_BACK )
	    {
	    	
	        //Back Button
    		SoundManager.playSound(Constants.SOUND_BUTTON_PRESS, 1, 1);
    		
    		Variables.BOSS_ATTEMPTS = -1;
			Variables.BOSS_DEFEATS = -1;
	    	
			startActivity( new Intent( BossModeActivity.this, SelectDifficultyActivity.class ) );
			finish();
	    	return true;
	    }
	    else
	    {
	        return super.onKeyDown( keyCode, event );
	    }
	}
}
