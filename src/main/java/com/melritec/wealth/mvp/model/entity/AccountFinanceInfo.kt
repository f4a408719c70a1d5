package com.melritec.wealth.mvp.model.entity

/** The account's financing answer the data source's financing figures are read for (the engine source reads its view instead). */
class AccountFinanceInfo
