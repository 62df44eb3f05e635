/*
 * Job detail screen. initViews reads the job id from the intent extra "tag_job_id", records a page
 * view through the presenter, wires the button listeners and asks the presenter to load the job.
 * The presenter later calls showJob, which stores the Job, fills the views and enables the share
 * action. Calling the employer and applying both need a session. Applying also needs a resume on
 * the cached user. Sharing shows a QR block, renders the job info view to an image on a separate
 * thread and then opens the share dialog. Reporting saves a JuBao object with the chosen reason
 * and free text.
 */
package com.evnevia.apps.mvp.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.afollestad.materialdialogs.MaterialDialog;
import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.SaveCallback;
import com.evnevia.apps.R;
import com.evnevia.apps.application.adapter.LabelsAdapter;
import com.evnevia.apps.application.manager.SqModeManager;
import com.evnevia.apps.application.manager.UserManager;
import com.evnevia.apps.application.util.ScreenshotUtils;
import com.evnevia.apps.di.JobDetailsComponent;
import com.evnevia.apps.di.module.JobDetailsModule;
import com.evnevia.apps.entity.job.Job;
import com.evnevia.apps.entity.job.JobDeliver;
import com.evnevia.apps.mvp.contract.JobDetailContract;
import com.evnevia.apps.mvp.presenter.JobDetailsPresenter;
import com.evnevia.apps.mvp.ui.activity.me.ResumeActivity;
import com.orhanobut.logger.Logger;
import com.synews.hammer.base.BaseActivity;
import com.synews.hammer.di.component.AppComponent;
import com.synews.hammer.http.imageloader.glide.GlideImageLoader;
import com.synews.hammer.utils.DisplayUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import de.hdodenhof.circleimageview.CircleImageView;

public class JobDetailsActivity extends BaseActivity<JobDetailsPresenter> implements JobDetailContract.View {
    @BindView(R.id.job_back)
    ImageView mBack;
    @BindView(R.id.job_main)
    LinearLayout jobMain;
    @BindView(R.id.job_name)
    TextView jobName;
    @BindView(R.id.job_employer_icon)
    CircleImageView jobEmployerIcon;
    @BindView(R.id.job_employerName)
    TextView jobEmployerName;
    @BindView(R.id.job_content)
    TextView jobContent;
    @BindView(R.id.job_location)
    TextView jobLocation;
    @BindView(R.id.job_employerDes)
    TextView jobEmployerDes;
    @BindView(R.id.job_requirements)
    TextView jobRequirements;
    @BindView(R.id.job_welfare)
    TextView jobWelfare;

    /**
     * Null from creation until the presenter calls showJob. callEmployer and applyForJob can run
     * before that and check it.
     */
    Job job;
    @BindView(R.id.job_salary_form)
    TextView jobSalaryForm;
    @BindView(R.id.job_labels)
    RecyclerView jobLabels;
    @BindView(R.id.job_push)
    TextView jobPush;
    @BindView(R.id.job_more)
    TextView mMore;
    @BindView(R.id.job_call)
    TextView jobCall;
    @BindView(R.id.jd_header_img)
    ImageView jdHeaderImg;
    @BindView(R.id.job_collect_text)
    TextView jobCollectText;

    /**
     * Taken from the intent rather than from job. It names the page view records, the load
     * request, the share image file and the report target.
     */
    private String jobId;
    @BindView(R.id.jd_menu)
    RelativeLayout jdMenu;
    @BindView(R.id.job_salary)
    TextView jobSalary;
    @BindView(R.id.qr_code)
    LinearLayout qrCode;
    @BindView(R.id.job_title)
    TextView jobTitle;

    /**
     * The loading dialog shown while the share image is being made. It is dismissed by
     * showShareDialog, or by onStop if the screen stops first.
     */
    MaterialDialog dialog;
    /**
     * These five option views are looked up again each time the report dialog opens.
     * resetReportOptions relies on them being set.
     */
    TextView reportOption1;
    TextView reportOption2;
    TextView reportOption3;
    TextView reportOption4;
    TextView reportOption5;
    /**
     * The label of the last tapped report option. It is not cleared when a new dialog opens, so an
     * earlier choice is still sent if none is tapped this time.
     */
    String reportReason;

    @SuppressLint({"MissingPermission", "CheckResult"})
    private void callEmployer() {
        // Without a session the method returns at once, with no collect record and no call.
        if(!UserManager.hasSession(this)){
            return;
        }
        // A collect record for the job is created before the phone check. It is therefore made
        // even when the job has no phone number.
        if (job != null) {
            JobDeliver.createJobCollectForJob(job, JobDetailsActivity.this);
        } else {
            Toast.makeText(this,
                    "职位出现未知错误，请稍后再试", Toast.LENGTH_SHORT).show();
        }
        if (job != null && !TextUtils.isEmpty(job.getEmployerPhone())) {
            // The call permission is requested on every tap. ACTION_CALL then dials directly,
            // without going through the dialer screen.
            new RxPermissions(JobDetailsActivity.this)
                    .requestEach(Manifest.permission.CALL_PHONE)
                    .subscribe(permission -> {
                        if (permission.granted) {
                            startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + job.getEmployerPhone())));
                        } else {
                            Toast.makeText(JobDetailsActivity.this,
                                    "您已关闭拨打电话权限，请到设置手动打开APP相关权限", Toast.LENGTH_SHORT).show();
                        }
                    });
        } else {
            // Also reached when job is still null, after the error toast above, so two toasts may
            // appear.
            Toast.makeText(this,
                    "此职位无法直接联系，稍后客服将主动联系您", Toast.LENGTH_SHORT).show();
        }
    }

    private void applyForJob() {
        Logger.d(job);
        // Applying requires a session, the same gate as calling the employer.
        if(!UserManager.hasSession(this)){
            return;
        }
        if (UserManager.hasSession(this)) {
            // The cached user's resume id must be non-empty. Otherwise the user is sent to
            // ResumeActivity to create a resume first.
            if (!TextUtils.isEmpty(UserManager.getCachedUser().getResumeId())) {
                // The button reads as applied before the job check. Both presenter calls below use
                // jobId from the intent, so they run even when job is still null.
                jobPush.setText("已申请");
                if (job != null) {
                    JobDeliver.createJobDeliverForJob(job, JobDetailsActivity.this);
                } else {
                    Toast.makeText(this,
                            "职位出现未知错误，请稍后再试", Toast.LENGTH_SHORT).show();
                }
                mPresenter.recordTdPageView(jobId);
                // Resume submission follows the td page view record for the same jobId.
                mPresenter.submitResume(jobId, UserManager.getCachedUser().getResumeId());
            } else {
                Toast.makeText(this, "请先创建简历", Toast.LENGTH_SHORT).show();
                startActivity(new Intent(this, ResumeActivity.class));
            }
        }
    }

    // Renders the job info view to an image on a background thread, then opens the share dialog
    private void prepareShareImage() {
        // The QR block is made visible so it is part of the captured image. showShareDialog and
        // onStop hide it again.
        qrCode.setVisibility(View.VISIBLE);
        // Not cancelable, so the user cannot leave it while the capture runs. It is closed only in
        // showShareDialog or onStop.
        dialog = new MaterialDialog.Builder(this)
                .cancelable(false)
                .customView(R.layout.custom_loading_view, false)
                .show();

        // Each share starts its own HandlerThread for the capture; it quits once the capture is done.
        HandlerThread captureThread = new HandlerThread("test-handler-thread");
        captureThread.start();

        Handler handler = new Handler(captureThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {

                // Runs on the capture thread. It draws the job_info view into a file named from
                // jobId plus "share_img" and returns that path for the share dialog.
                String picPath = ScreenshotUtils.saveViewImage(findViewById(R.id.job_info), jobId + "share_img");
                captureThread.quitSafely();
                // Dismissing the dialog and opening the share UI touch views, so they are posted
                // back to the main thread.
                JobDetailsActivity.this.runOnUiThread(() -> {
                    showShareDialog(picPath);
                });
            }
        };

        // The 350 ms wait lets the QR block, made visible above, be laid out before the capture
        // message is sent.
        new Handler().postDelayed(() -> {
            handler.sendEmptyMessage(0);
        }, 350);
    }

    private void showReportDialog(){
        // Submitting always shows the success toast first. The save then runs in the background,
        // and its failure is only printed.
        MaterialDialog reportDialog = new MaterialDialog.Builder(this)
                .title("举报职位")
                .customView(R.layout.custom_view_jubao, false)
                .positiveText("提交")
                .positiveColor(getResources().getColor(R.color.red))
                .onPositive((materialDialog, dialogAction) -> {
                    Toast.makeText(JobDetailsActivity.this, "举报成功", Toast.LENGTH_SHORT).show();

                    View customView = materialDialog.getCustomView();
                    // The free text box inside the custom layout. Its text is stored as the
                    // report's content.
                    EditText editText = customView.findViewById(R.id.resume_specialty_edit);

                    AVObject report = new AVObject("JuBao");
                    if (editText.getText() != null) {
                        report.put("content", editText.getText().toString());
                    }
                    report.put("type", "职位");
                    // jobId comes from the intent, so a report sent before the job loads still works.
                    report.put("id", jobId);
                    // A title is added only if an option has been tapped.
                    if(reportReason!=null){
                        report.put("title",reportReason);
                    }
                    // Anonymous users can report too. The user id is attached only when someone is
                    // logged in.
                    if(UserManager.isLoggedIn()) {
                        report.put("userId", UserManager.getUserId());
                    }
                    report.saveInBackground(new SaveCallback() {
                        @Override
                        public void done(AVException e) {
                            if(e!=null){
                                e.printStackTrace();
                            }
                        }
                    });

                }).show();
        // The option views are taken from the dialog that is already showing. Each tap restores
        // all five to the default border and then highlights the tapped one, so only one option
        // looks selected.
        reportOption1 = (TextView) reportDialog.findViewById(R.id.jubao_1);
        reportOption2 = (TextView) reportDialog.findViewById(R.id.jubao_2);
        reportOption3 = (TextView) reportDialog.findViewById(R.id.jubao_3);
        reportOption4 = (TextView) reportDialog.findViewById(R.id.jubao_4);
        reportOption5 = (TextView) reportDialog.findViewById(R.id.jubao_5);
        reportOption1.setOnClickListener(v -> {
            resetReportOptions();
            reportOption1.setBackground(getResources().getDrawable(R.drawable.button_view_border_job_resume_no));
            reportReason="不实信息";
        });
        reportOption2.setOnClickListener(v -> {
            resetReportOptions();
            reportOption2.setBackground(getResources().getDrawable(R.drawable.button_view_border_job_resume_no));
            reportReason="信息过期";
        });
        reportOption3.setOnClickListener(v -> {
            resetReportOptions();
            reportOption3.setBackground(getResources().getDrawable(R.drawable.button_view_border_job_resume_no));
            reportReason="政治色情";
        });
        reportOption4.setOnClickListener(v -> {
            resetReportOptions();
            reportOption4.setBackground(getResources().getDrawable(R.drawable.button_view_border_job_resume_no));
            reportReason="欺诈欺骗";

        });
        reportOption5.setOnClickListener(v -> {
            resetReportOptions();
            reportOption5.setBackground(getResources().getDrawable(R.drawable.button_view_border_job_resume_no));
            reportReason="其他";

        });
    }

    /**
     * Puts the default border back on every option. It requires showReportDialog to have filled
     * the five fields.
     */
    private void resetReportOptions() {
        reportOption1.setBackground(getResources().getDrawable(R.drawable.button_view_border_resume));
        reportOption2.setBackground(getResources().getDrawable(R.drawable.button_view_border_resume));
        reportOption3.setBackground(getResources().getDrawable(R.drawable.button_view_border_resume));
        reportOption4.setBackground(getResources().getDrawable(R.drawable.button_view_border_resume));
        reportOption5.setBackground(getResources().getDrawable(R.drawable.button_view_border_resume));
    }

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_job_details;
    }

    @Override
    public void injectComponent(@NonNull AppComponent appComponent) {
        JobDetailsComponent
                .builder()
                .initialize(appComponent)
                .jobDetailsModule(new JobDetailsModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Empty or null messages are dropped instead of showing a blank toast.
        if (!TextUtils.isEmpty(message))
            DisplayUtils.showToast(this, message);
    }

    @Override
    public void hideLoading() {
    }

    /**
     * Called by the presenter once the job has loaded. From then on, job is non-null for the
     * apply, call and share actions.
     */
    @Override
    public void showJob(Job job) {
        this.job = job;
        jobMain.setVisibility(View.VISIBLE);
        jobName.setText(job.getJobName());
        jobEmployerName.setText(job.getEmployerName());
        jobContent.setText(job.getContent());
        // The address is appended after a space. If it is empty the text ends with a trailing
        // space, for example location "A" gives "A ".
        jobLocation.setText(String.format("%s %s", job.getLocationName(), TextUtils.isEmpty(job.getAddress()) ? "" : job.getAddress()));
        jobSalary.setText(job.getSalary());
        jobRequirements.setText(job.getRequirements());
        jobWelfare.setText(job.getWelfare());
        jobEmployerDes.setText(job.getEmployerDes());
        // For example, from 3000, to 5000 and valuation V gives "3000 - 5000 V".
        jobSalaryForm.setText(job.getJobSalaryFrom() + " - " + job.getJobSalaryTo() + " " + job.getValuation());
        // Labels appear in a horizontal row. A null or empty list hides the row.
        if (job.getJobLabels() != null && job.getJobLabels().size() > 0) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            jobLabels.setLayoutManager(linearLayoutManager);
            jobLabels.setAdapter(new LabelsAdapter(job.getJobLabels()));
            jobLabels.setVisibility(View.VISIBLE);
        } else {
            jobLabels.setVisibility(View.GONE);
        }
        // Without an icon the image view keeps whatever the layout set.
        if (job.getEmployerIcon() != null) {
            GlideImageLoader.with(this).load(job.getEmployerIcon().getUrl()).into(jobEmployerIcon);
        }
        if (job.getImg() != null) {
            GlideImageLoader.with(this).load(job.getImg().getUrl()).into(jdHeaderImg);
            jdHeaderImg.setVisibility(View.VISIBLE);
        } else {
            jdHeaderImg.setVisibility(View.GONE);
        }
        // Any status other than "正常" hides the call button and turns the apply button into a
        // closed notice. Clearing the listener undoes the one set in initViews.
        if(!job.getJobStatus().equals("正常")){
            jobCall.setVisibility(View.GONE);
            jobPush.setText("该职位已关闭");
            jobPush.setOnClickListener(null);
        }
        // The share action is wired only here, after the job has loaded. Storage write permission
        // is requested on each tap before the image is made.
        jobCollectText.setOnClickListener(v -> {
            new RxPermissions(JobDetailsActivity.this)
                    .requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe(permission -> {
                        if (permission.granted) {
                            prepareShareImage();
                        } else {
                            Toast.makeText(this,
                                    "您已关闭读取文件权限，生成分享图片失败", Toast.LENGTH_SHORT).show();
                        }
                    });
        });
    }

    public void closePage() {
        finish();
    }

    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {
        // Missing from the intent means a null id is passed to every use below.
        jobId = getIntent().getStringExtra("tag_job_id");

        // Listeners are wired before the job arrives. callEmployer reads job, which stays null until
        // showJob runs.
        mPresenter.recordPageView(jobId);
        
        mBack.setOnClickListener(v -> {
            closePage();
        });
        mMore.setOnClickListener(v->{
            showReportDialog();
        });
        jobPush.setOnClickListener(v -> {
            applyForJob();
        });
        jobCall.setOnClickListener(v -> {
            callEmployer();
        });
        // The result arrives later through showJob. Until then the apply and call buttons act on a
        // null job.
        mPresenter.loadJob(jobId, false);
        // The top menu is shown only when SqModeManager.isSqMode() is true.
        if(!SqModeManager.isSqMode()){
            jdMenu.setVisibility(View.GONE);
        }
    }

    /**
     * Ends the share flow: the QR block is hidden, the loading dialog is closed, and the share UI
     * opens with the captured image.
     */
    protected void showShareDialog(String picPath) {
        qrCode.setVisibility(View.GONE);
        dialog.dismiss();
        OnekeyShare oks = new OnekeyShare();
        oks.disableSSOWhenAuthorize();
        oks.setTitle("职位分享");
        oks.setImagePath(picPath);
        oks.show(this);
    }

    /**
     * If the screen stops mid-capture, this hides the QR block and closes the loading dialog.
     * showShareDialog may still run later once the capture thread finishes.
     */
    @Override
    protected void onStop() {
        super.onStop();
        qrCode.setVisibility(View.GONE);
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
