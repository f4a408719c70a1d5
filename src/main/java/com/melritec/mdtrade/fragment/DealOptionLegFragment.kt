package com.melritec.mdtrade.fragment

import android.os.Bundle
import com.melritec.android.mdtrade.export.entity.OptionStrategyLeg
import com.melritec.trade.R
import com.melritec.trade.databinding.DealFragmentDealOptionLegBinding

/**
 * The option strategy ticket: the strategy's
 * header with its legs, for the strategy the option ticket was opened with. It shares the
 * activity's deal state with the option ticket that hosts it.
 */
class DealOptionLegFragment : BaseDealFragment<DealFragmentDealOptionLegBinding>() {

    override fun getLayoutId(): Int = R.layout.deal_fragment_deal_option_leg

    override fun onParamsInitialized() {
        stockDealViewModel.selectOptionLeg(arguments?.getParcelable(OPTION_STRATEGY_LEG))
    }

    override fun initTopViews() {
        mBinding.legTopInfoView.setWatcher(this)
        mBinding.legTopInfoView.setDealStockInterface(this)
    }

    override fun initBottomViews() {
    }

    override fun initOtherViews() {
    }

    override fun showEmptyState() {
    }

    companion object {
        @JvmStatic
        fun newInstance(leg: OptionStrategyLeg?, showTitle: Boolean, direction: String?): DealOptionLegFragment {
            val bundle = Bundle()
            bundle.putParcelable(OPTION_STRATEGY_LEG, leg)
            bundle.putBoolean(SHOW_TITLE, showTitle)
            bundle.putString(DIRECTION, direction)
            return DealOptionLegFragment().apply { arguments = bundle }
        }
    }
}
