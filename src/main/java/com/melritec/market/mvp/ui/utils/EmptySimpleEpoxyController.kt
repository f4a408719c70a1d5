package com.melritec.market.mvp.ui.utils

import android.content.Context
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.SimpleEpoxyController
import com.airbnb.epoxy.SimpleEpoxyModel

/** A list of models that shows an empty layout instead of no models, when the callback allows it. */
class EmptySimpleEpoxyController : SimpleEpoxyController() {
    private var emptyModel: EpoxyModel<*>? = null
    private var preShowEmpty: () -> Boolean = { true }

    fun setEmptyLayout(context: Context, layoutRes: Int) {
        emptyModel = SimpleEpoxyModel(layoutRes).id("empty_layout")
    }

    fun setPreShowEmptyCallBack(callback: () -> Boolean) {
        preShowEmpty = callback
    }

    override fun setModels(models: List<EpoxyModel<*>>) {
        val empty = emptyModel
        super.setModels(if (models.isEmpty() && empty != null && preShowEmpty()) listOf(empty) else models)
    }
}
