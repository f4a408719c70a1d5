/*
 * Shows an on/off switch for an option ticket's overnight session choice and keeps the ticket's
 * force_only_rth in step with it. The view starts hidden and showOrderTypePopup makes it visible
 * only when isForceOnlyRthRestricted is set. bindOriginData seeds the switch state, taps flip it,
 * and refreshGuide forces it off whenever the view is hidden. Every one of these paths goes
 * through updateOpenState, which redraws the icon and texts and writes force_only_rth.
 */
package com.melritec.mdtrade.widget.quick

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.melritec.android.libui.guideview.Guide
import com.melritec.android.mdtrade.export.entity.DealFillOriginData
import com.melritec.common.global.constant.CommonConst
import com.melritec.common.kotlin.extends_.bindView
import com.melritec.mdtrade.fragment.OptionDealFragment
import com.melritec.mdtrade.widget.normal.BaseDealBeforeAfterView
import com.melritec.mdtrade.widget.normal.DealGuideHelper
import com.melritec.trade.R
import intraday.IntradaySettingManager

/**
 * @Description 期权盘前盘后模式切换
 */
class DealOptionBeforeAfterView(context: Context, attrs: AttributeSet?) :
    BaseDealBeforeAfterView(context, attrs) {
    /**
     * Switch state; updateOpenState redraws the view and the bean from this flag.
     */
    private var overNightOpen = false
    val iv_option_before_switch: ImageView by bindView(R.id.iv_option_before_switch)
    val tv_option_before_title: TextView by bindView(R.id.tv_option_before_title)
    val tv_option_before_content: TextView by bindView(R.id.tv_option_before_content)
    init {
        LayoutInflater.from(context).inflate(R.layout.deal_layout_option_before_after_view, this, true)
        // Hidden until showOrderTypePopup finds the ticket restricted.
        visibility = View.GONE
        setOnClickListener {
            updateOpenState(!overNightOpen)
        }
    }
    override fun showOrderTypePopup() {
        visibility = if (isForceOnlyRthRestricted) View.VISIBLE else View.GONE
    }

    fun isOverNightOpen(): Boolean {
        return overNightOpen
    }

    fun setOverNightOpen(open: Boolean) {
        // Changes only the flag; the icon, texts and force_only_rth keep their values until the
        // next updateOpenState call.
        overNightOpen = open
    }

    override fun bindOriginData(data: DealFillOriginData?) {
        super.bindOriginData(data)
        // A non-empty forceOnlyRth from the origin data wins, and any value other than
        // FORCE_ONLY_RTH_OPEN turns the switch off.
        if (!TextUtils.isEmpty(data?.forceOnlyRth)) {
            updateOpenState(data?.forceOnlyRth == CommonConst.FORCE_ONLY_RTH_OPEN)
        } else {
            // Session type 4 turns the switch on by default
            updateOpenState(iDealStockInterface?.getOrderStockInfo()?.defaultSessions == 4)
        }
    }

    fun getForceOnlyRth(): String? {
        // A hidden switch reports null, even if the bean still holds a value.
        if (visibility != View.VISIBLE) {
            return null
        }
        return iDealStockInterface?.getDealInfoBean()?.force_only_rth
    }

    override fun refreshGuide() {
        super.refreshGuide()
        if (visibility == View.VISIBLE) {
            // The guide is considered only when the host is an OptionDealFragment whose drawer is
            // open.
            if ((iDealStockInterface as? OptionDealFragment)?.isDrawerOpen() == true) {
                val settingManager = IntradaySettingManager
                // All three setting checks must pass; showGuide then runs 500 ms later, anchored
                // on the switch icon.
                if (!settingManager.isGuideShown() && settingManager.isGuideEnabled() && settingManager.isOptionSessionEnabled()) {
                    settingManager.setShowGuide(false)
                    postDelayed({ showGuide() }, 500L)
                }
            }
        } else {
            // Turning off while hidden also sets force_only_rth to null in updateOpenState.
            updateOpenState(false)
        }
    }

    private fun updateOpenState(isOpen: Boolean) {
        overNightOpen = isOpen
        if (overNightOpen) {
            iv_option_before_switch.setImageResource(R.mipmap.option_before_switch_on)
        } else {
            iv_option_before_switch.setImageResource(R.mipmap.option_before_switch_off)
        }
        if (overNightOpen) {
            tv_option_before_title.visibility = View.VISIBLE
            tv_option_before_content.visibility = View.VISIBLE
        } else {
            tv_option_before_title.visibility = View.GONE
            tv_option_before_content.visibility = View.GONE
        }
        // For example, off while visible gives FORCE_ONLY_RTH_CLOSE, off while hidden gives null,
        // and on gives FORCE_ONLY_RTH_OPEN whatever the visibility.
        iDealStockInterface?.getDealInfoBean()?.force_only_rth = if (overNightOpen) CommonConst.FORCE_ONLY_RTH_OPEN else if (visibility == View.VISIBLE) CommonConst.FORCE_ONLY_RTH_CLOSE else null
    }

    private fun showGuide() {
        DealGuideHelper.showGuide(iDealStockInterface?.getHostActivity(), iv_option_before_switch, object : DealGuideHelper.OnGuideStepListener {
            // Step callbacks are received and ignored.
            override fun onGuideStep(guide: Guide?, stepPos: Int) {
            }
        })
    }
}
