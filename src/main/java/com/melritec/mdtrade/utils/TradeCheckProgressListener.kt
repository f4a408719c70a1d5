/*
 * Connects TradeService trade-check callbacks to the host activity. A progress indicator is shown
 * when the check starts and dismissed on failure, and success calls marketUtils.next.
 */
package com.melritec.mdtrade.utils

import com.melritec.android.mdtrade.export.util.ByteArrayBody
import com.melritec.android.mdtrade.export.util.MarketUtils
import com.melritec.common.base.FBaseActivity
import com.melritec.common.router.service.TradeService

class TradeCheckProgressListener(private val marketUtils: MarketUtils, private val host: ByteArrayBody.Host): TradeService.TradeCallback {
    /**
     * host.context must be an FBaseActivity, or this cast throws.
     */
    override fun onFail(msg: String?) {
        (host.context as FBaseActivity<*>).dismissProgress()
    }

    override fun onStartCheck() {
        (host.context as FBaseActivity<*>).showProgress()
    }

    override fun onSuccess() {
        marketUtils.next(host, marketUtils)
    }

}
