package com.melritec.market.mvp.ui.widget.stockDetail;

/**
 * The stock detail's bar gather module. Not in the first commit; the build names only its
 * visibility listener (NewsLiveActView tells it when the live banner shows or hides).
 */
public class StockDetailBarGatherView {

    public interface VisibilityListener {
        void onVisibilityChanged(int visibility);
    }
}
