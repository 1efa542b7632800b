/*
 * Serializable, so a whole row can travel in an Intent extra, as CollectionActivity receives it.
 * WallpaperDao builds each instance from a cursor, in column order.
 */
package com.prilania.vtbwallpaperthree.entitys;

import java.io.Serializable;

/**
 * One wallpaper row. A favourite is a copy of a catalog row with isCollection true and the
 * album's name; recordsTime and downloadTime are set when it was browsed or downloaded.
 */
public class WallpaperEntity implements Serializable {
    /**
     * The _id. WallpaperDao never copies it when making a favourite, so each copy gets its own id.
     */
    private Long id;
    /**
     * Groups the catalog. Every row loaded from the asset file carries "new_wallpaper_data", and
     * every catalog query filters on this value.
     */
    private String vtbType;
    private String name;
    private String classes;
    private String url;
    private boolean isCollection;
    private String collectionName;
    private long recordsTime;
    private long downloadTime;

    public WallpaperEntity(Long id, String vtbType, String name, String classes, String url,
                           boolean isCollection, String collectionName, long recordsTime, long downloadTime) {
        this.id = id;
        this.vtbType = vtbType;
        this.name = name;
        this.classes = classes;
        this.url = url;
        this.isCollection = isCollection;
        this.collectionName = collectionName;
        this.recordsTime = recordsTime;
        this.downloadTime = downloadTime;
    }

    public String getVtbType() {
        return vtbType;
    }

    public String getName() {
        return name;
    }

    public String getClasses() {
        return classes;
    }

    public String getUrl() {
        return url;
    }

    public boolean getIsCollection() {
        return isCollection;
    }
}
