/*
 * Broadcasts login and logout over the default EventBus. Each notify call first posts a
 * MarketEvent tagged "market" at once. It then schedules the account event through
 * ThreadUtils.runDelayed, so that event is posted 500 ms later.
 */
package com.melritec.common.router

import com.melritec.core.concurrent.ThreadUtils
import account.SignInEvent
import accountevent.LogoutEvent
import events.MarketEvent
import org.greenrobot.eventbus.EventBus

object MarketEventDispatcher {

    private fun postMarketEvent() {
        EventBus.getDefault().post(MarketEvent("market"))
    }

    private fun postEvent(event: Any, needDelay: Boolean) {
        if (needDelay) {
            ThreadUtils.runDelayed({ postEventNow(event) }, 500L)
        } else {
            postEventNow(event)
        }
    }

    private fun postEventNow(event: Any) {
        EventBus.getDefault().post(event)
    }

    fun notifyLogout() {
        postMarketEvent()
        postEvent(LogoutEvent(false), true)
    }

    fun notifyLogin() {
        postMarketEvent()
        postEvent(SignInEvent(), true)
    }
}
