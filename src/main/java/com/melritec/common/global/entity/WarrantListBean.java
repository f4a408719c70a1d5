package com.melritec.common.global.entity;

import java.io.Serializable;

/** A page of warrants. */
public class WarrantListBean implements Serializable {
}
