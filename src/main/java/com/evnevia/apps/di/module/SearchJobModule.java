/*
 * Carries the JobListContract view set at construction, which getView reads back.
 * provideSearchJobContract hands back its SearchModel argument unchanged, exposed only as
 * JobListContract.Model to whoever asks.
 */
package com.evnevia.apps.di.module;

import com.evnevia.apps.mvp.contract.JobListContract;
import com.evnevia.apps.mvp.model.SearchModel;

/**
 * Holds the view of SearchJobActivity and hands out its model under the contract's model role.
 */
public class SearchJobModule {
    private JobListContract.View view;

    public SearchJobModule(JobListContract.View view) {
        this.view = view;
    }

    public JobListContract.Model provideSearchJobContract(SearchModel model) {
        return model;
    }

    public JobListContract.View getView() {
        return this.view;
    }
}
