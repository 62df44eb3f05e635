/*
 * Drives a two-step form. The code button checks the phone length, starts a 60-second lockout and
 * asks the presenter to send a code. The reset button validates all three fields and passes the
 * code and the new password to the presenter. Presenter feedback comes back through the
 * SearchContract.View methods, and every message is shown as a toast.
 */
package com.evnevia.apps.mvp.ui.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.evnevia.apps.R;
import com.evnevia.apps.di.ResetPasswordComponent;
import com.evnevia.apps.di.module.ResetPasswordModule;
import com.evnevia.apps.mvp.contract.SearchContract;
import com.evnevia.apps.mvp.presenter.ResetPasswordPresenter;
import com.synews.hammer.base.BaseActivity;
import com.synews.hammer.di.component.AppComponent;
import com.synews.hammer.utils.DisplayUtils;

/**
 * Reset of a forgotten password by SMS code: phone → code request, then code and new password.
 * The presenter reports a successful reset only through hideLoading(), so that closes the screen.
 */
public class ResetPasswordActivity extends BaseActivity<ResetPasswordPresenter> implements SearchContract.View {

    @BindView(R.id.reset_back)
    ImageView resetBack;
    @BindView(R.id.username)
    EditText mUsername;
    @BindView(R.id.code)
    EditText mCode;
    @BindView(R.id.obtain_code)
    TextView mObtainCode;
    @BindView(R.id.password)
    EditText mPassword;
    @BindView(R.id.reset)
    TextView mReset;

    /** Locks the code button for 60 s after a request, like the register screen. */
    private CountDownTimer countDownTimer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Guards a tick or finish that arrives after the bound view field has been cleared to
            // null.
            if (null != mObtainCode) {
                mObtainCode.setClickable(false);
                // Shows the whole seconds left; integer division rounds down, e.g. 59999 ms
                // becomes 59 and 999 ms becomes 0.
                mObtainCode.setText(millisUntilFinished / 1000 + "秒后可重新获取");
            }
        }

        @Override
        public void onFinish() {
            if (null != mObtainCode) {
                mObtainCode.setClickable(true);
                mObtainCode.setText("重新获取验证码");
            }
        }
    };

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_reset_password;
    }

    @Override
    public void injectComponent(@NonNull AppComponent appComponent) {
        // inject fills mPresenter, which the click handlers set in initViews rely on. The module
        // receives this activity as the contract view.
        ResetPasswordComponent.builder()
                .initialize(appComponent)
                .resetPasswordModule(new ResetPasswordModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {
        resetBack.setOnClickListener(view -> finish());
        mObtainCode.setOnClickListener(view -> sendVerificationCode());
        mReset.setOnClickListener(view -> {
            if (validateInput()) {
                // Only the code and the password are sent; the phone number typed in mUsername is
                // not passed to resetPassword.
                mPresenter.resetPassword(mCode.getText().toString(), mPassword.getText().toString());
            }
        });
    }

    private void sendVerificationCode() {
        String phone = mUsername.getText().toString();
        // Only the length is checked: any 11 characters pass, and a 10-character entry shows the
        // toast without starting the timer.
        if (phone.length() != 11) {
            showMessage("请输入正确的手机号码");
            return;
        }
        // The timer starts before the request goes out, so the button stays locked for 60 s even
        // if sending fails.
        countDownTimer.start();
        mPresenter.sendVerifyCode(phone);
    }

    /** Same rules as registration: an 11-digit phone, a 6-digit code and a non-empty password. */
    private boolean validateInput() {
        // Checked again here because the phone field can still be edited after a code was
        // requested.
        if (mUsername.getText().length() != 11) {
            showMessage("请输入正确的手机号码");
            return false;
        }
        if (mCode.getText().length() != 6) {
            showMessage("请输入6位验证码");
            return false;
        }
        if (TextUtils.isEmpty(mPassword.getText())) {
            showMessage("请输入新密码");
            return false;
        }
        return true;
    }

    @Override
    public void showMessage(String message) {
        DisplayUtils.showToast(this, message);
    }

    @Override
    public void showResult(String string) {
        showMessage(string);
    }

    /** Called by the presenter only when the reset succeeded. */
    @Override
    public void hideLoading() {
        showMessage("密码重置成功，请重新登录");
        finish();
    }

    @Override
    protected void onDestroy() {
        // Stops further ticks once the activity is destroyed, since the anonymous timer holds a
        // reference to the activity.
        countDownTimer.cancel();
        super.onDestroy();
    }
}
