/*
 * Runs the game screen and its overlay dialogs, with all game state held in static `Variables`
 * fields shared with the render thread and the other activities. `onCreate` either sends the user
 * to `LoadingActivity` or builds the view, opens a `DatabaseAdapter` and picks a music track from
 * `CURRENT_LEVEL`. Pause, quit, continue and level-end screens are managed dialogs built in
 * `onCreateDialog` from `showDialog` ids. Every button routes to one `onClick`, which first
 * records progress through `updateIfHigher` and then branches on which button field was clicked.
 * `saveVariables` copies resume data, settings and unlocks into the private "myPrefs" preferences,
 * and the `mPauseActivity` flag keeps pause dialogs from stacking.
 */
package com.melnera.initiate.main;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Main Activity
 *
 * Handles dialogs as well
 *
 */
public class ShooterActivity extends Activity implements View.OnClickListener, DialogInterface.OnDismissListener,
		DialogInterface.OnCancelListener {

	/**
	 * Taken from the view in `onCreate`. It stays null when `onCreate` takes the uninitialized
	 * branch, which is why the lifecycle methods null-check it.
	 */
	private ShooterThread mShooterThread;
	private ShooterView mShooterView;

	/**
	 * Decoded when the quit dialog is built and recycled in `releaseDialogResources`.
	 */
	private Bitmap mWarningBitmap;
	private ImageView image;
	private TextView mMainText;
	private TextView mRemainingText;

	/**
	 * Holds whichever pause or score dialog was built last, so `onDismiss` can tell when to re-arm
	 * the pause screen.
	 */
	private Dialog mDialog;
	private Dialog mQuitDialog;
	private Dialog mContinueDialog;
	private Button mMainMenuButton;
	private Button mResumeButton;
	private Button mLevelSelectButton;
	private Button mReplayButton;
	private Button mOptionsButton;
	private Button mNextLevelButton;
	private Button mQuitAndSaveButton;
	private Button mButtonQuit;
	private Button mButtonCancelDialog;
	private Button mYesButton;
	private Button mNoButton;
	private Button mRetryButton;

	/**
	 * Indexed by a level offset in `bossScoreScreen`, so that offset must land in 0..4 for these
	 * five entries.
	 */
	private String[] mBossArray = {"贝利亚", "阿斯蒙蒂斯", "利卫旦", "贝鲁塞巴布", "阿拉斯特尔"};
	private MediaPlayer mPlayer;
	/**
	 * True means the next `onPause` shows the pause dialog. It is cleared whenever a dialog or an
	 * exit is already under way.
	 */
	private boolean mPauseActivity = true;
	private DatabaseAdapter mDatabaseAdapter;

	@Override
	public void onCreate(Bundle savedInstanceState){

        super.onCreate(savedInstanceState);

        // Window features must be requested before `setContentView`, so this runs ahead of any
        // layout work.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // When the shared globals are not set up, the activity hands off to the loader and
        // finishes without creating the thread, adapter or player, leaving those fields null.
        if(!Variables.INITIALIZED){
        	startActivity(new Intent(this, LoadingActivity.class));
			finish();
        }else{

	        setContentView(R.layout.shooter_layout);

	        mShooterView = (ShooterView)findViewById(R.id.shooter);

	        // Opened here for the activity's lifetime and closed in `onDestroy`; `onClick`, `win`
	        // and `bossScoreScreen` rely on it being open.
	        mDatabaseAdapter = new DatabaseAdapter(getApplicationContext());
	        mDatabaseAdapter.open();

	        mShooterThread = mShooterView.getThread();
	        mShooterThread.setActivity(this);

	        // Makes the hardware volume keys control the music stream while this screen is in
	        // front.
	        this.setVolumeControlStream(AudioManager.STREAM_MUSIC);
	        // Chooses the track from `CURRENT_LEVEL`, so the level must already be set before this
	        // activity starts.
	        setAudioTrack();
		}
    }

	@Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
		boolean returnVal = true;
        // Menu and Back are consumed (the method returns true), so Back never closes the screen
        // directly. Calling `onPause` here both raises the pause dialog and runs the save logic.
        if ((keyCode == KeyEvent.KEYCODE_MENU) || (keyCode == KeyEvent.KEYCODE_BACK))
        {
        	SoundManager.playSound(Constants.SOUND_BUTTON_PRESS, 1, 1);
        	onPause();
        } else{
        	returnVal = super.onKeyDown(keyCode, event);
        }
        return returnVal;
    }

    @Override
    public void onPause(){
    	super.onPause();

    	// Showing the dialog only while the flag is set prevents a second pause dialog when
    	// `onPause` runs again before the first is dismissed.
    	if(mPauseActivity){
    		mPauseActivity = false;
    		showDialog(Constants.PAUSE);
    	}

    	/** Saves data. When quitting (RESUME_LEVEL == -99), the saved current_level is set to -1. */
    	if(Variables.RESUME_LEVEL != -99 && (Variables.GAME_MODE == Constants.MODE_ARCADE || Variables.GAME_MODE == Constants.MODE_BOSS_CHALLENGE)){
	    	Variables.saveGameState();
	    	saveVariables();
    	}else if(Variables.RESUME_LEVEL == -99 && (Variables.GAME_MODE == Constants.MODE_ARCADE || Variables.GAME_MODE == Constants.MODE_BOSS_CHALLENGE)){
    		System.out.println("Saving variables AND setting current_level to -1");
    		Variables.CURRENT_LEVEL = -1;
	    	Variables.saveGameState();
	    	saveVariables();
    	}

    	// The thread is paused after saving, so the saved state is the one from the moment of
    	// pausing.
    	if(mShooterThread != null){
			mShooterThread.pause();
		}

    }

    @Override
    public void onResume(){
    	super.onResume();
    	if(mShooterThread != null){
	    	mShooterThread.setReady();
    	}
    }

    @Override
	public void onDestroy() {

    	// This nulls the dialog fields first, so the dismiss checks below only act on dialogs that
    	// are still referenced at that point.
    	releaseDialogResources();

		if(mDialog != null){
			mDialog.dismiss();
			mDialog = null;
		}

		if(mQuitDialog != null){
			mQuitDialog.dismiss();
			mQuitDialog = null;
		}

		if(mContinueDialog != null){
			mContinueDialog.dismiss();
			mContinueDialog = null;
		}

		if(mPlayer != null){
			mPlayer.release();
			mPlayer = null;
		}

		if(mDatabaseAdapter != null){
			mDatabaseAdapter.close();
			mDatabaseAdapter = null;
		}

		// Thread resources are released before the thread is stopped, and the field is then
		// dropped so no later callback reaches it.
		if(mShooterThread != null){
			mShooterThread.releaseResources();
			mShooterThread.stopThread();
			mShooterThread = null;
		}

        // These roots belong to dialog layouts, so `findViewById` on the activity may return null;
        // `unbindDrawables` handles that as a no-op.
        unbindDrawables(findViewById(R.id.pause_dialog_root));
        unbindDrawables(findViewById(R.id.blank_dialog_root));
        unbindDrawables(findViewById(R.id.continue_root));

		mShooterView = null;

		System.gc();

		super.onDestroy();

	}

    /**
     * Walks the view tree depth-first. It detaches each background drawable's callback and then
     * empties every group after its children are processed. A null view skips both steps, because
     * `instanceof` is false for null.
     */
    private void unbindDrawables(View view) {
        if (view != null && view.getBackground() != null) {
          view.getBackground().setCallback(null);
        }
        // Children are visited before `removeAllViews`, because removing them first would leave
        // `getChildCount` at zero and skip their drawables.
        if (view instanceof ViewGroup) {
          for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            unbindDrawables(((ViewGroup) view).getChildAt(i));
          }
          ((ViewGroup) view).removeAllViews();
        }
      }

	@Override
	public void onStop(){
		super.onStop();
	}

	@Override
	public void onRestart(){
		super.onRestart();
	}

	@Override
	/** Used to update the remaining continues text of the continue dialog. */
    protected void onPrepareDialog(int id, Dialog dialog) {
	// Managed dialogs are built once and reused, but `onPrepareDialog` runs on every `showDialog`.
	// Refreshing the text here keeps the count current after each continue is spent.
	if(dialog == mContinueDialog && mRemainingText != null){
         mRemainingText.setText(this.getString(R.string.continues_remaining) + ": " + Variables.CONTINUES_REMAINING);
       }
    }

	@Override
	protected Dialog onCreateDialog(int id){

		// Ids other than `PAUSE`, `QUIT` and `CONTINUE` are treated as the end of a level. If no
		// mode matches in that branch, null is returned.
		super.onCreateDialog(id);
		Dialog newDialog = null;

		if(id == Constants.PAUSE){
			newDialog = pauseScreen();
		}else if(id == Constants.QUIT){
			newDialog = quitScreen();
		}else if(id == Constants.CONTINUE){
			newDialog = continueScreen();
		}else{
			// Blocks the pause dialog from popping up over the level-end screen.
			mPauseActivity = false;

			//Reset Current Boss Phase.
			if(Variables.GAME_MODE != Constants.MODE_BOSS_PRACTICE){
				Variables.CURRENT_BOSS_PHASE = 0;
			}

			//Only increase level outside of boss mode.
			if(Variables.GAME_MODE != Constants.MODE_BOSS_PRACTICE){
				// The level is advanced as a side effect of building the dialog. The score title
				// and the next relaunch both read this incremented value; for example, finishing
				// index 0 shows "Level 1" and the next activity plays track 2.
				Variables.CURRENT_LEVEL ++;
			}

				// A game over in boss practice does not open the continue screen; it reaches
				// `bossScoreScreen` instead, which shows the defeat title.
				if(Variables.GAME_OVER && (Variables.GAME_MODE == Constants.MODE_ARCADE
						|| Variables.GAME_MODE == Constants.MODE_BOSS_CHALLENGE || Variables.GAME_MODE == Constants.MODE_PRACTICE)){
					newDialog = continueScreen();
				}else if(Variables.GAME_MODE == Constants.MODE_ARCADE || Variables.GAME_MODE == Constants.MODE_PRACTICE){
					newDialog = gameScoreScreen();
				}else if(Variables.GAME_MODE == Constants.MODE_BOSS_PRACTICE || Variables.GAME_MODE == Constants.MODE_BOSS_CHALLENGE){
					newDialog = bossScoreScreen();
				}
		}

		return newDialog;
	}

	/** Quit Warning Dialog */
	private Dialog quitScreen(){

    	mQuitDialog = new Dialog(this);
        mQuitDialog.setOnCancelListener(this);
        mQuitDialog.setOnDismissListener(this);

    	mQuitDialog.setContentView(R.layout.blank_dialog);

    	// This sizes the activity's own window, not the dialog's.
    	getWindow().setLayout(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);

    	// The left button is stored as the quit action and the right as cancel; `onClick` tells
    	// them apart by these fields.
    	mWarningBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.warning);

    	image = (ImageView)mQuitDialog.findViewById(R.id.blank_dialog_image);
    	image.setImageBitmap(mWarningBitmap);

    	TextView middleText = (TextView)mQuitDialog.findViewById(R.id.blank_dialog_text2);
    	middleText.setTextSize(Constants.FONT_DIALOG_TEXT);
    	middleText.setText(R.string.quit_warning_text);

    	mButtonQuit = (Button)mQuitDialog.findViewById(R.id.blank_dialog_left_button);
    	mButtonQuit.setOnClickListener(this);
    	mButtonQuit.setTextSize(Constants.FONT_DIALOG_BUTTON);
    	mButtonQuit.setTypeface(Constants.tf_locust);

		mButtonCancelDialog = (Button)mQuitDialog.findViewById(R.id.blank_dialog_right_button);
		mButtonCancelDialog.setOnClickListener(this);
		mButtonCancelDialog.setTextSize(Constants.FONT_DIALOG_BUTTON);
		mButtonCancelDialog.setTypeface(Constants.tf_locust);

		return mQuitDialog;
    }

	/** Continue Dialog */
    private Dialog continueScreen(){

    	// Translucent, blurred and non-cancelable, so the player must leave through one of its
    	// buttons.
    	mContinueDialog = new Dialog(this, R.style.translucent);
		mContinueDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
		mContinueDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
		mContinueDialog.setOnCancelListener(this);
		mContinueDialog.setOnDismissListener(this);

		mContinueDialog.setVolumeControlStream(AudioManager.STREAM_MUSIC);

		mContinueDialog.setContentView(R.layout.continue_layout);

		getWindow().setLayout(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);

		mContinueDialog.setCancelable(false);

		mMainText = (TextView)mContinueDialog.findViewById(R.id.continue_layout_continue_text);
		mMainText.setTextSize(Constants.FONT_MENU_SIZE);

		// On game over the resume level is cleared and written to preferences at once, so no
		// resume point survives a lost run.
		if(Variables.GAME_OVER){
			mMainText.setText(R.string.game_over);
			Variables.RESUME_LEVEL = -1;
			saveVariables();
		}

		mRemainingText = (TextView)mContinueDialog.findViewById(R.id.continue_layout_remaining_text);
		mRemainingText.setText(this.getString(R.string.continues_remaining) + ": " + Variables.CONTINUES_REMAINING);
		mRemainingText.setTextSize(22f*Constants.FONT_MULTIPLIER);

		if(Variables.GAME_OVER){
			mRemainingText.setVisibility(View.INVISIBLE);
		}

		// The same yes-button view is stored in `mRetryButton` or `mYesButton` depending on
		// `GAME_OVER`. `onClick` picks the action by which field holds it.
		if(Variables.GAME_OVER){
			mRetryButton = (Button)mContinueDialog.findViewById(R.id.continue_layout_yes_button);
			mRetryButton.setOnClickListener(this);
			mRetryButton.setText(R.string.retry);
			mRetryButton.setTextSize(55f*Constants.FONT_MULTIPLIER);
			mRetryButton.setTypeface(Constants.tf_locust);
		}else{
			mYesButton = (Button)mContinueDialog.findViewById(R.id.continue_layout_yes_button);
			mYesButton.setOnClickListener(this);
			mYesButton.setText(R.string.yes);
			mYesButton.setTextSize(55f*Constants.FONT_MULTIPLIER);
			mYesButton.setTypeface(Constants.tf_locust);
		}

		mNoButton = (Button)mContinueDialog.findViewById(R.id.continue_layout_no_button);
		mNoButton.setOnClickListener(this);
		mNoButton.setText(R.string.no);
		mNoButton.setTypeface(Constants.tf_locust);
		mNoButton.setTextSize(55f*Constants.FONT_MULTIPLIER);

		// Only the label changes on game over; `onClick` still sends the No button to `quit()`.
		if(Variables.GAME_OVER){
			mNoButton.setText(R.string.main_menu);
		}

		return mContinueDialog;

    }

    /** Pause Dialog */
    private Dialog pauseScreen(){

    	mDialog = new Dialog(this, R.style.translucent);

		mDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
		mDialog.setOnCancelListener(this);
		mDialog.setOnDismissListener(this);
		mDialog.setCancelable(false);

		// Text size scales with `FONT_MULTIPLIER`; for example, a multiplier of 1.5 gives 52.5.
		float size = 35f*Constants.FONT_MULTIPLIER;

		mDialog.setContentView(R.layout.pause_dialog);

		getWindow().setLayout(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);

		mResumeButton = (Button)mDialog.findViewById(R.id.pause_resume_button);
		mResumeButton.setOnClickListener(this);
		mResumeButton.setTypeface(Constants.tf_locust);
		mResumeButton.setTextSize(size);

		mOptionsButton = (Button)mDialog.findViewById(R.id.pause_options_menu);
		mOptionsButton.setOnClickListener(this);
		mOptionsButton.setTypeface(Constants.tf_locust);
		mOptionsButton.setTextSize(size);

		// In arcade, boss challenge and practice this button is the main-menu action, which asks
		// for confirmation in arcade and challenge.
		if(Variables.GAME_MODE == Constants.MODE_ARCADE
				|| Variables.GAME_MODE == Constants.MODE_BOSS_CHALLENGE
				|| Variables.GAME_MODE == Constants.MODE_PRACTICE){
			mMainMenuButton = (Button)mDialog.findViewById(R.id.pause_main_menu);
			mMainMenuButton.setOnClickListener(this);
			mMainMenuButton.setTypeface(Constants.tf_locust);
			mMainMenuButton.setTextSize(size);

		}else{
			// In any other mode the same view is labelled "Quit" but stored as
			// `mLevelSelectButton`, so in boss practice `onClick` sends it to the boss selection
			// screen.
			mLevelSelectButton = (Button)mDialog.findViewById(R.id.pause_main_menu);
			mLevelSelectButton.setText("Quit");
			mLevelSelectButton.setTypeface(Constants.tf_locust);
			mLevelSelectButton.setOnClickListener(this);
			mLevelSelectButton.setTextSize(size);
		}

		return mDialog;
    }

    private void loadAd(){
    }

    /** Initiates Game Score Screen */
    public Dialog gameScoreScreen(){

        mDialog = new Dialog(this);

        mDialog.setContentView(R.layout.score_dialog);
        mDialog.setCancelable(false);

        TextView tempText = (TextView)mDialog.findViewById(R.id.score_dialog_title);
        tempText.setTextSize(35f*Constants.MULTIPLIER);

        // The non-winning title uses `CURRENT_LEVEL` after `onCreateDialog` has already
        // incremented it.
        if(Variables.WON){
        	tempText.setText(R.string.game_completed);
        }else{
        	tempText.setText(this.getString(R.string.level) + " " + Variables.CURRENT_LEVEL + " " + this.getString(R.string.completed));
        }

        tempText = (TextView)mDialog.findViewById(R.id.score_dialog_text1);
        tempText.setTypeface(Constants.tf_mono);
        tempText.setText(this.getString(R.string.enemies_killed) + "  " + Variables.ENEMIES_KILLED);

        tempText = (TextView)mDialog.findViewById(R.id.score_dialog_text2);
        tempText.setTypeface(Constants.tf_mono);
        // The dodged count is read straight from the thread's field, so the thread must still
        // exist when this dialog is built.
        tempText.setText(this.getString(R.string.bullets_dodged) + "  " + mShooterThread.mBulletCount);

        tempText = (TextView)mDialog.findViewById(R.id.score_dialog_text3);
        tempText.setTypeface(Constants.tf_mono);
        tempText.setText(this.getString(R.string.grazed) + "          " + Variables.GRAZED);

        tempText = (TextView)mDialog.findViewById(R.id.score_dialog_text4);
        tempText.setTypeface(Constants.tf_mono);
        tempText.setText(this.getString(R.string.score) + "           " + Variables.CURRENT_SCORE);

        // Arcade maps the back and replay views to save-and-quit and next level, while practice
        // maps them to main menu and level select. Other modes leave both buttons unwired.
        if(Variables.GAME_MODE == Constants.MODE_ARCADE){

        	mQuitAndSaveButton = (Button)mDialog.findViewById(R.id.back_button);
        	mQuitAndSaveButton.setText(" 保存并退出 ");
        	mQuitAndSaveButton.setOnClickListener(this);

        	mNextLevelButton = (Button)mDialog.findViewById(R.id.replay_button);
        	mNextLevelButton.setText(" 下一关 ");
        	mNextLevelButton.setOnClickListener(this);

        }else if(Variables.GAME_MODE == Constants.MODE_PRACTICE){

        	mMainMenuButton = (Button)mDialog.findViewById(R.id.back_button);
        	mMainMenuButton.setText(" 退出 ");
        	mMainMenuButton.setOnClickListener(this);

        	mLevelSelectButton = (Button)mDialog.findViewById(R.id.replay_button);
        	mLevelSelectButton.setText(" 级别选择 ");
        	mLevelSelectButton.setOnClickListener(this);

        }

        return mDialog;
    }

    /** Initiates Boss Score Screen */
    public Dialog bossScoreScreen(){

    	//Save to high score table in boss mode.
    	if(Variables.GAME_MODE == Constants.MODE_BOSS_PRACTICE){
    		// Record key = `(CURRENT_LEVEL - 5) * 3 + phase + difficulty * 15`, giving three
    		// phases per boss and fifteen slots per difficulty. For example, level 6, phase 1,
    		// difficulty 2 gives 3 + 1 + 30 = 34. The last argument is true when the boss was
    		// beaten.
    		mDatabaseAdapter.updateIfHigher(((Variables.CURRENT_LEVEL - 5) * 3) +
    				Variables.CURRENT_BOSS_PHASE + (Variables.CURRENT_DIFFICULTY * 15),
    				Variables.CURRENT_HIGHSCORE, !Variables.GAME_OVER);
    	}

    	mDialog = new Dialog(this);
        mDialog.setContentView(R.layout.score_dialog);
        mDialog.setCancelable(false);

        TextView tempText = (TextView)mDialog.findViewById(R.id.score_dialog_title);
        tempText.setTextSize(Constants.FONT_DIALOG_TITLE*.7f);

        // Attempts are counted each time this dialog is built, and defeats only when the run was
        // not lost.
        Variables.BOSS_ATTEMPTS++;

        if(Variables.GAME_OVER){
        	tempText.setText(R.string.defeated);
        }else{

        	// Boss challenge has had its level incremented in `onCreateDialog` while boss practice
        	// has not, hence the different offsets. For example, challenge level 5 becomes 6, and
        	// 6 - 6 = 0; practice level 5 gives 5 - 5 = 0.
        	int level = Variables.CURRENT_LEVEL - 6;
        	if(Variables.GAME_MODE == Constants.MODE_BOSS_PRACTICE){
        		level = Variables.CURRENT_LEVEL - 5;
        	}
        	tempText.setText(mBossArray[level] + " " + this.getString(R.string.defeated));
        	Variables.BOSS_DEFEATS++;
        }

        if(Variables.GAME_MODE != Constants.MODE_BOSS_CHALLENGE){
	        tempText = (TextView)mDialog.findViewById(R.id.score_dialog_text1);
	        tempText.setTypeface(Constants.tf_mono);
	        tempText.setText(R.string.boss_statistics);
	        tempText.append(" " + Variables.BOSS_DEFEATS + " / " + Variables.BOSS_ATTEMPTS);
        }

        tempText = (TextView)mDialog.findViewById(R.id.score_dialog_text2);
        tempText.setTypeface(Constants.tf_mono);
        tempText.setText(this.getString(R.string.bullets_dodged) + "  " + mShooterThread.mBulletCount);

        tempText = (TextView)mDialog.findViewById(R.id.score_dialog_text3);
        tempText.setTypeface(Constants.tf_mono);
        tempText.setText(this.getString(R.string.grazed) + "          " + Variables.GRAZED);

        tempText = (TextView)mDialog.findViewById(R.id.score_dialog_text4);
        tempText.setTypeface(Constants.tf_mono);
        // Boss screens leave the score line blank but keep the layout slot.
        tempText.setText("");

        // Practice offers level select and replay, and challenge offers save-and-quit and next
        // level. The same two views are reused under different fields.
        if(Variables.GAME_MODE == Constants.MODE_BOSS_PRACTICE){

        	mLevelSelectButton = (Button)mDialog.findViewById(R.id.back_button);
        	mLevelSelectButton.setText(R.string.level_select);
        	mLevelSelectButton.setOnClickListener(this);

        	mReplayButton = (Button)mDialog.findViewById(R.id.replay_button);
        	mReplayButton.setText(R.string.replay);
        	mReplayButton.setOnClickListener(this);


        }else if(Variables.GAME_MODE == Constants.MODE_BOSS_CHALLENGE){

        	mQuitAndSaveButton = (Button)mDialog.findViewById(R.id.back_button);
        	mQuitAndSaveButton.setText(R.string.quit_and_save);
        	mQuitAndSaveButton.setOnClickListener(this);

        	mNextLevelButton = (Button)mDialog.findViewById(R.id.replay_button);
        	mNextLevelButton.setText(R.string.next_level);
        	mNextLevelButton.setOnClickListener(this);

        }

        return mDialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
    	// Only the pause or score dialog re-arms the pause screen. Since `cancel()` also
    	// dismisses, the Resume button's cancel re-arms it too.
    	if(dialog == mDialog){
    		mPauseActivity = true;
	}
    }

	@Override
	public void onCancel(DialogInterface dialog) {

	}

	private void releaseDialogResources(){

		// Recycling frees the bitmap's pixel memory ahead of garbage collection; the field is
		// nulled so nothing draws a recycled bitmap.
		if(mWarningBitmap != null){
			mWarningBitmap.recycle();
			mWarningBitmap = null;
		}

		image = null;
		// After this, `bossScoreScreen` cannot run, so this method must only be called at
		// teardown.
		mBossArray = null;
		mMainText = null;
		mRemainingText = null;

		mDialog = null;
		mQuitDialog = null;
		mContinueDialog = null;

		mMainMenuButton = null;
		mResumeButton = null;
		mLevelSelectButton = null;
		mReplayButton = null;
		mOptionsButton = null;

		mNextLevelButton = null;
		mQuitAndSaveButton = null;
		mButtonQuit = null;
		mButtonCancelDialog = null;
		mYesButton = null;
		mNoButton = null;
		mRetryButton = null;

		System.gc();
	}

	/** Saves game state and settings to the preferences. */
	private void saveVariables(){

    	// Writes into the private "myPrefs" file. `commit` stores synchronously, so the values are
    	// on disk before the next screen starts.
    	SharedPreferences myPrefs = this.getSharedPreferences("myPrefs", MODE_PRIVATE);
        SharedPreferences.Editor myEditor = myPrefs.edit();

        // The "GAME_MODE" key stores `RESUME_GAME_MODE`, not the live `GAME_MODE`.
        myEditor.putInt("GAME_MODE", Variables.RESUME_GAME_MODE);
        myEditor.putInt("RESUME_LEVEL", Variables.RESUME_LEVEL);
        myEditor.putInt("RESUME_DIFFICULTY", Variables.RESUME_DIFFICULTY);
        myEditor.putLong("RESUME_HIGHSCORE", Variables.RESUME_HIGHSCORE);
        myEditor.putLong("RESUME_SCORE", Variables.RESUME_SCORE);
        myEditor.putInt("RESUME_CONTINUES_REMAINING", Variables.RESUME_CONTINUES_REMAINING);
        myEditor.putInt("RESUME_POWER", Variables.RESUME_POWER);
        myEditor.putInt("RESUME_LIVES", Variables.RESUME_LIVES);
        myEditor.putInt("RESUME_BOMBS", Variables.RESUME_BOMBS);

        myEditor.putBoolean("BGM_ON", Variables.BGM_ON);
        myEditor.putBoolean("SOUND_ON", Variables.SOUND_ON);
        myEditor.putBoolean("LEFT_BUTTONS", Variables.LEFT_BUTTONS);
        myEditor.putBoolean("SHOW_FPS", Variables.SHOW_FPS);
        myEditor.putBoolean("FIRST_TIME", Variables.FIRST_TIME);
        myEditor.putInt("CHANGE_LOG", Variables.CHANGE_LOG);

        myEditor.putBoolean("UNLOCKED_EASY", Variables.UNLOCKED_EASY);
        myEditor.putBoolean("UNLOCKED_NORMAL", Variables.UNLOCKED_NORMAL);
        myEditor.putBoolean("UNLOCKED_HARD", Variables.UNLOCKED_HARD);
        myEditor.putBoolean("UNLOCKED_INSANE", Variables.UNLOCKED_INSANE);
        myEditor.putBoolean("UNLOCKED_BOSS_EASY", Variables.UNLOCKED_BOSS_EASY);
        myEditor.putBoolean("UNLOCKED_BOSS_NORMAL", Variables.UNLOCKED_BOSS_NORMAL);
        myEditor.putBoolean("UNLOCKED_BOSS_HARD", Variables.UNLOCKED_BOSS_HARD);
        myEditor.putBoolean("UNLOCKED_BOSS_INSANE", Variables.UNLOCKED_BOSS_INSANE);

        myEditor.putInt("MAX_CONTINUES", Variables.MAX_CONTINUES);
        myEditor.putInt("MAX_BOMBS", Variables.MAX_BOMBS);
        myEditor.putInt("MAX_REMAINING_LIVES", Variables.MAX_REMAINING_LIVES);

        // Every key is rewritten on each call, so all listed `Variables` must hold valid values
        // whenever this runs.
        myEditor.commit();
    }

	@Override
	public void onClick(View v) {

        // The progress write runs before any branching, so every press, including Resume, updates
        // the records.
        SoundManager.playSound(Constants.SOUND_BUTTON_PRESS, 1, 1);

        //Save progress to the database on every button press.
       	if(Variables.GAME_MODE == Constants.MODE_ARCADE){
       		// Arcade key = `difficulty * 5 + level + 1` with the boss phase as the third argument;
       		// for example, difficulty 1, level 2 gives 8. A second record stores the high score
       		// under the overall-stats block for that difficulty.
       		mDatabaseAdapter.updateIfHigher((Variables.CURRENT_DIFFICULTY * 5) + Variables.CURRENT_LEVEL + 1,
       					0L, Variables.CURRENT_BOSS_PHASE);
       		mDatabaseAdapter.updateIfHigher(Constants.DATABASE_OVERALL_STATS + Variables.CURRENT_DIFFICULTY, Variables.CURRENT_HIGHSCORE,
       					0);
       	}else if(Variables.GAME_MODE == Constants.MODE_PRACTICE){
       		// Practice uses the same level key formula but stores the high score.
       		mDatabaseAdapter.updateIfHigher((Variables.CURRENT_LEVEL + 1) + (Variables.CURRENT_DIFFICULTY * 5),
				Variables.CURRENT_HIGHSCORE, 0);
       	}else if(Variables.GAME_MODE == Constants.MODE_BOSS_CHALLENGE){
       		mDatabaseAdapter.updateIfHigher(Constants.DATABASE_BOSS_MODE_STATS + Variables.CURRENT_DIFFICULTY,
       				Variables.CURRENT_HIGHSCORE, 0);
       	}

        // Replay relaunches this activity with `Variables` unchanged, so the same level and boss
        // run again.
        if(v == mReplayButton){

        	Intent i = new Intent(this, ShooterActivity.class);
        	startActivity(i);
        	finish();

        }else if(v == mRetryButton){

        	// The init methods reset the shared state before the relaunch; finishing first keeps
        	// this instance from lingering behind the new one.
        	Variables.STATUS = Constants.STATUS_NEW;

        	if(Variables.GAME_MODE == Constants.MODE_ARCADE){
	        	Variables.initArcade();

        	}else if(Variables.GAME_MODE == Constants.MODE_BOSS_CHALLENGE){
        		Variables.initBossChallenge();
        	}

        	finish();
        	startActivity(new Intent(this, ShooterActivity.class));

        }else if(v == mYesButton){

        	// Spending a continue refills bombs and lives and resumes the thread in place. The
        	// dismiss does not re-arm pausing because this dialog is not `mDialog`.
        	Variables.CONTINUES_REMAINING --;
        	mShooterThread.resetBombs();
        	mShooterThread.resetLives();
        	mContinueDialog.dismiss();
        	mShooterThread.unpause();
        	mShooterThread.mClearAllBullets = false;

        }else if(v == mNoButton){
        	quit();
        }else if(v == mLevelSelectButton && Variables.GAME_MODE == Constants.MODE_BOSS_PRACTICE){
        	startActivity(new Intent(this, BossModeActivity.class));
        	finish();
        }else if(v == mLevelSelectButton && Variables.GAME_MODE == Constants.MODE_PRACTICE){
        	startActivity(new Intent(this, SelectLevelActivity.class));
        	finish();
        }else if(v == mMainMenuButton){
        	// Arcade and challenge ask for confirmation, because quitting there marks the run with
        	// -99 and discards the resume point.
        	if(Variables.GAME_MODE == Constants.MODE_ARCADE || Variables.GAME_MODE == Constants.MODE_BOSS_CHALLENGE){
        		showDialog(Constants.QUIT);
        	}else{
	        	startActivity(new Intent(this, Shooter.class));
	        	finish();
        	}
        }else if(v == mButtonQuit){
        	 quit();
        }else if(v == mButtonCancelDialog){
        	mQuitDialog.cancel();
        }else if(v == mOptionsButton){
        	// Options opens on top without finishing, so the game resumes here when it closes.
        	startActivity(new Intent(this, OptionsActivity.class));
        }else if(v == mResumeButton){
        	// Cancelling fires `onDismiss`, which re-arms the pause flag before the thread is
        	// unpaused.
        	mDialog.cancel();
        	mShooterThread.unpause();
        }else if(v == mNextLevelButton){

        	// The relaunch reads the `CURRENT_LEVEL` already incremented in `onCreateDialog`, so
        	// it loads the next level and its track.
        	Variables.STATUS = Constants.STATUS_PLAYING;

            this.stopMusic();
        	Intent i = new Intent(this, ShooterActivity.class);
        	startActivity(i);
        	finish();

        }else if(v == mQuitAndSaveButton){

        	// Order matters: the level-end snapshot is taken, then the game state is saved, and
        	// then the `RESUME_*` values are written to preferences.
        	Variables.saveGameLevelEnd();
        	Variables.saveGameState();
        	saveVariables();
        	startActivity(new Intent(this, Shooter.class));
        	finish();
        }
    }

	/** Starts music */
	public void startMusic(){
		// Does nothing when no player exists, as after `onDestroy`.
		if(mPlayer != null){
			mPlayer.start();
		}
	}

	/** Pauses music */
	public void stopMusic(){
		// The `isPlaying` check keeps `pause` from being called on a player that is not running.
		if(mPlayer != null && mPlayer.isPlaying()){
			mPlayer.pause();
		}
	}

	/** Volume Control Method */
   	public void setMusicVolume(float volume){
   		if(mPlayer != null){
   			mPlayer.setVolume(volume, volume);
   		}
   	}

	/** Method that executes after winning the game. */
	public void win(){

		Intent i = new Intent(this, WinActivity.class);

		// Arcade records for the final level and the overall stats are written with 3 as the third
		// argument.
		mDatabaseAdapter.updateIfHigher(Variables.CURRENT_DIFFICULTY*5 + Variables.CURRENT_LEVEL + 1,
				0L, 3);
		mDatabaseAdapter.updateIfHigher(Constants.DATABASE_OVERALL_STATS + Variables.CURRENT_DIFFICULTY, Variables.CURRENT_HIGHSCORE,
				3);

		// Both levels are set to -1 so the finished run leaves nothing to resume.
		Variables.CURRENT_LEVEL = -1;
		Variables.RESUME_LEVEL = -1;

		checkUnlockables();

		// Clearing the flag stops the `onPause` that comes with finishing from showing a pause
		// dialog.
		mPauseActivity = false;
		setResult(1);
		startActivity(i);
		finish();
	}

	/** Completing arcade mode on a difficulty for the first time unlocks 1 extra continue.
	 * Completing boss challenge mode on a difficulty for the first time unlocks +1 bomb.
	 */
	private void checkUnlockables(){

		// Each difficulty grants its reward once, guarded by its unlock flag, and is persisted
		// immediately so the gain survives a crash. Other modes grant nothing.
		if(Variables.GAME_MODE == Constants.MODE_ARCADE){

			if(Variables.CURRENT_DIFFICULTY == Constants.DIFFICULTY_EASY && !Variables.UNLOCKED_EASY){

				Toast toast = Toast.makeText(this, R.string.unlocked_continue, Toast.LENGTH_LONG);
				toast.show();
				Variables.UNLOCKED_EASY = true;
				Variables.MAX_CONTINUES++;
				this.saveVariables();

			}else if(Variables.CURRENT_DIFFICULTY == Constants.DIFFICULTY_NORMAL && !Variables.UNLOCKED_NORMAL){

				Toast toast = Toast.makeText(this, R.string.unlocked_continue, Toast.LENGTH_LONG);
				toast.show();
				Variables.UNLOCKED_NORMAL = true;
				Variables.MAX_CONTINUES++;
				this.saveVariables();

			}else if(Variables.CURRENT_DIFFICULTY == Constants.DIFFICULTY_HARD && !Variables.UNLOCKED_HARD){

				Toast toast = Toast.makeText(this, R.string.unlocked_continue, Toast.LENGTH_LONG);
				toast.show();
				Variables.UNLOCKED_HARD = true;
				Variables.MAX_CONTINUES++;
				this.saveVariables();

			}else if(Variables.CURRENT_DIFFICULTY == Constants.DIFFICULTY_INSANE && !Variables.UNLOCKED_INSANE){

				Toast toast = Toast.makeText(this, R.string.unlocked_continue, Toast.LENGTH_LONG);
				toast.show();
				Variables.UNLOCKED_INSANE = true;
				Variables.MAX_CONTINUES++;
				this.saveVariables();
			}

		}else if(Variables.GAME_MODE == Constants.MODE_BOSS_CHALLENGE){

			if(Variables.CURRENT_DIFFICULTY == Constants.DIFFICULTY_EASY && !Variables.UNLOCKED_BOSS_EASY){

				Toast toast = Toast.makeText(this, R.string.unlocked_bomb, Toast.LENGTH_LONG);
				toast.show();
				Variables.UNLOCKED_BOSS_EASY = true;
				Variables.MAX_BOMBS ++;
				this.saveVariables();

			}else if(Variables.CURRENT_DIFFICULTY == Constants.DIFFICULTY_NORMAL && !Variables.UNLOCKED_BOSS_NORMAL){

				Toast toast = Toast.makeText(this, R.string.unlocked_bomb, Toast.LENGTH_LONG);
				toast.show();
				Variables.UNLOCKED_BOSS_NORMAL = true;
				Variables.MAX_BOMBS ++;
				this.saveVariables();

			}else if(Variables.CURRENT_DIFFICULTY == Constants.DIFFICULTY_HARD && !Variables.UNLOCKED_BOSS_HARD){

				Toast toast = Toast.makeText(this, R.string.unlocked_bomb, Toast.LENGTH_LONG);
				toast.show();
				Variables.UNLOCKED_BOSS_HARD = true;
				Variables.MAX_BOMBS ++;
				this.saveVariables();

			}else if(Variables.CURRENT_DIFFICULTY == Constants.DIFFICULTY_INSANE && !Variables.UNLOCKED_BOSS_INSANE){

				Toast toast = Toast.makeText(this, R.string.unlocked_bomb, Toast.LENGTH_LONG);
				toast.show();
				Variables.UNLOCKED_BOSS_INSANE = true;
				Variables.MAX_BOMBS ++;
				this.saveVariables();

			}
		}
	}

	@Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

	private void setAudioTrack(){
        if(mPlayer != null){
			mPlayer.release();
		}
        // Levels 0 to 4 have their own tracks. Any other value, boss levels or -1 included, plays
        // the boss track.
        switch(Variables.CURRENT_LEVEL){
			case 0: mPlayer = MediaPlayer.create(this, R.raw.music_level1); break;
			case 1: mPlayer = MediaPlayer.create(this, R.raw.music_level2); break;
			case 2: mPlayer = MediaPlayer.create(this, R.raw.music_level3); break;
			case 3: mPlayer = MediaPlayer.create(this, R.raw.music_level4); break;
			case 4: mPlayer = MediaPlayer.create(this, R.raw.music_level5); break;
			default: mPlayer = MediaPlayer.create(this, R.raw.music_boss); break;
        }
        // The player is prepared and set to loop but not started; `startMusic` has to be called to
        // play it.
        mPlayer.setLooping(true);
	}

	public void setBossMusic(){
		// Swaps tracks only when a player exists and starts it only when background music is on.
		// The win and lose variants follow the same pattern.
		if(mPlayer != null){
			mPlayer.release();
			mPlayer = MediaPlayer.create(this, R.raw.music_boss);
			mPlayer.setLooping(true);
			if(Variables.BGM_ON)
				mPlayer.start();
		}
	}

	public void setWinMusic(){
		if(mPlayer != null){
			mPlayer.release();
			// The win and lose screens both reuse the level 2 track.
			mPlayer = MediaPlayer.create(this, R.raw.music_level2);
			mPlayer.setLooping(true);
			if(Variables.BGM_ON)
				mPlayer.start();
		}
	}

	public void setLoseMusic(){
		if(mPlayer != null){
			mPlayer.release();
			mPlayer = MediaPlayer.create(this, R.raw.music_level2);
			mPlayer.setLooping(true);
			if(Variables.BGM_ON)
				mPlayer.start();
		}
	}

	/**
	 * Public entry points that let code holding this activity raise the managed pause or continue
	 * dialog.
	 */
	public void pauseDialog(){
		showDialog(Constants.PAUSE);
	}

	public void continueDialog(){
		showDialog(Constants.CONTINUE);
	}

	/** Method used to handle normal quitting. */
	private void quit(){
		// Quit parameters are set before finishing so the `onPause` that follows sees them and
		// saves accordingly.
		this.setQuitParameters();
		this.startActivity(new Intent(this, Shooter.class));
		this.finish();
	}

	/** Set parameters that say which mode the game exited from. */
	public void setQuitParameters(){
		mPauseActivity = false;
    	// -99 tells `onPause` to set `CURRENT_LEVEL` to -1 before saving the arcade or challenge
    	// state; other modes just clear the resume level to -1.
    	if(Variables.GAME_MODE == Constants.MODE_ARCADE || Variables.GAME_MODE == Constants.MODE_BOSS_CHALLENGE){
    		Variables.RESUME_LEVEL = -99;
    	}else {
    		Variables.RESUME_LEVEL = -1;
    	}
	}

}
