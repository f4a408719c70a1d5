package com.melritec.android.libui.skeleton

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes

/**
 * Skeleton placeholders: Skeleton.bind(view).load(layout).show() puts the layout into the view
 * (a ViewGroup) until hide() takes it out again.
 */
object Skeleton {
    @JvmStatic
    fun bind(view: View): ViewSkeletonScreen = ViewSkeletonScreen(view)

    class ViewSkeletonScreen(private val target: View) : SkeletonScreen {
        private var layoutRes = 0
        private var duration = 1000
        private var angle = 20
        private var placeholder: View? = null

        fun load(@LayoutRes layout: Int) = apply { layoutRes = layout }

        /** The shimmer's period in ms. */
        fun duration(duration: Int) = apply { this.duration = duration }

        /** The shimmer's angle in degrees. */
        fun angle(angle: Int) = apply { this.angle = angle }

        override fun show(): ViewSkeletonScreen {
            val group = target as? ViewGroup ?: return this
            if (placeholder == null && layoutRes != 0) {
                placeholder = LayoutInflater.from(target.context).inflate(layoutRes, group, false)
                group.addView(placeholder)
            }
            return this
        }

        override fun hide() {
            placeholder?.let { (target as? ViewGroup)?.removeView(it) }
            placeholder = null
        }
    }
}
