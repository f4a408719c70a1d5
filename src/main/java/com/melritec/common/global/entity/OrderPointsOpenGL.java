package com.melritec.common.global.entity;

import java.util.ArrayList;
import java.util.List;

/** The member's trades marked on a counter's chart of one K-line type: one point per bar traded in. */
public class OrderPointsOpenGL {
    public String counter_id;
    public int kline_type;
    public List<OrderPoints> points = new ArrayList<>();
}
