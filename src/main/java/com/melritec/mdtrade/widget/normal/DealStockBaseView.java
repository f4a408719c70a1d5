package com.melritec.mdtrade.widget.normal;

import android.content.Context;
import android.util.AttributeSet;

import androidx.lifecycle.LifecycleOwner;

import com.melritec.android.mdtrade.export.entity.DealInfoBean;
import com.melritec.android.mdtrade.export.viewmodel.StockDealViewModel;

import bf.DealInputCallback;
import bf.DealStockInterface;
import skin.support.widget.SkinCompatLinearLayout;

/**
 * A part of the order ticket. The ticket gives it its watcher (where the part reports changes)
 * and then itself: a part that follows the ticket's changes (a DealInputCallback) is registered
 * as a watcher, follows the view model for the ticket's lifetime, and sets itself up.
 */
public class DealStockBaseView extends SkinCompatLinearLayout {
    protected final Context context;
    protected DealStockInterface iDealStockInterface;
    protected DealInputCallback dealInputCallback;
    protected LifecycleOwner baseViewLifecycleOwner;

    public DealStockBaseView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DealStockBaseView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }

    /** Where this part reports its changes (the ticket, which passes them on). */
    public void setWatcher(DealInputCallback watcher) {
        dealInputCallback = watcher;
    }

    public DealStockInterface getDealStockInterface() {
        return iDealStockInterface;
    }

    public void setDealStockInterface(DealStockInterface dealStockInterface) {
        iDealStockInterface = dealStockInterface;
        if (dealStockInterface == null) {
            return;
        }
        if (this instanceof DealInputCallback) {
            dealStockInterface.addWatcher((DealInputCallback) this);
        }
        LifecycleOwner owner = dealStockInterface.getLifecycleOwner();
        baseViewLifecycleOwner = owner;
        if (owner != null && dealStockInterface.isViewModelReady()) {
            observeViewModel(dealStockInterface.getDealViewModel(), owner);
        }
        initViews();
    }

    /** Sets the part up once the ticket is known. */
    protected void initViews() {
    }

    /** Follows the ticket's view model while the owner lives. */
    public void observeViewModel(StockDealViewModel viewModel, LifecycleOwner lifecycleOwner) {
    }

    /** The account the ticket trades for changed: a part resets what it showed for the old one. */
    public void onAccountChange(com.melritec.common.global.entity.CapitalAccountItem account) {
    }

    public String getCounterId() {
        return iDealStockInterface == null ? null : iDealStockInterface.getCounterId();
    }

    /** The order being written, or null before the ticket is known. */
    public DealInfoBean getDealInfoBean() {
        return iDealStockInterface == null ? null : iDealStockInterface.getDealInfoBean();
    }
}
