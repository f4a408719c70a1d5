package com.melritec.mdtrade.utils

class PayChain : AbstractPay(){

    /**
     * Never resets, so each pay runs once per chain instance.
     */
    private var index = 0
    private val payList = mutableListOf<AbstractPay>()

    // Hands control to the next pay in the list, passing this chain so it can continue.
    override fun processNext(processor: AbstractPay) {
        // An empty or finished chain ends silently.
        if (index == payList.size) {
            return
        }
        val pay = payList[index]
        // Advanced before the call so a pay calling back gets the next one.
        index ++
        pay.processNext(this)
    }

    fun addPay(abstractPay: AbstractPay): PayChain {
        payList.add(abstractPay)
        return this
    }
}
