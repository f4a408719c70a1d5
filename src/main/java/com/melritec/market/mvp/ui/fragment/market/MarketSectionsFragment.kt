package com.melritec.market.mvp.ui.fragment.market

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyRecyclerView
import com.melritec.android.mdmarket.export.market.BaseMarketEpoxyViewModel
import com.melritec.market.R
import marketconfig.MarketConfig

/**
 * A page of the market tab: the sections (view models) of one market, one after another in an
 * Epoxy list, each told when the page shows or hides the market.
 */
abstract class MarketSectionsFragment : Fragment() {
    private val sections = mutableListOf<BaseMarketEpoxyViewModel>()
    private var market = ""
    private var controller = newController()

    /** A list of its own for each market: a view bound for one market's section is not reused for another's. */
    private fun newController() = object : EpoxyController() {
        override fun buildModels() {
            sections.forEach { it.buildModel(this) }
        }

        /** A section may ask while the page builds (its data came at once): that build then comes after this one. */
        fun requestBuild() {
            if (isBuildingModels) view?.post { requestModelBuild() } else requestModelBuild()
        }
    }

    /** The section classes of the market, in page order. */
    protected abstract fun sectionClasses(market: String): List<Class<BaseMarketEpoxyViewModel>>

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.market_fragment_sections, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<EpoxyRecyclerView>(R.id.market_sections).setController(controller)
    }

    /** Shows the market's sections, made once per market and kept while the page lives. */
    fun show(market: String) {
        val visible = isResumed
        if (visible) sections.forEach { it.onFrameHide() }
        if (market != this.market) {
            controller = newController()
            view?.findViewById<EpoxyRecyclerView>(R.id.market_sections)?.setController(controller)
        }
        this.market = market
        sections.clear()
        sectionClasses(market).forEach { type ->
            val section = ViewModelProvider(this).get("$market:${type.name}", type)
            if (section.mConfig == null) {
                section.context = requireActivity()
                section.requestBuildModelCallBack = { controller.requestBuild() }
                section.bindMarketConfig(MarketConfig(market))
            }
            sections.add(section)
        }
        if (visible) sections.forEach { it.onFrameVisible() }
        loadData()
    }

    fun loadData() {
        sections.forEach { it.loadData(false) }
        controller.requestModelBuild()
    }

    override fun onResume() {
        super.onResume()
        sections.forEach { it.onFrameVisible() }
    }

    override fun onPause() {
        super.onPause()
        sections.forEach { it.onFrameHide() }
    }

    override fun onDestroy() {
        super.onDestroy()
        sections.forEach { it.onDestroy() }
    }
}
