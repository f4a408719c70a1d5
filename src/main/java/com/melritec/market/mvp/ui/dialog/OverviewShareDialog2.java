package com.melritec.market.mvp.ui.dialog;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.melritec.common.base.FBaseActivity;
import com.melritec.common.global.entity.StockDetail;
import com.melritec.common.uiLib.listener.ScreenCapListener;
import com.melritec.market.mvp.ui.utils.stockshare.StockShareHelper;
import com.melritec.market.mvp.ui.widget.stockDetail.BaseStockDetailView;

import share.ShareContent;

/**
 * Shares a module of the stock detail page: the module drawn as a share card in the stock share
 * panel (StockShareHelper.shareStockView, the page's own helper for a module's card).
 */
public class OverviewShareDialog2 {
    private final View view;
    private final StockDetail stockDetail;
    private final ShareContent shareContent;

    public OverviewShareDialog2(View view, StockDetail stockDetail, ScreenCapListener screenCapListener,
                                ShareContent shareContent, boolean fullScreen) {
        this.view = view;
        this.stockDetail = stockDetail;
        this.shareContent = shareContent;
    }

    /** Opens the stock share panel with the module's card (a module of the detail page on its activity). */
    public void show(FragmentManager fragmentManager) {
        if (view instanceof BaseStockDetailView && view.getContext() instanceof FBaseActivity) {
            BaseStockDetailView module = (BaseStockDetailView) view;
            new StockShareHelper((FBaseActivity) view.getContext(), stockDetail.counter_id,
                    module.securityInfoProvider, module.stockDetailInterface).shareStockView(module);
        }
    }
}
