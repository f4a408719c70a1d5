package com.melritec.common.global.entity;

import java.io.Serializable;

/** An IPO subscription of the account. */
public class IPOHolding implements Serializable {
}
