/*
 * Connects the activity's bound fields to views found by id under the source view. It routes
 * clicks on the back, message and call views to onClick through debouncing listeners. Each lookup
 * is required, so a missing or wrongly typed view fails at bind time, and the error names the
 * field. unbind nulls every bound field and detaches the three listeners; calling it a second time
 * throws IllegalStateException.
 */
package com.evnevia.apps.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnevia.apps.R;

public class WareDetailsActivity_ViewBinding implements Unbinder {
  private WareDetailsActivity target;

  /**
   * Kept only so unbind can remove their click listeners.
   */
  private View backClickView;
  private View wareMessageClickView;
  private View wareCallClickView;

  /**
   * Must run on the UI thread, with source being a view that contains every bound id.
   */
  @UiThread
  public WareDetailsActivity_ViewBinding(final WareDetailsActivity target, View source) {
    this.target = target;

    View view;
    // back is both a field and a click target, so it is found untyped first, then cast, then
    // stored for unbind. The message and call views follow the same steps.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backClickView = view;
    // The debouncing listener drops repeated clicks that arrive in quick succession before passing
    // the view to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.wareTitle = Utils.findRequiredViewAsType(source, R.id.ware_title, "field 'wareTitle'", TextView.class);
    target.wareSeller = Utils.findRequiredViewAsType(source, R.id.ware_seller, "field 'wareSeller'", TextView.class);
    target.wareDetail = Utils.findRequiredViewAsType(source, R.id.ware_detail, "field 'wareDetail'", TextView.class);
    target.wareImgList = Utils.findRequiredViewAsType(source, R.id.ware_img_list, "field 'wareImgList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ware_message, "field 'wareMessage' and method 'onClick'");
    target.wareMessage = Utils.castView(view, R.id.ware_message, "field 'wareMessage'", TextView.class);
    wareMessageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ware_call, "field 'wareCall' and method 'onClick'");
    target.wareCall = Utils.castView(view, R.id.ware_call, "field 'wareCall'", TextView.class);
    wareCallClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.wareMenu = Utils.findRequiredViewAsType(source, R.id.ware_menu, "field 'wareMenu'", LinearLayout.class);
    target.wareIntroduce = Utils.findRequiredViewAsType(source, R.id.ware_introduce, "field 'wareIntroduce'", TextView.class);
    target.commentWare = Utils.findRequiredViewAsType(source, R.id.comment_ware, "field 'commentWare'", RecyclerView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.wareMore = Utils.findRequiredViewAsType(source, R.id.ware_more, "field 'wareMore'", TextView.class);
    target.liuyan = Utils.findRequiredViewAsType(source, R.id.liuyan, "field 'liuyan'", LinearLayout.class);
    target.qrCode = Utils.findRequiredViewAsType(source, R.id.qr_code, "field 'qrCode'", LinearLayout.class);
    target.wareShare = Utils.findRequiredViewAsType(source, R.id.ware_share, "field 'wareShare'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WareDetailsActivity target = this.target;
    // target is cleared before the fields, so any later call fails this check instead of clearing
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.wareTitle = null;
    target.wareSeller = null;
    target.wareDetail = null;
    target.wareImgList = null;
    target.wareMessage = null;
    target.wareCall = null;
    target.wareMenu = null;
    target.wareIntroduce = null;
    target.commentWare = null;
    target.icon = null;
    target.wareMore = null;
    target.liuyan = null;
    target.qrCode = null;
    target.wareShare = null;

    // Removing the listeners means the views no longer reach the activity through the anonymous
    // listeners that capture it.
    backClickView.setOnClickListener(null);
    backClickView = null;
    wareMessageClickView.setOnClickListener(null);
    wareMessageClickView = null;
    wareCallClickView.setOnClickListener(null);
    wareCallClickView = null;
  }
}
