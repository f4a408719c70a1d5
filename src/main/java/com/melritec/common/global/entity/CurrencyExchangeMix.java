package com.melritec.common.global.entity;

import com.melritec.core.uitls.NumberUtils;

import java.io.Serializable;

/**
 * The three estimates of one source repaying a shortfall (WealthUtils.checkRefund asks them in this order):
 * need, the source amount that gives the whole shortfall; all, what the source's available amount gives;
 * unit, what one unit of the source gives (the rate shown).
 */
public class CurrencyExchangeMix implements Serializable {
    private final String key;
    private final String fromCurrency;
    private final CurrencyExchangeBean need;
    private final CurrencyExchangeBean all;
    private final CurrencyExchangeBean unit;

    public CurrencyExchangeMix(String key, String fromCurrency, CurrencyExchangeBean need, CurrencyExchangeBean all, CurrencyExchangeBean unit) {
        this.key = key;
        this.fromCurrency = fromCurrency;
        this.need = need;
        this.all = all;
        this.unit = unit;
    }

    public String getKey() {
        return key;
    }

    public String getFromCurrency() {
        return fromCurrency;
    }

    public String getToCurrency() {
        return need.getTo_currency();
    }

    /** Whether the source's available amount covers the whole shortfall. */
    public boolean isEnough() {
        return NumberUtils.parseBigDecimal(all.getTo_amount()).compareTo(NumberUtils.parseBigDecimal(need.getTo_amount())) >= 0;
    }

    /** What the exchange gives: the shortfall, or all the source gives when it is less. */
    public String getToAmount() {
        return isEnough() ? need.getTo_amount() : all.getTo_amount();
    }

    /** What the exchange takes from the source. */
    public String getFromAmount() {
        return isEnough() ? need.getFrom_amount() : all.getFrom_amount();
    }

    /** One unit of the source in the shortfall's currency. */
    public String getRate() {
        return unit.getRate();
    }
}
