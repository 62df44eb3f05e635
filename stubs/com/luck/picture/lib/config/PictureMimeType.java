// Stand-in for PictureSelector (com.luck.picture.lib.config.PictureMimeType): the kind of media to pick.
package com.luck.picture.lib.config;

public final class PictureMimeType {
    public static final int VIDEO = 2;

    public static int ofVideo() {
        return VIDEO;
    }
}
