package com.melritec.wealth.mvp.model.entity

/** Financing used in one currency. */
class UsedFinance(val currency: String?, val used_finance: String?)
