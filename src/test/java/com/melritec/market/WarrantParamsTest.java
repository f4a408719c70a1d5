package com.melritec.market;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.melritec.common.global.entity.StockDetail;
import com.melritec.common.quoteCenter.entity.WarrantDetail;
import com.melritec.common.webview.StockDetailRouter;
import com.melritec.market.mvp.ui.widget.stockDetail.warrant.StockParamPopupWindowInline;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


import backend.Market;
import global.longbridge.android.AppDriver;
import global.longbridge.android.TestMember;

/**
 * A warrant's detail page (/stock/detail): the quote tab shows its underlying's row, and a tapped
 * value of its parameter grid opens the warrant's popup, whose gearing, break-even and premium are measured
 * against the underlying's last price (the stand-in prices the warrant from it).
 */
@RunWith(RobolectricTestRunner.class)
public class WarrantParamsTest {

    @Before
    public void signIn() {
        TestMember.signIn();
    }

    @Test
    public void aWarrantsPopupMeasuresItAgainstItsUnderlying() throws Exception {
        AppDriver app = new AppDriver();
        app.launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        Market.Security warrant = Market.get("WT/HK/12345");
        Market.Security tencent = Market.get("ST/HK/700");
        StockDetailRouter.open(warrant.counterId, warrant.name);
        Activity page = app.follow();
        // the quote tab (and its underlying row) may be made only after the page opens
        app.awaitWhileIdling(() -> {
            TextView underlying = page.findViewById(R.id.tv_warrant_detail_underlying_stock_name);
            return underlying != null && underlying.isShown() && "Tencent Holdings".contentEquals(underlying.getText());
        });

        tapAValue(app, page);
        app.awaitWhileIdling(() -> org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        PopupWindow popup = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        TextView gearing = popup.getContentView().findViewById(R.id.tv_warrant_leverage_ratio);
        app.awaitWhileIdling(() -> gearing.getText().length() > 0);

        // the stand-in's price of the warrant (10 a share, strike 300) from Tencent's last price (both
        // may have moved a tick since)
        double spot = tencent.last.doubleValue();
        double price = warrant.last.doubleValue();
        assertEquals(spot / (price * 10), Double.parseDouble(gearing.getText().toString()), spot / (price * 10) * 0.03);
        TextView breakEven = popup.getContentView().findViewById(R.id.tv_warrant_break_even_point);
        assertEquals(300 + price * 10, Double.parseDouble(breakEven.getText().toString().replace(",", "")), 1);
        // the premium: how far above the spot the break-even stands (4.0% with Tencent at 320.40)
        TextView premium = popup.getContentView().findViewById(R.id.tv_warrant_premium);
        assertEquals((300 + price * 10 - spot) / spot * 100, Double.parseDouble(premium.getText().toString().replace("%", "")), 0.5);
        assertTrue(popup.isShowing());
        popup.getContentView().findViewById(R.id.view_shadow).performClick();
        assertTrue(!popup.isShowing());
    }

    @Test
    public void aBullCertificatesPopupMeasuresTheDistanceToItsCallPrice() throws Exception {
        AppDriver app = new AppDriver();
        app.launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        Market.Security bull = Market.get("WT/HK/67890");
        Market.Security tencent = Market.get("ST/HK/700");
        StockDetailRouter.open(bull.counterId, bull.name);
        Activity page = app.follow();
        tapAValue(app, page);
        app.awaitWhileIdling(() -> org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        View popup = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        TextView callTo = popup.findViewById(R.id.tv_warrant_call_to_price);
        app.awaitWhileIdling(() -> callTo.getText().length() > 0);

        // call price 295: the spot's distance from it; break-even: strike 290 plus 10 a share (the
        // prices may have moved a tick since)
        double spot = tencent.last.doubleValue();
        assertEquals(Math.abs(spot - 295) / spot * 100, Double.parseDouble(callTo.getText().toString().replace("%", "")), 1);
        TextView breakEven = popup.findViewById(R.id.tv_warrant_break_even_point);
        assertEquals(290 + bull.last.doubleValue() * 10, Double.parseDouble(breakEven.getText().toString().replace(",", "")), 1);
        // the premium over the spot: none, as the stand-in prices the certificate at its intrinsic value
        TextView premium = popup.findViewById(R.id.tv_warrant_premium);
        assertEquals((290 + bull.last.doubleValue() * 10 - spot) / spot * 100, Double.parseDouble(premium.getText().toString().replace("%", "")), 0.5);
    }

    @Test
    public void anInlineWarrantsGearingIsTheSpotOverOneSharesWorthOfWarrants() {
        StockParamPopupWindowInline popup = new StockParamPopupWindowInline(RuntimeEnvironment.getApplication(), null);
        WarrantDetail inline = new WarrantDetail();
        inline.category = 5;
        inline.last_done = "0.500";
        inline.conversion_ratio = "10";
        inline.strike_price_ceiling = "340";
        inline.strike_price_floor = "300";
        StockDetail tencent = new StockDetail();
        tencent.last_done = "320.40";
        popup.setUnderlyStockDetail(tencent);
        popup.updateRelatedPrices(inline, tencent);

        // 320.40 / (0.500 * 10)
        TextView gearing = popup.findViewById(R.id.tv_warrant_leverage_ratio);
        assertEquals("64.08", gearing.getText().toString());
    }

    /** Taps the parameter grid's first value (the open price) once the warrant's fields are in. */
    private static void tapAValue(AppDriver app, Activity page) throws InterruptedException {
        app.awaitWhileIdling(() -> page.findViewById(R.id.params_container) != null
                && ((android.view.ViewGroup) page.findViewById(R.id.params_container)).getChildCount() > 0);
        View open = ((android.view.ViewGroup) ((android.view.ViewGroup) page.findViewById(R.id.params_container)).getChildAt(0)).getChildAt(1);
        open.performClick();
    }
}
