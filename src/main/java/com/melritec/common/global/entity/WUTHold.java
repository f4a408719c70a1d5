package com.melritec.common.global.entity;

import java.io.Serializable;

/** One fund (unit trust) position of the account. */
public class WUTHold implements Serializable {
}
