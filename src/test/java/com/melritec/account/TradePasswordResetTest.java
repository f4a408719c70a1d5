/*
 * Two tests on a member who has no trade password yet. The first goes from the trade check's
 * "SetTradePwdHintView" dialog through the ID card check, the phone code and the set-password
 * form. It then proves that the new password yields a trade token. The second shows that routing
 * to a trade page is interrupted when the member takes that dialog's way to set a password. Both
 * first load member info through AccountHelper and wait for its callback, then load accounts and
 * remove any trade token left in the shared trade service.
 */
package com.melritec.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.melritec.account.mvp.model.entity.Login;
import com.melritec.account.mvp.ui.activity.SetTradePasswordActivity;
import com.melritec.account.mvp.ui.activity.VerificationCodeActivity;
import com.melritec.account.mvp.ui.activity.VerifyIdcardActivity;
import com.melritec.account.mvp.ui.activity.VerifyMyPhoneActivity;
import com.melritec.common.router.RouteTable;
import com.melritec.common.router.service.AccountService;
import com.melritec.common.router.service.TradeService;
import com.melritec.market.mvp.ui.utils.trade.PasswordInputBottomSheetDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import backend.Accounts;
import global.longbridge.android.AppDriver;
import global.longbridge.android.TestMember;

/**
 * Setting a trade password: the trade check's dialog leads to the account service's resetTradePassword (the identity's
 * check by ID card, then the phone's code), then to a new one the server takes with the code's proof, with which trading unlocks.
 */
@RunWith(RobolectricTestRunner.class)
public class TradePasswordResetTest {

    @Test
    public void theTradeChecksDialogLeadsThroughTheIdCardAndThePhonesCodeToAPasswordThatUnlocksTrading() throws InterruptedException {
        Login login = TestMember.signIn("13800000044");
        Accounts.Member member = Accounts.byToken(login.getToken()); // the identity not verified yet
        TestMember.useGeeTestCaptcha();
        AppDriver app = new AppDriver();
        Activity main = app.launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        AtomicBoolean loaded = new AtomicBoolean();
        // fetchMemberInfo answers asynchronously. The flag set in onComplete and the wait on it
        // keep the trade check from running before the member info is in.
        AccountHelper.getInstance().fetchMemberInfo(main, new AccountHelper.MemberInfoCallback() {
            @Override
            public void onComplete() {
                loaded.set(true);
            }
        });
        AppDriver.await(loaded::get);
        TestMember.loadAccounts();
        // the password page open below, as the close event names it
        ARouter.getInstance().build("/account/checkPassword").navigation(RuntimeEnvironment.getApplication());
        // Kept so the test can check at the end that this page also finishes once the password is
        // set.
        FragmentActivity checkPage = (FragmentActivity) app.follow();
        FragmentManager fm = checkPage.getSupportFragmentManager();
        TradeService trade = (TradeService) RouteTable.instance.getMarketTradeService().navigate().get();
        // With a token still present, checkTradeToken would have no reason to show the
        // set-password hint this test relies on.
        trade.removeTradeToken(null); // a token an earlier test left in the provider

        // The callback is left empty: the test follows the flow through the screens it opens, not
        // through callbacks.
        trade.checkTradeToken(fm, new TradeService.TradeCallback() {
        }, false);
        // Commits the hint dialog fragment before it is looked up by tag.
        app.idle(Duration.ZERO);
        DialogFragment hint = (DialogFragment) fm.findFragmentByTag("SetTradePwdHintView");
        ((AlertDialog) hint.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // the identity first: a number other than the account's refused, the account's accepted
        Activity idPage = app.awaitTop(VerifyIdcardActivity.class);
        ((EditText) idPage.findViewById(R.id.et_form_first)).setText("110101199001000000");
        // The first submit uses a number other than the member's, and the wait that follows idles
        // the looper until the mismatch toast appears.
        idPage.findViewById(R.id.btn_form_submit).performClick();
        app.awaitWhileIdling(() -> "the ID card number does not match the account".equals(ShadowToast.getTextOfLatestToast()));
        // A refused number changes nothing: the member stays uncertified and the ID page stays
        // open.
        assertFalse(member.certified || idPage.isFinishing());
        ((EditText) idPage.findViewById(R.id.et_form_first)).setText(member.idCard);
        idPage.findViewById(R.id.btn_form_submit).performClick();
        // The accepted ID card leads on to phone verification, where a code is sent.
        app.awaitTop(VerifyMyPhoneActivity.class).findViewById(R.id.btn_send_code).performClick();
        Activity codePage = app.awaitTop(VerificationCodeActivity.class);
        ((EditText) codePage.findViewById(R.id.et_verification_code)).setText(Accounts.lastCode("86", "13800000044"));

        // As with the code page, filling the code field is enough to reach the form.
        Activity form = app.awaitTop(SetTradePasswordActivity.class);
        ((EditText) form.findViewById(R.id.et_form_first)).setText("135790");
        ((EditText) form.findViewById(R.id.et_form_second)).setText("135791");
        // A mismatched pair, 135790 and 135791, is refused on the device with the not-same toast.
        // No password reaches the server, so tradePassword is still null.
        form.findViewById(R.id.btn_form_submit).performClick();
        app.idle(Duration.ZERO);
        assertEquals(form.getString(R.string.account_password_not_same), ShadowToast.getTextOfLatestToast());
        assertNull(member.tradePassword);
        ((EditText) form.findViewById(R.id.et_form_second)).setText("135790");
        form.findViewById(R.id.btn_form_submit).performClick();
        // Waits for all three: the password stored on the server, and both the form and the code
        // page finishing.
        app.awaitWhileIdling(() -> member.tradePassword != null && form.isFinishing() && codePage.isFinishing());
        assertTrue(checkPage.isFinishing());

        // the trade check now asks for the password, which unlocks trading
        Activity top = app.follow();
        // A password now exists, so the next trade check must ask for it.
        assertFalse(((AccountService) RouteTable.instance.getAccountService().navigate().get()).isTradePasswordFree());
        // Clears the recorded password tries before the entry below.
        TestMember.forgetPasswordTries();
        FragmentManager topFm = ((FragmentActivity) top).getSupportFragmentManager();
        trade.checkTradeToken(topFm, new TradeService.TradeCallback() {
        }, false);
        app.idle(Duration.ZERO);
        // The sheet is tagged with its class's simple name. Its root LinearLayout's second child
        // is the password input, and no submit click follows the entry.
        PasswordInputBottomSheetDialog sheet = (PasswordInputBottomSheetDialog)
                topFm.findFragmentByTag(PasswordInputBottomSheetDialog.class.getSimpleName());
        ((EditText) ((LinearLayout) sheet.getView()).getChildAt(1)).setText("135790");
        // hasToken turns true once the server has accepted 135790 as the trade password.
        app.awaitWhileIdling(trade::hasToken);
    }

    @Test
    public void aTradePageIsNotOpenedWhenTheMemberGoesToSetAPassword() throws InterruptedException {
        TestMember.signIn("13800000044"); // no trade password yet
        AppDriver app = new AppDriver();
        FragmentActivity main = (FragmentActivity) app.launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        AtomicBoolean loaded = new AtomicBoolean();
        AccountHelper.getInstance().fetchMemberInfo(main, new AccountHelper.MemberInfoCallback() {
            @Override
            public void onComplete() {
                loaded.set(true);
            }
        });
        AppDriver.await(loaded::get);
        TestMember.loadAccounts();
        ((TradeService) RouteTable.instance.getMarketTradeService().navigate().get()).removeTradeToken(null);

        AtomicReference<String> outcome = new AtomicReference<>();
        // The callback records whether the route arrived or was interrupted. The test waits until
        // one of the two is set.
        ARouter.getInstance().build("/fortune/withdraw/detail").withString("id", "1001").navigation(main, new NavCallback() {
            @Override
            public void onArrival(Postcard postcard) {
                outcome.set("arrived");
            }

            @Override
            public void onInterrupt(Postcard postcard) {
                outcome.set("interrupted");
            }
        });
        FragmentManager fm = main.getSupportFragmentManager();
        // The hint appears only after navigation starts, so it is polled for while the looper
        // runs.
        app.awaitWhileIdling(() -> fm.findFragmentByTag("SetTradePwdHintView") != null);
        DialogFragment hint = (DialogFragment) fm.findFragmentByTag("SetTradePwdHintView");
        ((AlertDialog) hint.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        app.awaitWhileIdling(() -> outcome.get() != null);
        // Choosing to set a password ends the first navigation through onInterrupt, not onArrival.
        assertEquals("interrupted", outcome.get());
    }
}
