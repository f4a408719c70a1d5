/*
 * Loads extra option-quote data for one counter and chooses what the operation view refreshes. The
 * async fetch from the view model is awaited for up to 5 s. A non-null result passes show_button
 * to updateOptionFunctionUI. A null result, a timeout or any other exception falls back to
 * refreshGuide.
 */
package com.melritec.market.mvp.ui.widget.stockDetail

import com.melritec.core.uitls.LogUtils
import com.melritec.market.mvp.model.data.bean.OptionQuoteExtendData
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withTimeout

internal suspend fun loadOptionQuoteExtendData(
    view: StockDetailOperationView,
    counterId: String
) {
   try {
               LogUtils.i("StockDetailOperationView", "preMarket loadOptionQuoteExtendData start counterId is $counterId")
               val deferredData = view.viewModel.fetchQuoteExtendDataAsync(
            counterId
               )
               val optionQuoteLoadTimeout = 5000L
               // If the 5000 ms limit expires, withTimeout throws TimeoutCancellationException,
               // which is handled by the first catch below.
               val quoteExtendData: OptionQuoteExtendData? = withTimeout(optionQuoteLoadTimeout) {
            deferredData.await()
               }
           LogUtils.i("StockDetailOperationView", "preMarket loadOptionQuoteExtendData end counterId is $counterId")
               if (quoteExtendData != null) {
            LogUtils.i("StockDetailOperationView", "preMarket loadOptionQuoteExtendData quoteExtendData.show_button is ${quoteExtendData.show_button}")
                   view.updateOptionFunctionUI(quoteExtendData.show_button)
               } else {
                   view.refreshGuide()
               }
              } catch (timeout: TimeoutCancellationException) {
           LogUtils.i("StockDetailOperationView", "preMarket loadOptionQuoteExtendData timeout")
           view.refreshGuide()
              } catch (e: CancellationException) {
           // TimeoutCancellationException is a CancellationException, so it must be caught above
           // this clause or a timeout would be rethrown here instead of refreshing the guide.
           // Other cancellations are rethrown so the caller's coroutine still stops.
           throw e
              } catch (e: Exception) {
           LogUtils.i("StockDetailOperationView", "preMarket loadOptionQuoteExtendData error counterId: $counterId | 错误信息: ${e.message ?: "no valid error msg"}")
           view.refreshGuide()
              }
          }
