package com.melritec.common.global.entity;

import java.io.Serializable;

/** A market index. */
public class StockIndex implements Serializable {
}
