package com.evnevia.apps.di.module;

import com.evnevia.apps.mvp.contract.RecordContract;
import com.evnevia.apps.mvp.model.TalkJobModel;

/**
 * Holds the view of TalkJobFragment and hands out its model under the contract's model role.
 */
public class TalkJobModule {
    private RecordContract.View2 view;

    public TalkJobModule(RecordContract.View2 view) {
        this.view = view;
    }

    public RecordContract.Presenter provideTalkJobContract(TalkJobModel model) {
        return model;
    }

    public RecordContract.View2 getView() {
        return this.view;
    }
}
