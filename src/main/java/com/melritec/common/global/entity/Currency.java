package com.melritec.common.global.entity;

import java.io.Serializable;

/** A currency of the account. */
public class Currency implements Serializable {
}
