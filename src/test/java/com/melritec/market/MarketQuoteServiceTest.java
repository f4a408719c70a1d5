/*
 * Checks the market status service three ways: the launched app following statuses the backend
 * sends over its socket, a listener bound to a lifecycle owner, and a listener that removes itself
 * while being notified. The last two hand statuses straight to the quote data center with push,
 * bypassing the socket, and assert right after each push, so they expect delivery on the calling
 * thread. The first test closes the socket in finally and restores the backend's status so later
 * tests start clean.
 */
package com.melritec.market;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.alibaba.android.arouter.launcher.ARouter;
import com.melritec.android.mdmarket.export.router.MarketQuoteService;
import com.melritec.common.manager.AppLifecycleWatcher;
import com.melritec.common.quoteCenter.QuoteDataCenter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import android.content.Intent;

import backend.Backend;
import backend.Market;
import com.melritec.common.ws.WSManager;
import da.AppServiceLocator;
import global.longbridge.android.AppDriver;
import global.longbridge.android.TestMember;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import lb.quote.gateway.MarketTimeOuterClass;

/** The market status service (/market/quote/service): trade status per market from the market-time pushes. */
@RunWith(RobolectricTestRunner.class)
public class MarketQuoteServiceTest {

    /**
     * Builds a market-time message of the kind the socket delivers and hands it to the data
     * center; the timestamp is derived from the status, so each status carries its own time.
     */
    private static void push(String market, int status) {
        QuoteDataCenter.getInstance().onMarketTimePush(MarketTimeOuterClass.MarketTime.newBuilder()
                .setMarket(market).setTradeStatus(status).setTimestamp(1000L + status).build());
    }

    @Test
    public void theStartedAppFollowsTheMarketStatusesPushedOnTheSocket() throws Exception {
        Backend.start();
        TestMember.signIn();
        AppLifecycleWatcher.activeCount = 0; // activities earlier tests left started: the launch brings the app to the foreground
        AppDriver app = new AppDriver();
        app.launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        // The service comes from the service locator, the same way the app's screens get it.
        MarketQuoteService service = (MarketQuoteService) AppServiceLocator.instance.getMarketQuoteService().navigate().get();
        try {
            // each market's status as the market-time topic gives it on subscribing (the stand-in's markets trade)
            app.awaitWhileIdling(() -> service.getMarketTradeStatus("SG") == 101);
            // Status 101 counts as open.
            assertTrue(service.isMarketOpen("SG"));
            Market.setMarketStatus("SG", 102);
            // The backend's status change reaches the app only over the socket, so the wait keeps
            // idling the main looper until it arrives.
            app.awaitWhileIdling(() -> service.getMarketTradeStatus("SG") == 102);
            assertFalse(service.isMarketOpen("SG"));
        } finally {
            // Restoring the status and closing the socket in finally leaves later tests in this
            // process with a trading market and no open connection, even if an assertion failed.
            Market.setMarketStatus("SG", 101);
            WSManager.getInstance().closeConnect();
        }
    }

    @Test
    public void listenersHearStatusChangesOfTheirMarketsWhileTheirOwnerLives() {
        MarketQuoteService service = ARouter.getInstance().navigation(MarketQuoteService.class);
        // This object is only the provider the registry is built with; its own getLifecycle throws
        // if anything calls it.
        LifecycleOwner provider = new LifecycleOwner() {
            @NonNull
            @Override
            public Lifecycle getLifecycle() {
                throw new UnsupportedOperationException();
            }
        };
        LifecycleRegistry lifecycle = new LifecycleRegistry(provider);
        // The service sees the registry through this owner, so moving the registry's state decides
        // whether the listener is still called.
        LifecycleOwner owner = () -> lifecycle;
        lifecycle.setCurrentState(Lifecycle.State.RESUMED);
        List<String> changes = new ArrayList<>();
        // Subscribes for JP only; the listener records each change as market and status.
        service.subMarketStatus(new String[]{"JP"}, owner, false, (market, status, time) -> {
            changes.add(market + ":" + status);
            return Unit.INSTANCE;
        });

        // The second 101 for JP repeats the current status and is not reported, and US is outside
        // the subscription, so only the two JP changes are recorded.
        push("JP", 101);
        push("JP", 101);
        push("US", 103);
        push("JP", 102);
        assertEquals(List.of("JP:101", "JP:102"), changes);
        assertEquals(102, service.getMarketTradeStatus("JP"));
        assertFalse(service.isMarketOpen("JP"));
        // With JP closed, true shows that a list of markets counts as open when any one of them
        // is, and that the 103 pushed for US counts as open.
        assertTrue(service.isMarketOpen("JP", "US"));

        // Once the owner is destroyed the listener hears nothing more, so the count stays at two
        // after another change.
        lifecycle.setCurrentState(Lifecycle.State.DESTROYED);
        push("JP", 101);
        assertEquals(2, changes.size());
        // LifecycleRegistry holds its provider weakly; a collected provider fails setCurrentState.
        java.lang.ref.Reference.reachabilityFence(provider);
    }

    /** A listener that stops listening when it hears a change does not keep the next listener from hearing it. */
    @Test
    public void aListenerRemovedOnAChangeLeavesTheOthersHearingIt() {
        new AppDriver(); // this test's app as the driver sets it up: the socket manager is made before the service's first navigation
        MarketQuoteService service = ARouter.getInstance().navigation(MarketQuoteService.class);
        List<String> changes = new ArrayList<>();
        Function3<String, Integer, Long, Unit> once = new Function3<String, Integer, Long, Unit>() {
            @Override
            public Unit invoke(String market, Integer status, Long time) {
                changes.add("once " + market + ":" + status);
                // Removes itself during notification; the service must still deliver this same
                // change to the listeners after it.
                service.removeMarketStatusListener(this);
                return Unit.INSTANCE;
            }
        };
        Function3<String, Integer, Long, Unit> other = (market, status, time) -> {
            changes.add("other " + market + ":" + status);
            return Unit.INSTANCE;
        };
        service.addMarketStatusListener(once);
        service.addMarketStatusListener(other);
        try {
            // once hears only the first push because it removed itself; other hears both, each
            // time after once, in the order they were added.
            push("KR", 101);
            push("KR", 102);
            assertEquals(List.of("once KR:101", "other KR:101", "other KR:102"), changes);
        } finally {
            // Both are removed in finally so a failed assertion leaves no listener on the service
            // for later tests.
            service.removeMarketStatusListener(once);
            service.removeMarketStatusListener(other);
        }
    }
}
