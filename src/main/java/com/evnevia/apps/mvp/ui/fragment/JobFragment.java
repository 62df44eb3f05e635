/*
 * Shows a paged job list with a banner header, a search box, a location filter and a daily sign-in
 * button. initViews builds the list and header and asks the presenter for banners. It then creates
 * a JobRequest from the user's resume when logged in, or a default one otherwise, and loads the
 * first page. The presenter answers through showJobs, showBanners or showNoBanner, and
 * hideRefresh. The shared jobRequest is the paging state: pull-to-refresh and a location pick
 * reset skip to 0, each non-empty page calls nextPage, and load-more reuses the request. Scrolling
 * fades the search bar from transparent to white and switches the title style.
 */
package com.evnevia.apps.mvp.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;

import com.avos.avoscloud.AVAnalytics;
import com.evnevia.apps.R;
import com.evnevia.apps.application.adapter.BannerImageLoader;
import com.evnevia.apps.application.adapter.JobAdapter;
import com.evnevia.apps.application.config.AppSwitches;
import com.evnevia.apps.application.manager.ResumeManager;
import com.evnevia.apps.application.manager.UserManager;
import com.evnevia.apps.entity.BaseResponse;
import com.evnevia.apps.entity.banner.Banner;
import com.evnevia.apps.entity.job.JobList;
import com.evnevia.apps.entity.job.JobRequest;
import com.evnevia.apps.entity.user.resume.Resume;
import com.evnevia.apps.di.JobComponent;
import com.evnevia.apps.di.module.JobModule;
import com.evnevia.apps.mvp.contract.HomeJobContract;
import com.evnevia.apps.mvp.presenter.JobPresenter;
import com.evnevia.apps.mvp.ui.activity.JobDetailsActivity;
import com.evnevia.apps.mvp.ui.activity.JobIntentActivity;
import com.evnevia.apps.mvp.ui.activity.SearchJobActivity;
import com.evnevia.apps.mvp.ui.activity.WebActivity;
import com.evnevia.apps.widget.CityPickerDialog;
import com.orhanobut.hawk.Hawk;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.synews.hammer.base.BaseFragment;
import com.synews.hammer.di.component.AppComponent;
import com.synews.hammer.http.HttpObserver;
import com.synews.hammer.utils.DisplayUtils;
import com.youth.banner.Transformer;

import java.util.Date;
import java.util.List;

public class JobFragment extends BaseFragment<JobPresenter> implements HomeJobContract.View {

    @BindView(R.id.job_list)
    RecyclerView jobList;
    @BindView(R.id.job_refreshLayout)
    SmartRefreshLayout jobRefreshLayout;

    @BindView(R.id.clock)
    ImageView clock;
    @BindView(R.id.job_search_text)
    TextView jobSearchText;
    @BindView(R.id.job_search)
    RelativeLayout jobSearchView;
    @BindView(R.id.job_loc_text)
    TextView jobLocText;
    @BindView(R.id.job_loc)
    LinearLayout jobLoc;
    @BindView(R.id.view_flag)
    RelativeLayout viewFlag;
    @BindView(R.id.job_loc_icon)
    ImageView jobLocIcon;
    @BindView(R.id.job_search_line)
    ImageView jobSearchLine;


    /**
     * Holds the job rows and the banner header, and drives load-more.
     */
    private JobAdapter jobAdapter;
    /**
     * A default instance, which initViews replaces before the first load.
     */
    JobRequest jobRequest = new JobRequest();
    View headerView;
    View footView;
    /**
     * Sum of vertical scroll deltas in pixels. showJobs resets it to 0 when it refreshes and
     * scrolls back to the top.
     */
    int scrollOffset = 0;
    /**
     * Set only by setupBanner; it stays 0 when no banner is shown.
     */
    int scrollThreshold;
    /**
     * Starts true to match the light style of the layout. setTitleStyle compares against it so
     * views change only when the style flips.
     */
    boolean isLightTitle = true;
    private boolean checkedIn = false;
    private boolean pendingRefresh = false;

    /**
     * Light style means a bordered search box, a white arrow and white text with no divider. Dark
     * style uses the white-bordered box, a black arrow, title-colored text and a visible divider.
     */
    private void setTitleStyle(boolean isLight) {
        if (isLightTitle != isLight) {
            if (isLight) {
                jobSearchText.setBackground(getResources().getDrawable(R.drawable.text_view_border));
                jobLocIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_down));
                jobLocText.setTextColor(getResources().getColor(R.color.white));
                jobSearchLine.setVisibility(View.GONE);
            } else {
                jobSearchText.setBackground(getResources().getDrawable(R.drawable.text_view_border_white));
                jobLocIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_down_black));
                jobLocText.setTextColor(getResources().getColor(R.color.text_title));
                jobSearchLine.setVisibility(View.VISIBLE);
            }
            isLightTitle = isLight;
        }
    }


    /**
     * Sizes the banner to the screen width at a 750:370 ratio, derives the scroll threshold from
     * it and installs the scroll listener before starting autoplay.
     */
    private void setupBanner(List<Banner> banners) {
        com.youth.banner.Banner banner = headerView.findViewById(R.id.banner);
        int bannerHeight;

        int width;
        WindowManager wm = getActivity().getWindowManager();

        width = wm.getDefaultDisplay().getWidth();
        // For a 1080-pixel width, 1080 * 370 / 750 = 532.8, truncated to 532.
        bannerHeight = (int) (width * 370f / 750);

        // The bar becomes fully opaque after scrolling 70% of the banner height; 532 * 0.7 gives a
        // threshold of 372.
        scrollThreshold = (int) (bannerHeight * 0.7);
        setupScrollListener();

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.height = bannerHeight;
        layoutParams.width = width;
        banner.setLayoutParams(layoutParams);
        banner.setBannerStyle(2);
        banner.setImageLoader(new BannerImageLoader());
        banner.setImages(banners);
        banner.setBannerAnimation(Transformer.Default);
        banner.isAutoPlay(true);
        banner.setDelayTime(5000);
        banner.setIndicatorGravity(6);
        // Tapping a banner opens WebActivity only when that banner has a non-empty URL.
        banner.setOnBannerListener((position) -> {
            String url = banners.get(position).getUrl();
            if (!TextUtils.isEmpty(url)) {
                Intent intent = new Intent(getContext(), WebActivity.class);
                intent.putExtra("TAG_WEB", url);
                startActivity(intent);
            }
        });
        banner.start();
        // Hiding viewFlag marks that a banner is present; showJobs reads this visibility to choose
        // a transparent or white bar.
        viewFlag.setVisibility(View.GONE);
        jobList.scrollToPosition(0);
    }

    public static JobFragment newInstance() {
        return new JobFragment();
    }

    /**
     * Only a session user can sign in. The last sign-in time is stored in Hawk under a key that
     * includes the user id, and each success adds one integral point.
     */
    private void signIn() {
        if (UserManager.hasSession(getContext())) {
            //签到逻辑
            Date lastDate = Hawk.get("TAG_QIANDAO1" + UserManager.getUserId(), new Date(1950, 5, 20));
            // A new sign-in counts only when more than 24 hours have passed; at exactly 24 hours
            // it still reports already signed in.
            if (!isWithin24Hours(lastDate, new Date())) {
                Toast.makeText(getContext(), "签到成功", Toast.LENGTH_SHORT).show();
                Hawk.put("TAG_QIANDAO1" + UserManager.getUserId(), new Date());
                UserManager.create(getContext()).addIntegral(1);
            } else {
                Toast.makeText(getContext(), "已签到", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Sets up the adapter before initHeader, because the header is added to this adapter.
     */
    private void initList() {
        jobAdapter = new JobAdapter(null);
        jobList.setLayoutManager(new LinearLayoutManager(getContext()));
        jobList.setAdapter(jobAdapter);
        jobAdapter.setOnLoadMoreListener(() -> {
            // Load-more passes false and the same jobRequest, whose skip was advanced by nextPage
            // after the previous page.
            mPresenter.loadJobList(jobRequest, false);
        }, jobList);
        jobAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(getContext(), JobDetailsActivity.class);
            // Rows are JobList items, and their objectId is what the details screen receives.
            intent.putExtra("tag_job_id", ((JobList) adapter.getData().get(position)).getObjectId());
            startActivity(intent);
        });
        // Inflated once so that showJobs can add and remove the same footer instance.
        footView = View.inflate(getContext(), R.layout.job_foot_view, null);
        initHeader();
    }

    private void initHeader() {
        // headerView is assigned before banners are requested, because setupBanner and the resume
        // callbacks look up views inside it.
        headerView = View.inflate(getContext(), R.layout.item_job_top, null);
        mPresenter.loadBanners();

        headerView.findViewById(R.id.job_bar).setOnClickListener((v) -> {
            startActivity(new Intent(getContext(), JobIntentActivity.class));
        });

        // Index 0 keeps the banner and job-intent bar above all job rows.
        jobAdapter.addHeaderView(headerView, 0);

    }

    /**
     * Filtering by city needs a session; otherwise only a message is shown.
     */
    private void showJobFilter() {
        if (UserManager.hasSession(getContext())) {
            showCityPicker();
        } else {
            showMessage("筛选职位请先登录");
        }

    }

    private void refreshJobList() {
        // Resets paging so the presenter replaces the list rather than appending to it.
        jobRequest.setSkip(0);
        mPresenter.loadJobList(jobRequest, true);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_job, container, false);
    }

    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {
        // Runs first because the load callbacks below use jobAdapter and headerView.
        initList();
        if (UserManager.isLoggedIn()) {
            ResumeManager.create(getContext()).loadResume().subscribe(new HttpObserver<Resume>() {
                @Override
                protected void onSuccess(Resume resume) throws Exception {
                    // The request is built from the resume's preferences before loading. The
                    // location label and the header's job name come from the same resume.
                    jobRequest = JobRequest.createJobRequest(0, resume);
                    mPresenter.loadJobList(jobRequest, true);
                    jobLocText.setText(resume.getExpectedLocation());
                    TextView textView = headerView.findViewById(R.id.job_bar_job_name);
                    // Shows the first expected job; a null or empty list leaves the header text as
                    // it was.
                    if (resume.getExpectedJob() != null && !resume.getExpectedJob().isEmpty()) textView.setText(resume.getExpectedJob().get(0));

                }

                @Override
                protected void onFailure(Throwable throwable, boolean isNetworkError) throws Exception {
                    // If the resume cannot be loaded, the jobs still load with a default request.
                    jobRequest = JobRequest.createJobRequest(0, null);
                    mPresenter.loadJobList(jobRequest, true);
                }
            });

        } else {
            jobRequest = JobRequest.createJobRequest(0, null);
            mPresenter.loadJobList(jobRequest, true);
        }
        jobRefreshLayout.setOnRefreshListener((refreshLayout) -> {
            // Pull-to-refresh keeps the current filters and only restarts paging at 0.
            jobRequest.setSkip(0);
            mPresenter.loadJobList(jobRequest, true);
        });
        jobSearchText.setOnClickListener((v) -> {
            startActivity(new Intent(getContext(), SearchJobActivity.class));

        });
        clock.setOnClickListener((v) -> {
            signIn();
        });
        jobLoc.setOnClickListener((v) -> {
            showJobFilter();

        });
    }


    @Override
    public void showJobs(BaseResponse<List<JobList>> list, boolean isRefresh) {
        // The "no more" footer is removed first so a later non-empty result never shows it.
        if (jobAdapter.getFooterLayoutCount() > 0) {
            jobAdapter.removeFooterView(footView);
        }
        // On a refresh, an empty or null result clears the list and shows the footer. In both
        // cases loadMoreEnd stops further load-more calls.
        if (list == null || list.getResults() == null || list.getResults().size() <= 0) {
            if (isRefresh) {
                jobAdapter.setNewData(null);
                jobAdapter.addFooterView(footView);
            }
            jobAdapter.loadMoreEnd();
        } else {
            if (isRefresh) {
                jobList.scrollToPosition(0);
                scrollOffset = 0;
                // With a banner present the bar starts transparent over it, because scrollOffset
                // was just reset to 0. Without one the bar is opaque white.
                if (viewFlag.getVisibility() == View.GONE) {
                    jobSearchView.setBackgroundColor(Color.argb(0, 0xff, 0xff, 0xff));
                    jobLocIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_down));
                    jobLocText.setTextColor(getResources().getColor(R.color.white));
                    jobSearchLine.setVisibility(View.GONE);
                } else {
                    jobSearchView.setBackgroundColor(Color.argb(255, 0xff, 0xff, 0xff));
                    jobLocIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_down_black));
                    jobLocText.setTextColor(getResources().getColor(R.color.text_title));
                    jobSearchLine.setVisibility(View.VISIBLE);
                }
                jobAdapter.setNewData(list.getResults());
            } else {
                jobAdapter.addData(list.getResults());
            }
            // Paging advances only after a non-empty page, so an empty result doesn't move skip.
            jobRequest.nextPage();
        }
    }

    @Override
    public void injectComponent(@NonNull AppComponent appComponent) {
        JobComponent.builder().initialize(appComponent).jobModule(new JobModule(this)).build()
                .inject(this);
    }


    @Override
    public void showBanners(List<Banner> bannerList) {
        // A null or empty list leaves the header without a banner, and this path does not call
        // showNoBanner.
        if (bannerList != null && bannerList.size() > 0) {
            setupBanner(bannerList);
        }

    }

    /**
     * Returns true when endDate is 0 to 24 hours after startDate. For example, 23 hours gives true
     * and 25 hours gives false.
     */
    public boolean isWithin24Hours(Date startDate, Date endDate) {
        long diff = endDate.getTime() - startDate.getTime();
        // An end time earlier than the start time counts as outside the window.
        if (diff < 0) {
            return false;
        }
        double hours = (diff * 1.0) / (60 * 60 * 1000);
        return hours <= 24;
    }

    @Override
    public void showMessage(@NonNull String message) {
        if (!TextUtils.isEmpty(message)) {
            DisplayUtils.showToast(getContext(), message);
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showNoBanner() {
        // Without a banner the bar is made opaque at once and the placeholder is shown.
        jobSearchView.setBackgroundColor(Color.argb(255, 0xff, 0xff, 0xff));
        viewFlag.setVisibility(View.VISIBLE);
        jobList.scrollToPosition(0);
        Logger.d("没有banner");
    }

    @Override
    public void hideRefresh() {
        // Ends both the pull-to-refresh animation and any pending load-more, whichever of the two
        // started the load.
        jobRefreshLayout.finishRefresh();
        jobAdapter.loadMoreComplete();
    }


    public void setupScrollListener() {
        jobList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // dy is signed, so scrolling back up lowers the offset, and values at or below 0
                // show the transparent, light state.
                scrollOffset += dy;
                if (scrollOffset <= 0) {
                    jobSearchView.setBackgroundColor(Color.argb(0, 0xff, 0xff, 0xff));
                    setTitleStyle(true);
                } else if (scrollOffset > 0 && scrollOffset <= scrollThreshold) {
                    // Alpha grows linearly with the offset. With a threshold of 372 and an offset
                    // of 186, the ratio is 127.5 and the alpha is 127.
                    float ratio = (float) scrollOffset / scrollThreshold * 255f;
                    jobSearchView.setBackgroundColor(Color.argb((int) ratio, 0xff, 0xff, 0xff));
                    float ratioFactor = ratio / 255;
                    // The style turns dark once the alpha passes 80% of full; with a threshold of
                    // 372 that happens above an offset of about 297.
                    setTitleStyle(ratioFactor < 0.8);      // 分割阈值
                } else {
                    jobSearchView.setBackgroundColor(Color.argb(255, 0xff, 0xff, 0xff));
                    setTitleStyle(false);
                }
            }
        });
    }


    /**
     * Offers province, city and county levels. A pick saves the location to the resume, filters
     * the request by it and reloads from the first page.
     */
    public void showCityPicker() {
        CityPickerDialog dialog = new CityPickerDialog(getActivity());
        //属性设置
        dialog.setHideProvince(false);
        dialog.setHideCounty(false);
        dialog.setOnCityPickedListener(new CityPickerDialog.OnCityPickedListener() {
            @Override
            public void onInitFailed() {
                showMessage("数据初始化失败");
            }

            @Override
            public void onCityPicked(Province province, City city, County county) {
                // The location is province, city and county joined by single spaces; the same
                // string goes to the resume and the request.
                String loc = province.getAreaName() + " " + city.getAreaName() + " " + county.getAreaName();
                ResumeManager.create(getContext()).setExpectedLocation(loc);
                jobRequest.setLocation(loc);
                refreshJobList();
                // Only the county name fits in the label.
                jobLocText.setText(county.getAreaName());
            }
        });
        // The three arguments give the initial province, city and county shown in the picker.
        dialog.execute("重庆市", "重庆市", "不限");
    }


    @Override
    public void onPause() {
        super.onPause();
        // Paired with onFragmentStart in onResume to time how long the list is visible.
        AVAnalytics.onFragmentEnd("职位列表");
    }

    @Override
    public void onResume() {
        super.onResume();
        AVAnalytics.onFragmentStart("职位列表");
        if (AppSwitches.jobIntentChanged) {
            // The flag is cleared before the reload so that each change triggers one reload.
            AppSwitches.jobIntentChanged = false;
            ResumeManager.create(getContext()).loadResume().subscribe(new HttpObserver<Resume>() {
                @Override
                protected void onSuccess(Resume resume) throws Exception {
                    jobRequest = JobRequest.createJobRequest(0, resume);
                    mPresenter.loadJobList(jobRequest, true);
                    jobLocText.setText(resume.getExpectedLocation());
                    TextView textView = headerView.findViewById(R.id.job_bar_job_name);
                    if (resume.getExpectedJob() != null && !resume.getExpectedJob().isEmpty()) textView.setText(resume.getExpectedJob().get(0));

                }

                @Override
                protected void onFailure(Throwable throwable, boolean isNetworkError) throws Exception {
                }
            });
        }

    }


}
