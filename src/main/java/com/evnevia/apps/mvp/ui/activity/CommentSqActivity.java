/*
 * Lists the comments left on an item passed in the intent and lets the user reply to each one.
 * initViews reads the "data" extra and asks the presenter to load comments for its object id; the
 * presenter answers through showObjects, which builds a CommentAdapter and attaches it to the
 * list. Each row shows the commenter, a relative time, the comment and any reply. Tapping a row
 * opens a dialog, and a non-empty answer is written to the comment's "reply" field. Separately,
 * the first Pv record for the item has its ly value copied into lyflag.
 */
package com.evnevia.apps.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.AVQuery;
import com.avos.avoscloud.FindCallback;
import com.avos.avoscloud.SaveCallback;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evnevia.apps.R;
import com.evnevia.apps.application.util.DateUtils;
import com.evnevia.apps.di.CommentSqComponent;
import com.evnevia.apps.di.module.CommentSqModule;
import com.evnevia.apps.entity.ware.WareComment;
import com.evnevia.apps.mvp.contract.ObjectListContract;
import com.evnevia.apps.mvp.presenter.CommentSqPresenter;
import com.synews.hammer.base.BaseActivity;
import com.synews.hammer.di.component.AppComponent;
import com.synews.hammer.http.imageloader.glide.GlideImageLoader;
import com.synews.hammer.utils.DisplayUtils;
import com.synews.hammer.utils.Logger;

import java.util.List;

public class CommentSqActivity extends BaseActivity<CommentSqPresenter> implements ObjectListContract.View {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.comment_list)
    RecyclerView commentList;

    private CommentAdapter adapter;
    /**
     * Set in initViews; syncLyFlag reads its object id, so that method must only run when this is
     * not null.
     */
    private AVObject dataObject;

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_comment_sq;
    }

    @Override
    public void injectComponent(@NonNull AppComponent appComponent) {
        CommentSqComponent.builder()
                .initialize(appComponent)
                .commentSqModule(new CommentSqModule(this))
                .build()
                .inject(this);
    }


    @Override
    public void showMessage(@NonNull String message) {
        Logger.log(message);
        DisplayUtils.showToast(this, message);
    }

    public void finishPage() {
        finish();
    }

    @Override
    public void hideLoading() {

    }


    /**
     * Uses the raw adapter type, so items arrive as Object and are cast to AVObject in convert.
     */
    private class CommentAdapter extends BaseQuickAdapter {
        /**
         * The row view ids are kept as fields so bindItem and its click listeners can look up the
         * same views.
         */
        int iconId = R.id.icon;
        int usernameId = R.id.username;
        int timeId = R.id.time;
        int wenId = R.id.wen;
        int daId = R.id.da;

        /**
         * The list from showObjects is handed to the base adapter as its data and bound with the
         * item_comment_sq row layout.
         */
        public CommentAdapter(List<AVObject> dataSet) {
            super(R.layout.item_comment_sq, dataSet);
        }

        /**
         * Empty or null content is skipped. The save runs in the background with no callback, so a
         * failed save is never reported and the row keeps showing the new text.
         */
        private void saveReply(AVObject object, String content) {
            if (!TextUtils.isEmpty(content)) {
                object.put("reply", content);
                object.saveInBackground();
            }
        }

        /**
         * Called for each row as it is bound. A comment without a reply or icon clears the reply
         * and shows the default icon, so a recycled row keeps nothing of the comment before.
         */
        protected void bindItem(BaseViewHolder holder, AVObject item) {
            // WareComment wraps the AVObject, and every field shown in the row is read through it.
            WareComment comment = new WareComment(item);
            holder.setText(this.usernameId, comment.getUsername());
            // The creation time is shown relative to now rather than as a full date.
            holder.setText(this.timeId, DateUtils.toRelativeTime(comment.getCreatedAt()));
            holder.setText(this.wenId, comment.getContent());
            if (!TextUtils.isEmpty(comment.getReply()) && comment.getReply().length() > 0) {
                holder.setText(this.daId, comment.getReply());
            } else {
                holder.setText(this.daId, "");
            }
            // The icon is optional: loaded when the comment carries one, else the default.
            if (comment.getIcon() != null) {
                GlideImageLoader
                        .with(mContext)
                        .load(comment.getIcon().getUrl())
                        .into((ImageView) holder.getView(iconId));
            } else {
                GlideImageLoader.with(mContext).load(R.drawable.ic_user).into((ImageView) holder.getView(iconId));
            }

            holder.itemView.setOnClickListener(v -> {
                new MaterialDialog.Builder(mContext)
                        .title("回复留言")
                        .inputType(InputType.TYPE_CLASS_TEXT)
                        .cancelable(false)
                        .positiveColor(getResources().getColor(R.color.red))
                        .input("请输入回复内容", ((TextView) holder.getView(daId)).getText().toString(), (dialog, input) -> {
                            ((TextView) holder.getView(daId)).setText(input);
                            if (!TextUtils.isEmpty(input)) {
                                saveReply(item, input.toString());
                            }
                        }).show();
            });

            // A tap opens this dialog. setCancelable(false) means back and outside touches do not
            // close it, so the positive button is the only way out.
            holder.itemView.setOnClickListener(v -> {
                MaterialDialog materialDialog = new MaterialDialog.Builder(mContext)
                        .cancelable(false)
                        .title("回复留言")
                        .customView(R.layout.custom_view_resume_specialty, false)
                        .positiveText("确定")
                        .positiveColor(getResources().getColor(R.color.red))
                        .onPositive((dialog, which) -> {
                            // A dialog built without a custom view returns null here, and the
                            // check skips the save in that case.
                            View customView = dialog.getCustomView();
                            if (customView != null) {
                                EditText replyEdit = customView.findViewById(R.id.resume_specialty_edit);
                                // Empty input leaves both the row and the stored reply unchanged,
                                // so a reply cannot be cleared this way.
                                if (!TextUtils.isEmpty(replyEdit.getText())) {
                                    ((TextView) holder.getView(daId)).setText(replyEdit.getText());
                                    saveReply(item, replyEdit.getText().toString());
                                }
                            }
                        }).show();

                // Runs after show(). The field starts with the reply currently shown in the row,
                // so the user edits the existing reply rather than typing from scratch.
                EditText replyEdit = materialDialog.getCustomView().findViewById(R.id.resume_specialty_edit);
                replyEdit.setText(((TextView) holder.getView(daId)).getText());
            });

        }

        @Override
        protected void convert(BaseViewHolder helper, Object item) {
            // The cast throws if the adapter is ever given something other than an AVObject.
            this.bindItem(helper, (AVObject) item);
        }
    }


    @Override
    public void showObjects(List<AVObject> results) {
        // Each call builds a new adapter and layout manager, replacing whatever list was shown
        // before.
        adapter = new CommentAdapter(results);
        commentList.setLayoutManager(new LinearLayoutManager(this));
        commentList.setAdapter(adapter);
    }

    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {
        // Null when the intent has no "data" extra. Comments load and ly syncs only when the item
        // was passed.
        dataObject = getIntent().getParcelableExtra("data");
        if (dataObject != null) {
            mPresenter.loadComments(dataObject.getObjectId());

            // 把 ly 同步到 lyflag
            syncLyFlag();
        }
    }

    private void syncLyFlag() {
        // Looks up records of the "Pv" class whose dataId equals this item's object id.
        AVQuery<AVObject> avQuery = new AVQuery<>("Pv");
        avQuery.whereEqualTo("dataId", dataObject.getObjectId());
        avQuery.findInBackground(new FindCallback<AVObject>() {
            @Override
            public void done(List<AVObject> list, AVException e) {
                // A query error and an empty result are both ignored without a message. When there
                // are several matches, only the first is updated.
                if (e == null && list != null && list.size() > 0) {
                    AVObject avObject = list.get(0);
                    // Copies the current ly count into lyflag on that same record.
                    avObject.put("lyflag", avObject.getInt("ly"));
                    avObject.saveInBackground(new SaveCallback() {
                        @Override
                        public void done(AVException e) {
                            // A failed save is only printed to the log, so the page never shows
                            // it.
                            if (e != null) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
            }
        });

    }


    /**
     * The back arrow just closes the page.
     */
    @OnClick(R.id.back)
    public void onClick() {
        finishPage();
    }
}
