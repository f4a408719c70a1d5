package com.melritec.market.mvvm.entity

/** An operating statement (the company's comment on its business): its title and text, the page with all of it, the latest one flagged. */
class StockOperatingStatementBean {
    var id: String? = null
    var title: String? = null
    var txt: String? = null
    var web_url: String? = null
    var latest: Boolean = false
}
