package com.melritec.common.utils

import skin.support.SkinCompatManager
import skin.support.widget.SkinCompatSupportable
import java.lang.ref.WeakReference

/**
 * Views drawn in the skin's colours outside the skinnable layouts: each registered view is told
 * (applySkin) when the skin changes, for as long as it lives.
 */
object SkinViewRegistry {

    private val views = mutableListOf<WeakReference<SkinCompatSupportable>>()

    init {
        SkinCompatManager.getInstance().addObserver { _, _ ->
            synchronized(views) {
                views.removeAll { it.get() == null }
                views.mapNotNull { it.get() }
            }.forEach { it.applySkin() }
        }
    }

    @JvmStatic
    fun registerSkinView(view: SkinCompatSupportable) {
        synchronized(views) {
            if (views.none { it.get() === view }) views.add(WeakReference(view))
        }
    }
}
