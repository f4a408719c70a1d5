package com.melritec.common.global.entity;

/** One item of the detail page's bottom bar: title, icon and the function type it runs. */
public class StockDetailOperationItemBean {
    public int textRes;
    public int iconRes;
    public String type;
}
