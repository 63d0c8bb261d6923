/*
 * Tests the two-tab story list. It checks how the status and save folders split into image and
 * video tabs, the empty-tab messages, checking rows and select-all, saving and deleting selected
 * or all items, pull-to-refresh, the banner and the up button. Screens open through openList, and
 * tab swipes the pager so each fragment has laid out its rows before they are read.
 */
package com.renrebex.whatsappstatus;

import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import com.renrebex.whatsappstatus.adapters.StoryListAdapter;
import com.renrebex.whatsappstatus.fragments.TabImageListFragment;
import com.renrebex.whatsappstatus.storage.ItemSpacingDecoration;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class StoryListActivityTest extends AppTest {

    /**
     * Joins the tab's file names with spaces, for example "a.jpg c.png", so the list contents
     * compare as one string.
     */
    private static String paths(TabImageListFragment tab) {
        StringBuilder paths = new StringBuilder();
        for (com.renrebex.whatsappstatus.models.MediaModel media : tab.listMedia) {
            paths.append(new File(media.getFilePath()).getName()).append(' ');
        }
        return paths.toString().trim();
    }

    private static void check(TabImageListFragment tab, int position) {
        ((StoryListAdapter.ViewHolder) row(tab, position)).checkboxItem.performClick();
    }

    @Test
    public void statusScreenSplitsTheStatusFolderIntoTabs() throws Exception {
        file(statusDir(), "a.jpg");
        // The upper-case extension still lands in the videos tab, so the extension match ignores
        // case.
        file(statusDir(), "b.MP4");
        file(statusDir(), "c.png");
        StoryListActivity activity = openList(0);

        assertEquals("Name 0", activity.getSupportActionBar().getTitle());
        assertEquals("Images", activity.tabLayout.getTabAt(0).getText());
        assertEquals("Videos", activity.tabLayout.getTabAt(1).getText());
        TabImageListFragment images = tab(activity, 1);
        // The two images are a.jpg and c.png; their order is not asserted.
        assertEquals(2, images.listMedia.size());
        assertFalse(paths(images).contains("b.MP4"));
        // Three columns, with the spacing decoration added first.
        assertEquals(3, ((GridLayoutManager) images.rvList.getLayoutManager()).getSpanCount());
        assertTrue(images.rvList.getItemDecorationAt(0) instanceof ItemSpacingDecoration);
        assertEquals(View.GONE, ((StoryListAdapter.ViewHolder) row(images, 0)).imgPlay.getVisibility());
        TabImageListFragment videos = tab(activity, 2);
        assertEquals("b.MP4", paths(videos));
        assertEquals(View.VISIBLE, ((StoryListAdapter.ViewHolder) row(videos, 0)).imgPlay.getVisibility());
    }

    @Test
    public void emptyTabsShowTheirMessage() {
        StoryListActivity activity = openList(0);
        // An empty tab shows a single empty-type row at position 0.
        StoryListAdapter.ViewHolderEmpty images = (StoryListAdapter.ViewHolderEmpty) row(tab(activity, 1), 0);
        assertEquals(activity.getString(R.string.msgNoImageStoryFound), images.txtMessage.getText());
        StoryListAdapter.ViewHolderEmpty videos = (StoryListAdapter.ViewHolderEmpty) row(tab(activity, 2), 0);
        assertEquals(activity.getString(R.string.msgNoVideoStoryFound), videos.txtMessage.getText());
    }

    @Test
    public void savedScreenListsTheSaveFolder() throws Exception {
        file(saveDir(), "saved.jpg");
        file(statusDir(), "status.jpg");
        // The saved screen lists only the save folder; status.jpg does not appear.
        assertEquals("saved.jpg", paths(tab(openList(1), 1)));
    }

    @Test
    public void checkboxTogglesARowAndSelectAllTogglesEverything() throws Exception {
        file(statusDir(), "a.jpg");
        file(statusDir(), "b.jpg");
        StoryListActivity activity = openList(0);
        TabImageListFragment tab = tab(activity, 1);
        check(tab, 1);
        // getSelectedItems is keyed by position: checking row 1 maps key 1 to that row's model.
        assertEquals(tab.listMedia.get(1), tab.storyListAdapter.getSelectedItems().get(1));
        check(tab, 1);
        // A second tap unchecks the row and removes its entry.
        assertTrue(tab.storyListAdapter.getSelectedItems().isEmpty());

        check(tab, 0);
        // With one of two rows checked, select-all selects both; once everything is selected,
        // select-all clears it all.
        shadowOf(activity).clickMenuItem(R.id.action_select_all);
        assertEquals(2, tab.storyListAdapter.getSelectedItems().size());
        // The rebound row shows the new state: row 1's checkbox is checked.
        assertTrue(((StoryListAdapter.ViewHolder) row(tab, 1)).checkboxItem.isChecked());
        shadowOf(activity).clickMenuItem(R.id.action_select_all);
        assertTrue(tab.storyListAdapter.getSelectedItems().isEmpty());
    }

    @Test
    public void savesTheSelectionOrEverything() throws Exception {
        file(statusDir(), "a.jpg");
        file(statusDir(), "b.jpg");
        StoryListActivity activity = openList(0);
        TabImageListFragment tab = tab(activity, 1);

        // With nothing selected, download only shows a toast and writes nothing.
        shadowOf(activity).clickMenuItem(R.id.action_download);
        assertEquals(activity.getString(R.string.msgSelectAtleastOneStory), ShadowToast.getTextOfLatestToast());
        assertEquals(0, saveDir().list().length);

        check(tab, 0);
        // The name is read from the list because the folder order is not fixed.
        String first = new File(tab.listMedia.get(0).getFilePath()).getName();
        shadowOf(activity).clickMenuItem(R.id.action_download);
        // idle runs the save's posted completion before the folder and toast are checked.
        idle();
        assertArrayEquals(new String[] {first}, saveDir().list());
        assertEquals(activity.getString(R.string.msgStorySavedSuccessfully), ShadowToast.getTextOfLatestToast());
        // A successful save clears the selection.
        assertTrue(tab.storyListAdapter.getSelectedItems().isEmpty());

        shadowOf(activity).clickMenuItem(R.id.action_select_all);
        shadowOf(activity).clickMenuItem(R.id.action_download);
        idle();
        // The file saved earlier is not duplicated: after saving both, the folder holds two names.
        assertEquals(2, saveDir().list().length);
        assertTrue(tab.storyListAdapter.getSelectedItems().isEmpty());
    }

    @Test
    public void deletesTheSelectedOrAllSavedStoriesAfterConfirmation() throws Exception {
        File a = file(saveDir(), "a.jpg");
        File b = file(saveDir(), "b.jpg");
        File c = file(saveDir(), "c.jpg");
        StoryListActivity activity = openList(1);
        TabImageListFragment tab = tab(activity, 1);
        // On the saved screen the download menu item carries the delete title and performs the
        // delete.
        assertEquals(activity.getString(R.string.menuDeleteStory),
                activity.toolbar.getMenu().findItem(R.id.action_download).getTitle());

        // The position is found by value because the folder order is not fixed.
        int position = tab.listMedia.indexOf(new com.renrebex.whatsappstatus.models.MediaModel(b.getPath(), 1, false));
        check(tab, position);
        shadowOf(activity).clickMenuItem(R.id.action_download);
        // Nothing is deleted until the dialog is confirmed.
        assertTrue(b.exists());
        confirm();
        assertFalse(b.exists());
        assertEquals(2, tab.rvList.getAdapter().getItemCount());
        assertFalse(paths(tab).contains("b.jpg"));

        shadowOf(activity).clickMenuItem(R.id.action_select_all);
        shadowOf(activity).clickMenuItem(R.id.action_download);
        confirm();
        assertFalse(a.exists() || c.exists());
        // Deleting every item leaves only the single empty-type row.
        assertEquals(StoryListAdapter.viewTypes.getEmptyType(), tab.rvList.getAdapter().getItemViewType(0));
    }

    @Test
    public void pullToRefreshReloadsTheFolder() throws Exception {
        StoryListActivity activity = openList(0);
        TabImageListFragment tab = tab(activity, 1);
        file(statusDir(), "new.jpg");
        // The refresh listener is read from SwipeRefreshLayout's private field and called
        // directly, because no swipe gesture is simulated.
        java.lang.reflect.Field listener = tab.swipeRefreshLayout.getClass().getDeclaredField("mListener");
        listener.setAccessible(true);
        ((android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener) listener.get(tab.swipeRefreshLayout)).onRefresh();
        // The list is read from the folder again, so the file added after the screen opened is now
        // the only item.
        assertEquals("new.jpg", paths(tab));
        assertEquals(1, tab.rvList.getAdapter().getItemCount());
        assertEquals(StoryListAdapter.viewTypes.getItemType(), tab.rvList.getAdapter().getItemViewType(0));
    }

    @Test
    public void bannerShowsOnceLoaded() {
        StoryListActivity activity = openList(0);
        TabImageListFragment tab = tab(activity, 1);
        // The banner is visible before any load. loadBannerAd hides it, and it shows again once
        // the posted load completes on the main looper.
        assertEquals(View.VISIBLE, tab.adView.getVisibility());
        activity.loadBannerAd(tab.adView);
        assertEquals(View.GONE, tab.adView.getVisibility());
        idle();
        assertEquals(View.VISIBLE, tab.adView.getVisibility());
    }

    @Test
    public void upClosesTheScreen() {
        StoryListActivity activity = openList(1);
        // Up finishes the activity.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
    }
}
