package com.raltevo.ng.st.database;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.IOException;

/** The bookmark database: one row per bookmarked phrase and its translation. */
public class BookmarkDatabase extends SQLiteOpenHelper {

	public static final String DB_NAME = "bookmarks.db";
	public static final String TABLE_BOOKMARKS = "bookmarks";
	private static final int DB_VERSION = 1;

	private SQLiteDatabase database;

	public BookmarkDatabase(Context context) {
		super(context, DB_NAME, null, DB_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_BOOKMARKS
				+ " (_id INTEGER PRIMARY KEY AUTOINCREMENT, source TEXT NOT NULL, result TEXT NOT NULL)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		onCreate(db);
	}

	/** Makes sure that the database file and its bookmarks table exist. */
	public void createDataBase() throws IOException {
		try {
			getWritableDatabase();
		} catch (SQLException e) {
			throw new IOException("Unable to create " + DB_NAME, e);
		}
	}

	public void openDataBase() throws SQLException {
		database = getWritableDatabase();
	}

	public void insertBookmark(String source, String result) {
		database.execSQL("INSERT INTO " + TABLE_BOOKMARKS + " (source, result) VALUES (?, ?)",
				new Object[] { source, result });
	}
}
