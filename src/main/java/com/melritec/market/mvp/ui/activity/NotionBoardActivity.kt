/*
 * Shows one concept board and keeps its views in step with NotionBoardViewModel. initDataBinding
 * creates the model and starts loadData. initViews picks a load by concept id or index from the
 * launch intent and wires the scroll, drawer and chart-tab callbacks. initObserver maps each
 * LiveData onto views: counts, inflow, chart, legend, tags, news list and the share button. model
 * is lateinit and is assigned only in initDataBinding, so that method must run before initViews or
 * initObserver touch it.
 */
package com.melritec.market.mvp.ui.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import com.melritec.android.libui.drawer.VerticalDrawerLayout
import com.melritec.common.base.MBaseActivity
import com.melritec.common.dialog.ThirdShareDialog
import com.melritec.common.global.constant.CommonConst
import com.melritec.common.kotlin.extends_.dp
import com.melritec.common.kotlin.extends_.setBoldColorText
import com.melritec.common.kotlin.recycler.RecyclerViewItemDecoration
import com.melritec.common.quoteCenter.QuoteCenterUtils
import com.melritec.common.router.RouteTable
import com.melritec.common.router.service.AccountService
import com.melritec.common.tracker.LbTrackerManager
import com.melritec.common.utils.ShareUtils
import com.melritec.market.R
import com.melritec.market.databinding.AcMarketNotionBoardBinding
import com.melritec.market.mvp.ui.adapter.NewsItemAdapter
import com.melritec.market.mvvm.viewmodel.NotionBoardViewModel
import share.ShareContent
import skin.support.content.res.SkinCompatResources
import theme.ColorThemeHolder
import java.util.HashMap

@Route(path = "/market/conceptBoard")
class NotionBoardActivity : MBaseActivity<AcMarketNotionBoardBinding>() {

    lateinit var model: NotionBoardViewModel


    /**
     * Stays empty unless the activity was started with concept_index; it is handed to
     * vpConcept.bind when the board id arrives.
     */
    var conceptIndex = ""

    /**
     * Resolved when the activity is constructed; it supplies the night-mode flag and the rise,
     * fall and change colors used below.
     */
    var accountService: AccountService = RouteTable.instance.getAccountService().navigate().get()

    override fun getLayoutId(): Int {
        return R.layout.ac_market_notion_board
    }


    override fun initDataBinding() {
        model = getActivityViewModel(NotionBoardViewModel::class.java)
        mBinding.vm = model
        mBinding.proxy = ClickProxy()
        mBinding.lifecycleOwner = this
        model.loadData()
    }

    override fun initParams() {
    }

    override fun initViews() {
        // If both extras are present, concept_id wins. If neither is present, only the loadData
        // call from initDataBinding runs.
        if (intent.hasExtra("concept_id")) {
            model.loadByConceptId(intent.getStringExtra("concept_id"))
        } else if (intent.hasExtra("concept_index")) {
            conceptIndex = intent.getStringExtra("concept_index").toString()
            model.loadByIndexId(conceptIndex)
        }

        mBinding.titleBar.titleBarRightBtn.visibility = View.GONE
        // The adapter gets the list held at this moment; the newsList observer only calls
        // notifyDataSetChanged and never hands the adapter a new list.
        mBinding.rvConceptHilight.adapter = NewsItemAdapter(1, model.newsList().value)
        // Slide and fade the header tags over the first 40dp of scrolling
        mBinding.flexBox.setScrollCallback { scrollTop ->
            val scrollTopPx = scrollTop.toFloat()
            // With a 40dp threshold, a scroll of 20dp gives tvTag2 a 20dp offset and alpha 0.5,
            // and tvTag1 alpha 0.5. At 40dp or more, tvTag2 rests fully shown and tvTag1 is
            // hidden.
            mBinding.tvTag2.translationY = if (scrollTopPx < dp(40).toFloat()) (dp(40) - scrollTopPx) else 0f
            mBinding.tvTag2.alpha = if (scrollTopPx < dp(40).toFloat()) scrollTopPx / dp(40).toFloat() else 1f
            mBinding.tvTag1.alpha = if (scrollTopPx < dp(40).toFloat()) 1 - scrollTopPx / dp(40).toFloat() else 0f
        }

        mBinding.mTabLayout.addDrawerListener(object : VerticalDrawerLayout.DrawerListener {

            override fun onOpen() {
                // Opening the drawer shows tvTag2 fully whatever the scroll position.
                mBinding.tvTag2.animate().translationY(0f).alpha(1f)
                mBinding.root.setBackgroundColor(SkinCompatResources.getColor(this@NotionBoardActivity, R.color.market_notion_dark_bg))
                LbTrackerManager.trackClick("20029", 19, "展开")
            }

            override fun onClose() {
                // tvTag2 is hidden again only below 40dp of scroll, so it ends in the same state
                // the scroll callback would give.
                if (mBinding.flexBox.scrollTop < dp(40)) {
                    mBinding.tvTag2.animate().translationY(dp(40).toFloat()).alpha(0f)
                }
                mBinding.root.setBackgroundColor(SkinCompatResources.getColor(this@NotionBoardActivity, R.color.market_notion_bg))
                LbTrackerManager.trackClick("20029", 19, "收起")
            }

        })

        mBinding.rvConceptHilight.addItemDecoration(
                RecyclerViewItemDecoration.Builder(this)
                        .color(SkinCompatResources.getColor(this, R.color.common_color_line_layer))
                        .thickness(1)
                        .marginStart(dp(20))
                        .marginEnd(dp(20))
                        .build()
        )
        // Tab positions 0 to 3 become the chartType values read by the chartType observer.
        mBinding.filterTab.setTabs(
                getString(R.string.common_kline_minute),
                getString(R.string.common_one_month),
                getString(R.string.common_three_month),
                getString(R.string.common_one_year))
        mBinding.filterTab.setItemClickCallback {
            // Writing chartType fires the chartType observer, which reloads the chart.
            model.chartType()?.value = it
            // Only four tabs exist, so the else branch just falls back to the first label.
            val type = when (it) {
                0 -> "分时"
                1 -> "1月"
                2 -> "3月"
                3 -> "1年"
                else -> {
                    "分时"
                }

            }
            LbTrackerManager.trackClick("20029", 3, type)
        }

        // Night mode overrides the starting background. The drawer callbacks later replace it with
        // skin colors.
        if (accountService.isNightMode()) {
            mBinding.root.setBackgroundColor(Color.parseColor("#101113"))
        }

    }

    override fun initObserver() {
        model.flatCount()?.observe(this, Observer {
            // Redraws only when flatCount changes, using the current rise and fall values. Both
            // must already hold values, or the !! throws.
            mBinding.riseDownView.setCounts(model.riseCount()?.value!!, it, model.fallCount()?.value!!)
        })

        model.netInflow()?.observe(this, Observer {
            // An empty inflow shows the placeholder text, but the color is still worked out from
            // the raw value.
            val value = if (TextUtils.isEmpty(it)) getString(R.string.market_text_placeholder) else it
            val prefix = getString(R.string.market_notion_inflow)
            val color = accountService.getChangeColor(it)
            val text = "$prefix：${value}"
            // The colored bold span begins after the prefix and the colon that follows it, so it
            // covers only the value.
            mBinding.tvNotionInflow.setBoldColorText(text, color, start = prefix.length + 1, end = text.length)
        })

        model.riseCount()?.observe(this, Observer {
            val tipRise = getString(R.string.market_stock_rise)
            val unit = getString(R.string.market_home_num)
            val label = "${tipRise} $it $unit"
            // Only the leading label word takes the up color; the number and unit stay plain.
            mBinding.tvRiseNum.setBoldColorText(label, accountService.getUpColor(), start = 0, end = tipRise.length)
        })
        model.fallCount()?.observe(this, Observer {
            val tipRise = getString(R.string.market_stock_down)
            val unit = getString(R.string.market_home_num)
            val label = "${tipRise} $it $unit"
            mBinding.tvDownNum.setBoldColorText(label, accountService.getDownColor(), start = 0, end = tipRise.length)
        })



        model.priceList().observe(this, Observer { prices ->
            if (model.chartType()?.value == 0) {
                val map = HashMap<String?, Float?>()
                map[model.boardCounterId()?.value] = model.boardPreClose().value
                map[model.compareCounterId()?.value] = model.comparePreClose().value
                mBinding.kline.setPriceData(prices, map)
            } else {
                mBinding.kline.setPriceData(prices)
            }
        })

        model.compareIndexName()?.observe(this, Observer {
            // Clearing first keeps the legend at two entries when the name is emitted again.
            mBinding.stockLayout.removeAllViews()
            mBinding.stockLayout.addItem(R.color.common_color_new_quote_reb_night, getString(R.string.market_board_index))
            mBinding.stockLayout.addItem(R.color.common_color_new_market_us, model.compareIndexName()?.value)
        })
        model.boardCounterId()?.observe(this, Observer {
            mBinding.tvTag1.setMarket(QuoteCenterUtils.getMarketTag(QuoteCenterUtils.getMarket(it)))
            mBinding.tvTag2.setMarket(QuoteCenterUtils.getMarketTag(QuoteCenterUtils.getMarket(it)))
            // The inflow row is shown only when the board id is a flow market, index or sector.
            mBinding.tvNotionInflow.visibility = if (QuoteCenterUtils.isFlowMarket(it) || QuoteCenterUtils.isFlowIndex(it) || QuoteCenterUtils.isFlowSector(it)) View.VISIBLE else View.GONE

            // The pager is bound again on every board id emission. The last argument is true only
            // when boardType() is 2.
            mBinding.vpConcept.bind(supportFragmentManager, mBinding.mTabLayout, model.conceptId()?.value, conceptIndex, model.conceptName()?.value, model.boardType() == 2)
        })

        model.chartType()?.observe(this, Observer {
            // Keeps the tab selection in step when chartType changes in the model.
            it?.let { chartType -> mBinding.filterTab.setSelectedIndex(chartType) }

            // Until a compare id exists, no chart data is requested. The compareCounterId observer
            // does not reload the chart itself, so the next chartType change does.
            if (model.compareCounterId()?.value == null) {
                return@Observer
            }
            // On the intraday chart, the axis maximum is fixed to the board market's time
            // interval; other chart types pass 0.
            mBinding.kline.setSpecifyMax(if (it == 0) QuoteCenterUtils.getTimeInterval(0, QuoteCenterUtils.getMarket(model.boardCounterId()?.value), -1) else 0)

            // Tab index minus one is sent, so tab 0 becomes -1 and tab 3 becomes 2. A null
            // chartType throws at the !!.
            model.loadChartData(arrayOf(model.boardCounterId()?.value, model.compareCounterId()?.value), it!! - 1)  //减一
        })
        model.newsList().observe(this, Observer {
            mBinding.rvConceptHilight.adapter?.notifyDataSetChanged()
            // Both header views hide only for an empty list. A null list makes the size check
            // false, so they stay visible.
            mBinding.tvTag.visibility = if (it?.size == 0) View.GONE else View.VISIBLE
            mBinding.tvHightlightRise.visibility = if (it?.size == 0) View.GONE else View.VISIBLE
        })

        model.compareCounterId()?.observe(this, Observer {
            // Colors each chart line by counter id, one color for the board and another for the
            // compare index.
            mBinding.kline.setPathColors(HashMap<String?, Int>().apply {
                this[model.boardCounterId()?.value] = ContextCompat.getColor(this@NotionBoardActivity, R.color.color_FF5000)
                this[model.compareCounterId()?.value] = ContextCompat.getColor(this@NotionBoardActivity, R.color.common_color_new_market_us)
            })
            mBinding.titleBar.titleBarRightBtn.visibility = View.VISIBLE
            // The click listener goes on the whole title bar and opens the share dialog.
            mBinding.titleBar.setOnClickListener {
                share()
            }
        }
        )
    }


    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Page timing for this screen runs from window attach to window detach.
        LbTrackerManager.onPageStart("20029")
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        LbTrackerManager.onPageEnd("20029")
    }

    fun share() {
        val content: ShareContent = ShareUtils.createShareContent()
        content.title = model.conceptName()?.value
        content.text = getString(R.string.market_board_share_desc)
        // The share link is the concept-channel route format filled with the current concept id.
        val url = String.format(CommonConst.AccountRoutes.market_concept_channels, model.conceptId()?.value)
        content.setTargetUrl(url)
        val thirdShareDialog = ThirdShareDialog.newInstance(content)
        thirdShareDialog.setShareListener(ShareDismissListener())
        thirdShareDialog.show(supportFragmentManager)
    }

    /**
     * Bound to the layout as proxy. A null item is ignored; otherwise a stock detail page opens
     * for that single code and the click is tracked.
     */
    class ClickProxy {
        fun onItemClick(data: String?) {
            if (data != null) {
                RouteTable.instance.showStockDetail(0, arrayListOf(data)).navigate()
                LbTrackerManager.trackClick("20029", 2, data)
            }
        }
    }

    /**
     * Each launcher puts exactly one of the two extras that initViews checks.
     */
    companion object Launcher {
        fun launchByConceptId(id: String, context: Context) {
            val intent = Intent(context, NotionBoardActivity::class.java)
            intent.putExtra("concept_id", id)
            context.startActivity(intent)
        }

        fun launchByIndexId(indexId: String, context: Context) {
            val intent = Intent(context, NotionBoardActivity::class.java)
            intent.putExtra("concept_index", indexId)
            context.startActivity(intent)
        }
    }


}
