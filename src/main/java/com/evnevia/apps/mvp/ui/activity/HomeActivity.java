/*
 * Main screen with a bottom bar that swaps five fragments inside one container. initViews first
 * sets up crash reporting and push, saves the push installation and resumes the cached user's
 * session. It then asks AdManager to show an ad and opens the first tab. Each fragment is created
 * the first time its tab is chosen; after that it is only hidden or shown, so it keeps its state
 * for the life of this activity. The me tab shows one of two fragments depending on SqModeManager.
 * onStart moves to the matching tab when SqModeManager has just saved a mode. Two back presses
 * within 400 ms exit the app.
 */
package com.evnevia.apps.mvp.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.JZVideoPlayer;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVInstallation;
import com.avos.avoscloud.AVUser;
import com.avos.avoscloud.LogInCallback;
import com.avos.avoscloud.PushService;
import com.avos.avoscloud.SaveCallback;
import com.evnevia.apps.R;
import com.evnevia.apps.application.manager.AdManager;
import com.evnevia.apps.application.manager.ErrorMessages;
import com.evnevia.apps.application.manager.SqModeManager;
import com.evnevia.apps.application.manager.UserManager;
import com.evnevia.apps.di.HomeComponent;
import com.evnevia.apps.di.module.HomeModule;
import com.evnevia.apps.mvp.contract.BaseContract;
import com.evnevia.apps.mvp.presenter.HomePresenter;
import com.evnevia.apps.mvp.ui.activity.me.MessageActivity;
import com.evnevia.apps.mvp.ui.fragment.CommunityFragment;
import com.evnevia.apps.mvp.ui.fragment.JobFragment;
import com.evnevia.apps.mvp.ui.fragment.MeFragment;
import com.evnevia.apps.mvp.ui.fragment.SqFragment;
import com.evnevia.apps.mvp.ui.fragment.WareFragment;
import com.orhanobut.logger.Logger;
import com.synews.hammer.base.BaseActivity;
import com.synews.hammer.di.component.AppComponent;
import com.synews.hammer.utils.DisplayUtils;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.crashreport.CrashReport;

public class HomeActivity extends BaseActivity<HomePresenter> implements BaseContract.View {

    @BindView(R.id.home_fragment)
    RelativeLayout mHomePagerView;
    @BindView(R.id.home_job)
    LinearLayout mHomeJob;
    @BindView(R.id.home_business)
    LinearLayout mHomeBusiness;
    @BindView(R.id.home_menu)
    LinearLayout mHomeMenu;
    @BindView(R.id.home_community)
    LinearLayout mHomeCommunity;
    @BindView(R.id.home_me)
    LinearLayout mHomeMe;
    @BindView(R.id.job_text)
    TextView tJobText;
    @BindView(R.id.business_text)
    TextView tBusinessText;
    @BindView(R.id.community_text)
    TextView tCommunityText;
    @BindView(R.id.me_text)
    TextView tMeText;

    /**
     * Assigned in initViews before the first switchTab call, which depends on it.
     */
    private FragmentManager fragmentManager;
    /**
     * Each fragment field stays null until its tab is first opened; hideFragments skips the null
     * ones.
     */
    private JobFragment jobFragment;
    private WareFragment wareFragment;
    private CommunityFragment communityFragment;
    private MeFragment meFragment;
    private SqFragment sqFragment;
    /**
     * Starts at 0, so the first back press always counts as a first press and shows the hint.
     */
    private long mLastBackPressTime;


    /**
     * Each switch uses one transaction. It hides every fragment created so far and greys every
     * label, adds the chosen fragment if this is its first visit, shows it, and colors its label.
     * For example, the first switchTab(1) hides the job fragment, adds and shows a new
     * WareFragment, and colors the business label.
     */
    private void switchTab(int type) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        hideFragments(transaction);

        // A type outside 0 to 4 leaves every fragment hidden and every label grey.
        switch (type) {
            case 0:
                if (jobFragment == null) {
                    jobFragment = JobFragment.newInstance();
                    transaction.add(R.id.home_fragment, jobFragment);
                }
                transaction.show(jobFragment);
                tJobText.setTextColor(getResources().getColor(R.color.colorPrimary));
                break;
            case 1:
                if (wareFragment == null) {
                    wareFragment = WareFragment.newInstance();
                    transaction.add(R.id.home_fragment, wareFragment);
                }
                transaction.show(wareFragment);
                tBusinessText.setTextColor(getResources().getColor(R.color.colorPrimary));
                break;
            case 2:
                if (communityFragment == null) {
                    communityFragment = CommunityFragment.newInstance();
                    transaction.add(R.id.home_fragment, communityFragment);
                }
                transaction.show(communityFragment);
                tCommunityText.setTextColor(getResources().getColor(R.color.colorPrimary));
                break;
            case 3:
                if (meFragment == null) {
                    meFragment = MeFragment.newInstance();
                    transaction.add(R.id.home_fragment, meFragment);
                }
                transaction.show(meFragment);
                tMeText.setTextColor(getResources().getColor(R.color.colorPrimary));
                break;
            // Types 3 and 4 both belong to the me tab, so both color tMeText.
            case 4:
                if (sqFragment == null) {
                    sqFragment = SqFragment.newInstance();
                    transaction.add(R.id.home_fragment, sqFragment);
                }
                transaction.show(sqFragment);
                tMeText.setTextColor(getResources().getColor(R.color.colorPrimary));
                break;
        }

        // commit() only schedules the transaction; it is applied later on the main thread, not
        // during this call.
        transaction.commit();
    }

    /**
     * Resets all four labels to the text_title color; switchTab then colors only the label for the
     * chosen tab.
     */
    private void hideFragments(FragmentTransaction mTransaction) {
        if (jobFragment != null) {
            mTransaction.hide(jobFragment);
        }
        if (wareFragment != null) {
            mTransaction.hide(wareFragment);
        }
        if (communityFragment != null) {
            mTransaction.hide(communityFragment);
        }
        if (meFragment != null) {
            mTransaction.hide(meFragment);
        }
        if (sqFragment != null) {
            mTransaction.hide(sqFragment);
        }
        tBusinessText.setTextColor(getResources().getColor(R.color.text_title));
        tCommunityText.setTextColor(getResources().getColor(R.color.text_title));
        tJobText.setTextColor(getResources().getColor(R.color.text_title));
        tMeText.setTextColor(getResources().getColor(R.color.text_title));
    }

    private void initThirdParty() {
        //Bugly
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(getApplicationContext());
        // Crash reports from this build are tagged with the channel "base".
        strategy.setAppChannel("base");
        Bugly.init(getApplicationContext(), "YOUR_BUGLY_APP_ID", false, strategy);

        //推送消息
        PushService.setDefaultPushCallback(this, HomeActivity.class);
        PushService.subscribe(this, "message", MessageActivity.class);
        // The push installation is saved in the background. On success, a logged-in user gets the
        // installation id stored through UserManager; without a login, nothing else happens. A
        // failure is only printed to the log.
        AVInstallation.getCurrentInstallation().saveInBackground(new SaveCallback() {
            @Override
            public void done(AVException e) {
                if (e == null) {
                    if (UserManager.isLoggedIn()) {
                        UserManager.create(HomeActivity.this).updateInstallationId(AVInstallation.getCurrentInstallation().getInstallationId());
                    }
                } else {
                    e.printStackTrace();
                }
            }
        });

        //用户登陆
        AVUser user = UserManager.getCurrentAvUser();
        // A cached user has its session resumed in the background. With no cached user, the cache
        // is cleared so no stale login data remains.
        if (user != null) {
            // The cached user's session is taken up again in the background; a failure is shown.
            AVUser.becomeWithSessionTokenInBackground(user.getSessionToken(), new LogInCallback<AVUser>() {
                @Override
                public void done(AVUser avUser, AVException e) {
                    if (e == null) {
                        Logger.d("登陆用户");
                    } else {
                        showMessage(ErrorMessages.getMessage(e));
                    }
                }
            });
        } else {
            UserManager.clearCachedUser();
        }
    }


    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_home;
    }

    @Override
    public void injectComponent(@NonNull AppComponent appComponent) {
        HomeComponent.builder()
                .initialize(appComponent)
                .homeModule(new HomeModule(this))
                .build()
                .inject(this);
    }


    @Override
    public void showMessage(@NonNull String message) {
        DisplayUtils.showToast(this, message);
    }

    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {
        // Order matters: third-party setup comes first, then the ad, then the fragment manager,
        // which must exist before switchTab(0).
        initThirdParty();
        AdManager.create().showAd(this);
        fragmentManager = getSupportFragmentManager();
        switchTab(0);
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onBackPressed() {
        // When JZVideoPlayer.backPress() reports true, the press is consumed and the exit timer is left as it was.
        if (JZVideoPlayer.backPress()) {
            return;
        }
        // 400ms 内再次按返回键则退出应用
        long curTime = System.currentTimeMillis();
        // Example: a press at t=1000 after a last press at 0 differs by more than 400, so the hint
        // is shown 350 ms later and 1000 is stored. A press at t=1300 differs by 300, which is
        // within 400, so the app exits. A press at t=1500 instead would show the hint again.
        if (curTime - mLastBackPressTime > 400) {
            new Handler().postDelayed(() -> showMessage("双击返回键退出应用"), 350);
            mLastBackPressTime = curTime;
            return;
        }
        // The second press within 400 ms exits through the app component's data manager.
        DisplayUtils.getAppComponent(this).dataManager().exitApp();
    }


    @OnClick({R.id.home_job, R.id.home_business, R.id.home_community, R.id.home_me})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.home_job:
                switchTab(0);
                break;
            case R.id.home_business:
                switchTab(1);
                break;
            case R.id.home_community:
                switchTab(2);
                break;
            case R.id.home_me:
                // The me tab opens fragment 3 in sq mode and fragment 4 otherwise.
                switchTab(SqModeManager.isSqMode() ? 3 : 4);

                break;
            default:
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // JZVideoPlayer.releaseAllVideos() runs on every pause, before the page goes to the background.
        JZVideoPlayer.releaseAllVideos();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // saved is a one-shot static flag. It is cleared before switching, so later onStart calls
        // leave the tab alone. Mode 1 opens tab 3, mode 2 opens tab 4, and any other mode keeps
        // the current tab.
        if (SqModeManager.saved) {
            SqModeManager.saved = false;
            switch (SqModeManager.mode) {
                case 1:
                    switchTab(3);
                    break;
                case 2:
                    switchTab(4);
                    break;
                default:
                    break;
            }
        }
    }
}
