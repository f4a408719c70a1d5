package com.melritec.market.mvp.ui.utils;

import android.app.Activity;
import android.view.View;

import com.melritec.android.libui.guideview.GuideManager;
import com.melritec.common.manager.dialog.IDialog;
import com.melritec.market.R;
import com.melritec.market.mvp.ui.widget.tab.StockDetailTabLayout;

/**
 * The stock detail page's overview guide: a bubble under the overview tab saying the overview can
 * be the page's first tab; once closed it is not offered again and the finish listener runs.
 */
public class OverviewGuideDialog implements IDialog {
    private Activity activity;
    private View anchor;
    private Runnable onFinish;

    public void init(Activity activity, View anchor, StockDetailTabLayout tabLayout) {
        this.activity = activity;
        this.anchor = anchor != null ? anchor : tabLayout;
    }

    public void setOnFinishListener(Runnable listener) {
        onFinish = listener;
    }

    @Override
    public void showDialog(Runnable onDismiss) {
        if (activity == null || anchor == null) {
            onDismiss.run();
            return;
        }
        OverviewGuideUtil.markOffered(System.currentTimeMillis());
        new GuidePopup(activity, anchor, R.string.stock_detail_overview_guide).show(() -> {
            GuideManager.Companion.getInstance().markShown("stock_detail_default_overview");
            if (onFinish != null) {
                onFinish.run();
            }
            onDismiss.run();
        });
    }
}
