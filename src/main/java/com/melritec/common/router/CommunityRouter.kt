package com.melritec.common.router

/** Community pages opened from outside the community screens. */
object CommunityRouter {
    /** The news list, where a post opened from a link leads on to more reading. */
    fun openMoreNews() {
        RouteTable.instance.showMainTab(RouterPaths.AppConstants.HomeTabs.newsTab).navigate()
    }
}
