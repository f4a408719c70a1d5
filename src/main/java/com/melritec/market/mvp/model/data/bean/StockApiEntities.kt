package com.melritec.market.mvp.model.data.bean

// Answers of StockApi (com.melritec.market.api). A class here with no body has no reader in the build yet.

/** Whether the US options of the underlying offer the delayed quote button. */
class OptionQuoteExtendData {
    var show_button: Boolean = false
}
