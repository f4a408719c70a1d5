/*
 * Copies five string extras of the launching intent into the bank card screen's fields. An extra
 * that is missing leaves its field null, because getStringExtra returns null for an absent key.
 */
package com.melritec.libnews.ui.activity;

import com.alibaba.android.arouter.facade.template.ISyringe;

/** Fills BindBankCardActivity's @Autowired fields from its intent extras, as ARouter's processor makes it. */
public class BindBankCardActivity$$ARouter$$Autowired implements ISyringe {

  @Override
  public void inject(Object target) {
    BindBankCardActivity substitute = (BindBankCardActivity) target;
    // The extra key here is card_id, not the field's name.
    substitute.cardId = substitute.getIntent().getStringExtra("card_id");
    substitute.identifyCard = substitute.getIntent().getStringExtra("identifyCard");
    substitute.cardholder = substitute.getIntent().getStringExtra("cardholder");
    substitute.frontImgKey = substitute.getIntent().getStringExtra("frontImgKey");
    substitute.backImgKey = substitute.getIntent().getStringExtra("backImgKey");
  }
}
