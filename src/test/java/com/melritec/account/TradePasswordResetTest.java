package com.melritec.account;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.melritec.account.mvp.model.entity.Login;
import com.melritec.account.mvp.ui.activity.ForgetPasswordActivity;
import com.melritec.account.mvp.ui.activity.VerificationCodeActivity;
import com.melritec.account.mvp.ui.activity.VerifyMyPhoneActivity;
import com.melritec.common.router.RouteTable;
import com.melritec.common.router.service.AccountService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

import backend.Accounts;
import global.longbridge.android.AppDriver;
import global.longbridge.android.TestMember;

/** A forgotten trade password (the account service's resetTradePassword): the phone's code, then a new one the server takes. */
@RunWith(RobolectricTestRunner.class)
public class TradePasswordResetTest {

    @Test
    public void thePhonesCodeLetsANewTradePasswordBeSet() throws InterruptedException {
        Login login = TestMember.signIn("13800000044");
        AccountHelper.getInstance().saveLogin(login);
        Accounts.Member member = Accounts.byToken(login.getToken());
        member.certified = true;
        TestMember.useGeeTestCaptcha();
        AppDriver app = new AppDriver();
        Activity main = app.launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        AtomicBoolean loaded = new AtomicBoolean();
        AccountHelper.getInstance().fetchMemberInfo(main, new AccountHelper.MemberInfoCallback() {
            @Override
            public void onComplete() {
                loaded.set(true);
            }
        });
        AppDriver.await(loaded::get);
        // the password page open below, as the reset's close event names it
        ARouter.getInstance().build("/account/checkPassword").navigation(RuntimeEnvironment.getApplication());
        Activity checkPage = app.follow();

        ((AccountService) RouteTable.instance.getAccountService().navigate().get()).resetTradePassword(null);
        app.awaitTop(VerifyMyPhoneActivity.class).findViewById(R.id.btn_send_code).performClick();
        Activity codePage = app.awaitTop(VerificationCodeActivity.class);
        ((EditText) codePage.findViewById(R.id.et_verification_code)).setText(Accounts.lastCode("86", "13800000044"));

        Activity form = app.awaitTop(ForgetPasswordActivity.class);
        ((EditText) form.findViewById(R.id.et_form_first)).setText("135790");
        ((EditText) form.findViewById(R.id.et_form_second)).setText("135790");
        form.findViewById(R.id.btn_form_submit).performClick();
        app.awaitWhileIdling(() -> member.tradePassword != null && form.isFinishing() && codePage.isFinishing());
        assertTrue(checkPage.isFinishing());
    }
}
