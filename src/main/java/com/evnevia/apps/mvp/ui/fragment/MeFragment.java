/*
 * Shows the user's profile screen, switches it between logged-in content and a login prompt each
 * time the fragment starts, and routes taps on its rows to other screens. MeFragment_ViewBinding
 * fills the view fields and sends every listed click to onClick, which switches on the view id.
 * Most branches first check UserManager.hasSession before opening an activity or showing a toast.
 * onStart reads UserManager.isLoggedIn to pick which sections are visible, and when logged in it
 * fills the header from the cached user. The unread-message badge is driven by an event-bus
 * subscriber, and analytics page tracking opens in onStart and closes in onPause under the same
 * page name.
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
import com.evnevia.apps.di.MeComponent;
import com.evnevia.apps.di.module.MeModule;
import com.evnevia.apps.application.manager.UserManager;
import com.evnevia.apps.entity.user.User;
import com.evnevia.apps.mvp.contract.MeContract;
import com.evnevia.apps.mvp.presenter.MePresenter;
import com.evnevia.apps.mvp.ui.activity.ChangeActivity;
import com.evnevia.apps.mvp.ui.activity.LoginActivity;
import com.evnevia.apps.mvp.ui.activity.me.AboutActivity;
import com.evnevia.apps.mvp.ui.activity.me.CollectActivity;
import com.evnevia.apps.mvp.ui.activity.me.DeliverActivity;
import com.evnevia.apps.mvp.ui.activity.me.HelpActivity;
import com.evnevia.apps.mvp.ui.activity.me.MessageActivity;
import com.evnevia.apps.mvp.ui.activity.me.ModifyInfoActivity;
import com.evnevia.apps.mvp.ui.activity.me.MyRecActivity;
import com.evnevia.apps.mvp.ui.activity.me.ResumeActivity;
import com.evnevia.apps.mvp.ui.activity.me.SettingActivity;
import com.synews.hammer.di.component.AppComponent;
import com.synews.hammer.base.BaseFragment;
import com.synews.hammer.utils.DisplayUtils;
import com.synews.hammer.http.imageloader.glide.GlideImageLoader;
import com.tencent.bugly.beta.Beta;

import de.hdodenhof.circleimageview.CircleImageView;

import org.simple.eventbus.Subscriber;

public class MeFragment extends BaseFragment<MePresenter> implements MeContract.View {

    @BindView(R.id.me_set_info)
    TextView meSetInfo;
    @BindView(R.id.me_icon)
    CircleImageView meIcon;
    @BindView(R.id.me_name)
    TextView meName;
    @BindView(R.id.me_introduction)
    TextView meIntroduction;
    @BindView(R.id.me_info)
    RelativeLayout meInfo;

    @BindView(R.id.me_resume)
    LinearLayout meResume;
    @BindView(R.id.me_deliver)
    LinearLayout meDeliver;
    @BindView(R.id.me_collect)
    LinearLayout meCollect;
    @BindView(R.id.me_message)
    LinearLayout meMessage;
    @BindView(R.id.me_menu_main)
    CardView meMenuMain;

    @BindView(R.id.me_balance)
    TextView meBalance;
    @BindView(R.id.me_integral)
    TextView meIntegral;
    @BindView(R.id.me_dynamic)
    LinearLayout meDynamic;
    @BindView(R.id.me_cache)
    LinearLayout meCache;
    @BindView(R.id.me_help)
    LinearLayout meHelp;
    @BindView(R.id.me_about)
    LinearLayout meAbout;
    @BindView(R.id.me_set)
    LinearLayout meSet;
    @BindView(R.id.me_rec)
    LinearLayout meRec;
    @BindView(R.id.login)
    TextView login;
    @BindView(R.id.not_login_view)
    LinearLayout notLoginView;
    @BindView(R.id.menu_sub)
    RelativeLayout menuSub;
    @BindView(R.id.me_message_num)
    TextView meMessageNum;

    /**
     * The cached user last loaded by updateUserInfo, which is its only writer; it is refreshed
     * only when onStart takes the logged-in branch.
     */
    User user;
    @BindView(R.id.me_update)
    LinearLayout meUpdate;


    /**
     * Takes no arguments and puts nothing in a Bundle, so the fragment needs no saved state to be
     * recreated.
     */
    public static MeFragment newInstance() {
        return new MeFragment();
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the returned view to
        // container itself; passing true would return container instead of the inflated layout.
        return inflater.inflate(R.layout.fragment_me, container, false);
    }

    /**
     * Reads the user UserManager already holds rather than fetching one, and is called only from
     * onStart after isLoggedIn is true. The wallet row gets a fixed label, not an amount. The
     * avatar shows ic_user until the image at the user's icon URL has loaded.
     */
    private void updateUserInfo() {
        user = UserManager.getCachedUser();
        meName.setText(user.getNickname());
        meIntroduction.setText(user.getIntroduction());
        meBalance.setText("个人钱包");
        GlideImageLoader.with(getContext()).load(user.getIcon().getUrl()).placeholder(R.drawable.ic_user)
                .into(meIcon);
    }


    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {

    }


    @Override
    public void injectComponent(@NonNull AppComponent appComponent) {
        // Builds the component from the app-wide component plus a MeModule that receives this
        // fragment as its MeContract.View, then injects this fragment so its presenter is set and
        // can call back into the view.
        MeComponent.builder().initialize(appComponent).meModule(new MeModule(this)).build().inject(this);
    }

    /**
     * Starts the given activity with no extras; the raw Class parameter accepts any activity type.
     */
    public void openActivity(Class activity) {
        Intent intent = new Intent(getContext(), activity);
        startActivity(intent);
    }

    @Override
    public void showMessage(@NonNull String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void hideLoading() {

    }

    /**
     * Each id listed here is wired to this method by the binding class; me_change is wired for
     * clicks only and has no field. For a guarded branch, a false hasSession returns without any
     * further action here. Login, about, avatar and edit-info, cache, help and update run without
     * a session check.
     */
    @OnClick({R.id.login, R.id.me_about, R.id.me_integral, R.id.me_deliver,
            R.id.me_collect,R.id.me_rec, R.id.me_message, R.id.me_dynamic,
            R.id.me_cache, R.id.me_set, R.id.me_set_info, R.id.me_resume,
            R.id.me_help, R.id.me_icon, R.id.me_balance, R.id.me_update, R.id.me_change})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.login:
                openActivity(LoginActivity.class);
                break;
            case R.id.me_about:
                openActivity(AboutActivity.class);
                break;
            case R.id.me_rec:
                if (!UserManager.hasSession(getContext())) {
                    return;
                }
                openActivity(MyRecActivity.class);

                break;
            case R.id.me_collect:
                if (!UserManager.hasSession(getContext())) {
                    return;
                }
                openActivity(CollectActivity.class);

                break;
            case R.id.me_integral:
                if (!UserManager.hasSession(getContext())) {
                    return;
                }
                Toast.makeText(getContext(), "积分商场筹备中，敬请期待", Toast.LENGTH_SHORT).show();
                break;
            case R.id.me_deliver:
                if (!UserManager.hasSession(getContext())) {
                    return;
                }
                openActivity(DeliverActivity.class);
                break;
            case R.id.me_message:
                if (!UserManager.hasSession(getContext())) {
                    return;
                }
                openActivity(MessageActivity.class);
                // Hides the badge straight away, the same way a posted count of 0 would, rather
                // than waiting for a new count from the bus.
                setMessageNum(0);
                break;
            case R.id.me_dynamic:
                if (!UserManager.hasSession(getContext())) {
                    return;
                }
                Toast.makeText(getContext(), "调试中，暂时禁用", Toast.LENGTH_SHORT).show();
                break;
            // Tapping the avatar or the edit-info label opens the same screen; neither checks the
            // session first.
            case R.id.me_icon:
            case R.id.me_set_info:
                // start activity modify information
                openActivity(ModifyInfoActivity.class);
                break;
            case R.id.me_set:
                if (!UserManager.hasSession(getContext())) {
                    return;
                }
                openActivity(SettingActivity.class);
                break;
            case R.id.me_cache:
                // Shows a success toast only; nothing else is done on this branch.
                DisplayUtils.showToast(getContext(), "清理缓存成功");
                break;
            case R.id.me_change:
                if (!UserManager.hasSession(getContext())) {
                    return;
                }
                startChangeActivity();
                break;
            case R.id.me_resume:
                if (!UserManager.hasSession(getContext())) {
                    return;
                }
                openActivity(ResumeActivity.class);
                break;
            case R.id.me_help:
                openActivity(HelpActivity.class);
                break;
            case R.id.me_balance:
                if (!UserManager.hasSession(getContext())) {
                    return;
                }
                Toast.makeText(getContext(), "个人钱包未开通", Toast.LENGTH_SHORT).show();
                break;
            case R.id.me_update:
                // The only path to the upgrade check is this row, and it needs no session.
                checkUpgrade();
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The page name must match the one passed in onStart for the analytics start and end calls
        // to pair up.
        AVAnalytics.onFragmentEnd("个人中心");
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        // This work runs before super.onStart. While the fragment is hidden the refresh is
        // skipped, so the sections keep the visibility from the last time it started visible.
        // meInfo is set INVISIBLE so it keeps its space, while the two menus are set GONE and
        // collapse.
        AVAnalytics.onFragmentStart("个人中心");
        if (!isHidden()) {
            if (UserManager.isLoggedIn()) {
                notLoginView.setVisibility(View.GONE);
                meInfo.setVisibility(View.VISIBLE);
                meMenuMain.setVisibility(View.VISIBLE);
                menuSub.setVisibility(View.VISIBLE);
                updateUserInfo();
            } else {
                notLoginView.setVisibility(View.VISIBLE);
                meInfo.setVisibility(View.INVISIBLE);
                meMenuMain.setVisibility(View.GONE);
                menuSub.setVisibility(View.GONE);
            }
        }

        super.onStart();
    }

    /**
     * Called by the event bus for posts tagged TAG_MESSAGE_NUM and directly from onClick. The
     * early return covers events arriving after unbind has nulled the badge view. Only visibility
     * changes, not text: a count of 3 shows the badge, while 0 or a negative count hides it.
     */
    @Subscriber(tag = "TAG_MESSAGE_NUM")
    public void setMessageNum(@Nullable Object messageNum) {
        if (meMessageNum == null) {
            return;
        }
        int num = (Integer) messageNum;
        meMessageNum.setVisibility(num > 0 ? View.VISIBLE : View.GONE);
    }

    private void startChangeActivity() {
        openActivity(ChangeActivity.class);
    }


    private void checkUpgrade() {
        // Asks the Bugly Beta upgrade module to check for a newer version; this is reached only
        // from the me_update row.
        Beta.checkUpgrade(true, true);
    }
}
