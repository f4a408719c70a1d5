/*
 * Every notification from the observable it is attached to, whatever the argument, refreshes quote
 * notifications and then sets the app state flag to true.
 */
package com.melritec.account.helper

import com.melritec.common.manager.AppConfigManager
import com.melritec.common.manager.quotenotify.QuoteNotifyManager
import java.util.Observable
import java.util.Observer

/**
 * 账户通道改变时刷新行情提醒
 */
class QuoteNotifyObserver : Observer {
    override fun update(observable: Observable?, arg: Any?) {
        QuoteNotifyManager.getInstance().refresh()
        AppConfigManager.getInstance().setAppStateFlag(true)
    }
}
