/*
 * Shows a paged list of community records for one record class, fed by the injected presenter
 * through the RecordContract.View callbacks. newInstance stores the class in the arguments, and
 * initViews reads it, builds the RecordRequest and asks for the first page, so mPresenter must
 * already be injected by then. The presenter answers through showRecords, which builds the list on
 * the first result and afterwards replaces or appends rows. Pull-to-refresh resets the shared
 * request's skip to 0, and load-more advances it with next(), so both paths move the same request
 * object. An event-bus message tagged "TAG_Refresh" starts a refresh, but only in the fragment
 * whose class matches.
 */
package com.evnevia.apps.mvp.ui.fragment.quan;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import cn.jzvd.JZVideoPlayer;

import com.avos.avoscloud.AVAnalytics;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evnevia.apps.R;
import com.evnevia.apps.application.manager.RecordLikeManager;
import com.evnevia.apps.application.manager.UserManager;
import com.evnevia.apps.di.TalkJobComponent;
import com.evnevia.apps.di.module.TalkJobModule;
import com.evnevia.apps.entity.community.Record;
import com.evnevia.apps.entity.community.RecordRequest;
import com.evnevia.apps.mvp.contract.RecordContract;
import com.evnevia.apps.mvp.presenter.TalkJobPresenter;
import com.evnevia.apps.mvp.ui.activity.PushActivity;
import com.evnevia.apps.mvp.ui.activity.WebActivity;
import com.evnevia.apps.widget.FeedScrollListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.synews.hammer.base.BaseFragment;
import com.synews.hammer.di.component.AppComponent;
import com.synews.hammer.utils.DisplayUtils;
import com.synews.hammer.utils.Logger;
import com.wx.goodview.GoodView;

import java.util.List;

import org.simple.eventbus.Subscriber;

public class TalkJobFragment extends BaseFragment<TalkJobPresenter> implements RecordContract.View {


    @BindView(R.id.list)
    RecyclerView mList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.push)
    FloatingActionButton push;

    CommunityAdapter adapter;
    /**
     * Stays 0 when no arguments were set, and that 0 is then used for the request, the analytics
     * name and the refresh match.
     */
    private int recordClass;
    /**
     * One request object is shared by the first load, pull-to-refresh and load-more, so its paging
     * position is whatever the last of these set.
     */
    RecordRequest request;

    /**
     * The class goes into the arguments Bundle rather than a field, so the fragment can read it in
     * initViews after the system recreates it.
     */
    public static TalkJobFragment newInstance(int recordClass) {
        TalkJobFragment fragment = new TalkJobFragment();
        Bundle args = new Bundle();
        args.putInt("record_class", recordClass);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_talk_job, container, false);
    }

    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {
        if (getArguments() != null) {
            recordClass = getArguments().getInt("record_class");
        }
        request = RecordRequest.createJobRequest(recordClass);
        // The first load passes true, but with no adapter yet showRecords builds the list anyway.
        mPresenter.loadRecords(request, true);
        refreshLayout.setOnRefreshListener(refreshlayout -> {
            request.setSkip(0);
            mPresenter.loadRecords(request, true);
        });
        push.setOnClickListener(view -> startActivity(new Intent(getContext(), PushActivity.class)));

        // The push button is only made visible for record class CLASS_SHFX. For other classes its
        // visibility comes from the layout.
        if(recordClass==Record.CLASS_SHFX) push.setVisibility(View.VISIBLE);
    }

    @Override
    public void injectComponent(@NonNull AppComponent appComponent) {
        TalkJobComponent.builder().initialize(appComponent).talkJobModule(new TalkJobModule(this)).build().inject(this);
    }

    /**
     * Runs once, from the first showRecords call; later results reuse this adapter and its
     * listeners.
     */
    private void setupList(List<Record> records) {
        adapter = new CommunityAdapter(records);
        mList.setLayoutManager(new LinearLayoutManager(getContext()));
        mList.setAdapter(adapter);
        mList.addOnScrollListener(new FeedScrollListener());
        // Lets the video player library react when a row that holds R.id.videoplayer is attached
        // to or detached from the window while scrolling.
        mList.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener()
        {
            @Override
            public void onChildViewAttachedToWindow(View view)
            {
                JZVideoPlayer.onChildViewAttachedToWindow(view, R.id.videoplayer);
            }

            @Override
            public void onChildViewDetachedFromWindow(View view)
            {
                JZVideoPlayer.onChildViewDetachedFromWindow(view);
            }
        });

        // next() moves the request to the following page before the load, and false makes
        // showRecords append instead of replacing.
        adapter.setOnLoadMoreListener(() -> {
            request.next();
            mPresenter.loadRecords(request, false);
        },mList);
        // Only the comment and like views are routed; clicks on any other child id are ignored.
        adapter.setOnItemChildClickListener((baseQuickAdapter, view, i) -> {
            switch (view.getId()) {
                case R.id.comment_view:
                    openComments(i);
                    break;
                case R.id.like_view:
                    likeRecord(i);
                    break;
            }
        });
        adapter.setOnItemClickListener((baseQuickAdapter, view, i) -> openRecord(baseQuickAdapter, view, i));

    }

    private void openComments(int i) {

        Record object = adapter.getData().get(i);

        Intent intent = new Intent(getContext(), CommentActivity.class);
        intent.putExtra("TAG_COMMENT", object);
        startActivity(intent);
    }

    /**
     * Without a session the tap does nothing. A record that RecordLikeManager already reports as
     * liked only gets a toast.
     */
    private void likeRecord(int i) {

        if(!UserManager.hasSession(getContext())) return;

        String recordId = adapter.getData().get(i).getObjectId();
        if (RecordLikeManager.create(getContext()).isLiked(recordId)) {
            Toast.makeText(getContext(), "您已经点过赞了", Toast.LENGTH_SHORT).show();

        } else {
            // The count is raised on screen before the server call, for example "12" becomes "13".
            // getViewByPosition gives null when the row has no bound view, and in that case
            // neither the count, the presenter call nor the animation happens.
            TextView likeNum = (TextView) adapter.getViewByPosition(i, R.id.like);
            if (likeNum != null) {
                likeNum.setText(String.valueOf(Integer.parseInt(likeNum.getText().toString()) + 1));
                mPresenter.likeRecord(getContext(), adapter.getData().get(i));
                GoodView goodView = new GoodView(getContext());
                goodView.setImage(R.drawable.ic_like);
                goodView.show(adapter.getViewByPosition(i, R.id.like_view));
            }
        }
    }

    private void openRecord(BaseQuickAdapter baseQuickAdapter, View view, int i)
    {
        Record object = adapter.getData().get(i);

        // Base, admin and video records open comments. An ad opens its URL only when the URL is
        // non-empty. Any other type does nothing.
        switch (object.getType())
        {
            case Record.TYPE_BASE:
            case Record.TYPE_ADMIN:
            case Record.TYPE_VIDEO:
                openComments(i);
                break;
            case Record.TYPE_AD:
                String url = object.getUrl();
                if (!TextUtils.isEmpty(url))
                {
                    Intent intent = new Intent(getContext(), WebActivity.class);
                    intent.putExtra("TAG_WEB", url);
                    startActivity(intent);
                }
                break;
        }

    }

    @Override
    public void showRecords(List<Record> records, boolean isRefresh) {
        // The first result builds the list whatever isRefresh says, and ends a pull that brought it.
        if (adapter == null) {
            setupList(records);
            refreshLayout.finishRefresh();
        } else {
            if (isRefresh) {
                refreshLayout.finishRefresh();
                adapter.setNewData(records);
            } else {
                // An empty or null page calls loadMoreEnd, which stops further load-more requests
                // until setNewData on a later refresh.
                if (records != null && records.size() > 0) {
                    adapter.loadMoreComplete();
                    adapter.addData(records);
                } else {
                    adapter.loadMoreEnd();
                }
            }
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        Logger.log(message);
        DisplayUtils.showToast(getContext(), message);
    }

    /**
     * A failed load ends the refresh and lets load-more ask again.
     */
    @Override
    public void hideLoading() {
        refreshLayout.finishRefresh();
        if (adapter != null) adapter.loadMoreComplete();
    }

    @Override
    public void onPause()
    {
        // The analytics page name is the fixed prefix plus the record class, so each class is
        // timed separately between onResume and onPause.
        super.onPause();
        AVAnalytics.onFragmentEnd("良才圈板块"+recordClass);
    }

    @Override
    public void onResume()
    {
        super.onResume();
        AVAnalytics.onFragmentStart("良才圈板块"+recordClass);
    }

    @Subscriber(tag = "TAG_Refresh")
    public void refresh(int clazz) {
        if(clazz ==recordClass)
        {
            refreshLayout.autoRefresh(100);
        }
    }

}
