package com.melritec.market;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.melritec.common.router.RouteTable;

import com.melritec.common.webview.StockDetailRouter;
import com.melritec.common.ws.QuoteSocketTestKt;
import com.melritec.common.ws.WSQuoteManager;
import com.melritec.market.mvp.ui.activity.DynamicStockDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import backend.Market;
import global.longbridge.android.AppDriver;
import global.longbridge.android.TestMember;

/**
 * The stock detail page (/stock/detail), opened as the program opens a counter: its header shows
 * the stand-in's name, price and change and follows the pushed quotes; a fling on the header moves
 * to the next counter of the list it was opened with.
 */
@RunWith(RobolectricTestRunner.class)
public class StockDetailTest {

    @Before
    public void signIn() {
        TestMember.signIn();
    }

    /** The header's price row says the security's last price and its signed change. */
    private static boolean showsQuote(TextView priceRow, Market.Security s) {
        String text = priceRow.getText().toString();
        BigDecimal change = s.change().setScale(2, RoundingMode.HALF_UP);
        String signed = (change.signum() > 0 ? "+" : "") + change.toPlainString();
        return text.startsWith(s.last.toPlainString() + "  " + signed + "  (");
    }

    @Test
    public void headerShowsTheQuoteAndFollowsPushes() throws Exception {
        QuoteSocketTestKt.connectQuoteSocket();
        AppDriver app = new AppDriver();
        app.launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        StockDetailRouter.open("ST/US/AAPL", "Apple Inc.");
        Activity page = app.follow();
        assertTrue(String.valueOf(page), page instanceof DynamicStockDetailActivity);
        TextView name = page.findViewById(R.id.tv_stock_name_code);
        TextView priceRow = page.findViewById(R.id.tv_last_price_chg);
        Market.Security aapl = Market.get("ST/US/AAPL");
        app.awaitWhileIdling(() -> name.getText().toString().contains("Apple Inc.") && showsQuote(priceRow, aapl));

        // a trade on the stand-in is pushed on the quote socket (again until the page's subscription is in)
        BigDecimal pushed = aapl.last.add(new BigDecimal("1.37"));
        for (int i = 0; i < 75 && !priceRow.getText().toString().startsWith(pushed.toPlainString() + " "); i++) {
            Market.trade(aapl, pushed, 10);
            Thread.sleep(200);
            app.idle(Duration.ofMillis(200));
        }
        WSQuoteManager.getInstance().closeConnect();
        assertTrue(priceRow.getText().toString(), priceRow.getText().toString().startsWith(pushed.toPlainString() + " "));
    }

    @Test
    public void aFlingOnTheHeaderShowsTheNextCounter() throws Exception {
        AppDriver app = new AppDriver();
        app.launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        RouteTable.instance.showStockDetail(0, new ArrayList<>(Arrays.asList("ST/US/AAPL", "ST/US/TSLA"))).navigate();
        Activity page = app.follow();
        TextView name = page.findViewById(R.id.tv_stock_name_code);
        app.awaitWhileIdling(() -> name.getText().toString().contains("Apple Inc."));

        View touch = page.findViewById(R.id.v_touch_area);
        long t = SystemClock.uptimeMillis();
        touch.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 300, 20, 0));
        touch.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_MOVE, 220, 20, 0));
        touch.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, 140, 20, 0));
        app.awaitWhileIdling(() -> name.getText().toString().contains("Tesla, Inc."));
    }

    @Test
    public void leavingTheQuoteTabShowsThePriceInTheHeader() throws Exception {
        AppDriver app = new AppDriver();
        app.launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        StockDetailRouter.open("ST/US/AAPL", "Apple Inc.");
        Activity page = app.follow();
        TextView name = page.findViewById(R.id.tv_stock_name_code);
        app.awaitWhileIdling(() -> name.getText().toString().contains("Apple Inc."));
        View priceInfo = page.findViewById(R.id.ll_price_info);
        assertTrue(priceInfo.getVisibility() != View.VISIBLE);

        com.melritec.market.mvp.ui.widget.tab.StockDetailTabLayout tabs = page.findViewById(R.id.stock_detail_tab);
        tabs.getmTabLayout().getChildAt(1).performClick();
        app.awaitWhileIdling(() -> priceInfo.getVisibility() == View.VISIBLE);
    }
}
