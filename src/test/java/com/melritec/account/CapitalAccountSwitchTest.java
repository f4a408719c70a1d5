/*
 * Adds a second capital account on the backend by cloning the member's account info under an aaid
 * prefixed with "M" and the name "Margin". It then launches the app and loads the accounts. The
 * account service must list both accounts in order, with the original account current. Switching
 * to the "M" account must make it current and store its aaid in the session.
 */
package com.melritec.account;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.melritec.common.global.entity.CapitalAccountItem;
import com.melritec.common.router.RouteTable;
import com.melritec.common.router.service.AccountService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import backend.Accounts;
import backend.Trading;
import com.melritec.account.mvp.model.entity.Login;
import db.SessionStore;
import global.longbridge.android.AppDriver;
import global.longbridge.android.TestMember;

/**
 * The account service's capital accounts (/account/service through ARouter): a member's accounts
 * are listed from the server, and switching to another one makes it the current account, kept in
 * the session.
 */
@RunWith(RobolectricTestRunner.class)
public class CapitalAccountSwitchTest {

    @Test
    public void listsTheAccountsAndSwitchesToAnother() throws InterruptedException {
        Login login = TestMember.signIn("13800000051");
        Trading.Account account = Trading.account(Accounts.byToken(login.getToken()));
        // The added account is cloned from the primary account's info, so it carries the same
        // fields, and only aaid and account_name are replaced below.
        JSONObject margin = (JSONObject) account.info().clone();
        margin.put("aaid", "M" + account.aaid);
        margin.put("account_name", "Margin");
        account.others.add(margin);
        AppDriver app = new AppDriver();
        app.launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        TestMember.loadAccounts();
        AccountService service = (AccountService) RouteTable.instance.getAccountService().navigate().get();

        List<String> aaids = new ArrayList<>();
        for (CapitalAccountItem item : service.getAllAccounts()) {
            aaids.add(item.getAaid());
        }
        // Order is checked as well as content: the primary account comes first, then the entry
        // that was appended to others.
        assertEquals(List.of(account.aaid, "M" + account.aaid), aaids);
        assertEquals(account.aaid, service.getCurrentAccount().getAaid());

        service.switchAccount(account.accountChannel, "M" + account.aaid, false);
        assertEquals("Margin", service.getCurrentAccount().getAccount_name());
        assertEquals("M" + account.aaid, SessionStore.getAaid(false));
    }
}
