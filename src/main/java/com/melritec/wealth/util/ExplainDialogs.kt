package com.melritec.wealth.util

import androidx.fragment.app.FragmentManager
import com.melritec.common.uiLib.dialog.CommonDialog

/** The explanation of a figure (its title and what it means), shown when the figure's title is tapped. */
object ExplainDialogs {
    @JvmStatic
    fun showExplain(fragmentManager: FragmentManager, title: String, explain: String) =
        CommonDialog.newTipInstance(title, explain).show(fragmentManager)
}
