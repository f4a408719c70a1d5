/*
 * Wraps the LiveEventBus library as an app-wide publish/subscribe channel selected by a string
 * key. EventKeys holds the key names. postEvent sends a value under a key, and observers
 * registered on the same key receive it, whether they subscribed through observeEvent,
 * observeAnyType or a Java caller of the @JvmStatic methods. Nothing is stored in this object:
 * each call looks up the library's channel for the key again, so a sender and a receiver agree
 * only through the key string and the payload type.
 */
package com.melritec.common.utils

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.jeremyliao.liveeventbus.LiveEventBus

object LiveEventBusUtils {

    // 事件 key 常量定义
    object EventKeys {
        /**
         * The string value, not the constant name, identifies a channel. Two constants with equal
         * strings would reach each other's observers, so a new key needs a string not used here.
         * Each key also implies one payload type that every poster and observer of it must share.
         */
        const val STOCK_DETAIL_SCORE_CHAT = "stock_detail_score_chat"
        const val USER_BLOCK = "user_block"
        const val LIVE_STOCK_BOOK = "live_stock_book"
        const val LIVE_STOCK_HAS_LIVE = "live_stock_has_live"
        const val SOLICIT_ARTICLE_TOPIC_DELETE = "solicit_article_topic_delete"
        const val NETWORK_STATUS_CHANGE_NOTIFY = "network_status_change_notify"
        const val NETWORK_WS_STATUS_CHANGE_NOTIFY = "network_ws_status_change_notify"
        const val FLUTTER_PAGE_NAME = "flutter_page_name"
        const val CHOOSE_MARKET_FINANCIAL_DATA_COUNT = "choose_market_financial_data_count"
        const val CHOOSE_MARKET_FINANCIAL_DATA_LIMIT_COUNT = "choose_market_financial_data_limit_count"
        const val STOCK_DETAIL_VALUATION_CHANGE_TAB = "stock_detail_valuation_change_tab"
        const val STOCK_DETAIL_OVERVIEW_GUIDE = "stock_detail_overview_guide"

        // 收藏相关
        const val ARTICLE_MOVE_OUT_OF_COLLECTION = "article_move_out_of_collection"
        const val COLLECTION_DELETED = "collection_deleted"
        const val COLLECTION_NAME_MODIFIED = "collection_name_modified"
        const val ARTICLE_ADD_TO_COLLECTION = "article_add_to_collection"

        // 浏览记录
        const val VIEW_HISTORY_CLEAR = "view_history_clear"

        // 钱包相关
        const val PAY_STATUS_CHANGED = "pay_status_changed"
        const val RECHARGE_STATUS_CHANGED = "recharge_status_changed"
        const val PAY_DIALOG_STATUS_CHANGED = "pay_dialog_status_changed"
        const val RECHARGE_DIALOG_STATUS_CHANGED = "recharge_dialog_status_changed"
        const val WITHDRAW_STATUS_CHANGED = "withdraw_status_changed"
        const val BIND_BANK_CARD_CHANGED = "bind_bank_card_changed"
        const val WEALTH_STATUS_CHANGE = "wealth_status_change"

        // 租户配置
        const val TENANT_CONFIG_LOAD = "tenant_config_load"

        // 分享列表
        const val SHARE_LIST_UPDATE = "share_list_update"
        const val SHARE_LIST_DELETE = "share_list_delete"

        const val TOPIC_CREATE = "topic_create"
        const val CONTAINER_SELECT_COMPLETED = "container_select_completed"
        const val TOPIC_UPDATE = "topic_update"
        const val SEARCH_KEY_CHANGE = "search_key_change"
        const val TOPIC_DELETE = "topic_delete"

        const val OTP_VERIFY_EVENT = "otp_verify_event"
        const val TOPIC_PIN = "topic_pin"
        const val RE_LOGIN_EVENT = "re_login_event"
        const val TOPIC_ANIM_COMPLETED = "topic_anim_completed"
        const val LOGIN_COMPLETE_EVENT = "login_complete_event"
        const val TOPIC_TARGET_LIKE = "topic_target_like"
        const val LOGOUT_ACCOUNT_EVENT = "logout_account_event"
        const val TOPIC_VOTE_CHANGED = "topic_vote_changed"
        const val CLOSE_PAGE_EVENT = "close_page_event"
        const val COMMENT_TOTAL_COUNT = "comment_total_count"
        const val BIOMETRIC_LOGIN_EVENT = "biometric_login_event"
        const val COMMENT_DELETE = "comment_delete"
        const val USE_PWD_LOGIN_EVENT = "use_pwd_login_event"
        const val COMMENT_LIKE = "comment_like"
        const val AUTHENTICATOR_EVENT = "authenticator_event"
        const val COMMENT_TRANSLATE = "comment_translate"
        const val USER_UPDATE_AVATAR_NICKNAME = "user_update_avatar_nickname"
        const val COMMENT_ANIM_COMPLETED = "comment_anim_completed"
        const val FOLLOW_SLOGAN_MARKETMAYFOLLOWVIEW_SHOW = "follow_slogan_marketmayfollowview_show"
        const val HAS_STOCK_VIEW_RATIO = "has_stock_view_ratio"
        const val STOCK_SWITCH_GPT = "stock_switch_gpt"
        const val COMMENT_REFRESH_DATA = "comment_refresh_data"

        const val STOCK_DETAIL_BACK_PRESS = "stock_detail_back_press"
        const val COMMENT_CLICK_MORE = "comment_click_more"
        const val MARKET_FINANCIAL_REPORT_STOCK_UPDATE = "market_financial_report_stock_update"
        const val ARTICLE_LIKE = "article_like"

        const val NEWS_7X24_WS = "news_7x24_ws"

        // 7*24快讯
        const val NEWS_7X24_FEATURE_ADD = "news_7x24_feature_add"

        // 信息流
        const val CONTAINER_FOLLOW = "container_follow"

        // 信息流直播事件
        const val NEWS_LIVE_SUBSCRIBE = "news_live_subscribe"

        // 信息流直播加载完成事件
        const val NEWS_LIVE_LOAD_FINISH = "news_live_load_finish"

        // 信息流直播是否有更多
        const val NEWS_LIVE_HAS_MORE = "news_live_has_more"

        // 信息流直播草稿变更事件
        const val NEWS_LIVE_DRAFT_CHANGE = "news_live_draft_change"

        const val STOCKPOSITION_CHANNEL = "stockposition_channel"
    }

    /**
     * 配置全局设置
     */
    @JvmStatic
    fun setLifecycleObserverAlwaysActive(alwaysActive: Boolean = false) {
        // Writes the library's global configuration, so the flag applies to all keys at once.
        // Calling it with no argument passes false.
        LiveEventBus.config().lifecycleObserverAlwaysActive(alwaysActive)
    }

    /**
     * 订阅事件
     */
    @JvmStatic
    fun <T> observeEvent(owner: LifecycleOwner, key: String, type: Class<T>, observer: Observer<T>) {
        // The observer is tied to owner's lifecycle. The key together with type selects the
        // channel that a postEvent with the same key reaches.
        LiveEventBus.get(key, type).observe(owner, observer)
    }

    /**
     * 发布事件
     */
    @JvmStatic
    fun <T> postEvent(key: String, value: T) {
        // Here T is inferred only from value at the call site. Nothing compares it with the Class
        // that observers passed, so the caller must post exactly the payload type that the key's
        // observers expect.
        LiveEventBus.get<T>(key).post(value)
    }

    /**
     * 移除指定的事件观察者
     */
    @JvmStatic
    fun <T> removeEventObserver(key: String, observer: Observer<T>) {
        // The channel is found by key string alone, so this needs the same key that was used when
        // the observer was registered.
        LiveEventBus.get<T>(key).removeObserver(observer)
    }

    /**
     * 按泛型类型订阅事件
     */
    inline fun <reified T : Any> observeAnyType(owner: LifecycleOwner, key: String, observer: Observer<T>) {
        // Because this is inline with a reified T, Java cannot call it, unlike the @JvmStatic
        // methods. T::class.java takes the place of observeEvent's explicit Class argument, and
        // the Any bound excludes nullable payload types. For example,
        // observeAnyType<String>(owner, EventKeys.TOPIC_PIN, obs) subscribes with
        // String::class.java.
        LiveEventBus.get(key, T::class.java).observe(owner, observer)
    }
}
