/*
 * Wraps one AccountRate under the key spec_exchanges, read and replaced only through its getter
 * and setter.
 */
package com.melritec.common.global.entity;

import java.io.Serializable;

/** The exchange rates of one account channel. */
public class SpecExchanges implements Serializable {
    private AccountRate spec_exchanges;

    public AccountRate getSpec_exchanges() {
        return spec_exchanges;
    }

    public void setSpec_exchanges(AccountRate spec_exchanges) {
        this.spec_exchanges = spec_exchanges;
    }
}
