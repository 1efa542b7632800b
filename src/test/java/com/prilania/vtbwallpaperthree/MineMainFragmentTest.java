/*
 * Robolectric tests for the mine tab of MainActivity and the screens its rows open. Before each
 * test, the activity is built through resume with a kept controller, so a test can pause and
 * resume it later, and the mine tab is clicked. row() clicks one row and follows the intent it
 * started. The tests cover the counters, which are read again only on resume, and the feedback
 * form posting to a MockWebServer on port 8089. They also cover the privacy, agreement and about
 * pages, and the cache row that empties Glide's disk cache folder.
 */
package com.prilania.vtbwallpaperthree;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.prilania.commonlibrary.baseUi.AboutActivity;
import com.prilania.commonlibrary.baseUi.FeedbackActivity;
import com.prilania.commonlibrary.baseUi.UserPrivacyOrAgreementActivity;
import com.prilania.vtbwallpaperthree.greendao.daoUtils.WallpaperDao;
import com.prilania.vtbwallpaperthree.ui.mime.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import static com.prilania.vtbwallpaperthree.TestUtil.await;
import static com.prilania.vtbwallpaperthree.TestUtil.next;
import static com.prilania.vtbwallpaperthree.TestUtil.wallpaper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MineMainFragmentTest {
    /**
     * Kept so countersAreReadOnResume can drive pause and resume on the same activity.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void open() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        activity.findViewById(R.id.tv_tab_mine).performClick();
    }

    /**
     * Clicks the view with this id and returns the screen it started, built from that intent;
     * fails if the started class is not type. Because next consumes each intent, two calls yield
     * two separate screens.
     */
    private <T extends Activity> T row(int id, Class<T> type) {
        activity.findViewById(id).performClick();
        return next(activity, type);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void countersAreReadOnResume() {
        WallpaperDao dao = new WallpaperDao(activity);
        dao.setWallpaperInBrowseRecords(wallpaper(0));
        dao.setWallpaperInBrowseRecords(wallpaper(1));
        dao.setWallpaperInDownLoad(wallpaper(1));
        dao.setWallpaperInCollection(wallpaper(2), true, "我的最爱", wallpaper(2).getUrl());
        // Rows added after resume are not shown yet, so the counter stays "0". After pause and
        // resume, two browsed wallpapers, one download and one favourite give 2, 1 and 1.
        assertEquals("0", text(activity, R.id.tv_records));
        controller.pause().resume();
        assertEquals("2", text(activity, R.id.tv_records));
        assertEquals("1", text(activity, R.id.tv_download));
        assertEquals("1", text(activity, R.id.tv_collection));
    }

    @Test
    public void feedbackPostsTheTextOnly() throws Exception {
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setBody("{\"code\":200}"));
        server.start(8089);
        FeedbackActivity feedback = row(R.id.ll_mine_message, FeedbackActivity.class);
        // An empty submit must only warn; the request count of 1 checked below shows it posted
        // nothing.
        feedback.findViewById(R.id.tv_submit).performClick();
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        ((EditText) feedback.findViewById(R.id.et_feedback)).setText("ok");
        feedback.findViewById(R.id.tv_submit).performClick();
        // The post is answered off the main thread, so await runs the looper until the feedback
        // screen finishes before the server is checked.
        await(feedback::isFinishing);
        assertEquals(1, server.getRequestCount());
        // The body must be exactly the content field with the typed text, with no other fields.
        assertEquals("content=ok", server.takeRequest().getBody().readUtf8());
        server.shutdown();
    }

    @Test
    public void privacyAndAgreementPutInCompanyAndApp() {
        Activity privacy = row(R.id.ll_mine_yinsi, UserPrivacyOrAgreementActivity.class);
        // Both rows open the same activity class; each row call takes the intent it just caused,
        // so the two screens stay apart and are told apart by title and content.
        Activity agreement = row(R.id.ll_mine_tiaokuan, UserPrivacyOrAgreementActivity.class);
        assertEquals("隐私政策", text(privacy, R.id.tv_title));
        assertEquals("用户协议", text(agreement, R.id.tv_title));
        assertNotEquals(text(privacy, R.id.tv_content), text(agreement, R.id.tv_content));
        for (Activity screen : new Activity[]{privacy, agreement}) {
            // Each text must carry the same company name and the app name shown on the about page.
            assertTrue(text(screen, R.id.tv_content).contains("示例科技"));
            assertTrue(text(screen, R.id.tv_content).contains("七七壁纸"));
        }
    }

    @Test
    public void aboutShowsNameAndVersion() {
        AboutActivity about = row(R.id.ll_mine_about_us, AboutActivity.class);
        assertEquals("七七壁纸", text(about, R.id.tv_app_name));
        // Only a substring is checked, so any prefix around the version number still passes.
        assertTrue(text(about, R.id.tv_version).contains("1.0.0"));
    }

    @Test
    public void clearCacheEmptiesGlideDiskCache() throws Exception {
        // Tearing Glide down makes its singleton be built again for this test's context and cache
        // directory instead of being kept from an earlier test.
        Glide.tearDown();
        // image_manager_disk_cache is Glide's default internal disk cache folder, so a file placed
        // there must be gone once the row is clicked.
        File cached = new File(activity.getCacheDir(), "image_manager_disk_cache/x.0");
        cached.getParentFile().mkdirs();
        assertTrue(cached.createNewFile());
        activity.findViewById(R.id.ll_mine_clear).performClick();
        // The toast marks the end of the clearing, so it is awaited before the file is checked.
        await(() -> "清理缓存".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(cached.exists());
    }
}
