/*
 * Sends a help text typed by the user to the cloud backend. Clicks on the back and send views both
 * reach onClick through this activity's view binding. Sending needs a session from UserManager. It
 * then saves a Help record with the typed content and the cached user's username in the
 * background. On success the screen closes. A short toast reports the result either way, and
 * without a session only a login prompt toast appears.
 */
package com.evnevia.apps.mvp.ui.activity.me;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.SaveCallback;
import com.evnevia.apps.R;
import com.evnevia.apps.application.manager.UserManager;
import com.evnevia.apps.di.HelpComponent;
import com.evnevia.apps.di.module.HelpModule;
import com.evnevia.apps.mvp.contract.BaseContract;
import com.evnevia.apps.mvp.presenter.HelpPresenter;
import com.synews.hammer.di.component.AppComponent;
import com.synews.hammer.base.BaseActivity;
import com.synews.hammer.utils.Logger;

public class HelpActivity extends BaseActivity<HelpPresenter> implements BaseContract.View {

    @BindView(R.id.back)
    ImageView back;

    @BindView(R.id.help_content)
    EditText helpContent;

    @BindView(R.id.help_push)
    TextView helpPush;

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_help;
    }

    @Override
    public void injectComponent(@NonNull AppComponent appComponent) {
        HelpComponent.builder()
                .initialize(appComponent)
                .helpModule(new HelpModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void showMessage(@NonNull String message) {
        Logger.log(message);
    }

    @Override
    public void hideLoading() {

    }

    public void close() {
        finish();
    }

    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {

    }

    /**
     * Dispatches on the clicked view's id; any other id leaves the switch without effect.
     */
    @OnClick({R.id.back, R.id.help_push})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                close();
                break;
            case R.id.help_push:
                if (UserManager.hasSession(this)) {
                    AVObject help = new AVObject("Help");
                    // The text is saved exactly as typed, including an empty string.
                    help.put("content", helpContent.getText().toString());
                    help.put("user", UserManager.getCachedUser().getUsername());
                    // The save runs in the background; done receives a null exception on success.
                    help.saveInBackground(new SaveCallback() {
                        @Override
                        public void done(AVException e) {
                            // A failed send keeps the screen and its text, so the user can send again.
                            if (e == null) {
                                close();
                            }
                            // close only calls finish, so the activity can still serve as the
                            // toast's context here.
                            Toast.makeText(HelpActivity.this, e == null ? "提交成功" : "提交失败", Toast.LENGTH_SHORT).show();
                        }
                    });
                } else {
                    Toast.makeText(this, "请先登陆账号", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }
}
