package com.melritec.market;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.melritec.android.libui.tab.TabPageIndicator;
import com.melritec.market.mvp.ui.fragment.MarketTabFragment;
import com.melritec.market.mvp.ui.fragment.market.MarketAllNewFragment;
import com.melritec.market.mvp.ui.fragment.market.MarketDiscoverFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;

import global.longbridge.android.AppDriver;
import global.longbridge.android.TestMember;

/** The main screen's Markets tab (/market/findTab): its pages by tenant flag, a tab per market, the page shown kept. */
@RunWith(RobolectricTestRunner.class)
public class MarketTabTest {

    @Before
    public void signIn() {
        TestMember.signIn();
        RuntimeEnvironment.getApplication().getSharedPreferences("feature_switch_override", Context.MODE_PRIVATE).edit()
                .putBoolean("market_discover", true).putBoolean("market_discover_industrychain", true)
                .putBoolean("market_discover_fluctionevents", true).putBoolean("market_discover_tools", true).putBoolean("market.hot_stock_things", true).putBoolean("market_us", true).putBoolean("market_hk", true)
                .putBoolean("market_us_option", true).putBoolean("market_us_optionfluctions", true).putBoolean("option_chain", true).commit();
    }

    private static ViewPager marketTab(AppDriver app) {
        Activity main = app.launch(new Intent(Intent.ACTION_MAIN).putExtra("tab", "market"));
        app.idle(Duration.ofMillis(100));
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (f instanceof MarketTabFragment && f.isResumed()) {
                return f.requireView().findViewById(R.id.vp);
            }
        }
        throw new AssertionError("no market tab on " + main);
    }

    private static RecyclerView discoverList(AppDriver app) {
        return sectionsPage(app, MarketDiscoverFragment.class).findViewById(R.id.market_sections);
    }

    private static android.view.View sectionsPage(AppDriver app, Class<? extends Fragment> type) {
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
        assertEquals(2, adapter.getCount());
        assertEquals("Discover", adapter.getPageTitle(0).toString());
        assertEquals("Markets", adapter.getPageTitle(1).toString());

        pages.setCurrentItem(1);
        AppDriver.await(() -> AppDriver.texts(app.idle(Duration.ofMillis(50))).contains("Market Temperature"));
        List<String> texts = AppDriver.texts(app.top());
        // the first market's page, with its temperature from the server
        assertTrue(texts.toString(), texts.containsAll(List.of("Hong Kong", "US", "Market Temperature", "45°", "Mild")));

        assertEquals(1, marketTab(new AppDriver()).getCurrentItem());
    }

    @Test
    public void marketsPageShowsEachMarketsIndicesWithTheirQuotes() throws Exception {
        AppDriver app = new AppDriver();
        ViewPager pages = marketTab(app);
        pages.setCurrentItem(1);
        app.idle(Duration.ofMillis(100));
        AppDriver.await(() -> AppDriver.texts(app.idle(Duration.ofMillis(50))).contains("Hong Kong"));
        ViewGroup markets = (ViewGroup) ((TabPageIndicator) sectionsPage(app, MarketAllNewFragment.class).findViewById(R.id.market_tabs)).getChildAt(0);
        markets.getChildAt(markets.getChildCount() - 1).performClick();

        AppDriver.await(() -> AppDriver.texts(app.idle(Duration.ofMillis(50))).containsAll(List.of("Dow Jones", "Nasdaq Composite", "S&P 500")));
        assertTrue(AppDriver.texts(app.top()).stream().anyMatch(t -> t.matches("3\\d{4}\\.\\d{2}")));
    }

    @Test
    public void usPageShowsTheLatestUnusualOptionChanges() throws Exception {
        AppDriver app = new AppDriver();
        marketTab(app).setCurrentItem(1);
        AppDriver.await(() -> AppDriver.texts(app.idle(Duration.ofMillis(50))).contains("US"));
        View page = sectionsPage(app, MarketAllNewFragment.class);
        ViewGroup markets = (ViewGroup) ((TabPageIndicator) page.findViewById(R.id.market_tabs)).getChildAt(0);
        markets.getChildAt(markets.getChildCount() - 1).performClick();
        RecyclerView sections = page.findViewById(R.id.market_sections);
        AppDriver.await(() -> {
            sections.scrollToPosition(sections.getAdapter().getItemCount() - 1);
            return AppDriver.texts(app.idle(Duration.ofMillis(50))).contains("Unusual Options");
        });

        List<String> texts = AppDriver.texts(app.top());
        // the changes of alert types 12 and 13 (newest first), then those of type 14
        int first = texts.indexOf("NVDA 260116 150.00 Call");
        assertEquals(texts.toString(), List.of("NVDA 260116 150.00 Call", "Large Call Buy $2.4M"), texts.subList(first, first + 2));
        assertTrue(texts.indexOf("TSLA 260116 200.00 Put") > first);
        assertTrue(texts.indexOf("AAPL 260220 230.00 Call") > texts.indexOf("TSLA 260116 200.00 Put"));
    }

    @Test
    public void discoverPageShowsTheMembersCommonToolsFirstThenMore() throws Exception {
        AppDriver app = new AppDriver();
        marketTab(app).setCurrentItem(0);
        RecyclerView discover = discoverList(app);
        AppDriver.await(() -> {
            discover.scrollToPosition(0);
            return AppDriver.texts(app.idle(Duration.ofMillis(50))).contains("IPO Center");
        });

        List<String> texts = AppDriver.texts(app.top());
        int first = texts.indexOf("IPO Center");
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

        discover.scrollToPosition(discover.getAdapter().getItemCount() - 1);
        AppDriver.await(() -> AppDriver.texts(app.idle(Duration.ofMillis(50))).contains("Semiconductors"));
        assertTrue(AppDriver.texts(app.top()).contains("Chip design, foundries and equipment"));
    }
}
