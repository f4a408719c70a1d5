package com.melritec.mdtrade.manager

import com.melritec.android.mdtrade.export.entity.OrderCompose

/** Which order row of a list has its shortcut bar open (one at a time); onChange redraws the list. */
class OrderShortcutManager(private val onChange: () -> Unit) {

    private var shownId: String? = null

    fun isShortcutShown(item: OrderCompose): Boolean = item.id != null && item.id == shownId

    fun toggleShortcut(item: OrderCompose) {
        shownId = if (isShortcutShown(item)) null else item.id
        onChange()
    }
}
