/*
 * Connects ResumeSqActivity's bound fields to views in a source hierarchy by resource id. The
 * back, delete and three sign views get click listeners that all forward to the activity's single
 * onClick. source must already contain every id listed here. Each lookup is a required one that
 * fails with the quoted field description when a view is absent or of the wrong type. unbind
 * clears the fields and detaches the listeners. It works once, since it nulls target and throws if
 * called again.
 */
package com.evnevia.apps.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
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

public class ResumeSqActivity_ViewBinding implements Unbinder {
  private ResumeSqActivity target;

  /**
   * The five clickable views are kept here because unbind clears the activity's fields before
   * detaching listeners, and needs its own references to reach these views.
   */
  private View viewResumeBack;

  private View viewResumeDelete;

  private View viewSignPass;

  private View viewSignNo;

  private View viewSignDd;

  @UiThread
  public ResumeSqActivity_ViewBinding(final ResumeSqActivity target, View source) {
    this.target = target;

    View view;
    // Plain fields are filled with findRequiredViewAsType, which finds the view and checks its
    // class in one step.
    target.resumeIcon = Utils.findRequiredViewAsType(source, R.id.resume_icon, "field 'resumeIcon'", CircleImageView.class);
    target.resumeName = Utils.findRequiredViewAsType(source, R.id.resume_name, "field 'resumeName'", TextView.class);
    target.resumePhone = Utils.findRequiredViewAsType(source, R.id.resume_phone, "field 'resumePhone'", TextView.class);
    target.topInfo = Utils.findRequiredViewAsType(source, R.id.top_info, "field 'topInfo'", LinearLayout.class);
    target.resumeSex = Utils.findRequiredViewAsType(source, R.id.resume_sex, "field 'resumeSex'", TextView.class);
    target.resumeOriginLocation = Utils.findRequiredViewAsType(source, R.id.resume_originLocation, "field 'resumeOriginLocation'", TextView.class);
    target.resumeAge = Utils.findRequiredViewAsType(source, R.id.resume_age, "field 'resumeAge'", TextView.class);
    target.resumeCardId = Utils.findRequiredViewAsType(source, R.id.resume_cardId, "field 'resumeCardId'", TextView.class);
    target.resumeEducation = Utils.findRequiredViewAsType(source, R.id.resume_education, "field 'resumeEducation'", TextView.class);
    target.resumeLocation = Utils.findRequiredViewAsType(source, R.id.resume_location, "field 'resumeLocation'", TextView.class);
    target.resumeExpectedJob = Utils.findRequiredViewAsType(source, R.id.resume_expectedJob, "field 'resumeExpectedJob'", TextView.class);
    target.resumeExpectedLocation = Utils.findRequiredViewAsType(source, R.id.resume_expectedLocation, "field 'resumeExpectedLocation'", TextView.class);
    target.resumeExpectedSalary = Utils.findRequiredViewAsType(source, R.id.resume_expectedSalary, "field 'resumeExpectedSalary'", TextView.class);
    target.resumeWorkExperience = Utils.findRequiredViewAsType(source, R.id.resume_workExperience, "field 'resumeWorkExperience'", TextView.class);
    target.resumeSpecialty = Utils.findRequiredViewAsType(source, R.id.resume_specialty, "field 'resumeSpecialty'", TextView.class);
    target.resumeInfo = Utils.findRequiredViewAsType(source, R.id.resume_info, "field 'resumeInfo'", NestedScrollView.class);
    // Clickable views are found untyped first, so the same View object can be cast into the field,
    // remembered for unbind and given its listener.
    view = Utils.findRequiredView(source, R.id.resume_back, "field 'resumeBack' and method 'onClick'");
    target.resumeBack = Utils.castView(view, R.id.resume_back, "field 'resumeBack'", ImageView.class);
    viewResumeBack = view;
    // A DebouncingOnClickListener drops a click that arrives before the previous click has
    // finished dispatching. A double tap therefore does not, for example, open two delete dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Every listener passes the clicked view itself, so onClick can switch on its id.
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.resume_delete, "field 'resumeDelete' and method 'onClick'");
    target.resumeDelete = Utils.castView(view, R.id.resume_delete, "field 'resumeDelete'", LinearLayout.class);
    viewResumeDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.sign_pass, "field 'signPass' and method 'onClick'");
    target.signPass = Utils.castView(view, R.id.sign_pass, "field 'signPass'", TextView.class);
    viewSignPass = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.sign_no, "field 'signNo' and method 'onClick'");
    target.signNo = Utils.castView(view, R.id.sign_no, "field 'signNo'", TextView.class);
    viewSignNo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.sign_dd, "field 'signDd' and method 'onClick'");
    target.signDd = Utils.castView(view, R.id.sign_dd, "field 'signDd'", TextView.class);
    viewSignDd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // jdMenu is only bound; no click is wired to it.
    target.jdMenu = Utils.findRequiredViewAsType(source, R.id.jd_menu, "field 'jdMenu'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read, checked and then nulled first, so a second unbind throws
    // IllegalStateException instead of repeating the clearing.
    ResumeSqActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references into the view tree.
    target.resumeIcon = null;
    target.resumeName = null;
    target.resumePhone = null;
    target.topInfo = null;
    target.resumeSex = null;
    target.resumeOriginLocation = null;
    target.resumeAge = null;
    target.resumeCardId = null;
    target.resumeEducation = null;
    target.resumeLocation = null;
    target.resumeExpectedJob = null;
    target.resumeExpectedLocation = null;
    target.resumeExpectedSalary = null;
    target.resumeWorkExperience = null;
    target.resumeSpecialty = null;
    target.resumeInfo = null;
    target.resumeBack = null;
    target.resumeDelete = null;
    target.titleBar = null;
    target.signPass = null;
    target.signNo = null;
    target.signDd = null;
    target.jdMenu = null;

    // Each saved view loses its listener, because the listener holds the activity through target.
    // The reference is then released.
    viewResumeBack.setOnClickListener(null);
    viewResumeBack = null;
    viewResumeDelete.setOnClickListener(null);
    viewResumeDelete = null;
    viewSignPass.setOnClickListener(null);
    viewSignPass = null;
    viewSignNo.setOnClickListener(null);
    viewSignNo = null;
    viewSignDd.setOnClickListener(null);
    viewSignDd = null;
  }
}
