/*
 * Shows the OBV indicator settings page, which has no adjustable parameters: initViews sets the
 * title, hides the reset button and gives the card a rounded background, and saveSettings stores
 * nothing.
 */
package com.melritec.market.mvp.ui.activity.setting

import android.view.View
import android.widget.LinearLayout
import com.alibaba.android.arouter.facade.annotation.Route
import com.melritec.common.kotlin.extends_.bindView
import com.melritec.common.uiLib.CustomTitleBar
import com.melritec.common.utils.DrawableUtils
import com.melritec.core.uitls.DensityUtils
import com.melritec.market.R

/**
 * OBV设置页面
 */
@Route(path = "/market/setting/obv")
class OBVSettingActivity : BaseIndicatorSettingActivity() {

    private val titleBar: CustomTitleBar by bindView(R.id.custom_title_bar)
    private val cardLayout: LinearLayout by bindView(R.id.ll_card)

    override fun getLayoutId(): Int {
        return R.layout.activity_obv_setting
    }

    override fun initViews() {
        titleBar.titleBarTitle.text = getString(R.string.obv_setting_title)
        titleBar.titleBarRightBtn.visibility = View.GONE
        // The same 8 dp radius fills all eight slots, so the card's corners all round equally.
        val radius = DensityUtils.dp2pxF(8f).let {
            floatArrayOf(it, it, it, it, it, it, it, it)
        }
        DrawableUtils.createRoundRectDrawable(R.color.front_bg_color_1, radius).let {
            cardLayout.background = it
        }
    }

    /**
     * OBV设置项没有参数调整，什么也不调用
     */
    override fun saveSettings() {
    }
}
