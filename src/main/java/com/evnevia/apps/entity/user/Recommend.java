/*
 * Links an active and a passive party with a text state, and builds the JSON query for the cached
 * user's recommendations.
 */
package com.evnevia.apps.entity.user;

import com.google.gson.Gson;
import com.evnevia.apps.application.manager.UserManager;
import com.evnevia.apps.entity.job.BaseEntity;

import lombok.Data;

@Data
public class Recommend extends BaseEntity {
    String passive;
    String active;
    String state;

    public Recommend(String active, String passive) {
        this.passive = passive;
        this.active = active;
        // New records always start in this state.
        this.state = "未关联";
    }

    @Data
    public static class Query {
        String active;
        private Query(String active) {
            this.active = active;
        }
        public static String createQueryString() {
            // Gives {"active":"<username>"}, but Gson drops null fields, so a null username gives
            // "{}". getUsername is called on getCachedUser's result, so a cached user must be
            // present.
            return new Gson().toJson(new Query(UserManager.getCachedUser().getUsername()));
        }
    }
}
