/*
 * Shows a grid of media files, read either from the statuses folder on external storage or from
 * FileUtils' save directory, and split into mp4 and non-mp4 files by the type argument. The
 * arguments read in onCreate pick the folder, the filter, and whether the toolbar action saves or
 * deletes. onViewCreated sets up the grid and creates the adapter through loadMedia, and
 * pull-to-refresh reloads into that same adapter. Selection lives in the adapter: the save and
 * delete tasks read it on a background thread, then reset it on the main thread. Results for
 * request code 100 can shrink or replace the list.
 */
package com.renrebex.whatsappstatus.fragments

import android.app.Activity
import android.content.Intent
import android.os.AsyncTask
import android.os.Bundle
import android.os.Environment
import android.support.v4.app.Fragment
import android.support.v4.content.ContextCompat
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.app.AlertDialog
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Optional
import butterknife.Unbinder
import com.renrebex.whatsappstatus.BaseActivity
import com.renrebex.whatsappstatus.R
import com.renrebex.whatsappstatus.models.MediaModel
import com.renrebex.whatsappstatus.adapters.StoryListAdapter
import com.renrebex.whatsappstatus.storage.FileUtils
import com.renrebex.whatsappstatus.storage.ItemSpacingDecoration
import com.renrebex.whatsappstatus.storage.ProgressDialogHelper
import com.google.android.gms.ads.AdView
import java.io.File

class TabImageListFragment : Fragment() {
    // 1 = images, 2 = videos
    private var mediaType: Int = 1
    // 0 = WhatsApp statuses, 1 = saved stories
    private var screenType: Int = 0

    /**
     * Created by the first loadMedia call, and read by the grid's span lookup, the menu actions
     * and both tasks, so none of them may run before setupRecyclerView.
     */
    lateinit var storyListAdapter: StoryListAdapter
    lateinit var selectedItems: HashMap<Int, MediaModel>
    /**
     * Filled from scratch by each loadMedia call, and handed to the adapter through its
     * constructor or updateList.
     */
    lateinit var listMedia: ArrayList<MediaModel>
    lateinit var unbinder: Unbinder

    @BindView(R.id.swipeRefreshLayout)
    lateinit var swipeRefreshLayout: SwipeRefreshLayout

    @BindView(R.id.rvList)
    lateinit var rvList: RecyclerView

    @BindView(R.id.adView)
    lateinit var adView: AdView

    companion object {
        val transitionName = "transitionImage"
        /**
         * Used both as the grid's column count and as the column count passed to
         * ItemSpacingDecoration, so the two stay in step.
         */
        val gridSpanCount = 3
    }


    /**
     * Compares counts only: with 5 files and 5 selected entries it returns true, and callers then
     * take the whole-list paths in the save and delete tasks.
     */
    private fun isAllItemsSelected(): Boolean {
        return storyListAdapter.selectedItems.size == listMedia.size
    }

    /**
     * With forceReload false a new adapter is built and attached; with true the existing adapter
     * is reused, so a call with false must come first.
     */
    private fun loadMedia(forceReload: Boolean) {
        var path: File
        if (screenType == 0) {
            path = File(Environment.getExternalStorageDirectory(), "/WhatsApp/Media/.Statuses")
        } else {
            path = FileUtils.instance.getSaveDirectory(activity!!)
        }


        // listFiles returns null when the folder is missing or can't be read, which leaves an
        // empty list.
        val files = path.listFiles()
        listMedia = ArrayList()
        if (files != null) {
            // The split is by extension only, ignoring case, so clip.MP4 counts as a video, and
            // every other file, including one with no extension, goes to the image list.
            if(mediaType == 2) {
                files.filter { file -> file.extension.endsWith("mp4", true) }.forEach {
                    listMedia.add(MediaModel(it.absolutePath, mediaType, false))
                }
            } else {
                files.filter { file -> !file.extension.endsWith("mp4", true) }.forEach {
                    listMedia.add(MediaModel(it.absolutePath, mediaType, false))
                }
            }
        }

        if (forceReload) {
            storyListAdapter.updateList(listMedia, false)
        } else {
            storyListAdapter = StoryListAdapter(this@TabImageListFragment, listMedia, mediaType, screenType)
            rvList.adapter = storyListAdapter
        }
        swipeRefreshLayout.setRefreshing(false)
    }

    override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val layout = LayoutInflater.from(container?.context).inflate(R.layout.fragment_tab_imagelist, null)
        unbinder = ButterKnife.bind(this, layout)
        return layout
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the saved-stories screen changes its list here, and only when the result sets
        // shouldUpdateList: videos come back as one position to drop, and images come back as a
        // whole replacement list under mediaList.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            if (screenType == 1 && (data?.getBooleanExtra("shouldUpdateList", false) ?: false)) {
                if (mediaType == 2) {
                    // A missing position arrives as -1 and removes nothing, but the adapter is
                    // still updated.
                    val position = data?.getIntExtra("position", -1) ?: -1
                    if (position >= 0)
                        listMedia.removeAt(position)
                    storyListAdapter.updateList(listMedia, true)
                } else {
                    listMedia = data?.getSerializableExtra("mediaList") as ArrayList<MediaModel>
                    storyListAdapter.updateList(listMedia, true)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        // Both values come from the fragment's arguments, so a fragment created without arguments
        // throws here.
        mediaType = arguments!!.getInt("type")
        screenType = arguments!!.getInt("screenType")
    }

    override fun onPrepareOptionsMenu(menu: Menu?) {
        // On the saved-stories screen the download action is relabelled as delete, and
        // onOptionsItemSelected branches on the same screenType.
        if(screenType == 1) {
            val downloadItem = menu?.findItem(R.id.action_download)
            downloadItem?.setTitle(getString(R.string.menuDeleteStory))
            downloadItem?.setIcon(ContextCompat.getDrawable(activity!!, R.drawable.ic_delete))
        }
        super.onPrepareOptionsMenu(menu)
    }

    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        setupSwipeRefresh()
    }

    @OnClick(R.id.rlLayout)
    @Optional
    fun onClick(view: View) {
        Toast.makeText(activity!!, "checked", Toast.LENGTH_SHORT).show()
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        when (item?.itemId) {
            android.R.id.home -> {
                activity!!.supportFinishAfterTransition()
                return true
            }
            // An empty selection only shows a message. Otherwise screenType 0 starts copying in
            // the background at once, while screenType 1 asks for confirmation first.
            R.id.action_download -> {
                if (storyListAdapter.selectedItems.size > 0) {
                    if (screenType == 0) {
                        SaveMediaTask().execute()
                    } else {
                        showDeleteConfirmation()
                    }
                } else {
                    Toast.makeText(activity, getString(R.string.msgSelectAtleastOneStory), Toast.LENGTH_SHORT).show()
                }
                return true
            }
            R.id.action_select_all -> {
                // Works as a toggle: it selects everything unless everything is already selected,
                // in which case it clears the selection.
                storyListAdapter.selectAll(!isAllItemsSelected())
                return true
            }
        }

        return true
    }

    /**
     * Only the positive button starts DeleteMediaTask; the negative button just closes the dialog.
     */
    private fun showDeleteConfirmation() {
        AlertDialog.Builder(activity!!)
                .setMessage(getString(R.string.msgDeleteConfirmation))
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setPositiveButton(android.R.string.yes) { dialog, which ->
                    DeleteMediaTask().execute()
                }
                .setNegativeButton(android.R.string.no, null).show()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        unbinder.unbind()
    }

    /**
     * The banner ad is loaded again on each resume, and the host activity must be a BaseActivity.
     */
    override fun onResume() {
        super.onResume()
        (activity as BaseActivity).loadBannerAd(adView)
    }

    fun setupRecyclerView() {
        (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true);
        (activity as AppCompatActivity).supportActionBar?.setHomeButtonEnabled(true);
        rvList.setHasFixedSize(true)
        val manager = GridLayoutManager(activity, gridSpanCount)
        manager.isAutoMeasureEnabled = true

        // Items whose view type is the adapter's itemType take one column, and any other type
        // spans the full row of 3 columns.
        manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return if (storyListAdapter.getItemViewType(position) == StoryListAdapter.viewTypes.itemType) {
                    1
                } else {
                    gridSpanCount
                }
            }
        }
        rvList.layoutManager = manager
        rvList.addItemDecoration(ItemSpacingDecoration(activity!!.resources.getDimensionPixelSize(R.dimen.divideHeight), gridSpanCount))
        selectedItems = HashMap()
        loadMedia(false)
    }

    fun setupSwipeRefresh() {
        swipeRefreshLayout.setOnRefreshListener {
            loadMedia(true)
        }
    }

    /**
     * Copies either the whole listMedia or only the selected entries, as chosen by
     * isAllItemsSelected, while ProgressDialogHelper's dialog is shown.
     */
    inner class SaveMediaTask : AsyncTask<Void, Void, String>() {
        override fun onPreExecute() {
            super.onPreExecute()
            ProgressDialogHelper.instance.showDialog(activity!!, false)
        }

        override fun doInBackground(vararg params: Void?): String {
            if (isAllItemsSelected()) {
                FileUtils.instance.copyMediaList(activity!!, listMedia)
            } else {
                FileUtils.instance.copySelectedStories(activity!!, storyListAdapter.selectedItems)
            }
            return ""
        }

        override fun onPostExecute(result: String?) {
            super.onPostExecute(result)
            ProgressDialogHelper.instance.dismissDialog()
            // isAllItemsSelected is checked again after the copy, and the matching way of clearing
            // the selection is used.
            if (isAllItemsSelected()) {
                storyListAdapter.selectAll(false)
            } else {
                storyListAdapter.clearSelection()
            }
            Toast.makeText(activity!!, getString(R.string.msgStorySavedSuccessfully), Toast.LENGTH_SHORT).show()
        }

    }

    inner class DeleteMediaTask : AsyncTask<Void, Void, String>() {
        override fun onPreExecute() {
            super.onPreExecute()
            ProgressDialogHelper.instance.showDialog(activity!!, false)
        }

        override fun doInBackground(vararg params: Void?): String {
            if (isAllItemsSelected()) {
                FileUtils.instance.deleteMediaList(activity!!, listMedia)
            } else {
                val selectionMap = storyListAdapter.selectedItems
                FileUtils.instance.deleteSelectedStories(activity!!, selectionMap)

                // The items are removed from a copy, which then replaces listMedia, because the
                // adapter reads listMedia on the main thread while this runs.
                val newList = ArrayList(listMedia)

                // Walks the old list while removing from the copy, so the loop never changes the
                // list it walks; each containsValue check scans the whole selection.
                for (item in listMedia) {
                    if (selectionMap.containsValue(item)) {
                        newList.remove(item)
                    }
                }
                listMedia = newList
            }

            return ""
        }

        override fun onPostExecute(result: String?) {
            super.onPostExecute(result)
            ProgressDialogHelper.instance.dismissDialog()
            // When everything was selected, the list is cleared in place and the select-all state
            // is reset. A partial delete instead hands the filtered list to the adapter.
            if (isAllItemsSelected()) {
                listMedia.clear()
                storyListAdapter.selectAll(false)
            } else {
                storyListAdapter.updateList(listMedia, true)
            }
        }

    }
}
