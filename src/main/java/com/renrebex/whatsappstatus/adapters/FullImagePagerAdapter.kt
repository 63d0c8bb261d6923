/*
 * Backs a view pager with one zoomable photo page per media item, built on demand: instantiateItem
 * inflates a page, loads the item's file into it and adds it to the container, and destroyItem
 * removes that page again.
 */
package com.renrebex.whatsappstatus.adapters

import android.support.v4.view.PagerAdapter
import android.support.v7.app.AppCompatActivity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.renrebex.whatsappstatus.R
import com.renrebex.whatsappstatus.models.MediaModel
import com.renrebex.whatsappstatus.storage.GlideHelper
import com.github.chrisbanes.photoview.PhotoView

class FullImagePagerAdapter(context: AppCompatActivity, listItem: ArrayList<MediaModel>) : PagerAdapter() {

    private var mediaList: ArrayList<MediaModel> = listItem
    private val activity = context
    /**
     * POSITION_NONE makes the pager treat every existing page as gone, so after updateList each
     * visible page is rebuilt from the new list.
     */
    override fun getItemPosition(`object`: Any?): Int {
        return PagerAdapter.POSITION_NONE
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view === `object`
    }

    override fun getCount(): Int {
        return mediaList.size
    }

    /**
     * The inflated page is itself the key object, which isViewFromObject matches by identity and
     * destroyItem removes.
     */
    override fun instantiateItem(collection: ViewGroup?, position: Int): Any {
        val inflater = LayoutInflater.from(activity)
        val layout = inflater.inflate(R.layout.item_full_imageview, collection, false) as ViewGroup
        val imgStatus = layout.findViewById(R.id.imgStatus) as PhotoView
        GlideHelper.with(activity).load(mediaList[position].filePath).into(imgStatus)
        collection?.addView(layout)
        return layout
    }

    override fun destroyItem(collection: ViewGroup, position: Int, view: Any) {
        collection.removeView(view as View)
    }

    fun updateList(listItem : ArrayList<MediaModel>) {
        mediaList = listItem
        notifyDataSetChanged()
    }
}
