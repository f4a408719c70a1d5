/*
 * Checks that OrderGateway answers buy-limit requests over HTTP while TradeRules reports the trade
 * socket as off. Two requests for the same counter, one priced 100 and one priced 0, go to a
 * single listener that sorts answers into a limits list and an errors list. The test waits until
 * both have come back. It then compares the estimate with what the backend computes for the same
 * account, counter and price, and checks the error text for the zero price.
 */
package com.melritec.mdtrade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.melritec.account.mvp.model.entity.Login;
import com.melritec.android.mdtrade.export.entity.BuyLimit;
import com.melritec.android.mdtrade.export.entity.MlegAvailableOpenQuantity;
import com.melritec.android.mdtrade.export.respository.BuyLimitRequester;
import com.melritec.android.mdtrade.export.respository.OrderGateway;
import com.melritec.android.mdtrade.export.util.TradeRules;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import backend.Accounts;
import backend.Trading;
import global.longbridge.android.TestMember;

/** The order ticket's buy-limit estimate through OrderGateway, over HTTP while the trade socket is off. */
@RunWith(RobolectricTestRunner.class)
public class OrderGatewayTest {

    @Test
    public void theEstimateComesOverHttpWhenTheTradeSocketIsOff() throws InterruptedException {
        Login login = TestMember.signIn();
        Trading.Account account = Trading.account(Accounts.byToken(login.getToken()));
        // Guards the premise: the test is only meaningful while the trade socket is reported off.
        assertFalse(TradeRules.INSTANCE.isTradeWsEnabled());

        List<BuyLimit> limits = new ArrayList<>();
        List<String> errors = new ArrayList<>();
        BuyLimitRequester.BuyLimitRequestListener listener = new BuyLimitRequester.BuyLimitRequestListener() {
            @Override
            public void onBuyLimit(String cacheKey, BuyLimit buyLimit) {
                limits.add(buyLimit);
            }

            @Override
            public void onError(String message) {
                errors.add(message);
            }

            @Override
            public void onMlegQuantity(String cacheKey, MlegAvailableOpenQuantity data) {
            }

            @Override
            public boolean shouldSend(String cacheKey) {
                return true;
            }
        };
        OrderGateway.Companion.getInstance().submit("100", "ST/US/AAPL", "US", "USD", null, null, 1, "LO", false, "ticket", listener);
        OrderGateway.Companion.getInstance().submit("0", "ST/US/AAPL", "US", "USD", null, null, 1, "LO", false, "ticket", listener);
        // Waits on the combined count because one request ends in onBuyLimit and the other in
        // onError; each list's first entry is read on its own, so arrival order does not matter.
        OrderServiceTest.await(() -> limits.size() + errors.size() == 2);

        // Trading.buyLimit returns an array, and its first element is the expected cash_max_qty
        // for a price of 100.
        assertEquals(Trading.buyLimit(account, "ST/US/AAPL", "100")[0], limits.get(0).cash_max_qty);
        assertEquals("the price must be positive", errors.get(0));
    }
}
