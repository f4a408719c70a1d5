/*
 * Opens a stock detail page through `StockDetailRouter`, follows to it and waits until the name
 * view shows the stock. It then finds the share label by its resource text and climbs to the first
 * ancestor with a click listener. The click is followed by polling `panel` until the share dialog
 * fragment has a view. The first test checks the card bitmap and its title, taps the share target
 * tagged in the dialog, and expects a `share_result` log line carrying both title and target. The
 * second test sets a trade status on ST/US/TSLA, checks only that the panel opens, and restores
 * the status in `finally`.
 */
package com.melritec.market;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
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

import backend.Market;
import global.longbridge.android.AppDriver;
import global.longbridge.android.TestMember;

/**
 * The stock detail page's share button: the page drawn as a share card in the stock share panel,
 * titled with the stock; a share target tapped is handed to the share result service
 * (/share/share_result).
 */
@RunWith(RobolectricTestRunner.class)
public class StockShareTest {

    /**
     * Each test starts with a signed-in member.
     */
    @Before
    public void signIn() {
        TestMember.signIn();
    }

    /**
     * Returns the first top-level fragment of the activity that is the share dialog and already
     * has a view, or null otherwise. This lets it serve as a poll condition, where null means "not
     * shown yet".
     */
    private static ThirdShareSelfStockImageSelectDialogV2 panel(Activity page) {
        for (Fragment f : ((FragmentActivity) page).getSupportFragmentManager().getFragments()) {
            if (f instanceof ThirdShareSelfStockImageSelectDialogV2 && f.getView() != null) {
                return (ThirdShareSelfStockImageSelectDialogV2) f;
            }
        }
        return null;
    }

    @Test
    public void theShareButtonShowsTheCardAndTheShareIsReported() throws Exception {
        AppDriver app = new AppDriver();
        app.launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        StockDetailRouter.open("ST/US/AAPL", "Apple Inc.");
        Activity page = app.follow();
        TextView name = page.findViewById(R.id.tv_stock_name_code);
        // Waits until the page's name view holds the stock name, which shows the detail has
        // loaded.
        app.awaitWhileIdling(() -> name.getText().toString().contains("Apple Inc."));

        String share = page.getString(R.string.mkdetail_operation_share);
        // Searches the whole window for a view showing the share label's text.
        View label = AppDriver.findText(page.getWindow().getDecorView(), share);
        assertNotNull(label);
        View button = label;
        // Walks up from the label to the nearest view with a click listener. If none exists it
        // stops at the root, the click then does nothing, and the wait below never sees the panel.
        while (!button.hasOnClickListeners() && button.getParent() instanceof View) {
            button = (View) button.getParent();
        }
        button.performClick();
        app.awaitWhileIdling(() -> panel(page) != null);

        ThirdShareSelfStockImageSelectDialogV2 dialog = panel(page);
        assertTrue(dialog.isDialogShowing());
        ImageView card = AppDriver.find(dialog.getView(), ImageView.class);
        // The card is a `BitmapDrawable`, meaning the page was drawn into a bitmap.
        assertTrue(card.getDrawable() instanceof BitmapDrawable);
        // The title joins the name with the code and market, as "Apple Inc. AAPL.US".
        assertNotNull(AppDriver.findText(dialog.getView(), "Apple Inc. AAPL.US"));

        AppDriver.find(dialog.getView(), v -> "wechat".equals(v.getTag())).performClick();
        // The share result is observed only through Robolectric's captured log. The same message
        // must carry both the title and the tapped target.
        app.awaitWhileIdling(() -> ShadowLog.getLogs().stream().anyMatch(l -> l.msg.contains("share_result: title=Apple Inc. AAPL.US")
                && l.msg.contains("target=wechat")));
    }

    @Test
    public void anOvernightSessionWithNoPriceYetStillOpensThePanel() throws Exception {
        Market.Security tsla = Market.get("ST/US/TSLA");
        tsla.tradeStatus = 207; // overnight, no trade in it yet: the detail has no overnight price
        // The `finally` block puts the status back to 0 even when an assertion fails, so the
        // altered status does not carry into other tests.
        try {
            AppDriver app = new AppDriver();
            app.launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
            StockDetailRouter.open("ST/US/TSLA", "Tesla, Inc.");
            Activity page = app.follow();
            TextView name = page.findViewById(R.id.tv_stock_name_code);
            app.awaitWhileIdling(() -> name.getText().toString().contains("Tesla, Inc."));

            View button = AppDriver.findText(page.getWindow().getDecorView(), page.getString(R.string.mkdetail_operation_share));
            while (!button.hasOnClickListeners() && button.getParent() instanceof View) {
                button = (View) button.getParent();
            }
            button.performClick();
            app.awaitWhileIdling(() -> panel(page) != null);
            // Only the panel's opening is checked here, not its contents.
            assertTrue(panel(page).isDialogShowing());
        } finally {
            tsla.tradeStatus = 0;
        }
    }
}
