/*
 * Drives the album, browse-record and download screens end to end under Robolectric. Each test
 * seeds data either through the UI or directly with WallpaperDao. It then obtains each screen a
 * click opens through next and checks titles, toasts, icons and list sizes. The first test adds a
 * favourite from the details screen and follows it back through the mine tab. The others check
 * album deletion and the records and download lists.
 */
package com.prilania.vtbwallpaperthree;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prilania.vtbwallpaperthree.entitys.WallpaperEntity;
import com.prilania.vtbwallpaperthree.greendao.daoUtils.WallpaperDao;
import com.prilania.vtbwallpaperthree.ui.mime.collection.CollectionActivity;
import com.prilania.vtbwallpaperthree.ui.mime.exhibition.ExhibitionCollectionActivity;
import com.prilania.vtbwallpaperthree.ui.mime.main.MainActivity;
import com.prilania.vtbwallpaperthree.ui.mime.wallpaperDetails.WallpaperDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static com.prilania.vtbwallpaperthree.TestUtil.next;
import static com.prilania.vtbwallpaperthree.TestUtil.tap;
import static com.prilania.vtbwallpaperthree.TestUtil.wallpaper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CollectionTest {

    /**
     * All list screens tested here share the same recycler id.
     */
    private static RecyclerView list(android.app.Activity activity) {
        return activity.findViewById(R.id.recycler);
    }

    /**
     * Opens the main screen and switches to its third tab, whose buttons lead to the album, record
     * and download screens.
     */
    private static MainActivity mine() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        main.findViewById(R.id.tv_tab_mine).performClick();
        return main;
    }

    @Test
    public void favouriteGoesIntoNewAlbumAndIsListed() {
        // Index 5 picks one sample wallpaper.
        WallpaperEntity wallpaper = wallpaper(5);
        ActivityController<WallpaperDetailsActivity> details = Robolectric.buildActivity(WallpaperDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WallpaperDetailsActivity.class).putExtra("wallpaperDetails", wallpaper)).setup();
        details.get().findViewById(R.id.iv_details_collection).performClick();
        CollectionActivity add = next(details.get(), CollectionActivity.class);
        // Tapping add with an empty name must only show the name prompt, leaving the screen open
        // and nothing saved.
        add.findViewById(R.id.tv_add).performClick();
        assertEquals("请输入收藏夹名称", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.et_name)).setText("我的最爱");
        add.findViewById(R.id.tv_add).performClick();
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        // A successful add closes the album screen.
        assertTrue(add.isFinishing());
        // The icon is checked after a pause and resume, which is when the details screen is
        // expected to show the new favourite state.
        details.pause().resume();
        ImageView icon = details.get().findViewById(R.id.iv_details_collection);
        assertEquals(R.mipmap.ic_collection, shadowOf(icon.getDrawable()).getCreatedFromResId());

        MainActivity main = mine();
        // After this single favourite, the count on the mine tab must read 1.
        assertEquals("1", ((TextView) main.findViewById(R.id.tv_collection)).getText().toString());
        main.findViewById(R.id.ll_mine_collection).performClick();
        CollectionActivity albums = next(main, CollectionActivity.class);
        // Position 0 is the only album, so this opens the one just created.
        tap(list(albums), 0);
        ExhibitionCollectionActivity album = next(albums, ExhibitionCollectionActivity.class);
        assertEquals("我的最爱", ((TextView) album.findViewById(R.id.tv_title)).getText().toString());
        // The album holds exactly the one favourite, and tapping it must open the details screen.
        assertEquals(1, list(album).getAdapter().getItemCount());
        tap(list(album), 0);
        next(album, WallpaperDetailsActivity.class);
    }

    @Test
    public void deleteIconRemovesAlbumWithItsFavourites() throws Exception {
        WallpaperDao dao = new WallpaperDao(RuntimeEnvironment.getApplication());
        dao.setWallpaperInCollection(wallpaper(0), true, "A", wallpaper(0).getUrl());
        // The assertions below need A at position 1 and B at 0. The pause keeps the two saves from
        // falling in the same millisecond.
        Thread.sleep(2);
        dao.setWallpaperInCollection(wallpaper(1), true, "B", wallpaper(1).getUrl());
        CollectionActivity albums = Robolectric.setupActivity(CollectionActivity.class);
        // Idling lets the list lay out, so a view holder exists for position 1.
        shadowOf(albums.getMainLooper()).idle();
        // Deleting an album also removes its favourites: A's query comes back empty while B keeps
        // its one.
        list(albums).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_delete).performClick();
        assertEquals(1, list(albums).getAdapter().getItemCount());
        assertTrue(dao.getWallpaperInCollectionName("A").isEmpty());
        assertEquals(1, dao.getWallpaperInCollectionName("B").size());
    }

    @Test
    public void recordsAndDownloadsListTheirWallpapers() {
        WallpaperDao dao = new WallpaperDao(RuntimeEnvironment.getApplication());
        // Two browse records and one download, so the two screens must list 2 items and 1 item.
        dao.setWallpaperInBrowseRecords(wallpaper(0));
        dao.setWallpaperInBrowseRecords(wallpaper(1));
        dao.setWallpaperInDownLoad(wallpaper(1));
        MainActivity main = mine();
        main.findViewById(R.id.ll_mine_records).performClick();
        ExhibitionCollectionActivity records = next(main, ExhibitionCollectionActivity.class);
        assertEquals("浏览记录", ((TextView) records.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(2, list(records).getAdapter().getItemCount());
        main.findViewById(R.id.ll_mine_download).performClick();
        ExhibitionCollectionActivity downloads = next(main, ExhibitionCollectionActivity.class);
        assertEquals("已下载", ((TextView) downloads.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(1, list(downloads).getAdapter().getItemCount());
    }
}
