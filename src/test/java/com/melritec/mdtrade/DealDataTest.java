/*
 * Drives StockDealViewModel in a Robolectric-run app, reading back what the app's own calls filled
 * in. Each test signs a member in, launches the launcher activity through AppDriver and takes the
 * view model scoped to that activity. The first test loads ST/HK/700 into the ticket and checks
 * its quote, lot size, currency and cash buy limit against the backend's own figures. The second
 * test first gets a held position into the ticket. It then checks that loading a second counter,
 * whose trading-info request fails, leaves nothing of that position to close.
 */
package com.melritec.mdtrade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.melritec.android.mdtrade.export.entity.DealInfoBean;
import com.melritec.android.mdtrade.export.viewmodel.StockDealViewModel;
import com.melritec.common.router.RouteTable;
import com.melritec.common.router.service.WealthService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import backend.Accounts;
import backend.Backend;
import backend.Trading;
import global.longbridge.android.AppDriver;
import global.longbridge.android.TestMember;

/** The order ticket's data as the stock detail page loads it for its counter (StockDealViewModel.loadDealData), then its buy limit. */
@RunWith(RobolectricTestRunner.class)
public class DealDataTest {

    /**
     * Backend-side handle on the signed-in member's account, used to compute the expected buy
     * limit; the second test replaces it with its own member's account.
     */
    private Trading.Account account;

    @Before
    public void signIn() {
        account = Trading.account(Accounts.byToken(TestMember.signIn().getToken()));
    }

    @Test
    public void theCountersQuoteAndTradingInfoFillTheTicket() throws Exception {
        AppDriver app = new AppDriver();
        FragmentActivity main = (FragmentActivity) app.launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        StockDealViewModel model = new ViewModelProvider(main).get(StockDealViewModel.class);
        model.setRefresh(true);
        model.loadDealData("ST/HK/700", null, null);
        // The order-stock-info live data turning non-null marks the end of the load; the wait
        // idles the app between checks so the asynchronous results can arrive.
        app.awaitWhileIdling(() -> model.getOrderStockInfoLiveData().getValue() != null);

        DealInfoBean ticket = model.getDealInfoBean();
        assertEquals("Tencent Holdings", ticket.stockName);
        assertEquals("Tencent Holdings", model.getQuoteDetailLiveData().getValue().stock_name);
        assertEquals(100.0, model.getLotSize(), 0);
        assertEquals("HKD", ticket.currency);

        // then the buy limit at the counter's price: the lots the cash buys
        app.awaitWhileIdling(() -> model.getCashCanBuyCount().getValue() != null);
        // The first element of buyLimit is the backend's cash quantity at ticket.price;
        // toPlainString keeps the model's BigDecimal from showing in exponent form, so the two
        // strings can match.
        assertEquals(Trading.buyLimit(account, "ST/HK/700", ticket.price)[0], model.getCashCanBuyCount().getValue().toPlainString());
        assertEquals(model.getCashCanBuyCount().getValue().toPlainString(), ticket.cashCanBuyCount);
    }

    /** Another counter loaded into the ticket holds none of the old counter's position, so clear position cannot sell it there. */
    @Test
    public void anotherCounterStartsWithoutTheOldPosition() throws Exception {
        // A member of its own, so the wealth service's holdings can be expected to reach exactly
        // one after the buy below.
        account = Trading.account(Accounts.byToken(TestMember.signIn("13800000951").getToken()));
        // A market buy of 100 gives the member a position in ST/HK/700 that the ticket can offer
        // to close.
        Trading.place(account, "ST/HK/700", "Buy", "MO", null, 100);
        AppDriver app = new AppDriver();
        FragmentActivity main = (FragmentActivity) app.launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        TestMember.loadAccounts();
        WealthService wealth = (WealthService) RouteTable.instance.getWealthService().navigate().get();
        app.awaitWhileIdling(() -> wealth.getStockHoldings(false).size() == 1);
        StockDealViewModel model = new ViewModelProvider(main).get(StockDealViewModel.class);
        model.loadDealData("ST/HK/700", null, null);
        // canCloseAll turning true shows that the first counter's position reached the ticket
        // before the switch.
        app.awaitWhileIdling(model::canCloseAll);

        // the new counter's trading info fails: the old counter's position is not kept to be cleared
        Backend.down.add("/v1/trade/stock_info");
        try {
            model.loadDealData("ST/US/AAPL", null, null);
            // A failed load leaves no state to wait on, so the test idles a fixed half second
            // before checking.
            app.idle(Duration.ofMillis(500));
            assertFalse(model.canCloseAll());
        } finally {
            Backend.down.remove("/v1/trade/stock_info");
        }
    }
}
