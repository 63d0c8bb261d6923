/*
 * Fills the fragment's three required view fields from its root view and, if the layout contains
 * rlLayout, routes taps on it to the fragment's onClick. unbind reverses both steps: it nulls the
 * fields and removes the listener, so the view stops calling the fragment.
 */
package com.renrebex.whatsappstatus.fragments;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;
import com.renrebex.whatsappstatus.R;

/**
 * ButterKnife binder for the tab fragment: its refresh layout, grid and banner, and the optional
 * rlLayout click, bound only when the layout holds that view.
 */
public final class TabImageListFragment_ViewBinding implements Unbinder {
  private TabImageListFragment target;

  /**
   * Kept only so that unbind can detach the listener; it stays null when the layout has no
   * rlLayout.
   */
  private View viewRlLayout;

  public TabImageListFragment_ViewBinding(final TabImageListFragment target, View source) {
    this.target = target;

    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    target.adView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'adView'", AdView.class);
    // A plain findViewById instead of a required lookup, so a layout without rlLayout is accepted.
    View view = source.findViewById(R.id.rlLayout);
    if (view != null) {
      viewRlLayout = view;
      // The listener captures the final target parameter and sends each click through doClick to
      // the fragment.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
  }

  @Override
  public void unbind() {
    TabImageListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.rvList = null;
    target.adView = null;
    // Matches the optional bind: there is nothing to detach when rlLayout was absent.
    if (viewRlLayout != null) {
      viewRlLayout.setOnClickListener(null);
      viewRlLayout = null;
    }
  }
}
