/*
 * Stores per-boss and per-level statistics in a local SQLite database. The nested helper creates
 * both tables, seeds them with zeroed rows, and recreates them on a version change; the adapter
 * must be opened before any fetch or update and released through close. Each update reads the
 * current row, merges the new result in Java, and writes it back with one UPDATE statement.
 */
package com.melnera.initiate.main;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class DatabaseAdapter {
	public static final String KEY_BOSSID = "bossid";
	public static final String KEY_HIGHSCORE = "highscore";
	public static final String KEY_ATTEMPTS = "attempts";
	public static final String KEY_DEFEATED = "defeated";
	
	public static final String KEY_LEVELID = "levelid";
	public static final String KEY_LEVEL_REACHED = "levelreached";
	public static final String KEY_HIGHEST_PHASE = "highestphase";

	private static final String TAG = "DatabaseAdapter";
	
	private DatabaseHelper mDatabaseHelper; 
	private SQLiteDatabase mDb;
	
	/**
	 * Changing this runs onUpgrade on existing databases, which drops all stored statistics.
	 */
	private static final int DATABASE_VERSION = 3;
	private static final String DATABASE_NAME = "data";
	private static final String TABLE_BOSS_STATS = "bossstats";
	private static final String TABLE_LEVEL_STATS = "levelstats";


	final Context mContext;
	
	static class DatabaseHelper extends SQLiteOpenHelper {
		DatabaseHelper(Context context) {
			super(context, DATABASE_NAME, null, DATABASE_VERSION);
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
			db.execSQL("CREATE TABLE " + TABLE_BOSS_STATS + " (" +
					KEY_BOSSID + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
					KEY_HIGHSCORE + " integer, " +
					KEY_ATTEMPTS + " integer, " +
					KEY_DEFEATED + " integer);");	
			db.execSQL("CREATE TABLE " + TABLE_LEVEL_STATS + " (" +
					KEY_LEVELID + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
					KEY_LEVEL_REACHED + " boolean, " +
					KEY_HIGHSCORE + " integer, " +
					KEY_HIGHEST_PHASE + " integer)");
			
			// On a fresh table AUTOINCREMENT gives these rows ids 1 to 60, and the level rows
			// below ids 1 to 28; callers address rows by those ids.
			for (int i = 0; i < 60; i++) {
				ContentValues initialValues = new ContentValues();
				initialValues.put(KEY_HIGHSCORE, 0);
				initialValues.put(KEY_ATTEMPTS, 0);
				initialValues.put(KEY_DEFEATED, 0);
				
				db.insert(TABLE_BOSS_STATS, null, initialValues);
			}
			
			for (int i = 0; i < 28; i++) {
				ContentValues initialValues = new ContentValues();
				initialValues.put(KEY_HIGHSCORE, 0);
				initialValues.put(KEY_LEVEL_REACHED, 0);
				initialValues.put(KEY_HIGHEST_PHASE, 0);
				
				db.insert(TABLE_LEVEL_STATS, null, initialValues);
			}
			
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			Log.w(TAG, "Upgrading database from version " + oldVersion + " to "
					+ newVersion + ", which will destroy all old data");
			// Also drops a notes table if one exists before recreating the current tables.
			db.execSQL("DROP TABLE IF EXISTS notes");
			db.execSQL("DROP TABLE IF EXISTS " + TABLE_BOSS_STATS);
			db.execSQL("DROP TABLE IF EXISTS " + TABLE_LEVEL_STATS);
			onCreate(db);
		}
	}    

	public DatabaseAdapter(Context mContext) {
		this.mContext = mContext;
	}

	public DatabaseAdapter open() throws SQLException {
		mDatabaseHelper = new DatabaseHelper(mContext);
		// getWritableDatabase creates or upgrades the database file on first use, so open can take
		// time and can throw if the file cannot be opened.
		mDb = mDatabaseHelper.getWritableDatabase();
		return this;
	}

	public void close() {
		mDatabaseHelper.close();
	}
		
	public Cursor fetchBossNote(long rowId) throws SQLException {
		// Distinct query by primary key; the cursor is moved to its first row so callers can read
		// columns at once, and it is empty if no row has that id.
		Cursor cursor = mDb.query(true, TABLE_BOSS_STATS, new String[] {KEY_BOSSID,
                KEY_HIGHSCORE, KEY_ATTEMPTS,
                KEY_DEFEATED}, KEY_BOSSID + "=" + rowId, null, null, null, null, null);
	        if (cursor != null) {
	            cursor.moveToFirst();
	        }
	        return cursor;
	}
	
	public Cursor fetchLevelNote(long rowId) throws SQLException {
		Cursor cursor = mDb.query(true, TABLE_LEVEL_STATS, new String[] {KEY_LEVELID,
                KEY_LEVEL_REACHED, KEY_HIGHSCORE,
                KEY_HIGHEST_PHASE}, KEY_LEVELID + "=" + rowId, null, null, null, null, null);
	        if (cursor != null) {
	            cursor.moveToFirst();
	        }
	        return cursor;
	}
		
	public void updateIfHigher(long rowId, long score, boolean defeated) {
		// rowId must match an existing boss row: the cursor is only checked for null, and reading
		// columns from an empty cursor throws.
		Cursor cursor = fetchBossNote(rowId);
		if (cursor != null) {
			int tempAttempts = cursor.getInt(cursor.getColumnIndexOrThrow(KEY_ATTEMPTS));
			int tempDefeated = cursor.getInt(cursor.getColumnIndexOrThrow(KEY_DEFEATED));
			long tempHighscore = cursor.getLong(cursor.getColumnIndexOrThrow(KEY_HIGHSCORE));
			
			// Example: stored attempts 3, defeated 1 and high score 500, with a call of score 400
			// and defeated true, writes 4, 2 and 500.
			tempAttempts++;
			if (defeated == true)
				tempDefeated++;
			if (score > tempHighscore)
				tempHighscore = score;
			
			mDb.execSQL("UPDATE " + TABLE_BOSS_STATS + " " + 
					"SET " + KEY_ATTEMPTS + "=" + tempAttempts + ", " + 
					KEY_DEFEATED + "=" + tempDefeated + ", " + 
					KEY_HIGHSCORE + "=" + tempHighscore + " " + 
					"WHERE " + KEY_BOSSID + "=" + rowId + ";");
			
			cursor.close();
		}
	} 
	
	/**
	 * Chosen over the boss overload by the int third argument; marks the level reached and keeps
	 * the higher of the stored and new score and phase.
	 */
	public void updateIfHigher(long rowId, long score, int phase) {
		Cursor cursor = fetchLevelNote(rowId);
		if (cursor != null) {
			long tempHighScore = cursor.getLong(cursor.getColumnIndexOrThrow(KEY_HIGHSCORE));
			int tempHighestPhase = cursor.getInt(cursor.getColumnIndexOrThrow(KEY_HIGHEST_PHASE));
			
			if (score > tempHighScore)
				tempHighScore = score;
			if (phase > tempHighestPhase)
				tempHighestPhase = phase;

			mDb.execSQL("UPDATE " + TABLE_LEVEL_STATS + " " + 
					"SET " + KEY_HIGHSCORE + "=" + tempHighScore + ", " + 
					KEY_LEVEL_REACHED + "=1," +
					KEY_HIGHEST_PHASE + "=" + tempHighestPhase + " " + 
					"WHERE " + KEY_LEVELID + "=" + rowId);
			
			cursor.close();
		}
	}
	
	public void createBossEntry() {
		// Appends a zeroed boss row, which takes an id above the highest ever used in the table.
		ContentValues initialValues = new ContentValues();
		initialValues.put(KEY_HIGHSCORE, 0);
		initialValues.put(KEY_ATTEMPTS,0);
		initialValues.put(KEY_DEFEATED, 0);
		
		mDb.insert(TABLE_BOSS_STATS, null, initialValues);
	}
}
