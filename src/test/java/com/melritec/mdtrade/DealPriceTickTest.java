/*
 * Calls DealInfoBean's static tick helpers directly on a four-band table, with no app launched.
 */
package com.melritec.mdtrade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.melritec.android.mdtrade.export.entity.BidSize;
import com.melritec.android.mdtrade.export.entity.DealInfoBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

/** Price ticks of the order ticket: which band of the tick table a price falls in, and its decimals. */
@RunWith(RobolectricTestRunner.class)
public class DealPriceTickTest {

    /**
     * Each band is given as lower bound, upper bound and tick, ascending with no gaps: 0 to 0.25
     * by 0.001, 0.25 to 0.5 by 0.005, 0.5 to 10 by 0.01, 10 to 20 by 0.02.
     */
    private final List<BidSize> table = Arrays.asList(
            new BidSize("0", "0.25", "0.001"),
            new BidSize("0.25", "0.5", "0.005"),
            new BidSize("0.5", "10", "0.01"),
            new BidSize("10", "20", "0.02"));

    @Test
    public void aBandHoldsItsUpperBoundAndNotItsLowerOne() {
        // 0.5 is the second band's upper bound, so it takes 0.005; 0.5001, just above, moves to
        // the third band.
        assertEquals("0.005", DealInfoBean.getPriceBidSize("0.5", table).bid_size);
        assertEquals("0.01", DealInfoBean.getPriceBidSize("0.5001", table).bid_size);
        assertEquals("0.02", DealInfoBean.getPriceBidSize("10.02", table).bid_size);
        // Decimals follow the band's tick: 0.2 falls in the 0.001 band, giving three places, and
        // 12.5 in the 0.02 band, giving two.
        assertEquals("0.000", DealInfoBean.getPriceDecimalFormat("ST/HK/700", 0.2, null, table));
        assertEquals("0.00", DealInfoBean.getPriceDecimalFormat("ST/HK/700", 12.5, null, table));
        // A price that does not parse yields null rather than an exception.
        assertNull(DealInfoBean.getPriceBidSize("abc", table));
    }
}
