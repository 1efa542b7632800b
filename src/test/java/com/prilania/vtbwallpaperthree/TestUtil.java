/*
 * Shared helpers for the Robolectric tests. await and tap run the main looper so that posted work
 * or pending layout is done first. next follows the intent a screen started, and wallpaper reads a
 * row of the app's catalog. server answers every request on port 8089 with one JPEG.
 */
package com.prilania.vtbwallpaperthree;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.prilania.vtbwallpaperthree.entitys.WallpaperEntity;
import com.prilania.vtbwallpaperthree.greendao.daoUtils.WallpaperDao;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

class TestUtil {

    /** Runs the main looper until done holds, for answers that come from other threads. */
    static void await(BooleanSupplier done) throws InterruptedException {
        // At most 500 rounds of 10 ms, about five seconds, before the final assertion fails the
        // test; a condition already true skips the loop.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    static void tap(RecyclerView recycler, int position) {
        // The idle runs pending layout so a view holder exists; a position that is not laid out
        // gives null and the click throws.
        shadowOf(Looper.getMainLooper()).idle();
        recycler.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** Starts the activity that from asked for last, checking its class. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        // The intent is consumed, so each started screen can be followed only once; if nothing was
        // started this is null and the next line throws.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static WallpaperEntity wallpaper(int index) {
        // Each call opens a new WallpaperDao on the test application and indexes the
        // "new_wallpaper_data" list, which WallpaperDaoTest expects to hold 24 rows.
        return new WallpaperDao(RuntimeEnvironment.getApplication()).getWallpaperAll("new_wallpaper_data").get(index);
    }

    /** The app's server on its setting's port, answering every path with a picture of stubs/. */
    static MockWebServer server() throws Exception {
        // The path is relative to the working directory, so the tests must run from the project
        // root.
        final byte[] jpeg = Files.readAllBytes(Paths.get("stubs/server/img/scenery_1.jpg"));
        MockWebServer server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Every request gets the same picture whatever its path or method.
                return new MockResponse().setBody(new Buffer().write(jpeg));
            }
        });
        // A fixed port: start throws if anything else already holds 8089.
        server.start(8089);
        return server;
    }
}
