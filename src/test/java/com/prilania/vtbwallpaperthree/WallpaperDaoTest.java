/*
 * Robolectric tests of the DAO layer on the test application's database. Favourites are stored as
 * copies per album, and catalog queries keep their sizes. Browsing an album copy marks the catalog
 * row. Search matches names or classes, and search keywords are kept once and ranked. wallpaper()
 * from TestUtil supplies catalog rows by index.
 */
package com.prilania.vtbwallpaperthree;

import com.prilania.vtbwallpaperthree.entitys.WallpaperEntity;
import com.prilania.vtbwallpaperthree.greendao.daoUtils.CollectionDao;
import com.prilania.vtbwallpaperthree.greendao.daoUtils.SearchRecordsDao;
import com.prilania.vtbwallpaperthree.greendao.daoUtils.WallpaperDao;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.prilania.vtbwallpaperthree.TestUtil.wallpaper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class WallpaperDaoTest {
    private static final String TYPE = "new_wallpaper_data";
    private final WallpaperDao dao = new WallpaperDao(RuntimeEnvironment.getApplication());

    @Test
    public void favouritesAreCopiesInAlbums() {
        WallpaperEntity wallpaper = wallpaper(0);
        dao.setWallpaperInCollection(wallpaper, true, "A", wallpaper.getUrl());
        dao.setWallpaperInCollection(wallpaper, true, "B", wallpaper.getUrl());
        dao.setWallpaperInCollection(wallpaper(1), true, "A", wallpaper(1).getUrl());
        // Three favourite calls over two album names, A and B, give a count of 2.
        assertEquals(2, new CollectionDao(RuntimeEnvironment.getApplication()).getCollectionAllCount());
        // The copies leave catalog queries unchanged: the class still has 6 rows and the type 24.
        assertEquals(6, dao.getWallpaperInClass(TYPE, wallpaper.getClasses(), false).size());
        assertEquals(24, dao.getWallpaperAll(TYPE).size());
        WallpaperEntity copy = dao.getWallpaperInCollection(TYPE, wallpaper.getName(), wallpaper.getClasses(), wallpaper.getUrl(), true).get(0);
        assertTrue(copy.getIsCollection());

        // Unfavouriting one copy drops wallpaper 0 from every album: B goes from 1 to 0 and A from
        // 2 to 1, leaving wallpaper 1.
        dao.setWallpaperInCollection(copy, false, "", "");
        assertTrue(dao.getWallpaperInCollectionName("B").isEmpty());
        assertEquals(1, dao.getWallpaperInCollectionName("A").size());
    }

    @Test
    public void recordsMarkTheCatalogRow() {
        dao.setWallpaperInBrowseRecords(wallpaper(3));
        dao.setWallpaperInCollection(wallpaper(3), true, "A", wallpaper(3).getUrl());
        // Browsing the album copy after the catalog row still leaves a count of 1, so both browses
        // mark the same catalog row.
        dao.setWallpaperInBrowseRecords(dao.getWallpaperInCollectionName("A").get(0));
        dao.setWallpaperInDownLoad(wallpaper(4));
        assertEquals(1, dao.getWallpaperInBrowseRecordsCount(TYPE));
        assertEquals(wallpaper(4).getUrl(), dao.getWallpaperInDownLoad(TYPE).get(0).getUrl());
    }

    @Test
    public void searchMatchesNameOrClassAndKeepsKeywordsOnce() throws Exception {
        assertEquals(6, dao.searchWallpaper(TYPE, "动漫").size());
        assertEquals(wallpaper(0).getUrl(), dao.searchWallpaper(TYPE, "湖光").get(0).getUrl());
        SearchRecordsDao records = new SearchRecordsDao(RuntimeEnvironment.getApplication());
        for (String keyword : new String[]{"a", "b", "a", "c"}) {
            records.addSearchRecords(keyword);
            // Spaces the saves apart in time so the newest-first order is not left to a tie.
            Thread.sleep(2);
        }
        // Adding a, b, a, c keeps 3 keywords; c, saved last, comes first, and a, saved twice, tops
        // the hot list.
        assertEquals(3, records.getSearchRecordsAll().size());
        assertEquals("c", records.getSearchRecordsAll().get(0).getVtbName());
        assertEquals("a", records.getSearchRecordsHot().get(0).getVtbName());
    }
}
