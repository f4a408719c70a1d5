package com.melritec.market.mvp.ui.utils.stockshare;

import com.melritec.android.mdcomment.export.api.CommentApiRegistry;
import com.melritec.android.mdcomment.export.service.CommentService;
import com.melritec.common.base.FBaseActivity;
import com.melritec.common.global.entity.StockDetail;
import com.melritec.market.mvp.ui.fragment.detail.DynamicStockDetailBaseFragment;
import com.melritec.market.mvvm.utils.ShareContentHelper;

import java.util.Map;

import lb.quote.gateway.OptionDetailResponseOuterClass.OptionDetailResponse;
import share.ShareContent;
import stockdetail.IStockDetailInterface;
import ve.BaseSecurityInfoProvider;

/**
 * Shares the stock detail page's counter through the community's share panel: titled with the
 * security's name (the option's, for an option), tracked with the share's source (jumpFlag) and
 * kind.
 */
public class DetailRefreshHelper {
    private final FBaseActivity activity;
    private final String counterId;
    private final BaseSecurityInfoProvider quote;

    public DetailRefreshHelper(FBaseActivity activity, String counterId, BaseSecurityInfoProvider quote, IStockDetailInterface host) {
        this.activity = activity;
        this.counterId = counterId;
        this.quote = quote;
    }

    /** Opens the share panel (nothing without the community's service); the tab pages are not drawn into it. */
    public void share(StockDetail stockDetail, OptionDetailResponse optionDetail, Map<String, DynamicStockDetailBaseFragment> pages, int jumpFlag, int type) {
        String name = optionDetail != null ? optionDetail.getStockName() : quote != null ? quote.getStockName() : null;
        ShareContent content = ShareContentHelper.instance.createShareContent(name, stockDetail, type);
        content.counter_id = counterId;
        content.secondSource = String.valueOf(jumpFlag);
        CommentService service = (CommentService) CommentApiRegistry.instance.getCommentService().navigate().get();
        if (service != null) {
            service.showShareDialog(activity, content, counterId);
        }
    }
}
