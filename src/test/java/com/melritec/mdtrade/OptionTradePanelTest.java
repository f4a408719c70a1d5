package com.melritec.mdtrade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.melritec.android.libui.drawer.teriary.DrawerState;
import com.melritec.android.mdtrade.export.viewmodel.StockDealViewModel;
import com.melritec.common.webview.StockDetailRouter;
import com.melritec.mdtrade.activity.DealStockActivity;
import com.melritec.mdtrade.fragment.DealStockFragment;
import com.melritec.mdtrade.fragment.OptionDealFragment;
import com.melritec.trade.R;

import android.widget.TextView;
import java.math.BigDecimal;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.time.Duration;

import backend.Market;
import global.longbridge.android.AppDriver;
import global.longbridge.android.TestMember;
import stockdetail.IStockDetailInterface;

/**
 * The stock detail page's trade panel for an option, as the option's page makes it through the trade
 * facade (/mdtrade/service getTradeDialog) and opens it from its bar: the option ticket hovers over the page with the contract's
 * quote and trading info from the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class OptionTradePanelTest {
    private static final String OPTION = "OP/US/TSLA260116P200000";

    /** The option quiet: the stand-in's ticker would trade it each second while the page subscribes it, moving the price between the page's and the ticket's quote. */
    @Before
    public void signIn() {
        TestMember.signIn();
        Market.get(OPTION).quiet = true;
    }

    @After
    public void tradedAgain() {
        Market.get(OPTION).quiet = false;
    }

    @Test
    public void theOptionPanelOpensTheOptionTicket() throws Exception {
        AppDriver app = new AppDriver();
        app.launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        // the option's stock detail page; its bar's sell button, as the page passes it on
        StockDetailRouter.open(OPTION, "TSLA 260116 200.00 Put");
        FragmentActivity page = (FragmentActivity) app.follow();
        ((IStockDetailInterface) page).openTradePanel(OPTION, "2");

        StockDealViewModel model = new ViewModelProvider(page).get(StockDealViewModel.class);
        app.awaitWhileIdling(() -> model.getOrderStockInfoLiveData().getValue() != null
                && page.getSupportFragmentManager().findFragmentById(R.id.fl_container_trade) instanceof OptionDealFragment);
        OptionDealFragment ticket = (OptionDealFragment) page.getSupportFragmentManager().findFragmentById(R.id.fl_container_trade);
        assertEquals(DrawerState.HOVER, ticket.getDrawerLayout().getState());
        assertEquals(StockDealViewModel.DealSource.QUICK_DEAL_OPTION, model.getDealSource());
        assertEquals("TSLA 260116 200.00 Put", model.getDealInfoBean().stockName);
        assertEquals(2, model.getDealInfoBean().orderAction);
        // the ticket opens at the option's last price
        assertEquals(model.getQuoteDetailLiveData().getValue().last_done, model.getInputPrice());
        assertTrue(AppDriver.texts(page).contains(model.getInputPrice()));
        // a quantity typed: the sold put's outcome at expiry (the premium at most, strike less premium at worst)
        ((TextView) ticket.getView().findViewById(R.id.div_quantity).findViewById(R.id.et_input)).setText("2");
        app.awaitWhileIdling(() -> model.getOptionProfitLoss().getValue() != null && model.getOptionProfitLoss().getValue().showMaxLossStr != null);
        BigDecimal premium = new BigDecimal(model.getInputPrice());
        assertEquals(premium.multiply(BigDecimal.valueOf(2)).setScale(2).toPlainString(), model.getOptionProfitLoss().getValue().showMaxProfitStr);
        assertEquals(new BigDecimal(200).subtract(premium).multiply(BigDecimal.valueOf(2)).setScale(2).toPlainString(), model.getOptionProfitLoss().getValue().showMaxLossStr);

        // pulled fully open, the ticket hands the order to the full trade page, which opens the stock ticket with it
        ticket.setDrawerState(DrawerState.FILL);
        Intent full = Shadows.shadowOf(page).getNextStartedActivity();
        assertEquals(DealStockActivity.class.getName(), full.getComponent().getClassName());
        DealStockActivity hall = Robolectric.buildActivity(DealStockActivity.class, full).setup().get();
        app.idle(Duration.ofMillis(500));
        DealStockFragment stockTicket = (DealStockFragment) hall.getSupportFragmentManager().findFragmentById(android.R.id.content);
        assertEquals(OPTION, stockTicket.getDealInfoBean().counterId);
        assertEquals(2, stockTicket.getDealInfoBean().orderAction);
    }
}
