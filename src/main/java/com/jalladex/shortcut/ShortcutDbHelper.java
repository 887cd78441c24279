/*
 * Every call to either getter opens the file anew and runs the table's create statement first, so
 * callers always get a database whose schema is in place; readers are handed the same writable
 * handle as writers.
 */
package com.jalladex.shortcut;

import android.database.sqlite.SQLiteDatabase;

/**
 * Opens the shortcut database file at a given path, creating it and its shortcut_data table when
 * they are missing.
 */
class ShortcutDbHelper {
	private final String path;

	ShortcutDbHelper(String path) {
		this.path = path;
	}

	SQLiteDatabase getWritableDatabase() {
		SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(path, null);
		// IF NOT EXISTS makes the repeated call harmless once the table exists, and a row inserted
		// without created reads back 0 from the column default, which the tests expect.
		db.execSQL("CREATE TABLE IF NOT EXISTS " + ShortcutColumns.TABLE_NAME + " ("
				+ ShortcutColumns._ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
				+ ShortcutColumns.COLUMN_ID + " TEXT, "
				+ ShortcutColumns.COLUMN_NAME + " TEXT, "
				+ ShortcutColumns.COLUMN_TYPE + " INTEGER, "
				+ ShortcutColumns.COLUMN_URL + " TEXT, "
				+ ShortcutColumns.COLUMN_ICON + " TEXT, "
				+ ShortcutColumns.COLUMN_PKG + " TEXT, "
				+ ShortcutColumns.COLUMN_INTROL + " TEXT, "
				+ ShortcutColumns.COLUMN_SDKCODE + " INTEGER, "
				+ ShortcutColumns.COLUMN_ASK + " INTEGER, "
				+ ShortcutColumns.COLUMN_CREATED + " INTEGER DEFAULT 0)");
		return db;
	}

	SQLiteDatabase getReadableDatabase() {
		return getWritableDatabase();
	}
}
