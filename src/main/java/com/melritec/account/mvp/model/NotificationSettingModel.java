/*
 * Passes the notification-setting requests straight to AccountApi.api and returns each ApiCall
 * unchanged. It keeps no state, so one injected instance can serve any number of calls.
 */
package com.melritec.account.mvp.model;

import com.melritec.account.mvp.model.entity.NotifycationGroupSettingEntry;
import com.melritec.core.network.ApiCall;

import javax.inject.Inject;

import account.api.AccountApi;
import contract.NotificationSettingContract;

/**
 * The notification settings as the account API keeps them.
 */
public class NotificationSettingModel implements NotificationSettingContract.Model {

    /**
     * The empty constructor lets the injector build this model without arguments.
     */
    @Inject
    public NotificationSettingModel() {
    }

    @Override
    public ApiCall<NotifycationGroupSettingEntry> getNotificationSetting() {
        return AccountApi.api.getNotifyConfig();
    }

    /**
     * The returned ApiCall is raw, so callers get its answer untyped.
     */
    @Override
    public ApiCall updatePushChannel(int groupId, String[] channelIds, Object[] personalConfigs) {
        return AccountApi.api.updatePushChannel(groupId, channelIds, personalConfigs);
    }
}
