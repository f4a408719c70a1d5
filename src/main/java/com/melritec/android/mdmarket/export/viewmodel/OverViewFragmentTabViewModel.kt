package com.melritec.android.mdmarket.export.viewmodel

import android.view.View
import androidx.lifecycle.ViewModel
import com.melritec.common.utils.ContextUtils

/** The stock detail page's module views, shared by the page's tabs (one per activity). */
class OverViewFragmentTabViewModel : ViewModel() {
    private val views = mutableListOf<View>()

    fun attachView(view: View) {
        views.removeAll { ContextUtils.getActivity(it.context)?.isDestroyed == true }
        if (view !in views) views += view
    }

    override fun onCleared() {
        views.clear()
    }
}
