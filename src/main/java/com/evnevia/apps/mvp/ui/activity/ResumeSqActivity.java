/*
 * Shows one resume from the record passed in the intent, and lets the user mark it with one of
 * three statuses or delete it. initViews wraps the extra in a TdResume. When it has a resume id,
 * initViews restores the stored state on the buttons, asks the presenter for the resume and shows
 * the delete control. The presenter answers through showResume, which fills the views, and through
 * showStateSaved after a status write. A successful write closes the screen. Deletion goes through
 * a confirmation dialog and deleteResume, which talks to the backend directly rather than through
 * the presenter.
 */
package com.evnevia.apps.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.DeleteCallback;
import com.avos.avoscloud.GetCallback;
import com.evnevia.apps.R;
import com.evnevia.apps.di.ResumeSqComponent;
import com.evnevia.apps.di.module.ResumeSqModule;
import com.evnevia.apps.application.manager.ErrorMessages;
import com.evnevia.apps.application.util.MediaUtils;
import com.evnevia.apps.entity.sq.TdResume;
import com.evnevia.apps.entity.user.resume.Resume;
import com.evnevia.apps.mvp.contract.ResumeContract;
import com.evnevia.apps.mvp.presenter.ResumeSqPresenter;
import com.synews.hammer.di.component.AppComponent;
import com.synews.hammer.base.BaseActivity;
import com.synews.hammer.utils.Logger;
import com.synews.hammer.utils.DisplayUtils;
import com.synews.hammer.http.imageloader.glide.GlideImageConfig;

import de.hdodenhof.circleimageview.CircleImageView;

public class ResumeSqActivity extends BaseActivity<ResumeSqPresenter> implements
    ResumeContract.View {

  @BindView(R.id.resume_back) ImageView resumeBack;
  @BindView(R.id.title_bar) RelativeLayout titleBar;
  @BindView(R.id.sign_pass) TextView signPass;
  @BindView(R.id.sign_no) TextView signNo;
  @BindView(R.id.sign_dd) TextView signDd;
  @BindView(R.id.resume_delete) LinearLayout resumeDelete;
  @BindView(R.id.resume_icon) CircleImageView resumeIcon;
  @BindView(R.id.resume_name) TextView resumeName;
  @BindView(R.id.resume_phone) TextView resumePhone;
  @BindView(R.id.resume_sex) TextView resumeSex;
  @BindView(R.id.resume_originLocation) TextView resumeOriginLocation;
  @BindView(R.id.resume_age) TextView resumeAge;
  @BindView(R.id.resume_cardId) TextView resumeCardId;
  @BindView(R.id.resume_education) TextView resumeEducation;
  @BindView(R.id.resume_location) TextView resumeLocation;
  @BindView(R.id.resume_expectedJob) TextView resumeExpectedJob;
  @BindView(R.id.resume_expectedLocation) TextView resumeExpectedLocation;
  @BindView(R.id.resume_expectedSalary) TextView resumeExpectedSalary;
  @BindView(R.id.resume_workExperience) TextView resumeWorkExperience;
  @BindView(R.id.resume_specialty) TextView resumeSpecialty;
  @BindView(R.id.resume_info) NestedScrollView resumeInfo;
  @BindView(R.id.top_info) LinearLayout topInfo;
  @BindView(R.id.jd_menu) LinearLayout jdMenu;
  /**
   * Set once in initViews. Its resume id drives loading the details, while its object id drives
   * both the status update and the delete.
   */
  private TdResume tdResume;

  @Override public int getLayoutId(@Nullable Bundle bundle) {
    return R.layout.activity_resume_sq;
  }

  @Override public void initViews(@Nullable Bundle bundle) {

    // The caller must put the AVObject under the key "data".
    AVObject cur = getIntent().getParcelableExtra("data");
    tdResume = new TdResume(cur);
    // The stored state, the detail load and the delete control all depend on a resume id. Without
    // one, the views keep whatever the layout gives them.
    if (tdResume.getResumeId() != null) {
      // Passing save=false only restyles the buttons, so reopening the screen does not write the
      // stored status back to the server.
      updateSignStatus(tdResume.getState(), false);
      mPresenter.loadResume(tdResume.getResumeId());
      resumeDelete.setVisibility(View.VISIBLE);
    }
  }

  /**
   * Called by the presenter once the resume is loaded. Each labelled field goes through
   * String.format with "%s", so a null value shows as the text "null" after its label.
   */
  @Override public void showResume(Resume resume) {
    resumeCardId.setText(String.format("身份证号：%s", resume.getCardId()));
    resumeAge.setText(String.format("出生日期：%s", resume.getAge()));
    resumeSex.setText(String.format("性　　别：%s", resume.getSex()));
    resumeOriginLocation.setText(String.format("籍　　贯：%s", resume.getOriginLocation()));
    resumeEducation.setText(String.format("最高学历：%s", resume.getEducation()));
    resumeLocation.setText(String.format("现居地址：%s", resume.getLocation()));
    resumeExpectedJob.setText(String.format("期望工作：%s", MediaUtils.joinFirstThree(resume.getExpectedJob())));
    resumeExpectedLocation.setText(String.format("期望地点：%s", resume.getExpectedLocation()));
    resumeExpectedSalary.setText(String.format("期望工资：%s", resume.getExpectedSalary()));
    // Work experience, specialty, name and phone are set unlabelled.
    resumeWorkExperience.setText(resume.getWorkExperience());
    resumeSpecialty.setText(resume.getSpecialty());
    resumeName.setText(resume.getName());
    resumePhone.setText(resume.getPhone());
    // Without an icon, the circle image keeps whatever the layout shows.
    if (resume.getIcon() != null) {
      DisplayUtils.getAppComponent(this).imageLoader().loadImage(this, GlideImageConfig.builder()
          .url(resume.getIcon().getUrl())
          .imageView(resumeIcon)
          .build());
    }
  }

  @Override public void hideLoading() {

  }

  @Override public void injectComponent(@NonNull AppComponent appComponent) {
    // Builds the component around a module holding this view and injects it, which fills
    // mPresenter. initViews calls mPresenter, so this injection must already have run by then.
    ResumeSqComponent.builder().initialize(appComponent).resumeSqModule(new ResumeSqModule(this)).build().inject(this);
  }

  /**
   * One handler for all five views, dispatched on view id. The three sign buttons save
   * immediately, with save=true.
   */
  @OnClick({ R.id.resume_back, R.id.sign_pass, R.id.sign_no, R.id.sign_dd, R.id.resume_delete })
  public void onClick(View view) {

    switch (view.getId()) {
      case R.id.resume_back:
        close();
        break;
      // The dialog is not cancelable, so only its two buttons dismiss it. Only the positive button
      // reaches deleteResume.
      case R.id.resume_delete:
        // 删除前先确认
        new MaterialDialog.Builder(this).cancelable(false)
            .title("是否删除该简历？删除后无法恢复")
            .positiveText("确定删除")
            .positiveColor(getResources().getColor(R.color.red))
            .negativeText("取消")
            .onPositive((dialog, action) -> deleteResume())
            .show();
        break;
      case R.id.sign_dd:
        updateSignStatus("待定", true);
        break;
      case R.id.sign_no:
        updateSignStatus("不合适", true);
        break;
      case R.id.sign_pass:
        updateSignStatus("通过", true);
        break;
    }
  }

  /**
   * Any status other than the three literals, including null, leaves all three buttons unselected,
   * because each comparison calls equals on the literal. For example, "不合适" turns signNo to white
   * text on the red border, and the other two keep the sub-title colour.
   */
  public void updateSignStatus(String status, boolean save) {
    // 先把三个按钮恢复为未选中样式，再高亮当前状态
    signPass.setTextColor(getResources().getColor(R.color.text_sub_title));
    signPass.setBackground(getResources().getDrawable(R.drawable.button_view_border_job_resume_dd));
    signNo.setTextColor(getResources().getColor(R.color.text_sub_title));
    signNo.setBackground(getResources().getDrawable(R.drawable.button_view_border_job_resume_dd));
    signDd.setTextColor(getResources().getColor(R.color.text_sub_title));
    signDd.setBackground(getResources().getDrawable(R.drawable.button_view_border_job_resume_dd));

    if ("通过".equals(status)) {
      signPass.setTextColor(getResources().getColor(R.color.white));
      // "通过" and "待定" share the same selected drawable; only "不合适" uses the red one.
      signPass.setBackground(getResources().getDrawable(R.drawable.button_view_border));
    } else if ("不合适".equals(status)) {
      signNo.setTextColor(getResources().getColor(R.color.white));
      signNo.setBackground(getResources().getDrawable(R.drawable.button_view_border_red));
    } else if ("待定".equals(status)) {
      signDd.setTextColor(getResources().getColor(R.color.white));
      signDd.setBackground(getResources().getDrawable(R.drawable.button_view_border));
    }

    // Writes only when asked to and when the status is non-empty. The outcome comes back through
    // showStateSaved.
    if (save) {
      if (!TextUtils.isEmpty(status)) {
        // Keys the update by the record's object id, not by the resume id used for loading.
        mPresenter.updateResumeState(status, tdResume.getObjectId());
      }
    }
  }

  /**
   * After a successful save the screen closes, so each status tap that saves ends the screen. On
   * failure the screen stays open with a toast.
   */
  @Override public void showStateSaved(boolean saved) {
    if (saved) {
      close();
    } else {
      showMessage("服务器开小差了，待会儿再试试吧~");
    }
  }

  /**
   * Every message is both logged and toasted.
   */
  @Override public void showMessage(@NonNull String message) {
    Logger.log(message);
    DisplayUtils.showToast(this, message);
  }

  /**
   * Shared exit for the back button, a saved status and a successful delete.
   */
  public void close() {
    finish();
  }

  /**
   * Fetches the record by object id in the "TdResume" class, then deletes it by that id from the
   * fetch callback, whether or not the fetch found it. On success the screen closes. On failure
   * ErrorMessages turns the code and message into a toast, and the screen stays open.
   */
  private void deleteResume() {
    // Builds a reference that holds only the class name and object id; the fetch fills in the
    // rest.
    final AVObject result = AVObject.createWithoutData("TdResume", tdResume.getObjectId());
    result.fetchInBackground(new GetCallback<AVObject>() {
      @Override
      public void done(final AVObject object, AVException e) {
        result.deleteInBackground(new DeleteCallback() {
          @Override public void done(AVException e) {
            // The toast is shown before finishing, so it stays visible after the screen closes.
            if (e == null) {
              showMessage("删除简历成功");
              close();
            } else {
              showMessage(ErrorMessages.getMessage(e.getCode(), e.getMessage()));
              e.printStackTrace();
            }
          }
        });
      }
    });
  }
}
