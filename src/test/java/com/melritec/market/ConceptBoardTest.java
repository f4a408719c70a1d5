/*
 * Launches the app, opens concept board C1001 by its route, waits for its stocks and news, then
 * checks the shown texts and the rise and fall counters.
 */
package com.melritec.market;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.melritec.common.router.RouteTable;
import com.melritec.market.mvp.ui.activity.NotionBoardActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;

import global.longbridge.android.AppDriver;
import global.longbridge.android.TestMember;

/** The concept board (/market/conceptBoard): the board's name, its stocks' rise and fall counts, its stocks by change and its hot news from the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ConceptBoardTest {

    @Before
    public void signIn() {
        TestMember.signIn();
    }

    @Test
    public void boardShowsItsStocksAndNews() throws Exception {
        AppDriver app = new AppDriver();
        // The launcher intent starts the main activity first, so the board's route opens on top of
        // the running app.
        app.launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        RouteTable.instance.showConceptBoard("C1001").navigate();
        Activity page = app.awaitTop(NotionBoardActivity.class);
        // Polls the top activity's texts, idling the looper 50 ms each time, until a stock name
        // and a news headline both appear. Only then is the page read.
        AppDriver.await(() -> AppDriver.texts(app.idle(Duration.ofMillis(50))).containsAll(
                List.of("NVIDIA Corporation", "Chip makers lead the rally on data-centre demand")));

        List<String> texts = AppDriver.texts(page);
        assertTrue(texts.toString(), texts.containsAll(List.of("AI Chips", "US", "Apple Inc.", "Tesla, Inc.",
                "Cloud spending plans lift AI chip names", "Board", "S&P 500")));
        // replaceAll("\\D", "") removes every non-digit, so a label like "Rise 2 stocks" gives 2.
        // parseInt throws if no digit is left.
        int rise = Integer.parseInt(((TextView) page.findViewById(R.id.tv_rise_num)).getText().toString().replaceAll("\\D", ""));
        int fall = Integer.parseInt(((TextView) page.findViewById(R.id.tv_down_num)).getText().toString().replaceAll("\\D", ""));
        // The board shows three stocks, so the rise and fall counts together can be at most 3 (for
        // example 2 and 1). Stocks that did not move are counted in neither.
        assertTrue(rise + fall <= 3);
        // The label is expected to be exactly the rise string, a space, the count, a space and the
        // unit string, with each string read from the page's resources.
        assertEquals(page.getString(R.string.market_stock_rise) + " " + rise + " " + page.getString(R.string.market_home_num),
                ((TextView) page.findViewById(R.id.tv_rise_num)).getText().toString());
    }
}
