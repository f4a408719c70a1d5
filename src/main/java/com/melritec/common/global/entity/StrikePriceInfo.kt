package com.melritec.common.global.entity

/**
 * One strike price of an option strategy's legs (MarketOptionStrategyService.calculateField*).
 * No member is read.
 */
class StrikePriceInfo
