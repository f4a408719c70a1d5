/*
 * Signs in, launches the app from its launcher intent, and gets the account service through
 * RouteTable. A synchronous refresh must return a token that differs from the sign-in token and
 * must store it as the session token. A member-info request made afterwards must then return
 * status 200.
 */
package com.melritec.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.Intent;

import com.melritec.account.mvp.model.entity.Login;
import com.melritec.common.router.RouteTable;
import com.melritec.common.router.service.AccountService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import account.api.AccountApi;
import db.SessionStore;
import global.longbridge.android.AppDriver;
import global.longbridge.android.TestMember;

/** The account service /account/service refreshes the member's token pair, and requests go on with the new token. */
@RunWith(RobolectricTestRunner.class)
public class AccountTokenRefreshTest {

    @Test
    public void theNewTokenReplacesTheOldOne() {
        Login login = TestMember.signIn("13800000036");
        new AppDriver().launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        AccountService service = (AccountService) RouteTable.instance.getAccountService().navigate().get();

        String fresh = service.refreshTokenSync();

        assertNotEquals(login.getToken(), fresh);
        assertEquals(fresh, SessionStore.getToken());
        // disableCache keeps a stored reply from answering, so the 200 comes from a request sent
        // with the refreshed session.
        assertEquals(200, AccountApi.api.getMemberInfo(SessionStore.getUid()).disableCache().execute2().getStatusCode());
    }
}
