/*
 * Holds the table and column names that ShortcutDatabase uses. Rows are looked up by "id" and
 * "pkg", and setShortcutCreated sets "created" to 1.
 */
package com.jalladex.shortcut;

import android.provider.BaseColumns;

class ShortcutColumns implements BaseColumns {
	public static final String TABLE_NAME = "shortcut_data";
	public static final String COLUMN_ID = "id";
	public static final String COLUMN_NAME = "name";
	public static final String COLUMN_TYPE = "type";
	public static final String COLUMN_URL = "url";
	public static final String COLUMN_ICON = "icon";
	public static final String COLUMN_PKG = "pkg";
	public static final String COLUMN_INTROL = "introl";
	public static final String COLUMN_SDKCODE = "sdkcode";
	public static final String COLUMN_ASK = "ask";
	public static final String COLUMN_CREATED = "created";
}
