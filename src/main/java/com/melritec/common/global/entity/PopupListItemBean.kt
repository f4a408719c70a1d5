package com.melritec.common.global.entity

/**
 * A choice of a popup list: its text, its position (or value) and whether it is the one picked; a
 * chart indicator choice also carries the key it is saved under.
 */
class PopupListItemBean(var text: String?, var index: Int, var isSelect: Boolean) {
    @JvmField
    var saveKey: String? = null

    val displayStr: String?
        get() = text

    fun getValue(): Int = index
}
