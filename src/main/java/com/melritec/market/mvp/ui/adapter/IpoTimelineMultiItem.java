/*
 * Pairs one IPOTimelineItem with an int view type, so a multi-type list adapter can call
 * getItemType() to choose a layout for each row.
 */
package com.melritec.market.mvp.ui.adapter;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.melritec.market.mvp.model.entity.IPOTimelineItem;

public class IpoTimelineMultiItem implements MultiItemEntity {
    public static final int TYPE_ONE = 100;
    public static final int TYPE_TWO = 200;
    public static final int TYPE_THREE = 300;

    private IPOTimelineItem timelineItem;
    /**
     * Written by setItemTypeValue and read by both getItemType and getItemTypeValue. It defaults
     * to 0, which matches none of the three type constants until it is set.
     */
    private int itemType;

    public IPOTimelineItem getTimelineItem() {
        return timelineItem;
    }

    public int getItemTypeValue() {
        return itemType;
    }

    public void setTimelineItem(IPOTimelineItem timelineItem) {
        this.timelineItem = timelineItem;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemTypeValue(int itemType) {
        this.itemType = itemType;
    }
}
