/*
 * Lists the user's saved job collects and lets the user open or remove each one. initViews asks
 * the presenter to load them, and the presenter hands the list back through showCollects. Each
 * call to showCollects rebuilds the adapter, layout manager, empty view, drag-and-swipe support
 * and tap handler. A tap opens the job details screen with that item's job id. A row's remove
 * control deletes the collect through JobCollectManager by object id and drops the row from the
 * adapter.
 */
package com.evnevia.apps.mvp.ui.activity.me;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.widget.ImageView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.evnevia.apps.R;
import com.evnevia.apps.application.adapter.LabelsAdapter;
import com.evnevia.apps.application.manager.JobCollectManager;
import com.evnevia.apps.di.CollectActivityComponentImpl;
import com.evnevia.apps.di.module.CollectModule;
import com.evnevia.apps.entity.job.JobCollect;
import com.evnevia.apps.mvp.contract.JobCollectContract;
import com.evnevia.apps.mvp.presenter.CollectPresenter;
import com.evnevia.apps.mvp.ui.activity.JobDetailsActivity;
import com.synews.hammer.di.component.AppComponent;
import com.synews.hammer.base.BaseActivity;
import com.synews.hammer.utils.Logger;

import java.text.SimpleDateFormat;
import java.util.List;

public class CollectActivity extends BaseActivity<CollectPresenter> implements JobCollectContract.View {

    @BindView(R.id.back)
    ImageView mBack;

    @BindView(R.id.list)
    RecyclerView mList;
    /**
     * Null until the first showCollects call, then replaced on each call.
     */
    CollectAdapter adapter;

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_collect;
    }

    @Override
    public void injectComponent(@NonNull AppComponent appComponent) {
        CollectActivityComponentImpl.builder()
                .initialize(appComponent)
                .collectModule(new CollectModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void showCollects(List<JobCollect> collects) {
        adapter = new CollectAdapter(collects);
        mList.setLayoutManager(new LinearLayoutManager(this));
        mList.setAdapter(adapter);

        // Shows custom_empty_view inside mList in place of rows whenever the adapter has no data.
        adapter.setEmptyView(R.layout.custom_empty_view, mList);
        // The callback lets ItemTouchHelper drive the adapter's drag and swipe handling on this
        // list.
        ItemDragAndSwipeCallback itemDragAndSwipeCallback = new ItemDragAndSwipeCallback(adapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemDragAndSwipeCallback);
        itemTouchHelper.attachToRecyclerView(mList);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            com.orhanobut.logger.Logger.d("点击" + position);
            Intent intent = new Intent(this, JobDetailsActivity.class);
            // The lambda's adapter parameter shadows the field, so the position indexes the data
            // of the adapter that fired the click.
            intent.putExtra("tag_job_id", ((JobCollect) adapter.getData().get(position)).getJobId());
            startActivity(intent);
        });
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
        mPresenter.loadCollects(this);
        mBack.setOnClickListener(v -> close());
    }

    /**
     * Binds each JobCollect to the item_colltect row layout; convert casts the raw item and
     * forwards it to bind.
     */
    private class CollectAdapter extends BaseItemDraggableAdapter {

        /**
         * Row view ids are held as fields so bind can reuse them for every row.
         */
        int nameViewId = R.id.collect_name;
        int salaryViewId = R.id.collect_salary_form;
        int locationViewId = R.id.collect_location;
        int labelsViewId = R.id.collect_labels;
        int timeViewId = R.id.collect_time;

        public CollectAdapter(List<JobCollect> data) {
            super(R.layout.item_colltect, data);
        }

        protected void bind(BaseViewHolder helper, JobCollect item) {
            helper.setText(nameViewId, item.getJobName());
            // For example, from 10, to 20 and valuation K give "10 - 20 K".
            helper.setText(salaryViewId, String.format("%s - %s %s", item.getJobSalaryFrom(), item.getJobSalaryTo(), item.getValuation()));
            helper.setText(locationViewId, item.getLocationName());
            // The nested horizontal label list is shown only when there is at least one label. A
            // null or empty list hides the view, which keeps a recycled row from showing an
            // earlier item's labels.
            if (item.getJobLabels() != null && item.getJobLabels().size() > 0) {
                RecyclerView labels = helper.getView(labelsViewId);
                helper.setVisible(labelsViewId, true);
                LinearLayoutManager manager = new LinearLayoutManager(mContext);
                manager.setOrientation(LinearLayoutManager.HORIZONTAL);
                labels.setLayoutManager(manager);
                labels.setAdapter(new LabelsAdapter(item.getJobLabels()));
            }else {
                helper.setVisible(labelsViewId, false);
            }
            if (item.getCreatedAt() != null) {
                // Formats as month-day hour:minute, for example 03-07 09:05. With no creation time
                // the view is emptied, so a recycled row shows no stale time.
                SimpleDateFormat ft = new SimpleDateFormat("MM-dd HH:mm");
                helper.setText(timeViewId, ft.format(item.getCreatedAt()));
            } else {
                helper.setText(timeViewId, "");
            }
            helper.setOnClickListener(R.id.remove_collect, v -> {
                // Deletes the collect by object id, then removes the row at the holder's position.
                // The position is read when the click happens, not when the row was bound, so it
                // stays correct after other rows are removed.
                JobCollectManager.create(mContext).removeCollect(item.getObjectId());
                remove(getViewHolderPosition(helper));
            });
        }

        @Override
        protected void convert(BaseViewHolder helper, Object item) {
            // Items arrive untyped from the raw base adapter, and any item that is not a
            // JobCollect fails this cast.
            bind(helper, (JobCollect) item);
        }
    }
}
