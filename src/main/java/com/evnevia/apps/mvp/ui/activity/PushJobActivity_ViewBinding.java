/*
 * Connects PushJobActivity to the views of its layout. The constructor looks up 25 views by
 * resource id in the given source view and writes each, cast to its widget type, into a field of
 * the activity. Fourteen of these views also get a click listener that forwards to the activity's
 * single onClick(View); these views are kept in private fields here. unbind() reverses both steps
 * and may run only once for each binding.
 */
package com.evnevia.apps.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnevia.apps.R;

public class PushJobActivity_ViewBinding implements Unbinder {
  /**
   * The activity that receives the views and click callbacks. unbind() sets it to null, and that
   * null marks the binding as already released.
   */
  private PushJobActivity target;

  /**
   * Each view field below holds a view that got a click listener, so unbind() can remove that
   * listener later.
   */
  private View viewPushJobBack;

  private View viewJobTipsClear;

  private View viewPushJobNameView;

  private View viewPushJobLocView;

  private View viewPushJobAddressView;

  private View viewPushJobSalaryfwView;

  private View viewPushJobLabelsView;

  private View viewPushJobContentView;

  private View viewPushJobRequirementsView;

  private View viewPushJobSalaryView;

  private View viewPushJobImgView;

  private View viewPushJobPush;

  private View viewPushJobDelete;

  private View viewPushJobUnPush;

  /**
   * Must run on the UI thread, after the activity's layout is inflated into source. A missing id
   * or a view of the wrong type makes ButterKnife's Utils throw during construction, and the
   * description string names the field in the error message.
   */
  @UiThread
  public PushJobActivity_ViewBinding(final PushJobActivity target, View source) {
    this.target = target;

    View view;
    // Clickable views are fetched as a plain View first, because the same reference is needed for
    // both the typed field and the listener.
    view = Utils.findRequiredView(source, R.id.push_job_back, "field 'pushJobBack' and method 'onClick'");
    target.pushJobBack = Utils.castView(view, R.id.push_job_back, "field 'pushJobBack'", ImageView.class);
    // Stored so unbind() can remove the listener even after the activity's field has been cleared.
    viewPushJobBack = view;
    // DebouncingOnClickListener ignores a second click that comes while the first is still being
    // handled, so a double tap gives one call to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener calls the same target.onClick; the activity must tell the views apart by
        // the passed view, usually by its id.
        target.onClick(v);
      }
    });
    // Display-only views are cast in one step with findRequiredViewAsType and get no listener, so
    // they are never stored in this class.
    target.jobTipsText = Utils.findRequiredViewAsType(source, R.id.job_tips_text, "field 'jobTipsText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.job_tips_clear, "field 'jobTipsClear' and method 'onClick'");
    target.jobTipsClear = Utils.castView(view, R.id.job_tips_clear, "field 'jobTipsClear'", ImageView.class);
    viewJobTipsClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.jobTips = Utils.findRequiredViewAsType(source, R.id.job_tips, "field 'jobTips'", RelativeLayout.class);
    target.pushJobName = Utils.findRequiredViewAsType(source, R.id.push_job_name, "field 'pushJobName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.push_job_name_view, "field 'pushJobNameView' and method 'onClick'");
    target.pushJobNameView = Utils.castView(view, R.id.push_job_name_view, "field 'pushJobNameView'", RelativeLayout.class);
    viewPushJobNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.pushJobLoc = Utils.findRequiredViewAsType(source, R.id.push_job_loc, "field 'pushJobLoc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.push_job_loc_view, "field 'pushJobLocView' and method 'onClick'");
    target.pushJobLocView = Utils.castView(view, R.id.push_job_loc_view, "field 'pushJobLocView'", RelativeLayout.class);
    viewPushJobLocView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.pushJobAddress = Utils.findRequiredViewAsType(source, R.id.push_job_address, "field 'pushJobAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.push_job_address_view, "field 'pushJobAddressView' and method 'onClick'");
    target.pushJobAddressView = Utils.castView(view, R.id.push_job_address_view, "field 'pushJobAddressView'", RelativeLayout.class);
    viewPushJobAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.pushJobSalaryfw = Utils.findRequiredViewAsType(source, R.id.push_job_salaryfw, "field 'pushJobSalaryfw'", TextView.class);
    view = Utils.findRequiredView(source, R.id.push_job_salaryfw_view, "field 'pushJobSalaryfwView' and method 'onClick'");
    target.pushJobSalaryfwView = Utils.castView(view, R.id.push_job_salaryfw_view, "field 'pushJobSalaryfwView'", RelativeLayout.class);
    viewPushJobSalaryfwView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.pushJobLabels = Utils.findRequiredViewAsType(source, R.id.push_job_labels, "field 'pushJobLabels'", TextView.class);
    view = Utils.findRequiredView(source, R.id.push_job_labels_view, "field 'pushJobLabelsView' and method 'onClick'");
    target.pushJobLabelsView = Utils.castView(view, R.id.push_job_labels_view, "field 'pushJobLabelsView'", RelativeLayout.class);
    viewPushJobLabelsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The content, requirements and salary rows are bound as TextView themselves, with no separate
    // label field like the rows above.
    view = Utils.findRequiredView(source, R.id.push_job_content_view, "field 'pushJobContentView' and method 'onClick'");
    target.pushJobContentView = Utils.castView(view, R.id.push_job_content_view, "field 'pushJobContentView'", TextView.class);
    viewPushJobContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.push_job_requirements_view, "field 'pushJobRequirementsView' and method 'onClick'");
    target.pushJobRequirementsView = Utils.castView(view, R.id.push_job_requirements_view, "field 'pushJobRequirementsView'", TextView.class);
    viewPushJobRequirementsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.push_job_salary_view, "field 'pushJobSalaryView' and method 'onClick'");
    target.pushJobSalaryView = Utils.castView(view, R.id.push_job_salary_view, "field 'pushJobSalaryView'", TextView.class);
    viewPushJobSalaryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The image itself is display-only; taps are taken by its LinearLayout container bound just
    // below.
    target.pushJobImg = Utils.findRequiredViewAsType(source, R.id.push_job_img, "field 'pushJobImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.push_job_img_view, "field 'pushJobImgView' and method 'onClick'");
    target.pushJobImgView = Utils.castView(view, R.id.push_job_img_view, "field 'pushJobImgView'", LinearLayout.class);
    viewPushJobImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.push_job_push, "field 'pushJobPush' and method 'onClick'");
    target.pushJobPush = Utils.castView(view, R.id.push_job_push, "field 'pushJobPush'", TextView.class);
    viewPushJobPush = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The title gets no listener, so tapping it never reaches onClick.
    target.pushJobTitle = Utils.findRequiredViewAsType(source, R.id.push_job_title, "field 'pushJobTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.push_job_delete, "field 'pushJobDelete' and method 'onClick'");
    target.pushJobDelete = Utils.castView(view, R.id.push_job_delete, "field 'pushJobDelete'", LinearLayout.class);
    viewPushJobDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The switch is wired through a click listener, not a checked-change listener. A user tap
    // toggles it and calls onClick, but a setChecked call from code does not invoke onClick.
    view = Utils.findRequiredView(source, R.id.push_job_unPush, "field 'pushJobUnPush' and method 'onClick'");
    target.pushJobUnPush = Utils.castView(view, R.id.push_job_unPush, "field 'pushJobUnPush'", SwitchCompat.class);
    viewPushJobUnPush = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The edit container and the unpublish label are display-only, and they are the last fields
    // bound.
    target.pushJobEdit = Utils.findRequiredViewAsType(source, R.id.push_job_edit, "field 'pushJobEdit'", RelativeLayout.class);
    target.pushJobUnPushText = Utils.findRequiredViewAsType(source, R.id.push_job_unPush_text, "field 'pushJobUnPushText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local before the field is nulled, because the activity's fields
    // must still be cleared through it.
    PushJobActivity target = this.target;
    // A second call finds target null and fails, so callers must call unbind exactly once, usually
    // when the activity is destroyed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All 25 view fields of the activity are set to null, including the 11 display-only ones, so
    // the activity no longer holds the view tree.
    target.pushJobBack = null;
    target.jobTipsText = null;
    target.jobTipsClear = null;
    target.jobTips = null;
    target.pushJobName = null;
    target.pushJobNameView = null;
    target.pushJobLoc = null;
    target.pushJobLocView = null;
    target.pushJobAddress = null;
    target.pushJobAddressView = null;
    target.pushJobSalaryfw = null;
    target.pushJobSalaryfwView = null;
    target.pushJobLabels = null;
    target.pushJobLabelsView = null;
    target.pushJobContentView = null;
    target.pushJobRequirementsView = null;
    target.pushJobSalaryView = null;
    target.pushJobImg = null;
    target.pushJobImgView = null;
    target.pushJobPush = null;
    target.pushJobTitle = null;
    target.pushJobDelete = null;
    target.pushJobUnPush = null;
    target.pushJobEdit = null;
    target.pushJobUnPushText = null;

    // Removing each listener drops the anonymous listener's reference to the activity, so a view
    // that outlives the activity does not keep it in memory.
    viewPushJobBack.setOnClickListener(null);
    viewPushJobBack = null;
    viewJobTipsClear.setOnClickListener(null);
    viewJobTipsClear = null;
    viewPushJobNameView.setOnClickListener(null);
    viewPushJobNameView = null;
    viewPushJobLocView.setOnClickListener(null);
    viewPushJobLocView = null;
    viewPushJobAddressView.setOnClickListener(null);
    viewPushJobAddressView = null;
    viewPushJobSalaryfwView.setOnClickListener(null);
    viewPushJobSalaryfwView = null;
    viewPushJobLabelsView.setOnClickListener(null);
    viewPushJobLabelsView = null;
    viewPushJobContentView.setOnClickListener(null);
    viewPushJobContentView = null;
    viewPushJobRequirementsView.setOnClickListener(null);
    viewPushJobRequirementsView = null;
    viewPushJobSalaryView.setOnClickListener(null);
    viewPushJobSalaryView = null;
    viewPushJobImgView.setOnClickListener(null);
    viewPushJobImgView = null;
    viewPushJobPush.setOnClickListener(null);
    viewPushJobPush = null;
    viewPushJobDelete.setOnClickListener(null);
    viewPushJobDelete = null;
    // The 14 listener views cleared here match the 14 fields filled in the constructor; adding a
    // clickable view means updating the field list, the constructor and this method together.
    viewPushJobUnPush.setOnClickListener(null);
    viewPushJobUnPush = null;
  }
}
