/*
 * Drives the stock chooser under Robolectric from start to finish. A member is signed in, the
 * watchlist is refreshed, and the last prices of three counters are moved through the backend
 * `Market`. Then `StockChooseActivity` is opened and the fragment tagged "stock_choose" is read.
 * Clicks on the price and rate headers are checked by polling the adapter's counter ids for each
 * expected order. Typing in the search box shows the result view, a tapped index result raises the
 * "cannot deal" toast, and clearing the text hides the view again. Loading is asynchronous, so
 * each check goes through `await`, which keeps the main looper idling.
 */
package com.melritec.market;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melritec.common.global.entity.BaseStock;
import com.melritec.common.quoteCenter.QuoteDataCenter;
import com.melritec.libcomment.ui.activity.StockChooseActivity;
import com.melritec.market.mvp.ui.fragment.DealStockSelectDialogFragment2;
import com.melritec.market.mvp.ui.widget.deal.DealStockSelectSearchResultView;
import com.melritec.watchlist.WatchListManagerServiceTest;
import com.melritec.watchlist.export.router.WatchListManagerService;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.Backend;
import backend.Market;
import global.longbridge.android.AppDriver;
import lf.WatchListRouter;

/**
 * The stock picker (/market/stock_choose) as the post editor's chooser shows it with the trade checks: the member's
 * watchlist with quotes from the stand-in, sorted by price and by change, a search that finds a stock, and the
 * tradability check refusing an index.
 */
@RunWith(RobolectricTestRunner.class)
public class StockPickerTest {

    /**
     * Runs once for the class, before any test, so the backend is up for every request the app
     * makes.
     */
    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    /**
     * Makes up to 250 rounds, each idling the main looper and then sleeping 20 ms, so it waits
     * about 5 s plus idle time. The looper is idled first so that posted callbacks run before each
     * check. The final idle and assertion fail with "timed out" if the condition is still false.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("timed out", done.getAsBoolean());
    }

    /**
     * Gives the counter ids of the adapter's rows in their current order, which is what the sort
     * checks compare. A row that is not a `BaseStock` makes the cast throw.
     */
    private static List<String> ids(BaseQuickAdapter<?, ?> adapter) {
        List<String> ids = new ArrayList<>();
        for (Object stock : adapter.getData()) {
            ids.add(((BaseStock) stock).getCounter_id());
        }
        return ids;
    }

    @Test
    public void watchlistSortsByPriceAndSearchFindsAStock() throws Exception {
        // Signs in before launching, so the watchlist refresh below fetches this member's list.
        WatchListManagerServiceTest.login("13800000071");
        AppDriver driver = new AppDriver();
        driver.launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        WatchListManagerService watchlist = (WatchListManagerService) WatchListRouter.instance.getWatchListManagerService().navigate().get();
        watchlist.refreshData();
        // Waits until the refresh has filled the cache, before any price is moved or the picker is
        // opened.
        await(() -> !watchlist.getCachedStocks().isEmpty());
        // the day's changes the picker fetches: Tesla +6%, Apple +3%, Tencent -3%
        for (String[] move : new String[][]{{"ST/US/TSLA", "1.06"}, {"ST/US/AAPL", "1.03"}, {"ST/HK/700", "0.97"}}) {
            // Sets each last price to prevClose times the factor, rounded half up to two places,
            // and trades 10 at it. For example, a prevClose of 100.00 times 1.06 gives 106.00.
            // This puts the day's changes in the order +6%, +3%, −3%, which the rate sort checks
            // rely on.
            Market.Security s = Market.get(move[0]);
            Market.trade(s, s.prevClose.multiply(new BigDecimal(move[1])).setScale(2, RoundingMode.HALF_UP), 10);
        }

        Activity host = driver.start(new Intent(RuntimeEnvironment.getApplication(), StockChooseActivity.class).putExtra("is_auth", true));
        DealStockSelectDialogFragment2 picker = (DealStockSelectDialogFragment2)
                ((AppCompatActivity) host).getSupportFragmentManager().findFragmentByTag("stock_choose");
        View root = picker.getView();
        RecyclerView list = root.findViewById(R.id.rank_rv);
        BaseQuickAdapter<?, ?> rows = (BaseQuickAdapter<?, ?>) list.getAdapter();
        // The watchlist holds three stocks, so the adapter and the laid-out list both have three
        // rows.
        assertEquals(3, rows.getData().size());
        assertEquals(3, list.getChildCount()); // laid out as rows (the list's layout manager)
        // Waits until the quote of ST/HK/700 is held in `QuoteDataCenter`, before any sort is
        // asked for.
        await(() -> QuoteDataCenter.getInstance().getStock("ST/HK/700") != null);

        // The first price click gives ST/HK/700 first and ST/US/AAPL last, and the second click
        // reverses that. The rate header starts the other way: the +6% row comes first, then the
        // second click puts the −3% row first.
        root.findViewById(R.id.last_price_sort_tv).performClick();
        await(() -> ids(rows).equals(List.of("ST/HK/700", "ST/US/TSLA", "ST/US/AAPL")));
        root.findViewById(R.id.last_price_sort_tv).performClick();
        await(() -> ids(rows).equals(List.of("ST/US/AAPL", "ST/US/TSLA", "ST/HK/700")));
        root.findViewById(R.id.rate_sort_tv).performClick();
        await(() -> ids(rows).equals(List.of("ST/US/TSLA", "ST/US/AAPL", "ST/HK/700")));
        root.findViewById(R.id.rate_sort_tv).performClick();
        await(() -> ids(rows).equals(List.of("ST/HK/700", "ST/US/AAPL", "ST/US/TSLA")));

        ((EditText) root.findViewById(R.id.search_edit_text)).setText("nvidia");
        // The result view is shown as soon as the text is set, with no idling in between.
        DealStockSelectSearchResultView results = root.findViewById(R.id.deal_stock_select_search_result_view);
        assertEquals(View.VISIBLE, results.getVisibility());
        // The search results' list is the first child of the result view.
        RecyclerView found = (RecyclerView) results.getChildAt(0);
        await(() -> ((BaseQuickAdapter<?, ?>) found.getAdapter()).getData().size() == 1);
        assertEquals("ST/US/NVDA", ids((BaseQuickAdapter<?, ?>) found.getAdapter()).get(0));
        // Measures and lays the list out at 1080 by 1920 so it creates its row views. Without
        // this, `getChildAt(0)` below would have no row to return.
        found.measure(0, 0);
        found.layout(0, 0, 1080, 1920);
        // no quote held for it: the search's own change rate, shown as the held rows show theirs
        String rate = ((TextView) found.getChildAt(0).findViewById(R.id.tv_rate)).getText().toString();
        // Accepts an optional minus sign, digits and exactly two decimals before "%", as in
        // "2.35%" or "-0.80%".
        assertTrue(rate, rate.matches("-?\\d+\\.\\d{2}%"));

        ((EditText) root.findViewById(R.id.search_edit_text)).setText("hang seng");
        // The new query replaces the results with the single index IX/HK/HSI.
        await(() -> ids((BaseQuickAdapter<?, ?>) found.getAdapter()).equals(List.of("IX/HK/HSI")));
        found.measure(0, 0);
        found.layout(0, 0, 1080, 1920);
        found.getChildAt(0).performClick();
        // Idles so the toast posted by the tap is shown before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(host.getString(R.string.market_this_cannot_deal), ShadowToast.getTextOfLatestToast());

        ((EditText) root.findViewById(R.id.search_edit_text)).setText("");
        // Clearing the query hides the results at once, without idling.
        assertEquals(View.GONE, results.getVisibility());
    }
}
