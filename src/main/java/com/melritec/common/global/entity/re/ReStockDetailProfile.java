package com.melritec.common.global.entity.re;

import java.io.Serializable;

/** The server's answer with the stock detail profile. */
public class ReStockDetailProfile implements Serializable {
}
