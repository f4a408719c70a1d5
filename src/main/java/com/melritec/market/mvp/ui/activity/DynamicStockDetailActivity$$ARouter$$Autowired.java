/*
 * Copies route extras from the launching Intent into the matching fields of a
 * DynamicStockDetailActivity. Int extras, and string extras read from the extras bundle, fall back
 * to the field's current value when their key is absent. String extras are read only when the
 * Intent carries an extras bundle at all. counterIds is the exception and takes whatever the
 * serializable lookup returns.
 */
package com.melritec.market.mvp.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class DynamicStockDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    DynamicStockDetailActivity substitute = (DynamicStockDetailActivity)target;
    substitute.position = substitute.getIntent().getIntExtra("position", substitute.position);
    // With no counterIds key the lookup gives null, which replaces the field's initial empty list.
    // The cast checks only that the value is an ArrayList, not that its elements are strings.
    substitute.counterIds = (java.util.ArrayList<String>)substitute.getIntent().getSerializableExtra("counterIds");
    substitute.stockId = substitute.getIntent().getExtras() == null ? substitute.stockId : substitute.getIntent().getExtras().getString("id", substitute.stockId);
    substitute.jsonParams = substitute.getIntent().getExtras() == null ? substitute.jsonParams : substitute.getIntent().getExtras().getString("jsonParams", substitute.jsonParams);
    substitute.tabs = substitute.getIntent().getExtras() == null ? substitute.tabs : substitute.getIntent().getExtras().getString("tabs", substitute.tabs);
    substitute.defaultSelectedTab = substitute.getIntent().getExtras() == null ? substitute.defaultSelectedTab : substitute.getIntent().getExtras().getString("defaultSelectedTab", substitute.defaultSelectedTab);
    substitute.sourceId = substitute.getIntent().getIntExtra("sourceId", substitute.sourceId);
    substitute.flag = substitute.getIntent().getExtras() == null ? substitute.flag : substitute.getIntent().getExtras().getString("flag", substitute.flag);
  }
}
