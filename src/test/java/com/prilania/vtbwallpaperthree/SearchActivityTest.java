/*
 * One Robolectric test walks the search screen opened from MainActivity's search icon. It checks
 * four things: an empty keyword only warns, a keyword matches wallpapers by name or class, each
 * keyword is kept once in the history list with the newest first, and a history tap searches
 * again. first() reads the top row of a keyword list once the main looper has run.
 */
package com.prilania.vtbwallpaperthree;

import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prilania.vtbwallpaperthree.ui.mime.main.MainActivity;
import com.prilania.vtbwallpaperthree.ui.mime.search.SearchActivity;
import com.prilania.vtbwallpaperthree.ui.mime.wallpaperDetails.WallpaperDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.prilania.vtbwallpaperthree.TestUtil.next;
import static com.prilania.vtbwallpaperthree.TestUtil.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    /**
     * findViewHolderForAdapterPosition gives null for a row not yet laid out, hence the idle; the
     * row's item view must itself be a TextView.
     */
    private static String first(SearchActivity search, int list) {
        shadowOf(search.getMainLooper()).idle();
        return ((TextView) ((RecyclerView) search.findViewById(list)).findViewHolderForAdapterPosition(0).itemView).getText().toString();
    }

    @Test
    public void keywordFindsByNameOrClassAndIsKept() throws Exception {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        main.findViewById(R.id.iv_search).performClick();
        SearchActivity search = next(main, SearchActivity.class);
        RecyclerView results = search.findViewById(R.id.recycler);
        search.findViewById(R.id.tv_search).performClick();
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());

        ((EditText) search.findViewById(R.id.et_search)).setText("风景");
        search.findViewById(R.id.tv_search).performClick();
        assertEquals(6, results.getAdapter().getItemCount());
        // Spaces the two keywords' saves apart in time so their newest-first order is not left to
        // a tie.
        Thread.sleep(2);
        ((EditText) search.findViewById(R.id.et_search)).setText("湖光");
        search.findViewById(R.id.tv_search).performClick();
        assertEquals(1, results.getAdapter().getItemCount());
        assertEquals("湖光", first(search, R.id.recycler_flow));
        // Position 1 is the older keyword. Tapping it searches again (6 results) and moves it to
        // the top, and the list keeps 2 entries instead of adding a third.
        tap((RecyclerView) search.findViewById(R.id.recycler_flow), 1);
        assertEquals(6, results.getAdapter().getItemCount());
        assertEquals("风景", first(search, R.id.recycler_flow));
        assertEquals(2, ((RecyclerView) search.findViewById(R.id.recycler_flow)).getAdapter().getItemCount());
        // That keyword was searched twice, typed once and tapped once, so it leads the ranked
        // list, shown with its rank and two spaces before it.
        assertEquals("1  风景", first(search, R.id.recycler_hot));
        tap(results, 0);
        next(search, WallpaperDetailsActivity.class);
    }
}
