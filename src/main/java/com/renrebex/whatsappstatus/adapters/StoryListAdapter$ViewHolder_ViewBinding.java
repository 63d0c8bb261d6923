/*
 * Connects a StoryListAdapter row holder to its layout. The constructor assigns the media image,
 * play icon, selection image and checkbox from source, and unbind drops all four references.
 */
package com.renrebex.whatsappstatus.adapters;

import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renrebex.whatsappstatus.R;

/**
 * ButterKnife binder for a story row. All four fields are bound through
 * Utils.findRequiredViewAsType with their widget class.
 */
public final class StoryListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private StoryListAdapter.ViewHolder target;

  public StoryListAdapter$ViewHolder_ViewBinding(StoryListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.imgMedia = Utils.findRequiredViewAsType(source, R.id.imgMedia, "field 'imgMedia'", ImageView.class);
    target.imgPlay = Utils.findRequiredViewAsType(source, R.id.imgPlay, "field 'imgPlay'", ImageView.class);
    target.imgSelected = Utils.findRequiredViewAsType(source, R.id.imgSelected, "field 'imgSelected'", ImageView.class);
    // The layout must place an AppCompatCheckBox at checkboxItem, or the type check fails when the
    // holder is bound.
    target.checkboxItem = Utils.findRequiredViewAsType(source, R.id.checkboxItem, "field 'checkboxItem'", AppCompatCheckBox.class);
  }

  @Override
  public void unbind() {
    StoryListAdapter.ViewHolder target = this.target;
    // A cleared binder rejects further unbind calls.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgMedia = null;
    target.imgPlay = null;
    target.imgSelected = null;
    target.checkboxItem = null;
  }
}
