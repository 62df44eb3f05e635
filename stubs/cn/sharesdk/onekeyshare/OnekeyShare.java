// Stand-in for ShareSDK (cn.sharesdk.onekeyshare.OnekeyShare): shares the title and a local image
// through the system's share chooser (ACTION_SEND); the image goes through the MediaStore so other
// apps can read it.
package cn.sharesdk.onekeyshare;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

public class OnekeyShare {
    private String title;
    private String imagePath;

    /** No platform login happens here, so there is no SSO to turn off. */
    public void disableSSOWhenAuthorize() {
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void show(Context context) {
        Intent intent = new Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_SUBJECT, title).putExtra(Intent.EXTRA_TEXT, title);
        String uri = null;
        try {
            uri = imagePath == null ? null
                    : MediaStore.Images.Media.insertImage(context.getContentResolver(), imagePath, title, null);
        } catch (Exception e) {
            // Without a readable image only the title is shared.
        }
        if (uri != null) {
            intent.setType("image/*").putExtra(Intent.EXTRA_STREAM, Uri.parse(uri));
        } else {
            intent.setType("text/plain");
        }
        Intent chooser = Intent.createChooser(intent, title);
        if (!(context instanceof Activity)) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(chooser);
    }
}
