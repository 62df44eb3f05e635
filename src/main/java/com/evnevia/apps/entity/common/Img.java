/*
 * Serializable image reference holding a file key, objectId and URL, built empty, from a URL
 * alone, or from a backend AVFile.
 */
package com.evnevia.apps.entity.common;

import com.avos.avoscloud.AVFile;

import java.io.Serializable;

import lombok.Data;

@Data
public class Img implements Serializable {
    private String key;
    private String objectId;
    private String url;

    public Img() {
    }

    public Img(AVFile avFile) {
        // A null AVFile leaves key, objectId and url all null, and the constructor does not throw.
        if (avFile != null) {
            this.key = avFile.getName();
            this.objectId = avFile.getObjectId();
            this.url = avFile.getUrl();

        }
    }

    public Img(String url) {
        this.url = url;
    }

}
