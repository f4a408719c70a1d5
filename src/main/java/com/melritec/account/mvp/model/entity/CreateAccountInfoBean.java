package com.melritec.account.mvp.model.entity;

import com.melritec.common.global.entity.CapitalAccountItem;
import com.melritec.common.global.entity.ExternalAccountItem;

import java.util.List;

/**
 * Answer of the account status request: the member's capital accounts (opened or not), the
 * linked outside accounts and how many brokers it may still open.
 */
public class CreateAccountInfoBean {
    public int allow_open_broker_nums;
    public List<CapitalAccountItem> status;
    public List<ExternalAccountItem> external_links;
}
