package com.melritec.mdtrade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.melritec.account.mvp.model.entity.Login;
import com.melritec.android.mdtrade.export.entity.DealInfoBean;
import com.melritec.android.mdtrade.export.service.OrderService;
import com.melritec.common.global.entity.CapitalAccountItem;
import com.melritec.common.router.RouteTable;
import com.melritec.common.router.service.AccountService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import backend.Accounts;
import backend.Trading;
import global.longbridge.android.AppDriver;
import global.longbridge.android.TestMember;

/** An order confirmed through the order service passes the trade token check and is placed on the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class OrderConfirmTest {

    @Test
    public void aConfirmedOrderIsSentToTheStandIn() throws InterruptedException {
        Login login = TestMember.signIn("13800000803");
        Trading.Account account = Trading.account(Accounts.byToken(login.getToken()));
        TestMember.unlockTrade();
        AppDriver app = new AppDriver();
        Activity start = app.launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        // this member's capital account (trade password set), as a login loads it
        List<CapitalAccountItem> loaded = new ArrayList<>();
        ((AccountService) RouteTable.instance.getAccountService().navigate().get()).refreshAccount(loaded::add);
        OrderServiceTest.await(() -> !loaded.isEmpty());

        DealInfoBean deal = new DealInfoBean();
        deal.counterId = "ST/US/TSLA";
        List<Boolean> outcome = new ArrayList<>();
        OrderService service = (OrderService) ARouter.getInstance().build("/order/service").navigation();
        service.showOrderConfirm("ST/US/TSLA", "1.50", "2", "LO", 3.0, null, 0, 1, null, deal, null,
                null, null, null, null, false, (FragmentActivity) start, false, null, null, null, false, false,
                (success, order, traceId, code) -> {
                    outcome.add(success);
                    return kotlin.Unit.INSTANCE;
                });
        OrderServiceTest.await(() -> !outcome.isEmpty());

        assertTrue(outcome.get(0));
        Trading.Order placed = account.orders.get(account.orders.size() - 1);
        assertEquals("ST/US/TSLA", placed.counterId);
        assertEquals(2, placed.quantity);
        assertEquals(0, new BigDecimal("1.50").compareTo(placed.price));
    }
}
