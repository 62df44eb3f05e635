/*
 * Connects each view field of ResumeActivity to the view with the matching id inside a given
 * source view, checks its type, and later clears all those references. The constructor must run on
 * the UI thread after the layout is inflated. unbind may be called only once: it clears the target
 * first, so a second call throws. Both methods cover the same twenty-eight fields, so a field
 * added to ResumeActivity needs a line in each.
 */
package com.evnevia.apps.mvp.ui.activity.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnevia.apps.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ResumeActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null value afterwards marks the bindings as cleared.
   */
  private ResumeActivity target;

  @UiThread
  public ResumeActivity_ViewBinding(ResumeActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, and the
    // quoted field name appears in that error, so it has to match the field it names.
    target.resumeBack = Utils.findRequiredViewAsType(source, R.id.resume_back, "field 'resumeBack'", ImageView.class);
    target.resumeEdit = Utils.findRequiredViewAsType(source, R.id.resume_edit, "field 'resumeEdit'", TextView.class);
    target.resumeIcon = Utils.findRequiredViewAsType(source, R.id.resume_icon, "field 'resumeIcon'", CircleImageView.class);
    target.resumeName = Utils.findRequiredViewAsType(source, R.id.resume_name, "field 'resumeName'", TextView.class);
    target.resumePhone = Utils.findRequiredViewAsType(source, R.id.resume_phone, "field 'resumePhone'", TextView.class);
    // meInfo is bound as a RelativeLayout; ResumeActivity reads its measured height to size the
    // title-bar fade.
    target.meInfo = Utils.findRequiredViewAsType(source, R.id.me_info, "field 'meInfo'", RelativeLayout.class);
    target.editBt = Utils.findRequiredViewAsType(source, R.id.edit_bt, "field 'editBt'", TextView.class);
    target.resumeScroll = Utils.findRequiredViewAsType(source, R.id.resume_scroll, "field 'resumeScroll'", NestedScrollView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", RelativeLayout.class);
    target.resumeAge = Utils.findRequiredViewAsType(source, R.id.resume_age, "field 'resumeAge'", TextView.class);
    target.resumeSex = Utils.findRequiredViewAsType(source, R.id.resume_sex, "field 'resumeSex'", TextView.class);
    target.resumeOriginLocation = Utils.findRequiredViewAsType(source, R.id.resume_originLocation, "field 'resumeOriginLocation'", TextView.class);
    target.resumeEducation = Utils.findRequiredViewAsType(source, R.id.resume_education, "field 'resumeEducation'", TextView.class);
    target.resumeLocation = Utils.findRequiredViewAsType(source, R.id.resume_location, "field 'resumeLocation'", TextView.class);
    target.resumeExpectedJob = Utils.findRequiredViewAsType(source, R.id.resume_expectedJob, "field 'resumeExpectedJob'", TextView.class);
    target.resumeExpectedLocation = Utils.findRequiredViewAsType(source, R.id.resume_expectedLocation, "field 'resumeExpectedLocation'", TextView.class);
    target.resumeExpectedSalary = Utils.findRequiredViewAsType(source, R.id.resume_expectedSalary, "field 'resumeExpectedSalary'", TextView.class);
    target.resumeWorkExperience = Utils.findRequiredViewAsType(source, R.id.resume_workExperience, "field 'resumeWorkExperience'", TextView.class);
    target.resumeSpecialty = Utils.findRequiredViewAsType(source, R.id.resume_specialty, "field 'resumeSpecialty'", TextView.class);
    target.resumeCreate = Utils.findRequiredViewAsType(source, R.id.resume_create, "field 'resumeCreate'", TextView.class);
    target.resumeCreateLayout = Utils.findRequiredViewAsType(source, R.id.resume_create_layout, "field 'resumeCreateLayout'", LinearLayout.class);
    // The five section containers are bound like the rest; showResume makes them visible.
    target.resumeView1 = Utils.findRequiredViewAsType(source, R.id.resume_view_1, "field 'resumeView1'", LinearLayout.class);
    target.resumeView2 = Utils.findRequiredViewAsType(source, R.id.resume_view_2, "field 'resumeView2'", LinearLayout.class);
    target.resumeView3 = Utils.findRequiredViewAsType(source, R.id.resume_view_3, "field 'resumeView3'", LinearLayout.class);
    target.resumeView4 = Utils.findRequiredViewAsType(source, R.id.resume_view_4, "field 'resumeView4'", LinearLayout.class);
    target.resumeView5 = Utils.findRequiredViewAsType(source, R.id.resume_view_5, "field 'resumeView5'", LinearLayout.class);
    target.resumeCardId = Utils.findRequiredViewAsType(source, R.id.resume_cardId, "field 'resumeCardId'", TextView.class);
    target.resumeWork = Utils.findRequiredViewAsType(source, R.id.resume_work, "field 'resumeWork'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResumeActivity target = this.target;
    // Copying to a local and nulling the field before the clearing makes a repeat call fail at
    // once instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the activity's views be released once the bindings end; any
    // later use of these fields by the activity throws a NullPointerException.
    target.resumeBack = null;
    target.resumeEdit = null;
    target.resumeIcon = null;
    target.resumeName = null;
    target.resumePhone = null;
    target.meInfo = null;
    target.editBt = null;
    target.resumeScroll = null;
    target.titleBar = null;
    target.resumeAge = null;
    target.resumeSex = null;
    target.resumeOriginLocation = null;
    target.resumeEducation = null;
    target.resumeLocation = null;
    target.resumeExpectedJob = null;
    target.resumeExpectedLocation = null;
    target.resumeExpectedSalary = null;
    target.resumeWorkExperience = null;
    target.resumeSpecialty = null;
    target.resumeCreate = null;
    target.resumeCreateLayout = null;
    target.resumeView1 = null;
    target.resumeView2 = null;
    target.resumeView3 = null;
    target.resumeView4 = null;
    target.resumeView5 = null;
    target.resumeCardId = null;
    target.resumeWork = null;
  }
}
