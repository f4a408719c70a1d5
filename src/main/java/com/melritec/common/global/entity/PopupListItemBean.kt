package com.melritec.common.global.entity

/** A choice of a popup list: its text, its position and whether it is the one picked. */
class PopupListItemBean(var text: String?, var index: Int, var isSelect: Boolean)
