package com.melritec.common.listener

import androidx.core.util.Consumer
import androidx.window.layout.FoldingFeature
import androidx.window.layout.WindowLayoutInfo

/**
 * Hears the window's layout: hands on the folding feature (null when there is none) and whether
 * the fold is open (flat, or half open like a book).
 */
class FoldStateCallback(private val onFoldState: (FoldingFeature?, Boolean) -> Unit) : Consumer<WindowLayoutInfo> {

    override fun accept(info: WindowLayoutInfo) {
        val feature = info.displayFeatures.filterIsInstance<FoldingFeature>().firstOrNull()
        val open = feature != null && (feature.state == FoldingFeature.State.FLAT
                || (feature.state == FoldingFeature.State.HALF_OPENED && feature.orientation == FoldingFeature.Orientation.VERTICAL))
        onFoldState(feature, open)
    }
}
