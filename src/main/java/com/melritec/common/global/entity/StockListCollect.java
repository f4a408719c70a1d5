package com.melritec.common.global.entity;

import java.io.Serializable;

/**
 * A collected (followed) stock list, as the watchlist stores it.
 */
public class StockListCollect implements Serializable {
}
