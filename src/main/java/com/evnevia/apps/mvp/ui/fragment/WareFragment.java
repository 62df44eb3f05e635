/*
 * Shows a shop screen: a refreshable, paged list of wares with an optional image banner header and
 * a search entry. initViews builds the adapter, asks the presenter for banners and for the first
 * page through one shared WareRequest, and wires pull-to-refresh to reset that request's skip to 0
 * and reload with wipe set. The presenter answers through showBanners, showWares and hideRefresh.
 * showWares replaces or appends rows and advances the request one page, or ends load-more when a
 * page comes back empty. Once a banner header exists, scrolling updates scrollY and titleVisible.
 */
package com.evnevia.apps.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.avos.avoscloud.AVAnalytics;
import com.evnevia.apps.R;
import com.evnevia.apps.di.WareComponent;
import com.evnevia.apps.di.module.WareModule;
import com.evnevia.apps.application.adapter.BannerImageLoader;
import com.evnevia.apps.application.adapter.WareAdapter;
import com.evnevia.apps.entity.BaseResponse;
import com.evnevia.apps.entity.banner.Banner;
import com.evnevia.apps.entity.ware.Ware;
import com.evnevia.apps.entity.ware.WareRequest;
import com.evnevia.apps.mvp.contract.HomeContract;
import com.evnevia.apps.mvp.presenter.WarePresenter;
import com.evnevia.apps.mvp.ui.activity.WareDetailsActivity;
import com.evnevia.apps.mvp.ui.activity.WareSearchActivity;
import com.evnevia.apps.mvp.ui.activity.WebActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.synews.hammer.di.component.AppComponent;
import com.synews.hammer.base.BaseFragment;
import com.synews.hammer.utils.DisplayUtils;
import com.youth.banner.Transformer;

import java.util.List;

/**
 * @describe 商店模块
 */
public class WareFragment extends BaseFragment<WarePresenter> implements HomeContract.View {

    /**
     * These fields are filled by WareFragment_ViewBinding after the layout is inflated and set
     * back to null on unbind, so view code must run between those two points.
     */
    @BindView(R.id.ware_list)
    RecyclerView wareList;
    @BindView(R.id.ware_refreshLayout)
    SmartRefreshLayout wareRefreshLayout;
    @BindView(R.id.ware_search)
    RelativeLayout wareSearch;
    private WareAdapter adapter;
    /**
     * Paging state shared by the first load, refresh and load-more; showWares advances it and
     * refresh resets skip to 0. It stays null until initViews runs.
     */
    WareRequest request;
    @BindView(R.id.layout_view)
    LinearLayout layoutView;
    /**
     * Running sum of vertical scroll deltas from the banner scroll listener; it is never reset, so
     * it tracks the list offset only as long as every scroll event reaches the listener.
     */
    int scrollY = 0;
    boolean titleVisible = true;//标题是否显示

    /**
     * Stores the flag only when it differs from the current value.
     */
    private void setTitleVisible(boolean isVisible) {
        if (titleVisible != isVisible) {
            titleVisible = isVisible;
        }
    }

    public static WareFragment newInstance() {
        return new WareFragment();
    }


    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_ware, container, false);
    }

    @Override
    public void hideRefresh() {
        // Ends both the pull-to-refresh spinner and the adapter's load-more state, so the list is
        // ready for the next gesture whichever request finished.
        wareRefreshLayout.finishRefresh();
        adapter.loadMoreComplete();
    }


    /**
     * Inflates the banner header, sizes it to the screen width at a 750:370 ratio, starts
     * auto-play and adds it above the list; each call adds another header and another scroll
     * listener.
     */
    private void addBannerHeader(List<Banner> banners) {
        View headerView = View.inflate(getContext(), R.layout.item_ware_top, null);
        com.youth.banner.Banner banner = headerView.findViewById(R.id.banner);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.width = getActivity().getWindowManager().getDefaultDisplay().getWidth();
        // For a 1080 px wide screen the height is 1080 * 370 / 750 = 532.8, truncated to 532.
        layoutParams.height = (int) (layoutParams.width * 370.0f / 750.0f);
        banner.setLayoutParams(layoutParams);
        banner.setBannerStyle(2);
        banner.setImageLoader(new BannerImageLoader());
        banner.setImages(banners);
        banner.setBannerAnimation(Transformer.Default);
        banner.isAutoPlay(true);
        // Auto-play moves to the next slide every 5000 ms.
        banner.setDelayTime(5000);
        banner.setIndicatorGravity(6);
        // Tapping a slide opens its URL in WebActivity under the TAG_WEB extra; a slide with an
        // empty or null URL does nothing.
        banner.setOnBannerListener(position -> {
            String url = banners.get(position).getUrl();
            if (!TextUtils.isEmpty(url)) {
                Intent intent = new Intent(getContext(), WebActivity.class);
                intent.putExtra("TAG_WEB", url);
                startActivity(intent);
            }
        });

        banner.start();
        // The banner height becomes the scroll range over which the title visibility is computed.
        addScrollListener(layoutParams.height);

        // The header goes in after the listener is attached, and the list is then scrolled to
        // position 0 so the new header is in view.
        adapter.addHeaderView(headerView);
        //打开页面置顶
        wareList.scrollToPosition(0);
    }

    // 添加滑动效果
    public void addScrollListener(final int height) {
        // Scroll events at or above the top change nothing, and once scrollY passes the banner
        // height the last value set inside the range is kept.
        wareList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                scrollY += dy;
                if (scrollY <= 0) {
                    return;
                } else if (scrollY > 0 && scrollY <= height) {
                    // Example: height 532 and scrollY 266 give alpha 127.5 and a ratio of 0.5, so
                    // the title stays visible; any scrollY above 425.6 gives a ratio over 0.8 and
                    // hides it.
                    float alpha = (float) scrollY / height * 255;
                    setTitleVisible((alpha / 255) < 0.8f);
                }
            }
        });
    }

    /**
     * The null check runs the setup only once, so a second call cannot replace the adapter and
     * lose its rows and listeners; the adapter starts with no data.
     */
    private void initAdapter() {
        if (adapter == null) {
            adapter = new WareAdapter(null);
            wareList.setLayoutManager(new LinearLayoutManager(getContext()));
            wareList.setAdapter(adapter);
            // Load-more reuses the shared request, so it fetches the page showWares last advanced
            // to, with wipe false so rows are appended.
            adapter.setOnLoadMoreListener(() -> mPresenter.requestWares(request, false), wareList);
            adapter.setOnItemClickListener((adapter1, view, position) -> {
                Intent intent = new Intent(getContext(), WareDetailsActivity.class);
                // The tapped ware is taken from the adapter's data by position and passed to the
                // details screen as the TAG_WARE extra.
                Ware ware = (Ware) adapter1.getData().get(position);
                intent.putExtra("TAG_WARE", ware);
                startActivity(intent);
            });
        }
    }

    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {
        // The adapter must exist before the presenter calls below, because their results arrive in
        // showBanners and showWares, which use it.
        initAdapter();
        mPresenter.loadBanners();
        // Paging starts at 0; the refresh listener resets skip on this same object rather than
        // creating a new one.
        request = WareRequest.createWareRequest(0);
        mPresenter.requestWares(request, true);
        wareRefreshLayout.setOnRefreshListener(refreshLayout -> {
            request.setSkip(0);
            mPresenter.requestWares(request, true);
        });

        wareSearch.setOnClickListener(v -> startActivity(new Intent(getContext(), WareSearchActivity.class)));
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Empty or null messages are dropped without a toast.
        if (!TextUtils.isEmpty(message)) {
            DisplayUtils.showToast(getContext(), message);
        }
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showBanners(List<Banner> data) {
        // A null or empty banner list adds no header, so no scroll listener is attached either.
        if (data != null && data.size() > 0) {
            addBannerHeader(data);
        }
    }

    @Override
    public void showWares(BaseResponse<List<Ware>> response, boolean wipe) {
        // A null response, null results or an empty page all end load-more, so the adapter stops
        // asking for further pages.
        if (response != null && response.getResults() != null && response.getResults().size() > 0) {
            if (wipe) {
                adapter.setNewData(response.getResults());
            } else {
                adapter.addData(response.getResults());
            }
            // Advances only after a non-empty page, so the next load-more asks for the following
            // page; a refresh sets skip back to 0 first.
            request.nextPage();
        } else {
            adapter.loadMoreEnd();
        }
    }

    @Override
    public void injectComponent(@NonNull AppComponent appComponent) {
        // Builds the dependency graph with this fragment as the view given to the module, then
        // fills this fragment's injected fields, including the presenter.
        WareComponent.builder()
                .initialize(appComponent)
                .wareModule(new WareModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        // Page-view tracking records a start on resume, paired with the end in onPause under the
        // same page name.
        super.onResume();
        //页面统计分析
        AVAnalytics.onFragmentStart("商品列表");
    }

    @Override
    public void onPause() {
        super.onPause();
        //页面统计分析
        AVAnalytics.onFragmentEnd("商品列表");
    }
}
