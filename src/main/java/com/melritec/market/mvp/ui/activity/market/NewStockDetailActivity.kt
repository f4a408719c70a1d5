/*
 * Shows the IPO market fragment full-screen below a custom title bar, opened through the router
 * path given in the annotation. The router-supplied tab and market values are passed unchanged
 * into the fragment's factory when the views are built. The title bar is pushed below the status
 * bar by padding, and its left button closes the screen.
 */
package com.melritec.market.mvp.ui.activity.market

import android.view.View
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.melritec.common.base.FBaseActivity
import com.melritec.common.di.component.AppComponent
import com.melritec.common.mvp.BasePresenter
import com.melritec.common.mvp.BaseView
import com.melritec.common.uiLib.CustomTitleBar
import com.melritec.core.uitls.stutusbar.QMUIStatusBarHelper
import com.melritec.core.uitls.systemui.SystemUiUtils
import com.melritec.market.R
import com.melritec.market.mvp.ui.fragment.MarketIPOFragment

@Route(
    path = "/market/ipo"
)
class NewStockDetailActivity : FBaseActivity<BasePresenter<*, *>>() {

    /**
     * Filled from the route extra named "tab" when the router injects this activity; otherwise it
     * stays an empty string, and it may also end up null.
     */
    @Autowired(name = "tab")
    @JvmField
    var tab: String? = ""

    @Autowired(name = "market")
    @JvmField
    var market: String? = ""

    override fun getLayoutId(): Int {
        return R.layout.activity_new_stock_detail
    }

    override fun initViews() {
        // The top padding equals the status bar height, so the title bar's content is not drawn
        // under the status bar.
        findViewById<CustomTitleBar>(R.id.custom_title_bar).setPadding(
            0, QMUIStatusBarHelper.getStatusBarHeight(context), 0, 0
        )
        SystemUiUtils.applyWindowInsets(findViewById(R.id.ll_root), true)
        val supportFragmentManager = supportFragmentManager
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        // Using replace means the content container holds only this fragment, even if initViews
        // runs again.
        fragmentTransaction.replace(R.id.ll_content, MarketIPOFragment.newInstance(market, tab))
        fragmentTransaction.commit()

        // The safe call means that if the title bar has no left button view, no back listener is
        // set.
        findViewById<CustomTitleBar>(R.id.custom_title_bar).findViewById<View>(R.id.title_bar_left)?.setOnClickListener { finish() }
    }

    override fun setupComponent(appComponent: AppComponent) {

    }

    override fun initParams() {

    }

    override fun setFitsSystemWindows() {

    }
}
