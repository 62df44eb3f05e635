/*
 * Connects RegisterSqActivity's layout to its fields. The constructor looks up each id under
 * source, casts the view to the field's type and stores it on the target. For each clickable id,
 * it also keeps the view in a private field and installs a debounced listener that forwards to
 * target.onClick. unbind() reverses all of this exactly once: it clears every target field,
 * detaches each stored listener and drops the view references. A second call throws. The
 * constructor expects source to already hold the inflated layout.
 */
package com.evnevia.apps.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnevia.apps.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds RegisterSqActivity's 21 views and routes its 13 clickable ids to onClick(View). The number
 * and scale rows are clickable but have no field.
 */
public class RegisterSqActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind(), which uses null here to detect a repeated
   * call.
   */
  private RegisterSqActivity target;
  /**
   * The thirteen View fields keep each clickable view itself, including the number and scale rows
   * that have no target field, so unbind() can remove their listeners.
   */
  private View registerSqBackView;
  private View registerSqIconViewView;
  private View registerSqLicenseViewView;
  private View registerSqNameViewView;
  private View registerSqCodeViewView;
  private View registerSqLocViewView;
  private View registerSqGmNameViewView;
  private View registerSqGmCodeViewView;
  private View registerSqGmPhoneViewView;
  private View registerSqNumViewView;
  private View registerSqScaleViewView;
  private View registerSqDecViewView;
  private View registerSqPushView;

  @UiThread
  public RegisterSqActivity_ViewBinding(final RegisterSqActivity target, View source) {
    this.target = target;

    // Reused for every clickable id: found as a plain View, cast for the target field, then kept
    // for unbind().
    View view;
    // findRequiredView fails with an error quoting this description string when the id is missing
    // from the layout, so the text names both the field and the method.
    view = Utils.findRequiredView(source, R.id.register_sq_back, "field 'registerSqBack' and method 'onClick'");
    // castView fails if the view is not an ImageView, so changing the widget type in the layout
    // needs a matching field type on the activity.
    target.registerSqBack = Utils.castView(view, R.id.register_sq_back, "field 'registerSqBack'", ImageView.class);
    registerSqBackView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks. All thirteen listeners call the
    // same target.onClick, which can tell them apart only by the View it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_sq_icon_view, "field 'registerSqIconView' and method 'onClick'");
    target.registerSqIconView = Utils.castView(view, R.id.register_sq_icon_view, "field 'registerSqIconView'", LinearLayout.class);
    registerSqIconViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_sq_license_view, "field 'registerSqLicenseView' and method 'onClick'");
    target.registerSqLicenseView = Utils.castView(view, R.id.register_sq_license_view, "field 'registerSqLicenseView'", LinearLayout.class);
    registerSqLicenseViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Fields without a click handler use findRequiredViewAsType, which finds and casts in one step
    // and sets no listener.
    target.registerSqName = Utils.findRequiredViewAsType(source, R.id.register_sq_name, "field 'registerSqName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.register_sq_name_view, "field 'registerSqNameView' and method 'onClick'");
    target.registerSqNameView = Utils.castView(view, R.id.register_sq_name_view, "field 'registerSqNameView'", RelativeLayout.class);
    registerSqNameViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Text fields and their clickable rows are bound in pairs, but the order is not uniform:
    // sometimes the text comes first and sometimes the row.
    target.registerSqCode = Utils.findRequiredViewAsType(source, R.id.register_sq_code, "field 'registerSqCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.register_sq_code_view, "field 'registerSqCodeView' and method 'onClick'");
    target.registerSqCodeView = Utils.castView(view, R.id.register_sq_code_view, "field 'registerSqCodeView'", RelativeLayout.class);
    registerSqCodeViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_sq_loc_view, "field 'registerSqLocView' and method 'onClick'");
    target.registerSqLocView = Utils.castView(view, R.id.register_sq_loc_view, "field 'registerSqLocView'", RelativeLayout.class);
    registerSqLocViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.registerSqLoc = Utils.findRequiredViewAsType(source, R.id.register_sq_loc, "field 'registerSqLoc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.register_sq_gm_name_view, "field 'registerSqGmNameView' and method 'onClick'");
    target.registerSqGmNameView = Utils.castView(view, R.id.register_sq_gm_name_view, "field 'registerSqGmNameView'", RelativeLayout.class);
    registerSqGmNameViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.registerSqGmName = Utils.findRequiredViewAsType(source, R.id.register_sq_gm_name, "field 'registerSqGmName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.register_sq_gm_code_view, "field 'registerSqGmCodeView' and method 'onClick'");
    target.registerSqGmCodeView = Utils.castView(view, R.id.register_sq_gm_code_view, "field 'registerSqGmCodeView'", RelativeLayout.class);
    registerSqGmCodeViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The field registerSqGmCode is bound to the id register_sq_gm_number, not to an id of the
    // same name.
    target.registerSqGmCode = Utils.findRequiredViewAsType(source, R.id.register_sq_gm_number, "field 'registerSqGmCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.register_sq_gm_phone_view, "field 'registerSqGmPhoneView' and method 'onClick'");
    target.registerSqGmPhoneView = Utils.castView(view, R.id.register_sq_gm_phone_view, "field 'registerSqGmPhoneView'", RelativeLayout.class);
    registerSqGmPhoneViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.registerSqGmPhone = Utils.findRequiredViewAsType(source, R.id.register_sq_gm_phone, "field 'registerSqGmPhone'", TextView.class);
    // registerSqScale is bound only as text; the clickable row around it, register_sq_scale_view,
    // is wired at the end without a field.
    target.registerSqScale = Utils.findRequiredViewAsType(source, R.id.register_sq_scale, "field 'registerSqScale'", TextView.class);
    view = Utils.findRequiredView(source, R.id.register_sq_dec_view, "field 'registerSqDecView' and method 'onClick'");
    // registerSqDecView is cast to TextView, unlike the other *_view rows, which are LinearLayout
    // or RelativeLayout.
    target.registerSqDecView = Utils.castView(view, R.id.register_sq_dec_view, "field 'registerSqDecView'", TextView.class);
    registerSqDecViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_sq_push, "field 'registerSqPush' and method 'onClick'");
    target.registerSqPush = Utils.castView(view, R.id.register_sq_push, "field 'registerSqPush'", TextView.class);
    registerSqPushView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These three are bound after the clickable rows that contain them; each lookup searches all
    // of source, so the order does not matter.
    target.registerSqNum = Utils.findRequiredViewAsType(source, R.id.register_sq_num, "field 'registerSqNum'", TextView.class);
    target.registerSqLicense = Utils.findRequiredViewAsType(source, R.id.register_sq_license, "field 'registerSqLicense'", ImageView.class);
    target.registerSqIcon = Utils.findRequiredViewAsType(source, R.id.register_sq_icon, "field 'registerSqIcon'", CircleImageView.class);
    // This is a listener-only binding: the description mentions just the method, because no target
    // field receives this view.
    view = Utils.findRequiredView(source, R.id.register_sq_num_view, "method 'onClick'");
    registerSqNumViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Same as the number row: the view is kept only so unbind() can clear its listener.
    view = Utils.findRequiredView(source, R.id.register_sq_scale_view, "method 'onClick'");
    registerSqScaleViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local before this.target is nulled, so the fields below can still be cleared
    // through it.
    RegisterSqActivity target = this.target;
    // A second unbind() finds target null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to views of the layout; the order of
    // these lines does not matter.
    target.registerSqBack = null;
    target.registerSqIconView = null;
    target.registerSqLicenseView = null;
    target.registerSqName = null;
    target.registerSqNameView = null;
    target.registerSqCode = null;
    target.registerSqCodeView = null;
    target.registerSqLocView = null;
    target.registerSqLoc = null;
    target.registerSqGmNameView = null;
    target.registerSqGmName = null;
    target.registerSqGmCodeView = null;
    target.registerSqGmCode = null;
    target.registerSqGmPhoneView = null;
    target.registerSqGmPhone = null;
    target.registerSqScale = null;
    target.registerSqDecView = null;
    target.registerSqPush = null;
    target.registerSqNum = null;
    target.registerSqLicense = null;
    target.registerSqIcon = null;

    // Each listener is an anonymous class that captures target, so removing it before dropping the
    // view keeps the views from holding the activity.
    registerSqBackView.setOnClickListener(null);
    registerSqBackView = null;
    registerSqIconViewView.setOnClickListener(null);
    registerSqIconViewView = null;
    registerSqLicenseViewView.setOnClickListener(null);
    registerSqLicenseViewView = null;
    registerSqNameViewView.setOnClickListener(null);
    registerSqNameViewView = null;
    registerSqCodeViewView.setOnClickListener(null);
    registerSqCodeViewView = null;
    registerSqLocViewView.setOnClickListener(null);
    registerSqLocViewView = null;
    registerSqGmNameViewView.setOnClickListener(null);
    registerSqGmNameViewView = null;
    registerSqGmCodeViewView.setOnClickListener(null);
    registerSqGmCodeViewView = null;
    registerSqGmPhoneViewView.setOnClickListener(null);
    registerSqGmPhoneViewView = null;
    // The number and scale rows are detached here too, even though they never had target fields.
    registerSqNumViewView.setOnClickListener(null);
    registerSqNumViewView = null;
    registerSqScaleViewView.setOnClickListener(null);
    registerSqScaleViewView = null;
    registerSqDecViewView.setOnClickListener(null);
    registerSqDecViewView = null;
    registerSqPushView.setOnClickListener(null);
    registerSqPushView = null;
  }
}
