/*
 * Binds CommentActivity's @BindView fields to views inside the given root view, and clears them
 * again on unbind. The constructor looks up each id and casts it to the field's type. unbind drops
 * the target reference first and then nulls all fourteen fields, so the activity no longer holds
 * those views.
 */
package com.evnevia.apps.mvp.ui.fragment.quan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.jzvd.JZVideoPlayerStandard;

import com.evnevia.apps.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class CommentActivity_ViewBinding implements Unbinder {
    private CommentActivity target;

    @UiThread
    public CommentActivity_ViewBinding(CommentActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an exception naming the field when the id is missing from
        // source or the view has another type. The layout and the fields must therefore stay in
        // step.
        target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
        target.comIcon = Utils.findRequiredViewAsType(source, R.id.com_icon, "field 'comIcon'", CircleImageView.class);
        target.comName = Utils.findRequiredViewAsType(source, R.id.com_name, "field 'comName'", TextView.class);
        target.comIsTop = Utils.findRequiredViewAsType(source, R.id.com_is_top, "field 'comIsTop'", ImageView.class);
        target.comTime = Utils.findRequiredViewAsType(source, R.id.com_time, "field 'comTime'", TextView.class);
        target.comContent = Utils.findRequiredViewAsType(source, R.id.com_content, "field 'comContent'", TextView.class);
        target.comImgList = Utils.findRequiredViewAsType(source, R.id.com_img_list, "field 'comImgList'", RecyclerView.class);
        target.commentList = Utils.findRequiredViewAsType(source, R.id.comment_list, "field 'commentList'", RecyclerView.class);
        target.commentView = Utils.findRequiredViewAsType(source, R.id.comment_view, "field 'commentView'", LinearLayout.class);
        target.commentPushContent = Utils.findRequiredViewAsType(source, R.id.comment_push_content, "field 'commentPushContent'", EditText.class);
        target.commentLike = Utils.findRequiredViewAsType(source, R.id.comment_like, "field 'commentLike'", ImageView.class);
        target.comJubao = Utils.findRequiredViewAsType(source, R.id.com_jubao, "field 'comJubao'", TextView.class);
        target.comvideo = Utils.findRequiredViewAsType(source, R.id.video, "field 'comvideo'", JZVideoPlayerStandard.class);
        target.comContentWeb = Utils.findRequiredViewAsType(source, R.id.com_content_web, "field 'comContentWeb'", WebView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CommentActivity target = this.target;
        // A second unbind throws, because the first one has already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.back = null;
        target.comIcon = null;
        target.comName = null;
        target.comIsTop = null;
        target.comTime = null;
        target.comContent = null;
        target.comImgList = null;
        target.commentList = null;
        target.commentView = null;
        target.commentPushContent = null;
        target.commentLike = null;
        target.comJubao = null;
        target.comvideo = null;
        target.comContentWeb = null;
    }
}
