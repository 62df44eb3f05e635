/*
 * Wraps a Message with push targeting: a channel list and a Where clause naming one installation.
 * The constructor is private, so callers build pushes through the static factory.
 */
package com.evnevia.apps.entity.user;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

@Data
public class MessagePush {
    List<String> channels;
    Where where;
    Message message;

    private MessagePush(List<String> channels, Where where, Message message) {
        this.channels = channels;
        this.where = where;
        this.message = message;
    }

    public static MessagePush createMessagePush(String installationId, Message message) {
        List<String> channels = new ArrayList<>();
        // Every push built here goes to the single "message" channel, in a list that the Lombok
        // setter can replace.
        channels.add("message");
        Where where = new Where(installationId);
        return new MessagePush(channels, where, message);
    }

    @Data
    public static class Where {
        String installationId;
        public Where(String installationId) {
            this.installationId = installationId;
        }
    }
}
