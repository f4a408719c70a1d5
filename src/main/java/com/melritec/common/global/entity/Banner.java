package com.melritec.common.global.entity;

import java.io.Serializable;

/** A banner of an operation slot. */
public class Banner implements Serializable {
}
