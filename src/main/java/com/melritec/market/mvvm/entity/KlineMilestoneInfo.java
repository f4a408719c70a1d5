package com.melritec.market.mvvm.entity;

import com.ll.chart.drawing.entity.KlineMilestoneWithTimestamp;

import java.util.ArrayList;
import java.util.List;

/** The company events of a counter's K-lines of one type (/v2/stock/activity/klines). */
public class KlineMilestoneInfo {
    public String counter_id;
    public int kline_type;
    public List<KlineMilestoneWithTimestamp> milestones = new ArrayList<>();
}
