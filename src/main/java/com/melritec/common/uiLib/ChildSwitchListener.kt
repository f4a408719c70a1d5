/*
 * A callback contract that reports the index of the selected child.
 */
package com.melritec.common.uiLib

interface ChildSwitchListener {
    fun onChildSelected(whichChild: Int)
}
