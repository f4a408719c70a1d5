package ve;

import java.util.List;

/** What the stock detail page knows of the security it shows: its quote fields and template. */
public interface BaseSecurityInfoProvider {
    String getStockName();

    String getLastDone();

    String getPreClose();

    String getPretradeClose();

    String getOpen();

    String getHigh();

    String getLow();

    String getExchange();

    String getSubMarket();

    String getSecondaryCode();

    String getDefaultIndex();

    List<String> getTags();

    int getTradeStatus();

    int getSubStatus2();

    long getTimeStamp();

    int getTpl();

    boolean isDelayed();

    boolean isSubscribable();

    /** Whether the counter trades in an overnight session (its sub-market's). */
    default boolean supportOvernight() {
        return com.melritec.market.config.MarketConfigManager2.Companion.getInstance().supportOvernight(getSubMarket());
    }

    /** The last price of the extended-hours session under way, "" when none is known. */
    default String getExtendedPrice() {
        return "";
    }

    /** The decimals of the counter's volumes: whole units unless the provider knows better. */
    default int getAmountPrecision() {
        return 0;
    }
}
