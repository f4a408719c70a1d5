/*
 * Robolectric tests of the global search screen, reached the way the Home tab reaches it. open()
 * launches the app and makes sure the member has a "Picks" watchlist group. It pages the Home tab
 * to that group, taps its add-stock button, follows the search activity that starts, and deletes
 * the group again before returning. laidOut() measures and lays out the window before looking up a
 * text, so result rows are placed before the lookup. The backend starts once for the class, and
 * each test signs in and turns on the feature switches it relies on.
 */
package com.melritec.market;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.melritec.common.global.entity.StockGroup;
import com.melritec.core.rust.RustEngine;
import com.melritec.market.mvp.ui.activity.GlobalSearchActivity;
import com.melritec.watchlist.export.router.WatchListManagerService;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import backend.Accounts;
import backend.Backend;
import backend.Watchlists;
import global.longbridge.android.AppDriver;
import global.longbridge.android.TestMember;
import lf.WatchListRouter;

/**
 * The search screen (/discovery/search-stocks) as the Home tab's add-stock button opens it: a
 * keyword typed finds the stand-in's stocks, users, posts and recommended words, a tap asks for the stock's detail page and keeps the
 * keyword in the history shown once the input is cleared.
 */
@RunWith(RobolectricTestRunner.class)
public class GlobalSearchTest {

    @BeforeClass
    public static void startBackend() {
        // Started once for the whole class, before any test signs in.
        Backend.start();
    }

    private static View laidOut(Activity activity, String text) {
        View root = activity.getWindow().getDecorView();
        // EXACTLY specs force the decor view to 1080 by 1920 whatever its content asks for, so
        // layout runs at a real size.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        return AppDriver.findText(root, text);
    }

    /**
     * Set by each signIn from the token of the member just signed in.
     */
    private static Accounts.Member member;

    @Before
    public void signIn() {
        // The backend account is looked up by the token that signIn returns. The preferences
        // written next are committed synchronously, before the app launches.
        member = Accounts.byToken(TestMember.signIn("13800000072").getToken());
        // the tenant's US market, user and community search switched on (the debug override of the tenant config)
        RuntimeEnvironment.getApplication().getSharedPreferences("feature_switch_override", Context.MODE_PRIVATE).edit()
                .putBoolean("market_us", true).putBoolean("mainsearch_users", true).putBoolean("mainsearch_community", true).commit();
    }

    /** Where the group "Picks" is among the member's groups, or -1. */
    private static int picks(WatchListManagerService watchlist) {
        // Linear scan by name. If names repeat, the first index wins, and no match gives -1.
        List<StockGroup> list = watchlist.getGroupList();
        for (int i = 0; i < list.size(); i++) {
            if ("Picks".equals(list.get(i).getName())) {
                return i;
            }
        }
        return -1;
    }

    /** The shown view of this id under view, or null. */
    private static View shown(View view, int id) {
        // Depth-first search in pre-order. Views with the id that are not shown are passed over,
        // so a hidden copy on another ViewPager page is not chosen.
        if (view.getId() == id && view.isShown()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = shown(((ViewGroup) view).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * The search screen as the Home tab opens it: a group of the member's own, empty, offers its
     * add-stock button.
     */
    private static Activity open(AppDriver driver) throws InterruptedException {
        Activity main = driver.launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        WatchListManagerService watchlist = (WatchListManagerService) WatchListRouter.instance.getWatchListManagerService().navigate().get();
        // The callback is registered before refreshData, so the first load is heard. The await
        // then blocks until at least one notification arrives.
        List<Object> heard = new ArrayList<>();
        watchlist.registerFollowListCallBack((LifecycleOwner) main, (type, ids) -> heard.add(type));
        watchlist.refreshData();
        AppDriver.await(() -> !heard.isEmpty());
        // A no-op callback, because creating and deleting the group are confirmed by polling
        // picks() instead.
        RustEngine.EngineCallback ignored = new RustEngine.EngineCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int code, String message) {
            }
        };
        // The group is created only when missing, so a "Picks" group that already exists is
        // reused.
        if (picks(watchlist) < 0) {
            watchlist.createGroup("Picks", ignored);
            AppDriver.await(() -> picks(watchlist) >= 0);
            watchlist.refreshData(); // the Home tab redraws its groups on a reload
        }
        ViewPager groups = main.findViewById(com.melritec.watchlist.R.id.vp_groups);
        // Waits until the pager has one page per group, so that setCurrentItem with the group's
        // index points at an existing page.
        driver.awaitWhileIdling(() -> groups.getAdapter() != null && groups.getAdapter().getCount() == watchlist.getGroupList().size());
        groups.setCurrentItem(picks(watchlist));
        View root = main.getWindow().getDecorView();
        driver.awaitWhileIdling(() -> shown(root, com.melritec.watchlist.R.id.tv_create_stock_list) != null);
        // The lookup is repeated after the wait, because the button only counts once it is shown
        // on the current page.
        shown(root, com.melritec.watchlist.R.id.tv_create_stock_list).performClick();
        Activity search = driver.follow();
        assertTrue(String.valueOf(search), search instanceof GlobalSearchActivity);
        // the group goes again, for other tests of the member's groups
        watchlist.deleteGroups(Collections.singletonList(Long.parseLong(watchlist.getGroupList().get(picks(watchlist)).getId())), ignored);
        AppDriver.await(() -> picks(watchlist) < 0);
        return search;
    }

    @Test
    public void aKeywordFindsStocksAndATapOpensTheStockAndKeepsTheKeyword() throws Exception {
        AppDriver driver = new AppDriver();
        Activity search = open(driver);

        ((EditText) search.findViewById(R.id.et_search)).setText("nvidia");
        // The search counts as done only when the stock, the user, the post, the topic and the
        // recommended word are all laid out.
        AppDriver.await(() -> laidOut(search, "NVIDIA Corporation") != null && laidOut(search, "Nvidia Watcher") != null
                && laidOut(search, "NVIDIA earnings preview") != null && laidOut(search, "NVIDIA AI Boom") != null
                && laidOut(search, "AI chips") != null);
        // The history list stays hidden while a keyword is in the input.
        assertFalse(search.findViewById(R.id.ll_search_history).isShown());

        ((View) laidOut(search, "NVIDIA Corporation").getParent()).performClick();
        // the route passes the interceptors on ARouter's pool before the page starts
        AppDriver.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        // peekNextStartedActivity reads the started intent without consuming it. Its counterIds
        // extra must be a list holding only the tapped stock's id.
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        assertEquals(List.of("ST/US/NVDA"), detail.getSerializableExtra("counterIds"));

        ((EditText) search.findViewById(R.id.et_search)).setText("");
        assertTrue(search.findViewById(R.id.ll_search_history).isShown());
        assertTrue(laidOut(search, "nvidia") != null);
    }

    @Test
    public void aKeywordWithNoMatchSaysSoAndNoKeywordShowsNoResults() throws Exception {
        Activity search = open(new AppDriver());
        // The empty-result text is read from the activity's resources, so it matches the shown
        // language.
        String none = search.getString(R.string.search_empty);
        ((EditText) search.findViewById(R.id.et_search)).setText("zzzz");
        AppDriver.await(() -> laidOut(search, none) != null && AppDriver.texts(search).contains(none));

        ((EditText) search.findViewById(R.id.et_search)).setText("");
        // Checked straight after clearing, with no wait, so the empty-result text has to go as
        // soon as the input is empty.
        assertFalse(AppDriver.texts(search).contains(none));
    }
}
