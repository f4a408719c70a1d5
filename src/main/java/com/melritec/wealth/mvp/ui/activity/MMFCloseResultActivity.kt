/*
 * A static result page. It reads no intent extras and injects nothing, since setupComponent and
 * initParams are empty. Its only behaviour is that both the title bar's back button and the done
 * button finish the activity, which returns to the screen below it.
 */
package com.melritec.wealth.mvp.ui.activity

import android.content.Context
import android.content.Intent
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.melritec.common.base.FBaseActivity
import com.melritec.common.di.component.AppComponent
import com.melritec.common.mvp.BasePresenter
import com.melritec.common.uiLib.CustomTitleBar
import com.melritec.wealth.R

/** Shown while the money-market service is being stopped: what happens next, and a button back. */
@Route(path = "/fortune/close_currency_fund_result")
class MMFCloseResultActivity : FBaseActivity<BasePresenter<*, *>>() {

    override fun getLayoutId(): Int = R.layout.wealth_activity_mmf_close_result

    override fun setupComponent(appComponent: AppComponent) {
    }

    override fun initParams() {
    }

    override fun initViews() {
        findViewById<CustomTitleBar>(R.id.custom_title_bar).titleBarLeftBtn.setOnClickListener { finish() }
        findViewById<TextView>(R.id.btn_done).setOnClickListener { finish() }
    }

    companion object {
        /**
         * Starts the page with a plain intent that carries no extras, because the page reads none.
         */
        fun startActivity(context: Context) {
            context.startActivity(Intent(context, MMFCloseResultActivity::class.java))
        }
    }
}
