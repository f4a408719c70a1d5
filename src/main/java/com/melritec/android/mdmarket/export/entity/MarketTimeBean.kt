package com.melritec.android.mdmarket.export.entity

/** The markets' session times (/v1/quote/market_time); the order ticket reads no field of it yet. */
class MarketTimeBean
