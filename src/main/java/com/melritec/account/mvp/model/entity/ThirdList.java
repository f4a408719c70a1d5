package com.melritec.account.mvp.model.entity;

import java.util.List;

/**
 * Answer of the third-party bind list request.
 */
public class ThirdList {
    public List<ThirdInfo> third_info;
    public String params;
}
