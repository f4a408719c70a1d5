@file:JvmName("ViewExt")

package com.melritec.common.kotlin.extends_

import android.app.Activity
import android.view.View
import androidx.annotation.IdRes
import com.melritec.core.uitls.DensityUtils

/** dp to px as a whole number. */
val Number.dp: Int
    get() = DensityUtils.dp2px(toFloat())

fun Number.dp(): Int = DensityUtils.dp2px(toFloat())

val Number.dpInt: Int
    get() = dp

fun Number.dp2px(): Int = DensityUtils.dp2px(toFloat())

fun Number.dpToPx(): Float = DensityUtils.dp2pxFloat(toFloat())

@JvmName("dpToPxOf")
fun dpToPx(dp: Number): Float = DensityUtils.dp2pxFloat(dp.toFloat())

@JvmName("dp2pxOf")
fun dp2px(dp: Number): Int = DensityUtils.dp2px(dp.toFloat())

/** The element at [index] (the first by default), or [defaultValue] when the list is null or the index is outside it. */
fun <T> List<T>?.safeGet(index: Int = 0, defaultValue: T? = null): T? =
    if (this != null && index in indices) this[index] else defaultValue

fun <T> Array<T>?.safeGet(index: Int, default: T? = null): T? =
    if (this != null && index in indices) this[index] else default

/** Sets the element at [index] when the list is a changeable one and the index is inside it. */
fun <T> List<T>?.safeSet(index: Int, value: T) {
    val list = this as? MutableList<T> ?: return
    if (index in list.indices) list[index] = value
}

/** The child view with [id], looked up on first use. */
fun <T : View> View.bindView(@IdRes id: Int): Lazy<T> = lazy(LazyThreadSafetyMode.NONE) { findViewById<T>(id) }

fun <T : View> Activity.bindView(@IdRes id: Int): Lazy<T> = lazy(LazyThreadSafetyMode.NONE) { findViewById<T>(id) }

fun <T : View> View.lazyFindView(@IdRes id: Int): Lazy<T> = bindView(id)

fun <T : View> Activity.lazyFindView(@IdRes id: Int): Lazy<T> = bindView(id)

/** The fragment view's child with [id], looked up on first use (null before the view is made). */
fun <T : View> androidx.fragment.app.Fragment.findViewLazy(@IdRes id: Int): Lazy<T?> =
    lazy(LazyThreadSafetyMode.NONE) { view?.findViewById<T>(id) }

/** The text cut to [max] characters, with "…" when it was longer. */
fun String.truncate(max: Int): String = if (length <= max) this else take(max) + "…"

fun String?.toSafeDouble(): Double = this?.trim()?.toDoubleOrNull() ?: 0.0

fun String?.toFloatOrZero(): Float = this?.trim()?.toFloatOrNull() ?: 0f

fun String?.toDoubleOrDefault(default: Double = 0.0): Double = this?.trim()?.toDoubleOrNull() ?: default

/** dp to px, unrounded. */
val Number.dpFloat: Float
    get() = DensityUtils.dp2pxFloat(toFloat())

/** One compound drawable of the text, at its own size: direction 0 left, 1 top, 2 right, 3 bottom (the others cleared). */
fun android.widget.TextView.setCompoundDrawable(@androidx.annotation.DrawableRes resId: Int, direction: Int = 0) {
    val drawables = arrayOfNulls<android.graphics.drawable.Drawable>(4)
    drawables[direction] = androidx.core.content.ContextCompat.getDrawable(context, resId)
    setCompoundDrawablesWithIntrinsicBounds(drawables[0], drawables[1], drawables[2], drawables[3])
}

/** The view of that id under this one, as the type the caller asks for (nullable when it may be missing). */
@Suppress("UNCHECKED_CAST")
fun <T> View.findView(@IdRes id: Int): T = findViewById<View>(id) as T
