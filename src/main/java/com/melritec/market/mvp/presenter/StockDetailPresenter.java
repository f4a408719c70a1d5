/*
 * Loads stock or index details through the injected model and reports them to the view. Each
 * request is bound to the lifecycle owner, and both success and failure dismiss the view's
 * progress indicator when a view is attached. loadStockDetail keeps its call in detailRequest,
 * while loadIndexDetail keeps no handle to its call.
 */
package com.melritec.market.mvp.presenter;

import com.melritec.common.di.scope.ActivityScope;
import com.melritec.common.global.entity.StockDetail;
import com.melritec.common.mvp.BasePresenter;
import com.melritec.core.network.ApiCall;
import com.melritec.core.uitls.LogUtils;

import javax.inject.Inject;

import contract.StockDetailContract.StockDetailModel;
import contract.StockDetailContract.StockDetailView;
import callback.RequestCallback2;

@ActivityScope
public class StockDetailPresenter extends BasePresenter<StockDetailModel, StockDetailView> {
    /**
     * Stock detail async request.
     */
    private ApiCall<StockDetail> detailRequest;

    /**
     * constructor.
     *
     * @param model - StockDetailModel.
     */
    @Inject
    public StockDetailPresenter(StockDetailModel model) {
        super(model);
    }

    /**
     * Load index detail.
     *
     * @param symbol - The symbol.
     */
    public void loadIndexDetail(String symbol) {
        // The call is bound to the lifecycle owner before it is enqueued, and no reference to it
        // is kept.
        mModel.getIndexDetail(symbol).bindLifecycle(getLifecycleOwner()).enqueueWithCallback(new RequestCallback2<StockDetail>() {

            @Override
            public void onReqSuccess(StockDetail detail) {
                // Both callbacks skip view updates when mView is null.
                if (mView != null) {
                    mView.dismissProgress();
                    mView.onIndexDetailLoaded(detail);
                }
            }

            @Override
            public void onReqFailed(int error, String message) {
                if (mView != null) {
                    mView.dismissProgress();
                }
            }
        });
    }

    /**
     * Load stock detail.
     *
     * @param symbol - The symbol.
     */
    public void loadStockDetail(String symbol) {
        // The returned call is stored in detailRequest, replacing any earlier one.
        detailRequest = mModel.getStockDetail(symbol).bindLifecycle(getLifecycleOwner()).enqueueWithCallback(new RequestCallback2<StockDetail>() {
            @Override
            public void onReqSuccess(StockDetail detail) {
                if (mView != null) {
                    mView.dismissProgress();
                    mView.onStockDetailLoaded(detail);
                }
            }

            @Override
            public void onReqFailed(int error, String message) {
                if (mView != null) {
                    mView.dismissProgress();
                }
                // Logging runs even when no view is attached.
                LogUtils.logMessage(message);
            }
        });
    }
}
