package com.melritec.mdtrade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;


import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.melritec.account.mvp.model.entity.Login;
import com.melritec.android.mdtrade.export.service.OrderService;
import com.melritec.android.mdtrade.export.view.StockDetailGridOrderProviderView;
import com.melritec.mdtrade.activity.GridOrderDetailActivity;
import com.melritec.mdtrade.widget.strategy.StrategyOrderShortCutView;
import com.melritec.trade.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import backend.Accounts;
import backend.Trading;
import global.longbridge.android.AppDriver;
import global.longbridge.android.TestMember;

/** Order management from the order service: a counter's grid orders with their actions. */
@RunWith(RobolectricTestRunner.class)
public class OrderManagementTest {

    private Trading.Account account;
    private final AppDriver app = new AppDriver();

    @Before
    public void signIn() {
        Login login = TestMember.signIn("13800000802");
        account = Trading.account(Accounts.byToken(login.getToken()));
    }

    @Test
    public void gridOrderCardsPauseAndShowTheirDetail() throws InterruptedException {
        JSONObject grid = Trading.addGridOrder(account, "ST/US/NVDA");
        OrderService service = (OrderService) ARouter.getInstance().build("/order/service").navigation();
        service.showOrderList("ST/US/NVDA", null);
        Activity screen = app.follow();

        StockDetailGridOrderProviderView view = service.createOrderProviderView(screen);
        List<Boolean> shown = new ArrayList<>();
        view.bindCounter("ST/US/NVDA", visible -> {
            shown.add(visible);
            return kotlin.Unit.INSTANCE;
        });
        OrderServiceTest.await(() -> !shown.isEmpty());
        assertTrue(shown.get(0));

        StrategyOrderShortCutView card = (StrategyOrderShortCutView) view.getChildAt(1);
        assertEquals(View.GONE, card.findViewById(R.id.btn_restart).getVisibility());
        card.findViewById(R.id.btn_suspend).performClick();
        OrderServiceTest.await(() -> grid.getIntValue("grid_status") == 2 && shown.size() == 2);
        card = (StrategyOrderShortCutView) view.getChildAt(1);
        assertEquals(View.VISIBLE, card.findViewById(R.id.btn_restart).getVisibility());
        assertEquals(View.GONE, card.findViewById(R.id.btn_suspend).getVisibility());

        card.findViewById(R.id.btn_detail).performClick();
        Activity detail = app.follow();
        assertTrue(detail instanceof GridOrderDetailActivity);
        OrderServiceTest.await(() -> "Paused".contentEquals(((TextView) detail.findViewById(R.id.tv_status)).getText()));
    }
}
