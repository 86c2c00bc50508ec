/*
 * Stores the user's favourite movies in a local SQLite table with one row per saved movie and all
 * values as text except the integer id. Callers insert rows through addFavourite with
 * ContentValues keyed by the KEY_ constants, test membership with getFavouriteById, delete with
 * removeFavouriteById and read the whole list back as ChannelItem objects through getFavourite.
 * The lookup, delete and list methods each open the helper's database and close it before
 * returning.
 */
package com.vallaren.watchhdmovies2023.gsexxsw;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.vallaren.watchhdmovies2023.pjdsdxa.ChannelItem;

import java.util.ArrayList;

public class FavouriteDatabase extends SQLiteOpenHelper {

    // If you change the database schema, you must increment the database version.
    public static final int DATABASE_VERSION = 1;
    public static final String DATABASE_NAME = "movfree.db";
    public static final String TABLE_FAVOURITE_NAME = "favourite";
    /**
     * The id column has no key or unique constraint, so adding the same id twice keeps both rows;
     * the lookup then still reports true and the delete removes both.
     */
    public static final String KEY_ID = "id";
    public static final String KEY_TITLE = "title";
    public static final String KEY_RATE = "rate";
    public static final String KEY_YEAR = "year";
    public static final String KEY_QUALITY = "quality";
    public static final String KEY_URL = "url";
    public static final String KEY_IMAGE = "image";
    public static final String KEY_SUBTITLE = "subtitle";
    public static final String KEY_GENRE = "genre";
    public static final String KEY_DIRECTOR = "director";
    public static final String KEY_DESCRIPTION = "description";
    public static final String KEY_DOWNLOAD = "download";
    public static final String KEY_ACTOR = "actor";

    public FavouriteDatabase(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE_FAVOURITE_NAME
                + "(" + KEY_ID + " INTEGER,"
                + KEY_TITLE + " TEXT,"
                + KEY_RATE + " TEXT,"
                + KEY_YEAR + " TEXT,"
                + KEY_QUALITY + " TEXT,"
                + KEY_URL + " TEXT,"
                + KEY_IMAGE + " TEXT,"
                + KEY_SUBTITLE + " TEXT,"
                + KEY_GENRE + " TEXT,"
                + KEY_DIRECTOR + " TEXT,"
                + KEY_DESCRIPTION + " TEXT,"
                + KEY_DOWNLOAD + " TEXT,"
                + KEY_ACTOR + " TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any version change drops the table, so every stored favourite is lost.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_FAVOURITE_NAME);
        onCreate(db);
    }

    public boolean getFavouriteById(String id) {
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor c = db.rawQuery("SELECT "
                + FavouriteDatabase.KEY_ID
                + " FROM "
                + FavouriteDatabase.TABLE_FAVOURITE_NAME
                + " WHERE "
                + FavouriteDatabase.KEY_ID
                + "=? ", new String[]{id});
        // True when at least one row has this id; the cursor is closed before the result is
        // returned.
        boolean exist = (c.moveToFirst());
        c.close();
        db.close();
        return exist;
    }

    public void removeFavouriteById(String id) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("DELETE FROM  "
                + FavouriteDatabase.TABLE_FAVOURITE_NAME
                + "  WHERE "
                + FavouriteDatabase.KEY_ID
                + " = ?", new Object[]{id}
        );
        db.close();
    }

    /**
     * The third argument is passed as SQLite's null-column hack, and the result is the new row id,
     * or -1 if the insert failed. The table argument is not fixed, so any table in this database
     * can be written.
     */
    public long addFavourite(String table, ContentValues values, String where) {
        SQLiteDatabase db = this.getWritableDatabase();
        return db.insert(table, where, values);
    }

    // get all favourites
    public ArrayList<ChannelItem> getFavourite() {
        ArrayList<ChannelItem> item = new ArrayList<>();
        SQLiteDatabase db = this.getWritableDatabase();

        // No ORDER BY, so rows come back in whatever order SQLite scans them.
        String selectQuery = "SELECT *  FROM " + TABLE_FAVOURITE_NAME;

        Cursor c = db.rawQuery(selectQuery, null);

        if (c.moveToFirst()) {
            do {
                ChannelItem wt = new ChannelItem();
                wt.setId(c.getInt(c.getColumnIndexOrThrow(KEY_ID)));
                wt.setChannelName(c.getString(c.getColumnIndexOrThrow(KEY_TITLE)));
                wt.setChannelQuality(c.getString(c.getColumnIndexOrThrow(KEY_QUALITY)));
                wt.setImage(c.getString(c.getColumnIndexOrThrow(KEY_IMAGE)));
                wt.setChannelRate(c.getString(c.getColumnIndexOrThrow(KEY_RATE)));
                wt.setChannelYear(c.getString(c.getColumnIndexOrThrow(KEY_YEAR)));
                wt.setChannelUrl(c.getString(c.getColumnIndexOrThrow(KEY_URL)));
                wt.setChannelSubtitle(c.getString(c.getColumnIndexOrThrow(KEY_SUBTITLE)));
                wt.setCategoryName(c.getString(c.getColumnIndexOrThrow(KEY_GENRE)));
                // The director column is read into the trailer field, not a director field.
                wt.setChannelTrailer(c.getString(c.getColumnIndexOrThrow(KEY_DIRECTOR)));
                wt.setDescription(c.getString(c.getColumnIndexOrThrow(KEY_DESCRIPTION)));
                wt.setDownload(c.getString(c.getColumnIndexOrThrow(KEY_DOWNLOAD)));
                wt.setActors(c.getString(c.getColumnIndexOrThrow(KEY_ACTOR)));
                item.add(wt);
            } while (c.moveToNext());
        }
        c.close();
        db.close();
        // An empty table gives an empty list, never null.
        return item;
    }
}
