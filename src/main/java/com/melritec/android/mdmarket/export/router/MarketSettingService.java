/*
 * Router-provided service that exposes one setting as an integer code and a display title.
 */
package com.melritec.android.mdmarket.export.router;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface MarketSettingService extends IProvider {

    int getSettingCode();

    String getSettingTitle();
}
