/*
 * Looks up the message TextView of StoryListAdapter's empty placeholder by id, and clears it again
 * on unbind.
 */
package com.renrebex.whatsappstatus.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renrebex.whatsappstatus.R;

public final class StoryListAdapter$ViewHolderEmpty_ViewBinding implements Unbinder {
  private StoryListAdapter.ViewHolderEmpty target;

  public StoryListAdapter$ViewHolderEmpty_ViewBinding(StoryListAdapter.ViewHolderEmpty target,
      View source) {
    this.target = target;

    target.txtMessage = Utils.findRequiredViewAsType(source, R.id.txtMessage, "field 'txtMessage'", TextView.class);
  }

  @Override
  public void unbind() {
    StoryListAdapter.ViewHolderEmpty target = this.target;
    // Calling unbind twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtMessage = null;
  }
}
