package com.melritec.android.mdmarket.export.entity

/**
 * An option strategy's type as MarketOptionStrategyService takes it. No caller of the first
 * commit names a type.
 */
enum class OptionStrategyTypeExport
