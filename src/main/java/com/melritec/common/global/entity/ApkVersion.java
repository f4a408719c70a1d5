package com.melritec.common.global.entity;

import java.io.Serializable;

/** A released app version, as the update check returns it. */
public class ApkVersion implements Serializable {
}
