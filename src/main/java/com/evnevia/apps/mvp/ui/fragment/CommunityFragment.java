/*
 * Hosts a tabbed community screen: a TabLayout and a ViewPager that is fed by a TalkPagerAdapter,
 * plus an avatar icon and a post button. initViews attaches the adapter and links tabs and pages
 * in both directions. The icon and post button open their activities only when a user session
 * exists. An event bus message tagged "TAG_Refresh" can switch the visible page from elsewhere.
 * onResume and onPause report page start and end to AVAnalytics.
 */
package com.evnevia.apps.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.avos.avoscloud.AVAnalytics;
import com.evnevia.apps.R;
import com.evnevia.apps.application.adapter.TalkPagerAdapter;
import com.evnevia.apps.application.manager.UserManager;
import com.evnevia.apps.di.CommunityComponent;
import com.evnevia.apps.di.module.CommunityModule;
import com.evnevia.apps.mvp.contract.BaseContract;
import com.evnevia.apps.mvp.presenter.CommunityPresenter;
import com.evnevia.apps.mvp.ui.activity.PushActivity;
import com.evnevia.apps.mvp.ui.activity.me.ModifyInfoActivity;
import com.synews.hammer.base.BaseFragment;
import com.synews.hammer.di.component.AppComponent;
import com.synews.hammer.utils.DisplayUtils;
import com.synews.hammer.utils.Logger;

import org.simple.eventbus.Subscriber;

public class CommunityFragment extends BaseFragment<CommunityPresenter> implements BaseContract.View {


    @BindView(R.id.community_tabs)
    TabLayout communityTabs;
    @BindView(R.id.community_list)
    ViewPager communityList;
    @BindView(R.id.icon)
    ImageView icon;
    @BindView(R.id.push)
    TextView push;

    /**
     * Created in initViews, so it is null until the views have been set up.
     */
    TalkPagerAdapter pagerAdapter;

    public static CommunityFragment newInstance() {
        return new CommunityFragment();
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_community, container, false);
    }

    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {

        // The pages are fragments nested inside this one, so the child fragment manager owns them
        // and they follow this fragment's lifecycle.
        pagerAdapter = new TalkPagerAdapter(getChildFragmentManager());
        communityList.setAdapter(pagerAdapter);

        // Selecting a tab moves the pager, and swiping the pager selects the tab; without both
        // listeners the two would drift apart.
        communityList.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(communityTabs));
        communityTabs.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(communityList));
    }




    @Override
    public void injectComponent(@NonNull AppComponent appComponent) {
        // Builds the component with this fragment as the contract view and injects the presenter
        // into it.
        CommunityComponent.builder().initialize(appComponent).communityModule(new CommunityModule(this)).build()
                .inject(this);

    }

    @Override
    public void showMessage(@NonNull String message) {
        // The message is logged and also shown to the user as a toast.
        Logger.log(message);
        DisplayUtils.showToast(getContext(), message);
    }

    @Override
    public void showLoading() {

    }

    @OnClick({R.id.icon, R.id.push})
    public void onClick(View view) {
        // Without a session both clicks are ignored silently, so neither screen opens.
        if (!UserManager.hasSession(getContext())){

            return;
        }
        switch (view.getId()) {
            case R.id.icon:
                startActivity(new Intent(getContext(), ModifyInfoActivity.class));
                break;
            case R.id.push:
                startActivity(new Intent(getContext(), PushActivity.class));
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with onFragmentStart in onResume so analytics measures the time the page is in
        // the foreground.
        AVAnalytics.onFragmentEnd("良才圈");
    }

    @Override
    public void onResume() {
        super.onResume();
        AVAnalytics.onFragmentStart("良才圈");
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    /**
     * Receives "TAG_Refresh" bus events, whose payload is a 1-based page number.
     */
    @Subscriber(tag = "TAG_Refresh")
    public void refresh(@Nullable Object integer) {
        // The payload must be an Integer, because the cast unboxes it. Values below 1 leave the
        // page unchanged, and 2 selects pager index 1.
        int i = (int)integer;
        if (i >= 1) {
            communityList.setCurrentItem(i - 1);
        }
    }
}
