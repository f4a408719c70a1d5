package com.melritec.common.router.service;

import android.app.Activity;

import androidx.fragment.app.FragmentManager;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.melritec.common.global.entity.StockDetail;
import com.melritec.common.webview.LBWebView;
import com.melritec.common.webview.JsBridgeHandler;
import com.melritec.quote.QuotePushManager;

import java.util.List;

import lb.push.quote.gateway.QuoteOptionPriceOuterClass;
import lb.quote.gateway.OptionDetailResponseOuterClass;
import lb.quote.gateway.QuoteDetailOuterClass;

/**
 * ARouter provider for quote pages and for combining pushed quote data with detail responses.
 */
public interface MarketService extends IProvider {

  void onQuotePush(QuotePushManager.PushQuotePacket pushQuotePacket);

  void openQuoteDetail(String code);

  void updateStockDetail(QuoteDetailOuterClass.QuoteDetail detail, StockDetail stockDetail);

  void openStockPage(String code);

  void showQuoteDialog(FragmentManager childFragmentManager, String accNo, String qid, String title);

  JsBridgeHandler createBridgeHandler(LBWebView webView, Activity activity);

  /** The detail sheet of a chart indicator of a security. */
  void showIndicatorDetail(androidx.fragment.app.FragmentManager fragmentManager, String counterId, String chartId, String indicatorKey);

  int getMarketType(String code);

  boolean isOptionSupported(String code);

  /**
   * Combines a pushed option price with an earlier detail response. Use the returned response
   * rather than rsp.
   */
  OptionDetailResponseOuterClass.OptionDetailResponse mergeOptionDetail(QuoteOptionPriceOuterClass.QuoteOptionPrice push,
      OptionDetailResponseOuterClass.OptionDetailResponse rsp);

  List<Integer> getPriceLevels(String code);

}
