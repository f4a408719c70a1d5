package com.melritec.common.global.entity;

import java.io.Serializable;

/** The token a trade password unlocks. */
public class TradeToken implements Serializable {
}
