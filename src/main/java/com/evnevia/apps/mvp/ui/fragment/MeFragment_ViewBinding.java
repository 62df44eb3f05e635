/*
 * Finds each view of the fragment's layout, stores it in the matching MeFragment field, and wires
 * every clickable one to MeFragment.onClick, then undoes all of this in unbind. The constructor
 * runs once per inflated view and looks each id up in source. A lookup throws if the view is
 * missing or has the wrong type. Clickable views are also kept in private fields and given a
 * debouncing listener. unbind must be called once after the fragment's views are gone: it nulls
 * the fragment's fields, detaches every listener and clears the private references, and a second
 * call throws.
 */
package com.evnevia.apps.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnevia.apps.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MeFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, and a null value is how a repeated unbind is
   * detected.
   */
  private MeFragment target;

  /**
   * One private reference per clickable id, 17 in all, matching the 17 ids in onClick's
   * annotation. They let unbind detach listeners even from me_change, which has no field on the
   * fragment.
   */
  private View setInfoView;
  private View iconView;
  private View resumeView;
  private View deliverView;
  private View collectView;
  private View messageView;
  private View balanceView;
  private View integralView;
  private View dynamicView;
  private View cacheView;
  private View helpView;
  private View aboutView;
  private View setView;
  private View recView;
  private View loginView;
  private View updateView;
  private View changeView;

  /**
   * Must run on the UI thread; source is the layout root searched for every id below.
   */
  @UiThread
  public MeFragment_ViewBinding(final MeFragment target, View source) {
    this.target = target;

    View view;
    // Throws if source has no view with this id; the description string names the field and method
    // for that error message.
    view = Utils.findRequiredView(source, R.id.me_set_info, "field 'meSetInfo' and method 'onClick'");
    // Throws if the found view is not a TextView, so a layout change to the view type fails here
    // rather than at first use.
    target.meSetInfo = Utils.castView(view, R.id.me_set_info, "field 'meSetInfo'", TextView.class);
    setInfoView = view;
    // The debouncing listener drops rapid repeated taps, so a double tap on a row does not start
    // the same activity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Every listener passes the clicked view itself to onClick, which dispatches on its id.
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_icon, "field 'meIcon' and method 'onClick'");
    target.meIcon = Utils.castView(view, R.id.me_icon, "field 'meIcon'", CircleImageView.class);
    iconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Views with no click handler use a combined lookup and cast and need no private reference,
    // since there is no listener to remove later.
    target.meName = Utils.findRequiredViewAsType(source, R.id.me_name, "field 'meName'", TextView.class);
    target.meIntroduction = Utils.findRequiredViewAsType(source, R.id.me_introduction, "field 'meIntroduction'", TextView.class);
    target.meInfo = Utils.findRequiredViewAsType(source, R.id.me_info, "field 'meInfo'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.me_resume, "field 'meResume' and method 'onClick'");
    target.meResume = Utils.castView(view, R.id.me_resume, "field 'meResume'", LinearLayout.class);
    resumeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_deliver, "field 'meDeliver' and method 'onClick'");
    target.meDeliver = Utils.castView(view, R.id.me_deliver, "field 'meDeliver'", LinearLayout.class);
    deliverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_collect, "field 'meCollect' and method 'onClick'");
    target.meCollect = Utils.castView(view, R.id.me_collect, "field 'meCollect'", LinearLayout.class);
    collectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_message, "field 'meMessage' and method 'onClick'");
    target.meMessage = Utils.castView(view, R.id.me_message, "field 'meMessage'", LinearLayout.class);
    messageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.meMenuMain = Utils.findRequiredViewAsType(source, R.id.me_menu_main, "field 'meMenuMain'", CardView.class);
    view = Utils.findRequiredView(source, R.id.me_balance, "field 'meBalance' and method 'onClick'");
    target.meBalance = Utils.castView(view, R.id.me_balance, "field 'meBalance'", TextView.class);
    balanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_integral, "field 'meIntegral' and method 'onClick'");
    target.meIntegral = Utils.castView(view, R.id.me_integral, "field 'meIntegral'", TextView.class);
    integralView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_dynamic, "field 'meDynamic' and method 'onClick'");
    target.meDynamic = Utils.castView(view, R.id.me_dynamic, "field 'meDynamic'", LinearLayout.class);
    dynamicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_cache, "field 'meCache' and method 'onClick'");
    target.meCache = Utils.castView(view, R.id.me_cache, "field 'meCache'", LinearLayout.class);
    cacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_help, "field 'meHelp' and method 'onClick'");
    target.meHelp = Utils.castView(view, R.id.me_help, "field 'meHelp'", LinearLayout.class);
    helpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_about, "field 'meAbout' and method 'onClick'");
    target.meAbout = Utils.castView(view, R.id.me_about, "field 'meAbout'", LinearLayout.class);
    aboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_set, "field 'meSet' and method 'onClick'");
    target.meSet = Utils.castView(view, R.id.me_set, "field 'meSet'", LinearLayout.class);
    setView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_rec, "field 'meRec' and method 'onClick'");
    target.meRec = Utils.castView(view, R.id.me_rec, "field 'meRec'", LinearLayout.class);
    recView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.login, "field 'login' and method 'onClick'");
    target.login = Utils.castView(view, R.id.login, "field 'login'", TextView.class);
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // notLoginView, menuSub and meMenuMain only have their visibility toggled by onStart, so they
    // are bound without listeners.
    target.notLoginView = Utils.findRequiredViewAsType(source, R.id.not_login_view, "field 'notLoginView'", LinearLayout.class);
    target.menuSub = Utils.findRequiredViewAsType(source, R.id.menu_sub, "field 'menuSub'", RelativeLayout.class);
    // setMessageNum depends on this field: it stays non-null until unbind clears it, which turns
    // late badge events into no-ops.
    target.meMessageNum = Utils.findRequiredViewAsType(source, R.id.me_message_num, "field 'meMessageNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.me_update, "field 'meUpdate' and method 'onClick'");
    target.meUpdate = Utils.castView(view, R.id.me_update, "field 'meUpdate'", LinearLayout.class);
    updateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Bound only for its click, with no field on the fragment, so changeView is the only reference
    // unbind can use to detach it.
    view = Utils.findRequiredView(source, R.id.me_change, "method 'onClick'");
    changeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  /**
   * Subclasses overriding this must call super so the fields and listeners below are still
   * cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    MeFragment target = this.target;
    // A second unbind fails here instead of hitting null view fields further down.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a call that throws partway through still counts as unbound
    // on the next attempt.
    this.target = null;

    // Nulling the fragment's fields stops it from holding onto a destroyed view hierarchy after
    // its view is gone.
    target.meSetInfo = null;
    target.meIcon = null;
    target.meName = null;
    target.meIntroduction = null;
    target.meInfo = null;
    target.meResume = null;
    target.meDeliver = null;
    target.meCollect = null;
    target.meMessage = null;
    target.meMenuMain = null;
    target.meBalance = null;
    target.meIntegral = null;
    target.meDynamic = null;
    target.meCache = null;
    target.meHelp = null;
    target.meAbout = null;
    target.meSet = null;
    target.meRec = null;
    target.login = null;
    target.notLoginView = null;
    target.menuSub = null;
    target.meMessageNum = null;
    target.meUpdate = null;

    // Each listener's anonymous class captures the fragment, so detaching it drops that reference
    // from the view before the private field is cleared.
    setInfoView.setOnClickListener(null);
    setInfoView = null;
    iconView.setOnClickListener(null);
    iconView = null;
    resumeView.setOnClickListener(null);
    resumeView = null;
    deliverView.setOnClickListener(null);
    deliverView = null;
    collectView.setOnClickListener(null);
    collectView = null;
    messageView.setOnClickListener(null);
    messageView = null;
    balanceView.setOnClickListener(null);
    balanceView = null;
    integralView.setOnClickListener(null);
    integralView = null;
    dynamicView.setOnClickListener(null);
    dynamicView = null;
    cacheView.setOnClickListener(null);
    cacheView = null;
    helpView.setOnClickListener(null);
    helpView = null;
    aboutView.setOnClickListener(null);
    aboutView = null;
    setView.setOnClickListener(null);
    setView = null;
    recView.setOnClickListener(null);
    recView = null;
    loginView.setOnClickListener(null);
    loginView = null;
    updateView.setOnClickListener(null);
    updateView = null;
    changeView.setOnClickListener(null);
    changeView = null;
  }
}
