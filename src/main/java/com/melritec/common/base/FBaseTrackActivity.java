package com.melritec.common.base;

import android.text.TextUtils;

import com.melritec.common.mvp.BasePresenter;
import com.melritec.common.tracker.LbTrackerManager;

/**
 * A page whose views are tracked: while it is shown it counts as the page of getPageId (a page
 * with no id is not tracked); getControlValue is the value its tracked clicks carry.
 */
public abstract class FBaseTrackActivity<P extends BasePresenter> extends FBaseActivity<P> {

    public abstract String getPageId();

    public abstract String getControlValue();

    @Override
    protected void onResume() {
        super.onResume();
        if (!TextUtils.isEmpty(getPageId())) {
            LbTrackerManager.onPageStart(getPageId());
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (!TextUtils.isEmpty(getPageId())) {
            LbTrackerManager.onPageEnd(getPageId());
        }
    }
}
