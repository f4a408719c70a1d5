// Stand-in for the maker's chart library (com.ll.chart, not served): the company events of one
// K-line, by the K-line's time (seconds).
package com.ll.chart.drawing.entity;

import java.util.ArrayList;
import java.util.List;

public class KlineMilestoneWithTimestamp {
    public long timestamp;
    public List<KlineMilestone> milestones = new ArrayList<>();
}
