package com.melritec.account.mvp.model.entity;

import java.util.List;

/**
 * Answer of the Alipay auth request: the signed parameters the Alipay SDK is started with.
 */
public class AlipayCode {
    public String params;
    public List<ThirdInfo> third_info;
}
