package com.melritec.watchlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.melritec.watchlist.export.router.WatchListManagerService;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import backend.Backend;
import global.longbridge.android.AppDriver;
import global.longbridge.android.TestMember;
import lf.WatchListRouter;

/** The main screen's Home tab (/market/followTab): a page per watchlist group, the group's stocks listed, a row opening its stock. */
@RunWith(RobolectricTestRunner.class)
public class FollowTabTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @Test
    public void theHomeTabShowsTheMembersGroupsAndTheFirstGroupsStocks() throws Exception {
        TestMember.signIn("13800000071");
        AppDriver driver = new AppDriver();
        Activity main = driver.launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        driver.awaitWhileIdling(() -> main.findViewById(R.id.rv_stocks) != null
                && ((RecyclerView) main.findViewById(R.id.rv_stocks)).getAdapter().getItemCount() == 3);
        assertEquals(0, ((ViewPager) main.findViewById(R.id.vp_groups)).getCurrentItem());
        List<String> texts = AppDriver.texts(main);
        assertTrue(texts.toString(), texts.contains("All"));
    }

    @Test
    public void aCreatedOrDeletedGroupsTabChangesWhileTheScreenStaysOn() throws Exception {
        TestMember.signIn("13800000346");
        AppDriver driver = new AppDriver();
        Activity main = driver.launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        driver.awaitWhileIdling(() -> AppDriver.texts(main).contains("All"));
        WatchListManagerService service = (WatchListManagerService) WatchListRouter.instance.getWatchListManagerService().navigate().get();
        service.createGroup("Chips", null);
        driver.awaitWhileIdling(() -> AppDriver.texts(main).contains("Chips"));
        service.deleteGroups(List.of(Long.parseLong(service.getGroupList().get(1).getId())), null);
        driver.awaitWhileIdling(() -> !AppDriver.texts(main).contains("Chips"));
    }

    @Test
    public void aTappedRowOpensItsStockAndASwipeTheGroupsNextOne() throws Exception {
        TestMember.signIn("13800000347");
        AppDriver driver = new AppDriver();
        Activity main = driver.launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        driver.awaitWhileIdling(() -> main.findViewById(R.id.rv_stocks) != null
                && ((RecyclerView) main.findViewById(R.id.rv_stocks)).findViewHolderForAdapterPosition(2) != null);
        ((RecyclerView) main.findViewById(R.id.rv_stocks)).findViewHolderForAdapterPosition(1).itemView.performClick();
        Activity page = driver.follow();
        TextView name = page.findViewById(R.id.tv_stock_name_code);
        driver.awaitWhileIdling(() -> name.getText().toString().contains("Tesla, Inc."));

        com.melritec.market.StockDetailTest.flingHeader(page);
        driver.awaitWhileIdling(() -> name.getText().toString().contains("Tencent Holdings"));
    }
}
