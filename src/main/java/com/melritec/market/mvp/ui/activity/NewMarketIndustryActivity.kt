/*
 * Opens one of two views of a market's industries, chosen by the type extra that start sets. For
 * the heat-map type it hosts GlobalPurchaseIndustryDetailFragment for the market. Any other type
 * builds a scrolling column of MarketIndustryItem rows from the first page of the market's
 * industry parents, ranked by the parsed indicator. Each row is configured with the market, its
 * index, the indicator, the colour convention and the language, and is then finalized through
 * afterPropsSet.
 */
package com.melritec.market.mvp.ui.activity

import android.content.Context
import android.content.Intent
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ScrollView
import callback.ReqCallback
import com.melritec.common.base.FBaseActivity
import com.melritec.common.di.component.AppComponent
import com.melritec.common.global.entity.FPageResult
import com.melritec.common.kotlin.extends_.dp
import com.melritec.common.mvp.BasePresenter
import com.melritec.common.router.RouteTable
import com.melritec.common.router.service.AccountService
import com.melritec.core.multilingual.LanguageUtils
import com.melritec.core.uitls.NumberUtils
import com.melritec.market.R
import com.melritec.market.api.MarketApi
import com.melritec.market.mvp.ui.fragment.market.poxy.MarketIndustryItem
import com.melritec.market.mvvm.entity.IndustryParentItem
import com.melritec.market.mvvm.ui.fragment.GlobalPurchaseIndustryDetailFragment

/**
 * A market's industries: the global industry detail (type heating_power: a heat map by market cap
 * or net inflow, or a list by change) or ranked by an indicator (type industry), from the server.
 */
class NewMarketIndustryActivity : FBaseActivity<BasePresenter<*, *>>() {
    /**
     * This is resolved on first use, inside the success callback, and then cached. It is the
     * negation of isRedUp, so it is true when rises are drawn green.
     */
    private val greenUpRedDown by lazy { !(RouteTable.instance.getAccountService().navigate().get() as AccountService).isRedUp() }

    override fun getLayoutId() = R.layout.ac_new_market_industry

    override fun setupComponent(appComponent: AppComponent) {
    }

    override fun initParams() {
    }

    override fun initViews() {
        // A missing market becomes "", which is passed on to both branches.
        val market = intent.getStringExtra(EXTRA_MARKET).orEmpty()
        val root = findViewById<FrameLayout>(R.id.industry_content)
        // Any type other than "heating_power", null included, takes the ranked-list branch.
        if (intent.getStringExtra(EXTRA_TYPE) == TYPE_HEAT_MAP) {
            setTitle(R.string.market_heat_map)
            // The fragment is given the market, 0 and its default rank number, and replaces
            // whatever is in industry_content.
            supportFragmentManager.beginTransaction().replace(R.id.industry_content,
                GlobalPurchaseIndustryDetailFragment.newInstance(market, 0, GlobalPurchaseIndustryDetailFragment.DEFAULT_RANK_NUM)).commit()
        } else {
            setTitle(R.string.market_business)
            // The rows sit in a vertical column with 15 dp padding on each side, inside a
            // ScrollView added to the content frame.
            val rows = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL; setPadding(15.dp(), 0, 15.dp(), 0) }
            root.addView(ScrollView(this).apply { addView(rows) })
            // The indicator is parsed once and used both for the request and for each row's
            // tabIndicator.
            val indicator = NumberUtils.parseInt(intent.getStringExtra(EXTRA_INDICATOR))
            // This asks for the first page (0) of up to PAGE_SIZE parents.
            MarketApi.service.getIndustryParents(market, indicator, 0, PAGE_SIZE).bindLifecycle(this)
                .enqueue(object : ReqCallback<FPageResult<IndustryParentItem>> {
                    override fun onReqSuccess(result: FPageResult<IndustryParentItem>?) {
                        // Only the first parent's lists become rows, indexed from 0. A null
                        // result, an empty list or null lists add no rows.
                        result?.list?.firstOrNull()?.lists.orEmpty().forEachIndexed { index, industry ->
                            rows.addView(MarketIndustryItem(this@NewMarketIndustryActivity).apply {
                                this.index = index
                                this.market = market
                                industryChildData = industry
                                tabIndicator = indicator
                                this.greenUpRedDown = this@NewMarketIndustryActivity.greenUpRedDown
                                language = LanguageUtils.getLanguage()
                                setOnClickListener(null)
                                // This runs last, after all of the row's properties have been
                                // assigned.
                                afterPropsSet()
                            })
                        }
                    }
                })
        }
    }

    companion object {
        private const val EXTRA_MARKET = "market"
        private const val EXTRA_INDICATOR = "indicator"
        private const val EXTRA_TYPE = "type"
        private const val TYPE_HEAT_MAP = "heating_power"
        private const val PAGE_SIZE = 50

        /** Opens the market's industries: type "heating_power" (the heat map) or "industry" (ranked by the indicator). */
        @JvmStatic
        fun start(context: Context?, market: String?, indicator: String?, type: String) {
            // A null context starts nothing.
            context?.startActivity(Intent(context, NewMarketIndustryActivity::class.java)
                .putExtra(EXTRA_MARKET, market).putExtra(EXTRA_INDICATOR, indicator).putExtra(EXTRA_TYPE, type))
        }
    }
}
