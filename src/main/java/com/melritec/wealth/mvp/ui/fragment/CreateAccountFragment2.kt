/*
 * Shows the current capital account's opening status and the help and service entries around it.
 * updateStatusUi reads the account from the account service and picks one layout: a web banner for
 * empty, not-opened or unmatched accounts, or a status card for closed, opening and reviewing
 * accounts. onViewCreated wires the views, forces a first banner load, shows the status and
 * registers for account updates. Those updates, account switches, onResume after the first one,
 * and skin changes all re-run the status logic. lastState carries the previous account state
 * between calls, so the banner reloads only when the state changes or a reload is forced.
 */
package com.melritec.wealth.mvp.ui.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.melritec.common.base.FBaseFragment
import com.melritec.common.di.component.AppComponent
import com.melritec.common.global.constant.CommonConst
import com.melritec.common.global.entity.CapitalAccountItem
import com.melritec.common.manager.AppConfigManager
import com.melritec.common.manager.TenantConfigManager
import com.melritec.common.mvp.BasePresenter
import com.melritec.common.router.RouteTable
import com.melritec.common.router.Router
import com.melritec.common.router.service.AccountService
import com.melritec.common.uiLib.moduleview.ModuleViewInflaterFactory
import com.melritec.common.utils.AccountStatusTextUtils
import com.melritec.common.utils.ClickUtils
import com.melritec.common.utils.LiveEventBusUtils
import com.melritec.common.utils.LoginChecker
import com.melritec.common.utils.QiyuServiceHelper
import com.melritec.common.utils.TokenCheckListener
import com.melritec.common.utils.UrlUtils
import com.melritec.common.utils.track.TrackUtils
import com.melritec.common.webview.LBJsApi
import com.melritec.core.image.ImageLoader
import com.melritec.core.uitls.DateUtils
import com.melritec.core.uitls.LogUtils
import com.melritec.wealth.R
import com.melritec.wealth.databinding.WealthFragmentCreateAccount2Binding
import java.util.HashMap
import skin.support.content.res.SkinColorUtils
import listener.AccountSwitchListener

/**
 * Registered as its own AccountSwitchListener in onViewCreated and removed in onDestroy, so
 * onCapitalAccountSwitch fires only between those two calls.
 */
class CreateAccountFragment2: FBaseFragment<BasePresenter<*, *>>(), AccountSwitchListener {

    /**
     * Null until initContentView runs; every later access uses safe calls, so updates that arrive
     * before inflation do nothing.
     */
    var mBinding: WealthFragmentCreateAccount2Binding? = null

    private var accountStatus: CapitalAccountItem? = null
    /**
     * Account state seen by the previous updateStatusUi pass; null until the first pass that gets
     * past its guards.
     */
    private var lastState: Int? = null
    private var webLoaded = false
    /**
     * Makes the first visible callback skip webLayout.onResume.
     */
    private var isFirstLoad = true
    /**
     * The first onResume returns early because onViewCreated has already shown the status.
     */
    private var isFirstResume = true

    override fun initContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        // The module view factory is set on a cloned inflater, not on the one passed in.
        val myInflater = inflater.cloneInContext(context)
        myInflater.factory2 =  ModuleViewInflaterFactory()
        mBinding = WealthFragmentCreateAccount2Binding.inflate(myInflater, container, false)
        // The !! cannot fail because mBinding was assigned on the line above.
        return mBinding!!.root
    }

    override fun setupComponent(appComponent: AppComponent) {
    }

    override fun initParams(savedInstanceState: Bundle?) {
    }

    override fun getLayoutId(): Int {
        return R.layout.wealth_fragment_create_account2
    }

    override fun initViews() {
    }

    @SuppressLint("SetTextI18n")
    private fun initView() {
        mBinding?.bankCardsText?.paint?.isFakeBoldText = true
        mBinding?.customerServiceText?.paint?.isFakeBoldText = true
        // The braced token stays literal text in front of the localized label.
        mBinding?.bankCardsText?.text = "{lbf_bank_cards} ${context?.getString(R.string.wealth_card_manager_cards)}"
        mBinding?.customerServiceText?.text = "{lbf_help_and_customer_serivce} ${context?.getString(R.string.wealth_customer_service)}"
    }

    private fun initClick() {
        mBinding?.let { binding ->
            binding.depositEntry?.setOnClickListener {
                if (ClickUtils.isFastClick()) {
                    return@setOnClickListener
                }

                if (accountService.isLoggedIn) {
                    RouteTable.instance.marketTradeService.navigate().get().refreshToken(null, false)
                } else {
                    val url = CommonConst.AccountRoutes.getOpenAccountUrl()
                    RouteTable.instance.showWebviewWithApiOnly(url, LBJsApi::class.java).navigate()
                    TrackUtils.trackClick(mBinding?.statusTitle?.text.toString() + mBinding?.statusSubtitle?.text.toString(), url, 1, "资产入金引导")
                }
            }
        }

        // A logged-in user passes through LoginChecker first, and the bank card page opens from
        // its callback; a logged-out user goes straight to that page.
        mBinding?.bankCardsText?.setOnClickListener {
            if (accountService.isLoggedIn) {
                LoginChecker.checkLogin(requireContext(), object: TokenCheckListener {
                    override fun onTokenChecked(login: Boolean) {
                        RouteTable.instance.showFortuneBankCard().navigate()
                    }
                }, false)
            } else {
                RouteTable.instance.showFortuneBankCard().navigate()
            }
        }

        mBinding?.customerServiceText?.setOnClickListener {
            QiyuServiceHelper.openService(context)
        }

        mBinding?.helpEntry?.setOnClickListener {
            RouteTable.instance.showWebviewWithApiOnly(CommonConst.AccountRoutes.helpCenter, LBJsApi::class.java).navigate()
        }
    }

    /**
     * Read once when the fragment is constructed; "== true" turns a null flag into false, and
     * later changes are not picked up.
     */
    private val isLongPort: Boolean =
        RouteTable.instance.longPortService.navigate().get().isLongPortUser == true
    val accountService = RouteTable.instance.accountService.navigate().get() as AccountService

    /**
     * A pass stops early, without touching lastState, when the view is not inflated, the fragment
     * is not added, there is no current account, or an account switch is in progress.
     */
    private fun updateStatusUi(switchAccount: Boolean = false, refreshBanner: Boolean = false) {
        if (mBinding?.statusIcon == null) {
            return
        }

        if (!isAdded) {
            return
        }

        if (accountService.getCurrentAccount() == null || accountService.isAccountSwitching()) {
            return
        }
        // The account is read again here, and the second null check covers a null result from this
        // later call.
        accountStatus = accountService.getCurrentAccount()
        if (accountStatus == null) {
            return
        }

        // reload the banner when forced, on account switch, or when the account state changed
        var stateChanged = if (!refreshBanner) {
            // Examples with refreshBanner false: lastState null gives false; lastState 2 with
            // state 2 and no switch gives false; lastState 2 with state 3, or any switch, gives
            // true.
            !((lastState == null || lastState == accountStatus?.state) && !switchAccount)
        } else {
            true
        }
        // Updated before the branches, so the next pass compares against this state.
        lastState = accountStatus?.state

        // Hidden by default; only the reviewing branch shows it again.
        mBinding?.progressView?.visibility = View.GONE

        val newbieEnabled = RouteTable.instance.longPortService.navigate().get().isContactServiceEnabled
        mBinding?.customerServiceText?.visibility = if (newbieEnabled) {
            View.VISIBLE
        } else {
            View.GONE
        }
        mBinding?.statusSubtitle?.visibility = View.VISIBLE
        val status = AccountStatusTextUtils.getStatusText(accountStatus)
        // Sub-status and action text always use the fixed argument 1, whatever the account.
        val detail = AccountStatusTextUtils.getSubStatusText(1)
        val action = AccountStatusTextUtils.getActionText(1)

        // An empty account shows the banner, which reloads only when stateChanged is true, and
        // posts the canOpenBroker result on the "wealth_status_change" event.
        if (accountService.isAccountEmpty()) {
            showHideWeb(true, stateChanged)
            LiveEventBusUtils.postEvent("wealth_status_change", accountService.canOpenBroker())
        } else {
            // Every non-empty account hides the deposit entry and makes the action button open the
            // status page; the reviewing branch can hide the button again.
            mBinding?.depositEntry?.visibility = View.GONE
            mBinding?.actionButton?.visibility = View.VISIBLE
            mBinding?.actionButton?.setOnClickListener {
                if (ClickUtils.isFastClick()) {
                    return@setOnClickListener
                }
                RouteTable.instance.showOpenAccountStatus().navigate()
            }
            // Branches are checked in this order; an account matching none of them falls back to
            // the banner.
            if (accountService.isAccountNotOpened()) {
                showHideWeb(true, stateChanged)
            } else if (accountService.isStateClosed()) {
                showHideWeb(false)
                mBinding?.statusTitle?.text = status
                mBinding?.actionButton?.setText(R.string.common_edit_profile_2)
                // !! is used because accountStatus is a mutable property, so the earlier null
                // check cannot smart-cast it.
                mBinding?.statusSubtitle?.text = accountStatus!!.reason
                mBinding?.statusIcon?.setImageResource(SkinColorUtils.getSkinDrawableId(context, R.mipmap.common_open_account_fail))

                applyMoreOpenAccount(isLongPort, accountStatus)
            } else if (accountService.isAccountOpening()) {
                showHideWeb(false)
                mBinding?.statusTitle?.text = status
                mBinding?.statusSubtitle?.text = detail
                mBinding?.actionButton?.text = action
                mBinding?.statusIcon?.setImageResource(SkinColorUtils.getSkinDrawableId(context, R.mipmap.common_open_account_progress))

                applyMoreOpenAccount(isLongPort, accountStatus)
            } else if (accountService.isAccountReviewing()) {
                showHideWeb(false)
                mBinding?.statusTitle?.text = status
                mBinding?.statusSubtitle?.text = detail
                mBinding?.actionButton?.text = action
                mBinding?.statusIcon?.setImageResource(SkinColorUtils.getSkinDrawableId(context, R.mipmap.common_open_account_submit))
                mBinding?.progressView?.visibility = View.VISIBLE
                mBinding?.finishedText?.let { textView ->
                    textView.text = getString(R.string.wealth_finished_with_comma) + DateUtils.formatTime(accountStatus!!.submitted_at * 1000)
                }
                // A "cash" face merchant or an empty fund-deposit URL gives the global-invest
                // label; anything else gives the fund-deposit label.
                if ("cash" == accountStatus!!.face_merchant || TextUtils.isEmpty(CommonConst.AccountRoutes.getFundDepositUrl())) {
                    mBinding?.depositButton?.setText(R.string.common_invest_in_a_global)
                } else {
                    mBinding?.depositButton?.setText(R.string.wealth_fund_deposit)
                }
                applyMoreOpenAccount(isLongPort, accountStatus)

                val depositEntryUrl = CommonConst.AccountRoutes.getDepositEntry()
                // Overrides the VISIBLE set above: a blank deposit-entry URL hides the action
                // button while the account is under review.
                mBinding?.actionButton?.visibility = if (depositEntryUrl.isNullOrBlank()) View.GONE else View.VISIBLE
            } else {
                showHideWeb(true, stateChanged)
            }
        }

        toggleSpaceViewVisible()
    }

    /**
     * The help entry follows canOpenBroker. The org block shows only for LongPort users whose
     * account has both an org and a non-empty orgName, and the logo is hidden when its URL is
     * empty.
     */
    private fun applyMoreOpenAccount(isLongPort: Boolean, accountInfo: CapitalAccountItem?) {
        mBinding?.helpEntry?.visibility = if (RouteTable.instance.accountService.navigate().get().canOpenBroker()) View.VISIBLE else View.GONE
        if (isLongPort && accountInfo != null && accountInfo.org != null && !TextUtils.isEmpty(accountInfo.orgName)) {
            mBinding?.orgContainer?.visibility = View.VISIBLE
            mBinding?.orgLogo?.let { iv ->
                if (accountInfo.org!!.logo.isNullOrEmpty()) {
                    iv.visibility = View.GONE
                } else {
                    iv.visibility = View.VISIBLE
                    ImageLoader.load(iv, accountInfo.org!!.logo)
                }
            }
            mBinding?.orgName?.text = accountInfo.orgName
        } else {
            mBinding?.orgContainer?.visibility = View.GONE
        }
    }

    /**
     * Public entry point used by lifecycle and listener callbacks. The bank-card and notification
     * rows are refreshed even when updateStatusUi returns early.
     */
    fun showAccountStatus(switchAccount: Boolean = false, refreshBanner: Boolean = false) {
        if (mBinding?.bankCardsText == null) {
            return
        }
        if (!isAdded) {
            return
        }

        updateStatusUi(switchAccount, refreshBanner)

        // The bank-card row and its divider need both the tenant feature flag and canDeposit.
        if (TenantConfigManager.getInstance().isFeatureEnabled("account_open_bank_cards") && accountService.canDeposit()) {
            mBinding?.bankCardsText?.visibility = View.VISIBLE
            mBinding?.bankCardsDivider?.visibility = View.VISIBLE
        } else {
            mBinding?.bankCardsText?.visibility = View.GONE
            mBinding?.bankCardsDivider?.visibility = View.GONE
        }

        val isDemo = accountService.getCurrentAccount()?.isDemo ?: false
        mBinding?.notificationText?.text = getString(if (isDemo) R.string.wealth_once_approved_notification_demo else R.string.wealth_once_approved_notification_will_be_sent)
    }

    /**
     * spaceView always ends up hidden; spaceViewAlt shows in every state except reviewing.
     */
    private fun toggleSpaceViewVisible() {
        if (accountService.isAccountReviewing()) {
            mBinding?.spaceView?.visibility = View.GONE
            mBinding?.spaceViewAlt?.visibility = View.GONE
        } else {
            mBinding?.spaceView?.visibility = View.GONE
            mBinding?.spaceViewAlt?.visibility = View.VISIBLE
        }
    }

    /**
     * Both branches keep webContainer visible. Showing hides the placeholder and shows webLayout
     * only when a banner URL is configured; hiding does the reverse.
     */
    fun showHideWeb(show: Boolean, reload: Boolean = false) {
        if (show) {
            loadWebView(reload)
            mBinding?.webLayout?.visibility = if (TextUtils.isEmpty(AppConfigManager.getInstance().bigWealthBannerUrl)) View.GONE else View.VISIBLE
            mBinding?.webContainer?.visibility = View.VISIBLE
            mBinding?.placeholderView?.visibility = View.GONE
        } else {
            mBinding?.webLayout?.visibility = View.GONE
            mBinding?.webContainer?.visibility = View.VISIBLE
            mBinding?.placeholderView?.visibility = View.VISIBLE
        }
    }

    /**
     * Does nothing when no banner URL is configured. LongPort users get type=orgs added to the
     * URL.
     */
    private fun loadWebView(reload: Boolean = false) {
        val url = AppConfigManager.getInstance().bigWealthBannerUrl
        if (!TextUtils.isEmpty(url)) {
            val uri = if (isLongPort) UrlUtils.addParams(url, HashMap<String, String>().apply {
                put("type", "orgs")
            }) else url
            mBinding?.let {
                val lbWebView = it.webLayout
                // Reloads only when forced, when the page has not reached 100% progress, or when
                // the URL differs from the loaded one; reload false with progress 100 and the same
                // URL skips the load.
                if (lbWebView != null && (reload || lbWebView.progress < 100 || uri != lbWebView.originalUrl)) {
                    LogUtils.debug("LBBaseLogicWebLayout", uri)
                    lbWebView.loadUrl(uri)
                }
            }
        }
    }

    /**
     * Re-runs the status pass so the skin drawable ids are resolved again. The defaults force no
     * banner reload.
     */
    override fun applySkin() {
        super.applySkin()
        updateStatusUi()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding?.statusTitle?.paint?.isFakeBoldText = true
        initView()
        initClick()
        // Forces the first banner load before any account state is known.
        loadWebView(true)

        showAccountStatus()
        // This listener and the switch listener below are removed in onDestroy, not in
        // onDestroyView.
        accountService.addAccountItemListener(this) {
            showAccountStatus()
        }

        accountService.addAccountSwitchListener(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()

        accountService.removeAccountSwitchListener(this)
        accountService.removeAccountItemListener(this)
    }

    /**
     * switchAccount true makes stateChanged true, so the banner reloads for the new account.
     */
    override fun onCapitalAccountSwitch(account: CapitalAccountItem?) {
        showAccountStatus(true)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mBinding?.noticeView?.release()
    }

    /**
     * Skips the first resume, then refreshes the account and re-runs the status pass.
     */
    override fun onResume() {
        super.onResume()
        if (isFirstResume) {
            isFirstResume = false
            return
        }

        accountService.refreshAccount(null)

        val webLayout = mBinding?.webLayout
        // A visible webLayout only 0 to 100 pixels tall forces a banner reload; a visible layout
        // 500 pixels tall does not.
        val showWeb = webLayout != null && webLayout.height <= 100 && webLayout.visibility == View.VISIBLE
        showAccountStatus(false, showWeb)
    }

    /**
     * Each time the fragment becomes visible, the stock card loads if its feature is on. The web
     * layout is paused when hidden and resumed when shown, except on the first visible callback.
     */
    override fun onFragmentVisibleChange(isVisibleToUser: Boolean) {
        super.onFragmentVisibleChange(isVisibleToUser)
        if (isVisibleToUser) {
            if (TenantConfigManager.getInstance().isFeatureEnabled("assets_receive_stock")) {
                mBinding?.stockCardView?.loadData()
            }
            if (isFirstLoad) {
                isFirstLoad = false
                return
            }
            mBinding?.webLayout?.onResume()
        } else {
            mBinding?.webLayout?.onPause()
        }
    }

    companion object {
        @JvmStatic
        fun createFragment(): CreateAccountFragment2 {
            return CreateAccountFragment2().apply {
                arguments = Bundle()
            }
        }
    }

}
