/*
 * Each init call sends up to three independent requests, each bound to the lifecycle owner, and
 * forwards each non-null reply to the view. The replies can complete in any order, so the view
 * must accept showSummary, showMMFInfo and showMMFChart in any sequence.
 */
package com.melritec.wealth.mvp.presenter;

import android.text.TextUtils;

import com.melritec.common.global.entity.MMFSummary;
import com.melritec.common.mvp.BasePresenter;
import com.melritec.common.utils.ToastUtils2;
import com.melritec.wealth.mvp.contract.MMFContract;
import com.melritec.wealth.mvp.model.entity.MMFInfo;

import java.util.List;

import api.ApiClient;
import callback.RequestCallback2;

/**
 * Loads the money-market summary of the account and, for one fund (currency given), its yield and
 * its 7-day rate series, handing each to the page as it arrives.
 */
public class MMFPresenter extends BasePresenter<Object, MMFContract.View> {

    public void init(String currency, String counterId) {
        ApiClient.api.getMmfSummary().bindLifecycle(getLifecycleOwner()).enqueue(new RequestCallback2<MMFSummary>() {
            @Override
            public void onReqSuccess(MMFSummary result) {
                // Each reply checks mView because it may be null by the time the request returns;
                // a null body shows nothing.
                if (mView != null && result != null) {
                    mView.showSummary(result);
                }
            }

            @Override
            public void onReqFailed(int code, String message) {
                // When the summary request fails, the server's message is shown as a toast.
                ToastUtils2.show(message);
            }
        });
        // With no currency there is no single fund to load, so only the summary request is sent
        // and counterId goes unused.
        if (TextUtils.isEmpty(currency)) {
            return;
        }
        ApiClient.api.getMmfInfo(currency, counterId).bindLifecycle(getLifecycleOwner()).enqueue(new RequestCallback2<MMFInfo>() {
            @Override
            public void onReqSuccess(MMFInfo result) {
                if (mView != null && result != null) {
                    mView.showMMFInfo(result);
                }
            }
        });
        ApiClient.api.getMmfChart(currency, counterId).bindLifecycle(getLifecycleOwner()).enqueue(new RequestCallback2<List<Double>>() {
            @Override
            public void onReqSuccess(List<Double> result) {
                if (mView == null || result == null) {
                    return;
                }
                // The boxed list is copied into a primitive array in the same order, so [2.1, 2.3]
                // becomes {2.1, 2.3}, oldest rate first, as the view expects.
                double[] values = new double[result.size()];
                for (int i = 0; i < values.length; i++) {
                    values[i] = result.get(i);
                }
                mView.showMMFChart(values);
            }
        });
    }
}
