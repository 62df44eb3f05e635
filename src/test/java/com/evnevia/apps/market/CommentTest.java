/*
 * Tests of the community record page (CommentActivity) and the feed's like and paging behaviour,
 * all against the local server. showFeed seeds a record with one image and one comment by another
 * user, logs a reader in and opens column 2 of the community tab. open then clicks the record's
 * row and builds the page from the intent that click started. The fields author, recordId, text,
 * record and writer are set by showFeed, so every test calls showFeed or open before reading them.
 * Notifications are checked as rows of the Message class.
 */
package com.evnevia.apps.market;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.avos.avoscloud.AVOSCloud;
import com.avos.avoscloud.AVUser;
import com.avos.avoscloud.server.LeanServer;
import com.evnevia.apps.R;
import com.evnevia.apps.application.manager.UserManager;
import com.evnevia.apps.entity.community.Comment;
import com.evnevia.apps.entity.community.Record;
import com.evnevia.apps.mvp.ui.activity.LoginActivity;
import com.evnevia.apps.mvp.ui.fragment.quan.CommentActivity;
import com.evnevia.apps.mvp.ui.fragment.quan.CommunityAdapter;
import com.orhanobut.hawk.Hawk;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.net.URL;

import static org.junit.Assert.assertEquals;

public class CommentTest extends MarketTest {
    /**
     * record is an unclosed where clause, "{objectId:'<id>'". Tests close it themselves, for
     * example record + ",like:1}" gives "{objectId:'<id>',like:1}".
     */
    String author, recordId, text, record;
    AVUser writer;
    Fragment community;
    RecyclerView feed;

    /** Another user's record (an image, a comment by 小陈) in the 行业资讯 feed of a reader. */
    void showFeed(String reader) throws Exception {
        // The author's user object is kept so that one test can later switch the session to the
        // author.
        author = (writer = login("作者")).getObjectId();
        // The appended number makes the content unique, so rows from other tests never match.
        text = "工友们好" + phone();
        recordId = create("Record", "{type:1,clazz:2,like:0,content:'" + text + "',userId:'" + author + "',userName:'作者',"
                + "imgs:[{url:'" + server.url() + "files/seedbanner/banner.png'}]}");
        record = "{objectId:'" + recordId + "'";
        create("Comment", "{recordId:'" + recordId + "',content:'写得好',userId:'chen',username:'小陈'}");
        login(reader);
        community = community();
        // Column 2 is where the seeded record appears, since it was created with clazz:2.
        feed = feed(community, 2);
    }

    /** The record page, opened from the record's row in the feed. */
    CommentActivity open(String reader) throws Exception {
        showFeed(reader);
        row(feed, recordId).performClick();
        // started fails the test if the row click did not start CommentActivity.
        CommentActivity a = Robolectric.buildActivity(CommentActivity.class, started(community.getActivity(), CommentActivity.class)).setup().get();
        // The comment list gets its adapter only once loading is done, so this wait marks the page
        // as ready.
        waitFor(() -> ((RecyclerView) a.findViewById(R.id.comment_list)).getAdapter() != null);
        return a;
    }

    /**
     * Fires the keyboard's send action on the input, which is the path the page uses to submit a
     * comment.
     */
    static void send(CommentActivity a, String comment) {
        EditText input = a.findViewById(R.id.comment_push_content);
        input.setText(comment);
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
    }

    /**
     * one waits until exactly one Message row matches, so a second notice to the same user keeps
     * it waiting.
     */
    String messageTo(String userId) throws InterruptedException {
        return one("Message", "{userId:'" + userId + "'}").get("content").getAsString();
    }

    @Test
    public void recordPageShowsTheRecordAndACommentReachesTheAuthorButNotEmptyOrWithoutSession() throws Exception {
        CommentActivity a = open("小B");
        assertEquals(text, text(a.findViewById(R.id.com_content)));
        assertEquals("作者", text(a.findViewById(R.id.com_name)));
        assertEquals(1, ((RecyclerView) a.findViewById(R.id.com_img_list)).getAdapter().getItemCount());
        RecyclerView comments = a.findViewById(R.id.comment_list);
        assertEquals("写得好", ((Comment) ((CommunityAdapter.CommentAdapter) comments.getAdapter()).getData().get(0)).getContent());

        send(a, ""); // sends nothing
        send(a, "说得对");
        waitFor(() -> "评论成功".equals(ShadowToast.getTextOfLatestToast()));
        // Waits for the save to finish and also checks the fields that were saved.
        one("Comment", "{recordId:'" + recordId + "',content:'说得对',username:'小B'}");
        assertEquals("小B回复了你", messageTo(author));

        Hawk.delete("TAG_USER_HANDLER"); // logged out
        send(a, "在吗");
        started(a, LoginActivity.class);
        // Gives a stray save time to land; a count of 2 (the seeded comment plus the one just
        // sent) shows that the logged-out send saved nothing.
        Thread.sleep(200);
        assertEquals(2, rows("Comment", "{recordId:'" + recordId + "'}").size());
    }

    @Test
    public void replyShowsTheReplierAndReachesTheRepliedAndTheAuthor() throws Exception {
        CommentActivity a = open("小B");
        RecyclerView comments = a.findViewById(R.id.comment_list);
        // Lays the list out so row views exist; child 0 is then the seeded comment.
        layout(comments);
        comments.getChildAt(0).performClick(); // 小陈's
        assertEquals("回复小陈：", ((EditText) a.findViewById(R.id.comment_push_content)).getHint().toString());
        send(a, "同意");
        // The saved content starts with the reply prefix shown in the hint.
        one("Comment", "{recordId:'" + recordId + "',content:'回复小陈：同意',username:'小B',userId:'" + UserManager.getUserId() + "'}");
        assertEquals("小B回复了你", messageTo("chen"));
        assertEquals("小B回复了你", messageTo(author));
    }

    @Test
    public void theOwnersCommentsNotifyOnlyTheRepliedAndAFailedCommentNoOne() throws Exception {
        CommentActivity a = open("小B");
        // Only the stored session changes, so the same open page now sends as the record's owner.
        UserManager.storeUser(writer); // the author on their own record
        RecyclerView comments = a.findViewById(R.id.comment_list);
        layout(comments);
        comments.getChildAt(0).performClick(); // 小陈's
        send(a, "谢谢");
        assertEquals("作者回复了你", messageTo("chen"));
        send(a, "欢迎");
        one("Comment", "{recordId:'" + recordId + "',content:'欢迎'}");
        Thread.sleep(200);
        // The owner's own comment produced no notice to the owner.
        assertEquals(0, rows("Message", "{userId:'" + author + "'}").size());

        server.stop(); // the app's requests fail; the SDK's, as a notice's, reach a fresh server
        // Port 0 lets the system pick any free port.
        server = new LeanServer(0).start();
        AVOSCloud.initialize(a.getApplication(), "test", "test", server.url());
        layout(comments);
        comments.getChildAt(0).performClick();
        send(a, "在吗");
        waitFor(() -> "评论失败".equals(ShadowToast.getTextOfLatestToast()));
        Thread.sleep(200);
        // rows queries the fresh server, so zero Message rows means the failed comment notified
        // nobody.
        assertEquals(0, rows("Message", "{}").size());
    }

    /**
     * Builds the page straight from a Record passed in the "TAG_COMMENT" extra, so no server row
     * is involved.
     */
    CommentActivity show(int type, String content, String videoUrl) {
        Record r = new Record();
        r.setType(type);
        r.setContent(content);
        r.setVideoUrl(videoUrl);
        return Robolectric.buildActivity(CommentActivity.class, new Intent().putExtra("TAG_COMMENT", r)).setup().get();
    }

    @Test
    public void officialHtmlAndVideoRecordsShowTheirBodyAndNoRecordFails() {
        CommentActivity a = show(Record.TYPE_ADMIN, "<p>招聘会</p>\n<p>周六</p>", null);
        assertEquals("社区官方号", text(a.findViewById(R.id.com_name)));
        assertEquals(View.VISIBLE, a.findViewById(R.id.com_content_web).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.comment_view).getVisibility());

        a = show(Record.TYPE_VIDEO, "工地日常", server.url() + "files/v.mp4");
        assertEquals(View.VISIBLE, a.findViewById(R.id.video).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.com_img_list).getVisibility());

        // With no Record extra at all, the page can only show its load-failure toast.
        Robolectric.buildActivity(CommentActivity.class).setup();
        assertEquals("加载失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void reportOfARecordIsSaved() throws Exception {
        CommentActivity a = open("小B");
        report(a.findViewById(R.id.com_jubao), R.id.jubao_1, "广告");
        one("JuBao", "{id:'" + recordId + "',type:'社区',title:'不实信息',content:'广告'}");
        waitFor(() -> "举报成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void likeOnTheRecordPageCountsOnceAndTellsTheAuthor() throws Exception {
        CommentActivity a = open("小B");
        a.findViewById(R.id.comment_like).performClick();
        // The like raised the stored count from 0 to 1.
        one("Record", record + ",like:1}");
        assertEquals("小B点赞了你的说说", messageTo(author));
        a.findViewById(R.id.comment_like).performClick();
        assertEquals("您已经点过赞了", ShadowToast.getTextOfLatestToast());
        Thread.sleep(200);
        // Still exactly one matching row with like:1, so the second click did not count again.
        assertEquals(1, rows("Record", record + ",like:1}").size());
    }

    @Test
    public void likeInTheFeedCountsOnceOnTopOfOthersLikes() throws Exception {
        showFeed("小D");
        update("Record", recordId, "{like:1}"); // someone liked it after this feed was loaded
        row(feed, recordId).findViewById(R.id.like_view).performClick();
        // The row shows its own count plus one, while the server reaches 2. The like is therefore
        // applied on top of the stored value and does not overwrite it with the feed's copy.
        assertEquals("1", text(row(feed, recordId).findViewById(R.id.like)));
        one("Record", record + ",like:2}");
        row(feed, recordId).findViewById(R.id.like_view).performClick();
        assertEquals("您已经点过赞了", ShadowToast.getTextOfLatestToast());
        Thread.sleep(200);
        assertEquals(1, rows("Record", record + ",like:2}").size());
    }

    @Test
    public void aFeedThatFailsToLoadEndsItsSpinnersAndPagesOnOnceBack() throws Exception {
        // The server is restarted on this same port so the URL the app already uses stays valid.
        int port = new URL(server.url()).getPort();
        // Seeds twelve records, two more than the first page holds (10, as asserted below), so a
        // second page is needed.
        Runnable twelve = () -> {
            for (int i = 0; i < 12; i++) create("Record", "{type:1,clazz:2,like:0,content:'第" + i + "条',userId:'u',userName:'作者'}");
        };
        login("小D");
        server.stop(); // no network: the first load fails
        community = community();
        // Fragment index 1 is the column 2 feed, the same one feed(community, 2) reads.
        SmartRefreshLayout refresh = community.getChildFragmentManager().getFragments().get(1).getView().findViewById(R.id.refreshLayout);
        // Gives the failing first load time to end.
        Thread.sleep(300);
        server = new LeanServer(port).start(); // back, and a pull loads the list
        twelve.run();
        // A zero delay starts the pull at once; idling the looper then lets it run.
        refresh.autoRefresh(0);
        ShadowLooper.idleMainLooper();
        feed = feed(community, 2);
        waitFor(() -> !refresh.isRefreshing());
        CommunityAdapter adapter = (CommunityAdapter) feed.getAdapter();
        assertEquals(10, adapter.getData().size());

        server.stop(); // a pull and a load-more fail
        refresh.autoRefresh(0);
        ShadowLooper.idleMainLooper();
        waitFor(() -> !refresh.isRefreshing());
        // Laying the whole list out brings the last row into view, which asks for the next page;
        // that request fails here.
        layout(feed);
        ShadowLooper.idleMainLooper();
        // The loading footer disappears once the failed load-more has ended.
        waitFor(() -> find(feed, "正在加载...") == null);

        server = new LeanServer(port).start(); // back: load-more asks for the page that failed
        // The restarted server is seeded again, so the retried second page returns rows 11 and 12.
        twelve.run();
        // Rebinding and laying out again brings the last row back into view, which retries the
        // page; 10 kept rows plus 2 new ones gives 12.
        adapter.notifyDataSetChanged();
        layout(feed);
        waitFor(() -> adapter.getData().size() == 12);
    }
}
