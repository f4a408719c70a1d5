package com.melritec.mdtrade.dialogs

/** What an order's profit and loss is reckoned by: the member's cost type (1 average, 2 diluted). */
class QueryOrderDetailResultBean(val costType: Int)
