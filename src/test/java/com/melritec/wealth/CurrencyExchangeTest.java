/*
 * Tests the currency exchange page, opened through its router path with CNH as the target
 * currency. One test types 100 USD and checks the estimated amount and rate line. It then converts
 * and checks both the result text and the backend cash map moving by the same amounts. The other
 * test records every text the rate view takes through a TextWatcher. It shows that after the pair
 * is swapped mid-request, only the new pair's rate ever appears.
 */
package com.melritec.wealth;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.math.BigDecimal;

import backend.Accounts;
import backend.Trading;
import global.longbridge.android.AppDriver;
import global.longbridge.android.TestMember;

/** The currency exchange, opened for the currency to get: an amount's estimate at the stand-in's rate, then the exchange of the member's cash. */
@RunWith(RobolectricTestRunner.class)
public class CurrencyExchangeTest {

    @Test
    public void usdIsExchangedForTheTargetCurrencyAtTheRate() throws Exception {
        // The member is looked up from the sign-in token, so the test can read that member's
        // backend account.
        Accounts.Member member = Accounts.byToken(TestMember.signIn("13800000318").getToken());
        TestMember.unlockTrade();
        Trading.Account account = Trading.account(member);
        // Balances are captured before the exchange. getOrDefault treats an absent CNH as zero, so
        // the later add still works.
        BigDecimal usd = account.cash.get("USD"), cnh = account.cash.getOrDefault("CNH", BigDecimal.ZERO);
        AppDriver app = new AppDriver();
        app.launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        ARouter.getInstance().build("/fortune/currency_exchange").withString("target_currency", "CNH").navigation(RuntimeEnvironment.getApplication());
        Activity page = app.follow();

        ((EditText) page.findViewById(R.id.et_exchange_from_amount)).setText("100");
        EditText to = page.findViewById(R.id.et_exchange_to_amount);
        // 100 USD at 7.2000 gives the 720.00 the wait expects.
        app.awaitWhileIdling(() -> "720.00".equals(to.getText().toString()));
        assertEquals("1 USD ≈ 7.2000 CNH", ((TextView) page.findViewById(R.id.tv_estimated_convertibility_num)).getText().toString());

        page.findViewById(R.id.tv_convert).performClick();
        app.awaitWhileIdling(() -> page.findViewById(R.id.currency_in_progress).getVisibility() == View.VISIBLE);
        assertEquals("Exchanged 100.00 USD for 720.00 CNH", ((TextView) page.findViewById(R.id.tv_in_progress)).getText().toString());
        // The USD balance must now equal the earlier one minus 100, and CNH the earlier one plus
        // 720. compareTo ignores scale.
        assertEquals(0, usd.subtract(new BigDecimal("100")).compareTo(account.cash.get("USD")));
        assertEquals(0, cnh.add(new BigDecimal("720")).compareTo(account.cash.get("CNH")));
    }

    /** The pair swapped while an amount's estimate is on its way: that answer is not shown under the new pair. */
    @Test
    public void anEstimateOfTheOldPairIsNotShownAfterASwap() throws Exception {
        TestMember.signIn("13800000318");
        TestMember.unlockTrade();
        AppDriver app = new AppDriver();
        app.launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        ARouter.getInstance().build("/fortune/currency_exchange").withString("target_currency", "CNH").navigation(RuntimeEnvironment.getApplication());
        Activity page = app.follow();
        EditText to = page.findViewById(R.id.et_exchange_to_amount);
        TextView rate = page.findViewById(R.id.tv_estimated_convertibility_num);

        // The watcher is added before any typing, so each text the rate view takes is recorded in
        // order.
        java.util.List<String> shown = new java.util.ArrayList<>();
        rate.addTextChangedListener(new android.text.TextWatcher() {
            public void beforeTextChanged(CharSequence t, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence t, int start, int before, int count) {
            }

            public void afterTextChanged(android.text.Editable t) {
                shown.add(t.toString());
            }
        });

        // 100 USD's estimate is asked, and the member swaps to CNH -> USD before its answer is shown
        ((EditText) page.findViewById(R.id.et_exchange_from_amount)).setText("100");
        // The swap is clicked straight after the amount is set, before the first estimate's answer
        // can arrive.
        page.findViewById(R.id.iv_exchange).performClick();
        // After the swap the estimate is 100 CNH at 0.1389, which gives 13.89.
        app.awaitWhileIdling(() -> "13.89".equals(to.getText().toString()));
        assertEquals("1 CNH ≈ 0.1389 USD", rate.getText().toString());
        app.idle(java.time.Duration.ofSeconds(1));
        // The list must hold exactly one entry. A USD-to-CNH rate shown at any point would appear
        // first and break the equality. The one-second idle lets a late answer arrive before the
        // check.
        assertEquals(java.util.List.of("1 CNH ≈ 0.1389 USD"), shown);
    }
}
