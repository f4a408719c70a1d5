package com.melritec.common.global.entity;

import java.io.Serializable;

/** Whether a security may be traded by the account. */
public class CheckTradableResult implements Serializable {
}
