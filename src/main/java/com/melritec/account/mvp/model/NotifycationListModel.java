/*
 * Turns inbox requests into AccountApi calls: a page of one category's notifications, and marking
 * one message read. Paging comes from the NextPageQuery, whose tail_mark and page_size are sent as
 * separate arguments.
 */
package com.melritec.account.mvp.model;

import com.melritec.android.mdaccount.export.entity.NextPageQuery;
import com.melritec.android.mdaccount.export.entity.NotifyDataGroup;
import com.melritec.core.network.ApiCall;

import javax.inject.Inject;

import account.api.AccountApi;
import contract.NotifycationListContract;

/** The notification inbox as the account API keeps it. */
public class NotifycationListModel implements NotifycationListContract.Model {

    @Inject
    public NotifycationListModel() {
    }

    @Override
    public ApiCall<NotifyDataGroup> getNotifys(int category, NextPageQuery query) {
        // A null query throws NullPointerException here, before any request is built.
        return AccountApi.api.getNotifys(category, query.tail_mark, query.page_size);
    }

    @Override
    public ApiCall<Object> setNotifycatiesReaded(int msgId) {
        return AccountApi.api.markNotifyRead(msgId);
    }
}
