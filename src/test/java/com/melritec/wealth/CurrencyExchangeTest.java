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
        Accounts.Member member = Accounts.byToken(TestMember.signIn("13800000318").getToken());
        TestMember.unlockTrade();
        Trading.Account account = Trading.account(member);
        BigDecimal usd = account.cash.get("USD"), cnh = account.cash.getOrDefault("CNH", BigDecimal.ZERO);
        AppDriver app = new AppDriver();
        app.launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        ARouter.getInstance().build("/fortune/currency_exchange").withString("target_currency", "CNH").navigation(RuntimeEnvironment.getApplication());
        Activity page = app.follow();

        ((EditText) page.findViewById(R.id.et_exchange_from_amount)).setText("100");
        EditText to = page.findViewById(R.id.et_exchange_to_amount);
        app.awaitWhileIdling(() -> "720.00".equals(to.getText().toString()));
        assertEquals("1 USD ≈ 7.2000 CNH", ((TextView) page.findViewById(R.id.tv_estimated_convertibility_num)).getText().toString());

        page.findViewById(R.id.tv_convert).performClick();
        app.awaitWhileIdling(() -> page.findViewById(R.id.currency_in_progress).getVisibility() == View.VISIBLE);
        assertEquals("Exchanged 100.00 USD for 720.00 CNH", ((TextView) page.findViewById(R.id.tv_in_progress)).getText().toString());
        assertEquals(0, usd.subtract(new BigDecimal("100")).compareTo(account.cash.get("USD")));
        assertEquals(0, cnh.add(new BigDecimal("720")).compareTo(account.cash.get("CNH")));
    }
}
