/*
 * Maps each account channel key to its SpecExchanges rates; the map is read and replaced whole.
 */
package com.melritec.common.global.entity;

import java.io.Serializable;
import java.util.Map;

/** Exchange rates between currencies, by account channel. */
public class ExchangesRateResult implements Serializable {
    /**
     * May be null, so check it before looking up a channel.
     */
    private Map<String, SpecExchanges> universal_exchanges;

    public Map<String, SpecExchanges> getUniversal_exchanges() {
        return universal_exchanges;
    }

    public void setUniversal_exchanges(Map<String, SpecExchanges> universal_exchanges) {
        this.universal_exchanges = universal_exchanges;
    }
}
