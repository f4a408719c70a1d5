package com.melritec.common.global.entity;

import java.io.Serializable;

/** The currency exchange rates. */
public class CurrencyExchangeList implements Serializable {
}
