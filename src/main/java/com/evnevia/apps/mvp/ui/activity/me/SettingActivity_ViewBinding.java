/*
 * Binds SettingActivity's five view fields by id from the given source view. No click listeners
 * are attached here, because the activity sets up its own listeners in initViews. unbind nulls
 * those fields, and a second call throws because the stored target has already been cleared.
 */
package com.evnevia.apps.mvp.ui.activity.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnevia.apps.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  /**
   * Must run on the UI thread. Any missing id or mismatched view type makes the lookup fail with a
   * message naming the field.
   */
  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target, View source) {
    this.target = target;

    target.out = Utils.findRequiredViewAsType(source, R.id.out, "field 'out'", TextView.class);
    target.meBack = Utils.findRequiredViewAsType(source, R.id.me_back, "field 'meBack'", ImageView.class);
    target.test = Utils.findRequiredViewAsType(source, R.id.test, "field 'test'", TextView.class);
    target.push = Utils.findRequiredViewAsType(source, R.id.push, "field 'push'", Switch.class);
    target.autoPlayVideo = Utils.findRequiredViewAsType(source, R.id.auto_play_video, "field 'autoPlayVideo'", Switch.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // A repeated unbind throws here, because the first call cleared the target before nulling its
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.out = null;
    target.meBack = null;
    target.test = null;
    target.push = null;
    target.autoPlayVideo = null;
  }
}
