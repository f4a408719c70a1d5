package com.melritec.account.mvp.model.entity.re;

/**
 * Answer of the price notification config request.
 */
public class RePriceNotifyConfigList {
}
