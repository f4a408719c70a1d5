/*
 * Holds a market index's counter id, read back through its only getter.
 */
package com.melritec.common.global.entity;

import java.io.Serializable;

/** A market index. */
public class StockIndex implements Serializable {
    public String counter_id;

    public String getCounter_id() {
        return counter_id;
    }
}
