/*
 * Binds the resume-edit screen's views to fields of the activity and sends clicks on fourteen rows
 * to the activity's single onClick method. The constructor looks up each view by id in source,
 * type-checks it, and stores it in the activity. For each clickable view it also attaches a
 * debouncing listener and keeps that view in a field here, so that unbind can later detach the
 * listener. unbind may run only once: it nulls every view field on the activity, then clears each
 * stored click view's listener and drops the reference.
 */
package com.evnevia.apps.mvp.ui.activity.me;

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

public class ResumeEditActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is set to null by unbind, which is how a second unbind call is
   * detected and rejected.
   */
  private ResumeEditActivity target;

  /**
   * Click views are held here only so unbind can remove their listeners. Each one is the same
   * instance that was stored in the matching activity field.
   */
  private View iconClickTarget;

  private View nameClickTarget;

  private View sexClickTarget;

  private View originClickTarget;

  private View ageClickTarget;

  private View educationClickTarget;

  private View locationClickTarget;

  private View expectedJobClickTarget;

  private View expectedLocationClickTarget;

  private View expectedSalaryClickTarget;

  private View workExperienceClickTarget;

  private View specialtyClickTarget;

  /**
   * Click view for the card-id row, detached and released in unbind.
   */
  private View cardIdClickTarget;

  /**
   * Click view for the final row, detached and released in unbind.
   */
  private View workClickTarget;

  /**
   * Must run on the UI thread, normally while the activity is being set up. Each lookup fails with
   * a message built from its description string if the id is missing from source or the view has
   * the wrong type, so the layout must contain every id used here.
   */
  @UiThread
  public ResumeEditActivity_ViewBinding(ResumeEditActivity target, View source) {
    this.target = target;

    target.resumeClearTips = Utils.findRequiredViewAsType(source, R.id.resume_clear_tips, "field 'resumeClearTips'", ImageView.class);
    target.resumeTips = Utils.findRequiredViewAsType(source, R.id.resume_tips, "field 'resumeTips'", RelativeLayout.class);
    target.resumeBack = Utils.findRequiredViewAsType(source, R.id.resume_back, "field 'resumeBack'", ImageView.class);
    target.resumeLook = Utils.findRequiredViewAsType(source, R.id.resume_look, "field 'resumeLook'", TextView.class);
    target.resumeIcon = Utils.findRequiredViewAsType(source, R.id.resume_icon, "field 'resumeIcon'", CircleImageView.class);
    // A single local variable is reused for each clickable view: it is looked up, cast into the
    // activity field, remembered for unbind, and given a listener.
    View view;
    // The lookup and the cast are separate steps so that one instance can be stored in the field
    // and also receive the listener. castView checks that the view is a LinearLayout.
    view = Utils.findRequiredView(source, R.id.resume_icon_view, "field 'resumeIconView' and method 'onClick'");
    target.resumeIconView = Utils.castView(view, R.id.resume_icon_view, "field 'resumeIconView'", LinearLayout.class);
    iconClickTarget = view;
    // The debouncing listener ignores a click that arrives before the previously accepted click
    // has been handled. Only accepted clicks reach doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Every row forwards to the same target.onClick, so the activity must tell the rows apart
        // by the clicked view, for example by its id.
        target.onClick(clicked);
      }
    });
    // Each of the following rows follows the same pattern: a TextView that shows the value, then a
    // RelativeLayout container that receives the click.
    target.resumeName = Utils.findRequiredViewAsType(source, R.id.resume_name, "field 'resumeName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.resume_name_view, "field 'resumeNameView' and method 'onClick'");
    target.resumeNameView = Utils.castView(view, R.id.resume_name_view, "field 'resumeNameView'", RelativeLayout.class);
    nameClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.resumeSex = Utils.findRequiredViewAsType(source, R.id.resume_sex, "field 'resumeSex'", TextView.class);
    view = Utils.findRequiredView(source, R.id.resume_sex_view, "field 'resumeSexView' and method 'onClick'");
    target.resumeSexView = Utils.castView(view, R.id.resume_sex_view, "field 'resumeSexView'", RelativeLayout.class);
    sexClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.resumeOrigin = Utils.findRequiredViewAsType(source, R.id.resume_origin, "field 'resumeOrigin'", TextView.class);
    view = Utils.findRequiredView(source, R.id.resume_origin_view, "field 'resumeOriginView' and method 'onClick'");
    target.resumeOriginView = Utils.castView(view, R.id.resume_origin_view, "field 'resumeOriginView'", RelativeLayout.class);
    originClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.resumeAge = Utils.findRequiredViewAsType(source, R.id.resume_age, "field 'resumeAge'", TextView.class);
    view = Utils.findRequiredView(source, R.id.resume_age_view, "field 'resumeAgeView' and method 'onClick'");
    target.resumeAgeView = Utils.castView(view, R.id.resume_age_view, "field 'resumeAgeView'", RelativeLayout.class);
    ageClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.resumeEducation = Utils.findRequiredViewAsType(source, R.id.resume_education, "field 'resumeEducation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.resume_education_view, "field 'resumeEducationView' and method 'onClick'");
    target.resumeEducationView = Utils.castView(view, R.id.resume_education_view, "field 'resumeEducationView'", RelativeLayout.class);
    educationClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.resumeLocation = Utils.findRequiredViewAsType(source, R.id.resume_location, "field 'resumeLocation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.resume_location_view, "field 'resumeLocationView' and method 'onClick'");
    target.resumeLocationView = Utils.castView(view, R.id.resume_location_view, "field 'resumeLocationView'", RelativeLayout.class);
    locationClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Unlike the view ids above, which are all lower case, the expectation-related ids use mixed
    // case. They must match the layout exactly.
    target.resumeExpectedJob = Utils.findRequiredViewAsType(source, R.id.resume_expectedJob, "field 'resumeExpectedJob'", TextView.class);
    view = Utils.findRequiredView(source, R.id.resume_expectedJob_view, "field 'resumeExpectedJobView' and method 'onClick'");
    target.resumeExpectedJobView = Utils.castView(view, R.id.resume_expectedJob_view, "field 'resumeExpectedJobView'", RelativeLayout.class);
    expectedJobClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.resumeExpectedLocation = Utils.findRequiredViewAsType(source, R.id.resume_expectedLocation, "field 'resumeExpectedLocation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.resume_expectedLocation_view, "field 'resumeExpectedLocationView' and method 'onClick'");
    target.resumeExpectedLocationView = Utils.castView(view, R.id.resume_expectedLocation_view, "field 'resumeExpectedLocationView'", RelativeLayout.class);
    expectedLocationClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.resumeExpectedSalary = Utils.findRequiredViewAsType(source, R.id.resume_expectedSalary, "field 'resumeExpectedSalary'", TextView.class);
    view = Utils.findRequiredView(source, R.id.resume_expectedSalary_view, "field 'resumeExpectedSalaryView' and method 'onClick'");
    target.resumeExpectedSalaryView = Utils.castView(view, R.id.resume_expectedSalary_view, "field 'resumeExpectedSalaryView'", RelativeLayout.class);
    expectedSalaryClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Here there is no separate container. The TextView itself is both the field and the click
    // target, so it is looked up with findRequiredView and then cast to TextView.
    view = Utils.findRequiredView(source, R.id.resume_workExperience, "field 'resumeWorkExperience' and method 'onClick'");
    target.resumeWorkExperience = Utils.castView(view, R.id.resume_workExperience, "field 'resumeWorkExperience'", TextView.class);
    workExperienceClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Like the work-experience entry, the specialty TextView is its own click target.
    view = Utils.findRequiredView(source, R.id.resume_specialty, "field 'resumeSpecialty' and method 'onClick'");
    target.resumeSpecialty = Utils.castView(view, R.id.resume_specialty, "field 'resumeSpecialty'", TextView.class);
    specialtyClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The card-id and work rows return to the pattern of a value TextView plus a clickable
    // RelativeLayout.
    target.resumeCardId = Utils.findRequiredViewAsType(source, R.id.resume_cardId, "field 'resumeCardId'", TextView.class);
    view = Utils.findRequiredView(source, R.id.resume_cardId_view, "field 'resumeCardIdView' and method 'onClick'");
    target.resumeCardIdView = Utils.castView(view, R.id.resume_cardId_view, "field 'resumeCardIdView'", RelativeLayout.class);
    cardIdClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.resumeWork = Utils.findRequiredViewAsType(source, R.id.resume_work, "field 'resumeWork'", TextView.class);
    view = Utils.findRequiredView(source, R.id.resume_work_view, "field 'resumeWorkView' and method 'onClick'");
    target.resumeWorkView = Utils.castView(view, R.id.resume_work_view, "field 'resumeWorkView'", RelativeLayout.class);
    workClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field is cleared before any other work. A repeated
    // call therefore hits the null check and throws instead of touching views that have already
    // been cleared.
    ResumeEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields stops it from holding views after unbind. Any access through
    // these fields afterwards gets null.
    target.resumeClearTips = null;
    target.resumeTips = null;
    target.resumeBack = null;
    target.resumeLook = null;
    target.resumeIcon = null;
    target.resumeIconView = null;
    target.resumeName = null;
    target.resumeNameView = null;
    target.resumeSex = null;
    target.resumeSexView = null;
    target.resumeOrigin = null;
    target.resumeOriginView = null;
    target.resumeAge = null;
    target.resumeAgeView = null;
    target.resumeEducation = null;
    target.resumeEducationView = null;
    target.resumeLocation = null;
    target.resumeLocationView = null;
    target.resumeExpectedJob = null;
    target.resumeExpectedJobView = null;
    target.resumeExpectedLocation = null;
    target.resumeExpectedLocationView = null;
    target.resumeExpectedSalary = null;
    target.resumeExpectedSalaryView = null;
    target.resumeWorkExperience = null;
    target.resumeSpecialty = null;
    target.resumeCardId = null;
    target.resumeCardIdView = null;
    target.resumeWork = null;
    target.resumeWorkView = null;

    // Each listener is an anonymous class that holds a reference to the activity. Setting the
    // listener to null cuts that link from the view to the activity, and the local field is then
    // released.
    iconClickTarget.setOnClickListener(null);
    iconClickTarget = null;
    nameClickTarget.setOnClickListener(null);
    nameClickTarget = null;
    sexClickTarget.setOnClickListener(null);
    sexClickTarget = null;
    originClickTarget.setOnClickListener(null);
    originClickTarget = null;
    ageClickTarget.setOnClickListener(null);
    ageClickTarget = null;
    educationClickTarget.setOnClickListener(null);
    educationClickTarget = null;
    locationClickTarget.setOnClickListener(null);
    locationClickTarget = null;
    expectedJobClickTarget.setOnClickListener(null);
    expectedJobClickTarget = null;
    expectedLocationClickTarget.setOnClickListener(null);
    expectedLocationClickTarget = null;
    expectedSalaryClickTarget.setOnClickListener(null);
    expectedSalaryClickTarget = null;
    // The work-experience and specialty click views are the same instances as the activity's text
    // fields, which were already nulled above. Their listeners are still cleared through the
    // copies held here.
    workExperienceClickTarget.setOnClickListener(null);
    workExperienceClickTarget = null;
    specialtyClickTarget.setOnClickListener(null);
    specialtyClickTarget = null;
    cardIdClickTarget.setOnClickListener(null);
    cardIdClickTarget = null;
    workClickTarget.setOnClickListener(null);
    workClickTarget = null;
  }
}
