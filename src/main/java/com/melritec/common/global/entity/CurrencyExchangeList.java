package com.melritec.common.global.entity;

import java.io.Serializable;

/** The currency exchange estimates, in the order they were asked for. */
public class CurrencyExchangeList implements Serializable {
    public CurrencyExchangeBean[] result;

    public CurrencyExchangeBean[] getResult() {
        return result;
    }
}
