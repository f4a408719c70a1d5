/*
 * Walks the authenticator settings entry from the home screen. The account service's
 * openTotpSetting first goes through phone verification, where the code is read from the test
 * backend and typed in, and only then shows TotpSettingActivity. Closing that page asks for
 * confirmation in a "CommonDialog". Confirming opens a WebViewActivity on the TOTP settings URL,
 * and an H5 "finish" event posted on the event bus then finishes the settings page.
 */
package com.melritec.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import com.melritec.account.mvp.model.entity.Login;
import com.melritec.account.mvp.ui.activity.TotpSettingActivity;
import com.melritec.account.mvp.ui.activity.VerificationCodeActivity;
import com.melritec.account.mvp.ui.activity.VerifyMyPhoneActivity;
import com.melritec.common.global.constant.CommonConst;
import com.melritec.common.router.RouteTable;
import com.melritec.common.router.service.AccountService;
import com.melritec.common.webview.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Accounts;
import eventbus.EventBusUtils;
import global.longbridge.android.AppDriver;
import global.longbridge.android.TestMember;
import oa.H5EventMessage;

/** The authenticator settings: the own number checked first, then the page whose close opens the web settings. */
@RunWith(RobolectricTestRunner.class)
public class TotpSettingTest {

    @Test
    public void theOwnNumbersCodeOpensTheSettingsWhoseCloseGoesToTheWebPage() throws InterruptedException {
        Login login = TestMember.signIn("13800000061");
        TestMember.useGeeTestCaptcha();
        AppDriver app = new AppDriver();
        Activity main = app.launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        ((AccountService) RouteTable.instance.getAccountService().navigate().get()).openTotpSetting(main, (LifecycleOwner) main);

        app.awaitTop(VerifyMyPhoneActivity.class).findViewById(R.id.btn_send_code).performClick();
        Activity code = app.awaitTop(VerificationCodeActivity.class);
        // The signed-in number is shown masked, keeping the first three and last four digits:
        // 13800000061 becomes 138****0061.
        assertEquals("The code goes to 138****0061", ((TextView) code.findViewById(R.id.tv_code_target)).getText().toString());
        ((EditText) code.findViewById(R.id.et_verification_code)).setText(Accounts.lastCode("86", "13800000061"));

        // No submit click follows the code entry: filling the field is enough to move on. The code
        // page must be finishing by the time the settings page is on top.
        Activity totp = app.awaitTop(TotpSettingActivity.class);
        assertTrue(code.isFinishing());
        totp.findViewById(R.id.btn_close).performClick();
        // Lets the close click's work run before the dialog fragment is looked up by its tag.
        app.follow();
        DialogFragment ask = (DialogFragment) ((FragmentActivity) totp).getSupportFragmentManager().findFragmentByTag("CommonDialog");
        ((AlertDialog) ask.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The activity follow returns after the confirmation is expected to be the web page.
        Activity web = app.follow();
        assertTrue(web instanceof WebViewActivity);
        assertEquals(CommonConst.WebUrls.TOTP_SETTINGS, shadowOf(((WebViewActivity) web).getWebView()).getLastLoadedUrl());

        // the web settings' finished flow closes the page
        EventBusUtils.post(new H5EventMessage("finish", null));
        // Runs the work queued by the event post before isFinishing is read.
        app.follow();
        assertTrue(totp.isFinishing());
    }
}
