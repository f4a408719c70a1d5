package com.melritec.common.global.entity.re;

import java.io.Serializable;

/** The server's answer to a trade token request. */
public class ReTradeToken implements Serializable {
}
