/*
 * Links ModifyInfoActivity's view fields to the views with matching ids inside source, and sends
 * clicks on the icon, name and introduction rows to its onClick. The constructor does every lookup
 * and listener setup; unbind undoes it by nulling the activity's fields and removing the three
 * listeners, and it can run only once per instance.
 */
package com.evnevia.apps.mvp.ui.activity.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnevia.apps.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ModifyInfoActivity_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can clear the activity's fields; setting it to null marks this binding as
   * cleared.
   */
  private ModifyInfoActivity target;

  /**
   * The three clickable rows are kept here so unbind can still remove their listeners after the
   * activity's own fields are nulled.
   */
  private View iconView;
  private View nameView;
  private View introductionView;

  @UiThread
  public ModifyInfoActivity_ViewBinding(ModifyInfoActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view has another type;
    // the description string names the field in that error.
    target.meBack = Utils.findRequiredViewAsType(source, R.id.me_back, "field 'meBack'", ImageView.class);
    target.meIcon = Utils.findRequiredViewAsType(source, R.id.me_icon, "field 'meIcon'", CircleImageView.class);
    target.meName = Utils.findRequiredViewAsType(source, R.id.me_name, "field 'meName'", TextView.class);
    target.meIntroduction = Utils.findRequiredViewAsType(source, R.id.me_introduction, "field 'meIntroduction'", TextView.class);
    target.mePhone = Utils.findRequiredViewAsType(source, R.id.me_phone, "field 'mePhone'", TextView.class);
    View view;
    // The row is fetched as a plain View so the same reference can fill the typed field, be kept
    // for unbind and receive the listener.
    view = Utils.findRequiredView(source, R.id.me_icon_view, "field 'meIconView' and method 'onClick'");
    target.meIconView = Utils.castView(view, R.id.me_icon_view, "field 'meIconView'", RelativeLayout.class);
    iconView = view;
    // DebouncingOnClickListener drops a click that follows too soon after a handled one, so a
    // quick double tap opens only one dialog or picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.onClick(clickView);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_name_view, "field 'meNameView' and method 'onClick'");
    target.meNameView = Utils.castView(view, R.id.me_name_view, "field 'meNameView'", RelativeLayout.class);
    nameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.onClick(clickView);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_introduction_view, "field 'meIntroductionView' and method 'onClick'");
    target.meIntroductionView = Utils.castView(view, R.id.me_introduction_view, "field 'meIntroductionView'", RelativeLayout.class);
    introductionView = view;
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
    ModifyInfoActivity target = this.target;
    // A second unbind throws here instead of touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.meBack = null;
    target.meIcon = null;
    target.meName = null;
    target.meIntroduction = null;
    target.mePhone = null;
    target.meIconView = null;
    target.meNameView = null;
    target.meIntroductionView = null;

    // Listeners are removed through the kept references, because the activity's matching fields
    // were nulled above.
    iconView.setOnClickListener(null);
    iconView = null;
    nameView.setOnClickListener(null);
    nameView = null;
    introductionView.setOnClickListener(null);
    introductionView = null;
  }
}
