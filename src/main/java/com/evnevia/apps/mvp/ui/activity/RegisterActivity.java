/*
 * Phone registration screen: the user enters an 11-character phone number, requests a 6-character
 * code, sets a password and an optional referral, and the presenter is asked to register.
 * Requesting a code starts a one-minute lockout on the code button. All checks run locally in the
 * click handlers before any presenter call. The shared countDownTimer drives the code button's
 * label, clickability and colour; cancelAndFinish and onDestroy stop it. After onRegistered the
 * screen opens ChangeActivity and closes.
 */
package com.evnevia.apps.mvp.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.evnevia.apps.R;
import com.evnevia.apps.di.RegisterComponent;
import com.evnevia.apps.di.module.RegisterModule;
import com.evnevia.apps.application.manager.UserManager;
import com.evnevia.apps.mvp.contract.RegisterContract;
import com.evnevia.apps.mvp.presenter.RegisterPresenter;
import com.synews.hammer.di.component.AppComponent;
import com.synews.hammer.base.BaseActivity;
import com.synews.hammer.utils.DisplayUtils;

public class RegisterActivity extends BaseActivity<RegisterPresenter> implements RegisterContract.View {

    @BindView(R.id.username)
    EditText mUsername;
    @BindView(R.id.code)
    EditText mCode;
    @BindView(R.id.obtain_code)
    TextView mObtainCode;
    @BindView(R.id.password)
    EditText mPassword;
    @BindView(R.id.register)
    TextView mRegister;
    @BindView(R.id.agreement)
    TextView mAgreement;
    @BindView(R.id.recommend)
    EditText mRecommend;
    @BindView(R.id.register_back)
    ImageView registerBack;

    /**
     * Runs 60000 ms with 1000 ms ticks, so the label counts down in whole seconds (e.g. 59000 ms
     * left shows 59). The button stays unclickable until onFinish. onDestroy cancels the timer.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(60000, 1000) {
        @Override
        @SuppressLint("SetTextI18n")
        public void onTick(final long millisUntilFinished) {
            // The view field may already be set to null by unbinding when a tick arrives, so each
            // tick checks it before touching the button.
            if (null != mObtainCode) {
                mObtainCode.setClickable(false);
                mObtainCode.setText(millisUntilFinished / 1000 + "秒后可重新获取");
            }
        }

        @Override
        public void onFinish() {
            if (null != mObtainCode) {
                mObtainCode.setClickable(true);
                mObtainCode.setText("重新获取验证码");
                // Puts back the colour that startCountdown switched to the accent colour.
                mObtainCode.setTextColor(getResources().getColor(R.color.text_title));
            }
        }
    };

    /**
     * Checks the fields in order and stops at the first failure, showing that failure's own toast.
     * Only lengths are tested: for example, a 10-character number gets the wrong-number message,
     * while any 11-character string passes. The referral field is never checked.
     */
    private boolean validateInput() {
        String username = mUsername.getText().toString();
        if (TextUtils.isEmpty(username)) {
            showToast("请输入手机号码");
            return false;
        } else if (username.length() != 11) {
            showToast("错误的手机号码");
            return false;
        }

        String code = mCode.getText().toString();
        if (TextUtils.isEmpty(code)) {
            showToast("请输入验证码");
            return false;
        } else if (code.length() != 6) {
            showToast("错误的验证码");
            return false;
        }

        String password = mPassword.getText().toString();
        if (TextUtils.isEmpty(password)) {
            showToast("请输入密码");
            return false;
        }

        return true;
    }

    /**
     * 获取手机验证码
     */
    private void sendVerificationCode() {
        String phone = mUsername.getText().toString();
        // Uses the same 11-character rule as validateInput; on failure no countdown starts and no
        // request is sent.
        if (TextUtils.isEmpty(phone) || phone.length() != 11) {
            showToast("请输入正确的手机号码");
            return;
        }

        // The countdown starts before the request, so the button locks at once whatever the
        // request's outcome.
        startCountdown();

        mPresenter.requestVerifyCode(phone);

    }

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_register;
    }

    @Override
    public void injectComponent(@NonNull AppComponent appComponent) {
        // Passes this activity to RegisterModule and injects the built component back into it.
        RegisterComponent.builder()
                .initialize(appComponent)
                .registerModule(new RegisterModule(RegisterActivity.this))
                .build()
                .inject(RegisterActivity.this);
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    public void showToast(@NonNull String message) {
        // Empty messages are dropped, so showMessage with an empty string shows nothing.
        if (!TextUtils.isEmpty(message)) {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void hideLoading() {
        //ignore
    }


    /**
     * 取消并且结束本界面
     */
    public void cancelAndFinish() {
        // onFinish is called directly to restore the button's label, clickability and colour.
        // cancel then stops any further ticks before the screen closes.
        countDownTimer.onFinish();
        countDownTimer.cancel();
        finish();
    }

    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {

        registerBack.setOnClickListener(view -> cancelAndFinish());

        mObtainCode.setOnClickListener(view -> sendVerificationCode());

        mRegister.setOnClickListener(view -> {
            // Registration is sent only after validateInput passes; the referral text is passed as
            // it is, possibly empty.
            if (validateInput()) {
                mPresenter.register(
                        mUsername.getText().toString(),
                        mCode.getText().toString(),
                        mPassword.getText().toString(),
                        mRecommend.getText().toString()
                );
            }
        });

        mAgreement.setOnClickListener(view -> {
            new MaterialDialog.Builder(this)
                    .content(R.string.user_agreement)
                    .title("用户隐私政策")
                    .positiveText("确定")
                    .show();
        });

    }

    public void startCountdown() {
        // The accent colour marks the locked state until onFinish sets it back.
        mObtainCode.setTextColor(getResources().getColor(R.color.colorAccent));
        countDownTimer.start();
    }

    @Override
    public void onRegistered() {
        // Opens ChangeActivity and refreshes the installation id before cancelAndFinish stops the
        // timer and closes this screen.
        DisplayUtils.startActivity(this, new Intent(this, ChangeActivity.class));
        UserManager.create(this).refreshInstallationId();
        cancelAndFinish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Leaving by the system back button or a rotation skips cancelAndFinish; the timer stops here.
        countDownTimer.cancel();
    }

}
