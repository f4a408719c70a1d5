/*
 * Route path constants; HandWritePath.PATH names the handwriting test page route.
 */
package com.melritec.common.router;

/**
 * 路由路径
 */

public class RouterPaths2 {

    /**
     * 手写测试页面路由
     */
    public static class HandWritePath {

        public final static String PATH = "/test/handWrite";
    }
}
