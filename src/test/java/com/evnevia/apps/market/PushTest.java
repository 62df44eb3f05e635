/*
 * Tests of the compose screen, which is opened from the community tab's push button. pick taps the
 * add tile, chooses image or video in the menu dialog and feeds back a picker result holding one
 * file. publish then types the text and taps push. Results are checked as Record rows on the
 * server, the feed, a toast, or the error dialog's title. The compose screen is expected to finish
 * only when publishing succeeds.
 */
package com.evnevia.apps.market;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.avos.avoscloud.AVUser;
import com.evnevia.apps.R;
import com.evnevia.apps.entity.community.Record;
import com.evnevia.apps.mvp.ui.activity.PushActivity;
import com.evnevia.apps.mvp.ui.fragment.quan.CommunityAdapter;
import com.evnevia.apps.widget.photopicker.PhotoPicker;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelectorActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class PushTest extends MarketTest {
    Fragment community;

    /** The compose screen, opened from the community tab of the running app. */
    PushActivity compose() throws Exception {
        // The tab is kept in a field so the feed can be checked after the post.
        community = community();
        community.getView().findViewById(R.id.push).performClick();
        PushActivity p = Robolectric.buildActivity(PushActivity.class, started(community.getActivity(), PushActivity.class)).setup().get();
        // The permission is granted so that picking files is not stopped by a permission request.
        shadowOf(p.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return p;
    }

    /** Add tile, menu choice, then a file picked (a path from / is one that is gone). */
    static void pick(PushActivity p, int choice, Class<?> picker, String key, String file) throws Exception {
        // A relative name becomes a 3-byte file in the cache directory. An absolute path is passed
        // as it is, so it names a file that does not exist.
        if (!file.startsWith("/")) file = Files.write(new File(p.getCacheDir(), file).toPath(), new byte[]{1, 2, 3}).toString();
        RecyclerView imgs = p.findViewById(R.id.imgs);
        layout(imgs);
        // The last child of the grid is the add tile, so layout must run first for that child to
        // exist.
        imgs.getChildAt(imgs.getChildCount() - 1).findViewById(R.id.img).performClick();
        dialog().getCustomView().findViewById(choice).performClick();
        // Delivers the file list under the picker's key as if the picker had returned it; started
        // fails if the picker was never started.
        shadowOf(p).receiveResult(started(p, picker), Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(key, new ArrayList<>(Arrays.asList(file))));
    }

    static void publish(PushActivity p, String text) {
        ((EditText) p.findViewById(R.id.push_content)).setText(text);
        ShadowLooper.idleMainLooper(); // butterknife takes the next click
        p.findViewById(R.id.push).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void anonymousImagePostInAColumnClosesAndTheFeedShowsIt() throws Exception {
        AVUser user = login("阿花");
        PushActivity p = compose();
        p.findViewById(R.id.push_class_view).performClick();
        layout(dialog().getRecyclerView());
        // Child 0 of the column dialog's list is the column that feed column 2 shows.
        dialog().getRecyclerView().getChildAt(0).performClick(); // 行业资讯
        p.findViewById(R.id.anonymous).performClick();
        pick(p, R.id.up_img, PhotoPicker.class, "SELECTED_PHOTOS", "a.jpg");
        publish(p, "今天招到人了");

        waitFor(p::isFinishing);
        // An anonymous post carries no userIcon, yet the next assertion shows it still keeps the
        // real userId.
        JsonObject r = one("Record", "{content:'今天招到人了',clazz:2,type:1,userName:'匿名用户',userIcon:{$exists:false}}");
        assertEquals(1, r.getAsJsonArray("imgs").size());
        assertEquals(user.getObjectId(), r.get("userId").getAsString());
        // Advances the main looper by 200 ms so that delayed work can run before the feed is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        RecyclerView feed = feed(community, 2);
        waitFor(() -> ((CommunityAdapter) feed.getAdapter()).getData().stream().anyMatch(o -> ((Record) o).getContent().equals("今天招到人了")));
    }

    @Test
    public void videoPostIsPublishedUnderTheAuthorsName() throws Exception {
        login("阿花");
        PushActivity p = compose();
        pick(p, R.id.up_video, PictureSelectorActivity.class, "com.luck.picture.lib.RESULT_PATHS", "v.mp4");
        publish(p, "工地日常");
        waitFor(p::isFinishing);
        JsonObject r = one("Record", "{content:'工地日常',clazz:3,type:4,userName:'阿花'}");
        // Stripping everything from "files/" on leaves the base URL, which shows the video was
        // uploaded to this server.
        assertEquals(server.url(), r.get("videoUrl").getAsString().replaceAll("files/.*", ""));
    }

    @Test
    public void emptyTextOrAnUnreadableImageIsNotPublished() throws Exception {
        login("阿花");
        PushActivity p = compose();
        publish(p, "");
        assertEquals("先说点什么再发布吧～", ShadowToast.getTextOfLatestToast());
        // Empty text stops the publish before any dialog opens.
        assertNull(dialog());

        pick(p, R.id.up_img, PhotoPicker.class, "SELECTED_PHOTOS", "/nowhere/x.jpg");
        publish(p, "看不到的图");
        // The missing file fails the upload, the error dialog shows this title and the screen
        // stays open.
        assertEquals("上传图片失败，请重试", text(dialog().getTitleView()));
        assertFalse(p.isFinishing());
        assertEquals(0, rows("Record", "{content:'看不到的图'}").size());
    }

    @Test
    public void aFailedUploadOfImagesOrVideoSaysSo() throws Exception {
        login("阿花");
        PushActivity p = compose();
        server.stop(); // uploads fail
        pick(p, R.id.up_img, PhotoPicker.class, "SELECTED_PHOTOS", "a.jpg");
        publish(p, "传不上去");
        waitFor(() -> "上传图片失败，请重试".equals(text(dialog().getTitleView())));
        // After the failed image upload the same screen still accepts a video, which fails with
        // its own message.
        pick(p, R.id.up_video, PictureSelectorActivity.class, "com.luck.picture.lib.RESULT_PATHS", "v.mp4");
        publish(p, "传不上去");
        waitFor(() -> "上传视频失败，请重试".equals(text(dialog().getTitleView())));
        assertFalse(p.isFinishing());
    }
}
