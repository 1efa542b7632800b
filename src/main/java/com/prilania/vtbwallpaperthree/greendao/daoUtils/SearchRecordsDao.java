/*
 * Keeps the search history in search_records on the shared database. Recording a keyword upserts
 * its row, and the two lists differ only in sort order and limit.
 */
package com.prilania.vtbwallpaperthree.greendao.daoUtils;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.prilania.vtbwallpaperthree.entitys.SearchRecordsEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Searched keywords, each once, with the time of its last search and how often it was searched.
 */
public class SearchRecordsDao {
    private SQLiteDatabase db;

    public SearchRecordsDao(Context context) {
        db = DbHelper.getDatabase(context);
    }

    public void addSearchRecords(String vtbName) {
        long now = System.currentTimeMillis();
        // The insert creates the row with count 0 only when the keyword is new. The update then
        // runs every time, so a first search ends at count 1 and each repeat adds one and
        // refreshes the time: three searches of a word leave one row with vtbCount 3.
        db.execSQL("INSERT OR IGNORE INTO search_records (vtbName, vtbTime, vtbCount) VALUES (?, ?, 0)", new Object[]{vtbName, now});
        db.execSQL("UPDATE search_records SET vtbTime=?, vtbCount=vtbCount+1 WHERE vtbName=?", new Object[]{now, vtbName});
    }

    /**
     * The history, newest first.
     */
    public List<SearchRecordsEntity> getSearchRecordsAll() {
        return query("vtbTime DESC", null);
    }

    /**
     * The ten keywords searched most often.
     */
    public List<SearchRecordsEntity> getSearchRecordsHot() {
        // Ties in count go to the keyword searched more recently; the limit is given as the string
        // SQLiteDatabase.query expects.
        return query("vtbCount DESC, vtbTime DESC", "10");
    }

    private List<SearchRecordsEntity> query(String orderBy, String limit) {
        List<SearchRecordsEntity> list = new ArrayList<>();
        // Only vtbName is selected, so index 0 is the keyword.
        Cursor cursor = db.query("search_records", new String[]{"vtbName"}, null, null, null, null, orderBy, limit);
        while (cursor.moveToNext()) {
            list.add(new SearchRecordsEntity(cursor.getString(0)));
        }
        cursor.close();
        return list;
    }
}
