/*
 * Runs a keyword search over wares and shows the results in pages. A submitted non-empty key goes
 * to the presenter as a reload, and scrolling to the end asks for the next page of the last
 * searched text as an append. The presenter answers through showWares, which creates the adapter
 * on first use, replaces or appends rows, and ends paging when a page comes back empty.
 */
package com.evnevia.apps.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.inputmethod.InputMethodManager;

import butterknife.BindView;

import com.evnevia.apps.R;
import com.evnevia.apps.application.adapter.WareAdapter;
import com.evnevia.apps.di.WareSearchComponentImpl;
import com.evnevia.apps.di.module.WareSearchModule;
import com.evnevia.apps.entity.ware.Ware;
import com.evnevia.apps.mvp.contract.WareListContract;
import com.evnevia.apps.mvp.presenter.WareSearchPresenter;
import com.evnevia.apps.widget.searchview.SearchView;
import com.synews.hammer.di.component.AppComponent;
import com.synews.hammer.base.BaseActivity;
import com.synews.hammer.utils.DisplayUtils;
import com.synews.hammer.utils.Logger;

import java.io.Serializable;
import java.util.List;

public class WareSearchActivity extends BaseActivity<WareSearchPresenter> implements WareListContract.View {

@BindView(R.id.search_view)
SearchView searchView;
@BindView(R.id.search_list)
RecyclerView searchList;

/**
 * Null until the first results arrive; initList must not run before it is set.
 */
private WareAdapter adapter;

private void initList() {
    searchList.setLayoutManager(new LinearLayoutManager(this));
    // The empty view, the load-more listener and the click listener are attached once, when the
    // adapter is created.
    adapter.setEmptyView(R.layout.view_empty_search, searchList);
    searchList.setAdapter(adapter);
    // Passing false means the page is appended, and getLastText supplies the text of the search
    // being paged.
    adapter.setOnLoadMoreListener(() -> mPresenter.searchWares(searchView.getLastText(), false), searchList);
    adapter.setOnItemClickListener((adapter, view, position) -> {
        Intent intent = new Intent(this, WareDetailsActivity.class);
        // The cast assumes each adapter item is a Ware that implements Serializable.
        intent.putExtra("TAG_WARE", (Serializable) adapter.getData().get(position));
        startActivity(intent);
    });
}

@Override
public int getLayoutId(@Nullable Bundle savedInstanceState) {
    return R.layout.activity_ware_search;
}

@Override
public void injectComponent(@NonNull AppComponent appComponent) {
    WareSearchComponentImpl.builder()
            .initialize(appComponent)
            .wareSearchModule(new WareSearchModule(this))
            .build()
            .inject(this);
}

@Override
public void initViews(@Nullable Bundle savedInstanceState) {
    searchView.setOnClickBack(this::goBack);
    searchView.setOnClickSearch(key -> {
        // Empty keys are ignored entirely, and the keyboard is hidden only when a search is
        // actually sent.
        if (!TextUtils.isEmpty(key)) {
            mPresenter.searchWares(key, true);
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
            }
        }
    });

    searchView.requestFocus();
}

@Override
public void showWares(List<Ware> list, boolean isReload) {
    if (adapter == null){
        adapter = new WareAdapter(list);
        initList();
    }
    // A new search that returns 10 wares replaces the rows and calls loadMoreComplete. A later
    // page with 0 wares appends nothing and calls loadMoreEnd, which stops further load-more
    // requests.
    if (isReload) {
        adapter.setNewData(list);
    } else {
        adapter.addData(list);
    }

    if (list!=null && list.size()>0){
        adapter.loadMoreComplete();
    }else {
        adapter.loadMoreEnd();
    }
}

@Override
public void hideLoading() {

}

@Override
public void showMessage(@NonNull String message) {
    Logger.log(message);
    DisplayUtils.showToast(this, message);
}

public void goBack() {
    finish();
}

}
