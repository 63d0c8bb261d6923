/*
 * Checks the home screen against a status folder holding one image and one video. The recent list
 * shows both with loaded thumbnails, each row opens the viewer with the right type, and the two
 * buttons open the story list for screen types 0 and 1.
 */
package com.renrebex.whatsappstatus;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.renrebex.whatsappstatus.adapters.RecentStoryAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class MainActivityTest extends AppTest {

    @Test
    public void listsRecentStatusesAndOpensTheScreens() throws Exception {
        file(statusDir(), "a.jpg");
        file(statusDir(), "b.mp4");
        // The files are written before the activity is built, because MainActivity reads the
        // folder only in onCreate.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView recent = activity.findViewById(R.id.rvRecent);
        assertEquals(2, recent.getAdapter().getItemCount());

        // The listing order is not fixed, so each row works out from its own file path whether it
        // holds the video.
        for (int i = 0; i < 2; i++) {
            RecentStoryAdapter.ViewHolder row = (RecentStoryAdapter.ViewHolder) recent.findViewHolderForAdapterPosition(i);
            awaitImages(row.imgMedia);
            assertNotNull(row.imgMedia.getDrawable());
            row.imgMedia.performClick();
            Intent opened = shadowOf(activity).getNextStartedActivity();
            assertEquals(FullImageViewActivity.class.getName(), opened.getComponent().getClassName());
            assertEquals(0, opened.getIntExtra("screenType", -1));
            boolean video = opened.getStringExtra("filePath").endsWith(".mp4");
            // A .mp4 path expects type 2 with the play icon and overlay visible; the image expects
            // type 1 with both gone.
            assertEquals(video ? 2 : 1, opened.getIntExtra("type", 0));
            assertEquals(video ? View.VISIBLE : View.GONE, row.imgPlay.getVisibility());
            assertEquals(video ? View.VISIBLE : View.GONE, row.getOverlay().getVisibility());
        }

        activity.findViewById(R.id.btnStatuses).performClick();
        Intent statuses = shadowOf(activity).getNextStartedActivity();
        assertEquals(StoryListActivity.class.getName(), statuses.getComponent().getClassName());
        assertEquals(0, statuses.getIntExtra("screenType", -1));
        assertEquals(activity.getString(R.string.titleStatuses), statuses.getStringExtra("screenName"));
        activity.findViewById(R.id.btnSaved).performClick();
        // For the saved button only screenType is checked; its title is set by the same helper
        // already tested for the statuses button.
        assertEquals(1, shadowOf(activity).getNextStartedActivity().getIntExtra("screenType", -1));
    }
}
