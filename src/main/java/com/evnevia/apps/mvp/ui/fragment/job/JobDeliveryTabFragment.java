/*
 * Shows one tab of resume submissions for a job as a list with an empty-state tip; tapping a row
 * opens the resume, and each row has call and message buttons. newInstance stores the tab index
 * and job id in the arguments, and initViews reads them back. Every onResume asks the presenter
 * for that tab's deliveries, and the presenter replies through showObjects, which builds a fresh
 * adapter around the returned objects. Each row wraps its AVObject in TdResume to read the name,
 * sex, age, education, time, state, icon and phone.
 */
package com.evnevia.apps.mvp.ui.fragment.job;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.avos.avoscloud.AVObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evnevia.apps.R;
import com.evnevia.apps.application.util.DateUtils;
import com.evnevia.apps.di.JobDeliveryTabComponent;
import com.evnevia.apps.di.module.JobDeliveryTabModule;
import com.evnevia.apps.entity.sq.TdResume;
import com.evnevia.apps.mvp.contract.ObjectListContract;
import com.evnevia.apps.mvp.presenter.JobDeliveryTabPresenter;
import com.evnevia.apps.mvp.ui.activity.ResumeSqActivity;
import com.synews.hammer.base.BaseFragment;
import com.synews.hammer.di.component.AppComponent;
import com.synews.hammer.utils.DisplayUtils;
import com.synews.hammer.utils.Logger;
import com.synews.hammer.http.imageloader.glide.GlideImageLoader;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.List;
import java.util.Objects;

/**
 * @describe 投递简历处理页面
 */
public class JobDeliveryTabFragment extends BaseFragment<JobDeliveryTabPresenter> implements ObjectListContract.View {
    /**
     * Keeps 1 only when no arguments were set; with arguments but no flag_tag key, getInt yields
     * 0.
     */
    private int tabIndex = 1;
    @BindView(R.id.list)
    RecyclerView mList;
    /**
     * Null when there are no arguments or no id_tag key; it is passed to the presenter as given.
     */
    String jobId;
    ResumeAdapter adapter;

    /**
     * Fragment arguments survive recreation, so the tab index and id travel in the Bundle.
     */
    public static JobDeliveryTabFragment newInstance(int tabIndex, String id) {
        JobDeliveryTabFragment fragment = new JobDeliveryTabFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("flag_tag", tabIndex);
        bundle.putString("id_tag", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_job_delivery_tab, container, false);
    }

    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {
        if (getArguments() != null) {
            tabIndex = getArguments().getInt("flag_tag");
            jobId = getArguments().getString("id_tag");
        }
    }

    @Override
    public void injectComponent(@NonNull AppComponent appComponent) {
        JobDeliveryTabComponent.builder()
                .initialize(appComponent)
                .jobDeliveryTabModule(new JobDeliveryTabModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void showMessage(@NonNull String message) {
        Logger.log(message);
        DisplayUtils.showToast(getContext(), message);
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showObjects(List<AVObject> data) {
        // A new adapter and empty view are built each time results arrive, so each reload replaces
        // the whole list rather than updating it.
        adapter = new ResumeAdapter(data);
        // 空页面
        View emptyView = View.inflate(getContext(), R.layout.td_job_empty_view, null);
        TextView tips = emptyView.findViewById(R.id.tips);
        // Any tab index other than 0 or 1 keeps the layout's own tip text.
        if (tabIndex == 0) {
            tips.setText("没有未处理的投递信息");
        } else if (tabIndex == 1) {
            tips.setText("没有已处理的投递信息");
        }
        adapter.setEmptyView(emptyView);
        mList.setLayoutManager(new LinearLayoutManager(getContext()));
        mList.setAdapter(adapter);

        // The lambda parameter shadows the adapter field; the tapped object is read from the
        // clicked adapter's data and passed under the data extra.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(getContext(), ResumeSqActivity.class);
            AVObject avObject = (AVObject) adapter.getData().get(position);
            intent.putExtra("data", avObject);
            startActivity(intent);
        });
    }

    /**
     * 简历列表
     */
    private class ResumeAdapter extends BaseQuickAdapter {
        /**
         * Row view ids are kept as fields so all the bind helpers share them.
         */
        int iconViewId = R.id.job_resume_icon;
        int nameViewId = R.id.job_resume_name;
        int sexViewId = R.id.job_resume_sex;
        int ageViewId = R.id.job_resume_age;
        int educationViewId = R.id.job_resume_education;
        int timeViewId = R.id.job_resume_time;
        int stateViewId = R.id.job_resume_state;
        int sendMessageViewId = R.id.job_resume_send_message;
        int callViewId = R.id.job_resume_call;

        public ResumeAdapter(List<AVObject> data) {
            super(R.layout.item_job_delivery_tab, data);
        }

        private void showMessageUnavailable() {
            Toast.makeText(mContext, "站内信功能升级中，请先直接通过电话沟通", Toast.LENGTH_SHORT).show();
        }

        @SuppressLint("CheckResult")
        private void callPhone(final String phone) {
            if (!TextUtils.isEmpty(phone)) {
                // Throws if the fragment is no longer attached to an activity.
                RxPermissions rxPermissions = new RxPermissions(Objects.requireNonNull(getActivity()));
                rxPermissions.requestEach(Manifest.permission.CALL_PHONE).subscribe(permission -> {
                    if (permission.granted) {
                        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
                        startActivity(intent);
                    } else {
                        Toast.makeText(mContext, "您已关闭拨打电话权限，请到设置手动打开APP相关权限", Toast.LENGTH_SHORT).show();
                    }
                });
            } else {
                Toast.makeText(mContext, "无法联系对方，您可以在个人中心帮助与反馈中联系客服解决", Toast.LENGTH_SHORT).show();
            }
        }

        /**
         * The badge is made visible first because a recycled row may have hidden it; only the
         * three known states get text, colour and border, and an empty or any other state hides
         * it.
         */
        private void bindState(String state, BaseViewHolder helper) {
            helper.setVisible(stateViewId, true);
            if (TextUtils.isEmpty(state)) {
                helper.setVisible(stateViewId, false);
            } else if ("通过".equals(state)) {
                helper.setText(stateViewId, "通过");
                helper.setTextColor(stateViewId, mContext.getResources().getColor(R.color.colorPrimary));
                helper.getView(stateViewId).setBackground(mContext.getResources().getDrawable(R.drawable.button_view_border_job_resume_pass));
            } else if ("不合适".equals(state)) {
                helper.setText(stateViewId, "不合适");
                helper.setTextColor(stateViewId, mContext.getResources().getColor(R.color.title_bar_red));
                helper.getView(stateViewId).setBackground(mContext.getResources().getDrawable(R.drawable.button_view_border_job_resume_no));
            } else if ("待定".equals(state)) {
                helper.setText(stateViewId, "待定");
                helper.setTextColor(stateViewId, mContext.getResources().getColor(R.color.text_sub_title));
                helper.getView(stateViewId).setBackground(mContext.getResources().getDrawable(R.drawable.button_view_border_job_resume_dd));
            } else {
                helper.setVisible(stateViewId, false);
            }
        }

        protected void bindResume(final BaseViewHolder helper, AVObject object) {
            TdResume resume = new TdResume(object);
            helper.setText(nameViewId, resume.getName());
            helper.setText(sexViewId, resume.getSex());
            helper.setText(ageViewId, DateUtils.calculateAge(resume.getAge()) + "岁");
            helper.setText(educationViewId, resume.getEducation());
            helper.setText(timeViewId, DateUtils.formatTime(resume.getCreatedAt()));
            bindState(resume.getState(), helper);

            // 图片
            if (resume.getIcon() != null) {
                GlideImageLoader.with(mContext)
                        .load(resume.getIcon().getUrl())
                        .into((ImageView) helper.getView(iconViewId));
            } else {
                // No icon: any earlier load is cancelled and the default image shown.
                GlideImageLoader.with(mContext).clear((ImageView) helper.getView(iconViewId));
                ((ImageView) helper.getView(iconViewId)).setImageResource(R.drawable.ic_user);
            }
            // Listeners are set again on every bind, so a recycled row acts on the resume it
            // currently shows; the message button only shows a notice.
            helper.getView(sendMessageViewId).

                    setOnClickListener(v ->

                            showMessageUnavailable());

            // The lambda captures this row's resume, so the phone number read at tap time belongs
            // to the bound item.
            helper.getView(callViewId).

                    setOnClickListener(v ->

                            callPhone(resume.getPhone()));
        }

        @Override
        protected void convert(BaseViewHolder helper, Object item) {
            bindResume(helper, (AVObject) item);
        }
    }

    @Override
    public void onResume() {
        // Reloads on every resume, so returning from another screen shows current data; tabIndex
        // and jobId must already have been read in initViews.
        super.onResume();
        mPresenter.loadDeliveries(tabIndex, jobId);
    }
}
