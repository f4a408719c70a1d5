package com.melritec.market.mvp.ui.utils.stockshare;

import android.graphics.Bitmap;
import android.util.ArrayMap;
import android.view.View;

import com.melritec.common.base.FBaseActivity;
import com.melritec.common.global.entity.StockDetail;
import com.melritec.core.uitls.ImageUtils;
import com.melritec.market.R;
import com.melritec.market.mvp.ui.fragment.detail.DynamicStockDetailBaseFragment;

import java.util.ArrayList;
import java.util.Map;

import lb.quote.gateway.OptionDetailResponseOuterClass.OptionDetailResponse;
import stockdetail.IStockDetailInterface;
import ve.BaseSecurityInfoProvider;

/**
 * The stock detail page's share: each tab page shown so far drawn as a share card, handed to the
 * stock share panel (StockShareHelper.showShareDialogV2) from the page jumpFlag names, in the mode
 * type gives.
 */
public class DetailRefreshHelper extends StockShareHelper {

    public DetailRefreshHelper(FBaseActivity activity, String counterId, BaseSecurityInfoProvider quote, IStockDetailInterface host) {
        super(activity, counterId, quote, host);
    }

    public void share(StockDetail stockDetail, OptionDetailResponse optionDetail, Map<String, DynamicStockDetailBaseFragment> pages, int jumpFlag, int type) {
        ArrayList<Integer> resId = new ArrayList<>();
        ArrayMap<Integer, Bitmap> iconMap = new ArrayMap<>();
        for (DynamicStockDetailBaseFragment page : pages.values()) {
            View view = page.getView();
            if (view != null) {
                iconMap.put(resId.size(), ImageUtils.createBitmapFromView(view, View.MeasureSpec.EXACTLY, 0));
                resId.add(R.string.share_card);
            }
        }
        showShareDialogV2(resId, iconMap, stockDetail, optionDetail, Math.max(0, Math.min(jumpFlag, resId.size() - 1)), type);
    }
}
