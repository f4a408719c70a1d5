package com.melritec.common.global.entity;

import java.io.Serializable;

/** The shared stock lists. */
public class StockGroupShareListWrapper implements Serializable {
}
