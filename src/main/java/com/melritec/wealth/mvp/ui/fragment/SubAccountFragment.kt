package com.melritec.wealth.mvp.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.melritec.common.router.RouteTable

/** The holdings pager's deprecated Sub page (StockHoldFragmentAdapter.SUB, never listed; not in the first commit): the member's opened accounts. */
class SubAccountFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LinearLayout(inflater.context).apply {
            orientation = LinearLayout.VERTICAL
            RouteTable.instance.accountService.navigate().get().openAccounts.orEmpty()
                .forEach { addView(TextView(context).apply { text = it.account_name }) }
        }

    companion object {
        fun createFragment() = SubAccountFragment()
    }
}
