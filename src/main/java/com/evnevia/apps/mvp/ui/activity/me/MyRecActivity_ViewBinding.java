/*
 * Fills MyRecActivity's four view fields from source by id and clears them in unbind. It sets no
 * click listeners, because that activity wires its own in initViews.
 */
package com.evnevia.apps.mvp.ui.activity.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnevia.apps.R;

public class MyRecActivity_ViewBinding implements Unbinder {
  private MyRecActivity target;

  @UiThread
  public MyRecActivity_ViewBinding(MyRecActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view has another type.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.recPhone = Utils.findRequiredViewAsType(source, R.id.rec_phone, "field 'recPhone'", EditText.class);
    target.recPush = Utils.findRequiredViewAsType(source, R.id.rec_push, "field 'recPush'", TextView.class);
    target.recList = Utils.findRequiredViewAsType(source, R.id.rec_list, "field 'recList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyRecActivity target = this.target;
    // A second unbind throws instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.recPhone = null;
    target.recPush = null;
    target.recList = null;
  }
}
