package com.melritec.wealth.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.melritec.common.base.FBaseActivity;
import com.melritec.common.mvp.BasePresenter;
import com.melritec.common.router.service.TradeService;
import com.melritec.common.tracker.LbTrackerManager;

/**
 * A page that shows trade-account data only while the trade token is valid: it closes when the
 * trade service reports the token lost. A page with a page id is tracked while it is shown.
 */
public abstract class TokenInvalidWatcherBaseActivity<P extends BasePresenter> extends FBaseActivity<P> {

    private final TradeService.TradeTokenInvalidWatcher tokenWatcher = available -> {
        if (!available) {
            finish();
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (baseTradeService != null) {
            baseTradeService.addTokenAvailableListener(tokenWatcher);
        }
    }

    /** The tracking id of the page; "" for a page that is not tracked. */
    public String getPageId() {
        return "";
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!getPageId().isEmpty()) {
            LbTrackerManager.onPageStart(getPageId());
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (!getPageId().isEmpty()) {
            LbTrackerManager.onPageEnd(getPageId());
        }
    }

    @Override
    protected void onDestroy() {
        if (baseTradeService != null) {
            baseTradeService.removeTokenAvailableListener(tokenWatcher);
        }
        super.onDestroy();
    }
}
