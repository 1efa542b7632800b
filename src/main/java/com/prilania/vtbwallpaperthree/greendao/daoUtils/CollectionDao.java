/*
 * Reads and writes the collection table, one row per album keyed by name, on the shared database
 * from DbHelper. Listing reads columns by position, so it depends on the table's column order.
 * Deleting an album also removes its favourite copies from the wallpaper table.
 */
package com.prilania.vtbwallpaperthree.greendao.daoUtils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.prilania.vtbwallpaperthree.entitys.CollectionEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The albums of favourites.
 */
public class CollectionDao {
    private SQLiteDatabase db;

    public CollectionDao(Context context) {
        db = DbHelper.getDatabase(context);
    }

    public long getCollectionAllCount() {
        return DatabaseUtils.queryNumEntries(db, "collection");
    }

    public List<CollectionEntity> getCollectionAll() {
        List<CollectionEntity> list = new ArrayList<>();
        Cursor cursor = db.query("collection", null, null, null, null, null, "vtbTime DESC");
        while (cursor.moveToNext()) {
            // Indexes 0 to 2 work because the query selects all columns and the table was created
            // as name, url, vtbTime.
            list.add(new CollectionEntity(cursor.getString(0), cursor.getString(1), cursor.getLong(2)));
        }
        cursor.close();
        return list;
    }

    /**
     * Makes the album unless one has that name.
     */
    public void addCollection(String name, String url) {
        ContentValues values = new ContentValues();
        values.put("name", name);
        values.put("url", url);
        values.put("vtbTime", System.currentTimeMillis());
        // A second add of an existing name keeps the first cover and time. insertWithOnConflict
        // returns -1 in that case instead of throwing.
        db.insertWithOnConflict("collection", null, values, SQLiteDatabase.CONFLICT_IGNORE);
    }

    /**
     * Deletes the album and the favourites in it.
     */
    public void deleteCollection(String name) {
        db.delete("collection", "name=?", new String[]{name});
        // Catalog rows are untouched, since only copies with isCollection 1 match.
        db.delete("wallpaper", "isCollection=1 AND collectionName=?", new String[]{name});
    }
}
