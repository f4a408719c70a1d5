package com.melritec.android.mdmarket.export.viewmodel

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.View
import androidx.lifecycle.ViewModel

/** The stock detail page's module views, shared by the page's tabs (one per activity). */
class OverViewFragmentTabViewModel : ViewModel() {
    private val views = mutableListOf<View>()

    fun attachView(view: View) {
        views.removeAll { it.context.hostActivity()?.isDestroyed == true }
        if (view !in views) views += view
    }

    override fun onCleared() {
        views.clear()
    }

    private fun Context.hostActivity(): Activity? = when (this) {
        is Activity -> this
        is ContextWrapper -> baseContext?.hostActivity()
        else -> null
    }
}
