package com.melritec.market.mvp.ui.dialog;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.melritec.android.mdcomment.export.api.CommentApiRegistry;
import com.melritec.android.mdcomment.export.service.CommentService;
import com.melritec.common.base.FBaseActivity;
import com.melritec.common.global.entity.StockDetail;
import com.melritec.common.uiLib.listener.ScreenCapListener;

import share.ShareContent;

/**
 * Shares a module of the stock detail page (its view) or the stock: the share content goes to the
 * community's share panel on the module's page.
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

    /** Opens the share panel (nothing without the community's service or a share content). */
    public void show(FragmentManager fragmentManager) {
        CommentService service = (CommentService) CommentApiRegistry.instance.getCommentService().navigate().get();
        if (service != null && shareContent != null && view.getContext() instanceof FBaseActivity) {
            service.showShareDialog((FBaseActivity) view.getContext(), shareContent, stockDetail.counter_id);
        }
    }
}
