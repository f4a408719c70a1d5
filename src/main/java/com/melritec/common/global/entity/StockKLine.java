package com.melritec.common.global.entity;

import java.io.Serializable;

/** K-line points of a stock. */
public class StockKLine implements Serializable {
}
