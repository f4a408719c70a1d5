package com.melritec.common.global.entity.js;

/** lbTradeCouponSelected: the coupon the page picked. */
public class JsTradeCouponSelected {
    public String coupon_id;
    public String select_type;
}
