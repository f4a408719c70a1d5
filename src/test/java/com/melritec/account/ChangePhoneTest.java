/*
 * Runs the change-phone flow from the account settings, which are opened through the account
 * service. Tapping the phone row leads to VerifyMyPhoneActivity, its send button leads to the code
 * page, and the codes the backend recorded are typed in. Three scenarios share the helpers at the
 * bottom: the full move to a new number, a wrong code that leaves both the page and the sent code
 * in place, and the resend countdown with a voice-code offer. Each scenario signs in its own
 * number, so the recorded codes of one never mix with another's.
 */
package com.melritec.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melritec.account.mvp.model.entity.Login;
import com.melritec.account.mvp.ui.activity.SetPhoneActivity;
import com.melritec.account.mvp.ui.activity.VerificationCodeActivity;
import com.melritec.account.mvp.ui.activity.VerifyMyPhoneActivity;
import com.melritec.common.router.RouteTable;
import com.melritec.common.router.service.AccountService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.Accounts;
import global.longbridge.android.AppDriver;
import global.longbridge.android.TestMember;

/** Changing the phone from the account settings: the own number's code, then the new number's code, moves the account to it. */
@RunWith(RobolectricTestRunner.class)
public class ChangePhoneTest {

    @Test
    public void bothCodesMoveTheAccountToTheNewNumber() throws InterruptedException {
        Login login = TestMember.signIn("13800000042");
        TestMember.useGeeTestCaptcha();
        AppDriver app = new AppDriver();
        Activity main = app.launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        ((AccountService) RouteTable.instance.getAccountService().navigate().get()).openAccountSetting(main);
        Activity settings = app.follow();
        // The phone row is found by its label among the siblings of the form title.
        tapText(settings, settings.getString(R.string.account_phone));

        app.awaitTop(VerifyMyPhoneActivity.class).findViewById(R.id.btn_send_code).performClick();
        // The next step waits for SetPhoneActivity, so the code for the current number has to be
        // accepted first.
        enterCode(app, "86", "13800000042");

        Activity setPhone = app.awaitTop(SetPhoneActivity.class);
        ((EditText) setPhone.findViewById(R.id.et_mobile)).setText("13800000142");
        setPhone.findViewById(R.id.btn_next).performClick();
        enterCode(app, "86", "13800000142");
        app.awaitWhileIdling(() -> "13800000142".equals(Accounts.byToken(login.getToken()).mobile));
    }

    @Test
    public void aWrongCodeIsRefusedWithTheServersMessage() throws InterruptedException {
        Login login = TestMember.signIn("13800000045");
        TestMember.useGeeTestCaptcha();
        AppDriver app = new AppDriver();
        Activity main = app.launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        ((AccountService) RouteTable.instance.getAccountService().navigate().get()).openAccountSetting(main);
        Activity settings = app.follow();
        tapText(settings, settings.getString(R.string.account_phone));
        app.awaitTop(VerifyMyPhoneActivity.class).findViewById(R.id.btn_send_code).performClick();

        Activity page = app.awaitTop(VerificationCodeActivity.class);
        String sent = Accounts.lastCode("86", "13800000045");
        // Derives a wrong code by adding one to the sent code and wrapping within six digits:
        // 123456 becomes 123457, and 999999 becomes 000000.
        String wrong = String.format("%06d", (Integer.parseInt(sent) + 1) % 1_000_000);
        ((EditText) page.findViewById(R.id.et_verification_code)).setText(wrong);
        app.awaitWhileIdling(() -> "verification code is wrong".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // The code page is still on top, so the wrong code did not move the flow on.
        assertSame(page, app.follow());
        // The wrong entry did not cause a new code to be issued.
        assertEquals(sent, Accounts.lastCode("86", "13800000045"));
    }

    /** The code page counts 60 s down before a resend; then a voice code, asked for through the "didn't get it" dialog, is sent and counted down again. */
    @Test
    public void theCountdownEndsInAResendAndAVoiceCodeOffer() throws InterruptedException {
        Login login = TestMember.signIn("13800000047");
        // The current AppUI config is saved so that the finally block can put it back for later
        // tests.
        com.alibaba.fastjson.JSONObject appUi = backend.Config.files.get("AppUI");
        // Replaces AppUI with a version 3 config that names the captcha service and lists the
        // verify_voice_region values. That list includes 86, the country code of the number used
        // below.
        backend.Config.files.put("AppUI", backend.Backend.obj("version", "3", "config",
                backend.Backend.obj("captcha_service_V2", "geetest_4", "verify_voice_region", "852, 86")));
        try {
            // Earlier config checks are cleared and a refresh is forced. The wait then holds until
            // the manager reports the new value, so the code page reads the replaced config.
            TestMember.forgetConfigChecks();
            com.melritec.common.manager.TenantConfigManager.getInstance().refresh();
            AppDriver.await(() -> "852, 86".equals(com.melritec.common.manager.TenantConfigManager.getInstance().getRawString("verify_voice_region")));
            AppDriver app = new AppDriver();
            Activity main = app.launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
            ((AccountService) RouteTable.instance.getAccountService().navigate().get()).openAccountSetting(main);
            Activity settings = app.follow();
            tapText(settings, settings.getString(R.string.account_phone));
            app.awaitTop(VerifyMyPhoneActivity.class).findViewById(R.id.btn_send_code).performClick();

            Activity page = app.awaitTop(VerificationCodeActivity.class);
            TextView resend = page.findViewById(R.id.tv_resend);
            assertFalse(resend.isEnabled());
            // Advancing the clock by 60 s ends the countdown that kept resend disabled.
            app.idle(java.time.Duration.ofSeconds(60));
            assertTrue(resend.isEnabled());
            View voice = page.findViewById(R.id.tv_voice_code);
            assertEquals(View.VISIBLE, voice.getVisibility());

            // The first code is kept so that the wait below can tell when a new code has been
            // recorded.
            String first = Accounts.lastCode("86", "13800000047");
            voice.performClick();
            app.follow();
            androidx.fragment.app.DialogFragment ask = (androidx.fragment.app.DialogFragment)
                    ((androidx.fragment.app.FragmentActivity) page).getSupportFragmentManager().findFragmentByTag("CommonDialog");
            ((androidx.appcompat.app.AlertDialog) ask.getDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
            // The voice code counts as sent once the code recorded for the number differs from the
            // first one.
            app.awaitWhileIdling(() -> !first.equals(Accounts.lastCode("86", "13800000047")));
            assertFalse(resend.isEnabled());
        } finally {
            // Restores the saved AppUI config even when an assertion fails.
            backend.Config.files.put("AppUI", appUi);
        }
    }

    /** Waits on the code page for the code sent to the number and types it in. */
    private static void enterCode(AppDriver app, String countryCode, String mobile) throws InterruptedException {
        // Types the code recorded most recently for the number, so it matches the latest code sent
        // to it.
        Activity page = app.awaitTop(VerificationCodeActivity.class);
        ((EditText) page.findViewById(R.id.et_verification_code)).setText(Accounts.lastCode(countryCode, mobile));
    }

    /**
     * Searches only the direct children of the layout that holds tv_form_title and clicks the
     * first TextView whose text equals the given text. If none matches, it throws an
     * AssertionError that names the text.
     */
    private static void tapText(Activity activity, String text) {
        LinearLayout root = (LinearLayout) ((View) activity.findViewById(R.id.tv_form_title)).getParent();
        for (int i = 0; i < root.getChildCount(); i++) {
            View child = root.getChildAt(i);
            if (child instanceof TextView && text.contentEquals(((TextView) child).getText())) {
                child.performClick();
                return;
            }
        }
        throw new AssertionError("no " + text);
    }
}
