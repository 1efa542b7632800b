/*
 * Robolectric tests that drive MainActivity as a user would, following each started intent into
 * the next screen with TestUtil.next. Each test builds its own MainActivity through the full
 * start-up lifecycle and first checks the tab labels and list sizes on the first screen. It then
 * taps a row and checks what the started screen received. The home grid hands a wallpaper entity
 * to the details screen. The class list opens a class screen, whose rows, title button and back
 * arrow are then followed in turn.
 */
package com.prilania.vtbwallpaperthree;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prilania.vtbwallpaperthree.entitys.WallpaperEntity;
import com.prilania.vtbwallpaperthree.ui.mime.classification.ClassificationActivity;
import com.prilania.vtbwallpaperthree.ui.mime.main.MainActivity;
import com.prilania.vtbwallpaperthree.ui.mime.search.SearchActivity;
import com.prilania.vtbwallpaperthree.ui.mime.wallpaperDetails.WallpaperDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.prilania.vtbwallpaperthree.TestUtil.next;
import static com.prilania.vtbwallpaperthree.TestUtil.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void opensWithTabsHomeGridAndClasses() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        assertEquals("首页", ((TextView) activity.findViewById(R.id.tv_tab_one)).getText().toString());
        assertEquals("分类", ((TextView) activity.findViewById(R.id.tv_tab_two)).getText().toString());
        assertEquals("我的", ((TextView) activity.findViewById(R.id.tv_tab_mine)).getText().toString());
        // The 81 home items and 4 classes come from the wallpaper data the app reads, so changing
        // that data means changing these numbers.
        assertEquals(81, ((RecyclerView) activity.findViewById(R.id.recycler_main)).getAdapter().getItemCount());
        assertEquals(4, ((RecyclerView) activity.findViewById(R.id.recycler_one)).getAdapter().getItemCount());
    }

    @Test
    public void homeTapOpensThatWallpaper() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        tap((RecyclerView) activity.findViewById(R.id.recycler_main), 0);
        WallpaperDetailsActivity details = next(activity, WallpaperDetailsActivity.class);
        assertTrue(((WallpaperEntity) details.getIntent().getSerializableExtra("wallpaperDetails")).getUrl().endsWith(".jpg"));
    }

    @Test
    public void classTapOpensItsWallpapers() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // tap needs a bound view holder at position 1, so the class tab is opened first, before
        // its list is tapped.
        activity.findViewById(R.id.tv_tab_two).performClick();
        tap((RecyclerView) activity.findViewById(R.id.recycler_one), 1);
        ClassificationActivity classification = next(activity, ClassificationActivity.class);
        // The title is read here so the tapped wallpaper's class can be checked against it; the
        // class screen is expected to title itself with the class it lists.
        String classes = ((TextView) classification.findViewById(R.id.tv_title)).getText().toString();
        RecyclerView recycler = classification.findViewById(R.id.recycler);
        assertEquals(6, recycler.getAdapter().getItemCount());

        tap(recycler, 2);
        WallpaperDetailsActivity details = next(classification, WallpaperDetailsActivity.class);
        assertEquals(classes, ((WallpaperEntity) details.getIntent().getSerializableExtra("wallpaperDetails")).getClasses());
        // The right-hand title button must start the search screen, and the back arrow must finish
        // this class screen rather than start another.
        classification.findViewById(R.id.tv_title_right).performClick();
        next(classification, SearchActivity.class);
        classification.findViewById(R.id.iv_title_back).performClick();
        assertTrue(classification.isFinishing());
    }
}
