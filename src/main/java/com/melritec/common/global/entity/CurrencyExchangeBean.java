package com.melritec.common.global.entity;

import java.io.Serializable;

/** One currency exchange rate. */
public class CurrencyExchangeBean implements Serializable {
}
