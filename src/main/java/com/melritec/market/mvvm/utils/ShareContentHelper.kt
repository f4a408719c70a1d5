package com.melritec.market.mvvm.utils

import com.melritec.common.global.entity.StockDetail
import share.ShareContent

/** The share contents of the stock detail page: the stock, or one of its modules. */
class ShareContentHelper {

    /** The stock's share: titled with its name, tracked under the stock detail. */
    fun createShareContentForStock(stockDetail: StockDetail): ShareContent =
        createShareContent(stockDetail.stock_name, stockDetail, 0)

    /** A share titled name for the stock; shareType is the share's kind as tracked. */
    fun createShareContent(name: String?, stockDetail: StockDetail?, shareType: Int): ShareContent {
        val content = ShareContent()
        content.title = name
        content.counter_id = stockDetail?.counter_id
        content.stockName = stockDetail?.stock_name
        content.shareArea = "stock_detail"
        content.shareType = shareType.toString()
        return content
    }

    companion object {
        @JvmField
        val instance = ShareContentHelper()
    }
}
