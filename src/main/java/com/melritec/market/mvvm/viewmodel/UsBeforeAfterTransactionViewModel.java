package com.melritec.market.mvvm.viewmodel;

/**
 * The page-wide model of a US counter's pre-market and after-hours trades, shared by the
 * tick-by-tick views of the stock detail (bound to the trades page as afterData).
 */
public class UsBeforeAfterTransactionViewModel extends TransactionViewModel {
}
