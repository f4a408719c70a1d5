/*
 * Starts the app on its market tab with the discover switches on, taps the shown "IPO Center"
 * tool, and checks that the IPO page lists entries from every stage and no empty state.
 */
package com.melritec.market;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.melritec.market.mvp.ui.activity.market.NewStockDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import global.longbridge.android.AppDriver;
import global.longbridge.android.TestMember;

/** The IPO page (/market/ipo), opened by the market tab's "IPO Center" tool: the IPOs of every market from the stand-in, by stage. */
@RunWith(RobolectricTestRunner.class)
public class IpoCenterTest {

    @Before
    public void signIn() {
        TestMember.signIn();
        // The switches are committed before the launch, so the market tab builds with its discover
        // tools.
        RuntimeEnvironment.getApplication().getSharedPreferences("feature_switch_override", Context.MODE_PRIVATE).edit()
                .putBoolean("market_discover", true).putBoolean("market_discover_tools", true).commit();
    }

    @Test
    public void ipoCenterToolListsTheIposByStage() throws Exception {
        AppDriver app = new AppDriver();
        app.launch(new Intent(Intent.ACTION_MAIN).putExtra("tab", "market"));
        // Idles the looper 50 ms per poll until a visible "IPO Center" text exists on the top
        // activity.
        AppDriver.await(() -> findShown(app.idle(Duration.ofMillis(50)).getWindow().getDecorView(), "IPO Center") != null);
        View tool = findShown(app.top().getWindow().getDecorView(), "IPO Center");
        // The label itself may have no click listener, so the code climbs to the nearest ancestor
        // that has one and clicks that.
        while (!tool.hasOnClickListeners()) {
            tool = (View) tool.getParent();
        }
        tool.performClick();

        Activity page = app.awaitTop(NewStockDetailActivity.class);
        // Waits for the first IPO name before reading every text, because the list fills after the
        // page starts.
        AppDriver.await(() -> AppDriver.texts(app.idle(Duration.ofMillis(50))).contains("Harbour Robotics"));
        List<String> texts = AppDriver.texts(page);
        assertTrue(texts.toString(), texts.containsAll(List.of("Harbour Robotics", "ST/HK/2590", "Subscribing", "3.99",
                "Mingde Biotech", "To be listed", "Cloudline Systems", "Orbit Freight", "Listed")));
        // Fails if the empty-list text is shown while entries are listed.
        assertFalse(texts.contains("No IPOs"));
    }

    private static View findShown(View view, String text) {
        // contentEquals compares the CharSequence directly, so styled text still matches. The
        // isShown check skips hidden copies of the label.
        return AppDriver.find(view, v -> v instanceof TextView && text.contentEquals(((TextView) v).getText()) && v.isShown());
    }
}
