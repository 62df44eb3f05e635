/*
 * Screen where the user enters a phone number to recommend and sees the list of earlier
 * recommendations. initViews wires the back and send views, focuses the number field and asks the
 * presenter for the list. The presenter answers through showRecommends, which builds a fresh
 * adapter on each call, and through showMessage and showError.
 */
package com.evnevia.apps.mvp.ui.activity.me;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evnevia.apps.R;
import com.evnevia.apps.di.MyRecComponent;
import com.evnevia.apps.di.module.MyRecModule;
import com.evnevia.apps.entity.user.Recommend;
import com.evnevia.apps.mvp.contract.MyRecContract;
import com.evnevia.apps.mvp.presenter.MyRecPresenter;
import com.synews.hammer.base.BaseActivity;
import com.synews.hammer.di.component.AppComponent;
import com.synews.hammer.utils.Logger;

import java.util.List;

public class MyRecActivity extends BaseActivity<MyRecPresenter> implements MyRecContract.View {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.rec_phone)
    EditText recPhone;
    @BindView(R.id.rec_push)
    TextView recPush;
    @BindView(R.id.rec_list)
    RecyclerView recList;

    @Override
    public int getLayoutId(@Nullable Bundle savedInstance) {
        return R.layout.activity_my_rec;
    }

    @Override
    public void initViews(@Nullable Bundle savedInstance) {
        back.setOnClickListener(v -> close());
        // Empty input is ignored silently, any length other than 11 shows a toast, and only
        // 11-char text reaches the presenter; for example, a 10-char entry only toasts. Only the
        // length is checked here.
        recPush.setOnClickListener(v -> {
            Editable text = recPhone.getText();
            if (text == null || TextUtils.isEmpty(text.toString())) {
                return;
            }
            if (text.toString().length() != 11) {
                Toast.makeText(this, "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
                return;
            }
            mPresenter.recommendUser(text.toString());
        });
        recPhone.requestFocus();
        // The list is requested once, when the screen starts.
        mPresenter.loadRecommends();
    }

    @Override
    public void injectComponent(@NonNull AppComponent appComponent) {
        MyRecComponent.builder()
                .initialize(appComponent)
                .myRecModule(new MyRecModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void showMessage(String msg) {
        // Null or empty messages are dropped; the toast is posted through runOnUiThread so this
        // can be called off the main thread.
        if (!TextUtils.isEmpty(msg)) {
            runOnUiThread(() -> {
                Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
            });
        }
    }

    @Override
    public void showRecommends(List<Recommend> mList) {
        // Each call makes a new adapter and layout manager, replacing the previous list as a
        // whole.
        RecommendAdapter adapter = new RecommendAdapter(mList);
        recList.setLayoutManager(new LinearLayoutManager(this));
        recList.setAdapter(adapter);
        // Turns off nested scrolling, so the list does not pass nested scroll events to a
        // scrolling parent.
        recList.setNestedScrollingEnabled(false);
    }

    /**
     * Errors are only logged; the user sees nothing.
     */
    public void showError(@NonNull String msg) {
        Logger.log(msg);
    }

    public void close() {
        finish();
    }

    @Override
    public void hideLoading() {

    }

    /**
     * A raw BaseQuickAdapter, so convert receives Object and casts each item to Recommend.
     */
    private class RecommendAdapter extends BaseQuickAdapter {

        /**
         * These ids are looked up inside each item_rec row through the view holder, not in the
         * activity layout.
         */
        int phoneViewId = R.id.rec_phone;
        int stateViewId = R.id.rec_state;

        public RecommendAdapter(List<Recommend> data) {
            super(R.layout.item_rec, data);
        }

        protected void bindItem(BaseViewHolder viewHolder, Recommend recommend) {
            // The recommendation's passive field fills the phone view and its state fills the
            // status view.
            viewHolder.setText(phoneViewId, recommend.getPassive());
            viewHolder.setText(stateViewId, recommend.getState());
        }

        @Override
        protected void convert(BaseViewHolder viewHolder, Object item) {
            bindItem(viewHolder, (Recommend) item);
        }
    }
}
