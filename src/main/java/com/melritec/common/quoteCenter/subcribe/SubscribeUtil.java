package com.melritec.common.quoteCenter.subcribe;

/**
 * Description : 订阅工具类
 */
public final class SubscribeUtil {
}
