package com.melritec.market.mvp.agent

import com.melritec.common.router.RouteTable
import com.melritec.common.router.service.FollowAgentService
import com.melritec.common.router.service.FollowService
import listeners.QuoteListener
import quotesubscribe.QuoteAgent

/**
 * The watchlist follow of one counter: following goes through the follow agent (which tells the
 * listener the outcome), unfollowing removes the counter and reports it unfollowed.
 */
class CounterQuoteAgent(private val counterId: String, private val listener: QuoteListener?) : QuoteAgent {

    override fun follow(stockName: String?) {
        val agent = RouteTable.instance.getFollowAgentService().navigate().get() as FollowAgentService
        agent.followAgentWithName(stockName, counterId, true, listener)
    }

    override fun unfollow() {
        val followService = RouteTable.instance.getFollowService().navigate().get() as FollowService
        followService.removeFollow(counterId)
        listener?.onSuccess(false)
    }
}
