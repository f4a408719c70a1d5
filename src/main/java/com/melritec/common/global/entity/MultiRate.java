package com.melritec.common.global.entity;

import java.io.Serializable;

/** Rates of several currencies. */
public class MultiRate implements Serializable {
}
