package watchlistcallback

/** How the followed (watchlist) counters changed. */
enum class FollowType {
    ADD, REMOVE, REFRESH
}
