/*
 * Builds the share panel in code rather than from a layout: onCreateView stacks an optional image,
 * an optional title and a row of buttons from targets(), each tagged with its target name. A tap
 * tells shareClickListener and screenCapListener, then dismisses; onDismiss tells
 * screenCapListener in turn. Subclasses override targets and image, and Builder fills the fields
 * before show.
 */
package com.melritec.common.dialog

import android.content.DialogInterface
import android.graphics.Bitmap
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.melritec.common.uiLib.listener.ScreenCapListener
import com.melritec.common.uiLib.listener.ShareClickListener
import com.melritec.common.R
import share.ShareContent

/**
 * The share panel: what is shared (its title, or the image) over one button per share target.
 * A tap hands the target to the ShareClickListener and closes the panel.
 */
open class CommonShareNewDialog : DialogFragment() {

    var shareContent: ShareContent? = null
    var shareKind: Int = 0
    var panelType: Int = 0
    var config: ShareDialogConfig? = null
    var shareClickListener: ShareClickListener? = null
    var screenCapListener: ScreenCapListener? = null
    var bitmapProvider: ScreenCapListener? = null

    /** The share targets, by the name handed to the ShareClickListener. */
    protected open fun targets(): List<Pair<String, Int>> = listOf(
        "wechat" to R.string.share_target_wechat,
        "moments" to R.string.share_target_moments,
        "weibo" to R.string.share_target_weibo,
        "copy_link" to R.string.share_target_copy_link,
    )

    /**
     * The bitmapProvider's picture wins; the screenCapListener's is used only when the provider is
     * absent or gives null, and with neither the panel shows no image.
     */
    protected open fun image(): Bitmap? = bitmapProvider?.screenCapBitmap ?: screenCapListener?.screenCapBitmap

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        // setPadding takes pixels, so the margin is 24 px whatever the screen density.
        val root = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL; setPadding(24, 24, 24, 24) }
        image()?.let { bitmap -> root.addView(ImageView(context).apply { setImageBitmap(bitmap) }) }
        shareContent?.title?.let { title -> root.addView(TextView(context).apply { text = title }) }
        val row = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL; gravity = Gravity.CENTER }
        for ((target, label) in targets()) {
            row.addView(Button(context).apply {
                setText(label)
                tag = target
                // Both listeners hear the same target name; dismissAllowingStateLoss still closes
                // the panel when the tap comes after the host saved its state.
                setOnClickListener {
                    shareClickListener?.onShareClick(target)
                    screenCapListener?.share(target)
                    dismissAllowingStateLoss()
                }
            })
        }
        root.addView(row)
        return root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs on every dismissal, whether by a target tap or by the user backing out.
        screenCapListener?.dismiss()
    }

    fun show(manager: FragmentManager) {
        // The tag is the runtime class's simple name, so a subclass is shown under its own name.
        show(manager, javaClass.simpleName)
    }

    class Builder {
        /**
         * Builder only sets fields on one plain CommonShareNewDialog, and build returns that same
         * instance on each call.
         */
        private val dialog = CommonShareNewDialog()

        fun setShareType(type: Int) = apply { dialog.shareKind = type }
        fun setPanelType(type: Int) = apply { dialog.panelType = type }
        fun setShareClickListener(listener: ShareClickListener?) = apply { dialog.shareClickListener = listener }
        fun setScreenCapListener(listener: ScreenCapListener?) = apply { dialog.screenCapListener = listener }
        fun setBitmapProvider(provider: ScreenCapListener?) = apply { dialog.bitmapProvider = provider }
        fun setShareContent(content: ShareContent?) = apply { dialog.shareContent = content }
        fun setConfig(config: ShareDialogConfig?) = apply { dialog.config = config }
        fun build(): CommonShareNewDialog = dialog
    }
}
