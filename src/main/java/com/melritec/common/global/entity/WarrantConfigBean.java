package com.melritec.common.global.entity;

import java.io.Serializable;

/** The warrant list configuration. */
public class WarrantConfigBean implements Serializable {
}
