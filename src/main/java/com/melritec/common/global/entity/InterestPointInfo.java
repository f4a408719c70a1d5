package com.melritec.common.global.entity;

import java.io.Serializable;

/** An interest point of a page. */
public class InterestPointInfo implements Serializable {
}
