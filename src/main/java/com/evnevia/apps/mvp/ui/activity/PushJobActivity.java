/*
 * Lets the current user create a job posting or edit an existing one, stored as a LeanCloud "Job"
 * AVObject. When the launching intent carries a parcelable "data" object, initViews passes it to
 * showJob, which fills the form and shows the edit, delete and status controls; otherwise the form
 * starts empty. Dialogs and pickers write each choice both to a view and to the local Job model,
 * while content, requirements and salary text are read straight from their views at save time.
 * saveJob copies the model onto the AVObject, sets its ACL, adds details fetched by SqBeanLoader,
 * saves it and closes the screen on success.
 */
package com.evnevia.apps.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.SwitchCompat;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;

import com.afollestad.materialdialogs.MaterialDialog;
import com.avos.avoscloud.AVACL;
import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVFile;
import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.AVUser;
import com.avos.avoscloud.DeleteCallback;
import com.avos.avoscloud.SaveCallback;
import com.evnevia.apps.R;
import com.evnevia.apps.di.PushJobComponent;
import com.evnevia.apps.di.module.PushJobModule;
import com.evnevia.apps.application.manager.ErrorMessages;
import com.evnevia.apps.application.manager.SqBeanLoader;
import com.evnevia.apps.application.util.MediaUtils;
import com.evnevia.apps.entity.job.Job;
import com.evnevia.apps.entity.sq.SQBean;
import com.evnevia.apps.mvp.contract.PushJobContract;
import com.evnevia.apps.mvp.presenter.PushJobPresenter;
import com.evnevia.apps.widget.CityPickerDialog;
import com.evnevia.apps.widget.photopicker.PhotoPicker;
import com.synews.hammer.di.component.AppComponent;
import com.synews.hammer.base.BaseActivity;
import com.synews.hammer.utils.Logger;
import com.synews.hammer.utils.DisplayUtils;
import com.synews.hammer.http.imageloader.glide.GlideImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * The activity is the MVP view for PushJobPresenter and also holds all form state; the only
 * presenter call in this class is the image upload in onActivityResult.
 */
public class PushJobActivity extends BaseActivity<PushJobPresenter> implements PushJobContract.View {
    @BindView(R.id.push_job_back)
    ImageView pushJobBack;
    @BindView(R.id.job_tips_text)
    TextView jobTipsText;
    @BindView(R.id.job_tips_clear)
    ImageView jobTipsClear;
    @BindView(R.id.job_tips)
    RelativeLayout jobTips;
    @BindView(R.id.push_job_title)
    TextView pushJobTitle;
    @BindView(R.id.push_job_push)
    TextView pushJobPush;
    @BindView(R.id.push_job_name)
    TextView pushJobName;
    @BindView(R.id.push_job_name_view)
    RelativeLayout pushJobNameView;
    @BindView(R.id.push_job_loc)
    TextView pushJobLoc;
    @BindView(R.id.push_job_loc_view)
    RelativeLayout pushJobLocView;
    @BindView(R.id.push_job_address)
    TextView pushJobAddress;
    @BindView(R.id.push_job_address_view)
    RelativeLayout pushJobAddressView;
    @BindView(R.id.push_job_salaryfw)
    TextView pushJobSalaryfw;
    @BindView(R.id.push_job_salaryfw_view)
    RelativeLayout pushJobSalaryfwView;
    @BindView(R.id.push_job_labels)
    TextView pushJobLabels;
    @BindView(R.id.push_job_labels_view)
    RelativeLayout pushJobLabelsView;
    @BindView(R.id.push_job_content_view)
    TextView pushJobContentView;
    @BindView(R.id.push_job_requirements_view)
    TextView pushJobRequirementsView;
    @BindView(R.id.push_job_salary_view)
    TextView pushJobSalaryView;
    @BindView(R.id.push_job_img)
    ImageView pushJobImg;
    @BindView(R.id.push_job_img_view)
    LinearLayout pushJobImgView;
    @BindView(R.id.push_job_unPush)
    SwitchCompat pushJobUnPush;
    @BindView(R.id.push_job_delete)
    LinearLayout pushJobDelete;
    @BindView(R.id.push_job_unPush_text)
    TextView pushJobUnPushText;
    @BindView(R.id.push_job_edit)
    RelativeLayout pushJobEdit;

    /**
     * Server record being edited. It is null while a new job is being created, until saveJob
     * creates it; once set, updateJobStatus and deleteJob act on it directly.
     */
    AVObject jobObject;
    /**
     * Local model that collects picked values. It starts empty for a new job and is replaced in
     * showJob by one built from jobObject; saveJob copies its fields onto jobObject.
     */
    Job job = new Job();

    /**
     * Null gives "". Labels are joined with spaces like the picker's, so ["A", "B"] shows as "A B".
     */
    private String joinLabels(List<String> jobLabels) {
        if (jobLabels == null)
            return "";
        StringBuffer str = new StringBuffer();
        for (String s : jobLabels)
            str.append(str.length() > 0 ? " " : "").append(s);
        return str.toString();
    }

    private void showJob(AVObject jobObject) {

        // Rebuilds the model from the server object, so fields the user leaves alone keep their
        // stored values when saved again.
        this.job = new Job(jobObject);

        pushJobTitle.setText("编辑岗位");
        pushJobPush.setText("更新岗位");

        pushJobName.setText(job.getJobName());
        pushJobLoc.setText(job.getLocationName());
        pushJobAddress.setText(job.getAddress());

        // For example, from "3000", to "8000" and unit "月" show as "3000~8000 月", the same format
        // the unit picker uses.
        pushJobSalaryfw.setText(
                String.format("%s~%s %s", job.getJobSalaryFrom(), job.getJobSalaryTo(), job.getValuation()));
        pushJobLabels.setText(joinLabels(job.getJobLabels()));

        pushJobContentView.setText(job.getContent());
        pushJobRequirementsView.setText(job.getRequirements());
        pushJobSalaryView.setText(job.getSalary());
        // The image is loaded only when the job has one; otherwise pushJobImg is left as it is.
        if (job.getImg() != null)
            GlideImageLoader.with(this).load(job.getImg().getUrl()).centerCrop().into(pushJobImg);

        pushJobEdit.setVisibility(View.VISIBLE);
        pushJobDelete.setVisibility(View.VISIBLE);

        // The label shows the stored status text as it is, while the switch is on only for exactly
        // "正常"; any other value, including null, leaves it off.
        pushJobUnPushText.setText("岗位状态：" + job.getJobStatus());
        pushJobUnPush.setChecked("正常".equals(job.getJobStatus()));

        // The listener is attached after setChecked, so setting the initial state does not fire
        // updateJobStatus and save the object again.
        pushJobUnPush.setOnCheckedChangeListener((compoundButton, isChecked) -> updateJobStatus(isChecked));
    }

    /**
     * Reachable only through the switch listener that showJob installs, so jobObject is non-null
     * here. It writes the new status and saves without a callback, so the toast appears at once
     * whether or not the save later succeeds.
     */
    private void updateJobStatus(boolean isChecked) {
        String message;
        if (isChecked) {
            pushJobUnPushText.setText("岗位状态：正常");
            jobObject.put("jobStatus", "正常");
            jobObject.saveInBackground();
            message = "岗位已重新上架";
        } else {
            pushJobUnPushText.setText("岗位状态：关闭");
            jobObject.put("jobStatus", "关闭");
            jobObject.saveInBackground();
            message = "岗位已关闭";
        }
        showMessage(message);
    }

    /**
     * Runs only after the user confirms the delete dialog in onClick. On success the screen
     * closes; on failure the error code and message are mapped through ErrorMessages and shown,
     * and the screen stays open.
     */
    private void deleteJob() {
        jobObject.deleteInBackground(new DeleteCallback() {
            @Override
            public void done(AVException e) {
                if (e == null) {
                    showMessage("删除岗位成功");
                    closePage();
                } else {
                    showMessage(ErrorMessages.getMessage(e.getCode(), e.getMessage()));
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Called from the push button. It works in two stages: field values are put on jobObject
     * synchronously, then the employer fields and the actual save wait for SqBeanLoader's
     * asynchronous callback.
     */
    private void saveJob() {
        if (jobObject == null) {
            // No existing job: create a new object, then fill and save it
            jobObject = new AVObject("Job");
            // The recursion goes one level deep: jobObject is now non-null, so the second call
            // takes the else branch.
            saveJob();
        } else {
            jobObject.put("jobName", job.getJobName());
            jobObject.put("locationName", job.getLocationName());
            jobObject.put("address", job.getAddress());
            jobObject.put("jobSalaryFrom", job.getJobSalaryFrom());
            jobObject.put("jobSalaryTo", job.getJobSalaryTo());
            jobObject.put("valuation", job.getValuation());
            jobObject.put("jobLabels", job.getJobLabels());
            // These three values come from the text views rather than from job, so whatever the
            // views hold at this moment is what gets saved.
            jobObject.put("content", pushJobContentView.getText().toString());
            jobObject.put("requirements", pushJobRequirementsView.getText().toString());
            jobObject.put("salary", pushJobSalaryView.getText().toString());
            jobObject.put("img", job.getImg());
            // A new job starts as "正常"; an edit keeps the status, which only the switch changes.
            if (jobObject.getObjectId() == null) jobObject.put("jobStatus", "正常");

            // Anyone may read the job, and write access goes to the current user; the ACL is
            // rebuilt on every save, including edits.
            AVACL acl = new AVACL();
            acl.setPublicReadAccess(true);
            acl.setWriteAccess(AVUser.getCurrentUser(), true);
            jobObject.setACL(acl);

            SqBeanLoader.create().load(new SqBeanLoader.SqBeanCallback() {
                @Override
                public void onFailure() {
                    // Nothing is saved on failure, but the fields already put on jobObject remain
                    // there, and pressing push again reuses the same object.
                    showMessage("提交失败");
                }

                @Override
                public void onSuccess(SQBean sqBean) {
                    jobObject.put("employerId", sqBean.getObjectId());
                    jobObject.put("employerPhone", sqBean.getGmPhone());
                    jobObject.put("employerName", sqBean.getLicenseName());
                    jobObject.put("employerIcon", sqBean.getIcon());
                    jobObject.put("employerDes", sqBean.getDec());
                    jobObject.put("num", sqBean.getNum());
                    jobObject.put("scale", sqBean.getScale());

                    // closePage runs only after the save succeeds; a failure shows the mapped
                    // error and leaves the form open for another try.
                    jobObject.saveInBackground(new SaveCallback() {
                        @Override
                        public void done(AVException e) {
                            if (e == null) {
                                showMessage("提交成功");
                                closePage();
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

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_push_job;
    }

    /**
     * Stores the file on the model; saveJob writes job.getImg() as "img", so a file received here
     * before pushing replaces any earlier image.
     */
    @Override
    public void showFile(AVFile file) {
        job.setImg(file);
    }

    @Override
    public void injectComponent(@NonNull AppComponent appComponent) {
        // Builds the screen's component with a module that holds this view, then injects this
        // activity, which supplies the mPresenter used in onActivityResult.
        PushJobComponent.builder()
                .initialize(appComponent)
                .pushJobModule(new PushJobModule(this))
                .build()
                .inject(this);
    }

    /**
     * The salary flow calls this twice. The second call passes the chosen minimum as startNum.
     */
    public void showNumberPicker(String hint, int startNum, cn.qqtheme.framework.picker.NumberPicker.OnNumberPickListener listener) {
        cn.qqtheme.framework.picker.NumberPicker numberPicker
                = new cn.qqtheme.framework.picker.NumberPicker(this);
        numberPicker.setCycleDisable(true);
        numberPicker.setDividerRatio(0f);
        numberPicker.setTitleText(hint);
        numberPicker.setTitleTextColor(getResources().getColor(R.color.text_title));
        numberPicker.setCancelTextColor(getResources().getColor(R.color.text_title));
        numberPicker.setSubmitTextColor(getResources().getColor(R.color.text_title));
        numberPicker.setOffset(2);
        // Values run from startNum to 50000 in steps of 1000. With the first call's 1000 the
        // choices are 1000, 2000, … 50000; if 6000 is picked as the minimum, the maximum picker
        // starts at 6000, so the maximum cannot be below the minimum.
        numberPicker.setRange(startNum, 50000, 1000);
        numberPicker.setOnNumberPickListener(listener);
        numberPicker.show();
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Every message is both logged and shown as a toast.
        Logger.log(message);
        DisplayUtils.showToast(this, message);
    }

    public void closePage() {
        this.finish();
    }

    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {
        // A parcelable extra "data" puts the screen into edit mode; without it jobObject stays
        // null and saveJob will create a new object.
        jobObject = getIntent().getParcelableExtra("data");
        if (jobObject != null) {
            showJob(jobObject);
        }
    }

    @Override
    public void hideLoading() {

    }

    public void showAreaPicker() {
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
                // Joins the three area names with spaces, e.g. "重庆市 重庆市 渝北区"; the same string goes
                // to the model and to the view.
                String locationName = province.getAreaName() + " " + city.getAreaName() + " " + county.getAreaName();
                job.setLocationName(locationName);
                pushJobLoc.setText(locationName);
            }
        });
        cityPickerDialog.execute("重庆市", "重庆市", "渝北区");
    }

    public void showValuationPicker() {
        cn.qqtheme.framework.picker.OptionPicker valuationPicker
                = new cn.qqtheme.framework.picker.OptionPicker(
                this,
                new String[]{"月", "天", "件"});
        valuationPicker.setCanceledOnTouchOutside(false);
        valuationPicker.setDividerRatio(0f);
        valuationPicker.setTitleText("计价单位");
        valuationPicker.setOffset(2);
        valuationPicker.setCycleDisable(true);
        valuationPicker.setOnOptionPickListener(new cn.qqtheme.framework.picker.OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int index, String item) {
                // This is the last step of the salary flow. The minimum and maximum are already on
                // the model, so the label is redrawn here with all three parts; if the user
                // cancels an earlier picker, the model may change but the label does not.
                job.setValuation(item);
                pushJobSalaryfw.setText(String.format("%s~%s %s",
                        job.getJobSalaryFrom(),
                        job.getJobSalaryTo(),
                        job.getValuation()));
            }
        });
        valuationPicker.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == PhotoPicker.REQUEST_CODE) {
            if (data != null) {
                ArrayList<String> photos =
                        data.getStringArrayListExtra("SELECTED_PHOTOS");
                // The picker is limited to one photo, so only the first path is used. The preview
                // loads from the local path at once, while the presenter is handed the same path
                // to upload.
                if (photos != null && !TextUtils.isEmpty(photos.get(0))) {
                    GlideImageLoader.with(this)
                            .load(photos.get(0))
                            .into(pushJobImg);
                    mPresenter.uploadJobImage(photos.get(0));
                }
            }
        }
    }

    @OnClick({R.id.push_job_delete, R.id.push_job_unPush, R.id.push_job_back, R.id.job_tips_clear, R.id.push_job_name_view, R.id.push_job_loc_view, R.id.push_job_address_view, R.id.push_job_salaryfw_view,
            R.id.push_job_labels_view, R.id.push_job_content_view, R.id.push_job_requirements_view, R.id.push_job_salary_view, R.id.push_job_img_view, R.id.push_job_push})
    public void onClick(View view) {
        MaterialDialog.Builder dialog;
        // Cases that build a dialog break to the shared dialog.show() at the end; every other
        // case, including default, returns first, so dialog is always assigned when it is shown.
        switch (view.getId()) {
            case R.id.job_tips_clear:
                jobTips.setVisibility(View.GONE);
                return;
            case R.id.push_job_back:
                closePage();
                return;
            case R.id.push_job_push:
                saveJob();
                return;
            case R.id.push_job_delete:
                // The confirm dialog cannot be cancelled, so the user must choose delete or
                // cancel; deleteJob runs only on the positive button.
                dialog = new MaterialDialog.Builder(this)
                        .cancelable(false)
                        .title("是否删除该岗位？删除后无法恢复")
                        .positiveText("确定删除")
                        .positiveColor(getResources().getColor(R.color.red))
                        .negativeText("取消")
                        .onPositive((materialDialog, which) -> deleteJob());
                break;
            case R.id.push_job_img_view:
                PhotoPicker.builder()
                        .setPhotoCount(1)
                        .start(this);
                return;
            case R.id.push_job_name_view:
                dialog = new MaterialDialog.Builder(
                        this)
                        .cancelable(false)
                        .title("岗位名称")
                        .inputType(InputType.TYPE_CLASS_TEXT)
                        .positiveColor(getResources().getColor(R.color.red))
                        .input("请输入岗位名称", pushJobName.getText(), (materialDialog, input) -> {
                            pushJobName.setText(input);
                            // The view takes the input even when it is empty, but the model then
                            // keeps its previous name; e.g. clearing "厨师" shows a blank field, yet
                            // "厨师" is still saved.
                            if (!TextUtils.isEmpty(input))
                                job.setJobName(input.toString());
                        });
                break;
            case R.id.push_job_loc_view:
                showAreaPicker();
                return;
            case R.id.push_job_address_view:
                dialog = new MaterialDialog.Builder(
                        this)
                        .cancelable(false)
                        .title("详细地址")
                        .inputType(InputType.TYPE_CLASS_TEXT)
                        .positiveColor(getResources().getColor(R.color.red))
                        .input("请输入岗位的详细工作地点", pushJobAddress.getText(), (materialDialog, input) -> {
                            pushJobAddress.setText(input);
                            // Same rule as the name: an empty address clears only the view, not
                            // the saved value.
                            if (!TextUtils.isEmpty(input))
                                job.setAddress(input.toString());
                        });
                break;
            case R.id.push_job_salaryfw_view:
                // Chains three pickers: the minimum starting at 1000, then the maximum starting at
                // that minimum, then the pay unit. Each value goes onto the model as soon as its
                // picker is confirmed.
                showNumberPicker("最低工资", 1000, new cn.qqtheme.framework.picker.NumberPicker.OnNumberPickListener() {
                    @Override
                    public void onNumberPicked(int position, Number item) {
                        job.setJobSalaryFrom(String.valueOf(item.intValue()));
                        showNumberPicker("最高工资", item.intValue(), new cn.qqtheme.framework.picker.NumberPicker.OnNumberPickListener() {
                            @Override
                            public void onNumberPicked(int position, Number item) {
                                job.setJobSalaryTo(String.valueOf(item.intValue()));
                                showValuationPicker();
                            }
                        });
                    }
                });
                return;
            case R.id.push_job_labels_view:
                dialog = new MaterialDialog.Builder(this)
                        .cancelable(false)
                        .title("职位标签(多选)")
                        .items(R.array.job_labels)
                        .itemsCallbackMultiChoice(null, (materialDialog, which, text) -> {
                            // The model gets a new list of plain strings, which replaces any
                            // labels loaded in showJob.
                            if (text != null) {
                                pushJobLabels.setText(MediaUtils.joinWithSpaces(text));
                                List<String> jobLabels = new ArrayList<>();
                                for (CharSequence label : text)
                                    jobLabels.add(label.toString());
                                job.setJobLabels(jobLabels);
                            }
                            // Returning true accepts the user's selection.
                            return true;
                        })
                        .positiveText("确定");
                break;
            default:
                return;
        }
        dialog.show();
    }
}
