/*
 * Lists the jobs the user has delivered to. Rows are read-only, apart from tapping to open a job.
 * initViews asks the presenter to load the delivers, and showDelivers rebuilds the adapter, layout
 * manager, empty view, drag-and-swipe support and tap handler on each call. A tap opens the job
 * details screen with that item's job id. Each row shows the job name, salary range, location and
 * a relative creation time.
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
import com.evnevia.apps.application.util.DateUtils;
import com.evnevia.apps.di.DeliverComponent;
import com.evnevia.apps.di.module.DeliverModule;
import com.evnevia.apps.entity.job.JobDeliver;
import com.evnevia.apps.mvp.contract.JobDeliverContract;
import com.evnevia.apps.mvp.presenter.DeliverPresenter;
import com.evnevia.apps.mvp.ui.activity.JobDetailsActivity;
import com.synews.hammer.di.component.AppComponent;
import com.synews.hammer.base.BaseActivity;
import com.synews.hammer.utils.Logger;

import java.util.List;

public class DeliverActivity extends BaseActivity<DeliverPresenter> implements JobDeliverContract.View {
    @BindView(R.id.back)
    ImageView back;

    @BindView(R.id.list)
    RecyclerView mList;
    /**
     * Null until the first showDelivers call, then replaced on each call.
     */
    private DeliverAdapter adapter;

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_deliver;
    }

    @Override
    public void injectComponent(@NonNull AppComponent appComponent) {
        DeliverComponent.builder()
                .initialize(appComponent)
                .deliverModule(new DeliverModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void showDelivers(List<JobDeliver> delivers) {
        adapter = new DeliverAdapter(delivers);
        mList.setLayoutManager(new LinearLayoutManager(this));
        mList.setAdapter(adapter);
        // Shows custom_empty_view inside mList when there are no delivers.
        adapter.setEmptyView(R.layout.custom_empty_view, mList);
        // The callback lets ItemTouchHelper drive the adapter's drag and swipe handling on this
        // list.
        ItemDragAndSwipeCallback itemDragAndSwipeCallback = new ItemDragAndSwipeCallback(adapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemDragAndSwipeCallback);
        itemTouchHelper.attachToRecyclerView(mList);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            com.orhanobut.logger.Logger.d("点击" + position);
            Intent intent = new Intent(this, JobDetailsActivity.class);
            // The lambda's adapter parameter shadows the field, so getData reads the adapter that
            // fired the click.
            intent.putExtra("tag_job_id", ((JobDeliver) adapter.getData().get(position)).getJobId());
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
        mPresenter.loadDelivers(this);
        back.setOnClickListener(v -> close());
    }

    /**
     * Declared static, so the adapter holds no reference to the activity; it uses the base
     * adapter's mContext.
     */
    private static class DeliverAdapter extends BaseItemDraggableAdapter {


        int nameViewId = R.id.deliver_name;
        int salaryViewId = R.id.deliver_salary_form;
        int locationViewId = R.id.deliver_location;
        int timeViewId = R.id.deliver_time;

        /**
         * The list is raw, so every element must be a JobDeliver or the cast in convert throws.
         */
        public DeliverAdapter(List data) {
            super(R.layout.item_deliver, data);
        }

        protected void bind(BaseViewHolder helper, JobDeliver item) {
            helper.setText(nameViewId, item.getJobName());
            // For example, from 5, to 8 and valuation K give "5 - 8 K".
            helper.setText(salaryViewId, String.format("%s - %s %s", item.getJobSalaryFrom(), item.getJobSalaryTo(), item.getValuation()));
            helper.setText(locationViewId, item.getLocationName());
            if (item.getCreatedAt() != null) {
                // The time is shown relative to now through DateUtils. With no creation time the
                // view is emptied.
                helper.setText(timeViewId, DateUtils.toRelativeTime(item.getCreatedAt()));
            } else {
                helper.setText(timeViewId, "");
            }
        }

        @Override
        protected void convert(BaseViewHolder helper, Object item) {
            // Narrows the untyped item from the raw base adapter before binding.
            bind(helper, (JobDeliver) item);
        }
    }
}
