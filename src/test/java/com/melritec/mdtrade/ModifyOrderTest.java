package com.melritec.mdtrade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melritec.account.mvp.model.entity.Login;
import com.melritec.android.mdtrade.export.entity.OrderCompose;
import com.melritec.android.mdtrade.export.service.OrderService;
import com.melritec.trade.R;

import org.junit.Before;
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

/** Modify order: a row of the order service's day list raises the order's price by one tick on the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ModifyOrderTest {

    private Trading.Account account;

    @Before
    public void signIn() {
        Login login = TestMember.signIn("13800000802");
        account = Trading.account(Accounts.byToken(login.getToken()));
    }

    @Test
    public void thePlusButtonOfARowRaisesTheOrdersPriceByOneTick() throws InterruptedException {
        Trading.Order open = Trading.place(account, "ST/US/AAPL", "Buy", "LO", new BigDecimal("1.00"), 2);
        AppDriver app = new AppDriver();
        Activity main = app.launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        OrderService service = (OrderService) ARouter.getInstance().build("/order/service").navigation();
        List<Boolean> told = new ArrayList<>();
        service.addOrderWatcher(null, (list, execType, trackLog) -> told.add(true));
        service.refresh(false);
        app.awaitWhileIdling(() -> !told.isEmpty());

        BaseQuickAdapter<OrderCompose, BaseViewHolder> adapter = service.createOrderAdapter(main,
                new ArrayList<>(service.withTrackLog(service.getOrdersForCounter("ST/US/AAPL"), null)));
        RecyclerView list = new RecyclerView(main);
        list.setLayoutManager(new LinearLayoutManager(main));
        list.setAdapter(adapter);
        list.measure(1000, 2000);
        list.layout(0, 0, 1000, 2000);

        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_price_plus).performClick();
        app.awaitWhileIdling(() -> !open.open() && account.orders.stream().anyMatch(Trading.Order::open));

        Trading.Order changed = account.orders.stream().filter(Trading.Order::open).findFirst().get();
        assertEquals(new BigDecimal("1.01"), changed.price);
        assertEquals(2, changed.quantity);
        assertTrue("Canceled".equals(open.status));
    }
}
