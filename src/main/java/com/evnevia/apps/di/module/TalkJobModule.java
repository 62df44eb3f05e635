/*
 * Stores a RecordContract view for getView and passes the TalkJobModel it is given straight back
 * as RecordContract.Model. The view field is never reassigned after construction.
 */
package com.evnevia.apps.di.module;

import com.evnevia.apps.mvp.contract.RecordContract;
import com.evnevia.apps.mvp.model.TalkJobModel;

/**
 * Holds the view of TalkJobFragment and hands out its model under the contract's model role.
 */
public class TalkJobModule {
    private RecordContract.View view;

    public TalkJobModule(RecordContract.View view) {
        this.view = view;
    }

    public RecordContract.Model provideTalkJobContract(TalkJobModel model) {
        return model;
    }

    public RecordContract.View getView() {
        return this.view;
    }
}
