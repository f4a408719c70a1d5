package com.melritec.libnews.ui.activity;

import com.alibaba.android.arouter.facade.template.ISyringe;

/** Fills EventNewsListWebviewActivity's @Autowired url from its intent extras, as ARouter's processor makes it. */
public class EventNewsListWebviewActivity$$ARouter$$Autowired implements ISyringe {

  @Override
  public void inject(Object target) {
    EventNewsListWebviewActivity substitute = (EventNewsListWebviewActivity) target;
    substitute.url = substitute.getIntent().getStringExtra("url");
  }
}
