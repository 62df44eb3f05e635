/*
 * Binds HelpActivity's three view fields and routes clicks on the back and send views to its
 * onClick. Both listeners are debouncing wrappers, so taps arriving together count once. The two
 * clicked views are kept so that unbind can detach their listeners as well as clear the fields.
 */
package com.evnevia.apps.mvp.ui.activity.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnevia.apps.R;

public class HelpActivity_ViewBinding implements Unbinder {
  private HelpActivity target;

  private View backView;

  private View pushView;

  @UiThread
  public HelpActivity_ViewBinding(HelpActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click listener; castView then checks the expected
    // type.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.helpContent = Utils.findRequiredViewAsType(source, R.id.help_content, "field 'helpContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.help_push, "field 'helpPush' and method 'onClick'");
    target.helpPush = Utils.castView(view, R.id.help_push, "field 'helpPush'", TextView.class);
    pushView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HelpActivity target = this.target;
    // A second unbind finds target already null and throws, so cleanup runs at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.helpContent = null;
    target.helpPush = null;

    // Removing the listeners drops their hold on the activity through the captured target.
    backView.setOnClickListener(null);
    backView = null;
    pushView.setOnClickListener(null);
    pushView = null;
  }
}
