/*
 * Collects a phone number and password, checks that both are non-empty and hands them to the
 * injected presenter's login. The presenter answers through onComplete or onError. On success the
 * screen refreshes the installation id and closes; on failure it toasts a message mapped from the
 * AVException. Other controls open registration or password reset, and onResume closes the screen
 * whenever a user is already logged in.
 */
package com.evnevia.apps.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.avos.avoscloud.AVException;
import com.evnevia.apps.R;
import com.evnevia.apps.application.manager.ErrorMessages;
import com.evnevia.apps.application.manager.UserManager;
import com.evnevia.apps.application.util.DateUtils;
import com.evnevia.apps.di.LoginComponent;
import com.evnevia.apps.di.module.LoginModule;
import com.evnevia.apps.mvp.contract.LoginContract;
import com.evnevia.apps.mvp.presenter.LoginPresenter;
import com.synews.hammer.base.BaseActivity;
import com.synews.hammer.di.component.AppComponent;

public class LoginActivity extends BaseActivity<LoginPresenter> implements LoginContract.View {
    @BindView(R.id.username)
    EditText mUsername;
    @BindView(R.id.password)
    EditText mPassword;
    @BindView(R.id.login)
    TextView mLogin;
    @BindView(R.id.forget_password)
    TextView mForgetPassword;
    @BindView(R.id.register)
    TextView register;
    @BindView(R.id.login_back)
    ImageView loginBack;
    @BindView(R.id.welcome)
    TextView welcome;

    private void openRegister() {
        startActivity(new Intent(this, RegisterActivity.class));
    }

    /**
     * Stops at the first empty field with a toast, so the presenter is only called with both
     * values non-empty; whitespace-only input still passes TextUtils.isEmpty.
     */
    private void login() {
        String username = mUsername.getText().toString();
        String password = mPassword.getText().toString();

        if (TextUtils.isEmpty(username)) {
            showMessage("请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            showMessage("请输入密码");
            return;
        }
        mPresenter.login(username, password);
    }

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_login;
    }

    @Override
    public void injectComponent(@NonNull AppComponent appComponent) {
        // Builds the login component from the app-wide component and a module holding this view,
        // then injects this activity, which is how mPresenter gets set.
        LoginComponent.builder().initialize(appComponent).loginModule(new LoginModule(this)).build().inject(this);
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }


    public void finishActivity() {
        finish();
    }

    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {
        loginBack.setOnClickListener(v -> finishActivity());
        mLogin.setOnClickListener(v -> this.login());
        register.setOnClickListener(v -> openRegister());
        mForgetPassword.setOnClickListener(v -> startActivity(new Intent(this, ResetPasswordActivity.class)));

        welcome.setText(DateUtils.getGreeting());
    }

    @Override
    public void onComplete() {
        // Refreshes the installation id for the user who just logged in, before closing the
        // screen.
        UserManager.create(this).refreshInstallationId();
        finishActivity();
    }

    @Override
    public void onError(AVException e) {
        showMessage(ErrorMessages.getMessage(e));
    }

    @Override
    protected void onResume() {
        super.onResume();
        //用户已登录
        if (UserManager.isLoggedIn()) {
            finishActivity();
        }
    }
}
