/*
 * Lets a logged-in user edit three job preferences (expected job, location and monthly salary),
 * each through its own picker dialog. initViews first loads the resume through ResumeManager and
 * fills the three text rows. Each picker callback then writes its choice both to its row and to
 * ResumeManager, and sets AppSwitches.jobIntentChanged. The save button only decides whether the
 * stored resume is uploaded before the screen closes. Users who are not logged in get a message
 * and the activity finishes.
 */
package com.evnevia.apps.mvp.ui.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.NumberPicker;
import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;

import com.evnevia.apps.R;
import com.evnevia.apps.application.config.AppSwitches;
import com.evnevia.apps.application.manager.ResumeManager;
import com.evnevia.apps.application.manager.UserManager;
import com.evnevia.apps.application.util.MediaUtils;
import com.evnevia.apps.di.JobIntentComponent;
import com.evnevia.apps.di.module.JobIntentModule;
import com.evnevia.apps.mvp.contract.BaseContract;
import com.evnevia.apps.mvp.presenter.JobIntentPresenter;
import com.evnevia.apps.widget.CityPickerDialog;
import com.synews.hammer.base.BaseActivity;
import com.synews.hammer.di.component.AppComponent;
import com.synews.hammer.utils.DisplayUtils;
import com.synews.hammer.utils.Logger;

import java.util.Collections;

/**
 * Description:求职意向页面
 */
public class JobIntentActivity extends BaseActivity<JobIntentPresenter> implements BaseContract.View {
    @BindView(R.id.job_back)
    ImageView jobBack;
    @BindView(R.id.intent_save)
    TextView intentSave;
    @BindView(R.id.intent_job)
    TextView intentJob;
    @BindView(R.id.intent_job_view)
    RelativeLayout intentJobView;
    @BindView(R.id.intent_loc)
    TextView intentLoc;
    @BindView(R.id.intent_loc_view)
    RelativeLayout intentLocView;
    @BindView(R.id.intent_salary)
    TextView intentSalary;
    @BindView(R.id.intent_salary_view)
    RelativeLayout intentSalaryView;


    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_job_intent;
    }

    @Override
    public void injectComponent(@NonNull AppComponent appComponent) {
        JobIntentComponent
                .builder()
                .initialize(appComponent)
                .jobIntentModule(new JobIntentModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Messages are both logged and shown as a toast, so anything reported through showMessage
        // is also visible to the user.
        Logger.log(message);
        DisplayUtils.showToast(JobIntentActivity.this, message);
    }

    @Override
    public void hideLoading() {

    }

    public void goBack() {
        finish();
    }

    @Override
    @SuppressLint("CheckResult")
    public void initViews(@Nullable Bundle savedInstanceState) {
        // The subscription result is not kept, which is why the CheckResult lint warning is
        // suppressed. The three rows are filled whenever loadResume emits a resume.
        if (UserManager.isLoggedIn()) {
            ResumeManager.create(this).loadResume()
                    .subscribe((resume) -> {
                        // The expected job is held as a list, and the job picker saves a
                        // single-item list. It is joined to text here before display.
                        intentJob.setText(MediaUtils.joinFirstThree(resume.getExpectedJob()));
                        intentLoc.setText(resume.getExpectedLocation());
                        intentSalary.setText(resume.getExpectedSalary());

                    });
        } else {
            showMessage("修改求职意向请先登录");
            goBack();
        }
    }


    @OnClick({R.id.intent_salary_view, R.id.job_back, R.id.intent_save, R.id.intent_job_view, R.id.intent_loc_view})
    public void onClick(View view) {
        // Each id here must also appear in the @OnClick list above, otherwise its click never
        // reaches this switch.
        switch (view.getId()) {
            case R.id.job_back: // 返回
                goBack();
                break;
            case R.id.intent_job_view:  // 期望工作
                showJobPicker();
                break;
            case R.id.intent_loc_view: // 期望地点
                showLocationPicker();
                break;
            case R.id.intent_salary_view: // 期望月薪
                // The change flag is set as soon as the salary row is tapped, before any value is
                // chosen, and again inside the listener when a value is picked.
                AppSwitches.jobIntentChanged = true;
                showSalaryPicker("期望工资", 2000, new NumberPicker.OnNumberPickListener() {
                    @Override
                    public void onNumberPicked(int index, Number number) {
                        AppSwitches.jobIntentChanged = true;
                        // The picked value is shown and stored as a plain integer string, e.g.
                        // picking 6000 gives "6000" in both places.
                        intentSalary.setText(String.valueOf(number.intValue()));
                        ResumeManager.create(JobIntentActivity.this).setExpectedSalary(String.valueOf(number.intValue()));
                    }
                });
                break;
            case R.id.intent_save: // 保存
                saveIntent();
                break;
        }
    }

    /**
     * Each picker already stores its choice in ResumeManager; saving uploads the resume to the server
     * when the user has one (as ResumeActivity checks it), then closes the screen.
     */
    private void saveIntent() {
        // TextUtils.isEmpty treats both a null and an empty id as no resume. In that case the
        // screen just closes, and the picked values are left in ResumeManager without an upload.
        if (TextUtils.isEmpty(UserManager.getCachedUser().getResumeId())) {
            goBack();
        } else {
            // goBack is passed as the callback, so the activity closes only when updateResume
            // calls it back.
            ResumeManager.create(this).updateResume(this::goBack);
        }
    }

    /** 选择地点dialog */
    public void showLocationPicker() {
        CityPickerDialog areaPicker = new CityPickerDialog(this);
        // Province and county columns are both kept visible, matching the listener below, which
        // reads all three levels.
        areaPicker.setHideProvince(false);
        areaPicker.setHideCounty(false);
        areaPicker.setOnCityPickedListener(new CityPickerDialog.OnCityPickedListener(){
            @Override
            public void onCityPicked(Province province, City city, County county) {
                //拼接结果
                String loc = province.getAreaName() + " " + city.getAreaName() + " " + county.getAreaName();
                // The three names are joined with single spaces, e.g. 重庆市, 重庆市 and 不限 become "重庆市
                // 重庆市 不限". That same string is both stored and displayed.
                ResumeManager.create(JobIntentActivity.this).setExpectedLocation(loc);
                intentLoc.setText(loc);
                AppSwitches.jobIntentChanged = true;
            }

            @Override
            public void onInitFailed() {
                // If the area data cannot be loaded, only a message is shown and the location row
                // stays unchanged.
                showMessage("数据初始化失败");
            }
        });
        areaPicker.execute("重庆市","重庆市","不限");
    }

    /** 选择岗位dialog */
    public void showJobPicker() {
        // Options come from the job_class string array. The picked item text is what gets
        // displayed and saved.
        cn.qqtheme.framework.picker.OptionPicker jobPicker = new cn.qqtheme.framework.picker.OptionPicker(this, getResources().getStringArray(R.array.job_class));
        jobPicker.setDividerRatio(0.0F);
        jobPicker.setTitleText("期望工作");
        jobPicker.setTitleTextColor(getResources().getColor(R.color.text_title));
        jobPicker.setCancelTextColor(getResources().getColor(R.color.text_title));
        jobPicker.setSubmitTextColor(getResources().getColor(R.color.text_title));
        // The wheel always opens on the first option, whatever job the row currently shows.
        jobPicker.setSelectedIndex(0);
        jobPicker.setCycleDisable(true);
        jobPicker.setOnOptionPickListener(new cn.qqtheme.framework.picker.OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int index, String item) {

                intentJob.setText(item);
                // Only one job can be chosen here, so the resume's expected job list is replaced
                // by a single-element list.
                ResumeManager.create(JobIntentActivity.this).setExpectedJob(Collections.singletonList(item));
                AppSwitches.jobIntentChanged = true;
            }
        });
        jobPicker.show();
    }

    /** 选择具体薪水dialog */
    public void showSalaryPicker(String title, int defaultResult, NumberPicker.OnNumberPickListener listener) {
        NumberPicker salaryPicker = new NumberPicker(this);
        salaryPicker.setCycleDisable(true);
        salaryPicker.setDividerRatio(0.0F);
        salaryPicker.setTitleText(title);
        salaryPicker.setOffset(2);
        // The range starts at defaultResult and rises to 20000 in steps of 2000. With the 2000
        // passed from onClick, that gives the ten values 2000, 4000 and so on up to 20000.
        salaryPicker.setRange(defaultResult, 20000, 2000);

        salaryPicker.setTitleTextColor(getResources().getColor(R.color.text_title));
        salaryPicker.setCancelTextColor(getResources().getColor(R.color.text_title));
        salaryPicker.setSubmitTextColor(getResources().getColor(R.color.text_title));

        salaryPicker.setOnNumberPickListener(listener);
        salaryPicker.show();
    }
}
