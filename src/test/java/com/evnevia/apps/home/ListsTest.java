/*
 * Checks the paged lists of the job, ware and community tabs against rows seeded over HTTP. Pages
 * hold 10 rows, so 12 seeded rows give 10 at first and 12 after scrolling to the load-more row.
 * The text helper scrolls to a position and idles until its view holder is bound. The job tab test
 * also covers its banner header, the title colour on scroll, the icon reset when a row view is
 * reused, and pull to refresh.
 */
package com.evnevia.apps.home;

import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evnevia.apps.R;
import com.evnevia.apps.entity.community.Record;
import com.evnevia.apps.entity.job.JobList;
import com.evnevia.apps.entity.ware.Ware;
import com.evnevia.apps.mvp.ui.activity.WebActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ListsTest extends HomeBase {

    /**
     * Scrolls, then idles the main looper in 20 ms steps, at most 100 times, until the holder
     * exists; if it never does, the last line throws NullPointerException.
     */
    static String text(RecyclerView list, int position, int id) throws InterruptedException {
        list.scrollToPosition(position);
        for (int i = 0; i < 100 && list.findViewHolderForAdapterPosition(position) == null; i++) ShadowLooper.idleMainLooper(20, MILLISECONDS);
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void jobTabShowsJobBannersThenPagesAndRefreshesOpenJobs() throws Exception {
        // Twelve open jobs; only number 12 gets an employer icon, and the row reuse check below
        // depends on that.
        for (int i = 1; i <= 12; i++) {
            row("POST", "Job", "{jobName:'司机" + i + "',jobStatus:'正常',jobSalaryFrom:'3000',jobSalaryTo:'5000',valuation:'元/月',employerName:'山城物流'"
                    + (i == 12 ? ",employerIcon:{url:'" + server.url() + "files/seedbanner/banner.png'}}" : "}"));
        }
        // A closed job that must not be listed: the counts expected are 10 and then 12, never 13.
        row("POST", "Job", "{jobName:'已招满',jobStatus:'关闭'}");
        FragmentActivity home = launch().get();
        RecyclerView list = home.findViewById(R.id.job_list);
        // Waits for a full first page and for view_flag to be hidden before reading any rows.
        waitFor(() -> adapter(list).getData().size() == 10 && home.findViewById(R.id.view_flag).getVisibility() == View.GONE);
        // The list is newest first, so 司机12, posted last, is at position 1.
        assertEquals("司机12", text(list, 1, R.id.job_name)); // row 0 is the banner header
        assertEquals("3000 - 5000 元/月", text(list, 1, R.id.job_salary_form));
        // a row that showed 司机12's employer icon and is reused for 司机11, whose employer has none, shows no icon
        View row = bind(list, bind(list, null, 1), 2).itemView;
        assertEquals(R.drawable.ic_user, shadowOf(((ImageView) row.findViewById(R.id.job_employer_icon)).getDrawable()).getCreatedFromResId());
        // a fling past the banner in one step darkens the title; one back to the top lightens it again
        TextView area = home.findViewById(R.id.job_loc_text);
        // A single scrollBy of 5000 pixels moves past the banner in one step.
        list.scrollBy(0, 5000);
        assertEquals(home.getResources().getColor(R.color.text_title), area.getCurrentTextColor());
        list.scrollBy(0, -5000);
        assertEquals(home.getResources().getColor(R.color.white), area.getCurrentTextColor());
        scrollToEnd(list);
        waitFor(() -> adapter(list).getData().size() == 12);
        // Index 11, the twelfth item, holds the oldest job.
        assertEquals("司机1", ((JobList) adapter(list).getData().get(11)).getJobName());

        SmartRefreshLayout refresh = home.findViewById(R.id.job_refreshLayout);
        boolean[] spinning = {false};
        // autoRefresh(0) starts the refresh with no delay.
        refresh.autoRefresh(0);
        new Handler(Looper.getMainLooper()).post(() -> spinning[0] = refresh.isRefreshing()); // after the pull, before its reply
        ShadowLooper.idleMainLooper();
        assertTrue(spinning[0]); // the spinner stays until the page is back
        waitFor(() -> !refresh.isRefreshing());
        // A refresh replaces the list with the first page, so 12 rows drop back to 10.
        assertEquals(10, adapter(list).getData().size());
    }

    @Test
    public void wareTabShowsWareBannersAndPagesWares() throws Exception {
        for (int i = 1; i <= 12; i++) row("POST", "Ware", "{title:'二手车" + i + "',seller:'老张',content:'九成新',type:'出售'}");
        FragmentActivity home = launch().get();
        home.findViewById(R.id.home_business).performClick();
        ShadowLooper.idleMainLooper();
        RecyclerView list = home.findViewById(R.id.ware_list);
        // Also waits for exactly one header, the ware banner, before reading row 1.
        waitFor(() -> adapter(list).getData().size() == 10 && adapter(list).getHeaderLayoutCount() == 1);
        assertEquals("二手车12", text(list, 1, R.id.ware_title));
        scrollToEnd(list);
        waitFor(() -> adapter(list).getData().size() == 12);
        assertEquals("二手车1", ((Ware) adapter(list).getData().get(11)).getTitle());
        scrollToEnd(list); // the empty third page ends paging and keeps the rows
        // The footer position is taken before the empty page answers; the rows stay at 12, so it
        // does not move.
        int end = list.getAdapter().getItemCount() - 1;
        // The footer's "没有更多数据" text shows that the load-more row has reached its end state.
        waitFor(() -> "没有更多数据".equals(((TextView) list.findViewHolderForAdapterPosition(end).itemView).getText().toString()));
        assertEquals(12, adapter(list).getData().size());
    }

    @Test
    public void communityColumnsShowTheirOwnRecordsPagedWithTextImageAndAdRows() throws Exception {
        // A JSON array with one image, served from the test server's files.
        String img = "[{url:'" + server.url() + "files/seedbanner/banner.png'}]";
        // Ten plain posts in column 1, then one post with an image, one ad of type 2 in column 1,
        // and one post in column 2.
        for (int i = 1; i <= 10; i++) row("POST", "Record", "{type:1,clazz:1,content:'帖子" + i + "',userName:'小王'}");
        row("POST", "Record", "{type:1,clazz:1,content:'晒图',userName:'小王',imgs:" + img + "}");
        row("POST", "Record", "{type:2,clazz:1,content:'招商广告',url:'https://example.com/ad',imgs:" + img + "}");
        row("POST", "Record", "{type:1,clazz:2,content:'行业资讯',userName:'小李'}");
        FragmentActivity home = launch().get();
        home.findViewById(R.id.home_community).performClick();
        Fragment community = shown(home);
        // Indexed by record_class, so only slots 1 and 2 are filled; a class of 4 or more would
        // throw ArrayIndexOutOfBoundsException.
        RecyclerView[] lists = new RecyclerView[4];
        waitFor(() -> {
            for (Fragment f : community.getChildFragmentManager().getFragments()) {
                lists[f.getArguments().getInt("record_class")] = f.getView().findViewById(R.id.list);
            }
            // Polls until both columns' child fragments have a view and an adapter.
            return lists[1] != null && lists[1].getAdapter() != null && lists[2] != null && lists[2].getAdapter() != null;
        });
        RecyclerView first = lists[1];
        // Column 1 holds 12 records, of which the first page shows 10.
        assertEquals(10, adapter(first).getData().size());
        // The ad was posted after the column's posts, so it heads the newest-first list as an
        // ad-type row.
        assertEquals(Record.TYPE_AD, first.getAdapter().getItemViewType(0));
        assertEquals("招商广告", text(first, 0, R.id.com_ad_content));
        first.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(WebActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // 晒图 has imgs, so its image list is visible; 帖子10 below has none, so its list is GONE.
        assertEquals("晒图", text(first, 1, R.id.com_content));
        assertEquals(View.VISIBLE, first.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.com_img_list).getVisibility());
        assertEquals("帖子10", text(first, 2, R.id.com_content));
        assertEquals(View.GONE, first.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.com_img_list).getVisibility());
        scrollToEnd(first);
        waitFor(() -> adapter(first).getData().size() == 12);
        // Column 2 lists only its own record, so the columns filter by clazz.
        assertEquals(1, adapter(lists[2]).getData().size());
        assertEquals("行业资讯", ((Record) adapter(lists[2]).getData().get(0)).getContent());

    }
}
