package com.melritec.common.global.entity.re;

import java.io.Serializable;
import java.util.List;

import com.melritec.common.global.entity.MarketStatus;

/** The server's answer with the quote config. */
public class ReQuoteConfig implements Serializable {
    public List<MarketStatus> markets;

    public List<MarketStatus> getMarkets() {
        return markets;
    }
}
