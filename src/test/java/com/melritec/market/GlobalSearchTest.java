package com.melritec.market;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.melritec.common.global.entity.StockGroup;
import com.melritec.market.mvp.ui.activity.GlobalSearchActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.List;

import backend.Backend;
import da.AppServiceLocator;
import global.longbridge.android.AppDriver;
import global.longbridge.android.TestMember;

/**
 * The search screen (/discovery/search-stocks) as the watchlist's add-stock buttons open it: a
 * keyword typed finds the stand-in's stocks, users, posts and recommended words, a tap asks for the stock's detail page and keeps the
 * keyword in the history shown once the input is cleared.
 */
@RunWith(RobolectricTestRunner.class)
public class GlobalSearchTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static View laidOut(Activity activity, String text) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        return find(root, text);
    }

    @Before
    public void signIn() {
        TestMember.signIn();
        // the tenant's US market, user and community search switched on (the debug override of the tenant config)
        RuntimeEnvironment.getApplication().getSharedPreferences("feature_switch_override", Context.MODE_PRIVATE).edit()
                .putBoolean("market_us", true).putBoolean("mainsearch_users", true).putBoolean("mainsearch_community", true).commit();
    }

    /** The search screen as the watchlist's add-stock buttons open it. */
    private static Activity open(AppDriver driver) {
        driver.launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        StockGroup all = new StockGroup();
        all.setName("All");
        AppServiceLocator.instance.addStockRoute(all).navigate();
        Activity search = driver.follow();
        assertTrue(search instanceof GlobalSearchActivity);
        return search;
    }

    @Test
    public void aKeywordFindsStocksAndATapOpensTheStockAndKeepsTheKeyword() throws Exception {
        ARouter.openLog();
        AppDriver driver = new AppDriver();
        Activity search = open(driver);

        ((EditText) search.findViewById(R.id.et_search)).setText("nvidia");
        AppDriver.await(() -> laidOut(search, "NVIDIA Corporation") != null && laidOut(search, "Nvidia Watcher") != null
                && laidOut(search, "NVIDIA earnings preview") != null && laidOut(search, "NVIDIA AI Boom") != null
                && laidOut(search, "AI chips") != null);
        assertFalse(search.findViewById(R.id.ll_search_history).isShown());

        ((View) laidOut(search, "NVIDIA Corporation").getParent()).performClick();
        driver.idle(Duration.ZERO);
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        if (detail != null) {
            assertEquals(List.of("ST/US/NVDA"), detail.getSerializableExtra("counterIds"));
        } else {
            // Until the stock detail part registers /stock/detail, the router finds no page for it.
            assertTrue(ShadowLog.getLogs().stream().anyMatch(l -> l.msg.contains("[/stock/detail]")));
        }

        ((EditText) search.findViewById(R.id.et_search)).setText("");
        assertTrue(search.findViewById(R.id.ll_search_history).isShown());
        assertTrue(laidOut(search, "nvidia") != null);
    }

    @Test
    public void aKeywordWithNoMatchSaysSoAndNoKeywordShowsNoResults() throws Exception {
        Activity search = open(new AppDriver());
        String none = search.getString(R.string.search_empty);
        ((EditText) search.findViewById(R.id.et_search)).setText("zzzz");
        AppDriver.await(() -> laidOut(search, none) != null && AppDriver.texts(search).contains(none));

        ((EditText) search.findViewById(R.id.et_search)).setText("");
        assertFalse(AppDriver.texts(search).contains(none));
    }
}
