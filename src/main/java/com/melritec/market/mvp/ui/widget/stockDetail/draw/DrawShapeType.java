/*
 * Lists the chart's drawing tools, each pairing the engine's shape type number with its title
 * string. DrawShapeFactory maps a number back to a constant and returns SEGMENT when none matches.
 */
package com.melritec.market.mvp.ui.widget.stockDetail.draw;

import com.melritec.market.R;

/** The chart's drawing tools, by the engine's shape type. */
public enum DrawShapeType {
    HORIZONTAL_LINE(1, R.string.mkchart_draw_horizontal_line),
    SEGMENT(2, R.string.mkchart_draw_segment),
    RAY(3, R.string.mkchart_draw_ray),
    STRAIGHT_LINE(4, R.string.mkchart_draw_straight_line),
    PARALLEL_CHANNEL(5, R.string.mkchart_draw_parallel_channel);

    /**
     * The five type numbers, 1 to 5, are distinct, so a lookup by number matches at most one tool.
     */
    private final int type;
    private final int titleResID;

    DrawShapeType(int type, int titleResID) {
        this.type = type;
        this.titleResID = titleResID;
    }

    public int getType() {
        return type;
    }

    public int getTitleResID() {
        return titleResID;
    }
}
