package com.melritec.common.global.entity.re;

import java.io.Serializable;

/** The server's answer with the market config. */
public class ReMarketConfig implements Serializable {
}
