/*
 * Binds WareSearchActivity's search view and result list by id, throwing if either is missing or
 * has another type, and sets both to null on unbind. No click listeners are wired here, because
 * the activity attaches its own in initViews.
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

public class WareSearchActivity_ViewBinding implements Unbinder {
  private WareSearchActivity target;

  @UiThread
  public WareSearchActivity_ViewBinding(WareSearchActivity target, View source) {
    this.target = target;

    target.searchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'searchView'", SearchView.class);
    target.searchList = Utils.findRequiredViewAsType(source, R.id.search_list, "field 'searchList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WareSearchActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchView = null;
    target.searchList = null;
  }
}
