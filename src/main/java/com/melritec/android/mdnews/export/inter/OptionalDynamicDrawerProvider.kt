package com.melritec.android.mdnews.export.inter

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.IdRes
import androidx.fragment.app.FragmentManager
import com.alibaba.android.arouter.facade.template.IProvider
import com.melritec.common.global.entity.StockGroup

/**
 * The news drawer under the watchlist (/news_single/optional_dynamic_drawer): the watchlist page
 * shows it in one of its containers and tells it the groups and the group selected.
 */
interface OptionalDynamicDrawerProvider : IProvider {

    override fun init(context: Context?) {}

    fun showIn(fragmentManager: FragmentManager, @IdRes containerViewId: Int)

    fun setContainerView(containerView: FrameLayout?)

    fun setContentView(viewContentContainer: View?)

    fun setVisibilityListener(listener: DrawerVisibilityListener)

    fun setGroupChangeListener(listener: GroupChangeListener)

    fun updateStockGroups(stockGroups: List<StockGroup>, forceRefresh: Boolean)

    fun onGroupSelected(curGroupId: String?)

    fun setupBackKey(view: View)
}
