/*
 * Shows WhatsApp status media full screen: a swipeable pager of images, a single image, or a video
 * preview with a play button, and lets the user delete, save, share or repost the item on screen.
 * setupViews reads the intent extras "type", "screenType", "mediaList", "position" and "filePath"
 * to pick one of these three layouts. currentFilePath decides which file the menu actions work on.
 * Deleting shrinks mediaList. onBackPressed then compares mediaList with totalCount and returns
 * shouldUpdateList, the list and the position to the caller through setResult. For type 2,
 * playback is stopped on pause, on back and before a delete.
 */
package com.renrebex.whatsappstatus

import android.annotation.TargetApi
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.media.MediaPlayer
import android.net.Uri
import android.os.AsyncTask
import android.os.Build
import android.os.Bundle
import android.support.v4.app.ShareCompat
import android.support.v4.view.ViewPager
import android.support.v7.app.AlertDialog
import android.support.v7.widget.Toolbar
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.MediaController
import android.widget.Toast
import android.widget.VideoView

import butterknife.BindView
import butterknife.ButterKnife

import com.renrebex.whatsappstatus.models.MediaModel
import com.renrebex.whatsappstatus.adapters.FullImagePagerAdapter
import com.renrebex.whatsappstatus.storage.FileUtils
import com.renrebex.whatsappstatus.storage.GlideHelper
import com.renrebex.whatsappstatus.storage.ProgressDialogHelper
import com.github.chrisbanes.photoview.PhotoView
import com.google.android.gms.ads.AdView

import java.io.File

class FullImageViewActivity : BaseActivity() {

    @BindView(R.id.imgStatus)
    lateinit var imgStatus: PhotoView

    @BindView(R.id.viewpagerFullImage)
    lateinit var viewpagerFullImage: ViewPager

    @BindView(R.id.toolbar)
    lateinit var toolbar: Toolbar

    @BindView(R.id.adView)
    lateinit var adView: AdView

    @BindView(R.id.imgPlay)
    lateinit var imgPlay: ImageView

    @BindView(R.id.videoView)
    lateinit var videoView: VideoView

    /**
     * Assigned only on the single-image and video paths, so it must not be read in pager mode;
     * reading a lateinit property before it is set throws.
     */
    lateinit var filePath: String

    /**
     * Filled only in pager mode and empty otherwise; currentFilePath, the delete dialog and
     * onBackPressed use its size to tell the modes apart.
     */
    var mediaList: ArrayList<MediaModel> = ArrayList()
        private set

    private var mediaAdapter: FullImagePagerAdapter? = null
    /**
     * The value 1 takes the image layout and any other value takes the video layout, but stopping
     * playback is tied to exactly 2.
     */
    var mediaType = 1
        private set
    /**
     * Size of mediaList when it arrived; for example, 5 received and 2 deleted gives
     * hasDeletedMedia 5 - 3 = 2 > 0, so it returns true.
     */
    private var totalCount = 0
    /**
     * onPrepareOptionsMenu hides download when this is 1 and hides delete for any other value.
     */
    private var screenType = 1
    private var shouldUpdateList = false
    /**
     * Starting page from the intent; it is sent back unchanged and is not updated by swiping or
     * deleting.
     */
    private var position = 0

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_full_image_view)
        ButterKnife.bind(this)

        setupViews()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.full_image_view_menu, menu)
        return true
    }

    private fun setupViews() {
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        mediaType = intent.getIntExtra("type", 1)

        screenType = intent.getIntExtra("screenType", 1)

        if (mediaType == 1) {

            imgPlay.visibility = View.GONE
            videoView.visibility = View.GONE

            if (intent.hasExtra("mediaList")) {
                viewpagerFullImage.visibility = View.VISIBLE
                imgStatus.visibility = View.GONE

                position = intent.getIntExtra("position", 0)
                mediaList = intent.getSerializableExtra("mediaList") as ArrayList<MediaModel>
                // Recorded before any deletion so it serves as the baseline for hasDeletedMedia.
                totalCount = mediaList.size
                setupAdapter()
                // Set after the adapter is attached so the index refers to an existing page.
                viewpagerFullImage.currentItem = position
            } else {
                viewpagerFullImage.visibility = View.GONE
                imgStatus.visibility = View.VISIBLE
                filePath = intent.getStringExtra("filePath")
                GlideHelper.with(this)
                        .load(filePath).into(imgStatus)
            }

        } else {
            filePath = intent.getStringExtra("filePath")
            position = intent.getIntExtra("position", 0)
            imgPlay.visibility = View.VISIBLE
            videoView.visibility = View.VISIBLE

            viewpagerFullImage.visibility = View.GONE

            // The still image in imgStatus acts as the preview until playVideo swaps it for the
            // VideoView.
            GlideHelper.with(this)
                    .load(filePath)
                    .into(imgStatus)

            imgPlay.setOnClickListener {
                playVideo(filePath)
            }
        }
    }

    /**
     * Builds the adapter only once; later calls hand the shrunk list to the existing adapter
     * through updateList instead of replacing it.
     */
    fun setupAdapter() {
        if (mediaAdapter == null) {
            mediaAdapter = FullImagePagerAdapter(this@FullImageViewActivity, mediaList)
            viewpagerFullImage.adapter = mediaAdapter
        } else {
            mediaAdapter?.updateList(mediaList)
        }
    }

    // Path of the item shown in the pager, or the single file when no list was passed
    val currentFilePath: String
        get() {
            return if (mediaList.size > 0) {
                // Indexes by the pager's current page, which stays in range only while the adapter
                // holds the same list.
                val media = mediaList[viewpagerFullImage.currentItem]
                media.filePath
            } else {
                filePath
            }
        }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    private fun showDeleteConfirmation() {
        AlertDialog.Builder(this)
                .setMessage(getString(R.string.msgDeleteConfirmation))
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setPositiveButton(android.R.string.yes) { _, _ ->
                    val temp = ArrayList<MediaModel>()

                    // In pager mode the file is deleted first and then removed from the list, so
                    // currentFilePath still names the deleted item when deleteFile reads it.
                    if (mediaList.size > 0) {

                        if (mediaType == 2) {
                            // Stops playback before the file underneath it is deleted.
                            FullImageViewActivity.resetMediaViews(this@FullImageViewActivity)
                        }

                        FileUtils.instance.deleteFile(currentFilePath)

                        mediaList.removeAt(viewpagerFullImage.currentItem)

                        if (mediaList.size > 0) {
                            setupAdapter()
                        } else {
                            // With the list now empty, onBackPressed skips its hasDeletedMedia
                            // check, so this flag is what reports the change.
                            shouldUpdateList = true
                            onBackPressed()
                        }

                    }else {

                        if (mediaType == 2) {
                            FullImageViewActivity.resetMediaViews(this@FullImageViewActivity)
                        }

                        // In single-file mode nothing else signals the deletion, so the flag is
                        // set before leaving.
                        shouldUpdateList = true
                        FileUtils.instance.deleteFile(filePath)
                        onBackPressed()
                    }
                }
                .setNegativeButton(android.R.string.no, null).show()
    }

    override fun onBackPressed() {
        if (mediaType == 2) {
            stopVideo()
        }
        val intent = Intent()
        // Only in pager mode is the flag recomputed from the list size; otherwise the value set by
        // a delete or by setShouldUpdateList is returned.
        if (mediaList.size > 0) {
            shouldUpdateList = hasDeletedMedia()
        }
        intent.putExtra("shouldUpdateList", shouldUpdateList)
        intent.putExtra("mediaList", mediaList)
        intent.putExtra("position", position)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        when (item?.itemId) {
            R.id.action_delete -> {
                showDeleteConfirmation()
            }
            R.id.action_repost -> {
                // Builds a chooser for the current file, limited to the package passed to
                // setPackage, and grants read access to the content URI.
                val uri = FileUtils.instance.getFileUri(this, File(currentFilePath))
                val builder = ShareCompat.IntentBuilder
                        .from(this)
                        .setType(if (mediaType == 1) "image/jpeg" else "video/mp4")
                        .setStream(uri)

                val intent = builder.createChooserIntent()
                intent.setPackage("com.whatsapp")
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

                // If no activity can handle the intent, startActivity throws; the catch turns that
                // into the not-installed toast.
                try {
                    startActivity(intent)
                } catch (ex: Exception) {
                    ex.printStackTrace()
                    Toast.makeText(this, getString(R.string.msgWhatsAppNotInstalled), Toast.LENGTH_LONG)
                            .show()
                }
            }
            android.R.id.home -> {
                onBackPressed()
            }
            R.id.action_download -> {
                // The copy runs off the main thread, with a progress dialog shown around it.
                SaveStoryTask(this).execute()
            }

            R.id.action_share -> {
                val uri = FileUtils.instance.getFileUri(this, File(currentFilePath))
                val mediaFormat = if (mediaType == 1) "image/*" else "video/mp4"

                val builder = ShareCompat.IntentBuilder
                        .from(this)
                        .setType(mediaFormat)
                        .setStream(uri)
                        .setChooserTitle(R.string.titleShareStory)

                startActivity(builder.createChooserIntent())
            }
        }
        // Returns true for every item, including IDs that no branch handles.
        return true
    }

    override fun onResume() {
        super.onResume()
        loadBannerAd(adView)
    }

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        if (screenType == 1) {
            menu?.removeItem(R.id.action_download)
        } else {
            menu?.removeItem(R.id.action_delete)
        }
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onPause() {
        super.onPause()
        // Leaving the screen while a video plays stops it and restores the preview, so returning
        // shows the play button again.
        if (mediaType == 2) {
            stopVideo()
        }
    }

    /**
     * onPreExecute shows the dialog on the UI thread, doInBackground copies a one-element list
     * holding the current file, and onPostExecute dismisses the dialog and shows a toast. The
     * empty string it returns is not used.
     */
    inner class SaveStoryTask(private val context: Context) : AsyncTask<Void, Void, String>() {

        override fun doInBackground(vararg params: Void?): String {
            val mediaModel = MediaModel(currentFilePath, mediaType, false)
            val list = ArrayList<MediaModel>()
            list.add(mediaModel)

            FileUtils.instance.copyMediaList(context, list)
            return ""
        }

        override fun onPostExecute(result: String?) {
            super.onPostExecute(result)
            ProgressDialogHelper.instance.dismissDialog()
            Toast.makeText(context, getString(R.string.msgStorySavedSuccessfully), Toast.LENGTH_SHORT).show()
        }

        override fun onPreExecute() {
            super.onPreExecute()
            ProgressDialogHelper.instance.showDialog(context, false)
        }
    }

    /**
     * Hides the preview and play button, then starts the VideoView on the parsed path.
     */
    fun playVideo(videoPath: String) {
        videoView.visibility = View.VISIBLE
        imgStatus.visibility = View.GONE
        imgPlay.visibility = View.GONE
        val uri = Uri.parse(videoPath)
        videoView.setVideoURI(uri)
        videoView.requestFocus()
        videoView.start()
        // The MediaController is attached only once the player reports a video size, after
        // preparation.
        videoView.setOnPreparedListener { mp ->
            mp.setOnVideoSizeChangedListener(MediaPlayer.OnVideoSizeChangedListener { mp, width, height ->
                val mediaController = MediaController(this@FullImageViewActivity)
                videoView.setMediaController(mediaController)
                mediaController.setAnchorView(videoView)
            })
        }

        // When the video ends, the preview and play button come back so the user can play it
        // again.
        videoView.setOnCompletionListener {
            videoView.visibility = View.GONE
            imgStatus.visibility = View.VISIBLE
            imgPlay.visibility = View.VISIBLE
        }
    }

    private fun stopVideo() {
        videoView.visibility = View.GONE
        imgStatus.visibility = View.VISIBLE
        imgPlay.visibility = View.VISIBLE

        // stopPlayback is called only while a video is playing; the visibility reset above happens
        // in every case.
        if (videoView.isPlaying) {
            videoView.stopPlayback() // stopPlayback will release resources alloted for media playback.
        }
    }

    /**
     * In pager mode this value is overwritten by hasDeletedMedia when the user goes back, as long
     * as items remain.
     */
    fun setShouldUpdateList(shouldUpdate: Boolean) {
        shouldUpdateList = shouldUpdate
    }

    fun hasDeletedMedia(): Boolean {
        return totalCount - mediaList.size > 0;
    }

    companion object {
        /**
         * Gives the delete dialog's click handler a way to call the private stopVideo on the given
         * activity.
         */
        fun resetMediaViews(context: FullImageViewActivity) {
            context.stopVideo()
        }
    }
}
