/*
 * Shows the business-account profile page: a header with the account's name, description, state
 * and icon, plus menus whose entries open other activities or show short notices. On each onStart
 * while visible, it switches between a logged-in layout and a not-logged-in prompt according to
 * UserManager.isLoggedIn. When logged in, it also fetches an SQBean through SqBeanLoader and
 * writes it into the header. Every bound click lands in onClick, where many entries act only while
 * UserManager.hasSession reports a session. The view fields are filled and later nulled by
 * SqFragment_ViewBinding, so code that runs after the view is gone must check them for null.
 */
package com.evnevia.apps.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.avos.avoscloud.AVAnalytics;
import com.evnevia.apps.R;
import com.evnevia.apps.di.SqComponent;
import com.evnevia.apps.di.module.SqModule;
import com.evnevia.apps.application.manager.SqBeanLoader;
import com.evnevia.apps.application.manager.SqModeManager;
import com.evnevia.apps.application.manager.UserManager;
import com.evnevia.apps.entity.sq.SQBean;
import com.evnevia.apps.mvp.contract.BaseContract;
import com.evnevia.apps.mvp.presenter.SqPresenter;
import com.evnevia.apps.mvp.ui.activity.ChangeActivity;
import com.evnevia.apps.mvp.ui.activity.JobManageActivity;
import com.evnevia.apps.mvp.ui.activity.LoginActivity;
import com.evnevia.apps.mvp.ui.activity.RegisterSqActivity;
import com.evnevia.apps.mvp.ui.activity.WareManageActivity;
import com.evnevia.apps.mvp.ui.activity.me.AboutActivity;
import com.evnevia.apps.mvp.ui.activity.me.HelpActivity;
import com.evnevia.apps.mvp.ui.activity.me.MessageActivity;
import com.evnevia.apps.mvp.ui.activity.me.SettingActivity;
import com.synews.hammer.di.component.AppComponent;
import com.synews.hammer.base.BaseFragment;
import com.synews.hammer.utils.DisplayUtils;
import com.synews.hammer.utils.Logger;
import com.synews.hammer.http.imageloader.glide.GlideImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

public class SqFragment extends BaseFragment<SqPresenter> implements BaseContract.View {

    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {
    }

    public static SqFragment newInstance() {
        return new SqFragment();
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The container is passed only for layout parameters; attachToRoot is false because the
        // fragment host adds the returned view to the container itself.
        return inflater.inflate(R.layout.fragment_sq, container, false);
    }


    @Override
    public void injectComponent(@NonNull AppComponent appComponent) {
        // Builds a per-fragment component on top of the app-wide AppComponent, with SqModule
        // wrapping this fragment as the contract's view, and then injects this instance.
        SqComponent.builder().initialize(appComponent)
                .sqModule(new SqModule(this))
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


    /**
     * Starts the given activity with an explicit intent built from this fragment's context; no
     * extras are passed, so each target activity must load what it needs itself.
     */
    public void navigateTo(Class<?> clz) {
        startActivity(new Intent(getContext(), clz));
    }



    /**
     * Last bean delivered by a successful load. It is replaced on every success, even when the
     * view is already gone, and is read only inside that callback here.
     */
    SQBean sqBean;

    /**
     * Runs on every onStart while logged in, so the header is refreshed each time the screen
     * returns. The callback writes to bound views only while the bindings are still in place: a
     * load that comes back after the view was destroyed just keeps the bean.
     */
    private void loadUserInfo() {
        // Each call creates a new loader, and the trailing true flag is passed through unchanged;
        // results come back through the two callback methods below.
        SqBeanLoader.create().load(new SqBeanLoader.SqBeanCallback() {
            @Override
            public void onSuccess(SQBean bean) {
                sqBean = bean;
                if (sqName == null) {
                    return;
                }
                sqName.setText(sqBean.getLicenseName());
                sqIntroduction.setText(sqBean.getDec());

                // The balance label is fixed text, not a figure taken from the bean.
                sqBalance.setText("企业钱包");
                // A state equal to "正常" is displayed as "已认证", and any other state string is shown
                // as it came. A null state cannot throw here because equals is called on the
                // literal.
                sqSetInfo.setText("正常".equals(sqBean.getState()) ? "已认证" : sqBean.getState());
                // Without an icon, the view keeps whatever image it already has; with one, Glide
                // shows the ic_user placeholder until the URL loads.
                if (sqBean.getIcon() != null) {
                    //设置头像
                    GlideImageLoader.with(getContext()).load(sqBean.getIcon().getUrl()).placeholder(R.drawable.ic_user).into(sqIcon);
                }
            }

            @Override
            public void onFailure() {
                // The failure may arrive after the fragment is detached, when getContext() returns
                // null; the toast is then skipped, but mode 1 is still set.
                if (getContext() != null) {
                    DisplayUtils.showToast(getContext(), "您还不是商企用户，如需使用商企功能，请先认证商企");
                }
                SqModeManager.setMode(1);
            }
        }, true);
    }

    /**
     * Every id listed here is also wired in SqFragment_ViewBinding, which forwards each click to
     * this method; the switch then picks the action by the clicked view's id.
     */
    @OnClick({R.id.sq_set_info, R.id.sq_icon, R.id.sq_name, R.id.sq_introduction, R.id.sq_info, R.id.sq_ware_manger, R.id.sq_balance, R.id.sq_integral, R.id.login,
            R.id.sq_job_manger, R.id.not_login_view, R.id.sq_connection, R.id.sq_message_num, R.id.sq_message, R.id.sq_dynamic, R.id.sq_team,
            R.id.sq_question, R.id.sq_cache, R.id.sq_update, R.id.sq_help, R.id.sq_about, R.id.sq_change, R.id.sq_set})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.sq_icon:
                navigateTo(RegisterSqActivity.class);
                break;
            case R.id.sq_name:

                break;
            case R.id.sq_introduction:

                break;
            case R.id.sq_info:
                break;
            case R.id.sq_message:
                // Entries guarded by hasSession ignore the click when there is no session. The
                // icon, certification label, login, help and about entries navigate with no such
                // check.
                if (UserManager.hasSession(getContext()))
                    navigateTo(MessageActivity.class);
                break;
            case R.id.sq_team:
                DisplayUtils.showToast(getContext(), "该功能目前仅对内测用户开放");
                break;
            case R.id.sq_dynamic:
                break;
            case R.id.sq_balance:
                if (UserManager.hasSession(getContext()))
                    Toast.makeText(getContext(), "个人钱包未开通", Toast.LENGTH_SHORT).show();
                break;
            case R.id.sq_integral:
                if (UserManager.hasSession(getContext()))
                    Toast.makeText(getContext(), "积分商场筹备中，敬请期待", Toast.LENGTH_SHORT).show();
                break;
            case R.id.sq_ware_manger:
                if (UserManager.hasSession(getContext())) {
                    navigateTo(WareManageActivity.class);
                }
                break;
            case R.id.sq_connection:
                if (UserManager.hasSession(getContext()))
                    Toast.makeText(getContext(), "该功能目前仅对内测用户开放", Toast.LENGTH_SHORT).show();
                break;
            case R.id.sq_job_manger:
                if (UserManager.hasSession(getContext()))
                    navigateTo(JobManageActivity.class);
                break;
            case R.id.sq_question:
                break;
            case R.id.sq_cache:
                DisplayUtils.showToast(getContext(), "清理缓存成功");
                break;
            case R.id.sq_update:
                break;
            case R.id.sq_about:
                navigateTo(AboutActivity.class);
                break;
            case R.id.sq_set:
                if (UserManager.hasSession(getContext()))
                    navigateTo(SettingActivity.class);
                break;
            case R.id.sq_set_info:
                navigateTo(RegisterSqActivity.class);
                break;
            case R.id.login:
                navigateTo(LoginActivity.class);
                break;
            case R.id.sq_help:
                navigateTo(HelpActivity.class);
                break;
            case R.id.sq_change:
                if (UserManager.hasSession(getContext()))
                    navigateTo(ChangeActivity.class);
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Ends the analytics page session that onStart opened; the label must equal the one given
        // there for the two calls to pair up.
        AVAnalytics.onFragmentEnd("个人中心");
    }
    @Override
    public void onStart() {
        // The analytics start is recorded even while the fragment is hidden, whereas the layout
        // refresh below runs only when it is visible; super.onStart() comes after the refresh.
        AVAnalytics.onFragmentStart("个人中心");
        // A hidden fragment skips the refresh, so its header keeps whatever its last visible start
        // produced.
        if (!isHidden()) {
            if (UserManager.isLoggedIn()) {
                notLoginView.setVisibility(View.GONE);
                sqInfo.setVisibility(View.VISIBLE);
                sqMenuMain.setVisibility(View.VISIBLE);
                menuSub.setVisibility(View.VISIBLE);
                // The menus are made visible before the load starts, so the header shows its
                // previous text until the callback arrives.
                loadUserInfo();
            } else {
                notLoginView.setVisibility(View.VISIBLE);
                // INVISIBLE rather than GONE keeps the header's space in the layout, while both
                // menus collapse.
                sqInfo.setVisibility(View.INVISIBLE);
                sqMenuMain.setVisibility(View.GONE);
                menuSub.setVisibility(View.GONE);
            }
        }
        super.onStart();
    }

    /**
     * These fields are package-private so SqFragment_ViewBinding can assign them. They are null
     * before binding and after unbind, which is why the load callback checks sqName.
     */
    @BindView(R.id.sq_set_info)
    TextView sqSetInfo;
    @BindView(R.id.sq_icon)
    CircleImageView sqIcon;
    @BindView(R.id.sq_name)
    TextView sqName;
    @BindView(R.id.sq_introduction)
    TextView sqIntroduction;
    @BindView(R.id.sq_info)
    RelativeLayout sqInfo;
    @BindView(R.id.login)
    TextView login;
    @BindView(R.id.not_login_view)
    LinearLayout notLoginView;
    @BindView(R.id.sq_job_manger)
    LinearLayout sqJobManger;
    @BindView(R.id.sq_ware_manger)
    LinearLayout sqWareManger;
    @BindView(R.id.sq_connection)
    LinearLayout sqConnection;
    @BindView(R.id.sq_message_num)
    TextView sqMessageNum;
    @BindView(R.id.sq_message)
    LinearLayout sqMessage;
    /**
     * sqMenuMain and menuSub are only shown or hidden by onStart; they are not in the onClick list
     * and get no listener.
     */
    @BindView(R.id.sq_menu_main)
    CardView sqMenuMain;
    @BindView(R.id.sq_balance)
    TextView sqBalance;
    @BindView(R.id.sq_integral)
    TextView sqIntegral;
    @BindView(R.id.menu_sub)
    RelativeLayout menuSub;
    @BindView(R.id.sq_dynamic)
    LinearLayout sqDynamic;
    @BindView(R.id.sq_team)
    LinearLayout sqTeam;
    @BindView(R.id.sq_question)
    LinearLayout sqQuestion;
    @BindView(R.id.sq_cache)
    LinearLayout sqCache;
    @BindView(R.id.sq_update)
    LinearLayout sqUpdate;
    @BindView(R.id.sq_help)
    LinearLayout sqHelp;
    @BindView(R.id.sq_about)
    LinearLayout sqAbout;
    @BindView(R.id.sq_change)
    LinearLayout sqChange;
    @BindView(R.id.sq_set)
    LinearLayout sqSet;
}
