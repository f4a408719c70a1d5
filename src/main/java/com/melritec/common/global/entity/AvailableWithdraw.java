package com.melritec.common.global.entity;

import java.io.Serializable;

/** The amount the account may withdraw. */
public class AvailableWithdraw implements Serializable {
}
