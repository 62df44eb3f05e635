/*
 * Binds RecActivity's back button, phone field and send view, and sends back and send clicks to
 * its onClick. unbind nulls the fields and removes both listeners, and it can run only once.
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

public class RecActivity_ViewBinding implements Unbinder {
  private RecActivity target;

  /**
   * Kept so unbind can remove the listeners after the activity's fields are nulled.
   */
  private View backView;
  private View pushView;

  @UiThread
  public RecActivity_ViewBinding(RecActivity target, View source) {
    this.target = target;

    View view;
    // Fetched as a plain View so one reference can fill the typed field, be kept for unbind and
    // receive the listener.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // The debouncing listener drops a click that follows too soon after a handled one, so a double
    // tap on send starts one search.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.onClick(clickView);
      }
    });
    // The phone field is bound without a listener; it is only read when send is clicked.
    target.recPhone = Utils.findRequiredViewAsType(source, R.id.rec_phone, "field 'recPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rec_push, "field 'recPush' and method 'onClick'");
    target.recPush = Utils.castView(view, R.id.rec_push, "field 'recPush'", TextView.class);
    pushView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.onClick(clickView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RecActivity target = this.target;
    // A second unbind throws instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.recPhone = null;
    target.recPush = null;

    // Listeners are removed through the kept views, because target.back and target.recPush are
    // already null.
    backView.setOnClickListener(null);
    backView = null;
    pushView.setOnClickListener(null);
    pushView = null;
  }
}
