package com.melritec.wealth.service.wealthdata;

import static org.junit.Assert.assertEquals;

import com.alibaba.fastjson.JSONObject;
import com.melritec.common.router.RouteTable;
import com.melritec.common.router.service.AccountService;
import com.melritec.watchlist.WatchListManagerServiceTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;

import backend.Accounts;
import backend.Trading;
import global.longbridge.android.AppDriver;
import global.longbridge.android.TestMember;

/** The portfolio data source the main screen starts (EngineWealthDataCenter through PortfolioDataEngine), and the member's currency switch. */
@RunWith(RobolectricTestRunner.class)
public class PortfolioDataEngineTest {
    private Accounts.Member member;

    /** The test hands the member's token to the engine and does not open the main screen (its watchlist load would outlive the test). */
    @Before
    public void signIn() throws InterruptedException {
        member = WatchListManagerServiceTest.login("13800000315");
        TestMember.loadAccounts();
    }

    @Test
    public void theEngineRendersThePortfolioInTheChosenCurrency() throws Exception {
        AppDriver app = new AppDriver();
        Trading.place(Trading.account(member), "ST/US/AAPL", "Buy", "MO", null, 10);
        AccountService accounts = (AccountService) RouteTable.instance.getAccountService().navigate().get();
        accounts.setCurrency("USD");
        // as the main screen does on resume
        WealthDataManager.getInstance().refresh(null);
        WealthDataSource source = WealthDataManager.getInstance().getDataSource();
        app.awaitWhileIdling(() -> "USD".equals(source.getBaseCurrency()));
        JSONObject usd = Trading.portfolio(Trading.account(member), "USD").getJSONObject("overview");
        assertEquals(new BigDecimal(usd.getString("total_fortune")), source.getTotalAssets());
        assertEquals(1, source.getStockHold("US", true, true).size());

        // the member picks HKD (a web page's lbSetCurrentAccountCurrency): the engine renders the portfolio in it
        accounts.updateCurrencyPreference("HKD", null);
        app.awaitWhileIdling(() -> "HKD".equals(source.getBaseCurrency()));
        JSONObject hkd = Trading.portfolio(Trading.account(member), "HKD").getJSONObject("overview");
        assertEquals(new BigDecimal(hkd.getString("total_fortune")), source.getTotalAssets());
        accounts.setCurrency("");
    }
}
