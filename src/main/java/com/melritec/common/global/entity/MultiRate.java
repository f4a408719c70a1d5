package com.melritec.common.global.entity;

import java.io.Serializable;
import java.util.List;

/** Rates of several currencies: the currencies known and the market's rates between them. */
public class MultiRate implements Serializable {
    private List<Currency> currencies;
    private AccountRate spec_exchanges;

    public List<Currency> getCurrencies() {
        return currencies;
    }

    public void setCurrencies(List<Currency> currencies) {
        this.currencies = currencies;
    }

    public AccountRate getSpec_exchanges() {
        return spec_exchanges;
    }

    public void setSpec_exchanges(AccountRate spec_exchanges) {
        this.spec_exchanges = spec_exchanges;
    }
}
