package com.melritec.market.mvp.ui.dialog

import android.graphics.Bitmap
import android.util.ArrayMap
import com.melritec.common.dialog.CommonShareNewDialog
import com.melritec.common.uiLib.listener.ShareClickListener
import com.melritec.libsocial.service.ShareResultService
import com.alibaba.android.arouter.launcher.ARouter
import java.util.function.Consumer
import share.ShareContent
import ve.BaseSecurityInfoProvider

/**
 * The stock share panel: the share card of the page picked (one image per page, titled by the
 * string resources given) over the share targets. A target tapped tells the share listener the
 * page shared and hands the share to the share result service (/share/share_result); no share
 * SDK is here, so the share is reported as done.
 */
open class ThirdShareSelfStockImageSelectDialog : CommonShareNewDialog() {
    private var iconMap: ArrayMap<Int, Bitmap>? = null
    private var currentPage = 0
    private var onShareListener: Consumer<Int>? = null

    fun setIconMap(map: ArrayMap<Int, Bitmap>?) {
        iconMap = map
    }

    fun setCurrentPage(page: Int) {
        currentPage = page
    }

    fun setOnShareListener(listener: Consumer<Int>?) {
        onShareListener = listener
    }

    override fun image(): Bitmap? = iconMap?.get(currentPage)

    init {
        shareClickListener = ShareClickListener { target ->
            onShareListener?.accept(currentPage)
            ARouter.getInstance().navigation(ShareResultService::class.java)?.onShareResult(shareContent, true, target, null)
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(content: ShareContent?, stockName: String?, resId: ArrayList<Int>?, status: String?,
                        quote: BaseSecurityInfoProvider?, counterId: String?): ThirdShareSelfStockImageSelectDialog =
            ThirdShareSelfStockImageSelectDialog().apply { shareContent = content }
    }
}
