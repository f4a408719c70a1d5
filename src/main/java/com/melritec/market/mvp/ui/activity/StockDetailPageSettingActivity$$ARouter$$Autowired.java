/*
 * Copies the "tpl" int extra of the launching intent into the activity's template field. When the
 * extra is absent, the field keeps its current value.
 */
package com.melritec.market.mvp.ui.activity;

import com.alibaba.android.arouter.facade.template.ISyringe;

public class StockDetailPageSettingActivity$$ARouter$$Autowired implements ISyringe {

  @Override
  public void inject(Object target) {
    StockDetailPageSettingActivity substitute = (StockDetailPageSettingActivity)target;
    substitute.template = substitute.getIntent().getIntExtra("tpl", substitute.template);
  }
}
