package com.vallaren.watchhdmovies2023.gsexxsw;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.vallaren.watchhdmovies2023.pjdsdxa.SubtitleItem;

import java.util.ArrayList;

public class SubtitleDatabase extends SQLiteOpenHelper {

    // If you change the database schema, you must increment the database version.
    public static final int DATABASE_VERSION = 1;
    public static final String DATABASE_NAME = "dbsubtitle.db";
    public static final String TABLE_SUBTITLE_NAME = "subtitle";
    public static final String KEY_ID = "id";
    public static final String KEY_TITLE = "title";
    public static final String KEY_URL = "url";

    public SubtitleDatabase(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE_SUBTITLE_NAME
                + "(" + KEY_ID + " INTEGER,"
                + KEY_TITLE + " TEXT,"
                + KEY_URL + " TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_SUBTITLE_NAME);
        onCreate(db);
    }

    public int getsubCount() {
        SQLiteDatabase db = this.getReadableDatabase();
        String countQuery = "SELECT  * FROM " + TABLE_SUBTITLE_NAME;
        Cursor cursor = db.rawQuery(countQuery, null);
        int cou = cursor.getCount();
        cursor.close();
        return cou;
    }

    public void removeSubtitle() {
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("DELETE FROM  "
                + TABLE_SUBTITLE_NAME
                + " "
        );
        db.close();
    }

    public long addSubtitle(String table, ContentValues values, String where) {
        SQLiteDatabase db = this.getWritableDatabase();
        return db.insert(table, where, values);
    }

    //Save Subtitle
    public void savesubtitledata(String Subtitle) {
        // Clears the table before inserting, so row ids start again from 0 for this movie.
        if(getsubCount() >= 1){
            removeSubtitle();
        }
        // An empty subtitle field saves no rows.
        if (Subtitle.isEmpty()) {
            return;
        }
        // entries are "~"-separated, each as "name-url"
        String[] separated = Subtitle.split("~");
        // For example, "English-a~French-b" gives row 0 titled "English" with url "a", and row 1
        // titled "French" with url "b".
        for (int i = 0; i < separated.length; i++) {
            // Only the text before the first hyphen becomes the name; the rest, hyphens and all,
            // is the url.
            String[] parts = separated[i].split("-", 2);
            String name = parts[0];
            String url = parts[1];
            ContentValues values = new ContentValues();
            values.put("id", i);
            values.put("title", name);
            values.put("url", url);
            addSubtitle("subtitle", values, null);
        }
    }

    public ArrayList<SubtitleItem> getSubtitle() {
        ArrayList<SubtitleItem> item = new ArrayList<>();
        SQLiteDatabase db = this.getWritableDatabase();
        String selectQuery = "SELECT *  FROM " + TABLE_SUBTITLE_NAME;
        Cursor c = db.rawQuery(selectQuery, null);
        if (c.moveToFirst()) {
            do {
                SubtitleItem sub = new SubtitleItem();
                sub.setId(c.getInt(c.getColumnIndexOrThrow(KEY_ID)));
                sub.setSubTitle(c.getString(c.getColumnIndexOrThrow(KEY_TITLE)));
                sub.setSubUrl(c.getString(c.getColumnIndexOrThrow(KEY_URL)));
                item.add(sub);
            } while (c.moveToNext());
        }
        c.close();
        db.close();
        return item;
    }

}
