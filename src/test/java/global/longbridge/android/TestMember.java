package global.longbridge.android;

import com.melritec.account.mvp.model.entity.Login;

import java.util.HashMap;

import account.api.AccountApi;
import backend.Accounts;
import backend.Backend;
import db.SessionStore;

/**
 * Signs a member in on the backend stand-in (SMS code login) and keeps the session, for tests of
 * pages that the login interceptor only opens for a logged-in member.
 */
public final class TestMember {
    public static final String MOBILE = "13800000099";

    private TestMember() {
    }

    public static Login signIn() {
        return signIn(MOBILE);
    }

    /** Signs the member with this mobile number in (registered on first use). */
    public static Login signIn(String mobile) {
        Backend.start();
        AccountApi.api.sendSmsCode("86", mobile, "sms", "", new HashMap<>(), false).execute2();
        Login login = AccountApi.api.loginWithMobileCode(mobile, 86, Accounts.lastCode("86", mobile),
                new HashMap<>(), null, "", "").execute2().getBody();
        SessionStore.setToken(login.getToken());
        SessionStore.setRefreshToken(login.getRefresh_token());
        return login;
    }
}
