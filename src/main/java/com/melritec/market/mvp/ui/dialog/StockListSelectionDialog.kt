/*
 * Lists the member's custom watchlist groups with check boxes and, on OK, adds the counters from
 * the fragment arguments to each checked group through the watch list manager service. newInstance
 * puts the ids where onCreateDialog reads them.
 */
package com.melritec.market.mvp.ui.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.melritec.core.rust.RustEngine
import com.melritec.market.R
import com.melritec.watchlist.export.router.WatchListManagerService
import lf.WatchListRouter

/**
 * Picks the custom watchlist groups to add the counters to: the member's custom groups with a
 * check box each; the checked ones get the counters when confirmed.
 */
class StockListSelectionDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val counterIds = requireArguments().getStringArray(KEY_COUNTER_IDS)?.toList().orEmpty()
        val service = WatchListRouter.instance.getWatchListManagerService().navigate().get() as WatchListManagerService
        val groups = service.getGroupList().filter { it.isCustom() }
        // A box starts checked only if its group already holds every counter. With counters A and
        // B and a group holding just A, the box starts unchecked. With no ids, all is true and
        // every box starts checked.
        val checked = BooleanArray(groups.size) { i -> counterIds.all { service.isCounterInGroup(groups[i], it) } }
        // The click listener writes into the same array the OK handler reads. Confirming only
        // adds, so unchecking a box leaves its group unchanged.
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.stock_detail_select_groups)
            .setMultiChoiceItems(groups.map { it.name }.toTypedArray(), checked) { _, which, isChecked -> checked[which] = isChecked }
            .setNegativeButton(android.R.string.cancel, null)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                groups.forEachIndexed { i, group ->
                    if (checked[i]) service.addCountersToGroup(group.id, counterIds, object : RustEngine.EngineCallback {})
                }
            }
            .create()
    }

    companion object {
        private const val KEY_COUNTER_IDS = "counter_ids"

        @JvmStatic
        fun newInstance(counterIds: Array<String>): StockListSelectionDialog =
            StockListSelectionDialog().apply { arguments = Bundle().apply { putStringArray(KEY_COUNTER_IDS, counterIds) } }
    }
}
