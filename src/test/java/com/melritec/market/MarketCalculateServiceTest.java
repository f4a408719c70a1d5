/*
 * Gets the option calculation service from the router by its interface, as app code would, and
 * checks its results against relations between outputs rather than exact values, so the test holds
 * whatever rounding the formula uses.
 */
package com.melritec.market;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.android.arouter.launcher.ARouter;
import com.melritec.android.mdmarket.export.router.MarketCalculateService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The option metrics service the app finds by its interface (as the trade screens do). */
@RunWith(RobolectricTestRunner.class)
public class MarketCalculateServiceTest {

    @Test
    public void greeksKeepPutCallParity() {
        MarketCalculateService service = ARouter.getInstance().navigation(MarketCalculateService.class);
        float call = service.calculateDelta(true, 100f, 105f, 30, 0.04f, 0.3f);
        float put = service.calculateDelta(false, 100f, 105f, 30, 0.04f, 0.3f);
        // For identical inputs a call's delta minus a put's delta is one, so only the difference
        // is pinned, to within 1e-4.
        assertEquals(1f, call - put, 1e-4);
        assertTrue(call > 0.5f && call < 1f);
        // The call gets the 5-point gap between the two prices while the put with the same prices
        // gets zero, never a negative value.
        assertEquals(5f, service.calculateIntrinsicValue(true, 105f, 100f), 1e-6);
        assertEquals(0f, service.calculateIntrinsicValue(false, 105f, 100f), 1e-6);
    }
}
