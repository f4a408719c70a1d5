package com.melritec.common.kotlin.extends_

import android.graphics.drawable.Drawable
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import appcontext.AppContextHolder
import com.melritec.core.uitls.LogUtils

/** The app's text of the resource id. */
/** A colour of the skin in force. */
fun skinColor(@ColorRes id: Int): Int =
    skin.support.content.res.SkinCompatResources.getColor(AppContextHolder.getContext(), id)

fun stringRes(@StringRes id: Int): String = AppContextHolder.getContext().getString(id)

/** The app's drawable of the resource id. */
fun drawableRes(@DrawableRes id: Int): Drawable? = ContextCompat.getDrawable(AppContextHolder.getContext(), id)

/** A copy of the drawable tinted with the colour. */
fun Drawable?.tinted(@ColorRes color: Int): Drawable? = this?.let {
    DrawableCompat.wrap(it.mutate()).also { d -> DrawableCompat.setTint(d, resColor(color)) }
}

/** dp to px as a whole number. */
@JvmName("dpOf")
fun dp(value: Number): Int = value.dp()

/** A line of the app log under the tag. */
fun logTrack(tag: String, message: String) = LogUtils.info(tag, message)

/** Adds the items that are not null, at the start of the list when atStart, else at its end. */
fun <T> MutableList<T>.addAllIgnoreNull(items: Collection<T?>?, atStart: Boolean) {
    val kept = items?.filterNotNull() ?: return
    if (atStart) addAll(0, kept) else addAll(kept)
}
