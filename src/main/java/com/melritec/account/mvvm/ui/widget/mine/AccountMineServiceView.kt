/*
 * Shows a card for the user's dedicated customer manager. The card stays hidden until bindManager
 * receives info with a non-empty name. bindManager fills in the manager text and stores the phone
 * number that the phone button later dials. The phone button reports a click and dials, while the
 * content area and the root both report a click and open the support-manager web page.
 */
package com.melritec.account.mvvm.ui.widget.mine

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.melritec.account.R
import com.melritec.account.databinding.LayoutAccountUserSpecialServiceBinding
import com.melritec.account.mvp.model.entity.SupportManagerInfo
import com.melritec.account.mvvm.ui.widget.BaseAccountView
import com.melritec.common.global.constant.CommonConst
import com.melritec.common.router.RouteTable
import com.melritec.common.tracker.LbTrackerManager
import com.melritec.common.webview.LBJsApi
import com.melritec.core.uitls.DensityUtils
import com.melritec.common.utils.track.TrackHelper

/**
 * Mine Page Special Service View
 */
class AccountMineServiceView(
    context: Context?,
    attrs: AttributeSet?
) : BaseAccountView(context, attrs) {

    /**
     * Empty until bindManager stores a number. While it is empty, the phone button does nothing
     * beyond tracking.
     */
    private var phoneNumber: String = ""

    private val binding: LayoutAccountUserSpecialServiceBinding =
        LayoutAccountUserSpecialServiceBinding.inflate(LayoutInflater.from(context), this, false)

    val mBinding: LayoutAccountUserSpecialServiceBinding
        get() = binding

    /**
     * The view starts hidden and only bindManager makes it visible.
     */
    init {
        addView(binding.root)
        // Add bottom padding
        setPadding(0, 0, 0, DensityUtils.dp2px(12f))
        // Default hidden
        visibility = View.GONE
        initView()
    }

    private fun initView() {
        binding.phoneButton.setOnClickListener {
            TrackHelper.trackModuleClick("专属客户经理区","电话")
            callCustomerManager()
        }
        // The content area and the root share one handler and tracking label, so taps anywhere
        // outside the phone button behave the same.
        binding.contentLayout.setOnClickListener {
            TrackHelper.trackModuleClick("专属客户经理区","其他区域")
            openServicePage()
        }
        // Also click on root view to open service page
        setOnClickListener {
            TrackHelper.trackModuleClick("专属客户经理区","其他区域")
            openServicePage()
        }
    }

    /**
     * Call customer manager
     * Parse phone number: take the part after "-"
     */
    private fun callCustomerManager() {
        // Keeps the second "-" segment. For example, "86-12345678" becomes "12345678", and "a-b-c"
        // becomes "b". "123-" yields "", so nothing is dialed.
        var number = phoneNumber
        // Extract number after "-"
        if (number.contains("-")) {
            val parts = number.split("-")
            if (parts.size >= 2) {
                number = parts[1]
            }
        }

        if (!TextUtils.isEmpty(number)) {
            // Try to open dialer
            try {
                // ACTION_VIEW with a tel: URI opens the dialer with the number prefilled rather
                // than placing the call. Any failure to start it is swallowed silently.
                val callIntent = Intent(Intent.ACTION_VIEW, Uri.parse("tel:$number"))
                context.startActivity(callIntent)
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Open service page (WebView)
     */
    private fun openServicePage() {
        // Besides opening the page, this logs a fixed tracker event on every tap.
        RouteTable.instance.showWebviewWithApiOnly(CommonConst.AccountRoutes.SUPPORT_MANAGER_URL, LBJsApi::class.java).navigate()
        LbTrackerManager.trackEvent("40000", 9)
    }

    /**
     * Bind manager info
     */
    fun bindManager(supportManagerInfo: SupportManagerInfo?) {
        // A missing manager or an empty name hides the card and leaves the stored phone number as
        // it was.
        if (supportManagerInfo == null || TextUtils.isEmpty(supportManagerInfo.name)) {
            visibility = View.GONE
            return
        }

        visibility = View.VISIBLE

        // Set display text with the manager name
        binding.managerText.text = context.getString(
            R.string.account_mine_support_manager,
            supportManagerInfo.name
        )

        // Save phone_number for dialing
        phoneNumber = supportManagerInfo.phone_number
    }

}
