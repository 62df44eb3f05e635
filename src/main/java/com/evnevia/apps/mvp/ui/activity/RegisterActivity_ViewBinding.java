/*
 * Fills RegisterActivity's eight bound view fields from a view tree by id and clears them again.
 * The constructor looks up each id in source and casts the view. ButterKnife's
 * findRequiredViewAsType throws if a view is missing or of the wrong type, and names the field in
 * its message. unbind sets the same fields to null and drops the target, so a second call throws.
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

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target, View source) {
    this.target = target;

    target.mUsername = Utils.findRequiredViewAsType(source, R.id.username, "field 'mUsername'", EditText.class);
    target.mCode = Utils.findRequiredViewAsType(source, R.id.code, "field 'mCode'", EditText.class);
    target.mObtainCode = Utils.findRequiredViewAsType(source, R.id.obtain_code, "field 'mObtainCode'", TextView.class);
    target.mPassword = Utils.findRequiredViewAsType(source, R.id.password, "field 'mPassword'", EditText.class);
    target.mRegister = Utils.findRequiredViewAsType(source, R.id.register, "field 'mRegister'", TextView.class);
    target.mAgreement = Utils.findRequiredViewAsType(source, R.id.agreement, "field 'mAgreement'", TextView.class);
    target.mRecommend = Utils.findRequiredViewAsType(source, R.id.recommend, "field 'mRecommend'", EditText.class);
    target.registerBack = Utils.findRequiredViewAsType(source, R.id.register_back, "field 'registerBack'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    // target serves as the bound flag: it is null after the first unbind, so a repeat call fails
    // here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mUsername = null;
    target.mCode = null;
    target.mObtainCode = null;
    target.mPassword = null;
    target.mRegister = null;
    target.mAgreement = null;
    target.mRecommend = null;
    target.registerBack = null;
  }
}
