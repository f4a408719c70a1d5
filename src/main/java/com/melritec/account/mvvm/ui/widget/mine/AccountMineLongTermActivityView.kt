/*
 * Shows the mine page's horizontal row of long-term promotional entries: activity center, task
 * center, reward center, or server-supplied links. Construction loads three built-in entries and
 * creates the only adapter, so later updates just swap its data. setMineData then replaces the
 * list with server data, or falls back to the built-in entries when the "mine_menu2_default"
 * tenant flag is on, and hides the view when it is off. The list it shows is cached so applySkin
 * can resubmit it. Item clicks go to the top-level onItemClick, which routes by the local flag and
 * link_url and then reports the click.
 */
package com.melritec.account.mvvm.ui.widget.mine

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.melritec.account.AccountHelper
import com.melritec.account.R
import com.melritec.account.databinding.LayoutAccountUserFeatureBinding
import com.melritec.account.mvp.model.entity.MineAppend
import com.melritec.account.mvp.ui.activity.WelcomeActivity
import com.melritec.account.mvvm.ui.adapter.AccountMineLongTermActivityAdapter
import com.melritec.account.mvvm.ui.widget.BaseAccountView
import com.melritec.account.ui.bindScrollGradients
import com.melritec.common.global.constant.CommonConst
import com.melritec.common.manager.TenantConfigManager
import com.melritec.common.router.RouteTable
import com.melritec.common.router.Router
import com.melritec.common.tracker.LbTrackerManager
import com.melritec.common.webview.LBJsApi
import com.melritec.core.uitls.CollectionUtils2
import com.melritec.core.uitls.DensityUtils
import com.melritec.common.utils.track.TrackHelper

/**
 * Mine Page Long Term Activity View
 * Displays promotional activities like activity center, task center, reward center
 *
 * Link Type:
 * - local: true → Native, use link_url as type to distinguish
 *   - link_url = "activity_center" → Activity Center
 *   - link_url = "task_center" → Task Center
 *   - link_url = "reward_center" → Reward Center
 * - link_url: URL for jump
 */
class AccountMineLongTermActivityView(
    context: Context?,
    attrs: AttributeSet?
) : BaseAccountView(context, attrs) {

    /**
     * The three link constants are the only link_url values onItemClick recognises for local
     * entries; any other local value gets an empty tracking key.
     */
    companion object {
        // Link type constants (link_url for local: true)
        const val ACTIVITY_CENTER_LINK = "activity_center"
        const val TASK_CENTER_LINK = "task_center"
        const val REWARD_CENTER_LINK = "reward_center"

        /**
         * 超过3个模块时显示进度条
         */
        const val MAX_VISIBLE_ITEMS = 3
    }

    /**
     * Holds the list last shown by setMineData, including any default fallback. It is null until
     * the first call, so an applySkin before that goes through the empty-data branch.
     */
    private var mineList: List<MineAppend>? = null
    private var adapter: AccountMineLongTermActivityAdapter? = null
    /**
     * Inflated without attaching so that init can add the root itself before setting padding.
     */
    private val binding: LayoutAccountUserFeatureBinding =
        LayoutAccountUserFeatureBinding.inflate(LayoutInflater.from(context), this, false)

    /**
     * Order matters here: initView creates the adapter, so setMineData, which only calls
     * adapter?.setNewData, has a target from the start. The defaults are loaded even when the flag
     * then hides the view.
     */
    init {
        addView(binding.root)
        setPadding(0, 0, 0, DensityUtils.dp2px(12f))
        initView()
        // 开关控制：mine_menu2_default=true时展示，false时隐藏
        if (!TenantConfigManager.getInstance().isFeatureEnabled("mine_menu2_default")) {
            visibility = View.GONE
        }
    }

    val mBinding: LayoutAccountUserFeatureBinding get() = binding

    /**
     * Get default list with 3 activity items
     */
    private fun getMineDefaultList(): List<MineAppend> {
        // Each entry is marked local, uses the same mipmap for light and dark skins, and has an
        // empty id, so clicks on defaults report an empty id.
        val defaultList = arrayListOf<MineAppend>()

        // 1. Activity Center
        val activityCenter = MineAppend().apply {
            link_url = ACTIVITY_CENTER_LINK
            title = context.getString(R.string.account_new_mine_activity_center)
            subtitle = context.getString(R.string.account_new_mine_activity_center_sub)
            local = true
            icon_url_light_res_id = R.mipmap.account_mine_activity_center
            icon_url_dark_res_id = R.mipmap.account_mine_activity_center
            id = ""
        }
        defaultList.add(activityCenter)

        // 2. Task Center
        val taskCenter = MineAppend().apply {
            link_url = TASK_CENTER_LINK
            title = context.getString(R.string.account_new_mine_task_center)
            subtitle = context.getString(R.string.account_new_mine_task_center_sub)
            local = true
            icon_url_light_res_id = R.mipmap.account_mine_task_center
            icon_url_dark_res_id = R.mipmap.account_mine_task_center
            id = ""
        }
        defaultList.add(taskCenter)

        // 3. Reward Center
        val rewardCenter = MineAppend().apply {
            link_url = REWARD_CENTER_LINK
            title = context.getString(R.string.account_new_mine_reward_center)
            subtitle = context.getString(R.string.account_new_mine_reward_center_sub)
            local = true
            icon_url_light_res_id = R.mipmap.account_mine_reward_center
            icon_url_dark_res_id = R.mipmap.account_mine_reward_center
            id = ""
        }
        defaultList.add(rewardCenter)

        return defaultList
    }

    /**
     * This is called only once, from loadData. Calling it again would build a new adapter and
     * rebind the gradients.
     */
    private fun setupRecyclerView(mineAppendList: List<MineAppend>) {
        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.scrollLayout.recyclerView.layoutManager = layoutManager

        // Bind the left and right edge gradients to the list
        bindScrollGradients(
            binding.scrollLayout.recyclerView,
            binding.scrollLayout.leftGradient,
            binding.scrollLayout.rightGradient
        )

        adapter = AccountMineLongTermActivityAdapter(mineAppendList).apply {
            // The outer view is passed in so onItemClick can use its context for the welcome
            // screen and Router.open.
            setOnItemClick { item, position ->
                onItemClick(this@AccountMineLongTermActivityView, item, position)
            }
        }
        binding.scrollLayout.recyclerView.adapter = adapter
    }

    private fun initView() {
        loadData()
    }

    private fun loadData() {
        // Load default data
        val defaultList = getMineDefaultList()
        // The progress state is set from the defaults' size (3), which keeps the bar hidden
        // initially.
        updateProgressVisibility(defaultList.size)
        setupRecyclerView(defaultList)
    }

    /**
     * 当活动数量大于3个时，显示进度条
     */
    private fun updateProgressVisibility(itemCount: Int) {
        binding.scrollLayout.setProgressVisible(itemCount > MAX_VISIBLE_ITEMS)
    }

    /**
     * Resubmits the cached list so the adapter rebinds its items after a skin change.
     */
    override fun applySkin() {
        super.applySkin()
        setMineData(mineList)
    }

    fun setMineData(data: List<MineAppend>?) {
        // Copies into a fresh list so that adding the defaults never changes the caller's list. A
        // null argument is treated like an empty one.
        val mineAppendList = ArrayList<MineAppend>()
        data?.let { mineAppendList.addAll(it) }
        if (CollectionUtils2.isEmpty(mineAppendList)) {
            // 当数据为空时，根据开关决定是否展示默认活动模块
            if (!TenantConfigManager.getInstance().isFeatureEnabled("mine_menu2_default")) {
                visibility = View.GONE
            } else {
                // 开关为true：展示默认活动模块
                mineAppendList.addAll(getMineDefaultList())
                visibility = View.VISIBLE
            }
        } else {
            visibility = View.VISIBLE
        }
        // Caches the final list, defaults included. A later applySkin with the flag on therefore
        // keeps showing them without rechecking emptiness.
        mineList = mineAppendList

        // 更新进度条显示状态
        updateProgressVisibility(mineAppendList.size)

        adapter?.setNewData(mineAppendList)
    }
}

private fun onItemClick(longTermView: AccountMineLongTermActivityView, item: MineAppend, position: Int) {
    // The key is the value reported to TrackHelper: a fixed string for the activity center, the
    // route URL for the task and reward centers, link_url for non-local items, or "" for unknown
    // local types. The reported position is position + 1, so it counts from 1.
    val key = if (item.local) {
        when (item.link_url) {
            AccountMineLongTermActivityView.ACTIVITY_CENTER_LINK -> {
                // 活动中心 - WebView
                RouteTable.instance.showWebviewWithApiOnly(CommonConst.AccountRoutes.ACTIVITY_CENTER_URL, LBJsApi::class.java).navigate()
                // The activity center is the only local entry that skips the guest check.
                LbTrackerManager.trackEvent("40000", 7)
                "https://activity.broker.example/activity-center"
            }
            AccountMineLongTermActivityView.TASK_CENTER_LINK -> {
                // 任务中心 - WebView
                if (AccountHelper.getInstance().isGuest()) {
                    WelcomeActivity.startWelcome(longTermView.context)
                    // Guests are sent to the welcome screen, and the early return also skips the
                    // click report.
                    return
                }
                val url = CommonConst.AccountRoutes.TASK_CENTER_URL
                RouteTable.instance.showWebviewWithApiOnly(url, LBJsApi::class.java).navigate()
                url
            }
            AccountMineLongTermActivityView.REWARD_CENTER_LINK -> {
                // 奖励中心 - WebView
                if (AccountHelper.getInstance().isGuest()) {
                    WelcomeActivity.startWelcome(longTermView.context)
                    return
                }
                val url = CommonConst.AccountRoutes.REWARD_CENTER_URL
                RouteTable.instance.showWebviewWithApiOnly(url, LBJsApi::class.java).navigate()
                // The reward center logs a tracker event before its URL becomes the key. The task
                // center logs none.
                LbTrackerManager.trackEvent("40000", 6)
                url
            }
            else -> {
                ""
            }
        }
    } else {
        // Other activities (H5 link)
        Router.open(longTermView.context, item.link_url)
        // Non-local entries open link_url through Router and report that same string as the key.
        item.link_url
    }
    // 上报埋点
    TrackHelper.trackModuleItemClick("长期活动区", key, position + 1, item.id)
}
