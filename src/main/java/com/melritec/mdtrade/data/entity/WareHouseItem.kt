package com.melritec.mdtrade.data.entity

/** A row of the ticket's position popup: its label (a part of the position, or none) and the quantity or amount it puts in. */
data class WareHouseItem(val title: String, val value: String)
