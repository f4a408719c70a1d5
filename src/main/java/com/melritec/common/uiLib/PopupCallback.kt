/*
 * Menu popup callback: first the selected position, then the dismissal.
 */
package com.melritec.common.uiLib

interface PopupCallback {
    fun onItemSelected(position: Int)
    fun onDismiss()
}
