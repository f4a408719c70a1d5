package com.melritec.mdtrade;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.melritec.common.webview.StockDetailRouter;
import com.melritec.mdtrade.widget.normal.StockDetailDealView;
import com.melritec.trade.R;

import backend.Market;
import global.longbridge.android.AppDriver;
import global.longbridge.android.TestMember;
import stockdetail.IStockDetailInterface;

import java.math.BigDecimal;

import static global.longbridge.android.AppDriver.find;

/**
 * The trade facade (/mdtrade/service): the stock detail page asks it, through ARouter, for its trade
 * panel (getTradeDialog); for a stock that is the quick ticket, which the page's buy/sell bar opens
 * with the counter's price and the side.
 */
@RunWith(RobolectricTestRunner.class)
public class TradePanelTest {

    /** AAPL quiet: the stand-in's ticker would trade it each second while the page subscribes it, moving the price from under the check. */
    @Before
    public void signIn() {
        TestMember.signIn();
        Market.get("ST/US/AAPL").quiet = true;
    }

    @After
    public void tradedAgain() {
        Market.get("ST/US/AAPL").quiet = false;
    }

    @Test
    public void aStocksPageHasTheFacadesTicketForItsCounter() throws Exception {
        AppDriver app = new AppDriver();
        app.launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        StockDetailRouter.open("ST/US/AAPL", "Apple Inc.");
        Activity page = app.follow();
        app.awaitWhileIdling(() -> find(page.getWindow().getDecorView(), StockDetailDealView.class) != null);

        // the bar's sell button, as the page passes it on
        ((IStockDetailInterface) page).openTradePanel("ST/US/AAPL", "2");
        StockDetailDealView panel = find(page.getWindow().getDecorView(), StockDetailDealView.class);
        View ticket = panel.findViewById(R.id.deal_quick_price);
        TextView price = ticket.findViewById(R.id.et_input);
        TextView placeOrder = panel.findViewById(R.id.tv_deal_place_order);
        BigDecimal last = Market.get("ST/US/AAPL").last;
        app.awaitWhileIdling(() -> price.length() > 0 && last.compareTo(new BigDecimal(price.getText().toString())) == 0 && "Sell".contentEquals(placeOrder.getText()));
    }
}
