/*
 * Finds the six views of ResetPasswordActivity by id under source and stores each in its field. A
 * lookup fails if an id is missing or the widget has a different type. unbind() nulls the fields
 * again and may run only once.
 */
package com.evnevia.apps.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnevia.apps.R;

/**
 * Binds ResetPasswordActivity's six views; their listeners are set in initViews.
 */
public class ResetPasswordActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), which then throws on any second call.
   */
  private ResetPasswordActivity target;

  @UiThread
  public ResetPasswordActivity_ViewBinding(ResetPasswordActivity target, View source) {
    this.target = target;

    // No listeners are attached here, so unbind() has only fields to clear and no views to keep.
    target.resetBack = Utils.findRequiredViewAsType(source, R.id.reset_back, "field 'resetBack'", ImageView.class);
    target.mUsername = Utils.findRequiredViewAsType(source, R.id.username, "field 'mUsername'", EditText.class);
    target.mCode = Utils.findRequiredViewAsType(source, R.id.code, "field 'mCode'", EditText.class);
    target.mObtainCode = Utils.findRequiredViewAsType(source, R.id.obtain_code, "field 'mObtainCode'", TextView.class);
    target.mPassword = Utils.findRequiredViewAsType(source, R.id.password, "field 'mPassword'", EditText.class);
    target.mReset = Utils.findRequiredViewAsType(source, R.id.reset, "field 'mReset'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResetPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.resetBack = null;
    target.mUsername = null;
    target.mCode = null;
    target.mObtainCode = null;
    target.mPassword = null;
    target.mReset = null;
  }
}
