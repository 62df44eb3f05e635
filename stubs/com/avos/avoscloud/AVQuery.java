// Stand-in for LeanCloud's AVQuery: builds a REST query (where JSON, order, limit) on a class and
// runs it on the server; results come to the main thread.
package com.avos.avoscloud;

import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AVQuery<T extends AVObject> {
    private final String className;
    private final Map<String, Object> where = new HashMap<>();
    private String order;
    private int limit = -1;

    public AVQuery(String className) {
        this.className = className;
    }

    /**
     * An AVObject value is matched as a map of its className and data, not as the Pointer
     * reference that the SDK's whereEqualTo sends.
     */
    public AVQuery<T> whereEqualTo(String key, Object value) {
        where.put(key, AVObject.encode(value));
        return this;
    }

    public AVQuery<T> whereExists(String key) {
        where.put(key, Collections.singletonMap("$exists", true));
        return this;
    }

    public AVQuery<T> whereDoesNotExist(String key) {
        where.put(key, Collections.singletonMap("$exists", false));
        return this;
    }

    /** Comma-separated keys, "-" for descending, e.g. "-createdAt". */
    public AVQuery<T> setOrder(String order) {
        this.order = order;
        return this;
    }

    public AVQuery<T> limit(int limit) {
        this.limit = limit;
        return this;
    }

    @SuppressWarnings("unchecked")
    public void findInBackground(final FindCallback<T> callback) {
        final String path = "/1.1/classes/" + className + "?where=" + AVOSCloud.encode(AVOSCloud.GSON.toJson(where))
                + (order == null ? "" : "&order=" + AVOSCloud.encode(order)) + (limit < 0 ? "" : "&limit=" + limit);
        final String session = AVObject.createWithoutData(className, null).session();
        AVOSCloud.inBackground(() -> AVOSCloud.request("GET", path, null, session), (reply, e) -> {
            List<T> list = null;
            if (e == null) {
                list = new ArrayList<>();
                for (JsonElement row : reply.getAsJsonArray("results")) {
                    AVObject object = AVObject.createWithoutData(className, null);
                    object.merge(row);
                    list.add((T) object);
                }
            }
            callback.done(list, e);
        });
    }

    /** A null or unknown id calls back with an AVException. */
    @SuppressWarnings("unchecked")
    public void getInBackground(String objectId, final GetCallback<T> callback) {
        AVObject.createWithoutData(className, objectId).fetchInBackground(new GetCallback<AVObject>() {
            @Override
            public void done(AVObject object, AVException e) {
                callback.done((T) object, e);
            }
        });
    }
}
