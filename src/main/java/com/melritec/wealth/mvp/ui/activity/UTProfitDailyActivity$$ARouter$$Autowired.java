/*
 * Copies four string extras from the activity's intent into its fields: counter_id, start, end and
 * dateLabel. Each lookup passes the field's current value as the default, so a missing key keeps
 * that value. With no extras bundle at all, nothing is changed.
 */
package com.melritec.wealth.mvp.ui.activity;

import com.alibaba.android.arouter.facade.template.ISyringe;

/** Fills UTProfitDailyActivity's @Autowired fields from its route extras (what ARouter's processor makes). */
public class UTProfitDailyActivity$$ARouter$$Autowired implements ISyringe {
  @Override
  public void inject(Object target) {
    UTProfitDailyActivity substitute = (UTProfitDailyActivity)target;
    if (substitute.getIntent().getExtras() == null) {
      return;
    }
    substitute.mCountId = substitute.getIntent().getExtras().getString("counter_id", substitute.mCountId);
    substitute.start = substitute.getIntent().getExtras().getString("start", substitute.start);
    substitute.end = substitute.getIntent().getExtras().getString("end", substitute.end);
    substitute.dateLabel = substitute.getIntent().getExtras().getString("dateLabel", substitute.dateLabel);
  }
}
