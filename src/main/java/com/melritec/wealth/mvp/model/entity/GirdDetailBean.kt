package com.melritec.wealth.mvp.model.entity

/** One cell of the account grid: its title and value, the value's colour (0: the default) and hidden-amount colour, a tip icon or a link arrow; taps go to onClick / onTipClick. */
open class GirdDetailBean @JvmOverloads constructor(
    val title: String,
    val value: String?,
    val valueColor: Int = 0,
    val blurColor: Int = 0
) {
    var iconTip = false
        private set
    var linkArrow = false
        private set

    fun setShowIconTip(show: Boolean): GirdDetailBean = apply { iconTip = show }

    fun setShowLinkArrow(show: Boolean): GirdDetailBean = apply { linkArrow = show }

    open fun onClick() {}

    open fun onTipClick() {}
}
