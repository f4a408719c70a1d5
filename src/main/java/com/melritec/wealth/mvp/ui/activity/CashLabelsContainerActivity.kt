/*
 * Shows a single line of text: the frozen buy cash of the currency named in the "currency" extra.
 * The amount is taken from WealthDataManager's cash balances and formatted by NumberFormatUtils.
 */
package com.melritec.wealth.mvp.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.melritec.core.uitls.NumberFormatUtils
import com.melritec.wealth.R
import com.melritec.wealth.service.wealthdata.WealthDataManager

/** A currency's cash held under a label; the cash page opens it for "Frozen": the cash held for buy orders not yet filled. */
class CashLabelsContainerActivity : AppCompatActivity() {
    companion object {
        @JvmStatic
        fun start(context: Context, label: String, currency: String?) {
            context.startActivity(Intent(context, CashLabelsContainerActivity::class.java)
                .putExtra("label", label).putExtra("currency", currency))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.wealth_frozen_cash_title_full)
        val currency = intent.getStringExtra("currency")
        // The first balance whose currency equals the extra is used. When there are no balances or
        // none matches, cash is null and a null amount is passed to the formatter.
        val cash = WealthDataManager.getInstance().getCashBalances()?.firstOrNull { it.currency == currency }
        setContentView(TextView(this).apply {
            text = getString(R.string.wealth_frozen_cash_of, currency, NumberFormatUtils.formatAmount(cash?.frozen_buy_cash))
        })
    }
}
