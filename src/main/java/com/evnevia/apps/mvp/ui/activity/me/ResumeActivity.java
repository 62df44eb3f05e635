/*
 * Shows the cached user's resume or, when that user has no resume id, a prompt to create one, and
 * makes this choice again on every onResume so changes made in the edit screen appear on return.
 * In the resume branch the presenter is asked to load data, and showResume, the view callback,
 * fills the labelled text views. A one-shot layout listener measures the header so the scroll
 * listener can fade the title bar over that height. Both branches send the top-right button and an
 * in-page button to ResumeEditActivity, differing only in the RESUME_TYPE extra.
 */
package com.evnevia.apps.mvp.ui.activity.me;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.evnevia.apps.R;
import com.evnevia.apps.di.ResumeComponent;
import com.evnevia.apps.di.module.ResumeModule;
import com.evnevia.apps.application.manager.UserManager;
import com.evnevia.apps.application.util.MediaUtils;
import com.evnevia.apps.entity.user.resume.Resume;
import com.evnevia.apps.mvp.contract.ResumeEditContract;
import com.evnevia.apps.mvp.presenter.ResumePresenter;
import com.synews.hammer.di.component.AppComponent;
import com.synews.hammer.base.BaseActivity;
import com.synews.hammer.utils.DisplayUtils;
import com.synews.hammer.utils.Logger;
import com.synews.hammer.http.imageloader.glide.GlideImageConfig;

import de.hdodenhof.circleimageview.CircleImageView;

public class ResumeActivity extends BaseActivity<ResumePresenter> implements ResumeEditContract.View {

    /**
     * Bound fields stay package-private because ResumeActivity_ViewBinding, in the same package,
     * assigns them directly; the layout must contain every one of these ids or binding fails.
     */
    @BindView(R.id.resume_back)
    ImageView resumeBack;
    @BindView(R.id.resume_edit)
    TextView resumeEdit;
    @BindView(R.id.resume_icon)
    CircleImageView resumeIcon;
    @BindView(R.id.resume_name)
    TextView resumeName;
    @BindView(R.id.resume_phone)
    TextView resumePhone;
    @BindView(R.id.me_info)
    RelativeLayout meInfo;
    @BindView(R.id.edit_bt)
    TextView editBt;
    @BindView(R.id.resume_scroll)
    NestedScrollView resumeScroll;
    @BindView(R.id.title_bar)
    RelativeLayout titleBar;

    // 个人信息
    @BindView(R.id.resume_age)
    TextView resumeAge;
    @BindView(R.id.resume_sex)
    TextView resumeSex;
    @BindView(R.id.resume_originLocation)
    TextView resumeOriginLocation;
    @BindView(R.id.resume_education)
    TextView resumeEducation;
    @BindView(R.id.resume_location)
    TextView resumeLocation;

    // 求职意向
    @BindView(R.id.resume_expectedJob)
    TextView resumeExpectedJob;
    @BindView(R.id.resume_expectedLocation)
    TextView resumeExpectedLocation;
    @BindView(R.id.resume_expectedSalary)
    TextView resumeExpectedSalary;

    // 工作经历
    @BindView(R.id.resume_workExperience)
    TextView resumeWorkExperience;

    // 个人技能
    @BindView(R.id.resume_specialty)
    TextView resumeSpecialty;

    // 创建
    @BindView(R.id.resume_create)
    TextView resumeCreate;
    @BindView(R.id.resume_create_layout)
    LinearLayout resumeCreateLayout;

    // 立即创建
    View.OnClickListener createClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Intent intent = new Intent(ResumeActivity.this, ResumeEditActivity.class);
            // The extra value is the only difference from editClickListener; both open the same
            // edit screen.
            intent.putExtra("RESUME_TYPE", "create");
            startActivity(intent);
        }
    };

    // 编辑
    View.OnClickListener editClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Intent intent = new Intent(ResumeActivity.this, ResumeEditActivity.class);
            intent.putExtra("RESUME_TYPE", "edit");
            startActivity(intent);
        }
    };

    /**
     * showResume sets these five sections and editBt to visible; no shown code hides them again.
     */
    @BindView(R.id.resume_view_1)
    LinearLayout resumeView1;
    @BindView(R.id.resume_view_2)
    LinearLayout resumeView2;
    @BindView(R.id.resume_view_3)
    LinearLayout resumeView3;
    @BindView(R.id.resume_view_4)
    LinearLayout resumeView4;
    @BindView(R.id.resume_view_5)
    LinearLayout resumeView5;
    @BindView(R.id.resume_cardId)
    TextView resumeCardId;
    @BindView(R.id.resume_work)
    TextView resumeWork;

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_resume;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, not only on first start, so a resume created or
        // edited in ResumeEditActivity is picked up from the cached user.
        updateViewState();
    }

    // Fades the title bar in while scrolling over the first `offset` pixels
    public void setupTitleBarScroll(int offset) {
        // This replaces any earlier listener, so repeated calls from showResumeView leave a single
        // fade active.
        resumeScroll.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // With offset 300: scrollY 0 gives a transparent bar, 150 gives alpha 127 (255 ×
                // 0.5, truncated by the cast), and anything past 300 stays fully opaque.
                if (scrollY <= 0) {
                    titleBar.setBackgroundColor(Color.argb(0, 0, 179, 138));
                } else if (scrollY <= offset) {
                    int alpha = (int) (255 * ((float) scrollY / offset));
                    titleBar.setBackgroundColor(Color.argb(alpha, 0, 179, 138));
                } else {
                    titleBar.setBackgroundColor(Color.argb(255, 0, 179, 138));
                }
            }
        });
    }

    @Override
    public void showResume(Resume resume) {
        resumeView1.setVisibility(View.VISIBLE);
        resumeView2.setVisibility(View.VISIBLE);
        resumeView3.setVisibility(View.VISIBLE);
        resumeView4.setVisibility(View.VISIBLE);
        resumeView5.setVisibility(View.VISIBLE);
        editBt.setVisibility(View.VISIBLE);

        // %s prints a null getter result as the text null after the label.
        resumeCardId.setText(String.format("身份证号：%s", resume.getCardId()));
        resumeAge.setText(String.format("出生日期：%s", resume.getAge()));
        resumeSex.setText(String.format("性　　别：%s", resume.getSex()));
        resumeOriginLocation.setText(String.format("籍　　贯：%s", resume.getOriginLocation()));
        resumeEducation.setText(String.format("最高学历：%s", resume.getEducation()));
        resumeLocation.setText(String.format("现居地址：%s", resume.getLocation()));

        resumeWork.setText(String.format("在职状态：%s", resume.getWorking()));
        // The expected job goes through MediaUtils.joinFirstThree instead of being printed
        // directly.
        resumeExpectedJob.setText(String.format("期望工作：%s", MediaUtils.joinFirstThree(resume.getExpectedJob())));
        resumeExpectedLocation.setText(String.format("期望地点：%s", resume.getExpectedLocation()));
        resumeExpectedSalary.setText(String.format("期望工资：%s", resume.getExpectedSalary()));

        resumeWorkExperience.setText(resume.getWorkExperience());
        resumeSpecialty.setText(resume.getSpecialty());

        resumeName.setText(resume.getName());
        resumePhone.setText(resume.getPhone());

        // With no icon the image view keeps whatever it already shows; otherwise the app-wide
        // image loader puts the URL into the circular view.
        if (resume.getIcon() != null) {
            DisplayUtils.getAppComponent(this).imageLoader().loadImage(this,
                    GlideImageConfig.builder().url(resume.getIcon().getUrl()).imageView(resumeIcon).build());
        }
    }

    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {
        resumeBack.setOnClickListener((view) -> {
            close();
        });
    }

    @Override
    public void injectComponent(@NonNull AppComponent appComponent) {
        // Builds the resume component around a ResumeModule that holds this view, then injects
        // this activity's dependencies.
        ResumeComponent.builder().initialize(appComponent).resumeModule(new ResumeModule(this))
                .build().inject(this);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // Messages are only logged, not shown to the user.
        Logger.log(message);
    }

    private void updateViewState() {
        // Only the resume id on the cached user decides the branch; TextUtils.isEmpty treats both
        // null and "" as having no resume.
        String resumeId = UserManager.getCachedUser().getResumeId();
        if (!TextUtils.isEmpty(resumeId)) {
            showResumeView();
        } else {
            showCreateView();
        }
    }

    private void showResumeView() {
        // Asks the presenter for the resume; the fields are filled when showResume is called.
        mPresenter.loadResume();
        resumeCreateLayout.setVisibility(View.GONE);
        resumeScroll.setVisibility(View.VISIBLE);
        // The header's height is only known after layout, so the listener waits for a layout pass,
        // removes itself so it runs once per call, and then passes that height as the fade
        // distance.
        meInfo.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                meInfo.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                ResumeActivity.this.setupTitleBarScroll(meInfo.getMeasuredHeight());
            }
        });
        // Each branch relabels and rewires the same resumeEdit view, so its text and listener
        // match the current state.
        resumeEdit.setText("编辑");
        resumeEdit.setOnClickListener(editClickListener);
        editBt.setOnClickListener(editClickListener);
    }

    private void showCreateView() {
        resumeCreateLayout.setVisibility(View.VISIBLE);
        resumeEdit.setText("新建");
        resumeScroll.setVisibility(View.GONE);
        // The scroll view is hidden in this state, so nothing drives the fade and the bar is set
        // fully opaque.
        titleBar.setBackgroundColor(Color.argb(255, 0, 179, 138));
        resumeCreate.setOnClickListener(createClickListener);
        resumeEdit.setOnClickListener(createClickListener);
    }

    /**
     * Called by the back button.
     */
    public void close() {
        finish();
    }
}
