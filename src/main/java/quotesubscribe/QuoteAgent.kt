package quotesubscribe

/**
 * Follows or unfollows one counter for the user; the outcome goes to the listener the agent was
 * made with.
 */
interface QuoteAgent {
    fun follow(stockName: String?)

    fun unfollow()
}
