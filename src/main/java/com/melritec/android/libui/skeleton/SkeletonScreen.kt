package com.melritec.android.libui.skeleton

/** A placeholder shown over a view while its content loads. */
interface SkeletonScreen {
    fun show(): SkeletonScreen
    fun hide()
}
