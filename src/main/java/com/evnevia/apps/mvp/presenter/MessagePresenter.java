/*
 * Loads the user's messages through a MessageManager built from the caller's Context and hands the
 * list to the view's showMessages. onDestroy runs the base cleanup and then nulls the four held
 * references.
 */
package com.evnevia.apps.mvp.presenter;

import android.app.Application;
import android.content.Context;

import com.evnevia.apps.application.manager.MessageManager;
import com.evnevia.apps.mvp.contract.MessageContract;
import com.synews.hammer.http.imageloader.ImageLoader2;
import com.synews.hammer.manager.DataManager;
import com.synews.hammer.mvp.BasePresenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class MessagePresenter extends BasePresenter<MessageContract.Model, MessageContract.View> {

    RxErrorHandler errorHandler;

    DataManager appManager;

    ImageLoader2 imageLoader;

    Application mApplication;


    public MessagePresenter(MessageContract.Model model, MessageContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.mApplication = null;
    }

    public void loadMessages(final Context context) {
        // A new MessageManager is built from the given Context on each call, and its callback
        // passes the loaded list to showMessages unchanged.
        MessageManager.create(context).loadMessages(messages -> mView.showMessages(messages));
    }
}
