/*
 * Launches the app and opens the agreement dialog with callbacks that do nothing, then reads the
 * clickable spans in the dialog's message text. It expects exactly four links, takes the second as
 * the privacy policy, and checks the text that span covers. Clicking it must start WebViewActivity
 * with the privacy-policy route constant as its url extra.
 */
package com.melritec.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.melritec.account.utils.AccountConfigUtils;
import com.melritec.common.global.constant.CommonConst;
import com.melritec.common.webview.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.Backend;
import global.longbridge.android.AppDriver;

/**
 * The welcome page's agreement prompt (AccountConfigUtils.showProtocolDialog, which the one-click
 * page opens): its text links each agreement (AgreementLinkUtils), and a tapped link opens that
 * agreement in the app's web view.
 */
@RunWith(RobolectricTestRunner.class)
public class AgreementLinksTest {

    @Test
    public void aTappedAgreementOpensInTheWebView() {
        Backend.start();
        AppDriver app = new AppDriver();
        Activity screen = app.launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        // The test never answers the prompt; it only reads and taps the message, so both callbacks
        // are left empty.
        AccountConfigUtils.showProtocolDialog(screen, new AccountConfigUtils.ProtocolCallback() {
            @Override
            public void onAgree() {
            }

            @Override
            public void onDisagree() {
            }
        });
        // The dialog just opened is the most recently shown one, so it is the dialog that
        // getLatestDialog returns.
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView message = dialog.findViewById(android.R.id.message);
        Spanned text = (Spanned) message.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(4, links.length);
        ClickableSpan privacy = links[1];
        // The label is joined by a no-break space (U+00A0), so a string with a plain space would
        // not match.
        assertEquals("Privacy\u00A0Policy", text.subSequence(text.getSpanStart(privacy), text.getSpanEnd(privacy)).toString());

        privacy.onClick(message);
        // The activity that the click started is taken from the driver so that its type and url
        // extra can be checked.
        Activity page = app.follow();
        assertTrue(String.valueOf(page), page instanceof WebViewActivity);
        assertEquals(CommonConst.AccountRoutes.PRIVACY_POLICY, page.getIntent().getStringExtra("url"));
    }
}
