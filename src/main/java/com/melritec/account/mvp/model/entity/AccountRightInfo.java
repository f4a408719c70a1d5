package com.melritec.account.mvp.model.entity;

import java.util.List;

/**
 * The member's rights shown on the mine page.
 */
public class AccountRightInfo {
    public String commission_text;
    public List<AccountRightBean> rights;
}
