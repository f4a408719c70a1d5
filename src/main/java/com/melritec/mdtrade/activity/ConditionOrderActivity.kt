package com.melritec.mdtrade.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.melritec.mdtrade.fragment.DealSetConditionFragment

/**
 * The condition order page of the routes RouterPaths.conditionTradeOrder ("/condition/trade/order":
 * counter_id, stock_name, direction) and conditionTradeOrdermodify (the same with order_id, price
 * and quantity). It shows DealSetConditionFragment
 * with the route's extras.
 */
@Route(path = "/condition/trade/order")
class ConditionOrderActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, DealSetConditionFragment.newInstance(intent.extras))
                .commit()
        }
    }
}
