/*
 * Contract for views that list which child views to hide while sharing and that receive hide and
 * destroy callbacks.
 */
package com.melritec.market.mvp.ui.widget.stockDetail.base;

import android.view.View;

import java.util.List;

public interface ShareHideProvider {

    /**
     * 分享的时候需要隐藏的View
     *
     * @return 分享时候需要隐藏的View列表
     */
    List<View> getShareHideViews();

    void onHide();

    void onDestroyView();
}
