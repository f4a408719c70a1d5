package com.melritec.common.quoteCenter.quotews.trade

import com.melritec.common.quoteCenter.quotews.DefaultDataParser

/** The trade socket's reader: its pushes and answers come in the quote socket's frames. */
class TradeWsConfig : DefaultDataParser()
