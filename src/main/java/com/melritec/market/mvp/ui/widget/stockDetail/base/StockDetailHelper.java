package com.melritec.market.mvp.ui.widget.stockDetail.base;

import com.melritec.common.global.entity.StockHold;
import com.melritec.common.router.RouteTable;
import com.melritec.common.router.service.TradeService;
import com.melritec.common.router.service.WealthService;

import java.util.List;

/**
 * What the detail widgets ask of the member's account: the holding of a counter (from the wealth
 * service's holdings) and whether trading is unlocked (the trade service has a valid trade token).
 */
public class StockDetailHelper {
    public interface HoldProvider {
        StockHold getStockHold(String counterId);
    }

    public interface TradeChecker {
        boolean isTradeUnlocked();
    }

    public static HoldProvider holdProvider = counterId -> {
        WealthService wealth = RouteTable.instance.getWealthService().navigate().get();
        List<StockHold> holds = wealth == null ? null : wealth.getStockHolds(null, true, true);
        if (holds != null && counterId != null) {
            for (StockHold hold : holds) {
                if (counterId.equals(hold.counter_id)) {
                    return hold;
                }
            }
        }
        return null;
    };

    public static TradeChecker tradeChecker = () -> {
        TradeService trade = RouteTable.instance.getMarketTradeService().navigate().get();
        return trade != null && trade.isTradeReady();
    };
}
