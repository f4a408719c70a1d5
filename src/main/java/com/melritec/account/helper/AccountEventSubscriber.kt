/*
 * Routes account events to NotifyGroupCacheHelper. registerListeners subscribes this object to
 * EventBus, hooks the account-changed listener, and attaches a QuoteNotifyObserver to its
 * EventChannel. Account changes trigger a group refresh. Sign-in resets the remembered account id
 * so the next change fetches again, and logout clears the cached groups.
 */
package com.melritec.account.helper

import com.melritec.account.AccountServiceImpl
import accountevent.LogoutEvent
import account.SignInEvent
import eventbus.EventBusUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 订阅登录事件并转发到合适的地方
 */
class AccountEventSubscriber(private val accountService: AccountServiceImpl) {

    private val eventChannel: EventChannel = EventChannel()
    /**
     * Created on first use, which is the reset call in registerListeners.
     */
    private val notifyHelper by lazy { NotifyGroupCacheHelper() }

    fun getAccountService() = accountService

    fun getEventChannel() = eventChannel

    fun registerListeners() {
        // Resetting before the listeners are hooked means the first account-change callback always
        // sends a request.
        notifyHelper.resetRequestedAccountId()
        EventBusUtils.register(this)
        // The loaded flag is ignored; every callback attempts a refresh, and the helper skips it
        // when the account id has not changed.
        accountService.addAccountChangedListener { accountChanged: Boolean ->
            onAccountChanged(this, accountChanged)
        }
        eventChannel.addObserver("AccObservableWhat.AccountChannelChange", QuoteNotifyObserver())
    }

    private fun onAccountChanged(subscriber: AccountEventSubscriber, loaded: Boolean) {
        // Goes through the passed subscriber rather than this, so it refreshes that instance's
        // helper.
        subscriber.notifyHelper.refreshNotifyGroups()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginIntEvent(event: SignInEvent) {
        notifyHelper.resetRequestedAccountId()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginOutEvent(event: LogoutEvent) {
        notifyHelper.clearNotifyGroups()
    }
}
