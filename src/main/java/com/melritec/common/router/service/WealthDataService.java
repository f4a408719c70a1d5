/*
 * An ARouter provider that works out a StockHold's figures and the total amount: amounts come as
 * BigDecimal, display values as Strings or String arrays such as getFloatIncome's amount-and-text
 * pair.
 */
package com.melritec.common.router.service;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.melritec.common.global.entity.StockHold;

import java.math.BigDecimal;

public interface WealthDataService extends IProvider {

  BigDecimal getTotalAmount();

  String getHoldPrice(StockHold aliHold);

  boolean isWealthEnabled();

  String[] getHoldDetails(StockHold aliHold);

  String[] getHoldTexts(StockHold aliHold);

  BigDecimal getHoldProfit(StockHold aliHold);

  String getHoldLabel(StockHold aliHold);

  BigDecimal getHoldValue(StockHold aliHold);

  String getHoldRatio(StockHold aliHold);

  /** A holding's unrealised profit: [0] the amount, [1] its text. */
  String[] getFloatIncome(StockHold aliHold);

}
