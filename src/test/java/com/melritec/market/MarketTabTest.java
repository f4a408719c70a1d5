/*
 * Drives the main screen's Markets tab against the backend: which pages the feature switches give
 * it, the sections of the Discover page and of each market's page, and what their rows open.
 * signIn turns the switches on before every test. marketTab launches the main screen on the tab
 * and returns its pager, sectionsPage finds a page fragment's view inside the tab, and usSections
 * and scrollTo are shared with the home sections tests. Pushes and trades go through the backend's
 * hub and market objects, and the push test closes the socket afterwards.
 */
package com.melritec.market;

import static org.junit.Assert.assertEquals;
import static global.longbridge.android.AppDriver.find;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.melritec.android.libui.tab.TabPageIndicator;
import com.melritec.common.manager.AppConfigManager;
import com.melritec.common.manager.AppLifecycleWatcher;
import com.melritec.market.mvp.ui.fragment.MarketTabFragment;
import com.melritec.market.mvp.ui.fragment.market.MarketAllNewFragment;
import com.melritec.market.mvp.ui.fragment.market.MarketDiscoverFragment;
import com.melritec.market.mvp.ui.activity.NewMarketIndustryActivity;
import com.melritec.market.mvp.ui.fragment.market.poxy.MarketIndustryHeaderView;
import com.melritec.common.router.RouteTable;
import com.melritec.common.router.service.AccountService;
import com.melritec.market.mvp.ui.fragment.market.viewmodel.MarketOptionsChangeViewModel2;
import com.melritec.market.mvp.ui.fragment.market.viewmodel.MarketOptionsListViewModel;
import com.melritec.market.mvp.ui.fragment.market.viewmodel.MarketActiveExpiringDayOptionsViewModel;
import com.melritec.market.mvp.ui.fragment.market.viewmodel.MarketFinancialReportViewModel;
import com.melritec.market.mvp.ui.fragment.market.poxy.MarketIndustryHeaderViewModel;
import com.airbnb.epoxy.EpoxyControllerAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import backend.Accounts;
import backend.Backend;
import backend.Hub;
import backend.Market;
import com.melritec.common.ws.WSManager;

import global.longbridge.android.AppDriver;
import global.longbridge.android.TestMember;

/** The main screen's Markets tab (/market/findTab): its pages by tenant flag, a tab per market, the page shown kept. */
@RunWith(RobolectricTestRunner.class)
public class MarketTabTest {

    @Before
    public void signIn() {
        TestMember.signIn();
        // These switches decide which pages and sections the tab builds; with this set the tab has
        // the two pages checked below.
        RuntimeEnvironment.getApplication().getSharedPreferences("feature_switch_override", Context.MODE_PRIVATE).edit()
                .putBoolean("market_discover", true).putBoolean("market_discover_industrychain", true)
                .putBoolean("market_discover_fluctionevents", true).putBoolean("market_discover_tools", true).putBoolean("market_discover_upcomingearnings", true).putBoolean("market.hot_stock_things", true).putBoolean("market_us", true).putBoolean("market_hk", true)
                .putBoolean("market_us_option", true).putBoolean("market_us_optionfluctions", true).putBoolean("option_chain", true)
                .putBoolean("market_us_optionrank", true).putBoolean("market_rank", true).putBoolean("market_heatmap", true).putBoolean("market_industry", true).commit();
    }

    static ViewPager marketTab(AppDriver app) {
        // Each call launches a fresh main screen; the short idle gives the tab's fragment time to
        // resume before it is looked up.
        Activity main = app.launch(new Intent(Intent.ACTION_MAIN).putExtra("tab", "market"));
        app.idle(Duration.ofMillis(100));
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            // A tab fragment that is not resumed is skipped, so the pager returned belongs to the
            // tab on screen.
            if (f instanceof MarketTabFragment && f.isResumed()) {
                return f.requireView().findViewById(R.id.vp);
            }
        }
        // The message names the activity that came up instead, to show why no tab was found.
        throw new AssertionError("no market tab on " + main);
    }

    static RecyclerView discoverList(AppDriver app) {
        // The list is found by id inside the Discover page's own view, so another page's list with
        // the same id is not picked.
        return sectionsPage(app, MarketDiscoverFragment.class).findViewById(R.id.market_sections);
    }

    static android.view.View sectionsPage(AppDriver app, Class<? extends Fragment> type) {
        // Looks through the tab fragment's child fragments, where the pager's pages live, and
        // returns the first page of the requested type; it reads app.top(), so the main screen
        // must be the top activity.
        for (Fragment tab : ((FragmentActivity) app.top()).getSupportFragmentManager().getFragments()) {
            if (tab instanceof MarketTabFragment) {
                for (Fragment page : tab.getChildFragmentManager().getFragments()) {
                    if (type.isInstance(page)) {
                        return page.requireView();
                    }
                }
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    @Test
    public void pagesFollowTheTenantFlagsAndThePageShownIsKept() throws Exception {
        AppDriver app = new AppDriver();
        ViewPager pages = marketTab(app);
        PagerAdapter adapter = pages.getAdapter();
        // With the switches set in signIn the tab has exactly two pages, Discover and then
        // Markets.
        assertEquals(2, adapter.getCount());
        assertEquals("Discover", adapter.getPageTitle(0).toString());
        assertEquals("Markets", adapter.getPageTitle(1).toString());

        pages.setCurrentItem(1);
        // Both the title and the value must show, so the wait ends only after the temperature has
        // come from the server.
        AppDriver.await(() -> AppDriver.texts(app.idle(Duration.ofMillis(50))).containsAll(List.of("Market Temperature", "45°")));
        List<String> texts = AppDriver.texts(app.top());
        // the first market's page, with its temperature from the server
        assertTrue(texts.toString(), texts.containsAll(List.of("Hong Kong", "US", "Market Temperature", "45°", "Mild")));

        // A second launch opens on page 1, so the page chosen in the first launch was saved and is
        // restored.
        assertEquals(1, marketTab(new AppDriver()).getCurrentItem());
    }

    @Test
    public void aMemberTheServerShowsVirtualAssetsGetsTheirPage() throws Exception {
        // The member signs in under its own number, and its server-side flag is set before the app
        // starts so the app's fetch reports virtual assets.
        Accounts.Member member = Accounts.byToken(TestMember.signIn("13800000402").getToken());
        member.showVa = true;
        AppLifecycleWatcher.activeCount = 0; // activities earlier tests left started
        AppDriver app = new AppDriver();
        marketTab(app);
        // the app asks for the member's switch 2 s after it comes to the foreground
        app.awaitWhileIdling(AppConfigManager.getInstance()::isShowVa);
        // The pager is only rebuilt on a new launch, which then has the extra page as its last
        // one.
        PagerAdapter adapter = marketTab(new AppDriver()).getAdapter();
        assertEquals("Virtual Assets", adapter.getPageTitle(adapter.getCount() - 1).toString());

        // switched off for the member, the next fetch hides it again
        member.showVa = false;
        // loadAllConfigs fetches again, and the switch goes back to false without a new launch.
        AppConfigManager.getInstance().loadAllConfigs();
        app.awaitWhileIdling(() -> !AppConfigManager.getInstance().isShowVa());
    }

    @Test
    public void hongKongPageShowsItsRankingAndARowOpensItsSecurity() throws Exception {
        AppDriver app = new AppDriver();
        marketTab(app).setCurrentItem(1);
        RecyclerView sections = sectionsPage(app, MarketAllNewFragment.class).findViewById(R.id.market_sections);
        AppDriver.await(() -> {
            // The ranking section sits under the common header model, so scrolling there puts it
            // at the top; scrolling is retried because the section may not have been added yet.
            scrollTo(sections, com.melritec.common.uiLib.epoxy.CommonHeaderModel.class);
            return AppDriver.texts(app.idle(Duration.ofMillis(50))).containsAll(List.of("Rankings", "Gainers", "Meituan", "Ping An Insurance"));
        });
        List<String> texts = AppDriver.texts(app.top());
        // The two texts before the first row are the column titles, and each row gives name, code,
        // change and turnover, then the next row's name.
        int row = texts.indexOf("Meituan");
        // the columns' titles, then the securities with their values as the columns write them
        assertEquals(texts.toString(), List.of("Chg %", "Turnover", "Meituan", "3690.HK", "+6.12%", "5.23B", "BYD Company"), texts.subList(row - 2, row + 5));

        // the security's page, its neighbours in the ranking a swipe away
        ArrayList<View> found = new ArrayList<>();
        // The row view is two parents above the name's text view, and clicking it opens the
        // security's page.
        app.top().getWindow().getDecorView().findViewsWithText(found, "BYD Company", View.FIND_VIEWS_WITH_TEXT);
        ((View) found.get(0).getParent().getParent()).performClick();
        Intent detail = app.awaitTop(com.melritec.market.mvp.ui.activity.DynamicStockDetailActivity.class).getIntent();
        // The tapped row is the second of three, so position 1 indexes into the three counter ids
        // passed to the detail page.
        assertEquals(1, detail.getIntExtra("position", -1));
        assertEquals(List.of("ST/HK/3690", "ST/HK/1211", "ST/HK/2318"), detail.getSerializableExtra("counterIds"));
    }

    @Test
    public void marketsPageShowsEachMarketsIndicesWithTheirQuotes() throws Exception {
        AppDriver app = new AppDriver();
        ViewPager pages = marketTab(app);
        pages.setCurrentItem(1);
        app.idle(Duration.ofMillis(100));
        AppDriver.await(() -> AppDriver.texts(app.idle(Duration.ofMillis(50))).contains("Hong Kong"));
        // The indicator's first child holds one view per market tab; clicking the last one opens
        // the US page.
        ViewGroup markets = (ViewGroup) ((TabPageIndicator) sectionsPage(app, MarketAllNewFragment.class).findViewById(R.id.market_tabs)).getChildAt(0);
        markets.getChildAt(markets.getChildCount() - 1).performClick();

        AppDriver.await(() -> AppDriver.texts(app.idle(Duration.ofMillis(50))).containsAll(List.of("Dow Jones", "Nasdaq Composite", "S&P 500")));
        // A five-digit value starting with 3 with two decimals must show, so an index price has
        // arrived, not only the index names.
        assertTrue(AppDriver.texts(app.top()).stream().anyMatch(t -> t.matches("3\\d{4}\\.\\d{2}")));

        // the cards follow trades, and do again on the new connection the app opens once the stand-in closes its quote connection
        cardsFollowTrades(app, "37123.45", "4801.23");
        Backend.get().hub().getConnections().forEach(org.java_websocket.WebSocket::close);
        // New prices are used the second time, so texts left from the first connection cannot end
        // the wait.
        cardsFollowTrades(app, "37012.34", "4790.12");
    }

    private static void cardsFollowTrades(AppDriver app, String dowJones, String sp500) throws InterruptedException {
        // Trades are sent again on every poll, because the app may not have subscribed yet when
        // the first ones go out; the wait ends when both prices are on screen.
        app.awaitWhileIdling(() -> {
            Market.trade(Market.get("IX/US/.DJI"), new java.math.BigDecimal(dowJones), 10);
            Market.trade(Market.get("IX/US/.SPX"), new java.math.BigDecimal(sp500), 10);
            return AppDriver.texts(app.top()).containsAll(List.of(dowJones, sp500));
        });
    }

    /**
     * A first start (no index list kept) with the Markets page kept as the one shown: the index section, on screen before
     * the list comes, loads it while the page builds and asks for a build then, which comes after that build (no throw);
     * the list fetched comes to the cards with its quotes subscribed (their prices).
     */
    @Test
    public void firstStartOnTheMarketsPageShowsTheIndicesFetchedWithTheirPrices() throws Exception {
        ((AccountService) RouteTable.instance.getAccountService().navigate().get()).saveMarketTabIndex(1);
        // Clearing the kept index list makes the index section start with nothing to show, as on a
        // first start.
        AppConfigManager.getInstance().getStockIndexList().clear();
        AppDriver app = new AppDriver();
        // Index 1 was saved for the member, so the launch opens straight on the Markets page.
        assertEquals(1, marketTab(app).getCurrentItem());
        AppDriver.await(() -> AppDriver.texts(app.idle(Duration.ofMillis(50))).contains("Hang Seng Index"));
        List<String> texts = AppDriver.texts(app.top());
        assertTrue(texts.toString(), texts.get(texts.indexOf("Hang Seng Index") + 1).matches("1\\d{4}\\.\\d{2}"));
    }

    /** The US page of the Markets tab: its sections. */
    static RecyclerView usSections(AppDriver app) throws InterruptedException {
        // Picks the Markets page and waits until its market tabs show, then clicks the last one;
        // the list returned belongs to that page, and its sections may still be loading.
        marketTab(app).setCurrentItem(1);
        AppDriver.await(() -> AppDriver.texts(app.idle(Duration.ofMillis(50))).contains("US"));
        View page = sectionsPage(app, MarketAllNewFragment.class);
        ViewGroup markets = (ViewGroup) ((TabPageIndicator) page.findViewById(R.id.market_tabs)).getChildAt(0);
        markets.getChildAt(markets.getChildCount() - 1).performClick();
        return page.findViewById(R.id.market_sections);
    }

    /** Scrolls the page to its first section model of the type, at the top (to the end when it has none yet). */
    static void scrollTo(RecyclerView sections, Class<?> model) {
        EpoxyControllerAdapter adapter = (EpoxyControllerAdapter) sections.getAdapter();
        // Starts at the last position so a model not in the list yet scrolls to the end, where the
        // list may add more sections; with an empty adapter this is -1.
        int at = adapter.getItemCount() - 1;
        // Walks down to position 0, so the lowest matching position wins: for models A, B, A
        // looking for A, i=2 sets 2, i=1 keeps 2, and i=0 sets 0.
        for (int i = at; i >= 0; i--) {
            at = model.isInstance(adapter.getModelAtPosition(i)) ? i : at;
        }
        ((LinearLayoutManager) sections.getLayoutManager()).scrollToPositionWithOffset(at, 0);
    }

    /** The US page of the Markets tab, shown down to its unusual options with both lists come. */
    private static RecyclerView usOptionChanges(AppDriver app) throws InterruptedException {
        RecyclerView sections = usSections(app);
        AppDriver.await(() -> {
            scrollTo(sections, MarketOptionsChangeViewModel2.class);
            // Waits for the first listed change and the last, so both fetched lists have come
            // before the test reads the section.
            return AppDriver.texts(app.idle(Duration.ofMillis(50))).containsAll(List.of("Unusual Options", "NVDA 260116 150.00 Call", "AAPL 260220 230.00 Call"));
        });
        return sections;
    }

    @Test
    public void usPageShowsTheLatestUnusualOptionChanges() throws Exception {
        AppDriver app = new AppDriver();
        usOptionChanges(app);

        List<String> texts = AppDriver.texts(app.top());
        // the changes of alert types 12 and 13 (newest first), then those of type 14
        int first = texts.indexOf("NVDA 260116 150.00 Call");
        // The change's name is followed by its alert text; the other rows are checked only by
        // their order.
        assertEquals(texts.toString(), List.of("NVDA 260116 150.00 Call", "Large Call Buy $2.4M"), texts.subList(first, first + 2));
        assertTrue(texts.indexOf("TSLA 260116 200.00 Put") > first);
        assertTrue(texts.indexOf("AAPL 260220 230.00 Call") > texts.indexOf("TSLA 260116 200.00 Put"));
    }

    @Test
    public void pushedOptionChangesGoFirstNewestFourKeptRepeatsAndOlderOnesDropped() throws Exception {
        AppLifecycleWatcher.activeCount = 0; // activities earlier tests left started: the launch brings the app to the foreground
        AppDriver app = new AppDriver();
        RecyclerView sections = usOptionChanges(app);

        long now = System.currentTimeMillis();
        // a repeat of a listed change and one older than the newest are dropped; three new ones go first, the oldest listed is cut
        push(101, "NVDA repeat", now);
        push(301, "Older change", now - 3_600_000L);
        push(302, "AMD 260116 180.00 Call", now + 1000);
        push(303, "META 260116 700.00 Call", now + 2000);
        push(304, "MSFT 260116 500.00 Call", now + 3000);
        AppDriver.await(() -> {
            scrollTo(sections, MarketOptionsChangeViewModel2.class);
            return AppDriver.texts(app.idle(Duration.ofMillis(50))).contains("MSFT 260116 500.00 Call");
        });
        // The socket is closed once the last push shows, so later tests do not find this
        // connection still open.
        WSManager.getInstance().closeConnect();

        List<String> texts = AppDriver.texts(app.top());
        int first = texts.indexOf("MSFT 260116 500.00 Call");
        // Each change takes three texts, so names sit at first, +3, +6 and +9: the three new
        // changes newest first, then the newest of the listed ones.
        assertEquals(texts.toString(), List.of("MSFT 260116 500.00 Call", "META 260116 700.00 Call", "AMD 260116 180.00 Call", "NVDA 260116 150.00 Call"),
                List.of(texts.get(first), texts.get(first + 3), texts.get(first + 6), texts.get(first + 9)));
        // The oldest listed change is cut to keep four.
        assertFalse(texts.contains("TSLA 260116 200.00 Put"));
        assertFalse(texts.contains("NVDA repeat"));
        assertFalse(texts.contains("Older change"));
    }

    @Test
    public void usPageShowsTheOptionRankingsEachTabItsOwnOptionsAndColumns() throws Exception {
        AppDriver app = new AppDriver();
        RecyclerView sections = usSections(app);
        AppDriver.await(() -> {
            scrollTo(sections, MarketOptionsListViewModel.class);
            return AppDriver.texts(app.idle(Duration.ofMillis(50))).containsAll(List.of("Options Rankings", "Most Active", "Open Interest", "SPY 260116 600.00 Call"));
        });
        List<String> texts = AppDriver.texts(app.top());
        int row = texts.indexOf("SPY 260116 600.00 Call");
        // the first ranking: its columns, then its options with their values as the columns format them
        assertEquals(texts.toString(), List.of("Volume", "Chg %"), texts.subList(row - 2, row));
        // An option row gives name, market, option symbol, volume and change, then the next
        // option's name.
        assertEquals(texts.toString(), List.of("SPY 260116 600.00 Call", "US", "SPY260116C600000", "1.25M", "+18.42%", "QQQ 260116 520.00 Put"), texts.subList(row, row + 6));
        assertFalse(texts.contains("AMZN 260220 240.00 Call"));

        // The Open Interest tab swaps both the list and its column title, which becomes "Open
        // Int.".
        click(app, "Open Interest");
        AppDriver.await(() -> AppDriver.texts(app.idle(Duration.ofMillis(50))).contains("AMZN 260220 240.00 Call"));
        texts = AppDriver.texts(app.top());
        assertTrue(texts.contains("Open Int."));
        assertFalse(texts.contains("SPY 260116 600.00 Call"));
    }

    @Test
    public void usPageShowsTheOptionsExpiringTodayWithTheirVolumeAndChange() throws Exception {
        AppDriver app = new AppDriver();
        RecyclerView sections = usSections(app);
        AppDriver.await(() -> {
            scrollTo(sections, MarketActiveExpiringDayOptionsViewModel.class);
            return AppDriver.texts(app.idle(Duration.ofMillis(50))).containsAll(List.of("Expiring Today", "SPY 261217 610.00 Call"));
        });
        List<String> texts = AppDriver.texts(app.top());
        int first = texts.indexOf("SPY 261217 610.00 Call");
        // The text before the name is the section title, so this is the section's first option,
        // followed by its volume and change.
        assertEquals(texts.toString(), List.of("Expiring Today", "SPY 261217 610.00 Call", "2.84M", "+42.10%"), texts.subList(first - 1, first + 3));
    }

    @Test
    public void usPageShowsTheIndustriesHeatMapAndRankingsAndMoreOpensTheIndustryPage() throws Exception {
        AppDriver app = new AppDriver();
        RecyclerView sections = usSections(app);
        // the heat map first: the largest industries first
        AppDriver.await(() -> {
            scrollTo(sections, MarketIndustryHeaderViewModel.class);
            return AppDriver.texts(app.idle(Duration.ofMillis(50))).containsAll(List.of("Heat Map", "Industries", "Software\n1.82%", "Banks\n-0.64%"));
        });
        List<String> texts = AppDriver.texts(app.top());
        // Heat map tiles join an industry's name and change with a newline; the larger industry's
        // tile comes first.
        assertTrue(texts.toString(), texts.indexOf("Software\n1.82%") < texts.indexOf("Biotechnology\n-1.27%"));

        // the Industries tab: its rankings, the first one's industries best first
        click(app, "Industries");
        AppDriver.await(() -> AppDriver.texts(app.idle(Duration.ofMillis(50))).containsAll(List.of("Top Gainers", "Net Inflow", "Semiconductor Equipment")));
        texts = AppDriver.texts(app.top());
        // A ranking row gives name, change and net inflow, then the next industry's name.
        assertEquals(texts.toString(), List.of("Semiconductor Equipment", "2.35%", "+$860M", "Software"), texts.subList(texts.indexOf("Semiconductor Equipment"), texts.indexOf("Semiconductor Equipment") + 4));

        click(app, "Net Inflow");
        AppDriver.await(() -> {
            List<String> now = AppDriver.texts(app.idle(Duration.ofMillis(50)));
            // The last occurrences are compared, those of the ranking lowest on the page, since
            // the values can show higher up too; the larger inflow must come first.
            return now.lastIndexOf("+$1.2B") >= 0 && now.lastIndexOf("+$1.2B") < now.lastIndexOf("+$860M");
        });
        // More opens the market's industries by the ranking shown
        clickMoreOfTheIndustries(app);
        Activity page = app.awaitTop(NewMarketIndustryActivity.class);
        List<String> names = List.of("Software", "Semiconductor Equipment", "Biotechnology", "Banks");
        AppDriver.await(() -> AppDriver.texts(app.idle(Duration.ofMillis(50))).containsAll(names));
        texts = AppDriver.texts(page);
        // Filtering the page's texts down to the four names keeps their page order, so the page
        // must list them in the ranking order shown when More was tapped.
        assertEquals(texts.toString(), names, texts.stream().filter(names::contains).collect(java.util.stream.Collectors.toList()));
    }

    @Test
    public void moreOnTheHeatMapOpensTheGlobalIndustryDetailByMarketCap() throws Exception {
        AppDriver app = new AppDriver();
        RecyclerView sections = usSections(app);
        AppDriver.await(() -> {
            scrollTo(sections, MarketIndustryHeaderViewModel.class);
            return AppDriver.texts(app.idle(Duration.ofMillis(50))).contains("Software\n1.82%");
        });
        clickMoreOfTheIndustries(app);
        Activity page = app.awaitTop(NewMarketIndustryActivity.class);
        List<String> tiles = List.of("Software\n1.82%", "Semiconductor Equipment\n2.35%", "Banks\n-0.64%", "Biotechnology\n-1.27%");
        AppDriver.await(() -> AppDriver.texts(app.idle(Duration.ofMillis(50))).containsAll(tiles));
        List<String> texts = AppDriver.texts(page);
        // the largest first, under the rank pickers (market cap, top 30)
        assertEquals(texts.toString(), List.of("Market Cap", "Top 30"), texts.subList(0, 2));
        // As above, the filtered texts keep page order, so this checks the tiles' order, not just
        // that they are present.
        assertEquals(texts.toString(), tiles, texts.stream().filter(tiles::contains).collect(java.util.stream.Collectors.toList()));
    }

    private static void click(AppDriver app, String text) {
        ArrayList<View> found = new ArrayList<>();
        app.top().getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // Clicks the first view whose text contains the given text, without climbing to a
        // clickable parent, so the first match must itself be the clickable tab.
        found.get(0).performClick();
    }

    /** Taps the industry section header's "More" (its last view). */
    private static void clickMoreOfTheIndustries(AppDriver app) {
        ViewGroup header = find(app.top().getWindow().getDecorView(), MarketIndustryHeaderView.class);
        header.getChildAt(header.getChildCount() - 1).performClick();
    }

    /** Pushes an unusual option change (alert type 12) on the push socket until the page's subscription takes it. */
    private static void push(long id, String name, long time) throws InterruptedException {
        // The message carries the fields the section shows, under alert type 12, one of the types
        // the section lists.
        String message = Hub.message("quote.options_change", Map.of("id", id, "counter_id", "OP/US/X", "name", name, "alert_type", 12,
                "alert_name", "Large Call Buy", "alert_time", time, "emotion", 1, "change_values", List.of("$1.0M")));
        long deadline = System.currentTimeMillis() + 10_000;
        // publish returns how many subscribers got the message; while it is zero the page has not
        // subscribed yet, so it retries every 200 ms, idling the main looper, and after 10 seconds
        // it stops without failing.
        while (Backend.get().hub().publish("quote.options_change", message) == 0 && System.currentTimeMillis() < deadline) {
            Thread.sleep(200);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
        // A short sleep and idle let the main thread handle this message before the next push, so
        // the pushes keep their order.
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    @Test
    public void discoverPageShowsTheMembersCommonToolsFirstThenMore() throws Exception {
        AppDriver app = new AppDriver();
        marketTab(app).setCurrentItem(0);
        RecyclerView discover = discoverList(app);
        AppDriver.await(() -> {
            // Scrolls back to the top on each poll, because the tools row is the first section and
            // sections added later can push it down.
            discover.scrollToPosition(0);
            return AppDriver.texts(app.idle(Duration.ofMillis(50))).contains("IPO Center");
        });

        List<String> texts = AppDriver.texts(app.top());
        int first = texts.indexOf("IPO Center");
        // The member's common tools come first, then More, as five texts in a row.
        assertEquals(texts.toString(), List.of("IPO Center", "Heat Map", "Stock Screener", "Earnings Calendar", "More"), texts.subList(first, first + 5));
    }

    @Test
    public void discoverPageShowsTheHotMoversAndIndustryChainsFromTheServer() throws Exception {
        AppDriver app = new AppDriver();
        ViewPager pages = marketTab(app);
        pages.setCurrentItem(0);
        app.idle(Duration.ofMillis(50));
        // sections that arrive later are put above the ones shown: back to the top until all have come
        RecyclerView discover = discoverList(app);
        AppDriver.await(() -> {
            discover.scrollToPosition(0);
            return AppDriver.texts(app.idle(Duration.ofMillis(50)))
                    .containsAll(List.of("Hot Movers", "NVIDIA Corporation", "NVDA.US", "Up 5.2% in 5 minutes", "AI"));
        });

        // The industry chains are at the end of the list, so it scrolls to the last position.
        discover.scrollToPosition(discover.getAdapter().getItemCount() - 1);
        AppDriver.await(() -> AppDriver.texts(app.idle(Duration.ofMillis(50))).contains("Semiconductors"));
        assertTrue(AppDriver.texts(app.top()).contains("Chip design, foundries and equipment"));
    }

    @Test
    public void discoverPageShowsTheUpcomingEarningsOfTheDayChosen() throws Exception {
        AppDriver app = new AppDriver();
        marketTab(app).setCurrentItem(0);
        RecyclerView discover = discoverList(app);
        AppDriver.await(() -> {
            scrollTo(discover, MarketFinancialReportViewModel.class);
            return AppDriver.texts(app.idle(Duration.ofMillis(50))).containsAll(List.of("Upcoming Earnings", "Today", "This Week", "Micron Technology"));
        });
        List<String> texts = AppDriver.texts(app.top());
        // The last occurrence is taken, the one lowest on the page, which is in the earnings list.
        int row = texts.lastIndexOf("Micron Technology");
        // Today's list gives name, code, fiscal period and report timing, then the next name; a
        // company reporting later in the week is not shown.
        assertEquals(texts.toString(), List.of("Micron Technology", "MU.US", "Q3 FY2027", "After market", "Oracle Corporation"), texts.subList(row, row + 5));
        assertFalse(texts.contains("Xiaomi Corporation"));

        // This Week replaces today's list: the week's company shows with its own row texts, and a
        // company shown for today drops out.
        click(app, "This Week");
        AppDriver.await(() -> AppDriver.texts(app.idle(Duration.ofMillis(50))).contains("Xiaomi Corporation"));
        texts = AppDriver.texts(app.top());
        assertEquals(texts.toString(), List.of("Xiaomi Corporation", "1810.HK", "Q3 2026", "Before market"), texts.subList(texts.indexOf("Xiaomi Corporation"), texts.indexOf("Xiaomi Corporation") + 4));
        assertFalse(texts.contains("Oracle Corporation"));
    }
}
