/*
 * An ARouter provider through which native code opens a Flutter page by name, with a portrait
 * flag, or a Flutter route.
 */
package com.melritec.common.router.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface FlutterService extends IProvider {

    /**
     * 打开 flutter 某个页面
     */
    void openFlutter(Context context, String pageName, boolean isPortrait, boolean closePage);

    /**
     * 打开 flutter 某个路由
     */
    void openFlutterRoute(Context context, String pageName, boolean closePage);
}
