package com.melritec.wealth.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import com.melritec.common.dataCenter.base.DataCenterBase;
import com.melritec.common.global.entity.StockHold;
import com.melritec.common.global.entity.WUTHold;
import com.melritec.common.router.RouteTable;
import com.melritec.common.router.service.UTService;
import com.melritec.common.router.service.WealthService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import backend.Accounts;
import backend.Trading;
import global.longbridge.android.AppDriver;
import com.melritec.watchlist.WatchListManagerServiceTest;

/** The wealth and fund services as the other parts reach them: the account's holds from the engine's portfolio view. */
@RunWith(RobolectricTestRunner.class)
public class WealthServiceTest {
    private Accounts.Member member;

    /** The test hands the member's token to the engine and does not open the main screen (its watchlist load would outlive the test). */
    @Before
    public void signIn() throws InterruptedException {
        member = WatchListManagerServiceTest.login("13800000311");
        global.longbridge.android.TestMember.loadAccounts();
    }

    @Test
    public void servicesGiveTheHoldsOfThePortfolioView() throws Exception {
        AppDriver app = new AppDriver();
        Trading.place(Trading.account(member), "ST/US/AAPL", "Buy", "MO", null, 10);
        WealthService wealth = (WealthService) RouteTable.instance.getWealthService().navigate().get();
        UTService funds = (UTService) RouteTable.instance.getUtService().navigate().get();
        AtomicInteger told = new AtomicInteger();
        DataCenterBase.DataChangeListener listener = meta -> told.incrementAndGet();
        funds.subscribe(listener);

        wealth.refreshAll();
        // the listener may be told before this member's holds have come in (seen under load): wait for them too
        for (int i = 0; i < 100 && (told.get() == 0 || funds.getWutHolds().isEmpty()); i++) {
            app.idle(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        assertTrue(told.get() > 0);
        List<WUTHold> holds = funds.getWutHolds();
        assertEquals(2, holds.size());
        assertEquals("Melritec Global Bond Fund", holds.get(0).name);
        List<StockHold> apple = wealth.getStockHolds("ST/US/AAPL", true, false);
        assertEquals(1, apple.size());
        assertEquals("10", apple.get(0).quantity);
        assertEquals(Double.parseDouble(apple.get(0).market_value), wealth.getMarketValue("USD"), 0.01);
        // the ticket's cash of a currency is the currency's cash, not the holds' value
        assertEquals(Trading.account(member).cash.get("HKD").doubleValue(), wealth.getBalance("HKD"), 0.01);

        funds.unsubscribe(listener);
        wealth.clearSession();
        assertTrue(funds.getWutHolds().isEmpty());
    }
}
