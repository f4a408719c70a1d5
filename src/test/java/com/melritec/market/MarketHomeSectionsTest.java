package com.melritec.market;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.melritec.market.mvp.ui.activity.DynamicStockDetailActivity;
import com.melritec.market.mvp.ui.activity.market.NewStockDetailActivity;
import com.melritec.market.mvp.ui.fragment.market.poxy.MarketAllLikePoxyViewModel_;
import com.melritec.market.mvp.ui.fragment.market.poxy.MarketAllNewStockModel;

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

/** The market tab's sections written from their models: new stocks, the securities members also watch. */
@RunWith(RobolectricTestRunner.class)
public class MarketHomeSectionsTest {

    @Before
    public void signIn() {
        TestMember.signIn();
        RuntimeEnvironment.getApplication().getSharedPreferences("feature_switch_override", Context.MODE_PRIVATE).edit()
                .putBoolean("market_discover", true).putBoolean("market_discover_ipo", true)
                .putBoolean("market_discover_alsolike", true).commit();
    }

    private static RecyclerView discover(AppDriver app) {
        app.launch(new Intent(Intent.ACTION_MAIN).putExtra("tab", "market"));
        app.idle(Duration.ofMillis(100));
        return MarketTabTest.discoverList(app);
    }

    private static void tap(AppDriver app, String text) {
        ArrayList<View> found = new ArrayList<>();
        app.top().getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        View row = found.get(0);
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        row.performClick();
    }

    @Test
    public void discoverPageShowsTheNewStocksAndARowOpensTheIpoPageAtItsStage() throws Exception {
        AppDriver app = new AppDriver();
        RecyclerView sections = discover(app);
        AppDriver.await(() -> {
            MarketTabTest.scrollTo(sections, MarketAllNewStockModel.class);
            return AppDriver.texts(app.idle(Duration.ofMillis(50))).containsAll(List.of("New Stocks", "Mingde Biotech"));
        });
        List<String> texts = AppDriver.texts(app.top());
        int row = texts.indexOf("Mingde Biotech");
        assertEquals(texts.toString(), List.of("Mingde Biotech", "2601", "To be listed", "2026-12-19", "Cloudline Systems"), texts.subList(row, row + 5));

        tap(app, "Mingde Biotech");
        Intent ipo = app.awaitTop(NewStockDetailActivity.class).getIntent();
        assertEquals("2", ipo.getStringExtra("tab"));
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
        int row = texts.indexOf("Tencent Holdings");
        assertEquals(texts.toString(), "700.HK", texts.get(row + 1));
        assertTrue(texts.toString(), texts.get(row + 3).matches("\\d+ watching"));

        tap(app, "Tencent Holdings");
        Intent detail = app.awaitTop(DynamicStockDetailActivity.class).getIntent();
        List<?> ids = (List<?>) detail.getSerializableExtra("counterIds");
        assertEquals("ST/HK/700", ids.get(detail.getIntExtra("position", -1)));
    }
}
