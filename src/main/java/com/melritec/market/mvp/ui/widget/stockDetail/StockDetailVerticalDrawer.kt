package com.melritec.market.mvp.ui.widget.stockDetail

import android.content.Context
import android.util.AttributeSet
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import com.melritec.android.libui.drawer.VerticalDrawerLayout

/**
 * The stock detail page's bottom drawer (news, discussion ... of the stock): bound to the page's
 * counter and tabs, it tells its state listener when it opens and closes. Its tab pages are the
 * news and community parts'.
 */
class StockDetailVerticalDrawer(context: Context, attrs: AttributeSet?) : VerticalDrawerLayout(context, attrs) {

    /** Told when the drawer opens or closes. */
    interface DrawerStateListener {
        fun open()
        fun close()
    }

    private var stateListener: DrawerStateListener? = null
    private var lifecycleOwner: LifecycleOwner? = null
    private var defaultTabs: List<String> = emptyList()
    private var tabs: List<String> = emptyList()
    private var selectedTab = 0

    /** The counter the drawer shows, "" before it is bound. */
    var counterId: String = ""
        private set

    init {
        addDrawerListener(object : VerticalDrawerLayout.DrawerListener {
            override fun onOpen() {
                stateListener?.open()
            }

            override fun onClose() {
                stateListener?.close()
            }
        })
    }

    fun setOnDrawerStateListener(listener: DrawerStateListener?) {
        stateListener = listener
    }

    fun setLifecycleOwner(owner: LifecycleOwner?) {
        lifecycleOwner = owner
    }

    /** The tabs the page was opened with (comma separated), shown when the stock names none. */
    fun setDefaultTabs(tabs: String) {
        defaultTabs = tabs.split(",").map { it.trim() }.filter { it.isNotEmpty() }
    }

    /** Shows the drawer for the counter: its tabs, or the default ones, the first selected. */
    fun bindStock(tplId: Int, counterId: String, stockName: String?, category: String?, tabList: List<String>?, fragmentManager: FragmentManager) {
        this.counterId = counterId
        tabs = if (tabList.isNullOrEmpty()) defaultTabs else tabList
        selectedTab = 0
    }

    fun selectTab(index: Int) {
        selectedTab = index
        expand()
    }

    /** The page closes: the listener and owner are dropped. */
    fun release() {
        stateListener = null
        lifecycleOwner = null
    }
}
