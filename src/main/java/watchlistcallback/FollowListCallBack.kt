package watchlistcallback

/** Hears changes of the followed (watchlist) counters: how they changed and which ones. */
fun interface FollowListCallBack {
    fun onFollowListChanged(type: FollowType, ids: List<String>)
}
