/*
 * Renders an empty View sized by an EpoxySpaceParams, which each bind applies as fresh layout
 * params.
 */
package com.melritec.common.uiLib.epoxy

import android.view.View
import android.view.ViewGroup
import com.airbnb.epoxy.EpoxyModel

/** A blank gap of an Epoxy list. */
class SpaceModel : EpoxyModel<View>() {
    /**
     * The default is full width and zero height, so the gap takes no space until a size is set.
     */
    private var params = EpoxySpaceParams(ViewGroup.LayoutParams.MATCH_PARENT, 0)

    override fun id(key: CharSequence?): SpaceModel = apply { super.id(key) }

    fun epoxySpaceParam(params: EpoxySpaceParams) = apply {
        onMutation()
        this.params = params
    }

    override fun getDefaultLayout(): Int = 0

    override fun buildView(parent: ViewGroup): View = View(parent.context)

    override fun bind(view: View) {
        view.layoutParams = ViewGroup.MarginLayoutParams(params.width, params.height)
    }

    /**
     * The data-class params are compared by value, so equal sizes make equal models.
     */
    override fun equals(other: Any?) = other is SpaceModel && super.equals(other) && params == other.params

    override fun hashCode() = 31 * super.hashCode() + params.hashCode()
}
