/*
 * Copies the need_result and target_currency extras from the target activity's intent into its
 * fields when inject is called.
 */
package com.melritec.wealth.mvp.ui.activity;

import com.alibaba.android.arouter.facade.template.ISyringe;

/** Fills CurrencyExchangeActivityInGray's @Autowired fields from its route extras (what ARouter's processor makes). */
public class CurrencyExchangeActivityInGray$$ARouter$$Autowired implements ISyringe {
  @Override
  public void inject(Object target) {
    CurrencyExchangeActivityInGray substitute = (CurrencyExchangeActivityInGray)target;
    substitute.needResult = substitute.getIntent().getBooleanExtra("need_result", substitute.needResult);
    // Each field keeps its current value when its extra is missing; for target_currency, a null
    // extras bundle is checked first.
    substitute.targetCurrency = substitute.getIntent().getExtras() == null ? substitute.targetCurrency : substitute.getIntent().getExtras().getString("target_currency", substitute.targetCurrency);
  }
}
