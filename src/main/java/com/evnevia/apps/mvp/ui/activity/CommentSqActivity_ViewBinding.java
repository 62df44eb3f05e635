/*
 * Looks up CommentSqActivity's back icon and comment list in the source layout. Taps on the back
 * icon go to the activity's no-argument onClick through a debouncing listener. unbind clears both
 * fields and removes that listener.
 */
package com.evnevia.apps.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnevia.apps.R;

public class CommentSqActivity_ViewBinding implements Unbinder {
  private CommentSqActivity target;

  /**
   * The back view is held only so unbind can remove its listener.
   */
  private View backView;

  @UiThread
  public CommentSqActivity_ViewBinding(final CommentSqActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // The clicked view is ignored because the activity's onClick takes no arguments.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    // The list only needs a lookup; its adapter is set later, when showObjects runs.
    target.commentList = Utils.findRequiredViewAsType(source, R.id.comment_list, "field 'commentList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentSqActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is nulled first, so a second unbind throws.
    this.target = null;

    target.back = null;
    target.commentList = null;

    // Removing the listener means the back view no longer references the activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
