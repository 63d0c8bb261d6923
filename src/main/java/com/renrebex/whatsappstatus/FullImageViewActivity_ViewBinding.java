/*
 * Binds six view fields of a FullImageViewActivity from its inflated view tree as soon as the
 * binder is constructed, and nulls them again on unbind. The binder keeps the activity until
 * unbind, which may run only once.
 */
package com.renrebex.whatsappstatus;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.gms.ads.AdView;

/**
 * ButterKnife binder that fills the full view's image, pager, toolbar, banner and video fields
 * from the inflated layout.
 */
public final class FullImageViewActivity_ViewBinding implements Unbinder {
  private FullImageViewActivity target;

  public FullImageViewActivity_ViewBinding(FullImageViewActivity target, View source) {
    this.target = target;

    // Each required lookup throws an exception naming the field if the id is missing or the view
    // has a different type, so all six views must exist in the layout.
    target.imgStatus = Utils.findRequiredViewAsType(source, R.id.imgStatus, "field 'imgStatus'", PhotoView.class);
    target.viewpagerFullImage = Utils.findRequiredViewAsType(source, R.id.viewpagerFullImage, "field 'viewpagerFullImage'", ViewPager.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.adView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'adView'", AdView.class);
    target.imgPlay = Utils.findRequiredViewAsType(source, R.id.imgPlay, "field 'imgPlay'", ImageView.class);
    target.videoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'videoView'", VideoView.class);
  }

  @Override
  public void unbind() {
    FullImageViewActivity target = this.target;
    // A second unbind finds target null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, which marks the binder as spent and
    // stops it from holding the activity.
    this.target = null;

    target.imgStatus = null;
    target.viewpagerFullImage = null;
    target.toolbar = null;
    target.adView = null;
    target.imgPlay = null;
    target.videoView = null;
  }
}
