/*
 * Immutable holder for one search_records row; the DAO reads only the keyword into it, not the
 * time or count.
 */
package com.prilania.vtbwallpaperthree.entitys;

/**
 * A searched keyword.
 */
public class SearchRecordsEntity {
    private String vtbName;

    public SearchRecordsEntity(String vtbName) {
        this.vtbName = vtbName;
    }

    public String getVtbName() {
        return vtbName;
    }
}
