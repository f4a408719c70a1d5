@file:JvmName("DividerLayouts")

package unnamed

import androidx.annotation.ColorRes
import com.melritec.android.libui.linearlayout.DividerLinearLayout
import skin.support.content.res.SkinCompatResources

/** Divides the layout's children with bars of the colour, height px high. */
fun DividerLinearLayout.applyDivider(height: Int, @ColorRes colorRes: Int) {
    setDivider(height, SkinCompatResources.getColor(context, colorRes))
}
