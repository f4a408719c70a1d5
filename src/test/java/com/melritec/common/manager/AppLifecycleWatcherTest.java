/*
 * Checks that the lifecycle watcher moves the app between foreground and background as its only
 * started activity stops and starts. It also checks that a registered foreground callback hears
 * each move, in order. While the app is in the background, the trade token refresh timer must
 * stop. The test first waits for one refresh to show that the timer is running, then sends the app
 * to the background. It then advances the main looper ten minutes and expects the token to be
 * unchanged. Before each test the watcher's static activity count is reset, because that count is
 * shared across the whole process.
 */
package com.melritec.common.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.melritec.common.router.RouteTable;
import com.melritec.common.router.service.TradeService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import global.longbridge.android.TestMember;

/**
 * The lifecycle watcher MainApplication registers: the last activity stopping sends the app to the
 * background (foreground callbacks told, the trade token refresh timer stopped), an activity
 * starting again brings it back.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLifecycleWatcherTest {

    @Before
    public void signIn() {
        TestMember.signIn();
        TestMember.unlockTrade();
        AppLifecycleWatcher.activeCount = 0; // activities earlier tests left started
    }

    /**
     * Polls up to 250 times, draining the main looper and sleeping 20 ms between checks, so
     * background work gets at least five seconds of real time. If done is still false after the
     * last round, it fails with "timed out".
     */
    private static void await(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    @Test
    public void backgroundStopsTheTradeTokenRefreshAndForegroundComesBack() throws Exception {
        List<String> states = new ArrayList<>();
        // Keyed by this test instance, so removeForegroundCallback(this) at the end drops it
        // again; the list records the order of the calls.
        AppLifecycleWatcher.putForegroundCallback(this, new AppLifecycleWatcher.ForegroundCallback() {
            @Override
            public void onForeground() {
                states.add("foreground");
            }

            @Override
            public void onBackground() {
                states.add("background");
            }
        });
        // Starting the activity takes the count from zero to one, which gives the first
        // "foreground" entry the final assertion expects.
        ActivityController<AppCompatActivity> page = Robolectric.buildActivity(AppCompatActivity.class).setup();
        TradeService trade = (TradeService) RouteTable.instance.getMarketTradeService().navigate().get();
        String first = trade.getTradeTokenFor(null);
        trade.refreshToken(null, true); // a refresh also sets the timer for the next one
        // A changed token proves the timer is live before the app leaves the foreground; without
        // this wait the unchanged token checked later would prove nothing.
        await(() -> !first.equals(trade.getTradeTokenFor(null)));
        String refreshed = trade.getTradeTokenFor(null);

        page.pause().stop();
        assertFalse(AppLifecycleWatcher.appInForeground);
        // Ten virtual minutes on the main looper, plus a real pause for work on other threads,
        // would let a timer that is still running refresh the token again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10));
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(refreshed, trade.getTradeTokenFor(null));

        // Restarting the stopped activity makes the count nonzero again, which gives the third
        // entry.
        page.start();
        assertTrue(AppLifecycleWatcher.appInForeground);
        assertEquals(List.of("foreground", "background", "foreground"), states);
        AppLifecycleWatcher.removeForegroundCallback(this);
    }
}
