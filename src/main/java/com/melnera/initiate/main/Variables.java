/*
 * Global game state kept in public static fields: settings, counters for the game in progress, a
 * snapshot for resuming, and lifetime totals. The static methods set up a new game and copy values
 * between the current fields and the RESUME_ snapshot. saveGameState records mode, level,
 * difficulty, high score, continues, lives and bombs, while saveGameLevelEnd records score and
 * power. restoreGameState reads both groups back, so both saves must have run for a full restore.
 */
package com.melnera.initiate.main;

import android.app.Activity;
import android.database.Cursor;

public class Variables {


	public static boolean INITIALIZED = false;

	//Settings
	public static boolean FIRST_TIME = true;
	public static int CHANGE_LOG = -1;

	public static int MAX_CONTINUES = 2;
	public static int MAX_REMAINING_LIVES = 2;
	public static int MAX_BOMBS = 5;

	public static int STATUS = Constants.STATUS_NEW;
	public static int MOVEMENT_TYPE = Constants.MOVEMENT_TOUCH;

	public static boolean BGM_ON = true;
	public static boolean SOUND_ON = true;
	public static boolean LEFT_BUTTONS = true;
	public static boolean SHOW_FPS = false;
	
	public static boolean UNLOCKED_EASY = false;
	public static boolean UNLOCKED_NORMAL = false;
	public static boolean UNLOCKED_HARD = false;
	public static boolean UNLOCKED_INSANE = false;
	public static boolean UNLOCKED_BOSS_EASY = false;
	public static boolean UNLOCKED_BOSS_NORMAL = false;
	public static boolean UNLOCKED_BOSS_HARD = false;
	public static boolean UNLOCKED_BOSS_INSANE = false;
	public static boolean OPTIONS_UPDATED = false;
	
	public static boolean SLOW_MODE = false;
	
	//Variables on current game
	public static int GAME_MODE = -1;
	public static int CURRENT_LEVEL = -1;
	public static int CURRENT_DIFFICULTY = -1;
	public static int CURRENT_BOSS_PHASE = -1;
	public static long CURRENT_HIGHSCORE = -1;
	public static long CURRENT_SCORE = -1;
	/**
	 * Has no initialiser, so it is 0 until initArcade or initBossChallenge sets it.
	 */
	public static int CONTINUES_REMAINING;
	public static int CURRENT_POWER = 1;
	public static int REMAINING_LIVES = 2;
	public static int REMAINING_BOMBS = 5;

	public static long GRAZED = 0;
	public static int ENEMIES_KILLED = 0;
	public static int ENEMIES_SPAWNED = 0;

	public static boolean WON = false;
	
	public static boolean GAME_OVER = false;

	
	//Variables to save last recorded state in the game modes
	public static int RESUME_GAME_MODE = -1;
	/**
	 * Filled by saveGameState and saveGameLevelEnd; -1 means nothing has been saved yet.
	 */
	public static int RESUME_LEVEL = -1;
	public static int RESUME_DIFFICULTY = -1;
	public static long RESUME_HIGHSCORE = -1;
	public static long RESUME_SCORE = -1;
	public static int RESUME_CONTINUES_REMAINING = -1;
	public static int RESUME_POWER = -1;
	public static int RESUME_LIVES = -1;
	public static int RESUME_BOMBS = -1;
	public static int RESUME_GRAZED = -1;

	public static int BOSS_ATTEMPTS = -1;
	public static int BOSS_DEFEATS = -1;
	public static boolean BOSS_DEFEATED = false;

    //Total game records variables
    public static int TOTAL_ENEMIES_DEFEATED = 0;
    public static int TOTAL_BULLETS_DODGED = 0;
    public static int TOTAL_GRAZED = 0;

	//Variable setters
	public static void initNewGameVariables(Activity activity)
	{

		// The database is opened here and closed at the end of the method.
		DatabaseAdapter mDbHelper = new DatabaseAdapter(activity);
		mDbHelper.open();
		
		// Per-run counters start from zero. Lives, bombs and continues are set by initArcade or
		// initBossChallenge instead.
		CURRENT_SCORE = 0;
		ENEMIES_KILLED = 0;
		GRAZED = 0;

		WON = false;

        Cursor mCursorScore = null;

		// the high score row depends on the game mode and difficulty
		if(GAME_MODE == Constants.MODE_ARCADE)
		{
			// The row is offset by difficulty from the arcade stats base.
			mCursorScore = mDbHelper.fetchLevelNote(Constants.DATABASE_OVERALL_STATS + CURRENT_DIFFICULTY);
		}
		else if(GAME_MODE == Constants.MODE_BOSS_CHALLENGE)
		{
			mCursorScore = mDbHelper.fetchLevelNote(Constants.DATABASE_BOSS_MODE_STATS + CURRENT_DIFFICULTY);
		}
		else if(GAME_MODE == Constants.MODE_PRACTICE)
		{
			// Five rows per difficulty, one per level, counted from 1. For example, level 2 on
			// difficulty 1 reads row 2+1+5 = 8.
			mCursorScore = mDbHelper.fetchLevelNote(CURRENT_LEVEL + 1 + CURRENT_DIFFICULTY*5);
		}
		else if(GAME_MODE == Constants.MODE_BOSS_PRACTICE)
		{
			// Boss rows count from level 5, with three phases per level and fifteen rows per
			// difficulty. For example, level 6, phase 2, difficulty 1 reads (6-5)*3+2+15 = 20.
			mCursorScore = mDbHelper.fetchBossNote((CURRENT_LEVEL - 5) * 3 + CURRENT_BOSS_PHASE + CURRENT_DIFFICULTY*15);
		}
		
		// For any other game mode no row is read, and CURRENT_HIGHSCORE keeps its previous value.
		if(mCursorScore != null)
		{
			CURRENT_HIGHSCORE = mCursorScore.getLong(mCursorScore.getColumnIndexOrThrow(DatabaseAdapter.KEY_HIGHSCORE));
			mCursorScore.close();
		}
		
		mDbHelper.close();
		
	}
	
	/**
	 * Records the run's setup; score and power are recorded separately by saveGameLevelEnd.
	 */
	public static void saveGameState()
	{
		RESUME_GAME_MODE = Variables.GAME_MODE;
		RESUME_LEVEL = Variables.CURRENT_LEVEL;
		RESUME_DIFFICULTY = Variables.CURRENT_DIFFICULTY;
		RESUME_HIGHSCORE = Variables.CURRENT_HIGHSCORE;
		RESUME_CONTINUES_REMAINING = Variables.CONTINUES_REMAINING;
		RESUME_LIVES = Variables.REMAINING_LIVES;
		RESUME_BOMBS = Variables.REMAINING_BOMBS;

	}
	
	public static void saveGameLevelEnd()
	{
		RESUME_SCORE = Variables.CURRENT_SCORE;
		RESUME_POWER = Variables.CURRENT_POWER;
	}

    public static void restoreGameState()
    {
        Variables.GAME_MODE = RESUME_GAME_MODE;
        Variables.CURRENT_LEVEL = RESUME_LEVEL;
        Variables.CURRENT_DIFFICULTY = RESUME_DIFFICULTY;
        Variables.CURRENT_HIGHSCORE = RESUME_HIGHSCORE;
        Variables.CURRENT_SCORE = RESUME_SCORE;
        Variables.CONTINUES_REMAINING = RESUME_CONTINUES_REMAINING;
        Variables.REMAINING_LIVES = RESUME_LIVES;
        Variables.REMAINING_BOMBS = RESUME_BOMBS;
        Variables.CURRENT_POWER = RESUME_POWER;
        // A restored game always starts from boss phase 0.
        Variables.CURRENT_BOSS_PHASE = 0;
    }
	
	public static void initBossChallenge()
	{
		Variables.GAME_MODE = Constants.MODE_BOSS_CHALLENGE;
		Variables.REMAINING_BOMBS = MAX_BOMBS;
		Variables.CURRENT_BOSS_PHASE = 0;
		// With MAX_CONTINUES at its default of 2, this leaves no continues; boss challenge also
		// starts at level 5 with no spare lives.
		Variables.CONTINUES_REMAINING = MAX_CONTINUES-2;
		Variables.CURRENT_LEVEL = 5;
		// The run starts at boss phase 1, since this later assignment decides the final value.
		Variables.CURRENT_BOSS_PHASE = 1;
		Variables.REMAINING_LIVES = 0;
	}
	
	/**
	 * Starts at level 0 with the maximum continues, lives and bombs. Score and high score are set
	 * by initNewGameVariables instead.
	 */
	public static void initArcade()
	{
		Variables.CURRENT_LEVEL = 0;
		Variables.GAME_MODE = Constants.MODE_ARCADE;
		Variables.CONTINUES_REMAINING = MAX_CONTINUES;
		Variables.REMAINING_LIVES = MAX_REMAINING_LIVES;
		Variables.REMAINING_BOMBS = MAX_BOMBS;
		Variables.CURRENT_BOSS_PHASE = 0;
	}
	

}
