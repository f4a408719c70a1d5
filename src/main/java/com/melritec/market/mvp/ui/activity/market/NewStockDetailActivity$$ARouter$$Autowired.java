/*
 * Fills the activity's tab and market fields from the launching intent's extras. Each field keeps
 * its current value when there are no extras, no such key or a null string.
 */
package com.melritec.market.mvp.ui.activity.market;

import com.alibaba.android.arouter.facade.template.ISyringe;

public class NewStockDetailActivity$$ARouter$$Autowired implements ISyringe {

  @Override
  public void inject(Object target) {
    NewStockDetailActivity substitute = (NewStockDetailActivity)target;
    substitute.tab = substitute.getIntent().getExtras() == null ? substitute.tab : substitute.getIntent().getExtras().getString("tab", substitute.tab);
    substitute.market = substitute.getIntent().getExtras() == null ? substitute.market : substitute.getIntent().getExtras().getString("market", substitute.market);
  }
}
