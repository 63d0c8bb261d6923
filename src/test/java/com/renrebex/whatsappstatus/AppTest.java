/*
 * Base for the Robolectric tests. It creates files in the emulated external storage, starts
 * activities with the extras the app itself sends, and runs the main looper until work the app has
 * posted is done. Before each test, AsyncTask work is set to run on the calling thread; after each
 * test, FileProvider's static cache is cleared. The helpers are static so subclasses and StartApp
 * can call them directly.
 */
package com.renrebex.whatsappstatus;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;

import com.renrebex.whatsappstatus.fragments.TabImageListFragment;
import com.renrebex.whatsappstatus.storage.FileUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import static org.robolectric.Shadows.shadowOf;

/** Files in the emulated storage and screens started as the app starts them. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    @Before
    public void runTasksInPlace() {
        // Runnable::run executes each AsyncTask body on the thread that posts it, so a save has
        // finished before idle() returns to the assertions.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    /** FileProvider keeps the first test's storage folder in a static field. */
    @After
    public void clearFileProviderCache() throws Exception {
        // Reads the private static field by reflection; clearing the map makes the next URI
        // request read its storage paths again.
        java.lang.reflect.Field cache = android.support.v4.content.FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();
    }

    static File statusDir() {
        // This is the same relative path that MainActivity lists; mkdirs does nothing when the
        // folder already exists.
        File dir = new File(Environment.getExternalStorageDirectory(), "WhatsApp/Media/.Statuses");
        dir.mkdirs();
        return dir;
    }

    static File saveDir() {
        // The folder comes from the app's FileUtils rather than a fixed path, so the tests follow
        // wherever the app saves.
        return FileUtils.instance.getSaveDirectory(RuntimeEnvironment.getApplication());
    }

    static File file(File dir, String name) throws IOException {
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The content is the file name's bytes, so every file is non-empty and distinct; for
            // example, a.jpg holds 5 bytes.
            out.write(name.getBytes());
        }
        return file;
    }

    static void idle() {
        // Runs every task already queued on the main looper without moving the clock forward.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the positive button of the confirmation dialog shown last. */
    static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the work posted by the click run before the caller makes its assertions.
        idle();
    }

    /** Idles until Glide's threads have put a drawable into every given view, or a few seconds pass. */
    static void awaitImages(android.widget.ImageView... views) throws InterruptedException {
        // At most 100 rounds with a 50 ms sleep each, about five seconds in all; on timeout it
        // returns quietly, so the caller's assertion reports the failure.
        for (int i = 0; i < 100; i++) {
            idle();
            boolean loaded = true;
            for (android.widget.ImageView view : views) loaded &= view.getDrawable() != null;
            if (loaded) return;
            Thread.sleep(50);
        }
    }

    static StoryListActivity openList(int screenType) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StoryListActivity.class)
                .putExtra("screenName", "Name " + screenType)
                .putExtra("screenType", screenType);
        // setup moves the activity through create, start, post-create, resume and visible.
        StoryListActivity activity = Robolectric.buildActivity(StoryListActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    /** The tab fragment for mediaType 1 (images) or 2 (videos), made current as a user's swipe does. */
    static TabImageListFragment tab(StoryListActivity activity, int mediaType) {
        // Pages follow mediaType order, so mediaType 2 is page 1.
        activity.viewPager.setCurrentItem(mediaType - 1);
        idle();
        for (android.support.v4.app.Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // The fragment is found by its type argument rather than its index, because the
            // fragment manager's list order is not tied to the page order.
            if (fragment.getArguments().getInt("type") == mediaType) return (TabImageListFragment) fragment;
        }
        throw new AssertionError("no tab " + mediaType);
    }

    static RecyclerView.ViewHolder row(TabImageListFragment tab, int position) {
        // Moving the clock 100 ms lets RecyclerView's posted layout pass run so the holder exists;
        // a position that is not laid out gives null.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        return tab.rvList.findViewHolderForAdapterPosition(position);
    }
}
