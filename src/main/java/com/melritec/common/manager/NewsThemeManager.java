/*
 * Follows or unfollows a news theme through the API and tells registered watchers of the change,
 * so separate screens can keep their follow state in step. Only one request is held at a time:
 * starting a new one cancels the previous call if it was executed and then replaces it.
 */
package com.melritec.common.manager;

import com.melritec.common.router.RouteTable;
import com.melritec.common.router.service.AccountService;
import com.melritec.common.router.service.NewsService;
import com.melritec.core.network.ApiCall;
import com.melritec.core.uitls.CollectionUtils2;

import java.util.HashSet;
import java.util.Set;

import app.api.AppApi;
import appcontext.AppContextHolder;
import callback.RequestCallback2;

/**
 * 新闻板块管理类：常用于统一管理新闻关注、取消关注、页面间关注状态变更通知；
 */
public enum NewsThemeManager {
    INSTANCE;

    /**
     * Plain HashSet, so register and unRegister are expected to run on one thread.
     */
    private final Set<WatcherListener> mWatchers = new HashSet<>();
    private ApiCall<Object> mRequest;

    /**
     * 关注新闻板块相关逻辑，包括取消
     *
     * @param theme 新闻板块ID
     */
    public void followNewsTheme(final String theme, final boolean isFocus,
                                final boolean notifyWatchers, final NewsService.LoadCallback callback) {
        /*先判断登录状态*/
        AccountService accountService = RouteTable.instance.getAccountService().navigate().get();
        // For a logged-in user who must verify first, no request is sent and only onIntercepted is
        // reported. A logged-out user goes straight to the request.
        if (accountService.isLoggedIn() && accountService.requestVerificationIfNeeded(AppContextHolder.getTopActivity(), 0)) {
            if (callback != null) {
                callback.onIntercepted();
            }
            return;
        }
        // mRequest keeps the newest call so that the next followNewsTheme can cancel it here.
        if (mRequest != null && mRequest.isExecuted()) {
            mRequest.cancel();
        }

        mRequest = AppApi.api.addNewsTopicFocus(theme, isFocus)
                .enqueueWithCallback(new RequestCallback2<Object>() {
                    @Override
                    public void onReqSuccess(Object o) {
                        // Watchers hear about the change only on success and only when
                        // notifyWatchers is set, and they are told before the caller's callback.
                        // On failure only callback.onFail runs.
                        if (notifyWatchers && !CollectionUtils2.isEmpty(mWatchers)) {
                            for (WatcherListener listener : mWatchers) {
                                if (listener != null) {
                                    listener.onThemeFollowed(theme, isFocus);
                                }
                            }
                        }
                        if (callback != null) {
                            callback.onSuccess();
                        }
                    }

                    @Override
                    public void onReqFailed(int code, String msg) {
                        if (callback != null) {
                            callback.onFail();
                        }
                    }
                });
    }

    /**
     * 注册板块关注变更监听
     *
     * @param listener {@link WatcherListener}
     */
    public void register(WatcherListener listener) {
        if (listener != null && !mWatchers.contains(listener)) {
            mWatchers.add(listener);
        }
    }

    /**
     * 移除板块关注变更监听
     *
     * @param listener {@link WatcherListener}
     */
    public void unRegister(WatcherListener listener) {
        // Matches by identity. The loop stops right after removing, because continuing to iterate
        // a HashSet after removing from it would throw ConcurrentModificationException.
        if (listener != null) {
            for (WatcherListener observer : mWatchers) {
                if (listener == observer) {
                    mWatchers.remove(observer);
                    break;
                }
            }
        }
    }

    public interface WatcherListener {

        void onThemeFollowed(String theme, boolean isFollow);
    }

}
