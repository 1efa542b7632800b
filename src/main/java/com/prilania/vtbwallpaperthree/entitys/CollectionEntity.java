/*
 * Immutable holder that CollectionDao builds from one collection row; its name is that table's
 * primary key.
 */
package com.prilania.vtbwallpaperthree.entitys;

/**
 * An album of favourites: its name, its cover url and when it was made (milliseconds).
 */
public class CollectionEntity {
    private String name;
    private String url;
    /**
     * The sort key: CollectionDao lists albums newest first by this time.
     */
    private long vtbTime;

    public CollectionEntity(String name, String url, long vtbTime) {
        this.name = name;
        this.url = url;
        this.vtbTime = vtbTime;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public long getVtbTime() {
        return vtbTime;
    }
}
