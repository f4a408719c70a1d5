/*
 * Builds the model for the breadth line. It holds the market name, the statistics and the show
 * flag. bindProps copies all three onto the view, and afterPropsSet then makes the view draw from
 * them. The same three values, in props, decide equality.
 */
package com.melritec.market.mvp.ui.fragment.market.poxy;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melritec.market.mvp.model.entity.IndexStaticsInfo;

/** The model of GlobalPurchaseChgView: the market, its breadth and whether the counts show. */
public class GlobalPurchaseChgViewModel extends GeneratedViewModel<GlobalPurchaseChgViewModel, GlobalPurchaseChgView>
        implements GlobalPurchaseChgViewModelBuilder {
    /**
     * Starts as an empty string, and setMarket is marked non-null, so the view's market text
     * always gets a string.
     */
    private String market = "";
    /**
     * May stay null; the view then hides its counts.
     */
    private IndexStaticsInfo indexStatics;
    private boolean showChange;

    @Override
    protected GlobalPurchaseChgView createView(Context context) {
        return new GlobalPurchaseChgView(context);
    }

    @Override
    protected void bindProps(GlobalPurchaseChgView view) {
        view.setMarket(market);
        view.setIndexStatics(indexStatics);
        view.setShowChange(showChange);
    }

    @Override
    protected void afterPropsSet(GlobalPurchaseChgView view) {
        view.afterPropsSet();
    }

    @Override
    protected Object[] props() {
        // The statistics compare through their own equals, and showChange compares boxed.
        return new Object[]{market, indexStatics, showChange};
    }

    @Override
    public GlobalPurchaseChgViewModel setMarket(@NonNull String market) {
        onMutation();
        this.market = market;
        return this;
    }

    @Override
    public GlobalPurchaseChgViewModel setIndexStatics(@Nullable IndexStaticsInfo indexStatics) {
        onMutation();
        this.indexStatics = indexStatics;
        return this;
    }

    @Override
    public GlobalPurchaseChgViewModel setShowChange(boolean show) {
        onMutation();
        this.showChange = show;
        return this;
    }
}
