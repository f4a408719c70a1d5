/*
 * Gives the market tab fragment its five view fields: the tab strip, the ForbiddenScrollViewPager,
 * the notice frame, the home tab title view and a gradient view. They are found under ids tb, vp,
 * nfv, htv and v_gradient, and unbind nulls all five.
 */
package com.melritec.market.mvp.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melritec.android.libui.hometab.HomeTabTitleView;
import com.melritec.android.libui.notice.NoticeFrameView;
import com.melritec.android.libui.tab.TabPageIndicator;
import com.melritec.android.libui.viewpager.ForbiddenScrollViewPager;
import com.melritec.market.R;

/** Binds the market tab's view fields by id, as ButterKnife's processor makes it. */
public class MarketTabFragment_ViewBinding implements Unbinder {
    private MarketTabFragment target;

    @UiThread
    public MarketTabFragment_ViewBinding(MarketTabFragment target, View source) {
        this.target = target;

        // Field names do not follow the short ids. Only the id and the declared class are used,
        // and a mismatch throws IllegalStateException naming the field.
        target.stockRankTb = Utils.findRequiredViewAsType(source, R.id.tb, "field 'stockRankTb'", TabPageIndicator.class);
        target.stockRankVp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'stockRankVp'", ForbiddenScrollViewPager.class);
        target.mNoticeFrameView = Utils.findRequiredViewAsType(source, R.id.nfv, "field 'mNoticeFrameView'", NoticeFrameView.class);
        target.mHomeTabTitleView = Utils.findRequiredViewAsType(source, R.id.htv, "field 'mHomeTabTitleView'", HomeTabTitleView.class);
        target.vGradient = Utils.findRequiredView(source, R.id.v_gradient, "field 'vGradient'");
    }

    @Override
    @CallSuper
    public void unbind() {
        // target is nulled first, so a second unbind throws.
        MarketTabFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.stockRankTb = null;
        target.stockRankVp = null;
        target.mNoticeFrameView = null;
        target.mHomeTabTitleView = null;
        target.vGradient = null;
    }
}
