package com.melritec.common.global.entity;

/** The coupon selection type the trade page last chose, handed to the coupon page. */
public class JsTradeCouponSelectedHold {
    public static String select_type;
}
