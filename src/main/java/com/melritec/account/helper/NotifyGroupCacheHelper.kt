/*
 * Fetches the notification group list through CacheRequestHelper at most once per account id and
 * preloads each group's icon. refreshNotifyGroups skips the request when the current account id
 * matches the last requested one. resetRequestedAccountId and clearNotifyGroups empty that id so
 * the next refresh requests again, and clearNotifyGroups also drops the cached response.
 */
package com.melritec.account.helper

import account.api.AccountApi
import appcontext.AppContextHolder
import callback.ReqCallback
import com.melritec.account.mvp.model.entity.NotificationGroup
import com.melritec.common.global.entity.FPageResult
import com.melritec.common.router.RouteTable
import com.melritec.common.router.service.AccountService
import com.melritec.core.cache.CacheRequestHelper
import com.melritec.core.image.ImageLoader

/**
 * 缓存通知群组信息
 */
internal class NotifyGroupCacheHelper {

    /**
     * The account id that groups were last requested for. An empty string means none, so the next
     * refresh always requests.
     */
    private var requestedAccountId = ""

    fun clearNotifyGroups() {
        requestedAccountId = ""
        CacheRequestHelper.clear(AccountApi.api.notifyGroups)
    }

    fun refreshNotifyGroups() {
        val service = RouteTable.instance.getAccountService().navigate().get() as AccountService
        val accountId = service.getAccountId()
        // For example, after a request for "123", another refresh with "123" returns early; after
        // a reset, "" differs from "123" and a request is sent. If getAccountId itself returns an
        // empty string, it matches the reset value and nothing is requested.
        if (requestedAccountId == accountId) {
            return
        }
        // Recorded before the reply arrives, so a failed request is not retried for the same
        // account until a reset.
        requestedAccountId = accountId
        CacheRequestHelper.request(0, AccountApi.api.notifyGroups, NotifyGroupIconCallback())
    }

    fun resetRequestedAccountId() {
        requestedAccountId = ""
    }

    private class NotifyGroupIconCallback :
        ReqCallback<FPageResult<NotificationGroup>> {

        override fun onReqSuccess(
            isFromCache: Boolean,
            data: FPageResult<NotificationGroup>?
        ) {
            if (data == null || data.list == null) {
                return
            }
            // Only network responses trigger preloading; a cached delivery is ignored because its
            // icons were handled when it was first fetched.
            if (!isFromCache) {
                data.list.let {
                    for (groupData in it) {
                        // Null entries in the list are skipped rather than stopping the loop.
                        if (groupData == null) {
                            continue
                        }
                        // 预加载通知群组图标
                        ImageLoader.preload(
                            AppContextHolder.getContext(),
                            groupData.groupIconUrl
                        )
                    }
                }
            }
        }
    }
}
