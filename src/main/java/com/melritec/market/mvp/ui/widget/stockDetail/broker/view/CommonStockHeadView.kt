/*
 * Shows a stock's name, code with market tag, last price and percentage change in a skinned
 * header, fed by a StockDetailPresenter2 that this view creates for the bound counter id. The host
 * calls bindCounterId to create or restart the presenter. The presenter calls back
 * showStockDetail, and pushed quotes arrive through onWsQuoteDetail; both paths end in
 * updateStockDetail. Detaching from the window unsubscribes and destroys the presenter, and pause
 * turns its realtime mode off.
 */
package com.melritec.market.mvp.ui.widget.stockDetail.broker.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import com.melritec.common.global.entity.StockDetail
import com.melritec.common.quoteCenter.QuoteCenterUtils
import com.melritec.market.R
import com.melritec.market.R2
import com.melritec.market.mvp.presenter.StockDetailPresenter2
import com.melritec.market.mvp.ui.widget.stockDetail.broker.StockDetailWatcher
import com.melritec.market.mvp.ui.widget.stockDetail.related.StockRelatedHelper
import lb.push.quote.gateway.OSLQuoteDetail
import skin.support.content.res.SkinCompatResources
import skin.support.widget.SkinCompatRelativeLayout
import quote.QuoteDetailListener
import skinview.SkinViewUtils
import java.math.BigDecimal
import java.math.RoundingMode

class CommonStockHeadView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0) :
    SkinCompatRelativeLayout(context, attrs, defStyleAttr), QuoteDetailListener, StockDetailWatcher {


    private var counterId: String? = null
    private var presenter: StockDetailPresenter2? = null

    companion object {
        private const val tag = "StockRelatedViewTag";
    }


    @BindView(R2.id.core_vg)
    lateinit var mCoreVg: SkinCompatRelativeLayout

    @BindView(R2.id.stockChange)
    lateinit var mStockChange: TextView

    @BindView(R2.id.stockCode)
    lateinit var mStockCode: TextView

    @BindView(R2.id.stockName)
    lateinit var mStockName: TextView

    @BindView(R2.id.stockPrice)
    lateinit var mStockPrice: TextView

    @BindView(R2.id.stockTag)
    lateinit var mStockTag: TextView



    init {
        // Inflating with attachToRoot true must come before ButterKnife.bind, because the bound
        // fields are looked up among the inflated children. Reading those lateinit fields before
        // binding would throw.
        LayoutInflater.from(context).inflate(R.layout.common_stock_head_view, this, true)
        ButterKnife.bind(this, this)
        this.setBackgroundColor(SkinCompatResources.getColor(context, R.color.tag_bg_color))
        mCoreVg.setBackgroundResource(SkinCompatResources.getTargetResId(context,R.drawable.common_front_bg_color_1_r1_top))

        mStockName.setTextColor(SkinCompatResources.getColor(context, R.color.text_color_1))
        SkinViewUtils.applyTitleStyle(mStockName);
        mStockPrice.setTextColor(SkinCompatResources.getColor(context, R.color.text_color_1))

        layoutParams = RelativeLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }


    /**
     * Name, price and code are written first, so they still show when the change cannot be
     * computed; in that case the change text keeps its previous value. counterId must be parsable
     * by QuoteCenterUtils into a code and a market, or the non-null assertions throw.
     */
    private fun updateStockDetail(data: StockDetail?) {
        data?.let { data ->
            mStockName.text = data.stock_name;
            mStockPrice.text = data.last_done;
            val code = QuoteCenterUtils.getCode(counterId);
            val market = QuoteCenterUtils.getMarket(counterId);
            mStockCode.text = code;
            StockRelatedHelper.setupTag(context,mStockCode,market!!,code!!);
            val last_done = data.last_done.toFloatOrNull()?:0f;
            val prev_close = data.prev_close.toFloatOrNull()?:0f;

            // A zero previous close would divide by zero, and text that fails to parse also
            // becomes zero and returns here.
            if(prev_close == 0f){
                return;
            }

            if(last_done == 0f){
                return;
            }
            // Example: last_done 10.5 and prev_close 10 give (0.5 / 10) * 100 = 5.0, which is
            // stored as 5.00 after half-up rounding to two places.
            val change = BigDecimal(((last_done - prev_close)/prev_close*100).toDouble()).setScale(2, RoundingMode.HALF_UP).toFloat()
            StockRelatedHelper.updateChange(context,mStockChange,change);
        }
    }

    fun pause() {
        presenter?.setRealtime(false)
    }

    fun bindCounterId(counterId: String?) {
        this.counterId = counterId;
        // A new presenter is created only for a valid, supported id, and the previous one is
        // unsubscribed and destroyed first so this view never keeps two. For any other id the
        // existing presenter, if there is one, is kept and restarted.
        if(QuoteCenterUtils.isValidCounterId(this.counterId) && QuoteCenterUtils.isSupported(this.counterId)) {
            presenter?.apply {
                unsubscribe()
                destroy()
            }
            presenter = StockDetailPresenter2(this.counterId, this, this);
        }
        presenter?.setRealtime(false)
        presenter?.start()
    }

    override fun onWsQuoteDetail(data: OSLQuoteDetail.QuoteDetail?) {
        super.onWsQuoteDetail(data)
        // The pushed payload is not read; the view redraws from the presenter's current stock
        // detail.
        presenter?.getStockDetail()?.apply {
            updateStockDetail(this)
        }
    }


    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        presenter?.apply {
            unsubscribe()
            destroy()
        }
    }

    override fun showStockDetail(stockDetail: StockDetail) {
        updateStockDetail(stockDetail);
    }
}
