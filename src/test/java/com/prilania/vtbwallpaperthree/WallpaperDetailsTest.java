/*
 * Robolectric tests of WallpaperDetailsActivity, opened for catalog wallpaper 3, which is passed
 * as the Serializable extra "wallpaperDetails". Before each test, TestUtil.server answers every
 * request on port 8089 with a JPEG, and the activity is built through resume with a kept
 * controller. The test then waits for the dialog shown at start-up to close. The tests check the
 * request and browse record, the storage permission needed to download, and sharing to installed
 * packages. They also check removing a favourite behind a confirm dialog, setting the home and
 * lock wallpapers, and behaviour when the fetch fails.
 */
package com.prilania.vtbwallpaperthree;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import com.prilania.vtbwallpaperthree.entitys.WallpaperEntity;
import com.prilania.vtbwallpaperthree.greendao.daoUtils.WallpaperDao;
import com.prilania.vtbwallpaperthree.ui.mime.wallpaperDetails.WallpaperDetailsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import okhttp3.mockwebserver.MockWebServer;

import static com.prilania.vtbwallpaperthree.TestUtil.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WallpaperDetailsTest {
    private MockWebServer server;
    private Application app;
    private WallpaperDao dao;
    private WallpaperEntity wallpaper;
    private ActivityController<WallpaperDetailsActivity> controller;
    private WallpaperDetailsActivity activity;

    @Before
    public void open() throws Exception {
        server = TestUtil.server();
        app = RuntimeEnvironment.getApplication();
        dao = new WallpaperDao(app);
        wallpaper = TestUtil.wallpaper(3);
        controller = Robolectric.buildActivity(WallpaperDetailsActivity.class,
                new Intent(app, WallpaperDetailsActivity.class).putExtra("wallpaperDetails", wallpaper)).setup();
        activity = controller.get();
        // getLatestDialog must not be null here, so the activity has to show a dialog while
        // starting; the failure test shows it closes when the fetch fails too.
        await(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    @After
    public void close() throws Exception {
        server.shutdown();
    }

    /**
     * The latest dialog must be an androidx AlertDialog; idling lets the work the positive button
     * posts run before results are checked.
     */
    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void fetchesThroughPresenterAndRecordsBrowse() throws Exception {
        // takeRequest blocks until a request arrives, so the wallpaper URL must reach this server;
        // only its path is compared.
        assertEquals(new java.net.URL(wallpaper.getUrl()).getPath(), server.takeRequest().getPath());
        assertEquals(1, dao.getWallpaperInBrowseRecordsCount("new_wallpaper_data"));
    }

    @Test
    public void downloadNeedsStoragePermission() {
        activity.findViewById(R.id.iv_details_download).performClick();
        // Robolectric denies permissions that were not granted, so the first click only warns and
        // creates no folder.
        assertEquals("请先打开存储权限.", ShadowToast.getTextOfLatestToast());
        File dir = new File(Environment.getExternalStorageDirectory(), "dearxy");
        assertFalse(dir.exists());

        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        activity.findViewById(R.id.iv_details_download).performClick();
        assertEquals("图片保存成功", ShadowToast.getTextOfLatestToast());
        // listFiles needs the folder to exist; the saved file must have a .jpg name, and the
        // download is counted once.
        assertTrue(dir.listFiles()[0].getName().endsWith(".jpg"));
        assertEquals(1, dao.getWallpaperInDownLoadCount("new_wallpaper_data"));
    }

    @Test
    public void sharesToWechatAndQq() {
        activity.findViewById(R.id.iv_details_share).performClick();
        // Neither package is installed yet, so this tap only warns.
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.ll_qq).performClick();
        assertEquals("您还没有安装QQ", ShadowToast.getTextOfLatestToast());

        for (String name : new String[]{"com.tencent.mm", "com.tencent.mobileqq"}) {
            PackageInfo info = new PackageInfo();
            info.packageName = name;
            shadowOf(app.getPackageManager()).installPackage(info);
        }
        // Each share click opens a new popup, so the latest popup is fetched again before every
        // tap.
        activity.findViewById(R.id.iv_details_share).performClick();
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.ll_wechat).performClick();
        Intent wechat = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.tencent.mm", wechat.getComponent().getPackageName());
        assertTrue(wechat.getParcelableExtra(Intent.EXTRA_STREAM).toString().contains("dearxy"));
        activity.findViewById(R.id.iv_details_share).performClick();
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.ll_qq).performClick();
        Intent qq = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.tencent.mobileqq", qq.getComponent().getPackageName());
        assertNotNull(qq.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void removesFavouriteAfterConfirm() {
        dao.setWallpaperInCollection(wallpaper, true, "我的最爱", wallpaper.getUrl());
        // Pause and resume let the screen pick up the favourite added through the DAO, so the
        // click below starts a removal.
        controller.pause().resume();
        activity.findViewById(R.id.iv_details_collection).performClick();
        // The removal waits for the confirm dialog; afterwards the row is gone and the button's
        // drawable comes from ic_collection_two.
        confirm();
        assertTrue(dao.getWallpaperInCollection("new_wallpaper_data", wallpaper.getName(), wallpaper.getClasses(), wallpaper.getUrl(), true).isEmpty());
        assertEquals(R.mipmap.ic_collection_two, shadowOf(((android.widget.ImageView) activity.findViewById(R.id.iv_details_collection)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void setsWallpaperAndLockScreen() {
        activity.findViewById(R.id.tv_set_wallpaper).performClick();
        // The home wallpaper needs confirmation, while the lock-screen button acts at once.
        confirm();
        assertEquals("壁纸设置成功", ShadowToast.getTextOfLatestToast());
        WallpaperManager manager = WallpaperManager.getInstance(app);
        // The shadow WallpaperManager keeps the bitmap set for each flag, so a non-null one shows
        // the call reached it.
        assertNotNull(shadowOf(manager).getBitmap(WallpaperManager.FLAG_SYSTEM));

        activity.findViewById(R.id.tv_set_lock).performClick();
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
        assertNotNull(shadowOf(manager).getBitmap(WallpaperManager.FLAG_LOCK));
    }

    @Test
    public void actionsWithoutPictureFailWithoutCrash() throws Exception {
        // With the server down, the second activity's picture fetch fails.
        server.shutdown();
        activity = Robolectric.buildActivity(WallpaperDetailsActivity.class,
                new Intent(app, WallpaperDetailsActivity.class).putExtra("wallpaperDetails", wallpaper)).setup().get();
        await(() -> !ShadowDialog.getLatestDialog().isShowing());
        PackageInfo info = new PackageInfo();
        info.packageName = "com.tencent.mobileqq";
        shadowOf(app.getPackageManager()).installPackage(info);
        for (int share : new int[]{R.id.ll_wechat, R.id.ll_qq}) {
            activity.findViewById(R.id.iv_details_share).performClick();
            // Each share click warns at once when there is no picture, and neither target then
            // starts an activity.
            assertEquals("图片保存失败", ShadowToast.getTextOfLatestToast());
            shadowOf(app).getLatestPopupWindow().getContentView().findViewById(share).performClick();
            assertNull(shadowOf(activity).getNextStartedActivity());
        }
        activity.findViewById(R.id.tv_set_wallpaper).performClick();
        confirm();
        // Without a picture, setting the wallpaper still passes through the confirm dialog, then
        // warns instead of crashing.
        assertEquals("设置失败", ShadowToast.getTextOfLatestToast());
    }
}
