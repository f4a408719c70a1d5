package com.melritec.mdtrade.fragment

import com.melritec.android.mdmarket.export.entity.PopupListItemBean2

/** Told of the order type row picked in the ticket's order type sheet. */
interface OrderTypeSelectListener {
    fun onOrderTypeSelected(item: PopupListItemBean2?)
}
