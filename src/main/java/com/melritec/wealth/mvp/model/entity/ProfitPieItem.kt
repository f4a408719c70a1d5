package com.melritec.wealth.mvp.model.entity

/** One slice of the portfolio's distribution chart: its name, its share (as shown) and its colour. */
class ProfitPieItem(val name: String, val value: String, val color: String?)
