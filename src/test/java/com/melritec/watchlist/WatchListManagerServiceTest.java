/*
 * Exercises the watchlist manager service, found by route, against the backend's stored
 * watchlists. The await helper polls a condition while idling the main looper. Done counts engine
 * callbacks, and login signs a member in and starts the engine. The main test refreshes the
 * service, then creates a group, adds stocks, moves, pins, sorts, renames, removes and deletes.
 * After each step it waits on the running callback count and checks the service, the backend's
 * stored groups and the follow-list messages. The second test checks that a refused add reports
 * its error to the caller and sends nothing to the follow list.
 */
package com.melritec.watchlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.melritec.account.mvp.model.entity.Login;
import com.melritec.common.global.entity.StockGroup;
import com.melritec.common.rust.RustEngineConfig;
import com.melritec.common.rust.RustEngineListener;
import com.melritec.core.rust.RustEngine;
import com.melritec.watchlist.export.router.WatchListManagerService;
import com.melritec.watchlist.service.WatchListManagerServiceImple;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import backend.Accounts;
import backend.Backend;
import backend.Watchlists;
import global.longbridge.android.AppDriver;
import lf.WatchListRouter;
import uniffi.engine_uniffi.WatchlistSortField;

/** The watchlist manager service (/watchlist/manager/service), reached through ARouter, on the stand-in's watchlist. */
@RunWith(RobolectricTestRunner.class)
public class WatchListManagerServiceTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    /**
     * The helper polls up to 250 times, idling the main looper and sleeping 20 ms each round, so
     * it gives up after about 5 seconds of sleep. Idling before each check lets main-thread
     * callbacks run first. A last idle and check then fail with "timed out" if the condition still
     * does not hold.
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("timed out", done.getAsBoolean());
    }

    /**
     * Logs a member in and starts the engine with the app's own config (without the main screen, which starts it in the
     * app): the engine reads the signed-in member's token from the account service at each request. A config of the
     * test's own, holding this member's token, would outlive the test (the engine is one per process): later tests'
     * engine fetches (the portfolio center's) went out as this member.
     */
    public static Accounts.Member login(String mobile) {
        Login login = global.longbridge.android.TestMember.signIn(mobile);
        RustEngine.getInstance().init(new RustEngineConfig(), new RustEngineListener());
        return Accounts.byToken(login.getToken());
    }

    /**
     * Done counts successes and records error codes. One instance is reused for every call in a
     * test, so callers wait for a running total rather than for a single call.
     */
    private static final class Done implements RustEngine.EngineCallback {
        final AtomicInteger ok = new AtomicInteger();
        final List<Integer> errors = new ArrayList<>();

        @Override
        public void onSuccess() {
            ok.incrementAndGet();
        }

        @Override
        public void onError(int code, String message) {
            errors.add(code);
        }

        void await(int n) throws InterruptedException {
            // Successes and errors count together, so a call ending either way ends the wait. For
            // example, after six finished calls, await(7) waits for the seventh.
            WatchListManagerServiceTest.await(() -> ok.get() + errors.size() >= n);
        }
    }

    /**
     * Returns the first group with exactly this name, or null if there is none.
     */
    private static StockGroup named(WatchListManagerService s, String name) {
        for (StockGroup g : s.getGroupList()) {
            if (g.getName().equals(name)) {
                return g;
            }
        }
        return null;
    }

    @Test
    public void groupsAndStocksChangeOnTheServerAndTellTheFollowList() throws Exception {
        Accounts.Member member = login("13800000012");
        new AppDriver().launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        WatchListManagerService service = (WatchListManagerService) WatchListRouter.instance.getWatchListManagerService().navigate().get();
        // The route has to resolve to this implementation class.
        assertTrue(service instanceof WatchListManagerServiceImple);

        List<String> heard = new ArrayList<>();
        service.registerFollowListCallBack(null, (type, ids) -> heard.add(type + ":" + ids));
        service.refreshData();
        // The first message heard is the refresh of the member's three counters, checked below.
        await(() -> !heard.isEmpty());
        assertEquals("All", service.getGroupList().get(0).getName());
        assertTrue(service.isCounterFollowed("ST/US/AAPL"));
        // Each message is the type and the id list's toString joined by a colon.
        assertEquals("REFRESH:[ST/US/AAPL, ST/US/TSLA, ST/HK/700]", heard.get(0));

        Done done = new Done();
        service.createGroup("Tech", done);
        done.await(1);
        StockGroup tech = named(service, "Tech");
        service.addCountersToGroup(tech.getId(), Arrays.asList("ST/US/NVDA", "ST/HK/9988"), done);
        done.await(2);
        // Adding a counter to the watchlist is announced to the follow list as ADD with that id.
        service.addCounter("ST/SH/600519", done);
        done.await(3);
        assertTrue(heard.contains("ADD:[ST/SH/600519]"));
        assertTrue(service.isCounterInGroup(named(service, "Tech"), "ST/US/NVDA"));

        // The move below acts on the selected group, so Tech is selected first; the test then
        // checks the backend's stored order directly.
        service.selectGroup(tech.getId());
        service.moveCounterPosition("ST/HK/9988", "ST/US/NVDA", done);
        done.await(4);
        assertEquals(Arrays.asList("ST/US/NVDA", "ST/HK/9988"), Watchlists.group(member, tech.getId()).counterIds);
        service.pinCounter("ST/HK/9988");
        // Pinning takes no callback, so the test polls until 9988 is first in Tech.
        await(() -> named(service, "Tech").getCounter_ids().get(0).equals("ST/HK/9988"));
        // The sort is read right away, with no wait: sorting by name puts "Alibaba Group" first
        // among the group's stocks.
        service.setGroup(Long.parseLong(tech.getId()), "manual", WatchlistSortField.NAME, true);
        assertEquals("Alibaba Group", service.getSortedStocks().get(0).getName());

        service.renameGroup(tech.getId(), "Chips", done);
        done.await(5);
        assertEquals("Chips", Watchlists.group(member, tech.getId()).name);
        service.removeCounter("ST/US/NVDA", done);
        done.await(6);
        assertTrue(heard.contains("REMOVE:[ST/US/NVDA]"));
        assertFalse(service.containsCounter("ST/US/NVDA"));

        // The first group is "All", as checked above. Deleting it is refused with a single error
        // code, but Done still counts that call, so the next wait is for 8.
        service.deleteGroups(Collections.singletonList(Long.parseLong(service.getGroupList().get(0).getId())), done);
        done.await(7);
        assertEquals(Collections.singletonList(300002), done.errors);
        service.deleteGroups(Collections.singletonList(Long.parseLong(tech.getId())), done);
        done.await(8);
        // After Tech is deleted, exactly one group is left, both on the backend and in the
        // service.
        assertEquals(1, Watchlists.groups(member).size());
        assertEquals(1, service.getGroupList().size());
    }

    @Test
    public void aRefusedAddReachesTheCallerAndNotTheFollowList() throws Exception {
        Accounts.Member member = login("13800000013");
        new AppDriver().launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        WatchListManagerService service = (WatchListManagerService) WatchListRouter.instance.getWatchListManagerService().navigate().get();
        List<String> heard = new ArrayList<>();
        service.registerFollowListCallBack(null, (type, ids) -> heard.add(type + ":" + ids));

        Done done = new Done();
        // The backend does not know this counter, so the add ends through onError with the single
        // code checked below.
        service.addCounter("ST/US/NOPE", done);
        done.await(1);

        assertEquals(Collections.singletonList(404), done.errors);
        // A refused add sends nothing to the follow list and leaves the backend's first group
        // without the counter.
        assertTrue(heard.isEmpty());
        assertFalse(Watchlists.groups(member).get(0).counterIds.contains("ST/US/NOPE"));
    }
}
