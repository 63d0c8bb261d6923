/*
 * Tests the full-screen viewer: a single image versus a pager, playing and stopping video,
 * deleting with the result handed back to the list screen, a menu that depends on the screen,
 * saving, sharing through FileProvider, and reposting to WhatsApp. Each test writes files through
 * AppTest helpers, starts the activity with the extras the list screens send, clicks menu items
 * through Robolectric's shadow, and then reads views, files, toasts and the result intent.
 */
package com.renrebex.whatsappstatus;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.Menu;
import android.view.View;

import com.renrebex.whatsappstatus.adapters.StoryListAdapter;
import com.renrebex.whatsappstatus.fragments.TabImageListFragment;
import com.renrebex.whatsappstatus.models.MediaModel;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class FullImageViewActivityTest extends AppTest {

    /**
     * Returns the controller rather than the activity, so a test can later drive lifecycle steps
     * such as pause.
     */
    private static ActivityController<FullImageViewActivity> open(Intent intent) {
        ActivityController<FullImageViewActivity> controller =
                Robolectric.buildActivity(FullImageViewActivity.class, intent).setup();
        idle();
        return controller;
    }

    /**
     * type 1 is an image and 2 a video; screenType 0 is the status screen and 1 the saved screen,
     * which decides the menu.
     */
    private static Intent single(File file, int type, int screenType) {
        return new Intent(RuntimeEnvironment.getApplication(), FullImageViewActivity.class)
                .putExtra("filePath", file.getPath()).putExtra("type", type).putExtra("screenType", screenType);
    }

    private static Intent list(int position, File... files) {
        ArrayList<MediaModel> mediaList = new ArrayList<>();
        // Every entry is marked as an unselected image; the intent also uses type 1 and screenType
        // 1, so the menu offers delete.
        for (File file : files) mediaList.add(new MediaModel(file.getPath(), 1, false));
        // filePath also names the file at the chosen position, so list(1, a, b) opens on b.
        return single(files[position], 1, 1).putExtra("mediaList", mediaList).putExtra("position", position);
    }

    private static void delete(FullImageViewActivity activity) {
        // Delete only opens a dialog; confirm taps its positive button.
        shadowOf(activity).clickMenuItem(R.id.action_delete);
        confirm();
    }

    private static Intent sharedIntent(FullImageViewActivity activity) {
        // The activity wraps its send intent in a chooser, and the real intent travels in
        // EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void showsAPagerOverTheListOrASingleImage() throws Exception {
        File a = file(saveDir(), "a.jpg");
        File b = file(saveDir(), "b.jpg");
        // Sending a mediaList switches the viewer to the pager, which starts at position 1.
        FullImageViewActivity pager = open(list(1, a, b)).get();
        assertEquals(View.VISIBLE, pager.viewpagerFullImage.getVisibility());
        assertEquals(View.GONE, pager.imgStatus.getVisibility());
        assertEquals(2, pager.viewpagerFullImage.getAdapter().getCount());
        assertEquals(1, pager.viewpagerFullImage.getCurrentItem());
        // getCurrentFilePath follows the pager's current page, here b.
        assertEquals(b.getPath(), pager.getCurrentFilePath());

        FullImageViewActivity image = open(single(a, 1, 0)).get();
        assertEquals(View.GONE, image.viewpagerFullImage.getVisibility());
        assertEquals(View.VISIBLE, image.imgStatus.getVisibility());
        // Glide decodes on its own threads, so the test waits for the drawable before asserting.
        awaitImages(image.imgStatus);
        assertNotNull(image.imgStatus.getDrawable());
        assertEquals(View.VISIBLE, image.adView.getVisibility());
    }

    @Test
    public void playsAVideoAndRestoresTheStillOnCompletionOrLeaving() throws Exception {
        File video = file(statusDir(), "v.mp4");
        ActivityController<FullImageViewActivity> controller = open(single(video, 2, 0));
        FullImageViewActivity activity = controller.get();
        // For a video the still image and play icon show first, and the video view waits for a
        // tap.
        assertEquals(View.VISIBLE, activity.imgPlay.getVisibility());
        assertEquals(View.VISIBLE, activity.imgStatus.getVisibility());

        activity.imgPlay.performClick();
        assertEquals(View.VISIBLE, activity.videoView.getVisibility());
        assertEquals(View.GONE, activity.imgStatus.getVisibility());
        assertEquals(View.GONE, activity.imgPlay.getVisibility());
        // The video URI string is the plain file path.
        assertEquals(video.getPath(), shadowOf(activity.videoView).getVideoURIString());
        // Completion is simulated by calling the listener Robolectric captured; null stands in for
        // the player argument.
        shadowOf(activity.videoView).getOnCompletionListener().onCompletion(null);
        assertEquals(View.GONE, activity.videoView.getVisibility());
        assertEquals(View.VISIBLE, activity.imgStatus.getVisibility());
        assertEquals(View.VISIBLE, activity.imgPlay.getVisibility());

        activity.imgPlay.performClick();
        // Pausing during playback brings the still view and play icon back and hides the video
        // view.
        controller.pause();
        assertEquals(View.VISIBLE, activity.imgPlay.getVisibility());
        assertEquals(View.GONE, activity.videoView.getVisibility());
    }

    @Test
    public void deletesTheShownFileAndHandsTheListBack() throws Exception {
        File a = file(saveDir(), "a.jpg");
        File b = file(saveDir(), "b.jpg");
        File c = file(saveDir(), "c.jpg");
        FullImageViewActivity activity = open(list(1, a, b, c)).get();
        // Deleting b at index 1 of three leaves a and c; the pager stays at index 1, which now
        // shows c.
        delete(activity);
        assertFalse(b.exists());
        assertEquals(2, activity.viewpagerFullImage.getAdapter().getCount());
        assertEquals(c.getPath(), activity.getCurrentFilePath());

        // Up finishes with RESULT_OK and the shortened list; shouldUpdateList tells the list
        // screen to replace its data.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(result.getBooleanExtra("shouldUpdateList", false));
        // MediaModel is compared by value here, so newly built models match the ones sent back.
        assertEquals(Arrays.asList(new MediaModel(a.getPath(), 1, false), new MediaModel(c.getPath(), 1, false)),
                result.getSerializableExtra("mediaList"));

        FullImageViewActivity unchanged = open(list(0, a, c)).get();
        unchanged.onBackPressed();
        // Back without any deletion sends shouldUpdateList false; the default of true proves the
        // extra is really present.
        assertFalse(shadowOf(unchanged).getResultIntent().getBooleanExtra("shouldUpdateList", true));
    }

    @Test
    public void deletingTheLastItemGoesBack() throws Exception {
        File a = file(saveDir(), "a.jpg");
        FullImageViewActivity activity = open(list(0, a)).get();
        // Deleting the only item leaves no page to show, so the activity finishes itself with
        // shouldUpdateList true.
        delete(activity);
        assertFalse(a.exists());
        assertTrue(activity.isFinishing());
        assertTrue(shadowOf(activity).getResultIntent().getBooleanExtra("shouldUpdateList", false));
    }

    @Test
    public void deletingASavedVideoRemovesItsRowFromTheGrid() throws Exception {
        file(saveDir(), "a.mp4");
        file(saveDir(), "b.mp4");
        file(saveDir(), "c.mp4");
        // openList(1) opens the saved screen, whose folder saveDir() has filled.
        StoryListActivity list = openList(1);
        TabImageListFragment videos = tab(list, 2);
        // The model is captured before the click, because the list changes once the result comes
        // back.
        MediaModel deleted = videos.listMedia.get(1);
        ((StoryListAdapter.ViewHolder) row(videos, 1)).imgMedia.performClick();
        Intent opened = shadowOf(list).getNextStartedActivity();
        // The videos tab sends type 2, so the viewer handles the file as a video.
        assertEquals(2, opened.getIntExtra("type", 0));

        FullImageViewActivity video = open(opened).get();
        delete(video);
        assertFalse(new File(deleted.getFilePath()).exists());
        assertTrue(video.isFinishing());
        // Delivers the viewer's result to the list activity the way the system does on return.
        shadowOf(list).receiveResult(opened, shadowOf(video).getResultCode(), shadowOf(video).getResultIntent());
        assertEquals(2, videos.listMedia.size());
        assertFalse(videos.listMedia.contains(deleted));
        // The adapter's count drops along with the list, so the row is gone as well.
        assertEquals(2, videos.rvList.getAdapter().getItemCount());
    }

    @Test
    public void deletingFromTheImagePagerUpdatesTheGrid() throws Exception {
        file(saveDir(), "a.jpg");
        file(saveDir(), "b.jpg");
        StoryListActivity list = openList(1);
        TabImageListFragment images = tab(list, 1);
        ((StoryListAdapter.ViewHolder) row(images, 0)).imgMedia.performClick();
        Intent opened = shadowOf(list).getNextStartedActivity();
        FullImageViewActivity image = open(opened).get();
        delete(image);
        // Back after deleting one of two images: the pager still holds the other one, so it did
        // not finish on its own.
        image.onBackPressed();
        shadowOf(list).receiveResult(opened, shadowOf(image).getResultCode(), shadowOf(image).getResultIntent());
        assertEquals(1, images.rvList.getAdapter().getItemCount());
        // The grid's list is replaced by the viewer's list, compared by value.
        assertEquals(image.getMediaList(), images.listMedia);
    }

    @Test
    public void menuOffersDeleteOnSavedStoriesAndSaveElsewhere() throws Exception {
        File a = file(statusDir(), "a.jpg");
        // With screenType 1 the menu has delete and no download; with screenType 0 it is the other
        // way round.
        Menu saved = open(single(a, 1, 1)).get().toolbar.getMenu();
        assertNotNull(saved.findItem(R.id.action_delete));
        assertNull(saved.findItem(R.id.action_download));
        Menu status = open(single(a, 1, 0)).get().toolbar.getMenu();
        assertNull(status.findItem(R.id.action_delete));
        assertNotNull(status.findItem(R.id.action_download));
    }

    @Test
    public void savesTheShownFile() throws Exception {
        File a = file(statusDir(), "a.jpg");
        FullImageViewActivity activity = open(single(a, 1, 0)).get();
        // On the status screen, download copies the file into the save folder; idle lets the
        // posted completion show its toast.
        shadowOf(activity).clickMenuItem(R.id.action_download);
        idle();
        // The save folder holds only a.jpg, copied under its own name.
        assertArrayEquals(new String[] {"a.jpg"}, saveDir().list());
        assertEquals(activity.getString(R.string.msgStorySavedSuccessfully), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sharesTheFileThroughTheFileProvider() throws Exception {
        FullImageViewActivity image = open(single(file(statusDir(), "a.jpg"), 1, 0)).get();
        shadowOf(image).clickMenuItem(R.id.action_share);
        Intent shared = sharedIntent(image);
        assertEquals("image/*", shared.getType());
        Uri uri = shared.getParcelableExtra(Intent.EXTRA_STREAM);
        // The stream is a content URI under the app's FileProvider authority, not a file URI.
        assertEquals("content", uri.getScheme());
        assertEquals("com.renrebex.whatsappstatus.provider", uri.getAuthority());

        FullImageViewActivity video = open(single(file(statusDir(), "v.mp4"), 2, 0)).get();
        shadowOf(video).clickMenuItem(R.id.action_share);
        assertEquals("video/mp4", sharedIntent(video).getType());
    }

    @Test
    public void repostsToWhatsAppOnlyAndSaysWhenItIsMissing() throws Exception {
        FullImageViewActivity activity = open(single(file(statusDir(), "a.jpg"), 1, 0)).get();
        shadowOf(activity).clickMenuItem(R.id.action_repost);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // The chooser is limited to the com.whatsapp package.
        assertEquals("com.whatsapp", chooser.getPackage());
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        FullImageViewActivity video = open(single(file(statusDir(), "v.mp4"), 2, 0)).get();
        shadowOf(video).clickMenuItem(R.id.action_repost);
        assertEquals("video/mp4", sharedIntent(video).getType());

        // With checkActivities(true), Robolectric makes a start request throw when no activity
        // resolves it; since WhatsApp is absent, the test expects the not-installed toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        shadowOf(activity).clickMenuItem(R.id.action_repost);
        assertEquals(activity.getString(R.string.msgWhatsAppNotInstalled), ShadowToast.getTextOfLatestToast());
    }
}
