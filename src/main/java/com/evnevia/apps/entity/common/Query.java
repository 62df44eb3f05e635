/*
 * Produces a JSON filter that selects records by the current cached user's objectId.
 */
package com.evnevia.apps.entity.common;

import com.google.gson.Gson;
import com.evnevia.apps.application.manager.UserManager;
import com.evnevia.apps.entity.user.User;

import lombok.Data;

@Data
public class Query {
    String userId;

    private Query(String userId) {
        this.userId = userId;
    }

    public static String createQueryString() {
        // Assumes a user is cached; getObjectId is called on the result with no null check.
        User user = UserManager.getCachedUser();
        // An objectId of abc serializes to {"userId":"abc"}.
        return new Gson().toJson(new Query(user.getObjectId()));
    }
}
