/*
 * Main menu and entry screen. onCreate sends the player to the loading screen when
 * Variables.INITIALIZED is false, shows the change-log dialog once while Variables.CHANGE_LOG is
 * below 1, hides the resume button when no saved game exists and attaches a banner ad. onClick
 * handles the menu buttons and the buttons inside the three dialogs. Most menu choices set
 * Variables.STATUS and GAME_MODE, start the next activity and finish this one. Dialogs are built
 * on demand through showDialog and onCreateDialog, and their buttons are wired back to the same
 * onClick.
 */
package com.melnera.initiate.main;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

public class Shooter extends Activity implements View.OnClickListener,
	DialogInterface.OnDismissListener, DialogInterface.OnCancelListener {
	/**
	 * Receives the menu background in onCreate; onDestroy only drops the reference.
	 */
	private View image;
	private Button mButtonResume, mButtonStart, mButtonPractice, mButtonBossMode;
	private Button mButtonCancelDialog, mButtonOptions, mButtonNewGame, mButtonAbout;
	private Button mYesButton, mNoButton, mButtonDismiss;
	/**
	 * Each dialog and its buttons stay null until that dialog is first built. Before then, the
	 * matching onClick comparisons cannot match any clicked view.
	 */
	private Dialog mDialog, mChangeDialog, mQuitDialog;
	private Bitmap warningBitmap;
	private ImageView warningView;
	private AdView adView;
	/**
	 * The ids passed to showDialog and mapped to a builder in onCreateDialog. Activity keeps the
	 * dialog made for each id, so each builder normally runs once per activity instance.
	 */
	private int WARNING_DIALOG = 1;
	private int CHANGE_DIALOG = 2;
	private int QUIT_DIALOG = 3;
	
	
	
	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		// Without loaded shared state, the loading screen is started and this activity is
		// finished.
		if(!Variables.INITIALIZED){
			Intent i = new Intent(this, LoadingActivity.class);
        	startActivity(i);
        	finish();
		}
		
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.intro_layout);
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
               
        // Recent changes
        if(Variables.CHANGE_LOG < 1){
        	showDialog(CHANGE_DIALOG);
        	Variables.CHANGE_LOG = 1;
        }
        
        image = findViewById(R.id.intro_image_here);
        image.setBackgroundResource(R.drawable.menu_background);
                
        float mult = Constants.FONT_MULTIPLIER;
        // 24 times the shared multiplier; for example, a multiplier of 1.25 gives 30 on every menu
        // button.
        float fontSize = 24 * mult;
        
        mButtonResume = (Button)findViewById(R.id.resume_button);
        mButtonResume.setOnClickListener(this);
        mButtonResume.setTypeface(Constants.tf_locust);
        mButtonResume.setTextSize(fontSize); 
        // A negative RESUME_LEVEL means no saved game, so the resume button is hidden but keeps
        // its space.
        if(Variables.RESUME_LEVEL < 0)
        	mButtonResume.setVisibility(View.INVISIBLE);
        
        mButtonStart = (Button)findViewById(R.id.start_button);
        mButtonStart.setOnClickListener(this);
        mButtonStart.setTypeface(Constants.tf_locust);
        mButtonStart.setTextSize(fontSize);
        
        mButtonPractice = (Button)findViewById(R.id.practice_button);
        mButtonPractice.setOnClickListener(this);
        mButtonPractice.setTypeface(Constants.tf_locust);
        mButtonPractice.setTextSize(fontSize);
        
        mButtonBossMode = (Button)findViewById(R.id.boss_button);
        mButtonBossMode.setOnClickListener(this);
        mButtonBossMode.setTypeface(Constants.tf_locust);
        mButtonBossMode.setTextSize(fontSize);
        
        mButtonOptions = (Button)findViewById(R.id.options_button);
        mButtonOptions.setOnClickListener(this);
        mButtonOptions.setTypeface(Constants.tf_locust);
        mButtonOptions.setTextSize(fontSize); 
        
        mButtonAbout = (Button)findViewById(R.id.intro_about_button);
        mButtonAbout.setOnClickListener(this);
        mButtonAbout.setTypeface(Constants.tf_locust);
        mButtonAbout.setTextSize(fontSize);
        
        // Apply ads
        LinearLayout adviewLayout = (LinearLayout)findViewById(R.id.intro_adview_layout);
	    adView = new AdView(this, AdSize.BANNER, "YOUR_AD_UNIT_ID");
		AdRequest adRequest = new AdRequest();
		adRequest.addTestDevice("TEST_DEVICE_ID_1, TEST_DEVICE_ID_2");
		adView.loadAd(adRequest);
		adviewLayout.addView(adView);
        
	}

	public void onClick(View v){
		SoundManager.playSound(Constants.SOUND_BUTTON_PRESS, 1, 1.0f);
		
		if(v == mButtonStart){
			// Exactly -1 means no saved game: a new arcade run starts at once, and first-time
			// players get the tutorial instead of difficulty selection. Any other value opens the
			// warning dialog, including negatives other than -1, which also hide the resume
			// button.
			if(Variables.RESUME_LEVEL == -1){
				Variables.STATUS = Constants.STATUS_NEW;
				Variables.GAME_MODE = Constants.MODE_ARCADE;
				
				Intent i;
				if(Variables.FIRST_TIME)
					i = new Intent(this, TutorialActivity.class);
				else
					i = new Intent(this, SelectDifficultyActivity.class);
				startActivity(i);
				finish();
			} else{
				showDialog(WARNING_DIALOG);
			}
		}
		else if(v == mButtonResume){
			// The status is set and the saved state restored before ShooterActivity starts, so it
			// starts from the restored values.
			Variables.STATUS = Constants.STATUS_RESUMING;
			Intent i = new Intent(this, ShooterActivity.class);
			Variables.restoreGameState();
			startActivity(i);
			finish();
		}
		
		else if(v == mButtonPractice){
			// Practice and boss practice both go through difficulty selection, which reads
			// GAME_MODE to choose the screen after it.
			Variables.STATUS = Constants.STATUS_NEW;
			Variables.GAME_MODE = Constants.MODE_PRACTICE;
			Intent i = new Intent(this, SelectDifficultyActivity.class);
        	startActivity(i);
        	finish();
		}
		
		else if(v == mButtonBossMode){
			Variables.STATUS = Constants.STATUS_NEW;
			Variables.GAME_MODE = Constants.MODE_BOSS_PRACTICE;
			Intent i = new Intent(this, SelectDifficultyActivity.class);
        	startActivity(i);
        	finish();			
		}
		
		else if(v == mButtonOptions){
			Intent i;
        	i = new Intent(this, OptionsActivity.class);
        	// The boolean extra "intro" is set to true in a Bundle that is copied into the
        	// intent's extras.
        	Bundle bundle = new Bundle();
        	bundle.putBoolean("intro", true);
        	i.putExtras(bundle);
        	startActivity(i);
        	finish();
		}
		
		else if(v == mButtonCancelDialog){
			// cancel notifies the cancel listener and then the dismiss listener; both are no-ops
			// in this class.
			mDialog.cancel();
		}
		
		else if(v == mButtonNewGame){
			// The warning's New Game choice starts an arcade run and always goes to difficulty
			// selection, without the first-time tutorial check.
			Intent i = new Intent(this, SelectDifficultyActivity.class);
			Variables.STATUS = Constants.STATUS_NEW;
			Variables.GAME_MODE = Constants.MODE_ARCADE;
			startActivity(i);
			// The dialog is dismissed before finish so that its window is not left attached to a
			// finishing activity.
			mDialog.dismiss();
			finish();
		}
		
		else if(v == mButtonAbout){
			// The about button opens WinActivity.
			Intent i = new Intent(this, WinActivity.class);
			startActivity(i);
			finish();
		}
		
		// All for change dialog
		else if(v == mButtonDismiss){
			mChangeDialog.dismiss();
		}
		
		// All for quit dialog
		else if(v == mYesButton){
			// Ends the whole process at once, without the usual lifecycle callbacks such as
			// onDestroy.
			System.exit(1);
		}
		else if(v == mNoButton){
			mQuitDialog.dismiss();
		}	
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event){
		boolean handled;
		if (keyCode == KeyEvent.KEYCODE_BACK){
	        	SoundManager.playSound(Constants.SOUND_BUTTON_PRESS, 1, 1.0f);
	        	showDialog(QUIT_DIALOG);
	            handled = true;
		} else if(keyCode == KeyEvent.KEYCODE_MENU){
			handled = true;
		} else
			handled = super.onKeyDown(keyCode, event);
		return handled;
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data){
		// Result code 1 from a child screen closes the menu too.
		if(resultCode == 1)
			finish();
	}
	
	@Override
	protected Dialog onCreateDialog(int id){
		super.onCreateDialog(id);
		// Ids other than the three dialog ids get null.
		if(id == WARNING_DIALOG)
			return warningDialog();
		else if(id == CHANGE_DIALOG)
			return changeDialog();
		else if(id == QUIT_DIALOG)
			return quitDialog();
		return null;
	}
	
	/**
	 * Builds the one-button change-log dialog from the shared blank_dialog layout and stores it in
	 * mChangeDialog for the dismiss button.
	 */
	public Dialog changeDialog(){
		// Recent changes
		mChangeDialog = new Dialog(this);
		mChangeDialog.setOnCancelListener(this);
		mChangeDialog.setOnDismissListener(this);
		mChangeDialog.setContentView(R.layout.blank_dialog);
		getWindow().setLayout(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		
		mButtonDismiss= (Button)mChangeDialog.findViewById(R.id.blank_dialog_left_button);
		mButtonDismiss.setOnClickListener(this);
		mButtonDismiss.setTextSize(Constants.FONT_DIALOG_BUTTON);
		mButtonDismiss.setTypeface(Constants.tf_locust);
		mButtonDismiss.setText(R.string.dismiss);
		
		Button mButtonUnused;
		mButtonUnused = (Button)mChangeDialog.findViewById(R.id.blank_dialog_right_button);
		// The shared layout has two buttons; the change log needs only one, so the right one is
		// hidden.
		mButtonUnused.setVisibility(View.INVISIBLE);
		
		TextView mText = (TextView)mChangeDialog.findViewById(R.id.blank_dialog_text2);
		// The change-log text uses 80% of the dialog text size; for example, 20 becomes 16.
		mText.setTextSize(Constants.FONT_DIALOG_TEXT * 0.8f);
		mText.setText(R.string.recent_changes);
		
		return mChangeDialog;
	}
	
	/**
	 * Builds the new-game warning dialog with a warning image and a two-button choice. The left
	 * button starts a new game and the right button cancels.
	 */
	public Dialog warningDialog(){
		mDialog = new Dialog(this);
		mDialog.setOnCancelListener(this);
		mDialog.setOnDismissListener(this);
		mDialog.setContentView(R.layout.blank_dialog);
		getWindow().setLayout(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		
		TextView mText = (TextView)mDialog.findViewById(R.id.blank_dialog_text2);
		mText.setTextSize(Constants.FONT_DIALOG_TEXT);
		mText.setText(R.string.new_game_warning_text);
		
		// Decoded each time this builder runs and kept in a field so that onDestroy can recycle
		// it.
		warningBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.warning);
    	warningView = (ImageView)mDialog.findViewById(R.id.blank_dialog_image);
    	warningView.setImageBitmap(warningBitmap);
		
		mButtonNewGame = (Button)mDialog.findViewById(R.id.blank_dialog_left_button);
		mButtonNewGame.setOnClickListener(this);
		mButtonNewGame.setTypeface(Constants.tf_locust);
		mButtonNewGame.setTextSize(Constants.FONT_DIALOG_BUTTON);
		
		mButtonCancelDialog = (Button)mDialog.findViewById(R.id.blank_dialog_right_button);
		mButtonCancelDialog.setOnClickListener(this);
		mButtonCancelDialog.setTypeface(Constants.tf_locust);
		mButtonCancelDialog.setTextSize(Constants.FONT_DIALOG_BUTTON);
		
		return mDialog;
	}
	
	/**
	 * Builds the quit confirmation dialog. The left button exits the process and the right button
	 * dismisses the dialog.
	 */
	public Dialog quitDialog(){
		mQuitDialog = new Dialog(this);
		mQuitDialog.setOnCancelListener(this);
		mQuitDialog.setOnDismissListener(this);
		mQuitDialog.setContentView(R.layout.blank_dialog);
		getWindow().setLayout(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		
		TextView mText = (TextView)mQuitDialog.findViewById(R.id.blank_dialog_text2);
		mText.setTextSize(Constants.FONT_DIALOG_TEXT);
		mText.setText(R.string.are_u_sure_want_to_quit);
		
		mYesButton = (Button)mQuitDialog.findViewById(R.id.blank_dialog_left_button);
		mYesButton.setOnClickListener(this);
		mYesButton.setTypeface(Constants.tf_locust);
		mYesButton.setTextSize(Constants.FONT_DIALOG_BUTTON);
		
		mNoButton = (Button)mQuitDialog.findViewById(R.id.blank_dialog_right_button);
		mNoButton.setOnClickListener(this);
		mNoButton.setTypeface(Constants.tf_locust);
		mNoButton.setTextSize(Constants.FONT_DIALOG_BUTTON);
		
		return mQuitDialog;
	}

	
	/**
	 * Required by DialogInterface.OnDismissListener and registered on all three dialogs; it does
	 * nothing.
	 */
	public void onDismiss(DialogInterface dialog){
		
	}
	
	public void onCancel(DialogInterface dialog){
		
	} 
	
	@Override
	public void onPause(){
		super.onPause();
	}
	
	@Override
	public void onResume(){
		super.onResume();
	}
	
	@Override
	public void onDestroy(){
		image = null;
				
		// The bitmap exists only if the warning dialog was built, hence the null check before
		// recycling.
		if(warningBitmap != null){
			warningBitmap.recycle();
			warningBitmap = null;
		}
		
		if(adView != null)
			adView.destroy();
		warningView = null;
		
		mButtonResume = null;
		mButtonStart = null;
		mButtonPractice = null;
		mButtonBossMode = null;
		mButtonCancelDialog = null;
		mButtonOptions = null;
		mButtonNewGame = null;
		mButtonAbout = null;
		
		mDialog = null;
		mChangeDialog = null;
		mQuitDialog = null;
		mYesButton = null;
		mNoButton = null;

		// Runs after the fields are cleared; the walk starts from the layout root, not from those
		// fields.
		unbindDrawables(findViewById(R.id.intro_layout_root));
		
		System.gc();
		super.onDestroy();
	}
	
	/**
	 * Unlike the child views, the root passed in must be non-null, because getBackground is called
	 * on it before any type check. Children are visited first, then removed from their group.
	 */
	private void unbindDrawables(View view){
		if(view.getBackground() != null)
			view.getBackground().setCallback(null);
		if(view instanceof ViewGroup){
			for(int i = 0; i < ((ViewGroup)view).getChildCount(); i++)
				unbindDrawables(((ViewGroup)view).getChildAt(i));
			((ViewGroup)view).removeAllViews();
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
	
	private void loadAd(){
			
	}
	
	/**
	 * Searches only the direct children and removes and destroys the first WebView found. Nested
	 * WebViews and any later ones are left alone.
	 */
	private void destroyWebView(ViewGroup viewGroup){
		for (int i = 0; i < viewGroup.getChildCount(); i++) {
		     if (viewGroup.getChildAt(i) instanceof WebView) {
		         WebView webView = (WebView) viewGroup.getChildAt(i);
		         viewGroup.removeView(webView);
		         webView.destroy();
		         break;
		     }
		}
	}
}
