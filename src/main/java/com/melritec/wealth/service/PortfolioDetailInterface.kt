package com.melritec.wealth.service

/**
 * Told once whether a portfolio refresh found the account's portfolio view.
 */
interface PortfolioDetailInterface {
    fun onSuccess()

    fun onFailure()
}
