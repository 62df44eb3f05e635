/*
 * Connects PushWareActivity's annotated fields to the views under a given root and routes clicks
 * on seven of them to its onClick. The constructor looks up each required view and casts it to the
 * field's type. For each clickable view it keeps the view in its own field and installs a
 * debouncing listener. unbind nulls every field and detaches those listeners; a second call to
 * unbind throws.
 */
package com.evnevia.apps.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnevia.apps.R;

public class PushWareActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private PushWareActivity target;
  /**
   * Clickable views are held here so unbind can remove their listeners after the activity's fields
   * are cleared.
   */
  private View backView;
  private View deleteView;
  private View nameView;
  private View gmView;
  private View phoneView;
  private View contentView;
  private View pushView;

  @UiThread
  public PushWareActivity_ViewBinding(PushWareActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and the method, so a missing or wrongly typed view
    // gives a readable error.
    view = Utils.findRequiredView(source, R.id.push_ware_back, "field 'pushWareBack' and method 'onClick'");
    target.pushWareBack = Utils.castView(view, R.id.push_ware_back, "field 'pushWareBack'", ImageView.class);
    backView = view;
    // The debouncing listener ignores rapid repeat clicks, then forwards to onClick, which
    // dispatches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.pushWareTitle = Utils.findRequiredViewAsType(source, R.id.push_ware_title, "field 'pushWareTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.push_ware_delete, "field 'pushWareDelete' and method 'onClick'");
    target.pushWareDelete = Utils.castView(view, R.id.push_ware_delete, "field 'pushWareDelete'", LinearLayout.class);
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The tip views are bound only as fields and get no click handling.
    target.wareTipsText = Utils.findRequiredViewAsType(source, R.id.ware_tips_text, "field 'wareTipsText'", TextView.class);
    target.wareTipsClear = Utils.findRequiredViewAsType(source, R.id.ware_tips_clear, "field 'wareTipsClear'", ImageView.class);
    target.wareTips = Utils.findRequiredViewAsType(source, R.id.ware_tips, "field 'wareTips'", RelativeLayout.class);
    target.pushWareName = Utils.findRequiredViewAsType(source, R.id.push_ware_name, "field 'pushWareName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.push_ware_name_view, "field 'pushWareNameView' and method 'onClick'");
    target.pushWareNameView = Utils.castView(view, R.id.push_ware_name_view, "field 'pushWareNameView'", RelativeLayout.class);
    nameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.pushWareGm = Utils.findRequiredViewAsType(source, R.id.push_ware_gm, "field 'pushWareGm'", TextView.class);
    view = Utils.findRequiredView(source, R.id.push_ware_gm_view, "field 'pushWareGmView' and method 'onClick'");
    target.pushWareGmView = Utils.castView(view, R.id.push_ware_gm_view, "field 'pushWareGmView'", RelativeLayout.class);
    gmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.pushWarePhone = Utils.findRequiredViewAsType(source, R.id.push_ware_phone, "field 'pushWarePhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.push_ware_phone_view, "field 'pushWarePhoneView' and method 'onClick'");
    target.pushWarePhoneView = Utils.castView(view, R.id.push_ware_phone_view, "field 'pushWarePhoneView'", RelativeLayout.class);
    phoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.push_ware_content_view, "field 'pushWareContentView' and method 'onClick'");
    target.pushWareContentView = Utils.castView(view, R.id.push_ware_content_view, "field 'pushWareContentView'", EditText.class);
    contentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.pushWareImgs = Utils.findRequiredViewAsType(source, R.id.push_ware_imgs, "field 'pushWareImgs'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.push_ware_push, "field 'pushWarePush' and method 'onClick'");
    target.pushWarePush = Utils.castView(view, R.id.push_ware_push, "field 'pushWarePush'", TextView.class);
    pushView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper public void unbind() {
    PushWareActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pushWareBack = null;
    target.pushWareTitle = null;
    target.pushWareDelete = null;
    target.wareTipsText = null;
    target.wareTipsClear = null;
    target.wareTips = null;
    target.pushWareName = null;
    target.pushWareNameView = null;
    target.pushWareGm = null;
    target.pushWareGmView = null;
    target.pushWarePhone = null;
    target.pushWarePhoneView = null;
    target.pushWareContentView = null;
    target.pushWareImgs = null;
    target.pushWarePush = null;

    // Detaching the listeners drops their references to the activity along with the view
    // references.
    backView.setOnClickListener(null);
    backView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
    nameView.setOnClickListener(null);
    nameView = null;
    gmView.setOnClickListener(null);
    gmView = null;
    phoneView.setOnClickListener(null);
    phoneView = null;
    contentView.setOnClickListener(null);
    contentView = null;
    pushView.setOnClickListener(null);
    pushView = null;
  }
}
