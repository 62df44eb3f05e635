/*
 * Looks up ChangeActivity's five view fields in the source layout. Clicks on back, geren and
 * shangjia go to the activity's single onClick, which switches on the view id. The three clickable
 * views are also kept here, so unbind can detach their listeners after it nulls the activity's
 * fields.
 */
package com.evnevia.apps.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnevia.apps.R;

public class ChangeActivity_ViewBinding implements Unbinder {
  private ChangeActivity target;

  /**
   * These three views are held only so unbind can remove their click listeners.
   */
  private View registerBackView;

  private View changeGerenView;

  private View changeShangjiaView;

  @UiThread
  public ChangeActivity_ViewBinding(final ChangeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the id is missing, and castView throws if
    // the view is not the declared type.
    view = Utils.findRequiredView(source, R.id.register_back, "field 'registerBack' and method 'onClick'");
    target.registerBack = Utils.castView(view, R.id.register_back, "field 'registerBack'", ImageView.class);
    registerBackView = view;
    // The debouncing listener passes the clicked view on, which lets onClick tell the three ids
    // apart, and it suppresses rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.change_geren, "field 'changeGeren' and method 'onClick'");
    target.changeGeren = Utils.castView(view, R.id.change_geren, "field 'changeGeren'", LinearLayout.class);
    changeGerenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.change_shangjia, "field 'changeShangjia' and method 'onClick'");
    target.changeShangjia = Utils.castView(view, R.id.change_shangjia, "field 'changeShangjia'", LinearLayout.class);
    changeShangjiaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The divider and title only need lookups, because no click is bound to them.
    target.changeLine = Utils.findRequiredViewAsType(source, R.id.change_line, "field 'changeLine'", ImageView.class);
    target.changeTitle = Utils.findRequiredViewAsType(source, R.id.change_title, "field 'changeTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is nulled before anything else, so a second unbind throws "Bindings already
    // cleared."
    this.target = null;

    target.registerBack = null;
    target.changeGeren = null;
    target.changeShangjia = null;
    target.changeLine = null;
    target.changeTitle = null;

    // Removing the listeners means the views no longer reference the activity through the
    // anonymous listener classes.
    registerBackView.setOnClickListener(null);
    registerBackView = null;
    changeGerenView.setOnClickListener(null);
    changeGerenView = null;
    changeShangjiaView.setOnClickListener(null);
    changeShangjiaView = null;
  }
}
