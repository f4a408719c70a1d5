/*
 * Copies the three routing arguments "search_src", "switch_type" and "select_edit" from the
 * fragment's arguments bundle into the matching fields of DealStockSelectDialogFragment2. A key
 * that is missing from the bundle leaves the field at its current value.
 */
package com.melritec.market.mvp.ui.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class DealStockSelectDialogFragment2$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // The fetched serialization service is only stored in the field and is not read anywhere in
    // inject.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be a DealStockSelectDialogFragment2, and its getArguments() must not be
    // null, because both are used directly.
    DealStockSelectDialogFragment2 substitute = (DealStockSelectDialogFragment2)target;
    substitute.searchSrc = substitute.getArguments().getString("search_src", substitute.searchSrc);
    substitute.switchType = substitute.getArguments().getInt("switch_type", substitute.switchType);
    substitute.selectEdit = substitute.getArguments().getBoolean("select_edit", substitute.selectEdit);
  }
}
