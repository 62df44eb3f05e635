// Stand-in for LeanCloud's AVFile: a file {objectId, name, url} (the same field names as the REST
// JSON, so Gson fills it). A local file is uploaded to the server, which serves the bytes at url.
package com.avos.avoscloud;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.Map;

public class AVFile {
    private String objectId;
    private String name;
    private String url;
    private transient String localPath;

    public AVFile() {
    }

    /** A file already hosted at url. */
    public AVFile(String name, String url, Map<String, Object> metaData) {
        // metaData is ignored in this stub, while LeanCloud's AVFile keeps it as the file's
        // metadata.
        this.name = name;
        this.url = url;
    }

    public static AVFile withAbsoluteLocalPath(String name, String absolutePath) throws FileNotFoundException {
        if (!new File(absolutePath).isFile()) throw new FileNotFoundException(absolutePath);
        AVFile file = new AVFile(name, null, null);
        file.localPath = absolutePath;
        return file;
    }

    public String getObjectId() {
        return objectId;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void saveInBackground(SaveCallback callback) {
        saveInBackground(callback, null);
    }

    /** Uploads the local file; objectId, name and url are set before callback runs. */
    public void saveInBackground(final SaveCallback callback, final ProgressCallback progress) {
        final String path = localPath, fileName = name;
        AVOSCloud.inBackground(() -> {
            if (path == null) return null; // nothing local: the file is already hosted
            byte[] bytes;
            try {
                bytes = AVOSCloud.readAll(new FileInputStream(path));
            } catch (IOException e) {
                throw new AVException(AVException.OTHER_CAUSE, String.valueOf(e));
            }
            String type = URLConnection.guessContentTypeFromName(fileName);
            return AVOSCloud.send("POST", "/1.1/files/" + AVOSCloud.encode(fileName), bytes,
                    type == null ? "application/octet-stream" : type, null, progress);
        }, (reply, e) -> {
            if (reply != null) {
                objectId = reply.get("objectId").getAsString();
                name = reply.get("name").getAsString();
                url = reply.get("url").getAsString();
                localPath = null;
            }
            if (callback != null) callback.done(e);
        });
    }

    Map<String, Object> toMap() {
        Map<String, Object> map = new HashMap<>();
        map.put("__type", "File");
        map.put("objectId", objectId);
        map.put("name", name);
        map.put("url", url);
        return map;
    }

    static AVFile fromMap(Map<?, ?> map) {
        AVFile file = new AVFile((String) map.get("name"), (String) map.get("url"), null);
        file.objectId = (String) map.get("objectId");
        return file;
    }
}
