/*
 * ARouter provider contract for following a counter ID's agent. isFollowing returns its answer
 * directly, while the follow, check and dialog calls return Unit and report only through the
 * optional QuoteListener.
 */
package com.melritec.common.router.service

import com.alibaba.android.arouter.facade.template.IProvider
import listeners.QuoteListener

interface FollowAgentService : IProvider {

    fun isFollowing(counterId: String): Boolean

    fun followAgentWithName(
        stockName: String?,
        counterId: String,
        showToast: Boolean,
        listener: QuoteListener?
    )

    fun followAgent(counterId: String, showToast: Boolean, listener: QuoteListener?)

    fun checkFollowAgent(counterId: String, listener: QuoteListener?)

    fun showFollowAgentDialog(stockName: String?, counterId: String, listener: QuoteListener?)
}
