/*
 * Loads notification settings through the model, shows them in the view and sends push channel
 * updates. loadNotificationSetting shows the whole settings entry. It then shows the available
 * channels for each group whose id equals the requested groupId. loadAllNotificationSetting reuses
 * it with -1 as the id.
 */
package com.melritec.account.mvp.presenter;

import com.melritec.account.mvp.model.NotificationSettingModel;
import com.melritec.account.mvp.model.entity.NotifycationGroupSetting;
import com.melritec.account.mvp.model.entity.NotifycationGroupSettingEntry;
import com.melritec.common.di.scope.ActivityScope;
import com.melritec.common.mvp.BasePresenter;
import com.melritec.common.utils.ToastUtils2;
import com.melritec.core.cache.CacheRequestHelper;

import javax.inject.Inject;

import callback.ReqCallback;
import callback.RequestCallback2;
import contract.NotificationSettingContract;

@ActivityScope
public class NotificationSettingPresenter extends BasePresenter<NotificationSettingContract.Model, NotificationSettingContract.View> {

    @Inject
    public NotificationSettingPresenter(NotificationSettingModel model) {
        super(model);
    }

    public void loadNotificationSetting(int groupId, boolean forceUpdate) {
        // forceUpdate chooses the first CacheRequestHelper argument: 3 when true, 0 when false.
        // The request is bound to the presenter's lifecycle owner.
        CacheRequestHelper.request(forceUpdate ? 3 : 0,
                mModel.getNotificationSetting().bindLifecycle(getLifecycleOwner()), new ReqCallback<NotifycationGroupSettingEntry>() {
                    @Override
                    public void onReqSuccess(boolean refresh, NotifycationGroupSettingEntry result) {
                        if (mView == null) {
                            return;
                        }
                        if (result != null) {
                            mView.showNotificationSetting(result);
                            if (result.getList() != null) {
                                for (NotifycationGroupSetting setting : result.getList()) {
                                    // Every matching group triggers showAvailableChannels, not
                                    // only the first. With groupId -1, only a group whose id is -1
                                    // would match.
                                    if (setting.getGroupId() == groupId) {
                                        mView.showAvailableChannels(setting.getAvailableChannel());
                                    }
                                }
                            }
                        }
                        // The error view is hidden after any success, including a null result that
                        // shows nothing.
                        mView.setErrorVisible(false);
                    }

                    @Override
                    public void onReqFailed(int code, String msg) {
                        // The toast comes before the mView check, so it appears even after the
                        // view is detached; the error view is shown only while a view is attached.
                        ToastUtils2.showToast(msg);
                        if (mView == null) {
                            return;
                        }
                        mView.setErrorVisible(true);
                    }
                });
    }

    public void loadAllNotificationSetting(boolean forceUpdate) {
        loadNotificationSetting(-1, forceUpdate);
    }

    /**
     * null is passed as the third argument. Success is ignored, and a failure message is shown
     * to the user.
     */
    public void updatePushChannel(int groupId, String[] channelIds) {
        mModel.updatePushChannel(groupId, channelIds, null).enqueue(new RequestCallback2() {
            @Override
            public void onReqSuccess(Object o) {

            }

            @Override
            public void onReqFailed(int code, String msg) {
                ToastUtils2.showToast(msg);
            }
        });
    }
}
