/*
 * Queries and updates the wallpaper table on the shared database, where catalog rows and favourite
 * copies sit side by side and are told apart by isCollection. Every list goes through query, which
 * maps all nine columns by position and so depends on DbHelper's column order. Browse and download
 * history are timestamps that mark puts on catalog rows, and their lists keep only times above 0.
 * Adding a favourite also creates its album through CollectionDao, on the same database.
 */
package com.prilania.vtbwallpaperthree.greendao.daoUtils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.prilania.vtbwallpaperthree.entitys.WallpaperEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Catalog rows have isCollection 0; a favourite is a copy with isCollection 1 and its album's name.
 * Browse records and downloads mark the catalog row with the time.
 */
public class WallpaperDao {
    private static final String TABLE = "wallpaper";
    /**
     * Selection for the catalog rows of one vtbType; its first argument must always be that
     * vtbType.
     */
    private static final String CATALOG = "vtbType=? AND isCollection=0";
    private SQLiteDatabase db;
    /**
     * Used only to create the album when a favourite is added.
     */
    private CollectionDao collectionDao;

    public WallpaperDao(Context context) {
        db = DbHelper.getDatabase(context);
        collectionDao = new CollectionDao(context);
    }

    public List<WallpaperEntity> getWallpaperAll(String vtbType) {
        return query(CATALOG, null, vtbType);
    }

    public List<WallpaperEntity> getWallpaperInClass(String vtbType, String classes, boolean isCollection) {
        // The flag is bound as the string "1" or "0", because selection arguments are strings; the
        // column's integer affinity lets them compare.
        return query("vtbType=? AND classes=? AND isCollection=?", null, vtbType, classes, isCollection ? "1" : "0");
    }

    public List<WallpaperEntity> getWallpaperInCollection(String vtbType, String name, String classes, String url, boolean isCollection) {
        // With isCollection true, a non-empty result means some album already holds a copy of this
        // wallpaper.
        return query("vtbType=? AND name=? AND classes=? AND url=? AND isCollection=?", null,
                vtbType, name, classes, url, isCollection ? "1" : "0");
    }

    public List<WallpaperEntity> getWallpaperInCollectionName(String collectionName) {
        // Newest favourites come first, because AUTOINCREMENT makes _id grow with each insert.
        return query("isCollection=1 AND collectionName=?", "_id DESC", collectionName);
    }

    public List<WallpaperEntity> getWallpaperInBrowseRecords(String vtbType) {
        // recordsTime stays 0 until mark sets it, so the >0 test keeps only browsed rows, latest
        // first.
        return query(CATALOG + " AND recordsTime>0", "recordsTime DESC", vtbType);
    }

    public List<WallpaperEntity> getWallpaperInDownLoad(String vtbType) {
        return query(CATALOG + " AND downloadTime>0", "downloadTime DESC", vtbType);
    }

    public List<WallpaperEntity> searchWallpaper(String vtbType, String keyword) {
        // The keyword is bound as an argument, so quotes in it cannot change the SQL, but % and _
        // in it still act as LIKE wildcards. SQLite's LIKE ignores case only for ASCII letters.
        String like = "%" + keyword + "%";
        return query(CATALOG + " AND (name LIKE ? OR classes LIKE ?)", null, vtbType, like, like);
    }

    public long getWallpaperInBrowseRecordsCount(String vtbType) {
        // Same selection as getWallpaperInBrowseRecords, counted in SQL without loading any rows.
        return DatabaseUtils.queryNumEntries(db, TABLE, CATALOG + " AND recordsTime>0", new String[]{vtbType});
    }

    public long getWallpaperInDownLoadCount(String vtbType) {
        return DatabaseUtils.queryNumEntries(db, TABLE, CATALOG + " AND downloadTime>0", new String[]{vtbType});
    }

    public void setWallpaperInBrowseRecords(WallpaperEntity entity) {
        mark("recordsTime", entity);
    }

    public void setWallpaperInDownLoad(WallpaperEntity entity) {
        mark("downloadTime", entity);
    }

    /**
     * true: adds a copy to the album collectionName, made with cover collectionUrl if none has
     * that name; false: takes the wallpaper out of every album.
     */
    public void setWallpaperInCollection(WallpaperEntity entity, boolean isCollection, String collectionName, String collectionUrl) {
        if (isCollection) {
            ContentValues values = new ContentValues();
            values.put("vtbType", entity.getVtbType());
            values.put("name", entity.getName());
            values.put("classes", entity.getClasses());
            values.put("url", entity.getUrl());
            values.put("isCollection", 1);
            values.put("collectionName", collectionName);
            // The copy leaves both times at 0, so favourites never appear in browse or download
            // history.
            db.insert(TABLE, null, values);
            // Runs after the insert; if the album name already exists, its cover and time are
            // kept.
            collectionDao.addCollection(collectionName, collectionUrl);
        } else {
            // Copies are matched by vtbType and url. The catalog row stays, and so do the album
            // rows, even when they are left empty.
            db.delete(TABLE, "vtbType=? AND url=? AND isCollection=1", new String[]{entity.getVtbType(), entity.getUrl()});
        }
    }

    private void mark(String column, WallpaperEntity entity) {
        ContentValues values = new ContentValues();
        values.put(column, System.currentTimeMillis());
        // Matches by url within the catalog only, so favourite copies keep their 0. A repeat call
        // overwrites the time, which moves the row to the top of its history, and a favourite copy
        // passed in still finds its catalog row by vtbType and url.
        db.update(TABLE, values, CATALOG + " AND url=?", new String[]{entity.getVtbType(), entity.getUrl()});
    }

    private List<WallpaperEntity> query(String selection, String orderBy, String... args) {
        List<WallpaperEntity> list = new ArrayList<>();
        // Passing null for the columns selects all of them in table order, which the indexes below
        // rely on.
        Cursor cursor = db.query(TABLE, null, selection, args, null, null, orderBy);
        while (cursor.moveToNext()) {
            list.add(new WallpaperEntity(cursor.getLong(0), cursor.getString(1), cursor.getString(2),
                    cursor.getString(3), cursor.getString(4), cursor.getInt(5) == 1, cursor.getString(6),
                    cursor.getLong(7), cursor.getLong(8)));
        }
        cursor.close();
        return list;
    }
}
