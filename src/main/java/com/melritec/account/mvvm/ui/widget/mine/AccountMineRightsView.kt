package com.melritec.account.mvvm.ui.widget.mine

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melritec.account.R
import com.melritec.account.databinding.LayoutAccountUserRightsBinding
import com.melritec.account.mvp.model.entity.AccountRightBean
import com.melritec.account.mvp.model.entity.AccountRightInfo
import com.melritec.account.mvvm.ui.adapter.AccountMineRightsEnAdapter
import com.melritec.account.mvvm.ui.adapter.AccountMineRightsZhAdapter
import com.melritec.account.mvvm.ui.widget.BaseAccountView
import com.melritec.common.global.constant.CommonConst
import com.melritec.common.router.RouteTable
import com.melritec.common.utils.ClickUtils
import com.melritec.core.multilingual.LanguageUtils
import com.melritec.core.uitls.JsonUtils
import com.melritec.common.utils.track.TrackHelper

/**
 * Mine Page Rights Display View
 */
class AccountMineRightsView(
    context: Context?,
    attrs: AttributeSet?
) : BaseAccountView(context, attrs) {

    private var onRightShowListener: OnRightShowListener? = null
    /**
     * JSON of the last rendered AccountRightInfo. Compared against new data to skip rebinding when
     * nothing changed.
     */
    private var lastSignature: String? = null

    interface OnRightShowListener {
        fun onRightShow(show: Boolean)
    }

    private val binding: LayoutAccountUserRightsBinding =
        LayoutAccountUserRightsBinding.inflate(LayoutInflater.from(context), this, false)
    private var enAdapter: AccountMineRightsEnAdapter? = null
    private var zhAdapter: AccountMineRightsZhAdapter? = null
    private var recyclerView: RecyclerView? = null

    /**
     * Stays hidden until updateRights receives a non-empty rights list. The adapters start empty,
     * and a layout manager is chosen per call.
     */
    init {
        addView(binding.root)
        // Default hidden
        visibility = View.GONE

        // Initialize adapters and recyclerViews only (layout managers will be set in updateRights)
        enAdapter = AccountMineRightsEnAdapter(mutableListOf())
        zhAdapter = AccountMineRightsZhAdapter(mutableListOf())
        recyclerView = RecyclerView(this.context)

        initView()
        setOnClickListener {
            openRightsPage()
        }

        // Set item click listeners for both adapters
        enAdapter?.setOnRightClick { _, _ ->
            // Click any item to open rights page
            openRightsPage()
        }

        zhAdapter?.setOnRightClick { _, _ ->
            // Click any item to open rights page
            openRightsPage()
        }
    }

    private fun initView() {
    }

    /**
     * Open rights page (WebView)
     */
    private fun openRightsPage() {
        // Drops rapid repeat taps so the rights page is not opened twice.
        if (ClickUtils.isFastClick()) return

        RouteTable.instance.showWebview(CommonConst.AccountRoutes.RIGHTS_URL).navigate()
        TrackHelper.trackModuleClick("权益区", "权益")
    }

    /**
     * Update rights data (signature-based change detection)
     */
    fun updateRights(result: AccountRightInfo?, listener: OnRightShowListener?) {
        if (listener != null) {
            this.onRightShowListener = listener
        }
        if (result == null || result.rights.isNullOrEmpty()) {
            visibility = View.GONE
            lastSignature = null
            listener?.onRightShow(false)
            return
        }

        visibility = View.VISIBLE

        // Change detection: signature-based
        if (!isRightsChanged(result)) {
            startScrolling()
            return
        }

        listener?.onRightShow(true)

        // Select adapter based on language
        val currentAdapter = if (LanguageUtils.isChinese()) zhAdapter else enAdapter
        recyclerView?.adapter = currentAdapter

        // Set Title
        binding.titleText.text = context.getString(R.string.account_new_mine_main_right_title)

        // Set Subtitle
        if (!result.commission_text.isNullOrEmpty()) {
            binding.commissionText.text = result.commission_text
            binding.commissionIcon.visibility = View.VISIBLE
            binding.commissionText.visibility = View.VISIBLE
        } else {
            binding.commissionIcon.visibility = View.GONE
            binding.commissionText.visibility = View.GONE
        }

        // Get first 4 cards for top area
        val topRights = result.rights!!.subList(0, minOf(4, result.rights!!.size))

        // Get remaining cards for bottom scrolling area
        val bottomRights: List<AccountRightBean>? = if (result.rights!!.size > 4) {
            // Cards beyond the first four go to the scrolling area. With 6 rights, indices 0–3 are
            // on top and 4–5 at the bottom; with 3 or fewer, bottom is null.
            result.rights!!.subList(4, result.rights!!.size)
        } else {
            null
        }
        
        // Null still produces a list with one blank card.
        bindCards(bottomRights)

        // Adjust background based on language and item count
        val isChinese = LanguageUtils.isChinese()

        // Chinese shows the top cards in a horizontal row. Other languages use a 2-column grid,
        // with the short background when at most 2 cards fit in one row.
        if (isChinese) {
            // Chinese version: use full background for horizontal layout
            binding.rightsCard.setBackgroundResource(R.mipmap.account_mine_right_card_bg)
            // Change RecyclerView to horizontal layout
            recyclerView?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            currentAdapter?.setNewData(topRights)
        } else {
            // Other languages: use grid layout with background based on item count
            if (topRights.size <= 2) {
                // At most 2 rights: single row grid
                binding.rightsCard.setBackgroundResource(R.mipmap.account_mine_right_card_bg_short)
            } else {
                // 3 or 4 rights: double row grid
                binding.rightsCard.setBackgroundResource(R.mipmap.account_mine_right_card_bg)
            }
            // Change RecyclerView to grid layout
            recyclerView?.layoutManager = GridLayoutManager(context, 2, GridLayoutManager.VERTICAL, false)
            currentAdapter?.setNewData(topRights)
        }
    }

    /**
     * Check if rights data changed by signature
     */
    private fun isRightsChanged(result: AccountRightInfo): Boolean {
        // The whole object is serialized, so a change in any field counts as a change. An empty
        // previous signature always counts as changed.
        val newSignature = JsonUtils.toJson(result)
        if (TextUtils.isEmpty(lastSignature) || !lastSignature.equals(newSignature, false)) {
            lastSignature = newSignature
            return true
        }
        return false
    }

    /**
     * Bind cards to scrolling area
     */
    private fun bindCards(rights: List<AccountRightBean>?) {
        // Add a blank card at the beginning
        val rightsWithBlank = mutableListOf<AccountRightBean>()
        // A blank card is always first, so the card view never receives an empty list.
        rightsWithBlank.add(AccountRightBean()) // Blank card
        rights?.let { rightsWithBlank.addAll(it) }

        binding.cardScrollView.setHolderCreator { CardLayoutHelper(recyclerView) }
        binding.cardScrollView.setOnCardClickListener {
            openRightsPage()
        }
        binding.cardScrollView.setData(rightsWithBlank)

        // Start scrolling
        startScrolling()
    }

    /**
     * Start scrolling
     */
    fun startScrolling() {
        // Scrolling never starts or stops while the view is GONE.
        if (visibility == View.GONE) return
        binding.cardScrollView.startScroll()
    }

    /**
     * Stop scrolling
     */
    fun stopScrolling() {
        if (visibility == View.GONE) return
        binding.cardScrollView.stopScroll()
    }

    override fun clearContent() {
    }

    override fun applySkin() {
        super.applySkin()
    }
}
