/*
 * Opens the app's SQLite database and creates its three tables on first open, then seeds the
 * wallpaper table from a bundled CSV. getDatabase keeps one helper tied to the application context
 * and returns its writable database, which every DAO shares. The schema version is 1 and onUpgrade
 * does nothing, so an existing database keeps its tables as they are.
 */
package com.prilania.vtbwallpaperthree.greendao.daoUtils;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * The app's database. On creation the catalog of assets/wallpaper.csv (name,classes,url a line)
 * is loaded with vtbType "new_wallpaper_data".
 */
public class DbHelper extends SQLiteOpenHelper {
    private static DbHelper instance;
    private Context context;

    private DbHelper(Context context) {
        super(context, "vtb_wallpaper.db", null, 1);
        this.context = context;
    }

    /**
     * One open database for the whole application.
     */
    public static synchronized SQLiteDatabase getDatabase(Context context) {
        // The helper is rebuilt only when the application context differs. getWritableDatabase
        // hands back the already open database on later calls, and the method is synchronized so
        // two threads cannot both create a helper.
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new DbHelper(context.getApplicationContext());
        }
        return instance.getWritableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // This column order fixes the cursor indexes WallpaperDao reads, from _id at 0 to
        // downloadTime at 8. Flags and times default to 0, so a fresh catalog row is not a
        // favourite, not browsed and not downloaded.
        db.execSQL("CREATE TABLE wallpaper (_id INTEGER PRIMARY KEY AUTOINCREMENT, vtbType TEXT, name TEXT,"
                + " classes TEXT, url TEXT, isCollection INTEGER DEFAULT 0, collectionName TEXT,"
                + " recordsTime INTEGER DEFAULT 0, downloadTime INTEGER DEFAULT 0)");
        db.execSQL("CREATE TABLE collection (name TEXT PRIMARY KEY, url TEXT, vtbTime INTEGER)");
        // vtbName is the key, so SearchRecordsDao's INSERT OR IGNORE keeps one row per keyword.
        db.execSQL("CREATE TABLE search_records (vtbName TEXT PRIMARY KEY, vtbTime INTEGER, vtbCount INTEGER)");
        // onCreate runs inside the creation transaction. A failure here therefore rolls back the
        // tables too, and creation is tried again on the next open.
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open("wallpaper.csv"), "UTF-8"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // The line is split on plain commas, so a field that contains a comma gives more
                // than three parts and the line is skipped. Trailing empty fields are dropped by
                // split, so "a,b," gives two parts and is skipped too, while "a,b,c" is kept.
                String[] item = line.split(",");
                if (item.length == 3) {
                    ContentValues values = new ContentValues();
                    values.put("vtbType", "new_wallpaper_data");
                    values.put("name", item[0]);
                    values.put("classes", item[1]);
                    values.put("url", item[2]);
                    db.insert("wallpaper", null, values);
                }
            }
        } catch (IOException e) {
            // Wrapped in an unchecked exception because onCreate cannot throw IOException;
            // throwing it aborts creation.
            throw new IllegalStateException("wallpaper.csv", e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
