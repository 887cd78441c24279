package com.jalladex.shortcut;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;

/**
 * One row of shortcut_data, read from the cursor's current row and written back as the same
 * columns.
 */
class ShortcutData {
	/**
	 * Filled once from the cursor, so the cursor may be closed right after construction.
	 */
	private final ContentValues values = new ContentValues();

	ShortcutData(Cursor cursor) {
		DatabaseUtils.cursorRowToContentValues(cursor, values);
	}

	ContentValues putToContentValues() {
		// A copy, so callers can change or add values without touching this row.
		return new ContentValues(values);
	}
}
