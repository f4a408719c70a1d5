package com.melritec.common.global.entity;

import java.io.Serializable;

/** The start page data of a stock. */
public class StockStartWrap implements Serializable {
}
