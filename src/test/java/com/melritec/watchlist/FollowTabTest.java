/*
 * Drives the main screen's Home tab under Robolectric, with one backend started for the whole
 * class. The first test waits for the first group's list to hold three stocks. It checks that the
 * pager is on its first page and that "All" is shown. It then trades Apple at a new price until
 * Apple's row shows that price. The second test creates and deletes a group through the manager
 * service, and waits for its tab to appear and then vanish. The third taps a row to open its
 * stock, then flings the detail header to reach the group's next stock. showsPrice reads a row's
 * drawn quote.
 */
package com.melritec.watchlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.melritec.watchlist.export.router.WatchListManagerService;
import com.melritec.watchlist.ui.widget.draw.LayerView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;
import java.time.Duration;
import java.util.List;

import backend.Backend;
import backend.Market;
import global.longbridge.android.AppDriver;
import global.longbridge.android.TestMember;
import lf.WatchListRouter;

/** The main screen's Home tab (/market/followTab): a page per watchlist group, the group's stocks listed with pushed quotes, a row opening its stock. */
@RunWith(RobolectricTestRunner.class)
public class FollowTabTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @Test
    public void theHomeTabShowsTheMembersGroupsAndTheFirstGroupsStocks() throws Exception {
        TestMember.signIn("13800000071");
        AppDriver driver = new AppDriver();
        Activity main = driver.launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        // The null check comes first, since the list exists only once the Home tab is built; three
        // is the number of stocks expected in the first group.
        driver.awaitWhileIdling(() -> main.findViewById(R.id.rv_stocks) != null
                && ((RecyclerView) main.findViewById(R.id.rv_stocks)).getAdapter().getItemCount() == 3);
        assertEquals(0, ((ViewPager) main.findViewById(R.id.vp_groups)).getCurrentItem());
        List<String> texts = AppDriver.texts(main);
        assertTrue(texts.toString(), texts.contains("All"));

        // a trade on the stand-in moves Apple's row: its quote is pushed on the socket the app's start connected
        Market.Security aapl = Market.get("ST/US/AAPL");
        // The target is 0.61 above the current last price, so it differs from the price shown
        // before any trade; for example, a last of 200.00 gives 200.61.
        BigDecimal pushed = aapl.last.add(new BigDecimal("0.61"));
        // The loop runs up to 75 rounds, each with a 200 ms sleep, so it waits at least 15 seconds
        // before the final assertion. It stops as soon as the row shows the price.
        for (int i = 0; i < 75 && !showsPrice(main, "Apple Inc.", pushed); i++) {
            // Each round trades again, so a later push can still land if an earlier one did not
            // reach the row.
            Market.trade(aapl, pushed, 10);
            Thread.sleep(200);
            driver.idle(Duration.ofMillis(200));
        }
        assertTrue(showsPrice(main, "Apple Inc.", pushed));
    }

    /** Whether the first group's row of the named stock shows the price first in its quote columns. */
    public static boolean showsPrice(Activity main, String name, BigDecimal price) {
        // The list is null before the Home tab is built; the loop condition then skips the search,
        // and the method returns false.
        RecyclerView rows = main.findViewById(R.id.rv_stocks);
        // Only rows attached as children are searched, so a stock scrolled off screen reads as not
        // shown.
        for (int i = 0; rows != null && i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            TextView shown = row.findViewById(R.id.tv_name);
            if (shown != null && name.contentEquals(shown.getText())) {
                // The quote is drawn in a LayerView rather than in text views, so its texts are
                // read from the layer tree.
                List<String> quote = ((LayerView) row.findViewById(R.id.layer_quote)).tree().texts();
                // The regex keeps non-numeric text away from the BigDecimal parser. compareTo
                // ignores scale, so a shown 201.50 matches 201.5.
                return !quote.isEmpty() && quote.get(0).matches("[0-9.]+") && new BigDecimal(quote.get(0)).compareTo(price) == 0;
            }
        }
        // The first row with the name decides the result; if no row has the name, the result is
        // false.
        return false;
    }

    @Test
    public void aCreatedOrDeletedGroupsTabChangesWhileTheScreenStaysOn() throws Exception {
        TestMember.signIn("13800000346");
        AppDriver driver = new AppDriver();
        Activity main = driver.launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        // Waiting for "All" makes sure the groups are loaded before the service changes them.
        driver.awaitWhileIdling(() -> AppDriver.texts(main).contains("All"));
        WatchListManagerService service = (WatchListManagerService) WatchListRouter.instance.getWatchListManagerService().navigate().get();
        service.createGroup("Chips", null);
        driver.awaitWhileIdling(() -> AppDriver.texts(main).contains("Chips"));
        // The group at index 1 is taken to be "Chips", the one just created; its string id is
        // parsed into the long the call takes.
        service.deleteGroups(List.of(Long.parseLong(service.getGroupList().get(1).getId())), null);
        driver.awaitWhileIdling(() -> !AppDriver.texts(main).contains("Chips"));
    }

    @Test
    public void aTappedRowOpensItsStockAndASwipeTheGroupsNextOne() throws Exception {
        TestMember.signIn("13800000347");
        AppDriver driver = new AppDriver();
        Activity main = driver.launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        // The wait is for position 2 to be bound, so that row 1 is surely in place before it is
        // clicked.
        driver.awaitWhileIdling(() -> main.findViewById(R.id.rv_stocks) != null
                && ((RecyclerView) main.findViewById(R.id.rv_stocks)).findViewHolderForAdapterPosition(2) != null);
        ((RecyclerView) main.findViewById(R.id.rv_stocks)).findViewHolderForAdapterPosition(1).itemView.performClick();
        Activity page = driver.follow();
        TextView name = page.findViewById(R.id.tv_stock_name_code);
        driver.awaitWhileIdling(() -> name.getText().toString().contains("Tesla, Inc."));

        // Row 1 opened Tesla, and the fling is expected to reach Tencent, the group's next stock.
        com.melritec.market.StockDetailTest.flingHeader(page);
        driver.awaitWhileIdling(() -> name.getText().toString().contains("Tencent Holdings"));
    }
}
