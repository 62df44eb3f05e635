/*
 * Lets the user choose an account type or switch roles. initViews reads SqModeManager to set the
 * title and decide which option rows are visible. The click handler stores mode 1 or mode 2 and
 * closes the page. When the second role is picked but no sq id exists yet, it opens
 * RegisterSqActivity and stays open. The back arrow and both successful choices end in
 * finishPage().
 */
package com.evnevia.apps.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evnevia.apps.R;
import com.evnevia.apps.application.manager.SqModeManager;
import com.evnevia.apps.di.ChangeActivityComponentImpl;
import com.evnevia.apps.di.module.ChangeModule;
import com.evnevia.apps.mvp.contract.BaseContract;
import com.evnevia.apps.mvp.presenter.ChangePresenter;
import com.synews.hammer.base.BaseActivity;
import com.synews.hammer.di.component.AppComponent;
import com.synews.hammer.utils.DisplayUtils;
import com.synews.hammer.utils.Logger;

public class ChangeActivity extends BaseActivity<ChangePresenter> implements BaseContract.View {

    @BindView(R.id.register_back)
    ImageView registerBack;
    @BindView(R.id.change_geren)
    LinearLayout changeGeren;
    @BindView(R.id.change_shangjia)
    LinearLayout changeShangjia;
    @BindView(R.id.change_line)
    ImageView changeLine;
    @BindView(R.id.change_title)
    TextView changeTitle;


    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_change;
    }

    @Override
    public void injectComponent(@NonNull AppComponent appComponent) {
        ChangeActivityComponentImpl.builder()
                .initialize(appComponent)
                .changeModule(new ChangeModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void showMessage(@NonNull String message) {
        Logger.log(message);
        DisplayUtils.showToast(this, message);
    }

    public void finishPage() {
        finish();
    }

    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {
        // With an sq id, the page becomes a role switch. The divider is hidden, and so is the row
        // for the role already active: sq mode hides the geren row, and any other mode hides the
        // shangjia row. Without an sq id, both rows and the divider stay visible.
        if (SqModeManager.hasSqId()) {
            changeTitle.setText("切换角色");
            changeLine.setVisibility(View.GONE);
            if (SqModeManager.isSqMode()) {
                changeGeren.setVisibility(View.GONE);
            } else {
                changeShangjia.setVisibility(View.GONE);
            }
        } else {
            changeTitle.setText("选择账户类型");
        }
    }

    @Override
    public void hideLoading() {

    }


    @OnClick({R.id.register_back, R.id.change_geren, R.id.change_shangjia})
    public void onClick(View view) {
        switch (view.getId()) {
            // Breaking out here leads to finishPage() below, so the back arrow only closes the
            // page.
            case R.id.register_back:
                break;
            case R.id.change_geren:
                finishPage();
                // Mode 1 is stored after finishPage() has already been called. finish() only
                // schedules the close, so the call still runs.
                SqModeManager.setMode(1);
                break;
            case R.id.change_shangjia:
                // Without an sq id, the second role cannot be chosen yet. The register page opens,
                // and the early return keeps this page open so the user comes back to it.
                if (SqModeManager.hasSqId()) {
                    SqModeManager.setMode(2);
                } else {
                    DisplayUtils.startActivity(this, new Intent(this, RegisterSqActivity.class));
                    return;
                }
                break;
            default:
                // An unknown id returns before finishPage(), so this page stays open.
                return;
        }
        finishPage();
    }
}
