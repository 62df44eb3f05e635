/*
 * Form with a back button and a phone field; the send action passes an 11-char number to the
 * presenter's search. Both clicks reach onClick through id bindings, initViews has nothing to set
 * up, and presenter messages are only logged.
 */
package com.evnevia.apps.mvp.ui.activity.me;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.evnevia.apps.R;
import com.evnevia.apps.di.RecComponent;
import com.evnevia.apps.di.module.RecModule;
import com.evnevia.apps.mvp.contract.RecContract;
import com.evnevia.apps.mvp.presenter.RecPresenter;
import com.synews.hammer.base.BaseActivity;
import com.synews.hammer.di.component.AppComponent;
import com.synews.hammer.utils.Logger;

public class RecActivity extends BaseActivity<RecPresenter> implements RecContract.View {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.rec_phone)
    EditText recPhone;
    @BindView(R.id.rec_push)
    TextView recPush;

    @Override
    public int getLayoutId(@Nullable Bundle savedInstance) {
        return R.layout.activity_rec;
    }

    @Override
    public void initViews(@Nullable Bundle savedInstance) {

    }

    @Override
    public void injectComponent(@NonNull AppComponent appComponent) {
        RecComponent.builder()
                .initialize(appComponent)
                .recModule(new RecModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void showMessage(@NonNull String msg) {
        // Messages go only to the log, so nothing is shown to the user.
        Logger.log(msg);
    }

    public void close() {
        finish();
    }

    @Override
    public void hideLoading() {

    }

    /**
     * Dispatches by view id; the back button and send view share this handler.
     */
    @OnClick({R.id.back, R.id.rec_push})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                close();
                break;
            case R.id.rec_push:
                Editable text = recPhone.getText();
                // Same checks as in MyRecActivity: empty input is ignored silently, a wrong length
                // shows a toast, and only 11 chars lead to a search.
                if (text == null || TextUtils.isEmpty(text.toString())) {
                    return;
                }
                if (text.toString().length() != 11) {
                    Toast.makeText(this, "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Calls search here, where MyRecActivity calls recommendUser with the same
                // validated text.
                mPresenter.search(text.toString());
                break;
        }
    }
}
