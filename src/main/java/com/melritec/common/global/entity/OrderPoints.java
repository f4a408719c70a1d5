package com.melritec.common.global.entity;

import java.io.Serializable;

/** The order points of a member. */
public class OrderPoints implements Serializable {
}
