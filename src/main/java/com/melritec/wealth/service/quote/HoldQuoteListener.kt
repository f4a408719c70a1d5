/*
 * Contract for holding-quote listeners: register, unregister, and receive wealth summaries.
 */
package com.melritec.wealth.service.quote

import com.melritec.common.global.entity.WealthSummary

interface HoldQuoteListener {
    fun register()
    fun unregister()
    fun updateHolds(list: List<WealthSummary>)
}
