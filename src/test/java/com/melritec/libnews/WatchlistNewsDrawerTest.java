/*
 * Tests, inside Robolectric, the watchlist news drawer that the Home tab hosts. A member with a
 * fixed mobile signs in, AppDriver launches the app, and the watchlist service from
 * WatchListRouter creates a second group, "Chips", holding NVDA. The drawer is read for its group
 * tabs and ticker lines, opened by its handle, and switched to the second group. That switch must
 * move both the drawer's pager and the watchlist's group pager and refill the ticker with that
 * group's news. Each service call is followed by a wait on the state it changes before the next
 * step begins.
 */
package com.melritec.libnews;

import static global.longbridge.android.AppDriver.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.melritec.android.libui.drawer.VerticalDrawerLayout;
import com.melritec.common.global.entity.StockGroup;
import com.melritec.core.rust.RustEngine;
import com.melritec.watchlist.export.router.WatchListManagerService;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import backend.Backend;
import global.longbridge.android.AppDriver;
import global.longbridge.android.TestMember;
import lf.WatchListRouter;

/** /news_single/optional_dynamic_drawer: the watchlist's news drawer on the Home tab, one tab per group, its ticker the news and lives of the group's stocks. */
@RunWith(RobolectricTestRunner.class)
public class WatchlistNewsDrawerTest {

    /**
     * Runs once for the class, before the member signs in.
     */
    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    /**
     * Assumes every child is a TextView; any other child fails the cast.
     */
    private static List<String> texts(ViewGroup group) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < group.getChildCount(); i++) {
            out.add(((TextView) group.getChildAt(i)).getText().toString());
        }
        return out;
    }

    @Test
    public void oneTabPerGroupAndTheTickerShowsTheNewsAndLivesOfItsStocks() throws Exception {
        TestMember.signIn("13800000065");
        AppDriver driver = new AppDriver();
        driver.launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        WatchListManagerService service = (WatchListManagerService) WatchListRouter.instance.getWatchListManagerService().navigate().get();
        // The groups load after this call, so the next line waits until at least one is present.
        service.refreshData();
        await(() -> !service.getGroupList().isEmpty());
        List<Integer> failed = new ArrayList<>();
        // Errors are recorded rather than thrown, and checked after the group has appeared.
        service.createGroup("Chips", new RustEngine.EngineCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int code, String message) {
                // The error code is kept so that the test fails on it later.
                failed.add(code);
            }
        });
        // Two groups: the member's existing one at index 0 and "Chips" at index 1.
        await(() -> service.getGroupList().size() == 2);
        StockGroup chips = service.getGroupList().get(1);
        // No callback is given, so success is judged by waiting for the counter id in the group.
        service.addCountersToGroup(chips.getId(), Collections.singletonList("ST/US/NVDA"), null);
        await(() -> service.findGroupById(chips.getId()).getCounter_ids().contains("ST/US/NVDA"));
        assertTrue(failed.isEmpty());
        // the Home tab hosts the drawer and hands it the groups it reloads
        View host = driver.top().findViewById(com.melritec.watchlist.R.id.fl_news_drawer);
        // A second refresh hands the drawer a group list that includes "Chips".
        service.refreshData();
        // segment_tab's first child holds the tab views; the wait ends when both group tabs are
        // there.
        driver.awaitWhileIdling(() -> host.findViewById(R.id.segment_tab) != null
                && ((ViewGroup) ((ViewGroup) host.findViewById(R.id.segment_tab)).getChildAt(0)).getChildCount() == 2);

        ViewGroup tabs = (ViewGroup) ((ViewGroup) host.findViewById(R.id.segment_tab)).getChildAt(0);
        assertEquals(List.of("All", "Chips"), texts(tabs));
        // the first group (Apple, Tesla, Tencent): the live about Apple, then their news
        ViewGroup ticker = host.findViewById(R.id.drawer_marquee_view);
        driver.awaitWhileIdling(() -> ticker.getChildCount() > 0);
        List<String> lines = texts(ticker);
        // The live comes first; the order of the news lines is not fixed, so containsAll is used
        // for them.
        assertEquals("Market open live", lines.get(0));
        assertTrue(lines.toString(), lines.containsAll(List.of("Apple unveils new chips", "Tesla deliveries beat estimates", "Tencent reports quarterly results")));

        VerticalDrawerLayout layout = host.findViewById(R.id.market_scroll_new_layout);
        // The handle opens the drawer at once, and the group tabs become visible.
        host.findViewById(R.id.market_tv_open_handle).performClick();
        assertTrue(layout.isOpened());
        assertEquals(View.VISIBLE, host.findViewById(R.id.segment_tab).getVisibility());
        // Tapping tab 1 and idling moves the drawer's pager to page 1.
        tabs.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ((ViewPager) host.findViewById(R.id.view_pager)).getCurrentItem());
        // picking a group in the drawer shows its page, which tells the drawer its group
        assertEquals(1, ((ViewPager) driver.top().findViewById(com.melritec.watchlist.R.id.vp_groups)).getCurrentItem());
        // The ticker refills after the switch, with the NVIDIA line first.
        driver.awaitWhileIdling(() -> texts(ticker).contains("NVIDIA investor day"));
        assertEquals("NVIDIA investor day", texts(ticker).get(0));
    }
}
