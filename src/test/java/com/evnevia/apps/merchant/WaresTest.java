/*
 * Runs the merchant ware screens in Robolectric against the test server: WareManageActivity,
 * PushWareActivity and CommentSqActivity. Tests seed wares, counters and comments with
 * MerchantTest's helpers, then drive the screens and check the stored rows over REST. ware gives
 * each ware one image with objectId f1, so the tests can check that an edit keeps it. Several
 * tests bind or scroll row holders onto different items, then check that no earlier count or reply
 * is left behind.
 */
package com.evnevia.apps.merchant;

import android.Manifest;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.avos.avoscloud.AVOSCloud;
import com.avos.avoscloud.AVObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evnevia.apps.R;
import com.evnevia.apps.mvp.ui.activity.CommentSqActivity;
import com.evnevia.apps.mvp.ui.activity.PushWareActivity;
import com.evnevia.apps.mvp.ui.activity.WareManageActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class WaresTest extends MerchantTest {

    static WareManageActivity manage() throws Exception {
        WareManageActivity m = Robolectric.buildActivity(WareManageActivity.class).setup().get();
        waitFor(() -> ((RecyclerView) m.findViewById(R.id.list)).getAdapter() != null);
        return m;
    }

    /**
     * The seeded ware has exactly one image, with key a.png and objectId f1.
     */
    static String ware(String sqId, String title) {
        return create("Ware", "{title:'" + title + "',content:'九成新',sellerId:'" + sqId + "',seller:'李四',phone:'13911112222',"
                + "imgs:[{key:'a.png',objectId:'f1',url:'" + server.url() + "files/seedbanner/banner.png'}]}");
    }

    static PushWareActivity add() throws Exception {
        WareManageActivity m = manage();
        click(m, R.id.add);
        waitFor(() -> shadowOf(m).peekNextStartedActivity() != null);
        PushWareActivity a = Robolectric.buildActivity(PushWareActivity.class, shadowOf(m).getNextStartedActivity()).setup().get();
        // Write-storage permission is granted before any image is picked.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return a;
    }

    @Test
    public void aWareIsPublishedWithItsImages() throws Exception {
        String sq = merchant("正常");
        PushWareActivity a = add();
        // The seller name comes from the gmName of the SQ row that merchant seeded.
        waitFor(() -> text(a, R.id.push_ware_gm).equals("李四"));
        click(a, R.id.push_ware_name_view);
        input("二手叉车");
        ((EditText) a.findViewById(R.id.push_ware_content_view)).setText("九成新，可试车");
        pick(a, R.id.img);
        click(a, R.id.push_ware_push);
        waitFor(a::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());

        JsonObject ware = first("Ware", "sellerId", sq);
        // sellerDec is the SQ's dec value, 物流公司, not anything typed into this form.
        assertEquals("二手叉车 九成新，可试车 李四 13911112222 物流公司", values(ware, "title", "content", "seller", "phone", "sellerDec"));
        // The picked image was uploaded under the server's files path.
        assertTrue(values(ware.getAsJsonArray("imgs").get(0).getAsJsonObject(), "url").startsWith(server.url() + "files/"));
    }

    @Test
    public void emptyDescriptionWrongPhoneAndAFailedUploadAreShown() throws Exception {
        merchant("正常");
        PushWareActivity a = add();
        click(a, R.id.push_ware_push);
        // An empty description is rejected first.
        assertEquals("客官写点商品描述吧~", ShadowToast.getTextOfLatestToast());
        click(a, R.id.push_ware_phone_view);
        // A five-digit phone number is rejected.
        input("12345");
        assertEquals("电话号码格式错误，请重新输入", ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.push_ware_content_view)).setText("九成新");
        pick(a, R.id.img);
        // The client is redirected after the pick, so only the upload that starts on submit fails.
        AVOSCloud.initialize(a, "test", "test", "http://127.0.0.1:1/"); // the upload cannot reach the server
        click(a, R.id.push_ware_push);
        waitFor(() -> "上传图片失败，请重试".equals(dialog().getTitleView().getText().toString()));
    }

    @Test
    public void myWaresShowTheirCountsAndAreEditedOrDeleted() throws Exception {
        String sq = merchant("正常"), id = ware(sq, "二手叉车");
        ware("another", "别家商品");
        // The counter reports 4 views and 2 comments for the first ware only.
        create("Pv", "{dataId:'" + id + "',pv:4,ly:2,lyflag:1}");
        WareManageActivity m = manage();
        waitFor(() -> find(m, "浏览人数：4") != null);
        assertNotNull(find(m, "留言：2"));
        assertNull(find(m, "别家商品"));

        click(m, R.id.edit_ware);
        Intent edit = shadowOf(m).getNextStartedActivity();
        PushWareActivity a = Robolectric.buildActivity(PushWareActivity.class, edit).setup().get();
        assertEquals("二手叉车", text(a, R.id.push_ware_name));
        click(a, R.id.push_ware_name_view);
        input("电动叉车");
        click(a, R.id.push_ware_push);
        waitFor(a::isFinishing);
        JsonObject ware = http("GET", "Ware/" + id, null);
        // After the edit, the existing image f1 is still the first entry, so it was kept rather
        // than replaced.
        assertEquals("电动叉车 f1", values(ware, "title") + " " + values(ware.getAsJsonArray("imgs").get(0).getAsJsonObject(), "objectId"));

        PushWareActivity b = Robolectric.buildActivity(PushWareActivity.class, edit).setup().get();
        click(b, R.id.push_ware_delete);
        positive();
        waitFor(b::isFinishing);
        assertEquals("删除商品成功", ShadowToast.getTextOfLatestToast());
        assertNull(http("GET", "Ware/" + id, null));
    }

    @Test
    public void aWareWithAnEmptyImageEntryIsStillUpdated() throws Exception {
        // The first image entry has an empty url and objectId f0; the second is a real file with
        // objectId f1.
        String id = create("Ware", "{title:'二手叉车',content:'九成新',sellerId:'" + merchant("正常") + "',imgs:[{key:'b.png',objectId:'f0',url:''},"
                + "{key:'a.png',objectId:'f1',url:'" + server.url() + "files/seedbanner/banner.png'}]}");
        PushWareActivity a = Robolectric.buildActivity(PushWareActivity.class, new Intent().putExtra("data", fetch("Ware", id))).setup().get();
        click(a, R.id.push_ware_push);
        waitFor(a::isFinishing);
        // After the update, f1 is the first entry, so the empty entry no longer leads the list.
        assertEquals("f1", values(http("GET", "Ware/" + id, null).getAsJsonArray("imgs").get(0).getAsJsonObject(), "objectId"));
    }

    @Test
    public void aRowRecycledForAnotherWareKeepsNoCountsOfTheFirst() throws Exception {
        String sq = merchant("正常"), id = ware(sq, "二手叉车");
        create("Pv", "{dataId:'" + id + "',pv:4,ly:2,lyflag:1}");
        WareManageActivity m = manage();
        waitFor(() -> find(m, "浏览人数：4") != null);
        RecyclerView list = m.findViewById(R.id.list);
        // This holder shows the first ware, whose counts are 4 and 2.
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(0);
        String other = ware(sq, "电动叉车"); // no Pv row yet
        ((BaseQuickAdapter) list.getAdapter()).getData().add(AVObject.createWithoutData("Ware", other));
        // The holder is rebound to the first ware and then at once to the second, before the first
        // ware's counts come back.
        bind(list, bind(list, row, 0), 1); // while the first ware's counts are still on their way
        waitFor(() -> http("GET", "Pv?where=%7B%22dataId%22:%22" + other + "%22%7D", null).getAsJsonArray("results").size() > 0);
        // Any late callbacks get time to run before the row is checked.
        idle(300);
        // Only the second ware's zero counts may show, even after the first ware's load finishes.
        assertEquals("浏览人数：0 留言：0", ((TextView) row.itemView.findViewById(R.id.ware_pv)).getText() + " "
                + ((TextView) row.itemView.findViewById(R.id.ware_ly)).getText());
    }

    @Test
    public void commentsOnMyWareAreReadAndAnswered() throws Exception {
        String id = ware(merchant("正常"), "二手叉车"),
                comment = create("WareComment", "{wareId:'" + id + "',username:'张三',content:'还在吗？'}");
        // A comment on another ware must not be listed.
        create("WareComment", "{wareId:'other',username:'王五',content:'别处的留言'}");
        // lyflag starts at 0 and is expected to be 1 after the reply.
        create("Pv", "{dataId:'" + id + "',pv:4,ly:1,lyflag:0}");
        WareManageActivity m = manage();
        click(m, R.id.data_ware);
        CommentSqActivity c = Robolectric.buildActivity(CommentSqActivity.class, shadowOf(m).getNextStartedActivity()).setup().get();
        waitFor(() -> find(c, "还在吗？") != null);
        assertNull(find(c, "别处的留言"));
        ((RecyclerView) c.findViewById(R.id.comment_list)).getChildAt(0).performClick();
        ((EditText) dialog().getCustomView().findViewById(R.id.resume_specialty_edit)).setText("在的");
        positive();
        // The reply text shows on the screen at once, before the server has saved it.
        assertEquals("在的", text(c, R.id.da));
        waitFor(() -> http("GET", "WareComment/" + comment, null).has("reply"));
        assertEquals("在的", values(http("GET", "WareComment/" + comment, null), "reply"));
        waitFor(() -> "1".equals(values(first("Pv", "dataId", id), "lyflag")));

        Robolectric.buildActivity(CommentSqActivity.class).setup(); // opened without the ware: no crash
    }

    @Test
    public void aRecycledCommentRowShowsNoEarlierReply() throws Exception {
        String id = ware(merchant("正常"), "二手叉车");
        for (int i = 0; i < 12; i++) // the older six without a reply, the newer six (on top) with one
            create("WareComment", "{wareId:'" + id + "',username:'张三',content:'问" + i + "'" + (i < 6 ? "" : ",reply:'答" + i + "'") + "}");
        Intent open = new Intent().putExtra("data", fetch("Ware", id));
        CommentSqActivity c = Robolectric.buildActivity(CommentSqActivity.class, open).setup().get();
        waitFor(() -> find(c, "问11") != null);
        RecyclerView list = c.findViewById(R.id.comment_list);
        waitFor(() -> { // scrolled as a finger does, rows leaving the top are bound again below
            list.scrollBy(0, 50);
            return find(c, "问0") != null;
        });
        for (int i = 0; i < list.getChildCount(); i++) {
            // n is read from the "问n" text by dropping its first character; "问7" gives 7, which
            // expects "答7", while any n below 6 expects an empty reply.
            int n = Integer.parseInt(((TextView) list.getChildAt(i).findViewById(R.id.wen)).getText().toString().substring(1));
            assertEquals(n < 6 ? "" : "答" + n, ((TextView) list.getChildAt(i).findViewById(R.id.da)).getText().toString());
        }
    }
}
