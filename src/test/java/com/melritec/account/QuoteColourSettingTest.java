package com.melritec.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.alibaba.android.arouter.launcher.ARouter;
import com.melritec.common.router.service.AccountService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Accounts;
import global.longbridge.android.AppDriver;
import global.longbridge.android.TestMember;

/** The account service (/account/service) keeps the member's quote colours: a new style turns them at once (green up before any is chosen) and is sent to the member settings. */
@RunWith(RobolectricTestRunner.class)
public class QuoteColourSettingTest {

    @Test
    public void aNewStockStyleTurnsTheQuoteColoursAndIsSaved() throws Exception {
        String token = TestMember.signIn().getToken();
        AccountService service = (AccountService) ARouter.getInstance().build("/account/service").navigation();
        int up = service.getUpColor();
        int down = service.getDownColor();
        assertNotEquals(up, down);

        service.setStockStyle("code_up");
        assertEquals(down, service.getUpColor());
        assertEquals(up, service.getDownColor());
        AppDriver.await(() -> "code_up".equals(Accounts.byToken(token).settings.get("stock_style")));
    }
}
