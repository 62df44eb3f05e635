package com.evnevia.apps.entity.community;

import com.google.gson.Gson;
import com.evnevia.apps.application.manager.UserManager;
import com.evnevia.apps.entity.job.BaseEntity;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class Comment extends BaseEntity {
    String content;
    String recordId;
    String userId;
    String username;
    /** Whom a reply answers, for the reply notice only; transient, so it is not stored. */
    transient String replyUserId;

    private Comment(String content, String recordId) {
        this.content = content;
        this.recordId = recordId;
    }

    /**
     * With a reply target, the text gets a 回复<name>： prefix and that comment's userId is kept as
     * replyUserId (the reply notice goes to it); userId and username are the replier's own.
     */
    public static Comment createComment(Comment replyComment, String text, String recordId) {

        Comment comment;
        String username;
        if (replyComment != null) {
            comment = new Comment("回复" + replyComment.getUsername() + "：" + text, recordId);
            comment.setUserId(UserManager.getUserId());
            comment.setReplyUserId(replyComment.getUserId());
            username = UserManager.getCachedUser().getNickname();
        } else {
            comment = new Comment(text, recordId);
            // When not logged in, the comment returns early with userId and username left null.
            if (!UserManager.isLoggedIn()) {
                return comment;
            }
            comment.setUserId(UserManager.getUserId());
            username = UserManager.getCachedUser().getNickname();
        }
        comment.setUsername(username);
        return comment;
    }

    public static class Query {
        String recordId;

        private Query(String recordId) {
            this.recordId = recordId;
        }

        /**
         * Record id "r1" serializes as {"recordId":"r1"}.
         */
        public static String createQueryJson(String recordId) {
            return new Gson().toJson(new Query(recordId));
        }
    }
}
