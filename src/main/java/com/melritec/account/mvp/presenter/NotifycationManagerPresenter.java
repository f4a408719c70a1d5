/*
 * Loads the notification groups through CacheRequestHelper and shows them in the view. It tracks
 * whether a list has ever been shown, so that a later failure does not replace that list with the
 * error view.
 */
package com.melritec.account.mvp.presenter;

import com.melritec.account.mvp.model.NotifycationManagerModel;
import com.melritec.account.mvp.model.entity.NotificationGroup;
import com.melritec.common.di.scope.ActivityScope;
import com.melritec.common.global.entity.FPageResult;
import com.melritec.common.mvp.BasePresenter;
import com.melritec.core.cache.CacheRequestHelper;

import javax.inject.Inject;

import callback.ReqCallback;
import contract.NotifycationManagerContract;

@ActivityScope
public class NotifycationManagerPresenter extends BasePresenter<NotifycationManagerContract.Model, NotifycationManagerContract.View> {

    /**
     * Set once a non-null group list reaches the view; nothing here resets it.
     */
    private boolean isMainDataLoaded;

    @Inject
    public NotifycationManagerPresenter(NotifycationManagerModel mdel) {
        super(mdel);
    }

    public void loadNotifyGroups(boolean forceUpdate) {
        if (mModel == null) {
            return;
        }
        // Here forceUpdate true passes 0 and false passes 3 as the first CacheRequestHelper
        // argument.
        CacheRequestHelper.request(forceUpdate ? 0 : 3, mModel.getNotifyGroups().bindLifecycle(getLifecycleOwner()), new ReqCallback<FPageResult<NotificationGroup>>() {
            @Override
            public void onReqSuccess(boolean refresh, FPageResult<NotificationGroup> result) {
                if (mView == null) {
                    return;
                }
                // Exceptions thrown while showing the list are printed and swallowed, so the
                // dismissProgress call below still runs.
                try {
                    if (result != null && result.getList() != null) {
                        isMainDataLoaded = true;
                        mView.showNotifyGroups(result.getList());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                mView.dismissProgress();
            }

            @Override
            public void onReqFailed(int code, String msg) {
                if (mView == null) {
                    return;
                }
                // The error view appears only if no list has been shown yet; the progress is
                // dismissed in both cases.
                if (!isMainDataLoaded) {
                    mView.showErrorView();
                }
                mView.dismissProgress();

            }
        });
    }
}
