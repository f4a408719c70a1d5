package com.melritec.common.dataCenter

/** Whether the wealth page's portfolio card shows its expanded part (shared by the views that follow it). */
object ExpandStateHolder {
    @JvmStatic
    var expanded = false
}
