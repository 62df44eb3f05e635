/*
 * Searches jobs from the text the user submits and lists the results with paging. A non-empty
 * submit asks the presenter for a fresh search (reload=true) and hides the keyboard. The presenter
 * returns each page through showJobs. The adapter and list are built on the first result.
 * Scrolling to the end asks for the next page with reload=false, so results append. Tapping a row
 * opens JobDetailsActivity with the job's object id under "tag_job_id".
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
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evnevia.apps.R;
import com.evnevia.apps.di.SearchJobComponent;
import com.evnevia.apps.di.module.SearchJobModule;
import com.evnevia.apps.application.adapter.JobAdapter;
import com.evnevia.apps.entity.job.JobList;
import com.evnevia.apps.mvp.contract.JobListContract;
import com.evnevia.apps.mvp.presenter.SearchJobPresenter;
import com.evnevia.apps.widget.searchview.SearchView;
import com.synews.hammer.di.component.AppComponent;
import com.synews.hammer.base.BaseActivity;
import com.synews.hammer.utils.DisplayUtils;
import com.synews.hammer.utils.Logger;

import java.util.List;

/**
 * 职位搜索页面
 */
public class SearchJobActivity extends BaseActivity<SearchJobPresenter> implements
    JobListContract.View {

  @BindView(R.id.search_view) SearchView searchView;
  @BindView(R.id.search_list) RecyclerView searchList;
  /**
   * Stays null until the first showJobs call, which is what makes initList run only once.
   */
  private JobAdapter adapter;

  @Override public int getLayoutId(@Nullable Bundle savedInstanceState) {
    return R.layout.activity_search;
  }

  @Override public void hideLoading() {

  }

  @Override public void injectComponent(@NonNull AppComponent appComponent) {
    SearchJobComponent.builder().initialize(appComponent).searchJobModule(new SearchJobModule(this)).build().inject(this);
  }

  @Override public void showMessage(@NonNull String message) {
    Logger.log(message);
    DisplayUtils.showToast(this, message);
  }

  /**
   * On the first call the adapter is built from jobs, and then jobs is applied again through
   * setNewData or addData. Suppose a search returns ten jobs: the list shows them and paging
   * continues. An empty or null later page calls loadMoreEnd, which stops further paging.
   */
  @Override public void showJobs(List<JobList> jobs, boolean reload) {
    if (adapter == null) {
      adapter = new JobAdapter(jobs);
      initList();
    }
    if (reload) {
      adapter.setNewData(jobs);
    } else {
      adapter.addData(jobs);
    }
    if (jobs != null && jobs.size() > 0) {
      adapter.loadMoreComplete();
    } else {
      adapter.loadMoreEnd();
    }
  }


  public void close() {
    finish();
  }

  @Override public void initViews(@Nullable Bundle savedInstanceState) {
    searchView.setOnClickBack(this::close);
    searchView.setOnClickSearch((input) -> {
      // Empty input is ignored: no search is run and the keyboard stays open.
      if (!TextUtils.isEmpty(input)) {
        mPresenter.searchJobs(input, true);
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
          // Hides the keyboard using the decor view's window token, with no flags.
          imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }
      }
    });
    // Focus goes to the search view as soon as the screen opens.
    searchView.requestFocus();
  }

  private void initList() {
    searchList.setLayoutManager(new LinearLayoutManager(this));
    adapter.setEmptyView(View.inflate(this, R.layout.view_empty_search, null));
    // The next page reuses searchView.getLastText() rather than any text stored here. reload=false
    // makes the results append.
    adapter.setOnLoadMoreListener(() -> mPresenter.searchJobs(searchView.getLastText(), false), searchList);
    adapter.setOnItemClickListener((BaseQuickAdapter adapter, View view, int position) -> {
      Intent intent = new Intent(this, JobDetailsActivity.class);
      // position indexes the adapter's own data, which is cast to JobList to read the id.
      intent.putExtra("tag_job_id", ((JobList) adapter.getData().get(position)).getObjectId());
      startActivity(intent);
    });
    searchList.setAdapter(adapter);
  }
}
