/*
 * Lists the fund houses by name. A tap opens that house's close URL through the router, and the
 * keep button just closes the list.
 */
package com.melritec.wealth.mvp.ui.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.melritec.common.global.constant.CommonConst
import com.melritec.common.router.Router
import com.melritec.wealth.R
import com.melritec.wealth.mvp.model.entity.MMFSupplier

/** The fund houses whose money-market service the member can stop; a tap opens that house's stop page. */
class WealthMMFCloseDialog : DialogFragment() {
    /**
     * Set by newInstance, where null becomes an empty list, so the rows and the taps index the
     * same list.
     */
    private var suppliers: List<MMFSupplier> = emptyList()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.wealth_mmf_close_title)
            .setItems(suppliers.map { it.name ?: "" }.toTypedArray()) { _, which ->
                suppliers[which].close_url?.let {
                    Router.openPage(requireActivity(), CommonConst.AccountRoutes.replaceUrlPlaceHolder(it), false)
                }
            }
            .setNegativeButton(R.string.wealth_mmf_service_keep, null)
            .create()

    companion object {
        @JvmStatic
        fun newInstance(suppliers: List<MMFSupplier>?): WealthMMFCloseDialog =
            WealthMMFCloseDialog().apply { this.suppliers = suppliers ?: emptyList() }
    }
}
