package com.melritec.common.dialog

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentManager
import share.ShareContent
import java.io.File
import java.io.FileOutputStream

/**
 * A share card over the share panel: the card is the layout of getLayoutId (bound when it is a
 * binding layout), set up by initParams and setupShareBackground once shown.
 */
abstract class CommonBaseShareDialog<VB : ViewDataBinding> : CommonShareNewDialog() {

    protected var binding: VB? = null

    abstract fun getLayoutId(): Int

    abstract fun initParams()

    abstract fun setupShareBackground()

    abstract fun getShareType(): Int

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        shareKind = getShareType()
        val panel = super.onCreateView(inflater, container, savedInstanceState) as ViewGroup
        val card = inflater.inflate(getLayoutId(), panel, false)
        binding = runCatching { DataBindingUtil.bind<VB>(card) }.getOrNull()
        panel.addView(card, 0)
        return panel
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initParams()
        setupShareBackground()
    }

    /** Draws the view into a PNG in the cache folder; the callback gets its path, or null. */
    protected fun saveViewAsImage(view: View, callback: (String?) -> Unit) {
        if (view.width <= 0 || view.height <= 0) {
            callback(null)
            return
        }
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val file = File(view.context.cacheDir, "share_card_${System.currentTimeMillis()}.png")
        val saved = runCatching { FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) } }.isSuccess
        callback(if (saved) file.absolutePath else null)
    }
}
