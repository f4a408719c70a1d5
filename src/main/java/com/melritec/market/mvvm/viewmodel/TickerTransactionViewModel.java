package com.melritec.market.mvvm.viewmodel;

/**
 * The trade lists of the ticker panels (TransactionTickerView with a model type other than 1):
 * the same lists and requests as TransactionViewModel, in an instance of their own so the
 * ticker's lists are kept apart from the detail page's.
 */
public class TickerTransactionViewModel extends TransactionViewModel {
}
