package com.melritec.common.global.entity;

import java.io.Serializable;

/** A security as lists hold it. */
public class BaseStock implements Serializable {
}
