/*
 * Edits a list of quantity strings, starting from the list the calling fragment passes in. The
 * user can type one and add it, or tap a row to remove it. Done hands the whole list back in the
 * result. nums is the one copy of the list, and each change to it is followed by render, which
 * rebuilds all rows. Leaving without Done sets no result, so the caller gets the default cancelled
 * result.
 */
package com.melritec.mdtrade.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.melritec.core.uitls.NumberUtils
import com.melritec.trade.R

/**
 * Edits the list of custom day-trade quantities; gives the list back as "numsList".
 */
class IntradayCustomQtySettingActivity : AppCompatActivity() {

    /**
     * Quantities are kept as the typed text, so the duplicate check compares strings: with "5"
     * listed, "05" still passes, because parseInt gives 5 > 0 and the text differs.
     */
    private val nums = ArrayList<String>()
    private lateinit var listView: LinearLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.trade_activity_intraday_custom_qty)
        // Without the extra the list starts empty.
        nums.addAll(intent.getStringArrayListExtra(KEY_NUMS).orEmpty())
        listView = findViewById(R.id.ll_qty_list)
        val input = findViewById<EditText>(R.id.et_qty)
        findViewById<TextView>(R.id.tv_add).setOnClickListener {
            val qty = input.text.toString().trim()
            // Only whole positive quantities not listed yet are added.
            if (NumberUtils.parseInt(qty) > 0 && qty !in nums) {
                nums.add(qty)
                input.setText("")
                render()
            }
        }
        findViewById<TextView>(R.id.tv_done).setOnClickListener {
            // The list goes back as it now stands, including any starting entries that were not
            // removed.
            setResult(Activity.RESULT_OK, Intent().putStringArrayListExtra("numsList", nums))
            finish()
        }
        render()
    }

    private fun render() {
        // Every row is dropped and built again on each change. Each row's listener keeps its own
        // string, and remove by value deletes the first equal entry.
        listView.removeAllViews()
        for (qty in nums.toList()) {
            listView.addView(TextView(this).apply {
                text = qty
                setPadding(32, 24, 32, 24)
                // A tap removes the quantity.
                setOnClickListener {
                    nums.remove(qty)
                    render()
                }
            })
        }
    }

    companion object {
        private const val KEY_NUMS = "nums"

        fun startForResult(fragment: Fragment, nums: List<String>?, requestCode: Int) {
            // A null list becomes an empty ArrayList, the type the extra needs. The result comes
            // back to the fragment's onActivityResult under requestCode.
            val intent = Intent(fragment.requireContext(), IntradayCustomQtySettingActivity::class.java)
                .putStringArrayListExtra(KEY_NUMS, ArrayList(nums.orEmpty()))
            fragment.startActivityForResult(intent, requestCode)
        }
    }
}
