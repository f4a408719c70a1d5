package com.melritec.mdtrade.data.entity

import com.melritec.mdtrade.proxy.PricePercentParams

/** An attached order the ticket offers: its type (1 take-profit, 2 stop-loss) and the rule its trigger price keeps. */
class AdditionOrderType(val additionType: Int, val paramsMethod: PricePercentParams)
