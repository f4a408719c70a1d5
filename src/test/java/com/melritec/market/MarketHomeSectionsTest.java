/*
 * Drives the real app's market tab to check that each section built from its model shows the data
 * the backend serves, and that tapping it opens the right page with the right extras. Each test
 * turns on the switches it needs through the override preferences in signIn. It then opens the
 * Discover page through discover or the US page through MarketTabTest.usSections, scrolls the
 * section list to the section's model with MarketTabTest.scrollTo, and polls with AppDriver.await
 * until the texts arrive. The helpers tap, after, screened and collect work on the view tree by
 * shown text, because several tabs' lists stay attached at once and can show the same names.
 */
package com.melritec.market;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.melritec.market.mvp.ui.activity.DynamicStockDetailActivity;
import com.melritec.market.mvp.ui.activity.market.NewStockDetailActivity;
import com.melritec.market.mvp.ui.fragment.market.poxy.MarketAllLikePoxyView;
import com.melritec.market.mvp.ui.fragment.market.poxy.MarketAllLikePoxyViewModel_;
import com.melritec.market.mvp.ui.fragment.market.poxy.MarketAllNewStockModel;
import com.melritec.market.mvp.ui.fragment.market.poxy.MarketEconomicCardViewModel;
import com.melritec.market.mvp.ui.fragment.market.poxy.MarketLbHotModel;
import com.melritec.market.mvp.ui.fragment.market.poxy.MarketLbHotPoxyItem;
import com.melritec.market.mvp.ui.fragment.market.poxy.MarketQuoteChangeHeaderModel_;
import com.melritec.market.mvp.ui.fragment.market.poxy.MarketQuoteChangePager;
import com.melritec.market.mvp.ui.fragment.market.poxy.MarketStockFilterItem;
import com.melritec.market.mvp.ui.fragment.market.poxy.MarketStockFilterPoxyView;
import com.melritec.market.mvp.ui.fragment.market.poxy.StockFilterEpoxyModel;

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

/**
 * The market tab's sections written from their models: new stocks, the securities members also watch,
 * the economic calendar (Discover); the unusual changes and the hot lists (a market's page).
 */
@RunWith(RobolectricTestRunner.class)
public class MarketHomeSectionsTest {

    @Before
    public void signIn() {
        // Runs before each test: the member is signed in and the overrides are written with
        // commit, which returns only once they are stored, so they are there when the test
        // launches the app.
        TestMember.signIn();
        RuntimeEnvironment.getApplication().getSharedPreferences("feature_switch_override", Context.MODE_PRIVATE).edit()
                .putBoolean("market_discover", true).putBoolean("market_discover_ipo", true)
                .putBoolean("market_discover_alsolike", true).putBoolean("market_discover_screener", true).putBoolean("market_us", true).putBoolean("market_hk", true)
                .putBoolean("market_fluctuation", true).putBoolean("market_hotlist", true).commit();
    }

    private static RecyclerView discover(AppDriver app) {
        // The tab extra opens the main screen on its Markets tab; the short idle lets the tab's
        // fragments attach before MarketTabTest.discoverList looks for the Discover page, which
        // throws when it is not found.
        app.launch(new Intent(Intent.ACTION_MAIN).putExtra("tab", "market"));
        app.idle(Duration.ofMillis(100));
        return MarketTabTest.discoverList(app);
    }

    private static void tap(AppDriver app, String text) {
        // Searches the whole window of the top activity; the overload below takes a narrower root
        // when the text shows in more than one list.
        tap(app.top().getWindow().getDecorView(), text);
    }

    /** Taps the view showing the text within root (other tabs' lists may show it too). */
    private static void tap(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // FIND_VIEWS_WITH_TEXT also matches views whose text merely contains the target, ignoring
        // case, so a TextView with exactly that text is preferred; with no exact match the first
        // found is used, and with nothing found get(0) throws.
        View row = found.stream().filter(v -> v instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) v).getText()))
                .findFirst().orElse(found.get(0));
        // Climbs to the nearest ancestor with a click listener, because the text view is usually a
        // child of the clickable row; the climb does not stop at the root, so text with no
        // clickable ancestor ends in a failed cast.
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        // performClick runs the row's listener directly, with no touch events, so it works even if
        // the row is partly off screen.
        row.performClick();
    }

    @Test
    public void discoverPageShowsTheNewStocksAndARowOpensTheIpoPageAtItsStage() throws Exception {
        AppDriver app = new AppDriver();
        // The await body scrolls again on each poll because the section is only added to the list
        // once its data arrives.
        RecyclerView sections = discover(app);
        AppDriver.await(() -> {
            MarketTabTest.scrollTo(sections, MarketAllNewStockModel.class);
            return AppDriver.texts(app.idle(Duration.ofMillis(50))).containsAll(List.of("New Stocks", "Mingde Biotech"));
        });
        List<String> texts = AppDriver.texts(app.top());
        // Row texts come in view order: name, code, stage, listing date, then the next row's name,
        // so five texts from the name cover one row and the start of the next.
        int row = texts.indexOf("Mingde Biotech");
        assertEquals(texts.toString(), List.of("Mingde Biotech", "2601", "To be listed", "2026-12-19", "Cloudline Systems"), texts.subList(row, row + 5));

        tap(app, "Mingde Biotech");
        Activity page = app.awaitTop(NewStockDetailActivity.class);
        // The IPO page is opened on the tab that matches the tapped row's stage, passed as the
        // string "2" for this row.
        assertEquals("2", page.getIntent().getStringExtra("tab"));
        AppDriver.await(() -> AppDriver.texts(app.idle(Duration.ofMillis(50))).contains("Mingde Biotech"));
        // The page shows only that stage's list, so another stock the backend serves must not
        // appear on it.
        assertFalse(AppDriver.texts(page).toString(), AppDriver.texts(page).contains("Harbour Robotics"));
    }

    @Test
    public void discoverPageShowsTheSecuritiesMembersAlsoWatchAndARowOpensIt() throws Exception {
        AppDriver app = new AppDriver();
        RecyclerView sections = discover(app);
        AppDriver.await(() -> {
            MarketTabTest.scrollTo(sections, MarketAllLikePoxyViewModel_.class);
            return AppDriver.texts(app.idle(Duration.ofMillis(50))).containsAll(List.of("Members Also Watch", "Tencent Holdings"));
        });
        List<String> texts = AppDriver.texts(app.top());
        // after skips matches above the section title, because the same name can show in another
        // tab's list earlier in the texts.
        int row = after(texts, "Members Also Watch", "Tencent Holdings");
        // After the name come its code, one more text, then a count ending in "watching"; the
        // count depends on the backend's members, so only its form is checked.
        assertEquals(texts.toString(), "700.HK", texts.get(row + 1));
        assertTrue(texts.toString(), texts.get(row + 3).matches("\\d+ watching"));

        // The tap is limited to the also-watch section's view, because the same name can be on
        // screen in another section.
        tap(AppDriver.find(app.top().getWindow().getDecorView(), MarketAllLikePoxyView.class), "Tencent Holdings");
        Intent detail = app.awaitTop(DynamicStockDetailActivity.class).getIntent();
        // The detail page gets the list of counter ids and the index of the tapped one, and the id
        // at that index must be the tapped row's.
        List<?> ids = (List<?>) detail.getSerializableExtra("counterIds");
        assertEquals("ST/HK/700", ids.get(detail.getIntExtra("position", -1)));
    }

    @Test
    public void discoverPageShowsTheComingEconomicReleases() throws Exception {
        AppDriver app = new AppDriver();
        RecyclerView sections = discover(app);
        AppDriver.await(() -> {
            MarketTabTest.scrollTo(sections, MarketEconomicCardViewModel.class);
            return AppDriver.texts(app.idle(Duration.ofMillis(50))).containsAll(List.of("Economic Calendar", "Nonfarm Payrolls"));
        });
        List<String> texts = AppDriver.texts(app.top());
        int row = texts.indexOf("Nonfarm Payrolls");
        // The two texts before the event name are its region and its star rating, and the one
        // after joins the previous, forecast and actual values, with -- for an actual not yet
        // released.
        assertEquals(texts.toString(), List.of("US", "★★★", "Nonfarm Payrolls", "Previous 150K · Forecast 165K · Actual --"), texts.subList(row - 2, row + 2));
    }

    @Test
    public void usPageShowsItsUnusualChangesByTabAndTheCloseButtonHidesThem() throws Exception {
        AppDriver app = new AppDriver();
        RecyclerView sections = MarketTabTest.usSections(app);
        AppDriver.await(() -> {
            // The header can show before the pager view is laid out, so both are required before
            // the pager is read.
            MarketTabTest.scrollTo(sections, MarketQuoteChangeHeaderModel_.class);
            return AppDriver.texts(app.idle(Duration.ofMillis(50))).contains("Unusual Changes")
                    && AppDriver.find(app.top().getWindow().getDecorView(), MarketQuoteChangePager.class) != null;
        });
        // the first three of the moves (three stocks, two days each), then "More", which shows them all
        MarketQuoteChangePager pager = AppDriver.find(app.top().getWindow().getDecorView(), MarketQuoteChangePager.class);
        // Four children: three move rows and then the More text view as the last child.
        assertEquals(4, pager.getChildCount());
        View more = pager.getChildAt(3);
        assertEquals("More", ((android.widget.TextView) more).getText().toString());
        more.performClick();
        // The wait ends once the pager has more than four children; its last child is then a row
        // rather than the More text view, which the next check confirms.
        AppDriver.await(() -> AppDriver.find(app.idle(Duration.ofMillis(50)).getWindow().getDecorView(), MarketQuoteChangePager.class).getChildCount() > 4);
        pager = AppDriver.find(app.top().getWindow().getDecorView(), MarketQuoteChangePager.class);
        assertFalse(pager.getChildAt(pager.getChildCount() - 1) instanceof android.widget.TextView);

        tap(app, "Falls");
        // Waits until no text starts with Rising, then every change label left must begin with
        // "Falling -", a falling move with a negative value.
        AppDriver.await(() -> AppDriver.texts(app.idle(Duration.ofMillis(50))).stream().noneMatch(t -> t.startsWith("Rising")));
        assertTrue(AppDriver.texts(app.top()).stream().filter(t -> t.startsWith("Rising ") || t.startsWith("Falling ")).allMatch(t -> t.startsWith("Falling -")));

        // The close button's text is a multiplication sign; tapping it removes the whole section,
        // so its title disappears.
        tap(app, "×");
        AppDriver.await(() -> !AppDriver.texts(app.idle(Duration.ofMillis(50))).contains("Unusual Changes"));
    }

    @Test
    public void usPageShowsItsHotListsAndATabShowsItsList() throws Exception {
        AppDriver app = new AppDriver();
        RecyclerView sections = MarketTabTest.usSections(app);
        AppDriver.await(() -> {
            MarketTabTest.scrollTo(sections, MarketLbHotModel.class);
            return AppDriver.texts(app.idle(Duration.ofMillis(50))).containsAll(List.of("Hot Lists", "Most Active", "Apple Inc."));
        });
        // tap picks the exact-text match anywhere in the window and climbs to its clickable tab.
        tap(app, "Most Watched");
        // the stocks by how many members watch them (the tab is selected before its list comes): Apple and Tesla are
        // in every new member's watchlist, NVIDIA in none
        AppDriver.await(() -> {
            List<String> texts = AppDriver.texts(app.idle(Duration.ofMillis(50)));
            // Both positions are found after the Hot Lists title, so rows of another list showing
            // the same names are not used.
            int apple = after(texts, "Hot Lists", "Apple Inc.");
            int nvidia = after(texts, "Hot Lists", "NVIDIA Corporation");
            // Selection alone is not enough, since the tab is selected before its list comes: the
            // order check waits for the watched list, where the text three after a name is its
            // watcher count and the higher count must come first.
            return watchedShown(AppDriver.find(app.top().getWindow().getDecorView(), MarketLbHotPoxyItem.class))
                    && apple >= 0 && apple < nvidia && Integer.parseInt(texts.get(apple + 3)) > Integer.parseInt(texts.get(nvidia + 3));
        });
    }

    /** Where a text is first after a section's title (other tabs' lists may show it too). */
    private static int after(List<String> texts, String title, String text) {
        // Searches from the title onward and adds the title's index back, for example title at 10
        // and text 4 further on gives 14; an absent text gives the title's index minus one, and an
        // absent title makes subList throw.
        int start = texts.indexOf(title);
        return start + texts.subList(start, texts.size()).indexOf(text);
    }

    /** The hot list shows the watched list: its tab marked selected. */
    private static boolean watchedShown(MarketLbHotPoxyItem hot) {
        ArrayList<View> found = new ArrayList<>();
        // A missing section or no matching tab counts as not shown, so the await keeps polling
        // instead of throwing.
        if (hot != null) hot.findViewsWithText(found, "Most Watched", View.FIND_VIEWS_WITH_TEXT);
        return hot != null && !found.isEmpty() && found.get(0).isSelected();
    }

    @Test
    public void discoverPageScreensStocksByTheScreenerAndColumnPicked() throws Exception {
        AppDriver app = new AppDriver();
        RecyclerView sections = discover(app);
        AppDriver.await(() -> {
            MarketTabTest.scrollTo(sections, StockFilterEpoxyModel.class);
            // Rows are also required, because the screener's tab and column titles can show before
            // any row.
            return AppDriver.texts(app.idle(Duration.ofMillis(50))).containsAll(List.of("Price over 200", "Price under 200", "Chg %", "Price"))
                    && !screened(app).isEmpty();
        });
        // the stocks priced over 200 (name, code, change, price, volume), the largest change first
        List<List<String>> rows = screened(app);
        // Each row is name, code, change, price, volume, so column 3 is the price and column 2 the
        // change.
        assertTrue(rows.toString(), rows.stream().allMatch(r -> Double.parseDouble(r.get(3)) > 200));
        // A list equals its own copy sorted by change only if it is already in descending change
        // order.
        assertEquals(rows.toString(), sortedBy(rows, 2), rows);

        // Tapping Price reorders the rows by price, largest first; the wait compares the screen
        // with its own sort, so it passes once the order matches.
        tap(AppDriver.find(app.top().getWindow().getDecorView(), MarketStockFilterPoxyView.class), "Price");
        AppDriver.await(() -> screened(app).equals(sortedBy(screened(app), 3)));

        // Non-empty rows are required because allMatch is true on an empty list, which would let
        // the empty moment between screeners pass.
        tap(app, "Price under 200");
        AppDriver.await(() -> !screened(app).isEmpty() && screened(app).stream().allMatch(r -> Double.parseDouble(r.get(3)) < 200));
    }

    /** The rows sorted by a column's number, largest first. */
    private static List<List<String>> sortedBy(List<List<String>> rows, int column) {
        // Percent signs are stripped so the change column parses as a number; sorting an ordered
        // stream is stable, so rows with equal values keep their screen order and ties do not fail
        // the equality check.
        return rows.stream().sorted(java.util.Comparator.comparing((List<String> r) -> Double.parseDouble(r.get(column).replace("%", ""))).reversed())
                .collect(java.util.stream.Collectors.toList());
    }

    /** The screener's rows on screen: the texts of each (name, code, then its values). */
    private static List<List<String>> screened(AppDriver app) {
        List<List<String>> rows = new ArrayList<>();
        // Idles the main looper first so the rows reflect the latest layout; the null row means no
        // screener row has started yet.
        collect(app.idle(Duration.ofMillis(50)).getWindow().getDecorView(), rows, null);
        return rows;
    }

    private static void collect(View view, List<List<String>> rows, List<String> row) {
        // Each MarketStockFilterItem starts a new row, and every non-empty TextView nested inside
        // it is added to that row in tree order; text views outside any item are ignored.
        if (view instanceof MarketStockFilterItem) {
            row = new ArrayList<>();
            rows.add(row);
        } else if (row != null && view instanceof android.widget.TextView && ((android.widget.TextView) view).getText().length() > 0) {
            row.add(((android.widget.TextView) view).getText().toString());
        }
        // The row is passed down the recursion, so a view after an item in its parent's children
        // gets the parent's row, not the item's, and its texts are not added to that item.
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            collect(((android.view.ViewGroup) view).getChildAt(i), rows, row);
        }
    }
}
