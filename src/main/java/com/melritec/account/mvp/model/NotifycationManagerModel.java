/*
 * Fetches the notification groups through AccountApi.api and keeps no state of its own.
 */
package com.melritec.account.mvp.model;

import com.melritec.account.mvp.model.entity.NotificationGroup;
import com.melritec.common.global.entity.FPageResult;
import com.melritec.core.network.ApiCall;

import javax.inject.Inject;

import account.api.AccountApi;
import contract.NotifycationManagerContract;

/**
 * The notification groups as the account API keeps them.
 */
public class NotifycationManagerModel implements NotifycationManagerContract.Model {

    @Inject
    public NotifycationManagerModel() {
    }

    @Override
    public ApiCall<FPageResult<NotificationGroup>> getNotifyGroups() {
        // The groups come wrapped in an FPageResult, so callers unwrap it to reach each
        // NotificationGroup.
        return AccountApi.api.getNotifyGroups();
    }
}
