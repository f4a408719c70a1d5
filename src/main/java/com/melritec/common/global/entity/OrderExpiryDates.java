package com.melritec.common.global.entity;

import java.io.Serializable;

/** The dates an order may be kept until. */
public class OrderExpiryDates implements Serializable {
}
