/*
 * Tests of the ware details screen, reached the way a buyer reaches it: from a search result row.
 * open seeds a Ware row with one image and one earlier WareComment, searches its unique title,
 * clicks the first result and builds the details screen from the started intent. It then waits for
 * the comment list and for the ware's Pv row. The fields wareId, pv and details are filled by
 * open, and details is reused to open the same ware again.
 */
package com.evnevia.apps.market;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import com.avos.avoscloud.AVUser;
import com.evnevia.apps.R;
import com.evnevia.apps.entity.ware.WareComment;
import com.evnevia.apps.mvp.ui.activity.LoginActivity;
import com.evnevia.apps.mvp.ui.activity.WareDetailsActivity;
import com.evnevia.apps.mvp.ui.activity.WareSearchActivity;
import com.google.gson.JsonObject;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class WareDetailsTest extends MarketTest {
    String wareId, pv;
    Intent details;

    /** A ware with one image and one earlier message, opened from the search screen as a buyer does. */
    WareDetailsActivity open() throws Exception {
        // The unique title makes the search return only this ware; the same image object serves as
        // both the image list and the icon.
        String title = "相机" + phone(), img = "{url:'" + server.url() + "files/seedbanner/banner.png'}";
        wareId = create("Ware", "{title:'" + title + "',content:'九成新',seller:'老王',sellerDec:'二手数码',"
                + "phone:'13700000000',imgs:[" + img + "],icon:" + img + "}");
        // pv is the where clause for this ware's view-count row.
        pv = "{dataId:'" + wareId + "'}";
        create("WareComment", "{wareId:'" + wareId + "',content:'还在吗',username:'买家'}");
        WareSearchActivity search = Robolectric.buildActivity(WareSearchActivity.class).setup().get();
        search(search, title);
        RecyclerView list = search.findViewById(R.id.search_list);
        waitFor(() -> list.getAdapter() != null);
        layout(list);
        // The seeded ware is the first result only because its title is unique.
        list.getChildAt(0).performClick();
        details = started(search, WareDetailsActivity.class);
        WareDetailsActivity a = Robolectric.buildActivity(WareDetailsActivity.class, details).setup().get();
        waitFor(() -> comments(a) != null);
        // Opening the screen must create exactly one Pv row for the ware.
        one("Pv", pv);
        return a;
    }

    static WareDetailsActivity.WareCommentAdapter comments(WareDetailsActivity a) {
        return (WareDetailsActivity.WareCommentAdapter) ((RecyclerView) a.findViewById(R.id.comment_ware)).getAdapter();
    }

    static void message(WareDetailsActivity a, String text) {
        a.findViewById(R.id.ware_message).performClick();
        confirm(text);
    }

    @Test
    public void detailsShowTheWareItsSellerAndMessagesAndCountTheView() throws Exception {
        WareDetailsActivity a = open();
        assertEquals("九成新", text(a.findViewById(R.id.ware_detail)));
        assertEquals("老王", text(a.findViewById(R.id.ware_seller)));
        assertEquals("二手数码", text(a.findViewById(R.id.ware_introduce)));
        assertEquals(1, ((RecyclerView) a.findViewById(R.id.ware_img_list)).getAdapter().getItemCount());
        assertEquals("还在吗", ((WareComment) comments(a).getData().get(0)).getContent());
        assertEquals(1, one("Pv", pv).get("pv").getAsInt());
        // A second open from the same intent raises the same row to 2, not a new row.
        Robolectric.buildActivity(WareDetailsActivity.class, details).setup();
        one("Pv", "{dataId:'" + wareId + "',pv:2}");
    }

    @Test
    public void messageForTheSellerIsSavedShownFirstAndCountedButNotEmptyOrWithoutSession() throws Exception {
        AVUser buyer = login("小李");
        WareDetailsActivity a = open();
        message(a, ""); // sends nothing
        message(a, "能便宜点吗");
        assertEquals(buyer.getObjectId(), one("WareComment", "{wareId:'" + wareId + "',content:'能便宜点吗'}").get("userId").getAsString());
        // The new message is placed at index 0, ahead of the seeded one.
        assertEquals("能便宜点吗", ((WareComment) comments(a).getData().get(0)).getContent());
        // ly counts messages on the Pv row: one saved message gives ly:1.
        one("Pv", "{dataId:'" + wareId + "',ly:1}");

        Hawk.delete("TAG_USER_HANDLER"); // logged out
        message(a, "在吗");
        started(a, LoginActivity.class);
        Thread.sleep(200);
        // Two entries means the seeded message plus the one sent while logged in; the logged-out
        // attempt added nothing to the list or the server.
        assertEquals(2, comments(a).getData().size());
        assertEquals(2, rows("WareComment", "{wareId:'" + wareId + "'}").size());
    }

    @Test
    public void reportOfAWareIsSaved() throws Exception {
        AVUser user = login("小张");
        WareDetailsActivity a = open();
        // ware_more opens the report dialog; jubao_2 is the reason whose saved title is checked
        // below.
        report(a.findViewById(R.id.ware_more), R.id.jubao_2, "早就卖掉了");
        assertEquals("举报成功", ShadowToast.getTextOfLatestToast());
        JsonObject report = one("JuBao", "{id:'" + wareId + "',type:'商品',title:'信息过期',content:'早就卖掉了'}");
        assertEquals(user.getObjectId(), report.get("userId").getAsString());
    }

    @Test
    public void callDialsTheSeller() throws Exception {
        WareDetailsActivity a = open();
        // With the permission granted, the click starts the call directly.
        shadowOf(a.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        a.findViewById(R.id.ware_call).performClick();
        Intent call = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The number dialled is the phone stored on the seeded ware.
        assertEquals("tel:13700000000", call.getDataString());
    }

    @Test
    public void shareMakesAnImageOfTheWareAndOffersIt() throws Exception {
        WareDetailsActivity a = open();
        shadowOf(a.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Set<Thread> others = Thread.getAllStackTraces().keySet(); // a job's share may have left its own
        a.findViewById(R.id.ware_share).performClick();
        // Advances the main looper by 400 ms so delayed share work can run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        // The started activity is a chooser; the actual send intent sits in its EXTRA_INTENT
        // extra.
        Intent send = shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("商品分享", send.getStringExtra(Intent.EXTRA_SUBJECT));
        // The share image is looked for in the external cache directory, or in the internal cache
        // when there is none.
        File dir = a.getExternalCacheDir() != null ? a.getExternalCacheDir() : a.getCacheDir();
        // The image file is named after the ware id, so shares of different wares do not overwrite
        // each other.
        assertTrue(new File(dir, wareId + "share_img.jpg").length() > 0);
        waitFor(() -> Thread.getAllStackTraces().keySet().stream().noneMatch(t -> t.getName().equals("test-handler-thread") && !others.contains(t))); // the capture thread ends
    }
}
