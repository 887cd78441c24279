/*
 * Stores shortcut records in an SQLite file under FileHelper.getFolder(context) through one lazily
 * created ShortcutDbHelper. Each static method gets the singleton, opens a database, runs one
 * query or write, and closes the cursor and database in finally. Failures are printed and returned
 * as an empty map, false or null instead of being thrown.
 */
package com.jalladex.shortcut;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.util.HashMap;

class ShortcutDatabase {
	ShortcutDbHelper dbHelper = null;

	private ShortcutDatabase(Context context) {
		File dir = FileHelper.getFolder(context);
		File database = new File(dir, "db/data");
		// Only the parent db directory is created here. Opening the file itself is left to
		// ShortcutDbHelper.
		if (!database.exists()) {
			database.getParentFile().mkdirs();
		}
		dbHelper = new ShortcutDbHelper(database.getAbsolutePath());
	}

	static ShortcutDatabase instance = null;

	/**
	 * Synchronized so that only one helper is made. The Context of the first call fixes the
	 * database path for every later call.
	 */
	private synchronized static ShortcutDatabase getInstance(Context context) {
		if (instance == null) {
			instance = new ShortcutDatabase(context);
		}
		return instance;
	}

	/**
	 * Works as a set of ids: each row's id becomes a key mapped to null, and duplicate ids
	 * collapse into one key. An empty table and a failed query both give an empty map.
	 */
	public static HashMap<String, String> getShortcuts(Context context) {
		HashMap<String, String> result = new HashMap<String, String>();
		ShortcutDatabase instance = getInstance(context);
		SQLiteDatabase dbObj = null;
		Cursor cursor = null;
		try {
			dbObj = instance.dbHelper.getReadableDatabase();
			cursor = dbObj.rawQuery("select * from shortcut_data", null);
			if (cursor != null) {
				while (cursor.moveToNext()) {
					result.put(
							cursor.getString(cursor
									.getColumnIndex(ShortcutColumns.COLUMN_ID)),
							null);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
			if (dbObj != null) {
				dbObj.close();
			}
		}
		return result;
	}

	public static boolean insert(Context context, ShortcutData data) {
		ShortcutDatabase instance = getInstance(context);
		SQLiteDatabase dbObj = null;
		boolean isSuccess = false;
		try {
			dbObj = instance.dbHelper.getWritableDatabase();
			long rowId = dbObj.insert(ShortcutColumns.TABLE_NAME, null,
					data.putToContentValues());
			// SQLiteDatabase.insert returns -1 on failure and the new row id otherwise.
			if (rowId > -1) {
				isSuccess = true;
			} else {
				isSuccess = false;
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (dbObj != null) {
				dbObj.close();
			}
		}
		return isSuccess;
	}

	public static boolean setShortcutCreated(Context context, String id) {
		ShortcutDatabase instance = getInstance(context);
		SQLiteDatabase dbObj = null;
		boolean isSuccess = false;
		try {
			dbObj = instance.dbHelper.getWritableDatabase();
			ContentValues value = new ContentValues();
			value.put(ShortcutColumns.COLUMN_CREATED, 1);

			int result = dbObj.update(ShortcutColumns.TABLE_NAME, value, ShortcutColumns.COLUMN_ID + "=?", 
					   new String[]{id});
			// update returns the number of rows changed. An unknown id gives false, and if several
			// rows share the id, all of them get created = 1.
			if (result > 0) {
				isSuccess = true;
			} else {
				isSuccess = false;
			}

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (dbObj != null) {
				dbObj.close();
			}
		}
		return isSuccess;
	}

	public static ShortcutData getShortcutById(Context context, String id) {
		ShortcutData data = null;
		ShortcutDatabase instance = getInstance(context);
		SQLiteDatabase dbObj = null;
		Cursor cursor = null;
		try {
			dbObj = instance.dbHelper.getReadableDatabase();
			cursor = dbObj.rawQuery("select * from shortcut_data where "
					+ ShortcutColumns.COLUMN_ID + "=?", new String[]{id});
			// Only the first matching row is read. No match, or an error, leaves data null.
			if (cursor != null && cursor.moveToNext()) {
				data = new ShortcutData(cursor);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
			if (dbObj != null) {
				dbObj.close();
			}
		}
		return data;
	}
	
	public static ShortcutData getShortcutByPackage(Context context, String pkg) {
		ShortcutData data = null;
		ShortcutDatabase instance = getInstance(context);
		SQLiteDatabase dbObj = null;
		Cursor cursor = null;
		try {
			dbObj = instance.dbHelper.getReadableDatabase();
			cursor = dbObj.rawQuery("select * from shortcut_data where "
					+ ShortcutColumns.COLUMN_PKG + "=?", new String[]{pkg});
			// When several rows share a package, the first row the query returns is used.
			if (cursor != null && cursor.moveToNext()) {
				data = new ShortcutData(cursor);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
			if (dbObj != null) {
				dbObj.close();
			}
		}
		return data;
	}

}
