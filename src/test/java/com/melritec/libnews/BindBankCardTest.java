/*
 * Signs a member in, routes to the bank card form with a cardholder name, a number and two key
 * strings, and checks the form through to a stored card. The name and number arrive prefilled, and
 * the phone field groups digits as they are typed. Tapping get-code issues an SMS code under
 * country code 86 and disables the button during its countdown. Submit stays disabled until the
 * agreement is checked and while any field is blank, and a submit finishes the screen with one
 * card kept for the member.
 */
package com.melritec.libnews;

import static global.longbridge.android.AppDriver.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.melritec.account.mvp.model.entity.Login;
import com.melritec.common.router.RouteTable;
import com.melritec.libnews.ui.activity.BindBankCardActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;

import backend.Accounts;
import backend.Backend;
import backend.News;
import global.longbridge.android.AppDriver;

/** /news_single/bind_bank_card_info: the form is refused while a field is empty, the SMS code (after the captcha) binds the card on the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class BindBankCardTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @Test
    public void aCardIsBoundWithTheSmsCodeAndAnEmptyFieldIsRefused() throws Exception {
        String mobile = "13800000064";
        // The returned login's token identifies the account whose cards are checked at the end.
        Login login = global.longbridge.android.TestMember.signIn(mobile);

        RouteTable.instance.showBindBankCardInfo("Li Lei", "110101199001011234", "front-key", "back-key", null).navigate();
        AppDriver app = new AppDriver();
        Activity screen = app.follow();
        assertTrue(String.valueOf(screen), screen instanceof BindBankCardActivity);
        assertEquals("Li Lei", ((EditText) screen.findViewById(R.id.edit_cardholder)).getText().toString());
        assertEquals("110101199001011234", ((EditText) screen.findViewById(R.id.edit_card_no)).getText().toString());

        ((EditText) screen.findViewById(R.id.edit_bank_no)).setText("6222020200112233");
        EditText phone = screen.findViewById(R.id.edit_phone);
        phone.setText("13900001111");
        // Typed as 11 digits, the number is shown grouped 3-4-4.
        assertEquals("139 0000 1111", phone.getText().toString());
        TextView getCode = screen.findViewById(R.id.tv_get_code);
        getCode.performClick();
        // The code is looked up under the digits without spaces, so the request sent the plain
        // number.
        await(() -> Accounts.lastCode("86", "13900001111") != null && !getCode.isEnabled());
        app.idle(Duration.ofSeconds(2));
        // After two seconds the text shows 59 or 58; the pattern takes both, so the check does not
        // depend on which second the idle ends in.
        assertTrue(getCode.getText().toString(), getCode.getText().toString().matches("Sent, resend in 5[89]"));

        // every field filled but the agreement unchecked: refused
        ((EditText) screen.findViewById(R.id.edit_code)).setText(Accounts.lastCode("86", "13900001111"));
        TextView submit = screen.findViewById(R.id.btn_submit);
        // With every field filled, only the unchecked agreement keeps submit disabled.
        assertFalse(submit.isEnabled());
        // Tapping the agreement row checks its box, which enables submit.
        screen.findViewById(R.id.ll_protocol).performClick();
        assertTrue(((CheckBox) screen.findViewById(R.id.silent_check_box)).isChecked());
        assertTrue(submit.isEnabled());
        // a field holding only spaces counts as empty
        ((EditText) screen.findViewById(R.id.edit_bank_no)).setText("   ");
        assertFalse(submit.isEnabled());
        ((EditText) screen.findViewById(R.id.edit_bank_no)).setText("6222020200112233");

        submit.performClick();
        // A successful submit finishes the activity.
        await(screen::isFinishing);
        List<JSONObject> cards = News.cards.get(Accounts.byToken(login.token).id);
        assertEquals(1, cards.size());
        // The card is stored with the bank number, the cardholder name and the phone number as
        // plain digits.
        assertEquals("6222020200112233", cards.get(0).getString("card_no"));
        assertEquals("Li Lei", cards.get(0).getString("name"));
        assertEquals("13900001111", cards.get(0).getString("mobile"));
    }
}
