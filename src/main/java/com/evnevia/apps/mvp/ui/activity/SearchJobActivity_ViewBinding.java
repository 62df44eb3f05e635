/*
 * Fills SearchJobActivity's search view and result list from the source hierarchy by resource id.
 * No click listeners are wired here. unbind nulls both fields after clearing target, so calling it
 * a second time throws IllegalStateException.
 */
package com.evnevia.apps.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnevia.apps.R;
import com.evnevia.apps.widget.searchview.SearchView;

public class SearchJobActivity_ViewBinding implements Unbinder {
  private SearchJobActivity target;

  @UiThread
  public SearchJobActivity_ViewBinding(SearchJobActivity target, View source) {
    this.target = target;

    target.searchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'searchView'", SearchView.class);
    target.searchList = Utils.findRequiredViewAsType(source, R.id.search_list, "field 'searchList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchJobActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchView = null;
    target.searchList = null;
  }
}
