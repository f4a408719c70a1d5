package com.melritec.common.global.entity;

import java.io.Serializable;

/** The money-market fund summary of the account. */
public class MMFSummary implements Serializable {
}
