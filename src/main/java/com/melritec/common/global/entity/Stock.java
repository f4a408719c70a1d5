package com.melritec.common.global.entity;

import java.io.Serializable;

/** A security as lists and search return it. */
public class Stock implements Serializable {
}
