package com.melritec.common.global.entity

// Answers of StockApi (com.melritec.market.api). A class here with no body has no reader.

class OptionChainDataList
class OptionChainDataListV4
class OptionChainInfoByDay
class OptionChainInfoByDayV4
class StockDlc
class StockProfile
class TradeStateData
class VirtualInfo
