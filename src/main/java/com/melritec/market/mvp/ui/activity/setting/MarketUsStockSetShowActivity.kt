/*
 * Lets the user pick one of three US stock display modes, shows a preview picture for the current
 * language and skin, and stores the choice through the account service. initParams reads the
 * stored mode, and initViews then sizes the preview and calls restoreShowMode, which replays the
 * matching select method so the switches, picture and showMode agree. Each select method checks
 * one switch, unchecks the other two and overwrites showMode. Leaving by back or by destruction
 * runs saveShowMode once; it persists showMode, posts a StockTypeChangeEvent and finishes.
 */
package com.melritec.market.mvp.ui.activity.setting

import android.view.LayoutInflater
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.melritec.common.base.MBaseActivity
import com.melritec.common.di.component.AppComponent
import com.melritec.common.router.RouteTable
import com.melritec.common.router.service.AccountService
import com.melritec.core.multilingual.LanguageUtils
import com.melritec.market.R
import com.melritec.market.databinding.MarketUsStockSetShowActivityBinding
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import event.StockTypeChangeEvent
import global.longbridge.libpierui.utils.ScreenUtil
import org.greenrobot.eventbus.EventBus
import skin.support.content.res.SkinCompatResources

@Route(path = "/market/us_stock_show")
class MarketUsStockSetShowActivity : MBaseActivity<MarketUsStockSetShowActivityBinding>(),
    View.OnClickListener {
    private val accountService: AccountService =
        RouteTable.instance.getAccountService().navigate().get() as AccountService
    /**
     * Stored mode code: "0" is page, "1" is merge, "2" is hide. It is read in initParams and
     * overwritten by every select method.
     */
    private var showMode = "0"
    /**
     * Set by saveShowMode so that onDestroy does not save and post the event a second time after
     * back has already done so.
     */
    private var modeSaved = false
    lateinit var mBinding: MarketUsStockSetShowActivityBinding

    /**
     * Type 1 gives the page pictures, 2 the hide pictures, and 0 or any other value the merge
     * pictures. The id is resolved through the skin library, so the current skin's variant is
     * returned.
     */
    private fun getShowImageResId(type: Int): Int {
        var resIdImgCN = R.mipmap.img_kline_us_show_merge
        var resIdImgEN = R.mipmap.img_kline_us_show_merge_en
        var resIdImgHK = R.mipmap.img_kline_us_show_merge_hk

        if (type == 1) {
            resIdImgCN = R.mipmap.img_kline_us_show_page
            resIdImgEN = R.mipmap.img_kline_us_show_page_en
            resIdImgHK = R.mipmap.img_kline_us_show_page_hk
        } else if (type == 2) {
            resIdImgCN = R.mipmap.img_kline_us_show_hide
            resIdImgEN = R.mipmap.img_kline_us_show_hide_en
            resIdImgHK = R.mipmap.img_kline_us_show_hide_hk
        }
        // Any language other than "en" and "zh-HK" falls back to the zh-CN picture.
        return when (LanguageUtils.getLanguage()) {
            "en" -> SkinCompatResources.getTargetResId(context, resIdImgEN)
            "zh-CN" -> SkinCompatResources.getTargetResId(context, resIdImgCN)
            "zh-HK" -> SkinCompatResources.getTargetResId(context, resIdImgHK)
            else -> SkinCompatResources.getTargetResId(context, resIdImgCN)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.market_us_stock_set_show_activity
    }

    override fun initContentView() {
        mBinding = MarketUsStockSetShowActivityBinding.inflate(
            LayoutInflater.from(this)
        )
        setContentView(mBinding.root)
    }

    override fun setupComponent(appComponent: AppComponent) {
    }

    override fun initDataBinding() {
    }

    override fun initParams() {
        // Must run before initViews, because restoreShowMode reads this value there; an unknown
        // code matches no branch and leaves every switch untouched.
        showMode = accountService.getUsStockShowModel()
    }

    override fun initViews() {
        mBinding.customTitleBar.titleBarLeftBtn.setOnClickListener { onBackClick() }
        mBinding.itemShowMerge.setOnClickListener(this)
        mBinding.itemShowPage.setOnClickListener(this)
        mBinding.itemHide.setOnClickListener(this)
        updateImageSize()
        restoreShowMode()
    }

    @SensorsDataInstrumented
    private fun onBackClick() {
        onBackPressed()
    }

    /**
     * The event carries showMode, not type; every caller passes showMode, so the two are the same.
     */
    private fun saveShowMode(type: String) {
        modeSaved = true
        accountService.setUsStockShowModel(type)
        EventBus.getDefault().post(StockTypeChangeEvent(showMode))
        finish()
    }

    override fun onBackPressed() {
        saveShowMode(showMode)
    }

    /**
     * Saving here persists the mode when the page is destroyed without going through
     * back.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (!modeSaved) saveShowMode(showMode)
    }

    private fun updateImageSize() {
        val maxWidth = ScreenUtil.getScreenWidth(this) - ScreenUtil.dp2px(64f)
        val layoutParams = mBinding.ivShow.layoutParams
        layoutParams.width = maxWidth
        // Keeps the preview at a fixed ratio, e.g. a 1080 px screen minus 64 dp taken as 192 px
        // gives width 888 and height 721.
        layoutParams.height = (maxWidth * 0.813).toInt()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.item_show_merge -> selectMergeMode()
            R.id.item_show_page -> selectPageMode()
            R.id.item_hide -> selectHideMode()
        }
    }

    /**
     * The preview type (0) and the stored code ("1") are numbered differently for merge, and the
     * same holds for page.
     */
    private fun selectMergeMode() {
        mBinding.itemShowMerge.switch.isChecked = true
        mBinding.itemShowPage.switch.isChecked = false
        mBinding.itemHide.switch.isChecked = false
        mBinding.ivShow.setImageResource(getShowImageResId(0))
        showMode = "1"
    }

    private fun selectPageMode() {
        mBinding.itemShowMerge.switch.isChecked = false
        mBinding.itemShowPage.switch.isChecked = true
        mBinding.itemHide.switch.isChecked = false
        mBinding.ivShow.setImageResource(getShowImageResId(1))
        showMode = "0"
    }

    private fun selectHideMode() {
        mBinding.itemShowMerge.switch.isChecked = false
        mBinding.itemShowPage.switch.isChecked = false
        mBinding.itemHide.switch.isChecked = true
        mBinding.ivShow.setImageResource(getShowImageResId(2))
        showMode = "2"
    }

    /**
     * Replays the stored choice through the same methods a tap uses, so the preview picture is
     * loaded here as well.
     */
    private fun restoreShowMode() {
        when (showMode) {
            "1" -> selectMergeMode()
            "0" -> selectPageMode()
            "2" -> selectHideMode()
        }
    }
}
