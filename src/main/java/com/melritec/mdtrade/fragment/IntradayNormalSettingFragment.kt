/*
 * Shows and edits the intraday trading settings: three switches (default mode, double check, auto
 * lock) plus buy, sell and order panels, each of which writes back through saveSetting. The
 * setting is read from IntradaySettingStore when the fragment instance is created, and a counter
 * setting is derived from it at that point; both are held for the fragment's lifetime. Custom buy
 * and sell quantities are edited in a separate activity started for a result, and onActivityResult
 * tells the two apart by request code before storing the returned list and saving. Turning double
 * check or auto lock off needs confirmation in a risk dialog, while turning them on saves at once.
 */
package com.melritec.mdtrade.fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.melritec.common.base.FBaseFragment
import com.melritec.common.di.component.AppComponent
import com.melritec.common.mvp.BasePresenter
import com.melritec.common.uiLib.dialog.CommonDialog
import com.melritec.core.uitls.CollectionUtils
import com.melritec.mdtrade.activity.IntradayCustomQtySettingActivity
import com.melritec.mdtrade.data.entity.IntradayCounterSetting
import com.melritec.mdtrade.data.entity.IntradaySetting
import com.melritec.mdtrade.utils.CounterSettingMapper
import com.melritec.trade.R
import com.melritec.trade.databinding.FragmentIntradyNormalSettingBinding
import intraday.IntradaySettingManager
import intraday.IntradaySettingStore

class IntradayNormalSettingFragment : FBaseFragment<BasePresenter<*, *>>() {
    private lateinit var mBinding: FragmentIntradyNormalSettingBinding
    /**
     * Loaded in the property initializer, so each new fragment instance reads the stored setting
     * once, not on every view creation.
     */
    private var setting: IntradaySetting = IntradaySettingStore.loadSetting()
    /**
     * Derived from setting at construction; it is not rebuilt later, even when setting changes.
     */
    private var counterSetting: IntradayCounterSetting = CounterSettingMapper.toCounterSetting(setting)

    /**
     * Returns 0 because the view is built from the binding in initContentView.
     */
    override fun getLayoutId(): Int {
        return 0
    }

    override fun setupComponent(appComponent: AppComponent) {}
    override fun initParams(bundle: Bundle?) {}

    override fun initContentView(inflater: LayoutInflater, container: ViewGroup?): View? {
        mBinding = FragmentIntradyNormalSettingBinding.inflate(inflater, container, true)
        return mBinding.root
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun initViews() {
        initSwitches()
        // All three panels share the same counterSetting instance and persist changes through the
        // same saveSetting callback.
        mBinding.buySettingView.bind("", "", 0, counterSetting) { saveSetting() }
        mBinding.sellSettingView.bind("", "", 0, counterSetting) { saveSetting() }
        mBinding.orderSettingView.bind("", "", 0, counterSetting) { saveSetting() }

        // The current custom quantities are passed to the editor, and buyRequestCode marks the
        // result so onActivityResult can route it to the buy side.
        mBinding.buySettingView.tvBuyQtyCustomSetting.setOnClickListener {
            IntradayCustomQtySettingActivity.startForResult(
                this@IntradayNormalSettingFragment,
                counterSetting.buySetting?.custom_qty,
                buyRequestCode
            )
        }
        mBinding.sellSettingView.tvSellQtyCustomSetting.setOnClickListener {
            IntradayCustomQtySettingActivity.startForResult(
                this@IntradayNormalSettingFragment,
                counterSetting.sellSetting?.custom_qty,
                sellRequestCode
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results that are cancelled, or that carry no data, are ignored, and nothing is saved.
        if (resultCode == Activity.RESULT_OK && data != null) {
            // Copies the returned "numsList" extra into a fresh ArrayList that is assigned to
            // custom_qty below.
            val numsList: ArrayList<String> = ArrayList(
                CollectionUtils.nonNullList(data.getStringArrayListExtra("numsList"))
            )

            if (requestCode == buyRequestCode) {
                counterSetting.buySetting?.custom_qty = numsList
                // Re-selects the segment that is already chosen so the buy panel reflects the new
                // custom quantities.
                mBinding.buySettingView.segmentTabBuyNum.setSelectedItem(
                    mBinding.buySettingView.segmentTabBuyNum.getItem(mBinding.buySettingView.buySegmentPos),
                    mBinding.buySettingView.buySegmentPos
                )
            } else if (requestCode == sellRequestCode) {
                counterSetting.sellSetting?.custom_qty = numsList
                mBinding.sellSettingView.segmentTabSellNum.setSelectedItem(
                    mBinding.sellSettingView.segmentTabSellNum.getItem(mBinding.sellSettingView.sellSegmentPos),
                    mBinding.sellSettingView.sellSegmentPos
                )
            }
            // Runs for either request code, but it persists only setting.
            saveSetting()
        }
    }

    fun initSwitches() {
        // Initial states are applied before any listener is attached, so loading values here
        // cannot trigger a save; mode_default is stored as an Int, where 1 means on.
        mBinding.defaultModeSwitch.switch.setCheckedSilent(setting.mode_default == 1)
        mBinding.doubleCheckSwitch.switch.setCheckedSilent(setting.double_check)
        mBinding.autoLockSwitch.switch.setCheckedSilent(setting.auto_lock)

        // Maps the switch to 1 when checked and 0 when unchecked.
        mBinding.defaultModeSwitch.switch.setOnCheckedChangeListener { _, isChecked ->
            setting.mode_default = if (isChecked) 1 else 0
            saveSetting()
        }

        mBinding.doubleCheckSwitch.switch.setOnCheckedChangeListener { _, isChecked ->
            if (!isChecked) {
                var doubleCheckDialog = CommonDialog.newInstance(
                    R.string.common_risk_tip,
                    R.string.trade_day_trade_double_check_risk_tip, false
                )
                doubleCheckDialog.setLeftBtn(R.string.comm_cancel) {
                    doubleCheckDialog.dismiss()
                    // Cancelling puts the switch back on, and setting.double_check stays
                    // unchanged.
                    mBinding.doubleCheckSwitch.switch.setCheckedSilent(true)
                }
                doubleCheckDialog.setRightBtn(R.string.comm_confirm) {
                    doubleCheckDialog.dismiss()
                    // isChecked is false here, so confirming turns double check off and saves.
                    setting.double_check = isChecked
                    saveSetting()
                }
                doubleCheckDialog.show(activity)
            } else {
                setting.double_check = isChecked
                saveSetting()
            }

        }
        // Works like the double-check switch: turning it off needs confirmation, and cancelling
        // restores the switch to on.
        mBinding.autoLockSwitch.switch.setOnCheckedChangeListener { _, isChecked ->
            if (!isChecked) {
                var autoLockDialog = CommonDialog.newInstance(
                    R.string.common_risk_tip,
                    R.string.trade_day_trade_auto_lock_risk_tip, false
                )
                autoLockDialog.setLeftBtn(R.string.comm_cancel) {
                    autoLockDialog.dismiss()
                    mBinding.autoLockSwitch.switch.setCheckedSilent(true)
                }
                autoLockDialog.setRightBtn(R.string.comm_confirm) {
                    autoLockDialog.dismiss()
                    setting.auto_lock = isChecked
                    saveSetting()
                }
                autoLockDialog.show(activity)
            } else {
                setting.auto_lock = isChecked
                saveSetting()
            }

        }
    }

    /**
     * Persists only the setting object; the counter setting is not passed here.
     */
    fun saveSetting() {
        IntradaySettingManager.save(setting)
    }

    companion object {
        /**
         * The buy and sell request codes must differ, because onActivityResult routes each result
         * by this value.
         */
        private val buyRequestCode = 1100
        fun getBuyRequestCode(): Int {
            return buyRequestCode
        }

        fun getSellRequestCode(): Int {
            return sellRequestCode
        }

        private val sellRequestCode = 1200
        /**
         * Creates the fragment with an empty arguments bundle, since the initial state comes from
         * the stored setting.
         */
        fun newInstance(): IntradayNormalSettingFragment {
            val args = Bundle()
            val fragment = IntradayNormalSettingFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
