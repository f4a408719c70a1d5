package com.melritec.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.alibaba.android.arouter.launcher.ARouter;
import com.melritec.common.router.service.AccountService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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

    /** A member whose style the server keeps picks another: the settings synced after it carry the new one, so the old one isn't sent back over it. */
    @Test
    public void aChangedStockStyleIsNotSentBackAsItWas() throws Exception {
        String token = TestMember.signIn("13800000089").getToken();
        Accounts.byToken(token).settings.put("stock_style", "code_down");
        AccountService service = (AccountService) ARouter.getInstance().build("/account/service").navigation();
        service.refreshMemberInfo(RuntimeEnvironment.getApplication(), null);
        AppDriver.await(() -> "code_down".equals(service.getRemoteSettings().optString("stock_style")));

        service.setStockStyle("code_up");
        AppDriver.await(() -> "code_up".equals(Accounts.byToken(token).settings.get("stock_style")));
        Thread.sleep(1000);
        assertEquals("code_up", Accounts.byToken(token).settings.get("stock_style"));
    }
}
