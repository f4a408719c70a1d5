package com.melritec.common.router.service;

import android.app.Activity;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.melritec.common.webview.LBWebView;
import com.melritec.common.webview.JsBridgeHandler;

/**
 * ARouter provider of the market part for the web pages (their "market" bridge object and the
 * indicator sheet) and the option entries.
 */
public interface MarketService extends IProvider {

  JsBridgeHandler createBridgeHandler(LBWebView webView, Activity activity);

  /** The detail sheet of a chart indicator of a security. */
  void showIndicatorDetail(androidx.fragment.app.FragmentManager fragmentManager, String counterId, String chartId, String indicatorKey);

  boolean isOptionSupported(String code);

}
