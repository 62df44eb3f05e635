/*
 * Lists ware records as AVObject rows and sends the user to detail, edit, comment and publish
 * screens. onStart asks the injected presenter to load wares, and the contract callback
 * showObjects builds a fresh WareManageAdapter over the list it receives. Each bound row fills its
 * text from a Ware wrapper, then runs its own background query on the Pv class for view and
 * message counts, and creates a Pv record when none exists. The add button first loads an SQBean
 * and branches on its state before it allows publishing.
 */
package com.evnevia.apps.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.AVQuery;
import com.avos.avoscloud.FindCallback;
import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evnevia.apps.R;
import com.evnevia.apps.application.manager.SqBeanLoader;
import com.evnevia.apps.di.WareManageComponentImpl;
import com.evnevia.apps.di.module.WareManageModule;
import com.evnevia.apps.entity.sq.SQBean;
import com.evnevia.apps.entity.ware.Ware;
import com.evnevia.apps.mvp.contract.ObjectListContract;
import com.evnevia.apps.mvp.presenter.WareManagePresenter;
import com.synews.hammer.di.component.AppComponent;
import com.synews.hammer.base.BaseActivity;
import com.synews.hammer.utils.DisplayUtils;
import com.synews.hammer.utils.Logger;

import java.text.SimpleDateFormat;
import java.util.List;

public class WareManageActivity extends BaseActivity<WareManagePresenter> implements ObjectListContract.View{

    /**
     * Null until the first list arrives; each showObjects call replaces it with a new instance.
     */
    WareManageAdapter adapter;
    @BindView(R.id.add) FloatingActionButton add;
    @BindView(R.id.back) ImageView back;
    @BindView(R.id.list) RecyclerView mList;

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_ware_manage;
    }

    @Override
    public void injectComponent(@NonNull AppComponent appComponent) {
        // Builds the component with this activity as the view of WareManageModule and injects it;
        // this must happen before onStart uses mPresenter.
        WareManageComponentImpl.builder()
                .initialize(appComponent)
                .wareManageModule(new WareManageModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public void showObjects(List<AVObject> list) {
        // A new adapter for each delivered list discards the old one and its listeners, so the
        // item click listener below is attached again every time.
        adapter = new WareManageAdapter(list);
        mList.setLayoutManager(new LinearLayoutManager(this));
        mList.setAdapter(adapter);
        // The empty layout is inflated against mList and shown by the adapter whenever the list
        // has no rows.
        adapter.setEmptyView(R.layout.push_ware_empty_view, mList);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            com.orhanobut.logger.Logger.d("点击"+position);
            Intent intent = new Intent(this, WareDetailsActivity.class);
            // Wraps the tapped AVObject in a Ware, so the details screen receives a Ware under
            // TAG_WARE and not the raw object.
            intent.putExtra("TAG_WARE", new Ware((AVObject) adapter.getData().get(position)));
            startActivity(intent);
        });
    }

    /**
     * Row adapter over raw AVObjects; as a raw BaseItemDraggableAdapter it hands each item to
     * convert typed as Object.
     */
    private class WareManageAdapter extends BaseItemDraggableAdapter {

        /**
         * View ids inside the item_ware_sq row layout, held in fields so bindItem can address the
         * row's views.
         */
        int nameId = R.id.ware_name;
        int pvViewId = R.id.ware_pv_view;
        int pvId = R.id.ware_pv;
        int lyId = R.id.ware_ly;
        int timeId = R.id.ware_time;
        int detailId = R.id.ware_detail;
        int lyTipsId = R.id.ware_ly_tips;

        public WareManageAdapter(List<AVObject> data) {
            super(R.layout.item_ware_sq, data);
        }

        /**
         * Binds one row synchronously and then starts the asynchronous count lookup; it runs
         * through convert for every bind, including a recycled holder being bound to another ware.
         */
        protected void bindItem(BaseViewHolder holder, AVObject item) {
            Ware ware = new Ware(item);
            holder.setText(nameId, ware.getTitle());
            holder.setText(detailId, ware.getContent());
            if (ware.getUpdatedAt() != null) {
                // Pattern MM-dd HH:mm shows month, day, hour and minute, with no year.
                SimpleDateFormat sdf = new SimpleDateFormat("MM-dd HH:mm");
                holder.setText(timeId, "上次更新：" + sdf.format(ware.getUpdatedAt()));
            }

            // The edit and data buttons pass the same raw AVObject under the key data and differ
            // only in the screen they open.
            holder.setOnClickListener(R.id.edit_ware, v -> {
                Intent intent = new Intent(mContext, PushWareActivity.class);
                intent.putExtra("data", item);
                mContext.startActivity(intent);
            });
            holder.setOnClickListener(R.id.data_ware, v -> {
                Intent intent = new Intent(mContext, CommentSqActivity.class);
                intent.putExtra("data", item);
                mContext.startActivity(intent);
            });


            // One background query runs per bound row. Results arrive after this method returns
            // and are written only while the holder still shows this ware; a rebound holder starts
            // from zero counts instead of the previous ware's.
            holder.setText(pvId, "浏览人数：0").setText(lyId, "留言：0").setVisible(lyTipsId, false);
            // The callback compares this tag by reference, so only this exact AVObject instance
            // counts as still shown.
            holder.itemView.setTag(item);
            AVQuery<AVObject> query = new AVQuery<>("Pv");
            query.whereEqualTo("dataId", ware.getObjectId());
            query.findInBackground(new FindCallback<AVObject>() {
                @Override
                public void done(List<AVObject> list, AVException e) {
                    // On any error the row keeps the zero placeholders set before the query.
                    if (e == null) {
                        // If several Pv records match, only the first is read.
                        if (list!=null && list.size()>0){
                            if (holder.itemView.getTag() != item) return; // the holder shows another ware now
                            holder.setText(pvId, "浏览人数："+list.get(0).getInt("pv"));
                            holder.setText(lyId, "留言："+list.get(0).getInt("ly"));
                            // The tips marker shows only when the message count exceeds lyflag: ly
                            // 5 with lyflag 3 shows it, ly 3 with lyflag 3 hides it.
                            holder.setVisible(lyTipsId, list.get(0).getInt("ly")
                                    >list.get(0).getInt("lyflag"));
                        }else {
                            // no view record yet for this ware: create one
                            AVObject object=new AVObject("Pv");
                            // This branch needs no tag check because it writes only to the server
                            // and never to the holder, so the row goes on showing zero counts.
                            object.put("dataId",ware.getObjectId());
                            object.put("pv",1);
                            object.put("ly",0);
                            object.saveInBackground();
                        }
                    }
                }
            });
        }

        /**
         * The cast holds because the constructor accepts only List<AVObject>.
         */
        @Override
        protected void convert(BaseViewHolder helper, Object item) {
            bindItem(helper, (AVObject) item);
        }
    }

    @OnClick({R.id.add, R.id.back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.add:
                // Publishing depends on the SQBean state: one state opens PushWareActivity
                // directly, one only shows a dialog, and one shows a dialog whose positive button
                // opens RegisterSqActivity. Any other state, and onFailure, leave the screen
                // unchanged.
                SqBeanLoader.create().load(new SqBeanLoader.SqBeanCallback() {
                    @Override
                    public void onSuccess(SQBean sqBean) {
                        if ("正常".equals(sqBean.getState())){
                            Intent intent=new Intent(WareManageActivity.this, PushWareActivity.class);
                            startActivity(intent);
                        }else if("审核中".equals(sqBean.getState())){
                            new MaterialDialog.Builder(WareManageActivity.this)
                                    .title("企业认证信息审核中，请稍后再试")
                                    .positiveText("确定").show();
                        }else if("未通过".equals(sqBean.getState())){
                            new MaterialDialog.Builder(WareManageActivity.this)
                                    .title("企业认证未通过审核，请修改后重新提交")
                                    .positiveText("确定")
                                    .onPositive((dialog, which) -> {
                                        startActivity(new Intent(WareManageActivity.this, RegisterSqActivity.class));
                                    })
                                    .show();
                        }
                    }

                    @Override
                    public void onFailure() {

                    }
                }, true);
                break;
            case R.id.back:
                goBack();
                break;
        }
    }


    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // Each message is logged and also shown as a toast.
        Logger.log(message);
        DisplayUtils.showToast(this, message);
    }

    public void goBack() {
        finish();
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Runs on every start, not only on creation, so the list is requested again after
        // returning from the detail, edit or publish screens.
        mPresenter.loadWares();

    }


}
