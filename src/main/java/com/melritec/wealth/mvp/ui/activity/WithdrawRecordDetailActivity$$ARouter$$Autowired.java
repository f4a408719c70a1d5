package com.melritec.wealth.mvp.ui.activity;

import com.alibaba.android.arouter.facade.template.ISyringe;

/** Fills WithdrawRecordDetailActivity's @Autowired field from its route extras (what ARouter's processor makes). */
public class WithdrawRecordDetailActivity$$ARouter$$Autowired implements ISyringe {
  @Override
  public void inject(Object target) {
    WithdrawRecordDetailActivity substitute = (WithdrawRecordDetailActivity)target;
    substitute.mRecordId = substitute.getIntent().getExtras() == null ? substitute.mRecordId : substitute.getIntent().getExtras().getString("id", substitute.mRecordId);
  }
}
