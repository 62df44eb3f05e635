/*
 * Connects SqFragment's inflated layout to its fields and to its onClick method. The constructor
 * looks up each required view by id under the given root, casts it to the field's type and assigns
 * it into the fragment. For each click target, it also installs a debouncing listener that
 * forwards to target.onClick, and keeps that view in a field of its own. unbind reverses this
 * exactly once: it nulls the fragment's fields, removes every listener and drops its own
 * references, and a second call throws. The binding must be created after the layout exists and
 * unbound before the view is discarded.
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

public class SqFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; it doubles as the flag that makes a second unbind
   * throw.
   */
  private SqFragment target;

  /**
   * Each of these holds a view that received a listener. They are kept here, rather than read back
   * from the fragment, so unbind can still detach listeners after the fragment's fields have been
   * nulled.
   */
  private View viewSqSetInfo;

  private View viewSqIcon;

  private View viewSqName;

  private View viewSqIntroduction;

  private View viewSqInfo;

  private View viewLogin;

  private View viewNotLogin;

  private View viewSqJobManger;

  private View viewSqWareManger;

  private View viewSqConnection;

  private View viewSqMessageNum;

  private View viewSqMessage;

  private View viewSqBalance;

  private View viewSqIntegral;

  private View viewSqDynamic;

  private View viewSqTeam;

  private View viewSqQuestion;

  private View viewSqCache;

  private View viewSqUpdate;

  private View viewSqHelp;

  private View viewSqAbout;

  private View viewSqChange;

  private View viewSqSet;

  /**
   * source is the root to search, so it must be the view inflated from fragment_sq or one that
   * contains it. The constructor is marked for the UI thread because it touches views and sets
   * listeners.
   */
  @UiThread
  public SqFragment_ViewBinding(final SqFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when the id is absent under source; the
    // description names the field and the method, so the message points at the failing binding.
    view = Utils.findRequiredView(source, R.id.sq_set_info, "field 'sqSetInfo' and method 'onClick'");
    // castView checks the found view against TextView and throws on a mismatch, so a change of
    // widget type in the layout fails here at bind time rather than later at first use.
    target.sqSetInfo = Utils.castView(view, R.id.sq_set_info, "field 'sqSetInfo'", TextView.class);
    viewSqSetInfo = view;
    // After a click, ButterKnife's DebouncingOnClickListener ignores further clicks until a
    // re-enable it posted to the view has run. doClick receives the clicked view, whose id onClick
    // switches on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sq_icon, "field 'sqIcon' and method 'onClick'");
    // The icon is cast to CircleImageView, the type that SqFragment hands to Glide as the image
    // target.
    target.sqIcon = Utils.castView(view, R.id.sq_icon, "field 'sqIcon'", CircleImageView.class);
    viewSqIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sq_name, "field 'sqName' and method 'onClick'");
    target.sqName = Utils.castView(view, R.id.sq_name, "field 'sqName'", TextView.class);
    viewSqName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sq_introduction, "field 'sqIntroduction' and method 'onClick'");
    target.sqIntroduction = Utils.castView(view, R.id.sq_introduction, "field 'sqIntroduction'", TextView.class);
    viewSqIntroduction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sq_info, "field 'sqInfo' and method 'onClick'");
    target.sqInfo = Utils.castView(view, R.id.sq_info, "field 'sqInfo'", RelativeLayout.class);
    viewSqInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.login, "field 'login' and method 'onClick'");
    target.login = Utils.castView(view, R.id.login, "field 'login'", TextView.class);
    viewLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The whole not-logged-in container is a click target as well, so taps anywhere inside it also
    // reach onClick under the container's id.
    view = Utils.findRequiredView(source, R.id.not_login_view, "field 'notLoginView' and method 'onClick'");
    target.notLoginView = Utils.castView(view, R.id.not_login_view, "field 'notLoginView'", LinearLayout.class);
    viewNotLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sq_job_manger, "field 'sqJobManger' and method 'onClick'");
    target.sqJobManger = Utils.castView(view, R.id.sq_job_manger, "field 'sqJobManger'", LinearLayout.class);
    viewSqJobManger = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sq_ware_manger, "field 'sqWareManger' and method 'onClick'");
    target.sqWareManger = Utils.castView(view, R.id.sq_ware_manger, "field 'sqWareManger'", LinearLayout.class);
    viewSqWareManger = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sq_connection, "field 'sqConnection' and method 'onClick'");
    target.sqConnection = Utils.castView(view, R.id.sq_connection, "field 'sqConnection'", LinearLayout.class);
    viewSqConnection = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The message count gets its own listener, separate from the sqMessage entry; onClick tells
    // the two apart only by id.
    view = Utils.findRequiredView(source, R.id.sq_message_num, "field 'sqMessageNum' and method 'onClick'");
    target.sqMessageNum = Utils.castView(view, R.id.sq_message_num, "field 'sqMessageNum'", TextView.class);
    viewSqMessageNum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sq_message, "field 'sqMessage' and method 'onClick'");
    target.sqMessage = Utils.castView(view, R.id.sq_message, "field 'sqMessage'", LinearLayout.class);
    viewSqMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The menu containers are looked up and cast in one step and receive no listener, so they have
    // no view field here, and unbind only nulls them on the fragment.
    target.sqMenuMain = Utils.findRequiredViewAsType(source, R.id.sq_menu_main, "field 'sqMenuMain'", CardView.class);
    view = Utils.findRequiredView(source, R.id.sq_balance, "field 'sqBalance' and method 'onClick'");
    target.sqBalance = Utils.castView(view, R.id.sq_balance, "field 'sqBalance'", TextView.class);
    viewSqBalance = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sq_integral, "field 'sqIntegral' and method 'onClick'");
    target.sqIntegral = Utils.castView(view, R.id.sq_integral, "field 'sqIntegral'", TextView.class);
    viewSqIntegral = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Same one-step lookup as sqMenuMain; menuSub is only shown or hidden by SqFragment.onStart.
    target.menuSub = Utils.findRequiredViewAsType(source, R.id.menu_sub, "field 'menuSub'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.sq_dynamic, "field 'sqDynamic' and method 'onClick'");
    target.sqDynamic = Utils.castView(view, R.id.sq_dynamic, "field 'sqDynamic'", LinearLayout.class);
    viewSqDynamic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sq_team, "field 'sqTeam' and method 'onClick'");
    target.sqTeam = Utils.castView(view, R.id.sq_team, "field 'sqTeam'", LinearLayout.class);
    viewSqTeam = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sq_question, "field 'sqQuestion' and method 'onClick'");
    target.sqQuestion = Utils.castView(view, R.id.sq_question, "field 'sqQuestion'", LinearLayout.class);
    viewSqQuestion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sq_cache, "field 'sqCache' and method 'onClick'");
    target.sqCache = Utils.castView(view, R.id.sq_cache, "field 'sqCache'", LinearLayout.class);
    viewSqCache = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sq_update, "field 'sqUpdate' and method 'onClick'");
    target.sqUpdate = Utils.castView(view, R.id.sq_update, "field 'sqUpdate'", LinearLayout.class);
    viewSqUpdate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sq_help, "field 'sqHelp' and method 'onClick'");
    target.sqHelp = Utils.castView(view, R.id.sq_help, "field 'sqHelp'", LinearLayout.class);
    viewSqHelp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sq_about, "field 'sqAbout' and method 'onClick'");
    target.sqAbout = Utils.castView(view, R.id.sq_about, "field 'sqAbout'", LinearLayout.class);
    viewSqAbout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sq_change, "field 'sqChange' and method 'onClick'");
    target.sqChange = Utils.castView(view, R.id.sq_change, "field 'sqChange'", LinearLayout.class);
    viewSqChange = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Last lookup. Any id missing from the layout would have thrown earlier in this sequence, so
    // once the constructor returns, every fragment field and every stored view is non-null.
    view = Utils.findRequiredView(source, R.id.sq_set, "field 'sqSet' and method 'onClick'");
    target.sqSet = Utils.castView(view, R.id.sq_set, "field 'sqSet'", LinearLayout.class);
    viewSqSet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local and the field is nulled first, so a repeat call sees null
    // and throws instead of clearing twice.
    SqFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments, the fragment's view fields are null, which SqFragment's load
    // callback checks before writing text.
    target.sqSetInfo = null;
    target.sqIcon = null;
    target.sqName = null;
    target.sqIntroduction = null;
    target.sqInfo = null;
    target.login = null;
    target.notLoginView = null;
    target.sqJobManger = null;
    target.sqWareManger = null;
    target.sqConnection = null;
    target.sqMessageNum = null;
    target.sqMessage = null;
    target.sqMenuMain = null;
    target.sqBalance = null;
    target.sqIntegral = null;
    target.menuSub = null;
    target.sqDynamic = null;
    target.sqTeam = null;
    target.sqQuestion = null;
    target.sqCache = null;
    target.sqUpdate = null;
    target.sqHelp = null;
    target.sqAbout = null;
    target.sqChange = null;
    target.sqSet = null;

    // Each stored view is non-null here because the constructor either assigned all of them or
    // threw. Removing the listener cuts the link from the view back to the fragment through
    // target.onClick before the reference is dropped.
    viewSqSetInfo.setOnClickListener(null);
    viewSqSetInfo = null;
    viewSqIcon.setOnClickListener(null);
    viewSqIcon = null;
    viewSqName.setOnClickListener(null);
    viewSqName = null;
    viewSqIntroduction.setOnClickListener(null);
    viewSqIntroduction = null;
    viewSqInfo.setOnClickListener(null);
    viewSqInfo = null;
    viewLogin.setOnClickListener(null);
    viewLogin = null;
    viewNotLogin.setOnClickListener(null);
    viewNotLogin = null;
    viewSqJobManger.setOnClickListener(null);
    viewSqJobManger = null;
    viewSqWareManger.setOnClickListener(null);
    viewSqWareManger = null;
    viewSqConnection.setOnClickListener(null);
    viewSqConnection = null;
    viewSqMessageNum.setOnClickListener(null);
    viewSqMessageNum = null;
    viewSqMessage.setOnClickListener(null);
    viewSqMessage = null;
    viewSqBalance.setOnClickListener(null);
    viewSqBalance = null;
    viewSqIntegral.setOnClickListener(null);
    viewSqIntegral = null;
    viewSqDynamic.setOnClickListener(null);
    viewSqDynamic = null;
    viewSqTeam.setOnClickListener(null);
    viewSqTeam = null;
    viewSqQuestion.setOnClickListener(null);
    viewSqQuestion = null;
    viewSqCache.setOnClickListener(null);
    viewSqCache = null;
    viewSqUpdate.setOnClickListener(null);
    viewSqUpdate = null;
    viewSqHelp.setOnClickListener(null);
    viewSqHelp = null;
    viewSqAbout.setOnClickListener(null);
    viewSqAbout = null;
    viewSqChange.setOnClickListener(null);
    viewSqChange = null;
    // This last pair mirrors the constructor's last binding. A click target added to the
    // constructor needs a matching field, listener removal and null assignment here.
    viewSqSet.setOnClickListener(null);
    viewSqSet = null;
  }
}
