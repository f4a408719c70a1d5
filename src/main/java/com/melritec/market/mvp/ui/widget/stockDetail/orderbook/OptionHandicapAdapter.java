package com.melritec.market.mvp.ui.widget.stockDetail.orderbook;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import lb.quote.gateway.DepthOuterClass;

/**
 * An option's order book side (not in the first commit): each level in an
 * {@link OptionOrderBookItemView} row (its layout is the row view itself), the price coloured
 * against the compare price, the side's press colour by deal direction; the next bind after a
 * change of the top level flashes it up or down. A null level is the placeholder of an empty side.
 */
public class OptionHandicapAdapter extends BaseQuickAdapter<DepthOuterClass.Depth, BaseViewHolder> {
    private String comparePrice;
    private int dealDirection = -10;
    private boolean needAnimate;
    private boolean growing;

    /** The rows are the same laid out across or down (isHorizontal). */
    public OptionHandicapAdapter(@Nullable List<DepthOuterClass.Depth> data, @LayoutRes int layoutResId, boolean isHorizontal) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, DepthOuterClass.Depth item) {
        OptionOrderBookItemView row = (OptionOrderBookItemView) holder.itemView;
        row.setmComparePrice(comparePrice);
        row.setmDealDirection(dealDirection);
        row.bindDepth(item, needAnimate, growing);
        needAnimate = false;
    }

    public void setComparePrice(String comparePrice) {
        this.comparePrice = comparePrice;
    }

    public void setDealDirection(int dealDirection) {
        this.dealDirection = dealDirection;
    }

    public void setNeedAnimate(boolean needAnimate) {
        this.needAnimate = needAnimate;
    }

    public void setGrowing(boolean growing) {
        this.growing = growing;
    }
}
