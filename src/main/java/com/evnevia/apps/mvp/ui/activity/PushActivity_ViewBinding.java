/*
 * Binds PushActivity's view fields to the views with matching ids under a root view, and wires
 * five of them to the activity's single onClick. Each clickable view is looked up once, cast into
 * the activity's field, kept in a private field here and given a debouncing listener. unbind may
 * run only once: it nulls the activity's fields, then detaches each listener through the kept
 * references and drops them. A second call throws.
 */
package com.evnevia.apps.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jzvd.JZVideoPlayerStandard;

import com.evnevia.apps.R;

public class PushActivity_ViewBinding implements Unbinder {
  private PushActivity target;

  /**
   * These references exist so unbind can still detach the listeners after the activity's fields
   * have been nulled.
   */
  private View backView;
  private View pushView;
  private View pushClassView;
  private View anonymousClickView;
  private View treatyView;

  @UiThread
  public PushActivity_ViewBinding(PushActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent and castView throws if the view is not the
    // field's type; both name the field in the message.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // Every listener forwards to the same onClick, which switches on the view id. The debouncing
    // wrapper drops clicks that arrive before the previous one has finished dispatching.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.push, "field 'push' and method 'onClick'");
    target.push = Utils.castView(view, R.id.push, "field 'push'", TextView.class);
    pushView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views without a click binding use the combined lookup and cast, with the same failure on a
    // missing or mistyped view.
    target.imgs = Utils.findRequiredViewAsType(source, R.id.imgs, "field 'imgs'", RecyclerView.class);
    target.pushClass = Utils.findRequiredViewAsType(source, R.id.push_class, "field 'pushClass'", TextView.class);
    view = Utils.findRequiredView(source, R.id.push_class_view, "field 'pushClassView' and method 'onClick'");
    target.pushClassView = Utils.castView(view, R.id.push_class_view, "field 'pushClassView'", RelativeLayout.class);
    pushClassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.anonymous = Utils.findRequiredViewAsType(source, R.id.anonymous, "field 'anonymous'", SwitchCompat.class);
    view = Utils.findRequiredView(source, R.id.anonymous_view, "field 'anonymousView' and method 'onClick'");
    target.anonymousView = Utils.castView(view, R.id.anonymous_view, "field 'anonymousView'", RelativeLayout.class);
    anonymousClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.treaty, "field 'treaty' and method 'onClick'");
    target.treaty = Utils.castView(view, R.id.treaty, "field 'treaty'", TextView.class);
    treatyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.pushContent = Utils.findRequiredViewAsType(source, R.id.push_content, "field 'pushContent'", EditText.class);
    target.video = Utils.findRequiredViewAsType(source, R.id.video, "field 'video'", JZVideoPlayerStandard.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PushActivity target = this.target;
    // Clearing target first makes a repeated unbind fail here before any view is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.push = null;
    target.imgs = null;
    target.pushClass = null;
    target.pushClassView = null;
    target.anonymous = null;
    target.anonymousView = null;
    target.treaty = null;
    target.pushContent = null;
    target.video = null;

    // Listeners are removed through the kept references because the activity's fields were nulled
    // just above.
    backView.setOnClickListener(null);
    backView = null;
    pushView.setOnClickListener(null);
    pushView = null;
    pushClassView.setOnClickListener(null);
    pushClassView = null;
    anonymousClickView.setOnClickListener(null);
    anonymousClickView = null;
    treatyView.setOnClickListener(null);
    treatyView = null;
  }
}
