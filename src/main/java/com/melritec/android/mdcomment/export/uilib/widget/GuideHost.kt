/*
 * The view-side contract ChgSwitcher calls to get a context, check visibility, and set and show
 * the tip.
 */
package com.melritec.android.mdcomment.export.uilib.widget

import android.content.Context
import android.graphics.Rect

interface GuideHost {
    fun getContext(): Context
    fun getLocalVisibleRect(screenRect: Rect): Boolean
    fun showTip(label: String, chg: String)
    fun show()
}
