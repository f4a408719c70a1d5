/*
 * A share dialog that renders a caller-given container into an image and shows that image in its
 * own layout. setupShareBackground swaps the container's background for a rounded one while saving
 * it as an image, then restores the original background. The saved file is decoded into
 * ivShareImage; a null or empty path only restores the background.
 */
package com.melritec.market.mvp.ui.dialog

import android.view.ViewGroup
import com.melritec.common.dialog.CommonBaseShareDialog
import com.melritec.common.utils.DrawableUtils
import com.melritec.core.uitls.ImageUtils
import com.melritec.market.R
import com.melritec.market.databinding.DialogShareContentFinancialReportBinding
import java.io.File

class FinancialReportShareDialog(private val container: ViewGroup?) : CommonBaseShareDialog<DialogShareContentFinancialReportBinding>() {

    override fun getLayoutId() = R.layout.dialog_share_content_financial_report

    override fun initParams() {

    }

    override fun setupShareBackground() {
        container?.run {
            val background = this.background

            this.background = DrawableUtils.roundedBackground(R.color.front_bg_color_1)

            // The original background is restored inside the callback in both the failure and the
            // success path, so the rounded background stays on only while the image is being
            // produced.
            saveViewAsImage(this) {
                if (it.isNullOrEmpty()) {
                    this.background = background
                    return@saveViewAsImage
                }

                it.let {
                    ImageUtils.decodeFile(File(it))
                }?.let {
                    binding?.ivShareImage?.setImageBitmap(it)
                }

                this.background = background
            }
        }
    }

    override fun getShareType() = 4


    fun getContainer() = container
}
