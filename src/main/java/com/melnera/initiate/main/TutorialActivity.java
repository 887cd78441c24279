/*
 * Tutorial screen with seven pages, each an image plus HTML-formatted text, stepped through with
 * previous and next buttons. onCreate builds every page up front and shows page 0. onClick moves
 * the page index and swaps the image, text and counter together. The continue button shows only on
 * a first run and leads into an arcade game through difficulty selection. The back button and the
 * Back key go to the title screen on a first run and to game mode selection otherwise. onDestroy
 * frees the bitmaps and detaches the view tree.
 */
package com.melnera.initiate.main;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

public class TutorialActivity extends Activity implements View.OnClickListener{

	/**
	 * Page indices into mPageText and mTutorialImage. Pages are shown in numeric order 0 to 6, so
	 * movement comes first and continuing last.
	 */
	private static final int HITBOX = 1;
	private static final int PHASE = 2;
	private static final int BOMB = 3;
	private static final int FIRE = 4;
	private static final int PAUSE = 5;
	private static final int CONTINUE = 6;
	private static final int MOVEMENT = 0;
	
	/**
	 * Index of the page on screen, kept between 0 and 6 by onClick.
	 */
	private int mCurrentImage = 0;
	/**
	 * Ten slots for seven pages; slots 7 to 9 stay null.
	 */
	Spanned[] mPageText = new Spanned[10];
	private Bitmap[] mTutorialImage = new Bitmap[10];
	
	private TextView mTutorialText;
	private ImageView mMainImage;
	private Button mNextImage;
	private Button mPreviousImage;
	private Button mContinueButton;
	private Button mBackButton;
	private TextView mImageNumberText;

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
        // Must be called before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.tutorial_layout);
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        
        // Text and images are built before the views are looked up, so page 0 can be shown
        // straight away.
        initText();
        initImages();

        mImageNumberText = (TextView) findViewById(R.id.tutorial_image_number);
        mImageNumberText.setTextSize(Constants.FONT_MENU_BOSS_SMALL);
        
        mTutorialText = (TextView) findViewById(R.id.tutorial_text);
        mTutorialText.setTextSize(Constants.FONT_TUTORIAL_TEXT);

        mTutorialText.setText(mPageText[MOVEMENT]);
        
        mPreviousImage = (Button) findViewById(R.id.tutorial_previous_image);
        mPreviousImage.setOnClickListener(this);
        // Hidden on page 0, since there is no earlier page.
        mPreviousImage.setVisibility(View.INVISIBLE);
        mNextImage = (Button) findViewById(R.id.tutorial_next_image);
        mNextImage.setOnClickListener(this);

        mBackButton = (Button) findViewById(R.id.tutorial_back_button);
        mBackButton.setOnClickListener(this);
        mBackButton.setTypeface(Constants.tf_locust);
        mBackButton.setTextSize(24.0f*Constants.FONT_MULTIPLIER);
        
        mMainImage = (ImageView) findViewById(R.id.tutorial_image);
        mMainImage.setImageBitmap(mTutorialImage[MOVEMENT]);
        
        mContinueButton = (Button) findViewById(R.id.tutorial_start_button);

        // Shown only on a first run; on later visits only back leaves the screen.
        if(!Variables.FIRST_TIME)
        	mContinueButton.setVisibility(View.INVISIBLE);
        
        mContinueButton.setOnClickListener(this);
        
	}

	@Override
	public void onClick(View v) {
		
		// Every button click plays the press sound before it is handled.
		SoundManager.playSound(Constants.SOUND_BUTTON_PRESS, 1, 1.0f);
		
		if(v == mPreviousImage)
		{
			mCurrentImage--;
			// Clamps at 0, so extra taps stay on the first page.
			if(mCurrentImage < 0) mCurrentImage = 0; 
			
			if(mCurrentImage == 0) mPreviousImage.setVisibility(View.INVISIBLE);
			mNextImage.setVisibility(View.VISIBLE);
	
	        mMainImage.setImageBitmap(mTutorialImage[mCurrentImage]);
	        // The counter is 1-based; for example, index 2 shows "3 / 7".
	        mImageNumberText.setText((mCurrentImage+1) + " / " + 7);
	        mTutorialText.setText(mPageText[mCurrentImage]);
		}
		
		else if(v == mNextImage)
		{

			// Moving forward always leaves a page behind, so previous becomes visible.
			mPreviousImage.setVisibility(View.VISIBLE);
			mCurrentImage++;
			// Clamps at 6, the last page.
			if(mCurrentImage > 6) mCurrentImage = 6;
			
			if(mCurrentImage == 6) mNextImage.setVisibility(View.INVISIBLE);
			// On a first run the continue button is enabled once the last page has been reached.
			if(mCurrentImage == 6 && Variables.FIRST_TIME) mContinueButton.setEnabled(true);
			
			mMainImage.setImageBitmap(mTutorialImage[mCurrentImage]);
	        mImageNumberText.setText((mCurrentImage+1) + " / " + 7);
			mTutorialText.setText(mPageText[mCurrentImage]);
		}
		
		else if(v == mContinueButton)
		{

			// Clearing FIRST_TIME hides continue on later visits. Status and mode are set for a
			// new arcade game before difficulty selection.
			Variables.FIRST_TIME = false;
			Variables.STATUS = Constants.STATUS_NEW;
			Variables.GAME_MODE = Constants.MODE_ARCADE;

	        Intent i = new Intent(this, SelectDifficultyActivity.class);
	        startActivity(i);
	        
	        // finish() takes the tutorial off the back stack, so Back does not return here.
	        finish();
	
		}
		else if(v == mBackButton)
		{
			// Routes the same way as the Back key in onKeyDown.
			if(Variables.FIRST_TIME)
			{
				Intent i = new Intent(this, Shooter.class);
				startActivity(i);
				finish();
			}
			else
			{
				Intent i = new Intent(this, GameModeActivity.class);
				startActivity(i);
				finish();
			}
		}
		
		
	}
	
	@Override
	public boolean onKeyDown(int key_code, KeyEvent event) {
		
		boolean return_value;
		// Back is consumed (returns true) after routing like the back button; any other key gets
		// the default handling.
		if (key_code == KeyEvent.KEYCODE_BACK) {
			SoundManager.playSound(Constants.SOUND_BUTTON_PRESS, 1, 1.0f);
			if(Variables.FIRST_TIME)
			{
				Intent i = new Intent(this, Shooter.class);
				startActivity(i);
				finish();
			}
			else
			{
				Intent i = new Intent(this, GameModeActivity.class);
				startActivity(i);
				finish();
			}

			return_value = true;

		} else
			return_value = super.onKeyDown(key_code, event);

		return return_value;
	}
	
	/**
	 * Decodes one bitmap per page into the slot named by its index constant, so the order of the
	 * calls does not matter.
	 */
	private void initImages()
	{
		Resources res = getResources();

		mTutorialImage[MOVEMENT] = BitmapFactory.decodeResource(res, R.drawable.tutorial_movement);
		mTutorialImage[BOMB] = BitmapFactory.decodeResource(res, R.drawable.tutorial_bomb);
		mTutorialImage[PHASE] = BitmapFactory.decodeResource(res, R.drawable.tutorial_phase);
		mTutorialImage[FIRE] = BitmapFactory.decodeResource(res, R.drawable.tutorial_fire);
		mTutorialImage[CONTINUE] = BitmapFactory.decodeResource(res, R.drawable.tutorial_continue);
		mTutorialImage[PAUSE] = BitmapFactory.decodeResource(res, R.drawable.tutorial_pause);
		mTutorialImage[HITBOX] = BitmapFactory.decodeResource(res, R.drawable.tutorial_hitbox);
		
	}
	
	private void initText()
	{
		// Each page is a bold title, then in small text the body, a blank line, and a bold label
		// followed by a tip. The bomb and hitbox pages use their own label strings instead of the
		// tip string.
		mPageText[MOVEMENT] = Html.fromHtml(
				"<b>" + this.getString(R.string.movement) + "</b><br /><small>" +
				this.getString(R.string.movement_text) + "<br /><br /><b>" +
				this.getString(R.string.tip) + " </b>" + this.getString(R.string.movement_text3) + "</small>");
		
		mPageText[PHASE] = Html.fromHtml(
				"<b>" + this.getString(R.string.attack_types) + "</b><br /><small>" +
				this.getString(R.string.attack_types_text) + "<br /><br /><b>" +
				this.getString(R.string.tip) + " </b>" + this.getString(R.string.attack_types_text3) + "</small>");

		mPageText[BOMB] = Html.fromHtml(
				"<b>" + this.getString(R.string.bombs) + "</b><br /><small>" +
				this.getString(R.string.bombs_text) + "<br /><br /><b>" +
				this.getString(R.string.autobomb) + " </b>" + this.getString(R.string.bombs_text3) + "</small>");
		
		mPageText[FIRE] = Html.fromHtml(
				"<b>" + this.getString(R.string.firing) + "</b><br /><small>" +
				this.getString(R.string.firing_text) + "<br /><br /><b>" +
				this.getString(R.string.tip) + " </b>" + this.getString(R.string.firing_text2) + "</small>");
		
		mPageText[PAUSE] = Html.fromHtml(
				"<b>" + this.getString(R.string.pausing_the_game) + "</b><br /><small>" +
				this.getString(R.string.pausing_the_game_text) + "<br /><br /><b>" +
				this.getString(R.string.tip) + " </b>" + this.getString(R.string.pausing_the_game_text2) + "</small>");
		
		mPageText[CONTINUE] = Html.fromHtml(
				"<b>" + this.getString(R.string.continuing) + "</b><br /><small>" +
				this.getString(R.string.continuing_text) + "</b><br /><br /><b>" +
				this.getString(R.string.tip) + " </b>" + this.getString(R.string.continuing_text2) + "</small>");
		
		mPageText[HITBOX] = Html.fromHtml(
				"<b>" + this.getString(R.string.hitbox) + "</b><br /><small>" +
				this.getString(R.string.hitbox_text) + "<br /><br /><b>" +
				this.getString(R.string.Grazing) + " </b>" + this.getString(R.string.hitbox_text2) + "</small>");
		
	}
	
    /**
     * Bitmaps are recycled and references dropped before the views are detached. super.onDestroy
     * runs last.
     */
    @Override
    public void onDestroy()
    {
    	for(int i=0;i<mTutorialImage.length;i++)
    	{
	    	if(mTutorialImage[i] != null)
	    	{
	    		mTutorialImage[i].recycle();
	    	}
    	}
    	
    	mPageText = null;
    	
    	mImageNumberText = null;
    	mTutorialText = null;
    	mMainImage = null;
    	mNextImage = null;
    	mPreviousImage = null;
    	mContinueButton = null;
    	mBackButton = null;
    	
		unbindDrawables(findViewById(R.id.tutorial_root));
		// This is only a request; the runtime may ignore it.
		System.gc();

		super.onDestroy();
    }
    
    /**
     * Walks the tree depth first, clearing each background drawable's callback so it no longer
     * points at its view. Each group's children are visited before they are removed. A null view
     * is skipped.
     */
    private void unbindDrawables(View view) {

        if (view != null)
        {
	        if (view.getBackground() != null) {
	            view.getBackground().setCallback(null);
	        }
	        if (view instanceof ViewGroup) {
	            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
	                unbindDrawables(((ViewGroup) view).getChildAt(i));
	            }
	            ((ViewGroup) view).removeAllViews();
	        }
        }

    }

}
