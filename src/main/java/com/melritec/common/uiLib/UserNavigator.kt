/*
 * Routes a user or member id to a profile page or a comment container account page, depending on
 * the account kind. Each entry point returns quietly when context is null or the id is empty;
 * context is only checked, never used.
 */
package com.melritec.common.uiLib

import android.content.Context
import android.text.TextUtils
import com.melritec.common.global.entity.User
import com.melritec.common.router.RouteTable
import kotlin.jvm.JvmStatic

object UserNavigator {

    private const val MEMBER_TYPE_MEDIA = 1
    private const val MEMBER_TYPE_VIRTUAL = 2

    @JvmStatic
    fun navigateToUser(context: Context?, user: User?) {
        if (context == null || user == null) {
            return
        }
        // Virtual is checked before media, so a user flagged as both goes to the virtual route.
        if (user.isVirtual) {
            RouteTable.instance.showCommentContainerAccount(user.id, "virtual").navigate()
        } else if (user.isMedia) {
            RouteTable.instance.showCommentContainerAccount(user.id, "media").navigate()
        } else {
            // When member_id is empty, the user id is used for the profile instead.
            val memberId = if (TextUtils.isEmpty(user.member_id)) user.id else user.member_id
            RouteTable.instance.showProfileIndex(memberId).navigate()
        }
    }

    @JvmStatic
    fun navigateToMember(context: Context?, memberId: String?) {
        if (context == null || TextUtils.isEmpty(memberId)) {
            return
        }
        RouteTable.instance.showProfileIndex(memberId).navigate()
    }

    @JvmStatic
    fun navigateToMemberByType(context: Context?, memberId: String?, type: Int) {
        if (context == null || TextUtils.isEmpty(memberId)) {
            return
        }
        // Only codes 1 and 2 pick an account route; any other value, 0 included, opens the
        // profile.
        when (type) {
            MEMBER_TYPE_MEDIA -> RouteTable.instance.showCommentContainerAccount(memberId, "media").navigate()
            MEMBER_TYPE_VIRTUAL -> RouteTable.instance.showCommentContainerAccount(memberId, "virtual").navigate()
            else -> RouteTable.instance.showProfileIndex(memberId).navigate()
        }
    }
}
