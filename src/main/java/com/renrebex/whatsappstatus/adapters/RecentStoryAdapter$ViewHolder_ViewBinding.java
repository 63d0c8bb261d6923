/*
 * Fills the five view fields of a RecentStoryAdapter row holder from its item view, and nulls them
 * on unbind. Required lookups mean a row layout lacking any of these ids fails when the holder is
 * created, not later when a getter is used.
 */
package com.renrebex.whatsappstatus.adapters;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renrebex.whatsappstatus.R;

public final class RecentStoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RecentStoryAdapter.ViewHolder target;

  public RecentStoryAdapter$ViewHolder_ViewBinding(RecentStoryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.imgMedia = Utils.findRequiredViewAsType(source, R.id.imgMedia, "field 'imgMedia'", ImageView.class);
    target.imgPlay = Utils.findRequiredViewAsType(source, R.id.imgPlay, "field 'imgPlay'", ImageView.class);
    // overlay and viewAnim are bound as plain View, so no widget class is checked for them, unlike
    // the typed lookups around them.
    target.overlay = Utils.findRequiredView(source, R.id.overlay, "field 'overlay'");
    target.viewAnim = Utils.findRequiredView(source, R.id.viewAnim, "field 'viewAnim'");
    target.cardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'cardView'", CardView.class);
  }

  @Override
  public void unbind() {
    RecentStoryAdapter.ViewHolder target = this.target;
    // Once target has been cleared, a repeated unbind is rejected rather than silently ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgMedia = null;
    target.imgPlay = null;
    target.overlay = null;
    target.viewAnim = null;
    target.cardView = null;
  }
}
