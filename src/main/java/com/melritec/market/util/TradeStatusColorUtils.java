package com.melritec.market.util;

import android.widget.TextView;

import com.melritec.common.quoteCenter.QuoteCenterUtils;
import com.melritec.common.router.service.AccountService;
import com.melritec.core.uitls.DecimalMath;
import com.melritec.core.uitls.NumberUtils;
import com.melritec.market.R;

/**
 * Trade sessions of the tick-by-tick trades: 0 regular, 2 pre-market, 3 after hours, 4 overnight;
 * any other value selects all sessions.
 */
public class TradeStatusColorUtils {
    /** The request's trade type for all sessions (TransactionViewModel.TYPE_ALL). */
    private static final int TYPE_ALL = 3;

    private TradeStatusColorUtils() {
    }

    private static boolean isSingleSession(int session) {
        return session == 0 || session == 2 || session == 3 || session == 4;
    }

    /** A trade of tradeSession is shown under the selected session (all of them for "all"). */
    public static boolean isTradeSessionMatched(int selectedSession, int tradeSession) {
        return !isSingleSession(selectedSession) || selectedSession == tradeSession;
    }

    /** The name of a trade session (pre-market, after hours, overnight); none for the regular one. */
    public static int getSessionName(int tradeSession) {
        switch (tradeSession) {
            case 2:
                return R.string.market_trade_status_us_prev;
            case 3:
                return R.string.market_trade_status_us_after;
            case 4:
                return R.string.market_trade_status_us_overnight;
            default:
                return R.string.market_trade_session_regular;
        }
    }

    /** The trade type a trades request sends for the selected session. */
    public static int getTradeType(int selectedSession) {
        return isSingleSession(selectedSession) ? selectedSession : TYPE_ALL;
    }

    /**
     * Shows the pre-market price against the regular session's last price: "price  change  (rate)",
     * coloured by the change's sign; during the pre-market the price is the last one, after it the
     * pre-market's close. With withLabel the session's name goes first.
     */
    public static void showPretradeChange(TextView view, String counterId, int tradeStatus, String pretradeClose,
                                          String lastDone, String marketLastDone, AccountService accountService,
                                          boolean withLabel) {
        String price = QuoteCenterUtils.isPreMarketStatus(tradeStatus) ? lastDone : pretradeClose;
        if (price == null || price.isEmpty() || marketLastDone == null || marketLastDone.isEmpty()) {
            view.setText(R.string.common_text_placeholder);
            return;
        }
        double change = DecimalMath.subtract(price, marketLastDone);
        int decimals = QuoteCenterUtils.getPriceDecimal(counterId, price);
        String text = price + "  " + QuoteCenterUtils.formatPriceChange(change, decimals) + "  ("
                + QuoteCenterUtils.formatChangeRate(change / NumberUtils.parseDouble(marketLastDone)) + ")";
        if (withLabel) {
            text = view.getContext().getString(R.string.market_trade_status_us_prev) + " " + text;
        }
        view.setText(text);
        view.setTextColor(change > 0 ? accountService.getUpColor() : change < 0 ? accountService.getDownColor() : accountService.getFlatColor());
    }
}
