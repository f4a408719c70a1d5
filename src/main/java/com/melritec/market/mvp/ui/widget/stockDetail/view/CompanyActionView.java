package com.melritec.market.mvp.ui.widget.stockDetail.view;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ll.chart.drawing.entity.KlineMilestone;
import com.melritec.core.uitls.DensityUtils;
import com.melritec.market.R;

import java.util.List;

/**
 * The company events (dividend, split, report) of the highlighted K-line, over the chart: one row
 * per event, its title and what it says.
 */
public class CompanyActionView extends LinearLayout {
    private static final float ROW_HEIGHT_DP = 20f;

    public CompanyActionView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setBackgroundResource(R.color.front_bg_color_1);
    }

    /** The height in px the events take: a row each, plus 8dp of padding. */
    public float measureHeight(List<List<KlineMilestone>> groups) {
        int rows = 0;
        for (List<KlineMilestone> group : groups) {
            rows += group.size();
        }
        return DensityUtils.dp2px(rows * ROW_HEIGHT_DP + 8f);
    }

    public void setKlineMilestones(List<List<KlineMilestone>> groups) {
        removeAllViews();
        for (List<KlineMilestone> group : groups) {
            for (KlineMilestone milestone : group) {
                TextView row = new TextView(getContext());
                row.setText(milestone.content == null ? milestone.title : milestone.title + " " + milestone.content);
                row.setTextSize(11f);
                addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, DensityUtils.dp2px(ROW_HEIGHT_DP)));
            }
        }
    }
}
