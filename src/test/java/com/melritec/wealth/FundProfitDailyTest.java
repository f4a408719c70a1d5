package com.melritec.wealth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import global.longbridge.android.AppDriver;
import global.longbridge.android.TestMember;

/** A fund's daily profit: the first page with the period's total, then the next pages on load-more; none for a fund not held. */
@RunWith(RobolectricTestRunner.class)
public class FundProfitDailyTest {

    @Before
    public void signIn() {
        TestMember.signIn();
    }

    /** The load-more footer the app's start would give every refresh layout (a plain view here). */
    static final class Footer extends SimpleComponent implements RefreshFooter {
        Footer(Context context) {
            super(new View(context));
        }

        @Override
        public boolean setNoMoreData(boolean noMoreData) {
            return true;
        }
    }

    private static Activity open(AppDriver app, String counterId) {
        ARouter.getInstance().build("/fund/revenues_details").withString("counter_id", counterId)
                .navigation(RuntimeEnvironment.getApplication());
        return app.follow();
    }

    @Test
    public void pagesLoadUntilTheLastShortPage() throws Exception {
        AppDriver app = new AppDriver();
        app.launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        // the member's bond fund holding: its profit since bought is the period's total
        Activity page = open(app, "FD/US0000101");
        RecyclerView list = page.findViewById(R.id.recyclerview);
        app.awaitWhileIdling(() -> list.getAdapter().getItemCount() == 20);
        assertEquals("Total profit (USD)", ((TextView) page.findViewById(R.id.tv_profit_title)).getText().toString());
        assertEquals("+200.00", ((TextView) page.findViewById(R.id.tv_profit_value)).getText().toString());

        SmartRefreshLayout refresh = page.findViewById(R.id.refreshLayout);
        refresh.setRefreshFooter(new Footer(page));
        refresh.autoLoadMore();
        app.awaitWhileIdling(() -> list.getAdapter().getItemCount() == 40 && refresh.getState() == RefreshState.None);
        refresh.autoLoadMore();
        app.awaitWhileIdling(() -> list.getAdapter().getItemCount() == 45);

        // a fund the member does not hold has no days: the list keeps its empty view
        Activity other = open(app, "FD/UT0000003");
        app.awaitWhileIdling(() -> "Total profit (--)".equals(((TextView) other.findViewById(R.id.tv_profit_title)).getText().toString()));
        assertTrue(((BaseQuickAdapter<?, ?>) ((RecyclerView) other.findViewById(R.id.recyclerview)).getAdapter()).getData().isEmpty());
    }
}
