/*
 * Settings screen with a back button, a logout action and a switch that stores an auto-play-video
 * preference. The base activity supplies the layout id, dependency injection and view setup.
 * initViews then attaches the listeners. The switch reads and writes the Hawk key
 * "AUTO_PLAY_VIDEO", whose default is true when the key is absent. Logout resets the installation
 * id, logs out the current AVUser, clears the cached user and closes the screen.
 */
package com.evnevia.apps.mvp.ui.activity.me;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;

import com.avos.avoscloud.AVUser;
import com.evnevia.apps.R;
import com.evnevia.apps.di.SettingComponent;
import com.evnevia.apps.di.module.SettingModule;
import com.evnevia.apps.application.manager.UserManager;
import com.evnevia.apps.mvp.contract.BaseContract;
import com.evnevia.apps.mvp.presenter.SettingPresenter;
import com.luck.picture.lib.PictureSelector;
import com.orhanobut.hawk.Hawk;
import com.synews.hammer.di.component.AppComponent;
import com.synews.hammer.base.BaseActivity;
import com.synews.hammer.utils.Logger;

public class SettingActivity extends BaseActivity<SettingPresenter> implements
        BaseContract.View {

    /**
     * These fields are filled by SettingActivity_ViewBinding before initViews reads them.
     */
    @BindView(R.id.me_back)
    ImageView meBack;
    @BindView(R.id.out)
    TextView out;
    @BindView(R.id.test)
    TextView test;
    @BindView(R.id.push)
    Switch push;
    @BindView(R.id.auto_play_video)
    Switch autoPlayVideo;

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_setting;
    }


    @Override
    public void injectComponent(@NonNull AppComponent appComponent) {
        // Builds the settings component from the app component and a module created with this
        // activity as its view, then injects this activity's presenter.
        SettingComponent.builder().initialize(appComponent).settingModule(new SettingModule(this)).build().inject(this);

    }

    @Override
    public void showMessage(@NonNull String message) {
        // Messages from the presenter are only logged, not shown to the user.
        Logger.log( message);
    }

    /**
     * Closes only this activity, returning to whichever screen is below it in the back stack.
     */
    public void goBack() {
        finish();
    }

    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {
        meBack.setOnClickListener(view -> goBack());
        // Logout runs in a fixed order: reset the installation id, then log out, then clear the
        // cached user, and finally close this screen.
        out.setOnClickListener(view -> {
            UserManager.create(this).updateInstallationId("");
            AVUser.logOut();
            UserManager.clearCachedUser();
            goBack();
        });
        // With no stored value the switch starts checked. Each toggle writes the new state to Hawk
        // at once, so no separate save step is needed.
        autoPlayVideo.setChecked(Hawk.get("AUTO_PLAY_VIDEO", true));
        autoPlayVideo.setOnCheckedChangeListener((buttonView, isChecked) -> Hawk.put("AUTO_PLAY_VIDEO", isChecked));
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled. Cancelled or failed results are ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // picture selector result
                case 188:
                    // For this request code, the selected media list is only logged. Nothing on
                    // this screen is updated.
                    com.orhanobut.logger.Logger.d(PictureSelector.obtainMultipleResult(data).toArray());
                    break;

            }
        }
    }

    @Override
    public void hideLoading() {

    }

}
