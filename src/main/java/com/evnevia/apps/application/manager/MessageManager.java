/*
 * Creates and reads per-user notification records stored as LeanCloud "Message" objects. Comment
 * and like notifications are built from the cached current user and the target record, then saved
 * in the background, with the record embedded as JSON in the alert field. loadMessages queries the
 * current user's messages newest first and passes them to the callback only when the query
 * succeeds. Several methods read the cached user directly, so they need a logged-in user.
 */
package com.evnevia.apps.application.manager;

import android.content.Context;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.AVQuery;
import com.avos.avoscloud.FindCallback;
import com.avos.avoscloud.SaveCallback;
import com.google.gson.Gson;
import com.evnevia.apps.entity.community.Comment;
import com.evnevia.apps.entity.community.Record;
import com.evnevia.apps.entity.user.Message;
import com.orhanobut.logger.Logger;

import java.util.List;
import java.util.Objects;

import org.simple.eventbus.EventBus;

public class MessageManager {

    public interface MessageCallback {
        void onLoaded(List<AVObject> messages);
    }

    /**
     * A per-user tag built from the user id; it stays null when the instance is created while
     * logged out.
     */
    String messageTag;

    private Context context;

    private MessageManager(Context context) {
        this.context = context;
        if (UserManager.isLoggedIn()) {
            messageTag = "TAG_MESSAGE" + UserManager.getUserId();
        } else {
            Logger.d("未登录，获取消息失败");
        }
    }

    public static MessageManager create(Context context) {
        return new MessageManager(context);
    }

    //把Message存到leancloud
    private void saveMessage(Message msg) {
        // Each field of msg goes to a column of the same name. The save runs in the background; a
        // failure is only printed and the caller is not told.
        AVObject avObject = new AVObject("Message");
        avObject.put("action", msg.getAction());
        avObject.put("alert", msg.getAlert());
        avObject.put("content", msg.getContent());
        avObject.put("title", msg.getTitle());
        avObject.put("userId", msg.getUserId());
        avObject.put("iconUrl", msg.getIconUrl());
        avObject.put("type", msg.getType());
        avObject.saveInBackground(new SaveCallback() {
            @Override
            public void done(AVException e) {
                if (e != null) {
                    e.printStackTrace();
                }
            }
        });
    }

    //查询当前用户的Message，通过回调返回
    public void loadMessages(final MessageCallback callback) {
        // A null callback would leave the results with nowhere to go, so the query is skipped.
        if (callback == null) return;
        AVQuery<AVObject> avQuery = new AVQuery<>("Message");
        // Filters on the userId column that saveMessage fills from Message.getUserId, so only
        // messages addressed to the current user come back.
        avQuery.whereEqualTo("userId", UserManager.getCachedUser().getObjectId());
        avQuery.setOrder("-createdAt");
        avQuery.findInBackground(new FindCallback<AVObject>() {
            @Override
            public void done(List<AVObject> avObjects, AVException e) {
                if (e == null) {
                    // On error the callback is never called, so a caller waiting on it gets no
                    // result.
                    callback.onLoaded(avObjects);
                } else {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 发送评论通知Message
     */
    public void notifyComment(Comment comment, Record record) {
        //通知说说的用户有人评论
        // The record owner is not notified of their own comments.
        if (!Objects.equals(record.getUserId(), UserManager.getUserId())) {
            Message msg = new Message();
            msg.setTitle("点赞与评论");
            msg.setUserId(record.getUserId());
            msg.setContent(UserManager.getCachedUser().getNickname() + "回复了你");
            // The whole record is stored as JSON in the alert field.
            msg.setAlert(new Gson().toJson(record));
            msg.setType(Message.TYPE_RECORD);
            // The icon URL is set only when the commenter has an icon; the reply message below
            // never sets one.
            if (UserManager.getCachedUser().getIcon() != null) {
                msg.setIconUrl(UserManager.getCachedUser().getIcon().getUrl());
            }
            saveMessage(msg);
        }

        //不是发送评论的是自己
        // A reply also notifies the replied-to user, unless that is the record owner (notified
        // above) or the commenter.
        if (comment.getReplyUserId() != null && !record.getUserId().equals(comment.getReplyUserId()) && !Objects.equals(comment.getReplyUserId(), UserManager.getUserId())) {
            // For example, user B replying to C under A's record notifies A above and C here; if C
            // is A, only the first message is sent.
            Message reply = new Message();
            reply.setTitle("点赞与评论");
            reply.setUserId(comment.getReplyUserId());
            reply.setContent(UserManager.getCachedUser().getNickname() + "回复了你");
            reply.setAlert(new Gson().toJson(record));
            reply.setType(Message.TYPE_RECORD);
            saveMessage(reply);
        }
    }

    //点赞时发送Message
    public void notifyLike(Record record) {
        //通知说说的用户有人点赞
        Message msg = new Message();
        // Unlike notifyComment, there is no check against the current user, so liking one's own
        // record also saves a message addressed to oneself.
        msg.setTitle("点赞与评论");
        msg.setUserId(record.getUserId());
        msg.setContent(UserManager.getCachedUser().getNickname() + "点赞了你的说说");
        msg.setAlert(new Gson().toJson(record));
        msg.setType(Message.TYPE_RECORD);
        if (UserManager.getCachedUser().getIcon() != null) {
            msg.setIconUrl(UserManager.getCachedUser().getIcon().getUrl());
        }
        saveMessage(msg);
    }

    public void postMessageNumEvent(Message msg) {
        // Posts the integer 1 under the TAG_MESSAGE_NUM tag on the default event bus, whatever
        // message is passed in.
        EventBus.getDefault().post(1, "TAG_MESSAGE_NUM");
    }
}
