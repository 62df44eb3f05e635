/*
 * Shows the user's messages as a list of backend records and reacts to taps according to message
 * type. initViews asks the presenter to load them, and each call to showMessages rebuilds the
 * adapter, layout manager, empty view, drag-and-swipe support and tap handler. Each record is
 * wrapped in a Message for display, and wrapped again on tap. handleMessage then shows an admin
 * notice in a dialog, or decodes a Record from the alert as JSON and opens its comments.
 */
package com.evnevia.apps.mvp.ui.activity.me;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.TextUtils;
import android.widget.ImageView;

import butterknife.BindView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.avos.avoscloud.AVObject;
import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.google.gson.GsonBuilder;
import com.evnevia.apps.R;
import com.evnevia.apps.application.util.DateUtils;
import com.evnevia.apps.di.MessageComponent;
import com.evnevia.apps.di.module.MessageModule;
import com.evnevia.apps.entity.community.Record;
import com.evnevia.apps.entity.user.Message;
import com.evnevia.apps.mvp.contract.MessageContract;
import com.evnevia.apps.mvp.presenter.MessagePresenter;
import com.evnevia.apps.mvp.ui.fragment.quan.CommentActivity;
import com.synews.hammer.di.component.AppComponent;
import com.synews.hammer.base.BaseActivity;
import com.synews.hammer.utils.Logger;
import com.synews.hammer.http.imageloader.glide.GlideImageLoader;

import java.util.List;

public class MessageActivity extends BaseActivity<MessagePresenter> implements MessageContract.View {

    @BindView(R.id.back)
    ImageView back;

    @BindView(R.id.list)
    RecyclerView mList;
    /**
     * Null until the first showMessages call, then replaced on each call.
     */
    private MessageAdapter adapter;

    /**
     * Adapter over raw AVObject items; every bind wraps the object in a fresh Message, so nothing
     * is cached between binds.
     */
    private static class MessageAdapter extends BaseItemDraggableAdapter {

        int titleViewId = R.id.message_title;
        int timeViewId = R.id.message_time;
        int contentViewId = R.id.message_content;
        int iconViewId = R.id.message_icon;

        public MessageAdapter(List data) {
            super(R.layout.item_message, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, Object item) {
            // Narrows the untyped item; any element that is not an AVObject fails here.
            bind(helper, (AVObject) item);
        }

        protected void bind(BaseViewHolder helper, AVObject item) {
            Message message = new Message(item);
            helper.setText(titleViewId, message.getTitle());
            helper.setText(contentViewId, message.getContent());
            // The creation time is shown relative to now through DateUtils.
            helper.setText(timeViewId, DateUtils.toRelativeTime(message.getCreatedAt()));
            // fall back to the default user icon when the message has none
            (TextUtils.isEmpty(message.getIconUrl()) ?
                    GlideImageLoader.with(mContext).load(R.drawable.ic_user) :
                    GlideImageLoader.with(mContext).load(message.getIconUrl()))
                    .circleCrop().into((ImageView) helper.getView(iconViewId));
        }
    }

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_message;
    }

    @Override
    public void injectComponent(@NonNull AppComponent appComponent) {
        MessageComponent.builder()
                .initialize(appComponent)
                .messageModule(new MessageModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void showMessages(List<AVObject> messages) {
        adapter = new MessageAdapter(messages);
        mList.setLayoutManager(new LinearLayoutManager(this));
        mList.setAdapter(adapter);

        // Uses message_empty_view rather than the shared empty layout used by the other lists.
        adapter.setEmptyView(R.layout.message_empty_view, mList);
        // The callback lets ItemTouchHelper drive the adapter's drag and swipe handling on this
        // list.
        ItemDragAndSwipeCallback itemDragAndSwipeCallback = new ItemDragAndSwipeCallback(adapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemDragAndSwipeCallback);
        itemTouchHelper.attachToRecyclerView(mList);
        adapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
            com.orhanobut.logger.Logger.d("点击" + position);
            // The position indexes the current data of the adapter that fired the click, and the
            // record is wrapped in a new Message.
            handleMessage(new Message((AVObject) baseQuickAdapter.getData().get(position)));
        });
    }

    // TYPE_ADMIN shows the text in a dialog, TYPE_RECORD opens the comments of the attached record
    private void handleMessage(Message message) {
        // Any other type does nothing on tap.
        switch (message.getType()) {
            case Message.TYPE_ADMIN:
                new MaterialDialog.Builder(MessageActivity.this)
                        .title(message.getTitle())
                        .content(message.getContent())
                        .positiveText("确定").show();
                break;
            case Message.TYPE_RECORD:
                // Gson returns null for a null or empty alert, and then nothing opens; alert text
                // that is not valid JSON makes fromJson throw.
                Record record = new GsonBuilder().create().fromJson(message.getAlert(), Record.class);
                if (record != null) {
                    Intent intent = new Intent(MessageActivity.this, CommentActivity.class);
                    // The whole Record is passed as an extra for CommentActivity to read under
                    // TAG_COMMENT.
                    intent.putExtra("TAG_COMMENT", record);
                    startActivity(intent);
                }
                break;
        }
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
        // The presenter loads the messages and answers through showMessages.
        mPresenter.loadMessages(this);
        back.setOnClickListener(v -> close());
    }
}
