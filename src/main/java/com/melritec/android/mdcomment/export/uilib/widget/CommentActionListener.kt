package com.melritec.android.mdcomment.export.uilib.widget

import android.view.View

/**
 * 在 Fragment 中交互（展开，收起，点赞，收藏）时，
 * Adapter 中可以调用的方法
 */
interface CommentActionListener {
    /**
     * 回复
     */
    fun onReplyClick() {}

    /**
     * 更多
     */
    fun onMoreClick() {}

    /**
     * 进入个人中心
     */
    fun onAvatarClick(v: View?) {}

    /**
     * 收起
     */
    fun onCollapse() {}

    /**
     * 点赞
     */
    fun setPraised(v: View?, isPraise: Boolean) {}


    /**
     * 收藏
     */
    fun setFavorited(v: View?, isFavorite: Boolean) {}
}
