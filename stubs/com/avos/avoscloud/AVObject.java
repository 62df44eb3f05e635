// Stand-in for LeanCloud's AVObject: one row of a class, its data kept as JSON-like values (maps,
// lists, strings, numbers) so it survives Gson (Hawk) and Parcel round trips; saved, fetched and
// deleted through the server (AVOSCloud). Callbacks run on the main thread.
package com.avos.avoscloud;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

public class AVObject implements Parcelable {
    static final List<String> RESERVED = Arrays.asList("objectId", "createdAt", "updatedAt", "sessionToken");

    String className;
    Map<String, Object> data = new HashMap<>();
    /** Keys put since the last save; an update sends only these. */
    transient Set<String> changed = new HashSet<>();

    public AVObject() {
    }

    public AVObject(String className) {
        this.className = className;
    }

    public static AVObject createWithoutData(String className, String objectId) {
        AVObject object = "_User".equals(className) ? new AVUser() : new AVObject(className);
        object.setObjectId(objectId);
        return object;
    }

    public String getObjectId() {
        return (String) data.get("objectId");
    }

    public void setObjectId(String objectId) {
        data.put("objectId", objectId);
    }

    public Date getCreatedAt() {
        return date("createdAt");
    }

    public Date getUpdatedAt() {
        return date("updatedAt");
    }

    public void put(String key, Object value) {
        data.put(key, encode(value));
        changed.add(key);
    }

    public Object get(String key) {
        return data.get(key);
    }

    public String getString(String key) {
        Object v = data.get(key);
        if (v instanceof Double && (Double) v == Math.rint((Double) v)) return String.valueOf(((Double) v).longValue());
        return v == null || v instanceof String ? (String) v : v instanceof Map || v instanceof List ? AVOSCloud.GSON.toJson(v) : String.valueOf(v);
    }

    public int getInt(String key) {
        Object v = data.get(key);
        return v instanceof Number ? ((Number) v).intValue() : 0;
    }

    public AVFile getAVFile(String key) {
        Object v = data.get(key);
        return v instanceof Map ? AVFile.fromMap((Map<?, ?>) v) : null;
    }

    public List getList(String key) {
        Object v = data.get(key);
        return v instanceof List ? (List) v : null;
    }

    public void setACL(AVACL acl) {
        put("ACL", acl.permissions);
    }

    public void saveInBackground() {
        saveInBackground(null);
    }

    /** Creates the row when it has no objectId, otherwise updates the keys put since the last save. */
    public void saveInBackground(final SaveCallback callback) {
        final String id = getObjectId(), session = session();
        final Map<String, Object> body = new HashMap<>();
        for (String key : id == null ? data.keySet() : changed) if (!RESERVED.contains(key)) body.put(key, data.get(key));
        AVOSCloud.inBackground(() -> AVOSCloud.request(id == null ? "POST" : "PUT", path(id), body, session), (reply, e) -> {
            if (e == null) {
                changed.removeAll(body.keySet());
                merge(reply);
                if (!data.containsKey("updatedAt")) data.put("updatedAt", data.get("createdAt"));
            }
            if (callback != null) callback.done(e);
        });
    }

    /** Fills this object in place from the server, then passes it to the callback. */
    public void fetchInBackground(final GetCallback<AVObject> callback) {
        final String id = getObjectId(), session = session();
        AVOSCloud.inBackground(() -> AVOSCloud.request("GET", path(checkId(id)), null, session), (reply, e) -> {
            if (e == null) merge(reply);
            callback.done(e == null ? this : null, e);
        });
    }

    public void deleteInBackground(final DeleteCallback callback) {
        final String id = getObjectId(), session = session();
        AVOSCloud.inBackground(() -> AVOSCloud.request("DELETE", path(checkId(id)), null, session), (reply, e) -> {
            if (callback != null) callback.done(e);
        });
    }

    static String checkId(String objectId) throws AVException {
        if (objectId == null) throw new AVException(AVException.MISSING_OBJECT_ID, "objectId is null");
        return objectId;
    }

    String path(String objectId) {
        return "/1.1/classes/" + className + (objectId == null ? "" : "/" + AVOSCloud.encode(objectId));
    }

    /** The session sent with this object's requests: the current user's. */
    String session() {
        AVUser user = AVUser.getCurrentUser();
        return user == null ? null : user.getString("sessionToken");
    }

    void merge(JsonElement reply) {
        for (Map.Entry<String, JsonElement> e : ((JsonObject) reply).entrySet()) {
            data.put(e.getKey(), AVOSCloud.GSON.fromJson(e.getValue(), Object.class));
        }
    }

    /** Files become {"__type":"File",...}; other values become maps, lists, strings, numbers. */
    static Object encode(Object value) {
        if (value instanceof AVFile) return ((AVFile) value).toMap();
        if (value == null || value instanceof String || value instanceof Number || value instanceof Boolean) return value;
        // A Date or an AVObject value goes through Gson's default mapping here. A Date becomes
        // Gson's date string and an AVObject becomes a map of its className and data. The SDK
        // instead sends a {"__type":"Date"} object and a {"__type":"Pointer"} reference.
        return AVOSCloud.GSON.fromJson(AVOSCloud.GSON.toJsonTree(value), Object.class);
    }

    private Date date(String key) {
        SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        iso.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            return data.get(key) instanceof String ? iso.parse((String) data.get(key)) : null;
        } catch (ParseException e) {
            return null;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(className);
        out.writeString(AVOSCloud.GSON.toJson(data));
    }

    public static final Creator<AVObject> CREATOR = new Creator<AVObject>() {
        @Override
        public AVObject createFromParcel(Parcel in) {
            AVObject object = createWithoutData(in.readString(), null);
            object.merge(AVOSCloud.GSON.fromJson(in.readString(), JsonObject.class));
            return object;
        }

        @Override
        public AVObject[] newArray(int size) {
            return new AVObject[size];
        }
    };
}
