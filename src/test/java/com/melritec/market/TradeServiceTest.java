/*
 * Checks the trade password sheet shown by `TradeService` and the tokens it leads to. Before each
 * test the member signs in, the trade password is set to "123456" through
 * `ActivityKeyUtils.encrypt`, and recorded tries are cleared. The test first types a wrong
 * password, then the right one after one second of looper time. The right one brings up the
 * fingerprint guide dialog, which is declined before the success callback is awaited. It then
 * checks the token of the default (null) channel, the empty token of another channel, and that
 * `refreshToken` replaces the token.
 */
package com.melritec.market;

import static global.longbridge.android.AppDriver.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.melritec.common.router.RouteTable;
import com.melritec.common.router.service.TradeService;
import com.melritec.core.uitls.ActivityKeyUtils;
import com.melritec.market.mvp.ui.utils.trade.PasswordInputBottomSheetDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import account.api.AccountApi;
import global.longbridge.android.AppDriver;
import global.longbridge.android.TestMember;

/**
 * The trade session service (/market/service): the trade password typed into its sheet is checked by
 * the stand-in; a wrong one is refused, the right one gets a token kept for the account channel,
 * which a refresh replaces.
 */
@RunWith(RobolectricTestRunner.class)
public class TradeServiceTest {

    /**
     * Sign-in comes first because the password is set for the signed-in member. Clearing the tries
     * means each run starts with no wrong attempts recorded.
     */
    @Before
    public void signIn() {
        TestMember.signIn();
        AccountApi.api.setTradePasswordOnly(ActivityKeyUtils.encrypt("123456")).execute2();
        TestMember.forgetPasswordTries();
    }

    /**
     * Finds the sheet by its class's simple name. It assumes the sheet's root is a `LinearLayout`
     * whose second child (index 1) is the password field. No confirm is pressed: the test relies
     * on the text change alone.
     */
    private static void type(FragmentManager fm, String password) {
        PasswordInputBottomSheetDialog sheet = (PasswordInputBottomSheetDialog)
                fm.findFragmentByTag(PasswordInputBottomSheetDialog.class.getSimpleName());
        ((EditText) ((LinearLayout) sheet.getView()).getChildAt(1)).setText(password);
    }

    @Test
    public void passwordGetsATokenPerChannelThatARefreshReplaces() throws Exception {
        FragmentActivity activity = (FragmentActivity) new AppDriver().launch(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        FragmentManager fm = activity.getSupportFragmentManager();
        TradeService service = (TradeService) RouteTable.instance.getMarketTradeService().navigate().get();
        service.removeTradeToken(null); // a token an earlier test left in the provider
        // Records the callbacks in the order they arrive, so the waits below can check for "fail"
        // and "success".
        List<String> events = new ArrayList<>();
        service.showPasswordInput(fm, new TradeService.TradeCallback() {
            @Override
            public void onFail(String msg) {
                events.add("fail");
            }

            @Override
            public void onSuccess() {
                events.add("success");
            }
        });
        // Idles so the sheet is added before `type` looks it up by tag. Otherwise the lookup
        // returns null and `type` throws.
        shadowOf(Looper.getMainLooper()).idle();
        type(fm, "654321");
        await(() -> events.contains("fail"));
        assertEquals("trade password is wrong", ShadowToast.getTextOfLatestToast());
        // A refused password leaves no token behind.
        assertFalse(service.hasToken());

        // a member with a capital account: a second try within a second of the first is dropped
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        type(fm, "123456");
        // The token already exists by the time the fingerprint guide appears.
        await(() -> fm.findFragmentByTag("ToggleFingerGuideDialog") != null);
        assertTrue(service.hasToken());
        // the offer to verify by fingerprint (this device has a sensor) is declined
        DialogFragment guide = (DialogFragment) fm.findFragmentByTag("ToggleFingerGuideDialog");
        ((AlertDialog) guide.getDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Success is awaited only after the guide is declined.
        await(() -> events.contains("success"));
        String token = service.getTradeTokenFor(null);
        assertFalse(token.isEmpty());
        // A channel with no token yields an empty string, not null.
        assertEquals("", service.getTradeTokenFor("other_channel"));

        service.refreshToken(null, true);
        // The token read before the refresh stays fixed in the lambda, and the wait ends once the
        // stored token differs from it.
        await(() -> !token.equals(service.getTradeTokenFor(null)));
        assertNotEquals("", service.getTradeRefreshToken(null));
    }
}
