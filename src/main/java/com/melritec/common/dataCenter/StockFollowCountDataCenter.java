package com.melritec.common.dataCenter;

import java.math.BigDecimal;
import java.math.RoundingMode;

/** How many members follow a stock, as the stock pages show the count. */
public class StockFollowCountDataCenter {
    private static final StockFollowCountDataCenter INSTANCE = new StockFollowCountDataCenter();

    public static StockFollowCountDataCenter getInstance() {
        return INSTANCE;
    }

    /** The count as shown: as it is below 1000, else with one decimal and K or M (1234 gives 1.2K). */
    public String formatCount(int count) {
        if (count < 1000) {
            return String.valueOf(count);
        }
        boolean millions = count >= 1_000_000;
        BigDecimal value = BigDecimal.valueOf(count).divide(BigDecimal.valueOf(millions ? 1_000_000 : 1000), 1, RoundingMode.DOWN);
        return value.stripTrailingZeros().toPlainString() + (millions ? "M" : "K");
    }
}
