package com.melritec.libnews.ui.fragment

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 * The drawer's pages, one news page per watchlist group; each page is made once and kept, and a
 * page the fragment manager still holds from an earlier adapter is the one getItem gives.
 */
class TabPageAdapter(fm: FragmentManager, private val groupIds: List<String>) :
    FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private val pages = arrayOfNulls<Fragment>(groupIds.size)

    fun getGroupIds(): List<String> = groupIds

    override fun getCount() = groupIds.size

    override fun getItem(position: Int): Fragment =
        pages[position] ?: OptionalDynamicGroupFragment.newInstance(groupIds[position]).also { pages[position] = it }

    override fun instantiateItem(container: ViewGroup, position: Int): Any =
        super.instantiateItem(container, position).also { pages[position] = it as Fragment }
}
