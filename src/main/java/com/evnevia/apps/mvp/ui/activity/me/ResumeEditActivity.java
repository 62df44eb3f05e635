/*
 * Edits one resume on screen: the presenter is asked to load it, showResume fills every field, and
 * each row then opens a dialog or picker whose accepted value is written both to its TextView and,
 * through ResumeManager.create(this), to the matching setter. Avatar changes run from PhotoPicker
 * through onActivityResult, which previews the chosen image and hands its path to the presenter
 * for upload; showAvatar passes an uploaded AVFile to the manager. Leaving, by the back arrow or
 * the hardware back key, always goes through handleBack, which asks the manager to create or
 * update the resume and finishes only when the manager invokes finishAction.
 */
package com.evnevia.apps.mvp.ui.activity.me;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.InputType;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.NumberPicker;
import cn.qqtheme.framework.picker.OptionPicker;
import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;

import com.afollestad.materialdialogs.MaterialDialog;
import com.avos.avoscloud.AVFile;
import com.evnevia.apps.R;
import com.evnevia.apps.di.ResumeEditComponent;
import com.evnevia.apps.di.module.ResumeEditModule;
import com.evnevia.apps.application.manager.ResumeManager;
import com.evnevia.apps.application.config.AppSwitches;
import com.evnevia.apps.application.util.MediaUtils;
import com.evnevia.apps.entity.user.resume.Resume;
import com.evnevia.apps.mvp.contract.ResumeUploadContract;
import com.evnevia.apps.mvp.presenter.ResumeEditPresenter;
import com.evnevia.apps.widget.CityPickerDialog;
import com.evnevia.apps.widget.photopicker.PhotoPicker;
import com.synews.hammer.di.component.AppComponent;
import com.synews.hammer.base.BaseActivity;
import com.synews.hammer.utils.Logger;
import com.synews.hammer.http.imageloader.glide.GlideImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;

/**
 * Resume Editor
 */
public class ResumeEditActivity extends BaseActivity<ResumeEditPresenter> implements ResumeUploadContract.View {

    /**
     * Read from the "RESUME_TYPE" intent extra in initViews; handleBack switches on it to choose
     * between creating and updating.
     */
    String resumeType;
    @BindView(R.id.resume_back)
    ImageView resumeBack;
    @BindView(R.id.resume_tips)
    RelativeLayout resumeTips;
    @BindView(R.id.resume_clear_tips)
    ImageView resumeClearTips;
    @BindView(R.id.resume_look)
    TextView resumeLook;
    @BindView(R.id.resume_icon)
    CircleImageView resumeIcon;
    @BindView(R.id.resume_icon_view)
    LinearLayout resumeIconView;
    @BindView(R.id.resume_name)
    TextView resumeName;
    @BindView(R.id.resume_name_view)
    RelativeLayout resumeNameView;
    @BindView(R.id.resume_cardId)
    TextView resumeCardId;
    @BindView(R.id.resume_cardId_view)
    RelativeLayout resumeCardIdView;
    @BindView(R.id.resume_age)
    TextView resumeAge;
    @BindView(R.id.resume_age_view)
    RelativeLayout resumeAgeView;
    @BindView(R.id.resume_sex)
    TextView resumeSex;
    @BindView(R.id.resume_sex_view)
    RelativeLayout resumeSexView;
    @BindView(R.id.resume_origin)
    TextView resumeOrigin;
    @BindView(R.id.resume_origin_view)
    RelativeLayout resumeOriginView;
    @BindView(R.id.resume_education)
    TextView resumeEducation;
    @BindView(R.id.resume_education_view)
    RelativeLayout resumeEducationView;
    @BindView(R.id.resume_location)
    TextView resumeLocation;
    @BindView(R.id.resume_location_view)
    RelativeLayout resumeLocationView;
    @BindView(R.id.resume_expectedJob)
    TextView resumeExpectedJob;
    @BindView(R.id.resume_expectedJob_view)
    RelativeLayout resumeExpectedJobView;
    @BindView(R.id.resume_expectedLocation)
    TextView resumeExpectedLocation;
    @BindView(R.id.resume_expectedLocation_view)
    RelativeLayout resumeExpectedLocationView;
    @BindView(R.id.resume_expectedSalary)
    TextView resumeExpectedSalary;
    @BindView(R.id.resume_expectedSalary_view)
    RelativeLayout resumeExpectedSalaryView;
    @BindView(R.id.resume_workExperience)
    TextView resumeWorkExperience;
    @BindView(R.id.resume_work)
    TextView resumeWork;
    @BindView(R.id.resume_work_view)
    RelativeLayout resumeWorkView;
    @BindView(R.id.resume_specialty)
    TextView resumeSpecialty;


    /**
     * Shared by both back paths. The manager calls it to close this screen once its create or update
     * work is done.
     */
    ResumeManager.ResumeCallback finishAction = this::closeSelf;

    /**
     * Shows the tips banner when the global switch is on; when it is off the banner keeps whatever
     * visibility the layout gives it.
     */
    private void initTips() {
        if (AppSwitches.showResumeTips) {
            resumeTips.setVisibility(View.VISIBLE);
        }
        // Dismissing the banner also clears the global AppSwitches.showResumeTips flag, so any other
        // code reading that switch sees it off from then on.
        resumeClearTips.setOnClickListener((view) -> {
            resumeTips.setVisibility(View.GONE);
            AppSwitches.showResumeTips = false;
        });
    }

    /**
     * Entry point for both ways of leaving: the back arrow's click listener set in initViews and
     * onKeyDown for KEYCODE_BACK.
     */
    private void handleBack() {
        // Any resumeType other than "create" takes the update path. Both paths pass finishAction, so
        // the screen finishes only through the manager's callback, never directly here.
        switch (resumeType) {
            case "create": {
                ResumeManager.create(this).createResume(finishAction);
                break;
            }
            default: {
                ResumeManager.create(this).updateResume(finishAction);
                break;
            }
        }
    }

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_resume_edit;
    }

    /**
     * Wires the banner and the back arrow, then requests the resume from the presenter; showResume
     * is the view method that displays it.
     */
    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {
        initTips();

        resumeBack.setOnClickListener((view) -> handleBack());

        mPresenter.loadResume();

        // resumeType is read after loadResume() is requested. handleBack() relies on it, so it must
        // be set before the user can leave the screen.
        resumeType = getIntent().getStringExtra("RESUME_TYPE");
    }

    /**
     * Builds the screen's component from the application component plus a module given this
     * activity as its view, then injects this activity's dependencies.
     */
    @Override
    public void injectComponent(@NonNull AppComponent appComponent) {
        ResumeEditComponent.builder()
                .initialize(appComponent)
                .resumeEditModule(new ResumeEditModule(this))
                .build()
                .inject(this);
    }

    /**
     * The activity itself serves as the contract's context.
     */
    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void hideLoading() {
    }

    /**
     * Every message is both logged and shown as a short toast; the city pickers also route their
     * init-failure text through here.
     */
    @Override
    public void showMessage(@NonNull String message) {
        Logger.log(message);
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Target of finishAction; it only finishes, so any saving must already be done by the manager
     * before it calls back.
     */
    public void closeSelf() {
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back is always consumed. Leaving goes through handleBack() so the resume is created
            // or updated before the callback finishes the activity.
            handleBack();
            return true;
        }
        // Every key other than back keeps the default behaviour.
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Handles only a successful PhotoPicker result. Only the first path in "SELECTED_PHOTOS" is
     * used, matching setPhotoCount(1) in onClick. The image is drawn from the local path at once,
     * so the preview does not wait on uploadIcon, and the same path is then passed to the
     * presenter.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == PhotoPicker.REQUEST_CODE) {
            if (data != null) {
                ArrayList<String> photos = data.getStringArrayListExtra("SELECTED_PHOTOS");

                if (photos != null && !TextUtils.isEmpty(photos.get(0))) {
                    GlideImageLoader.with(this).load(photos.get(0)).into(resumeIcon);
                    mPresenter.uploadIcon(photos.get(0));
                }
            }
        }

    }

    /**
     * Receives the uploaded file for the contract; a null file is ignored and only the local
     * preview remains on screen.
     */
    @Override
    public void showAvatar(AVFile file) {
        if (file != null) {
            ResumeManager.create(this).setIcon(file);
        }
    }

    /**
     * Copies each field straight into its TextView; only the expected job, which the manager holds
     * as a list, goes through MediaUtils.joinFirstThree before display. The age shows whatever
     * string was stored, which the age picker writes as a dotted date.
     */
    @Override
    public void showResume(Resume resume) {
        resumeCardId.setText(resume.getCardId());
        resumeAge.setText(resume.getAge());
        resumeSex.setText(resume.getSex());
        resumeOrigin.setText(resume.getOriginLocation());
        resumeEducation.setText(resume.getEducation());
        resumeLocation.setText(resume.getLocation());
        resumeExpectedJob.setText(MediaUtils.joinFirstThree(resume.getExpectedJob()));
        resumeExpectedLocation.setText(resume.getExpectedLocation());
        resumeExpectedSalary.setText(resume.getExpectedSalary());
        resumeWorkExperience.setText(resume.getWorkExperience());
        resumeSpecialty.setText(resume.getSpecialty());
        resumeName.setText(resume.getName());
        resumeWork.setText(resume.getWorking());

        // The icon is optional; without it the CircleImageView keeps its current image.
        if(resume.getIcon()!=null){
            GlideImageLoader.with(this).load(resume.getIcon().getUrl()).into(resumeIcon);
        }
    }

    /**
     * One handler for all editable rows. Most ids are the *_view row containers, but
     * resume_specialty and resume_workExperience are the TextViews themselves, so those two are
     * tapped directly.
     */
    @OnClick({R.id.resume_age_view, R.id.resume_cardId_view,
            R.id.resume_sex_view, R.id.resume_origin_view, R.id.resume_education_view,
            R.id.resume_location_view, R.id.resume_expectedJob_view, R.id.resume_expectedLocation_view,
            R.id.resume_expectedSalary_view, R.id.resume_work_view,
            R.id.resume_name_view, R.id.resume_icon_view,R.id.resume_specialty,
            R.id.resume_workExperience})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.resume_age_view:
                // The picker opens on today's date from Calendar.getInstance().
                Calendar calendar = Calendar.getInstance();
                DatePickerDialog datePickerDialog = new DatePickerDialog(this,
                        AlertDialog.THEME_HOLO_LIGHT, (view, year, month, dayOfMonth) -> {
                    // Builds year.month.day without zero padding; DatePicker months are
                    // zero-based, hence month + 1. Example: picking 5 March 1990 gives month 2 and
                    // the text "1990.3.5", which is shown and stored as the age.
                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder.append(year);
                    stringBuilder.append(".");
                    stringBuilder.append(month + 1);
                    stringBuilder.append(".");
                    stringBuilder.append(dayOfMonth);
                    if (!TextUtils.isEmpty(stringBuilder)) {
                        resumeAge.setText(stringBuilder);
                        ResumeManager.create(this).setAge(stringBuilder.toString());

                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));

                datePickerDialog.show();

                break;
            case R.id.resume_cardId_view:
                // The input is prefilled with the current card id and limited to a number
                // keyboard.
                new MaterialDialog.Builder(this)
                        .cancelable(false)
                        .title("身份证号")
                        .inputType(InputType.TYPE_CLASS_NUMBER)
                        .positiveColor(getResources().getColor(R.color.red))
                        .input("请输入您的18位身份证号码", resumeCardId.getText(), (dialog, idCard) -> {
                            // Input is accepted only when exactly 18 characters long; anything
                            // else, including empty input, shows an error toast and leaves both
                            // the TextView and the manager unchanged.
                            if (TextUtils.isEmpty(idCard) || idCard.length() != 18) {
                                Toast.makeText(this, "身份证号格式错误，请重新输入", Toast.LENGTH_SHORT).show();
                            } else {
                                resumeCardId.setText(idCard);
                                ResumeManager.create(this).setCardId(idCard.toString());
                            }
                        }).show();

                break;
            case R.id.resume_name_view:
                new MaterialDialog.Builder(this)
                        .cancelable(false)
                        .title("姓名")
                        .inputType(InputType.TYPE_CLASS_TEXT)
                        .positiveColor(getResources().getColor(R.color.red))
                        .input("请输入您的名字", resumeName.getText(), new MaterialDialog.InputCallback() {
                            @Override
                            public void onInput(MaterialDialog dialog, CharSequence input) {
                                // The TextView is updated even with empty input, but the manager
                                // receives the name only when it is non-empty, so clearing the
                                // field changes the display without clearing the stored name.
                                resumeName.setText(input);
                                if (!TextUtils.isEmpty(input)) {
                                    ResumeManager.create(ResumeEditActivity.this).setName(input.toString());
                                }
                            }
                        }).show();

                break;
            case R.id.resume_sex_view:
                // A fixed two-item list; cancelable(false) stops back presses and outside taps
                // from dismissing it, as in the other dialogs here.
                new MaterialDialog.Builder(this)
                        .cancelable(false)
                        .title("性别")
                        .items(new CharSequence[]{
                                "男",
                                "女"
                        }).itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                        if (!TextUtils.isEmpty(text)) {
                            resumeSex.setText(text);
                            ResumeManager.create(ResumeEditActivity.this).setSex(text.toString());
                        }
                    }
                }).show();
                break;

            // Choices come from the R.array.city resource; the selected text itself, not its
            // position, is what the manager stores.
            case R.id.resume_origin_view:
                new MaterialDialog.Builder(this)
                        .cancelable(false)
                        .title("籍贯")
                        .items(R.array.city)
                        .itemsCallback(new MaterialDialog.ListCallback() {
                            @Override
                            public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                                if (!TextUtils.isEmpty(text)) {
                                    resumeOrigin.setText(text);
                                    ResumeManager.create(ResumeEditActivity.this).setOriginLocation(text.toString());
                                }
                            }
                        }).show();
                break;
            // The six education levels are fixed here; as with the other lists, the item text is
            // stored.
            case R.id.resume_education_view:
                new MaterialDialog.Builder(this)
                        .cancelable(false)
                        .title("学历")
                        .items("小学", "初中",
                                "高中", "专科",
                                "本科", "研究生及以上")
                        .itemsCallback(new MaterialDialog.ListCallback() {
                            @Override
                            public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                                if (!TextUtils.isEmpty(text)) {
                                    resumeEducation.setText(text);
                                    ResumeManager.create(ResumeEditActivity.this).setEducation(text.toString());
                                }
                            }
                        }).show();
                break;
            // Picks province, city and county but stores only "province city", joined by a space,
            // dropping the county. For a pick of province P, city C and county X the stored and
            // shown value is "P C"; showLocationPicker keeps all three parts.
            case R.id.resume_location_view:
                CityPickerDialog cityPickerDialog = new CityPickerDialog(this);
                cityPickerDialog.setHideProvince(false);
                cityPickerDialog.setHideCounty(false);
                cityPickerDialog.setOnCityPickedListener(new CityPickerDialog.OnCityPickedListener() {
                    @Override
                    public void onInitFailed() {
                        showMessage("数据初始化失败");
                    }

                    @Override
                    public void onCityPicked(Province province, City city, County county) {
                        String region = province.getAreaName() + " " + city.getAreaName();
                        ResumeManager.create(ResumeEditActivity.this).setLocation(region);
                        resumeLocation.setText(region);
                    }
                });
                // Opens with a fixed province, city and county preselected; showLocationPicker
                // uses the same starting point.
                cityPickerDialog.execute("重庆市", "重庆市", "渝北区");
                break;

            case R.id.resume_expectedJob_view:
                showJobPicker();
                break;
            case R.id.resume_expectedLocation_view:
                showLocationPicker();
                break;

            // Passes 2000 as the lower bound of the salary range; the chosen number is shown and
            // stored as a plain integer string, so 8000 becomes "8000".
            case R.id.resume_expectedSalary_view:
                showSalaryPicker("期望工资", 2000, new NumberPicker.OnNumberPickListener() {
                    @Override
                    public void onNumberPicked(int index, Number itemValue) {
                        resumeExpectedSalary.setText(String.valueOf(itemValue.intValue()));
                        ResumeManager.create(ResumeEditActivity.this).setExpectedSalary(String.valueOf(itemValue.intValue()));
                    }
                });
                break;
            // Three fixed work-status choices, stored by their text.
            case R.id.resume_work_view:
                new MaterialDialog.Builder(this)
                        .cancelable(false)
                        .title("在职状态")
                        .items(new CharSequence[]{"在职，考虑换工作", "在职，暂时不考虑换工作", "离职，积极找工作"})
                        .itemsCallback(new MaterialDialog.ListCallback() {
                            @Override
                            public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                                if (!TextUtils.isEmpty(text)) {
                                    resumeWork.setText(text);
                                    ResumeManager.create(ResumeEditActivity.this).setWorking(text.toString());
                                }
                            }
                        }).show();
                break;

            // Limits the picker to one photo; the result comes back in onActivityResult under
            // PhotoPicker.REQUEST_CODE.
            case R.id.resume_icon_view:
                PhotoPicker.builder().setPhotoCount(1).start(this);
                break;
            case R.id.resume_specialty:
                // The dialog is shown first, and the EditText is then found in the custom view of
                // the dialog that show() returns and prefilled with the current specialty.
                EditText resumeSpecialtyEdit = new MaterialDialog.Builder(this)
                        .cancelable(false)
                        .title("个人优势")
                        .customView(R.layout.custom_view_resume_specialty, false)
                        .positiveText("确定")
                        .positiveColor(getResources().getColor(R.color.red))
                        .onPositive((dialog, which) -> {
                            View customView = dialog.getCustomView();
                            if (customView != null) {
                                EditText editText = customView
                                        .findViewById(R.id.resume_specialty_edit);
                                // Empty text is ignored, so this dialog cannot clear an existing
                                // specialty.
                                if (!TextUtils.isEmpty(editText.getText())) {
                                    resumeSpecialty.setText(editText.getText());
                                    ResumeManager.create(this)
                                            .setSpecialty(editText.getText().toString());
                                }
                            }
                        })
                        .show().getCustomView().findViewById(R.id.resume_specialty_edit);

                resumeSpecialtyEdit.setText(resumeSpecialty.getText());
                break;
            case R.id.resume_workExperience:
                // Reuses the specialty dialog layout and its resume_specialty_edit id for work
                // experience; only the title, the target TextView and the manager setter differ.
                EditText resumeWorkExperienceEdit = new MaterialDialog.Builder(this)
                        .cancelable(false)
                        .title("工作经历")
                        .customView(R.layout.custom_view_resume_specialty, false)
                        .positiveText("确定")
                        .positiveColor(getResources().getColor(R.color.red))
                        .onPositive((dialog, which) -> {
                            View customView = dialog.getCustomView();
                            if (customView != null) {
                                EditText editText = customView
                                        .findViewById(R.id.resume_specialty_edit);
                                // As with the specialty, empty text leaves the current work
                                // experience in place.
                                if (!TextUtils.isEmpty(editText.getText())) {
                                    resumeWorkExperience.setText(editText.getText());
                                    ResumeManager.create(this)
                                            .setWorkExperience(editText.getText().toString());
                                }
                            }
                        })
                        .show().getCustomView().findViewById(R.id.resume_specialty_edit);

                resumeWorkExperienceEdit.setText(resumeWorkExperience.getText());
                break;
        }
    }


    /**
     * Expected-location variant of the city picker: unlike the current-location row it stores all
     * three names, so a pick of P, C and X becomes "P C X" through setExpectedLocation.
     */
    public void showLocationPicker() {
        CityPickerDialog cityPickerDialog = new CityPickerDialog(this);
        cityPickerDialog.setHideProvince(false);
        cityPickerDialog.setHideCounty(false);
        cityPickerDialog.setOnCityPickedListener(new CityPickerDialog.OnCityPickedListener() {
            @Override
            public void onInitFailed() {
                showMessage("数据初始化失败");
            }

            @Override
            public void onCityPicked(Province province, City city, County county) {
                String region = province.getAreaName() + " " + city.getAreaName() + " " + county.getAreaName();
                ResumeManager.create(ResumeEditActivity.this).setExpectedLocation(region);
                resumeExpectedLocation.setText(region);
            }
        });
        cityPickerDialog.execute("重庆市", "重庆市", "渝北区");
    }

    public void showJobPicker() {
        // Offers the entries of R.array.job_class, with the second entry (index 1) preselected and
        // wrap-around scrolling turned off.
        OptionPicker dialog = new OptionPicker(this, getResources().getStringArray(R.array.job_class));

        dialog.setDividerRatio(0f);
        dialog.setTitleText("期望工作");
        dialog.setTitleTextColor(getResources().getColor(R.color.text_title));
        dialog.setCancelTextColor(getResources().getColor(R.color.text_title));
        dialog.setSubmitTextColor(getResources().getColor(R.color.text_title));
        dialog.setSelectedIndex(1);
        dialog.setCycleDisable(true);

        dialog.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int index, String item) {
                // Only one job can be picked, yet the manager takes a list, so the choice is
                // wrapped in a single-element list; showResume later formats that list through
                // MediaUtils.joinFirstThree.
                resumeExpectedJob.setText(item);
                ResumeManager.create(ResumeEditActivity.this)
                        .setExpectedJob(Collections.singletonList(item));
            }
        });
        dialog.show();
    }

    /**
     * Builds and shows the picker only; what happens on a pick is decided by the caller's
     * listener.
     */
    public void showSalaryPicker(String title, int defaultValue, NumberPicker.OnNumberPickListener listener) {
        NumberPicker dialog = new NumberPicker(this);
        dialog.setCycleDisable(true);
        dialog.setDividerRatio(0f);
        dialog.setTitleText(title);
        dialog.setOffset(2);
        // Values run from defaultValue to 20000 in steps of 2000; with the 2000 passed from
        // onClick that gives ten choices: 2000, 4000, up to 20000.
        dialog.setRange(defaultValue, 20000, 2000);
        dialog.setTitleTextColor(getResources().getColor(R.color.text_title));
        dialog.setCancelTextColor(getResources().getColor(R.color.text_title));
        dialog.setSubmitTextColor(getResources().getColor(R.color.text_title));
        dialog.setOnNumberPickListener(listener);
        dialog.show();
    }
}
