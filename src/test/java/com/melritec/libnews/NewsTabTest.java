/*
 * Tests the News tab fragment got from RouteTable, inside Robolectric and without a backend.
 * Tenant flags are switched on through the feature_switch_override shared preferences, and the
 * fragment's pager must list one feed per enabled flag in a fixed order. A second fragment in a
 * new activity must then open on the page chosen in the first.
 */
package com.melritec.libnews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.melritec.common.manager.TenantConfigManager;
import com.melritec.common.router.RouteTable;
import com.melritec.libnews.ui.fragment.FindNewsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


/** The main screen's News tab (its route): one feed tab per tenant flag that is on, the chosen one kept. */
@RunWith(RobolectricTestRunner.class)
public class NewsTabTest {

    /**
     * commitNow adds the fragment at once, and idling then runs posted work, so the view and the
     * pager's adapter exist when read.
     */
    private static ViewPager show(AppCompatActivity host, Fragment tab) {
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return tab.requireView().findViewById(R.id.viewPager);
    }

    @Test
    public void feedTabsFollowTheTenantFlagsAndTheChosenOneIsKept() {
        // the feeds switched on for this install (the debug override of the tenant config)
        RuntimeEnvironment.getApplication().getSharedPreferences("feature_switch_override", Context.MODE_PRIVATE).edit()
                .putBoolean("feed_news_main", true).putBoolean("feed_news_724", true).putBoolean("feed_news_ipo", true).commit();
        assertTrue(TenantConfigManager.getInstance().isFeatureEnabled("feed_news_724"));
        // feed_news_hot is never set, so it stays off and gives no tab.
        assertFalse(TenantConfigManager.getInstance().isFeatureEnabled("feed_news_hot"));

        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Fragment tab = (Fragment) RouteTable.instance.getNewsTabFragment().navigate().get();
        assertTrue(tab instanceof FindNewsFragment);
        ViewPager pager = show(host, tab);
        PagerAdapter feeds = pager.getAdapter();
        // Three flags on give three pages, titled in the order Top, 7x24, IPO.
        assertEquals(3, feeds.getCount());
        assertEquals("Top", feeds.getPageTitle(0).toString());
        assertEquals("7x24", feeds.getPageTitle(1).toString());
        assertEquals("IPO", feeds.getPageTitle(2).toString());

        // Idling after the selection lets the fragment handle the page change.
        pager.setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();

        // A new activity and a new fragment instance: page 2 coming back shows that the choice
        // outlives the first fragment, not just its view.
        AppCompatActivity again = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ViewPager reopened = show(again, (Fragment) RouteTable.instance.getNewsTabFragment().navigate().get());
        assertEquals(2, reopened.getCurrentItem());
    }
}
