/*
 * Drives the ware search screen in Robolectric against the test server. Each test seeds Ware rows
 * through create, builds WareSearchActivity and types a keyword with search. It then polls with
 * waitFor, laying out the list, until the WareAdapter holds the expected rows. The second test
 * binds one row holder to two different wares in turn and checks what its image strip shows.
 */
package com.evnevia.apps.market;

import android.support.v7.widget.RecyclerView;

import com.evnevia.apps.R;
import com.evnevia.apps.application.adapter.WareAdapter;
import com.evnevia.apps.entity.ware.Ware;
import com.evnevia.apps.mvp.ui.activity.WareSearchActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class WareSearchTest extends MarketTest {

    @Test
    public void searchShowsEveryMatchingWareAcrossPages() throws Exception {
        // Every seeded title below contains this keyword and the bicycle title does not, so only
        // the 23 seeded wares can match.
        String key = "书" + phone();
        // Each title carries its index, which makes all 23 titles distinct; the distinct count at
        // the end relies on this.
        for (int i = 0; i < 23; i++) create("Ware", "{title:'旧" + key + "第" + i + "本'}");
        create("Ware", "{title:'自行车'}");
        WareSearchActivity a = Robolectric.buildActivity(WareSearchActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.search_list);

        search(a, "  ");
        // The sleep and the idle give any posted search result time to reach the list before
        // asserting that no adapter was set.
        Thread.sleep(300);
        ShadowLooper.idleMainLooper();
        assertNull(list.getAdapter()); // a blank keyword sends nothing

        search(a, key);
        waitFor(() -> {
            if (list.getAdapter() == null) return false;
            // The list is laid out again on every poll before its data size is read.
            layout(list);
            return ((WareAdapter) list.getAdapter()).getData().size() >= 23;
        });
        List<?> wares = ((WareAdapter) list.getAdapter()).getData();
        assertEquals(23, wares.size());
        // Exactly 23 rows with 23 distinct titles means no ware is missing and none was added
        // twice.
        assertEquals(23, wares.stream().map(w -> ((Ware) w).getTitle()).distinct().count());
    }

    @Test
    public void aRowRecycledForAWareWithoutImagesShowsNoImages() throws Exception {
        String key = "车" + phone();
        create("Ware", "{title:'" + key + "甲',imgs:[{url:'" + server.url() + "files/seedbanner/banner.png'}]}");
        create("Ware", "{title:'" + key + "乙'}");
        WareSearchActivity a = Robolectric.buildActivity(WareSearchActivity.class).setup().get();
        search(a, key);
        RecyclerView list = a.findViewById(R.id.search_list);
        waitFor(() -> list.getAdapter() != null && ((WareAdapter) list.getAdapter()).getData().size() == 2);
        layout(list);
        WareAdapter adapter = (WareAdapter) list.getAdapter();
        // with is the adapter position of the ware that has images. If item 0 has imgs, with is 0;
        // otherwise it is 1.
        int with = ((Ware) adapter.getData().get(0)).getImgs() != null ? 0 : 1;
        // Header rows come before the data, so their count is added to reach the row's position in
        // the list.
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(with + adapter.getHeaderLayoutCount());
        RecyclerView strip = row.itemView.findViewById(R.id.ware_img_list);
        assertEquals(1, strip.getAdapter().getItemCount());
        // The same holder is bound to the other ware. With with = 0, the holder is rebound at
        // position 1 plus the header count.
        bind(list, row, 1 - with + adapter.getHeaderLayoutCount());
        assertTrue(strip.getAdapter() == null || strip.getAdapter().getItemCount() == 0);
    }
}
