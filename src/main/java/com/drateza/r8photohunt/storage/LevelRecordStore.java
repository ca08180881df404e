/*
 * Writes a finished level's record through a short-lived LevelDatabase helper that is opened and
 * closed within each call.
 */
package com.drateza.r8photohunt.storage;

import android.content.ContentValues;
import android.content.Context;

import com.drateza.r8photohunt.database.LevelDatabase;

public class LevelRecordStore {

	/**
	 * Stores or replaces the level's row (0-based index) in the level database.
	 */
	public static void saveRecord(Context context, int index, String date,
			int bestTime, int errors) {
		LevelDatabase database = new LevelDatabase(context);
		ContentValues values = new ContentValues();
		values.put("levelIndex", index);
		values.put("updateDate", date);
		values.put("duration", bestTime);
		values.put("errors", errors);
		// Because levelIndex is the primary key, replace either inserts the row or overwrites the
		// level's earlier one; bestTime goes into the duration column.
		database.getWritableDatabase().replace(LevelDatabase.TABLE, null, values);
		database.close();
	}
}
