package com.melritec.common.global.entity;

import java.io.Serializable;

/** The brokers of the market, as the broker list returns them. */
public class AllStockBroker implements Serializable {
}
