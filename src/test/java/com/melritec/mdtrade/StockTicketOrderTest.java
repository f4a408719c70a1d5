package com.melritec.mdtrade;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.melritec.account.mvp.model.entity.Login;
import com.melritec.common.webview.StockDetailRouter;
import com.melritec.mdtrade.fragment.DealStockFragment;
import com.melritec.mdtrade.widget.normal.OrderCheckDialog;
import com.melritec.mdtrade.widget.normal.StockDetailDealView;
import com.melritec.mdtrade.fragment.QuickDealView;
import com.melritec.trade.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;

import backend.Accounts;
import backend.Market;
import backend.Trading;
import global.longbridge.android.AppDriver;
import global.longbridge.android.TestMember;
import stockdetail.IStockDetailInterface;

/**
 * The stock ticket (DealStockFragment) as the stock detail page's trade panel opens it in full: a
 * limit order written on it is checked in the order check sheet and placed on the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class StockTicketOrderTest {

    private Trading.Account account;

    @Before
    public void signInAndUnlock() {
        Login login = TestMember.signIn("13800000806");
        account = Trading.account(Accounts.byToken(login.getToken()));
        TestMember.unlockTrade();
    }

    @Test
    public void aLimitOrderWrittenOnTheFullTicketIsPlaced() throws Exception {
        AppDriver app = new AppDriver();
        app.launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        TestMember.loadAccounts();
        StockDetailRouter.open("ST/US/AAPL", "Apple Inc.");
        FragmentActivity page = (FragmentActivity) app.follow();
        app.awaitWhileIdling(() -> find(page.getWindow().getDecorView(), StockDetailDealView.class) != null);
        ((IStockDetailInterface) page).openTradePanel("ST/US/AAPL", "1");
        QuickDealView panel = find(page.getWindow().getDecorView(), QuickDealView.class);
        app.awaitWhileIdling(() -> panel.getDealFragment() != null && panel.getDealFragment().getView() != null
                && panel.canOpenDeal());

        // the panel's button to the full ticket
        panel.findViewById(R.id.iv_to_detail).performClick();
        DealStockFragment ticket = panel.getDealFragment();
        app.awaitWhileIdling(() -> ticket.getView().isShown());
        View view = ticket.getView();
        String price = Market.get("ST/US/AAPL").last.toPlainString();
        ((TextView) view.findViewById(R.id.div_price).findViewById(R.id.et_input)).setText(price);
        ((TextView) view.findViewById(R.id.div_quantity).findViewById(R.id.et_input)).setText("3");
        int before = account.orders.size();
        view.findViewById(R.id.tv_deal_place_order).performClick();
        app.awaitWhileIdling(() -> sheet(page) != null && sheet(page).getView() != null);
        assertEquals("nothing is sent before the sheet is confirmed", before, account.orders.size());

        sheet(page).getView().findViewById(R.id.btn_confirm).performClick();
        app.awaitWhileIdling(() -> account.orders.size() > before);
        Trading.Order placed = account.orders.get(account.orders.size() - 1);
        assertEquals("ST/US/AAPL", placed.counterId);
        assertEquals("LO", placed.type);
        assertEquals(3, placed.quantity);
        assertEquals(0, new BigDecimal(price).compareTo(placed.price));
        // an order left open would fill on a later test's pushed trade, moving that test's price
        if (placed.open()) {
            Trading.cancel(placed);
        }
    }

    private static OrderCheckDialog sheet(FragmentActivity page) {
        return (OrderCheckDialog) page.getSupportFragmentManager().findFragmentByTag("OrderCheckDialog");
    }

    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
