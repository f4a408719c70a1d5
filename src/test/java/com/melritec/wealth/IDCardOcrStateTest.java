/*
 * Opens the ID-card OCR result route twice with a code and message and checks each page. The
 * message shows on both pages. The relogin link is hidden for one code and shown for the other,
 * which also shows its state image. Tapping relogin must leave the account service logged out and
 * start an activity from the account UI package.
 */
package com.melritec.wealth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.melritec.common.router.RouteTable;
import com.melritec.common.router.service.AccountService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import global.longbridge.android.AppDriver;

/** The ID-card OCR result page: the two known refusal codes each show their own state; re-login logs out. */
@RunWith(RobolectricTestRunner.class)
public class IDCardOcrStateTest {

    /** The page opens only for a logged-in member (the login interceptor). */
    @org.junit.Before
    public void signIn() {
        global.longbridge.android.TestMember.signIn();
    }

    /**
     * Builds the route with the int code and the message as extras, navigates from the application
     * context, and returns the activity that opened.
     */
    private static Activity open(AppDriver app, int code, String message) {
        ARouter.getInstance().build("/mine/id_card_ocr_state").withInt("code", code)
                .withString("message", message).navigation(RuntimeEnvironment.getApplication());
        return app.follow();
    }

    @Test
    public void tooYoungHidesReloginAndRepeatedKeepsIt() {
        AppDriver app = new AppDriver();
        app.launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));

        Activity young = open(app, 404011, "Applicants must be 18 or older");
        assertTrue(AppDriver.texts(young).contains("Applicants must be 18 or older"));
        assertEquals(View.GONE, young.findViewById(R.id.tv_relogin).getVisibility());
        young.finish();

        Activity repeated = open(app, 404002, "This ID card is already in use");
        assertTrue(AppDriver.texts(repeated).contains("This ID card is already in use"));
        assertEquals(View.VISIBLE, repeated.findViewById(R.id.tv_relogin).getVisibility());
        ImageView state = repeated.findViewById(R.id.iv_state);
        // getCreatedFromResId confirms that the image was loaded from that exact mipmap resource.
        assertEquals(R.mipmap.wealth_id_card_exsit, shadowOf(state.getDrawable()).getCreatedFromResId());

        // Logging in again: the member is logged out and the login pages open.
        repeated.findViewById(R.id.tv_relogin).performClick();
        Activity login = app.follow();
        assertFalse(((AccountService) RouteTable.instance.getAccountService().navigate().get()).isLoggedIn());
        // The check goes by package prefix, so any activity in that package passes as the login
        // page.
        assertTrue(login.getClass().getName().startsWith("com.melritec.account.mvp.ui.activity."));
    }
}
