/*
 * Keeps one splash config JSON in a one-column SQLite table and replaces the stored value on each
 * save inside a single transaction.
 */
package com.vallelia.news.splashlibrary.util;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** SQLite cache of the splash config: table JSON_CACHE holds the newest JSON in column JSON. */
public class SplashCacheHelper extends SQLiteOpenHelper {

    private SplashCacheHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    public static SplashCacheHelper create(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        return new SplashCacheHelper(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // SQLiteOpenHelper calls this only when the database file does not exist yet, from the
        // first getWritableDatabase call, such as the one in save.
        db.execSQL("CREATE TABLE JSON_CACHE (JSON TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** Stores json in place of the one stored before. */
    public void save(String json) {
        SQLiteDatabase db = getWritableDatabase();
        // The delete and insert form one transaction: if either throws before
        // setTransactionSuccessful, endTransaction rolls the delete back and the earlier row
        // stays.
        db.beginTransaction();
        try {
            // Clearing every row first stops rows from earlier saves from piling up next to the
            // new one.
            db.delete("JSON_CACHE", null, null);
            ContentValues values = new ContentValues();
            values.put("JSON", json);
            db.insert("JSON_CACHE", null, values);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }
}
