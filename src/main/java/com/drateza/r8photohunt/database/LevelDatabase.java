/*
 * Keeps one SQLite table of level records in levels.db, keyed by levelIndex so a level has at most
 * one row. The helper creates the table on first use, and open() must run before queryLevel, which
 * reads through the database that open() stores.
 */
package com.drateza.r8photohunt.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The completed levels' records: one row a level, by 0-based level index.
 */
public class LevelDatabase extends SQLiteOpenHelper {
	public static final String TABLE = "levels";
	private SQLiteDatabase database;

	public LevelDatabase(Context context) {
		super(context, "levels.db", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE " + TABLE
				+ " (levelIndex INTEGER PRIMARY KEY, updateDate TEXT, duration INTEGER, errors INTEGER)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	public void open() {
		database = getWritableDatabase();
	}

	/**
	 * The level's row, on its first row; empty when the level has none.
	 */
	public Cursor queryLevel(int index) {
		Cursor cursor = database.query(TABLE, null, "levelIndex = ?",
				new String[] { String.valueOf(index) }, null, null, null);
		// The cursor comes back positioned on its only row; when nothing matches it stays before
		// the start, and reading a column from it then fails.
		cursor.moveToFirst();
		return cursor;
	}
}
