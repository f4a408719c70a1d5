package com.melritec.market.config;

/**
 * First step of the market module's start: puts back the market configuration kept from the last
 * run, so it answers before the fresh one (MarketConfigManager2.load) arrives.
 */
public class MarketConfigLoader {

    public static void init() {
        MarketConfigManager2.getInstance().restore();
    }
}
