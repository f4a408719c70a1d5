package com.melritec.account.helper

import com.melritec.common.router.service.AccountService
import java.util.Observable
import java.util.Observer
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Account notices by topic (e.g. "AccObservableWhat.AccountChannelChange"): observers added under a
 * topic get each notice dispatched on it.
 */
class EventChannel : AccountService.AccountChangeObservable {

    private val observers = CopyOnWriteArrayList<Pair<String, Observer>>()
    private val source = object : Observable() {}

    override fun addObserver(what: String, observer: Observer) {
        observers.add(what to observer)
    }

    override fun deleteObserver(observer: Observer) {
        observers.removeAll { it.second == observer }
    }

    fun dispatch(what: String, arg: Any?) {
        observers.filter { it.first == what }.forEach { it.second.update(source, arg) }
    }
}
