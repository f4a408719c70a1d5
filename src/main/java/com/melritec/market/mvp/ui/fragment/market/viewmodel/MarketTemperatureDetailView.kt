/*
 * Renders one market-temperature detail row inside an Epoxy list. The view inflates its own
 * layout, applies the skin to the skin view, then waits for Epoxy to set itemData. Once all props
 * are set, bindData copies the update time and hands the whole item to the temperature widget.
 * Tapping the tip icon opens a bottom dialog with a title and explanatory text, then reports the
 * click to the analytics helper.
 */
package com.melritec.market.mvp.ui.fragment.market.viewmodel

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.melritec.common.uiLib.dialog.BottomTipDialog
import com.melritec.market.R
import com.melritec.market.databinding.MarketMarketTemperatureDetailViewBinding
import com.melritec.market.mvvm.entity.TemperatureMarketDataItem
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import skin.support.widget.SkinCompatLinearLayout
import skinview.SkinViewUtils

/**
 * Epoxy generates a model for this view and sizes it to the parent's width with wrapped height.
 */
@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
internal class MarketTemperatureDetailView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : SkinCompatLinearLayout(context, attrs, defStyleAttr) {

    private val binding: MarketMarketTemperatureDetailViewBinding

    init {
        binding =
            MarketMarketTemperatureDetailViewBinding.inflate(LayoutInflater.from(context), this, true)
        // The inflated children are attached straight to this layout (attachToParent is true), so
        // they stack vertically.
        orientation = VERTICAL
        SkinViewUtils.applySkin(binding.skinView)
        binding.tipIcon.setOnClickListener {
            handleClick(it)
        }

    }

    @SensorsDataInstrumented
    private fun handleClick(view: View) {
        showTipDialog()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    private fun showTipDialog() {
        val dialog: BottomTipDialog = BottomTipDialog().setTitle(resources.getString(R.string.market_temperature_detail_title))
        dialog.setContent(resources.getString(R.string.market_temperature_market_temp_info)).show(context)
    }


    /**
     * 数据对象
     */
    @set:ModelProp(options = [(ModelProp.Option.IgnoreRequireHashCode)])
    var itemData: TemperatureMarketDataItem? = null

    @AfterPropsSet
    fun bindData() {
        // A null item returns early and leaves whatever was bound before in place.
        val item = itemData ?: return
        binding.tvUpdateTime.text = item.updated_at
        binding.temperatureView.setData(item)
    }
}
