package com.melritec.common.global.entity;

import java.io.Serializable;

/** Exchange rates between currencies. */
public class ExchangesRateResult implements Serializable {
}
