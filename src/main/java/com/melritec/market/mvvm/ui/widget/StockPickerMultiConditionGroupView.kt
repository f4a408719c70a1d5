/*
 * Shows one text item per stage in a row, rebuilt from stageItems each time afterPropsSet runs.
 * Each item's selected state copies the stage's flag, and a tap passes that stage to
 * onStageItemSelected.
 */
package com.melritec.market.mvvm.ui.widget

import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView
import com.melritec.market.mvvm.entity.ScreenerMultiConfigStageItem

/** A screener condition's stages in a row, the picked ones marked; a tap reports the stage. */
class StockPickerMultiConditionGroupView(context: Context) : LinearLayout(context) {
    var stageItems: List<ScreenerMultiConfigStageItem>? = null
    var onStageItemSelected: ((ScreenerMultiConfigStageItem) -> Unit)? = null

    /**
     * Stage changes show only after another call. The listener, however, is read at tap time, so a
     * callback set later still takes effect.
     */
    fun afterPropsSet() {
        removeAllViews()
        stageItems.orEmpty().forEach { stage ->
            addView(TextView(context).apply {
                text = stage.name
                isSelected = stage.selected
                setPadding(24, 12, 24, 12)
                setOnClickListener { onStageItemSelected?.invoke(stage) }
            })
        }
    }
}
