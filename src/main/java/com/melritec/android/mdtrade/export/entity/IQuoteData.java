package com.melritec.android.mdtrade.export.entity;

/**
 * A row of a list whose price follows the live quote (see MultiQuoteManager): its counter, the
 * option strategy it belongs to (if any), and the last price shown.
 */
public interface IQuoteData {
    String getCounterId();

    OptionStrategyLeg getOptionLegStrategy();

    String getLastDone();

    void setLastDone(String lastDone);
}
