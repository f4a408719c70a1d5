/*
 * Clickable span for the US securities lending agreement. A click opens a web view with the value
 * cached under "US_securities_lending_agreement", and the text is drawn in the skin's link color.
 */
package com.melritec.mdtrade.utils

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.melritec.common.manager.TenantConfigManager
import com.melritec.common.router.RouteTable
import com.melritec.trade.R
import appcontext.AppContextHolder
import skin.support.content.res.SkinCompatResources

/**
 * 美股融券协议跳转span
 *
 */
internal class UsSecuritiesLendingLinkSpan : ClickableSpan() {

    override fun onClick(widget: View) {
        RouteTable.instance.showWebview(TenantConfigManager.getInstance().getCachedAppConfigValue("US_securities_lending_agreement")).navigate()
    }

    override fun updateDrawState(ds: TextPaint) {
        // super is not called, so the span gets this color but not ClickableSpan's default
        // underline.
        ds.color = SkinCompatResources.getColor(AppContextHolder.getContext(), R.color.link_text_color)
    }

}
