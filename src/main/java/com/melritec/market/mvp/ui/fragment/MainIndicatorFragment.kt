/*
 * Builds one checkbox row per indicator from IndicatorConfigManager, in its sorted order, checked
 * when the indicator is among the visible ones. Any toggle sends the whole checked and unchecked
 * id lists for the set chosen by isMain. When the server accepts, the manager's selection caches
 * are cleared and an IndicatorUpdateEvent is posted on the default EventBus.
 */
package com.melritec.market.mvp.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import callback.RequestCallback2
import chartevent.IndicatorUpdateEvent
import com.melritec.market.R
import com.melritec.market.config.IndicatorConfigManager
import org.greenrobot.eventbus.EventBus

/**
 * A page of the indicator list (IndicatorGroupActivity): the K-line main or sub indicators in the
 * member's order, each with whether the chart shows it; a change is saved as the member's
 * selection (shown and hidden ids) and the charts are told once the server has it.
 */
class MainIndicatorFragment : Fragment() {

    /**
     * Read from the arguments on each use; missing arguments or a missing key give true.
     */
    private val isMain get() = arguments?.getBoolean(KEY_MAIN, true) ?: true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_main_indicator, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val rows = view.findViewById<LinearLayout>(R.id.indicator_rows)
        val service = IndicatorConfigManager.getInstance()
        val shown = service.getVisibleIndicators(isMain).map { it.indicator_id }
        for (indicator in service.getSortedIndicators(isMain)) {
            val row = layoutInflater.inflate(R.layout.item_main_indicator, rows, false)
            row.findViewById<TextView>(R.id.indicator_name).text = indicator.name
            row.findViewById<CheckBox>(R.id.indicator_selected).apply {
                // The tag carries the id, so saveSelection can rebuild both lists from the rows
                // alone.
                tag = indicator.indicator_id
                isChecked = indicator.indicator_id in shown
                // Set after isChecked, so filling in the starting state does not trigger a save.
                setOnCheckedChangeListener { _, _ -> saveSelection(rows) }
            }
            rows.addView(row)
        }
    }

    private fun saveSelection(rows: LinearLayout) {
        // Every row is read on each toggle. Example: rows A on, B off, C on; checking B sends
        // selected [A, B, C] and unselected [], in row order.
        val boxes = (0 until rows.childCount).map { rows.getChildAt(it).findViewById<CheckBox>(R.id.indicator_selected) }
        val service = IndicatorConfigManager.getInstance()
        service.saveSelectedIds(boxes.filter { it.isChecked }.map { it.tag as String }, boxes.filter { !it.isChecked }.map { it.tag as String }, isMain,
            object : RequestCallback2<String> {
                override fun onReqSuccess(result: String?) {
                    // Cleared before the event is posted, so a handler that reads the manager then
                    // does not get the old cached lists.
                    service.clearSelectedCache(isMain)
                    service.clearUnselectedCache(isMain)
                    EventBus.getDefault().post(IndicatorUpdateEvent())
                }

                override fun onReqFailed(code: Int, message: String?) {}
            })
    }

    companion object {
        private const val KEY_MAIN = "is_main"

        @JvmStatic
        fun newInstance(isMain: Boolean) = MainIndicatorFragment().apply { arguments = Bundle().apply { putBoolean(KEY_MAIN, isMain) } }
    }
}
