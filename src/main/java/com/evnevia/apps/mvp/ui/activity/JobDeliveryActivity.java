/*
 * Shows two swipeable tabs of deliveries for one job, which is passed in as an AVObject under the
 * intent extra "data". initViews wraps that object in a Job and connects a ViewPager to the
 * TabLayout. It then starts an asynchronous update of the job's Pv record. When the extra is
 * missing, none of this runs and the pager stays without an adapter. The inner TabPagerAdapter
 * builds each page as a JobDeliveryTabFragment from the tab index and the job's object id.
 */
package com.evnevia.apps.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.AVQuery;
import com.avos.avoscloud.FindCallback;
import com.avos.avoscloud.SaveCallback;
import com.evnevia.apps.R;
import com.evnevia.apps.di.JobDeliveryComponent;
import com.evnevia.apps.di.module.JobDeliveryModule;
import com.evnevia.apps.entity.job.Job;
import com.evnevia.apps.mvp.contract.BaseContract;
import com.evnevia.apps.mvp.presenter.JobDeliveryPresenter;
import com.evnevia.apps.mvp.ui.fragment.job.JobDeliveryTabFragment;
import com.synews.hammer.base.BaseActivity;
import com.synews.hammer.di.component.AppComponent;
import com.synews.hammer.utils.DisplayUtils;
import com.synews.hammer.utils.Logger;

import java.util.List;

public class JobDeliveryActivity extends BaseActivity<JobDeliveryPresenter> implements BaseContract.View {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.job_delivery_tabs)
    TabLayout jobDeliveryTab;
    @BindView(R.id.job_delivery_viewpager)
    ViewPager jobDeliveryViewpager;

    /**
     * Read from the intent in initViews. It stays null if the extra is absent, and syncPageViews
     * reads its object id without a null check.
     */
    AVObject jobObject;

    private TabPagerAdapter pagerAdapter;
    /**
     * Assigned only when jobObject is present. TabPagerAdapter.getItem dereferences it, so it must
     * be set before setupTabs installs the adapter.
     */
    Job job;

    // Copies the current "tdpv" count into "tdflag" on the job's Pv record
    private void syncPageViews(){
        // The lookup is by the job's object id in the Pv class's dataId field.
        AVQuery<AVObject> avQuery = new AVQuery<>("Pv");
        avQuery.whereEqualTo("dataId",jobObject.getObjectId());
        avQuery.findInBackground(new FindCallback<AVObject>() {
            @Override
            public void done(List<AVObject> list, AVException e) {
                // A failed query or an empty result leaves everything unchanged. When several
                // records match, only the first one returned is updated.
                if(e==null&&list!=null&&list.size()>0){
                    AVObject avObject = list.get(0);
                    avObject.put("tdflag",avObject.getInt("tdpv"));
                    avObject.saveInBackground(new SaveCallback() {
                        @Override
                        public void done(AVException e) {
                            // A failed save is only printed, with no retry and nothing shown to
                            // the user.
                            if(e!=null){
                                e.printStackTrace();
                            }
                        }
                    });
                }
            }
        });
    }

    private void setupTabs() {
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        jobDeliveryViewpager.setAdapter(pagerAdapter);
        // The two listeners keep the tabs and the pager in step in both directions. Swiping
        // selects the matching tab, and tapping a tab scrolls the pager.
        jobDeliveryViewpager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(jobDeliveryTab));
        jobDeliveryTab.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(jobDeliveryViewpager));
    }

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_job_delivery;
    }

    @Override
    public void injectComponent(@NonNull AppComponent appComponent) {
        // Builds the screen's DI component from the app-wide component plus a module holding this
        // view. It then injects this activity's dependencies.
        JobDeliveryComponent
                .builder()
                .initialize(appComponent)
                .jobDeliveryModule(new JobDeliveryModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Every presenter message is both logged and shown as a toast.
        Logger.log(message);
        DisplayUtils.showToast(this, message);
    }

    @Override
    public void hideLoading() {
    }

    public void closePage() {
        finish();
    }

    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {
        jobObject = getIntent().getParcelableExtra("data");
        if(jobObject!=null) {
            // Creating the Job first means getItem can read it once setupTabs attaches the
            // adapter.
            job=new Job(jobObject);
            setupTabs();
            syncPageViews();
        }
    }
    /**
     * Non-static so getItem can read the enclosing activity's job field.
     */
    public class TabPagerAdapter extends FragmentPagerAdapter {

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int i) {

            // i is 0 or 1 because getCount is 2. The fragment receives the index and the job id
            // and presumably picks its list from those.
            return JobDeliveryTabFragment.newInstance(i, job.getObjectId());
        }

        // Pages are kept instead of being destroyed when scrolled away
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {

        }

        @Override
        public int getCount() {
            // Fixed at two pages, so getItem is only called with 0 or 1.
            return 2;
        }
    }

    /**
     * The back icon closes the screen. The binding class routes its click here.
     */
    @OnClick(R.id.back)
    public void onClick() {
        closePage();
    }

}
