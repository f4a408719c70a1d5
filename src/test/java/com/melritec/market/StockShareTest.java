package com.melritec.market;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.melritec.common.webview.StockDetailRouter;
import com.melritec.market.mvp.ui.dialog.ThirdShareSelfStockImageSelectDialogV2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.math.BigDecimal;

import backend.Market;

import global.longbridge.android.AppDriver;
import global.longbridge.android.TestMember;

/**
 * The stock detail page's share button: the page drawn as a share card in the stock share panel,
 * titled with the stock, its text the last price and change (for a US stock outside the regular
 * session also the session's price); a share target tapped is handed to the share result service
 * (/share/share_result).
 */
@RunWith(RobolectricTestRunner.class)
public class StockShareTest {

    @Before
    public void signIn() {
        TestMember.signIn();
    }

    private static View find(View view, java.util.function.Predicate<View> match) {
        if (match.test(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), match);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static ThirdShareSelfStockImageSelectDialogV2 panel(Activity page) {
        for (Fragment f : ((FragmentActivity) page).getSupportFragmentManager().getFragments()) {
            if (f instanceof ThirdShareSelfStockImageSelectDialogV2 && f.getView() != null) {
                return (ThirdShareSelfStockImageSelectDialogV2) f;
            }
        }
        return null;
    }

    /** Opens AAPL's detail page from the program's start and taps the share button; the share panel shown. */
    private static ThirdShareSelfStockImageSelectDialogV2 shareAapl(AppDriver app) throws Exception {
        app.launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        StockDetailRouter.open("ST/US/AAPL", "Apple Inc.");
        Activity page = app.follow();
        TextView name = page.findViewById(R.id.tv_stock_name_code);
        app.awaitWhileIdling(() -> name.getText().toString().contains("Apple Inc."));

        String share = page.getString(R.string.mkdetail_operation_share);
        View label = find(page.getWindow().getDecorView(), v -> v instanceof TextView && share.contentEquals(((TextView) v).getText()));
        assertNotNull(label);
        View button = label;
        while (!button.hasOnClickListeners() && button.getParent() instanceof View) {
            button = (View) button.getParent();
        }
        button.performClick();
        app.awaitWhileIdling(() -> panel(page) != null);
        return panel(page);
    }

    @Test
    public void theShareButtonShowsTheCardAndTheShareIsReported() throws Exception {
        AppDriver app = new AppDriver();
        ThirdShareSelfStockImageSelectDialogV2 dialog = shareAapl(app);
        assertTrue(dialog.isDialogShowing());
        ImageView card = (ImageView) find(dialog.getView(), v -> v instanceof ImageView);
        assertTrue(card.getDrawable() instanceof BitmapDrawable);
        assertNotNull(find(dialog.getView(), v -> v instanceof TextView && "Apple Inc. AAPL.US".contentEquals(((TextView) v).getText())));
        String text = dialog.getShareContent().text;
        assertTrue(text, text.startsWith("Last: " + Market.get("ST/US/AAPL").last.toPlainString() + "  ") && !text.contains("Pre-market"));

        find(dialog.getView(), v -> "wechat".equals(v.getTag())).performClick();
        app.awaitWhileIdling(() -> ShadowLog.getLogs().stream().anyMatch(l -> l.msg.contains("share_result: title=Apple Inc. AAPL.US")
                && l.msg.contains("target=wechat")));
    }

    @Test
    public void aUsStockSharedInPreMarketSaysThePreMarketPrice() throws Exception {
        Market.Security aapl = Market.get("ST/US/AAPL");
        aapl.tradeStatus = 201;
        aapl.extendedPrice = aapl.last.add(new BigDecimal("2.5"));
        try {
            String text = shareAapl(new AppDriver()).getShareContent().text;
            assertTrue(text, text.contains("Pre-market: " + aapl.extendedPrice.toPlainString() + "  "));
        } finally {
            aapl.tradeStatus = 0;
            aapl.extendedPrice = null;
        }
    }
}
