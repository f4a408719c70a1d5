package com.melritec.common.global.entity;

import java.io.Serializable;

/**
 * One level of a side's broker queue as the quote detail gives it (its callers pass the lists on
 * and read no member).
 */
public class StockBrokerInfo implements Serializable {
}
