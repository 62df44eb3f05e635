// Stand-in for PictureSelector (com.luck.picture.lib.entity.LocalMedia): one picked file.
package com.luck.picture.lib.entity;

public class LocalMedia {
    private final String path;

    public LocalMedia(String path) {
        this.path = path;
    }

    /** Absolute path of a local file holding the picked media. */
    public String getPath() {
        return path;
    }
}
