/*
 * Copies the fromLaunch and waitGeeTestGetPhone intent extras into the matching fields of a
 * WelcomeActivity for ARouter's autowiring.
 */
package com.melritec.account.mvp.ui.activity;

import com.alibaba.android.arouter.facade.template.ISyringe;

public class WelcomeActivity$$ARouter$$Autowired implements ISyringe {

  @Override
  public void inject(Object target) {
    WelcomeActivity substitute = (WelcomeActivity)target;
    // Each field's current value serves as the default, so a missing extra leaves the field
    // unchanged.
    substitute.fromLaunch = substitute.getIntent().getBooleanExtra("fromLaunch", substitute.fromLaunch);
    substitute.waitGeeTestGetPhone = substitute.getIntent().getBooleanExtra("waitGeeTestGetPhone", substitute.waitGeeTestGetPhone);
  }
}
